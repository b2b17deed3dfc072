/*
 * Tests the debtor payment screen PayDebit. A code is looked up, and a paid amount lowers the
 * shown balance. Saving writes a debitpay row, lowers the codedebit total and marks only that
 * debtor's credit bills as paid. The second test checks three refusals (an unknown code, a zero
 * balance and a zero amount), none of which writes anything.
 */
package NorsaNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class PayDebitTest {

    /**
     * Inserts a debtor with a fixed name, address and phone; exec binds the extra arguments to the
     * ? placeholders in order.
     */
    private static void debtor(String code, double total) throws Exception {
        TestSupport.exec("INSERT INTO codedebit(code, name, address, tel, total) VALUES(?,?,?,?,?)",
                code, "ร้านสมชาย", "12 ถนนหลวง", "0812345678", total);
    }

    /**
     * Every bill is product A01 for 750; the randcode tells the bills apart, and codedebit ties
     * each bill to a debtor.
     */
    private static void creditBill(String randcode, String codedebit) throws Exception {
        TestSupport.exec("INSERT INTO sale(code, total, codedebit, randcode) VALUES('A01', 750, ?, ?)",
                codedebit, randcode);
    }

    @Test
    void aDebtorPaysPartOfTheBalance() throws Exception {
        TestSupport.reset();
        debtor("D01", 1500);
        debtor("D02", 400);
        creditBill("111", "D01");
        creditBill("222", "D01");
        creditBill("333", "D02");
        TestSupport.onEdt(() -> {
            PayDebit screen = new PayDebit();
            TestSupport.<JTextField>field(screen, "jTextField1").setText("D01");
            TestSupport.<JButton>field(screen, "jButton4").doClick();
            assertEquals("ร้านสมชาย", TestSupport.<JTextField>field(screen, "jTextField5").getText());
            assertEquals("1,500.00", TestSupport.<JTextField>field(screen, "jTextField2").getText());

            TestSupport.<JTextField>field(screen, "jTextField3").setText("300");
            // The remaining balance is 1500 - 300 = 1200, shown with a thousands separator.
            assertEquals("1,200.00", TestSupport.<JTextField>field(screen, "jTextField4").getText());
            TestSupport.<JButton>field(screen, "jButton1").doClick();

            // A successful save clears the code label and disables the save button.
            assertEquals("", TestSupport.<JLabel>field(screen, "jLabel7").getText());
            assertFalse(TestSupport.<JButton>field(screen, "jButton1").isEnabled());
            screen.dispose();
        });
        assertEquals(1200, TestSupport.number("SELECT total FROM codedebit WHERE code = 'D01'"));
        assertEquals(400, TestSupport.number("SELECT total FROM codedebit WHERE code = 'D02'"));
        // The payment row carries the debtor's name taken from codedebit along with the amount
        // paid, and the next check finds the new balance of 1200 in it as well.
        assertEquals(300, TestSupport.number("SELECT pay FROM debitpay WHERE code = 'D01' AND name = 'ร้านสมชาย'"));
        assertEquals(1200, TestSupport.number("SELECT total FROM debitpay"));
        // Both of D01's bills are flagged paid, while D02's single bill keeps NO.
        assertEquals(2, TestSupport.number("SELECT COUNT(*) FROM sale WHERE paydebit = 'YES' AND codedebit = 'D01'"));
        assertEquals("NO", TestSupport.value("SELECT paydebit FROM sale WHERE codedebit = 'D02'"));
    }

    @Test
    void refusesAnUnknownCodeADebtorWhoOwesNothingAndAnAmountOfZero() throws Exception {
        TestSupport.reset();
        debtor("D01", 1500);
        debtor("D03", 0);
        TestSupport.MESSAGES.clear();
        TestSupport.onEdt(() -> {
            PayDebit screen = new PayDebit();
            JButton save = TestSupport.field(screen, "jButton1");
            // selectCodeDebit runs the lookup directly, without the code field or the search
            // button.
            screen.selectCodeDebit("X99");
            assertFalse(save.isEnabled());
            screen.selectCodeDebit("D03");
            assertFalse(save.isEnabled());

            screen.selectCodeDebit("D01");
            // ".00", the form's own way of showing zero, still counts as no payment.
            TestSupport.<JTextField>field(screen, "jTextField3").setText(".00");
            save.doClick();
            screen.dispose();
        });
        // MESSAGES is a list, so comparing it with List.of checks both the texts and their order.
        assertEquals(java.util.List.of("รหัสลูกหนี้ X99 ยังไม่มีในฐานข้อมูล",
                "รหัสลูกหนี้ D03 ยังไม่มีรายการยอดค้างชำระ", "ยังไม่มีการจ่ายเงิน"), TestSupport.MESSAGES);
        assertEquals(0, TestSupport.number("SELECT COUNT(*) FROM debitpay"));
        assertEquals(1500, TestSupport.number("SELECT total FROM codedebit WHERE code = 'D01'"));
    }
}
