/*
 * Exercises the creditor payment screen PayCredit: finding a creditor by typed name or by code,
 * taking a payment that lowers the balance, and the refusals and rollback around it. prepare()
 * seeds two creditors and clears the recorded messages: C01 owes 1500 across two sale orders, and
 * C02 has a zero balance and one order. A saved payment is checked in three places: a creditpay
 * row, the new codecredit total, and the chksale flag on the creditor's orders. The last two tests
 * drop a table so that one write fails, then check that none of the payment's writes are left.
 */
package NorsaNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class PayCreditTest {

    /**
     * field() is generic, so the return type of this helper fixes the cast to JTextField.
     */
    private static JTextField text(PayCredit screen, String name) throws Exception {
        return TestSupport.field(screen, name);
    }

    /**
     * Typing a code and clicking jButton4 runs the lookup directly, without going through the
     * suggestion list.
     */
    private static void lookUp(PayCredit screen, String code) throws Exception {
        text(screen, "jTextField1").setText(code);
        TestSupport.<JButton>field(screen, "jButton4").doClick();
    }

    private static void prepare() throws Exception {
        TestSupport.reset();
        // C01's 1500 equals the sum of its two orders, 1000 and 500. C02 owes nothing, which the
        // screen refuses to collect.
        TestSupport.exec("INSERT INTO codecredit(code, name, address, tel, total) VALUES"
                + "('C01', 'ร้านส่งของ', 'เชียงใหม่', '053-111111', 1500), ('C02', 'ร้านอื่น', '', '', 0)");
        TestSupport.exec("INSERT INTO saleorder(code, total, codecredit) VALUES('A01', 1000, 'C01'), ('A02', 500, 'C01'), ('A03', 80, 'C02')");
        TestSupport.MESSAGES.clear();
    }

    @Test
    void findsACreditorAndTakesAPartPayment() throws Exception {
        prepare();
        String[] date = new String[1];
        TestSupport.onEdt(() -> {
            PayCredit screen = new PayCredit();
            JTextField search = text(screen, "jTextField1");
            search.setText("ส่ง");
            // setText fires no key event, so a KEY_RELEASED is built and handed to each listener
            // to start the name search.
            KeyEvent typed = new KeyEvent(search, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UNDEFINED, 'ง');
            for (KeyListener l : search.getKeyListeners()) {
                l.keyReleased(typed);
            }
            JTable suggestions = TestSupport.field(screen, "jTable4");
            // Only C01's name contains the typed text, so exactly one suggestion shows.
            assertEquals(1, suggestions.getRowCount());
            assertEquals("C01", suggestions.getValueAt(0, 0));
            JScrollPane list = TestSupport.field(screen, "jScrollPane4");
            assertTrue(list.isVisible());

            // Enter on the suggestion (SearchData.eventEnter) loads the creditor.
            suggestions.setRowSelectionInterval(0, 0);
            suggestions.getActionMap().get("chooseCode").actionPerformed(null);
            assertFalse(list.isVisible());
            assertEquals("C01", TestSupport.<JLabel>field(screen, "jLabel7").getText());
            assertEquals("ร้านส่งของ", text(screen, "jTextField5").getText());
            assertEquals("1,500.00", text(screen, "jTextField2").getText());
            // A lookup in a second payment window leaves this window's balance as it is.
            PayCredit other = new PayCredit();
            lookUp(other, "C02");
            other.dispose();
            text(screen, "jTextField3").setText("200");
            // The remaining balance follows the amount as it is typed: 1500 - 200 = 1300, shown
            // with a thousands separator.
            assertEquals("1,300.00", text(screen, "jTextField4").getText());
            // The date label is kept here so the stored dateeng can be compared with what the
            // screen showed.
            date[0] = TestSupport.<JLabel>field(screen, "jLabel1").getText();
            TestSupport.<JButton>field(screen, "jButton1").doClick();
            // A successful save leaves the save button disabled.
            assertFalse(TestSupport.<JButton>field(screen, "jButton1").isEnabled());
            screen.dispose();
        });
        // The messages come in order: first the nil-balance refusal raised by the second window's
        // C02 lookup, then the save confirmation.
        assertEquals("[รหัสเจ้าหนี้ C02 ยังไม่มีรายการยอดค้างชำระ, บันทึกข้อมูลเรียบร้อยแล้ว]", TestSupport.MESSAGES.toString());
        assertEquals("C01|ร้านส่งของ|200|1300|" + date[0] + "|admin",
                TestSupport.value("SELECT CONCAT_WS('|', code, name, pay, total, dateeng, user) FROM creditpay"));
        assertEquals(1300, TestSupport.number("SELECT total FROM codecredit WHERE code = 'C01'"));
        // Both C01 orders are marked YES once paid, while C02's order keeps NO. GROUP_CONCAT lists
        // them in bid order.
        assertEquals("C01:YES,C01:YES,C02:NO",
                TestSupport.value("SELECT GROUP_CONCAT(codecredit, ':', chksale ORDER BY bid) FROM saleorder"));
    }

    // The lookups also leave no connection open.
    @Test
    void refusesAnUnknownCodeANilBalanceAndAZeroAmount() throws Exception {
        prepare();
        // The test opens its own connection to read the server's connection count before the
        // lookups and again after them.
        Connection counting = new MySQLConnect().connDB();
        long open = TestSupport.connections(counting, 1);
        TestSupport.onEdt(() -> {
            PayCredit screen = new PayCredit();
            JButton save = TestSupport.field(screen, "jButton1");
            lookUp(screen, "X99");
            assertFalse(save.isEnabled());
            lookUp(screen, "C02");
            assertFalse(save.isEnabled());
            // C02's zero balance shows as ".00".
            assertEquals(".00", text(screen, "jTextField2").getText());

            lookUp(screen, "C01");
            // An amount of zero is refused at save with its own message, and no creditpay row is
            // written.
            text(screen, "jTextField3").setText("0");
            save.doClick();
            screen.dispose();
        });
        assertEquals(3, TestSupport.MESSAGES.size());
        assertTrue(TestSupport.MESSAGES.get(0).contains("ยังไม่มีในฐานข้อมูล"));
        assertTrue(TestSupport.MESSAGES.get(1).contains("ยังไม่มีรายการยอดค้างชำระ"));
        assertEquals("ยังไม่มีการจ่ายเงิน", TestSupport.MESSAGES.get(2));
        // The count after the lookups may not exceed the count before, so each lookup closes the
        // connections it opens.
        assertTrue(TestSupport.connections(counting, open) <= open);
        counting.close();
        assertEquals(0, TestSupport.number("SELECT COUNT(*) FROM creditpay"));
    }

    @Test
    void aFailedWriteUndoesThePaymentAndKeepsTheForm() throws Exception {
        prepare();
        // With saleorder gone, the order update inside the save fails.
        TestSupport.exec("DROP TABLE saleorder");
        TestSupport.onEdt(() -> {
            PayCredit screen = new PayCredit();
            lookUp(screen, "C01");
            text(screen, "jTextField3").setText("200");
            TestSupport.<JButton>field(screen, "jButton1").doClick();
            // After a failed save, the typed amount and the loaded creditor code stay on the form.
            assertEquals("200", text(screen, "jTextField3").getText());
            assertEquals("C01", TestSupport.<JLabel>field(screen, "jLabel7").getText());
            screen.dispose();
        });
        assertEquals("บันทึกข้อมูลไม่สำเร็จ", TestSupport.MESSAGES.get(0));
        assertEquals(0, TestSupport.number("SELECT COUNT(*) FROM creditpay"));
        // None of the payment's writes remain: there is no creditpay row and the balance is still
        // 1500.
        assertEquals(1500, TestSupport.number("SELECT total FROM codecredit WHERE code = 'C01'"));
    }

    @Test
    void aPaymentRowThatCannotBeWrittenLeavesTheBalanceAndTheOrders() throws Exception {
        prepare();
        // With creditpay gone, the payment row cannot be written.
        TestSupport.exec("DROP TABLE creditpay");
        TestSupport.onEdt(() -> {
            PayCredit screen = new PayCredit();
            lookUp(screen, "C01");
            text(screen, "jTextField3").setText("200");
            TestSupport.<JButton>field(screen, "jButton1").doClick();
            screen.dispose();
        });
        assertEquals("บันทึกข้อมูลไม่สำเร็จ", TestSupport.MESSAGES.get(1));
        assertEquals(1500, TestSupport.number("SELECT total FROM codecredit WHERE code = 'C01'"));
        // Neither the balance nor any chksale flag changed, including the flags on C01's two
        // orders.
        assertEquals("NO,NO,NO", TestSupport.value("SELECT GROUP_CONCAT(chksale ORDER BY bid) FROM saleorder"));
    }
}
