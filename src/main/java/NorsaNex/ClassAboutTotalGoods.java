package NorsaNex;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stock of a product (code.total) and of one of its lots (lotnumber.total).
 */
public class ClassAboutTotalGoods {

    // 0 for a blank or unknown code.
    public double stockGoods(String code) {
        return number("SELECT total FROM code WHERE code = ?", code);
    }

    // 0 when the product has no such lot.
    public double stockOneLotNumber(String code, String lotNumber) {
        return number("SELECT total FROM lotnumber WHERE code = ? AND lotnumber = ?", code, lotNumber);
    }

    /**
     * code.total = total + qtyIn - qtyOut, on the caller's connection and transaction: it neither
     * commits nor closes it, and a failure is thrown so the caller rolls back. type names the
     * movement ("SALE", "ORDER").
     */
    public void plusAndLimitGoods(Connection con, BigDecimal qtyIn, BigDecimal qtyOut, String code, String type)
            throws SQLException {
        try (PreparedStatement ps = con.prepareStatement("UPDATE code SET total = total + ? - ? WHERE code = ?")) {
            ps.setBigDecimal(1, qtyIn);
            ps.setBigDecimal(2, qtyOut);
            ps.setString(3, code);
            ps.executeUpdate();
        }
    }

    private double number(String sql, String... params) {
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setString(i + 1, params[i]);
            }
            ResultSet r = ps.executeQuery();
            return r.next() ? r.getDouble("total") : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
