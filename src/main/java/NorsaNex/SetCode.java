/*
 * Swing window for registering one product: a code, a name, a unit, a cost, a sale price and an
 * optional picture. The sale price is either typed in or derived from the cost as a percentage or
 * a fixed markup; it is recomputed on key releases in the percent and markup fields and, through
 * valueGoods, whenever the cost field reports a change. Saving with the button or F12 runs
 * checkCode, which validates the fields and then calls insertData. insertData writes the row,
 * copies the picture through pictureDest and clears the form with setNull. jLabel18 holds the
 * chosen picture path that showPicture and pictureDest read, and jLabel19 holds the user name
 * stored with each row.
 */
package NorsaNex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.DecimalFormat;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.LineBorder;

import org.jdesktop.swingx.JXHyperlink;

public class SetCode extends JFrame {

    ChooseFilePicture cp = new ChooseFilePicture();
    /**
     * Formats with thousands grouping and exactly two decimals, so 1234.5 becomes "1,234.50" and
     * zero becomes ".00", the same text setNull and initComponents put in the price fields.
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");

    FramAlowNum f = new FramAlowNum();
    ClassSet cs = new ClassSet();

    /**
     * Builds the components first, because every later step in the constructor attaches behaviour
     * to fields that initComponents creates.
     */
    public SetCode() {
        initComponents();
        f.eventAlowNum(jTextField6);
        f.eventAlowNum(jTextField7);

        // Disable unwanted characters in specific textfields
        KeyStroke spaceKey = KeyStroke.getKeyStroke(Character.valueOf(' '), 0);
        KeyStroke periodKey = KeyStroke.getKeyStroke(Character.valueOf('.'), 0);
        KeyStroke openParenKey = KeyStroke.getKeyStroke(Character.valueOf('('), 0);
        KeyStroke closeParenKey = KeyStroke.getKeyStroke(Character.valueOf(')'), 0);
        KeyStroke colonKey = KeyStroke.getKeyStroke(Character.valueOf(':'), 0);

        // Each mapping points a typed character at the action key "none", which shadows the
        // field's own binding for that character. The code field refuses space, period,
        // parentheses and colon, while the name field refuses the same set except the period.
        jTextField1.getInputMap(javax.swing.JComponent.WHEN_FOCUSED).put(spaceKey, "none");
        jTextField1.getInputMap(javax.swing.JComponent.WHEN_FOCUSED).put(periodKey, "none");
        jTextField2.getInputMap(javax.swing.JComponent.WHEN_FOCUSED).put(spaceKey, "none");

        jTextField1.getInputMap(javax.swing.JComponent.WHEN_FOCUSED).put(openParenKey, "none");
        jTextField1.getInputMap(javax.swing.JComponent.WHEN_FOCUSED).put(closeParenKey, "none");
        jTextField2.getInputMap(javax.swing.JComponent.WHEN_FOCUSED).put(openParenKey, "none");
        jTextField2.getInputMap(javax.swing.JComponent.WHEN_FOCUSED).put(closeParenKey, "none");
        jTextField1.getInputMap(javax.swing.JComponent.WHEN_FOCUSED).put(colonKey, "none");
        jTextField2.getInputMap(javax.swing.JComponent.WHEN_FOCUSED).put(colonKey, "none");

        // not visible initially
        jXHyperlink2.setSize(0, 0);

        // The name field is passed four times and the unit field once; the helper's use of these
        // arguments is not visible from here.
        new CreatePopup().createPopupTextfield(jTextField2, jTextField2, jTextField4, jTextField2, jTextField2);

        // Register F12 shortcut using KeyboardFocusManager
        KeyEventDispatcher f12 = new KeyEventDispatcher() {
            @Override
            public boolean dispatchKeyEvent(KeyEvent e) {
                // Only KEY_PRESSED is handled, so one F12 press saves once rather than also on
                // release. The dispatcher is on the application's focus manager, so it sees F12
                // whichever component has focus, and a closed SetCode ignores it. Returning false
                // lets the event continue to normal dispatch.
                if (e.getID() == KeyEvent.KEY_PRESSED) {
                    if (e.getKeyCode() == KeyEvent.VK_F12 && isDisplayable()) {
                        checkCode();
                        return false;
                    }
                }
                return false;
            }
        };
        // Each SetCode instance registers its own dispatcher, so with two SetCode windows open,
        // one F12 press reaches both, and every window that is still displayable runs its own
        // checkCode.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(f12);
        // Removed once the window is disposed, so the focus manager does not keep a closed SetCode.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent evt) {
                KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(f12);
            }
        });

        // Whatever text ends up in jLabel19 is what insertData stores in the user column.
        new PagePWD().readUserDefault(jLabel19);

        // The callback ignores the value it receives and reruns valueGoods, so a changed cost
        // updates the sale price when a computed pricing mode is selected.
        new AdvancedNumberTextField21(jTextField6, 2, false, true, value -> {
            valueGoods();
        });
    }

    /**
     * Loads the file named in jLabel18, scales it to 270 by 190 and shows it in the preview label.
     * A path that cannot be read as an image ends in the catch, which leaves the preview and img
     * as they were.
     */
    public void showPicture() {
        try {
            img = ImageIO.read(new File(jLabel18.getText()));
            Image dimg = img.getScaledInstance(270, 190, Image.SCALE_SMOOTH);
            ImageIcon imageIcon = new ImageIcon(dimg);
            jLabel1.setIcon(imageIcon);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Within this class only checkCode calls this method, and only after all its checks pass, so
     * the code is non-empty and not yet known to the lookup. Each call opens its own connection
     * and closes it in the finally block.
     */
    public void insertData() {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        String code = jTextField1.getText();
        String name = jTextField2.getText();
        String unit = jTextField4.getText();
        // Commas are removed because the price fields hold dfComma text such as "1,481.40", which
        // Double.parseDouble would reject. The cleared text ".00" parses as 0.0.
        double cost = Double.parseDouble(jTextField6.getText().replace(",", ""));
        double priceSale = Double.parseDouble(jTextField7.getText().replace(",", ""));
        String user = jLabel19.getText();
        try {
            String sql = "INSERT INTO code(code, name, unit, cost, pricesale, total, become, txtcomment, user) VALUES(?,?,?,?,?,?,?,?,?)";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, code);
            ps.setString(2, name);
            ps.setString(3, unit);
            ps.setDouble(4, cost);
            ps.setDouble(5, priceSale);
            // total, become and txtcomment always start as "0", "NO" and an empty string for a new
            // code; total is bound as a string even though cost and pricesale are bound as
            // doubles.
            ps.setString(6, "0");
            ps.setString(7, "NO");
            ps.setString(8, "");
            ps.setString(9, user);
            ps.executeUpdate();
            // pictureDest must run before setNull, because it builds the file name from the code
            // field and reads the picture path from jLabel18, and setNull empties both.
            pictureDest();
            setNull();
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลเรียบร้อยแล้ว");
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลไม่ได้ลองเปลี่ยนชื่อรหัสสินค้า");
        } finally {
            // Closing the connection also closes the statement when the insert failed.
            try {
                con.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Focus returns to the code field on success and on failure alike, ready for the next
        // entry.
        jTextField1.requestFocusInWindow();
    }

    /**
     * Runs the checks in a fixed order and stops at the first one that fails, showing a message
     * and focusing the offending field. For example, code "A1" with an empty name gives the name
     * message, focuses the name field and inserts nothing.
     */
    private void checkCode() {
        String code = jTextField1.getText();
        String name = jTextField2.getText();
        String unit = jTextField4.getText();
        // The duplicate lookup runs on every attempt, but its result is consulted only after the
        // empty and length checks have all passed.
        boolean chkCode = new DataMSQL().getCode(code, "code");

        if (code.equals("")) {
            JOptionPane.showMessageDialog(this, "ใส่รหัสสินค้าด้วย");
            jTextField1.requestFocusInWindow();
        } else if (name.equals("")) {
            JOptionPane.showMessageDialog(this, "ใส่ชื่อสินค้าด้วย");
            jTextField2.requestFocusInWindow();
        } else if (name.length() > 250) {
            JOptionPane.showMessageDialog(this, "ชื่อสินค้าต้องไม่เกิน 250 ตัวอักษร");
            jTextField2.requestFocusInWindow();
        } else if (unit.length() > 100) {
            JOptionPane.showMessageDialog(this, "หน่วยนับขายปลีกต้องไม่เกิน 100 ตัวอักษร");
            jTextField4.requestFocusInWindow();
        } else if (chkCode) {
            JOptionPane.showMessageDialog(null, "รหัสสินค้า " + jTextField1.getText() + " มีแล้ว");
            jTextField1.requestFocusInWindow();
        } else {
            insertData();
        }
    }

    /**
     * Returns the form to its starting look after a save. It does not touch the pricing radio
     * buttons or the percent and markup fields, so the chosen pricing mode carries over to the
     * next product.
     */
    public void setNull() {
        jTextField1.setText("");
        // ".00" matches dfComma's text for zero, so parseSafe reads the cleared field as 0.0.
        jTextField6.setText(".00");
        jTextField7.setText(".00");
        jTextField2.setText("");
        jTextField4.setText("");
        jLabel1.setIcon(null);
        jLabel18.setText("");
        // Shrinking the erase link to zero size hides it, because under the null layout nothing
        // resizes it again until a picture is chosen.
        jXHyperlink2.setSize(0, 0);
    }

    /**
     * Copies the product image to d://GoodsPicture, the folder the sale screens read, as
     * "<code>.jpg", creating the folder on first use. One file per product code.
     */
    private void pictureDest() {

        File picDir = new File("d://GoodsPicture");
        // The file name comes straight from the product code, so saving code "A1" produces A1.jpg.
        String namePic = jTextField1.getText() + ".jpg";

        if (!picDir.exists()) {
            cp.createDirectory("d://GoodsPicture");
        }

        try {
            File soure = new File(jLabel18.getText());
            // A relative path, resolved against the process working directory rather than the
            // picture folder.
            File noPic = new File("NoPicture.jpg");
            File dest = new File(picDir, namePic);

            // Both branches copy the chosen file when jLabel18 holds a path and NoPicture.jpg when
            // it is empty, so the target ends up the same whether or not the file already existed.
            if (!dest.exists()) {
                if (jLabel18.getText().equals("")) {
                    cp.copyIconLogo(noPic, dest);
                } else {
                    cp.copyIconLogo(soure, dest);
                }
            } else {
                // A file left under this code is replaced by the chosen image, or by
                // NoPicture.jpg when none was chosen.
                cp.copyIconLogo(jLabel18.getText().equals("") ? noPic : soure, dest);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds percent of cost to cost. Example: 20 percent on 1234.5 is 246.9, plus 1234.5 gives
     * "1,481.40".
     */
    public String setSalePricePercent(double percent, double cost) {
        // The percent is divided by 100 before it is applied: with percent 15 and cost 80, the
        // markup is 12 and the result is "92.00". A negative percent lowers the price below cost.
        double markup = ((percent / 100) * cost);
        return dfComma.format(markup + cost);
    }

    /**
     * Adds markup to cost. Example: 50 added to 1200 gives "1,250.00". Callers
     * pass the markup first and the cost second.
     */
    public String setSalePricePlus(double markup, double cost) {
        // No parsing happens here, so the caller must already have turned both fields into
        // numbers, as parseSafe does.
        return dfComma.format(markup + cost);
    }

    /**
     * Returns 0.0 for blank text or text that does not parse, so the live price updates never
     * throw while the user is mid-edit. For example, "1,2a" becomes 0.0, while "1,200" becomes
     * 1200.0.
     */
    private double parseSafe(JTextField txt) {
        String value = txt.getText();

        if (value == null || value.trim().isEmpty()) {
            return 0.0;
        }

        // ตัด comma
        value = value.replace(",", "");

        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * Recomputes the sale price from the three inputs when the percent or the markup radio button
     * is selected, and does nothing in manual mode. For example, percent mode with percent 10 and
     * cost 200 writes "220.00", and markup mode with markup 50 and cost 200 writes "250.00".
     */
    public void valueGoods() {

        double percent = parseSafe(jTextField10);
        double cost = parseSafe(jTextField6);
        double markup = parseSafe(jTextField11);

        // ===== radio เก็งกำไร =====
        if (jRadioButton2.isSelected() == false) {

            if (jRadioButton3.isSelected()) {
                jTextField7.setText(setSalePricePercent(percent, cost));
            }

            if (jRadioButton4.isSelected()) {
                jTextField7.setText(setSalePricePlus(markup, cost));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup1 = new ButtonGroup();
        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        jLabel4 = new JLabel();
        jTextField1 = new JTextField();
        jLabel12 = new JLabel();
        jTextField6 = new JTextField();
        jLabel35 = new JLabel();
        jTextField7 = new JTextField();
        jLabel7 = new JLabel();
        jTextField2 = new JTextField();
        jLabel3 = new JLabel();
        jTextField4 = new JTextField();
        jLabel6 = new JLabel();
        jButton6 = new JButton();
        jLabel26 = new JLabel();
        jRadioButton2 = new JRadioButton();
        jRadioButton3 = new JRadioButton();
        jRadioButton4 = new JRadioButton();
        jTextField11 = new JTextField();
        jTextField10 = new JTextField();
        jLabel24 = new JLabel();
        jLabel23 = new JLabel();
        jLabel18 = new JLabel();
        jLabel5 = new JLabel();
        jButton1 = new JButton();
        jButton3 = new JButton();
        jLabel1 = new JLabel();
        jXHyperlink1 = new JXHyperlink();
        jXHyperlink2 = new JXHyperlink();
        jButton4 = new JButton();
        jLabel8 = new JLabel();
        jLabel19 = new JLabel();

        // Disposing rather than exiting closes only this window. It also lets windowClosed fire,
        // which removes the F12 dispatcher.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("เพิ่มรหัสสินค้า");
        setMinimumSize(new Dimension(1200, 700));
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        // With no layout manager, every component keeps the bounds set below, and setSize calls
        // such as those on jXHyperlink2 stick.
        getContentPane().setLayout(null);

        jPanel1.setBackground(new Color(204, 204, 255));
        jPanel1.setLayout(null);

        jLabel2.setFont(new Font("Tahoma", 1, 24));
        jLabel2.setText("การกำหนด รหัสสินค้า ราคาขายและราคาต้นทุน ให้กับสินค้า");
        jLabel2.setBorder(new LineBorder(new Color(255, 255, 102), 1, true));
        jPanel1.add(jLabel2);
        jLabel2.setBounds(140, 10, 660, 40);

        jLabel4.setFont(new Font("Tahoma", 1, 24));
        // Horizontal alignment 4 is SwingConstants.RIGHT; font style 1 is Font.BOLD.
        jLabel4.setHorizontalAlignment(4);
        jLabel4.setText("กำหนดรหัสสินค้า");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(0, 100, 250, 30);

        jTextField1.setFont(new Font("Tahoma", 1, 24));
        jTextField1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                jTextField1FocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        jTextField1.addActionListener(new ActionListener() {
            @Override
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
        jTextField1.setBounds(260, 90, 240, 40);

        jLabel12.setFont(new Font("Tahoma", 1, 24));
        jLabel12.setHorizontalAlignment(4);
        jLabel12.setText("ราคาทุน");
        jPanel1.add(jLabel12);
        jLabel12.setBounds(10, 170, 240, 40);

        jTextField6.setFont(new Font("Tahoma", 1, 24));
        jTextField6.setHorizontalAlignment(4);
        // The cost field starts as ".00", the same text dfComma gives for zero.
        jTextField6.setText(".00");
        jTextField6.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                jTextField6FocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                jTextField6FocusLost(evt);
            }
        });
        jTextField6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField6ActionPerformed(evt);
            }
        });
        jTextField6.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                jTextField6KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField6);
        jTextField6.setBounds(260, 170, 240, 40);

        jLabel35.setFont(new Font("Tahoma", 1, 24));
        jLabel35.setHorizontalAlignment(4);
        jLabel35.setText("ราคาขาย");
        jPanel1.add(jLabel35);
        jLabel35.setBounds(10, 210, 240, 40);

        jTextField7.setFont(new Font("Tahoma", 1, 24));
        jTextField7.setHorizontalAlignment(4);
        jTextField7.setText(".00");
        jTextField7.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                jTextField7FocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                jTextField7FocusLost(evt);
            }
        });
        jTextField7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField7ActionPerformed(evt);
            }
        });
        jTextField7.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                jTextField7KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField7);
        jTextField7.setBounds(260, 210, 240, 40);

        jLabel7.setFont(new Font("Tahoma", 1, 24));
        jLabel7.setHorizontalAlignment(4);
        jLabel7.setText("ชื่อสินค้าและรายละเอียด");
        jPanel1.add(jLabel7);
        jLabel7.setBounds(0, 130, 260, 40);

        jTextField2.setFont(new Font("Tahoma", 1, 24));
        jTextField2.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                jTextField2FocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                jTextField2FocusLost(evt);
            }
        });
        jTextField2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField2ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField2);
        jTextField2.setBounds(260, 130, 610, 40);

        jLabel3.setFont(new Font("Tahoma", 1, 24));
        jLabel3.setHorizontalAlignment(4);
        jLabel3.setText("ไฟล์ภาพสินค้า");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(10, 410, 230, 40);

        jTextField4.setFont(new Font("Tahoma", 1, 24));
        jTextField4.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                jTextField4FocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                jTextField4FocusLost(evt);
            }
        });
        jTextField4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField4ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField4);
        jTextField4.setBounds(260, 250, 240, 40);

        jLabel6.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel6.setText("***เช่น ชิ้น, อัน, ลัง, กล่อง ฯลฯ");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(260, 300, 440, 20);

        jButton6.setFont(new Font("Tahoma", 1, 24));
        jButton6.setText("สุ่มเลือกรหัสสินค้า");
        jButton6.setToolTipText("ระบบจะเลือกรหัสสินค้าให้อัตโนมัติ 10 หลักสามารถแก้ได้ในช่องกำหนดเลขรหัสสินค้า");
        jButton6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton6);
        jButton6.setBounds(500, 90, 240, 40);

        jLabel26.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel26.setForeground(new Color(255, 51, 0));
        jLabel26.setText("การกำหนดราคาขาย");
        jPanel1.add(jLabel26);
        jLabel26.setBounds(560, 180, 330, 20);

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        // Manual pricing is the starting mode, which is why the percent and markup fields below
        // start disabled.
        jRadioButton2.setSelected(true);
        jRadioButton2.setText("กำหนดเอง");
        jRadioButton2.setOpaque(false);
        jRadioButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jRadioButton2);
        jRadioButton2.setBounds(550, 200, 130, 31);

        buttonGroup1.add(jRadioButton3);
        jRadioButton3.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jRadioButton3.setText("% ราคาขาย+ทุน");
        jRadioButton3.setOpaque(false);
        jRadioButton3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jRadioButton3);
        jRadioButton3.setBounds(550, 230, 170, 31);

        buttonGroup1.add(jRadioButton4);
        jRadioButton4.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jRadioButton4.setText("ราคาขายบวกทุน");
        jRadioButton4.setOpaque(false);
        jRadioButton4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jRadioButton4);
        jRadioButton4.setBounds(550, 260, 170, 31);

        jTextField11.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jTextField11.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextField11.setText("0");
        jTextField11.setToolTipText("การกำหนดราคาขายเป็นจำนวนส่วนต่างของราคาทุน");
        // Enabled only while the markup radio button is selected; jRadioButton4ActionPerformed
        // turns it on.
        jTextField11.setEnabled(false);
        jTextField11.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                jTextField11FocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                jTextField11FocusLost(evt);
            }
        });
        jTextField11.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                jTextField11KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField11);
        jTextField11.setBounds(720, 260, 80, 28);

        jTextField10.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jTextField10.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextField10.setText("0");
        jTextField10.setToolTipText("การกำหนดราคาขายคิดเป็นเปอร์เซ็นต์ของราคาทุน");
        // Enabled only while the percent radio button is selected; jRadioButton3ActionPerformed
        // turns it on.
        jTextField10.setEnabled(false);
        jTextField10.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                jTextField10FocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                jTextField10FocusLost(evt);
            }
        });
        jTextField10.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField10ActionPerformed(evt);
            }
        });
        jTextField10.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                jTextField10KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField10);
        jTextField10.setBounds(720, 230, 80, 28);

        jLabel24.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel24.setText("บาท");
        jPanel1.add(jLabel24);
        jLabel24.setBounds(810, 260, 35, 30);

        jLabel23.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel23.setText("%");
        jPanel1.add(jLabel23);
        jLabel23.setBounds(810, 230, 40, 30);

        // Style 0 is Font.PLAIN. This label shows the chosen picture's full path, and an empty
        // text means no picture.
        jLabel18.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        jPanel1.add(jLabel18);
        jLabel18.setBounds(260, 410, 340, 40);

        jLabel5.setFont(new Font("Tahoma", 1, 24));
        jLabel5.setHorizontalAlignment(4);
        jLabel5.setText("หน่วยนับ");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(20, 250, 230, 30);

        jButton1.setFont(new Font("Tahoma", 1, 24));
        jButton1.setText("    ออก");
        jButton1.setHorizontalAlignment(2);
        jButton1.setHorizontalTextPosition(4);
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(600, 490, 130, 40);

        jButton3.setFont(new Font("Tahoma", 1, 24));
        jButton3.setText("บันทึก[F12]");
        jButton3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3);
        jButton3.setBounds(120, 490, 190, 40);

        jLabel1.setFont(new Font("Tahoma", 1, 24));
        // Alignment 0 is SwingConstants.CENTER, which centres the "NO PICTURE" text and the
        // preview icon in the bordered box.
        jLabel1.setHorizontalAlignment(0);
        jLabel1.setText("NO PICTURE");
        jLabel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel1.add(jLabel1);
        jLabel1.setBounds(840, 380, 240, 190);

        jXHyperlink1.setText("เปิดไฟล์ภาพ");
        jXHyperlink1.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jXHyperlink1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jXHyperlink1ActionPerformed(evt);
            }
        });
        jPanel1.add(jXHyperlink1);
        jXHyperlink1.setBounds(600, 410, 130, 30);

        // The erase icon is loaded from the classpath next to this class, not from the working
        // directory.
        jXHyperlink2.setIcon(new ImageIcon(getClass().getResource("/NorsaNex/erase.png"))); // NOI18N
        jXHyperlink2.setText("");
        jXHyperlink2.setToolTipText("ลบไฟล์ภาพ");
        jXHyperlink2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jXHyperlink2ActionPerformed(evt);
            }
        });
        jPanel1.add(jXHyperlink2);
        jXHyperlink2.setBounds(600, 440, 33, 40);

        jButton4.setFont(new Font("Tahoma", 1, 24));
        jButton4.setText("แก้ไขรหัสสินค้า");
        jButton4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4);
        jButton4.setBounds(350, 490, 220, 40);

        jLabel8.setFont(new Font("Tahoma", 1, 24));
        jLabel8.setHorizontalAlignment(4);
        jLabel8.setText("ผู้ใช้งานขณะนี้");
        jPanel1.add(jLabel8);
        jLabel8.setBounds(560, 320, 160, 40);

        jLabel19.setFont(new Font("Tahoma", 1, 24));
        jLabel19.setForeground(new Color(204, 51, 0));
        jPanel1.add(jLabel19);
        jLabel19.setBounds(740, 320, 340, 40);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 1260, 680);

        // pack sizes the frame from the content pane, and setMinimumSize above keeps the result at
        // least 1200 by 700.
        pack();
    }

    private void jTextField1FocusGained(FocusEvent evt) {
        cs.gaindOnly(jTextField1);
    }

    private void jTextField1FocusLost(FocusEvent evt) {
        cs.lostOnly(jTextField1);
    }

    private void jTextField1ActionPerformed(ActionEvent evt) {
    }

    private void jTextField1KeyReleased(KeyEvent evt) {
    }

    private void jTextField6FocusGained(FocusEvent evt) {
        cs.setTextfieldBlank(jTextField6);
    }

    private void jTextField6FocusLost(FocusEvent evt) {
        cs.setTextfieldZero(jTextField6);
    }

    private void jTextField6ActionPerformed(ActionEvent evt) {
    }

    private void jTextField6KeyReleased(KeyEvent evt) {
        cs.setKeyZero(jTextField6);
    }

    private void jTextField7FocusGained(FocusEvent evt) {
        cs.setTextfieldBlank(jTextField7);
    }

    private void jTextField7FocusLost(FocusEvent evt) {
        cs.setTextfieldZero(jTextField7);
    }

    private void jTextField7ActionPerformed(ActionEvent evt) {

    }

    // สำหรับกรหัสสินค้า
    private String rCode;

    /**
     * A generated code only pre-fills the field; it can still be edited and still goes through
     * checkCode's duplicate lookup when saved.
     */
    private void jButton6ActionPerformed(ActionEvent evt) {
        rCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
        jTextField1.setText(rCode);
        jTextField1.requestFocusInWindow();
    }

    /**
     * Returning to manual mode disables both derived inputs and blanks the sale price, so a stale
     * computed price is not saved by mistake.
     */
    private void jRadioButton2ActionPerformed(ActionEvent evt) {
        if (jRadioButton2.isSelected()) {
            jTextField10.setEnabled(false);
            jTextField11.setEnabled(false);
            jTextField7.setText(".00");
            jTextField10.setText(".00");
            jTextField11.setText(".00");
        }
    }

    /**
     * The sale price shows "0" until the first key release in the percent field recomputes it.
     */
    private void jRadioButton3ActionPerformed(ActionEvent evt) {
        if (jRadioButton3.isSelected()) {
            jTextField10.setEnabled(true);
            jTextField10.requestFocusInWindow();
            jTextField7.setText("0");
            jTextField11.setEnabled(false);
            jTextField11.setText("0");
        }
    }

    /**
     * This mirrors the percent mode: the markup field is enabled and focused, and the percent
     * field is disabled and zeroed.
     */
    private void jRadioButton4ActionPerformed(ActionEvent evt) {
        if (jRadioButton4.isSelected()) {
            jTextField11.setEnabled(true);
            jTextField11.requestFocusInWindow();
            jTextField7.setText("0");
            jTextField10.setEnabled(false);
            jTextField10.setText("0");
        }
    }

    private void jTextField11FocusGained(FocusEvent evt) {
        cs.setTextfieldBlank(jTextField11);
    }

    private void jTextField11FocusLost(FocusEvent evt) {
        cs.setTextfieldZero(jTextField11);
    }

    /**
     * Recomputes on every key release from the current markup and cost. For example, markup 35.5
     * with cost 100 gives "135.50".
     */
    private void jTextField11KeyReleased(KeyEvent evt) {
        cs.setKeyZero(jTextField11);
        double markup = parseSafe(jTextField11);
        double cost = parseSafe(jTextField6);
        jTextField7.setText(setSalePricePlus(markup, cost));
    }

    private void jTextField10FocusGained(FocusEvent evt) {
        cs.setTextfieldBlank(jTextField10);
    }

    private void jTextField10FocusLost(FocusEvent evt) {
        cs.setTextfieldZero(jTextField10);
    }

    private void jTextField10ActionPerformed(ActionEvent evt) {
    }

    private void jTextField10KeyReleased(KeyEvent evt) {
        cs.setKeyZero(jTextField10);
        //  if percent = 10% and cost = 10
        double percent = parseSafe(jTextField10);
        double cost = parseSafe(jTextField6);

        // result example: 10 + (10 * 10%) = 11
        jTextField7.setText(setSalePricePercent(percent, cost));
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Disposing fires windowClosed, which unregisters this window's F12 dispatcher.
        this.dispose();
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        // The button and the F12 key share the same path through checkCode.
        checkCode();
    }

    /**
     * Typing a sale price by hand switches back to manual mode. setSelected does not fire the
     * radio button's action listener, so jRadioButton2ActionPerformed does not run, and the price
     * being typed is not reset to ".00".
     */
    private void jTextField7KeyReleased(KeyEvent evt) {
        cs.setKeyZero(jTextField7);
        jTextField10.setEnabled(false);
        jTextField11.setEnabled(false);
        jTextField10.setText("0");
        jTextField11.setText("0");
        jRadioButton2.setSelected(true);
    }

    /**
     * The erase link is shown at 30 by 30 only when a path was chosen. showPicture runs either
     * way; with an empty path its read fails inside its catch and the preview stays unchanged.
     */
    private void jXHyperlink1ActionPerformed(ActionEvent evt) {
        cp.chooseFile(jLabel18);
        if (jLabel18.getText().equals("")) {
        } else {
            jXHyperlink2.setSize(30, 30);
        }
        showPicture();
    }

    /**
     * Clearing the path makes the next save store NoPicture.jpg under the product code.
     */
    private void jXHyperlink2ActionPerformed(ActionEvent evt) {
        jLabel18.setText("");
        jXHyperlink2.setSize(0, 0);
        jLabel1.setIcon(null);
        jLabel1.setText("NO PICTURE");
    }

    private void jTextField4ActionPerformed(ActionEvent evt) {
    }

    private void jTextField4FocusLost(FocusEvent evt) {
        cs.lostOnly(jTextField4);
    }

    private void jTextField4FocusGained(FocusEvent evt) {
        cs.gaindOnly(jTextField4);
    }

    private void formWindowOpened(WindowEvent evt) {
        // Focus is requested once the window is open, because a request made before the frame is
        // shown has no window to land in.
        jTextField1.requestFocusInWindow();
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        // Opens a separate frame while this one stays open, so both windows can be used at once.
        new EditCode().setVisible(true);
    }

    private void jTextField2ActionPerformed(ActionEvent evt) {
    }

    private void jTextField2FocusLost(FocusEvent evt) {
        cs.lostOnly(jTextField2);
    }

    private void jTextField2FocusGained(FocusEvent evt) {
        cs.gaindOnly(jTextField2);
    }

    public static void main(String args[]) {
        // The frame is built and shown on the event dispatch thread, as Swing requires.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new SetCode().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private ButtonGroup buttonGroup1;
    private JButton jButton1;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton6;
    private JLabel jLabel1;
    private JLabel jLabel12;
    /**
     * The chosen picture path, shared by showPicture and pictureDest; an empty text means no
     * picture.
     */
    private JLabel jLabel18;
    /**
     * Its text is stored as the user column of every inserted row.
     */
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel26;
    private JLabel jLabel3;
    private JLabel jLabel35;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JRadioButton jRadioButton2;
    private JRadioButton jRadioButton3;
    private JRadioButton jRadioButton4;
    private JTextField jTextField1;
    private JTextField jTextField10;
    private JTextField jTextField11;
    private JTextField jTextField2;
    private JTextField jTextField4;
    /**
     * The cost field, read by insertData, valueGoods and both live price handlers.
     */
    private JTextField jTextField6;
    /**
     * The sale price field, written by the pricing modes and read by insertData.
     */
    private JTextField jTextField7;
    private JXHyperlink jXHyperlink1;
    /**
     * Its size, not its visibility flag, decides whether it can be seen: 0 by 0 hides it and 30 by
     * 30 shows it.
     */
    private JXHyperlink jXHyperlink2;
    // End of variables declaration                   
    private BufferedImage img;
}
