/*
 * Runs the sale edit flow end to end. A bill is made through the sale screens, reopened with
 * SelectEditSale, then changed in EditSaleCash or EditSaleDebit and either saved or left. After
 * that the sale rows, stock, lots and debtor balance are checked. The tests find their windows by
 * type among those shown, so close puts back the dialog answer and closes every window after each
 * test. Figures follow the stock SaleCashTest.products sets: A01 at 20 in lot L1 and 10.00 a unit,
 * and B02 at 5 with lot L2 holding 3.
 */
package NorsaNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.sql.SQLException;
import java.text.SimpleDateFormat;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EditSaleTest {

    /** Selects the line of this product in the edit screen and types its new count. */
    static void count(Object screen, String code, String count) throws Exception {
        // The row is found by product code because the table's order changes as lines are added
        // and removed. The key release on the count field stands in for typing the count.
        JTable bill = TestSupport.field(screen, "jTable1");
        bill.setRowSelectionInterval(SaleCashTest.row(bill, code), SaleCashTest.row(bill, code));
        JTextField field = TestSupport.field(screen, "jTextField2");
        field.setText(count);
        SaleCashTest.key(field, java.awt.event.KeyEvent.KEY_RELEASED, java.awt.event.KeyEvent.VK_1);
    }

    /** Closes the payment window of the bill just saved and opens the chooser with SaleCash's edit button. */
    static SelectEditSale chooser() throws Exception {
        // cashBill leaves its PayMoney window open. It is closed first, so a later lookup finds
        // only the window opened by the next save.
        SaleCashTest.shown(PayMoney.class).get(0).dispose();
        SaleCashTest.click(SaleCashTest.shown(SaleCash.class).get(0), "jButton5");
        return SaleCashTest.shown(SelectEditSale.class).get(0);
    }

    @AfterEach
    void close() throws Exception {
        // Puts YES back, so a test that set CANCEL or NO does not carry its answer into the next
        // test.
        TestSupport.answer = JOptionPane.YES_OPTION;
        TestSupport.closeWindows();
    }

    @Test
    void savingAnEditedCashBillReplacesItsRowsMovesTheStockAndOpensPayMoney() throws Exception {
        SaleCashTest.products();
        String old = SaleCashTest.cashBill();
        // The bill's stored day, which the new rows must keep.
        String day = (String) TestSupport.value("SELECT MAX(dateeng) FROM sale");
        TestSupport.onEdt(() -> {
            SelectEditSaleTest.choose(chooser(), old);
            EditSaleCash esc = SaleCashTest.shown(EditSaleCash.class).get(0);
            SaleCashTest.sell(esc, "A01", "A01");
            // Two units on the bill plus two scans give 4.0.
            assertEquals("4.0", SaleCashTest.text(esc, "jTextField2"));
            // 18 in stock and 2 on the bill: 30 is cut back to 20
            count(esc, "A01", "30");
            JTable bill = TestSupport.field(esc, "jTable1");
            // Column 5 holds the line's count.
            assertEquals("20.00", bill.getValueAt(SaleCashTest.row(bill, "A01"), 5));
            count(esc, "A01", "5");
            bill.setRowSelectionInterval(SaleCashTest.row(bill, "B02"), SaleCashTest.row(bill, "B02"));
            // jButton3 removes the selected B02 line and jButton4 saves. The screen closes and
            // PayMoney opens on the new total, 5 × 10.00 = 50.00.
            SaleCashTest.click(esc, "jButton3");
            SaleCashTest.click(esc, "jButton4");
            assertFalse(esc.isDisplayable());
            PayMoney pm = SaleCashTest.shown(PayMoney.class).get(0);
            assertEquals("50.00", TestSupport.<JLabel>field(pm, "jLabel2").getText());
        });
        // The old randcode's rows are gone and a single new row replaces them. A01 ends at 20 − 5
        // = 15, B02 gets its 1 back to reach 5, and the lots move the same way: L1 to 15 and L2 to
        // 3.
        assertEquals(0, TestSupport.number("SELECT COUNT(*) FROM sale WHERE randcode = ?", old));
        assertEquals(1, TestSupport.number("SELECT COUNT(*) FROM sale WHERE code = 'A01' AND count = 5 AND total = 50 AND dateeng = ?", day));
        assertEquals(1, TestSupport.number("SELECT COUNT(*) FROM sale"));
        assertEquals(15, TestSupport.number("SELECT total FROM code WHERE code = 'A01'"));
        assertEquals(5, TestSupport.number("SELECT total FROM code WHERE code = 'B02'"));
        assertEquals(15, TestSupport.number("SELECT total FROM lotnumber WHERE lotnumber = 'L1'"));
        assertEquals(3, TestSupport.number("SELECT total FROM lotnumber WHERE lotnumber = 'L2'"));
        // a second edit in the same run loads the bill's lines as the first did
        TestSupport.onEdt(() -> {
            // The highest randcode is the bill just saved.
            SelectEditSaleTest.choose(chooser(), (String) TestSupport.value("SELECT MAX(randcode) FROM sale"));
            EditSaleCash esc = SaleCashTest.shown(EditSaleCash.class).get(0);
            count(esc, "A01", "5");
            assertEquals("10.00", SaleCashTest.text(esc, "jTextField1"));
        });
    }

    @Test
    void leavingWithUnsavedChangesAsksFirstThenGoesBackToTheChooserOnTheBillsDay() throws Exception {
        SaleCashTest.products();
        String rc = SaleCashTest.cashBill();
        // Moving the bill to another day means the chooser lists nothing until its picker is set
        // to that day.
        TestSupport.exec("UPDATE sale SET dateeng = '2024-01-15', dateth = '15/01/2567'");
        TestSupport.MESSAGES.clear();
        TestSupport.onEdt(() -> {
            SelectEditSale ses = chooser();
            assertEquals(0, TestSupport.<JTable>field(ses, "jTable1").getRowCount());
            TestSupport.<JXDatePicker>field(ses, "jXDatePicker1").setDate(new SimpleDateFormat("yyyy-MM-dd").parse("2024-01-15"));
            SelectEditSaleTest.choose(ses, rc);
            EditSaleCash esc = SaleCashTest.shown(EditSaleCash.class).get(0);
            JTable bill = TestSupport.field(esc, "jTable1");
            bill.setRowSelectionInterval(0, 0);
            // jButton2 empties the whole bill even though only one row is selected. It also zeroes
            // the total and disables the count field.
            SaleCashTest.click(esc, "jButton2");
            assertEquals(0, bill.getRowCount());
            assertEquals(".00", SaleCashTest.text(esc, "jTextField11"));
            assertFalse(TestSupport.<JTextField>field(esc, "jTextField2").isEnabled());

            // Cancel keeps the screen open. No leaves without saving and reopens the chooser on
            // the bill's own day, where the bill is listed again.
            TestSupport.answer = JOptionPane.CANCEL_OPTION;
            SaleCashTest.click(esc, "jButton1");
            assertTrue(esc.isShowing());
            TestSupport.answer = JOptionPane.NO_OPTION;
            SaleCashTest.click(esc, "jButton1");
            assertFalse(esc.isDisplayable());
            SelectEditSale back = SaleCashTest.shown(SelectEditSale.class).get(0);
            assertEquals("15/01/2567", TestSupport.<JLabel>field(back, "jLabel2").getText());
            assertEquals(1, TestSupport.<JTable>field(back, "jTable1").getRowCount());
        });
        // Three messages appear in all, and the stored bill and stock are untouched.
        assertEquals(3, TestSupport.MESSAGES.size());
        assertEquals(2, TestSupport.number("SELECT COUNT(*) FROM sale WHERE randcode = ? AND count > 0", rc));
        assertEquals(18, TestSupport.number("SELECT total FROM code WHERE code = 'A01'"));
    }

    @Test
    void savingAnEditedCreditBillMovesTheDebtorsBalanceByTheDifference() throws Exception {
        SaleCashTest.products();
        String rc = SaleDebitTest.creditBill();
        TestSupport.onEdt(() -> {
            // On SaleDebit, jButton7 opens the chooser.
            SaleCashTest.click(SaleCashTest.shown(SaleDebit.class).get(0), "jButton7");
            SelectEditSaleTest.choose(SaleCashTest.shown(SelectEditSale.class).get(0), rc);
            EditSaleDebit esd = SaleCashTest.shown(EditSaleDebit.class).get(0);
            SaleCashTest.sell(esd, "A01", "A01");
            // One unit on the credit bill plus two scans give 3.0.
            assertEquals("3.0", SaleCashTest.text(esd, "jTextField2"));
            count(esd, "A01", "3");
            SaleCashTest.sell(esd, "B02");
            SaleCashTest.click(esd, "jButton4");
            assertFalse(esd.isDisplayable());
            assertEquals(1, SaleCashTest.shown(SelectEditSale.class).size());
        });
        // Both new rows repeat the new total 55 along with the debtor's code and name. A01 falls
        // to 20 − 3 = 17 in stock and in L1, and B02 falls to 4.
        assertEquals(155, TestSupport.number("SELECT total FROM codedebit WHERE code = 'D01'"));
        assertEquals(2, TestSupport.number("SELECT COUNT(*) FROM sale WHERE total = 55 AND typebuy = 'เงินเชื่อ' "
                + "AND codedebit = 'D01' AND namecustom = 'สมชาย ใจดี'"));
        assertEquals(3, TestSupport.number("SELECT count FROM sale WHERE code = 'A01'"));
        assertEquals(4, TestSupport.number("SELECT total FROM code WHERE code = 'B02'"));
        assertEquals(17, TestSupport.number("SELECT total FROM code WHERE code = 'A01'"));
        assertEquals(17, TestSupport.number("SELECT total FROM lotnumber WHERE lotnumber = 'L1'"));
    }

    @Test
    void theCountCapsTakeTheStoredBillsOwnCountOfEachProduct() throws Exception {
        SaleCashTest.products();
        String cash = SaleCashTest.cashBill(); // B02 x1, A01 x2
        String credit = SaleDebitTest.creditBill(); // A01 x1: 4 B02 and 17 A01 left
        TestSupport.onEdt(() -> {
            SelectEditSaleTest.choose(chooser(), cash);
            EditSaleCash esc = SaleCashTest.shown(EditSaleCash.class).get(0);
            JTable bill = TestSupport.field(esc, "jTable1");
            // 4 in stock and 1 on the bill: 5 may be typed, and no more scanned
            count(esc, "B02", "5");
            SaleCashTest.sell(esc, "B02");
            // A scan past the cap leaves the count at 5.
            assertEquals("5.00", bill.getValueAt(SaleCashTest.row(bill, "B02"), 5));
            bill.setRowSelectionInterval(SaleCashTest.row(bill, "B02"), SaleCashTest.row(bill, "B02"));
            SaleCashTest.click(esc, "jButton3");
            // A01 now heads the table: 17 in stock and its own 2 allow 19
            count(esc, "A01", "19");
            assertEquals("19.00", bill.getValueAt(0, 5));

            SaleCashTest.click(SaleCashTest.shown(SaleDebit.class).get(0), "jButton7");
            SelectEditSaleTest.choose(SaleCashTest.shown(SelectEditSale.class).get(0), credit);
            EditSaleDebit esd = SaleCashTest.shown(EditSaleDebit.class).get(0);
            JTable debitBill = TestSupport.field(esd, "jTable1");
            // B02, added on top, was not on the stored bill: 4 at most
            SaleCashTest.sell(esd, "B02");
            count(esd, "B02", "5");
            // Typing 5 is cut back to 4.
            assertEquals("4.00", debitBill.getValueAt(SaleCashTest.row(debitBill, "B02"), 5));
            count(esd, "A01", "18");
            SaleCashTest.sell(esd, "A01");
            // The cap is 17 in stock plus the bill's own 1, so 18. A scan past it changes nothing.
            assertEquals("18.00", debitBill.getValueAt(SaleCashTest.row(debitBill, "A01"), 5));
        });
    }

    @Test
    void aSaveTakesWhatTheStoredBillGivesBackToItsLotAndCommitsBeforeItSaysSo() throws Exception {
        SaleCashTest.products();
        String cash = SaleCashTest.cashBill(); // B02 x1 from L2, 2 left there
        String credit = SaleDebitTest.creditBill(); // A01 x1 from L1 after the cash bill's 2: 17 left
        // A slot the listener fills on the event thread, read once onEdt has returned.
        Object[] savedAtMessage = new Object[1];
        TestSupport.onEdt(() -> {
            SelectEditSaleTest.choose(chooser(), cash);
            EditSaleCash esc = SaleCashTest.shown(EditSaleCash.class).get(0);
            // L2 holds 2 and gets the bill's own 1 back: 3 can be saved
            count(esc, "B02", "3");
            // the new bill's rows as the success message shows
            AWTEventListener atMessage = e -> {
                // On the first hierarchy event of a showing JOptionPane, the new bill's rows are
                // counted through TestSupport. A count of 2 means the rows were stored before the
                // message appeared.
                if (e.getSource() instanceof JOptionPane pane && pane.isShowing() && savedAtMessage[0] == null) {
                    try {
                        savedAtMessage[0] = TestSupport.value("SELECT COUNT(*) FROM sale WHERE randcode = ?", EditSaleCash.rCodeNew);
                    } catch (SQLException ex) {
                        savedAtMessage[0] = ex;
                    }
                }
            };
            Toolkit.getDefaultToolkit().addAWTEventListener(atMessage, AWTEvent.HIERARCHY_EVENT_MASK);
            SaleCashTest.click(esc, "jButton4");
            // The listener is removed right after the save, so later dialogs are not recorded.
            Toolkit.getDefaultToolkit().removeAWTEventListener(atMessage);
            assertFalse(esc.isDisplayable());

            SaleCashTest.click(SaleCashTest.shown(SaleDebit.class).get(0), "jButton7");
            SelectEditSaleTest.choose(SaleCashTest.shown(SelectEditSale.class).get(0), credit);
            EditSaleDebit esd = SaleCashTest.shown(EditSaleDebit.class).get(0);
            count(esd, "A01", "18"); // L1: 17 and the bill's own 1
            SaleCashTest.click(esd, "jButton4");
            assertFalse(esd.isDisplayable());
        });
        // The new cash bill has two rows, B02 and A01. Saving 3 and 18 empties L2 and L1.
        assertEquals(2L, savedAtMessage[0]);
        assertEquals(0, TestSupport.number("SELECT total FROM lotnumber WHERE lotnumber = 'L2'"));
        assertEquals(3, TestSupport.number("SELECT count FROM sale WHERE code = 'B02'"));
        assertEquals(0, TestSupport.number("SELECT total FROM lotnumber WHERE lotnumber = 'L1'"));
        assertEquals(18, TestSupport.number("SELECT count FROM sale WHERE code = 'A01' AND randcode = ?", credit));
    }

    @Test
    void closingWithCancelKeepsTheWindowAndSoDoesAFailedSaveOnYes() throws Exception {
        SaleCashTest.products();
        String cash = SaleCashTest.cashBill();
        String credit = SaleDebitTest.creditBill();
        TestSupport.onEdt(() -> {
            SelectEditSaleTest.choose(chooser(), cash);
            EditSaleCash esc = SaleCashTest.shown(EditSaleCash.class).get(0);
            count(esc, "A01", "3");
            TestSupport.answer = JOptionPane.CANCEL_OPTION;
            // Closing the window asks first, as leaving does. With Cancel, the window stays open.
            esc.dispatchEvent(new WindowEvent(esc, WindowEvent.WINDOW_CLOSING));
            assertTrue(esc.isDisplayable());

            SaleCashTest.click(SaleCashTest.shown(SaleDebit.class).get(0), "jButton7");
            SelectEditSaleTest.choose(SaleCashTest.shown(SelectEditSale.class).get(0), credit);
            EditSaleDebit esd = SaleCashTest.shown(EditSaleDebit.class).get(0);
            SaleCashTest.sell(esd, "B02");
            // The answer is still Cancel, so the credit screen stays open with its added line.
            esd.dispatchEvent(new WindowEvent(esd, WindowEvent.WINDOW_CLOSING));
            assertTrue(esd.isDisplayable());

            // With lotnumber gone, Yes tries to save and fails. The window stays open with the
            // edited line, and the stored bill keeps both its rows.
            TestSupport.exec("DROP TABLE lotnumber");
            TestSupport.answer = JOptionPane.YES_OPTION;
            esc.dispatchEvent(new WindowEvent(esc, WindowEvent.WINDOW_CLOSING));
            assertTrue(esc.isDisplayable());
            JTable bill = TestSupport.field(esc, "jTable1");
            assertEquals("3.00", bill.getValueAt(SaleCashTest.row(bill, "A01"), 5));
        });
        assertEquals(2, TestSupport.number("SELECT COUNT(*) FROM sale WHERE randcode = ?", cash));
    }

    @Test
    void aPictureThatCannotBeReadIsSkippedAndKept() throws Exception {
        SaleCashTest.products();
        // Building and disposing both edit screens must leave an unreadable picture in that folder
        // in place.
        assertTrue(TestSupport.unreadablePictureKept("d://GoodsPicture", () -> {
            new EditSaleCash().dispose();
            new EditSaleDebit().dispose();
        }));
    }
}
