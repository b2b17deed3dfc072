package NorsaNex;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.DecimalFormat;

import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Takes the cash for a bill that SaleCash or EditSaleCash has just saved: randC is the bill's
 * randcode and total the net amount to pay. The window shows itself and waits for nothing, so the
 * screen that hands the bill over commits it before the cashier can confirm here; only the
 * confirmation writes pay and moneychange on the bill's rows.
 */
public class PayMoney extends javax.swing.JFrame {

    ClassSet cs = new ClassSet();
    DecimalFormat dfComma = new DecimalFormat("#,##0.00");
    String randC;
    double total;
    private final CustomDisplay customerDisplay;

    public PayMoney() {
        this(null);
    }

    public PayMoney(CustomDisplay customerDisplay) {
        this.customerDisplay = customerDisplay;
        initComponents();
        // The change follows every key typed into the cash field.
        jTextField1.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                showChange();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                showChange();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                showChange();
            }
        });
    }

    public void reciveFromSaleCash1(SaleCash sc) {
        showBill(sc.randC, sc.total);
    }

    public void reciveFromEditSaleCash(EditSaleCash es) {
        showBill(es.randC, es.total);
    }

    private void showBill(String randCode, double totalBill) {
        randC = randCode;
        // The amount is taken in whole satang as the till shows it: DecimalFormat rounds the
        // double's exact value half-even, so 11.235, held as 11.23499…, is 11.23. Cash equal to it
        // is enough.
        total = new BigDecimal(totalBill).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
        jLabel2.setText(dfComma.format(total));
        showChange();
        setVisible(true);
        jTextField1.requestFocusInWindow();
    }

    private void showChange() {
        jLabel6.setText(dfComma.format(cs.parseDoubleSafe(jTextField1) - total));
    }

    public void payMoney() {
        double pay = cs.parseDoubleSafe(jTextField1);
        if (pay < total) {
            JOptionPane.showMessageDialog(this, "รับเงินไม่พอ ยอดที่ต้องชำระ " + dfComma.format(total) + " บาท");
            jTextField1.requestFocusInWindow();
            return;
        }
        double change = BigDecimal.valueOf(pay - total).setScale(2, RoundingMode.HALF_UP).doubleValue();
        try (Connection con = new MySQLConnect().connDB();
                PreparedStatement ps = con.prepareStatement("UPDATE sale SET pay = ?, moneychange = ? WHERE randcode = ?")) {
            ps.setDouble(1, pay);
            ps.setDouble(2, change);
            ps.setString(3, randC);
            ps.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "บันทึกการรับเงินไม่ได้\n" + e.getMessage());
            return;
        }
        if (customerDisplay != null) {
            // The display's second figure sits beside its caption รับชำระ (received): the cash taken.
            customerDisplay.updatePayMoney(change, pay);
            customerDisplay.textThank("ขอบคุณที่ใช้บริการ");
        }
        if (new ClassAboutSQL2().openCloseCashDrawer()) {
            new ClassAboutSQL2().openDrawer1();
        }
        dispose();
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        payMoney();
    }

    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Enter in the cash field confirms, as the button does.
        payMoney();
    }

    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("รับชำระเงิน");
        setResizable(false);

        jPanel1.setBackground(new java.awt.Color(255, 255, 204));
        jPanel1.setLayout(null);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel1.setText("ยอดที่ต้องชำระ");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(20, 20, 200, 40);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 0, 204));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel2.setText("0.00");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(220, 20, 260, 40);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel3.setText("รับเงิน");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(20, 80, 200, 40);

        jTextField1.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jTextField1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField1);
        jTextField1.setBounds(220, 75, 260, 50);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel5.setText("เงินทอน");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(20, 140, 200, 40);

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(204, 0, 0));
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel6.setText("0.00");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(220, 140, 260, 40);

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("รับเงิน [Enter]");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(220, 200, 260, 50);

        getContentPane().add(jPanel1);
        setSize(520, 310);
        setLocationRelativeTo(null);
    }

    public static void main(String args[]) {
        // Started on its own the window has no bill; SaleCash and EditSaleCash hand it one.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new PayMoney().setVisible(true);
            }
        });
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField jTextField1;
}
