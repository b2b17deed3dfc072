/*
 * Swing form for recording a payment to a creditor: the user types or picks a creditor code,
 * selectCodeCredit loads the creditor and its outstanding balance, the payment field updates the
 * remaining amount as it changes, and the save button writes the payment in one database
 * transaction. The balance from the lookup is kept in sumCredit. pay() uses it to compute the
 * on-screen remainder, and insertToMSQL passes it to the save. Calls must come in that order: the
 * save button and payment field are enabled only after a lookup finds a non-zero balance, and
 * setNull disables them after a successful save or a failed lookup.
 */
package NorsaNex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

public class PayCredit extends JFrame {

    SetComponentAndDate sc = new SetComponentAndDate();
    ClassAboutDateAndTime cdt = new ClassAboutDateAndTime();
    ClassSet cs = new ClassSet();
    /**
     * Formats money with thousands separators and two decimals, so 5000 becomes "5,000.00" and
     * 1234.567 becomes "1,234.57". The pattern forces no integer digit, so zero formats as ".00".
     * That is why setNull and pay() treat ".00" as the empty value.
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    FramAlowNum f = new FramAlowNum();
    DataMSQL dm = new DataMSQL();

    /**
     * Each PayCredit window keeps its own balance. It holds whatever this window's most recent
     * selectCodeCredit loaded, and both pay() and the save use it.
     */
    double sumCredit, totalCredit;

    /**
     * Builds the form, then wires the date labels, the numeric payment field, the current-user
     * label and the creditor suggestion list, and puts focus in the search field.
     */
    public PayCredit() {
        initComponents();

        // jLabel1 and jLabel9 are passed to the next two calls. They are the labels insertToMSQL
        // later reads as the English and Thai date strings, so the dates saved follow what is set
        // here.
        jXDatePicker1.setFormats("dd/M/yyyy");
        cdt.showDate(jXDatePicker1, jLabel1);
        cdt.showDateTH(jXDatePicker1, jLabel9);

        f.eventAlowNum(jTextField3);
        jTextField1.requestFocusInWindow();

        // Whatever text jLabel16 ends up with is stored as the user column of each saved payment.
        new PagePWD().readUserDefault(jLabel16); //jLabel16 ไว้ ShowUser

        // The suggestion table is tied to the search field and its scroll pane.
        // jTextField1KeyReleased fills it, and selectCodeCredit hides it again.
        new SetHeaderAndFontTable().setTable(jTable4, 18);
        new SearchData().tableListening(jTable4, jTextField1, jScrollPane4);
        jTable4.setShowHorizontalLines(false);
        jTable4.setShowVerticalLines(false);

        // Enter on a suggestion row runs the same lookup as typing the code. An exception from
        // the lookup is shown, and the form stays as it was.
        new SearchData().eventEnter(jTable4, jScrollPane4, code -> {
            try {
                selectCodeCredit(code);
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, "ไม่สามารถดึงข้อมูลได้: " + e.getMessage());
            }
        });

