package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Chooses a saved bill to edit: the bills of the day picked, one line a bill (randcode). A cash
 * bill opens EditSaleCash and a credit bill EditSaleDebit; they read the fields below from this
 * frame, and hand themselves back through reciveFromEditSaleCash / reciveFromEditSaleDebit when
 * the user leaves them.
 */
public class SelectEditSale extends javax.swing.JFrame {

    ClassAboutDateAndTime cdt = new ClassAboutDateAndTime();
    ClassAboutTable ct = new ClassAboutTable();
    DefaultTableModel model1;
    DecimalFormat dfComma = new DecimalFormat("#,##0.00");
    /**
     * The chosen bill: its randcode, its stored dates, and for a credit bill the debtor's code and
     * name and the bill's total as plain number text.
     */
    String rCodeTBL, dateTH, dateENG, codeDebit, nameDebit, valueDebitOld;

    public SelectEditSale() {
        initComponents();
        model1 = (DefaultTableModel) jTable1.getModel();
        new SetHeaderAndFontTable().setTable(jTable1, 18);
        ct.alignRight(jTable1, 4);
        jXDatePicker1.setFormats("dd/M/yyyy");
        cdt.showDate(jXDatePicker1, jLabel3);
        cdt.showDateTH(jXDatePicker1, jLabel2);
        // The list follows the day in jLabel3 (the dateeng form), whoever sets it.
        jLabel3.addPropertyChangeListener("text", e -> showBills());
        showBills();
    }

    public void reciveFromEditSaleCash(EditSaleCash es) {
        showDay(es.dateENG);
    }

    public void reciveFromEditSaleDebit(EditSaleDebit es) {
        showDay(es.dateENG);
    }

    // The picker goes to the edit screen's day (dateeng is yyyy-MM-dd); both labels and the list follow it.
    private void showDay(String dateEng) {
        try {
            jXDatePicker1.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(dateEng));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        setVisible(true);
    }

    // One line a bill of the day: every row of a bill repeats its bill number, customer, type and total.
    public void showBills() {
        ct.removeDataAll(model1);
        String sql = "SELECT randcode, MAX(bill) AS bill, MAX(namecustom) AS namecustom, MAX(typebuy) AS typebuy, "
                + "MAX(total) AS total FROM sale WHERE dateeng = ? GROUP BY randcode ORDER BY MIN(bid)";
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, jLabel3.getText());
            try (ResultSet r = ps.executeQuery()) {
                while (r.next()) {
                    model1.addRow(new Object[]{r.getString("randcode"), r.getString("bill"),
                        r.getString("namecustom"), r.getString("typebuy"), dfComma.format(r.getDouble("total"))});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้\n" + e.getMessage());
        }
    }

    // Opens the chosen bill in the edit screen of its type and closes the chooser.
    public void toEditSale() {
        int row = jTable1.getSelectedRow();
        if (row < 0) {
            return;
        }
        rCodeTBL = jTable1.getValueAt(row, 0).toString();
        String typeBuy = "";
        String sql = "SELECT dateth, dateeng, codedebit, namecustom, total, typebuy FROM sale WHERE randcode = ? LIMIT 1";
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, rCodeTBL);
            try (ResultSet r = ps.executeQuery()) {
                if (r.next()) {
                    dateTH = r.getString("dateth");
                    dateENG = r.getString("dateeng");
                    codeDebit = r.getString("codedebit");
                    nameDebit = r.getString("namecustom");
                    valueDebitOld = String.valueOf(r.getDouble("total"));
                    typeBuy = r.getString("typebuy");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้\n" + e.getMessage());
            return;
        }
        if (typeBuy.equals("เงินสด")) {
            new EditSaleCash().reciveFromSelelectEdit(this);
            dispose();
        } else if (typeBuy.equals("เงินเชื่อ")) {
            new EditSaleDebit().reciveFromSelelectEdit(this);
            dispose();
        }
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        toEditSale();
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {
        // A double click chooses the bill, as the button does.
        if (evt.getClickCount() == 2) {
            toEditSale();
        }
    }

    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jXDatePicker1 = new org.jdesktop.swingx.JXDatePicker();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("เลือกบิลที่จะแก้ไข");

        jPanel1.setBackground(new java.awt.Color(255, 255, 204));
        jPanel1.setLayout(null);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel1.setText("วันที่ขาย");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(20, 20, 120, 30);

        jXDatePicker1.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        jPanel1.add(jXDatePicker1);
        jXDatePicker1.setBounds(140, 20, 200, 30);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jPanel1.add(jLabel2);
        jLabel2.setBounds(360, 20, 300, 30);

        // Holds the day in the dateeng form the list is read by; it is not shown.
        jPanel1.add(jLabel3);
        jLabel3.setBounds(680, 20, 100, 0);

        jTable1.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{},
                new String[]{"รหัสบิล", "บิลเลขที่", "ชื่อลูกค้า", "ประเภทการขาย", "ยอดรวม"}
        ) {
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(20, 70, 760, 400);

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButton1.setText("แก้ไขบิลที่เลือก");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(380, 490, 240, 40);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButton2.setText("ออก");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(640, 490, 140, 40);

        getContentPane().add(jPanel1);
        setSize(820, 590);
        setLocationRelativeTo(null);
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new SelectEditSale().setVisible(true);
            }
        });
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    private org.jdesktop.swingx.JXDatePicker jXDatePicker1;
}
