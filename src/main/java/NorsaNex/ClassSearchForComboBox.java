package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JComboBox;

/**
 * Fills a combo box with "code : name" of every row of a table.
 */
public class ClassSearchForComboBox {

    public void searchingCode(JComboBox<String> combo, String table, String codeCol, String nameCol) {
        combo.removeAllItems();
        String sql = "SELECT " + codeCol + ", " + nameCol + " FROM " + table;
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {
            ResultSet r = ps.executeQuery();
            while (r.next()) {
                combo.addItem(r.getString(codeCol) + " : " + r.getString(nameCol));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
