/*
 * Formats, converts and compares date-time strings with SimpleDateFormat in Locale.US and the
 * default time zone, using three fixed patterns. Every call builds its own formatter, so no
 * formatter instance is shared between calls. Comparisons parse both strings to Date and compare
 * epoch milliseconds, and parse failures become IllegalArgumentException. It also checks the
 * current local time against two fixed daily windows, and compares a given time with the same
 * clock time one day earlier.
 */
package torritec.com.easestock.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * All three patterns use fixed-width, zero-padded fields with 24-hour HH.
     */
    public final static String dateTimePattern = "yyyy-MM-dd HH:mm:ss";
    public final static String datePattern = "yyyy-MM-dd";
    public final static String timePattern = "HH:mm:ss";

    public static String getCurrentDateTime() {
        return formatNow(dateTimePattern);
    }

    public static String getCurrentDate() {
        return formatNow(datePattern);
    }

    public static String formatNow(String pattern) {
        return formatDate(pattern, new Date());
    }

    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries across month and year boundaries, so the day before the first of a
        // month is the last day of the previous month.
        calendar.add(Calendar.DATE, -1);
        return formatDateOnly(calendar.getTime());
    }

    public static String getToday() {
        return formatNow(datePattern);
    }

    public static String getTomorrow() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        return formatDateOnly(calendar.getTime());
    }

    public static String formatDate(String pattern, Date date) {
        // Locale.US keeps the digits and separators independent of the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        return sdf.format(date);
    }

    public static String formatDateTime(Date date) {
        return formatDate(dateTimePattern, date);
    }

    public static String formatDateOnly(Date date) {
        return formatDate(datePattern, date);
    }

    public static String formatTimeOnly(Date date) {
        return formatDate(timePattern, date);
    }

    public static String convertFormat(String timeString, String srcPattern, String dstPattern) {
        SimpleDateFormat formatSrc = new SimpleDateFormat(srcPattern, Locale.US);
        SimpleDateFormat formatDst = new SimpleDateFormat(dstPattern, Locale.US);
        Date date;
        try {
            // parse reads from the start of the string and may stop before its end, so trailing
            // extra text is accepted. The formatter is lenient by default, so month 13 rolls into
            // the next year instead of failing.
            date = formatSrc.parse(timeString);
        } catch (ParseException e) {
            throw new IllegalArgumentException(
                    "Time '" + timeString + "' is not match format '" + srcPattern + "'");
        }
        return formatDst.format(date);
    }

    public static String toDateString(String dateTime) {
        return convertFormat(dateTime, dateTimePattern, datePattern);
    }

    public static String toTimeString(String dateTime) {
        return convertFormat(dateTime, dateTimePattern, timePattern);
    }

    public static boolean isBefore(String time1, String time2) {
        return compareDateTimes(time1, time2) < 0;
    }

    public static boolean isEqual(String time1, String time2) {
        return compareDateTimes(time1, time2) == 0;
    }

    public static boolean isAfter(String time1, String time2) {
        return compareDateTimes(time1, time2) > 0;
    }

    public static int compareDateTimes(String time1, String time2) {
        return compareWithPattern(dateTimePattern, time1, time2);
    }

    public static int compareWithPattern(String pattern, String time1, String time2) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        Date date1;
        Date date2;
        try {
            // Each string is parsed separately, so the error message names which argument failed
            // to match.
            date1 = format.parse(time1);
        } catch (ParseException e) {
            throw new IllegalArgumentException(
                    "Time1 '" + time1 + "' is not match format '" + pattern + "'");
        }
        try {
            date2 = format.parse(time2);
        } catch (ParseException e) {
            throw new IllegalArgumentException(
                    "Time2 '" + time2 + "' is not match format '" + pattern + "'");
        }
        // Result is negative, zero or positive as time1 is before, equal to or after time2, to the
        // millisecond.
        return compareMillis(date1.getTime(), date2.getTime());
    }

    private static int compareMillis(Long mills1, Long mills2) {
        // The long arguments are boxed to Long on the call and unboxed again by Long.compare.
        return Long.compare(mills1, mills2);
    }

    public static String getMonthDay() {
        Date nowTime = new Date();
        // No locale is passed here, so the device's default locale is used, unlike the methods
        // above.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
        return dateFormat.format(nowTime);
    }
    public static String getSeconds() {
        Date nowTime = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("ss");
        return dateFormat.format(nowTime);
    }

    /**
     * 判断当前时间点是否是交易时间
     */
    public static boolean isInTradingHours(){
        // Uses the device's local time zone; the date and weekday are not consulted.
        Calendar calendar = Calendar.getInstance();
        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int time = hour * 60 + minute;
        // time counts minutes since midnight: 570 = 9*60+30, 690 = 11*60+30, 780 = 13*60, 900 =
        // 15*60. The windows are therefore [09:30, 11:30) and [13:00, 15:00); at 11:29 time is 689
        // and the result is true, at 11:30 it is 690 and false.
        if (time >= 570 && time < 690 || time >= 780 && time < 900) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNotAfterYesterday(String dateTime) {
        // This formatter uses the default locale, not Locale.US.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 日期时间格式
        Calendar calendar = Calendar.getInstance();
        // On the first day of the year this sets DAY_OF_YEAR to 0, and the lenient Calendar rolls
        // back to the last day of the previous year. The clock time is kept, so the result is
        // exactly the same time one day earlier.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);
        String yesterDay = df.format(calendar.getTime());
        // This is a string comparison, so it follows chronological order only when both sides use
        // the same zero-padded yyyy-MM-dd HH:mm:ss layout. It returns true when the converted
        // dateTime is at or after this moment yesterday.
        return  yesterDay.compareTo(StringUtil.formatDateTimeSeconds(dateTime)) <=0;
    }
}
