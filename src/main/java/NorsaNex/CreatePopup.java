package NorsaNex;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * The right-click menu (cut, copy, paste) of text fields.
 */
public class CreatePopup {

    // A field passed more than once simply gets its menu again.
    public void createPopupTextfield(JTextField tf1, JTextField tf2, JTextField tf3, JTextField tf4, JTextField tf5) {
        for (JTextField tf : new JTextField[]{tf1, tf2, tf3, tf4, tf5}) {
            JPopupMenu popup = new JPopupMenu();
            JMenuItem cut = new JMenuItem("ตัด");
            cut.addActionListener(e -> tf.cut());
            JMenuItem copy = new JMenuItem("คัดลอก");
            copy.addActionListener(e -> tf.copy());
            JMenuItem paste = new JMenuItem("วาง");
            paste.addActionListener(e -> tf.paste());
            popup.add(cut);
            popup.add(copy);
            popup.add(paste);
            tf.setComponentPopupMenu(popup);
        }
    }
}
