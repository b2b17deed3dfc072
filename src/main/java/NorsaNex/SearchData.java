package NorsaNex;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.function.Consumer;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

/**
 * The suggestion list under a search field: code and name of the rows that match the typed text.
 */
public class SearchData {

    // Rows of dbTable whose code or name contains the text; the table's model gets code and name.
    public void searchData(String text, JTable table, String dbTable, JScrollPane pane) {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.setRowCount(0);
        String sql = "SELECT code, name FROM " + dbTable + " WHERE code LIKE ? OR name LIKE ?";
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, "%" + text + "%");
            ps.setString(2, "%" + text + "%");
            ResultSet r = ps.executeQuery();
            while (r.next()) {
                model.addRow(new Object[]{r.getString("code"), r.getString("name")});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pane.setVisible(true);
        pane.getParent().revalidate();
        pane.getParent().repaint();
    }

    // Down arrow in the field goes to the first row of the list; up arrow on the first row goes back.
    public void tableListening(JTable table, JTextField field, JScrollPane pane) {
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_DOWN && pane.isVisible() && table.getRowCount() > 0) {
                    table.requestFocusInWindow();
                    table.setRowSelectionInterval(0, 0);
                }
            }
        });
        table.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_UP && table.getSelectedRow() <= 0) {
                    e.consume();
                    field.requestFocusInWindow();
                }
            }
        });
    }

    // Enter on a row hands its code (column 0) to the callback and hides the list.
    public void eventEnter(JTable table, JScrollPane pane, Consumer<String> callback) {
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "chooseCode");
        table.getActionMap().put("chooseCode", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int row = table.getSelectedRow();
                if (row < 0) {
                    return;
                }
                String code = table.getValueAt(row, 0).toString();
                callback.accept(code);
                pane.setVisible(false);
            }
        });
    }
}
