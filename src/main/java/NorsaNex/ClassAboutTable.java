package NorsaNex;

import java.util.Comparator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Column widths, alignment, row removal and the queue-number column of the screens' tables.
 */
public class ClassAboutTable {

    // The TableColumn argument is not used: the column is always taken from the table by index.
    public void setWidthCol(JTable table, int col, int width, TableColumn column) {
        TableColumn c = table.getColumnModel().getColumn(col);
        if (width == 0) {
            c.setMinWidth(0);
            c.setMaxWidth(0);
        }
        c.setPreferredWidth(width);
    }

    public void alignRight(JTable table, int col) {
        align(table, col, SwingConstants.RIGHT);
    }

    public void alignCenter(JTable table, int col) {
        align(table, col, SwingConstants.CENTER);
    }

    private void align(JTable table, int col, int alignment) {
        DefaultTableCellRenderer r = new DefaultTableCellRenderer();
        r.setHorizontalAlignment(alignment);
        table.getColumnModel().getColumn(col).setCellRenderer(r);
    }

    public void removeDataAll(DefaultTableModel model) {
        model.setRowCount(0);
    }

    // The largest number in the column; 0 for an empty table.
    public int getDesc(JTable table, int col) {
        int max = 0;
        for (int i = 0; i < table.getRowCount(); i++) {
            max = Math.max(max, (int) number(table.getValueAt(i, col)));
        }
        return max;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sortModelDesc(DefaultTableModel model, int col) {
        Vector<Vector> rows = model.getDataVector();
        rows.sort(Comparator.comparingDouble((Vector row) -> number(row.get(col))).reversed());
        model.fireTableDataChanged();
    }

    public void delTBL(JTable table, DefaultTableModel model) {
        int row = table.getSelectedRow();
        if (row >= 0) {
            model.removeRow(table.convertRowIndexToModel(row));
        }
    }

    private static double number(Object value) {
        return value == null ? 0 : new ClassSet().parseDoubleSafe(value.toString());
    }
}
