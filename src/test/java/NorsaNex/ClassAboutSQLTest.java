/*
 * Checks ClassAboutSQL on a reset database: counting a bill's rows, filling the payment fields of
 * a bill being edited, finding a lot only under its own product code, and reading the shop name
 * without leaving connections open.
 */
package NorsaNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;

import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClassAboutSQLTest {

    ClassAboutSQL sql = new ClassAboutSQL();

    @BeforeEach
    void database() throws Exception {
        TestSupport.reset();
    }

    @Test
    void aBillIsCountedAndItsPaymentShown() throws Exception {
        for (int i = 0; i < 3; i++) {
            TestSupport.exec("INSERT INTO sale (randcode, pay, total, moneychange) VALUES ('55', 500, 1420.5, 79.5)");
        }
        // Three rows of one bill count 3, and an unknown randcode counts 0.
        assertEquals(3, sql.sumSale("sale", "55"));
        assertEquals(0, sql.sumSale("sale", "56"));

        JTextField pay = new JTextField(), total = new JTextField(), change = new JTextField();
        // Pay is written as plain double text (500.0). Total and change go through the comma
        // format with two decimals.
        sql.selectEditPayMoney("55", pay, total, change);
        assertEquals("500.0", pay.getText());
        assertEquals("1,420.50", total.getText());
        assertEquals("79.50", change.getText());
    }

    @Test
    void aLotIsFoundOnlyUnderItsOwnCode() throws Exception {
        TestSupport.exec("INSERT INTO lotnumber (code, lotnumber, total) VALUES ('A01', 'L1', 5)");
        try (Connection con = new MySQLConnect().connDB()) {
            assertTrue(sql.checkLotNumber(con, "L1", "A01"));
            // The same lot number under another product code is not found.
            assertFalse(sql.checkLotNumber(con, "L1", "A02"));
        }
    }

    @Test
    void theShopsNameIsReadAndTheConnectionsClosed() throws Exception {
        try (Connection con = new MySQLConnect().connDB()) {
            long open = TestSupport.connections(con, 1);
            // The expected name is the one the reset database holds.
            assertEquals("ร้านค้าของฉัน", sql.nameBusiness("namebusiness"));
            assertTrue(sql.chkName());
            assertTrue(TestSupport.connections(con, open) <= open);
        }
    }
}
