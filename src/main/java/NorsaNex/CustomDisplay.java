/*
 * Drives a customer-facing sale screen made of a read-only five-column item table, labels for
 * total, amount received and change, a scrolling marquee line, a thank-you text and a QR-code
 * picture. The constructor builds the widgets and loads the marquee text from the database. It
 * then styles the table to blend with the panel, queues the marquee timer on the event thread,
 * moves the frame to a second monitor when one exists and loads the picture. After that the caller
 * pushes data in through the public methods: row updates copy columns 1, 2, 4, 5 and 7 of the
 * caller's table into display columns 0 to 4, and the clear methods reset the table and labels.
 */
package NorsaNex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class CustomDisplay extends javax.swing.JFrame {

    /**
     * Formats amounts with thousands grouping and exactly two decimals, rounding half-even: 1234.5
     * becomes 1,234.50. Because the integer part is optional, 0.5 becomes .50 and 0 becomes .00.
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    ClassAboutTable ct = new ClassAboutTable();
    DefaultTableModel model1;

    private double totalInTBL;

    private javax.swing.Timer marqueeTimer;
    /**
     * Written only by startMarquee and the timer, both of which run on the event thread.
     */
    private int marqueeX; // ตำแหน่ง x ของ jLabel7
    TableColumn col1;

    public CustomDisplay() {

        initComponents();

        // Runs before startMarquee is queued, so the label's preferred width read there already
        // reflects the loaded text.
        getMarqueeTxt();

        // Overrides the DISPOSE_ON_CLOSE set in initComponents, so the window's close button does
        // nothing.
        setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
        new SetHeaderAndFontTable().setTable(jTable1, 18);
        // The cast holds because initComponents installs a DefaultTableModel subclass; edits
        // through model1 and through jTable1 change the same rows.
        model1 = (DefaultTableModel) jTable1.getModel();
        // เปลี่ยนสีพื้นหลัง
        Color bg = jPanel1.getBackground();

        // 1. เปลี่ยน background ของ JTable ให้เหมือน panel
        jTable1.setBackground(bg);

        // 2. ให้ cell ไม่ทึบ เห็นพื้นหลัง panel
        jTable1.setOpaque(false);

        // 3. ลบเส้นตาราง (ถ้าต้องการ)
        jTable1.setShowGrid(false);
        jTable1.setIntercellSpacing(new Dimension(0, 0));

        // 4. jScrollPane ให้โปร่ง (ปรับ viewport background ด้วย)
        jScrollPane1.getViewport().setBackground(bg);
        jScrollPane1.setOpaque(false);
        // The thank-you label lies over the table's pane, which was added first and so is painted
        // on top; the label is brought to the front.
        jPanel1.setComponentZOrder(jLabel8, 0);

        // 5. ปรับ cell renderer ให้เซ็ต background เหมือน panel
        DefaultTableCellRenderer r = new DefaultTableCellRenderer();
        r.setOpaque(false); // สำคัญ ทำให้ cell ไม่บังสี panel
        // Covers the five columns that exist at this point; a column added later would keep the
        // default opaque renderer.
        for (int i = 0; i < jTable1.getColumnCount(); i++) {
            jTable1.getColumnModel().getColumn(i).setCellRenderer(r);
        }

        // Column 0 holds the product code that findProductRow and removeRowByCode match on, and it
        // is passed width 0 here; the name column 1 gets no width call.
        ct.setWidthCol(jTable1, 0, 0, col1);

        ct.setWidthCol(jTable1, 2, 200, col1);  // ราคา
        ct.setWidthCol(jTable1, 3, 200, col1);  // จำนวน
        ct.setWidthCol(jTable1, 4, 300, col1);  // รวม

        ct.alignRight(jTable1, 2);  // ชิดขวา
        ct.alignRight(jTable1, 3);  // ชิดขวา
        ct.alignRight(jTable1, 4);  // ชิดขวา  

        // Queued rather than called directly, so it runs after the constructor, including
        // moveToSecondScreen, has finished.
        SwingUtilities.invokeLater(this::startMarquee);

        moveToSecondScreen();
        loadQRCode();

    }

    /**
     * Scans the folder in whatever order listFiles returns and shows each readable .jpg, .jpeg or
     * .png file, matched case-insensitively, in jLabel10. Every success replaces the previous
     * icon, so the last readable file listed is the one that stays. A missing folder or a path
     * that is not a directory makes listFiles return null, and the label stays empty.
     */
    private void loadQRCode() {
        File folder = new File("d://QRCodePic");
        File[] files = folder.listFiles();

        if (files == null) {
            return;
        }

        for (File f : files) {
            if (f.getName().toLowerCase().endsWith(".jpg")
                    || f.getName().toLowerCase().endsWith(".png")
                    || f.getName().toLowerCase().endsWith(".jpeg")) {

                try {
                    BufferedImage imgs = ImageIO.read(f); // อ่านไฟล์

                    // ImageIO.read returns null when no reader accepts the file. Such files are
                    // skipped and left on disk, like files that throw IOException.
                    if (imgs == null) { // ไฟล์พัง → รูปเป็น null
                        System.err.println("อ่านไฟล์ไม่ได้: " + f.getName());
                    } else {
                        // resize สวย ๆ
                        Image dimg = imgs.getScaledInstance(200, 220, Image.SCALE_SMOOTH);
                        ImageIcon imageIcon = new ImageIcon(dimg);

                        jLabel10.setIcon(imageIcon); // แสดงภาพ
                    }

                } catch (IOException ex) {
                    System.err.println("อ่านไฟล์ไม่ได้: " + f.getName());
                }
            }
        }
    }

    /**
     * Reports on stdout or stderr whether the file was removed; File.delete signals failure by
     * returning false rather than throwing.
     */
    private void deleteBadFile(File f) {
        if (f.delete()) {
            System.out.println("ลบไฟล์เสีย: " + f.getName());
        } else {
            System.err.println("ลบไฟล์ไม่ได้: " + f.getName());
        }
    }

    /**
     * Reads the panel and label widths once, so later text changes do not move the wrap point.
     * Each 20 ms tick shifts the label 2 pixels left, about 100 pixels per second, and once its
     * right edge passes 0 it restarts at the panel's right edge. Example with a 1490-pixel panel
     * and text 600 pixels wide: x runs 1490, 1488, and so on down to -602, then resets, which is
     * 1046 ticks or about 21 seconds per pass.
     */
    private void startMarquee() {
        int panelWidth = jPanel1.getWidth();
        int labelWidth = jLabel7.getPreferredSize().width;

        // เริ่มต้น ให้เลื่อนจากขวา (หลังปรับขนาดหน้าต่างเสร็จ)
        marqueeX = panelWidth;

        marqueeTimer = new javax.swing.Timer(20, e -> {
            marqueeX -= 2;
            if (marqueeX + labelWidth < 0) {
                marqueeX = panelWidth;
            }
            // Only x changes; y stays at the label's initial 10, and under the null layout the
            // label keeps its 1240-pixel bounds width.
            jLabel7.setLocation(marqueeX, 10);
        });
        marqueeTimer.start();
    }

    /**
     * Reads the marqueetxt column of the first row returned from the marqueetxt table. With no
     * rows, or after an SQL error is printed, the label keeps its current text. Being final, the
     * method cannot be overridden by a subclass even though the constructor calls it.
     */
    public final void getMarqueeTxt() {

        // เชื่อมต่อฐานข้อมูลหลัก
        MySQLConnect connector = new MySQLConnect();
        Connection con = connector.connDB();

        try {

            Statement st = con.createStatement();
            st.execute("SELECT * FROM  marqueetxt");
            ResultSet rs = st.getResultSet();
            if (rs.next()) {
                String marguee = rs.getString("marqueetxt");
                jLabel7.setText(marguee);

            }

            st.close();

        } catch (SQLException ex) {
            ex.printStackTrace();

        } finally {
            // Closing the connection also closes the statement when the query failed.
            try {
                con.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Acts only when there are at least two devices and uses index 1; on a single screen the frame
     * keeps its current location and packed size. The bounds are virtual-desktop coordinates, so
     * setLocation puts the frame on that monitor before it is maximized.
     */
    public void moveToSecondScreen() {
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice[] screens = ge.getScreenDevices();

        if (screens.length > 1) { // มีจอที่ 2
            Rectangle bounds = screens[1].getDefaultConfiguration().getBounds();
            setLocation(bounds.x, bounds.y);       // ย้ายไปจอที่ 2
            setSize(bounds.width, bounds.height);  // คลุมเต็มหน้าจอ
            setExtendedState(JFrame.MAXIMIZED_BOTH); // เต็มจอ
        }
    }

// ล้างตารางลูกค้าหน้าจอใหม่
    public void toSale() {
        ct.removeDataAll(model1);
    }

    // เช็คสินค้าว่ามี code ตรงตารางหรือยัง ถ้ามีคืน index ถ้าไม่มีคืน -1
    private int findProductRow(String code) {
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            // Compares against display column 0, which holds the code copied from source column 1;
            // the first matching row wins.
            String codeInCol1 = jTable1.getValueAt(i, 0).toString();
            if (code.equals(codeInCol1)) {
                return i;
            }
        }
        return -1;
    }

//ฟังก์ชั่น อัพเดทการขายใหม่
    public void updateSumTotal(double total) {
        jLabel2.setText(dfComma.format(total));
    }

// ลบข้อมูลการขาย
    public void delTBL() {
        ct.removeDataAll(model1); // ลบข้อมูลในตารางหน้าจอ

        // รีเซ็ตค่า JLabel
        jLabel2.setText("00");
        jLabel3.setText("00");
        jLabel6.setText("00");
    }

    public void updatePayMoney(double change, double total) {
        // A negative change is shown as zero, which dfComma prints as .00.
        if (change < 0) {
            change = 0;
        }
        jLabel6.setText(dfComma.format(change));
        jLabel3.setText(dfComma.format(total));
    }

    public void textThank(String txt) {
        jLabel8.setText(txt);
    }

    /**
     * Reads one source row as strings, with source columns 1, 2, 4, 5 and 7 becoming display code,
     * name, price, qty and total. A new code goes to the top of the display, while
     * getSpareSaleToCusDisplay appends rows in source order. For example, scanning A and then B
     * shows B above A, but a full reload shows A above B.
     */
    public void updateFromSaleCashDebit(int row, JTable source) {
        String code = source.getValueAt(row, 1).toString();
        String name = source.getValueAt(row, 2).toString();
        String price = source.getValueAt(row, 4).toString();
        String qty = source.getValueAt(row, 5).toString();
        String total = source.getValueAt(row, 7).toString();

        int existingRow = findProductRow(code);

        // For an existing code price, qty and total are overwritten with the source values. The
        // name stays as first inserted.
        if (existingRow >= 0) {
            // อัปเดตจำนวน + ราคา
            jTable1.setValueAt(price, existingRow, 2);
            jTable1.setValueAt(qty, existingRow, 3);
            jTable1.setValueAt(total, existingRow, 4);
        } else {
            // เพิ่มรายการใหม่ (ไม่ต้อง +1)
            model1.insertRow(0, new Object[]{code, name, price, qty, total});
        }

    }

    // ดูดสินค้าจากหน้าขายมา
    public void getSpareSaleToCusDisplay(JTable source) {
        // A full reload replaces every row, so the display order follows the source exactly and
        // repeated codes in the source stay as separate rows.
        model1.setRowCount(0); // ล้างตารางหน้าจอก่อน

        for (int row = 0; row < source.getRowCount(); row++) {
            // ดึงข้อมูลจากตารางหลัก
            String code = source.getValueAt(row, 1).toString();
            String name = source.getValueAt(row, 2).toString();
            String price = source.getValueAt(row, 4).toString();
            String qty = source.getValueAt(row, 5).toString();
            String total = source.getValueAt(row, 7).toString();

            // เพิ่มลงตารางหน้าจอ (เก็บแบบเดิม ไม่แก้ ไม่รวม)
            model1.addRow(new Object[]{code, name, price, qty, total});
        }

        // addRow already notifies listeners row by row; this extra event makes the whole table
        // repaint once.
        model1.fireTableDataChanged(); // รีเฟรชตาราง
    }

    /**
     * Removes only the first row whose code matches. Breaking right after removeRow also stops the
     * loop index from skipping the row that shifts up into position i.
     */
    public void removeRowByCode(String code) {
        for (int i = 0; i < model1.getRowCount(); i++) {
            String codeInTable = model1.getValueAt(i, 0).toString(); // column 0 คือ CODE
            if (code.equals(codeInTable)) {
                model1.removeRow(i);
                break;
            }
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setFocusable(false);
        setMinimumSize(new java.awt.Dimension(1300, 650));
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(null);

        jPanel1.setBackground(new java.awt.Color(204, 255, 204));
        jPanel1.setLayout(null);

        jTable1.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "", "", "", "", ""
                }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(110, 60, 910, 390);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 255));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel1.setText("รวมยอดชำระ");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(450, 490, 280, 40);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 0, 255));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel2.setText("00");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(740, 490, 280, 40);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel3.setText("00");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(740, 450, 280, 40);

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel4.setText("รับชำระ");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(440, 450, 290, 40);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(204, 0, 153));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel5.setText("เงินทอน");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(570, 530, 160, 40);

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(204, 0, 153));
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel6.setText("00");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(740, 530, 280, 40);

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(255, 0, 51));
        jPanel1.add(jLabel7);
        jLabel7.setBounds(0, 10, 1240, 30);

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(255, 255, 0));
        jPanel1.add(jLabel8);
        jLabel8.setBounds(390, 80, 530, 50);

        jPanel1.add(jLabel9);
        jLabel9.setBounds(10, 130, 530, 30);

        jPanel1.add(jLabel10);
        jLabel10.setBounds(1030, 180, 210, 190);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 1490, 760);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened


    }//GEN-LAST:event_formWindowOpened


    /**
     * Builds and shows the display on the event thread when it is run on its own.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new CustomDisplay().setVisible(true);
            }
        });
    }


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    // End of variables declaration//GEN-END:variables
}
