/*
 * Runs a cash-sale bill: product codes reach toSale and getSale, which check stock and then either
 * add a row through selectSaleCode or raise the count of the matching row. Hidden columns 9 to 12
 * keep the unformatted price, count, discount and line total, which sumAll and the save methods
 * read; column 13 keeps lot and expiry. Saving checks lot stock, writes the bill to sale in one
 * transaction, sets the static save flag to "YES" and opens PayMoney. A bill can instead be parked
 * in sparesale under the code in jLabel12, or moved to switchsale for SaleDebit.
 */
package NorsaNex;

import com.mysql.jdbc.Statement;

import java.awt.Image;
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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class SaleCash extends javax.swing.JFrame {

    private JPanel verticalPanel;
    private JPanel horizontalPanel;
    ClassAboutDateAndTime cdt = new ClassAboutDateAndTime();
    /**
     * Model behind jTable1. Column 0 is the sequence and 1 the code, 2 the name and 3 the unit.
     * Columns 4 to 7 hold the comma-formatted price, count, discount and line total, and 8 the
     * bill random code. Columns 9 to 12 hold the same four numbers without grouping, and 13 the
     * lot and expiry joined by a colon. Calls on model1 take model row indices, while
     * jTable1.getValueAt and setValueAt take view indices that the row sorter may reorder.
     */
    DefaultTableModel model1;
    DefaultTableModel model2;
    ClassAboutTable ct = new ClassAboutTable();
    ClassSet cs = new ClassSet();
    TableColumn col0, col1, col2, col3, col4, col5, col6, col7, col8, col9, col10, col11, col12, col13, col14, col22;
    /**
     * Grouped, two-decimal format for display: 1234.5 becomes "1,234.50", and zero becomes ".00"
     * because the pattern has no required integer digit. Double.parseDouble cannot read the
     * grouped form, which is why the raw columns 9 to 12 are kept with dfNonComma.
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    /**
     * Ungrouped two-decimal format for the raw columns and the edit fields: 1234.5 becomes
     * "1234.50". Like dfComma it rounds half-even by default, so 0.125 becomes ".12".
     */
    DecimalFormat dfNonComma = new DecimalFormat("####.00");
    /**
     * Price, count and discount as last parsed by setDataNum; being static, they are shared by
     * every SaleCash instance.
     */
    static double p, c, d;
    /**
     * Random code that ties a bill's rows together. selectSaleCode creates one when it is empty,
     * selectTxtComment, insertSale and spareSale replace it, and toPagePayMoney copies it to
     * randC. It is static, so a second SaleCash window shares it.
     */
    static String rCode;
    FramAlowNum f = new FramAlowNum();
    /**
     * Scratch results of the totals: taxAmount and sumP are rewritten by sumAll and by the three
     * save methods, dis by the same methods, and totalInTBL by updatePriceInTBL.
     */
    private double taxAmount, sumP, dis, totalInTBL;
    private BufferedImage img;
    /**
     * total and randC are filled by toPagePayMoney just before PayMoney is handed this frame.
     */
    double total;
    String randC;
    /**
     * Editor for column 13, shared by every row; selectData refills its items for the code of the
     * selected row.
     */
    JComboBox<String> lotNumberComboBox = new JComboBox<>();
    JButton bt;
    private String dateExp, selectLot;
    /**
     * Product code under the mouse in the picture strip, with the file extension removed.
     */
    String toCode;
    /**
     * Final because the constructor assigns it once; closing, exiting and switching to credit hide
     * it with setVisible(false) rather than disposing it.
     */
    private final CustomDisplay customerDisplay;// customer-facing display
    private boolean isSaving = false;// suppresses number-field updates while saving
    /**
     * Read once while the frame is constructed, so later changes to the setting are not seen by
     * this window.
     */
    boolean chkOpenCustomerDisplay = new ClassAboutSQL2().chkCustDisplay(); // whether the customer display is enabled

    /**
     * Builds the components, lays out jTable1, installs the listeners, and loads the pictures, the
     * tax rate and the logged-in user. It shows the customer display when that is enabled. The
     * frame is already made visible here, before most listeners exist, so main's later setVisible
     * call finds it showing.
     */
    public SaleCash() {
        initComponents();
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        this.setVisible(true);
        // With the row sorter, view and model row order can differ; setDataNum converts between
        // them, while the other methods here read and write through jTable1 in view order.
        jTable1.setAutoCreateRowSorter(true);// sort by column header
        jXDatePicker1.setFormats("dd/M/yyyy");
        // Both casts rely on initComponents having installed DefaultTableModel instances on these
        // tables.
        model1 = (DefaultTableModel) jTable1.getModel();
        model2 = (DefaultTableModel) jTable2.getModel();
        new SetHeaderAndFontTable().setTable(jTable1, 18);
        new SetHeaderAndFontTable().setTable(jTable3, 18);
        new SearchData().tableListening(jTable3, jTextField5, jScrollPane3);
        jTable3.setShowHorizontalLines(false);
        jTable3.setShowVerticalLines(false);
        // combobox
        new ClassSearchForComboBox().searchingCode(jComboBox1, "code", "code", "name");
        // Columns 8 to 12 get width 0, which keeps the bill code and the raw numbers in the model
        // for computation without showing them.
        ct.setWidthCol(jTable1, 0, 50, col0);// ลำดับ
        ct.setWidthCol(jTable1, 1, 120, col1);
        ct.setWidthCol(jTable1, 2, 200, col2);
        ct.setWidthCol(jTable1, 3, 150, col3);
        ct.setWidthCol(jTable1, 4, 130, col3);
        ct.setWidthCol(jTable1, 8, 0, col8);//hide 0
        ct.setWidthCol(jTable1, 9, 0, col9);
        ct.setWidthCol(jTable1, 10, 0, col10);
        ct.setWidthCol(jTable1, 11, 0, col11);
        ct.setWidthCol(jTable1, 12, 0, col12);
        ct.setWidthCol(jTable1, 6, 100, col6);
        ct.setWidthCol(jTable1, 7, 160, col7);
        ct.setWidthCol(jTable1, 13, 210, col13); // lot number

        ct.alignCenter(jTable1, 3);//unit
        ct.alignRight(jTable1, 4);//price
        ct.alignRight(jTable1, 6);//dis per 1
        ct.alignRight(jTable1, 7);//total
        ct.alignCenter(jTable1, 5);//count

        ct.alignCenter(jTable1, 13);// set LN
        // disable spacebar // Space Bar
        javax.swing.KeyStroke keyStroke = javax.swing.KeyStroke.getKeyStroke(Character.valueOf(' '), 0); // ' ' คือช่องว่าง (Space)
        jTextField14.getInputMap(javax.swing.JComponent.WHEN_FOCUSED).put(keyStroke, "none");

        // สร้าง Listener ที่จะทำงานเมื่อมี "การเลือก" เกิดขึ้น
        jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent lse) {
                // tblSelection also runs for the intermediate events of a mouse drag, since it
                // does not check getValueIsAdjusting.
                tblSelection(lse);
            }
        });
        //count รายการใน jTable เวลาลบ,เพิ่ม
        jTable1.getModel().addTableModelListener(e -> {
            // DefaultTableModel fires an event for each added or removed row and for each
            // setValueAt, so setNullComponent, and sumAll with it, runs once per cell write;
            // setDataNum's eight writes cause eight recalculations before its own sumAll.
            setNullComponent();

            lotNumberComboBox.setToolTipText("คลิ๊กเพื่อเลือกรายการสินค้าที่หมดอายุ(ถ้ามี)");
        });
        // The table listens last so it is told first: its row sorter counts the rows the listener
        // above reads, and until told of a deletion it still counts the deleted rows.
        jTable1.getModel().removeTableModelListener(jTable1);
        jTable1.getModel().addTableModelListener(jTable1);
//######################### key F6 ############################
        java.awt.KeyEventDispatcher keyF6 = new java.awt.KeyEventDispatcher() {
            @Override
            public boolean dispatchKeyEvent(java.awt.event.KeyEvent e) {
                // The dispatcher is registered with the global focus manager, so F6 triggers a
                // save from whichever window has focus. It does this only while this window is
                // open and its pay button is enabled.
                if (e.getID() == java.awt.event.KeyEvent.KEY_PRESSED) {
                    if (e.getKeyCode() == java.awt.event.KeyEvent.VK_F6) {
                        if (jButton1.isEnabled() && isDisplayable()) {// F6 --> save
                            saveInsert();
                        }
                    }
                }
                // Returning false lets the key event go on to the focused component as usual.
                return false;
            }
        };
        java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(keyF6);
        // The focus manager outlives this window, so the dispatcher leaves it when the window is
        // disposed.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(keyF6);
            }
        });
//########################################################
        jTextField5.requestFocusInWindow();//auto cursor
        // jLabel10 and jLabel11 have zero height; the save methods read them as the English and
        // Thai date strings stored with each row.
        cdt.showDate(jXDatePicker1, jLabel10);// call method date
        cdt.showDateTH(jXDatePicker1, jLabel11);// call method time
        // prevent minimizing the window
        addWindowStateListener(new WindowStateListener() {
            @Override
            public void windowStateChanged(WindowEvent e) {
                // getNewState is a bit set, so ICONIFIED is tested by masking; a maximized window
                // being minimized still matches.
                if ((e.getNewState() & JFrame.ICONIFIED) == JFrame.ICONIFIED) {
                    setExtendedState(JFrame.NORMAL); // restore instead of minimizing
                }
            }
        });
        // Replaces the initial "7" set in initComponents. sumAll parses this text with
        // Double.parseDouble and has no catch, so non-numeric text here makes sumAll throw to its
        // caller.
        jTextField4.setText(new ClassAboutSQL().valueTax());//set value tax

//>>>>>>>>>>>>>>>>>>>>> ComboBox Lot in Table<<<<<<<<<<<<<<<<<<<<<<<<<
        // ตั้งค่า ComboBox ในคอลัมน์ที่ต้องการ
        col13 = jTable1.getColumnModel().getColumn(13); // คอลัมน์ 14
        // Column 13 is the one editable column (see canEdit in initComponents), so choosing a lot
        // in this combo box is the only direct edit a user makes to table cells.
        col13.setCellEditor(new DefaultCellEditor(lotNumberComboBox));
        // load product pictures
        loadAllPictures(model2, jTable2);
        // hide the "saved" label
        jLabel18.setSize(0, 0);
        // jLabel14 is read by the save methods as the user stored with each row.
        new PagePWD().readUserDefault(jLabel14); //call method readUserDefault
