/*
 * Tests the PayMoney window that the cash till opens after it saves a bill. Too little cash is
 * refused. Enough cash stores the amount paid and the change on each row of the bill and closes
 * the window, and the customer display then shows the result. Setup reuses SaleCashTest's
 * fixtures, and every window left open is closed after each test.
 */
package NorsaNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PayMoneyTest {

    @AfterEach
    void close() throws Exception {
        TestSupport.closeWindows();
    }

    @Test
    void aSavedBillIsPaidAndItsRowsHoldTheCashAndTheChange() throws Exception {
        SaleCashTest.products();
        // Switching the customer display on makes SaleCash create one that this test can read.
        TestSupport.exec("UPDATE customerdisplay SET open = 'YES'");
        String rc = SaleCashTest.cashBill();
        TestSupport.MESSAGES.clear();
        TestSupport.onEdt(() -> {
            // cashBill leaves its PayMoney window showing, and this takes the first showing one.
            PayMoney pm = SaleCashTest.shown(PayMoney.class).get(0);
            assertEquals("45.00", TestSupport.<JLabel>field(pm, "jLabel2").getText());
            JTextField cash = TestSupport.field(pm, "jTextField1");
            cash.setText("30");
            TestSupport.<JButton>field(pm, "jButton1").doClick();
            assertEquals(List.of("รับเงินไม่พอ ยอดที่ต้องชำระ 45.00 บาท"), TestSupport.MESSAGES);
            // The refused payment wrote nothing to sale: pay and moneychange still sum to zero.
            assertEquals(0, TestSupport.number("SELECT SUM(pay + moneychange) FROM sale"));

            cash.setText("50");
            // The change label follows the typed cash: 50 - 45 = 5.
            assertEquals("5.00", TestSupport.<JLabel>field(pm, "jLabel6").getText());
            // Enter in the cash field takes the payment just as the button does, and the window
            // then closes.
            cash.postActionEvent();
            assertFalse(pm.isDisplayable());
            CustomDisplay display = TestSupport.field(SaleCashTest.shown(SaleCash.class).get(0), "customerDisplay");
            assertEquals("50.00", TestSupport.<JLabel>field(display, "jLabel3").getText());
            assertEquals("5.00", TestSupport.<JLabel>field(display, "jLabel6").getText());
            assertEquals("ขอบคุณที่ใช้บริการ", TestSupport.<JLabel>field(display, "jLabel8").getText());
        });
        // Both rows of the bill, A01 and B02, carry the same pay and change.
        assertEquals(2, TestSupport.number("SELECT COUNT(*) FROM sale WHERE randcode = ? AND pay = 50 AND moneychange = 5", rc));
    }

    @Test
    void theTotalAskedForIsTheOneTheTillShows() throws Exception {
        SaleCashTest.products();
        TestSupport.exec("UPDATE code SET pricesale = 10.5 WHERE code = 'A01'");
        TestSupport.onEdt(() -> {
            SaleCash sc = new SaleCash();
            SaleCashTest.sell(sc, "A01");
            SaleCashTest.click(sc, "jCheckBox1"); // 7% VAT: 11.235
            // The till shows 11.23 for the 11.235 total, and the amount PayMoney asks for has to
            // match that shown figure exactly.
            assertEquals("11.23", SaleCashTest.text(sc, "jTextField11"));
            SaleCashTest.click(sc, "jButton1");
            assertEquals("11.23", TestSupport.<JLabel>field(SaleCashTest.shown(PayMoney.class).get(0), "jLabel2").getText());
        });
    }
}
