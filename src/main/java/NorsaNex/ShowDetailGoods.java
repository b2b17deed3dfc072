/*
 * A small pop-up filled for one product code: the code itself, then the name, unit and sale price
 * from its row in the code table, and a stock figure from ClassAboutTotalGoods. Each of the four
 * reciveFrom methods reads the calling screen's toCode and passes it to showGoods. The constructor
 * places the frame next to the pointer, so a caller builds it, hands it a screen, and shows it.
 * The frame never holds focus, and one query runs for each call.
 */
package NorsaNex;

import java.awt.MouseInfo;
import java.awt.PointerInfo;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;

/**
 * The product under the mouse in the sale screens' picture strip: name, unit, sale price and
 * stock of the code in the screen's toCode. The screens build one for each row hovered and dispose
 * it when the mouse moves on, so it takes no focus and opens beside the pointer, not under it.
 */
public class ShowDetailGoods extends javax.swing.JFrame {

    DecimalFormat dfComma = new DecimalFormat("#,##0.00");

    /**
     * The frame is placed 40 pixels to the right of the pointer at the pointer's height. If
     * MouseInfo gives null, the frame keeps its default location.
     */
    public ShowDetailGoods() {
        initComponents();
        PointerInfo pointer = MouseInfo.getPointerInfo();
        if (pointer != null) {
            setLocation(pointer.getLocation().x + 40, pointer.getLocation().y);
        }
    }

    /**
     * The four receivers differ only in the screen type whose toCode they read. A frame shown
     * without one of them keeps its empty labels.
     */
    public void reciveFromSaleCash(SaleCash sc) {
        showGoods(sc.toCode);
    }

    public void reciveFromSaleDebit(SaleDebit sd) {
        showGoods(sd.toCode);
    }

    public void reciveFromEditSaleCash(EditSaleCash es) {
        showGoods(es.toCode);
    }

    public void reciveFromEditSaleDebit(EditSaleDebit es) {
        showGoods(es.toCode);
    }

    /**
     * The code goes into jLabel1 before the lookup, so it still shows when the query fails or
     * finds no row. The stock figure needs its own ClassAboutTotalGoods call, and that call is
     * made only when the product row exists.
     */
    public void showGoods(String code) {
        jLabel1.setText(code);
        try (Connection con = new MySQLConnect().connDB();
                PreparedStatement ps = con.prepareStatement("SELECT name, unit, pricesale FROM code WHERE code = ?")) {
            ps.setString(1, code);
            try (ResultSet r = ps.executeQuery()) {
                if (r.next()) {
                    jLabel2.setText(r.getString("name"));
                    jLabel3.setText("หน่วย: " + r.getString("unit"));
                    jLabel4.setText("ราคาขาย: " + dfComma.format(r.getDouble("pricesale")));
                    jLabel5.setText("คงเหลือ: " + dfComma.format(new ClassAboutTotalGoods().stockGoods(code)));
                } else {
                    // With no row, only the name line changes. The unit, price and stock labels
                    // keep what they held, which is nothing on a new frame.
                    jLabel2.setText("ไม่มีรหัสสินค้านี้");
                }
            }
        } catch (Exception e) {
            // A database error is only printed. The frame stays with the code alone and opens no
            // message box.
            e.printStackTrace();
        }
    }

    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("รายละเอียดสินค้า");
        // These settings give a bare window that floats above the sale screen, and the earlier
        // window keeps the keyboard focus.
        setUndecorated(true);
        setAlwaysOnTop(true);
        setFocusableWindowState(false);

        jPanel1.setBackground(new java.awt.Color(255, 255, 204));
        jPanel1.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
        jPanel1.setLayout(null);

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jPanel1.add(jLabel1);
        jLabel1.setBounds(10, 5, 280, 20);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jPanel1.add(jLabel2);
        jLabel2.setBounds(10, 25, 280, 30);

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jPanel1.add(jLabel3);
        jLabel3.setBounds(10, 55, 280, 25);

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(0, 102, 0));
        jPanel1.add(jLabel4);
        jLabel4.setBounds(10, 80, 280, 25);

        jLabel5.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jPanel1.add(jLabel5);
        jLabel5.setBounds(10, 105, 280, 25);

        getContentPane().add(jPanel1);
        // The size and label bounds are fixed. Labels are 280 pixels wide, so a long product name
        // is clipped with an ellipsis rather than wrapped.
        setSize(300, 140);
    }

    public static void main(String args[]) {
        // Started on its own the window names no product; the sale screens hand it one.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new ShowDetailGoods().setVisible(true);
            }
        });
    }

    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
}