//>>>>>>>>>>>>>>>>>>แสดงหน้าลูกค้า<<<<<<<<<<<<<<<<<<<<<
        customerDisplay = new CustomDisplay();
        // The display object is created even when the display is disabled; getSale, toSale,
        // switchSaleDebit and several button handlers call it without checking
        // chkOpenCustomerDisplay.
        if (chkOpenCustomerDisplay) {
            customerDisplay.setVisible(true);// ✅ เปิดหน้าแสดงลูกค้า
        }
        // map Enter in the table to "enterAction"
        jTable1.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0),
                "enterAction"
        );
        //Enter==>>> Sale INSERT
        new SearchData().eventEnter(jTable3, jScrollPane3, (String code) -> {
            // The suggestion table hands the chosen code here on Enter, so it follows the same
            // path as typing a code and pressing Enter in the search field.
            toSale(code);//to sale
        });
        //>>>>>>>>>>>>>>>>> setDataNum Update Data To Table <<<<<<<<<<<<<<<<<<<<<<<<<<<
        AdvancedNumberTextField21 numberField = new AdvancedNumberTextField21(
                jTextField1, 2, false, true, value -> {
                    // getSale keeps isSaving true while it adds or selects rows, and those
                    // selections refill these fields through tblSelection; the guard keeps such
                    // refills from being written back into the table through setDataNum.
                    if (!isSaving) {
                        setDataNum(jTextField1, jTextField2, jTextField3);
                    }
                });
        numberField = new AdvancedNumberTextField21(
                jTextField2, 2, false, true, value -> {
                    if (!isSaving) {
                        setDataNum(jTextField1, jTextField2, jTextField3);
                    }
                });
        numberField = new AdvancedNumberTextField21(
                jTextField3, 2, false, true, value -> {
                    if (!isSaving) {
                        setDataNum(jTextField1, jTextField2, jTextField3);
                    }
                });
        numberField = new AdvancedNumberTextField21(
                jTextField9, 2, false, true, value -> {
                    if (!isSaving) {
                        // The bill discount field recalculates the totals through discountAll
                        // rather than through setDataNum, so it touches no row.
                        discountAll();
                    }
                });
    }

    // Reset totals when the table is empty
    private void checkTableEmpty() {

        // Callers run this after removing rows, and it does nothing while rows remain. On an empty
        // table it zeroes the tax and discount fields, unticks tax and disables the rate field,
        // then recalculates so the subtotal shows zero.
        if (jTable1.getRowCount() == 0) {

            jTextField8.setText("0.00");
            jTextField9.setText("0.00");
            jTextField10.setText("0.00");
            jLabel18.setSize(0, 0);
            jCheckBox1.setSelected(false);
            jTextField4.setEnabled(false);
            sumAll();//ผลรวมเป็น--->0
        }
    }

    //**********************************************************
    private void loadAllPictures(DefaultTableModel model, JTable jt) {
        // Installs a fresh model on jTable2, so the model argument is overwritten at once and
        // model2 keeps the model initComponents made. Column 0 reports ImageIcon as its class so
        // that JTable's default renderer draws the icon. Column 1 holds the file name; it is
        // hidden at the end of the method and read by the hover and click listeners.
        model = new DefaultTableModel() {
            @Override
            public Class<?> getColumnClass(int columnIndex) {
                if (columnIndex == 0) {
                    return ImageIcon.class;
                }
                return Object.class;
            }
        };

        model.setColumnCount(2); // สองคอลัมน์: รูป และ ชื่อไฟล์
        jt.setModel(model);
        jt.setRowHeight(100); // ปรับความสูงของแถวสำหรับรูป
        model.setColumnIdentifiers(new Object[]{"", ""});

        File folder = new File("d://GoodsPicture"); //ระวัง!! กลับไปแก้ด้วย(ตำแหน่งให้ถูกต้อง)
        File[] files = folder.listFiles();

        // listFiles returns null when the folder is missing or not a directory; the method then
        // returns before setupListeners, leaving the strip empty and without listeners.
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Extensions are compared in lower case, so "A.JPG" matches; other files are passed
            // over.
            if (f.getName().toLowerCase().endsWith(".jpg")
                    || f.getName().toLowerCase().endsWith(".png")
                    || f.getName().toLowerCase().endsWith(".jpeg")) {
                try {
                    BufferedImage imgs = ImageIO.read(f);
                    if (imgs == null) {
                        // ImageIO.read returns null for a file it cannot decode. Such files are
                        // skipped and left on disk.
                        System.err.println("อ่านไฟล์ไม่ได้: " + f.getName()); // file is not a picture
                    } else {
                        // Pictures are scaled to 140 by 120 pixels, while rows were set to 100
                        // pixels high above.
                        Image dimg = imgs.getScaledInstance(140, 120, Image.SCALE_SMOOTH);//scale pic
                        ImageIcon imageIcon = new ImageIcon(dimg);
                        model.addRow(new Object[]{imageIcon, f.getName()});
                    }
                } catch (IOException e) {
                    System.err.println("อ่านไฟล์ไม่ได้: " + f.getName());
                }
            }
        }
        // Listeners are added once the rows exist; revalidate and repaint refresh the table after
        // the model swap.
        setupListeners(jt);
        jt.revalidate();
        jt.repaint();
        // Min and max width 0 hide column 1, while its file names stay readable through
        // getValueAt.
        jt.getColumnModel().getColumn(1).setMinWidth(0);
        jt.getColumnModel().getColumn(1).setMaxWidth(0);
    }

    /**
     * File.delete returns false rather than throwing when the file cannot be removed, so the
     * outcome is just logged.
     */
    private void deleteBadFile(File f) {
        if (f.delete()) {
            System.out.println("ลบไฟล์เสีย: " + f.getName());
        } else {
            System.err.println("ลบไฟล์ไม่ได้: " + f.getName());
        }
    }
    /**
     * At most one hover detail window exists at a time; the hover and exit listeners dispose it
     * and set this back to null before a new one is made.
     */
    ShowDetailGoods detailWindow = null;  // Open only 1 product
    /**
     * View row the mouse was last over in the picture strip; -1 means outside it, so the next row
     * entered counts as a new one.
     */
    int lastRow = -1;
    /**
     * Selected view row as recorded by selectData.
     */
    private int rowMember;

    // Method to setup listeners for the JTable
    private void setupListeners(JTable jt) {

        // Three listeners on the picture strip: hovering over a picture opens a detail window for
        // its code, leaving the strip closes that window, and clicking copies the code into the
        // search field.
        jt.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                // rowAtPoint returns -1 below the last row, which counts as a row change and
                // closes any open window.
                int row = jt.rowAtPoint(e.getPoint());
                int col = jt.columnAtPoint(e.getPoint());
                //Clear window when moving
                if (row != lastRow) {
                    if (detailWindow != null) {
                        detailWindow.dispose();  
                        detailWindow = null;
                    }
                    lastRow = row;   
                }
                // A window opens over the picture column alone and when none is open, so moving
                // within one row keeps the same window instead of reopening it.
                if (row >= 0 && col == 0) {
                    Object value = jt.getValueAt(row, 1);
                    if (value != null) {
                        String fileName = value.toString();
                        // Only the part before the first dot is kept, so a name such as "a.b.jpg"
                        // gives "a".
                        String[] sc = fileName.split("\\.");// strip the file extension, e.g. ag11234.jpg
                        if (detailWindow == null) {
                            // toCode is set before the detail window receives this frame.
                            toCode = sc[0];
                            detailWindow = new ShowDetailGoods();
                            detailWindow.reciveFromSaleCash(SaleCash.this);
                            detailWindow.setVisible(true);
                        }
                    }
                }
            }
        });

        jt.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseExited(MouseEvent e) {
                // Disposing on exit and resetting lastRow means re-entering the same row opens the
                // window again.
                if (detailWindow != null) {
                    detailWindow.dispose();
                    detailWindow = null;  // recreated
                }
                lastRow = -1;  // refresh data
            }
        });
        //
        jt.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Uses the selection rather than the point, and does not sell: the code goes into
                // the search field, and Enter or the OK button then runs toSale.
                int row = jt.getSelectedRow();
                if (row >= 0) {
                    String fileName = jt.getValueAt(row, 1).toString();
                    String[] sec = fileName.split("\\."); //.jpg  cut out
                    jTextField5.setText(sec[0]);
                    jTextField5.requestFocusInWindow();
                }
            }
        });
    }

    //#############################################
    public void saveInsert() {
        // Shared by the pay button and F6. isSaving stays true through the lot check and the save,
        // and the finally clears it on every exit, including the early return when a lot is short.
        isSaving = true;
        try {
            // check Lot1 -- first
            for (int i = 0; i < jTable1.getRowCount(); i++) {
                // Column 13 holds "lot:expiry", and just the lot part is checked: for "L7:x" the
                // lot is "L7", and a value without a colon is used whole.
                Object value = jTable1.getValueAt(i, 13); // Lot Number :Expiry

                if (value != null) {
                    String lotNum = value.toString().trim();

                    // Rows without lot text skip the lot check.
                    if (!lotNum.isEmpty()) {
                        // ทำการ split เฉพาะเมื่อมี LN
                        String[] sLot = lotNum.split(":");
                        selectLot = sLot[0];

                        String code = jTable1.getValueAt(i, 1).toString();
                        // The raw count from column 10 is compared with the stock of that lot;
                        // with stock 2 and count 3 the message shows and nothing is saved.
                        double stockLot = new ClassAboutTotalGoods().stockOneLotNumber(code, selectLot);

                        double countTBL = Double.parseDouble(jTable1.getValueAt(i, 10).toString());

                        if (stockLot < countTBL) {
                            JOptionPane.showMessageDialog(this,
                                    "Lot " + selectLot + " สินค้าไม่เพียงพอ (เหลือ " + stockLot + ")");
                            return;
                        }
                    }
                }
            }// end lot number stock check
            // save is "YES" once insertSale has committed this bill, so a second press reopens
            // PayMoney without writing the rows again.
            if (save.equals("YES")) {
                toPagePayMoney();

            } else {
                insertSale();// save the sale
            }

        } finally {
            isSaving = false; // <<< จบ
        }

    }

    /**
     * Copies the bill code and the static net total into randC and total before PayMoney is given
     * this frame. After insertSale, rCode is the code just written with the sale rows.
     */
    public final void toPagePayMoney() {
        randC = rCode;
        total = sumAll;
        new PayMoney(customerDisplay).reciveFromSaleCash1(SaleCash.this);

    }

//table change
    public void setDataNum(JTextField jt1, JTextField jt2, JTextField jt3) {
        // Writes the three edit fields back into the selected row. The selection is a view index
        // and is converted because model1 works in model order; with the sorter active, writing to
        // viewRow would change a different row.
        int viewRow = jTable1.getSelectedRow();

        if (viewRow < 0) {
            return;
        }

        int row = jTable1.convertRowIndexToModel(viewRow); // แปลงเป็น model row

        // code Zero----> lostFocus
        cs.setKeyZero(jt1);
        cs.setKeyZero(jt2);
        cs.setKeyZero(jt3);
        // The line total is price times count minus discount: 25 x 3 - 5 = 70, written as "70.00"
        // to both total columns, while 1000 x 2 gives "2,000.00" in column 7 and "2000.00" in
        // column 12.
        p = cs.parseDoubleSafe(jt1);
        c = cs.parseDoubleSafe(jt2);
        d = cs.parseDoubleSafe(jt3);
        double totals = (p * c) - d;

        // UI Table
        model1.setValueAt(dfComma.format(p), row, 4);
        model1.setValueAt(dfComma.format(c), row, 5);
        model1.setValueAt(dfComma.format(d), row, 6);
        model1.setValueAt(dfComma.format(totals), row, 7);

        // raw data
        model1.setValueAt(dfNonComma.format(p), row, 9);
        model1.setValueAt(dfNonComma.format(c), row, 10);
        model1.setValueAt(dfNonComma.format(d), row, 11);
        model1.setValueAt(dfNonComma.format(totals), row, 12);

        //send to customer
        if (chkOpenCustomerDisplay) {
            // The customer display receives the view row and the table, not the model row.
            customerDisplay.updateFromSaleCashDebit(viewRow, jTable1);
        }

        // Each write above already triggered sumAll through the model listener; this last call
        // sees the finished row.
        sumAll();
    }

    /**
     * Adds plusCount to a row's count and recomputes its total, addressing jTable1 by view row.
     * Example: raw price 12.50, count 2, discount 0 and plusCount 1 give count 3 and total 37.5,
     * shown as "37.50". The raw columns receive Double objects here instead of strings, so
     * selectData later shows that count as "3.0".
     */
    private void updatePriceInTBL(double plusCount, int row) {

        // Get existing values
        double currentPrice = Double.parseDouble(jTable1.getValueAt(row, 9).toString());      // Price
        double currentCount = Double.parseDouble(jTable1.getValueAt(row, 10).toString()) + plusCount; // Quantity
        double currentDis = Double.parseDouble(jTable1.getValueAt(row, 11).toString());     // Discount
        totalInTBL = (currentPrice * currentCount) - currentDis; // Calculate total
        jTable1.setValueAt(currentPrice, row, 9);//price
        jTable1.setValueAt(dfComma.format(currentPrice), row, 4);//price

        jTable1.setValueAt(currentCount, row, 10); // Update count
        jTable1.setValueAt(dfComma.format(currentCount), row, 5);//count

        jTable1.setValueAt(currentDis, row, 11);// Update discount
        jTable1.setValueAt(dfComma.format(currentDis), row, 6);//discount

        jTable1.setValueAt(totalInTBL, row, 12);//total
        jTable1.setValueAt(dfComma.format(totalInTBL), row, 7);//total

        // Under SINGLE_SELECTION only the second index of the interval is used, so just the given
        // row ends up selected. Clearing first makes it fire tblSelection even when row was
        // already selected, so the edit fields show the new count.
        jTable1.clearSelection();
        jTable1.setRowSelectionInterval(0, row);
    }

    //**********************************************************
    private void checkStockInTextfield() {
        // Runs on each key release in the count field, which is enabled while a row is selected.
        // The method compares the selected row's raw count with stock. If the row asks for more,
        // the field and the row are cut back to the stock figure and setDataNum recomputes the
        // line: stock 4 against a count of 6 leaves "4.00".
        int selectRow = jTable1.getSelectedRow();
        String code = jTable1.getValueAt(selectRow, 1).toString();
        double stockInTBL = Double.parseDouble(jTable1.getValueAt(selectRow, 10).toString());
        double stock = new ClassAboutTotalGoods().stockGoods(code); // from StoreNumber
        if (stock < stockInTBL) {
            JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่พอจำหน่าย"
                    + "โดยขณะนี้มีเพียง " + stock + " รายการเท่านั้น");
            //asign stock in sql  to Textfield
            jTextField2.setText(dfNonComma.format(stock));
            jTable1.setValueAt(stock, selectRow, 10); // Update count non comma
            jTable1.setValueAt(dfComma.format(stock), selectRow, 5); // Update count with comma
            setDataNum(jTextField1, jTextField2, jTextField3);// Update data in TBL

            jTextField5.setText("");
        }
    }
