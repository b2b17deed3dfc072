/*
 * Builds a Swing window that lists the saleorder rows whose chksale is 'NO' and lets the user
 * change the price, count and discount of those rows, or delete one of them. selectSaleOrder fills
 * the table once, during construction. Selecting a row copies its plain-number columns into the
 * three text fields, and each key release there recomputes the row through setDataNum. The edit
 * button runs editData, which rejects any zero count and then lets upSaleOrder write every row,
 * the debtor balance, the goods stock and the lot total in one transaction; the delete button
 * reverses one row in the same way. Columns 16 and 17 keep the count and total as loaded, and the
 * database adjustments are computed against them.
 */
package NorsaNex;

import com.mysql.jdbc.Statement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class EditSaleOrder extends javax.swing.JFrame {

    FramAlowNum f = new FramAlowNum();
    /**
     * Column layout every method relies on: 0 date, 1 code, 2 name, 3 to 6 comma-formatted price,
     * count, discount and total for display, 7 sale type, 8 sale source, 9 lot text, 10 to 13 the
     * same four numbers without grouping, 14 bill number, 15 bid key, 16 and 17 the count and
     * total as loaded.
     */
    DefaultTableModel model1;
    ClassAboutTable ct = new ClassAboutTable();
    ClassSet cs = new ClassSet();
    TableColumn col0, col2, col8, col9, col10, col11, col12, col13, col14;
    /**
     * Display and parse-back formats. For example, 1234.5 becomes "1,234.50" here and "1234.50"
     * below. Double.parseDouble rejects the grouping comma, so every value the code reads back
     * comes from the ungrouped columns. Values below 1 print with no leading digit, as ".50",
     * which parseDouble still reads.
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    DecimalFormat dfNonComma = new DecimalFormat("####.00");
    private String getSLot;
    private String txtBecome;
    /**
     * Set by selectData to the selected row index, or -1 when nothing is selected.
     */
    private int rowMember;
    /**
     * Static, so these are shared by every EditSaleOrder instance. setDataNum overwrites p, c and
     * d on each keystroke, and selectSaleOrder leaves count, price and discount holding the last
     * loaded row.
     */
    static double p, c, d, count, price, discount, lotNum, l;
    /**
     * Per-row scratch values in selectSaleOrder, overwritten for each result row before being
     * copied into that row's array.
     */
    private String lot, saleFromText;

    /**
     * Creates new form EditSaleOrder
     */
    public EditSaleOrder() {
        // Must run first, because it creates jTable1, whose model is cast on the next line.
        initComponents();
        model1 = (DefaultTableModel) jTable1.getModel();
        new SetHeaderAndFontTable().setTable(jTable1, 18);
        //ซ่อนคอลัมน์
        ct.setWidthCol(jTable1, 0, 100, col0);
        ct.setWidthCol(jTable1, 2, 200, col2);
        // Columns 10 to 13 and 15 to 17 get width 0, but the methods below still read their values
        // from the model: the plain numbers, the bid key and the loaded snapshots.
        ct.setWidthCol(jTable1, 10, 0, col10);
        ct.setWidthCol(jTable1, 11, 0, col11);
        ct.setWidthCol(jTable1, 12, 0, col12);
        ct.setWidthCol(jTable1, 13, 0, col13);
        ct.setWidthCol(jTable1, 15, 0, col14);
        ct.setWidthCol(jTable1, 16, 0, col14);
        ct.setWidthCol(jTable1, 17, 0, col14);
        ct.alignCenter(jTable1, 0);
        ct.alignRight(jTable1, 2);
        ct.alignRight(jTable1, 4);
        ct.alignRight(jTable1, 5);
        ct.alignRight(jTable1, 6);
        ct.alignRight(jTable1, 7);
        ct.alignCenter(jTable1, 8);
        // Runs before either listener below is registered, so loading the rows triggers neither of
        // them.
        selectSaleOrder();

        // A row selection turns the input fields and delete button on or off and copies that row's
        // values into the fields.
        jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent lse) {
                tblSelection(lse);
            }
        });
        //ถ้าตารางว่าง ให้ปิดปุ่มแก้ไข
        jTable1.getModel().addTableModelListener(e -> {
            if (jTable1.getRowCount() == 0) {
                jButton2.setEnabled(false);
            } else {
                jButton2.setEnabled(true);
            }
        });
        f.eventAlowNum(jTextField1);
        f.eventAlowNum(jTextField2);
        f.eventAlowNum(jTextField3);
    }
    //--------------- แก้ไขข้อมูล ------------ 

    public void editData() {
        //กรณีที่ยังไม่ไดเทำการแก้ไขจำนวนบางรายการในเลขที่บิลนั้น
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            // Column 11 is the plain count. A count of 0, formatted ".00", parses to 0 and stops
            // the save before any connection is opened.
            Object objC = jTable1.getValueAt(i, 11);
            double cCount = Double.parseDouble(objC.toString());
            if (cCount == 0) {
                JOptionPane.showMessageDialog(this, "ยอดจำนวนสินค้าบางรายการเป็นศูนย์");
                jButton2.setEnabled(false);
                return;
            }
        }
        // upSaleOrder repeats the same zero-count check on its own.
        upSaleOrder();
    }

    /**
     * Recomputes the selected row as price times count minus discount, for example 120 × 3 − 10 =
     * 350. It writes the four numbers twice: grouped into columns 3 to 6 for display and plain
     * into 10 to 13 for later parsing. Columns 16 and 17 are left alone, so saves still compare
     * against the loaded values. A row must be selected; tblSelection enables the fields only when
     * one is.
     */
    public void setDataNum(JTextField jt1, JTextField jt2, JTextField jt3) {
        int row = jTable1.getSelectedRow();
        cs.setKeyZero(jt1);
        cs.setKeyZero(jt2);
        cs.setKeyZero(jt3);
        // Double.parseDouble throws NumberFormatException on text that is not a number, such as
        // "1,234". selectData fills the fields from the ungrouped columns, so copied values parse.
        p = Double.parseDouble(jt1.getText());
        c = Double.parseDouble(jt2.getText());
        d = Double.parseDouble(jt3.getText());
        double total = (p * c) - d;
        jTable1.setValueAt(dfComma.format(p), row, 3);
        jTable1.setValueAt(dfComma.format(c), row, 4);
        jTable1.setValueAt(dfComma.format(d), row, 5);
        // Each setValueAt fires the table model listener, which is what enables jButton2 while
        // rows exist.
        jTable1.setValueAt(dfComma.format(total), row, 6);
        jTable1.setValueAt(dfNonComma.format(p), row, 10);
        jTable1.setValueAt(dfNonComma.format(c), row, 11);
        jTable1.setValueAt(dfNonComma.format(d), row, 12);
        jTable1.setValueAt(dfNonComma.format(total), row, 13);
    }
