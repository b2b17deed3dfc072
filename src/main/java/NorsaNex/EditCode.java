package NorsaNex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Changes a product of table code: found by code or name, its name, unit, cost and sale price are
 * edited and saved back to its row. SetCode opens it and stays open.
 */
public class EditCode extends JFrame {

    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    ClassSet cs = new ClassSet();

    public EditCode() {
        initComponents();
        new FramAlowNum().eventAlowNum(jTextField4);
        new FramAlowNum().eventAlowNum(jTextField5);
        new SetHeaderAndFontTable().setTable(jTable1, 18);
        new SearchData().tableListening(jTable1, jTextField1, jScrollPane1);
        // Enter on a suggestion shows that product.
        new SearchData().eventEnter(jTable1, jScrollPane1, code -> showCode(code));
        jScrollPane1.setVisible(false);
    }

    /**
     * Fills the fields from the product's row; the code shown in jLabel9 is the row a save
     * changes. An unknown code clears them.
     */
    public void showCode(String code) {
        String sql = "SELECT name, unit, cost, pricesale FROM code WHERE code = ?";
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, code);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    jLabel9.setText(code);
                    jTextField1.setText(code);
                    jTextField2.setText(rs.getString("name"));
                    jTextField3.setText(rs.getString("unit"));
                    jTextField4.setText(dfComma.format(rs.getDouble("cost")));
                    jTextField5.setText(dfComma.format(rs.getDouble("pricesale")));
                    jTextField2.requestFocusInWindow();
                } else {
                    setNull();
                    JOptionPane.showMessageDialog(this, "ไม่พบรหัสสินค้า " + code);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ค้นหารหัสสินค้าไม่ได้\n" + e.getMessage());
        }
    }

    private void saveData() {
        String code = jLabel9.getText();
        String name = jTextField2.getText().trim();
        if (!new DataMSQL().getCode(code, "code")) {
            JOptionPane.showMessageDialog(this, "เลือกสินค้าที่จะแก้ไขก่อน");
            jTextField1.requestFocusInWindow();
            return;
        }
        if (name.equals("")) {
            JOptionPane.showMessageDialog(this, "ใส่ชื่อสินค้าด้วย");
            jTextField2.requestFocusInWindow();
            return;
        }
        String sql = "UPDATE code SET name = ?, unit = ?, cost = ?, pricesale = ? WHERE code = ?";
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, name);
            ps.setString(2, jTextField3.getText().trim());
            ps.setDouble(3, cs.parseDoubleSafe(jTextField4));
            ps.setDouble(4, cs.parseDoubleSafe(jTextField5));
            ps.setString(5, code);
            ps.executeUpdate();
            setNull();
            JOptionPane.showMessageDialog(this, "บันทึกการแก้ไขเรียบร้อยแล้ว");
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "บันทึกการแก้ไขไม่ได้\n" + e.getMessage());
        }
        jTextField1.requestFocusInWindow();
    }

    public void setNull() {
        jLabel9.setText("");
        jTextField1.setText("");
        jTextField2.setText("");
        jTextField3.setText("");
        jTextField4.setText(".00");
        jTextField5.setText(".00");
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jTextField1 = new JTextField();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jLabel3 = new JLabel();
        jLabel9 = new JLabel();
        jLabel4 = new JLabel();
        jTextField2 = new JTextField();
        jLabel5 = new JLabel();
        jTextField3 = new JTextField();
        jLabel6 = new JLabel();
        jTextField4 = new JTextField();
        jLabel7 = new JLabel();
        jTextField5 = new JTextField();
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("แก้ไขรหัสสินค้า");
        setMinimumSize(new Dimension(900, 520));
        setResizable(false);
        getContentPane().setLayout(null);

        jPanel1.setBackground(new Color(204, 204, 255));
        jPanel1.setLayout(null);

        jLabel1.setFont(new Font("Tahoma", 1, 24));
        jLabel1.setText("แก้ไขชื่อ หน่วยนับ ราคาทุนและราคาขายของสินค้า");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(140, 10, 620, 40);

        jLabel2.setFont(new Font("Tahoma", 1, 24));
        jLabel2.setHorizontalAlignment(4);
        jLabel2.setText("ค้นหารหัส/ชื่อสินค้า");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(0, 70, 250, 40);

        jTextField1.setFont(new Font("Tahoma", 1, 24));
        jTextField1.setToolTipText("พิมพ์รหัสหรือชื่อสินค้าเพื่อค้นหาได้");
        jTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jTextField1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                jTextField1KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField1);
        jTextField1.setBounds(260, 70, 400, 40);

        jTable1.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"รหัสสินค้า", "ชื่อสินค้า"}));
        jScrollPane1.setViewportView(jTable1);
        jPanel1.add(jScrollPane1);
        // The suggestions cover the fields below while they are shown.
        jScrollPane1.setBounds(260, 110, 400, 200);

        jLabel3.setFont(new Font("Tahoma", 1, 24));
        jLabel3.setHorizontalAlignment(4);
        jLabel3.setText("รหัสสินค้า");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(0, 130, 250, 40);

        jLabel9.setFont(new Font("Tahoma", 1, 24));
        jLabel9.setForeground(new Color(204, 51, 0));
        jPanel1.add(jLabel9);
        jLabel9.setBounds(260, 130, 400, 40);

        jLabel4.setFont(new Font("Tahoma", 1, 24));
        jLabel4.setHorizontalAlignment(4);
        jLabel4.setText("ชื่อสินค้า");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(0, 180, 250, 40);

        jTextField2.setFont(new Font("Tahoma", 1, 24));
        jPanel1.add(jTextField2);
        jTextField2.setBounds(260, 180, 610, 40);

        jLabel5.setFont(new Font("Tahoma", 1, 24));
        jLabel5.setHorizontalAlignment(4);
        jLabel5.setText("หน่วยนับ");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(0, 230, 250, 40);

        jTextField3.setFont(new Font("Tahoma", 1, 24));
        jPanel1.add(jTextField3);
        jTextField3.setBounds(260, 230, 240, 40);

        jLabel6.setFont(new Font("Tahoma", 1, 24));
        jLabel6.setHorizontalAlignment(4);
        jLabel6.setText("ราคาทุน");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(0, 280, 250, 40);

        jTextField4.setFont(new Font("Tahoma", 1, 24));
        jTextField4.setHorizontalAlignment(4);
        jTextField4.setText(".00");
        jPanel1.add(jTextField4);
        jTextField4.setBounds(260, 280, 240, 40);

        jLabel7.setFont(new Font("Tahoma", 1, 24));
        jLabel7.setHorizontalAlignment(4);
        jLabel7.setText("ราคาขาย");
        jPanel1.add(jLabel7);
        jLabel7.setBounds(0, 330, 250, 40);

        jTextField5.setFont(new Font("Tahoma", 1, 24));
        jTextField5.setHorizontalAlignment(4);
        jTextField5.setText(".00");
        jPanel1.add(jTextField5);
        jTextField5.setBounds(260, 330, 240, 40);

        jButton1.setFont(new Font("Tahoma", 1, 24));
        jButton1.setText("บันทึกการแก้ไข");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(260, 400, 240, 40);

        jButton2.setFont(new Font("Tahoma", 1, 24));
        jButton2.setText("ออก");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(530, 400, 130, 40);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 900, 520);

        pack();
    }

    // Enter in the search field shows the product whose code was typed.
    private void jTextField1ActionPerformed(ActionEvent evt) {
        jScrollPane1.setVisible(false);
        showCode(jTextField1.getText().trim());
    }

    private void jTextField1KeyReleased(KeyEvent evt) {
        String txt = jTextField1.getText().trim();
        // An empty search field hides the suggestions instead of listing everything.
        if (txt.isEmpty()) {
            jScrollPane1.setVisible(false);
            return;
        }
        new SearchData().searchData(txt, jTable1, "code", jScrollPane1);
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        saveData();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new EditCode().setVisible(true);
            }
        });
    }

    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    private JTextField jTextField5;
}
