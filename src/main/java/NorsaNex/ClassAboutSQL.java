/*
 * Data-access helpers that read and write MySQL tables for a point-of-sale app: lot numbers, the
 * tax value, sale payments, business details, and member credit/debit accounts keyed by code. Some
 * methods take the caller's Connection and leave it open, so several calls can share one
 * connection; the rest open their own through MySQLConnect and close it in try-with-resources.
 * Table and column names are passed as strings and joined into the SQL text, while values are
 * bound as parameters. The double field total is shared state: some methods write it and
 * cancelBecomeCrOrDb returns it.
 */
package NorsaNex;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class ClassAboutSQL {

    /**
     * Pattern for money shown in text fields: 1234.5 becomes "1,234.50", and 0.5 becomes ".50"
     * because no integer digit is forced.
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    /**
     * Written by totalCrOrDb and sumTotalAllCrAndDb and kept between calls on the same instance.
     */
    double total;
    boolean nameBusiness, chkBecome, chkSale;
    int sumSale = 0;

    public static void main(String[] args) {
    }
    
    /**
     * Uses the caller's connection and does not close it. A SQLException also returns false, so a
     * failed query looks the same as a missing lot.
     */
    public boolean checkLotNumber(Connection con, String lotNo, String code) {
        String sql = "SELECT 1 FROM lotnumber WHERE lotnumber=? AND code=? LIMIT 1";
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, lotNo);
            ps.setString(2, code);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next(); // มีสินค้าแล้ว → true
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            return false; // เกิด error ถือว่าไม่ใช่
        }
    }

    String valueTax = "0";

    /**
     * Reads the first row only and returns the column as stored, as a string.
     */
    public String valueTax() {
        String sql = "SELECT valuetax FROM valuetax LIMIT 1";

        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {

            if (rs.next()) {
                return rs.getString("valuetax");
            }

        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return "0"; // ถ้า error หรือไม่เจอ record ให้ default เป็น 0
    }

    /**
     * Fills jt1 with pay as plain text (1500 shows as "1500.0"), and fills jt2 and jt3 with total
     * and change in dfComma format. The fields are left unchanged when no sale has this randcode.
     */
    public void selectEditPayMoney(String rCode,
            JTextField jt1, JTextField jt2, JTextField jt3) {
        MySQLConnect connector = new MySQLConnect();
        Connection con = connector.connDB();
        try (con) {
            PreparedStatement stm = con.prepareStatement("SELECT * FROM sale WHERE randcode=?");
            stm.setString(1, rCode);
            ResultSet rs = stm.executeQuery();
            if (rs.next()) {

                double pay = rs.getDouble("pay");
                double totalSQL = rs.getDouble("total");
                double moneyChange = rs.getDouble("moneychange");

                jt1.setText(String.valueOf(pay));
                jt2.setText(dfComma.format(totalSQL));
                jt3.setText(dfComma.format(moneyChange));
            }

            stm.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null,
                    "ดูข้อมูลไม่ได้" + ex);

            ex.printStackTrace();
        }
    }

    /**
     * COUNT(bid) counts only rows where bid is not null. tbl must be a real table name because it
     * goes into the SQL text.
     */
    public int sumSale(String tbl, String rCode) {

        String sql = "SELECT COUNT(bid) AS cnt FROM " + tbl + " WHERE randcode=?";

        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {

            ps.setString(1, rCode);

            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    return rs.getInt("cnt");
                }
            }

        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return 0; // ถ้ามี error หรือไม่ match จะส่ง 0 กลับ
    }

    /**
     * Returns true only when the first matching row's column equals "YES" in any case. A null
     * value, any other text, or no row gives false. SQL errors propagate to the caller, and the
     * caller's connection stays open.
     */
    public boolean checkStatus(
            Connection con,
            String code,
            String tbl,
            String columnName) throws Exception {

        String sql = "SELECT " + columnName + " FROM " + tbl + " WHERE code = ?";

        try (PreparedStatement ps = con.prepareStatement(sql)) {

            ps.setString(1, code);

            ResultSet r = ps.executeQuery();

            if (r.next()) {
                String value = r.getString(columnName);

                return "YES".equalsIgnoreCase(value);
            }
        }

        return false;
    }

    /**
     * Returns the named column from the first row of namebusiness, or "" when the table is empty
     * or the query fails. The try-with-resources still closes the connection on the early return.
     */
    public String nameBusiness(String field) {
        MySQLConnect connector = new MySQLConnect();
        Connection con = connector.connDB();
        try (con) {
            Statement stm = con.createStatement();
            stm.execute("SELECT " + field + " FROM namebusiness ");

            ResultSet r = stm.getResultSet();
            if (r.next()) {
                return r.getString("" + field + "");
            }

            stm.close();
            con.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * True only when a first row exists and its namebusiness is not null. An empty string still
     * counts as true.
     */
    public boolean chkName() {
        MySQLConnect connector = new MySQLConnect();
        Connection con = connector.connDB();
        try (con) {
            Statement stm = con.createStatement();
            stm.execute("SELECT namebusiness FROM namebusiness ");

            ResultSet r = stm.getResultSet();
            if (r.next()) {
                String name = r.getString("namebusiness");

                if (name != null) {
                    return true;
                }
            }

            stm.close();
            con.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * If several rows share the code, the last one read wins. If none match, the method returns
     * whatever total already held from an earlier call.
     */
    public double totalCrOrDb(Connection con, String tbl, String code)
            throws Exception {

        String sql = "SELECT total FROM " + tbl + " WHERE code=?";

        try (PreparedStatement ps = con.prepareStatement(sql)) {

            ps.setString(1, code);

            ResultSet r = ps.executeQuery();

            while (r.next()) {
                total = r.getDouble("total");
            }
        }

        return total;
    }

    /**
     * Sets txtbecome to 'NO' and zeroes the row's total in the database. The return value is the
     * shared total field, which this method does not change.
     */
    public double cancelBecomeCrOrDb(String tbl, String code) {
        MySQLConnect connector = new MySQLConnect();
        Connection con = connector.connDB();
        try (con) {
            PreparedStatement stm = con.prepareStatement("UPDATE " + tbl + " SET txtbecome='NO', total=0 WHERE code=?");
            stm.setString(1, code);
            stm.execute();
            stm.close();
            con.close();

        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null,
                    "ปรับปรุงข้อมูลไม่ได้" + ex);
        }
        
        return total;
    }

    /**
     * SUM over an empty table yields SQL NULL, which getDouble reads as 0.0. The value is read by
     * the unaliased expression label "sum(total)".
     */
    public double sumTotalAllCrAndDb(String tbl) {
        MySQLConnect connector = new MySQLConnect();
        Connection con = connector.connDB();
        try (con) {
            Statement stm = con.createStatement();
            stm.execute("SELECT sum(total) FROM " + tbl + "");

            ResultSet r = stm.getResultSet();
            while (r.next()) {
                total = r.getDouble("sum(total)");                 

            }
            stm.close();
            con.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null,
                    "เลือกข้อมูลไม่ได้" + ex);
        }
        return total;
    }

    /**
     * Adjusts the balance in place: with total 1000, plus 200 and pay 150, the new total is (1000
     * + 200) - 150 = 1050. Also sets txtbecome and sale.
     */
    public void upValueCrAndDb(
            Connection con,
            BigDecimal plus,
            BigDecimal pay,
            String code,
            String tbl,
            String txtBecome,
            String txtSale) throws Exception {

        String sql = "UPDATE " + tbl
                + " SET total = (total + ?) - ?, txtbecome = ?, sale = ? WHERE code = ?";

        try (PreparedStatement ps = con.prepareStatement(sql)) {

            ps.setBigDecimal(1, plus);
            ps.setBigDecimal(2, pay);
            ps.setString(3, txtBecome);
            ps.setString(4, txtSale);
            ps.setString(5, code);

            int row = ps.executeUpdate();

            // When no row has this code, the method throws instead of returning quietly, so the
            // caller can treat a missing account as a failure.
            if (row == 0) {
                throw new Exception("ไม่พบ code : " + code);
            }
        }
    }

    /**
     * Binds every value, total and pay included, as a string, and the database converts them to
     * the column types. A failure shows a dialog and is not rethrown, so the caller cannot tell it
     * from success.
     */
    public void insertDataDbCr(
            String code,
            String name,
            String address,
            String tel,
            String tbl,
            String total,
            String sale,
            String txtBecome,
            String user,
            String pay) {

        MySQLConnect connector = new MySQLConnect();
        Connection con = connector.connDB();
        try (con) {
            PreparedStatement stm = con.prepareStatement("INSERT INTO " + tbl + "( code, name, address, tel, total, sale, txtbecome, user, pay) "
                    + "VALUES( ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            stm.setString(1, code);
            stm.setString(2, name);
            stm.setString(3, address);
            stm.setString(4, tel);
            stm.setString(5, total);
            stm.setString(6, sale);
            stm.setString(7, txtBecome);
            stm.setString(8, user);
            stm.setString(9, pay);
            stm.execute();
            stm.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null,
                    "ลงข้อมูลไม่ได้" + ex);
            ex.printStackTrace();
        }
    }

    //ตรวจสอบรหัส  
    public boolean checkCodeDbCr(Connection con, String code, String tbl) {

        // Checks only whether the code exists; LIMIT 1 stops at the first match.
        String sql = "SELECT 1 FROM " + tbl + " WHERE code = ? LIMIT 1";

        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, code);
            
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next(); // มีข้อมูล → true
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null,
                    "ตรวจสอบรหัสไม่สำเร็จ "
                    + ex.getMessage());
            ex.printStackTrace();
        }
        return false;
    }

    //เลือกรหัสสมาชิก
    public void selectCode(String code,
            JTextField jt1, JTextField jt2, JTextField jt3, String tbl, JLabel jb) {

        // Only the code, name, address and tel columns are read, so tbl must have all four.
        String sql = "SELECT code, name, address, tel FROM " + tbl + " WHERE code = ?";

        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {

            ps.setString(1, code);

            try (ResultSet r = ps.executeQuery()) {
                // jb gets the code from the database row, not the code argument.
                if (r.next()) {
                    jb.setText(r.getString("code"));
                    jt1.setText(r.getString("name"));
                    jt2.setText(r.getString("address"));
                    jt3.setText(r.getString("tel"));
                } else {
                    // ไม่พบรหัสลูกค้า → เคลียร์ฟอร์ม
                    jb.setText("");
                    jt1.setText("");
                    jt2.setText("");
                    jt3.setText("");
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "ไม่สามารถดึงข้อมูลได้: " + ex.getMessage());
        }
    }

    public boolean updateDataDbCr(
            String code,
            String name,
            String address,
            String tel,
            String tbl) {

        // Only name, address and tel change; code is used solely to find the row.
        String sql = "UPDATE " + tbl + " SET name = ?, address = ?, tel = ? WHERE code = ?";

        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {

            ps.setString(1, name);
            ps.setString(2, address);
            ps.setString(3, tel);
            ps.setString(4, code);

            int rows = ps.executeUpdate();

            // True when executeUpdate reports at least one row, and false when no row has this
            // code.
            return rows > 0;

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null,
                    "อัปเดตข้อมูลไม่สำเร็จ: " + ex.getMessage());
            ex.printStackTrace();
            return false;
        }
    }

}
