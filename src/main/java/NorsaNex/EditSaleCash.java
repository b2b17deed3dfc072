/*
 * Edits one stored cash sale bill: reciveFromSelelectEdit loads its sale rows by bill code into
 * the item table jTable1 and a hidden snapshot of code, count and lot into jTable2. Products are
 * added through getSale from the code field, the suggestion list or the picture gallery, and the
 * three number fields rewrite the selected row, after which sumAll recomputes the totals. Saving
 * runs checkLotnumber and then insertSale, which in one transaction deletes the bill's old rows,
 * gives their counts back to stock and lots through delSale, inserts every row under a new random
 * code, deducts stock and commits before handing over to PayMoney. The static flag chkSaveData
 * records unsaved edits, and chkExit prompts on it. SaleCash.save set to "YES" after a save stops
 * selection changes from refilling the edit fields.
 */
package NorsaNex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXHyperlink;

/**
 * Each row of jTable1 keeps its numbers twice: columns 4 to 7 hold comma-formatted price, count,
 * discount and row total for display, and hidden columns 9 to 12 hold the same values without
 * commas. Every writer updates both sets, while sumPrice, selectData, updatePriceInTBL and
 * insertSale parse only the hidden set. Column 8 carries the bill code and column 13 the editable
 * lot text in the form "lot:expiry".
 */
public class EditSaleCash extends JFrame {

    ClassAboutDateAndTime cdt = new ClassAboutDateAndTime();
    DefaultTableModel model1, model2, model3;
    ClassAboutTable ct = new ClassAboutTable();
    ClassSet cs = new ClassSet();
    TableColumn col0, col1, col2, col3, col4, col5, col6, col8, col9, col10, col11, col12, col13, col14;
    /**
     * "#,###.00" turns 1234.5 into "1,234.50" and zero into ".00", which is why ".00" stands for
     * zero in the fields. "####.00" gives "1234.50", which Double.parseDouble can read back.
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    DecimalFormat dfNonComma = new DecimalFormat("####.00");
    /**
     * These static values are shared by every instance of the class; setDataNum overwrites them
     * each time the selected row is rewritten.
     */
    static double priceValue, countValue, discountValue;
    /**
     * rCode is the code of the bill being edited, used to load it and to delete its old rows.
     * rCodeNew is the fresh code that insertSale gives the saved rows and hands to the payment
     * page as randC.
     */
    static String rCode, rCodeNew;
    FramAlowNum numberFilter = new FramAlowNum();
    private double taxAmount, sumP, dis, totalInTBL;
    private BufferedImage img;
    String randC, dateTH, dateENG;
    /**
     * "NO" means there are edits not yet saved. Row deletions and cell updates, the customer, bill
     * and comment fields, the discount and tax inputs, and selectSaleCode set it; toSelectSale
     * sets it back to "YES". Because it is static, the value carries over to the next frame of
     * this class.
     */
    static String chkSaveData = "YES";
    double total;
    /**
     * This combo box is the cell editor for the lot column. selectData refills it with the lots of
     * the selected row's product each time the selection changes.
     */
    JComboBox<String> lotNumberComboBox = new JComboBox<>();
    String toCode;
    private String dateExp;
    /**
     * While true, the callbacks of the four number fields do nothing. This keeps them from
     * rewriting the selected row or the totals while checkLotnumber and insertSale run.
     */
    private boolean isSaving = false;

