/*
 * Checks ClassAboutSQL2's sums and lookups against rows written directly into a database that is
 * reset before each test. A bill's fixtax repeats on every row, so the static per-bill helpers
 * must count each randcode once. The instance sums over a column add every row. The remaining
 * tests cover the two on/off switch tables, the cost lookup by product code, and a product's first
 * lot.
 */
package NorsaNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClassAboutSQL2Test {

    ClassAboutSQL2 sql = new ClassAboutSQL2();

    @BeforeEach
    void database() throws Exception {
        TestSupport.reset();
    }

    /**
     * Writes one sale row with only the columns these sums read.
     */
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

        // getOneFix reads one bill's figure: 7, not 14 from the bill's two rows.
        assertEquals(7, ClassAboutSQL2.getOneFix("fixtax", "1"));
        // 1 to 2 December takes bills 1 and 2 once each, 7 + 3.5 = 10.5, so both date bounds are
        // included.
        assertEquals(10.5, ClassAboutSQL2.getSumFix("2026-12-01", "2026-12-02", "fixtax"));
        // The cash bills in the wider range are bills 1 and 3: 7 + 5 = 12.
        assertEquals(12, ClassAboutSQL2.getSumFixByType("2026-12-01", "2026-12-09", "fixtax", "เงินสด"));
        assertEquals(3.5, ClassAboutSQL2.getSumFixByUser("2026-12-01", "2026-12-09", "fixtax", "malee"));

        // Row sums add every row, so bill 1's counts give 2 + 3 = 5. fixValueRandcode returns 3,
        // which is a single row's value and not the sum.
        assertEquals(5, sql.sumTotalSQLRandcode("sale", "count", "1"));
        assertEquals(3, sql.fixValueRandcode("sale", "count", "1"));
        // Totals are 100 + 100 + 50 = 250: bill 1's repeated total counts once for each row.
        assertEquals(250, sql.sumTotalSQLDate("sale", "total", "2026-12-01", "2026-12-02"));
        assertEquals(50, sql.sumTotalSQLDateByType("sale", "total", "2026-12-01", "2026-12-09", "typebuy", "เงินเชื่อ"));
        // sumTotalSQL gives 4, one for each sale row, and sumTotalSpareSale gives 2 for the two
        // rows of randcode 1.
        assertEquals(4, sql.sumTotalSQL("sale"));
        assertEquals(2, sql.sumTotalSpareSale("sale", "1"));
        try (Connection con = new MySQLConnect().connDB()) {
            // selectFiledOne returns the column as text, and an empty string when no row matches.
            assertEquals("2", sql.selectFiledOne(con, "randcode", "sale", "2"));
            assertEquals("", sql.selectFiledOne(con, "randcode", "sale", "4"));
        }
    }

    @Test
    void switchesAreOnOnlyForYes() throws Exception {
        // Both switches are off after the reset. Both YES and yes turn them on, so the check
        // ignores case.
        assertFalse(sql.chkCustDisplay());
        assertFalse(sql.openCloseCashDrawer());
        TestSupport.exec("UPDATE customerdisplay SET open = 'YES'");
        TestSupport.exec("UPDATE opencashdrawer SET open = 'yes'");
        assertTrue(sql.chkCustDisplay());
        assertTrue(sql.openCloseCashDrawer());
    }

    @Test
    void aProductsCostAndAMissingProductsZero() throws Exception {
        TestSupport.exec("INSERT INTO code (code, cost) VALUES ('A01', 12.5)");
        assertEquals(12.5, sql.selectCostByCode("A01"));
        // A code with no product row gives a cost of 0, not an error.
        assertEquals(0, sql.selectCostByCode("ZZ"));
    }

    @Test
    void aProductsFirstLotIsReadAndTheConnectionClosed() throws Exception {
        TestSupport.exec("INSERT INTO lotnumber (code, lotnumber, dateexpth) VALUES ('A01', 'L1', '01/01/2570')");
        try (Connection con = new MySQLConnect().connDB()) {
            // The connection count is read before and after the call, so the lookup must not leave
            // an extra connection open.
            long open = TestSupport.connections(con, 1);
            // The lot number and its expiry date come back joined by a colon.
            assertEquals("L1:01/01/2570", sql.selectLotNumberForTBL("A01"));
            assertTrue(TestSupport.connections(con, open) <= open);
        }
    }
}
