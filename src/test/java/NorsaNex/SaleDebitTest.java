/*
 * Drives the credit-sale screen SaleDebit on the event thread as a user would, by scanning items,
 * typing a debtor code and pressing buttons or keys. It then checks the saved rows, the dialog
 * texts collected in TestSupport.MESSAGES and the windows opened. Each test seeds products through
 * SaleCashTest.products() first. The @AfterEach disposes all windows, so SaleCashTest.shown finds
 * only the current test's screens. creditBill is also used by other tests: it leaves one saved
 * credit bill and an open SaleDebit behind.
 */
package NorsaNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SaleDebitTest {

    /** Types the debtor code as a user would: the name follows each key released. */
    static void debtor(SaleDebit sd, String code) throws Exception {
        JTextField field = TestSupport.field(sd, "jTextField6");
        field.setText(code);
        // The released key is sent only after the whole code is in the field, so the screen's key
        // handler looks up the complete code and fills in the debtor's name.
        SaleCashTest.key(field, KeyEvent.KEY_RELEASED, KeyEvent.VK_1);
    }

    /** A credit bill of A01 x1 (10.00) for debtor D01 saved with F7 in a new SaleDebit; returns its randcode. */
    static String creditBill() throws Exception {
        TestSupport.onEdt(() -> {
            SaleDebit sd = new SaleDebit();
            SaleCashTest.sell(sd, "A01");
            debtor(sd, "D01");
            // F7 pressed in jTextField5 saves the bill as a credit sale.
            SaleCashTest.key(TestSupport.field(sd, "jTextField5"), KeyEvent.KEY_PRESSED, KeyEvent.VK_F7);
        });
        // The bill just saved is taken to be the largest randcode among credit sales. It is read
        // after onEdt has returned, once the save has run.
        return (String) TestSupport.value("SELECT MAX(randcode) FROM sale WHERE typebuy = 'เงินเชื่อ'");
    }

    @AfterEach
    void close() throws Exception {
        TestSupport.closeWindows();
    }

    @Test
    void aCreditBillNeedsAKnownDebtorAndRaisesTheDebtorsBalance() throws Exception {
        SaleCashTest.products();
        TestSupport.onEdt(() -> {
            SaleDebit sd = new SaleDebit();
            SaleCashTest.sell(sd, "A01", "B02");
            // The first press has no debtor code and the second has the unknown X99. Each gives
            // one of the first two messages checked below, and neither saves anything, since only
            // the two item rows of the final save are counted.
            SaleCashTest.click(sd, "jButton1");
            debtor(sd, "X99");
            SaleCashTest.click(sd, "jButton1");
            debtor(sd, "D01");
            assertEquals("สมชาย ใจดี", SaleCashTest.text(sd, "jLabel6"));
            SaleCashTest.key(TestSupport.field(sd, "jTextField5"), KeyEvent.KEY_PRESSED, KeyEvent.VK_F7);
        });
        assertEquals(List.of("ยังไม่ได้ใส่รหัสลูกหนี้", "รหัสลูกหนี้ไม่ถูกต้อง", "ลงข้อมูลขายเชื่อเรียบร้อยแล้ว"),
                TestSupport.MESSAGES);
        // There is one row per item, and each carries the bill's total: A01 at 10.00 plus B02 at
        // 25 gives 35.
        assertEquals(2, TestSupport.number("SELECT COUNT(*) FROM sale WHERE typebuy = 'เงินเชื่อ' AND paydebit = 'NO' "
                + "AND codedebit = 'D01' AND namecustom = 'สมชาย ใจดี' AND total = 35"));
        // 135 is the debtor's balance after this bill's 35 has been added to it.
        assertEquals(135, TestSupport.number("SELECT total FROM codedebit WHERE code = 'D01'"));
        // A01's stock and lot L2's count are checked after the sale.
        assertEquals(19, TestSupport.number("SELECT total FROM code WHERE code = 'A01'"));
        assertEquals(2, TestSupport.number("SELECT total FROM lotnumber WHERE lotnumber = 'L2'"));
    }

    @Test
    void aParkedCreditBillComesBackWithItsDebtor() throws Exception {
        SaleCashTest.products();
        TestSupport.onEdt(() -> {
            SaleDebit sd = new SaleDebit();
            SaleCashTest.sell(sd, "A01", "B02", "B02");
            // Scanning B02 twice shows 2.0 in jTextField2. The bill later comes back with two
            // rows, not three, so the repeat is counted on B02's own row.
            assertEquals("2.0", SaleCashTest.text(sd, "jTextField2"));
            debtor(sd, "D01");
            // With items on the bill, jButton8 parks them in sparesale under the debtor and
            // empties the table.
            SaleCashTest.click(sd, "jButton8");
            javax.swing.JTable bill = TestSupport.field(sd, "jTable1");
            assertEquals(0, bill.getRowCount());
            assertEquals(2, TestSupport.number("SELECT COUNT(*) FROM sparesale WHERE codedebit = 'D01'"));

            // On an empty bill, the same button brings the parked bill back with its debtor and
            // empties sparesale.
            SaleCashTest.click(sd, "jButton8");
            assertEquals(2, bill.getRowCount());
            assertEquals("D01", SaleCashTest.text(sd, "jTextField6"));
            assertEquals("สมชาย ใจดี", SaleCashTest.text(sd, "jLabel6"));
            assertEquals(0, TestSupport.number("SELECT COUNT(*) FROM sparesale"));
        });
    }

    @Test
    void aCreditBillStaysWhenItCannotBeSwitchedSparedOrBroughtBack() throws Exception {
        SaleCashTest.products();
        TestSupport.onEdt(() -> {
            SaleDebit sd = new SaleDebit();
            SaleCashTest.sell(sd, "A01", "B02");
            // With switchsale dropped, jButton4 cannot switch the bill, and the screen stays open.
            TestSupport.exec("DROP TABLE switchsale");
            SaleCashTest.click(sd, "jButton4");
            assertTrue(sd.isDisplayable());
            // Without sparesale, parking fails and the two rows stay on the bill.
            TestSupport.exec("DROP TABLE sparesale");
            SaleCashTest.click(sd, "jButton8");
            assertEquals(2, TestSupport.<javax.swing.JTable>field(sd, "jTable1").getRowCount());
            // Once sparesale exists again, jButton8 parks the bill.
            TestSupport.exec("CREATE TABLE sparesale LIKE sale");
            SaleCashTest.click(sd, "jButton8");
            // With a column missing from sparesale, bringing the bill back fails, so the two
            // parked rows are still there at the end.
            TestSupport.exec("ALTER TABLE sparesale DROP COLUMN valuetax");
            SaleCashTest.click(sd, "jButton8");
        });
        assertEquals(2, TestSupport.number("SELECT COUNT(*) FROM sparesale"));
    }

    @Test
    void theDebtorPaysButtonOpensPayDebit() throws Exception {
        SaleCashTest.products();
        TestSupport.onEdt(() -> {
            SaleDebit sd = new SaleDebit();
            SaleCashTest.sell(sd, "A01");
            // jButton5 opens exactly one PayDebit window and leaves the bill table empty.
            SaleCashTest.click(sd, "jButton5");
            assertEquals(1, SaleCashTest.shown(PayDebit.class).size());
            assertEquals(0, TestSupport.<javax.swing.JTable>field(sd, "jTable1").getRowCount());
        });
    }
}
