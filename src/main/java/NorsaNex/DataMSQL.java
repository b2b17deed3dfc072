/*
 * Groups database helpers; most of them open their own connection through MySQLConnect, using
 * connDB for the main database or connDBRegister for the register database. Each runs one query
 * and then either writes into the Swing components passed in or returns a value. getDataRegistTBL
 * and countBidRegistDB keep their results in fields, so when no row is found or the query fails
 * they return the value left by an earlier call on the same object, which starts as null or 0.
 * plusAndLimitCrDb instead works on a connection the caller supplies and leaves it open.
 */
package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class DataMSQL {

    String date;
    private int cBid;
    String getData;
    boolean chkTBL = false; // ตรวจสอบว่ามี TBListมั้ย false=ยังไม่ มี true = มีแล้
    boolean chkLoan = false; // ตรวจสอบว่ามี saleOrder มั้ย  false=ยังไม่มี true = มีแล้ว
    String defualtReciept;
    double total;
    private int countBid;
    double totalGoods = 0.00;
    double priceSaleOrder = 0.00;
    String recive;
    /**
     * df groups thousands and dfNoComma does not: 1234.5 gives 1,234.50 with df and 1234.50 with
     * dfNoComma.
     */
    DecimalFormat df = new DecimalFormat("#,###.00");
    DecimalFormat dfNoComma = new DecimalFormat("####.00");

// ฟังชั่น  หาราคาซื้อ เงินเชื่อ
    public double priceSaleOrder(String code) {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try (con) {
            // The subquery takes the highest bid in the whole saleorder table, so only the newest
            // bill is searched and an item priced only in an older bill yields 0. The result is
            // also left in the priceSaleOrder field.
            PreparedStatement stm = con.prepareStatement("SELECT price FROM saleorder  WHERE code = ? AND bid = (SELECT max(bid) FROM saleorder)");
            stm.setString(1, code);
            ResultSet r = stm.executeQuery();
            if (r.next()) {
                priceSaleOrder = r.getDouble("price");
            } else {
                priceSaleOrder = 0.00;
            }
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            priceSaleOrder = 0.00;
        }
        // On an exception, as when the code is absent from the newest bill, this returns 0.
        return priceSaleOrder;
    }

// +ยอดเงินที่โอนเข้าลูกค้า และ หักค่าสินค้า
// เพิ่มเงินเครดิต ภายในไฟล์เดียว
    public void plusAndLimitCrDb(Connection con, double recive, double pay, double reciveNew, double payNew,
            double reciveOld, double payOld, String code, String tbl, String payOrNo) throws SQLException {

        // Checked first, so a null or blank code returns quietly whatever tbl holds.
        if (code == null || code.trim().isEmpty()) {
            return; // ไม่ทำอะไรถ้ารหัสว่าง
        }

        // ตรวจสอบชื่อตาราง
        if (!tbl.equals("codecredit") && !tbl.equals("codedebit")) {
            throw new IllegalArgumentException("ชื่อตารางไม่ถูกต้อง");
        }

        // คำนวณยอดใหม่
        double total = recive - pay;

        // ใช้ Prepared Statement ป้องกัน SQL Injection
        String sql = "UPDATE " + tbl + " SET total = ?, pay=? WHERE code = ?";

        // Only the statement is closed here; the connection stays open for the caller, and any
        // SQLException propagates to the caller.
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setDouble(1, total);
            ps.setString(2, payOrNo);
            ps.setString(3, code);
            ps.executeUpdate();
        }

    }

// ฟังก์ชั่น  ดึงข้อมูล  code, name, unit จาก code file
    public void showCodeAndName(JLabel jb1, JLabel jb2, JLabel jb3, String code, JTextField jt1, JTextField jt2, JLabel jb4) {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try (con) {
            PreparedStatement stm = con.prepareStatement("SELECT code,name, unit, total FROM code WHERE code = ?");
            stm.setString(1, code);
            ResultSet r = stm.executeQuery();
            // With no matching row, all six components keep their old text. jb4 gets the amount
            // without grouping, and both text fields get it with grouping.
            if (r.next()) {
                jb1.setText(r.getString("code"));
                jb2.setText(r.getString("name"));
                jb3.setText(r.getString("unit"));
                jb4.setText(dfNoComma.format(r.getDouble("total")));
                jt1.setText(df.format(r.getDouble("total")));
                jt2.setText(df.format(r.getDouble("total")));
            }
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(null, "ดึงข้อมูลไม่ได้" + e1);
        }
    }

//ฟังก์ชั่น ดึงข้อมูล code จาก code file 
    public void showCodeOnly(JLabel jb, String code) {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        try (con) {
            PreparedStatement stm = con.prepareStatement("SELECT code,name, unit FROM code WHERE code = ?");
            stm.setString(1, code);
            ResultSet r = stm.executeQuery();
            // Only the code column is used, so the label shows the code as the database stores it.
            // With no row the label is unchanged, and errors are only printed.
            if (r.next()) {
                jb.setText(r.getString("code"));
            }
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

//ฟังก์ชั่น เช็ค random code
    public boolean chkRandCode(String rCode, String tbl) {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        boolean status = false;
        try (con) {
            // tbl goes into the SQL as given, so it must name a table that has a randcode column;
            // true means at least one row holds rCode.
            PreparedStatement stm = con.prepareStatement("SELECT *  FROM " + tbl + "  WHERE randcode = ?");
            stm.setString(1, rCode);
            ResultSet rs = stm.executeQuery();
            if (rs.next()) {
                status = true;
            }
            stm.close();
            con.close();
        } catch (SQLException ew) {
            ew.printStackTrace();
            JOptionPane.showMessageDialog(null, "ดึงมูลcode...ไม่ได้ครับ......." + ew);
        }
        return status;
    }

//ChkFileCode มีไฟล์จริง
    public boolean getCode(String code, String tbl) {
        // LIMIT 1 stops at the first match because only existence matters. A failed query also
        // returns false, after a dialog, so false alone does not separate a missing code from an
        // error.
        String sql = "SELECT 1 FROM " + tbl + " WHERE code = ? LIMIT 1";

        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, code);

            try (ResultSet rs = ps.executeQuery()) {
                return rs.next(); // เจอ = true / ไม่เจอ = false
            }

        } catch (SQLException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "ตรวจสอบรหัสสินค้าไม่ได้\n" + ex.getMessage());
            return false;
        }
    }

//ดึงค่า regist จาก mySQL
    public String getDataRegistTBL() {
        MySQLConnect c = new MySQLConnect();
        // Uses the register database and reads only the first row's registtype.
        Connection con = c.connDBRegister();
        try {
            Statement stm = con.createStatement();
            stm.execute("SELECT registtype FROM regist");
            ResultSet r = stm.getResultSet();
            if (r.next()) {
                getData = r.getString("registtype");
            }
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return getData;
    }

//ฟังก์ชั่น จำนวนบิล ในตารางที่ระบุ
    public int countBidRegistDB(String tbl) {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDBRegister();
        try {
            Statement stm = con.createStatement();
            stm.execute("SELECT count(bid) FROM " + tbl + "");
            ResultSet r = stm.getResultSet();
            if (r.next()) {
                // The label count(bid) works because the database names the result column after
                // the expression text; count skips rows whose bid is null.
                cBid = r.getInt("count(bid)");
            }
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return cBid;
    }

    public static void main(String[] args) {

    }
}
