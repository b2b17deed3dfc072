package NorsaNex;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * Limits what the user types into a field to digits and one decimal point. Text the code sets
 * (with grouping commas) is not touched.
 */
public class FramAlowNum {

    public void eventAlowNum(JTextField tf) {
        tf.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                char ch = e.getKeyChar();
                if (Character.isISOControl(ch) || Character.isDigit(ch)) {
                    return;
                }
                String selected = tf.getSelectedText();
                boolean pointLeft = tf.getText().contains(".") && (selected == null || !selected.contains("."));
                if (ch != '.' || pointLeft) {
                    e.consume();
                }
            }
        });
    }
}
