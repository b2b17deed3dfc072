/*
 * Checks the bill chooser SelectEditSale. Opened from the cash screen, it lists the day's cash and
 * credit bills, and choosing a row opens the matching edit screen, filled from that bill. One bill
 * of each kind is built with SaleCashTest.cashBill and SaleDebitTest.creditBill, and their screens
 * stay open. Rows are found by randcode, so the list's order is not relied on.
 */
package NorsaNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SelectEditSaleTest {

    /**
     * Returns the first row whose column 0 equals randcode, or -1 when no row does.
     */
    static int bill(JTable bills, String randcode) {
        for (int i = 0; i < bills.getRowCount(); i++) {
            if (randcode.equals(bills.getValueAt(i, 0))) {
                return i;
            }
        }
        return -1;
    }

    /** Selects the bill in the chooser and presses its edit button. */
    static void choose(SelectEditSale ses, String randcode) throws Exception {
        JTable bills = TestSupport.field(ses, "jTable1");
        // The row is selected before jButton1 is pressed, because the test below shows that a
        // press with nothing selected does nothing.
        bills.setRowSelectionInterval(bill(bills, randcode), bill(bills, randcode));
        SaleCashTest.click(ses, "jButton1");
    }

    @AfterEach
    void close() throws Exception {
        TestSupport.closeWindows();
    }

    @Test
    void theDaysCashAndCreditBillsAreListedAndEachOpensItsEditScreen() throws Exception {
        SaleCashTest.products();
        String cash = SaleCashTest.cashBill();
        String credit = SaleDebitTest.creditBill();
        TestSupport.onEdt(() -> {
            SaleCashTest.click(SaleCashTest.shown(SaleCash.class).get(0), "jButton5");
            SelectEditSale ses = SaleCashTest.shown(SelectEditSale.class).get(0);
            JTable bills = TestSupport.field(ses, "jTable1");
            assertEquals(2, bills.getRowCount());
            // Column 3 holds the payment type, column 4 the total as text with two decimals, and
            // column 2 the customer's name.
            assertEquals("เงินสด", bills.getValueAt(bill(bills, cash), 3));
            assertEquals("45.00", bills.getValueAt(bill(bills, cash), 4));
            assertEquals("สมชาย ใจดี", bills.getValueAt(bill(bills, credit), 2));
            assertEquals("เงินเชื่อ", bills.getValueAt(bill(bills, credit), 3));

            // nothing chosen: nothing happens
            SaleCashTest.click(ses, "jButton1");
            assertEquals(1, SaleCashTest.shown(SelectEditSale.class).size());

            choose(ses, cash);
            // Choosing a bill closes the chooser, and the cash bill opens with both of its item
            // rows.
            assertFalse(ses.isDisplayable());
            EditSaleCash esc = SaleCashTest.shown(EditSaleCash.class).get(0);
            assertEquals(2, TestSupport.<JTable>field(esc, "jTable1").getRowCount());

            // The credit bill's chooser is reached through jButton7 of the SaleDebit screen that
            // creditBill left open.
            SaleCashTest.click(SaleCashTest.shown(SaleDebit.class).get(0), "jButton7");
            choose(SaleCashTest.shown(SelectEditSale.class).get(0), credit);
            EditSaleDebit esd = SaleCashTest.shown(EditSaleDebit.class).get(0);
            // The credit edit screen shows the one item sold and fills in the debtor's code and
            // name.
            assertEquals(1, TestSupport.<JTable>field(esd, "jTable1").getRowCount());
            assertEquals("D01", SaleCashTest.text(esd, "jTextField15"));
            assertEquals("สมชาย ใจดี", SaleCashTest.text(esd, "jLabel19"));
        });
    }
}
