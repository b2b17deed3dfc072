package NorsaNex;

import java.awt.Color;

import javax.swing.JTextField;

/**
 * Number reading and focus behaviour shared by the screens' text fields.
 */
public class ClassSet {

    private static final Color FOCUS = new Color(255, 255, 204);

    // The number in the text, grouping commas ignored; 0 for blank or unreadable text.
    public double parseDoubleSafe(String text) {
        try {
            return Double.parseDouble(text.replace(",", "").trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public double parseDoubleSafe(JTextField tf) {
        return parseDoubleSafe(tf.getText());
    }

    // Focus gained: a zero amount is cleared so the user types afresh.
    public void setTextfieldBlank(JTextField tf) {
        String text = tf.getText().trim();
        if (text.equals(".00") || text.equals("0") || text.equals("0.00")) {
            tf.setText("");
        }
        gaindOnly(tf);
    }

    // Focus lost: a blank field gets its zero back.
    public void setTextfieldZero(JTextField tf) {
        if (tf.getText().trim().isEmpty()) {
            tf.setText(".00");
        }
        lostOnly(tf);
    }

    // Leaves text that Double.parseDouble reads: commas and leading zeros dropped, blank or
    // unreadable text as "0" (typing after that "0" replaces it).
    public void setKeyZero(JTextField tf) {
        String text = tf.getText().replace(",", "").trim().replaceFirst("^0+(?=\\d)", "");
        try {
            Double.parseDouble(text);
        } catch (NumberFormatException e) {
            text = "0";
        }
        if (!text.equals(tf.getText())) {
            tf.setText(text);
        }
    }

    public void gaindOnly(JTextField tf) {
        tf.setBackground(FOCUS);
    }

    public void lostOnly(JTextField tf) {
        tf.setBackground(Color.WHITE);
    }
}
