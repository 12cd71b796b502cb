package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A date text back to its time; dates.DateFormatter writes them. */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** The time of a date text in pattern, or 0 when the text is missing or does not parse. */
    public static long toMillis(String text, String pattern) {
        if (text == null) {
            return 0L;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            return date != null ? date.getTime() : 0L;
        } catch (ParseException e) {
            return 0L;
        }
    }
}
