package NorsaNex;

import java.util.function.DoubleConsumer;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Installs on the field a filter that keeps its text a number (grouping commas allowed, at most
 * the given decimal places, a minus sign only when negatives are allowed) and hands the field's
 * number to the callback after every change, at once. The callback runs from the filter, after
 * the change and outside the document's notification, so it may set the text of this field.
 */
public class AdvancedNumberTextField21 {

    public AdvancedNumberTextField21(JTextField tf, int decimals, boolean negative, boolean decimal,
            DoubleConsumer callback) {
        String pattern = (negative ? "-?" : "") + "[0-9,]*" + (decimal ? "(\\.[0-9]{0," + decimals + "})?" : "");
        ClassSet cs = new ClassSet();
        ((AbstractDocument) tf.getDocument()).setDocumentFilter(new DocumentFilter() {
            @Override
            public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
                    throws BadLocationException {
                replace(fb, offset, 0, text, attr);
            }

            @Override
            public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
                replace(fb, offset, length, "", null);
            }

            @Override
            public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
                    throws BadLocationException {
                String old = fb.getDocument().getText(0, fb.getDocument().getLength());
                String now = old.substring(0, offset) + (text == null ? "" : text) + old.substring(offset + length);
                if (!now.matches(pattern)) {
                    UIManager.getLookAndFeel().provideErrorFeedback(tf);
                    return;
                }
                fb.replace(offset, length, text, attrs);
                callback.accept(cs.parseDoubleSafe(now));
            }
        });
    }
}
