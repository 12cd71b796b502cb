package dates;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Dates as text: in a pattern, relative to now, as an age, and from one pattern to another. */
public final class DateFormatter {
    /** The zone every pattern is written in. */
    public static final TimeZone timeZone = TimeZone.getDefault();

    private DateFormatter() {
    }

    private static SimpleDateFormat formatOf(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(timeZone);
        return format;
    }

    /** date written with pattern, e.g. "MMM dd, yyyy". */
    public static String format(Date date, String pattern) {
        return formatOf(pattern).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /** How long ago date was, e.g. "5 minutes ago". */
    public static String format(Date date, Context context) {
        return formatRelative(date, context);
    }

    public static String formatRelative(Date date, Context context) {
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** text read with pattern from and written with pattern to; null when it does not parse. */
    public static String convert(String text, String from, String to) {
        if (text == null) {
            return null;
        }
        try {
            Date date = formatOf(from).parse(text);
            return date != null ? format(date, to) : null;
        } catch (ParseException e) {
            return null;
        }
    }

    /** The age of someone born on birthday, in years and months, e.g. "2 years 3 months". */
    public static String formatAge(Date birthday) {
        if (birthday == null) {
            return "";
        }
        Calendar born = Calendar.getInstance(timeZone);
        born.setTime(birthday);
        Calendar now = Calendar.getInstance(timeZone);
        int months = (now.get(Calendar.YEAR) - born.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - born.get(Calendar.MONTH);
        if (now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        months = Math.max(months, 0);
        int years = months / 12;
        months %= 12;
        String yearText = years + (years == 1 ? " year" : " years");
        String monthText = months + (months == 1 ? " month" : " months");
        return years == 0 ? monthText : months == 0 ? yearText : yearText + " " + monthText;
    }
}
