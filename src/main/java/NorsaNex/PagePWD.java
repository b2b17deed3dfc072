package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JLabel;

/**
 * The current user: the sign-in page is not part of this program, so the default user is read
 * from the one-row table userdefault.
 */
public class PagePWD {

    public void readUserDefault(JLabel label) {
        try (Connection con = new MySQLConnect().connDB();
                PreparedStatement ps = con.prepareStatement("SELECT username FROM userdefault ORDER BY bid LIMIT 1")) {
            ResultSet r = ps.executeQuery();
            if (r.next()) {
                label.setText(r.getString("username"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
