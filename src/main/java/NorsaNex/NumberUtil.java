package NorsaNex;

import java.text.DecimalFormat;

/**
 * A number as text in the given format.
 */
public class NumberUtil {

    public static String format(DecimalFormat df, double value) {
        return df.format(value);
    }
}