        // Every value reported for the payment field recomputes the remainder in jTextField4
        // through pay(), so the remainder follows typing without a separate button.
        new AdvancedNumberTextField21(jTextField3, 2, false, true, value -> {
            pay(jTextField3, jTextField4);
        });
    }

    /**
     * Collects the form values and saves one payment. The dates come from the hidden labels, the
     * code from jLabel7 and the user from jLabel16. The search field is not used, because the
     * lookup clears it. A new random reference is generated on every attempt, so a retried save
     * gets a different randcode.
     */
    public void insertToMSQL() {

        String dateEng = jLabel1.getText();
        String dateTh = jLabel9.getText();
        String code = jLabel7.getText();
        String name = jTextField5.getText();
        String address = jTextField6.getText();
        String tel = jTextField7.getText();
        String user = jLabel16.getText();
        String rCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
        double pay = cs.parseDoubleSafe(jTextField3.getText());
        double becomeDb = cs.parseDoubleSafe(jTextField2.getText());
        double total = cs.parseDoubleSafe(jTextField4.getText());

        // A zero payment stops here before any connection is opened, and focus returns to the
        // payment field.
        if (pay == 0) {
            JOptionPane.showMessageDialog(this, "ยังไม่มีการจ่ายเงิน");
            jTextField3.requestFocusInWindow();
            return;
        }

        try {
            // Passes the balance captured at lookup time, not the text in the owed field.
            tranactionForSQL(dateTh, dateEng, code, name, address, tel, becomeDb, pay, total, user, rCode, sumCredit);
            // setNull runs only when the transaction returns normally. On failure the form keeps
            // its values so the user can retry, and this dialog appears in addition to the one
            // from tranactionForSQL.
            setNull();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลไม่สำเร็จ : " + e.getMessage());
            e.printStackTrace(); // Print the full stack trace for debugging
        }
    }

    /**
     * Sets field1 to 'YES' on rows of tbl where field2 equals code. Table and column names are
     * joined into the SQL text and only code is bound. With the literals used in tranactionForSQL
     * the statement is UPDATE saleorder SET chksale = 'YES' WHERE codecredit = ?. No matching row
     * is not an error: executeUpdate just returns 0.
     */
    public void updateSaleOrOrderYes(Connection con, String code, String tbl, String field1, String field2) throws SQLException {

        String sql = "UPDATE " + tbl + " SET " + field1 + " = 'YES' WHERE " + field2 + " = ?";

        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, code);
            ps.executeUpdate();
        }
    }

    /**
     * Inserts one creditpay row on the caller's connection without committing. With autocommit
     * off, the row is kept only if tranactionForSQL commits. The ten placeholders follow the
     * column list in order, so a new column needs both a name and a matching setter index.
     */
    public void insertData(Connection con, String dateTh, String dateEng, String code, String name, String address, String tel, double pay, double total, String user, String randCode) throws SQLException {

        try {
            String sql = "INSERT INTO creditpay(dateth, dateeng, code, name, address, tel, pay, total, user, randcode) VALUES(?,?,?,?,?,?,?,?,?, ?)";

            try (PreparedStatement ps = con.prepareStatement(sql)) {
                ps.setString(1, dateTh);
                ps.setString(2, dateEng);
                ps.setString(3, code);
                ps.setString(4, name);
                ps.setString(5, address);
                ps.setString(6, tel);
                ps.setDouble(7, pay);
                ps.setDouble(8, total);
                ps.setString(9, user);
                ps.setString(10, randCode);
                ps.executeUpdate();
            }
        } catch (Exception e) {
            // This dialog comes before the caller's failure dialogs, so a failed insert produces
            // several messages in a row.
            JOptionPane.showMessageDialog(this, "ลงข้อมูลไม่ได้" + e);
            e.printStackTrace();
            // Rethrown so that tranactionForSQL rolls back instead of committing without the row.
            throw e;
        }
    }

    /**
     * Runs all three writes on one connection with autocommit off, so they are committed or rolled
     * back together. On any exception it rolls back, shows a dialog and rethrows, so insertToMSQL
     * skips setNull. The sumCredit parameter receives the creditor balance.
     */
    public void tranactionForSQL(String dateTh, String dateEng, String code, String name, String address, String tel, double becomeDb, double pay, double total, String user, String rCode, double sumCredit) throws Exception {

        // con stays null if connDB throws. The rollback and close below are then skipped, but the
        // failure dialog still appears and the exception is still rethrown.
        Connection con = null;
        try {
            con = new MySQLConnect().connDB(); // Get connection
            // With autocommit on, each statement below would commit by itself. A failure in the
            // last step would then leave the payment row saved without the other changes.
            con.setAutoCommit(false);    // Start transaction

            // The order is the payment row, then the balance call with the stored balance and this
            // payment, then the saleorder flag. All three get the same connection.
            insertData(con, dateTh, dateEng, code, name, address, tel, pay, total, user, rCode);
            dm.plusAndLimitCrDb(con, sumCredit, pay, 0, 0, 0, 0, code, "codecredit", "NO");
            updateSaleOrOrderYes(con, code, "saleorder", "chksale", "codecredit");

            // The success dialog follows commit, so it shows only once the data is stored. The
            // null parent centres it on the screen instead of on this window.
            con.commit();
            JOptionPane.showMessageDialog(null, "บันทึกข้อมูลเรียบร้อยแล้ว");
        } catch (Exception e) {
            if (con != null) {
                try {
                    con.rollback();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
            JOptionPane.showMessageDialog(null, "บันทึกข้อมูลไม่สำเร็จ");
            throw e;
        } finally {
            if (con != null) {
                try {
                    // Autocommit is restored before closing so the connection leaves in its
                    // default mode. Errors here are only printed because commit or rollback has
                    // already decided the outcome.
                    con.setAutoCommit(true);
                    con.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the form to its pre-lookup state. Amount fields get ".00", the text dfComma gives
     * for zero and the value pay() checks for. Disabling jButton1 and the payment field means
     * insertToMSQL can be reached again only after a successful lookup. sumCredit and totalCredit
     * are not reset here; the next lookup and pay() overwrite them.
     */
    public void setNull() {

        jLabel7.setText("");
        jTextField1.setText("");
        jTextField2.setText(".00");
        jTextField3.setText(".00");
        jTextField4.setText(".00");
        jTextField5.setText("");
        jTextField6.setText("");
        jTextField7.setText("");

        jButton1.setEnabled(false);
        jTextField3.setEnabled(false);

        jTextField1.requestFocusInWindow();

    }

    /**
     * Looks up a creditor by code and prepares the form for payment. One connection is opened to
     * check the code and read the balance, and it is closed in finally before any dialog appears.
     * An unknown code or a zero balance shows a message and clears the form. Any other balance
     * fills the details and enables payment: for example, a balance of 5000 shows "5,000.00" in
     * both the owed and remaining fields until a payment is typed. An exception propagates before
     * the suggestion list is hidden.
     */
    public void selectCodeCredit(String code) throws Exception {

        //นำ code ไปค้นหาว่ามีใน codecredit หรือไม่ โดยเช็คจาก SQL
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        // Trimmed here too, because the suggestion-table callback passes its code straight
        // through.
        code = code.trim();
        boolean codeFound;
        try {
            codeFound = new ClassAboutSQL().checkCodeDbCr(con, code, "codecredit");
            // The balance is read and stored in the field before the existence check, so even
            // an unknown code overwrites the previous balance.
            sumCredit = new ClassAboutSQL().totalCrOrDb(con, "codecredit", code);
        } finally {
            con.close();
        }

        if (codeFound == false) {
            JOptionPane.showMessageDialog(this, "รหัสเจ้าหนี้ " + code + " ยังไม่มีในฐานข้อมูล");
            jTextField1.requestFocusInWindow();
            setNull();
        } else if (sumCredit == 0.00) {
            JOptionPane.showMessageDialog(this, "รหัสเจ้าหนี้ " + code + " ยังไม่มีรายการยอดค้างชำระ");
            setNull();
            jTextField1.requestFocusInWindow();
        } else {

            // jLabel7 is passed here and is the label insertToMSQL reads as the creditor code. The
            // search field is cleared just below, so the loaded code must not be read from there.
            new ClassAboutSQL().selectCode(code, jTextField5, jTextField6, jTextField7, "codecredit", jLabel7);

            jButton1.setEnabled(true);
            jTextField1.setText("");
            jTextField2.setText(dfComma.format(sumCredit));
            jTextField4.setText(dfComma.format(sumCredit));
            jTextField3.setEnabled(true);
            jTextField3.requestFocusInWindow();
        }
        // Hidden on every path that returns normally, so the suggestion list stops covering the
        // form fields it overlaps.
        jScrollPane4.setVisible(false);
    }

    /**
     * Computes the remainder as sumCredit minus the parsed payment and writes it to jt2. For
     * example, a balance of 5000 and a payment of 1200 give totalCredit 3800, shown as "3,800.00".
     * The remainder uses the stored balance, not the owed field's text. That text is checked only
     * for ".00", meaning no creditor is loaded, and then the remainder stays ".00". A
     * NumberFormatException leaves jt2 as it was.
     */
    public void pay(JTextField jt1, JTextField jt2) {

        try {
            double pay = cs.parseDoubleSafe(jt1.getText());
            totalCredit = sumCredit - pay;
            if (jTextField2.getText().equals(".00")) {
                jt2.setText(".00");
            } else {
                jt2.setText(dfComma.format(totalCredit));
            }

        } catch (NumberFormatException e) {

        }
    }

    /**
     * The content pane has a null layout, so every component is placed by setBounds at fixed
     * pixels. Swing paints earlier-added children on top, and jScrollPane4 is added third. The
     * suggestion list therefore draws over the code, name, address, phone and owed fields that
     * share its area.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel2 = new JLabel();
        jLabel8 = new JLabel();
        jScrollPane4 = new JScrollPane();
        jTable4 = new JTable();
        jTextField1 = new JTextField();
        jButton4 = new JButton();
        jLabel6 = new JLabel();
        jLabel3 = new JLabel();
        jTextField2 = new JTextField();
        jLabel4 = new JLabel();
        jTextField3 = new JTextField();
        jLabel5 = new JLabel();
        jTextField4 = new JTextField();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jLabel7 = new JLabel();
        jTextField5 = new JTextField();
        jTextField6 = new JTextField();
        jTextField7 = new JTextField();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton5 = new JButton();
        jXDatePicker1 = new JXDatePicker();
        jLabel1 = new JLabel();
        jLabel9 = new JLabel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();

        // Disposing on close frees only this window, so other open windows of the program keep
        // running.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("หน้าการชำระเงินให้เจ้าหนี้");
        setMinimumSize(new Dimension(1100, 650));
        getContentPane().setLayout(null);

        jLabel2.setFont(new Font("Tahoma", 1, 36)); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("ชำระเงินให้เจ้าหนี้");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(183, 11, 350, 44);

        jLabel8.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("ใส่รหัสเจ้าหนี้");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(43, 69, 146, 40);

        jTable4.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Title 1", "Title 2"
            }
        ));
        jScrollPane4.setViewportView(jTable4);

        getContentPane().add(jScrollPane4);
        jScrollPane4.setBounds(190, 110, 390, 240);

        jTextField1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField1FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        jTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jTextField1.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField1KeyReleased(evt);
            }
        });
        getContentPane().add(jTextField1);
        jTextField1.setBounds(193, 70, 393, 40);

        jButton4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton4.setText("ตกลง");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4);
        jButton4.setBounds(614, 69, 110, 40);

        jLabel6.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("รหัส");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(44, 114, 140, 40);

        jLabel3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("ชื่อเจ้าหนี้");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(44, 165, 140, 40);

        // The owed, remaining, name, address and phone fields are read-only. Their text comes from
        // the lookup, pay() and setNull.
        jTextField2.setEditable(false);
        jTextField2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField2.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextField2.setText(".00");
        jTextField2.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField2FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField2FocusLost(evt);
            }
        });
        jTextField2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField2ActionPerformed(evt);
            }
        });
        getContentPane().add(jTextField2);
        jTextField2.setBounds(202, 319, 380, 40);

        jLabel4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("ที่อยู่");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(44, 212, 140, 40);

        jTextField3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField3.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextField3.setText(".00");
        // The payment field starts disabled and is enabled only by a lookup that finds a non-zero
        // balance.
        jTextField3.setEnabled(false);
        jTextField3.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField3FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField3FocusLost(evt);
            }
        });
        jTextField3.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField3KeyReleased(evt);
            }
        });
        getContentPane().add(jTextField3);
        jTextField3.setBounds(202, 366, 380, 40);

        jLabel5.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("โทรศัพท์");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(44, 259, 140, 40);

        jTextField4.setEditable(false);
        jTextField4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField4.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextField4.setText(".00");
        jTextField4.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField4FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField4FocusLost(evt);
            }
        });
        jTextField4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField4ActionPerformed(evt);
            }
        });
        getContentPane().add(jTextField4);
        jTextField4.setBounds(202, 413, 380, 40);

        jLabel12.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel12.setText("ยอดชำระ");
        getContentPane().add(jLabel12);
        jLabel12.setBounds(10, 365, 174, 40);

        jLabel13.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel13.setText("คงเหลือ");
        getContentPane().add(jLabel13);
        jLabel13.setBounds(10, 412, 174, 40);

        jLabel14.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel14.setText("ยอดค้างชำระ");
        getContentPane().add(jLabel14);
        jLabel14.setBounds(22, 318, 162, 40);

        jLabel7.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel7.setHorizontalAlignment(SwingConstants.LEFT);
        getContentPane().add(jLabel7);
        jLabel7.setBounds(193, 114, 381, 40);

        jTextField5.setEditable(false);
        jTextField5.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField5.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField5FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField5FocusLost(evt);
            }
        });
        getContentPane().add(jTextField5);
        jTextField5.setBounds(202, 166, 380, 40);

        jTextField6.setEditable(false);
        jTextField6.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField6.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField6FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField6FocusLost(evt);
            }
        });
        getContentPane().add(jTextField6);
        jTextField6.setBounds(202, 213, 380, 40);

        jTextField7.setEditable(false);
        jTextField7.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField7.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField7FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField7FocusLost(evt);
            }
        });
        getContentPane().add(jTextField7);
        jTextField7.setBounds(202, 260, 380, 40);

        jButton1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("บันทึก");
        // Save starts disabled; selectCodeCredit enables it and setNull disables it again.
        jButton1.setEnabled(false);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(630, 165, 151, 41);

        jButton2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("ออก");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(799, 165, 151, 41);

        jButton5.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton5.setText("รหัสเจ้าหนี้และยอดคงค้าง");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5);
        jButton5.setBounds(614, 318, 336, 40);

        jXDatePicker1.setEditable(false);
        jXDatePicker1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        getContentPane().add(jXDatePicker1);
        jXDatePicker1.setBounds(572, 11, 354, 44);

        // Both date labels have zero height, so they do not show. They only hold the date text
        // that insertToMSQL reads.
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(757, 61, 169, 0);

        jLabel9.setText("jLabel9");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(757, 69, 34, 0);

        jLabel15.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel15.setForeground(new Color(255, 0, 0));
        jLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel15.setText("ผู้ใช้งานขณะนี้");
        getContentPane().add(jLabel15);
        jLabel15.setBounds(592, 412, 159, 40);

        jLabel16.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel16.setForeground(new Color(255, 0, 0));
        jLabel16.setHorizontalAlignment(SwingConstants.LEFT);
        getContentPane().add(jLabel16);
        jLabel16.setBounds(761, 412, 219, 40);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jTextField1FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusGained
        cs.gaindOnly(jTextField1);
    }//GEN-LAST:event_jTextField1FocusGained

    private void jTextField1FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusLost
        cs.lostOnly(jTextField1);
    }//GEN-LAST:event_jTextField1FocusLost

    /**
     * Pressing Enter in the search field and the OK button run the same lookup. Errors are shown
     * in a message.
     */
    private void jTextField1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed
        try {
            selectCodeCredit(jTextField1.getText().trim());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "ไม่สามารถดึงข้อมูลได้: " + e.getMessage());
        }
    }//GEN-LAST:event_jTextField1ActionPerformed

    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        try {
            selectCodeCredit(jTextField1.getText().trim());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "ไม่สามารถดึงข้อมูลได้: " + e.getMessage());
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jTextField3FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField3FocusGained
        cs.setTextfieldBlank(jTextField3);

    }//GEN-LAST:event_jTextField3FocusGained

    private void jTextField3FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField3FocusLost
         cs.setTextfieldZero(jTextField3);
    }//GEN-LAST:event_jTextField3FocusLost

    /**
     * These empty handlers stay because the listeners registered in initComponents call them.
     * Deleting one breaks compilation unless its listener is removed too.
     */
    private void jTextField4FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField4FocusGained
    }//GEN-LAST:event_jTextField4FocusGained

    private void jTextField4FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField4FocusLost
    }//GEN-LAST:event_jTextField4FocusLost

    private void jTextField2FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField2FocusLost

    }//GEN-LAST:event_jTextField2FocusLost

    private void jTextField2FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField2FocusGained
    }//GEN-LAST:event_jTextField2FocusGained

    private void jTextField5FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField5FocusGained
    }//GEN-LAST:event_jTextField5FocusGained

    private void jTextField5FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField5FocusLost
    }//GEN-LAST:event_jTextField5FocusLost

    private void jTextField6FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField6FocusGained
    }//GEN-LAST:event_jTextField6FocusGained

    private void jTextField6FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField6FocusLost
    }//GEN-LAST:event_jTextField6FocusLost

    private void jTextField7FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField7FocusGained
    }//GEN-LAST:event_jTextField7FocusGained

    private void jTextField7FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField7FocusLost
    }//GEN-LAST:event_jTextField7FocusLost

    /**
     * Closes only this window; nothing on the form is saved.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        dispose();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jTextField2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField2ActionPerformed
    }//GEN-LAST:event_jTextField2ActionPerformed

    private void jTextField4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField4ActionPerformed
    }//GEN-LAST:event_jTextField4ActionPerformed

    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        // Each click opens a new creditor list window rather than reusing an earlier one.
        new NameCodeCredit().setVisible(true);
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jTextField3KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField3KeyReleased
        cs.setKeyZero(jTextField3);
    }//GEN-LAST:event_jTextField3KeyReleased

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // The save button is the only caller of insertToMSQL in this class.
        insertToMSQL();
        
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Searches on every key release. An empty or all-blank field hides the list instead of
     * querying with nothing.
     */
    private void jTextField1KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField1KeyReleased
        String txt = jTextField1.getText().trim();

        if (txt.isEmpty()) {
            jScrollPane4.setVisible(false);
        } else {
            new SearchData().searchData(txt, jTable4, "codecredit", jScrollPane4);
        }
    }//GEN-LAST:event_jTextField1KeyReleased

    /**
     * Builds and shows the form on the Swing event thread, where Swing components are meant to be
     * created.
     */
    public static void main(String args[]) {

        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new PayCredit().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton4;
    private JButton jButton5;
    private JLabel jLabel1;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    /**
     * jLabel7 holds the creditor code used by the save, jLabel16 the current user, and jLabel1 and
     * jLabel9 the dates.
     */
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JScrollPane jScrollPane4;
    private JTable jTable4;
    /**
     * jTextField1 is the search field, jTextField2 the owed balance, jTextField3 the payment and
     * jTextField4 the remainder. jTextField5 to jTextField7 hold the creditor's name, address and
     * phone, in the order insertToMSQL reads them.
     */
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    private JTextField jTextField5;
    private JTextField jTextField6;
    private JTextField jTextField7;
    private JXDatePicker jXDatePicker1;
    // End of variables declaration//GEN-END:variables
}
