/*
 * Runs the credit-sale window: product codes typed into jTextField5, picked from the suggestion
 * list or clicked in the picture grid go through toSale and getSale, which check stock and then
 * either raise the count of an existing row or append a new row through selectSaleCode. Each
 * jTable1 row keeps display text in columns 4 to 7 and plain numbers in columns 9 to 12. Edits in
 * the price, count and discount fields rewrite both sets through setDataNum, and every model
 * change runs setNullComponent and sumAll to refresh the controls and the totals. checkInsertSale
 * and saveInsert guard insertSale. insertSale writes every row to the sale table, updates the
 * debtor balance and lowers stock and lot counts on one connection committed together, then sets
 * the static save flag to "YES" so the next code starts a new bill. Through jButton8 the bill can
 * be parked in sparesale and fetched back, or it can be handed to SaleCash through switchsale, and
 * a CustomDisplay window mirrors the rows and the net total.
 */
package NorsaNex;

import com.mysql.jdbc.Statement;

import java.awt.Image;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;

import javax.imageio.ImageIO;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class SaleDebit extends javax.swing.JFrame {

    /**
     * Date helper used only in the constructor: it fills jLabel10 and jLabel11 from the date
     * picker, and those hidden labels later supply the dateeng and dateth values of every saved
     * row.
     */
    ClassAboutDateAndTime cdt = new ClassAboutDateAndTime();
    /**
     * model1 is the model of jTable1, the sale lines, and most row changes go through it. model2
     * is taken from jTable2, but loadAllPictures gives jTable2 a fresh model of its own, so this
     * field keeps the one created in initComponents.
     */
    DefaultTableModel model1;
    DefaultTableModel model2;
    ClassAboutTable ct = new ClassAboutTable();
    ClassSet cs = new ClassSet();
    /**
     * These column holders are only passed to ct.setWidthCol in the constructor. col13 is later
     * reassigned to the real lot column so that the lot combo box can become its cell editor.
     */
    TableColumn col0;
    TableColumn col1;
    TableColumn col2;
    TableColumn col3;
    TableColumn col4;
    TableColumn col5;
    TableColumn col6;
    TableColumn col7;
    TableColumn col8;
    TableColumn col9;
    TableColumn col10;
    TableColumn col11;
    TableColumn col12;
    TableColumn col13;
    TableColumn col14;
    /**
     * dfComma makes display text with thousands separators and two decimals, for example 1234.5
     * gives "1,234.50" and 0 gives ".00". dfNonComma gives "1234.50" for the hidden columns,
     * because Double.parseDouble, used on those columns, rejects a comma.
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    DecimalFormat dfNonComma = new DecimalFormat("####.00");
    /**
     * Last price, count and discount parsed by setDataNum. Being static, they are shared by every
     * SaleDebit instance.
     */
    static double p;
    static double c;
    static double d;
    /**
     * Random id from RandomNumberGeneratorCo_op. selectSaleCode, selectTxtComment, insertSale and
     * spareSale each replace it, insertSale and spareSale use it as the randcode of the bill, and
     * addRowToTable passes it to toSale.
     */
    static String rCode;
    FramAlowNum f = new FramAlowNum();
    /**
     * ta, sumP and dis hold the tax amount, the sum before the bill discount and the bill discount
     * from the latest sumAll, insertSale, switchSaleDebit or spareSale run. totalInTBL is the row
     * total last computed by updatePriceInTBL.
     */
    private double ta;
    private double sumP;
    private double dis;
    private double totalInTBL;
    private BufferedImage img;
    double total;
    String randC;
// --- Lot Number ---
    JComboBox<String> lotNumberComboBox = new JComboBox<>();
    /**
     * saveInsert writes the lot part of each row it checks into selectLot. insertSale declares its
     * own local selectLot and dateExp and does not read these fields.
     */
    private String selectLot;
    private String dateExp;
    /**
     * Created in the constructor whether or not it is shown. Row additions, edits and removals are
     * passed on to it so that it follows jTable1.
     */
    private final CustomDisplay customerDisplay;
    /**
     * saveInsert sets the flag and its finally block clears it. While insertSale and afterSave run
     * between those points, the number-field callbacks set up in the constructor skip setDataNum
     * and discountAll.
     */
    private boolean isSaving = false; // Flag to suppress field listeners while saving
    /**
     * Read once when the window is built. It decides whether sumAll sends the net total to the
     * customer display and whether the spare and switch paths refill that display.
     */
    boolean chkOpenCustomerDisplay = new ClassAboutSQL2().chkCustDisplay();

    /**
     * Builds the form and then wires it up. initComponents must run first because every later line
     * uses the components it creates. The table listeners, the F7 dispatcher and the number-field
     * callbacks are all registered here and stay in place for the life of the window.
     */
    public SaleDebit() {

        initComponents();
        //ตั้งหน้าจอขนาดเต็มจอ
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // The frame shows itself inside the constructor, so main's later setVisible(true) finds it
        // already visible.
        this.setVisible(true);
        // Sets the picker's display pattern: day as two digits, month without padding, four-digit
        // year.
        jXDatePicker1.setFormats(new String[]{"dd/M/yyyy"});
        model1 = (DefaultTableModel) jTable1.getModel();
        model2 = (DefaultTableModel) jTable2.getModel();
        // Applies the shared header and font setup at size 18 to the sale table and the suggestion
        // table.
        new SetHeaderAndFontTable().setTable(jTable1, 18);
        new SetHeaderAndFontTable().setTable(jTable4, 18);
        // Makes jTable4 inside jScrollPane4 the suggestion list for jTextField5.
        // jTextField5KeyReleased fills it, and the eventEnter hook below sends a chosen code to
        // toSale.
        new SearchData().tableListening(jTable4, jTextField5, jScrollPane4);
        // Sets up the search combo boxes: jComboBox2 over the code and name fields of the
        // codedebit table, and jComboBox1 over the same fields of the code table.
        new ClassSearchForComboBox().searchingCode(jComboBox2, "codedebit", "code", "name");
        jTable4.setShowHorizontalLines(false);
        jTable4.setShowVerticalLines(false);
        new ClassSearchForComboBox().searchingCode(jComboBox1, "code", "code", "name");
        //กำหนดกว้างของคอลัมภ์
        ct.setWidthCol(jTable1, 0, 50, col0);
        ct.setWidthCol(jTable1, 1, 120, col1);
        ct.setWidthCol(jTable1, 2, 200, col2);
        ct.setWidthCol(jTable1, 3, 150, col3);
        ct.setWidthCol(jTable1, 4, 130, col3);
        ct.setWidthCol(jTable1, 8, 0, col8);
        ct.setWidthCol(jTable1, 9, 0, col9);
        ct.setWidthCol(jTable1, 10, 0, col10);
        ct.setWidthCol(jTable1, 11, 0, col11);
        ct.setWidthCol(jTable1, 12, 0, col12);
        ct.setWidthCol(jTable1, 6, 100, col6);
        ct.setWidthCol(jTable1, 7, 160, col7);
        ct.setWidthCol(jTable1, 13, 210, col13);
        ct.setWidthCol(jTable1, 6, 100, col6);
        ct.setWidthCol(jTable1, 7, 180, col7);
        ct.setWidthCol(jTable1, 13, 250, col13);
        //กำหนดความกว้างคอลัมภ์แรกของ jTable4
        ct.setWidthCol(jTable4, 0, 100, col8);
        //โหลดรหัสผู้ใช้งานมาใส่
        new PagePWD().readUserDefault(jLabel14);
        ct.alignCenter(jTable1, 3);//ตั้งข้อมูลคอลัมภ์หน่วยนับให้อยู่ตรงกลางแถว
        ct.alignRight(jTable1, 4);//ตั้งข้อมูลคอลัมภ์ราคาให้อยู่ข้างขวาแถว
        ct.alignRight(jTable1, 6);
        ct.alignRight(jTable1, 7);

        // Centres the count and lot columns, to match the unit column above.
        ct.alignCenter(jTable1, 5);
        ct.alignCenter(jTable1, 13);
        // Map a typed space in jTextField14 to the "none" action
        KeyStroke keyStroke = KeyStroke.getKeyStroke(Character.valueOf(' '), 0);
        jTextField14.getInputMap(JComponent.WHEN_FOCUSED).put(keyStroke, "none");

        // Every selection change, including the one made by clearSelection, goes to tblSelection,
        // which enables or disables the edit fields and loads the selected row into them.
        jTable1.getSelectionModel().addListSelectionListener(
                new ListSelectionListener() {
                    @Override
                    public void valueChanged(ListSelectionEvent lse) {
                        tblSelection(lse);
                    }
                });
        // Pressing Enter on a suggestion passes the chosen code straight to toSale, the same path
        // as typing it and pressing Enter.
        new SearchData().eventEnter(jTable4, jScrollPane4, code -> {
            toSale(code);
        });
        // Any insert, update or delete on the sale model runs setNullComponent, which switches the
        // controls to match whether rows exist and then calls sumAll. Totals therefore follow
        // every change, including ones made by setDataNum and updatePriceInTBL.
        jTable1.getModel().addTableModelListener(e -> {
            setNullComponent();
        });
        // The table listens last so it is told first: until told of a deletion it still reports
        // the deleted row as selected, and setNullComponent would write the number fields into it.
        jTable1.getModel().removeTableModelListener(jTable1);
        jTable1.getModel().addTableModelListener(jTable1);
        // ลงทะเบียนเพื่อดักจับ Event ทุกอย่างที่เกิดขึ้นทั่วทั้งโปรแกรม
        KeyEventDispatcher keyF7 = (KeyEvent e) -> {
            // ตรวจสอบว่า Event เป็น "กดปุ่ม" (KEY_PRESSED) 
            // และตรงกับปุ่ม F7 (KeyEvent.VK_F7)
            if (e.getID() == KeyEvent.KEY_PRESSED
                    && e.getKeyCode() == KeyEvent.VK_F7) {
                // The dispatcher sits on the application-wide KeyboardFocusManager, so F7 pressed
                // while another window of the program has focus also reaches checkInsertSale,
                // unless this window has been closed. afterSave disables jButton1 after a save,
                // and setNullComponent when the table is empty.
                if (jButton1.isEnabled() && isDisplayable()) {
                    checkInsertSale();
                }
            }
            return false; // return false เพื่อให้ event ทำงานต่อไปตามปกติ
        };
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(keyF7);
        // The focus manager outlives this window, so the dispatcher leaves it when the window is
        // disposed.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(keyF7);
            }
        });

        // Focus starts on the code field so that scanning can begin at once.
        jTextField5.requestFocusInWindow();
        //ตั้งค่าว่าช่อนจำนวน ราคา ส่วนลด ให้สามารถใส่ตัวเลขได้อย่างเดียว
        f.eventAlowNum(jTextField1);
        f.eventAlowNum(jTextField2);
        f.eventAlowNum(jTextField3);
        f.eventAlowNum(jTextField4);
        f.eventAlowNum(jTextField9);
        // showDate fills jLabel10 and showDateTH fills jLabel11 from the picker. Both labels are
        // laid out with zero height, so they carry the dates without showing them.
        cdt.showDate(jXDatePicker1, jLabel10);
        cdt.showDateTH(jXDatePicker1, jLabel11);
        // Listener สำหรับตรวจจับการเปลี่ยนสถานะหน้าต่าง
        addWindowStateListener(new WindowStateListener() {
            @Override
            public void windowStateChanged(WindowEvent e) {
                // ตรวจสอบว่าหน้าต่างถูก "ย่อเล็ก" (iconified) หรือไม่
                // Bitwise AND (&) getNewState() กับ JFrame.ICONIFIED เพื่อเช็คว่ามี state นี้อยู่หรือไม่
                if ((e.getNewState() & JFrame.ICONIFIED) == JFrame.ICONIFIED) {
                    // ถ้าหน้าต่างถูกย่อเล็ก ให้ตั้งค่า Extended State กลับเป็นสถานะปกติ
                    SaleDebit.this.setExtendedState(JFrame.NORMAL);
                }
            }
        });
        // The stored tax rate replaces the "7" set in initComponents. sumAll parses this field
        // with Double.parseDouble, so it has to keep a plain number.
        jTextField4.setText(new ClassAboutSQL().valueTax());
        col13 = jTable1.getColumnModel().getColumn(13);
        // Column 13 is the only editable column of jTable1. Its editor is lotNumberComboBox, which
        // selectData refills with the lots of the selected product each time a row is selected.
        col13.setCellEditor(new DefaultCellEditor(lotNumberComboBox));
        // Builds the picture grid in jTable2 from the image folder once, when the window opens.
        loadAllPictures(model2, jTable2);
        // jLabel19 is the "saved" banner. Size 0 hides it, insertSale enlarges it after a save,
        // and setNullComponent and jButton6 shrink it again.
        jLabel19.setSize(0, 0);
        //เรียกหน้าต่างแสดงตัวเลขที่เครื่องคิดเงิน
        customerDisplay = new CustomDisplay();
        boolean chkOpenCustomerDisplay = new ClassAboutSQL2().chkCustDisplay();
        if(chkOpenCustomerDisplay == true){
            customerDisplay.setVisible(true);
        }
        // Each of the three edit fields calls setDataNum with all three fields, so a change to any
        // of price, count or discount recomputes the whole selected row. numberField is reassigned
        // each time; only the registered callbacks matter afterwards.
        AdvancedNumberTextField21 numberField = new AdvancedNumberTextField21(jTextField1, 2, false, true, value -> {
            // ตรวจสอบ Flag isSaving ก่อนรัน
            if (!isSaving) {
                setDataNum(jTextField1, jTextField2, jTextField3);
            }
        });
        numberField = new AdvancedNumberTextField21(jTextField2, 2, false, true, value -> {
            // ตรวจสอบ Flag isSaving ก่อนรัน
            if (!isSaving) {
                setDataNum(jTextField1, jTextField2, jTextField3);
            }
        });
        numberField = new AdvancedNumberTextField21(jTextField3, 2, false, true, value -> {
            // ตรวจสอบ Flag isSaving ก่อนรัน
            if (!isSaving) {
                setDataNum(jTextField1, jTextField2, jTextField3);
            }
        });

        // The bill-discount field calls discountAll instead, which refreshes the static
        // discountAll that sumAll reads.
        numberField = new AdvancedNumberTextField21(jTextField9, 2, false, true, value -> {
            // ตรวจสอบ Flag isSaving ก่อนรัน
            if (!isSaving) {
                discountAll();
            }
        });
    }

    /**
     * Resets the tax, discount and net fields when the last row is gone: it unticks tax, disables
     * the rate field and hides the banner before recomputing. When rows remain it does nothing.
     * sumAll here still reads the static discountAll last set by discountAll().
     */
    private void checkTableEmpty() {
        if (jTable1.getRowCount() == 0) {
            jTextField8.setText("0.00");
            jTextField9.setText("0.00");
            jTextField10.setText("0.00");
            jLabel19.setSize(0, 0);
            jCheckBox1.setSelected(false);
            jTextField4.setEnabled(false);
            sumAll();
        }
    }

    /**
     * Adds a row to the table and then runs toSale with the current rCode.
     *
     * @param rowData An array of Objects representing the data for the new row.
     */
    public void addRowToTable(Object[] rowData) {
        // The model listener runs setNullComponent when the row is added, before toSale runs.
        // getSale then checks rCode against the code table like any typed product code.
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        model.addRow(rowData);
        toSale(rCode);
    }

    // --- โค้ดจัดการรูปภาพ Grid ---
    private void loadAllPictures(DefaultTableModel model, JTable jt) {
        // 1. Define the Model
        model = new DefaultTableModel() {
            @Override
            public Class<?> getColumnClass(int columnIndex) {
                if (columnIndex == 0) {
                    return ImageIcon.class;
                }
                return Object.class;
            }
        };

        // --- สำคัญ: ต้องสร้าง 2 คอลัมน์ เพื่อเก็บ ImageIcon (0) และ String (1) ---
        model.setColumnCount(2);

        // 2. Apply Model and setup the JTable
        jt.setModel(model);
        // Every grid row is 100 pixels high, whatever the size of the scaled picture.
        jt.setRowHeight(100);
        // กำหนด Header (ให้คอลัมน์ 1 เป็น Header ว่างๆ)
        model.setColumnIdentifiers(new Object[]{"", ""});

        // 3. Iterate through folders and load images
        File folder = new File("d://GoodsPicture");
        // File.listFiles returns null when the path is not a readable directory, which the check
        // below handles by leaving the grid empty.
        File[] files = folder.listFiles();

        // ตรวจสอบว่า files เป็น null หรือไม่ ก่อนจะวนลูป (กันเหนียว)
        if (files == null) {
            return; // หากไม่มีไฟล์หรือพาธไม่ถูกต้อง ให้ออกจากเมธอด
        }

        for (File f : files) {
            // The extension test is done on the lower-cased name, so "A1.JPG" and "a1.jpg" both
            // pass. Other files in the folder are not read.
            if (f.getName().toLowerCase().endsWith(".jpg") || f.getName().toLowerCase().endsWith(".png") || f.getName().toLowerCase().endsWith(".jpeg")) {
                try {
                    BufferedImage imgs = ImageIO.read(f);

                    // ImageIO.read returns null when no installed reader understands the file.
                    // Such a file, and any file whose read throws IOException, is skipped and
                    // left on disk.
                    if (imgs == null) {
                        // หากไฟล์เสีย (ImageIO.read คืนค่า null) ให้ข้ามการเพิ่มแถว
                        System.err.println("อ่านไฟล์ไม่ได้: " + f.getName());

                    } else {
                        // ถ้าสำเร็จ: ปรับขนาดและเพิ่มเข้า Model
                        Image dimg = imgs.getScaledInstance(140, 120, Image.SCALE_SMOOTH);
                        ImageIcon imageIcon = new ImageIcon(dimg);
                        // ต้องเพิ่มข้อมูลลงใน 2 คอลัมน์ (0, 1)
                        model.addRow(new Object[]{imageIcon, f.getName()});
                    }

                } catch (IOException e) {
                    // ดักจับ Error อื่นๆ เช่น การอ่านไฟล์ล้มเหลว
                    System.err.println("อ่านไฟล์ไม่ได้: " + f.getName());
                }
            }
        }
        // ... ส่วนที่เหลือ: Setup Listeners, Revalidate, Repaint, และ Hide Column (กว้างเป็น 0)
        setupListeners(jt);
        jt.revalidate();
        jt.repaint();
        // Column 1 is squeezed to zero width, which hides it while keeping its file names readable
        // through getValueAt.
        jt.getColumnModel().getColumn(1).setMinWidth(0);
        jt.getColumnModel().getColumn(1).setMaxWidth(0);
    }

    // เมธอดช่วยลบไฟล์เสีย (DRY Principle)
    private void deleteBadFile(File f) {
        if (f.delete()) {
            System.out.println("ลบไฟล์เสีย: " + f.getName());
        } else {
            System.err.println("ลบไฟล์ไม่ได้: " + f.getName());
        }
    }
    /**
     * At most one detail window exists at a time: a new one is created only when this is null, and
     * leaving the row or the grid disposes it and sets it back to null.
     */
    ShowDetailGoods detailWindow = null;
    // ตัวแปรเก็บแถวล่าสุดที่ Mouse ชี้อยู่
    int lastRow = -1;
    /**
     * Set to the product code just before a ShowDetailGoods window is created and handed this
     * frame.
     */
    String toCode;

    private void setupListeners(JTable jt) {
        // Mouse Motion Listener (สำหรับ ShowDetailGoods)
        jt.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                // rowAtPoint and columnAtPoint return -1 outside the rows and columns, which fails
                // the row >= 0 test below.
                int row = jt.rowAtPoint(e.getPoint());
                int col = jt.columnAtPoint(e.getPoint());
                // Moving to another row, including off the rows, closes the current window first,
                // so the next hover opens a fresh one for the new row.
                if (row != lastRow) {
                    if (detailWindow != null) {
                        detailWindow.dispose();
                        detailWindow = null;
                    }
                    lastRow = row;
                }
                // Only the picture column opens a window; column 1 has zero width and cannot be
                // hovered anyway.
                if (row >= 0 && col == 0) {
                    Object value = jt.getValueAt(row, 1);
                    if (value != null) {
                        String fileName = value.toString();
                        // The name is split on dots and the first part is the code: "A001.jpg"
                        // gives "A001", and "A.01.png" gives "A".
                        String[] sc = fileName.split("\\.");
                        // Further moves inside the same row find a window already open and leave
                        // it alone.
                        if (detailWindow == null) {
                            toCode = sc[0];
                            detailWindow = new ShowDetailGoods();
                            detailWindow.reciveFromSaleDebit(SaleDebit.this);
                            detailWindow.setVisible(true);
                        }
                    }
                }

            }
        });
        jt.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseExited(MouseEvent e) {
                // ปิดวินโดว์เมื่อ Mouse ออกจากพื้นที่ตาราง
                if (detailWindow != null) {
                    detailWindow.dispose();
                    detailWindow = null;
                }
                lastRow = -1;
            }
        });

        // MouseListener สำหรับคลิกเลือกรหัสสินค้าจากรูป
        jt.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // The click uses the table's selected row, not the point clicked. The code is only
                // placed in jTextField5; nothing is sold until Enter or OK sends it to toSale.
                int row = jt.getSelectedRow();
                if (row >= 0) {
                    String fileName = jt.getValueAt(row, 1).toString();
                    String[] sec = fileName.split("\\.");
                    jTextField5.setText(sec[0]);
                    jTextField5.requestFocusInWindow();
                }
            }
        });
    }

    /**
     * Recomputes the selected row from the three edit fields: total = price × count − discount.
     * For example, price 25, count 3 and discount 5 give 70, shown as "70.00" in both column sets,
     * while 1500 × 2 gives "3,000.00" in column 7 and "3000.00" in column 12. Stock is not checked
     * here; jTextField2KeyReleased runs checkStockInTextfield.
     */
    public void setDataNum(JTextField jt1, JTextField jt2, JTextField jt3) {
        int viewRow = jTable1.getSelectedRow();

        // With no selection, for example after the table empties, nothing is written.
        if (viewRow < 0) {
            return; // ถ้าไม่มีการเลือก ให้ออกจากฟังก์ชันทันที
        }

        // แปลงแถวจาก View (ที่เห็น) ให้เป็น Model (ข้อมูลจริง)
        int row = jTable1.convertRowIndexToModel(viewRow);
        cs.setKeyZero(jt1);
        cs.setKeyZero(jt2);
        cs.setKeyZero(jt3);
        // The parsed values also go into the static p, c and d, which setDataNum overwrites on
        // each run.
        p = cs.parseDoubleSafe(jt1);
        c = cs.parseDoubleSafe(jt2);
        d = cs.parseDoubleSafe(jt3);
        double totals = p * c - d;
        // Columns 4 to 7 get comma text for display. Columns 9 to 12 get plain text because
        // updatePriceInTBL, sumPrice, selectData and the save methods parse them back as numbers.
        jTable1.setValueAt(dfComma.format(p), row, 4);//4
        jTable1.setValueAt(dfComma.format(c), row, 5);//5
        jTable1.setValueAt(dfComma.format(d), row, 6);//6
        jTable1.setValueAt(dfComma.format(totals), row, 7);//7
        jTable1.setValueAt(dfNonComma.format(p), row, 9);//9
        jTable1.setValueAt(dfNonComma.format(c), row, 10);//10
        jTable1.setValueAt(dfNonComma.format(d), row, 11);//11
        jTable1.setValueAt(dfNonComma.format(totals), row, 12);//12
        // The customer display is updated for this row before the totals are recomputed.
        customerDisplay.updateFromSaleCashDebit(row,jTable1);
        sumAll();
    }

   
    /**
     * Adds plusCount to the count of one row and rebuilds its total from the plain columns. For
     * example, price 12.50, count 2 and discount 1 with plusCount 1 give count 3 and total 36.50.
     * The plain columns receive Double objects such as 3.0 rather than text, and those still parse
     * on the next read.
     */
    private void updatePriceInTBL(double plusCount, int row) {
        double currentPrice = Double.parseDouble(jTable1.getValueAt(row, 9).toString());//9
        double currentCount = Double.parseDouble(jTable1.getValueAt(row, 10).toString()) + plusCount;//10
        double currentDis = Double.parseDouble(jTable1.getValueAt(row, 11).toString());//11
        totalInTBL = (currentPrice * currentCount) - currentDis;

        jTable1.setValueAt(currentPrice, row, 9);
        jTable1.setValueAt(dfComma.format(currentPrice), row, 4);//4
        jTable1.setValueAt(currentCount, row, 10);//10
        jTable1.setValueAt(dfComma.format(currentCount), row, 5);//5
        jTable1.setValueAt(currentDis, row, 11);//11
        jTable1.setValueAt(dfComma.format(currentDis), row, 6);//6
        jTable1.setValueAt(totalInTBL, row, 12);//12
        jTable1.setValueAt(dfComma.format(totalInTBL), row, 7);//7
        // jTable1 is in SINGLE_SELECTION mode, where setRowSelectionInterval(0, row) selects only
        // row, not the range. Clearing first makes it a selection change even when row was already
        // selected, so tblSelection reloads the edit fields for that row.
        jTable1.clearSelection();
        jTable1.setRowSelectionInterval(0, row);
    }

    /**
     * Compares the count held in column 10 of the selected row with the stock for its code. When
     * the stock is smaller, for example 4 against 6, the count field and column 10 are set to 4
     * and setDataNum rebuilds the row from the fields. A negative selected row makes getValueAt
     * fail here.
     */
    private void checkStockInTextfield() {
        int selectRow = jTable1.getSelectedRow();
        String code = jTable1.getValueAt(selectRow, 1).toString();
        double stockInTBL = Double.parseDouble(jTable1.getValueAt(selectRow, 10).toString());//10
        double stock = new ClassAboutTotalGoods().stockGoods(code);
        if (stock < stockInTBL) {//เช็คจำนวนคงเหลือ
            // แจ้งเตือนผู้ใช้งาน
            JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่พอจำหน่ายโดยขณะนี้มีเพียง " + stock + " รายการเท่านั้น");
            // ตั้งค่ากลับให้เป็นจำนวนสูงสุดที่มี ราคาเดิมไม่เป็น 0
            jTextField2.setText(dfNonComma.format(stock)); // ใช้ .00 กำกับให้ดูง่าย
            jTable1.setValueAt(stock, selectRow, 10);//10
            jTable1.setValueAt(dfComma.format(stock), selectRow, 5);//5
            setDataNum(jTextField1, jTextField2, jTextField3);
            // After capping, the code input is cleared so the next scan starts fresh.
            jTextField5.setText("");
            return;
        }

    }

    /**
     * "" while a bill is open and "YES" once insertSale has committed it. toSale clears the old
     * bill before the next code when it sees "YES", handleSpareSale branches on it, and
     * setNullComponent resets it when the table empties. Being static, it is shared by every
     * SaleDebit instance.
     */
    static String save = "";
    /**
     * Written by checkStockInTBL on every row it visits.
     */
    double countInTBL;
    static double count;
    /**
     * price is set by selectSaleCode from the code table. getTax and taxAll are set by setTax, and
     * discountAll by the method of the same name, whose value sumAll reads.
     */
    static double price;
    static double discount;
    double blePrice;
    String bleCode;
    static double getTax;
    static double taxAll;
    static double sumPostDiscount;
    static double discountAll;
    static double sumAll;
    /**
     * "YES" or "NO" from the debtor's txtbecome status; insertSale passes it to upValueCrAndDb.
     */
    String txtBecome;
    /**
     * Created by startBlinkLabel and stopped by getSpareSale.
     */
    private Timer blinkTimer;

    /**
     * Entry point for a product code. After a saved bill (save "YES") it first starts a new bill:
     * it clears save, empties the table, re-enables the table and clears the customer display, and
     * only then adds the code. An exception in that branch is caught and dropped.
     */
    public void toSale(String code) {
        if (save.equals("")) {
            getSale(code);
        } else {
            try {
                save = "";
                ct.removeDataAll(model1);
                jTable1.setEnabled(true);
                customerDisplay.delTBL();
                getSale(code);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The code and stock lookups run before the checks, so an empty code still reaches the
     * database. The checks then run in order: empty code, unknown code, no stock, and stock
     * already used up by the rows. For example, with stock 5 and 5 already in the table the code
     * is refused, while with 4 in the table the existing row goes up to 5.
     */
    private void getSale(String getCode) {
        try {
            boolean chkCode = new DataMSQL().getCode(getCode, "code");
            //Stock สินค้าในสต๊อก
            double stock = new ClassAboutTotalGoods().stockGoods(getCode);
            //Stock สินค้าในตาราง
            double stockInTBL = checkStockInTBL(getCode);

            if (getCode.isEmpty()) {//case 1 : code Empty
                JOptionPane.showMessageDialog(this, "กรอกรหัสสินค้าด้วย");
                jTextField5.requestFocusInWindow();
                return;
            } else if (chkCode == false) {//case 2 : code not found
                JOptionPane.showMessageDialog(this, "ไม่มีรหัสสินค้าที่เลือก");
                jTextField5.setText("");
                jTextField5.requestFocusInWindow();
                return;
            } else if (stock <= 0) {//case 3 : out of stock
                JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่มี");
                jTextField5.setText("");
                jTextField5.requestFocusInWindow();
                return;
            } else if (stock <= stockInTBL) {//case 4 : stock not Over สต๊อกไม่พอ
                JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่พอจำหน่ายโดยขณะนี้มีเพียง " + stock + " รายการเท่านั้น");
                jTextField5.setText("");
                jTextField5.requestFocusInWindow();
                return;
            } else {//case 5 all right
                // A code already in the table raises that row's count by one instead of adding a
                // second row.
                int existingRow = findProductRow(getCode);
                if (existingRow >= 0) {
                    // สินค้ามีอยู่แล้ว -> อัปเดตจำนวน (+1)                  
                    updatePriceInTBL(1, existingRow);
                    customerDisplay.updateFromSaleCashDebit(existingRow,jTable1);                   
                    sumAll();                 
                } else {
                    // สินค้ายังไม่มี -> เพิ่มแถวใหม่
                    selectSaleCode(getCode);
                }           
            }
            // Reached only by the all-right path, because the four refusals return early: it
            // clears the input and enables the save button.
            jTextField5.setText("");
            jButton1.setEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Linear scan of column 1 that returns the first view row holding the code, or -1.
     */
    private int findProductRow(String code) {
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            String codeInCol1 = jTable1.getValueAt(i, 1).toString();
            if (code.equals(codeInCol1)) {
                return i; // เจอ
            }
        }
        return -1; // ไม่เจอ
    }

    /**
     * Returns the count of the first row with the code, or 0 when the code is not in the table.
     * countInTBL is overwritten on every row visited.
     */
    private double checkStockInTBL(String code) {
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            String codeInCol1 = jTable1.getValueAt(i, 1).toString();
            // Column 10 holds the plain count, which parses without commas.
            countInTBL = Double.parseDouble(jTable1.getValueAt(i, 10).toString());//10
            if (code.equals(codeInCol1)) {
                return countInTBL; // เจอ
            }
        }
        return 0; // ไม่เจอ
    }

    /**
     * The enabled state of the delete button and the edit fields follows whether a row is
     * selected. With no selection, selectData's getValueAt(-1, …) throws and the catch drops it,
     * so the fields keep their last text while disabled.
     */
    private void tblSelection(ListSelectionEvent e) {
        // อัปเดตสถานะปุ่ม/ฟิลด์ก่อนเสมอ (ไม่ nested if)
        boolean selected = (jTable1.getSelectedRow() != -1);
        jButton3.setEnabled(selected);
        jTextField1.setEnabled(selected);
        jTextField2.setEnabled(selected);
        jTextField3.setEnabled(selected);

        // พยายาม select ข้อมูล (method อาจ throw Exception เช็ค row ภายในเมธอด)
        try {
            selectData(jTextField1, jTextField2, jTextField3, jTable1);
        } catch (Exception ex) {
        }
    }
    /**
     * Index of the row last loaded into the edit fields by selectData.
     */
    private int rowMember;

    /**
     * Copies the plain price, count and discount of the selected row into the edit fields, so they
     * receive "2500.00" rather than "2,500.00". It also shows the product picture and refills the
     * lot combo box with the lots of that code.
     */
    public void selectData(JTextField jt1, JTextField jt2, JTextField jt3, JTable jtb) throws Exception {
        // เก็บ index แถวที่เลือก
        rowMember = jtb.getSelectedRow();
        // อ่านค่า code / price / count / discount ให้เป็น String ก่อน
        String code = jtb.getValueAt(rowMember, 1).toString();
        String pTbl = jtb.getValueAt(rowMember, 9).toString();//9
        String cTbl = jtb.getValueAt(rowMember, 10).toString();//10
        String dTbl = jtb.getValueAt(rowMember, 11).toString();//11
        // แสดงลง TextField
        jt1.setText(pTbl);
        jt2.setText(cTbl);
        jt3.setText(dTbl);
        // เปิด field สำหรับแก้ไข
        jt1.setEnabled(true);
        jt2.setEnabled(true);
        jt3.setEnabled(true);
        // แสดงรูปภาพสินค้า
        showPicture();
        //SELECT Lot Number For Click Row
        new ClassAboutSQL2().selectLotNumberForClick(code, lotNumberComboBox);
    }

    /**
     * The loop overwrites bleCode on each row, so the result is the code of the last row. With no
     * rows it returns whatever bleCode last held, null at first.
     */
    public String bleCode() {
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            bleCode = jTable1.getValueAt(i, 1).toString();
        }
        return bleCode;
    }

    /**
     * Empties the comment field and stores an empty txtcomment in the code row whose bid is 1, the
     * same row selectTxtComment reads back.
     */
    public final void clearTxtComment() {
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        String txtComment = "";
        jTextField14.setText("");
        try {
            Statement stm = (Statement) con.createStatement();
            stm.execute("UPDATE code SET txtcomment='" + txtComment + "' WHERE bid=1");
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลไม่ได้" + e1);
        }
    }

    /**
     * Stores the field text as txtcomment of the code row whose bid is 1, through a parameter.
     */
    public final void updateTxtComment() {
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        String txtComment = jTextField14.getText();
        try {
            PreparedStatement stm = con.prepareStatement("UPDATE code SET txtcomment=? WHERE bid=1");
            stm.setString(1, txtComment);
            stm.executeUpdate();
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลไม่ได้" + e1);
        }
    }

    /**
     * Reloads the stored comment and sets the link text: "ยกเลิกการบันทึก" when a comment exists,
     * which jXHyperlink1ActionPerformed maps to clearTxtComment, and empty otherwise. It also
     * replaces rCode as a side effect.
     */
    public final void selectTxtComment() {
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        jTable1.getRowCount();
        rCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
        try {
            Statement stm = (Statement) con.createStatement();
            stm.execute("SELECT * FROM code WHERE bid=1");
            ResultSet r = stm.getResultSet();
            if (r.next()) {
                String txtComment = r.getString("txtcomment");
                jTextField14.setText(txtComment);
                if (jTextField14.getText().equals("")) {
                    jXHyperlink1.setText("");
                } else {
                    jXHyperlink1.setText("ยกเลิกการบันทึก");
                }
            }
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Appends a row for a code that is not yet in the table. The fresh rCode is stored in column
     * 8, count starts at "1.0", discount at ".00", and the row total equals the price. For
     * example, pricesale 1250 gives "1,250.00" in columns 4 and 7 and "1250.00" in columns 9 and
     * 12. A code missing from the table adds no row.
     */
    public final void selectSaleCode(String code) {
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        rCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
        try {
            PreparedStatement stm = con.prepareStatement("SELECT * FROM code WHERE code=?");
            stm.setString(1, code);
            ResultSet r = stm.executeQuery();
            if (r.next()) {
                String name = r.getString("name");
                String unit = r.getString("unit");
                price = r.getDouble("pricesale");

                String text[] = new String[20];
                // Column 0 gets one more than ClassAboutTable.getDesc returns for column 0.
                text[0] = String.valueOf(new ClassAboutTable().getDesc(jTable1, 0) + 1);
                text[1] = code;
                text[2] = name;
                text[3] = unit;
                text[4] = dfComma.format(price);
                text[5] = "1.0";
                text[6] = ".00";
                text[7] = dfComma.format(price);
                text[8] = rCode;
                //non comma
                text[9] = dfNonComma.format(price);
                text[10] = "1.0";
                text[11] = ".00";
                text[12] = dfNonComma.format(price);//ราคาอย่างเดียว
                // The lot text for column 13 comes from selectLotNumberForTBL for this code.
                text[13] = new ClassAboutSQL2().selectLotNumberForTBL(code);
                // addRow triggers the model listener, so setNullComponent enables the bill
                // controls for the new row.
                model1.addRow(text);
                // The display is given the index of the appended row, which is the last row before
                // the sort below.
                customerDisplay.updateFromSaleCashDebit(jTable1.getRowCount() -1 , jTable1);
            }
            selectTxtComment();
            sumAll();
            stm.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้" + e1);
        } finally {
            try {
                con.close();
            } catch (Exception e) {

            }
        }
        //เรียงแถวล่าสุดไว้บนสุด
        new ClassAboutTable().sortModelDesc(model1, 0);
        jTable1.setRowSelectionInterval(0, 0);

    }

    /**
     * Puts the name of the matching row of table tbl into jb, or empty text when none matches.
     * jTextField6KeyReleased calls it with codedebit on every key release, and insertSale saves
     * jLabel6's text as namecustom.
     */
    public void selectCodeDebit(String code, String tbl, JLabel jb) {
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        try {
            PreparedStatement stm = con.prepareStatement("SELECT * FROM " + tbl + "  WHERE code = ?");
            stm.setString(1, code);
            ResultSet r = stm.executeQuery();
            if (r.next()) {
                jb.setText(r.getString("name"));
            } else {
                jb.setText("");
            }
            stm.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            try {
                con.close();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Locks the window once a bill is committed: the table and the edit and customer fields are
     * disabled, and jButton6 is the one button left enabled. Disabling jButton1 also stops the F7
     * dispatcher, which checks it.
     */
    public void afterSave() {
        jTextField1.setText("");//ราคา
        jTextField1.setEnabled(false);
        jTextField2.setText("");//จำนวน
        jTextField2.setEnabled(false);
        jTextField3.setText("");//ส่วนลด
        jTextField3.setEnabled(false);
        jButton1.setEnabled(false);
        jButton2.setEnabled(false);
        jButton3.setEnabled(false);
        jButton6.setEnabled(true);//รายการใหม่
        jTextField6.setEnabled(false);
        jTextField9.setEnabled(false);
        jTextField12.setEnabled(false);
        jTextField14.setEnabled(false);
        jXHyperlink1.setEnabled(false);
        jCheckBox1.setEnabled(false);
        jLabel1.setIcon(null);
        jTable1.setEnabled(false);
    }

    /**
     * Checks every row that has lot text before anything is written. It takes the part before ':'
     * as the lot and compares that lot's stock with the row count; for example, count 10 against a
     * lot stock of 8 shows a message and nothing is saved. Rows without lot text are skipped here.
     */
    public void saveInsert() {
        isSaving = true; // เริ่มกระบวนการบันทึก   
        try {
            int i = 0;
// --- 1. ตรวจสอบ Stock ของทุก Lot ก่อนบันทึก ---
            for (i = 0; i < jTable1.getRowCount(); i++) {
                Object lotObj = jTable1.getValueAt(i, 13);
                if (lotObj == null) {
                    continue;
                }
                String lotNum = lotObj.toString().trim();
                if (lotNum.isEmpty()) {
                    continue;
                }
                String[] sLot = lotNum.split(":");
                selectLot = sLot[0];
                String code = jTable1.getValueAt(i, 1).toString();
                double stockLot = new ClassAboutTotalGoods().stockOneLotNumber(code, selectLot);
                double countTBL = Double.parseDouble(jTable1.getValueAt(i, 10).toString());
                if (stockLot < countTBL) {
                    JOptionPane.showMessageDialog(this, "Lot " + selectLot + " สินค้าไม่เพียงพอ (เหลือ " + stockLot + ")");
                    // The return still passes through finally, so isSaving is cleared.
                    return; // ออกจากเมธอดทันที
                }
            }
            // --- 2. ถ้าผ่านการตรวจสอบ ให้บันทึกการขาย ---
            insertSale();
        } finally {
            // Reset Flag ไม่ว่าจะบันทึกสำเร็จ หรือติด Error/ยกเลิก
            isSaving = false;
        }
    }

    /**
     * Runs after every model change. With rows it enables the bill controls and hides the saved
     * banner. With none it disables them, clears the customer, the edit fields and the picture,
     * resets save to "" and returns focus to the code field. In both cases it ends with sumAll.
     */
    public void setNullComponent() {
        if (jTable1.getRowCount() > 0) {
            jButton2.setEnabled(true);
            jTextField6.setEnabled(true);//ชื่อลูกค้า
            jTextField9.setEnabled(true);//ส่วนลดท้ายบิล
            jTextField12.setEnabled(true);//บิลเลขที่
            jTextField14.setEnabled(true);//ข้อความ            
            jXHyperlink1.setEnabled(true);
            jCheckBox1.setEnabled(true);
            jButton1.setEnabled(true);
            jLabel19.setSize(0, 0);
        } else {
            jButton1.setEnabled(false);
            jButton2.setEnabled(false);
            jButton6.setEnabled(false);
            // เคลียร์ทุกอย่าง
            jTextField6.setEnabled(false);//ชื่อลูกค้า
            jTextField9.setEnabled(false);//ส่วนลดท้ายบิล
            jTextField12.setEnabled(false);//บิลเลขที่
            jTextField14.setEnabled(false);//ข้อความ            
            jXHyperlink1.setEnabled(false);
            jCheckBox1.setEnabled(false);
            jLabel1.setIcon(null);
            jLabel6.setText("");
            jTextField6.setText("");
            jTextField1.setText("");//ราคา
            jTextField1.setEnabled(false);
            jTextField2.setText("");//จำนวน
            jTextField2.setEnabled(false);
            jTextField3.setText("");//ส่วนลด
            jTextField3.setEnabled(false);
            jTextField11.setText(".00");
            save = "";
            jTextField5.requestFocusInWindow();
        }
        sumAll();

    }

    /**
     * Looks for "<code>.jpg" in the picture folder for the selected row and shows it at 270 by
     * 190. A missing file clears the picture; other extensions are not tried here, unlike the
     * grid.
     */
    public void showPicture() {
        int row = jTable1.getSelectedRow();
        String getPic = jTable1.getValueAt(row, 1).toString();
        try {
            File ff = new File("d://GoodsPicture//" + getPic + ".jpg");
            if (!ff.exists()) {
                jLabel1.setIcon(null);
                return;
            } else {
                img = ImageIO.read(new File("d://GoodsPicture//" + getPic + ".jpg"));
                Image dimg = img.getScaledInstance(270, 190, Image.SCALE_SMOOTH);
                ImageIcon imageIcon = new ImageIcon(dimg);
                jLabel1.setIcon(imageIcon);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Sum of the plain row totals, plus tax when ticked, minus the bill discount. For example,
     * rows totalling 1000 at rate 7 give tax 70 and 1070 before discount, and a discount of 50
     * leaves 1020. jTextField4 must hold a plain number, because Double.parseDouble throws on
     * empty or comma text.
     */
    public void sumAll() {
        double sumPAll = sumPrice(jTable1, 12);//12
        jTextField7.setText(dfComma.format(sumPAll));
        double valueTax = Double.parseDouble(jTextField4.getText());//รับค่ามาจาก Text Field ตอน Start Program
        if (jCheckBox1.isSelected()) {
            ta = valueTax * sumPAll / 100;
            // Ticked tax enables the rate field. Unticking is handled by setTax and
            // checkTableEmpty, which disable it.
            jTextField4.setEnabled(true);//Enable TextField4
        } else {
            ta = 0;
        }
        sumP = sumPAll + ta;
        jTextField8.setText(dfComma.format(ta));//ค่าภาษี
        jTextField13.setText(dfComma.format(sumP));//รวมราคาก่อนหักส่วนลด
        // The discount comes from the static discountAll set by discountAll(), not from
        // jTextField9 directly.
        dis = discountAll;
        sumAll = sumP - dis;
        jTextField11.setText(dfComma.format(sumAll));//รวมทั้งสิน
        // สั่ง goToCustomerDisplay
        if(chkOpenCustomerDisplay == true){
            customerDisplay.updateSumTotal(sumAll);//รวมทั้งสิน
        }  

    }

    /**
     * Adds up column n of every row. The callers pass 12, the plain totals, since comma text would
     * make Double.parseDouble throw.
     */
    public double sumPrice(JTable tt, int n) {
        double sumPAll = 0;
        for (int i = 0; i < tt.getRowCount(); i++) {
            sumPAll += Double.parseDouble(tt.getValueAt(i, n).toString());//12
        }

        return sumPAll;
    }

    /**
     * Computes the tax into the static taxAll and writes it, and enables or disables the rate
     * field with the tick box. It then calls sumAll, which computes the same tax again for the
     * totals.
     */
    public void setTax() {
        getTax = Double.parseDouble(jTextField4.getText());//รับค่ามาจาก Text Field ตอน Start Program
        double sumPAll = sumPrice(jTable1, 12);//12
        if (jCheckBox1.isSelected()) {
            taxAll = getTax * sumPAll / 100;
            jTextField8.setText(dfComma.format(taxAll));
            jTextField4.setEnabled(true);//Enable TextField4
        } else {
            taxAll = 0;
            jTextField8.setText(dfComma.format(taxAll));
            jTextField4.setEnabled(false);//Disable TextField4
        }
        sumAll();

    }

    /**
     * Reads the bill discount and shows it with separators, for example 1500 as "1,500.00".
     * insertSale later strips those commas from jTextField10 to build fixDis.
     */
    public void discountAll() {
        discountAll = cs.parseDoubleSafe(jTextField9);
        jTextField10.setText(dfComma.format(discountAll));
        sumAll();
    }

    //ลบแถว
    private void delTBL() throws Exception {
        int[] selectedRow = jTable1.getSelectedRows();
        int del = 1;
        for (int j = 0; j < selectedRow.length; j++) {
            model1.removeRow(selectedRow[j]);
            if (j < selectedRow.length - 1) {
                selectedRow[j + 1] = selectedRow[j + 1] - del;
                del++;
            }
        }
        // สั่ง refreshQueueNumbers

        refreshQueueNumbers();
        sumAll();
    }

    // เมธอดสำหรับอัปเดตเลขลำดับ
    private void refreshQueueNumbers() {
        for (int i = 0; i < model1.getRowCount(); i++) {
            // ใช้ค่าดัชนี (i) + 1 เพื่อให้นับลำดับเป็น 1, 2, 3, ...
            model1.setValueAt(i + 1, i, 0);
        }
        jTextField5.requestFocusInWindow();
    }

    /**
     * Commits the bill. The debtor balance update, the row inserts and the stock and lot
     * reductions all use con with autocommit off, so one commit at the end covers them and a
     * failure rolls them back together. A fresh rCode becomes the randcode of every row of this
     * bill.
     */
    public final void insertSale() {
        Connection con = null;
        con = new MySQLConnect().connDB();
        try {
            con.setAutoCommit(false);
            String nameBusiness = new ClassAboutSQL().nameBusiness("namebusiness");
            String address = new ClassAboutSQL().nameBusiness("address");
            String tel = new ClassAboutSQL().nameBusiness("tel");
            rCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
            String dateTh = jLabel11.getText();
            String dateEng = jLabel10.getText();
            // Same tax formula as sumAll, but the discount is read from jTextField9 here rather
            // than from the static discountAll.
            double sumPAll = sumPrice(jTable1, 12); // Total Price (12)            
            double valueTax = cs.parseDoubleSafe(jTextField4.getText());
            if (jCheckBox1.isSelected()) {
                ta = valueTax * sumPAll / 100;
            } else {
                ta = 0;
            }
            sumP = sumPAll + ta; // รวมราคาก่อนหักส่วนลด
            jTextField13.setText(dfComma.format(sumP));
            dis = cs.parseDoubleSafe(jTextField9.getText());
            double sumAlls = sumP - dis; // รวมทั้งสิน    
            int rowCount = jTable1.getRowCount();
            // Tax and bill discount are spread evenly over the rows; for example, a discount of 90
            // over 3 rows stores 30 on each. The save button is disabled while the table is empty,
            // so rowCount is positive on this path.
            double disPerCTBL = dis / rowCount;
            double taxPerCTBL = ta / rowCount;
            String codeDebitText = jTextField6.getText();
            String nameDebit = jLabel6.getText();
            String bill = jTextField12.getText();
            String comment = jTextField14.getText();
            String user = jLabel14.getText();//ผู้ใช้งาน
            // The shown tax and discount keep their cents: "1,070.00" becomes 1070.00. Text that
            // is not a number makes new BigDecimal throw, which leads to the rollback below.
            BigDecimal fixTax = new BigDecimal(jTextField8.getText().replace(",", ""));
            BigDecimal fixDis = new BigDecimal(jTextField10.getText().replace(",", ""));
            // The debtor's txtbecome status decides whether "YES" or "NO" goes to upValueCrAndDb.
            boolean chkBecomeDebit = new ClassAboutSQL().checkStatus(con, codeDebitText, "codedebit", "txtbecome");
            if (chkBecomeDebit == true) {
                txtBecome = "YES";
            } else {
                txtBecome = "NO";
            }
            // The debtor balance is updated with the net amount before any line is inserted,
            // inside the same transaction.
            new ClassAboutSQL().totalCrOrDb(con, "codedebit", codeDebitText);
            new ClassAboutSQL().upValueCrAndDb(con, BigDecimal.valueOf(sumAlls), BigDecimal.ZERO, codeDebitText, "codedebit", txtBecome, "YES");
            // --- SQL INSERT Query ปรับปรุงตามคอลัมน์จริง ---
            String sql = "INSERT INTO sale ("
                    + "dateth,"
                    + "dateeng,"
                    + "namebusiness,"
                    + "address,"
                    + "tel,"
                    + " que,"
                    + "code,"
                    + "name,"
                    + "unit,"
                    + "price,"
                    + "count,"
                    + "discounttbl, "
                    + "totaltbl,"
                    + "totalpost,"
                    + "tax,"
                    + "valuetax,"
                    + "discountall,"
                    + "total, "
                    + "namecustom,"
                    + "bill,"
                    + "comment,"
                    + "typebuy,"
                    + "codedebit, "
                    + "user,"
                    + "pay,"
                    + "moneychange,"
                    + "randcode,"
                    + "lotnumber,"
                    + "dateexp,"
                    + "paydebit,"
                    + "cost,"
                    + "fixtax,"
                    + "fixdis"
                    + ") VALUES ("
                    + "?,?,?,?,?,"
                    + "?,?,?,?,?,"
                    + "?,?,?,?,?,"
                    + "?,?,?,?,?,"
                    + "?,?,?,?,?,"
                    + "?,?,?,?,?,"
                    + "?,?,?" 
                    + ")";
            // One prepared statement is reused for every row and closed when the loop ends.
            try (PreparedStatement ps = con.prepareStatement(sql)) {

                for (int i = 0; i < rowCount; i++) {

                    String code = jTable1.getValueAt(i, 1).toString();
                    double countTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 10).toString());//10
                    // The unit cost from the database times the count gives the stored cost of the
                    // row.
                    double cost = new ClassAboutSQL2().selectCostByCode(code);
                    double totalCost = cost * countTBL;
                    Object value = jTable1.getValueAt(i, 13);
                    String selectLot = "";
                    String dateExp = "";

                    // Lot text "L5:abc" gives lot "L5" and dateExp "abc". "L5" with no colon gives
                    // lot "L5" and an empty dateExp, and empty text leaves both empty.
                    if (value != null && !value.toString().trim().isEmpty()) {
                        String[] sLot = value.toString().split(":");
                        selectLot = sLot[0];
                        dateExp = sLot.length > 1 ? sLot[1] : "";
                    }
                    // idx walks the 33 placeholders, so the order of the set calls must follow the
                    // column list above.
                    int idx = 1;
                    ps.setString(idx++, dateTh);
                    ps.setString(idx++, dateEng);
                    ps.setString(idx++, nameBusiness);
                    ps.setString(idx++, address);
                    ps.setString(idx++, tel);
                    // Table Data
                    ps.setObject(idx++, jTable1.getValueAt(i, 0)); // que                    
                    ps.setString(idx++, code); // code
                    ps.setObject(idx++, jTable1.getValueAt(i, 2)); // name
                    ps.setObject(idx++, jTable1.getValueAt(i, 3)); // unit
                    ps.setDouble(idx++, cs.parseDoubleSafe(jTable1.getValueAt(i, 9).toString())); // price                   
                    ps.setDouble(idx++, countTBL);
                    ps.setDouble(idx++, cs.parseDoubleSafe(jTable1.getValueAt(i, 11).toString())); // discount tbl
                    ps.setDouble(idx++, cs.parseDoubleSafe(jTable1.getValueAt(i, 12).toString())); // total tbl
                    // totalpost (the pre-tax sum) and total (the net bill) are repeated on each
                    // row of the bill.
                    ps.setDouble(idx++, sumPAll);//total post discount
                    ps.setDouble(idx++, taxPerCTBL);
                    ps.setDouble(idx++, valueTax);
                    ps.setDouble(idx++, disPerCTBL);
                    ps.setDouble(idx++, sumAlls);
                    ps.setString(idx++, nameDebit);
                    ps.setString(idx++, bill);
                    ps.setString(idx++, comment);
                    // A credit sale records pay and moneychange as "0" and paydebit as "NO".
                    ps.setString(idx++, "เงินเชื่อ");
                    ps.setString(idx++, codeDebitText);
                    ps.setString(idx++, user);
                    ps.setString(idx++, "0");
                    ps.setString(idx++, "0");
                    ps.setString(idx++, rCode);
                    ps.setString(idx++, selectLot); // lotnumber
                    ps.setString(idx++, dateExp);//dateexp
                    ps.setString(idx++, "NO");//paydebit
                    ps.setDouble(idx++, totalCost);//cost ต้นทุน
                    ps.setBigDecimal(idx++, fixTax);
                    ps.setBigDecimal(idx++, fixDis);
                    // Execute INSERT
                    ps.executeUpdate();
                    // Each row lowers the stock of its code as a "SALE" and marks the code through
                    // updateTxtSaleYes. The lot count is lowered only when the row names a lot.
                    new ClassAboutTotalGoods().plusAndLimitGoods(con, BigDecimal.ZERO, BigDecimal.valueOf(countTBL), code, "SALE");
                    new ClassAboutSQL2().updateTxtSaleYes(con, code);
                    if (!selectLot.isEmpty()) {
                        new ClassAboutSQL2().plusLimitLotNumber(con, code, selectLot, BigDecimal.valueOf(countTBL), BigDecimal.ZERO);
                    }
                }
            }
            // The commit comes before save, afterSave, the message and the banner.
            con.commit();
            // After the commit, save "YES" makes the next code start a new bill through toSale.
            save = "YES";
            afterSave();
            JOptionPane.showMessageDialog(this, "ลงข้อมูลขายเชื่อเรียบร้อยแล้ว");
            // Shows the saved banner at 173 by 31.
            jLabel19.setSize(173, 31);
        } catch (Exception e) {
            // A failed rollback is dropped so that the error message below still appears.
            try {
                con.rollback();
            } catch (Exception ex) {
                // Ignore rollback error
            }
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ลงข้อมูลไม่สำเร็จ : " + e.getMessage());
        } finally {
            try {
                con.close();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Both the emptiness check and the lookup must pass before saveInsert runs. The lookup runs
     * even for an empty code, before the first check.
     */
    public void checkInsertSale() {
        String codeDebit = jTextField6.getText();
        boolean chkCode = new DataMSQL().getCode(codeDebit, "codedebit");
        if (codeDebit.equals("")) {
            JOptionPane.showMessageDialog(this, "ยังไม่ได้ใส่รหัสลูกหนี้");
            jTextField6.requestFocusInWindow();
        } else if (chkCode == false) {
            JOptionPane.showMessageDialog(this, "รหัสลูกหนี้ไม่ถูกต้อง");
            jTextField6.requestFocusInWindow();
        } else {
            saveInsert();
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel19 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTable4 = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton2 = new javax.swing.JButton();
        jTextField1 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jXDatePicker1 = new org.jdesktop.swingx.JXDatePicker();
        jLabel35 = new javax.swing.JLabel();
        jCheckBox1 = new javax.swing.JCheckBox();
        jLabel79 = new javax.swing.JLabel();
        jTextField7 = new javax.swing.JTextField();
        jTextField8 = new javax.swing.JTextField();
        jTextField13 = new javax.swing.JTextField();
        jLabel34 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        jTextField9 = new javax.swing.JTextField();
        jTextField10 = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        jTextField11 = new javax.swing.JTextField();
        jTextField5 = new javax.swing.JTextField();
        jButton30 = new javax.swing.JButton();
        jLabel13 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jTextField6 = new javax.swing.JTextField();
        jTextField12 = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jTextField14 = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jButton6 = new javax.swing.JButton();
        jLabel15 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jXHyperlink1 = new org.jdesktop.swingx.JXHyperlink();
        jButton4 = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jButton8 = new javax.swing.JButton();
        jComboBox2 = new javax.swing.JComboBox<>();
        jComboBox1 = new javax.swing.JComboBox<>();
        jButton9 = new javax.swing.JButton();
        jLabel20 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();

        // DISPOSE_ON_CLOSE disposes the frame after formWindowClosing, which fires windowClosed
        // and removes the F7 dispatcher.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("หน้ารายการขายสินค้าเงินเชื่อ");
        setMinimumSize(new java.awt.Dimension(1400, 700));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 204, 255));
        // With a null layout every component is placed by its setBounds call below.
        jPanel1.setLayout(null);

        jLabel19.setBackground(new java.awt.Color(255, 0, 0));
        jLabel19.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel19.setForeground(new java.awt.Color(255, 0, 51));
        jLabel19.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel19.setText("บันทึกข้อมูลแล้ว");
        jLabel19.setToolTipText("บันทึกแล้วไม่สามารถทำรายการได้นอกจากทำการล้างข้อมูลหรือเริ่มใส่รหัสสินค้าเพื่อทำการขายใหม่");
        jLabel19.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
        jLabel19.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jPanel1.add(jLabel19);
        // These bounds are overridden: the constructor shrinks the banner to nothing and
        // insertSale sets 173 by 31.
        jLabel19.setBounds(430, 200, 290, 50);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("แก้ไขราคาที่เลือก");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(10, 120, 200, 30);

        // Placeholder model; SearchData fills jTable4 with matches.
        jTable4.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Title 1", "Title 2"
            }
        ));
        jScrollPane4.setViewportView(jTable4);

        jPanel1.add(jScrollPane4);
        jScrollPane4.setBounds(730, 60, 400, 210);

        jTable1.setBackground(new java.awt.Color(204, 255, 204));
        // Column order used by index throughout the class: 0 number, 1 code, 2 name, 3 unit, 4–7
        // display price, count, discount and total, 8 randcode, 9–12 plain price, count, discount
        // and total, 13 lot and expiry.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ลำดับ", "รหัส", "ชื่อ", "หน่วยนับ", "ราคา", "จำนวน", "ส่วนลด", "รวมราคา", "rand", "p", "c", "d", "t", "LotNumber:วันหมดอายุ"
            }
        ) {
            // Only column 13, the lot, can be edited in place; the other values change through the
            // edit fields.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false, false, false, false, false, true
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.setToolTipText("คลิกเลือกแถวในตารางเพื่อทำการแก้ไขข้อมูล");
        jTable1.setSelectionBackground(new java.awt.Color(204, 204, 255));
        // Single selection makes getSelectedRows return at most one row.
        jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTable1.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                jTable1MouseDragged(evt);
            }
        });
        jTable1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTable1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTable1FocusLost(evt);
            }
        });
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
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(130, 150, 1220, 230);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("ลบทั้งหมด");
        jButton2.setToolTipText("ลบข้อมูลทั้งหมดในตาราง");
        // Starts disabled; setNullComponent enables it once rows exist.
        jButton2.setEnabled(false);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(170, 380, 240, 40);

        jTextField1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        // The edit fields start disabled and tblSelection enables them when a row is selected.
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
        jTextField1.setBounds(210, 120, 200, 30);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(0, 0, 153));
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("รายการขายสินค้าเงินเชื่อ");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(450, 0, 270, 30);

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText("แก้ไขจำนวนที่เลือก");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(430, 120, 220, 30);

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
        jTextField2.setBounds(650, 120, 120, 30);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("แก้ไขส่วนลดที่เลือก");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(780, 120, 220, 30);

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
        jTextField3.setBounds(1000, 120, 150, 30);

        jButton3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton3.setText("ลบที่เลือก");
        jButton3.setToolTipText("หากต้องการลบข้อมูลให้ไปคลิกเลือกข้อมูลในตารางก่อน");
        jButton3.setEnabled(false);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3);
        jButton3.setBounds(440, 380, 240, 40);

        // The picker cannot be typed into.
        jXDatePicker1.setEditable(false);
        jXDatePicker1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jPanel1.add(jXDatePicker1);
        jXDatePicker1.setBounds(1250, 30, 130, 30);

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel35.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel35.setText("รวมราคา");
        jPanel1.add(jLabel35);
        jLabel35.setBounds(700, 380, 200, 40);

        jCheckBox1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox1.setText("ภาษีมูลค่าเพิ่ม");
        // Tax cannot be ticked until rows exist, when setNullComponent enables it.
        jCheckBox1.setEnabled(false);
        jCheckBox1.setMinimumSize(new java.awt.Dimension(120, 25));
        jCheckBox1.setOpaque(false);
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox1);
        jCheckBox1.setBounds(620, 420, 170, 40);

        jLabel79.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel79.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel79.setText("%");
        jPanel1.add(jLabel79);
        jLabel79.setBounds(880, 420, 40, 40);

        // Read-only totals: sum of rows, then tax, then the amount before discount.
        jTextField7.setEditable(false);
        jTextField7.setBackground(new java.awt.Color(102, 102, 102));
        jTextField7.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField7.setForeground(new java.awt.Color(255, 255, 0));
        jTextField7.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField7.setText(".00");
        jPanel1.add(jTextField7);
        jTextField7.setBounds(920, 380, 230, 40);

        jTextField8.setEditable(false);
        jTextField8.setBackground(new java.awt.Color(51, 51, 51));
        jTextField8.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField8.setForeground(new java.awt.Color(255, 255, 0));
        jTextField8.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField8.setText(".00");
        jTextField8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField8ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField8);
        jTextField8.setBounds(920, 420, 230, 40);

        jTextField13.setEditable(false);
        jTextField13.setBackground(new java.awt.Color(102, 102, 102));
        jTextField13.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField13.setForeground(new java.awt.Color(255, 255, 0));
        jTextField13.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField13.setText(".00");
        jPanel1.add(jTextField13);
        jTextField13.setBounds(920, 460, 230, 40);

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel34.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel34.setText("รวมราคาก่อนหักส่วนลด");
        jPanel1.add(jLabel34);
        jLabel34.setBounds(570, 460, 330, 40);

        jLabel16.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel16.setText("ส่วนลดราคารวม");
        jPanel1.add(jLabel16);
        jLabel16.setBounds(560, 500, 200, 40);

        // Bill-discount input. Its key release and its number-field callback both lead to
        // discountAll.
        jTextField9.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField9.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField9.setText(".00");
        jTextField9.setEnabled(false);
        jTextField9.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField9FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField9FocusLost(evt);
            }
        });
        jTextField9.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTextField9MouseClicked(evt);
            }
        });
        jTextField9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField9ActionPerformed(evt);
            }
        });
        jTextField9.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField9KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField9);
        jTextField9.setBounds(760, 500, 160, 40);

        jTextField10.setEditable(false);
        jTextField10.setBackground(new java.awt.Color(51, 51, 51));
        jTextField10.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField10.setForeground(new java.awt.Color(255, 255, 0));
        jTextField10.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField10.setText(".00");
        jPanel1.add(jTextField10);
        jTextField10.setBounds(920, 500, 230, 40);

        jLabel14.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(0, 0, 153));
        jLabel14.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jPanel1.add(jLabel14);
        jLabel14.setBounds(720, 600, 380, 30);

        // Net amount due, written by sumAll.
        jTextField11.setEditable(false);
        jTextField11.setBackground(new java.awt.Color(153, 153, 153));
        jTextField11.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jTextField11.setForeground(new java.awt.Color(204, 0, 0));
        jTextField11.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField11.setText(".00");
        jTextField11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField11ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField11);
        jTextField11.setBounds(760, 540, 390, 50);

        // Code input: Enter sends the trimmed text to toSale and key release refreshes the
        // suggestions.
        jTextField5.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField5.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField5FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField5FocusLost(evt);
            }
        });
        jTextField5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTextField5MouseClicked(evt);
            }
        });
        jTextField5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField5ActionPerformed(evt);
            }
        });
        jTextField5.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField5KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField5KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField5);
        jTextField5.setBounds(730, 30, 400, 30);

        jButton30.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton30.setText("OK");
        jButton30.setToolTipText("คลิกเพื่อทำรายการขายสินค้า");
        jButton30.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton30ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton30);
        jButton30.setBounds(1130, 30, 110, 30);

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(204, 0, 102));
        jLabel13.setText("ใส่รหัสสินค้าแล้วกด Enter");
        jPanel1.add(jLabel13);
        jLabel13.setBounds(730, 0, 400, 30);

        jTextField4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField4.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Default rate, replaced in the constructor by the stored value.
        jTextField4.setText("7");
        jTextField4.setEnabled(false);
        jTextField4.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField4FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField4FocusLost(evt);
            }
        });
        jTextField4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField4KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField4);
        jTextField4.setBounds(800, 420, 80, 40);

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(0, 153, 51));
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jPanel1.add(jLabel6);
        jLabel6.setBounds(110, 80, 370, 30);

        // Debtor code; each key release looks up the name into jLabel6, and checkInsertSale
        // validates it.
        jTextField6.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField6.setEnabled(false);
        jTextField6.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField6FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField6FocusLost(evt);
            }
        });
        jTextField6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField6ActionPerformed(evt);
            }
        });
        jTextField6.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField6KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField6);
        jTextField6.setBounds(140, 10, 220, 30);

        jTextField12.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField12.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField12FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField12FocusLost(evt);
            }
        });
        jTextField12.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField12KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField12);
        jTextField12.setBounds(480, 40, 230, 30);

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel7.setText("บิลเลขที่");
        jPanel1.add(jLabel7);
        jLabel7.setBounds(370, 40, 110, 30);

        jTextField14.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField14.setToolTipText("ข้อความหมายเหตุจะไปปรากฎด้านล่างใบเสร็จหรือใบกำกับภาษีอย่างย่อ");
        jTextField14.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField14FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField14FocusLost(evt);
            }
        });
        jTextField14.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField14KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField14);
        jTextField14.setBounds(340, 430, 280, 40);

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel8.setText("ข้อความต่อท้ายใบเสร็จ");
        jPanel1.add(jLabel8);
        jLabel8.setBounds(150, 430, 185, 30);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("NO PICTURE");
        jLabel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.add(jLabel1);
        jLabel1.setBounds(270, 500, 220, 150);

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(255, 0, 102));
        jLabel9.setText("รูปสินค้า");
        jLabel9.setToolTipText("คลิกเลือกรายการสินค้าในตารางด้านบน");
        jPanel1.add(jLabel9);
        jLabel9.setBounds(160, 530, 110, 29);

        // jLabel10 and jLabel11 have zero height; they carry the two date texts used when saving.
        jLabel10.setText("jLabel10");
        jPanel1.add(jLabel10);
        jLabel10.setBounds(220, 0, 120, 0);

        jLabel11.setText("jLabel11");
        jPanel1.add(jLabel11);
        jLabel11.setBounds(220, 30, 150, 0);

        // Starts a new bill after a save; afterSave enables it.
        jButton6.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton6.setText("ล้างข้อมูล");
        jButton6.setToolTipText("ล้างข้อมูลเพื่อเริ่มรายการขายใหม่ หรือใส่รหัสสินค้าแล้วกดตกได้เลย");
        jButton6.setEnabled(false);
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton6);
        jButton6.setBounds(1160, 430, 200, 40);

        jLabel15.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel15.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel15.setText("รวมเงินสุทธิ/บาท");
        jPanel1.add(jLabel15);
        jLabel15.setBounds(450, 540, 270, 50);

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel17.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel17.setText("ผู้ใช้งานขณะนี้ :");
        jPanel1.add(jLabel17);
        jLabel17.setBounds(510, 600, 200, 30);

        // Empty until a comment is typed or loaded. Its text decides whether a click saves or
        // clears the comment.
        jXHyperlink1.setText("");
        jXHyperlink1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jXHyperlink1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jXHyperlink1ActionPerformed(evt);
            }
        });
        jPanel1.add(jXHyperlink1);
        jXHyperlink1.setBounds(150, 460, 180, 20);

        jButton4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton4.setText("ขายเงินสด");
        jButton4.setToolTipText("รายการขายไปยังหน้าขายเงินสด");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4);
        jButton4.setBounds(1160, 510, 200, 40);

        // jLabel12 has zero height and holds the randcode of the parked bill; delSpareSale resets
        // it to "0".
        jLabel12.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel12.setText("0");
        jPanel1.add(jLabel12);
        jLabel12.setBounds(440, 80, 140, 0);

        jLabel18.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel18.setText("ชื่อลูกหนี้");
        jPanel1.add(jLabel18);
        jLabel18.setBounds(0, 80, 110, 30);

        // Also reachable with F7 through the dispatcher while enabled.
        jButton1.setFont(new java.awt.Font("Tahoma", 1, 20)); // NOI18N
        jButton1.setText("บันทึกข้อมูล[F7]");
        jButton1.setToolTipText("ทำการบันทึกข้อมูลขายสินค้าเงินเชื่อ\n");
        jButton1.setEnabled(false);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(1160, 390, 200, 40);

        jButton5.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton5.setText("ลูกค้าชำระหนี้");
        jButton5.setToolTipText("ลูกหนี้ชำระเงิน");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5);
        jButton5.setBounds(1160, 550, 200, 40);

        jButton7.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButton7.setText("แก้ไขการขายสินค้า");
        jButton7.setToolTipText("ลบรายการขายที่ได้ทำรายการขายแล้ว");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton7);
        jButton7.setBounds(1160, 470, 200, 40);

        // Replaced by the picture model in loadAllPictures.
        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        jTable2.setToolTipText("ขายสินค้าโดยเลือกจากไฟล์รูปภาพ");
        jScrollPane2.setViewportView(jTable2);

        jPanel1.add(jScrollPane2);
        jScrollPane2.setBounds(0, 150, 120, 520);

        // Its text switches between parking ("พักการขายนี้") and fetching ("ดึงการขายก่อนหน้า"),
        // and handleSpareSale branches on that text.
        jButton8.setFont(new java.awt.Font("Tahoma", 1, 20)); // NOI18N
        jButton8.setText("พักการขายนี้");
        jButton8.setToolTipText("ทำการบันทึกข้อมูลก่อนที่จะทำรายการพิมพ์ใบเร็จหรือพิมพ์สลิป");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton8);
        jButton8.setBounds(1160, 590, 200, 40);

        jComboBox2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jPanel1.add(jComboBox2);
        jComboBox2.setBounds(0, 40, 360, 30);

        jComboBox1.setEditable(true);
        jComboBox1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jComboBox1.setToolTipText("ชื่อและรหัสสินค้าที่มี");
        jComboBox1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jComboBox1MouseClicked(evt);
            }
        });
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jComboBox1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jComboBox1PropertyChange(evt);
            }
        });
        jPanel1.add(jComboBox1);
        jComboBox1.setBounds(730, 60, 400, 40);

        jButton9.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton9.setText("ออก");
        jButton9.setToolTipText("พักการขายนี้สามารถพักได้ 1 รายการขาย");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton9);
        jButton9.setBounds(1160, 630, 200, 40);

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel20.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel20.setText("ใส่รหัสลูกหนี้");
        jPanel1.add(jLabel20);
        jLabel20.setBounds(0, 10, 140, 30);

        // Shows the blinking parked-bill notice.
        jLabel21.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jPanel1.add(jLabel21);
        jLabel21.setBounds(1030, 0, 430, 30);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        // pack sizes the frame, which the constructor then maximizes.
        pack();
    }// </editor-fold>                        

    private void jTextField1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField1KeyReleased

    }//GEN-LAST:event_jTextField1KeyReleased

    /**
     * Each key release in the count field checks the selected row against stock.
     */
    private void jTextField2KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField2KeyReleased
        // เช็คสต๊อก
        checkStockInTextfield();
    }//GEN-LAST:event_jTextField2KeyReleased

    private void jTextField3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField3ActionPerformed

    }//GEN-LAST:event_jTextField3ActionPerformed

    private void jTextField3KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField3KeyReleased

    }//GEN-LAST:event_jTextField3KeyReleased

    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange

    }//GEN-LAST:event_jTable1PropertyChange

    /**
     * Deletes the selected row after confirmation. The code is read before removal so the customer
     * display can drop the matching row, and checkTableEmpty resets the totals when no rows are
     * left.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed

        int option = JOptionPane.showConfirmDialog(this, "!!!ข้อมูลที่เลือกจะถูกลบ..\nต้องการลบข้อมูลที่เลือก", "ยืนยัน", JOptionPane.YES_NO_OPTION);
        if (option == JOptionPane.YES_OPTION) {
            // Get the selected row index
            int row = jTable1.getSelectedRow();

            // Check if a row is actually selected
            if (row >= 0) {
                String code = jTable1.getValueAt(row, 1).toString();
                try {
                    new ClassAboutTable().delTBL(jTable1, model1);
                    customerDisplay.removeRowByCode(code);
                    sumAll();
                    jTextField5.requestFocusInWindow();
                    checkTableEmpty();
                } catch (Exception e) {
                }
                jLabel1.setIcon(null);
            } else {
                checkTableEmpty();
                jTextField5.requestFocusInWindow();
            }
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Parks or fetches one bill, depending on save, the rows, the number of parked rows for the
     * randcode in jLabel12 (cSpare) and jButton8's text. For example, no rows and nothing parked
     * only shows a message. A saved bill with nothing parked cannot be parked. An open bill blocks
     * fetching while something is parked.
     */
    public void handleSpareSale() {
        String getRc = jLabel12.getText();
        // ดึงยอดรวม (ใช้ค่าตรงนี้เลย)
        int cSpare = new ClassAboutSQL2().sumTotalSpareSale("sparesale", getRc);
        // --- เงื่อนไขที่ 1: ไม่มีรายการขาย และ ไม่มีรายการพักอยู่ (Spare = 0) ---
        if (jTable1.getRowCount() == 0 && cSpare == 0) {
            JOptionPane.showMessageDialog(this, "ยังไม่มีรายการขาย");
            return;
        }
        // --- เงื่อนไขที่ 2: ทำการขายเสร็จแล้ว (SAVE) แต่ Spare เป็น 0 (คือ พักใหม่ไม่ได้) ---
        if ("YES".equals(save) && cSpare == 0) {
            JOptionPane.showMessageDialog(this, "รายการนี้บันทึกการขายแล้วพักรายการไม่ได้\nให้ทำการขายใหม่ก่อน");
            return;
        }
        // --- เงื่อนไขที่ 3: ยังไม่ SAVE (ยังขายอยู่) และมีรายการพักอยู่แล้ว ---
        if (!"YES".equals(save) && jTable1.getRowCount() > 0 && cSpare > 0
                && jButton8.getText().equals("ดึงการขายก่อนหน้า")) {
            JOptionPane.showMessageDialog(this, "ปัจจุบันมีรายการขายอยู่ต้องทำการขาย(บันทึก)ก่อน\nหรือลบข้อมูลให้หมดก่อน");
            return;
        }

        // --- เงื่อนไขที่ 4: บันทึกแล้ว และมีรายการพักอยู่ → ดึงรายการที่พักไว้กลับมา ---
        if ("YES".equals(save) && cSpare > 0 && jButton8.getText().equals("ดึงการขายก่อนหน้า")) {
            // After a saved bill, bringing back the spared sale replaces the saved rows in the
            // table. The customer display is cleared and refilled from the loaded rows, and the
            // sparesale rows are then deleted. A spared sale that fails to load stays spared.
            if (!getSpareSale()) {
                return;
            }
            // จัดการ Display เท่านั้น
            jButton8.setText("พักการขายนี้");
            if (chkOpenCustomerDisplay == true) {
                customerDisplay.delTBL();
            }
            if (chkOpenCustomerDisplay == true) {
                customerDisplay.getSpareSaleToCusDisplay(jTable1);
            }
            delSpareSale(getRc);
            return;
        }
        // --- เงื่อนไขที่ 5: พักการขาย หรือดึงรายการที่พักไว้กลับมา ---
        if (jButton8.getText().equals("พักการขายนี้")) {
            // Sparing writes the current rows to sparesale and then empties the table. In the
            // other branch the spared rows are loaded back and removed from sparesale. A failed
            // spare or load changes nothing more.
            if (!spareSale()) {
                return;
            }
            jTable1.setEnabled(true);
            if (chkOpenCustomerDisplay == true) {
                customerDisplay.delTBL();
            }
            ct.removeDataAll(model1); // Clear Table UI
            checkTableEmpty();
            jButton8.setText("ดึงการขายก่อนหน้า");
        } else {
            ct.removeDataAll(model1);
            if (!getSpareSale()) {
                return;
            }
            if (chkOpenCustomerDisplay == true) {
                customerDisplay.delTBL();
            }
            if (chkOpenCustomerDisplay == true) {
                customerDisplay.getSpareSaleToCusDisplay(jTable1);
            }
            jButton8.setText("พักการขายนี้");
            delSpareSale(getRc);
        }
    }
    /**
     * Toggled by the blink timer to show and hide jLabel21.
     */
    private boolean visible = true;
    /**
     * Randcode of the bill written to switchsale by switchSaleDebit.
     */
    String rCodeToDebit;

    private void jTable1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyReleased

    }//GEN-LAST:event_jTable1KeyReleased

    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked

    }//GEN-LAST:event_jTable1MouseClicked

    /**
     * Ticking or unticking tax recomputes it through setTax.
     */
    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
        setTax();
    }//GEN-LAST:event_jCheckBox1ActionPerformed

    private void jTextField8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField8ActionPerformed

    }//GEN-LAST:event_jTextField8ActionPerformed

    /**
     * Focus gained and lost pass the field to cs helpers; the same pair is used for fields 1 to 4
     * and 9.
     */
    private void jTextField9FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField9FocusGained
        cs.setTextfieldBlank(jTextField9);
    }//GEN-LAST:event_jTextField9FocusGained

    private void jTextField9FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField9FocusLost
        cs.setTextfieldZero(jTextField9);
    }//GEN-LAST:event_jTextField9FocusLost

    private void jTextField9MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTextField9MouseClicked

    }//GEN-LAST:event_jTextField9MouseClicked

    private void jTextField9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField9ActionPerformed

    }//GEN-LAST:event_jTextField9ActionPerformed

    /**
     * Key release goes through setKeyZero before discountAll, in addition to the number-field
     * callback on the same field.
     */
    private void jTextField9KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField9KeyReleased
        cs.setKeyZero(jTextField9);
        discountAll();
    }//GEN-LAST:event_jTextField9KeyReleased

    private void jTextField5FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField5FocusGained

    }//GEN-LAST:event_jTextField5FocusGained

    private void jTextField5FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField5FocusLost

    }//GEN-LAST:event_jTextField5FocusLost

    private void jTextField5MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTextField5MouseClicked

    }//GEN-LAST:event_jTextField5MouseClicked

    private void jTextField5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField5ActionPerformed
        // Enter in the code field sends the trimmed code to toSale.
        toSale(jTextField5.getText().trim());
    }//GEN-LAST:event_jTextField5ActionPerformed

    private void jTextField5KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField5KeyPressed

    }//GEN-LAST:event_jTextField5KeyPressed

    /**
     * Blank input hides the suggestions; any other text searches the code table into jTable4.
     */
    private void jTextField5KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField5KeyReleased
        String txt = jTextField5.getText().trim();
        if (txt.isEmpty()) {
            jScrollPane4.setVisible(false);
        } else {
            new SearchData().searchData(txt, jTable4, "code", jScrollPane4);
        }
    }//GEN-LAST:event_jTextField5KeyReleased

    private void jButton30ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton30ActionPerformed
        // OK adds the code like Enter and also hides the suggestion list.
        toSale(jTextField5.getText().trim());
        jScrollPane4.setVisible(false);
    }//GEN-LAST:event_jButton30ActionPerformed

    private void jTextField4KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField4KeyReleased
        // Editing the rate recomputes tax at once.
        cs.setKeyZero(jTextField4);
        setTax();

    }//GEN-LAST:event_jTextField4KeyReleased

    private void jTextField11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField11ActionPerformed

    }//GEN-LAST:event_jTextField11ActionPerformed

    private void jTable1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTable1FocusGained

    }//GEN-LAST:event_jTable1FocusGained

    private void jTable1MouseDragged(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseDragged

    }//GEN-LAST:event_jTable1MouseDragged

    private void jTable1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTable1FocusLost

    }//GEN-LAST:event_jTable1FocusLost

    private void jTextField12KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField12KeyReleased

    }//GEN-LAST:event_jTextField12KeyReleased

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // Clears every row and the customer display after confirmation, and checkTableEmpty resets
        // the totals.
        int option = JOptionPane.showConfirmDialog(this, "!!!ข้อมูลในตารางจะถูกลบทั้งหมด..\nต้องการลบข้อมูลทั้งหมด", "ยืนยัน", JOptionPane.YES_NO_OPTION);
        if (option == JOptionPane.YES_OPTION) {
            try {
                ct.removeDataAll(model1);
                checkTableEmpty();
                customerDisplay.delTBL();
                jTextField5.requestFocusInWindow();
            } catch (Exception e) {
            }
        } else {
            jTextField5.requestFocusInWindow();
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jTextField2FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField2FocusLost
        cs.setTextfieldZero(jTextField2);
    }//GEN-LAST:event_jTextField2FocusLost

    private void jTextField2FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField2FocusGained
        cs.setTextfieldBlank(jTextField2);
    }//GEN-LAST:event_jTextField2FocusGained

    private void jTextField1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusGained
        cs.setTextfieldBlank(jTextField1);
    }//GEN-LAST:event_jTextField1FocusGained

    private void jTextField1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusLost
        cs.setTextfieldZero(jTextField1);
    }//GEN-LAST:event_jTextField1FocusLost

    private void jTextField12FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField12FocusLost
        cs.lostOnly(jTextField12);
    }//GEN-LAST:event_jTextField12FocusLost

    private void jTextField12FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField12FocusGained
        cs.gaindOnly(jTextField12);
    }//GEN-LAST:event_jTextField12FocusGained

    private void jTextField3FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField3FocusGained
        cs.setTextfieldBlank(jTextField3);
    }//GEN-LAST:event_jTextField3FocusGained

    private void jTextField3FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField3FocusLost
        cs.setTextfieldZero(jTextField3);
    }//GEN-LAST:event_jTextField3FocusLost

    private void jTextField4FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField4FocusGained
        cs.setTextfieldBlank(jTextField4);
    }//GEN-LAST:event_jTextField4FocusGained

    private void jTextField4FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField4FocusLost
        cs.setTextfieldZero(jTextField4);
    }//GEN-LAST:event_jTextField4FocusLost

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed

        // Starts a new bill: clears rows and display, re-enables the table disabled by afterSave
        // and hides the banner.
        ct.removeDataAll(model1);
        customerDisplay.delTBL(); // Clear customer display
        jTable1.setEnabled(true);
        jLabel19.setSize(0, 0);
        checkTableEmpty();
    }//GEN-LAST:event_jButton6ActionPerformed

    private void jTextField14KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField14KeyReleased
        // Typed text offers "บันทึกข้อความ", which a click maps to updateTxtComment; empty text
        // hides the link.
        if (!jTextField14.getText().equals("")) {
            jXHyperlink1.setText("บันทึกข้อความ");
        } else {
            jXHyperlink1.setText("");
        }
    }//GEN-LAST:event_jTextField14KeyReleased

    private void jTextField14FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField14FocusLost
        cs.lostOnly(jTextField14);
    }//GEN-LAST:event_jTextField14FocusLost

    private void jTextField14FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField14FocusGained
        cs.gaindOnly(jTextField14);
    }//GEN-LAST:event_jTextField14FocusGained

    private void jXHyperlink1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jXHyperlink1ActionPerformed
        // The link text picks the action: clear the stored comment, or store the field.
        if (jXHyperlink1.getText().equals("ยกเลิกการบันทึก")) {
            clearTxtComment();
        } else {
            updateTxtComment();
        }
    }//GEN-LAST:event_jXHyperlink1ActionPerformed

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        // Hands the bill to the cash window through switchSaleDebit.
        switchSaleDebit();
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        checkInsertSale();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        // Clears the bill before opening the debt-payment window.
        ct.removeDataAll(model1);
        checkTableEmpty();
        customerDisplay.delTBL(); // Clear customer display
        new PayDebit().setVisible(true);
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        // Clears the bill before opening the sale-editing window.
        ct.removeDataAll(model1);
        checkTableEmpty();
        customerDisplay.delTBL(); // Clear customer display
        new SelectEditSale().setVisible(true);
    }//GEN-LAST:event_jButton7ActionPerformed

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        handleSpareSale();
    }//GEN-LAST:event_jButton8ActionPerformed

    /**
     * Closing by the window frame clears the rows and hides the customer display before the frame
     * is disposed.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        ct.removeDataAll(model1);
        customerDisplay.setVisible(false);
    }//GEN-LAST:event_formWindowClosing

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // The suggestion list stays hidden until the user types.
        jScrollPane4.setVisible(false);
    }//GEN-LAST:event_formWindowOpened

    private void jTextField6KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField6KeyReleased
        // Every key release queries the debtor table.
        selectCodeDebit(jTextField6.getText(), "codedebit", jLabel6);
    }//GEN-LAST:event_jTextField6KeyReleased

    private void jTextField6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField6ActionPerformed

    }//GEN-LAST:event_jTextField6ActionPerformed

    private void jTextField6FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField6FocusLost
        cs.lostOnly(jTextField6);
    }//GEN-LAST:event_jTextField6FocusLost

    private void jTextField6FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField6FocusGained
        cs.gaindOnly(jTextField6);
    }//GEN-LAST:event_jTextField6FocusGained

    private void jComboBox1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jComboBox1MouseClicked
    }//GEN-LAST:event_jComboBox1MouseClicked

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed

    }//GEN-LAST:event_jComboBox1ActionPerformed

    private void jComboBox1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jComboBox1PropertyChange

    }//GEN-LAST:event_jComboBox1PropertyChange

    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        // The exit button clears and hides like closing. dispose then fires windowClosed, which
        // removes the F7 dispatcher.
        ct.removeDataAll(model1);
        customerDisplay.setVisible(false);
        dispose();
    }//GEN-LAST:event_jButton9ActionPerformed

    // --- ระบบกระพริบ "พักการขาย 1 รายการ" ---
    private void startBlinkLabel() {
        jLabel21.setText("มีการพักรายการขาย 1 รายการ");

        blinkTimer = new Timer(700, e -> {
            visible = !visible;
            jLabel21.setVisible(visible);
        });
        blinkTimer.start();
    }

    /**
     * Loads a bill that SaleCash wrote to switchsale under its rCodeToDebit. The tax and discount
     * stored with it go into the fields, the rows are read in bid order, and the customer, bill,
     * comment and rate fields take the values of the last row read. The switchsale rows are then
     * deleted and committed on the same connection.
     */
    public void getSwitchSale(SaleCash sc) {
        ct.removeDataAll(model1);
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet r = null;
        try {
            // 1. รับ Randcode จากหน้าขายเงินสด
            String getRC = sc.rCodeToDebit;
            con = new MySQLConnect().connDB();
            con.setAutoCommit(false);
            ClassAboutSQL2 sqlUtil = new ClassAboutSQL2();
            // 2. ค้นหา Tracking Code ที่จะเชื่อมโยง (rdCode = randcode)
            String rdCode = sqlUtil.selectFiledOne(con, "randcode", "switchsale", getRC);
            // 3. คำนวณยอดรวมจาก switchsale
            sqlUtil.sumTotalSQLRandcode("switchsale", "discountall", rdCode);
            // fixtax and fixdis keep the tax and bill discount exactly as shown in the cash
            // window.
            double fixTax = sqlUtil.fixValueRandcode("switchsale", "fixtax", rdCode);
            double fixDis = sqlUtil.fixValueRandcode("switchsale", "fixdis", rdCode);
            jTextField9.setText(dfNonComma.format(fixDis));
            jTextField10.setText(dfComma.format(fixDis));
            jTextField8.setText(dfNonComma.format(fixTax));
            // 6. ดึงรายการสินค้าทั้งหมด
            String sql = "SELECT * FROM switchsale WHERE randcode = ? ORDER BY bid ASC";
            ps = con.prepareStatement(sql);
            ps.setString(1, rdCode);
            r = ps.executeQuery();
            while (r.next()) {
                double priceTBL = r.getDouble("price");
                double countTBL = r.getDouble("count");
                double discountTBL = r.getDouble("discounttbl");
                double totals = r.getDouble("totaltbl");
                String lot = r.getString("lotnumber");
                String dateExps = r.getString("dateexp");
                // ถ้ายังเป็น null ให้แก้เป็น ""
// 1. เช็ค lot ก่อน
                String lotExp;
                // A row without a lot gets empty lot text. A lot with no expiry becomes "L3:", for
                // example, so the split in the save methods still yields "L3".
                if (lot == null || lot.isEmpty()) {
                    lotExp = ""; // ถ้าไม่มี lot → ว่างทั้งหมด
                } else {
                    // 2. ถ้า lot มี → เช็ค exp ต่อ
                    if (dateExps == null) {
                        dateExps = "";
                    }
                    lotExp = lot + ":" + dateExps;
                }
                String text[] = new String[20];
                text[0] = r.getString("que");
                text[1] = r.getString("code");
                text[2] = r.getString("name");
                text[3] = r.getString("unit");
                text[4] = NumberUtil.format(dfComma, priceTBL);
                text[5] = NumberUtil.format(dfComma, countTBL);
                text[6] = NumberUtil.format(dfComma, discountTBL);
                text[7] = NumberUtil.format(dfComma, totals);
                // Column 8 holds the switchsale randcode.
                text[8] = rdCode;
                text[9] = NumberUtil.format(dfNonComma, priceTBL);
                text[10] = NumberUtil.format(dfNonComma, countTBL);
                text[11] = NumberUtil.format(dfNonComma, discountTBL);
                text[12] = NumberUtil.format(dfNonComma, totals);
                text[13] = lotExp;
                model1.addRow(text);
                
                // อัปเดต remark และข้อมูลทั่วไป (บรรทัดนี้ไม่เกี่ยวกับการดึงรายการ)
                jTextField6.setText(r.getString("codedebit") != null ? r.getString("codedebit") : "");
                jLabel6.setText(r.getString("namecustom") != null ? r.getString("namecustom") : "");
                jTextField12.setText(r.getString("bill") != null ? r.getString("bill") : "");
                jTextField14.setText(r.getString("comment") != null ? r.getString("comment") : "");
                jTextField4.setText(NumberUtil.format(dfNonComma, r.getDouble("valuetax")));
                // Any non-zero stored tax ticks the tax box and enables the rate field.
                if (r.getDouble("tax") != 0) {
                    jCheckBox1.setSelected(true);
                    jTextField4.setEnabled(true);
                }
            }
            // The delete shares the transaction, so a failure anywhere rolls back both the reads
            // and the delete.
            delSwitchSale(getRC, con);
            con.commit();
        } catch (Exception e) {
            try {
                if (con != null) {
                    con.rollback();
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้\n" + e.getMessage());
        } finally {
            try {
                if (r != null) {
                    r.close();
                }
                if (ps != null) {
                    ps.close();
                }
                if (con != null) {
                    // Autocommit is restored before the connection is closed.
                    con.setAutoCommit(true);
                    con.close();
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        // สั่ง goToCustomerDisplay
        if(chkOpenCustomerDisplay == true){
            // The display is refilled from the rows now in jTable1.
            customerDisplay.getSpareSaleToCusDisplay(jTable1);
        } 
    }
    
    /**
     * Loads the spared sale identified by the randcode in jLabel12 into
     * JTable1 and the related fields (customer, bill, comment, tax, discount),
     * then stops the blinking notice. Returns whether the sale loaded.
     */
    public final boolean getSpareSale() {
        // The rows are read in bid order; the customer, bill, comment and rate fields end with the
        // last row's values.
        ct.removeDataAll(model1);
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet r = null;
        try {
            // 1. รับ Randcode ของรายการที่พักไว้
            String getRC = jLabel12.getText();
            con = new MySQLConnect().connDB();
            con.setAutoCommit(false);
            // 2. ค้นหา Tracking Code ที่จะเชื่อมโยง (rdCode)
            String rdCode = new ClassAboutSQL2().selectFiledOne(con, "randcode", "sparesale", getRC);
            // 3. คำนวณยอดรวมจาก sparesale
            double sumDiscountAll = new ClassAboutSQL2().sumTotalSQLRandcode("sparesale", "discountall", rdCode);
            // This sum is replaced inside the loop by the stored fixdis whenever at least one row
            // is read.
            jTextField9.setText(dfNonComma.format(sumDiscountAll));
            jTextField10.setText(dfComma.format(sumDiscountAll));
            // 6. ดึงรายการสินค้าทั้งหมด
            String sql = "SELECT * FROM sparesale WHERE randcode = ? ORDER BY bid ASC";
            ps = con.prepareStatement(sql);
            ps.setString(1, rdCode);
            r = ps.executeQuery();
            while (r.next()) {
                String code = r.getString("code");
                double priceTBL = r.getDouble("price");
                double countTBL = r.getDouble("count");
                double discountTBL = r.getDouble("discounttbl");
                double totals = r.getDouble("totaltbl");
                String codeDebit = r.getString("codedebit");
                if (codeDebit == null || codeDebit.isEmpty()) {
                    codeDebit = "";
                }
                String nameCus = r.getString("namecustom");
                if (nameCus == null || nameCus.isEmpty()) {
                    nameCus = "";
                }
                String bill = r.getString("bill");
                if (bill == null || bill.isEmpty()) {
                    bill = "";
                }
                String comment = r.getString("comment");
                if (comment == null || comment.isEmpty()) {
                    comment = "";
                }
                String lot = r.getString("lotnumber");
                String dateExps = r.getString("dateexp");
// ตรวจสอบ LOT และ DATE
                String lotExp;
                if (lot == null || lot.isEmpty()) {
                    lotExp = ""; // ถ้าไม่มี lot → ว่างทั้งหมด
                } else {
// ถ้ามี lot ให้ต่อกับวันหมดอายุ (ถ้าวันหมดอายุเป็น null ให้เป็นช่องว่าง)
                    lotExp = lot + ":" + (dateExps == null ? "" : dateExps);
                }
                String text[] = new String[20];
                text[0] = r.getString("que");
                text[1] = code;
                text[2] = r.getString("name");
                text[3] = r.getString("unit");
                text[4] = dfComma.format(priceTBL);
                text[5] = dfComma.format(countTBL);
                text[6] = dfComma.format(discountTBL);
                text[7] = dfComma.format(totals);
                text[8] = rdCode;
                text[9] = dfNonComma.format(priceTBL);
                text[10] = dfNonComma.format(countTBL);
                text[11] = dfNonComma.format(discountTBL);
                text[12] = dfNonComma.format(totals);
                text[13] = lotExp;
                model1.addRow(text);
                // อัปเดต remark และข้อมูลทั่วไป (บรรทัดนี้ไม่เกี่ยวกับการดึงรายการ)
                jTextField6.setText(codeDebit);
                jLabel6.setText(nameCus);
                jTextField12.setText(bill);
                jTextField14.setText(comment);
                // String.valueOf gives text such as "7.0", which sumAll can parse.
                jTextField4.setText(String.valueOf(r.getDouble("valuetax")));
                if (r.getDouble("tax") != 0) {
                    jCheckBox1.setSelected(true);
                    jTextField4.setEnabled(true);
                }
                // fixtax and fixdis are read again for each row, and the last read sets the tax,
                // discount and shown discount fields.
                jTextField8.setText(dfNonComma.format(new ClassAboutSQL2().fixValueRandcode("sparesale", "fixtax", rdCode)));
                jTextField9.setText(dfNonComma.format(new ClassAboutSQL2().fixValueRandcode("sparesale", "fixdis", rdCode)));
                jTextField10.setText(dfComma.format(new ClassAboutSQL2().fixValueRandcode("sparesale", "fixdis", rdCode)));
            }
            // Clearing the notice and stopping the timer come before the commit.
            jLabel21.setText("");
            blinkTimer.stop();
            con.commit();
        } catch (Exception e) {
            try {
                if (con != null) {
                    con.rollback();
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้\n" + e.getMessage());
            // On failure the parked rows stay in sparesale and the caller stops.
            return false;
        } finally {
            try {
                if (r != null) {
                    r.close();
                }
                if (ps != null) {
                    ps.close();
                }
                if (con != null) {
                    con.setAutoCommit(true);
                    con.close();
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Saves the current sale from JTable1 into switchsale under a new
     * 'rCodeToDebit', then hands it over to SaleCash and closes this window.
     */
    public void switchSaleDebit() {
        // Saves the bill to switchsale with typebuy "เงินสด" and an empty codedebit, in the same
        // 33-column layout as sale. Once they are saved, it removes the spared sale named in
        // jLabel12 and opens SaleCash, which reads rCodeToDebit from this frame, so rCodeToDebit
        // has to be set before that call.
        String nameBusiness = new ClassAboutSQL().nameBusiness("namebusiness");
        // The business name, address and phone are read before the inserts and repeated on each
        // row.
        String address = new ClassAboutSQL().nameBusiness("address");
        String tel = new ClassAboutSQL().nameBusiness("tel");
        rCodeToDebit = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
        String dateTh = jLabel11.getText();
        String dateEng = jLabel10.getText();
        // --- Tax Calculation (Assuming 'total' is Sum of Row Totals) ---
        double total = sumPrice(jTable1, 12); // Total Price (12)
        double valueTax = cs.parseDoubleSafe(jTextField4); // Tax Rate in percent (e.g., 7)
        double taxAmount; // ยอดภาษีรวม
        if (jCheckBox1.isSelected()) {
            taxAmount = valueTax * total / 100;
        } else {
            taxAmount = 0;
        }
        ta = taxAmount; // Calculated Tax Amount
        sumP = total + ta; // Total Price Before Headline Discount
        jTextField13.setText(dfComma.format(sumP));
        dis = cs.parseDoubleSafe(jTextField9); // Headline Discount
        double sumAlls = sumP - dis; // Net Final Amount
        int rowCount = jTable1.getRowCount();
        // Tax and discount are split evenly per row, as in insertSale.
        double disPerCTBL = dis / rowCount;
        double taxPerCTBL = ta / rowCount;
        String nameCustom = jLabel6.getText();
        String bill = jTextField12.getText();
        String comment = jTextField14.getText();
        String user = jLabel14.getText();
        // Commas are stripped from the shown tax and discount before the BigDecimal parse.
        BigDecimal fixTax = new BigDecimal(jTextField8.getText().replace(",", ""));
        BigDecimal fixDis = new BigDecimal(jTextField10.getText().replace(",", ""));
        String sql = "INSERT INTO switchsale ("
                + "dateth, "
                + "dateeng, "
                + "namebusiness, "
                + "address, "
                + "tel, "
                + " que, "
                + "code, "
                + "name, "
                + "unit, "
                + "price, "
                + "count, "
                + "discounttbl, "
                + "totaltbl, "
                + "totalpost, "
                + "tax, "
                + "valuetax, "
                + "discountall, "
                + "total, "
                + "namecustom, "
                + "bill, "
                + "comment, "
                + "typebuy, "
                + "codedebit, "
                + "user, "
                + "pay, "
                + "moneychange, "
                + "randcode, "
                + "lotnumber, "
                + "dateexp, "
                + "paydebit, "
                + "cost,"
                + "fixtax,"
                + "fixdis"
                + ") VALUES ("
                + "?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, "
                + "?, ?, ?"
                + ")";
        // Autocommit is off, and the commit runs only after every row is inserted.
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {
            // 1. Iterate through all rows of the JTable
            con.setAutoCommit(false);
            for (int i = 0; i < rowCount; i++) {
                String que = jTable1.getValueAt(i, 0).toString();
                String code = jTable1.getValueAt(i, 1).toString();
                String name = jTable1.getValueAt(i, 2).toString();
                String unit = jTable1.getValueAt(i, 3).toString();
                double priceTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 9).toString()); // Index 9 is Price
                double countTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 10).toString()); // Index 10 is Count
                double discountTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 11).toString()); // Index 11 is Discount
                double totalTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 12).toString()); // Index 12 is TotalTBL
                String selectLots = "";
                String dateExps = "";
                Object value = jTable1.getValueAt(i, 13); // Index 13 is the combined LOT/Date string
                // Non-empty lot text without a colon is stored whole as the lot, with no expiry.
                if (value == null) {
                    selectLots = "";
                    dateExps = "";
                } else {
                    String lotNum = value.toString().trim();

                    if (lotNum.contains(":")) {
                        // LOT:Date format
                        String[] sLot = lotNum.split(":");
                        selectLots = sLot[0];

                        // dateExp อาจมีหรือไม่มี
                        dateExps = (sLot.length > 1) ? sLot[1] : "";
                    } else {
                        // มีแค่ LOT อย่างเดียว
                        selectLots = lotNum;
                        dateExps = ""; // ยังไม่มีวันหมดอายุ
                    }
                }
                double cost = new ClassAboutSQL2().selectCostByCode(code);
                double totalCost = cost * countTBL;
                // 3. Set parameters for the PreparedStatement (matching the 33 placeholders)
                ps.setString(1, dateTh);
                ps.setString(2, dateEng);
                ps.setString(3, nameBusiness);
                ps.setString(4, address);
                ps.setString(5, tel);
                // Table Data
                ps.setString(6, que);
                ps.setString(7, code);
                ps.setString(8, name);
                ps.setString(9, unit);
                ps.setDouble(10, priceTBL);
                ps.setDouble(11, countTBL);
                ps.setDouble(12, discountTBL);
                ps.setDouble(13, totalTBL);

                // Aggregate/Post-Discount Data
                ps.setDouble(14, total); // totalpost (Sum of all totalTBL)
                ps.setDouble(15, taxPerCTBL); // tax (tax amount per row)
                ps.setDouble(16, valueTax); // valuetax (Tax rate/percent)
                ps.setDouble(17, disPerCTBL); // discountall (discount per row)
                ps.setDouble(18, sumAlls); // total (Final amount to receive)

                // Text/Customer Data
                ps.setString(19, nameCustom);
                ps.setString(20, bill);
                ps.setString(21, comment);
                ps.setString(22, "เงินสด"); // typebuy
                // The cash-sale rows carry no debtor code, pay and moneychange of 0.0, and an
                // empty paydebit.
                ps.setString(23, ""); // codedebit (Empty for Cash Sale)
                ps.setString(24, user);
                ps.setDouble(25, 0.0);
                ps.setDouble(26, 0.0);
                // Tracking Code
                ps.setString(27, rCodeToDebit); // randcode
                ps.setString(28, selectLots); // lotnumber
                ps.setString(29, dateExps); // dateexp
                ps.setString(30, ""); // paydebit (Empty)
                ps.setDouble(31, totalCost);//cost
                ps.setBigDecimal(32, fixTax);
                ps.setBigDecimal(33, fixDis);
                // 4. Execute the INSERT statement
                ps.executeUpdate();
            } // END FOR LOOP
            con.commit();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ลงข้อมูลไม่ได้\n" + e.getMessage());
            return; // the bill and the spared sale stay in this window
        } // END TRY-WITH-RESOURCES
        // The parked randcode is read before delSpareSale resets jLabel12 to "0".
        String getRc = jLabel12.getText();
        customerDisplay.setVisible(false);
        checkTableEmpty();
        delSpareSale(getRc);
        // SaleCash receives this frame and reads rCodeToDebit from it before this window is
        // disposed.
        new SaleCash().getSwitchSale(this);
        this.dispose();
    }

    /**
     * Deletes the switched sale records with the given random code, using the
     * given connection.
     */
    public void delSwitchSale(String getRc, Connection con) throws SQLException {
        // Runs on the caller's connection without committing, so the caller's commit or rollback
        // decides the delete.
        String delSQL = "DELETE FROM switchsale WHERE randcode = ?";
        try (PreparedStatement psDel = con.prepareStatement(delSQL)) {
            psDel.setString(1, getRc);
            psDel.executeUpdate();
        }
    }

    /**
     * Deletes the parked rows on a fresh connection with its default commit mode. jLabel12 is
     * reset to "0" and the notice cleared even when the delete fails.
     */
    public void delSpareSale(String getRc) {
        String delSQL = "DELETE FROM sparesale WHERE randcode = ?";
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement psDel = con.prepareStatement(delSQL)) {
            psDel.setString(1, getRc);
            psDel.executeUpdate();
        } catch (Exception e) {

            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ลงข้อมูลไม่ได้\n" + e.getMessage());
        }
        jLabel12.setText("0");
        jLabel21.setText("");
    }

    /**
     * Saves the bill to sparesale as a credit sale under a new randcode kept in jLabel12. It then
     * clears the debtor code, bill number and comment and starts the blinking notice. Returns
     * whether the bill was saved there.
     */
    public final boolean spareSale() {
        String nameBusiness = new ClassAboutSQL().nameBusiness("namebusiness");
        String address = new ClassAboutSQL().nameBusiness("address");
        String tel = new ClassAboutSQL().nameBusiness("tel");
        rCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
        // jLabel12 takes the new randcode before the inserts run.
        jLabel12.setText(rCode);
        String dateTh = jLabel11.getText();
        String dateEng = jLabel10.getText();
        double total = sumPrice(jTable1, 12); // Total Price (12)        
        double valueTax = cs.parseDoubleSafe(jTextField4); // Tax Rate in percent (e.g., 7)
        double taxAmount; // ยอดภาษีรวม
        if (jCheckBox1.isSelected()) {
            taxAmount = valueTax * total / 100;
        } else {
            taxAmount = 0;
        }
        ta = taxAmount; // Calculated Tax Amount
        sumP = total + ta; // Total Price Before Headline Discount
        jTextField13.setText(dfComma.format(sumP));
        dis = cs.parseDoubleSafe(jTextField9); // Headline Discount
        double sumAlls = sumP - dis; // Net Final Amount
        int rowCount = jTable1.getRowCount();
        // Tax and discount are split evenly per row, as in insertSale.
        double disPerCTBL = dis / rowCount;
        double taxPerCTBL = ta / rowCount;
        String codeDebit = jTextField6.getText();
        String nameCustom = jLabel6.getText();
        String bill = jTextField12.getText();
        String comment = jTextField14.getText();
        String user = jLabel14.getText();
        BigDecimal fixTax = new BigDecimal(jTextField8.getText().replace(",", ""));
        BigDecimal fixDis = new BigDecimal(jTextField10.getText().replace(",", ""));
        String sql = "INSERT INTO sparesale ("
                + "dateth, "
                + "dateeng, "
                + "namebusiness, "
                + "address, "
                + "tel, "
                + " que, "
                + "code, "
                + "name, "
                + "unit, "
                + "price, "
                + "count, "
                + "discounttbl, "
                + "totaltbl, "
                + "totalpost, "
                + "tax, "
                + "valuetax, "
                + "discountall, "
                + "total, "
                + "namecustom, "
                + "bill, "
                + "comment, "
                + "typebuy, "
                + "codedebit, "
                + "user, "
                + "pay, "
                + "moneychange, "
                + "randcode, "
                + "lotnumber, "
                + "dateexp, "
                + "paydebit, "
                + "cost,"
                + "fixtax,"
                + "fixdis"
                + ") VALUES ("
                + "?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, "
                + "?, ?, ?"
                + ")";
        // Autocommit is off, and the commit runs after the loop and the field resets.
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {
            // 1. Iterate through all rows of the JTable
            con.setAutoCommit(false);
            for (int i = 0; i < rowCount; i++) {
                String que = jTable1.getValueAt(i, 0).toString();
                String code = jTable1.getValueAt(i, 1).toString();
                String name = jTable1.getValueAt(i, 2).toString();
                String unit = jTable1.getValueAt(i, 3).toString();
                double priceTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 9).toString()); // Index 9 is Price
                double countTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 10).toString()); // Index 10 is Count
                double discountTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 11).toString()); // Index 11 
                double totalTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 12).toString()); // Index 12 is TotalTBL
                String selectLots = "";
                String dateExps = "";
                Object value = jTable1.getValueAt(i, 13); // Index 13 is the combined LOT/Date string
                if (value == null) {
                    selectLots = "";
                    dateExps = "";
                } else {
                    // Non-empty lot text without a colon is stored whole as the lot, with no
                    // expiry.
                    String lotNum = value.toString().trim();
                    if (lotNum.contains(":")) {
                        // LOT:Date format
                        String[] sLot = lotNum.split(":");
                        selectLots = sLot[0];
                        // dateExp อาจมีหรือไม่มี
                        dateExps = (sLot.length > 1) ? sLot[1] : "";
                    } else {
                        // มีแค่ LOT อย่างเดียว
                        selectLots = lotNum;
                        dateExps = ""; // ยังไม่มีวันหมดอายุ
                    }
                }
                double cost = new ClassAboutSQL2().selectCostByCode(code);
                double totalCost = cost * countTBL;
                // 3. Set parameters for the PreparedStatement (matching the 33 placeholders)
                ps.setString(1, dateTh);
                ps.setString(2, dateEng);
                ps.setString(3, nameBusiness);
                ps.setString(4, address);
                ps.setString(5, tel);
                // Table Data
                ps.setString(6, que);
                ps.setString(7, code);
                ps.setString(8, name);
                ps.setString(9, unit);
                ps.setDouble(10, priceTBL);
                ps.setDouble(11, countTBL);
                ps.setDouble(12, discountTBL);
                ps.setDouble(13, totalTBL);
                // Aggregate/Post-Discount Data
                ps.setDouble(14, total); // totalpost (Sum of all totalTBL)
                ps.setDouble(15, taxPerCTBL); // tax (tax amount per row)
                ps.setDouble(16, valueTax); // valuetax (Tax rate/percent)
                ps.setDouble(17, disPerCTBL); // discountall (discount per row)
                ps.setDouble(18, sumAlls); // total (Final amount to receive)
                // Text/Customer Data
                ps.setString(19, nameCustom);
                ps.setString(20, bill);
                ps.setString(21, comment);
                // The parked bill keeps the credit label and the debtor code so that getSpareSale
                // can restore it.
                ps.setString(22, "เงินเชื่อ"); // typebuy
                ps.setString(23, codeDebit); // codedebit
                ps.setString(24, user);
                ps.setDouble(25, 0.0);
                ps.setDouble(26, 0.0);
                // Tracking Code
                ps.setString(27, rCode); // randcode
                ps.setString(28, selectLots); // lotnumber
                ps.setString(29, dateExps); // dateexp
                ps.setString(30, ""); // paydebit (Empty)
                ps.setDouble(31, totalCost);//cost
                ps.setBigDecimal(32, fixTax);
                ps.setBigDecimal(33, fixDis);
                // 4. Execute the INSERT statement
                ps.executeUpdate();
            } // END FOR LOOP
            // Clearing the debtor code, bill and comment and starting the notice happen inside the
            // try, before the commit.
            jTextField6.setText("");
            jTextField12.setText("");
            jTextField14.setText("");
            startBlinkLabel();
            con.commit();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ลงข้อมูลไม่ได้\n" + e.getMessage());
            return false;
        } // END TRY-WITH-RESOURCES
        return true;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The constructor has already made the frame visible.
                new SaleDebit().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton30;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    /**
     * Parked randcode, "0" when nothing is parked.
     */
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel79;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane4;
    /**
     * The sale lines, with the column layout described in initComponents.
     */
    private javax.swing.JTable jTable1;
    private javax.swing.JTable jTable2;
    /**
     * Suggestion list filled by SearchData.
     */
    private javax.swing.JTable jTable4;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField10;
    private javax.swing.JTextField jTextField11;
    private javax.swing.JTextField jTextField12;
    private javax.swing.JTextField jTextField13;
    private javax.swing.JTextField jTextField14;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    private javax.swing.JTextField jTextField6;
    private javax.swing.JTextField jTextField7;
    private javax.swing.JTextField jTextField8;
    private javax.swing.JTextField jTextField9;
    private org.jdesktop.swingx.JXDatePicker jXDatePicker1;
    private org.jdesktop.swingx.JXHyperlink jXHyperlink1;
    // End of variables declaration                   
}