//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

    //ui Update data all pane
    static String save = "";
    double countInTBL;
    static double count, price, discount;
    double blePrice;
    String bleCode;
    static double getTax, taxAll, sumPostDiscount, discountAll, sumAll;
    String lotNumber;
    String rCodeToDebit;

    /////////////////////////////////////////////
    //###########################################
    public void toSale(String code) {
        // Entry point for a scanned or chosen code. When save is empty the code goes straight to
        // getSale. Otherwise the previous bill was saved, so the table, the tax and discount
        // fields and the customer display are cleared and save is reset before the code starts a
        // new bill. Exceptions in that branch are swallowed.
        isSaving = true;
        isSaving = false;
        if (save.equals("")) {
            getSale(code);
        } else {
            try {
                save = "";
                ct.removeDataAll(model1);
                jTextField8.setText(".00");
                jTextField9.setText(".00");
                jTextField10.setText(".00");
                jCheckBox1.setSelected(false);
                jTable1.setEnabled(true);
                customerDisplay.delTBL();//delete data customer
                getSale(code);
            } catch (Exception e) {
            }
        }
    }

    //************************************************************
    private void getSale(String getCode) {
        // Checks run in a fixed order: empty code, unknown code, no stock, then not enough stock
        // for one more unit. The three lookups run before the empty-code check, so they are called
        // even with an empty code.
        isSaving = true;
        try {
            boolean chkCode = new DataMSQL().getCode(getCode, "code");
            double stock = new ClassAboutTotalGoods().stockGoods(getCode);
            double stockInTBL = checkStockInTBL(getCode);
            if (getCode.isEmpty()) {
                JOptionPane.showMessageDialog(this, "กรอกรหัสสินค้าด้วย");
            } else if (!chkCode) {
                JOptionPane.showMessageDialog(this, "ไม่มีรหัสสินค้าที่เลือก");
                jTextField5.setText("");
                jTextField5.requestFocusInWindow();
            } else if (stock <= 0) {
                JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่มี");
                jTextField5.setText("");
                jTextField5.requestFocusInWindow();
            } else if (stock <= stockInTBL) {
                JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่พอจำหน่าย"
                        + "โดยขณะนี้มีเพียง " + stock + " รายการเท่านั้น");
                jTextField5.requestFocusInWindow();
                jTextField5.setText("");
            } else {
                // Check for existing row containing the product code
                int existingRow = findProductRow(getCode);
                // Found existing row
                if (existingRow >= 0) {
                    // An existing row gets one more unit and keeps its lot; the customer display
                    // is then updated with the same view row.
                    updatePriceInTBL(1, existingRow); // increase 1 and add price

                    //send to customer
                    customerDisplay.updateFromSaleCashDebit(existingRow, jTable1);

                    sumAll();
                } else {
                    // Add new row if product not found
                    selectSaleCode(getCode);
                }
                // The pay button is enabled for the new or changed row.
                jTextField5.setText("");
                jButton1.setEnabled(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        isSaving = false; // <<<<<<<<<<<<<<<<< Set value Table
    }

    // Helper method to check if product exists in the table
    private int findProductRow(String code) {
        // Returns the view index of the first row whose code matches exactly, or -1; getSale
        // passes that index to updatePriceInTBL, which also works in view order.
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            String codeInCol1 = jTable1.getValueAt(i, 1).toString();
            if (code.equals(codeInCol1)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the raw count of the first row with this code, or 0 when none matches. It leaves the
     * last count it read in countInTBL: the matching row's count, or the last row's when none
     * matches.
     */
    private double checkStockInTBL(String code) {
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            String codeInCol1 = jTable1.getValueAt(i, 1).toString();
            countInTBL = Double.parseDouble(jTable1.getValueAt(i, 10).toString());
            if (code.equals(codeInCol1)) {
                return countInTBL;

            }
        }
        return 0;
    }

    /**
     * Enables delete and the edit fields according to whether a row is selected. With no
     * selection, selectData's first getValueAt is given row -1 and throws, and the empty catch
     * leaves the field texts as they were. While save is "YES" the fields are not filled.
     */
    private void tblSelection(ListSelectionEvent e) {
        boolean selected = jTable1.getSelectedRow() != -1;
        jButton3.setEnabled(selected);
        jTextField1.setEnabled(selected);
        jTextField2.setEnabled(selected);
        jTextField3.setEnabled(selected);
        try {
            if (!save.equals("YES")) {
                selectData(jTextField1, jTextField2, jTextField3, jTable1);
            }
        } catch (Exception e1) {
        }
    }

    //go to data check(เช็ค)
    public void selectData(JTextField jt1, JTextField jt2, JTextField jt3, JTable jtb) throws Exception {
        // Fills the price, count and discount fields from raw columns 9 to 11 of the selected view
        // row, then shows the product picture by code. It also reloads the lot combo box for that
        // code, so the column 13 editor offers that product's lots.
        rowMember = jtb.getSelectedRow();
        String pTbl = jtb.getValueAt(rowMember, 9).toString();//table
        String cTbl = jtb.getValueAt(rowMember, 10).toString();//table
        String dTbl = jtb.getValueAt(rowMember, 11).toString();//table
        String code = jtb.getValueAt(rowMember, 1).toString();//table
        jt1.setText(pTbl);//jtf
        jt2.setText(cTbl);//jtf
        jt3.setText(dTbl);//jtf
        jt1.setEnabled(true);
        jt2.setEnabled(true);
        jt3.setEnabled(true);
        String getPic = jTable1.getValueAt(rowMember, 1).toString();
        showPicture(270, 190, jLabel1, getPic);
        //////////// get LotNum Set to table
        new ClassAboutSQL2().selectLotNumberForClick(code, lotNumberComboBox);

    }

    //!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
    public String bleCode() {
        // Walks every row and keeps the code of the last one, so the result is the bottom row's
        // code in view order; with an empty table it returns whatever the field held before, or
        // null if it was never set.
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            bleCode = jTable1.getValueAt(i, 1).toString();
        }
        return bleCode;
    }

    //**********************↑↑↑↑↑*********************************//
    public final void clearTxtComment() {
        // Empties the comment field and the stored comment in the code row with bid 1, where
        // selectTxtComment reads it back. The cast uses the MySQL driver's Statement class
        // imported above.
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
     * Stores the comment field's text as the shared comment in the code row with bid 1, bound as a
     * parameter.
     */
    public final void updateTxtComment() {
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        String txtComment = jTextField14.getText();
        try {
            PreparedStatement ps = con.prepareStatement("UPDATE code SET txtcomment=? WHERE bid=1");
            ps.setString(1, txtComment);
            ps.execute();
            ps.close();
            con.close();

        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลไม่ได้" + e1);
        }

    }

    /**
     * Loads the stored comment into jTextField14 and sets the link text: blank when there is no
     * comment, otherwise the cancel text, which jXHyperlink1ActionPerformed tests to choose
     * clearing over saving.
     */
    public final void selectTxtComment() {
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        jTable1.getRowCount();
        // selectSaleCode stores rCode in column 8 before it calls this method, so each added row
        // carries the code drawn during the previous addition, and rows of one bill can differ in
        // column 8; insertSale draws its own code for the saved rows.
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
     * Adds a new row for a code not yet on the bill: name, unit and sale price come from the code
     * table, the count starts at 1 and the discount at zero.
     */
    public final void selectSaleCode(String code) {
        // A code is drawn just when none exists yet; otherwise the current rCode is reused.
        if (rCode == null || rCode.isEmpty()) {
            rCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
        }

        String sql = "SELECT name, unit, pricesale FROM code WHERE code = ?";

        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {

            ps.setString(1, code);

            try (ResultSet r = ps.executeQuery()) {
                if (r.next()) {
                    // getDouble gives 0 when pricesale is NULL, so such a product enters at a
                    // price of zero.
                    double price = r.getDouble("pricesale");

                    // The array has 20 slots, but addRow trims it to the model's 14 columns, so
                    // slots 14 to 19 are dropped.
                    String[] text = new String[20];
                    // The sequence number is one more than the value getDesc returns for column 0.
                    text[0] = String.valueOf(new ClassAboutTable().getDesc(jTable1, 0) + 1);
                    text[1] = code;
                    text[2] = r.getString("name");
                    text[3] = r.getString("unit");
                    text[4] = dfComma.format(price); // for show
                    // The count starts as "1.0" and the discount as ".00"; both parse with
                    // Double.parseDouble like the other raw values.
                    text[5] = "1.0";
                    text[6] = ".00";
                    text[7] = dfComma.format(price);

                    // Set non-comma values for computation
                    text[8] = rCode;
                    text[9] = dfNonComma.format(price);
                    text[10] = "1.0";
                    text[11] = ".00";
                    text[12] = dfNonComma.format(price);

                    // Column 13 gets the lot text that selectLotNumberForTBL returns for the code.
                    text[13] = new ClassAboutSQL2().selectLotNumberForTBL(code);

                    model1.addRow(text);// add new JTable
                    if (customerDisplay != null) {
                        // getRowCount() - 1 is the row just added, taken before the sort below
                        // moves it.
                        customerDisplay.updateFromSaleCashDebit(jTable1.getRowCount() - 1, jTable1);
                    }
                }
            }
            // Both calls run even when the code matched no product row.
            selectTxtComment();
            sumAll();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้\n" + e.getMessage());
        }

        // sort and select the newest row
        new ClassAboutTable().sortModelDesc(model1, 0);
        // After sorting, the newest row is on top and selected. That loads its values into the edit
        // fields through tblSelection.
        if (jTable1.getRowCount() > 0) {
            jTable1.setRowSelectionInterval(0, 0);
        }
    }

//*****  After Save  ***************************//
    public void afterSave() {
        //Textfiled
        jTextField1.setText("");
        // Locks the window after a committed save. The edit fields, the customer, bill, comment
        // and discount inputs, the tax box, the rate field and the table are disabled, as are the
        // two delete buttons, and the clear button jButton6 is enabled so a new bill can start.
        jTextField1.setEnabled(false);
        jTextField2.setText("");
        jTextField2.setEnabled(false);
        jTextField3.setText("");
        jTextField3.setEnabled(false);
        jTextField4.setEnabled(false);
        //Button
        jButton2.setEnabled(false);
        jButton3.setEnabled(false);
        jButton6.setEnabled(true);
        jTextField6.setEnabled(false);
        jTextField9.setEnabled(false);
        jTextField12.setEnabled(false);
        jTextField14.setEnabled(false);
        jXHyperlink1.setEnabled(false);
        jCheckBox1.setEnabled(false);
        jLabel1.setIcon(null);// clear
        jTable1.setEnabled(false);
    }

    //##########################################################
    public void setNullComponent() {
        // Runs after every model change. With rows present it enables the bill inputs and the pay
        // button and hides the saved label. With none it disables them, clears the entry fields,
        // sets the total text to ".00" and resets save to "", so emptying the table ends a saved
        // bill. sumAll then refreshes the totals in both cases.
        if (jTable1.getRowCount() > 0) {
            jButton2.setEnabled(true);//delete data all
            //Textfield
            jTextField6.setEnabled(true);
            jTextField9.setEnabled(true);
            jTextField12.setEnabled(true);
            jTextField14.setEnabled(true);
            jXHyperlink1.setEnabled(true);
            jCheckBox1.setEnabled(true);
            jButton1.setEnabled(true);
            //size zero
            jLabel18.setSize(0, 0);

        } else {// empty table: reset to start values
            jButton1.setEnabled(false);
            //Buton
            jButton2.setEnabled(false);//delete data all

            jButton6.setEnabled(false);
            //Textfield
            jTextField6.setEnabled(false);
            jTextField9.setEnabled(false);
            jTextField12.setEnabled(false);
            jTextField14.setEnabled(false);
            jXHyperlink1.setEnabled(false);
            jCheckBox1.setEnabled(false);
            //text
            jLabel1.setIcon(null);
            jTextField6.setText("");
            jTextField1.setText("");
            jTextField1.setEnabled(false);
            jTextField2.setText("");
            jTextField2.setEnabled(false);
            jTextField4.setEnabled(false);
            jTextField3.setText("");
            jTextField3.setEnabled(false);
            jTextField11.setText(".00");
            save = "";
            jTextField5.requestFocusInWindow();
        }
        sumAll();
    }

//****************  Picture  *********************
    public void showPicture(int scale1, int scale2, JLabel jb, String pic) {
        // Looks only for "<code>.jpg" in the picture folder, so the png and jpeg files that
        // loadAllPictures accepts are not found here, and a missing file clears the label's icon.
        // If ImageIO.read cannot decode the file it returns null; the scaling call then throws,
        // and the catch prints the trace, leaving the previous icon.
        try {
            File ff = new File("d://GoodsPicture//" + pic + ".jpg");
            if (!ff.exists()) {
                jb.setIcon(null);
            } else {
                img = ImageIO.read(new File("d://GoodsPicture//" + pic + ".jpg"));
                Image dimg = img.getScaledInstance(scale1, scale2, Image.SCALE_SMOOTH);
                ImageIcon imageIcon = new ImageIcon(dimg);
                jb.setIcon(imageIcon);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

//**************  SumAll  ***************************
    // helper method for sum in table
    public void sumAll() {
        // Totals the raw line totals in column 12, adds the tax percentage when the box is ticked,
        // subtracts the static bill discount, and shows the subtotal, tax, gross and net. Example:
        // lines totalling 1000 at 7% give tax 70 and gross 1070, and a discount of 20 leaves 1050,
        // shown as "1,050.00".
        double sumPAll = sumPrice(jTable1, 12);
        jTextField7.setText(dfComma.format(sumPAll));

        // Double.parseDouble throws on an empty or non-numeric rate and nothing here catches it,
        // so the caller receives the exception.
        double valueTax = Double.parseDouble(jTextField4.getText());
        if (jCheckBox1.isSelected()) {
            taxAmount = valueTax * sumPAll / 100;
            jTextField4.setEnabled(true);
        } else {
            taxAmount = 0;
        }
        sumP = sumPAll + taxAmount;
        jTextField8.setText(dfComma.format(taxAmount)); // ใส่ค่าภาษีในช่อง jTextField8
        jTextField13.setText(dfComma.format(sumP));// ยอดรวมทั้งหมด

        // The discount is the static value last set by discountAll() from jTextField9; it is not
        // re-read from the field here.
        dis = discountAll;//from เช็ต method
        sumAll = sumP - dis;//ผลรวมทั้งหมดหลังหักส่วนลด(discountAll)
        jTextField11.setText(dfComma.format(sumAll));//updata รวมทั้งสิ้น

        //Customer
        if (chkOpenCustomerDisplay) {
            customerDisplay.updateSumTotal(sumAll);
        }
    }

    /**
     * Sums column n through the table, removing commas first so that both "1,250.00" and "1250.00"
     * add 1250. Null, blank or unparsable cells are skipped, and an empty table gives 0.
     */
    public double sumPrice(JTable tt, int n) {
        double sumPAll = 0;

        for (int i = 0; i < tt.getRowCount(); i++) {
            Object value = tt.getValueAt(i, n);

// Check if the value is not null before trying to parse it as a string
            if (value != null && !value.toString().trim().isEmpty()) {
                try {
// Parse the value to a double and add it to the sum
                    sumPAll += Double.parseDouble(value.toString().replace(",", ""));
                } catch (NumberFormatException e) {
// Skip values that cannot be parsed
                }
            }
        }
        return sumPAll;
    }

///////////*************   Method Tax  *****************////////////
    public void setTax() {
        // Handles the tax box and the rate field. It computes the tax into the static taxAll and
        // shows it, enabling the rate field when the box is ticked and disabling it otherwise.
        // sumAll then recomputes the same tax from the rate text and overwrites jTextField8.
        getTax = cs.parseDoubleSafe(jTextField4);
        double sumPAll = sumPrice(jTable1, 12);
        if (jCheckBox1.isSelected()) {
            taxAll = getTax * sumPAll / 100;
            jTextField8.setText(dfComma.format(taxAll));
            jTextField4.setEnabled(true);
        } else {
            taxAll = 0;
            jTextField8.setText(dfComma.format(taxAll));
            jTextField4.setEnabled(false);
        }
        sumAll();
    }

///////////*************   Method Discount  *****************////////////
    public void discountAll() {
        // Takes the bill discount from jTextField9 and mirrors it formatted in jTextField10, which
        // the save methods store as fixdis. It then recomputes the net total.
        discountAll = cs.parseDoubleSafe(jTextField9);
        jTextField10.setText(dfComma.format(discountAll));
        sumAll();
    }

    //  >>>>>>>>>>>>>>>>>>>>>>>> Save Sale Bill In House<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    public final void insertSale() {
        // Writes the bill to the sale table, one row per table row, in a single transaction with
        // the stock and lot updates. Totals are recomputed from the table and fields rather than
        // taken from sumAll's fields. A fresh rCode marks every row of this bill, and
        // toPagePayMoney passes that code to PayMoney after the commit.
        Connection con = new MySQLConnect().connDB();
        String nameBusiness = new ClassAboutSQL().nameBusiness("namebusiness");
        String address = new ClassAboutSQL().nameBusiness("address");
        String tel = new ClassAboutSQL().nameBusiness("tel");
        rCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
        String dateTh = jLabel11.getText();
        String dateEng = jLabel10.getText();
        double sumPAll = sumPrice(jTable1, 12);  // total price column
        double valueTax = cs.parseDoubleSafe(jTextField4);  // tax percentage
        taxAmount = jCheckBox1.isSelected() ? (valueTax * sumPAll / 100) : 0;  // tax calculation
        sumP = sumPAll + taxAmount;  // total amount after adding tax
        jTextField13.setText(dfComma.format(sumP));
        dis = cs.parseDoubleSafe(jTextField9);
        double sumAlls = sumP - dis;

        int rowCount = jTable1.getRowCount();
        // Tax and bill discount are split evenly across rows: a discount of 30 over 3 rows stores
        // 10 on each, and a tax of 70 over 2 rows stores 35 on each. Summing a bill's rows
        // therefore restores the totals, as getSpareSale and getSwitchSale do for the discount.
        double disPerCTBL = dis / rowCount;
        double taxPerCTBL = taxAmount / rowCount;

        String nameCustom = jTextField6.getText();
        String bill = jTextField12.getText();
        String comment = jTextField14.getText();
        String user = jLabel14.getText();// user login system(อันนี้จำเป็น)

        String sql = "INSERT INTO sale (dateth, dateeng, namebusiness, address, tel, que, code, name, unit, price, count, "
                + "discounttbl, totaltbl, totalpost, tax, valuetax, discountall, total, namecustom, bill, "
                + "comment, typebuy, codedebit, user, pay, moneychange, randcode, lotnumber, dateexp, paydebit, cost, fixtax, fixdis) "
                + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        try {
            PreparedStatement ps = con.prepareStatement(sql);
            con.setAutoCommit(false); // START TRANSACTION
            for (int i = 0; i < rowCount; i++) {
                String que = jTable1.getValueAt(i, 0).toString();
                String code = jTable1.getValueAt(i, 1).toString();
                String name = jTable1.getValueAt(i, 2).toString();
                String unit = jTable1.getValueAt(i, 3).toString();
                double priceTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 9).toString());   // from table column 9
                double countTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 10).toString());  // from table column 10
                double discountTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 11).toString()); // from table column 11
                double totalTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 12).toString()); // from table column 12
                //convert ค่าจาก textfield เป็น BigDecimal
                BigDecimal fixTax = new BigDecimal(jTextField8.getText().replace(",", ""));
                BigDecimal fixDis = new BigDecimal(jTextField10.getText().replace(",", ""));

                //Split lot number expiry
                String selectLots = "";
                String dateExps = "";

                // Lot split: "L7:x" gives lot "L7" and expiry "x", and "L7" gives the lot alone. A
                // null or blank cell leaves both empty, and the lot update below is then skipped.
                Object value = jTable1.getValueAt(i, 13); // Lot Number : Expiry
                if (value != null) {
                    String lotNum = value.toString().trim();
                    if (lotNum.contains(":")) {
                        String[] sLot = lotNum.split(":");
                        selectLots = sLot[0]; // Lot Number
                        dateExps = (sLot.length > 1) ? sLot[1] : ""; // Expiry
                    } else {
                        selectLots = lotNum; // only Lot
                    }
                }

                //select value cost
                double cost = new ClassAboutSQL2().selectCostByCode(code);//cost
                // totalCost is unit cost times count: a cost of 8 for 3 units stores 24.
                double totalCost = cost * countTBL; //ต้นทุนที่ใช้คำนวนกำไร

                // idx runs from 1 to 33 in the order of the column list, so adding or moving a
                // column means changing both together. typebuy is fixed to the cash label,
                // codedebit and paydebit stay empty, and pay and moneychange are 0.
                int idx = 1;
                ps.setString(idx++, dateTh);
                ps.setString(idx++, dateEng);
                ps.setString(idx++, nameBusiness);
                ps.setString(idx++, address);
                ps.setString(idx++, tel);
                ps.setString(idx++, que);
                ps.setString(idx++, code);
                ps.setString(idx++, name);
                ps.setString(idx++, unit);
                ps.setDouble(idx++, priceTBL);
                ps.setDouble(idx++, countTBL);
                ps.setDouble(idx++, discountTBL);
                ps.setDouble(idx++, totalTBL);
                // totalpost gets the whole bill's subtotal before tax and discount on each row,
                // not the row's own total, and total likewise repeats the net bill amount on each
                // row.
                ps.setDouble(idx++, sumPAll); // total price (ไม่รวมภาษีและหักส่วนลด)
                ps.setDouble(idx++, taxPerCTBL); // valueT
                ps.setDouble(idx++, valueTax);//%tax
                ps.setDouble(idx++, disPerCTBL);// dis per column
                ps.setDouble(idx++, sumAlls);//ยอดรวมสุทธิ
                ps.setString(idx++, nameCustom);
                ps.setString(idx++, bill);
                ps.setString(idx++, comment);
                ps.setString(idx++, "เงินสด");
                ps.setString(idx++, "");
                ps.setString(idx++, user);
                ps.setDouble(idx++, 0);
                ps.setDouble(idx++, 0);
                ps.setString(idx++, rCode);
                ps.setString(idx++, selectLots);
                ps.setString(idx++, dateExps);
                ps.setString(idx++, "");// Paydebit
                ps.setDouble(idx++, totalCost);
                ps.setBigDecimal(idx++, fixTax);
                ps.setBigDecimal(idx++, fixDis);
                // The stock change, the sold mark and the lot change below receive the same
                // connection, so their writes can join this transaction and roll back with it.
                ps.executeUpdate();// insert to table sale
                // Update goods quantities
                new ClassAboutTotalGoods().plusAndLimitGoods(con,
                        new BigDecimal(0), BigDecimal.valueOf(countTBL), code, "SALE");
                // mark the product as sold
                new ClassAboutSQL2().updateTxtSaleYes(con, code);
                // Update lot numbers
                if (!selectLots.isEmpty()) {
                    // Lot stock is reduced for rows that carry a lot.
                    new ClassAboutSQL2().plusLimitLotNumber(con,
                            code, selectLots,
                            BigDecimal.valueOf(countTBL), BigDecimal.ZERO
                    );
                }
            }
            // The commit runs before the bill is shown as saved and PayMoney opens.
            con.commit(); // COMMIT TRANSACTION
            // After the commit, save becomes "YES", the window locks, the saved label gets a size
            // again, and PayMoney opens with this bill's code and total.
            save = "YES";
            afterSave();
            JOptionPane.showMessageDialog(this, "ลงข้อมูลขายเงินสดเรียบร้อยแล้ว");
            jLabel18.setSize(173, 31);//size set
            toPagePayMoney();
        } catch (Exception e) {
            // A failure in preparing, inserting, the stock calls or the commit lands here, and the
            // rollback undoes the writes made on this connection.
            if (con != null) {
                try {
                    con.rollback();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }

            JOptionPane.showMessageDialog(null, "บันทึกการขายไม่สำเร็จ");
        } finally {
            if (con != null) {
                try {
                    con.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

//************  Spare  Sale  For Auto  ****************
    public void handleSpareSale() {
        // Drives a single parked sale from three inputs: the save flag, the figure counted for the
        // code in jLabel12, and the button text, which switches between the park text and the
        // retrieve text. The first three cases refuse with a message. After that, a saved bill can
        // be replaced by the parked one, an open bill can be parked, or a parked bill can be
        // pulled back.
        String getRc = jLabel12.getText();
        // jLabel12 holds the parked sale's code, "0" when none is parked here; a non-zero figure
        // from sumTotalSpareSale is treated as a parked sale.
        int cSpare = new ClassAboutSQL2().sumTotalSpareSale("sparesale", getRc);//For other computers
        //กรณีไม่มีรายการขายเลย
        if (jTable1.getRowCount() == 0 && cSpare == 0) {
            // Case 1: nothing on the bill and nothing parked.
            JOptionPane.showMessageDialog(this, "ยังไม่มีรายการขาย");
            return;
        }
        //กรณีบันทึกขายไปแล้วแต่พักไม่ได้(มีRC>1) จะบันทึกรายการใหม่กลับมาไม่ได้ ต้องเคลมบิลเก่าก่อน
        if ("YES".equals(save) && cSpare == 0) {
            // Case 2: a saved bill with no parked sale cannot itself be parked.
            JOptionPane.showMessageDialog(this, "รายการนี้บันทึกการขายแล้วพักรายการไม่ได้\nให้ทำการขายใหม่ก่อน");
            return;
        }

        //กรณี 1 รายการยังไม่บันทึก  ไม่อนุญาติให้ ขายรายการอื่น ไม่งั้นRC จะทับซ้อน(RC ไม่เป็น1
        //>>>>>>>>>>>>>>>>>>>>>>> กรณีกดปุ่ม ปัจจุบันอยู่ว่าบันทึกแล้ว
        if (!"YES".equals(save) && jTable1.getRowCount() > 0 && cSpare > 0 && jButton8.getText().equals("ดึงการขายก่อนหน้า")) {
            //ต้อง บันทึกการขาย หรือ ลบรายการขายทั้งหลายออก (ไม่งั้นRCจะทับซ้อน)
            JOptionPane.showMessageDialog(this, "ปัจจุบันมีรายการขายอยู่ต้องทำการขาย(บันทึก)ก่อน\nหรือลบข้อมูลให้หมดก่อน");
            // Case 3: an unsaved bill with the button in retrieve mode while another sale is
            // parked; parking it would need a second slot, so the cashier must save or clear
            // first.
            return;
        }

        //กรณีบันทึกไปแล้ว  ยังมีการขายอยู่  ปุ่มเป็นดึงการขายก่อนหน้า <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
        if ("YES".equals(save) && cSpare > 0 && jButton8.getText().equals("ดึงการขายก่อนหน้า")) {
            // The saved bill is replaced by the parked one, and the button switches back to its
            // park text. A parked sale that fails to load stays parked.
            if (!getSpareSale()) {
                return;
            }
            jButton8.setText("พักการขายนี้"); //change text button
            // afterSave had locked the table, so it is enabled again; the customer display is
            // cleared and refilled from the loaded rows before the parked rows are deleted.
            jTable1.setEnabled(true);
            //cus Disp
            if (chkOpenCustomerDisplay) {
                customerDisplay.delTBL();
            }
            //cus Disp
            if (chkOpenCustomerDisplay) {
                customerDisplay.getSpareSaleToCusDisplay(jTable1);
            }
            delSpareSale(getRc);  // delete table spareSale related  to Random code
            return;
        }
        //>>>>>>>>>>>>>>>>>>>>>>>กรณีกดปุ่ม//ขาย/จ่าย(ยังไม่บันทึก)
        if (jButton8.getText().equals("พักการขายนี้")) {
            if (!spareSale()) {   // park the current sale; a failed park keeps the bill
                return;
            }
            // After a successful park the table is emptied and reset for the next customer, and
            // the button turns to the retrieve text.
            jTable1.setEnabled(true);
            if (chkOpenCustomerDisplay) {
                customerDisplay.delTBL();
            }
            ct.removeDataAll(model1);
            checkTableEmpty();
            jButton8.setText("ดึงการขายก่อนหน้า"); // change text button
        } else {
            // Retrieve mode when none of the earlier cases applied: the table is cleared and the
            // parked sale is loaded. On success the display is refilled, the button returns to
            // park mode and the parked rows are deleted.
            ct.removeDataAll(model1);
            if (!getSpareSale()) {// Pull sale data from spare; a failed load keeps it parked
                return;
            }
            //cus Disp
            if (chkOpenCustomerDisplay) {
                customerDisplay.delTBL();
            }
            //cus Disp
            if (chkOpenCustomerDisplay) {
                customerDisplay.getSpareSaleToCusDisplay(jTable1);
            }
            jButton8.setText("พักการขายนี้"); //change text button
            delSpareSale(getRc);  // delete table spareSale related  to Random code
        }
    }

    //**************//  delete sparsale data to Random code number
    public void delSpareSale(String getRc) {
        // Deletes the parked rows with this code, then resets jLabel12 to "0" and clears the
        // notice text whether or not the delete succeeded. Window close, exit and the edit-sale
        // button call it with whatever code jLabel12 holds.
        String delSQL = "DELETE FROM sparesale WHERE randcode = " + getRc + " ";
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement psDel = con.prepareStatement(delSQL)) {
            psDel.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ลงข้อมูลไม่ได้\n" + e.getMessage());
        }
        jLabel12.setText("0");
        jLabel20.setText("");// Remove text from a hidden label.
    }

    //###############################################
    // load a sale switched over from SaleDebit
    public void getSwitchSale(SaleDebit sd) {
        // Loads a bill that SaleDebit wrote to switchsale under sd.rCodeToDebit, in bid order. It
        // then deletes those rows on the same connection before a single commit, so a failure
        // while loading leaves them in switchsale. The customer display is refreshed after the
        // connection closes.
        ct.removeDataAll(model1);//clear table before Add data again.
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet r = null;
        try {
            String getRC = sd.rCodeToDebit;
            con = new MySQLConnect().connDB();
            con.setAutoCommit(false); // START TRANSACTION

            // ดึง randcode
            String rdCode = new ClassAboutSQL2().selectFiledOne(
                    con, "randcode", "switchsale", getRC);
// รวมค่าส่วนลด
            double sumDiscountAll
                    = new ClassAboutSQL2().sumTotalSQLRandcode(
                            "switchsale", "discountall", rdCode);

            // The first discount shown is the sum of the per-row discountall shares, which
            // restores the bill discount: 10 on each of three rows gives 30. The loop below then
            // overwrites both fields with the stored fixdis.
            jTextField9.setText(dfNonComma.format(sumDiscountAll));
            jTextField10.setText(dfComma.format(sumDiscountAll));
            // รายละเอียดสินค้า
            String sql = "SELECT * FROM switchsale "
                    + "WHERE randcode = ? "
                    + "ORDER BY bid ASC";  // เรียงตาม bid
            ps = con.prepareStatement(sql);
            ps.setString(1, rdCode);
            r = ps.executeQuery();

            while (r.next()) {
                // ===== ดึงค่าจาก DB =====
                String code = r.getString("code");
                // getDouble yields 0 for SQL NULL, so a missing price or count loads as zero.
                double priceTBL = r.getDouble("price");
                double countTBL = r.getDouble("count");
                double discountTBL = r.getDouble("discounttbl");
                double totals = r.getDouble("totaltbl");
                String codeDebit = r.getString("codedebit");
                // Null or empty text columns become empty strings before they reach the fields.
                String getCodeDebit = (codeDebit != null && !codeDebit.isEmpty()) ? codeDebit : "";

                String nameCus = r.getString("namecustom");
                String getNameCus = (nameCus != null && !nameCus.isEmpty()) ? nameCus : "";

                String bill = r.getString("bill");
                String getBill = (bill != null && !bill.isEmpty()) ? bill : "";

                String comment = r.getString("comment");
                String getComment = (comment != null && !comment.isEmpty()) ? comment : "";

                // ===== Lot + Expiry → col13 =====
                String lot = r.getString("lotnumber");
                String dateExps = r.getString("dateexp");
                // Lot and expiry are rejoined with a colon, as column 13 expects: lot "L7" with a
                // null expiry gives "L7:", and no lot gives an empty cell.
                String lotExp = (lot != null && !lot.isEmpty())
                        ? lot + ":" + (dateExps == null ? "" : dateExps)
                        : "";

                // ===== Add to JTable =====
                String[] text = new String[20];
                text[0] = r.getString("que");
                text[1] = code;
                text[2] = r.getString("name");
                text[3] = r.getString("unit");
                text[4] = dfComma.format(priceTBL);
                text[5] = dfComma.format(countTBL);
                text[6] = dfComma.format(discountTBL);
                text[7] = dfComma.format(totals);
                // Each loaded row carries the same switchsale code in column 8.
                text[8] = rdCode;
                text[9] = dfNonComma.format(priceTBL);
                text[10] = dfNonComma.format(countTBL);
                text[11] = dfNonComma.format(discountTBL);
                text[12] = dfNonComma.format(totals);
                text[13] = lotExp; // col13 = Lot:Expiry

                model1.addRow(text);

                // ===== แสดงข้อมูลลูกค้า =====
                // Every row carries the same bill-level data, so these fields end up with the
                // values of the last row read.
                jTextField6.setText(getNameCus);
                jTextField12.setText(getBill);
                jTextField14.setText(getComment);
                // The stored percentage goes through String.valueOf, so a rate of 7 appears as
                // "7.0".
                jTextField4.setText(String.valueOf(r.getDouble("valuetax")));
                double tax = r.getDouble("tax");

                // The tax box is ticked when a row stored a non-zero tax share; a zero share does
                // not untick it here.
                if (tax != 0) {
                    jCheckBox1.setSelected(true);
                    jTextField4.setEnabled(true);
                }
                // fixtax and fixdis are looked up by code rather than by row, so each pass writes
                // the values found for the whole code.
                jTextField8.setText(dfNonComma.format(new ClassAboutSQL2().fixValueRandcode("switchsale", "fixtax", rdCode)));
                jTextField9.setText(dfNonComma.format(new ClassAboutSQL2().fixValueRandcode("switchsale", "fixdis", rdCode)));
                jTextField10.setText(dfComma.format(new ClassAboutSQL2().fixValueRandcode("switchsale", "fixdis", rdCode)));

            } // end while
            // ลบข้อมูลจาก switchsale เมื่อโหลดเสร็จแล้ว
            delSwitchSale(getRC, con);
            con.commit(); // COMMIT TRANSACTION

        } catch (Exception e) {
            try {
                if (con != null) {
                    con.rollback();// roll back everything on failure
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }

            e.printStackTrace();
            JOptionPane.showMessageDialog(
                    this,
                    "เลือกข้อมูลไม่ได้\n" + e.getMessage()
            );
        } finally {
            // ปิด resource + คืนสถานะ connection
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
        // เรียกหลัง commit
        if (chkOpenCustomerDisplay) {
            customerDisplay.getSpareSaleToCusDisplay(jTable1);
        }
    }

    //###############################################
    //for other computer(go to sale spareSale)
    public final boolean getSpareSale() {
        // Loads the parked sale named by jLabel12 into the table and tells whether it loaded. The
        // parked rows are not deleted here; callers run delSpareSale afterwards.
        ct.removeDataAll(model1);// clear table before Add data again.
        // Works like getSwitchSale for sparesale, with the code taken from jLabel12 instead of
        // from another frame; it also stops the blink timer and clears the notice once the rows
        // are loaded.
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet r = null;
        try {
            String getRC = jLabel12.getText();
            con = new MySQLConnect().connDB();
            con.setAutoCommit(false); // START TRANSACTION
            //get randcode
            String rdCode = new ClassAboutSQL2().selectFiledOne(con, "randcode", "sparesale", getRC);
            // Summary discount
            double sumDiscountAll = new ClassAboutSQL2().sumTotalSQLRandcode("sparesale", "discountall", rdCode);
            // As in getSwitchSale, the summed discount shares are shown first and then replaced by
            // fixdis inside the loop.
            jTextField9.setText(dfNonComma.format(sumDiscountAll));
            jTextField10.setText(dfComma.format(sumDiscountAll));
            // detail sale
            String sql = "SELECT * FROM sparesale WHERE randcode = ? ORDER BY bid ASC";
            ps = con.prepareStatement(sql);
            ps.setString(1, rdCode);
            r = ps.executeQuery();
            //while...>>>
            while (r.next()) {
                String code = r.getString("code");
                double priceTBL = r.getDouble("price");
                double countTBL = r.getDouble("count");
                double discountTBL = r.getDouble("discounttbl");
                double totals = r.getDouble("totaltbl");
                String nameCus = r.getString("namecustom");
                String getNamCus = (nameCus != null && !nameCus.isEmpty()) ? nameCus : "";
                String bill = r.getString("bill");
                String getBill = (bill != null && !bill.isEmpty()) ? bill : "";
                String comment = r.getString("comment");
                String getComment = (comment != null && !comment.isEmpty()) ? comment : "";
                // ===== Lot + Expiry =====
                String lot = r.getString("lotnumber");
                String dateExps = r.getString("dateexp");
                String lotExp = (lot != null && !lot.isEmpty()) ? lot + ":" + (dateExps == null ? "" : dateExps) : "";
                // Add to JTable
                String[] text = new String[20];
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
                text[13] = lotExp;  // col13 Lot:Expiry
                model1.addRow(text);

                jTextField6.setText(getNamCus);
                jTextField12.setText(getBill);
                jTextField14.setText(getComment);

                jTextField4.setText(String.valueOf(r.getDouble("valuetax")));
                double tax = r.getDouble("tax");
                if (tax != 0) {
                    jCheckBox1.setSelected(true);
                    jTextField4.setEnabled(true);
                }
                jTextField8.setText(dfNonComma.format(new ClassAboutSQL2().fixValueRandcode("sparesale", "fixtax", rdCode)));
                jTextField9.setText(dfNonComma.format(new ClassAboutSQL2().fixValueRandcode("sparesale", "fixdis", rdCode)));
                jTextField10.setText(dfComma.format(new ClassAboutSQL2().fixValueRandcode("sparesale", "fixdis", rdCode)));
            }//while....>>>

            jLabel20.setText("");// Remove text from a hidden label.
            // blinkTimer is the timer that startBlinkLabel created when this window parked a sale.
            blinkTimer.stop();
            con.commit(); // COMMIT TRANSACTION

        } catch (Exception e) {
            try {
                if (con != null) {
                    con.rollback();// If events failed -> ROLL BACK all
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้\n" + e.getMessage());
            // false tells handleSpareSale to leave the button text and the parked rows as they
            // are.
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

    //>>>>>>>>>>>>>>>> delete Table switchsale (กู้มาแล้วลบเพราะเป็นรายการค้างที่กู้มาแล้ว)
    public void delSwitchSale(String getRc, Connection con) throws SQLException {
        // Runs on the caller's connection and lets SQLException propagate, so the delete belongs
        // to the caller's transaction, and a failure rolls back the load in getSwitchSale.
        String delSQL = "DELETE FROM switchsale WHERE randcode = " + getRc + " ";
        try (PreparedStatement psDel = con.prepareStatement(delSQL)) {
            psDel.executeUpdate();
        }
    }

//For other computer1(go to spareSale)
    public final boolean spareSale() {
        // Parks the open bill: writes it to sparesale in the same 33-column layout as insertSale,
        // under a fresh rCode. It shows that code in the zero-height jLabel12 for handleSpareSale
        // and getSpareSale, and starts the blinking notice. Stock and lots are left alone, since
        // nothing is sold yet.
        String nameBusiness = new ClassAboutSQL().nameBusiness("namebusiness");
        String address = new ClassAboutSQL().nameBusiness("address");
        String tel = new ClassAboutSQL().nameBusiness("tel");
        rCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
        jLabel12.setText(rCode);// get RandCode for spareSale
        String dateTh = jLabel11.getText();
        String dateEng = jLabel10.getText();
        double sumPAll = sumPrice(jTable1, 12);  // total price column
        double valueTax = cs.parseDoubleSafe(jTextField4);  // tax percentage
        taxAmount = jCheckBox1.isSelected() ? (valueTax * sumPAll / 100) : 0;  // tax calculation
        sumP = sumPAll + taxAmount;  // total amount after adding tax
        jTextField13.setText(dfComma.format(sumP));
        dis = cs.parseDoubleSafe(jTextField9);
        double sumAlls = sumP - dis;

        int rowCount = jTable1.getRowCount();//
        // Tax and discount are split across rows as in insertSale, so getSpareSale can rebuild the
        // bill discount by summing.
        double disPerCTBL = dis / rowCount;
        double taxPerCTBL = taxAmount / rowCount;

        String nameCustom = jTextField6.getText();
        String bill = jTextField12.getText();
        String comment = jTextField14.getText();
        String user = jLabel14.getText();// user login system(อันนี้จำเป็น)
        //convert ค่าจาก textfield เป็น BigDecimal
        BigDecimal fixTax = new BigDecimal(jTextField8.getText().replace(",", ""));
        BigDecimal fixDis = new BigDecimal(jTextField10.getText().replace(",", ""));
        String sql = "INSERT INTO sparesale (dateth, dateeng, namebusiness, address, tel, que, code, name, unit, price, count, "
                + "discounttbl, totaltbl, totalpost, tax, valuetax, discountall, total, namecustom, bill, "
                + "comment, typebuy, codedebit, user, pay, moneychange, randcode, lotnumber, dateexp, paydebit, cost, fixtax, fixdis) "
                + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {

            con.setAutoCommit(false); // START TRANSACTION

            for (int i = 0; i < rowCount; i++) {
                String que = jTable1.getValueAt(i, 0).toString();
                String code = jTable1.getValueAt(i, 1).toString();
                String name = jTable1.getValueAt(i, 2).toString();
                String unit = jTable1.getValueAt(i, 3).toString();
                double priceTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 9).toString());   // from table column 9
                double countTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 10).toString());  // from table column 10
                double discountTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 11).toString()); // from table column 11
                double totalTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 12).toString()); // from table column 12

                // Split Lot number:expiry
                String selectLots = "";
                String dateExps = "";
                Object value = jTable1.getValueAt(i, 13); // Lot Number : Expiry
                if (value != null) {
                    String lotNum = value.toString().trim();
                    if (lotNum.contains(":")) {
                        String[] sLot = lotNum.split(":");
                        selectLots = sLot[0]; // Lot Number
                        dateExps = (sLot.length > 1) ? sLot[1] : ""; // Expiry
                    } else {
                        selectLots = lotNum; // only Lot
                    }
                }
                //select value cost
                double cost = new ClassAboutSQL2().selectCostByCode(code);//cost
                double totalCost = cost * countTBL; //ต้นทุนที่ใช้คำนวนกำไร

                int idx = 1;// parameter index starts at 1
                ps.setString(idx++, dateTh);
                ps.setString(idx++, dateEng);
                ps.setString(idx++, nameBusiness);
                ps.setString(idx++, address);
                ps.setString(idx++, tel);
                ps.setString(idx++, que);
                ps.setString(idx++, code);
                ps.setString(idx++, name);
                ps.setString(idx++, unit);
                ps.setDouble(idx++, priceTBL);
                ps.setDouble(idx++, countTBL);
                ps.setDouble(idx++, discountTBL);
                ps.setDouble(idx++, totalTBL);
                ps.setDouble(idx++, sumPAll); // total price (ไม่รวมภาษีและหักส่วนลด)
                ps.setDouble(idx++, taxPerCTBL); // valueT
                ps.setDouble(idx++, valueTax);//%tax
                ps.setDouble(idx++, disPerCTBL);// dis per column
                ps.setDouble(idx++, sumAlls);//ยอดรวมสุทธิ
                ps.setString(idx++, nameCustom);
                ps.setString(idx++, bill);
                ps.setString(idx++, comment);
                ps.setString(idx++, "เงินสด");
                ps.setString(idx++, "");
                ps.setString(idx++, user);
                ps.setDouble(idx++, 0);
                ps.setDouble(idx++, 0);
                ps.setString(idx++, rCode);
                ps.setString(idx++, selectLots);
                ps.setString(idx++, dateExps);
                ps.setString(idx++, "");//Paydebit
                ps.setDouble(idx++, totalCost);//ไว้คิดกำไรหักลบต้นทุนจริง
                ps.setBigDecimal(idx++, fixTax);
                ps.setBigDecimal(idx++, fixDis);
                ps.executeUpdate();
            }

            // Clear fields and start the blinking notice
            jTextField6.setText("");
            // The customer, bill and comment fields are cleared and the notice starts before the
            // commit; handleSpareSale empties the table itself after this returns true.
            jTextField12.setText("");
            jTextField14.setText("");
            startBlinkLabel();

            con.commit(); // COMMIT TRANSACTION

        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ลงข้อมูลไม่ได้\n" + e.getMessage());
            // A failed insert returns false, so handleSpareSale keeps the bill on screen.
            return false;
        }
        return true;
    }

    //<<<<<<<<<<<<<<<<<<<<<<<<    switchSale >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    public void switchSaleDebit() {
        // Moves the open bill to credit. It writes the bill to switchsale under a new
        // rCodeToDebit, then hides the customer display and discards any parked sale. Finally it
        // opens SaleDebit with this frame and disposes this window.
        String nameBusiness = new ClassAboutSQL().nameBusiness("namebusiness");
        String address = new ClassAboutSQL().nameBusiness("address");
        String tel = new ClassAboutSQL().nameBusiness("tel");
        rCodeToDebit = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
        String dateTh = jLabel11.getText();
        String dateEng = jLabel10.getText();
        double sumPAll = sumPrice(jTable1, 12);
        double valueTax = cs.parseDoubleSafe(jTextField4);
        taxAmount = jCheckBox1.isSelected() ? (valueTax * sumPAll / 100) : 0;
        sumP = sumPAll + taxAmount;
        jTextField13.setText(dfComma.format(sumP));

        dis = cs.parseDoubleSafe(jTextField9);
        double sumAlls = sumP - dis;

        int rowCount = jTable1.getRowCount();
        // As in insertSale, tax and discount are split evenly per row, so a loader can rebuild the
        // bill discount by summing, as getSwitchSale in this class does.
        double disPerCTBL = dis / rowCount;
        double taxPerCTBL = taxAmount / rowCount;

        String nameCustom = jTextField6.getText();
        String bill = jTextField12.getText();
        String comment = jTextField14.getText();
        String user = jLabel14.getText();

        //convert ค่าจาก textfield เป็น BigDecimal
        BigDecimal fixTax = new BigDecimal(jTextField8.getText().replace(",", ""));
        BigDecimal fixDis = new BigDecimal(jTextField10.getText().replace(",", ""));

        String sql = "INSERT INTO switchsale (dateth, dateeng, namebusiness, address, tel, que, code, name, unit, price, count, "
                + "discounttbl, totaltbl, totalpost, tax, valuetax, discountall, total, namecustom, bill, "
                + "comment, typebuy, codedebit, user, pay, moneychange, randcode, lotnumber, dateexp, paydebit, cost, fixtax, fixdis) "
                + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {

            con.setAutoCommit(false); // >>>>>>>>>START TRANSACTION

            for (int i = 0; i < rowCount; i++) {
                String que = jTable1.getValueAt(i, 0).toString();
                String code = jTable1.getValueAt(i, 1).toString();
                String name = jTable1.getValueAt(i, 2).toString();
                String unit = jTable1.getValueAt(i, 3).toString();
                double priceTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 9).toString());
                double countTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 10).toString());
                double discountTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 11).toString());
                double totalTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 12).toString());

                // Split Lot:Expiry
                String selectLots = "";
                String dateExps = "";
                Object value = jTable1.getValueAt(i, 13); // col13 Lot:Expiry
                if (value != null) {
                    String lotNum = value.toString().trim();
                    if (lotNum.contains(":")) {
                        String[] sLot = lotNum.split(":");
                        selectLots = sLot[0];
                        dateExps = (sLot.length > 1) ? sLot[1] : "";
                    } else {
                        selectLots = lotNum;
                    }
                }

                double cost = new ClassAboutSQL2().selectCostByCode(code);
                double totalCost = cost * countTBL;

                int idx = 1;
                ps.setString(idx++, dateTh);
                ps.setString(idx++, dateEng);
                ps.setString(idx++, nameBusiness);
                ps.setString(idx++, address);
                ps.setString(idx++, tel);
                ps.setString(idx++, que);
                ps.setString(idx++, code);
                ps.setString(idx++, name);
                ps.setString(idx++, unit);
                ps.setDouble(idx++, priceTBL);
                ps.setDouble(idx++, countTBL);
                ps.setDouble(idx++, discountTBL);
                ps.setDouble(idx++, totalTBL);
                ps.setDouble(idx++, sumPAll); // total price (ไม่รวมภาษีและหักส่วนลด)
                ps.setDouble(idx++, taxPerCTBL); // valueT
                ps.setDouble(idx++, valueTax);//%tax
                ps.setDouble(idx++, disPerCTBL);// dis per column
                ps.setDouble(idx++, sumAlls);//ยอดรวมสุทธิ
                ps.setString(idx++, nameCustom);
                ps.setString(idx++, bill);
                ps.setString(idx++, comment);
                ps.setString(idx++, "เงินสด");
                ps.setString(idx++, "");
                ps.setString(idx++, user);
                ps.setDouble(idx++, 0);
                ps.setDouble(idx++, 0);
                ps.setString(idx++, rCodeToDebit);
                ps.setString(idx++, selectLots);
                ps.setString(idx++, dateExps);
                ps.setString(idx++, ""); //// Paydebit ว่างไว้เพราะยังไม่ได้จ่าย(ค้าง)
                ps.setDouble(idx++, totalCost);
                ps.setBigDecimal(idx++, fixTax);
                ps.setBigDecimal(idx++, fixDis);
                ps.executeUpdate();
            }
            con.commit(); //>>>>>>>>>COMMIT TRANSACTION
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ลงข้อมูลไม่ได้\n" + e.getMessage());
            return; // the bill and the parked sale stay in this window
        }
        // Reached only when the insert committed; the parked sale is dropped with this window.
        String getRc = jLabel12.getText();
        customerDisplay.setVisible(false); // ****** เซ็ตค่าแสดงลูกค้าให้หาย
        // checkTableEmpty acts on an empty table alone, so a bill with rows stays as it is until
        // dispose.
        checkTableEmpty();
        delSpareSale(getRc);// ลบข้อมูลจาก sparesale
        // The new SaleDebit is handed this frame, whose rCodeToDebit names the rows just written.
        new SaleDebit().getSwitchSale(this);
        // dispose fires windowClosed, which removes the F6 dispatcher, but not windowClosing, so
        // formWindowClosing does not run; the parked sale was already deleted above.
        this.dispose();
    }
