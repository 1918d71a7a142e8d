/*
 * Formats and parses date-time text with one shared pattern, and tells whether the device clock is
 * inside the two trading sessions. A new SimpleDateFormat is built on each call, because that
 * class is not thread-safe. Locale.US keeps the digits independent of the device locale. All
 * parsing goes through parse, which turns every failure into an IllegalArgumentException.
 */
package torritec.com.easestock.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date-time text in the server's form "yyyy-MM-dd HH:mm:ss", and the trading hours.
 */
public class TimeUtils {

    /**
     * The same pattern serves formatDateTime, isBefore and parse, so changing it changes all three
     * together.
     */
    public final static String dateTimePattern = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    public static String formatDateTime(Date date) {
        return new SimpleDateFormat(dateTimePattern, Locale.US).format(date);
    }

    /**
     * True when time1 is earlier than time2. Text not in dateTimePattern throws
     * IllegalArgumentException.
     */
    public static boolean isBefore(String time1, String time2) {
        // Equal times give false, because Date.before is strict.
        return parse(time1).before(parse(time2));
    }

    /**
     * Today as "MM/dd".
     */
    public static String formatMonthDay() {
        return new SimpleDateFormat("MM/dd", Locale.US).format(new Date());
    }

    /**
     * The seconds of the current minute, as two digits ("07").
     */
    public static String currentSeconds() {
        return new SimpleDateFormat("ss", Locale.US).format(new Date());
    }

    /**
     * True from 9:30 to 11:30 and from 13:00 to 15:00 (end excluded), device time.
     */
    public static boolean isTradingTime() {
        Calendar calendar = Calendar.getInstance();
        // Counts minutes since midnight: 9:30 is 9*60+30=570, 11:30 is 690, 13:00 is 780 and 15:00
        // is 900.
        int time = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        return time >= 570 && time < 690 || time >= 780 && time < 900;
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat(dateTimePattern, Locale.US).parse(time);
        } catch (ParseException | NullPointerException e) {
            throw new IllegalArgumentException("Time '" + time + "' does not match '" + dateTimePattern + "'");
        }
    }
}
