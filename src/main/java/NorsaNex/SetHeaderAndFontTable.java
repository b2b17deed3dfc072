package NorsaNex;

import java.awt.Font;

import javax.swing.JTable;

/**
 * The font of a table's cells and header, at the size the screen asks for.
 */
public class SetHeaderAndFontTable {

    public void setTable(JTable table, int size) {
        table.setFont(new Font("Tahoma", Font.PLAIN, size));
        table.setRowHeight(size + 12);
        table.getTableHeader().setFont(new Font("Tahoma", Font.BOLD, size));
    }
}
