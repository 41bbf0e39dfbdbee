package unnamed;

import java.text.DecimalFormat;

public class NumberFormatUtil {

    /** At most one decimal: 12.0 shows "12", 12.34 shows "12.3". */
    public static String format(double value) {
        return new DecimalFormat("0.#").format(value);
    }
}