//-------------- หน้าแก้ไขรายการสั่งสินค้า----------------//

    private void tblSelection(ListSelectionEvent e) {
        // เช็ค ว่ามีการคลิกเลือก table  หรือไม่ ถ้าไม่คลิก เท่ากับ -1  
        if (e.getValueIsAdjusting()) {
            return;
        }
        boolean selected = jTable1.getSelectedRow() != -1;//ถ้ามีการคลิก
        // The delete button and fields are usable only with a selected row, which is what lets
        // setDataNum use getSelectedRow without checking it.
        jButton3.setEnabled(selected);
        jTextField1.setEnabled(selected);
        jTextField2.setEnabled(selected);
        jTextField3.setEnabled(selected);
        if (selected) {
            selectData(jTextField1, jTextField2, jTextField3, jTable1);
        }
    }

    /**
     * Copies the plain columns 10 to 12 rather than the display columns 3 to 5, because setDataNum
     * parses the field text and a grouping comma would fail. With no selection it returns and
     * leaves the fields as they were.
     */
    public void selectData(JTextField jt1, JTextField jt2, JTextField jt3, JTable jtb) {
        rowMember = jtb.getSelectedRow();
        if (rowMember == -1) {
            return;
        }

        Object objPrice = jtb.getValueAt(rowMember, 10);
        String pTbl = objPrice.toString();

        Object objCount = jtb.getValueAt(rowMember, 11);
        String cTbl = objCount.toString();

        Object objDis = jtb.getValueAt(rowMember, 12);
        String dTbl = objDis.toString();

        jt1.setText(pTbl);
        jt2.setText(cTbl);
        jt3.setText(dTbl);
    }

    /**
     * Appends one table row per saleorder record with chksale 'NO'. On any exception it prints the
     * trace and shows a message, and rows added before the failure stay in the table.
     */
    public final void selectSaleOrder() {

        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        try (con) {
            Statement stm = (Statement) con.createStatement();
            stm.execute("SELECT * FROM saleorder WHERE chksale='NO'");
            ResultSet r = stm.getResultSet();
            while (r.next()) {
                String bid = r.getString("bid");
                String date = r.getString("dateth");
                String time = r.getString("time");
                String code = r.getString("code");
                String name = r.getString("name");
                String saleFrom = r.getString("salefrom");
                String codeCrSQL = r.getString("codecredit");
                String lotSQL = r.getString("lotnumber");
                // If lotnumber or codecredit is SQL NULL, getString returns null, and equals
                // throws a NullPointerException. That lands in the catch below and stops loading
                // at that record.
                if (!lotSQL.equals("")) {
                    lot = lotSQL;
                } else {
                    lot = "";
                }
                // A row with a credit code becomes "salefrom:codecredit", for example "A" and
                // "C01" give "A:C01". delSaleOrder and upSaleOrder split column 8 on ':' and take
                // index 1 as the credit code.
                if (!codeCrSQL.equals("")) {
                    saleFromText = saleFrom + ":" + codeCrSQL;
                } else {
                    saleFromText = saleFrom;
                }
                count = r.getDouble("count");
                price = r.getDouble("price");
                discount = r.getDouble("discount");
                double total = r.getDouble("total");
                String typeSale = r.getString("typesale");
                String numBill = r.getString("numbill");

                // The array has 30 entries, but DefaultTableModel cuts each added row to its 19
                // columns, so column 18 stays null.
                String text[] = new String[30];
                text[0] = date;
                text[1] = code;
                text[2] = name;
                text[3] = dfComma.format(price);
                text[4] = dfComma.format(count);
                text[5] = dfComma.format(discount);
                text[6] = dfComma.format(total);
                text[7] = typeSale;
                text[8] = saleFromText;
                text[9] = lot;
                text[10] = dfNonComma.format(price);
                text[11] = dfNonComma.format(count);
                text[12] = dfNonComma.format(discount);
                text[13] = dfNonComma.format(total);
                text[14] = numBill;
                text[15] = bid;
                // setDataNum never writes columns 16 and 17, so they keep what the database held
                // at load and act as the "old" side of every adjustment.
                text[16] = dfNonComma.format(count);//old count
                text[17] = dfNonComma.format(total);//old total
                model1.addRow(text);
            }
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้" + e1);
        }
    }

    /**
     * Runs on the caller's connection and transaction and does not commit or close it. Failures
     * are shown and printed here, then thrown so the caller rolls back.
     */
    public void updateDelLotNum(Connection con, double newCount, double oldCount, String lotNumber, String code)
            throws SQLException {
        // Applies the change as a delta. For example, old 5 and new 3 give total + 3 − 5, a fall
        // of 2, and equal counts leave the lot unchanged. The update count is ignored, so a lot
        // and code pair that matches no record changes nothing and raises no error.
        String sql = "UPDATE lotnumber SET total = total + ? - ? WHERE lotnumber = ? AND code = ?";

        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setDouble(1, newCount);
            ps.setDouble(2, oldCount);
            ps.setString(3, lotNumber);
            ps.setString(4, code);

            ps.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "อัปเดต lotNumber ไม่ได้ : " + e.getMessage());
            e.printStackTrace();
            // The caller also reports the failure, so the user sees this dialog and then the
            // caller's own.
            throw e;
        }
    }

    /**
     * Deletes the selected row's saleorder record and reverses its effects in one transaction: the
     * debtor total for rows of that sale type, the goods stock, and the lot total when the row has
     * lot text. The old values come from columns 16 and 17, so an edit typed but not saved does
     * not change what is reversed.
     */
    public final void delSaleOrder() {
        int select = jTable1.getSelectedRow();
        if (select < 0) {
            JOptionPane.showMessageDialog(this, "กรุณาเลือกข้อมูลก่อนลบ");
            return;
        }
        String code = jTable1.getValueAt(select, 1).toString();
        String bid = jTable1.getValueAt(select, 15).toString();
        double cOld = Double.parseDouble(jTable1.getValueAt(select, 16).toString());
        double tOld = Double.parseDouble(jTable1.getValueAt(select, 17).toString());
        String getLot = jTable1.getValueAt(select, 9).toString(); // 9:LotNumber:วันหมดอายุ
        String typeSale = jTable1.getValueAt(select, 7).toString();
        String saleFrom = jTable1.getValueAt(select, 8).toString();
        String sqlDelete = "DELETE FROM saleorder WHERE bid = ?";

        try (Connection con = new MySQLConnect().connDB()) {
            // With auto-commit off, the debt, delete, stock and lot changes take effect together
            // at the commit below or not at all.
            con.setAutoCommit(false);
            try (PreparedStatement psDelete = con.prepareStatement(sqlDelete)) {
                // อัปเดตหนี้
                if ("เงินเชื่อ".equals(typeSale)) {
                    // 0:salefrom 1:codecredit
                    String[] sFrom = saleFrom.split(":");
                    // The credit code is the part after ':' in column 8. A row whose codecredit
                    // was empty at load has no ':', so index 1 throws, and the whole delete rolls
                    // back.
                    String creditCode = sFrom[1];
                    boolean chkBecomeDebit = new ClassAboutSQL().checkStatus(con, creditCode, "codecredit", "txtbecome");
                    // The call that follows passes zero as the new total and the loaded total as
                    // the old one. This is the same new-then-old order upSaleOrder uses with its
                    // edited total.
                    String txtBecome = (chkBecomeDebit) ? "YES" : "NO";
                    //อัปเดตยอดให้กับ ลูกหนี้ ลดยอดรวมของลูกหนี้
                    new ClassAboutSQL().upValueCrAndDb(con, BigDecimal.ZERO, BigDecimal.valueOf(tOld), creditCode, "codecredit", txtBecome, "YES");
                }
                // ลบข้อมูล SaleOrder
                psDelete.setString(1, bid);
                // bid from column 15 picks the single saleorder record behind this table row.
                psDelete.executeUpdate();
                // อัปเดต total จำนวนสินค้า
                new ClassAboutTotalGoods().plusAndLimitGoods(con, BigDecimal.ZERO, BigDecimal.valueOf(cOld), code, "ORDER");
                
                // Update LotNumber
                if (getLot != null && !getLot.isEmpty()) {
                    // Text with no ':' splits into one element, so index 0 is then the whole lot
                    // text and nothing throws here.
                    String[] sLot = getLot.split(":");    // 0:LotNumber 1:วันหมดอายุ
                    String lotNo = sLot[0];  // 0:LotNumber 
                    // The deleted quantity comes out of the lot, as it does out of the stock.
                    new ClassAboutSQL2().plusLimitLotNumber(con, code, lotNo, BigDecimal.valueOf(cOld), BigDecimal.ZERO);
                }

                // The commit comes before delTBL and the field resets, so a rollback leaves the
                // table and fields exactly as they were.
                con.commit();
                new ClassAboutTable().delTBL(jTable1, model1);
                jTextField1.setText("00");
                jTextField2.setText("00");
                jTextField3.setText("00");
                JOptionPane.showMessageDialog(this, "ลบข้อมูลเรียบร้อยแล้ว");
            } catch (Exception e) {
                // Rolls back first, then rethrows so the outer handler reports the error. The
                // connection is closed by the outer try-with-resources.
                con.rollback();
                throw e;
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ลบข้อมูลไม่ได้ : " + e.getMessage());
        }
    }

    /**
     * Writes every table row back to saleorder by bid and applies each row's difference from its
     * loaded values to the debtor total, the goods stock and the lot total, all in one
     * transaction. Unchanged rows are written too, but their differences are zero, for example
     * count 5 against loaded 5. Any failure rolls back every row and keeps the frame open; success
     * commits and closes it.
     */
    public final void upSaleOrder() {
//กรณีที่ยังไม่ไดเทำการแก้ไขจำนวนบางรายการในเลขที่บิลนั้น
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            // Repeated here because upSaleOrder is public and can be reached without going through
            // editData.
            Object objC = jTable1.getValueAt(i, 11);
            double cCount = Double.parseDouble(objC.toString());
            if (cCount == 0) {
                JOptionPane.showMessageDialog(this, "ยอดจำนวนสินค้าบางรายการเป็นศูนย์");
                jButton2.setEnabled(false);
                return;
            }
        }
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        try {
            con.setAutoCommit(false);
            String sql = "UPDATE saleorder SET price=?, count=?, discount=?, total=? WHERE bid=?";
            // One prepared statement is reused for every row; all five parameters are set again on
            // each pass.
            PreparedStatement ps = con.prepareStatement(sql);
            for (int i = 0; i < jTable1.getRowCount(); i++) {
                // The numbers come from the ungrouped columns, already rounded to two decimals by
                // dfNonComma, and from the loaded snapshots in columns 16 and 17.
                double cOld = Double.parseDouble(jTable1.getValueAt(i, 16).toString());
                double newPrice = Double.parseDouble(jTable1.getValueAt(i, 10).toString());
                double newCount = Double.parseDouble(jTable1.getValueAt(i, 11).toString());
                double newDiscount = Double.parseDouble(jTable1.getValueAt(i, 12).toString());
                double newTotal = Double.parseDouble(jTable1.getValueAt(i, 13).toString());
                double tOld = Double.parseDouble(jTable1.getValueAt(i, 17).toString());
                String getLot = jTable1.getValueAt(i, 9).toString(); // LotNumber:วันหมดอายุ
                String bid = jTable1.getValueAt(i, 15).toString(); // bid
                String code = jTable1.getValueAt(i, 1).toString(); //code
                String typeSale = jTable1.getValueAt(i, 7).toString();
                String saleFrom = jTable1.getValueAt(i, 8).toString();

                // อัปเดตหนี้
                if (typeSale.equals("เงินเชื่อ")) {
                    // 0:salefrom 1:codecredit
                    String[] sFrom = saleFrom.split(":");
                    // Takes index 1 of column 8 as the credit code, with the same edge as in
                    // delete: without a ':' this throws, and every row rolls back.
                    boolean chkBecomeDebit = new ClassAboutSQL().checkStatus(con, sFrom[1], "codecredit", "txtbecome");
                    // The call that follows passes the edited total first and the loaded total
                    // second.
                    String txtBecome = (chkBecomeDebit) ? "YES" : "NO";
                    //อัปเดตยอดให้กับ ลูกหนี้ ลดยอดรวมของลูกหนี้
                    new ClassAboutSQL().upValueCrAndDb(con, BigDecimal.valueOf(newTotal), BigDecimal.valueOf(tOld), sFrom[1], "codecredit", txtBecome, "YES");
                }

                ps.setDouble(1, newPrice);
                ps.setDouble(2, newCount);
                ps.setDouble(3, newDiscount);
                ps.setDouble(4, newTotal);
                ps.setString(5, bid);
                // Updates the one record with this bid. Because the stock and lot updates follow
                // in the same transaction, a later failure also undoes this write.
                ps.executeUpdate();

                //อัปเดต ยอดรวมสินค้าคงเหลือ total
                new ClassAboutTotalGoods().plusAndLimitGoods(con, BigDecimal.valueOf(newCount), BigDecimal.valueOf(cOld), code, "ORDER");

                // อัปเดตยอดคงเหลือสินค้าตาม lotnumber
                if (!getLot.isEmpty()) {
                    // Index 0 is the lot number before ':'. Rows with empty lot text skip the lot
                    // update entirely.
                    String[] sLot = getLot.split(":");//0:lotnumber
                    // On failure this shows its own dialog and rethrows, which sends control to
                    // the rollback below.
                    updateDelLotNum(con, newCount, cOld, sLot[0], code);
                }
            }
            // The frame is disposed only after the commit. A new frame reloads columns 16 and 17,
            // so these now-stale snapshots are never compared against again.
            con.commit();
            JOptionPane.showMessageDialog(this, "ปรับปรุงข้อมูลเรียบร้อยแล้ว");
            dispose();
        } catch (Exception e) {
            // A failing rollback is only printed, so the original error message is still shown.
            try {
                con.rollback();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            JOptionPane.showMessageDialog(this, "เกิดข้อผิดพลาด : " + e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                // Runs on both the success and failure paths, after commit or rollback.
                con.setAutoCommit(true);
                con.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jTextField1 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();

        // Closing the window disposes only this frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("หน้าแก้ไขรายการสั่งสินค้า");
        setMinimumSize(new java.awt.Dimension(1400, 700));
        // windowOpened fires after the constructor has already loaded the rows, so
        // formWindowOpened sees the final row count.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 204, 255));
        jPanel1.setLayout(null);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 102, 51));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("****ต้องทำการแก้ไขก่อนที่จะทำการขายสินค้าในงวดที่สั่งสินค้า***");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(200, 50, 640, 30);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("แก้ไขราคา");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(10, 100, 130, 30);

        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "วันที่สั่งสินค้า", "รหัส", "ชื่อ", "ราคา", "จำนวน", "ส่วนลด", "รวม", "การซื้อ", "รับจาก", "LotNumber:วันหมดอายุ", "p", "c", "d", "total", "บิลที่", "bid", "oldCount", "oldTotal", "ผู้ทำรายการ"
            }
        ) {
            // Every column is read-only, so values change only through the three fields and
            // setDataNum.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Single selection means getSelectedRow names the one row that selectData, setDataNum and
        // delSaleOrder act on.
        jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(0, 140, 1360, 290);

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("ออก");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(850, 440, 300, 40);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("แก้ไขข้อมูล");
        // Starts disabled. Only the table model listener turns it on, once the model changes while
        // rows exist.
        jButton2.setEnabled(false);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(330, 440, 240, 40);

        jTextField1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        // All three fields start disabled until tblSelection sees a selected row.
        jTextField1.setEnabled(false);
        jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField1KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField1);
        jTextField1.setBounds(140, 100, 200, 30);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("รายการสั่งสินค้าที่สามารถแก้ไขได้");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(140, 10, 780, 30);

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText("แก้ไขจำนวน");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(400, 100, 150, 30);

        jTextField2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField2.setEnabled(false);
        jTextField2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField2FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField2FocusLost(evt);
            }
        });
        jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField2);
        jTextField2.setBounds(550, 100, 190, 30);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("แก้ไขส่วนลด");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(800, 100, 140, 30);

        jTextField3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField3.setEnabled(false);
        jTextField3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField3FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField3FocusLost(evt);
            }
        });
        jTextField3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField3ActionPerformed(evt);
            }
        });
        jTextField3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField3KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField3);
        jTextField3.setBounds(940, 100, 160, 30);

        jButton3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton3.setText("ลบรายการที่เลือก");
        // Starts disabled; tblSelection enables it only while a row is selected.
        jButton3.setEnabled(false);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3);
        jButton3.setBounds(590, 440, 240, 40);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Closing this way writes nothing, so values typed into the table but not saved are
        // dropped and the database is unchanged.
        dispose();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jTextField1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField1KeyReleased
        // Every key release in any of the three fields recomputes the row, so the table follows
        // the fields as the user types.
        setDataNum(jTextField1, jTextField2, jTextField3);
    }//GEN-LAST:event_jTextField1KeyReleased

    private void jTextField2KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField2KeyReleased
        setDataNum(jTextField1, jTextField2, jTextField3);
    }//GEN-LAST:event_jTextField2KeyReleased

    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange

    }//GEN-LAST:event_jTable1PropertyChange

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        int option = JOptionPane.showConfirmDialog(this, "!!!ข้อมูลที่เลือกจะถูกลบ..\nคุณต้องการลบข้อมูลที่เลือก", "ยืนยัน", JOptionPane.YES_NO_OPTION);
        // Only YES deletes. NO or closing the dialog leaves the row and the database untouched.
        if (option == JOptionPane.YES_OPTION) {
            delSaleOrder();
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked

    }//GEN-LAST:event_jTable1MouseClicked

    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed

    }//GEN-LAST:event_jTable1KeyPressed

    private void jTable1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyReleased

    }//GEN-LAST:event_jTable1KeyReleased

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // Warns once when the load found no editable rows.
        if (jTable1.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "ยังไม่มีรายการแก้ไข");
        }
    }//GEN-LAST:event_formWindowOpened

    private void jTextField3KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField3KeyReleased
        setDataNum(jTextField1, jTextField2, jTextField3);
    }//GEN-LAST:event_jTextField3KeyReleased

    private void jTextField3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField3ActionPerformed

    }//GEN-LAST:event_jTextField3ActionPerformed

    private void jTextField3FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField3FocusGained
        cs.setTextfieldBlank(jTextField3);
    }//GEN-LAST:event_jTextField3FocusGained

    private void jTextField3FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField3FocusLost
        cs.setTextfieldZero(jTextField3);
    }//GEN-LAST:event_jTextField3FocusLost

    private void jTextField2FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField2FocusGained
        cs.setTextfieldBlank(jTextField2);
    }//GEN-LAST:event_jTextField2FocusGained

    private void jTextField1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusGained
        cs.setTextfieldBlank(jTextField1);
    }//GEN-LAST:event_jTextField1FocusGained

    private void jTextField2FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField2FocusLost
        cs.setTextfieldZero(jTextField2);
    }//GEN-LAST:event_jTextField2FocusLost

    private void jTextField1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusLost
        cs.setTextfieldZero(jTextField1);
    }//GEN-LAST:event_jTextField1FocusLost

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // Saving goes through editData, which checks for zero counts before upSaleOrder runs.
        editData();
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // invokeLater builds and shows the frame on the event dispatch thread, where Swing
                // components are meant to be created.
                new EditSaleOrder().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    /**
     * Save button, enabled by the table model listener.
     */
    private javax.swing.JButton jButton2;
    /**
     * Delete button, enabled by tblSelection.
     */
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    /**
     * jTextField1 holds the price, jTextField2 the count and jTextField3 the discount, matching
     * columns 10, 11 and 12.
     */
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    // End of variables declaration//GEN-END:variables

}
