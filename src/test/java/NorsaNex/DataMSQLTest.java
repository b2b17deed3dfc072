/*
 * Checks DataMSQL, each test on a reset database: product lookups, the purchase price taken from
 * saleorder, the balance update on the debtor and creditor tables, and row counts in the sale and
 * register databases.
 */
package NorsaNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DataMSQLTest {

    DataMSQL data = new DataMSQL();

    @BeforeEach
    void database() throws Exception {
        TestSupport.reset();
    }

    @Test
    void aProductIsFoundAndShown() throws Exception {
        TestSupport.exec("INSERT INTO code (code, name, unit, total) VALUES ('A01', 'น้ำดื่ม', 'ขวด', 1234.5)");
        // getCode is true only for a code that has a row.
        assertTrue(data.getCode("A01", "code"));
        assertFalse(data.getCode("A02", "code"));

        JLabel code = new JLabel(), name = new JLabel(), unit = new JLabel(), stock = new JLabel();
        JTextField shown = new JTextField(), shown2 = new JTextField();
        data.showCodeAndName(code, name, unit, "A01", shown, shown2, stock);
        // Stock goes to its label as 1234.50 and to the text field with a comma, as 1,234.50.
        assertEquals("A01 น้ำดื่ม ขวด 1234.50 1,234.50",
                String.join(" ", code.getText(), name.getText(), unit.getText(), stock.getText(), shown.getText()));
        JLabel only = new JLabel();
        data.showCodeOnly(only, "A01");
        assertEquals("A01", only.getText());
    }

    @Test
    void thePurchasePriceComesFromTheNewestPurchaseBill() throws Exception {
        TestSupport.exec("INSERT INTO saleorder (code, price) VALUES ('A01', 10), ('B01', 20), ('A01', 12)");
        // Only the newest saleorder row is read, so A01 gets 12, not its older 10. B01 gets 0 even
        // though an older row holds 20. The read changes nothing, so asking again still gives 12.
        assertEquals(12, data.priceSaleOrder("A01"));
        assertEquals(0, data.priceSaleOrder("B01"));
        assertEquals(12, data.priceSaleOrder("A01"));
        TestSupport.exec("DROP TABLE saleorder");
        // With no saleorder table, the price falls back to 0 instead of throwing.
        assertEquals(0, data.priceSaleOrder("A01"));
    }

    @Test
    void aBalanceIsSetOnlyForCreditorsAndDebtors() throws Exception {
        TestSupport.exec("INSERT INTO codedebit (code, total, pay) VALUES ('D1', 900, 'YES')");
        try (Connection con = new MySQLConnect().connDB()) {
            // D1 at 900, called with 900 and 300, ends at 600 with its pay flag set to NO. A blank
            // code with YES leaves D1 alone. A table other than the debtor or creditor one is
            // refused with IllegalArgumentException, and the balance stays 600.
            data.plusAndLimitCrDb(con, 900, 300, 0, 0, 0, 0, "D1", "codedebit", "NO");
            data.plusAndLimitCrDb(con, 0, 0, 0, 0, 0, 0, " ", "codedebit", "YES");
            assertThrows(IllegalArgumentException.class,
                    () -> data.plusAndLimitCrDb(con, 1, 0, 0, 0, 0, 0, "D1", "code", "NO"));
        }
        assertEquals(600, TestSupport.number("SELECT total FROM codedebit WHERE code = 'D1'"));
        assertEquals("NO", TestSupport.value("SELECT pay FROM codedebit WHERE code = 'D1'"));
    }

    @Test
    void billsAndRegisterRowsAreCounted() throws Exception {
        TestSupport.exec("INSERT INTO sparesale (randcode) VALUES ('77')");
        assertTrue(data.chkRandCode("77", "sparesale"));
        assertFalse(data.chkRandCode("78", "sparesale"));

        // The register database is named by the db.register setting, so the insert qualifies the
        // table with that name.
        String register = MySQLConnect.setting("db.register");
        TestSupport.exec("INSERT INTO " + register + ".regist (registtype) VALUES ('ร้านค้า'), ('สาขา')");
        // getDataRegistTBL returns the first registtype, and countBidRegistDB counts both rows.
        assertEquals("ร้านค้า", data.getDataRegistTBL());
        assertEquals(2, data.countBidRegistDB("regist"));
    }
}
