/*
 * Builds the customer display on the Swing thread. It checks that the display shows the marquee
 * text stored in the database, mirrors one row of a sale screen's bill, and shows the running
 * total. A second test checks that an unreadable QR picture is left on disk.
 */
package NorsaNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class CustomDisplayTest {

    @Test
    void showsTheMarqueeTextTheBillRowsAndTheTotal() throws Exception {
        TestSupport.reset();
        TestSupport.exec("UPDATE marqueetxt SET marqueetxt = ?", "ขอบคุณที่อุดหนุน");
        // Swing components are built and read on the event thread through TestSupport.onEdt.
        TestSupport.onEdt(() -> {
            CustomDisplay display = new CustomDisplay();
            assertEquals("ขอบคุณที่อุดหนุน", TestSupport.<JLabel>field(display, "jLabel7").getText());

            // The sale screens' table: queue, code, name, unit, price, count, discount, total.
            JTable bill = new JTable(new DefaultTableModel(new Object[][]{
                {"1", "A01", "น้ำดื่ม", "ขวด", "10.00", "2.00", ".00", "20.00"}}, new Object[8]));
            // The same row index sent twice updates the shown line in place and does not add a
            // second line.
            display.updateFromSaleCashDebit(0, bill);
            bill.setValueAt("12.00", 0, 4);
            bill.setValueAt("3.00", 0, 5);
            bill.setValueAt("30.00", 0, 7);
            display.updateFromSaleCashDebit(0, bill);
            // 1234.5 appears as 1,234.50.
            display.updateSumTotal(1234.5);

            // From the bill's eight columns the display keeps the name, price, count and total, as
            // its own columns 1 to 4.
            JTable shown = TestSupport.field(display, "jTable1");
            assertEquals(1, shown.getRowCount());
            assertEquals("น้ำดื่ม", shown.getValueAt(0, 1));
            assertEquals("12.00", shown.getValueAt(0, 2));
            assertEquals("3.00", shown.getValueAt(0, 3));
            assertEquals("30.00", shown.getValueAt(0, 4));
            assertEquals("1,234.50", TestSupport.<JLabel>field(display, "jLabel2").getText());
            display.dispose();
        });
    }

    @Test
    void aQrPictureTheDecoderCannotReadStaysOnDisk() throws Exception {
        TestSupport.reset();
        // The helper must report the unreadable picture still on disk after a display is built and
        // disposed.
        assertTrue(TestSupport.unreadablePictureKept("d://QRCodePic", () -> new CustomDisplay().dispose()));
    }
}
