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
import java.text.DecimalFormat;

import javax.imageio.ImageIO;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class EditSaleDebit extends javax.swing.JFrame{
    ClassAboutDateAndTime cdt = new ClassAboutDateAndTime();
    /**
     * model1 is jTable1's model and holds the bill being edited. model2 is jTable2's model, which
     * keeps each stored row's code, count and lot as loaded, for the stock checks and for delSale.
     */
    DefaultTableModel model1, model2, model3;
    ClassAboutTable ct = new ClassAboutTable();
    ClassSet cs = new ClassSet();
    /**
     * Most of these TableColumn fields are only passed along to the width calls in the
     * constructor. col13 is also assigned there to jTable1's lot column, so the combo editor can
     * be installed on it.
     */
    TableColumn col0,col1,col2,col3,col4,col5,col6,col7,col8,col9,col10,col11,col12,col13,col14;
    /**
     * dfComma formats amounts for display with grouping, such as 1234.5 as 1,234.50. dfNonComma
     * gives 1234.50, which Double.parseDouble can read back, so columns 9 to 12 and the edit
     * fields use it. Both print zero as .00, the text the total fields start with.
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    DecimalFormat dfNonComma = new DecimalFormat("####.00");
    /**
     * Set by setDataNum to the price, count and discount last parsed from the edit fields. Being
     * static, they are shared by every instance of the frame.
     */
    static double p,c,d;
    /**
     * rCode is the randcode of the bill being edited. reciveFromSelelectEdit sets it, and the
     * load, each new row and the delete-and-reinsert save all use it.
     */
    static String rCode,nameEdit;
    FramAlowNum f = new FramAlowNum();
    /**
     * Working values kept by sumAll (taxAmount, sumP, dis) and by updatePriceInTBL (totalInTBL).
     * Each holds only the last value computed.
     */
    private double taxAmount, sumP, dis, totalInTBL;
    private BufferedImage img;
    String randC,dateTH,dateENG;
    /**
     * YES while nothing is unsaved and NO after a change. It is static, so one flag serves all
     * instances. chkExit reads it to decide whether to ask before leaving, toSelectSale resets it
     * to YES, and insertSale sets it to YES when the save fails.
     */
    static String chkSaveData="YES";
    double total;
    private String txtBecome;
    /**
     * The stored bill's value as text, taken from SelectEditSale. insertSale parses it and delSale
     * subtracts it from the customer's total while adding the new net total.
     */
    static String valueDebitOld;
    /**
     * The shared editor of jTable1's lot column. selectData refills it for the selected row's code
     * on each selection, so the lots offered belong to that row's product.
     */
    JComboBox<String> lotNumberComboBox = new JComboBox<String>();
    private String dateExp,selectLot;
    /**
     * Product code under the pointer in the picture table. It is set just before a ShowDetailGoods
     * window is created and handed this frame.
     */
    String toCode;
    /**
     * codeDebit keeps the customer code that toSelectSale copies from jTextField15 before the
     * frame is handed back.
     */
    private String rCodeEdit,codeDebit;
    public EditSaleDebit() {
        initComponents();
        // Both models must be fetched after initComponents, which creates the tables.
        model1 = (DefaultTableModel) jTable1.getModel();
        model2 = (DefaultTableModel) jTable2.getModel();
        model3 = (DefaultTableModel) jTable2.getModel();
        new SetHeaderAndFontTable().setTable(jTable1,18);
        new SetHeaderAndFontTable().setTable(jTable5,18);
        new SearchData().tableListening(jTable5, jTextField5, jScrollPane5);
        new ClassSearchForComboBox().searchingCode(jComboBox1, "code", "code","name");
        // Columns 8 to 12 hold the bill code and the comma-free price, count, discount and total
        // that all the arithmetic parses. They are passed width 0 here. Column 13 holds the lot
        // chosen through the combo editor.
        ct.setWidthCol(jTable1, 0, 50,col0);
        ct.setWidthCol(jTable1, 1, 120,col1);
        ct.setWidthCol(jTable1, 2, 200,col2);
        ct.setWidthCol(jTable1, 3, 150,col3);
        ct.setWidthCol(jTable1, 4, 130,col3);
        ct.setWidthCol(jTable1, 8, 0,col8);
        ct.setWidthCol(jTable1, 9, 0,col9);
        ct.setWidthCol(jTable1, 10, 0,col10);
        ct.setWidthCol(jTable1, 11, 0,col11);
        ct.setWidthCol(jTable1, 12, 0,col12);
        ct.setWidthCol(jTable1, 6, 100,col6);
        ct.setWidthCol(jTable1, 7, 160,col7);
        ct.setWidthCol(jTable1, 13, 210,col13);//lotnumber
        ct.setWidthCol(jTable5, 0, 100,col8);
        ct.alignCenter(jTable1, 3);ct.alignRight(jTable1, 4);ct.alignRight(jTable1, 6);
        ct.alignRight(jTable1, 7);
        ct.alignCenter(jTable1, 5);ct.alignCenter(jTable1, 13);
        KeyStroke keyStroke = KeyStroke.getKeyStroke((Character) ' ', 0);
        jTextField14.getInputMap(JComponent.WHEN_FOCUSED).put(keyStroke, "none");
        // Selecting a row in jTable1 loads it into the edit fields through tblSelection.
        jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent lse) {
              tblSelection(lse);
            }
        });
        
        // Enter on a suggestion in jTable5 passes its code to getSale, the same path used by the
        // search field and the OK button.
        new SearchData().eventEnter(jTable5,jScrollPane5, code -> getSale(code));
        
        // Runs on every model event, inserts included. Adding, deleting or editing rows therefore
        // resets or re-enables the footer fields and recomputes the totals.
        jTable1.getModel().addTableModelListener(e -> {
             setNullComponent();
             lotNumberComboBox.setToolTipText("คลิ๊กเพื่อเลือกรายการสินค้าที่หมดอายุ(ถ้ามี)");
        });
        
        jTextField5.requestFocusInWindow();
        f.eventAlowNum(jTextField1);f.eventAlowNum(jTextField2);
        f.eventAlowNum(jTextField3);f.eventAlowNum(jTextField4);
        f.eventAlowNum(jTextField9);
        // Restores the frame whenever it is iconified, so it does not stay minimized.
        addWindowStateListener(new WindowStateListener(){
            public void windowStateChanged(WindowEvent e) {
            if ((e.getNewState() & ICONIFIED) == ICONIFIED) {
                setExtendedState(JFrame.NORMAL);
            }
            }
         });
        
        // Only row updates and deletes mark the bill unsaved. Inserts fall to the default branch,
        // so selectSaleRCode can fill the table without marking it, while selectSaleCode marks a
        // newly added product itself. Header-row updates, which Swing fires on structure changes,
        // are skipped.
        jTable1.getModel().addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
              switch (e.getType()) {
                case TableModelEvent.DELETE -> {
                    chkSaveData = "NO";
                }
                case TableModelEvent.UPDATE -> {
                    if (e.getFirstRow() == TableModelEvent.HEADER_ROW) { break; }
                    // Both branches do the same thing, so a whole-row update and a single-cell
                    // update mark the bill alike and enable save.
                    if (e.getColumn() == TableModelEvent.ALL_COLUMNS) {
                        chkSaveData = "NO";
                        jButton4.setEnabled(true);
                    } else {
                        chkSaveData = "NO";
                        jButton4.setEnabled(true);
                    }
                }
                default -> {}
                }
             }   
        });
        
        // A second listener with the same call, so each model event runs setNullComponent, and
        // with it sumAll, once from here and once from the listener above.
        jTable1.getModel().addTableModelListener(e -> { setNullComponent();});
        // Column 13 is edited through lotNumberComboBox. It is the only cell the jTable1 model
        // allows to be edited.
        col13 = jTable1.getColumnModel().getColumn(13);
        col13.setCellEditor(new DefaultCellEditor(lotNumberComboBox));
        // Fills jTable3 with product pictures read from disk; the hover and click behaviour comes
        // from setupListeners.
        loadAllPictures(model3, jTable3);
        // jLabel14 is filled here and is later stored as the sale's user by insertSale.
        new PagePWD().readUserDefault(jLabel14);
        jTable5.setShowHorizontalLines(false);jTable5.setShowVerticalLines(false);
    }
    
    private void loadAllPictures(DefaultTableModel model,JTable jt) {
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

        model.setColumnIdentifiers(new Object[]{"",""});
        File folder = new File("d://GoodsPicture");
        File[] files = folder.listFiles();

        if (files == null) {
            return;
        }

        for (File f : files) {
            if (f.getName().toLowerCase().endsWith(".jpg") ||
                f.getName().toLowerCase().endsWith(".png") ||
                f.getName().toLowerCase().endsWith(".jpeg")) {

                try {
                    BufferedImage imgs = ImageIO.read(f);
                    // null when no reader understands the file: it is skipped like a read error.
                    if (imgs == null) {
                        throw new IOException("no reader");
                    }
                    Image dimg = imgs.getScaledInstance(140,120, Image.SCALE_SMOOTH);
                    ImageIcon imageIcon = new ImageIcon(dimg);
                    model.addRow(new Object[]{imageIcon, f.getName()});
                } catch (IOException e) {
                    // A file that fails to read is reported on stderr and skipped; the loop goes
                    // on with the remaining files.
                    System.err.println("อ่านไฟล์ไม่ได้: " + f.getName());
                }
            }
        }
        setupListeners(jt);
        jt.revalidate();
        jt.repaint();
        
        // Hiding column 1 has to come after setModel, because setting a model rebuilds the column
        // model.
        jt.getColumnModel().getColumn(1).setMinWidth(0);
        jt.getColumnModel().getColumn(1).setMaxWidth(0);
    }
    
  /**
   * At most one detail window is open at a time. lastRow is the row the pointer was last over, and
   * -1 when it is outside the table.
   */
  ShowDetailGoods detailWindow = null;
  int lastRow = -1;
  /**
   * Adds three listeners to the picture table. Hovering a picture opens a detail window for its
   * product, moving to another row or leaving the table closes it, and a click puts the product
   * code into the search field.
   */
  private void setupListeners(JTable jt) { 
   jt.addMouseMotionListener(new MouseMotionAdapter() {
    @Override
    public void mouseMoved(MouseEvent e) {
        int row = jt.rowAtPoint(e.getPoint());
        int col = jt.columnAtPoint(e.getPoint());
        // Crossing into another row, or off the rows, where rowAtPoint gives -1, disposes the open
        // window, so a new one opens only for the current row.
        if (row != lastRow) {
            
            if(detailWindow != null) {
                detailWindow.dispose();
                detailWindow = null;
            }
            lastRow = row;
        }

        if (row >= 0 && col == 0) {
            Object value = jt.getValueAt(row, 1);
            if (value != null) {
                String fileName = value.toString();
                // The code is the file name up to its first dot: A12.jpg gives A12, and A.b.png
                // gives A.
                String[] sc = fileName.split("\\.");
                // mouseMoved fires on every small movement, so this check lets only one window
                // open per row.
                if(detailWindow == null) {
                    toCode = sc[0];
                    detailWindow = new ShowDetailGoods();
                    detailWindow.reciveFromEditSaleDebit(EditSaleDebit.this);
                    detailWindow.setVisible(true);
                }
            }
        }
    }
});
   jt.addMouseListener(new MouseAdapter() {
    @Override
    public void mouseExited(MouseEvent e) {
        if(detailWindow != null) {
            detailWindow.dispose();
            detailWindow = null;
        }
        lastRow = -1; 
    }
});
   jt.addMouseListener(new MouseAdapter() {
    @Override
    public void mouseClicked(MouseEvent e) {
        // Uses the selected row, which the click has just set. The code is only placed in
        // jTextField5 and focused; the product is added when Enter or OK calls getSale.
        int row = jt.getSelectedRow(); // เอาแถวที่ถูกเลือก (หรือคลิก)
        if (row >= 0) {
            String fileName = jt.getValueAt(row, 1).toString(); // คอลัมน์ 1 คือชื่อไฟล์
            String[] sec = fileName.split("\\.");
            jTextField5.setText(sec[0]);
            jTextField5.requestFocusInWindow();
        }
    }
});
}
    
   /**
    * Resets the unsaved flag, copies the dates and the customer code into fields that
    * SelectEditSale can read, hands it this frame and disposes. Each exit path runs it, so the
    * static flag is back at YES for the next edit frame.
    */
   public final void toSelectSale(){
       chkSaveData = "YES";
       dateTH = jLabel10.getText();
       dateENG = jLabel11.getText();
       codeDebit = jTextField15.getText();
       new SelectEditSale().reciveFromEditSaleDebit(this);
       dispose();
   }
   
   /**
    * Called from the close box and from jButton1. With chkSaveData at NO it asks whether to save
    * first; otherwise it returns to the selector at once. toSelectSale already disposes the frame,
    * so the dispose calls after it repeat that step.
    */
   public void chkExit(){
       if(chkSaveData.equals("NO")){
           int option = JOptionPane.showConfirmDialog(this, "!!!ยังไม่ได้บันทึกข้อมูล..\nต้องการบันทึกข้อมูลหรือไม่",
           "ยืนยัน",JOptionPane.YES_NO_CANCEL_OPTION);
           // showConfirmDialog returns 0 for Yes, 1 for No, 2 for Cancel and -1 when the dialog is
           // closed. Yes calls insertSale directly, so the lot check in saveInsert is not run, and
           // the frame is left whatever insertSale returns. Cancel keeps the frame open, from the
           // close box as from jButton1.
           if(option==JOptionPane.YES_OPTION){
               insertSale();
               toSelectSale();
               dispose();
           }
           else if(option==JOptionPane.NO_OPTION){toSelectSale(); dispose();}
        }
        else{toSelectSale();dispose();}
   }
   
   /**
    * Entry point from SelectEditSale. It copies the bill key, the old bill value, both dates and
    * the customer from that window, then loads the bill before showing the frame, so the frame
    * appears with its rows in place.
    */
   public void reciveFromSelelectEdit(SelectEditSale se){
       rCode = se.rCodeTBL;
       valueDebitOld = se.valueDebitOld;
       jLabel10.setText(se.dateTH); jLabel11.setText(se.dateENG);
       jLabel19.setText(se.nameDebit);jTextField15.setText(se.codeDebit);
       selectSaleRCode(rCode);
       setVisible(true);
    }
   
    /**
     * Checks every row that names a lot against that lot's stock, plus what the stored bill took
     * from it, before saving. The first short lot stops the save with a message, and nothing is
     * written. After a save attempt, successful or not, it returns to the selector.
     */
    public void saveInsert() {
        // ตรวจสอบ lot + stock ก่อน
        for(int i = 0; i < jTable1.getRowCount(); i++) {
            // Column 13 holds the lot as lot or lot:date. Only the part before the first colon
            // names the lot to check.
            Object lotObj = jTable1.getValueAt(i, 13); // Lot Number column
            if(lotObj != null) {
                String lotNum = lotObj.toString().trim();
                if(!lotNum.isEmpty()) {
                    String[] sLot = lotNum.split(":");
                    String lotNumberToUse = sLot[0];
                    
                    String code = jTable1.getValueAt(i, 1).toString();
                    // What the stored bill holds of this lot goes back to it first in the save.
                    double stockLot = new ClassAboutTotalGoods().stockOneLotNumber(code, lotNumberToUse)
                            + originalCount(code, lotNumberToUse);
                    // Column 10 is the comma-free count, so it parses directly; display column 5
                    // can hold text such as 1,200.00, which would not parse.
                    double qty = Double.parseDouble(jTable1.getValueAt(i, 10).toString()); // qty
                    
                    // Example: a lot with 3 left and 4 on the stored bill allows up to 7, so a row
                    // asking for 8 stops the save before anything is written.
                    if(stockLot < qty) {
                        JOptionPane.showMessageDialog(this, "Lot " + lotNumberToUse + " มีสินค้าเพียง " + stockLot);
                        return;
                    }
                }
            }
        }
        
        // insertSale shows its own error message before returning false. This second message
        // follows, and the frame then returns to the selector.
        if(!insertSale()) {
            JOptionPane.showMessageDialog(this, "ระบบมีปัญหาบันทึกข้อมูลไม่สำเร็จ\nลองแก้ไขใหม่ภายหลัง");
            toSelectSale();
            return;
        }
        toSelectSale();
        dispose();
    }
    
    /**
     * Recomputes the selected row from the three edit fields as price times count minus discount.
     * Example: price 25, count 4 and discount 10 give 90, written as 25.00, 4.00, 10.00 and 90.00
     * to display columns 4 to 7 and to raw columns 9 to 12. Each setValueAt fires a model update,
     * which marks the bill unsaved. The key handlers call it only while the fields are enabled,
     * and tblSelection enables them only with a row selected.
     */
    public void setDataNum(JTextField jt1, JTextField jt2, JTextField jt3) {
        int row = jTable1.getSelectedRow();

        cs.setKeyZero(jt1);cs.setKeyZero(jt2);cs.setKeyZero(jt3);

        p = Double.parseDouble(jt1.getText());
        c = Double.parseDouble(jt2.getText());
        d = Double.parseDouble(jt3.getText());

        double totals = (p * c) - d;
        
        jTable1.setValueAt(dfComma.format(p), row, 4);
        jTable1.setValueAt(dfComma.format(c), row, 5);
        jTable1.setValueAt(dfComma.format(d), row, 6);
        jTable1.setValueAt(dfComma.format(totals), row, 7);
        
        jTable1.setValueAt(dfNonComma.format(p), row, 9);
        jTable1.setValueAt(dfNonComma.format(c), row, 10);
        jTable1.setValueAt(dfNonComma.format(d), row, 11);
        jTable1.setValueAt(dfNonComma.format(totals), row, 12);
        // Column 12 has just changed, so the footer totals are refreshed from it.
        sumAll();
    }
    
    /**
     * Adds plusCount to the count of an existing row and recomputes its total from the raw
     * columns. Example: raw price 12.50, count 2.00 and discount 1.00 with plusCount 1 give count
     * 3.0 and total 36.5. The raw columns receive Double objects rather than formatted text, and
     * their toString, such as 3.0, still parses.
     */
    private void updatePriceInTBL(double plusCount, int row) { 
        double currentPrice = Double.parseDouble(jTable1.getValueAt(row, 9).toString());
        double currentCount = Double.parseDouble(jTable1.getValueAt(row, 10).toString()) + plusCount;
        double currentDis = Double.parseDouble(jTable1.getValueAt(row, 11).toString());

        totalInTBL = (currentPrice * currentCount) - currentDis;

        jTable1.setValueAt(currentPrice, row, 9);
        jTable1.setValueAt(dfComma.format(currentPrice), row, 4);
        jTable1.setValueAt(currentCount, row, 10);
        jTable1.setValueAt(dfComma.format(currentCount), row, 5);
        jTable1.setValueAt(currentDis, row, 11);
        jTable1.setValueAt(dfComma.format(currentDis), row, 6);
        jTable1.setValueAt(totalInTBL, row, 12); // Raw value
        jTable1.setValueAt(dfComma.format(totalInTBL), row, 7); // Display value
        
        // In SINGLE_SELECTION mode the selection model reduces an interval to its second index, so
        // only row ends up selected. Clearing first makes tblSelection reload the edit fields even
        // when row was already selected.
        jTable1.clearSelection();
        jTable1.setRowSelectionInterval(0, row);
    }
    
    /**
     * The stock allowed for a row is the current stock plus the quantity of the product the stored
     * bill already took (read from jTable2), because that quantity is given back on save. Example:
     * 8 in stock and 5 on the stored bill allow up to 13. Typing 15 resets the row to 13 and
     * recomputes its total.
     */
    private void checkStockInTextfield() {
        // Reads the selected row, so it must run after setDataNum has written the typed count into
        // column 10.
        int selectRow = jTable1.getSelectedRow();
        String code = jTable1.getValueAt(selectRow, 1).toString();
        double stockInTBL = Double.parseDouble(jTable1.getValueAt(selectRow, 10).toString());
        // The stored bill's count of this product, whatever rows were added or sorted since.
        double loadedCount = originalCount(code, null);
        double stock = new ClassAboutTotalGoods().stockGoods(code)+loadedCount;
 
        // When nothing is available at all, this only warns and clears the search field. The
        // typed quantity stays in the row.
        if(stock <=0){ 
            JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่มีแล้ว");
            jTextField5.setText("");
            return; 
        }
        // The reset goes into jTextField2 first because setDataNum reads the count from that
        // field, not from the table, when it recomputes the row.
        if(stock < stockInTBL){
            JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่พอจำหน่ายโดยขณะนี้มีเพียง " +stock+" รายการเท่านั้น");
            jTextField2.setText(dfNonComma.format(stock));
            jTable1.setValueAt(stock, selectRow, 10);
            jTable1.setValueAt(dfComma.format(stock), selectRow, 5);
            setDataNum(jTextField1, jTextField2, jTextField3);
            jTextField5.setText("");
            return;
        }
    }
    
    /**
     * Handles a product code from the search field, the suggestion list or the OK button. The
     * checks run in order: empty code, unknown code, no stock, then a table that already holds all
     * the stock and the stored bill's count. After that it either adds 1 to the existing row or
     * appends a new row. Errors are only printed.
     */
    private void getSale(String getCode) {
        // All four lookups run before the empty-code check. stockInTBL is the count on the first
        // table row with this code, or 0 when the code is not in the table yet.
        try {
            boolean chkCode = new DataMSQL().getCode(getCode, "code");
            double stock = new ClassAboutTotalGoods().stockGoods(getCode);
            double stockInTBL = checkStockInTBL(getCode);
            // The stored bill's own count, given back on save, is available to it too.
            double stockOld = originalCount(getCode, null);
            if (getCode.isEmpty()) {
                JOptionPane.showMessageDialog(this, "กรอกรหัสสินค้าด้วย");
                jScrollPane5.setVisible(false);
                jTextField5.requestFocusInWindow();
                return;
            } else if (!chkCode) {
                JOptionPane.showMessageDialog(this, "ไม่มีรหัสสินค้าที่เลือก");
                jTextField5.setText("");
                jTextField5.requestFocusInWindow();
                jScrollPane5.setVisible(false);
                return;
            } else if (stock <= 0.0) {
                // A product with no current stock is refused here, even when the stored bill holds
                // some of it.
                JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่มี");
                jTextField5.setText("");
                jTextField5.requestFocusInWindow();
                jScrollPane5.setVisible(false);
                return;
            } else if (stockInTBL >= stock + stockOld) {
                JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่พอจำหน่ายโดยขณะนี้มีเพียง " 
                                                     + (stock + stockOld) + " รายการเท่านั้น");
                jTextField5.requestFocusInWindow();
                jTextField5.setText("");
                jScrollPane5.setVisible(false);
                return;
            } else {
                // ตรวจสอบว่ามีสินค้านี้ใน jTable1 แล้วหรือยัง
                int existingRow = findProductRow(getCode);
                // An existing row gets one more unit rather than a duplicate row. A new code is
                // read from the code table by selectSaleCode, which appends it with a count of 1.
                if (existingRow >= 0) {
                    // เพิ่มจำนวน
                    updatePriceInTBL(1, existingRow);
                    sumAll();   
                    jScrollPane5.setVisible(false);
                } else {
                    // ยังไม่มี → ดึงข้อมูลใหม่
                    selectSaleCode(getCode);
                }
                jTextField5.setText("");
            }
        } catch (Exception ex) {
            // Any failure is only printed. The search field keeps its text, because it is cleared
            // only at the end of the successful branches.
            ex.printStackTrace();
        }
    }

    /**
     * The count of this product on the stored bill (jTable2), only in the given lot when lot is not
     * null. The save gives it back to stock and to its lot before it takes the edited counts.
     */
    private double originalCount(String code, String lot) {
        return EditSaleCash.originalCount(jTable2, code, lot);
    }

    /**
     * A linear scan that returns the first row whose column 1 equals code, or -1. With duplicate
     * codes only the first row is found.
     */
    private int findProductRow(String code) {
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            String codeInCol1 = jTable1.getValueAt(i, 1).toString();
            if (code.equals(codeInCol1)) {
                return i;
            }
        }
        return -1; // ไม่พบสินค้า
    }

    /**
     * Returns the column-10 count of the first row with this code, or 0 when there is none.
     * countInTBL is left holding the count of the last row read.
     */
    private double checkStockInTBL(String code){
        for(int i =0; i<jTable1.getRowCount();i++){
            String codeInCol1 = jTable1.getValueAt(i, 1).toString();
            countInTBL = Double.parseDouble(jTable1.getValueAt(i, 10).toString());
            if(code.equals(codeInCol1)){
                return countInTBL;
            }
        }return 0;
    }
    /**
     * countInTBL is scratch state written by checkStockInTBL, and bleCode holds the last result of
     * bleCode().
     */
    double countInTBL;
    double blePrice;
    String bleCode;
    /**
     * Ignores adjusting events during a drag, so the fields load once per final selection. With a
     * row selected it enables delete and the three edit fields, mirrors the index into jTable2 and
     * loads the row through selectData; with no selection it disables them.
     */
    private void tblSelection(ListSelectionEvent e) {
    if (e.getValueIsAdjusting()) {
        return; // กัน event ซ้ำ
    }

    int r = jTable1.getSelectedRow();
    boolean selected = (r != -1);

    // ปุ่ม + ช่องกรอก เปิด/ปิดตามการเลือก
    jButton3.setEnabled(selected);
    jTextField1.setEnabled(selected);
    jTextField2.setEnabled(selected);
    jTextField3.setEnabled(selected);

    // ซิงก์ jTable2 เฉพาะเมื่อเลือกจริง
    if (selected && jTable2.getRowCount() > 0) {
        // jTable2 is selected at the same index, clamped to its last row. With 3 rows in jTable2,
        // selecting row 5 of jTable1 selects row 2.
        int maxRowTable2 = jTable2.getRowCount() - 1;
        if (r <= maxRowTable2) {
            jTable2.setRowSelectionInterval(r, r);
        } else {
            jTable2.setRowSelectionInterval(maxRowTable2, maxRowTable2);
        }
    }

    // ดึงข้อมูลเมื่อเลือกจริง
    try {
        if (selected) { selectData(jTextField1, jTextField2, jTextField3, jTable1);}
    } catch (Exception ex) {
        ex.printStackTrace();
    }
}
   /**
    * Row last loaded into the edit fields by selectData.
    */
   private int rowMember;
   /**
    * Fills the three fields from raw columns 9 to 11 of jtb's selected row, since the display
    * columns can hold grouping commas that setDataNum could not parse back. It then shows the
    * product picture and refills lotNumberComboBox for this code through ClassAboutSQL2, so the
    * lot editor offers that product's lots.
    */
   public void selectData(JTextField jt1, JTextField jt2, JTextField jt3, JTable jtb) throws Exception {
        rowMember = jtb.getSelectedRow();
        String code = jtb.getValueAt(rowMember, 1).toString();
        String pTbl = jtb.getValueAt(rowMember, 9).toString();
        String cTbl = jtb.getValueAt(rowMember, 10).toString();
        String dTbl = jtb.getValueAt(rowMember, 11).toString();

        jt1.setText(pTbl);
        jt2.setText(cTbl);
        jt3.setText(dTbl);

        jt1.setEnabled(true);
        jt2.setEnabled(true);
        jt3.setEnabled(true);
        
        showPicture();
        new ClassAboutSQL2().selectLotNumberForClick(code,lotNumberComboBox);
    }
    
    /**
     * Walks every row and overwrites bleCode each time, so it returns the last row's code. With an
     * empty table it returns the field's previous value, which is null at first.
     */
    public String bleCode(){
        for(int i = 0; i<jTable1.getRowCount();i++){
            bleCode = jTable1.getValueAt(i, 1).toString();
        }return bleCode;
    }
    
    /**
     * Clears the receipt comment field and stores an empty txtcomment in the bid=1 row of the code
     * table, the same row that updateTxtComment writes and selectTxtComment reads.
     */
    public final void clearTxtComment(){
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        String txtComment = "";
        jTextField14.setText("");
        try {
            com.mysql.jdbc.Statement stm = (com.mysql.jdbc.Statement) con.createStatement();
            stm.execute("UPDATE code SET txtcomment='"+txtComment+"' WHERE bid=1");
            
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลไม่ได้"+e1);
        }
    }
    
    /**
     * Stores the comment field's text in that bid=1 row. The text is bound as a parameter, so a
     * quote in it is sent as data.
     */
    public final void updateTxtComment(){
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        String txtComment = jTextField14.getText();
        try {
            PreparedStatement stm = con.prepareStatement("UPDATE code SET txtcomment=? WHERE bid=1");
            stm.setString(1, txtComment);
            stm.execute();
            
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลไม่ได้"+e1);
        }
    }
    
    /**
     * Reads the stored comment back into jTextField14 and sets the link text. The link is blank
     * when no comment is stored; otherwise it shows the text that jXHyperlink1ActionPerformed
     * treats as a request to clear the comment.
     */
    public final void selectTxtComment(){
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        jTable1.getRowCount();
        try {
           com.mysql.jdbc.Statement stm = (com.mysql.jdbc.Statement) con.createStatement();
           String sql = "SELECT * FROM code WHERE bid=1";
           stm.execute(sql);
           ResultSet r = stm.getResultSet();
           if(r.next()){
           String txtComment = r.getString("txtcomment"); 
            jTextField14.setText(txtComment);
            if(jTextField14.getText().equals("")){
                jXHyperlink1.setText("");
            }
            else{jXHyperlink1.setText("ยกเลิกการบันทึก");}
            }
            
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
    
   /**
    * Appends one row for a product not yet on the bill, read from the code table by its code, with
    * count 1, no discount and a total equal to the sale price. Example: a price of 1250 shows
    * 1,250.00 in columns 4 and 7 and 1250.00 in columns 9 and 12.
    */
   public final void selectSaleCode(String code){
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        try {
            PreparedStatement stm = con.prepareStatement("SELECT * FROM code WHERE code=?");
            stm.setString(1, code);
            stm.execute();
            ResultSet r = stm.getResultSet();
            if(r.next()){
            String name = r.getString("name");
            String unit = r.getString("unit");
            price = r.getDouble("pricesale");
            
            String [] text = new String[20];
            // The queue number is one more than the value getDesc returns for column 0.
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
            // The lot cell starts with whatever selectLotNumberForTBL returns for this code; the
            // user can change it through the combo editor.
            text[13] = new ClassAboutSQL2().selectLotNumberForTBL(code);
            
            // addRow fires an insert event, which the unsaved-change listener ignores, so the flag
            // and the save button are set explicitly below.
            model1.addRow(text);
            }
            // Reloads the stored receipt comment into jTextField14. This replaces the comment that
            // the loaded bill put there whenever a bid=1 row is found.
            selectTxtComment();
            sumAll();
            stm.close();
            con.close();
            chkSaveData = "NO";
            jButton4.setEnabled(true);
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้"+e1);
        }
        // Runs even after a failed query. After the sort on column 0, row 0 is selected, which
        // fires tblSelection and loads that row into the edit fields; the suggestion list is then
        // hidden.
        new ClassAboutTable().sortModelDesc(model1, 0);
        jTable1.setRowSelectionInterval(0, 0);
        jScrollPane5.setVisible(false);
    }
   
    /**
     * Loads every sale row with this randcode, in bid order, into jTable1, and each row's code,
     * count and lot into jTable2. The header fields (customer, customer code, bill number,
     * comment, VAT rate) are rewritten from each row, so the last row's values remain. The VAT box
     * is ticked when any row has a nonzero tax. The totals are computed once more at the end.
     */
    public final void selectSaleRCode(String rCode){
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        try {
            PreparedStatement stm = con.prepareStatement("SELECT * FROM sale WHERE randcode=? ORDER BY bid ASC");
            stm.setString(1, rCode);
            stm.execute();
            ResultSet r = stm.getResultSet();
            while(r.next()){
                String que = r.getString("que");
                String code = r.getString("code");
                String name = r.getString("name");
                String unit = r.getString("unit");
                double priceTBL = r.getDouble("price"); 
                double countTBL = r.getDouble("count"); 
                double discountTBL = r.getDouble("discounttbl"); 
                double totals = r.getDouble("totaltbl");
                double valueTax = r.getDouble("valuetax");
                String codeDebits = r.getString("codedebit");
                String nameCustom = r.getString("namecustom");
                String bill = r.getString("bill");
                String comment = r.getString("comment");
                
                String [] text = new String[20];
                text[0] = que;
                text[1] = code;
                text[2] = name;
                text[3] = unit;
                text[4] = dfComma.format(priceTBL);
                text[5] = dfComma.format(countTBL);
                text[6] = dfComma.format(discountTBL);
                text[7] = dfComma.format(totals);
                text[8] = rCode;
                text[9] = dfNonComma.format(priceTBL);//ราคา sql
                text[10] = dfNonComma.format(countTBL);//จำนวน sql
                text[11] = dfNonComma.format(discountTBL);//ส่วนลด sql
                text[12] = dfNonComma.format(totals);//รวม sql
                text[13] = new ClassAboutSQL2().selectLotForEdit(rCode, code);
                
                model1.addRow(text);
                jLabel19.setText(nameCustom);
                jTextField15.setText(codeDebits);
                jTextField12.setText(bill);
                jTextField14.setText(comment);
                // String.valueOf gives text such as 7.0, which sumAll later parses as the VAT
                // rate.
                jTextField4.setText(String.valueOf(valueTax));
                if(r.getDouble("tax") !=0){jCheckBox1.setSelected(true);
                jTextField4.setEnabled(true);}
                // jTextField8 shows the stored fixtax only until the next sumAll rewrites it with
                // the tax computed from the rows. jTextField9 takes fixdis without commas, because
                // sumAll parses it; jTextField10 takes it with grouping for display.
                jTextField8.setText(dfNonComma.format(new ClassAboutSQL2().getOneFix("fixtax", rCode)));
                jTextField9.setText(dfNonComma.format(new ClassAboutSQL2().getOneFix("fixdis", rCode)));
                jTextField10.setText(dfComma.format(new ClassAboutSQL2().getOneFix("fixdis", rCode)));
                
                // jTable2 keeps the bill as stored: the quantities the save hands back before it
                // takes the edited ones. It is filled only here.
                String [] text2 = new String[20];
                text2[0] = code;
                text2[1] = dfNonComma.format(countTBL);
                text2[2] = new ClassAboutSQL2().selectLotForEdit(rCode, code);
                model2.addRow(text2);
            }
            stm.close();
            con.close();
            
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้"+e1);
        }
        sumAll();
    }
    
    /**
     * Called from the model listeners on every change. An empty table disables and resets the edit
     * and footer fields, clears the picture and refocuses the search field; a non-empty one
     * enables the bill number, the comment link and the VAT box. Both cases end with sumAll, which
     * gives a subtotal of 0 when there are no rows.
     */
    public void setNullComponent(){
        if(jTable1.getRowCount() > 0 ){
            jTextField12.setEnabled(true);
            jXHyperlink1.setEnabled(true);
            jCheckBox1.setEnabled(true);
        }
        else{
            jTextField9.setEnabled(false);
            jTextField12.setEnabled(false);
            jTextField14.setEnabled(false);
            jXHyperlink1.setEnabled(false);
            jCheckBox1.setEnabled(false);
            jLabel1.setIcon(null);//รูป
            jTextField1.setText("");jTextField1.setEnabled(false);//ราคา
            jTextField2.setText("");jTextField2.setEnabled(false);//นับ
            jTextField3.setText("");jTextField3.setEnabled(false);//ส่วนลด
            jTextField9.setText(".00");jTextField10.setText(".00");//ส่วนลด
            jTextField11.setText(".00");
            jTextField5.requestFocusInWindow();
        }
        sumAll();
    }
    
    public void showPicture(){
        int row = jTable1.getSelectedRow();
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
     * Recomputes the footer from the raw totals in column 12. It gives the subtotal, then VAT at
     * the rate in jTextField4 when the box is ticked, then the total with VAT, then the net after
     * the bill discount in jTextField9. Example: rows totalling 1000 with 7 ticked give tax 70.00,
     * 1,070.00 before discount, and 1,020.00 net after a discount of 50. Both jTextField4 and
     * jTextField9 are parsed directly, so they must hold a number whenever it runs.
     */
    public void sumAll(){
       double sumPAll = sumPrice(jTable1, 12);
       jTextField7.setText(dfComma.format(sumPAll));
       double valueTax = Double.parseDouble(jTextField4.getText());
       if(jCheckBox1.isSelected()){
           taxAmount = valueTax*sumPAll/100;
       }else{taxAmount=0.00;}
       jTextField8.setText(dfComma.format(taxAmount));
       sumP = sumPAll + taxAmount;
       jTextField13.setText(dfComma.format(sumP));
       dis = Double.parseDouble(jTextField9.getText());
       // Writes the static field sumAll, which shares the method's name.
       sumAll = sumP-dis;
       jTextField11.setText(dfComma.format(sumAll));
    }
    

    /**
     * Adds column n of every row, and returns 0 when there are no rows. Only raw columns such as
     * 12 parse, since display columns can hold grouping commas.
     */
    public double sumPrice(JTable tt, int n){
        double sumPAll = 0;
        for(int i = 0; i < tt.getRowCount(); i++) {
            sumPAll = sumPAll + Double.parseDouble(tt.getValueAt(i, n).toString());
        }return sumPAll;
    }
/**
 * Static working values: price is the last sale price read in selectSaleCode, getTax and taxAll
 * come from setTax, discountAll from discountAll, and sumAll holds the last net total.
 */
static double count, price, discount, getTax, taxAll,sumPostDiscount, discountAll, sumAll;
/**
 * Returned by countSaleDebit when no count row is read.
 */
int countSaleDb=0;
    /**
     * Handles the VAT box and the rate field. It marks the bill unsaved, makes the rate editable
     * only while VAT is ticked, and shows the tax on the current subtotal, so 7 on 1000 shows
     * 70.00. sumAll then recomputes the same tax and the remaining totals.
     */
    public void setTax(){
        chkSaveData="NO";
        jButton4.setEnabled(true);
        getTax = Double.parseDouble(jTextField4.getText());
        double sumPAll = sumPrice(jTable1,12);
        
            if(jCheckBox1.isSelected()){//ยังไม่รวม vat
                taxAll = getTax*sumPAll/100;
                jTextField8.setText(dfComma.format(taxAll));
                jTextField4.setEditable(true);
            }
            else{
                taxAll =0;
                jTextField8.setText(dfComma.format(taxAll));jTextField4.setEditable(false);
            }
            
            sumAll();
    }
    
    /**
     * Copies the bill discount typed in jTextField9 into the display field with grouping, so 1500
     * shows 1,500.00, then recomputes the net. insertSale later reads this display text back with
     * the commas removed.
     */
    public void discountAll(){
        discountAll = Double.parseDouble(jTextField9.getText());
        jTextField10.setText(dfComma.format(discountAll));
        sumAll();
    }

    /**
     * Rewrites column 0 as 1, 2, 3 and so on in the current row order. Each write fires a model
     * update, which marks the bill unsaved.
     */
    private void refreshQueueNumbers() {
        for (int i = 0; i < model1.getRowCount(); i++) {
            model1.setValueAt(i + 1, i, 0);
        }
    }
    /**
     * Deletes the debitpay rows recorded under this randcode. It uses its own connection, outside
     * any transaction, and errors are only printed.
     */
    public void delPayDebit(String rCode){
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        try {
            PreparedStatement stm = con.prepareStatement("DELETE FROM debitpay WHERE randcode = ?");
            stm.setString(1, rCode);
            stm.execute();
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
    
/**
 * First half of the save, run on insertSale's connection so that it shares the transaction. It
 * deletes the bill's sale rows, moves the customer's total by the new value minus the old, then
 * passes each jTable2 row's stored quantity to the lot and product stock helpers. It throws
 * instead of catching, so any failure makes insertSale roll back the whole save.
 */
public void delSale(Connection con, String rCode, double vDebitNew, double vDebitOld, String codeDb) throws Exception {
    String sqlDelete = "DELETE FROM sale WHERE randcode = ?";
    // Example: a customer total of 1500, an old bill of 500 and a new net of 620 leave 1620.
    String sqlUpdateDebit = "UPDATE codedebit SET total = (total + ?) - ? WHERE code = ?";

    // 1. ลบบิล และปรับยอดลูกหนี้
    try (PreparedStatement psDelete = con.prepareStatement(sqlDelete);
         PreparedStatement psUpdate = con.prepareStatement(sqlUpdateDebit)) {
        
        psDelete.setString(1, rCode);
        psDelete.executeUpdate();

        psUpdate.setDouble(1, vDebitNew);
        psUpdate.setDouble(2, vDebitOld);
        psUpdate.setString(3, codeDb);
        psUpdate.executeUpdate();
    }

    // 2. คืนสต็อกสินค้า และ LotNumber
    for (int i = 0; i < jTable2.getRowCount(); i++) {
        // jTable2 still holds the bill as loaded, whatever rows were edited or deleted in jTable1,
        // so the quantities handed back are the stored ones.
        String code = jTable2.getValueAt(i, 0).toString();
        double qty = Double.parseDouble(jTable2.getValueAt(i, 1).toString());
        Object lotObj = jTable2.getValueAt(i, 2);
        
        String lotNumber = "";
        if(lotObj != null) {
            lotNumber = lotObj.toString().trim();
        }
        
        // ถ้ามี LotNumber ให้ plus กลับ
        if(!lotNumber.isEmpty()) {
            String[] sLot = lotNumber.split(":");
            String lotNumberToUse = sLot[0];
            
            // Here the stored quantity goes in the first amount slot, for the lot and again for
            // the product stock below. insertSale puts its quantities in the second slot when it
            // takes stock.
            new ClassAboutSQL2().plusLimitLotNumber(con, code, lotNumberToUse, BigDecimal.ZERO, BigDecimal.valueOf(qty));
        }
        
        // เพิ่มสต็อกหลัก
        new ClassAboutTotalGoods().plusAndLimitGoods(con, BigDecimal.valueOf(qty), BigDecimal.ZERO, code, "SALE");
    }
}   
    
    /**
     * Saves the edited bill as one transaction. With autocommit off, delSale removes and reverses
     * the stored bill, then each jTable1 row is added to a batch insert and its stock and lot are
     * taken on the same connection. The batch runs and the transaction commits only after the
     * loop. Any exception rolls back, shows the error, sets chkSaveData to YES and returns false;
     * success returns true after the commit.
     */
    public boolean insertSale() {
        String codeDebit = jTextField15.getText();
        // valueDebitOld must hold a number. It is parsed outside the try, so bad text throws out
        // of the method instead of returning false.
        double vDbOld = Double.parseDouble(valueDebitOld);

        String sql = "INSERT INTO sale (dateth, dateeng, namebusiness, address, tel, que, code, name, unit, price, count, discounttbl, totaltbl, totalpost, tax, valuetax, discountall, total, namecustom, bill, comment, typebuy, codedebit, user, pay, moneychange, randcode, lotnumber, dateexp, paydebit, cost, fixtax, fixdis) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        try (Connection con = new MySQLConnect().connDB()) {
            con.setAutoCommit(false);

            try (PreparedStatement ps = con.prepareStatement(sql)) {

                String nameBusiness = new ClassAboutSQL().nameBusiness("namebusiness");
                String address = new ClassAboutSQL().nameBusiness("address");
                String tel = new ClassAboutSQL().nameBusiness("tel");
                String dateTh = jLabel10.getText();
                String dateEng = jLabel11.getText();
                // The totals are recomputed from the table, in the same steps as sumAll, rather
                // than read back from the footer fields.
                double sumPAll = sumPrice(jTable1,12);
                double valueTax = Double.parseDouble(jTextField4.getText());
                double taxAmount = jCheckBox1.isSelected() ? (valueTax * sumPAll / 100 ) : 0;
                double sumPp = sumPAll + taxAmount;
                double discountAlls = Double.parseDouble(jTextField9.getText());
                double sumFinal = sumPp - discountAlls;
                double rows = jTable1.getRowCount();
                // Tax and bill discount are split evenly over the rows, because each stored row
                // carries a share: tax 70 over 3 rows stores about 23.33 each. An empty table
                // gives 0 instead of an infinite share.
                double disPerRow = (rows == 0) ? 0 : (discountAlls / rows);
                double taxPerRow = (rows == 0) ? 0 : (taxAmount / rows);
                String nameCustom = jLabel19.getText();
                String bill = jTextField12.getText();
                String comment = jTextField14.getText();
                String user = jLabel14.getText();
                
                // Must run before the inserts. It deletes every row with this randcode, so running
                // it after the inserts would delete the new rows as well.
                delSale(con, rCode, sumFinal,vDbOld,codeDebit);

                for (int i = 0; i < jTable1.getRowCount(); i++) {
                    String que = jTable1.getValueAt(i, 0).toString();
                    String code = jTable1.getValueAt(i, 1).toString();
                    String name = jTable1.getValueAt(i, 2).toString();
                    String unit = jTable1.getValueAt(i, 3).toString();
                    double prices = Double.parseDouble(jTable1.getValueAt(i, 9).toString());
                    double qty = Double.parseDouble(jTable1.getValueAt(i, 10).toString());
                    double discountRow = Double.parseDouble(jTable1.getValueAt(i, 11).toString());
                    double totalRow = Double.parseDouble(jTable1.getValueAt(i, 12).toString());
                    // The display fields hold grouping commas, such as 1,070.00, which BigDecimal
                    // rejects; removing them gives 1070.00.
                    BigDecimal fixTax = new BigDecimal(jTextField8.getText().replace(",", ""));
                    BigDecimal fixDis = new BigDecimal(jTextField10.getText().replace(",", ""));
                    
                    // Cost is looked up per row and multiplied by the quantity, so cost 40 with 3
                    // sold stores 120.
                    double cost = new ClassAboutSQL2().selectCostByCode(code);
                    double totalCost = cost * qty;
                    
                    // แยก lotNumber และ dateExp
                    String lotNumber = "";
                    String dateExps = "";
                    Object lotObj = jTable1.getValueAt(i, 13); // JComboBox
                    
                    // A lot cell A7:X gives lot A7 and dateExp X. A7 alone gives an empty dateExp.
                    // An empty or null cell gives no lot, so no lot stock is taken for that row.
                    if(lotObj != null) {
                        String lotStr = lotObj.toString().trim();
                        if(!lotStr.isEmpty()) {
                            if(lotStr.contains(":")) {
                                // รูปแบบ "lotnumber:dateExp"
                                String[] parts = lotStr.split(":");
                                lotNumber = parts[0];
                                dateExps = parts.length > 1 ? parts[1] : "";
                            } else {
                                lotNumber = lotStr;
                            }
                        }
                    }

                    // Set ค่าเข้า PreparedStatement (33 พารามิเตอร์)
                    int idx = 1;
                    // The set order must follow the column list in sql exactly: 33 placeholders,
                    // filled from idx 1 upward.
                    ps.setString(idx++, dateTh);
                    ps.setString(idx++, dateEng);
                    ps.setString(idx++, nameBusiness);
                    ps.setString(idx++, address);
                    ps.setString(idx++, tel);
                    ps.setString(idx++, que);
                    ps.setString(idx++, code);
                    ps.setString(idx++, name);
                    ps.setString(idx++, unit);
                    ps.setDouble(idx++, prices);
                    ps.setDouble(idx++, qty);
                    ps.setDouble(idx++, discountRow);
                    ps.setDouble(idx++, totalRow);
                    ps.setDouble(idx++, sumPAll);
                    ps.setDouble(idx++, taxPerRow);
                    ps.setDouble(idx++, valueTax);
                    ps.setDouble(idx++, disPerRow);
                    ps.setDouble(idx++, sumFinal);
                    ps.setString(idx++, nameCustom);
                    ps.setString(idx++, bill);
                    ps.setString(idx++, comment);
                    // Every row stores the same constants: the credit-sale type text, pay and
                    // change of 0, and paydebit NO.
                    ps.setString(idx++, "เงินเชื่อ");
                    ps.setString(idx++, codeDebit);
                    ps.setString(idx++, user);
                    ps.setString(idx++, "0");
                    ps.setString(idx++, "0");
                    ps.setString(idx++, rCode);
                    ps.setString(idx++, lotNumber);
                    ps.setString(idx++, dateExps);
                    ps.setString(idx++, "NO");
                    ps.setDouble(idx++, totalCost);
                    ps.setBigDecimal(idx++, fixTax);
                    ps.setBigDecimal(idx++, fixDis);
                    ps.addBatch();

                    // ตัดสต็อก
                    new ClassAboutTotalGoods().plusAndLimitGoods(con, BigDecimal.ZERO, BigDecimal.valueOf(qty), code, "SALE");
                    new ClassAboutSQL2().updateTxtSaleYes(con, code);

                    // ลบสต็อก LotNumber (ถ้ามี)
                    if(!lotNumber.isEmpty()) {
                        new ClassAboutSQL2().plusLimitLotNumber(con, code, lotNumber, BigDecimal.valueOf(qty), BigDecimal.ZERO);
                    }
                }

                // All inserts reach the database only here. The stock and lot changes above ran
                // row by row on con, so the commit or the rollback covers them together with the
                // inserts.
                ps.executeBatch();
                chkSaveData = "NO";
                con.commit();
                JOptionPane.showMessageDialog(this, "บันทึกข้อมูลเรียบร้อยแล้ว");
                return true;

            } catch (Exception ex) {
                // Rollback covers all work done on con, delSale's included. The exception is then
                // rethrown to the outer handler, which reports it.
                con.rollback();
                throw ex;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            chkSaveData = "YES";
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลไม่ได้ : " + ex.getMessage());
            return false;
        }
    }
    
    /**
     * Counts the sale rows of one customer code. The column is read by its label count(bid), since
     * the query gives it no alias. try (con) closes the connection even when the return inside the
     * block is taken.
     */
    public int countSaleDebit(String cd){
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        try (con) {
            PreparedStatement stm = con.prepareStatement("SELECT count(bid) FROM sale WHERE codedebit=?");
            stm.setString(1, cd);
            stm.execute();
            ResultSet r = stm.getResultSet();
            if(r.next()){
                return r.getInt("count(bid)");
            }
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "ลงข้อมูลไม่ได้"+e1);
        }return countSaleDb;
    }
    /**
     * Sets sale to NO on the customer's codedebit row; errors are printed and shown in a message.
     */
    public void upCodeDebitSaleNo(String cd){
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        try {
            PreparedStatement stm = con.prepareStatement("UPDATE codedebit SET sale='NO' WHERE code=?");
            stm.setString(1, cd);
            stm.execute();
            
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "ลงข้อมูลไม่ได้"+e1);
        }
    }
    
    @SuppressWarnings("unchecked")
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jScrollPane5 = new javax.swing.JScrollPane();
        jTable5 = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jTextField1 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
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
        jTextField12 = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jTextField14 = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jXHyperlink1 = new org.jdesktop.swingx.JXHyperlink();
        jButton4 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jTextField15 = new javax.swing.JTextField();
        jLabel12 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();
        jLabel18 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jLabel36 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();

        // windowClosing runs chkExit, which disposes the frame itself unless Cancel is chosen.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("แก้ไขการขายสินค้าเงินเชื่อ");
        setMinimumSize(new java.awt.Dimension(1400, 700));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(204, 153, 255));
        jPanel1.setLayout(null);

        // jTable5 is the suggestion list under the search field. searchData is given it to fill,
        // and the Enter listener on it calls getSale.
        jTable5.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Title 1", "Title 2"
            }
        ));
        jScrollPane5.setViewportView(jTable5);

        jPanel1.add(jScrollPane5);
        jScrollPane5.setBounds(940, 70, 310, 270);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("แก้ไขราคาที่เลือก");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(140, 109, 200, 40);

        jTable1.setBackground(new java.awt.Color(204, 255, 204));
        // Columns 0 to 7 are shown, 8 to 12 hold the bill code and raw values, and 13 holds the
        // lot. Only column 13 is editable, through the combo editor the constructor installs.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ลำดับ", "รหัส", "ชื่อ", "หน่วยนับ", "ราคา", "จำนวน", "ส่วนลด", "รวมราคา", "rand", "p", "c", "d", "t", "LotNumber:วันหมดอายุ"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false, false, false, false, false, true
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.setToolTipText("คลิกเลือกแถวในตารางเพื่อทำการแก้ไขข้อมูล");
        jTable1.setSelectionBackground(new java.awt.Color(204, 204, 255));
        // With single selection, getSelectedRow names the one row that the edit fields change.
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
        jScrollPane1.setBounds(150, 150, 1200, 230);

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("ยกเลิก");
        jButton1.setToolTipText("เมื่อกดปุ่มนี้โปรแกรมจะทำการบันทึกข้อมูลก่อนที่จะทำรายการพิมพ์ใบเร็จหรือพิมพ์สลิป");
        // Cancel runs chkExit, the same path the close box takes.
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(1160, 460, 200, 40);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("ลบทั้งหมด");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(260, 380, 160, 40);

        jTextField1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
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
        jTextField1.setBounds(340, 110, 140, 40);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("แก้ไขรายการขายสินค้าเงินเชื่อ");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(530, 10, 340, 40);

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText("แก้ไขจำนวนที่เลือก");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(480, 109, 210, 40);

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
        jTextField2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField2ActionPerformed(evt);
            }
        });
        jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField2);
        jTextField2.setBounds(690, 110, 120, 40);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("วันที่");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(720, 60, 60, 30);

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
        jTextField3.setBounds(1090, 110, 180, 40);

        jButton3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton3.setText("ลบที่เลือก");
        jButton3.setToolTipText("หากต้องการลบข้อมูลให้ไปคลิกเลือกข้อมูลในตารางก่อน");
        // Delete stays disabled until tblSelection sees a selected row.
        jButton3.setEnabled(false);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3);
        jButton3.setBounds(470, 380, 170, 40);

        jCheckBox1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox1.setText("ภาษีมูลค่าเพิ่ม");
        jCheckBox1.setMinimumSize(new java.awt.Dimension(120, 25));
        jCheckBox1.setOpaque(false);
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox1);
        jCheckBox1.setBounds(660, 420, 170, 37);

        jLabel79.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel79.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel79.setText("%");
        jPanel1.add(jLabel79);
        jLabel79.setBounds(910, 420, 40, 40);

        jTextField7.setEditable(false);
        jTextField7.setBackground(new java.awt.Color(102, 102, 102));
        jTextField7.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField7.setForeground(new java.awt.Color(255, 255, 0));
        jTextField7.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField7.setText(".00");
        jPanel1.add(jTextField7);
        jTextField7.setBounds(950, 380, 200, 40);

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
        jTextField8.setBounds(950, 420, 200, 40);

        jTextField13.setEditable(false);
        jTextField13.setBackground(new java.awt.Color(102, 102, 102));
        jTextField13.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField13.setForeground(new java.awt.Color(255, 255, 0));
        jTextField13.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField13.setText(".00");
        jPanel1.add(jTextField13);
        jTextField13.setBounds(950, 460, 200, 40);

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel34.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel34.setText("รวมราคาก่อนหักส่วนลด");
        jPanel1.add(jLabel34);
        jLabel34.setBounds(670, 460, 260, 40);

        jLabel16.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel16.setText("ส่วนลดราคารวม");
        jPanel1.add(jLabel16);
        jLabel16.setBounds(590, 500, 200, 40);

        jTextField9.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField9.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField9.setText(".00");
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
        jTextField9.setBounds(790, 500, 160, 40);

        jTextField10.setEditable(false);
        jTextField10.setBackground(new java.awt.Color(51, 51, 51));
        jTextField10.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField10.setForeground(new java.awt.Color(255, 255, 0));
        jTextField10.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField10.setText(".00");
        jPanel1.add(jTextField10);
        jTextField10.setBounds(950, 500, 200, 40);

        jLabel14.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(204, 0, 51));
        jLabel14.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jPanel1.add(jLabel14);
        jLabel14.setBounds(710, 600, 470, 30);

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
        jTextField11.setBounds(740, 540, 410, 50);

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
        jTextField5.setBounds(940, 30, 310, 40);

        jButton30.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton30.setText("OK");
        jButton30.setToolTipText("คลิกเพื่อทำรายการขายสินค้า");
        jButton30.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton30ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton30);
        jButton30.setBounds(1260, 30, 110, 40);

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(204, 0, 102));
        jLabel13.setText("ใส่รหัสสินค้าแล้วกด Enter");
        jPanel1.add(jLabel13);
        // jLabel13 has height 0, so its hint text is not visible.
        jLabel13.setBounds(730, 0, 400, 0);

        // The VAT rate starts at 7 and stays read-only until setTax makes it editable with the box
        // ticked.
        jTextField4.setEditable(false);
        jTextField4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField4.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextField4.setText("7");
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
        jTextField4.setBounds(830, 420, 80, 40);

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel6.setText("ชื่อลูกหนี้");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(10, 60, 120, 30);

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
        jTextField12.setBounds(480, 60, 230, 30);

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel7.setText("บิลเลขที่");
        jPanel1.add(jLabel7);
        jLabel7.setBounds(370, 60, 120, 30);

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
        jTextField14.setBounds(380, 440, 270, 40);

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel8.setText("ข้อความต่อท้ายใบเสร็จ");
        jPanel1.add(jLabel8);
        jLabel8.setBounds(160, 440, 220, 40);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("NO PICTURE");
        jLabel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.add(jLabel1);
        jLabel1.setBounds(260, 490, 220, 140);

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(255, 0, 102));
        jLabel9.setText("รูปสินค้า");
        jLabel9.setToolTipText("คลิกเลือกรายการสินค้าในตารางด้านบน");
        jPanel1.add(jLabel9);
        jLabel9.setBounds(170, 530, 110, 50);

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jPanel1.add(jLabel10);
        jLabel10.setBounds(780, 60, 200, 30);

        // jLabel11 has height 0. It keeps the English date, which insertSale and toSelectSale
        // read, without showing it.
        jLabel11.setText("jLabel11");
        jPanel1.add(jLabel11);
        jLabel11.setBounds(220, 30, 150, 0);

        jLabel15.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel15.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel15.setText("รวมเงินสุทธิ/บาท");
        jPanel1.add(jLabel15);
        jLabel15.setBounds(480, 540, 250, 50);

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel17.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel17.setText("ผู้ใช้งานขณะนี้ :");
        jPanel1.add(jLabel17);
        jLabel17.setBounds(450, 600, 250, 30);

        jXHyperlink1.setText("");
        jXHyperlink1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jXHyperlink1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jXHyperlink1ActionPerformed(evt);
            }
        });
        jPanel1.add(jXHyperlink1);
        jXHyperlink1.setBounds(130, 460, 180, 20);

        jButton4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton4.setText("บันทึกแก้ไข");
        jButton4.setToolTipText("เมื่อกดปุ่มนี้โปรแกรมจะทำการบันทึกข้อมูลก่อนที่จะทำรายการพิมพ์ใบเร็จหรือพิมพ์สลิป");
        // Save stays disabled until an edit marks the bill unsaved.
        jButton4.setEnabled(false);
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4);
        jButton4.setBounds(1160, 420, 200, 40);

        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "code", "count", "lotnumber"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable2.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane2.setViewportView(jTable2);

        jPanel1.add(jScrollPane2);
        // jTable2's scroll pane has height 0, so the table holds data without being seen.
        jScrollPane2.setBounds(130, 652, 350, 0);

        jTextField15.setEditable(false);
        jTextField15.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField15.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField15FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField15FocusLost(evt);
            }
        });
        jTextField15.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField15KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField15);
        jTextField15.setBounds(130, 20, 230, 30);

        jLabel12.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel12.setText("รหัสลูกหนี้");
        jPanel1.add(jLabel12);
        jLabel12.setBounds(10, 20, 120, 30);

        jTable3.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        jTable3.setToolTipText("ขายสินค้าโดยเลือกจากไฟล์รูปภาพ");
        jScrollPane3.setViewportView(jTable3);

        jPanel1.add(jScrollPane3);
        jScrollPane3.setBounds(0, 130, 150, 540);

        jLabel18.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel18.setText("แก้ไขส่วนลดที่เลือก");
        jPanel1.add(jLabel18);
        jLabel18.setBounds(780, 100, 220, 0);

        jLabel19.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel19.setForeground(new java.awt.Color(0, 153, 51));
        jLabel19.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jPanel1.add(jLabel19);
        jLabel19.setBounds(130, 60, 250, 30);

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
        // The product combo shares its position with the suggestion list, which formWindowOpened
        // hides until text is typed.
        jComboBox1.setBounds(940, 70, 310, 35);

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel36.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel36.setText("รวมราคา");
        jPanel1.add(jLabel36);
        jLabel36.setBounds(730, 380, 200, 40);

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel20.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel20.setText("แก้ไขส่วนลดที่เลือก");
        jPanel1.add(jLabel20);
        jLabel20.setBounds(870, 110, 220, 40);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        pack();
    }

    /**
     * Each key in the price field recomputes the row at once.
     */
    private void jTextField1KeyReleased(java.awt.event.KeyEvent evt) {                                        
        setDataNum(jTextField1, jTextField2, jTextField3);
    }                                       

    /**
     * setDataNum must run first, so that the stock check reads the new count from column 10.
     */
    private void jTextField2KeyReleased(java.awt.event.KeyEvent evt) {                                        
        setDataNum(jTextField1, jTextField2, jTextField3);
        checkStockInTextfield();
    }                                       

    private void jTextField3ActionPerformed(java.awt.event.ActionEvent evt) {                                            
    }                                           

    private void jTextField3KeyReleased(java.awt.event.KeyEvent evt) {                                        
        setDataNum(jTextField1, jTextField2, jTextField3);
    }                                       

    /**
     * Asks for confirmation first. On Yes the selected row is removed through
     * ClassAboutTable.delTBL, save is enabled and the totals are recomputed; the picture is
     * cleared even if the removal throws.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         

        int option = JOptionPane.showConfirmDialog(this, "!!!ข้อมูลที่เลือกจะถูกลบ..\nต้องการลบข้อมูลที่เลือก",
        "ยืนยัน",JOptionPane.YES_NO_OPTION);
        if(option==JOptionPane.YES_OPTION){
        try {
                new ClassAboutTable().delTBL(jTable1, model1);
                jButton4.setEnabled(true);
                sumAll();
                jTextField5.requestFocusInWindow();
        } catch (Exception ex) {
            ex.printStackTrace();
        }jLabel1.setIcon(null);}
        else{jTextField5.requestFocusInWindow();}
    }                                        

    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        setTax();
    }                                          

    private void jTextField5FocusGained(java.awt.event.FocusEvent evt) {                                        
    }                                       

    private void jTextField5FocusLost(java.awt.event.FocusEvent evt) {                                      
    }                                     

    private void jTextField5MouseClicked(java.awt.event.MouseEvent evt) {                                         
    }                                        

    /**
     * Enter in the search field runs getSale on the trimmed text, as the OK button does.
     */
    private void jTextField5ActionPerformed(java.awt.event.ActionEvent evt) {                                            
        getSale(jTextField5.getText().trim());
    }                                           

    private void jTextField5KeyPressed(java.awt.event.KeyEvent evt) {                                       
    }                                      

    /**
     * Each key refilters the suggestion list by code; an empty field hides the list instead.
     */
    private void jTextField5KeyReleased(java.awt.event.KeyEvent evt) {                                        
        String txt = jTextField5.getText().trim();
        if(txt.isEmpty()){
            jScrollPane5.setVisible(false);
        }
        else{ new SearchData().searchData(txt, jTable5, "code", jScrollPane5);}
    }                                       

    private void jButton30ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        getSale(jTextField5.getText().trim());
    }                                         

    private void jTextField11ActionPerformed(java.awt.event.ActionEvent evt) {                                             
    }                                            

    /**
     * Typing a bill number marks the bill unsaved and enables save.
     */
    private void jTextField12KeyReleased(java.awt.event.KeyEvent evt) {                                         
        jButton4.setEnabled(true);
        chkSaveData = "NO";
    }                                        

    /**
     * After confirmation, clears every row of model1 and enables save. Exceptions here are
     * ignored.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        int option = JOptionPane.showConfirmDialog(this, "!!!ข้อมูลในตารางจะถูกลบทั้งหมด..\nต้องการลบข้อมูลทั้งหมด",
                    "ยืนยัน", JOptionPane.YES_NO_OPTION);
       if(option==JOptionPane.YES_OPTION){
           try {
               jTextField5.requestFocusInWindow();
               ct.removeDataAll(model1);
               jButton4.setEnabled(true);
               sumAll();
            } catch (Exception e) {
            }
       }
       else{jTextField5.requestFocusInWindow();}
    }                                        

    private void jTextField2FocusLost(java.awt.event.FocusEvent evt) {                                      
        cs.setTextfieldZero(jTextField2);
    }                                     

    private void jTextField2FocusGained(java.awt.event.FocusEvent evt) {                                        
        cs.setTextfieldBlank(jTextField2);
    }                                       

    private void jTextField1FocusGained(java.awt.event.FocusEvent evt) {                                        
        cs.setTextfieldBlank(jTextField1);
    }                                       

    private void jTextField1FocusLost(java.awt.event.FocusEvent evt) {                                      
        cs.setTextfieldZero(jTextField1);
    }                                     

    private void jTextField12FocusLost(java.awt.event.FocusEvent evt) {                                       
        cs.lostOnly(jTextField12);
    }                                      

    private void jTextField12FocusGained(java.awt.event.FocusEvent evt) {                                         
        cs.gaindOnly(jTextField12);
    }                                        

    private void jTextField3FocusGained(java.awt.event.FocusEvent evt) {                                        
        cs.setTextfieldBlank(jTextField3);
    }                                       

    private void jTextField3FocusLost(java.awt.event.FocusEvent evt) {                                      
        cs.setTextfieldZero(jTextField3);
    }                                     

    /**
     * The link text decides the action. The text that selectTxtComment shows for a stored comment
     * clears it; any other text stores the field's current text.
     */
    private void jXHyperlink1ActionPerformed(java.awt.event.ActionEvent evt) {                                             
        if(jXHyperlink1.getText().equals("ยกเลิกการบันทึก")){
            clearTxtComment();
        }
        else{updateTxtComment();}
    }                                            

    private void jTextField2ActionPerformed(java.awt.event.ActionEvent evt) {                                            
    }                                           

    private void formWindowClosing(java.awt.event.WindowEvent evt) {                                   
        chkExit();
    }                                  

    /**
     * The table's key, property, mouse, focus and drag handlers have empty bodies; its behaviour
     * comes from the listeners added in the constructor.
     */
    private void jTable1KeyReleased(java.awt.event.KeyEvent evt) {                                    

    }                                   

    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {                                       
        
    }                                      

    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {                                     
        
    }                                    

    private void jTable1FocusLost(java.awt.event.FocusEvent evt) {                                  
        
    }                                 

    private void jTable1FocusGained(java.awt.event.FocusEvent evt) {                                    
        
    }                                   

    private void jTable1MouseDragged(java.awt.event.MouseEvent evt) {                                     
        
    }                                    

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        chkExit();
    }                                        

    /**
     * Save runs the lot check and then the transactional insert.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        saveInsert();
    }                                        

    private void jTextField8ActionPerformed(java.awt.event.ActionEvent evt) {                                            
    }                                           

    private void jTextField15KeyReleased(java.awt.event.KeyEvent evt) {                                         
        
    }                                        

    private void jTextField15FocusLost(java.awt.event.FocusEvent evt) {                                       
        
    }                                      

    private void jTextField15FocusGained(java.awt.event.FocusEvent evt) {                                         
        
    }                                        

    /**
     * Each key in the rate field recomputes the tax and the totals, and marks the bill unsaved.
     */
    private void jTextField4KeyReleased(java.awt.event.KeyEvent evt) {                                        
        cs.setKeyZero(jTextField4);
        setTax();
    }                                       

    private void jTextField4FocusLost(java.awt.event.FocusEvent evt) {                                      
        cs.setTextfieldZero(jTextField4);
    }                                     

    private void jTextField4FocusGained(java.awt.event.FocusEvent evt) {                                        
        cs.setTextfieldBlank(jTextField4);
    }                                       

    /**
     * The suggestion list starts hidden.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        jScrollPane5.setVisible(false);
    }                                 

    private void jComboBox1MouseClicked(java.awt.event.MouseEvent evt) {                                        
       
    }                                       

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        
    }                                          

    private void jComboBox1PropertyChange(java.beans.PropertyChangeEvent evt) {                                          
        
    }                                         

    /**
     * Non-empty comment text turns the link into the store action, and an empty field leaves the
     * link blank. Either way the bill becomes unsaved.
     */
    private void jTextField14KeyReleased(java.awt.event.KeyEvent evt) {                                         
        if(!jTextField14.getText().equals("")){
            jXHyperlink1.setText("บันทึกข้อความ");
        }else{jXHyperlink1.setText("");}
        jButton4.setEnabled(true);
        chkSaveData = "NO";
    }                                        

    private void jTextField14FocusLost(java.awt.event.FocusEvent evt) {                                       
        cs.lostOnly(jTextField14);
    }                                      

    private void jTextField14FocusGained(java.awt.event.FocusEvent evt) {                                         
        cs.gaindOnly(jTextField14);
    }                                        

    /**
     * Each key in the bill discount field updates its display copy and the net total, and marks
     * the bill unsaved.
     */
    private void jTextField9KeyReleased(java.awt.event.KeyEvent evt) {                                        
        cs.setKeyZero(jTextField9);
        discountAll();
        chkSaveData = "NO";
        jButton4.setEnabled(true);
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

    /**
     * Opens the frame on its own on the event thread. With no bill loaded, rCode and valueDebitOld
     * stay null until reciveFromSelelectEdit sets them.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new EditSaleDebit().setVisible(true);
            }
        });
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton30;
    private javax.swing.JButton jButton4;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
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
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel36;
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
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JTable jTable1;
    private javax.swing.JTable jTable2;
    private javax.swing.JTable jTable3;
    private javax.swing.JTable jTable5;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField10;
    private javax.swing.JTextField jTextField11;
    private javax.swing.JTextField jTextField12;
    private javax.swing.JTextField jTextField13;
    private javax.swing.JTextField jTextField14;
    private javax.swing.JTextField jTextField15;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    private javax.swing.JTextField jTextField7;
    private javax.swing.JTextField jTextField8;
    private javax.swing.JTextField jTextField9;
    private org.jdesktop.swingx.JXHyperlink jXHyperlink1;
}
