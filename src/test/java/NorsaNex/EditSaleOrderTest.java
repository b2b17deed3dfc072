/*
 * Checks the purchase edit screen. Changing a purchase line's count, or deleting the line, moves
 * the product stock, the lot and the creditor's balance by the difference. A save that fails
 * partway leaves all of them as they were. Both tests start from prepare, which writes the rows
 * directly into a reset database.
 */
package NorsaNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class EditSaleOrderTest {

    // Product P1 (stock 100, lot L1 holding 40) bought on credit from C1 (balance 1000) in two
    // lines of 10 and 5 at 10.00; a third line is already sold from and is not listed.
    private static void prepare() throws Exception {
        TestSupport.reset();
        TestSupport.exec("INSERT INTO code (code, name, total) VALUES ('P1', 'ข้าวสาร', 100)");
        TestSupport.exec("INSERT INTO lotnumber (code, lotnumber, dateexpth, total) VALUES ('P1', 'L1', '01/01/2570', 40)");
        TestSupport.exec("INSERT INTO codecredit (code, name, total) VALUES ('C1', 'ร้านส่ง', 1000)");
        // Each line costs 10.00 a unit, on credit from C1, from lot L1. The arguments are the
        // count, the total and chksale.
        String line = "INSERT INTO saleorder (dateth, code, name, price, count, total, typesale, salefrom, codecredit, lotnumber, chksale)"
                + " VALUES ('01/03/2568', 'P1', 'ข้าวสาร', 10, ?, ?, 'เงินเชื่อ', 'ร้านส่ง', 'C1', 'L1:01/01/2570', ?)";
        TestSupport.exec(line, 10, 100, "NO");
        TestSupport.exec(line, 5, 50, "NO");
        TestSupport.exec(line, 7, 70, "YES");
    }

    @Test
    void editsALineThenDeletesOneAndMovesStockLotAndBalance() throws Exception {
        prepare();
        TestSupport.onEdt(() -> {
            EditSaleOrder screen = new EditSaleOrder();
            JTable table = TestSupport.field(screen, "jTable1");
            assertEquals(2, table.getRowCount());
            table.setRowSelectionInterval(0, 0);
            JTextField count = TestSupport.field(screen, "jTextField2");
            count.setText("8");
            // setDataNum recomputes from the three number fields what jButton2 saves. Here the
            // count goes from 10 to 8.
            screen.setDataNum(TestSupport.field(screen, "jTextField1"), count, TestSupport.field(screen, "jTextField3"));
            TestSupport.<JButton>field(screen, "jButton2").doClick();
            screen.dispose();
        });
        assertEquals(8, TestSupport.number("SELECT count FROM saleorder WHERE bid = 1"));
        assertEquals(80, TestSupport.number("SELECT total FROM saleorder WHERE bid = 1"));
        assertEquals(98, TestSupport.number("SELECT total FROM code WHERE code = 'P1'"));
        assertEquals(38, TestSupport.number("SELECT total FROM lotnumber WHERE lotnumber = 'L1'"));
        assertEquals(980, TestSupport.number("SELECT total FROM codecredit WHERE code = 'C1'"));

        TestSupport.onEdt(() -> {
            EditSaleOrder screen = new EditSaleOrder();
            JTable table = TestSupport.field(screen, "jTable1");
            table.setRowSelectionInterval(1, 1);
            // Column 15 holds the line's bid, so row 1 is the 5-unit line written second.
            assertEquals("2", table.getValueAt(1, 15));
            TestSupport.<JButton>field(screen, "jButton3").doClick();
            assertEquals(1, table.getRowCount());
            screen.dispose();
        });
        assertNull(TestSupport.value("SELECT bid FROM saleorder WHERE bid = 2"));
        // Deleting the line takes its 5 units and 50 off again: 98 to 93, 38 to 33, and 980 to
        // 930.
        assertEquals(93, TestSupport.number("SELECT total FROM code WHERE code = 'P1'"));
        assertEquals(33, TestSupport.number("SELECT total FROM lotnumber WHERE lotnumber = 'L1'"));
        assertEquals(930, TestSupport.number("SELECT total FROM codecredit WHERE code = 'C1'"));
    }

    @Test
    void aLotUpdateThatFailsUndoesTheWholeSave() throws Exception {
        prepare();
        // With lotnumber dropped, the lot step of the save fails.
        TestSupport.exec("DROP TABLE lotnumber");
        TestSupport.onEdt(() -> {
            EditSaleOrder screen = new EditSaleOrder();
            TestSupport.<JTable>field(screen, "jTable1").setRowSelectionInterval(0, 0);
            JTextField count = TestSupport.field(screen, "jTextField2");
            count.setText("8");
            screen.setDataNum(TestSupport.field(screen, "jTextField1"), count, TestSupport.field(screen, "jTextField3"));
            TestSupport.<JButton>field(screen, "jButton2").doClick();
            screen.dispose();
        });
        // No update from the failed save stays: the line, the stock and the balance keep their
        // prepared values.
        assertEquals(10, TestSupport.number("SELECT count FROM saleorder WHERE bid = 1"));
        assertEquals(100, TestSupport.number("SELECT total FROM code WHERE code = 'P1'"));
        assertEquals(1000, TestSupport.number("SELECT total FROM codecredit WHERE code = 'C1'"));
    }
}
