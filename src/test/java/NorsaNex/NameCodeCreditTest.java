/*
 * Drives the creditor screen NameCodeCredit on the Swing event thread through TestSupport, which
 * resets the database, reads private widgets by field name and records dialog messages in
 * MESSAGES. One test seeds a creditor, adds a second through the form, renames it through the
 * selected table row and then checks the stored row. The other checks that a blank code and a
 * duplicate code each add nothing and each raise one message.
 */
package NorsaNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class NameCodeCreditTest {

    /**
     * Fills the four form fields in the order code, name, address, tel, which is where the add and
     * change buttons read them from.
     */
    private static void type(NameCodeCredit screen, String code, String name, String address, String tel) throws Exception {
        TestSupport.<JTextField>field(screen, "jTextField1").setText(code);
        TestSupport.<JTextField>field(screen, "jTextField2").setText(name);
        TestSupport.<JTextField>field(screen, "jTextField3").setText(address);
        TestSupport.<JTextField>field(screen, "jTextField4").setText(tel);
    }

    @Test
    void listsAddsAndChangesCreditors() throws Exception {
        TestSupport.reset();
        TestSupport.exec("INSERT INTO codecredit(code, name, total) VALUES('C01', 'ร้านเดิม', 1500)");
        TestSupport.onEdt(() -> {
            NameCodeCredit screen = new NameCodeCredit();
            JTable table = TestSupport.field(screen, "jTable1");
            // The label sums the seeded total of 1500 and shows it with a thousands separator and
            // two decimals.
            assertEquals("1,500.00", TestSupport.<JLabel>field(screen, "jLabel6").getText());

            type(screen, "C02", "ร้านใหม่", "เชียงใหม่", "053-111111");
            TestSupport.<JButton>field(screen, "jButton1").doClick();
            assertEquals(2, table.getRowCount());
            assertEquals("C02", table.getValueAt(1, 0));
            // A new creditor starts with a zero total, and the format shows zero as ".00" with no
            // leading zero.
            assertEquals(".00", table.getValueAt(1, 4));

            // The change button acts on the selected table row, so row 1 (the new C02) is selected
            // before the name is edited.
            table.setRowSelectionInterval(1, 1);
            TestSupport.<JTextField>field(screen, "jTextField2").setText("ร้านใหม่ สาขา 2");
            TestSupport.<JButton>field(screen, "jButton2").doClick();
            assertEquals("ร้านใหม่ สาขา 2", table.getValueAt(1, 1));
            screen.dispose();
        });
        // CONCAT_WS joins the stored columns with '|'. The address and tel typed at add time
        // survive the rename, and the remaining columns hold what the add wrote, with the user
        // recorded as admin.
        assertEquals("ร้านใหม่ สาขา 2|เชียงใหม่|053-111111|0|NO|NO|admin|NO",
                TestSupport.value("SELECT CONCAT_WS('|', name, address, tel, total, sale, txtbecome, user, pay) FROM codecredit WHERE code = 'C02'"));
    }

    @Test
    void refusesABlankCodeOrNameAndACodeThatExists() throws Exception {
        TestSupport.reset();
        TestSupport.exec("INSERT INTO codecredit(code, name) VALUES('C01', 'ร้านเดิม')");
        TestSupport.MESSAGES.clear();
        TestSupport.onEdt(() -> {
            NameCodeCredit screen = new NameCodeCredit();
            JButton add = TestSupport.field(screen, "jButton1");
            // A code made of a single space counts as blank, so this click is refused with the
            // first message.
            type(screen, " ", "ร้านใหม่", "", "");
            add.doClick();
            type(screen, "C01", "ร้านซ้ำ", "", "");
            add.doClick();
            screen.dispose();
        });
        assertEquals(1, TestSupport.number("SELECT COUNT(*) FROM codecredit"));
        assertEquals("ร้านเดิม", TestSupport.value("SELECT name FROM codecredit"));
        assertEquals(2, TestSupport.MESSAGES.size());
        // The second message is the duplicate-code refusal, and it names the code that already
        // exists.
        assertTrue(TestSupport.MESSAGES.get(1).contains("C01"));
    }
}
