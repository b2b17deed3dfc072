package NorsaNex;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JLabel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Shows a date picker's date in a label, following the picker; the picker starts on today.
 */
public class ClassAboutDateAndTime {

    // The form stored in dateeng: it sorts as text in date order, e.g. 2025-03-07.
    public void showDate(JXDatePicker picker, JLabel label) {
        follow(picker, label, false);
    }

    // The form stored in dateth: day/month/Buddhist year, e.g. 07/03/2568.
    public void showDateTH(JXDatePicker picker, JLabel label) {
        follow(picker, label, true);
    }

    private void follow(JXDatePicker picker, JLabel label, boolean thai) {
        if (picker.getDate() == null) {
            picker.setDate(new Date());
        }
        label.setText(format(picker.getDate(), thai));
        picker.addPropertyChangeListener("date", e -> {
            if (picker.getDate() != null) {
                label.setText(format(picker.getDate(), thai));
            }
        });
    }

    private String format(Date date, boolean thai) {
        if (!thai) {
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new SimpleDateFormat("dd/MM/").format(date) + (c.get(Calendar.YEAR) + 543);
    }
}
