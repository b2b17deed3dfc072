package NorsaNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;

import javax.swing.JLabel;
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
    void settingsRowsAreRead() {
        assertEquals(7, Double.parseDouble(sql.valueTax()));
        assertEquals("ร้านค้าของฉัน", sql.nameBusiness("namebusiness"));
        assertTrue(sql.chkName());
    }

    @Test
    void aBillIsCountedAndItsPaymentShown() throws Exception {
        for (int i = 0; i < 3; i++) {
            TestSupport.exec("INSERT INTO sale (randcode, pay, total, moneychange) VALUES ('55', 500, 1420.5, 79.5)");
        }
        assertEquals(3, sql.sumSale("sale", "55"));
        assertEquals(0, sql.sumSale("sale", "56"));

        JTextField pay = new JTextField(), total = new JTextField(), change = new JTextField();
        sql.selectEditPayMoney("55", pay, total, change);
        assertEquals("500.0", pay.getText());
        assertEquals("1,420.50", total.getText());
        assertEquals("79.50", change.getText());
    }

    @Test
    void aCreditorIsAddedFoundChangedAndItsBalanceMoved() throws Exception {
        sql.insertDataDbCr("C1", "ร้านส่งของ", "เชียงใหม่", "053", "codecredit", "1000", "NO", "NO", "admin", "NO");
        sql.insertDataDbCr("C2", "โรงงาน", "", "", "codecredit", "200", "NO", "NO", "admin", "NO");
        try (Connection con = new MySQLConnect().connDB()) {
            assertTrue(sql.checkCodeDbCr(con, "C1", "codecredit"));
            assertFalse(sql.checkCodeDbCr(con, "C9", "codecredit"));

            sql.upValueCrAndDb(con, new BigDecimal("250"), new BigDecimal("400"), "C1", "codecredit", "YES", "YES");
            assertEquals(850, sql.totalCrOrDb(con, "codecredit", "C1"));
            assertTrue(sql.checkStatus(con, "C1", "codecredit", "sale"));
            assertFalse(sql.checkStatus(con, "C2", "codecredit", "sale"));
            assertThrows(Exception.class,
                    () -> sql.upValueCrAndDb(con, BigDecimal.ONE, BigDecimal.ZERO, "C9", "codecredit", "YES", "YES"));
        }
        assertEquals(1050, sql.sumTotalAllCrAndDb("codecredit"));

        assertTrue(sql.updateDataDbCr("C1", "ร้านส่งของใหม่", "ลำปาง", "054", "codecredit"));
        JTextField name = new JTextField(), address = new JTextField(), tel = new JTextField();
        JLabel code = new JLabel();
        sql.selectCode("C1", name, address, tel, "codecredit", code);
        assertEquals("C1|ร้านส่งของใหม่|ลำปาง|054",
                code.getText() + "|" + name.getText() + "|" + address.getText() + "|" + tel.getText());
        sql.selectCode("C9", name, address, tel, "codecredit", code);
        assertEquals("", code.getText() + name.getText() + address.getText() + tel.getText());

        sql.cancelBecomeCrOrDb("codecredit", "C1");
        assertEquals(0, TestSupport.number("SELECT total FROM codecredit WHERE code = 'C1'"));
        assertEquals("NO", TestSupport.value("SELECT txtbecome FROM codecredit WHERE code = 'C1'"));
    }

    @Test
    void aLotIsFoundOnlyUnderItsOwnCode() throws Exception {
        TestSupport.exec("INSERT INTO lotnumber (code, lotnumber, total) VALUES ('A01', 'L1', 5)");
        try (Connection con = new MySQLConnect().connDB()) {
            assertTrue(sql.checkLotNumber(con, "L1", "A01"));
            assertFalse(sql.checkLotNumber(con, "L1", "A02"));
        }
    }
}
