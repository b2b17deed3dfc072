package NorsaNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;

import javax.swing.JComboBox;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClassAboutSQL2Test {

    ClassAboutSQL2 sql = new ClassAboutSQL2();

    @BeforeEach
    void database() throws Exception {
        TestSupport.reset();
    }

    private static void saleRow(String randcode, String date, String type, String user, double total,
            double fixtax, double count) throws Exception {
        TestSupport.exec("INSERT INTO sale (randcode, dateeng, typebuy, user, total, fixtax, count) VALUES (?,?,?,?,?,?,?)",
                randcode, date, type, user, total, fixtax, count);
    }

    @Test
    void perBillFiguresCountEachBillOnceAndDayTotalsCountEveryRow() throws Exception {
        // Bill 1: two rows repeating the bill's tax 7; bill 2: one row; bill 3 is outside the dates.
        saleRow("1", "2026-12-01", "เงินสด", "somchai", 100, 7, 2);
        saleRow("1", "2026-12-01", "เงินสด", "somchai", 100, 7, 3);
        saleRow("2", "2026-12-02", "เงินเชื่อ", "malee", 50, 3.5, 1);
        saleRow("3", "2026-12-09", "เงินสด", "somchai", 80, 5, 1);

        assertEquals(7, ClassAboutSQL2.getOneFix("fixtax", "1"));
        assertEquals(10.5, ClassAboutSQL2.getSumFix("2026-12-01", "2026-12-02", "fixtax"));
        assertEquals(12, ClassAboutSQL2.getSumFixByType("2026-12-01", "2026-12-09", "fixtax", "เงินสด"));
        assertEquals(3.5, ClassAboutSQL2.getSumFixByUser("2026-12-01", "2026-12-09", "fixtax", "malee"));

        assertEquals(5, sql.sumTotalSQLRandcode("sale", "count", "1"));
        assertEquals(3, sql.fixValueRandcode("sale", "count", "1"));
        assertEquals(250, sql.sumTotalSQLDate("sale", "total", "2026-12-01", "2026-12-02"));
        assertEquals(50, sql.sumTotalSQLDateByType("sale", "total", "2026-12-01", "2026-12-09", "typebuy", "เงินเชื่อ"));
        assertEquals(4, sql.sumTotalSQL("sale"));
        assertEquals(2, sql.sumTotalSpareSale("sale", "1"));
        try (Connection con = new MySQLConnect().connDB()) {
            assertEquals("2", sql.selectFiledOne(con, "randcode", "sale", "2"));
            assertEquals("", sql.selectFiledOne(con, "randcode", "sale", "4"));
        }
    }

    @Test
    void switchesAreOnOnlyForYes() throws Exception {
        assertFalse(sql.chkCustDisplay());
        assertFalse(sql.openCloseCashDrawer());
        TestSupport.exec("UPDATE customerdisplay SET open = 'YES'");
        TestSupport.exec("UPDATE opencashdrawer SET open = 'yes'");
        assertTrue(sql.chkCustDisplay());
        assertTrue(sql.openCloseCashDrawer());
    }

    @Test
    void lotsAreListedCheckedAndMoved() throws Exception {
        TestSupport.exec("INSERT INTO lotnumber (code, lotnumber, dateexpth, total) VALUES ('A01', 'L1', '1 ม.ค. 2570', 50), ('A01', 'L2', '1 ก.พ. 2570', 8)");
        TestSupport.exec("INSERT INTO sale (randcode, code, lotnumber, dateexp) VALUES ('9', 'A01', 'L2', '1 ก.พ. 2570'), ('9', 'B01', '', '')");

        assertEquals("L1:1 ม.ค. 2570", sql.selectLotNumberForTBL("A01"));
        assertEquals("", sql.selectLotNumberForTBL("B01"));
        assertTrue(sql.checkLotNumber("A01", "L2"));
        assertFalse(sql.checkLotNumber("B01", "L2"));
        assertEquals("L2:1 ก.พ. 2570", sql.selectLotForEdit("9", "A01"));
        assertEquals("", sql.selectLotForEdit("9", "B01"));

        JComboBox<String> combo = new JComboBox<>(new String[]{"old"});
        sql.loadLotNumberToCombo("A01", combo);
        assertEquals(2, combo.getItemCount());
        assertEquals("L2:1 ก.พ. 2570", combo.getItemAt(1));
        sql.selectLotNumberForClick("B01", combo);
        assertEquals(0, combo.getItemCount());

        try (Connection con = new MySQLConnect().connDB()) {
            // The old amount goes back and the new one is taken: 50 + 5 - 8.
            sql.plusLimitLotNumber(con, "A01", "L1", new BigDecimal("8"), new BigDecimal("5"));
        }
        assertEquals(47, TestSupport.number("SELECT total FROM lotnumber WHERE lotnumber = 'L1'"));
    }

    @Test
    void aProductsCostAndItsPurchaseLinesFlag() throws Exception {
        TestSupport.exec("INSERT INTO code (code, cost) VALUES ('A01', 12.5)");
        TestSupport.exec("INSERT INTO saleorder (code, chksale) VALUES ('A01', 'NO'), ('A01', 'NO'), ('B01', 'NO')");
        assertEquals(12.5, sql.selectCostByCode("A01"));
        assertEquals(0, sql.selectCostByCode("ZZ"));
        try (Connection con = new MySQLConnect().connDB()) {
            sql.updateTxtSaleYes(con, "A01");
        }
        assertEquals(2, TestSupport.number("SELECT COUNT(*) FROM saleorder WHERE chksale = 'YES'"));
    }
}