//   Blink Label

    private boolean visible = true;

    /**
     * Shows the parked-sale notice and toggles its visibility every 700 ms on the Swing event
     * thread. Each call creates a new Timer and stores it in blinkTimer, which getSpareSale stops.
     */
    private void startBlinkLabel() {
        jLabel20.setText("มีการพักรายการขาย 1 รายการ"); // set text
        blinkTimer = new javax.swing.Timer(700, e -> { //delay 700 = 0.7sec.
            visible = !visible;
            jLabel20.setVisible(visible);// it have Flicker
        });
        blinkTimer.start();
    }

    private Timer blinkTimer; // stopped when the parked sale is restored

//********************* Components ***********************
    private void formWindowOpened(java.awt.event.WindowEvent evt) {

        // The suggestion list starts hidden; jTextField5KeyReleased hides it again whenever the
        // search text is empty.
        jScrollPane3.setVisible(false);

    }

    public void tosaleDebit() {
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // The pay button and the F6 dispatcher both go through saveInsert.
        saveInsert();

    }

    /**
     * Runs when the user closes the window under DISPOSE_ON_CLOSE: the table is cleared, any
     * parked sale is deleted and the customer display is hidden.
     */
    private void formWindowClosing(WindowEvent evt) {
        String getRc = jLabel12.getText();
        ct.removeDataAll(model1);
        delSpareSale(getRc);

        customerDisplay.setVisible(false);// ****** เซ็ตค่าแสดงลูกค้าให้หาย
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        int option = JOptionPane.showConfirmDialog(this,
                "!!!ข้อมูลในตารางจะถูกลบทั้งหมด..\nต้องการลบข้อมูลทั้งหมด", "ยืนยัน", JOptionPane.YES_NO_OPTION);
        // If the table ends up empty, the model listener's setNullComponent resets the inputs and
        // the save flag.
        if (option == JOptionPane.YES_OPTION) {
            try {
                ct.removeDataAll(model1);
                checkTableEmpty();// method
                customerDisplay.delTBL();
                jTextField5.requestFocusInWindow();
            } catch (Exception e) {

            }
        } else {
            jTextField5.requestFocusInWindow();
        }

    }

    private void jTextField1FocusLost(java.awt.event.FocusEvent evt) {
        cs.setTextfieldZero(jTextField1);
    }

    private void jTextField1FocusGained(java.awt.event.FocusEvent evt) {

        cs.setTextfieldBlank(jTextField1);
    }

    private void jTextField1KeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void jTextField3ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void jTextField3FocusLost(java.awt.event.FocusEvent evt) {
        cs.setTextfieldZero(jTextField3);
    }

    private void jTextField3FocusGained(java.awt.event.FocusEvent evt) {
        cs.setTextfieldBlank(jTextField3);
    }

    private void jTextField3KeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        int option = JOptionPane.showConfirmDialog(this,
                "!!!ข้อมูลที่เลือกจะถูกลบ..\nต้องการลบข้อมูลที่เลือก", "ยืนยัน", JOptionPane.YES_NO_OPTION);
        if (option == JOptionPane.YES_OPTION) {
            int row = jTable1.getSelectedRow();
            if (row >= 0) {
                // The code is read before the row is removed, because the customer display drops
                // its row by code.
                String code = jTable1.getValueAt(row, 1).toString();
                try {
                    new ClassAboutTable().delTBL(jTable1, model1);

                    customerDisplay.removeRowByCode(code);// ลบอยู่ที่นี่ ทั้ง automatic and manual

                    sumAll();// ผลรวมใหม่-->หน้าหลัก
                    jTextField5.requestFocusInWindow();
                    checkTableEmpty();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                checkTableEmpty();//Click only one row.
            }
        } else {
            jTextField5.requestFocusInWindow();
        }
        // The picture is cleared whether or not a row was removed.
        jLabel1.setIcon(null);
    }// jButton3ActionPerformed

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        switchSaleDebit();
    }

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        // Exit without saving: clears the table, hides the customer display, deletes any parked
        // sale and disposes. dispose does not fire windowClosing, so these steps are done here
        // rather than left to formWindowClosing.
        String getRc = jLabel12.getText();
        ct.removeDataAll(model1);
        customerDisplay.setVisible(false);
        delSpareSale(getRc);
        this.dispose();
    }

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        // discard the parked sale and open the edit-sale window
        String getRc = jLabel12.getText();

        // This window stays open with its parked sale gone, and the button is put back to park
        // mode to match.
        ct.removeDataAll(model1);

        delSpareSale(getRc);// ลบ //from SparesSale
        checkTableEmpty();
        customerDisplay.delTBL();
        jButton8.setText("พักการขายนี้"); //change the text in the button
        new SelectEditSale().setVisible(true);
    }

    private void jXHyperlink1ActionPerformed(java.awt.event.ActionEvent evt) {
        // The link text, set by selectTxtComment and jTextField14KeyReleased, selects the action:
        // the cancel text clears the stored comment, and the save text stores the field.
        if (jXHyperlink1.getText().equals("ยกเลิกการบันทึก")) {
            clearTxtComment();
        } else {
            updateTxtComment();
        }
    }

    //*****************************************//
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        // Clears a saved bill. If the table ends up empty, setNullComponent resets save to "", so
        // the next code goes straight to getSale.
        ct.removeDataAll(model1);
        checkTableEmpty();

        customerDisplay.delTBL();
        // afterSave disabled the table, so it is enabled again here.
        jTable1.setEnabled(true);

        jLabel18.setSize(0, 0);//size set

    }

    private void jTextField12KeyReleased(java.awt.event.KeyEvent evt) {

    }

    private void jTextField12FocusLost(java.awt.event.FocusEvent evt) {
        cs.lostOnly(jTextField12);

    }

    private void jTextField12FocusGained(java.awt.event.FocusEvent evt) {
        cs.gaindOnly(jTextField12);

    }

    private void jTextField6KeyReleased(java.awt.event.KeyEvent evt) {

    }

    private void jTextField6FocusLost(java.awt.event.FocusEvent evt) {
        cs.lostOnly(jTextField6);

    }

    private void jTextField6FocusGained(java.awt.event.FocusEvent evt) {
        cs.gaindOnly(jTextField6);

    }

    private void jTextField14FocusLost(java.awt.event.FocusEvent evt) {
        cs.lostOnly(jTextField14);
    }

    private void jTextField14FocusGained(java.awt.event.FocusEvent evt) {
        cs.gaindOnly(jTextField14);
    }

    private void jTextField14KeyReleased(java.awt.event.KeyEvent evt) {
        // Any text switches the link to the save text, and an empty field blanks the link.
        if (!jTextField14.getText().equals("")) {
            jXHyperlink1.setText("บันทึกข้อความ");
        } else {
            jXHyperlink1.setText("");
        }
    }

    private void jButton30ActionPerformed(java.awt.event.ActionEvent evt) {
        // Same as pressing Enter in the search field, and it also hides the suggestion list.
        toSale(jTextField5.getText().trim());//selectSale
        jScrollPane3.setVisible(false);
    }

    private void jTextField11ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jTextField9KeyReleased(java.awt.event.KeyEvent evt) {

        cs.setKeyZero(jTextField9);
    }

    private void jTextField9ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jTextField9MouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void jTextField9FocusLost(java.awt.event.FocusEvent evt) {
        cs.setTextfieldZero(jTextField9);
    }

    private void jTextField9FocusGained(java.awt.event.FocusEvent evt) {
        cs.setTextfieldBlank(jTextField9);

    }

    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {
        setTax();
    }

    private void jTextField5MouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void jTextField5FocusGained(java.awt.event.FocusEvent evt) {
    }

    private void jTextField5FocusLost(java.awt.event.FocusEvent evt) {
    }

    private void jTextField4FocusGained(java.awt.event.FocusEvent evt) {
        cs.setTextfieldBlank(jTextField4);
    }

    private void jTextField4FocusLost(java.awt.event.FocusEvent evt) {
        cs.setTextfieldZero(jTextField4);
    }

    private void jTextField4KeyReleased(java.awt.event.KeyEvent evt) {
        cs.setKeyZero(jTextField4);
        setTax();
    }

    private void jTextField8ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jTextField5KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void jTextField5ActionPerformed(java.awt.event.ActionEvent evt) {
        toSale(jTextField5.getText().trim());
    }

    private void jTextField5KeyReleased(java.awt.event.KeyEvent evt) {
        // พิมพ์ชื่อสินค้าหรือรหัสเพื่อดูผลลัพธ์
        String txt = jTextField5.getText().trim();

        // An empty search hides the suggestion list instead of searching.
        if (txt.isEmpty()) {
            jScrollPane3.setVisible(false);
            return;
        }
        // ค้นหาจาก field "code"
        new SearchData().searchData(txt, jTable3, "code", jScrollPane3);
    }

    public static void main(String args[]) {
        // The constructor already shows the frame; invokeLater keeps its creation on the Swing
        // event thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new SaleCash().setVisible(true);
            }
        });
    }

    private void jTable1FocusGained(java.awt.event.FocusEvent evt) {
    }

    private void jTable1FocusLost(java.awt.event.FocusEvent evt) {
    }

    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {

    }

    private void jComboBox1PropertyChange(java.beans.PropertyChangeEvent evt) {
    }

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jComboBox1MouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void jXDatePicker1ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jTextField2KeyReleased(java.awt.event.KeyEvent evt) {
        checkStockInTextfield();
    }

    private void jTextField2FocusLost(java.awt.event.FocusEvent evt) {
        cs.setTextfieldZero(jTextField2);
    }

    private void jTextField2FocusGained(java.awt.event.FocusEvent evt) {
        cs.setTextfieldBlank(jTextField2);
    }

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {
        handleSpareSale();
    }

    private void jTable1MouseDragged(java.awt.event.MouseEvent evt) {

    }

    private void jTable1KeyReleased(java.awt.event.KeyEvent evt) {
    }

    //////////////////////// Componentes  /////////////////////////////
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton30;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;

    /**
     * Zero-height label holding the parked sale's code, "0" when nothing is parked.
     */
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    /**
     * Logged-in user name, stored with each saved row.
     */
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    /**
     * Saved notice, hidden by size 0 and given a size after a committed save.
     */
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    /**
     * Parked-sale notice that startBlinkLabel toggles.
     */
    private javax.swing.JLabel jLabel20;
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
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JTable jTable1;
    private javax.swing.JTable jTable2;
    private javax.swing.JTable jTable3;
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

    private void initComponents() {

        // Lays out the components on a null layout with absolute bounds; the constructor later
        // changes several of these settings, such as the rate text, the saved label's size and the
        // table columns.
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jTextField1 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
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
        jButton5 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jLabel5 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jButton8 = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();

        // A close request first runs formWindowClosing through the listener below, and the
        // disposal then fires windowClosed, which the constructor uses to remove the F6
        // dispatcher.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("หน้ารายการขายสินค้าเงินสด");
        setMinimumSize(new java.awt.Dimension(1400, 700));
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            @Override
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 255, 204));
        jPanel1.setAutoscrolls(true);
        jPanel1.setLayout(null);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel2.setHorizontalAlignment(0);
        jLabel2.setText("แก้ไขราคาที่เลือก");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(-10, 90, 230, 30);

        jLabel18.setBackground(new java.awt.Color(255, 0, 0));
        jLabel18.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel18.setForeground(new java.awt.Color(255, 0, 51));
        jLabel18.setHorizontalAlignment(0);
        jLabel18.setText("บันทึกข้อมูลแล้ว");
        jLabel18.setToolTipText("บันทึกแล้วไม่สามารถทำรายการได้นอกจากทำการล้างข้อมูลหรือเริ่มใส่รหัสสินค้าเพื่อทำการขายใหม่");
        jLabel18.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
        jLabel18.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jPanel1.add(jLabel18);
        jLabel18.setBounds(540, 190, 290, 50);

        jTable3.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                        "Title 1", "Title 2"
                }
        ));
        jScrollPane3.setViewportView(jTable3);

        jPanel1.add(jScrollPane3);
        // The suggestion list and jComboBox1 share the same position and width under the search
        // field, so they overlap while the list is shown.
        jScrollPane3.setBounds(760, 60, 400, 200);

        jTable1.setBackground(new java.awt.Color(204, 255, 204));
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                        "ลำดับ", "รหัส", "ชื่อ", "หน่วยนับ", "ราคา", "จำนวน", "ส่วนลด", "รวมราคา", "rand", "p", "c", "d", "t", "Lot Number:วันหมดอายุ"
                }
        ) {
            // Just column 13, lot and expiry, is editable; the other columns change through code.
            boolean[] canEdit = new boolean [] {
                    false, false, false, false, false, false, false, false, false, false, false, false, false, true
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.setToolTipText("คลิกเลือกแถวในตารางเพื่อทำการแก้ไขข้อมูล");
        jTable1.setSelectionBackground(new java.awt.Color(204, 204, 255));
        // updatePriceInTBL relies on single selection when it selects the interval from 0 to its
        // row.
        jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTable1.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            @Override
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                jTable1MouseDragged(evt);
            }
        });
        jTable1.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTable1FocusGained(evt);
            }
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTable1FocusLost(evt);
            }
        });
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            @Override
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(120, 120, 1210, 260);

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("ชำระเงิน[F6]");
        jButton1.setToolTipText("เมื่อกดปุ่มนี้โปรแกรมจะทำการบันทึกข้อมูลก่อนที่จะทำรายการพิมพ์ใบเร็จหรือพิมพ์สลิป");
        // Pay starts disabled; setNullComponent and getSale enable it once the bill has rows.
        jButton1.setEnabled(false);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(1120, 380, 230, 40);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("ลบทั้งหมด");
        jButton2.setToolTipText("ลบข้อมูลทั้งหมดในตาราง");
        jButton2.setEnabled(false);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(170, 380, 240, 40);

        jTextField1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField1.setEnabled(false);
        jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField1FocusGained(evt);
            }
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField1KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField1);
        jTextField1.setBounds(220, 90, 170, 30);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel3.setHorizontalAlignment(0);
        jLabel3.setText("รายการขายสินค้าเงินสด");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(410, 0, 280, 30);

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel4.setHorizontalAlignment(0);
        jLabel4.setText("แก้ไขจำนวนที่เลือก");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(410, 90, 220, 30);

        jTextField2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField2.setEnabled(false);
        jTextField2.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField2FocusGained(evt);
            }
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField2FocusLost(evt);
            }
        });
        jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField2);
        jTextField2.setBounds(630, 90, 120, 30);

        jTextField3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField3.setEnabled(false);
        jTextField3.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField3FocusGained(evt);
            }
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField3FocusLost(evt);
            }
        });
        jTextField3.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField3ActionPerformed(evt);
            }
        });
        jTextField3.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField3KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField3);
        jTextField3.setBounds(1010, 90, 150, 30);

        jButton3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton3.setText("ลบที่เลือก");
        jButton3.setToolTipText("หากต้องการลบข้อมูลให้ไปคลิกเลือกข้อมูลในตารางก่อน");
        jButton3.setEnabled(false);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3);
        jButton3.setBounds(420, 380, 240, 40);

        jXDatePicker1.setEditable(false);
        jXDatePicker1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jXDatePicker1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jXDatePicker1ActionPerformed(evt);
            }
        });
        jPanel1.add(jXDatePicker1);
        jXDatePicker1.setBounds(20, 0, 200, 40);

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel35.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel35.setText("รวมราคา");
        jPanel1.add(jLabel35);
        jLabel35.setBounds(670, 380, 200, 40);

        jCheckBox1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox1.setText("ภาษีมูลค่าเพิ่ม");
        jCheckBox1.setEnabled(false);
        jCheckBox1.setMinimumSize(new java.awt.Dimension(120, 25));
        jCheckBox1.setOpaque(false);
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox1);
        jCheckBox1.setBounds(590, 420, 170, 40);

        jLabel79.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel79.setHorizontalAlignment(0);
        jLabel79.setText("%");
        jPanel1.add(jLabel79);
        jLabel79.setBounds(850, 420, 40, 40);

        jTextField7.setEditable(false);
        jTextField7.setBackground(new java.awt.Color(102, 102, 102));
        jTextField7.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField7.setForeground(new java.awt.Color(255, 255, 0));
        jTextField7.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField7.setText(".00");
        jPanel1.add(jTextField7);
        jTextField7.setBounds(890, 380, 220, 40);

        jTextField8.setEditable(false);
        jTextField8.setBackground(new java.awt.Color(51, 51, 51));
        jTextField8.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField8.setForeground(new java.awt.Color(255, 255, 0));
        jTextField8.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField8.setText(".00");
        jTextField8.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField8ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField8);
        jTextField8.setBounds(890, 420, 220, 40);

        jTextField13.setEditable(false);
        jTextField13.setBackground(new java.awt.Color(102, 102, 102));
        jTextField13.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField13.setForeground(new java.awt.Color(255, 255, 0));
        jTextField13.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField13.setText(".00");
        jPanel1.add(jTextField13);
        jTextField13.setBounds(890, 460, 220, 40);

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel34.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel34.setText("รวมราคาก่อนหักส่วนลด");
        jPanel1.add(jLabel34);
        jLabel34.setBounds(540, 460, 330, 40);

        jLabel16.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel16.setText("ส่วนลดราคารวม");
        jPanel1.add(jLabel16);
        jLabel16.setBounds(530, 500, 200, 40);

        jTextField9.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField9.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField9.setText(".00");
        jTextField9.setEnabled(false);
        jTextField9.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField9FocusGained(evt);
            }
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField9FocusLost(evt);
            }
        });
        jTextField9.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTextField9MouseClicked(evt);
            }
        });
        jTextField9.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField9ActionPerformed(evt);
            }
        });
        jTextField9.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField9KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField9);
        jTextField9.setBounds(730, 500, 160, 40);

        jTextField10.setEditable(false);
        jTextField10.setBackground(new java.awt.Color(51, 51, 51));
        jTextField10.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField10.setForeground(new java.awt.Color(255, 255, 0));
        jTextField10.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField10.setText(".00");
        jPanel1.add(jTextField10);
        jTextField10.setBounds(890, 500, 220, 40);

        jLabel14.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(0, 0, 153));
        jLabel14.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jPanel1.add(jLabel14);
        jLabel14.setBounds(710, 600, 400, 30);

        jTextField11.setEditable(false);
        jTextField11.setBackground(new java.awt.Color(153, 153, 153));
        jTextField11.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jTextField11.setForeground(new java.awt.Color(204, 0, 0));
        jTextField11.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField11.setText(".00");
        jTextField11.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField11ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField11);
        jTextField11.setBounds(760, 540, 350, 50);

        jTextField5.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField5.setToolTipText("พิมพ์รหัสหรือชื่อสินค้าเพื่อค้นหาได้");
        jTextField5.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField5FocusGained(evt);
            }
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField5FocusLost(evt);
            }
        });
        jTextField5.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTextField5MouseClicked(evt);
            }
        });
        jTextField5.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField5ActionPerformed(evt);
            }
        });
        jTextField5.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField5KeyPressed(evt);
            }
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField5KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField5);
        jTextField5.setBounds(760, 30, 400, 30);

        jButton30.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton30.setText("OK");
        jButton30.setToolTipText("คลิกเพื่อทำรายการขายสินค้า");
        jButton30.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton30ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton30);
        jButton30.setBounds(1160, 30, 110, 30);

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(204, 0, 102));
        jLabel13.setText("ใส่รหัสสินค้าแล้วกด Enter");
        jPanel1.add(jLabel13);
        jLabel13.setBounds(700, 0, 310, 30);

        jTextField4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField4.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Placeholder rate that the constructor replaces with the stored tax value.
        jTextField4.setText("7");
        jTextField4.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField4FocusGained(evt);
            }
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField4FocusLost(evt);
            }
        });
        jTextField4.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField4KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField4);
        jTextField4.setBounds(770, 420, 80, 40);

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel6.setHorizontalAlignment(0);
        jLabel6.setText("ชื่อลูกค้า");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(20, 50, 100, 30);

        jTextField6.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField6.setEnabled(false);
        jTextField6.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField6FocusGained(evt);
            }
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField6FocusLost(evt);
            }
        });
        jTextField6.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField6KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField6);
        jTextField6.setBounds(130, 50, 240, 30);

        jTextField12.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField12.setEnabled(false);
        jTextField12.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField12FocusGained(evt);
            }
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField12FocusLost(evt);
            }
        });
        jTextField12.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField12KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField12);
        jTextField12.setBounds(490, 50, 230, 30);

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel7.setHorizontalAlignment(0);
        jLabel7.setText("บิลเลขที่");
        jPanel1.add(jLabel7);
        jLabel7.setBounds(380, 50, 110, 30);

        jTextField14.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField14.setToolTipText("ข้อความหมายเหตุจะไปปรากฎด้านล่างใบเสร็จหรือใบกำกับภาษีอย่างย่อ");
        jTextField14.setEnabled(false);
        jTextField14.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField14FocusGained(evt);
            }
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField14FocusLost(evt);
            }
        });
        jTextField14.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField14KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField14);
        jTextField14.setBounds(330, 430, 260, 40);

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel8.setHorizontalAlignment(0);
        jLabel8.setText("ข้อความต่อท้ายใบเสร็จ");
        jPanel1.add(jLabel8);
        jLabel8.setBounds(130, 430, 200, 40);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel1.setHorizontalAlignment(0);
        jLabel1.setText("NO PICTURE");
        jLabel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.add(jLabel1);
        jLabel1.setBounds(300, 480, 200, 170);

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(255, 0, 102));
        jLabel9.setText("รูปสินค้า");
        jLabel9.setToolTipText("คลิกเลือกรายการสินค้าในตารางด้านบน");
        jPanel1.add(jLabel9);
        jLabel9.setBounds(180, 530, 110, 50);

        jLabel10.setText("jLabel10");
        jPanel1.add(jLabel10);
        // With height 0, jLabel10 and jLabel11 carry the date strings read by the save methods
        // without showing them.
        jLabel10.setBounds(220, 20, 120, 0);

        jLabel11.setText("jLabel11");
        jPanel1.add(jLabel11);
        jLabel11.setBounds(220, 50, 150, 0);

        jButton6.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton6.setText("ล้างข้อมูล");
        jButton6.setToolTipText("ล้างข้อมูลเพื่อเริ่มรายการขายใหม่ หรือใส่รหัสสินค้าแล้วกดตกลงได้เลย");
        jButton6.setEnabled(false);
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton6);
        jButton6.setBounds(1120, 420, 230, 40);

        jLabel15.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel15.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel15.setText("รวมเงินสุทธิ/บาท");
        jPanel1.add(jLabel15);
        jLabel15.setBounds(500, 540, 250, 50);

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel17.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel17.setText("ผู้ใช้งานขณะนี้ :");
        jPanel1.add(jLabel17);
        jLabel17.setBounds(520, 600, 180, 30);

        jXHyperlink1.setText("");
        jXHyperlink1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jXHyperlink1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jXHyperlink1ActionPerformed(evt);
            }
        });
        jPanel1.add(jXHyperlink1);
        jXHyperlink1.setBounds(130, 460, 170, 30);

        jButton4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton4.setText("ขายเงินเชื่อ");
        jButton4.setToolTipText("เปลี่ยนเป็นขายสินค้าเงินเชื่อ");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4);
        jButton4.setBounds(1120, 500, 230, 40);

        jButton5.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButton5.setText("แก้ไขการขายสินค้า");
        jButton5.setToolTipText("ลบรายการขายที่ได้ทำรายการขายแล้ว");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5);
        jButton5.setBounds(1120, 460, 230, 40);

        jButton7.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton7.setText("ออก");
        jButton7.setToolTipText("ไปยังหน้าขายสินค้าเงินเชื่อ");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton7);
        jButton7.setBounds(1120, 580, 230, 40);

        jTable2.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {

                }
        ));
        jTable2.setToolTipText("ขายสินค้าโดยเลือกจากไฟล์รูปภาพ");
        jScrollPane2.setViewportView(jTable2);

        jPanel1.add(jScrollPane2);
        jScrollPane2.setBounds(0, 120, 110, 550);

        jLabel5.setText("jLabel5");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(810, 230, 34, 14);

        jLabel19.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel19.setHorizontalAlignment(0);
        jLabel19.setText("แก้ไขส่วนลดที่เลือก");
        jPanel1.add(jLabel19);
        jLabel19.setBounds(790, 90, 220, 30);

        jComboBox1.setEditable(true);
        jComboBox1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jComboBox1.setToolTipText("ชื่อและรหัสสินค้าที่มี");
        jComboBox1.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jComboBox1MouseClicked(evt);
            }
        });
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jComboBox1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            @Override
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jComboBox1PropertyChange(evt);
            }
        });
        jPanel1.add(jComboBox1);
        jComboBox1.setBounds(760, 60, 400, 30);

        jButton8.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButton8.setText("พักการขายนี้");
        jButton8.setToolTipText("พักการขายนี้สามารถพักได้ 1 รายการขาย");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton8);
        jButton8.setBounds(1120, 540, 230, 40);

        jLabel12.setText("0");
        jPanel1.add(jLabel12);
        jLabel12.setBounds(1200, 74, 140, 0);

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel20.setForeground(new java.awt.Color(0, 51, 204));
        jPanel1.add(jLabel20);
        jLabel20.setBounds(1000, 0, 390, 30);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        // pack sizes the frame before the constructor maximizes it.
        pack();
    }
}
