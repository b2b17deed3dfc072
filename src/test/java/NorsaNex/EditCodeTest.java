/*
 * Drives the product edit screen through its search field and save button. It checks both the
 * stored product and the messages shown, which TestSupport.MESSAGES collects in order.
 */
package NorsaNex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class EditCodeTest {

    @Test
    void changesAProductAndRefusesAnUnknownCodeOrABlankName() throws Exception {
        TestSupport.reset();
        TestSupport.exec("INSERT INTO code(code, name, unit, cost, pricesale) VALUES('T5C01', 'น้ำดื่ม', 'ขวด', 5, 7)");
        // The list is cleared so that message indexes count from this screen's first message.
        TestSupport.MESSAGES.clear();
        TestSupport.onEdt(() -> {
            EditCode screen = new EditCode();
            JTextField search = TestSupport.field(screen, "jTextField1");
            JTextField name = TestSupport.field(screen, "jTextField2"), price = TestSupport.field(screen, "jTextField5");
            JButton save = TestSupport.field(screen, "jButton1");
            search.setText("T5C01");
            // postActionEvent acts as Enter in the search field and loads the product into the
            // fields.
            search.postActionEvent();
            assertEquals("น้ำดื่ม", name.getText());
            assertEquals("ขวด", TestSupport.<JTextField>field(screen, "jTextField3").getText());
            assertEquals("5.00", TestSupport.<JTextField>field(screen, "jTextField4").getText());
            assertEquals("7.00", price.getText());
            name.setText("");
            // The save with a blank name is refused with message 0. The second save stores the new
            // name and 8.50, and cost stays 5 because its field was not changed.
            save.doClick();
            name.setText("น้ำดื่มเย็น");
            price.setText("8.50");
            save.doClick();

            search.setText("NONE");
            // An unknown code empties jLabel9 and leaves no product chosen, so the next save asks
            // for one first.
            search.postActionEvent();
            assertEquals("", TestSupport.<JLabel>field(screen, "jLabel9").getText());
            save.doClick();
            screen.dispose();
        });
        assertEquals("ใส่ชื่อสินค้าด้วย", TestSupport.MESSAGES.get(0));
        // Message 1, from the successful save, is not checked.
        assertEquals("ไม่พบรหัสสินค้า NONE", TestSupport.MESSAGES.get(2));
        assertEquals("เลือกสินค้าที่จะแก้ไขก่อน", TestSupport.MESSAGES.get(3));
        assertEquals("น้ำดื่มเย็น", TestSupport.value("SELECT name FROM code WHERE code = 'T5C01'"));
        assertEquals(8.5, TestSupport.number("SELECT pricesale FROM code WHERE code = 'T5C01'"));
        assertEquals(5, TestSupport.number("SELECT cost FROM code WHERE code = 'T5C01'"));
    }
}