    public EditSaleCash() {
        // initComponents must run first. The casts below depend on the DefaultTableModel instances
        // that it installs on the tables.
        initComponents();

        model1 = (DefaultTableModel) jTable1.getModel();
        model2 = (DefaultTableModel) jTable2.getModel();
        model3 = (DefaultTableModel) jTable3.getModel();

        new SetHeaderAndFontTable().setTable(jTable1, 18);
        new SetHeaderAndFontTable().setTable(jTable4, 18);

        new SearchData().tableListening(jTable4, jTextField5, jScrollPane4);

        jTable4.setShowHorizontalLines(false);
        jTable4.setShowVerticalLines(false);

        // Fills the editable product combo box from the code table through ClassSearchForComboBox,
        // using the code and name columns.
        new ClassSearchForComboBox().searchingCode(jComboBox1, "code", "code", "name");

        // Columns 8 to 12 get width 0, so the bill code and the unformatted number copies stay in
        // the model but are not shown.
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
        ct.setWidthCol(jTable1, 7, 160, col6);
        ct.setWidthCol(jTable1, 13, 210, col13);
        ct.setWidthCol(jTable4, 0, 100, col8);

        ct.alignCenter(jTable1, 3);
        ct.alignRight(jTable1, 4);
        ct.alignRight(jTable1, 6);
        ct.alignRight(jTable1, 7);
        ct.alignCenter(jTable1, 5);
        ct.alignCenter(jTable1, 13);

        // ปิด Space ของ JTextField ของ txtComment
        KeyStroke keyStroke = KeyStroke.getKeyStroke(Character.valueOf(' '), 0);
        jTextField14.getInputMap(JComponent.WHEN_FOCUSED).put(keyStroke, "none");

        // 1) ติดตาม selection ของ jTable1
        jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent lse) {
                tblSelection(lse);
            }
        });

        // 2) ผูก ENTER ใน jTable4 ให้เรียก getSale(...)
        new SearchData().eventEnter(jTable4, jScrollPane4, code -> getSale(code));

        // 3) เมื่อในตารางเพิ่ม/ลบ/เปลี่ยนข้อมูล ให้ reset บางอย่าง
        jTable1.getModel().addTableModelListener(e -> {
            setNullComponent();
            lotNumberComboBox.setToolTipText("คลิ๊กเพื่อเลือกรายการสินค้าที่หมดอายุ(ถ้ามี)");
        });

        new PagePWD().readUserDefault(jLabel14);
        jTextField5.requestFocusInWindow();
        numberFilter.eventAlowNum(jTextField1);
        numberFilter.eventAlowNum(jTextField2);
        numberFilter.eventAlowNum(jTextField3);
        numberFilter.eventAlowNum(jTextField4);
        numberFilter.eventAlowNum(jTextField9);

        // ไม่ให้ย่อหน้าต่าง
        this.addWindowStateListener(new WindowStateListener() {
            public void windowStateChanged(WindowEvent e) {
                if ((e.getNewState() & Frame.ICONIFIED) == Frame.ICONIFIED) {
                    setExtendedState(JFrame.NORMAL);
                }
            }
        });
        // Insert events fall to default, so adding rows through addRow does not mark the bill
        // unsaved here; selectSaleCode sets the flag itself. A header-row update signals a
        // structure change and leaves the flag alone. Any other cell update, whether one column or
        // all columns, marks the bill unsaved and enables the save button.
        jTable1.getModel().addTableModelListener(new TableModelListener() {
            @Override
            public void tableChanged(TableModelEvent e) {
                switch (e.getType()) {
                    case TableModelEvent.DELETE:
                        chkSaveData = "NO";
                        break;
                    case TableModelEvent.UPDATE:
                        if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
                            // โครงสร้างตารางเปลี่ยน
                            break;
                        }
                        if (e.getColumn() == TableModelEvent.ALL_COLUMNS) {
                            // column = -1 แสดงว่าเป็นการเปลี่ยนทุก column ในแถว
                            chkSaveData = "NO";
                            jButton4.setEnabled(true);
                            break;
                        }
                        chkSaveData = "NO";
                        jButton4.setEnabled(true);
                        break;
                    default:
                        break;
                }
            }
        });

        jTable1.getModel().addTableModelListener(e -> {
            setNullComponent();
        });
        // The table listens last so it is told first: until told of a deletion it still reports
        // the deleted row as selected, and setNullComponent would write the number fields into it.
        jTable1.getModel().removeTableModelListener(jTable1);
        jTable1.getModel().addTableModelListener(jTable1);

        // Builds the picture gallery in jTable3. It must run after initComponents, because it
        // replaces the model that initComponents gave jTable3.
        loadAllPictures(model3, jTable3);
        // Only column 13 is editable in the model built by initComponents, so this combo box is
        // the only cell editor a user can open.
        col13 = jTable1.getColumnModel().getColumn(13); // Lot Number
        col13.setCellEditor(new DefaultCellEditor(lotNumberComboBox));
        // Each callback rereads all three fields. A change to price, count or discount therefore
        // rewrites the whole selected row through setDataNum. The numberField variable is
        // reassigned only to create the wrappers and is not read afterwards.
        AdvancedNumberTextField21 numberField = new AdvancedNumberTextField21(jTextField1, 2, false, true, value -> {
            if (!isSaving) {
                setDataNum(jTextField1, jTextField2, jTextField3);
            }
        });
        numberField = new AdvancedNumberTextField21(jTextField2, 2, false, true, value -> {
            if (!isSaving) {
                setDataNum(jTextField1, jTextField2, jTextField3);
            }
        });
        numberField = new AdvancedNumberTextField21(jTextField3, 2, false, true, value -> {
            if (!isSaving) {
                setDataNum(jTextField1, jTextField2, jTextField3);
            }
        });

        // The overall discount field recalculates through discountAll, so the shown discount and
        // the net total follow what is typed.
        numberField = new AdvancedNumberTextField21(jTextField9, 2, false, true, value -> {
            if (!isSaving) {
                discountAll();
            }
        });
    }

    // เมทอดตรวจสอบว่า jTable1 ว่างไหม
    private void checkTableEmpty() {
        if (jTable1.getRowCount() == 0) {
            jTextField8.setText("0.00");
            jTextField9.setText("0.00");
            jTextField10.setText("0.00");
            jCheckBox1.setSelected(false);
            jTextField4.setEnabled(false);
            sumAll();
        }
    }

    /**
     * This fills the picture gallery with one row per readable image in the folder: the scaled
     * image in column 0 and the file name in column 1. A file that cannot be read is skipped and
     * left on disk. A missing folder leaves the table empty.
     */
    private void loadAllPictures(DefaultTableModel model, JTable jt) {
        // ✅ ระบุว่าคอลัมน์ 0 ใช้ ImageIcon, คอลัมน์ 1 เป็น String
        model = new DefaultTableModel() {
            @Override
            public Class<?> getColumnClass(int columnIndex) {
                if (columnIndex == 0) {
                    return ImageIcon.class;
                }
                return Object.class;
            }
        };
        model.setColumnCount(2);
        jt.setModel(model);
        jt.setRowHeight(100);
        model.setColumnIdentifiers(new Object[]{"", ""});

        // listFiles returns null when the folder does not exist or is not a directory. The early
        // return then leaves an empty two-column table.
        File folder = new File("d://GoodsPicture");
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }

        for (File f : files) {
            // ✅ ตรวจสอบนามสกุลไฟล์
            if (f.getName().toLowerCase().endsWith(".jpg")
                    || f.getName().toLowerCase().endsWith(".png")
                    || f.getName().toLowerCase().endsWith(".jpeg")) {

                try {
                    BufferedImage imgs = ImageIO.read(f);
                    // ImageIO.read returns null when no reader understands the file, and that case
                    // is handled like a read error: the file is skipped and stays on disk.
                    if (imgs == null) {
                        // ❌ อ่านภาพไม่ได้ (ไฟล์พัง)
                        System.err.println("อ่านไฟล์ไม่ได้: " + f.getName());
                    } else {
                        // Every picture is scaled to 140 by 120 pixels for the gallery, whatever
                        // the size of the source file.
                        Image dimg = imgs.getScaledInstance(140, 120, Image.SCALE_SMOOTH);
                        ImageIcon imageIcon = new ImageIcon(dimg);

                        // ✅ แถว: รูป + ชื่อไฟล์ (ซ่อนไว้)
                        model.addRow(new Object[]{imageIcon, f.getName()});
                    }
                } catch (IOException e) {
                    // ❌ ไฟล์อ่านไม่ได้ → ข้ามไป
                    System.err.println("อ่านไฟล์ไม่ได้: " + f.getName());
                }
            }
        }

        // ✅ เพิ่ม listener ภายหลัง setModel เสมอ
        setupListeners(jt);

        jt.revalidate();
        jt.repaint();
        // setModel rebuilds the table's columns, so column 1 can only be hidden after it. Its
        // width is 0, yet getValueAt still returns the file name to the listeners.
        jt.getColumnModel().getColumn(1).setMinWidth(0);
        jt.getColumnModel().getColumn(1).setMaxWidth(0);
    }

    private void deleteBadFile(File f) {
        if (f.delete()) {
            System.out.println("ลบไฟล์เสีย: " + f.getName());
        } else {
            System.err.println("ลบไฟล์ไม่ได้: " + f.getName());
        }
    }
    /**
     * Holds at most one hover popup; null means no popup is open. mouseMoved creates it and
     * mouseMoved or mouseExited disposes it.
     */
    ShowDetailGoods detailWindow = null;
    /**
     * -1 means no row is under the pointer. Resetting it on exit lets a return to the same row
     * open the popup again.
     */
    int lastRow = -1;  // เก็บ row ล่าสุดที่เมาท์ชี้
    private int rowMember;// คุมการทำงาน
    /**
     * countInTBL is scratch space for checkStockInTBL. It holds the count of the last row that
     * method scanned.
     */
    double countInTBL, blePrice;
    String bleCode;
    /**
     * Static running totals: setTax writes getTax and taxAll, discountAll writes discountAll, and
     * sumAll() writes the field sumAll, which toPagePayMoney passes on as the bill total.
     */
    static double count, price, discount, getTax, taxAll, sumPostDiscount, discountAll, sumAll;

    private void setupListeners(JTable jt) {
        // 1) MouseMotionListener → เพื่อตรวจการเลื่อนไป column 0
        jt.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                // rowAtPoint and columnAtPoint return -1 below the last row or outside the
                // columns, so only hovering over a real picture cell opens a popup.
                int row = jt.rowAtPoint(e.getPoint());
                int col = jt.columnAtPoint(e.getPoint());

                // Moving to another row, or off the rows, closes the current popup. The next popup
                // then shows the product under the pointer and not the one before.
                if (row != lastRow) {
                    if (detailWindow != null) {
                        detailWindow.dispose();
                        detailWindow = null;
                    }
                    lastRow = row;
                }

                // 2) column 0, row valid → เตรียม popup
                if (row >= 0 && col == 0) {
                    // เอาชื่อไฟล์จาก column 1
                    Object value = jt.getValueAt(row, 1);
                    if (value != null) {
                        String fileName = value.toString();
                        // Everything before the first dot is taken as the product code, so
                        // "A001.jpg" gives "A001". A name such as "A.01.jpg" gives "A".
                        String[] sc = fileName.split("\\."); // แยกชื่อไฟล์
                        if (detailWindow == null) {

                            // toCode is set before this frame is handed to the popup, so the code
                            // of the hovered picture is already in place when the popup receives
                            // the frame.
                            toCode = sc[0];
                            detailWindow = new ShowDetailGoods(); // สร้างแค่ครั้งเดียว
                            detailWindow.reciveFromEditSaleCash(EditSaleCash.this);
                            detailWindow.setVisible(true);
                        }
                    }
                }
            }
        });

        // 3) MouseListener → เพื่อปิด popup เมื่อออกจาก table
        jt.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseExited(MouseEvent e) {
                if (detailWindow != null) {
                    detailWindow.dispose();
                    detailWindow = null;
                }
                lastRow = -1; // เคลียร์ row ล่าสุด
            }
        });

        // 4) คลิกเลือกรูป → ใส่รหัสสินค้าในช่องค้นหา
        jt.addMouseListener(new MouseAdapter() {
            // A click only writes the product code into the search field and focuses it. The
            // product is added when Enter or OK then calls getSale.
            @Override
            public void mouseClicked(MouseEvent e) {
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

    // กลับไปหน้าเลือกบิลที่จะแก้ไข
    public final void toSelectSale() {
        chkSaveData = "YES";
        dateTH = jLabel10.getText();
        dateENG = jLabel11.getText();
        new SelectEditSale().reciveFromEditSaleCash(this);
        dispose();
    }

    /**
     * Yes saves through insertSale and closes once the bill is saved; a failed save keeps the
     * window and its edits. No returns to bill selection without saving, and Cancel keeps the
     * window open, from the title-bar close as from the button.
     */
    public void chkExit() {

        if (chkSaveData.equals("NO")) {
            int option = JOptionPane.showConfirmDialog(this,
                    "!!!ยังไม่ได้บันทึกข้อมูล..\nต้องการบันทึกข้อมูลหรือไม่",
                    "ยืนยัน", JOptionPane.YES_NO_CANCEL_OPTION);
            if (option == JOptionPane.YES_OPTION) {
                if (insertSale()) {
                    dispose();
                }

            } else if (option == JOptionPane.NO_OPTION) {
                toSelectSale();
                dispose();
            }
        } else {
            toSelectSale();
            dispose();
        }

    }

    /**
     * rCode is set before the load because selectSaleRCode queries by it and selectSaleCode stores
     * it in the hidden column 8. jLabel11 has zero height, so it holds the English date out of
     * sight.
     */
    public void reciveFromSelelectEdit(SelectEditSale se) {
        this.rCode = se.rCodeTBL;
        jLabel10.setText(se.dateTH);
        jLabel11.setText(se.dateENG);
        // A bill opened here starts unsaved, whatever an earlier save left in SaleCash.save.
        SaleCash.save = "";
        selectSaleRCode(rCode);
        setVisible(true);

    }

    // ไปหน้าชำระเงิน
    public final void toPagePayMoney() {
        dateTH = jLabel10.getText();
        randC = rCodeNew;
        total = sumAll;
        new PayMoney().reciveFromEditSaleCash(this);
        dispose();
    }

    public void setDataNum(JTextField jt1, JTextField jt2, JTextField jt3) {
        int viewRow = jTable1.getSelectedRow();
        // Without a selected row there is nothing to rewrite, and typed values stay only in the
        // fields.
        if (viewRow < 0) {
            return;
        }
        int row = jTable1.convertRowIndexToModel(viewRow);

        cs.setKeyZero(jt1);
        cs.setKeyZero(jt2);
        cs.setKeyZero(jt3);

        priceValue = cs.parseDoubleSafe(jt1);
        countValue = cs.parseDoubleSafe(jt2);
        discountValue = cs.parseDoubleSafe(jt3);

        // Price 25, count 3 and discount 5 give 70. Column 7 then shows "70.00" and hidden column
        // 12 holds "70.00"; a price of 1500 would show as "1,500.00" and be stored as "1500.00".
        double totals = priceValue * countValue - discountValue;

        // set table ด้วย format ทับ
        jTable1.setValueAt(dfComma.format(priceValue), row, 4);
        jTable1.setValueAt(dfComma.format(countValue), row, 5);
        jTable1.setValueAt(dfComma.format(discountValue), row, 6);
        jTable1.setValueAt(dfComma.format(totals), row, 7);

        // set table ค่าแบบไม่มี comma
        jTable1.setValueAt(dfNonComma.format(priceValue), row, 9);
        jTable1.setValueAt(dfNonComma.format(countValue), row, 10);
        jTable1.setValueAt(dfNonComma.format(discountValue), row, 11);
        jTable1.setValueAt(dfNonComma.format(totals), row, 12);

        sumAll();
    }

    /**
     * Adds plusCount to the row's count and recomputes its total. Price 25, count 3 plus 1 and
     * discount 0 give 4 × 25 − 0 = 100. The hidden columns receive Double objects; their toString,
     * such as "4.0", still parses for the next reader.
     */
    private void updatePriceInTBL(double plusCount, int row) {
        // อ่านค่าเดิมจากคอลัมน์ที่ไม่มี comma
        double currentPrice = Double.parseDouble(jTable1.getValueAt(row, 9).toString());
        double currentCount = Double.parseDouble(jTable1.getValueAt(row, 10).toString()) + plusCount;
        double currentDis = Double.parseDouble(jTable1.getValueAt(row, 11).toString());

        // คำนวณยอดรวม
        totalInTBL = currentPrice * currentCount - currentDis;

        // update model แบบ raw
        jTable1.setValueAt(currentPrice, row, 9);
        jTable1.setValueAt(dfComma.format(currentPrice), row, 4);

        jTable1.setValueAt(currentCount, row, 10);
        jTable1.setValueAt(dfComma.format(currentCount), row, 5);

        jTable1.setValueAt(currentDis, row, 11);
        jTable1.setValueAt(dfComma.format(currentDis), row, 6);

        jTable1.setValueAt(totalInTBL, row, 12);
        jTable1.setValueAt(dfComma.format(totalInTBL), row, 7);

        // Under SINGLE_SELECTION only the second index is selected, so this selects row itself.
        // Clearing first makes it fire tblSelection even when row was already selected.
        jTable1.clearSelection();
        jTable1.setRowSelectionInterval(0, row);
    }

    /**
     * The typed count is capped at what is available: the current stock plus the product's count
     * on the bill as loaded, which the save returns to stock before deducting. Stock 4 and an
     * original 3 allow 7, so typing 9 resets the count to 7. A row must be selected.
     */
    private void checkStockInTextfield() {
        int selectRow = jTable1.getSelectedRow();
        if (selectRow == -1) {
            return;
        }

        String code = jTable1.getValueAt(selectRow, 1).toString();
        // The count is read from hidden column 10, which holds the row's current count in plain
        // digits.
        double stockInTBL = Double.parseDouble(jTable1.getValueAt(selectRow, 10).toString());
        double loadedCount = originalCount(code, null);
        double stockSQL = new ClassAboutTotalGoods().stockGoods(code);
        double stock = stockSQL + loadedCount;

        // When nothing is available at all, the count is not capped; only a message is shown.
        if (stock <= 0) {
            JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่มีแล้ว");
            jTextField5.setText("");
            return;
        }

        if (stock < stockInTBL) {
            JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่พอจำหน่ายโดยขณะนี้มีเพียง " + stock + " รายการเท่านั้น");
            // The count field, the hidden count and the shown count are set to the cap. setDataNum
            // then rereads the fields and rewrites the whole row and its total with the capped
            // count.
            jTextField2.setText(dfNonComma.format(stock));//getCount ช่อง TF
            jTable1.setValueAt(stock, selectRow, 10);//เพิ่มข้อมูลในตาราง
            jTable1.setValueAt(dfComma.format(stock), selectRow, 5);//เพิ่มข้อมูลในตาราง
            setDataNum(jTextField1, jTextField2, jTextField3);
            jTextField5.setText("");
        }

    }

    /**
     * Adds one unit of a product: a code already in the table raises that row's count by one, and
     * a new code gets a row with count 1. An empty code, an unknown code, stock of zero or less,
     * or a table count that has reached the available amount each show a message, clear the search
     * and hide the suggestion list.
     */
    private void getSale(String getCode) {
        try {
            // 1. ตรวจว่ามี code นี้ใน master
            boolean chkCode = new DataMSQL().getCode(getCode, "code");
            // 2. หา stock รวม
            double stock = new ClassAboutTotalGoods().stockGoods(getCode);
            // 3. หา stockInTBL ในตาราง
            double stockInTBL = checkStockInTBL(getCode);
            // 4. แยกเคส
            if (getCode.isEmpty()) {
                JOptionPane.showMessageDialog(this, "กรอกรหัสสินค้าด้วย");
                jTextField5.requestFocusInWindow();
                jScrollPane4.setVisible(false);
                return;
            }

            if (!chkCode) {
                JOptionPane.showMessageDialog(this, "ไม่มีรหัสสินค้าที่เลือก");
                jTextField5.setText("");
                jTextField5.requestFocusInWindow();
                jScrollPane4.setVisible(false);
                return;
            }

            if (stock <= 0) {
                JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่มี");
                jTextField5.setText("");
                jTextField5.requestFocusInWindow();
                jScrollPane4.setVisible(false);
                return;
            }

            // The bill's own count of the product, which the save gives back before taking the
            // edited count, is available too, as in checkStockInTextfield.
            stock += originalCount(getCode, null);
            // With stock 4 and 3 on the bill as loaded, 7 are available. A row that already holds
            // 7 is refused, and one holding 6 may go up to 7. The test is >= because the call
            // always adds one.
            if (stockInTBL >= stock) {
                JOptionPane.showMessageDialog(this,
                        "จำนวนสินค้าในสตอกไม่พอจำหน่ายโดยขณะนี้มีเพียง " + stock + " รายการเท่านั้น");
                jTextField5.requestFocusInWindow();
                jTextField5.setText("");
                jScrollPane4.setVisible(false);
                return;
            }

            // ใส่ในตาราง
            int existingRow = findProductRow(getCode);
            // updatePriceInTBL changes the existing row and reselects it. sumAll then updates the
            // totals because no new row is added.
            if (existingRow >= 0) {
                // เพิ่มจำนวน
                updatePriceInTBL(1.0, existingRow);
                sumAll();
                jScrollPane4.setVisible(false);

            } else {
                selectSaleCode(getCode);
            }

            jTextField5.setText("");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the first row whose code in column 1 equals code, or -1. The comparison is exact and
     * case-sensitive.
     */
    private int findProductRow(String code) {
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            String codeInCol1 = jTable1.getValueAt(i, 1).toString();
            if (code.equals(codeInCol1)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the count of the first row with this code, or 0 when the code is not in the table.
     * getSale reads it as the amount already being sold.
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
     * Uses jTable2, the snapshot made at load time, so rows added or edited in jTable1 do not
     * change the result.
     */
    private double originalCount(String code, String lot) {
        return originalCount(jTable2, code, lot);
    }

    /**
     * The count of this product on the bill as loaded (code, count, lot in the stored bill's
     * table), only in the given lot when lot is not null. The save gives it back to stock and to
     * its lot before it takes the edited counts. EditSaleDebit reads its stored bill the same way.
     */
    static double originalCount(JTable stored, String code, String lot) {
        double qty = 0;
        for (int i = 0; i < stored.getRowCount(); i++) {
            Object lotObj = stored.getValueAt(i, 2);
            // Only the part before ":" is compared, so "L01:exp" matches lot "L01". A null lot
            // cell becomes "", which only a lot argument of "" matches.
            String lotOld = lotObj == null ? "" : lotObj.toString().trim().split(":")[0];
            // The code is compared with the cell object through equals. With rows (A,2,L1) and
            // (A,1,L2), originalCount for A gives 3, and for A with lot L2 it gives 1.
            if (code.equals(stored.getValueAt(i, 0)) && (lot == null || lot.equals(lotOld))) {
                qty += Double.parseDouble(stored.getValueAt(i, 1).toString());
            }
        }
        return qty;
    }

    private void tblSelection(ListSelectionEvent e) {
        boolean selected = jTable1.getSelectedRow() != -1;

        // With no selection the delete button and the three number fields are disabled. The fields
        // keep whatever text they last held.
        jButton3.setEnabled(selected);
        jTextField1.setEnabled(selected);
        jTextField2.setEnabled(selected);
        jTextField3.setEnabled(selected);
        // jTable2 follows at the same index, clamped to its last row, as in EditSaleDebit.
        int r2 = Math.min(jTable1.getSelectedRow(), jTable2.getRowCount() - 1);
        if (r2 >= 0) {
            jTable2.setRowSelectionInterval(r2, r2);
        }

        try {
            // After a save sets SaleCash.save to "YES", selection changes stop copying the row
            // into the fields. When the selection is cleared, selectData fails on row -1, and the
            // empty catch leaves the fields as tblSelection set them.
            if (!SaleCash.save.equals("YES")) {
                selectData(jTextField1, jTextField2, jTextField3, jTable1);
            }
        } catch (Exception e1) {
        }
    }

    /**
     * Copies the selected row's hidden unformatted price, count and discount into the fields, so a
     * value such as "1500.00" can be edited and parsed again. It then shows the product picture
     * and loads that product's lots into the lot editor. A row must be selected.
     */
    public void selectData(JTextField jt1, JTextField jt2, JTextField jt3, JTable jtb) throws Exception {
        rowMember = jtb.getSelectedRow();
        String pTbl = jtb.getValueAt(rowMember, 9).toString();
        String cTbl = jtb.getValueAt(rowMember, 10).toString();
        String dTbl = jtb.getValueAt(rowMember, 11).toString();
        String code = jtb.getValueAt(rowMember, 1).toString();

        jt1.setText(pTbl);
        jt2.setText(cTbl);
        jt3.setText(dTbl);
        jt1.setEnabled(true);
        jt2.setEnabled(true);
        jt3.setEnabled(true);

        showPicture();
        new ClassAboutSQL2().selectLotNumberForClick(code, lotNumberComboBox);
    }


    /**
     * Returns the code in column 1 of the last row. With an empty table it returns whatever
     * bleCode held before, which is null if it was never set.
     */
    public String bleCode() {
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            bleCode = jTable1.getValueAt(i, 1).toString();
        }
        return bleCode;
    }

    /**
     * ล้างข้อความ comment ท้ายใบเสร็จ. ฟังก์ชันนี้จะล้าง jTextField14
     * และตั้งค่า txtcomment ในฐานข้อมูลเป็นค่าว่าง
     */
    public final void clearTxtComment() {
        // The receipt comment lives in the code table's row with bid 1, so clearing it here
        // affects every receipt that reads it from there.
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();

        String txtComment = "";
        jTextField14.setText("");// เคลีย Comment

        // Try-with-resources closes the connection again after the explicit close; closing a JDBC
        // connection twice does nothing more.
        try (con) {
            Statement stm = con.createStatement();
            stm.execute("UPDATE code SET txtcomment='" + txtComment + "' WHERE bid=1");
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลไม่ได้" + e1);
        }
    }

    /**
     * บันทึกข้อความ comment ท้ายใบเสร็จ. ฟังก์ชันนี้จะบันทึกข้อความใน
     * jTextField14 ลงฐานข้อมูล
     */
    public final void updateTxtComment() {

        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        String txtComment = jTextField14.getText();

        try (con) {
            // The comment text is passed as a bound parameter, so quotes in it do not change the
            // statement.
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
     * เลือกข้อความ comment ท้ายใบเสร็จจากฐานข้อมูล.
     */
    public final void selectTxtComment() {
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();

        try (con) {
            Statement stm = con.createStatement();
            stm.execute("SELECT * FROM code WHERE bid=1");
            ResultSet r = stm.getResultSet();

            // Only the first row is read. With no bid 1 row, both the field and the link keep
            // their current text.
            if (r.next()) {
                String txtComment = r.getString("txtcomment");
                jTextField14.setText(txtComment);

                // The link text chooses what a click does: the clear text makes
                // jXHyperlink1ActionPerformed call clearTxtComment, and any other text saves the
                // field through updateTxtComment.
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

    public final void selectSaleCode(String code) {
        // The lot text is fetched before the row is built, so the new row starts with the lot that
        // ClassAboutSQL2 returns for this code.
        String lotNum = new ClassAboutSQL2().selectLotNumberForTBL(code);

        String sql = "SELECT name, unit, pricesale FROM code WHERE code = ?";

        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, code);
            ResultSet r = ps.executeQuery();

            if (r.next()) {
                String name = r.getString("name");
                String unit = r.getString("unit");
                price = r.getDouble("pricesale");

                String[] text = new String[20];
                // The queue number is one more than what getDesc reports for column 0. Count
                // starts at "1.0" in both forms, discount at ".00", and the row total equals the
                // unit price.
                text[0] = String.valueOf(new ClassAboutTable().getDesc(jTable1, 0) + 1);
                text[1] = code;
                text[2] = name;
                text[3] = unit;
                text[4] = dfComma.format(price);
                text[5] = "1.0";
                text[6] = ".00";
                text[7] = dfComma.format(price);
                text[8] = rCode;
                text[9] = dfNonComma.format(price);
                text[10] = "1.0";
                text[11] = ".00";
                text[12] = dfNonComma.format(price);
                text[13] = lotNum;
                // addRow fires an insert event, which the change listener ignores. That is why the
                // unsaved flag and the save button are set by hand further down.
                model1.addRow(text);
            }

            // This replaces the comment field with the stored comment. A comment loaded from the
            // bill is therefore overwritten when a new product is added.
            selectTxtComment();// เรียก comment

            sumAll();

            chkSaveData = "NO";
            jButton4.setEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้\n" + e.getMessage());
        }

        // Sort ตาราง
        new ClassAboutTable().sortModelDesc(model1, 0);

        // ✅ เลือกแถวแรกเสมอ
        if (jTable1.getRowCount() > 0) {
            jTable1.setRowSelectionInterval(0, 0);
        }

        jScrollPane4.setVisible(false);
    }

    /**
     * Each sale row of the bill, in bid order, becomes one row of jTable1 and one code, count and
     * lot row of jTable2. The bill-level fields are set again from every row, so the values of the
     * last row remain.
     */
    public final void selectSaleRCode(String rCode) {
        String sql
                = "SELECT * FROM sale WHERE randcode = ? ORDER BY bid ASC";

        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {

            ps.setString(1, rCode);

            ResultSet r = ps.executeQuery();

            while (r.next()) {
                String code = r.getString("code");
                double priceTBL = r.getDouble("price");
                double countTBL = r.getDouble("count");
                double discountTBL = r.getDouble("discounttbl");
                double totals = r.getDouble("totaltbl");

                // ===== เพิ่มลงตาราง =====
                String[] text = new String[20];
                text[0] = r.getString("que");
                text[1] = code;
                text[2] = r.getString("name");
                text[3] = r.getString("unit");

                text[4] = dfComma.format(priceTBL);
                text[5] = dfComma.format(countTBL);
                text[6] = dfComma.format(discountTBL);
                text[7] = dfComma.format(totals);
                text[8] = rCode;
                text[9] = dfNonComma.format(priceTBL);
                text[10] = dfNonComma.format(countTBL);
                text[11] = dfNonComma.format(discountTBL);
                text[12] = dfNonComma.format(totals);

                // The lot text is looked up by bill code and product code. Two rows of the same
                // product in one bill therefore receive the same lot text.
                String lotNum = new ClassAboutSQL2().selectLotForEdit(rCode, code);
                text[13] = lotNum;
                model1.addRow(text);

                // ===== ข้อมูลส่วนรวม =====
                jTextField6.setText(r.getString("namecustom"));
                jTextField12.setText(r.getString("bill"));
                jTextField14.setText(r.getString("comment"));
                jTextField4.setText(String.valueOf(r.getDouble("valuetax")));

                // The VAT box is ticked and the rate field enabled as soon as any row has a
                // non-zero tax. Rows with zero tax never clear the box.
                if (r.getDouble("tax") != 0) {
                    jCheckBox1.setSelected(true);
                    jTextField4.setEnabled(true);
                }

                // The stored tax and discount are shown as loaded. The sumAll call at the end then
                // overwrites the tax field with tax recomputed from the rate and the row totals.
                jTextField8.setText(dfNonComma.format(new ClassAboutSQL2().getOneFix("fixtax", rCode)));//set Tax
                jTextField9.setText(dfNonComma.format(new ClassAboutSQL2().getOneFix("fixdis", rCode)));//set discount
                jTextField10.setText(dfComma.format(new ClassAboutSQL2().getOneFix("fixdis", rCode)));//set discount
                String[] text2 = new String[20];
                text2[0] = code;
                // jTable2 keeps the count without commas and the same lot text as column 13.
                // delSale, originalCount and the stock checks read these values as the bill was
                // loaded.
                text2[1] = dfNonComma.format(countTBL);

                text2[2] = new ClassAboutSQL2().selectLotForEdit(rCode, code);
                model2.addRow(text2);
            }

        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้\n" + e.getMessage());
        }

        sumAll();
    }

    /**
     * Runs on every change to jTable1. With rows present it enables the comment link and the VAT
     * box; with none it empties and disables the edit fields, clears the picture and shows ".00"
     * as the net total. sumAll runs in both cases.
     */
    public void setNullComponent() {
        if (jTable1.getRowCount() > 0) {
            jXHyperlink1.setEnabled(true);
            jCheckBox1.setEnabled(true);
        } else {
            jTextField14.setEnabled(false);
            jXHyperlink1.setEnabled(false);
            jCheckBox1.setEnabled(false);
            jLabel1.setIcon(null);
            jTextField1.setText("");
            jTextField1.setEnabled(false);
            jTextField2.setText("");
            jTextField2.setEnabled(false);
            jTextField3.setText("");
            jTextField3.setEnabled(false);
            jTextField11.setText(".00");
            jTextField5.requestFocusInWindow();
        }
        sumAll();
    }

    public void showPicture() {
        int row = jTable1.getSelectedRow();
        // A row must be selected. The picture file is looked up as the product code plus ".jpg" in
        // the gallery folder, so .png pictures shown in the gallery do not appear here.
        String getPic = jTable1.getValueAt(row, 1).toString();

        try {

            File ff = new File("d://GoodsPicture//" + getPic + ".jpg");
            if (!ff.exists()) {
                jLabel1.setIcon(null);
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
     * Row totals 1000 with VAT ticked at 7 give tax 70, a pre-discount sum of 1070 and, after a
     * discount of 20, a net total of 1050. With the box cleared the tax is 0, whatever the rate
     * field holds.
     */
    public void sumAll() {
        double sumPAll = sumPrice(jTable1, 12);
        jTextField7.setText(dfComma.format(sumPAll));// ราคารวม
        // Double.parseDouble throws NumberFormatException on empty or non-numeric rate text, even
        // when the box is cleared and the rate goes unused.
        double valueTax = Double.parseDouble(jTextField4.getText());
        if (jCheckBox1.isSelected()) {
            taxAmount = valueTax * sumPAll / 100;

        } else {
            taxAmount = 0;
        }
        jTextField8.setText(dfComma.format(taxAmount));// ภาษี
        sumP = sumPAll + taxAmount;
        jTextField13.setText(dfComma.format(sumP));// ราคาก่อนหักส่วนลด
        dis = cs.parseDoubleSafe(jTextField9);
        sumAll = sumP - dis;
        jTextField11.setText(dfComma.format(sumAll));// รวมเงินสุทธิ

    }

    /**
     * คำนวณราคารวมของตาราง.
     *
     * @param tt ตาราง JTable
     * @param n ดัชนีของคอลัมน์ที่ต้องการคำนวณราคา.
     * @return ราคารวม
     */
    public double sumPrice(JTable tt, int n) {
        double sumPAll = 0;

        for (int i = 0; i < tt.getRowCount(); i++) {
            // Column n must hold plain digits. The callers pass 12, the hidden row total, because
            // a comma-formatted value such as "1,500.00" would not parse.
            sumPAll += Double.parseDouble(tt.getValueAt(i, n).toString());

        }

        return sumPAll;
    }

    /**
     * ฟังก์ชันรับค่าภาษีและอัปเดตรายการหรือข้อมูลที่เกี่ยวข้อง.
     *
     */
    public void setTax() {
        // ปลดล็อก Apply
        chkSaveData = "NO";
        jButton4.setEnabled(true);

        getTax = cs.parseDoubleSafe(jTextField4);
        double sumPAll = sumPrice(jTable1, 12);

        // The rate field is editable only while the box is ticked. sumAll then recomputes the same
        // tax from the same rate and writes an equal value over this one.
        if (jCheckBox1.isSelected()) {
            // ถ้าเลือกให้เก็บภาษี
            taxAll = getTax * sumPAll / 100.0;
            jTextField8.setText(dfComma.format(taxAll));
            jTextField4.setEnabled(true);
        } else {
            // ถ้าไม่เลือกภาษี
            taxAll = 0;
            jTextField8.setText(dfComma.format(taxAll));
            jTextField4.setEnabled(false);
        }

        // สุดท้ายให้เรียก sumAll() เพื่ออัพเดตยอดรวม
        sumAll();
    }

    public void discountAll() {
        // อ่านค่าส่วนลดจาก jTextField9
        discountAll = cs.parseDoubleSafe(jTextField9);

        // jTextField10 mirrors the typed discount in comma format. insertSale later reads it, with
        // commas removed, as the stored discount of every row.
        jTextField10.setText(dfComma.format(discountAll));

        sumAll();
    }

    /**
     * Runs inside insertSale's transaction on the connection passed in. It deletes every row under
     * the old bill code, then gives each count in the jTable2 snapshot back to its lot, when one
     * is named, and to total stock. A count of 3 in lot "L1:exp" goes back to L1 as the last
     * argument, the reverse position of insertSale's deduction, and to stock as qtyIn 3.
     */
    public void delSale(Connection con, String rCode) throws Exception {

        // 1) ลบข้อมูลการขายเดิม (สำคัญ)
        String sqlDelete = "DELETE FROM sale WHERE randcode = ?";
        try (PreparedStatement psDelete = con.prepareStatement(sqlDelete)) {
            psDelete.setString(1, rCode);
            psDelete.executeUpdate();
        }

        // 2) คืนของเข้า stock
        for (int i = 0; i < jTable2.getRowCount(); i++) {

            String code = jTable2.getValueAt(i, 0).toString();
            double qty = Double.parseDouble(jTable2.getValueAt(i, 1).toString());

            Object lotObj = jTable2.getValueAt(i, 2);
            String lotNumber = "";
            if (lotObj != null) {
                lotNumber = lotObj.toString().trim();
            }
            // Rows with no lot text skip the lot step but still return their count to total stock.
            if (!lotNumber.isEmpty()) {

                String[] sLot = lotNumber.split(":");
                String selectLot = sLot[0];
                new ClassAboutSQL2().plusLimitLotNumber(
                        con,
                        code,
                        selectLot,
                        BigDecimal.ZERO,
                        BigDecimal.valueOf(qty)
                );

            }

            new ClassAboutTotalGoods().plusAndLimitGoods(
                    con,
                    BigDecimal.valueOf(qty), // qtyIn
                    BigDecimal.ZERO, // qtyOut
                    code,
                    "SALE"
            );
        }

    }

    /**
     * Returns true once the edited bill is committed, false when the save failed and was rolled
     * back.
     */
    public final boolean insertSale() {

        // The connection is opened outside the try and closed in the finally block, whether the
        // save succeeds or fails.
        Connection con = new MySQLConnect().connDB();
        String nameBusiness = new ClassAboutSQL().nameBusiness("namebusiness");
        String address = new ClassAboutSQL().nameBusiness("address");
        String tel = new ClassAboutSQL().nameBusiness("tel");

        // Every save inserts the rows under a new random code, while delSale removes them under
        // rCode. The bill's code therefore changes with each save.
        rCodeNew = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
        String dateEng = jLabel11.getText();
        String dateTh = jLabel10.getText();

        // The totals are recomputed from the table and not read from the total fields. Sum 1000,
        // rate 7 ticked and discount 20 give sumP 1070 and a net total of 1050.
        double sumPAll = sumPrice(jTable1, 12);
        double valueTax = cs.parseDoubleSafe(jTextField4);
        taxAmount = jCheckBox1.isSelected() ? valueTax * sumPAll / 100 : 0;
        sumP = sumPAll + taxAmount;
        jTextField13.setText(dfComma.format(sumP));
        dis = cs.parseDoubleSafe(jTextField9);
        double sumAlls = sumP - dis;

        int rowCount = jTable1.getRowCount();
        // The discount and tax are split evenly over the rows: a discount of 30 over 3 rows stores
        // 10 on each. With no rows the loop inserts nothing, so the transaction only deletes the
        // bill and returns its stock.
        double disPerCTBL = dis / rowCount;
        double taxPerCTBL = taxAmount / rowCount;
        String nameCustom = jTextField6.getText();
        String bill = jTextField12.getText();
        String comment = jTextField14.getText();
        String user = jLabel14.getText();

        String sql = "INSERT INTO sale (dateth, dateeng, namebusiness, address, tel, "
                + "que, code, name, unit, price, count, discounttbl, totaltbl, totalpost, "
                + "tax, valuetax, discountall, total, namecustom, bill, comment, "
                + "typebuy, codedebit, user, pay, moneychange, randcode, "
                + "lotnumber, dateexp, paydebit, cost, fixtax, fixdis) "
                + "VALUES (?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?)";

        try (PreparedStatement ps = con.prepareStatement(sql)) {

            // Autocommit is turned off before delSale, so the delete, the stock returns, the
            // inserts and the stock deductions on this connection are committed or rolled back
            // together.
            con.setAutoCommit(false);

            delSale(con, rCode);

            for (int i = 0; i < rowCount; i++) {

                String que = jTable1.getValueAt(i, 0).toString();
                String code = jTable1.getValueAt(i, 1).toString();
                String name = jTable1.getValueAt(i, 2).toString();
                String unit = jTable1.getValueAt(i, 3).toString();

                double priceTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 9).toString());
                double countTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 10).toString());
                double discountTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 11).toString());
                double totalTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 12).toString());

                // Commas are stripped so that "1,050.00" becomes "1050.00". A field at ".00" gives
                // BigDecimal 0.00. The same two values are written to every row.
                BigDecimal fixTax = new BigDecimal(jTextField8.getText().replace(",", ""));
                BigDecimal fixDis = new BigDecimal(jTextField10.getText().replace(",", ""));

                /* -------- ข้อมูล LOT -------- */
                String selectLots = "";
                String dateExps = "";

                // "L01:exp" gives lot L01 with expiry exp; "L01" gives lot L01 with an empty
                // expiry; a null cell leaves both empty, so no lot is deducted.
                Object value = jTable1.getValueAt(i, 13);
                if (value != null) {
                    String lotNum = value.toString().trim();
                    if (lotNum.contains(":")) {
                        String[] sLot = lotNum.split(":");
                        selectLots = sLot[0];
                        dateExps = sLot.length > 1 ? sLot[1] : "";
                    } else {
                        selectLots = lotNum;
                    }
                }
                /* ---------------------------- */
                double cost = new ClassAboutSQL2().selectCostByCode(code);
                // The cost is read per product on its own connection and multiplied by the row
                // count. A unit cost of 12.5 for 4 units stores 50.
                double totalCost = cost * countTBL;

                // idx walks the 33 placeholders in the order of the column list. A new column
                // needs its setter at the same position, or every later value shifts into the
                // wrong column.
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

                // totalpost, valuetax and total are bill-level values repeated on every row, while
                // tax and discountall carry each row's share.
                ps.setDouble(idx++, sumPAll);
                ps.setDouble(idx++, taxPerCTBL);
                ps.setDouble(idx++, valueTax);
                ps.setDouble(idx++, disPerCTBL);
                ps.setDouble(idx++, sumAlls);

                ps.setString(idx++, nameCustom);
                ps.setString(idx++, bill);
                ps.setString(idx++, comment);

                // The row is stamped as a cash sale: codedebit and paydebit are empty, and pay and
                // moneychange are 0.
                ps.setString(idx++, "เงินสด");
                ps.setString(idx++, "");
                ps.setString(idx++, user);

                ps.setDouble(idx++, 0.0);
                ps.setDouble(idx++, 0.0);

                ps.setString(idx++, rCodeNew);

                ps.setString(idx++, selectLots);
                ps.setString(idx++, dateExps);
                ps.setString(idx++, "");
                ps.setDouble(idx++, totalCost);
                ps.setBigDecimal(idx++, fixTax);
                ps.setBigDecimal(idx++, fixDis);

                ps.executeUpdate();

                // Total stock is reduced by each row's edited count after the old counts were
                // returned. The net stock change is the difference between the edited bill and the
                // bill as loaded.
                new ClassAboutTotalGoods().plusAndLimitGoods(
                        con,
                        BigDecimal.ZERO, // qtyIn
                        BigDecimal.valueOf(countTBL), // qtyOut
                        code,
                        "SALE"
                );

                new ClassAboutSQL2().updateTxtSaleYes(con, code);
                // A lot is only reduced when the row names one, with the count in the first amount
                // argument.
                if (!selectLots.isEmpty()) {
                    new ClassAboutSQL2().plusLimitLotNumber(
                            con,
                            code,
                            selectLots,
                            BigDecimal.valueOf(countTBL),
                            BigDecimal.ZERO
                    );

                }

            }

            // The commit comes before the success message and the hand-off to the payment page,
            // so both follow a saved bill. An exception before it rolls back every write of this
            // save.
            con.commit();
            // Set only after the commit. From now on tblSelection stops copying rows into the edit
            // fields until another bill is loaded.
            SaleCash.save = "YES";

            JOptionPane.showMessageDialog(this, "ลงข้อมูลขายเงินสดเรียบร้อยแล้ว");
            // toPagePayMoney disposes this frame. The finally block below still closes the
            // connection afterwards.
            toPagePayMoney();
            return true;

        } catch (Exception e) {

            // Any exception, whether from parsing, a stock helper or an insert, rolls back
            // everything done on this connection since autocommit was turned off. The table keeps
            // its edits so the user can try again.
            if (con != null) {
                try {
                    con.rollback();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
            JOptionPane.showMessageDialog(null, "บันทึกการขายไม่สำเร็จ");
            return false;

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

    /**
     * This is the save button's path. Each row that names a lot is checked against that lot's
     * stock plus what the bill as loaded took from it, and only then is the bill written.
     * chkExit's Yes choice calls insertSale directly, without this check.
     */
    public void checkLotnumber() {

        // Set before any checks and cleared in finally, so the early return on a short lot also
        // clears it.
        isSaving = true;
        try {

            for (int i = 0; i < jTable1.getRowCount(); i++) {

                Object lotObj = jTable1.getValueAt(i, 13);
                if (lotObj == null) {
                    continue;
                }

                String lotNum = lotObj.toString().trim();
                if (lotNum.isEmpty()) {
                    continue;
                }

                // Only the lot name before ":" is checked; the expiry part is ignored.
                String[] sLot = lotNum.split(":");
                String selectLot = sLot[0];

                String code = jTable1.getValueAt(i, 1).toString();
                // What the bill as loaded holds of this lot goes back to it first in the save.
                double stockLot = new ClassAboutTotalGoods()
                        .stockOneLotNumber(code, selectLot) + originalCount(code, selectLot);

                double countTBL = Double.parseDouble(
                        jTable1.getValueAt(i, 10).toString()
                );

                // ❌ ไม่พอ → เตือน + stop
                if (stockLot < countTBL) {
                    JOptionPane.showMessageDialog(this,
                            "Lot " + selectLot + " สินค้าไม่เพียงพอ (เหลือ " + stockLot + ")"
                    );
                    return; // หยุดทันที
                }
            }

            // ✅ ถ้าผ่านทั้งหมด → บันทึก
            insertSale();

        } finally {
            isSaving = false;
        }

    }

    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane4 = new JScrollPane();
        jTable4 = new JTable();
        jLabel2 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jTextField1 = new JTextField();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jTextField2 = new JTextField();
        jLabel5 = new JLabel();
        jTextField3 = new JTextField();
        jButton3 = new JButton();
        jCheckBox1 = new JCheckBox();
        jLabel79 = new JLabel();
        jTextField7 = new JTextField();
        jTextField8 = new JTextField();
        jTextField13 = new JTextField();
        jLabel34 = new JLabel();
        jLabel16 = new JLabel();
        jTextField9 = new JTextField();
        jTextField10 = new JTextField();
        jLabel14 = new JLabel();
        jTextField11 = new JTextField();
        jTextField5 = new JTextField();
        jButton30 = new JButton();
        jLabel13 = new JLabel();
        jTextField4 = new JTextField();
        jLabel6 = new JLabel();
        jTextField6 = new JTextField();
        jTextField12 = new JTextField();
        jLabel7 = new JLabel();
        jTextField14 = new JTextField();
        jLabel8 = new JLabel();
        jLabel1 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel15 = new JLabel();
        jLabel17 = new JLabel();
        jXHyperlink1 = new JXHyperlink();
        jButton4 = new JButton();
        jScrollPane2 = new JScrollPane();
        jTable2 = new JTable();
        jScrollPane3 = new JScrollPane();
        jTable3 = new JTable();
        jLabel12 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jLabel36 = new JLabel();

        // Closing the window runs chkExit, which disposes the frame itself unless Cancel is chosen.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("แก้ไขการขายสินค้าเงินสด");
        setMinimumSize(new Dimension(1400, 700));
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }

            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        }
        );

        jPanel1.setBackground(new Color(0, 153, 51));
        // The panel uses absolute positioning, so every component below is placed by its setBounds
        // call.
        jPanel1.setLayout(null);

        jTable4.setModel(new DefaultTableModel(

                new Object[][]{

                },

                new String[]{
                    "Title 1", "Title 2"
                }
        ));

        jScrollPane4.setViewportView(jTable4);

        jPanel1.add(jScrollPane4);
        jScrollPane4.setBounds(850, 70, 400, 270);

        jLabel2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("แก้ไขราคาที่เลือก");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(130, 100, 200, 29);

        jTable1.setBackground(new Color(204, 255, 204));
        // The fourteen column titles set the column order that every index in this class relies
        // on. Only the lot column, index 13, is editable.
        jTable1.setModel(new DefaultTableModel(

                new Object[][]{

                },

                new String[]{
                    "ลำดับ", "รหัส", "ชื่อ", "หน่วยนับ", "ราคา", "จำนวน", "ส่วนลด", "รวมราคา", "rand", "p", "c", "d", "t", "Lot Number:วันหมดอายุ"
                }
        ) {

            boolean[] canEdit = new boolean[]{
                false, false, false, false, false, false, false, false, false, false, false, false, false, true
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        }
        );
        jTable1.setToolTipText("คลิกเลือกแถวในตารางเพื่อทำการแก้ไขข้อมูล");
        jTable1.setSelectionBackground(new Color(204, 204, 255));
        // Single selection is what lets updatePriceInTBL select a row with
        // setRowSelectionInterval(0, row).
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        jTable1.addMouseMotionListener(new MouseMotionAdapter() {

            public void mouseDragged(MouseEvent evt) {
                jTable1MouseDragged(evt);
            }
        }
        );

        jTable1.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jTable1FocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                jTable1FocusLost(evt);
            }
        }
        );
        jTable1.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        }
        );
        jTable1.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        }
        );
        jTable1.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
        }
        );
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(170, 130, 1190, 250);

        jButton1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("ยกเลิก");
        jButton1.setToolTipText("เมื่อกดปุ่มนี้โปรแกรมจะทำการบันทึกข้อมูลก่อนที่จะทำรายการพิมพ์ใบเร็จหรือพิมพ์สลิป");
        jButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        }
        );
        jPanel1.add(jButton1);
        jButton1.setBounds(1180, 440, 170, 40);

        jButton2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("ลบทั้งหมด");
        jButton2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        }
        );
        jPanel1.add(jButton2);
        jButton2.setBounds(240, 380, 180, 40);

        jTextField1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField1.setEnabled(false);

        jTextField1.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jTextField1FocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        }
        );
        jTextField1.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                jTextField1KeyReleased(evt);
            }
        }
        );
        jPanel1.add(jTextField1);
        jTextField1.setBounds(330, 100, 160, 30);

        jLabel3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("แก้ไขรายการขายสินค้าเงินสด");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(350, 0, 350, 30);

        jLabel4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText("แก้ไขจำนวนที่เลือก");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(490, 100, 220, 29);

        jTextField2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField2.setEnabled(false);

        jTextField2.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jTextField2FocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                jTextField2FocusLost(evt);
            }
        }
        );
        jTextField2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jTextField2ActionPerformed(evt);
            }
        }
        );
        jTextField2.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        }
        );
        jPanel1.add(jTextField2);
        jTextField2.setBounds(720, 100, 150, 30);

        jLabel5.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setText("แก้ไขส่วนลดที่เลือก");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(870, 100, 220, 30);

        jTextField3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField3.setEnabled(false);

        jTextField3.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jTextField3FocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                jTextField3FocusLost(evt);
            }
        }
        );
        jTextField3.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jTextField3ActionPerformed(evt);
            }
        }
        );
        jTextField3.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                jTextField3KeyReleased(evt);
            }
        }
        );
        jPanel1.add(jTextField3);
        jTextField3.setBounds(1090, 100, 150, 30);

        jButton3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton3.setText("ลบที่เลือก");
        jButton3.setToolTipText("หากต้องการลบข้อมูลให้ไปคลิกเลือกข้อมูลในตารางก่อน");
        jButton3.setEnabled(false);

        jButton3.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        }
        );
        jPanel1.add(jButton3);
        jButton3.setBounds(470, 380, 190, 40);

        jCheckBox1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox1.setText("ภาษีมูลค่าเพิ่ม");

        jCheckBox1.setMinimumSize(new Dimension(120, 25));
        jCheckBox1.setOpaque(false);
        jCheckBox1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        }
        );
        jPanel1.add(jCheckBox1);
        jCheckBox1.setBounds(640, 420, 170, 40);

        jLabel79.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel79.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel79.setText("%");
        jPanel1.add(jLabel79);
        jLabel79.setBounds(890, 420, 40, 40);

        jTextField7.setEditable(false);
        jTextField7.setBackground(new Color(102, 102, 102));
        jTextField7.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField7.setForeground(new Color(255, 255, 0));
        jTextField7.setHorizontalAlignment(JTextField.RIGHT);
        jTextField7.setText(".00");
        jPanel1.add(jTextField7);
        jTextField7.setBounds(930, 380, 220, 40);

        jTextField8.setEditable(false);
        jTextField8.setBackground(new Color(51, 51, 51));
        jTextField8.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField8.setForeground(new Color(255, 255, 0));
        jTextField8.setHorizontalAlignment(JTextField.RIGHT);
        jTextField8.setText(".00");
        jTextField8.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jTextField8ActionPerformed(evt);
            }
        }
        );
        jPanel1.add(jTextField8);
        jTextField8.setBounds(930, 420, 220, 40);

        jTextField13.setEditable(false);
        jTextField13.setBackground(new Color(102, 102, 102));
        jTextField13.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField13.setForeground(new Color(255, 255, 0));
        jTextField13.setHorizontalAlignment(JTextField.RIGHT);
        jTextField13.setText(".00");
        jPanel1.add(jTextField13);
        jTextField13.setBounds(930, 460, 220, 40);

        jLabel34.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel34.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel34.setText("รวมราคาก่อนหักส่วนลด");
        jPanel1.add(jLabel34);
        jLabel34.setBounds(580, 460, 330, 40);

        jLabel16.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel16.setText("ส่วนลดราคารวม");
        jPanel1.add(jLabel16);
        jLabel16.setBounds(570, 500, 200, 40);

        jTextField9.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField9.setHorizontalAlignment(JTextField.RIGHT);
        jTextField9.setText(".00");
        jTextField9.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jTextField9FocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                jTextField9FocusLost(evt);
            }
        }
        );
        jTextField9.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent evt) {
                jTextField9MouseClicked(evt);
            }
        }
        );
        jTextField9.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jTextField9ActionPerformed(evt);
            }
        }
        );
        jTextField9.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                jTextField9KeyReleased(evt);
            }
        }
        );
        jPanel1.add(jTextField9);
        jTextField9.setBounds(770, 500, 160, 40);

        jTextField10.setEditable(false);
        jTextField10.setBackground(new Color(51, 51, 51));
        jTextField10.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField10.setForeground(new Color(255, 255, 0));
        jTextField10.setHorizontalAlignment(JTextField.RIGHT);
        jTextField10.setText(".00");
        jPanel1.add(jTextField10);
        jTextField10.setBounds(930, 500, 220, 40);

        jLabel14.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel14.setForeground(new Color(255, 0, 51));
        jLabel14.setHorizontalAlignment(SwingConstants.LEFT);
        jPanel1.add(jLabel14);
        jLabel14.setBounds(720, 600, 470, 30);

        jTextField11.setEditable(false);
        jTextField11.setBackground(new Color(153, 153, 153));
        jTextField11.setFont(new Font("Tahoma", 1, 36)); // NOI18N
        jTextField11.setForeground(new Color(204, 0, 0));
        jTextField11.setHorizontalAlignment(JTextField.RIGHT);
        jTextField11.setText(".00");
        jTextField11.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jTextField11ActionPerformed(evt);
            }
        }
        );
        jPanel1.add(jTextField11);
        jTextField11.setBounds(720, 540, 430, 50);

        jTextField5.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField5.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jTextField5FocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                jTextField5FocusLost(evt);
            }
        }
        );
        jTextField5.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent evt) {
                jTextField5MouseClicked(evt);
            }
        }
        );
        jTextField5.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jTextField5ActionPerformed(evt);
            }
        }
        );
        jTextField5.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                jTextField5KeyPressed(evt);
            }

            public void keyReleased(KeyEvent evt) {
                jTextField5KeyReleased(evt);
            }
        }
        );
        jPanel1.add(jTextField5);
        jTextField5.setBounds(850, 30, 400, 40);

        jButton30.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton30.setText("OK");
        jButton30.setToolTipText("คลิกเพื่อทำรายการขายสินค้า");
        jButton30.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton30ActionPerformed(evt);
            }
        }
        );
        jPanel1.add(jButton30);
        jButton30.setBounds(1260, 30, 110, 40);

        jLabel13.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel13.setForeground(new Color(204, 0, 102));
        jLabel13.setText("ใส่รหัสสินค้าแล้วกด Enter");
        jPanel1.add(jLabel13);
        jLabel13.setBounds(850, 0, 390, 30);

        jTextField4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField4.setHorizontalAlignment(SwingConstants.CENTER);
        // The rate starts at 7 but stays disabled until the VAT box is ticked. sumAll still parses
        // it while it is disabled.
        jTextField4.setText("7");
        jTextField4.setEnabled(false);
        jTextField4.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jTextField4FocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                jTextField4FocusLost(evt);
            }
        }
        );
        jTextField4.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                jTextField4KeyReleased(evt);
            }
        }
        );
        jPanel1.add(jTextField4);
        jTextField4.setBounds(810, 420, 80, 40);

        jLabel6.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel6.setText("ข้อมูลวันที่");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(10, 10, 130, 40);

        jTextField6.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField6.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jTextField6FocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                jTextField6FocusLost(evt);
            }
        }
        );
        jTextField6.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                jTextField6KeyReleased(evt);
            }
        }
        );
        jPanel1.add(jTextField6);
        jTextField6.setBounds(120, 50, 240, 30);

        jTextField12.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField12.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jTextField12FocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                jTextField12FocusLost(evt);
            }
        }
        );
        jTextField12.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                jTextField12KeyReleased(evt);
            }
        }
        );
        jPanel1.add(jTextField12);
        jTextField12.setBounds(490, 50, 230, 30);

        jLabel7.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel7.setText("บิลเลขที่");
        jPanel1.add(jLabel7);
        jLabel7.setBounds(370, 50, 120, 30);

        jTextField14.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField14.setToolTipText("ข้อความหมายเหตุจะไปปรากฎด้านล่างใบเสร็จหรือใบกำกับภาษีอย่างย่อ");
        jTextField14.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jTextField14FocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                jTextField14FocusLost(evt);
            }
        }
        );
        jTextField14.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                jTextField14KeyReleased(evt);
            }
        }
        );
        jPanel1.add(jTextField14);
        jTextField14.setBounds(380, 440, 250, 40);

        jLabel8.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel8.setText("ข้อความต่อท้ายใบเสร็จ");
        jPanel1.add(jLabel8);
        jLabel8.setBounds(180, 440, 190, 40);

        jLabel1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("NO PICTURE");
        jLabel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel1.add(jLabel1);
        jLabel1.setBounds(300, 490, 220, 150);

        jLabel9.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel9.setForeground(new Color(255, 0, 102));
        jLabel9.setText("รูปสินค้า");
        jLabel9.setToolTipText("คลิกเลือกรายการสินค้าในตารางด้านบน");
        jPanel1.add(jLabel9);
        jLabel9.setBounds(190, 510, 90, 30);

        jLabel10.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel10.setForeground(new Color(204, 0, 0));
        jPanel1.add(jLabel10);
        jLabel10.setBounds(140, 10, 220, 40);

        // This label has zero height, so it holds the bill's English date without showing it.
        // toSelectSale and insertSale read it.
        jLabel11.setText("jLabel11");
        jPanel1.add(jLabel11);
        jLabel11.setBounds(220, 30, 150, 0);

        jLabel15.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel15.setText("รวมเงินสุทธิ/บาท");
        jPanel1.add(jLabel15);
        jLabel15.setBounds(460, 540, 250, 50);

        jLabel17.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel17.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel17.setText("ผู้ใช้งานขณะนี้ :");
        jPanel1.add(jLabel17);
        jLabel17.setBounds(460, 600, 250, 30);

        jXHyperlink1.setText(""); // NOI18N
        jXHyperlink1.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jXHyperlink1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jXHyperlink1ActionPerformed(evt);
            }
        }
        );
        jPanel1.add(jXHyperlink1);
        jXHyperlink1.setBounds(130, 460, 200, 30);

        jButton4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton4.setText("บันทึกแก้ไข");
        jButton4.setToolTipText("เมื่อกดปุ่มนี้โปรแกรมจะทำการบันทึกข้อมูลก่อนที่จะทำรายการพิมพ์ใบเร็จหรือพิมพ์สลิป");
        jButton4.setEnabled(false);

        jButton4.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        }
        );
        jPanel1.add(jButton4);
        jButton4.setBounds(1180, 390, 170, 40);

        // jTable2 lives in a scroll pane of zero height. It is the snapshot of the bill as loaded,
        // read by delSale, originalCount and the stock checks.
        jTable2.setModel(new DefaultTableModel(

                new Object[][]{

                },

                new String[]{
                    "code", "count", "lotnumber"
                }
        ) {

            boolean[] canEdit = new boolean[]{
                false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        }
        );
        jTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane2.setViewportView(jTable2);

        jPanel1.add(jScrollPane2);
        jScrollPane2.setBounds(80, 670, 270, 0);

        // This empty model is replaced in the constructor by the two-column picture model from
        // loadAllPictures.
        jTable3.setModel(new DefaultTableModel(

                new Object[][]{

                },

                new String[]{

                }
        ));
        jTable3.setToolTipText("ขายสินค้าโดยเลือกจากไฟล์รูปภาพ");
        jScrollPane3.setViewportView(jTable3);

        jPanel1.add(jScrollPane3);
        jScrollPane3.setBounds(0, 130, 170, 520);

        jLabel12.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel12.setText("ชื่อลูกค้า");
        jPanel1.add(jLabel12);
        jLabel12.setBounds(10, 50, 100, 30);

        jComboBox1.setEditable(true);
        jComboBox1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jComboBox1.setToolTipText("ชื่อและรหัสสินค้าที่มี");
        jComboBox1.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent evt) {
                jComboBox1MouseClicked(evt);
            }
        }
        );
        jComboBox1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        }
        );
        jComboBox1.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                jComboBox1PropertyChange(evt);
            }
        }
        );
        jPanel1.add(jComboBox1);
        jComboBox1.setBounds(850, 70, 400, 30);

        jLabel36.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel36.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel36.setText("รวมราคา");
        jPanel1.add(jLabel36);
        jLabel36.setBounds(780, 380, 130, 40);

        getContentPane().add(jPanel1, BorderLayout.CENTER);

        pack();
    }

    private void jTextField1KeyReleased(KeyEvent evt) {

    }

    /**
     * The stock cap is checked on every key release in the count field, so a count above what is
     * available is corrected while it is being typed.
     */
    private void jTextField2KeyReleased(KeyEvent evt) {
        checkStockInTextfield();
    }

    private void jTextField3ActionPerformed(ActionEvent evt) {

    }

    private void jTextField3KeyReleased(KeyEvent evt) {

    }

    /**
     * Asks for confirmation, removes the selected row through delTBL and enables save. The removal
     * fires a delete event that marks the bill unsaved. checkTableEmpty resets the totals when the
     * last row is gone.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        int option = JOptionPane.showConfirmDialog(this,
                "!!!ข้อมูลที่เลือกจะถูกลบ..\nต้องการลบข้อมูลที่เลือก",
                "ยืนยัน", JOptionPane.YES_NO_OPTION);
        if (option == JOptionPane.YES_OPTION) {
            try {
                new ClassAboutTable().delTBL(jTable1, model1);
                jButton4.setEnabled(true);
                sumAll();
                jTextField5.requestFocusInWindow();
                checkTableEmpty();// ตรวจสอบตารางและรีเซ็ตค่า
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            jLabel1.setIcon(null);
        } else {
            jTextField5.requestFocusInWindow();
        }

    }

    private void jTextField5FocusGained(FocusEvent evt) {

    }

    private void jTextField5FocusLost(FocusEvent evt) {

    }

    private void jTextField5MouseClicked(MouseEvent evt) {

    }

    /**
     * Enter in the search field and the OK button both pass the trimmed text to getSale, so
     * leading and trailing spaces do not affect the lookup.
     */
    private void jTextField5ActionPerformed(ActionEvent evt) {
        getSale(jTextField5.getText().trim());

    }

    private void jTextField5KeyPressed(KeyEvent evt) {

    }

    private void jTextField5KeyReleased(KeyEvent evt) {
        // ตรวจสอบกรณีของ jTextField5
        String txt = jTextField5.getText().trim();
        // Blank text hides the suggestion list; any other text refreshes it through SearchData,
        // matching on the code column.
        if (txt.isEmpty()) {
            jScrollPane4.setVisible(false);

        } else {
            new SearchData().searchData(txt, jTable4, "code", jScrollPane4);

        }
    }

    private void jButton30ActionPerformed(ActionEvent evt) {
        getSale(jTextField5.getText().trim());

    }

    private void jTextField11ActionPerformed(ActionEvent evt) {

    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        int option = JOptionPane.showConfirmDialog(this,
                "!!!ข้อมูลในตารางจะถูกลบทั้งหมด..\nต้องการลบข้อมูลทั้งหมด",
                "ยืนยัน", JOptionPane.YES_NO_OPTION);
        if (option == JOptionPane.YES_OPTION) {

            try {
                jTextField5.requestFocusInWindow();
                // Removing every row fires delete events that mark the bill unsaved, and
                // checkTableEmpty then resets tax, discount and the net total. Exceptions from the
                // removal are ignored.
                ct.removeDataAll(model1);
                jButton4.setEnabled(true);
                checkTableEmpty();
            } catch (Exception ex) {
            }
        } else {
            jTextField5.requestFocusInWindow();
        }

    }

    private void jTextField2FocusLost(FocusEvent evt) {
        cs.setTextfieldZero(jTextField2);

    }

    private void jTextField2FocusGained(FocusEvent evt) {
        cs.setTextfieldBlank(jTextField2);
    }

    private void jTextField1FocusGained(FocusEvent evt) {
        cs.setTextfieldBlank(jTextField1);
    }

    private void jTextField1FocusLost(FocusEvent evt) {
        cs.setTextfieldZero(jTextField1);
    }

    private void jTextField3FocusGained(FocusEvent evt) {
        cs.setTextfieldBlank(jTextField3);
    }

    private void jTextField3FocusLost(FocusEvent evt) {
        cs.setTextfieldZero(jTextField3);
    }

    /**
     * The link's current text decides the action: the clear text removes the stored comment, and
     * any other text saves the field's text.
     */
    private void jXHyperlink1ActionPerformed(ActionEvent evt) {
        if (jXHyperlink1.getText().equals("ยกเลิกการบันทึก")) {
            clearTxtComment();
        } else {
            updateTxtComment();
        }
    }

    private void jTextField2ActionPerformed(ActionEvent evt) {

    }

    /**
     * Closing from the title bar uses the same path as the cancel button, so unsaved edits are
     * prompted for in both cases.
     */
    private void formWindowClosing(WindowEvent evt) {
        // ตรวจสอบการบันทึกข้อมูลก่อนปิด
        chkExit();

    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        chkExit();
    }

    private void formWindowOpened(WindowEvent evt) {
        jScrollPane4.setVisible(false);// ซ่อน dropdown suggestion

    }

    private void jComboBox1MouseClicked(MouseEvent evt) {

    }

    private void jComboBox1ActionPerformed(ActionEvent evt) {

    }

    private void jComboBox1PropertyChange(PropertyChangeEvent evt) {

    }

    /**
     * A non-empty comment offers to save it as the stored receipt comment, and an empty one hides
     * the link. Any keystroke marks the bill unsaved.
     */
    private void jTextField14KeyReleased(KeyEvent evt) {
        if (!jTextField14.getText().equals("")) {//เปิดให้บันทึก
            jXHyperlink1.setText("บันทึกข้อความ");
        } else {
            jXHyperlink1.setText("");
        }
        jButton4.setEnabled(true);
        chkSaveData = "NO";
    }

    private void jTextField14FocusLost(FocusEvent evt) {
        cs.lostOnly(jTextField14);
    }

    private void jTextField14FocusGained(FocusEvent evt) {
        cs.gaindOnly(jTextField14);
    }

    private void jTextField12KeyReleased(KeyEvent evt) {
        jButton4.setEnabled(true);
        chkSaveData = "NO";
    }

    private void jTextField12FocusLost(FocusEvent evt) {
        cs.lostOnly(jTextField12);
    }

    private void jTextField12FocusGained(FocusEvent evt) {
        cs.gaindOnly(jTextField12);
    }

    private void jTextField6KeyReleased(KeyEvent evt) {
        jButton4.setEnabled(true);
        chkSaveData = "NO";
    }

    private void jTextField6FocusLost(FocusEvent evt) {
        cs.lostOnly(jTextField6);
    }

    private void jTextField6FocusGained(FocusEvent evt) {
        cs.gaindOnly(jTextField6);
    }

    /**
     * Saving always checks lot stock first. Only the Yes choice in chkExit calls insertSale
     * directly.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        checkLotnumber();
    }

    /**
     * Marks the bill unsaved on every key release. The recalculation itself comes from the
     * discount field's number-field callback, which calls discountAll.
     */
    private void jTextField9KeyReleased(KeyEvent evt) {
        cs.setKeyZero(jTextField9);
        chkSaveData = "NO";
        jButton4.setEnabled(true);
    }

    private void jTextField9ActionPerformed(ActionEvent evt) {

    }

    private void jTextField9MouseClicked(MouseEvent evt) {

    }

    private void jTextField9FocusLost(FocusEvent evt) {
        cs.setTextfieldZero(jTextField9);
    }

    private void jTextField9FocusGained(FocusEvent evt) {
        cs.setTextfieldBlank(jTextField9);
    }

    private void jCheckBox1ActionPerformed(ActionEvent evt) {
        setTax();
    }

    private void jTable1KeyReleased(KeyEvent evt) {

    }

    private void jTable1PropertyChange(PropertyChangeEvent evt) {

    }

    private void jTable1MouseClicked(MouseEvent evt) {

    }

    private void jTable1FocusLost(FocusEvent evt) {

    }

    private void jTable1FocusGained(FocusEvent evt) {

    }

    private void jTable1MouseDragged(MouseEvent evt) {

    }

    /**
     * Every key release in the rate field recomputes the tax and the totals through setTax and
     * marks the bill unsaved.
     */
    private void jTextField4KeyReleased(KeyEvent evt) {
        cs.setKeyZero(jTextField4);
        setTax();
    }

    private void jTextField4FocusLost(FocusEvent evt) {
        cs.setTextfieldZero(jTextField4);
    }

    private void jTextField4FocusGained(FocusEvent evt) {
        cs.setTextfieldBlank(jTextField4);
    }

    private void jTextField8ActionPerformed(ActionEvent evt) {

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // Opens an editor on the event thread without loading a bill. Only reciveFromSelelectEdit
        // fills the tables and sets the bill code.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new EditSaleCash().setVisible(true);
            }
        });
    }
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton30;
    private JButton jButton4;
    private JCheckBox jCheckBox1;
    private JComboBox jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel34;
    private JLabel jLabel36;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel79;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JTable jTable1;
    private JTable jTable2;
    private JTable jTable3;
    private JTable jTable4;
    private JTextField jTextField1;
    private JTextField jTextField10;
    private JTextField jTextField11;
    private JTextField jTextField12;
    private JTextField jTextField13;
    private JTextField jTextField14;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    private JTextField jTextField5;
    private JTextField jTextField6;
    private JTextField jTextField7;
    private JTextField jTextField8;
    private JTextField jTextField9;
    private JXHyperlink jXHyperlink1;
}
