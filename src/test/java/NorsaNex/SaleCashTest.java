/*
 * Tests the cash till SaleCash and the helpers that the other till tests share. products() resets
 * the database with three products, their stock lots, an unsold purchase-order line and a debtor.
 * sell() scans codes into the code field, and shown() finds the live windows a test opened, such
 * as PayMoney after F6 or SaleDebit after a switch. The tests cover adding lines, editing counts,
 * prices, VAT and discount, the footer comment, saving with F6 and the stock and lot moves it
 * makes, parking and recalling bills, switching to credit and back, and the customer display.
 * After each test the stubbed confirm answer goes back to yes and all windows are closed.
 */
package NorsaNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.DefaultKeyboardFocusManager;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SaleCashTest {

    /** Three products (C03 has no stock), their lots, a purchase line and a debtor owing 100. */
    static void products() throws Exception {
        TestSupport.reset();
        TestSupport.MESSAGES.clear();
        // The tests rely on these prices and stock levels: A01 sells at 10 with 20 in stock, B02
        // at 25 with 5, and C03 at 12 with none.
        TestSupport.exec("INSERT INTO code (code, name, unit, cost, pricesale, total) VALUES "
                + "('A01', 'น้ำดื่ม', 'ขวด', 6, 10, 20), ('B02', 'ขนมปัง', 'ชิ้น', 15, 25, 5), ('C03', 'นม', 'กล่อง', 8, 12, 0)");
        // B02's 5 are split as 3 in L2 and 2 in L3, and the lot totals are checked after a save.
        TestSupport.exec("INSERT INTO lotnumber (code, lotnumber, dateexpth, total) VALUES "
                + "('A01', 'L1', '31/12/2568', 20), ('B02', 'L2', '01/01/2569', 3), ('B02', 'L3', '01/02/2569', 2)");
        // This purchase-order line for A01 starts at NO and turns YES once A01 is sold and saved.
        TestSupport.exec("INSERT INTO saleorder (code, name, chksale) VALUES ('A01', 'น้ำดื่ม', 'NO')");
        TestSupport.exec("INSERT INTO codedebit (code, name, total) VALUES ('D01', 'สมชาย ใจดี', 100)");
    }

    /** Types each code into the screen's code field and presses Enter. */
    static void sell(Object screen, String... codes) throws Exception {
        JTextField code = TestSupport.field(screen, "jTextField5");
        for (String c : codes) {
            code.setText(c);
            // postActionEvent fires the field's action listeners just as Enter would, so each code
            // is added in turn; an empty string is sent as it is.
            code.postActionEvent();
        }
    }

    /** The row of the bill table that holds this product code. */
    static int row(JTable bill, String code) {
        // Column 1 holds the product code. Searching by value finds the line wherever sorting has
        // moved it, and -1 means the code is not on the bill.
        for (int i = 0; i < bill.getRowCount(); i++) {
            if (code.equals(bill.getValueAt(i, 1))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * dispatchEvent sends the key through AWT's normal delivery path. CHAR_UNDEFINED suits
     * KEY_PRESSED and KEY_RELEASED, which carry no character.
     */
    static void key(Component c, int id, int keyCode) {
        c.dispatchEvent(new KeyEvent(c, id, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED));
    }

    static void click(Object screen, String button) throws Exception {
        TestSupport.<AbstractButton>field(screen, button).doClick();
    }

    static String text(Object screen, String field) throws Exception {
        Object f = TestSupport.field(screen, field);
        // JLabel and JTextField share no type that declares getText, so the field is matched by
        // pattern and cast.
        return f instanceof JLabel l ? l.getText() : ((JTextField) f).getText();
    }

    /** The showing windows of the given type, oldest first. */
    static <T extends Window> List<T> shown(Class<T> type) {
        // isShowing leaves out windows that are closed or hidden, and toList returns a list that
        // cannot be modified.
        return Arrays.stream(Window.getWindows()).filter(w -> type.isInstance(w) && w.isShowing())
                .map(type::cast).toList();
    }

    /** A cash bill of A01 x2 and B02 x1 (45.00) saved with F6 in a new SaleCash; returns its randcode. */
    static String cashBill() throws Exception {
        TestSupport.onEdt(() -> {
            SaleCash sc = new SaleCash();
            sell(sc, "A01", "B02", "A01");
            // F6 on the code field saves the bill and opens PayMoney.
            key(TestSupport.field(sc, "jTextField5"), KeyEvent.KEY_PRESSED, KeyEvent.VK_F6);
        });
        // After products() resets sale, the largest randcode is this bill's.
        return (String) TestSupport.value("SELECT MAX(randcode) FROM sale");
    }

    @AfterEach
    void close() throws Exception {
        // Puts the stubbed confirm-dialog answer back to yes, so the next test does not inherit
        // another answer.
        TestSupport.answer = javax.swing.JOptionPane.YES_OPTION;
        TestSupport.closeWindows();
    }

    @Test
    void codesJoinTheBillAndBlankUnknownOrSoldOutCodesAreRefused() throws Exception {
        products();
        TestSupport.onEdt(() -> {
            SaleCash sc = new SaleCash();
            sell(sc, "A01");
            TestSupport.<JTextField>field(sc, "jTextField5").setText("B02");
            // jButton30 adds the typed code without Enter, so B02 joins the bill as a second line.
            click(sc, "jButton30");
            // typing a name shows the suggestions; Enter on one sells it
            JTextField code = TestSupport.field(sc, "jTextField5");
            code.setText("น้ำ");
            // The key release starts the name search that fills the suggestion table jTable3.
            key(code, KeyEvent.KEY_RELEASED, KeyEvent.VK_A);
            JTable list = TestSupport.field(sc, "jTable3");
            assertEquals("A01", list.getValueAt(0, 0));
            list.setRowSelectionInterval(0, 0);
            // This fetches whatever action the table binds to Enter, so the test follows the key
            // binding and does not depend on an action name.
            list.getActionMap().get(list.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                    .get(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0))).actionPerformed(null);

            JTable bill = TestSupport.field(sc, "jTable1");
            assertEquals(2, bill.getRowCount());
            // Column 5 is the count. A01, scanned once and then picked again, is one line of 2, so
            // the bill is 2 x 10 + 25 = 45.
            assertEquals("2.00", bill.getValueAt(row(bill, "A01"), 5));
            assertEquals("45.00", text(sc, "jTextField11"));

            // Three refusals come in order: an empty code, a code that is not in the table, and
            // C03 with no stock. None of them adds a line.
            sell(sc, "", "X99", "C03");
            assertEquals(List.of("กรอกรหัสสินค้าด้วย", "ไม่มีรหัสสินค้าที่เลือก", "จำนวนสินค้าในสตอกไม่มี"),
                    TestSupport.MESSAGES);
            assertEquals(2, bill.getRowCount());
        });
    }

    @Test
    void editingALineVatAndDiscountChangeTheTotalsAndLinesCanBeDeleted() throws Exception {
        products();
        TestSupport.onEdt(() -> {
            SaleCash sc = new SaleCash();
            sell(sc, "A01", "B02");
            JTable bill = TestSupport.field(sc, "jTable1");
            // the new line is selected; scanned again, its new count shows
            assertEquals("25.00", text(sc, "jTextField1"));
            sell(sc, "B02");
            // The count shows as a double, 2.0, and no second B02 line is added.
            assertEquals("2.0", text(sc, "jTextField2"));

            JTextField count = TestSupport.field(sc, "jTextField2");
            count.setText("9");
            key(count, KeyEvent.KEY_RELEASED, KeyEvent.VK_9);
            // only 5 in stock: the count is cut back
            assertTrue(TestSupport.MESSAGES.get(0).contains("5.0"));
            assertEquals("5.00", bill.getValueAt(row(bill, "B02"), 5));
            TestSupport.<JTextField>field(sc, "jTextField3").setText("5");
            // Column 7 is the line total: 5 x 25 = 125, less the 5 typed in jTextField3, gives
            // 120. With A01's 10, the bill comes to 130.
            assertEquals("120.00", bill.getValueAt(row(bill, "B02"), 7));
            assertEquals("130.00", text(sc, "jTextField11"));

            click(sc, "jCheckBox1");
            // Ticking VAT adds 7%: 130 x 1.07 = 139.10.
            assertEquals("139.10", text(sc, "jTextField11"));
            JTextField rate = TestSupport.field(sc, "jTextField4");
            rate.setText("10");
            key(rate, KeyEvent.KEY_RELEASED, KeyEvent.VK_0);
            // A 10% rate gives 130 x 1.10 = 143.00.
            assertEquals("143.00", text(sc, "jTextField11"));
            TestSupport.<JTextField>field(sc, "jTextField9").setText("3");
            // 140.00 is the VAT-inclusive 143 less the 3 typed in jTextField9.
            assertEquals("140.00", text(sc, "jTextField11"));
            // sorted by a header, the line chosen is the line edited
            bill.getRowSorter().toggleSortOrder(1);
            bill.setRowSelectionInterval(row(bill, "A01"), row(bill, "A01"));
            // row() returns a view index after sorting, and the new price of 12 lands on A01's
            // line while B02 stays at 120.
            TestSupport.<JTextField>field(sc, "jTextField1").setText("12");
            assertEquals("12.00", bill.getValueAt(row(bill, "A01"), 7));
            assertEquals("120.00", bill.getValueAt(row(bill, "B02"), 7));

            bill.setRowSelectionInterval(row(bill, "A01"), row(bill, "A01"));
            // jButton3 removes the selected line.
            click(sc, "jButton3");
            assertEquals(1, bill.getRowCount());
            // With A01's line of 12 gone, the bill is 120 plus 10% VAT, which is 132, less 3,
            // which is 129.
            assertEquals("129.00", text(sc, "jTextField11"));
            // jButton2 removes every line, and the total drops to ".00".
            click(sc, "jButton2");
            assertEquals(0, bill.getRowCount());
            assertEquals(".00", text(sc, "jTextField11"));
        });
    }

    @Test
    void theFooterCommentIsSavedAndCleared() throws Exception {
        products();
        TestSupport.onEdt(() -> {
            SaleCash sc = new SaleCash();
            sell(sc, "A01");
            JTextField comment = TestSupport.field(sc, "jTextField14");
            comment.setText("ขอบคุณครับ");
            key(comment, KeyEvent.KEY_RELEASED, KeyEvent.VK_A);
            click(sc, "jXHyperlink1");
            // The link stores the typed comment in txtcomment on the code row with bid 1.
            assertEquals("ขอบคุณครับ", TestSupport.value("SELECT txtcomment FROM code WHERE bid = 1"));
            // the next product shows the stored comment with the link to clear it
            sell(sc, "B02");
            click(sc, "jXHyperlink1");
            // Clicked again once a comment is stored, the link empties both the stored value and
            // the field.
            assertEquals("", TestSupport.value("SELECT txtcomment FROM code WHERE bid = 1"));
            assertEquals("", comment.getText());
        });
    }

    @Test
    void f6StoresTheBillMovesStockAndLotsAndOpensPayMoney() throws Exception {
        products();
        TestSupport.onEdt(() -> {
            SaleCash sc = new SaleCash();
            sell(sc, "A01", "B02", "A01");
            JTable bill = TestSupport.field(sc, "jTable1");
            // Column 13 holds "lot:expiry". Picking L3 for B02 makes the save take the unit from
            // L3 instead of L2.
            bill.setValueAt("L3:01/02/2569", row(bill, "B02"), 13); // the lot chosen in the line's combo
            key(TestSupport.field(sc, "jTextField5"), KeyEvent.KEY_PRESSED, KeyEvent.VK_F6);
        });
        String rc = (String) TestSupport.value("SELECT MAX(randcode) FROM sale");
        // The bill is two rows, one per product. Each row carries the bill total of 45 and the
        // cash type, while pay and change stay zero until PayMoney.
        assertEquals(2, TestSupport.number("SELECT COUNT(*) FROM sale WHERE randcode = ?", rc));
        assertEquals(45, TestSupport.number("SELECT MAX(total) FROM sale WHERE randcode = ?", rc));
        assertEquals("เงินสด", TestSupport.value("SELECT MAX(typebuy) FROM sale WHERE randcode = ?", rc));
        assertEquals(0, TestSupport.number("SELECT SUM(pay + moneychange) FROM sale"));
        // Stock moves as follows: A01 goes 20 - 2 = 18 and its lot L1 matches, and B02 goes 5 - 1
        // = 4, taken from L3 (2 down to 1) while L2 keeps 3.
        assertEquals(18, TestSupport.number("SELECT total FROM code WHERE code = 'A01'"));
        assertEquals(4, TestSupport.number("SELECT total FROM code WHERE code = 'B02'"));
        assertEquals(18, TestSupport.number("SELECT total FROM lotnumber WHERE lotnumber = 'L1'"));
        assertEquals(3, TestSupport.number("SELECT total FROM lotnumber WHERE lotnumber = 'L2'"));
        assertEquals(1, TestSupport.number("SELECT total FROM lotnumber WHERE lotnumber = 'L3'"));
        // Selling A01 flags its purchase-order line.
        assertEquals("YES", TestSupport.value("SELECT chksale FROM saleorder"));
        assertEquals(1, shown(PayMoney.class).size());

        // F6 on the saved bill only opens PayMoney again
        TestSupport.onEdt(() -> key(shown(SaleCash.class).get(0), KeyEvent.KEY_PRESSED, KeyEvent.VK_F6));
        // A second PayMoney opens while sale still holds only the first bill's two rows.
        assertEquals(2, shown(PayMoney.class).size());
        assertEquals(2, TestSupport.number("SELECT COUNT(*) FROM sale"));
    }

    @Test
    void aLotWithTooLittleLeftStopsTheSave() throws Exception {
        products();
        TestSupport.onEdt(() -> {
            SaleCash sc = new SaleCash();
            sell(sc, "B02", "B02", "B02", "B02");
            click(sc, "jButton1");
        });
        // Four B02 on one line exceed the 3 left in L2, so the save stops before writing any sale
        // row, even though B02 has 5 in stock overall.
        assertEquals(List.of("Lot L2 สินค้าไม่เพียงพอ (เหลือ 3.0)"), TestSupport.MESSAGES);
        assertEquals(0, TestSupport.number("SELECT COUNT(*) FROM sale"));
    }

    @Test
    void aParkedBillComesBackWithItsCustomer() throws Exception {
        products();
        TestSupport.onEdt(() -> {
            SaleCash sc = new SaleCash();
            sell(sc, "A01");
            TestSupport.<JTextField>field(sc, "jTextField6").setText("คุณแดง");
            // The first click on jButton8 moves the bill into sparesale under the randcode shown
            // in jLabel12 and empties the table.
            click(sc, "jButton8");
            JTable bill = TestSupport.field(sc, "jTable1");
            assertEquals(0, bill.getRowCount());
            assertEquals(1, TestSupport.number("SELECT COUNT(*) FROM sparesale WHERE randcode = ?", text(sc, "jLabel12")));

            click(sc, "jButton8");
            // The second click brings back the line and the customer name and deletes the parked
            // rows.
            assertEquals(1, bill.getRowCount());
            assertEquals("คุณแดง", text(sc, "jTextField6"));
            assertEquals(0, TestSupport.number("SELECT COUNT(*) FROM sparesale"));

            // parked again and recalled over a saved bill, it can be edited
            click(sc, "jButton8");
            sell(sc, "B02");
            key(TestSupport.field(sc, "jTextField5"), KeyEvent.KEY_PRESSED, KeyEvent.VK_F6);
            click(sc, "jButton8");
            // The bill was saved with F6, and the bill recalled over it comes back with the table
            // enabled.
            assertTrue(bill.isEnabled());
        });
    }

    /** A focus manager that counts its key dispatchers, which only a subclass may list. */
    static class CountingFocusManager extends DefaultKeyboardFocusManager {
        /**
         * getKeyEventDispatchers is protected, hence this subclass; a null list counts as zero.
         */
        int dispatchers() {
            return getKeyEventDispatchers() == null ? 0 : getKeyEventDispatchers().size();
        }
    }

    @Test
    void aBillSwitchedToCreditAndBackKeepsItsRowsAndCustomerName() throws Exception {
        products();
        CountingFocusManager focus = new CountingFocusManager();
        // The counting manager is installed before any window is built, so every dispatcher the
        // till and the credit screen register goes through it.
        KeyboardFocusManager.setCurrentKeyboardFocusManager(focus);
        TestSupport.onEdt(() -> {
            SaleCash sc = new SaleCash();
            sell(sc, "A01", "B02");
            TestSupport.<JTextField>field(sc, "jTextField6").setText("คุณแดง");
            // jButton4 hands the bill and the customer name to a new SaleDebit and disposes the
            // till.
            click(sc, "jButton4");
            assertFalse(sc.isDisplayable());
            SaleDebit sd = shown(SaleDebit.class).get(0);
            assertEquals(2, TestSupport.<JTable>field(sd, "jTable1").getRowCount());
            assertEquals("คุณแดง", text(sd, "jLabel6"));

            click(sd, "jButton4");
            SaleCash back = shown(SaleCash.class).get(0);
            assertEquals(2, TestSupport.<JTable>field(back, "jTable1").getRowCount());
            assertEquals("คุณแดง", text(back, "jTextField6"));
            // The name comes back in the field, while jLabel6 keeps its own caption.
            assertEquals("ชื่อลูกค้า", text(back, "jLabel6"));

            // F6 saves the bill as it stands now: the closed till that first held it saves nothing.
            sell(back, "A01");
            key(TestSupport.field(back, "jTextField5"), KeyEvent.KEY_PRESSED, KeyEvent.VK_F6);
        });
        // The switchsale rows used for the hand-over are gone once the bill is back on the till.
        assertEquals(0, TestSupport.number("SELECT COUNT(*) FROM switchsale"));
        // A01 sold once before the switch and once after makes one saved line of 2, so the saved
        // bill is the reopened till's.
        assertEquals(2, TestSupport.number("SELECT SUM(count) FROM sale WHERE code = 'A01'"));
        // the closed till and credit screen have let go of F6 and F7: only the open till listens
        TestSupport.onEdt(() -> assertEquals(1, focus.dispatchers()));
    }

    @Test
    void aBillStaysWhenItCannotBeSwitchedParkedOrRecalled() throws Exception {
        products();
        TestSupport.onEdt(() -> {
            SaleCash sc = new SaleCash();
            sell(sc, "A01", "B02");
            // With switchsale gone, the switch fails and the till stays open.
            TestSupport.exec("DROP TABLE switchsale");
            click(sc, "jButton4");
            assertTrue(sc.isDisplayable());
            TestSupport.exec("DROP TABLE sparesale");
            // With sparesale gone, parking fails and both lines stay on the bill.
            click(sc, "jButton8");
            assertEquals(2, TestSupport.<JTable>field(sc, "jTable1").getRowCount());
            // parked once the table is back, it stays parked when it cannot be read back
            TestSupport.exec("CREATE TABLE sparesale LIKE sale");
            // This click parks the bill; dropping valuetax then makes the recall below fail, and
            // the two parked rows are kept.
            click(sc, "jButton8");
            TestSupport.exec("ALTER TABLE sparesale DROP COLUMN valuetax");
            click(sc, "jButton8");
        });
        assertEquals(2, TestSupport.number("SELECT COUNT(*) FROM sparesale"));
    }

    @Test
    void aPictureTheDecoderCannotReadStaysOnDisk() throws Exception {
        TestSupport.reset();
        // unreadablePictureKept is given the picture folder and a way to build the screen, and it
        // reports whether a picture file that cannot be decoded is left on disk.
        assertTrue(TestSupport.unreadablePictureKept("d://GoodsPicture", SaleCash::new));
    }

    @Test
    void theCustomerDisplayFollowsTheBillWhenSwitchedOn() throws Exception {
        products();
        TestSupport.exec("UPDATE customerdisplay SET open = 'YES'");
        TestSupport.onEdt(() -> {
            SaleCash sc = new SaleCash();
            CustomDisplay display = TestSupport.field(sc, "customerDisplay");
            // With the display switched on, the till builds one and shows it.
            assertTrue(display.isShowing());
            sell(sc, "A01", "A01", "B02");
            JTable shownBill = TestSupport.field(display, "jTable1");
            // The display mirrors the bill's two lines (A01 x2 and B02) and its total of 45.00.
            assertEquals(2, shownBill.getRowCount());
            assertEquals("45.00", TestSupport.<JLabel>field(display, "jLabel2").getText());
        });
    }

}
