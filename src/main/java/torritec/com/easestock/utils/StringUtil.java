/*
 * Converts raw strings and numbers into display text: date, time and weekday formats, percentages,
 * 万/亿/K/M magnitude units, exchange-coded stock ids, comma splitting and joining, and JSON-style
 * arrays built from MyStockInfo. Most date formatters pass their input through parseDate, which
 * tries three patterns and falls back to the current time, then format it with a SimpleDateFormat
 * created for that call. Most helpers catch their own exceptions, pass them to the shared static
 * logger and return a fixed default. toExchangeCode feeds the id joiners and JSON builders, and
 * splitString drives splitToList and joinTechnicalIndexes; no call order is required.
 */
package torritec.com.easestock.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.MyStockInfo;
import torritec.com.easestock.model.RelateStockItem;
import torritec.com.easestock.model.StockAlarmRuleItem;
import torritec.com.easestock.model.StockTechnicalIndexItem;

/**
 * Holds only static members; every SimpleDateFormat and DecimalFormat is created inside the call
 * that uses it, so concurrent calls never share a formatter.
 */
public class StringUtil {

    private final static String logTag = "StringUtil";
    /**
     * Receives the exceptions swallowed by most helpers below, which then return their fixed
     * default instead of rethrowing.
     */
    private static final Logger logger = new Logger();

    /**
     * 格式化百分比
     */
    public static String formatPercentOfCounts(int score, int count) {
        String dimensionText = "";
        // A zero count returns the empty string instead of dividing by zero.
        if (count != 0) {
            NumberFormat fmt = NumberFormat.getPercentInstance();
            fmt.setMinimumFractionDigits(0);
            // Both operands are cast to float so the division is not integer division: score 3 and
            // count 4 give 0.75, which the percent format prints as 75 percent, whereas 3/4 in int
            // arithmetic would be 0.
            String percentS = fmt.format((float) score / (float) count);
            dimensionText = percentS;
        }
        return dimensionText;
    }

    /**
     * 输入日期：格式为："2013-03-16"
     * 格式化日期:2013/03/16 周六
     */
    public static String formatDateWithWeekday(String dateString) {

        // Stays empty if anything in the try block throws.
        String output = "";
        try {
            String date = formatSlashDate(dateString);
            String weekDay = "";
            // parseDate returns the current time for unparseable input, so the weekday then
            // describes today rather than failing.
            Date dateObj = parseDate(dateString);
            Calendar c = Calendar.getInstance();
            c.setTime(dateObj);
            // Calendar.DAY_OF_WEEK counts from 1 for Sunday to 7 for Saturday, which is why case 1
            // maps to 周日 and case 7 to 周六; the default branch leaves the weekday empty.
            switch (c.get(Calendar.DAY_OF_WEEK)) {
                case 1:
                    weekDay = "周日";
                    break;
                case 2:
                    weekDay = "周一";
                    break;
                case 3:
                    weekDay = "周二";
                    break;
                case 4:
                    weekDay = "周三";
                    break;
                case 5:
                    weekDay = "周四";
                    break;
                case 6:
                    weekDay = "周五";
                    break;
                case 7:
                    weekDay = "周六";
                    break;
                default:
                    break;
            }
            // Three spaces separate the yyyy/MM/dd date from its weekday label.
            output = date + "   " + weekDay;
        } catch (Exception e) {
            logger.error(e);
        }
        return output;
    }

    /**
     * 格式化交易所码 11601001 --> 601001.SH, 只支持上证、深圳
     */
    public static String toExchangeCode(String stockId) {

        // Blank ids and ids of three characters or fewer return an empty string, so any code that
        // follows the two-character prefix has at least two characters.
        if (isBlank(stockId) || stockId.length() <= 3) {
            return "";
        }
        String result = stockId;

        // The first two characters select the market: "11" gives a .SH suffix and "12" a .SZ
        // suffix, e.g. 12000001 gives 000001.SZ; any other prefix returns the whole id unchanged,
        // prefix included.
        String prefix = stockId.substring(0, 2);
        // Trimming strips spaces after the code, so "11601001 " still gives a clean SH code.
        String code = stockId.substring(2).trim();

        if ("11".equals(prefix)) {
            result = code + ".SH";
        } else if ("12".equals(prefix)) {
            result = code + ".SZ";
        }
        return result;
    }

    /**
     * 格式化日期:2013/03/16 周六
     */
    public static String formatSlashDateWithWeekday(String dateString) {
        String output = "";
        try {
            // Differs from formatDateWithWeekday only in calling formatSlashDateAlt, which uses
            // the same yyyy/MM/dd pattern and fallback, so both methods return identical text.
            String date = formatSlashDateAlt(dateString);
            String weekDay = "";
            Date dateObj = parseDate(dateString);
            Calendar c = Calendar.getInstance();
            c.setTime(dateObj);
            switch (c.get(Calendar.DAY_OF_WEEK)) {
                case 1:
                    weekDay = "周日";
                    break;
                case 2:
                    weekDay = "周一";
                    break;
                case 3:
                    weekDay = "周二";
                    break;
                case 4:
                    weekDay = "周三";
                    break;
                case 5:
                    weekDay = "周四";
                    break;
                case 6:
                    weekDay = "周五";
                    break;
                case 7:
                    weekDay = "周六";
                    break;
                default:
                    break;
            }
            output = date + "   " + weekDay;
        } catch (Exception e) {
            logger.error(e);
        }
        return output;
    }

    /**
     * 格式化日期
     */
    public static String formatRelativeDate(String dateString) {

        Date currentTime = new Date();
        SimpleDateFormat sd = new SimpleDateFormat("MM-dd");
        SimpleDateFormat sd2 = new SimpleDateFormat("yyyy-MM-dd");
        // The fallback is today's MM-dd, and it is kept only if something in the try block throws.
        String dateText = sd.format(new Date());
        try {
            Date dateObj = parseDate(dateString);

            Calendar c = Calendar.getInstance();
            c.setTime(currentTime);
            // Both currentMonth and thisMonth are read from Calendar.YEAR, so the branches below
            // compare years: a timestamp in the current year prints as MM-dd, and any earlier or
            // later year prints as yyyy-MM-dd.
            int currentMonth = c.get(Calendar.YEAR);
            c.setTime(dateObj);
            int thisMonth = c.get(Calendar.YEAR);

            if (thisMonth == currentMonth) {
                dateText = sd.format(dateObj);
            }

            if (thisMonth < currentMonth) {
                dateText = sd2.format(dateObj);
            }

            if (thisMonth > currentMonth) {
                dateText = sd2.format(dateObj);
            }

        } catch (Exception e) {
            logger.error(e);
        }
        return dateText;
    }

    /**
     * 格式化日期 当年时间返回MM-dd HH:mm格式，其他年份返回yyyy-MM-dd HH:mm格式
     */
    public static String formatRelativeDateTime(String dateString) {

        // Blank input short-circuits to a fixed placeholder instead of using parseDate's
        // current-time fallback.
        if (isBlank(dateString)) {
            return "00-00 00:00";
        }

        Date currentTime = new Date();
        SimpleDateFormat sd = new SimpleDateFormat("MM-dd HH:mm");
        SimpleDateFormat sd2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The default is the current time in the short pattern, kept only if the try block throws.
        String dateText = sd.format(currentTime);
        try {
            Date dateObj = parseDate(dateString);

            Calendar c = Calendar.getInstance();
            c.setTime(currentTime);
            // The comparison is by year only: same-year dates drop the year, and any other year,
            // past or future, keeps it.
            int currentMonth = c.get(Calendar.YEAR);
            c.setTime(dateObj);
            int thisMonth = c.get(Calendar.YEAR);

            if (thisMonth == currentMonth) {
                dateText = sd.format(dateObj);
            }

            if (thisMonth < currentMonth) {
                dateText = sd2.format(dateObj);
            }

            if (thisMonth > currentMonth) {
                dateText = sd2.format(dateObj);
            }

        } catch (Exception e) {
            logger.error(e);
        }
        return dateText;
    }

    /**
     * 格式化日期 返回HH:mm or MM-dd or yyyy-MM-dd 格式时间
     * 当天时间：返回HH:mm格式时间 当年非当天时间：返回MM-dd格式时间 其他年份：返回yyyy-MM-dd格式时间
     */
    public static String formatSmartDateTime(String dateString) {

        // Blank input returns the fixed placeholder rather than a formatted current time.
        if (isBlank(dateString)) {
            return "00-00 00:00";
        }

        Date currentTime = new Date();
        SimpleDateFormat sd = new SimpleDateFormat("MM-dd");
        SimpleDateFormat sd2 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sd3 = new SimpleDateFormat("HH:mm");
        String dateText = sd.format(currentTime);

        try {
            Date dateObj = parseDate(dateString);

            Calendar c = Calendar.getInstance();
            c.setTime(currentTime);
            // The year comparison picks the coarse form; only same-year dates go on to the today
            // check below.
            int currentMonth = c.get(Calendar.YEAR);
            c.setTime(dateObj);
            int thisMonth = c.get(Calendar.YEAR);

            if (thisMonth == currentMonth) {

                Calendar cal = Calendar.getInstance();
                // sCal starts as now and has its hour, minute and second zeroed, which puts it at
                // the start of the current day; its year, month and day are copied from cal, which
                // at this point also holds now.
                Calendar sCal = Calendar.getInstance();

                sCal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                sCal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                sCal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));

                sCal.set(Calendar.HOUR_OF_DAY, 0);
                sCal.set(Calendar.MINUTE, 0);
                sCal.set(Calendar.SECOND, 0);

                cal.setTime(dateObj);
                // Times after the start of today print as HH:mm; earlier same-year times print as
                // MM-dd.
                if (cal.after(sCal)) {
                    dateText = sd3.format(dateObj);
                } else {
                    dateText = sd.format(dateObj);
                }
            }

            // Past and future years both print the full yyyy-MM-dd date.
            if (thisMonth < currentMonth) {
                dateText = sd2.format(dateObj);
            }

            if (thisMonth > currentMonth) {
                dateText = sd2.format(dateObj);
            }

        } catch (Exception e) {
            logger.error(e);
        }
        return dateText;
    }

    /**
     * 若当天时间：返回 今天 HH:mm格式时间 若昨天时间：返回 昨天 HH:mm格式时间
     * 若无当天or昨天的时间：返回yyyy-MM-dd HH:mm格式时间
     */
    public static String formatTodayYesterdayTime(String dateString) {

        if (isBlank(dateString)) {
            return "00-00 00:00";
        }
        SimpleDateFormat sd3 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The fallback is the current time in full form, kept only if the try block throws.
        String dateText = sd.format(new Date());

        try {
            Date dateObj = parseDate(dateString);
            Calendar cal = Calendar.getInstance();
            // todaysCal marks the start of today by zeroing the hour, minute and second of the
            // current time.
            Calendar todaysCal = Calendar.getInstance();

            todaysCal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
            todaysCal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
            todaysCal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
            todaysCal.set(Calendar.HOUR_OF_DAY, 0);
            todaysCal.set(Calendar.MINUTE, 0);
            todaysCal.set(Calendar.SECOND, 0);

            Calendar yesterdaysCal = Calendar.getInstance();
            yesterdaysCal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
            yesterdaysCal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
            // Subtracting one from DAY_OF_MONTH relies on Calendar's default lenient mode: on the
            // first of a month, day 0 rolls back to the last day of the previous month, and of the
            // previous year in January, so yesterday's start is still correct.
            yesterdaysCal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 1);
            yesterdaysCal.set(Calendar.HOUR_OF_DAY, 0);
            yesterdaysCal.set(Calendar.MINUTE, 0);
            yesterdaysCal.set(Calendar.SECOND, 0);

            cal.setTime(dateObj);
            // after(todaysCal) catches every instant past today's start, so future timestamps are
            // labelled 今天 as well; the second test limits 昨天 to the span between yesterday's start
            // and today's start.
            if (cal.after(todaysCal)) {
                dateText = "今天 " + sd3.format(dateObj);
            } else if (cal.before(todaysCal) && cal.after(yesterdaysCal)) {
                dateText = "昨天 " + sd3.format(dateObj);
            } else {
                // Anything at or before yesterday's start falls back to yyyy-MM-dd HH:mm.
                dateText = sd.format(dateObj);
            }

        } catch (Exception e) {
            logger.error(e);
        }
        return dateText;
    }

    /**
     * 格式化日期
     */
    public static String formatDate(Date date) {
        // A null date yields today's date instead of failing.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        String dateText = sd.format(new Date());
        if (date != null) {
            dateText = sd.format(date);
        }
        return dateText;
    }

    /**
     * 格式化时间
     */
    public static String formatTime(Date date) {
        // A null date yields the current time of day.
        SimpleDateFormat sd = new SimpleDateFormat("HH:mm");
        String timeText = sd.format(new Date());
        if (date != null) {
            timeText = sd.format(date);
        }
        return timeText;
    }

    /**
     * 格式化字符为标准日期格式，无法解析时返回当前时间
     */
    public static Date parseDate(String dateString) {
        // Starts as the current time, which is what is returned for null, empty or unparseable
        // input, so callers never receive null.
        Date date = new Date();
        if (!TextUtils.isEmpty(dateString)) {
            // Patterns are tried longest first because SimpleDateFormat.parse(String) accepts a
            // leading match: trying yyyy-MM-dd first would also succeed on a full timestamp and
            // silently drop its time of day.
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat digitsFormat = new SimpleDateFormat("yyyyMMdd");
            try {
                // 日期格式为"2013-01-27 16:27:44"
                date = dateTimeFormat.parse(dateString);
            } catch (Exception e) {
                try {
                    // 如果日期格式为"2013-01-27"
                    date = dateFormat.parse(dateString);
                } catch (Exception e2) {
                    try {
                        // 如果日期格式为"20130503"
                        date = digitsFormat.parse(dateString);
                    } catch (ParseException e3) {
                        // When all three patterns fail, only a debug message is logged and date
                        // keeps its current-time value.
                        logger.debug(e3.getMessage());
                    }
                }
            }
        }
        return date;
    }

    /**
     * 格式化上海、深圳交易所缩写简码，如11510006变为SH510006或12150195变为SZ150195
     */
    public static String toExchangePrefixCode(String SZSHPrefixCode) {
        String resultCode = "";
        // Requires a non-null id of at least two characters; a shorter id throws
        // StringIndexOutOfBoundsException here, outside any try block. Prefixes other than "11"
        // and "12" return an empty string, unlike toExchangeCode, which returns the input.
        String sz = SZSHPrefixCode.substring(0, 2);
        if (sz.equals("11")) {
            resultCode = "SH" + SZSHPrefixCode.substring(2, SZSHPrefixCode.length());
        }
        if (sz.equals("12")) {
            resultCode = "SZ" + SZSHPrefixCode.substring(2, SZSHPrefixCode.length());
        }
        return resultCode;
    }

    /**
     * 将lh243131形式的股票Id前缀大写变为LH243131，前缀中非小写字母的字符被丢弃
     */
    public static String capitalizeMarketPrefix(String stockId) {
        String capitalStockId = "";
        StringBuffer sb = new StringBuffer();
        // Ids that are null or shorter than two characters give an empty string.
        if (stockId != null && stockId.length() >= 2) {
            String codeNumber = stockId.substring(2, stockId.length());
            // Only the first two characters are examined: lowercase letters are uppercased and
            // anything else there is dropped, e.g. "ab123" gives "AB123" and "a1234" gives "A234".
            for (int i = 0; i < 2; i++) {
                char temp = stockId.charAt(i);
                if (Character.isLowerCase(temp)) {
                    sb.append(Character.toUpperCase(temp));
                }
            }
            capitalStockId = sb.toString() + codeNumber;
        }
        return capitalStockId;
    }

    /**
     * 将输入的日期值，转化为yy-MM-dd格式 输入日期格式要求：yyyy-MM-dd HH:mm:ss 输出格式:yy-MM-dd
     */
    public static String formatShortDate(String dateString) {
        // Like the other single-pattern formatters below, this passes the input through parseDate,
        // so unparseable input prints the current date instead of the default; the default string
        // appears only if formatting itself throws.
        SimpleDateFormat sd = new SimpleDateFormat("yy-MM-dd");
        String dateText = "00-00-00";
        try {
            // 输入日期格式要求：yyyy-MM-dd HH:mm:ss
            dateText = sd.format(parseDate(dateString));
        } catch (Exception e) {
            logger.error(e);
        }
        return dateText;
    }

    /**
     * 将输入的日期值，转化为yyyyMMdd格式 输入日期格式要求：yyyy-MM-dd HH:mm:ss 输出格式:yyyyMMdd
     */
    public static String formatCompactDate(String dateString) {
        // Produces the same text as formatDigitsDate; both use the yyyyMMdd pattern.
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMdd");
        String dateText = "00000000";
        try {
            // 输入日期格式要求：yyyy-MM-dd HH:mm:ss
            dateText = sd.format(parseDate(dateString));
        } catch (Exception e) {
            logger.error(e);
        }
        return dateText;
    }

    /**
     * 将输入的日期值，转化为MMdd格式 输入日期格式要求：yyyy-MM-dd HH:mm:ss 输出格式：MMdd
     */
    public static String formatMonthDayCompact(String dateString) {
        SimpleDateFormat sd = new SimpleDateFormat("MMdd");
        String dateText = "0000";
        try {
            // 输入日期格式要求：yyyy-MM-dd HH:mm:ss
            dateText = sd.format(parseDate(dateString));
        } catch (Exception e) {
            logger.error(e);
        }
        return dateText;
    }

    /**
     * 将输入的日期值，转化为MM-dd格式 输入日期格式要求：yyyy-MM-dd HH:mm:ss 输出格式：MM-dd
     */
    public static String formatMonthDayDash(String dateString) {
        SimpleDateFormat sd = new SimpleDateFormat("MM-dd");
        String dateText = "00-00";
        try {
            // 输入日期格式要求：yyyy-MM-dd HH:mm:ss
            dateText = sd.format(parseDate(dateString));
        } catch (Exception e) {
            logger.error(e);
        }
        return dateText;
    }

    /**
     * 将输入的日期值，转化为yyyyMMdd格式 输入日期格式要求：yyyy-MM-dd HH:mm:ss 输出格式：yyyyMMdd
     */
    public static String formatDigitsDate(String dateString) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMdd");
        String dateText = "00000000";
        try {
            // 输入日期格式要求：yyyy-MM-dd HH:mm:ss
            dateText = sd.format(parseDate(dateString));
        } catch (Exception e) {
            logger.error(e);
        }
        return dateText;
    }

    /**
     * 将输入的日期值，转化为yyyy/MM/dd格式 输入日期格式要求：yyyy-MM-dd HH:mm:ss 输出格式：yyyy/MM/dd
     */
    public static String formatSlashDate(String dateString) {
        // Supplies the date part for formatDateWithWeekday.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd");
        String dateText = "0000/00/00";
        try {
            // 输入日期格式要求：yyyy-MM-dd HH:mm:ss
            dateText = sd.format(parseDate(dateString));
        } catch (Exception e) {
            logger.error(e);
        }
        return dateText;
    }

    /**
     * 将输入的日期值，转化为yyyy/MM/dd格式 输入日期格式要求：yyyy-MM-dd HH:mm:ss 输出格式：yyyy/MM/dd
     */
    public static String formatSlashDateAlt(String dateString) {
        // Same pattern and fallback as formatSlashDate; formatSlashDateWithWeekday calls this one.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd");
        String dateText = "0000/00/00";
        try {
            // 输入日期格式要求：yyyy-MM-dd HH:mm:ss
            dateText = sd.format(parseDate(dateString));
        } catch (Exception e) {
            logger.error(e);
        }
        return dateText;
    }

    /**
     * 将输入的日期值，转化为yyyy/MM/dd HH:mm:ss格式 输入日期格式要求：yyyy-MM-dd HH:mm:ss 输出格式：yyyy/MM/dd
     * HH:mm:ss
     */
    public static String formatSlashDateTimeSeconds(String dateString) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String dateText = "0000/00/00 00:00:00";
        try {
            // 输入日期格式要求：yyyy-MM-dd HH:mm:ss
            dateText = sd.format(parseDate(dateString));
        } catch (Exception e) {
            logger.error(e);
        }
        return dateText;
    }

    /**
     * 将输入的日期值，转化为yyyy-MM-dd HH:mm格式 输入日期格式要求：yyyy-MM-dd HH:mm:ss 输出格式：yyyy-MM-dd
     * HH:mm
     */
    public static String formatDateTimeMinutes(String dateString) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateText = "0000-00-00 00:00";
        try {
            // 输入日期格式要求：yyyy-MM-dd HH:mm:ss
            dateText = sd.format(parseDate(dateString));
        } catch (Exception e) {
            logger.error(e);
        }
        return dateText;
    }

    /**
     * 将输入的日期值，转化为yyyy-MM-dd HH:mm:ss格式 输入日期格式要求：yyyy-MM-dd HH:mm:ss 输出格式：yyyy-MM-dd
     * HH:mm:ss
     */
    public static String formatDateTimeSeconds(String dateString) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateText = "0000-00-00 00:00";
        try {
            // 输入日期格式要求：yyyy-MM-dd HH:mm:ss
            dateText = sd.format(parseDate(dateString));
        } catch (Exception e) {
            logger.error(e);
        }
        return dateText;
    }

    /**
     * 将输入的日期值，转化为yyyy-MM-dd格式 输入日期格式要求：yyyy-MM-dd HH:mm:ss 输出格式：yyyy-MM-dd
     */
    public static String formatIsoDate(String dateString) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        String dateText = "0000-00-00 00:00";
        try {
            // 输入日期格式要求：yyyy-MM-dd HH:mm:ss
            dateText = sd.format(parseDate(dateString));
        } catch (Exception e) {
            logger.error(e);
        }
        return dateText;
    }

    /**
     * 将输入的日期值，格式化为HH:mm格式 输入日期格式要求：yyyy-MM-dd HH:mm:ss 输出格式：HH:mm
     */
    public static String formatHourMinute(String dateString) {
        SimpleDateFormat sd = new SimpleDateFormat("HH:mm");
        String dateText = "00:00";
        try {
            // 输入日期格式要求：yyyy-MM-dd HH:mm:ss
            dateText = sd.format(parseDate(dateString));
        } catch (Exception e) {
            logger.error(e);
        }
        return dateText;
    }

    /**
     * 格式化当前系统时间
     *
     * @param dateFormat 日期格式
     * @return 当前日期时间字符串
     */
    public static String formatCurrentTime(String dateFormat) {

        // The caller's pattern is compiled before the try block, so an invalid pattern throws
        // IllegalArgumentException to the caller; a failure while formatting returns an empty
        // string without logging.
        DateFormat formatter = new SimpleDateFormat(dateFormat);
        String newtime = "";
        try {
            newtime = formatter.format(new Date());
        } catch (Exception e) {
        }
        return newtime;
    }

    /**
     * Treats null, empty and whitespace-only text as blank, testing each char with
     * Character.isWhitespace: two spaces and a tab count as blank, while " a " does not.
     */
    public static boolean isBlank(CharSequence str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if ((Character.isWhitespace(str.charAt(i)) == false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 按照最大maxLenth加上省略号格式显示
     */
    public static String truncateWithEllipsis(String desc, int maxLenth) {
        try {
            // Text longer than maxLenth keeps its first maxLenth characters plus two dots, e.g.
            // "abcdef" with 4 gives "abcd.."; shorter text is returned unchanged. A null desc or a
            // negative maxLenth throws inside the try, is logged, and the input is returned as
            // given.
            if (desc.length() > maxLenth) {
                String shortDesc = desc.substring(0, maxLenth) + "..";
                desc = shortDesc;
            }
        } catch (Exception e) {
            logger.error(e);
        }
        return desc;
    }

    /**
     * 格式化补带上百分号
     */
    public static String formatPercentString(String value) {
        String result = "0.00%";
        try {
            // Blank input is treated as zero, so it returns "0.00%" without an exception.
            if (StringUtil.isBlank(value)) {
                value = "0.00";
            }
            double db = Double.parseDouble(value);
            // The input is a fraction: it is scaled by 100 and rounded half-up to two decimals,
            // e.g. "0.1234" gives "12.34%". Non-numeric text falls to the catch and returns the
            // default.
            db = db * 100;
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            String numStr = df.format(db) + "%";
            result = numStr;
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    public static String formatPercent(double value) {
        String result = "0.00%";
        try {
            // Same scaling as formatPercentString but from a double, e.g. 0.5 gives "50.00%".
            double db = value * 100;
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            String numStr = df.format(db) + "%";
            result = numStr;
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    public static String formatSignedPercent(double value) {
        String result = "0.00%";
        try {
            double db = value * 100;
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            String numStr = df.format(db) + "%";
            result = numStr;
            // The sign test uses the raw value, so only values above zero get a "+": 0.05 gives
            // "+5.00%", -0.05 gives "-5.00%" from DecimalFormat's own minus, and even 0.000001
            // gives "+0.00%".
            if (value > 0) {
                result = "+" + result;
            }
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    public static String formatAbsPercent(double value) {
        String result = "0.00%";
        try {
            // Math.abs drops the sign before scaling, so -0.05 and 0.05 both give "5.00%".
            double db = Math.abs(value) * 100;
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            String numStr = df.format(db) + "%";
            result = numStr;
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    public static String formatPercentValue(String value) {
        String result = "0.00%";
        try {
            // Double.valueOf throws on null or non-numeric text; the catch then returns the
            // "0.00%" default.
            double db = Double.valueOf(value);
            db = db * 100;
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            String numStr = df.format(db) + "%";
            result = numStr;
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    public static String formatSignedPercentValue(String value) {
        String result = "0.00%";
        try {
            double db = Double.valueOf(value);
            db = db * 100;
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            String numStr = df.format(db) + "%";
            result = numStr;
            // The sign is tested after scaling by 100, which keeps the input's sign, so "0.1"
            // gives "+10.00%".
            if (db > 0) {
                result = "+" + result;
            }
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    /**
     * 格式化补带+号
     */
    public static String formatSignedDecimal(double value) {
        String result = "0.00";
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            // Rounds half-up to two decimals and prefixes "+" only for values above zero, e.g. 2.5
            // gives "+2.50".
            String numStr = df.format(value);
            result = numStr;
            if (value > 0) {
                result = "+" + result;
            }
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }


    public static String formatDecimal(double value) {
        String result = "0.00";
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            // Always two decimals, e.g. 3 gives "3.00".
            String numStr = df.format(value);
            result = numStr;
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    public static String formatSignedDecimalString(String strValue) {
        String result = "0.00";
        try {
            // Parsing failures, including null, return the unsigned "0.00" default.
            double value = Double.parseDouble(strValue);
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            String numStr = df.format(value);
            result = numStr;
            if (value > 0) {
                result = "+" + result;
            }
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    public static String formatSignedInt(int value) {
        String result = "0";
        try {
            // Positive values get an explicit "+"; zero and negatives use String.valueOf, e.g. 5
            // gives "+5" and -5 gives "-5".
            if (value > 0) {
                result = "+" + value;
            } else {
                result = String.valueOf(value);
            }
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    public static String formatNegatedInt(int value) {
        String result = "0";
        try {
            // Flips the sign as text: positives get a leading "-", negatives lose their first
            // character, the minus sign, and zero stays "0". Because the work is done on the
            // string, Integer.MIN_VALUE gives "2147483648", which no int can hold.
            if (value > 0) {
                result = "-" + value;
            } else if (value < 0) {
                String origStr = String.valueOf(value);
                result = origStr.substring(1, origStr.length());
            }
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    /**
     * 格式化为整数，一亿及以上以亿为单位显示
     */
    public static String formatHundredMillion(double value) {
        boolean intFlag = false;
        // Values of at least one hundred million are divided by 100000000 and marked with 亿;
        // smaller values, including all negatives, print as plain integers. E.g. 250000000 becomes
        // 2.5, rounded half-up to "3亿", while 99999999 stays "99999999".
        if (value >= 100000000) {
            value = value / 100000000;
            intFlag = true;
        }
        String result = "0";
        try {
            DecimalFormat df = new DecimalFormat("##0");
            df.setRoundingMode(RoundingMode.HALF_UP);
            String numStr = df.format(value);
            result = numStr;
            if (intFlag == true) {
                result = result + "亿";
            }
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    /**
     * 十万以内的正常显示，一亿以内显示几位万，一亿以上显示几位亿
     */
    public static String formatWanYiString(String value) {
        String result = "0";
        DecimalFormat df = new DecimalFormat("##0");
        try {
            double doubleValue = Double.parseDouble(value);
            // Values from 100000 through 100000000 are shown in units of 万, e.g. 123000 gives 12.3
            // and prints "12万", and exactly 100000000 lands here as "10000万". No rounding mode is
            // set, so DecimalFormat's default HALF_EVEN applies.
            if (doubleValue >= 100000 && doubleValue <= 100000000) {
                doubleValue = doubleValue / 10000;
                String numStr = df.format(doubleValue);
                result = numStr + "万";
            } else {
                String doubleStr = df.format(doubleValue);
                result = doubleStr;
            }
            // This test sees a divided value only when the 万 branch ran, and that quotient is at
            // most 10000, so it fires only for inputs above 100000000, e.g. 320000000 gives "3亿".
            if (doubleValue > 100000000) {
                String numStr = df.format(doubleValue / 100000000);
                result = numStr + "亿";
            }
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    /**
     * 除以100后取整输出
     */
    public static String formatPercentInt(String value) {
        String valueStr = "0";
        valueStr = value;
        // Blank or null input is treated as "0".
        if (StringUtil.isBlank(valueStr)) {
            valueStr = "0";
        }
        String result = "0";
        DecimalFormat df = new DecimalFormat("##0");
        try {
            double doubleValue = Double.parseDouble(valueStr);
            // Divides by 100 and rounds to an integer with the default HALF_EVEN mode, e.g. "1234"
            // gives 12.34 and prints "12".
            doubleValue = doubleValue / 100;
            String numStr = df.format(doubleValue);
            result = numStr;
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    /**
     * 十万以上显示几位万，一亿以上显示几位亿，保留2位小数
     */
    public static String formatWanYiDecimal(String value) {
        String result = "0";
        DecimalFormat df = new DecimalFormat("##0.00");
        try {
            double doubleValue = Double.parseDouble(value);
            // Same 万 and 亿 thresholds as formatWanYiString but with two decimals, e.g. 123456
            // gives "12.35万", 320000000 gives "3.20亿" and 500 gives "500.00".
            if (doubleValue >= 100000 && doubleValue <= 100000000) {
                doubleValue = doubleValue / 10000;
                String numStr = df.format(doubleValue);
                result = numStr + "万";
            } else {
                String doubleStr = df.format(doubleValue);
                result = doubleStr;
            }
            if (doubleValue > 100000000) {
                String numStr = df.format(doubleValue / 100000000);
                result = numStr + "亿";
            }
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    public static String formatGroupedFloat(float value) {
        String result = "0";
        try {
            // Going through String.valueOf makes the double equal the float's shortest decimal
            // form instead of its widened binary value, so 0.1f becomes 0.1 rather than
            // 0.10000000149011612.
            double db = Double.parseDouble(String.valueOf(value));
            // Rounds half-up to an integer with grouping, e.g. 1234567f gives "1,234,567" where
            // the locale's grouping separator is a comma.
            DecimalFormat df = new DecimalFormat("###,##0");
            df.setRoundingMode(RoundingMode.HALF_UP);
            String numStr = df.format(db);
            result = numStr;
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    public static String formatKiloMega(String value) {
        String result = "0";
        DecimalFormat df = new DecimalFormat("##0");
        df.setRoundingMode(RoundingMode.HALF_UP);
        DecimalFormat df1 = new DecimalFormat("##0.0");
        df1.setRoundingMode(RoundingMode.HALF_UP);
        try {
            double doubleValue = Double.parseDouble(value);
            // At 10000 and above the value is shown in thousands with one decimal and "K", e.g.
            // 15000 gives "15.0K"; below that it prints as a half-up rounded integer.
            if (doubleValue >= 10000) {
                String numStr = df1.format(doubleValue / 1000);
                result = numStr + "K";
            } else {
                String doubleStr = df.format(doubleValue);
                result = doubleStr;
            }
            doubleValue = Double.parseDouble(value);
            // The M check runs after the K choice and overrides it from 10000000 up, e.g. 25000000
            // gives "25.0M".
            if (doubleValue >= 10000000) {
                String numStr = df1.format(doubleValue / 1000000);
                result = numStr + "M";
            }
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    public static String formatWanYiInt(String value) {
        String result = "0";
        DecimalFormat df = new DecimalFormat("##0");
        try {
            double doubleValue = Double.parseDouble(value);
            // Same thresholds, rounding and output as formatWanYiString.
            if (doubleValue >= 100000 && doubleValue <= 100000000) {
                doubleValue = doubleValue / 10000;
                String numStr = df.format(doubleValue);
                result = numStr + "万";
            } else {
                String doubleStr = df.format(doubleValue);
                result = doubleStr;
            }
            if (doubleValue > 100000000) {
                String numStr = df.format(doubleValue / 100000000);
                result = numStr + "亿";
            }
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    /**
     * 除以100，并转换为带两位小数的万格式输出
     */
    public static String formatWanDividedDecimal(String value) {
        String result = "0";
        DecimalFormat df = new DecimalFormat("##0.00");
        DecimalFormat df0 = new DecimalFormat("##0");
        try {
            double origValue = Double.parseDouble(value);
            // The input is first divided by 100; only a quotient of at least 10000 is shown in 万
            // with two half-up decimals. E.g. "123456789" gives 1234567.89, then 123.4567889,
            // printed "123.46万"; "50000" gives 500 and prints "500".
            origValue = origValue / 100;
            if (origValue >= 10000) {
                df.setRoundingMode(RoundingMode.HALF_UP);
                origValue = origValue / 10000;
                String numStr = df.format(origValue);
                result = numStr + "万";
            } else {
                df0.setRoundingMode(RoundingMode.HALF_UP);
                String origStr = df0.format(origValue);
                result = origStr;
            }

        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    /**
     * 除以100，并转换为不带小数的万格式输出
     */
    public static String formatWanDividedInt(String value) {
        String result = "0";
        DecimalFormat df = new DecimalFormat("##0");
        df.setRoundingMode(RoundingMode.HALF_UP);
        try {
            double origValue = Double.parseDouble(value);
            // Same scaling as formatWanDividedDecimal without decimals, e.g. "123456789" gives
            // "123万".
            origValue = origValue / 100;
            if (origValue >= 10000) {
                origValue = origValue / 10000;
                String numStr = df.format(origValue);
                result = numStr + "万";
            } else {
                String origStr = df.format(origValue);
                result = origStr;
            }

        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    /**
     * 格式化补带千分位的，不带小数点保留值
     */
    public static String formatGroupedDouble(Double doubleValue) {
        String result = "0";
        try {
            // Unboxing a null Double throws inside the try, so null returns the "0" default.
            double db = doubleValue;
            DecimalFormat df = new DecimalFormat("###,##0");
            // Rounds half-up with grouping, e.g. 1234.5 gives "1,235" where the grouping separator
            // is a comma.
            df.setRoundingMode(RoundingMode.HALF_UP);
            String numStr = df.format(db);
            result = numStr;
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    /**
     * 格式化为不带小数点的整数值
     */
    public static String formatIntegerDouble(Double doubleValue) {
        String result = "0";
        try {
            double db = doubleValue;
            DecimalFormat df = new DecimalFormat("##0");
            // Half-up rounding to an integer without grouping: 2.5 gives "3" and -2.5 gives "-3",
            // since HALF_UP rounds ties away from zero.
            df.setRoundingMode(RoundingMode.HALF_UP);
            String numStr = df.format(db);
            result = numStr;
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    /**
     * 格式化字符串为整数 (四舍五入)
     */
    public static String formatRoundedInt(String value) {
        String result = "0";
        try {
            double db = Double.parseDouble(value);
            DecimalFormat df = new DecimalFormat("0");
            // Parses the text, then rounds half-up to an integer, e.g. "7.5" gives "8";
            // unparseable or null text returns "0".
            df.setRoundingMode(RoundingMode.HALF_UP);
            String numStr = df.format(db);
            result = numStr;
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    public static String formatTwoDecimals(String value) {
        String result = "0";
        try {
            double db = Double.parseDouble(value);
            // Two half-up decimals, e.g. "3.14159" gives "3.14"; a parse failure returns "0", not
            // "0.00".
            DecimalFormat df = new DecimalFormat("##0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            String numStr = df.format(db);
            result = numStr;
        } catch (Exception e) {
            logger.error(e);
        }
        return result;
    }

    public static String extractUrlSegment(String url) {
        // Takes the text after the last slash, then drops any query string, e.g. "a/b/c.png?x=1"
        // gives "c.png". With no slash, lastIndexOf returns -1, so the whole string is kept; a
        // null url throws NullPointerException.
        String newUrl = url.substring(url.lastIndexOf("/") + 1, url.length());
        return newUrl.indexOf("?") < 0 ? newUrl : newUrl.substring(0, newUrl.indexOf("?"));
    }

    public static Map<String, String> toSortedMap(Map<String, String> map) {

        // Null or empty input returns null, not an empty map, so callers must check for null.
        if (map == null || map.isEmpty()) {
            return null;
        }

        // The comparator casts keys to String and orders them by compareTo, so numeric-looking
        // keys sort as text: "10" comes before "9".
        Map<String, String> sortedMap = new TreeMap<String, String>(new AscendingStringComparator());
        sortedMap.putAll(map);

        return sortedMap;
    }

    public static Map<String, Float> toSortedFloatMap(Map<String, Float> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        // Same key order as toSortedMap; only the value type differs.
        Map<String, Float> sortedMap = new TreeMap<String, Float>(new AscendingStringKeyComparator());
        sortedMap.putAll(map);

        return sortedMap;
    }

    public static List removeDuplicates(List list) {

        if (list == null) {
            return null;
        }

        // The HashSet records elements already seen, and set.add returns false for a repeat, so
        // only the first occurrence of each equal element is kept and the original order survives,
        // e.g. [a, b, a, c] becomes [a, b, c].
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element)) {
                newList.add(element);
            }
        }
        // The caller's list is cleared and refilled in place, and the same instance is returned,
        // so it must support clear and addAll; a fixed-size list such as one from Arrays.asList
        // throws UnsupportedOperationException.
        list.clear();
        list.addAll(newList);
        return list;
    }

    /**
     * 输入56,300033,159915 --> ArrayList 56, 300033, 159915
     */
    public static List<String> splitToList(String str) {

        List<String> list = new ArrayList<String>();
        // Splits on commas through splitString, which skips empty tokens: "56,,300033," gives [56,
        // 300033]. Null input makes Arrays.asList throw NullPointerException, and empty input
        // gives an empty list.
        for (String s : Arrays.asList(StringUtil.splitString(str, ","))) {
            list.add(s);
        }
        return list;
    }

    /**
     * ArrayList 56, 300033, 159915 --> 56,300033,159915
     */
    public static String joinWithComma(List<String> list) {
        String result = null;
        // Null or empty lists return null rather than an empty string.
        if (list == null || list.size() == 0) {
            return result;
        }

        StringBuilder sb = new StringBuilder();
        // first becomes true once the first element is written, and every later element is
        // preceded by a comma, e.g. [56, 300033] gives "56,300033".
        boolean first = false;
        for (String s : list) {
            if (first == false) {
                first = true;
            } else {
                sb.append(",");
            }
            sb.append(s);
        }
        return sb.toString();
    }

    public static String[] splitString(String str, String separatorChars) {
        // A max of -1 never matches the token counter, so the string is split without limit, and
        // passing false for preserveAllTokens collapses runs of separators.
        return splitInternal(str, separatorChars, -1, false);
    }

    /**
     * Returns null for null input and an empty array for empty input. A null separator splits on
     * whitespace, a one-character separator on that character, and a longer string on any of its
     * characters.
     */
    private static String[] splitInternal(String str, String separator, int max, boolean preserveAllTokens) {
        String[] result = null;
        if (str == null) {
            result = null;
        } else {
            int len = str.length();
            if (len == 0) {
                result = new String[0];
            } else {
                // match means the current token has at least one non-separator character;
                // lastMatch means the last character seen was a separator that closed a token;
                // sizePlus1 counts the tokens found plus one, for the max limit.
                List list = new ArrayList();
                int sizePlus1 = 1;
                int i = 0;
                int start = 0;
                boolean match = false;
                boolean lastMatch = false;
                if (separator == null) {
                    for (; i < len; ++i) {
                        if (Character.isWhitespace(str.charAt(i))) {
                            // With a null separator any Character.isWhitespace char splits, so "a
                            // b" gives a and b.
                            if (match || preserveAllTokens) {
                                lastMatch = true;
                                if (sizePlus1++ == max) {
                                    i = len;
                                    lastMatch = false;
                                }
                                list.add(str.substring(start, i));
                                match = false;
                            }
                            start = i + 1;
                            continue;
                        }
                        lastMatch = false;
                        match = true;
                    }
                } else if (separator.length() == 1) {
                    char sep = separator.charAt(0);
                    for (; i < len; ++i) {
                        if (str.charAt(i) == sep) {
                            // A separator ends a token only if the token is non-empty, unless
                            // preserveAllTokens keeps empty tokens too. With it false, "a,,b"
                            // gives a and b; with it true, a, an empty string and b.
                            if (match || preserveAllTokens) {
                                lastMatch = true;
                                // When the token count reaches max, i jumps to len, so the
                                // substring below takes all the remaining text as the last token
                                // and the loop ends; lastMatch is cleared so no extra empty token
                                // is appended.
                                if (sizePlus1++ == max) {
                                    i = len;
                                    lastMatch = false;
                                }
                                list.add(str.substring(start, i));
                                match = false;
                            }
                            start = i + 1;
                            continue;
                        }
                        lastMatch = false;
                        match = true;
                    }
                } else {
                    for (; i < len; ++i) {
                        // A multi-character separator is a set of characters, not a substring:
                        // with ";," either character splits.
                        if (separator.indexOf(str.charAt(i)) >= 0) {
                            if (match || preserveAllTokens) {
                                lastMatch = true;
                                if (sizePlus1++ == max) {
                                    i = len;
                                    lastMatch = false;
                                }
                                list.add(str.substring(start, i));
                                match = false;
                            }
                            start = i + 1;
                            continue;
                        }
                        lastMatch = false;
                        match = true;
                    }
                }
                // Adds the final token left open at the end of the string; with preserveAllTokens,
                // a trailing separator adds one empty token.
                if (match || (preserveAllTokens && lastMatch)) {
                    list.add(str.substring(start, i));
                }
                result = (String[]) list.toArray(new String[list.size()]);
            }
        }
        return result;
    }

    public static long secondsBetween(String startDate, String endDate) {
        long seconds = 0;
        try {
            Date fromDate = parseDate(startDate);
            Date toDate = parseDate(endDate);
            // Subtracts endDate from startDate, so the result is positive when startDate is later;
            // integer division truncates toward zero, so a gap of 1.9 seconds gives 1. Unparseable
            // strings each become the current time via parseDate.
            seconds = (fromDate.getTime() - toDate.getTime()) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seconds;
    }

    public static boolean isEmptyString(String s) {
        // Unlike isBlank, whitespace-only text counts as non-empty here.
        return s == null || s.isEmpty();
    }

    public static String readAssetText(Activity activity, String fileName) {
        String Result = "";
        try {
            // Reads the asset line by line and concatenates the lines with no separator, so line
            // breaks are dropped; on any exception, the text read so far, or an empty string, is
            // returned.
            InputStreamReader is = new InputStreamReader(activity.getResources().getAssets().open(fileName));
            BufferedReader reader = new BufferedReader(is);
            String line = "";
            while ((line = reader.readLine()) != null) {
                Result += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result;
    }

    public static String formatCalendarDay(CalendarDay date) {
        // Calendar.MONTH counts from zero, so one is added before calling formatYmd; b() and d()
        // fill its year and day arguments.
        return formatYmd(date.b(), date.f().get(Calendar.MONTH) + 1, date.d());
    }

    public static String formatYmd(int year, int month, int day) {
        String y = String.valueOf(year);
        String m = String.valueOf(month);
        String d = String.valueOf(day);
        // Month and day are zero-padded to two digits, so 3 gives "03" and 11 stays "11"; the year
        // is printed as is.
        m = (m.length() == 1 ? "0" + m : m);
        d = (d.length() == 1 ? "0" + d : d);
        return y + "-" + m + "-" + d;
    }

    public static String formatChineseCalendarDay(CalendarDay date) {
        // Same month adjustment as formatCalendarDay, but the parts are printed unpadded with
        // Chinese unit characters.
        return formatChineseYmd(date.b(), date.f().get(Calendar.MONTH) + 1, date.d());
    }

    public static String formatChineseYmd(int year, int month, int day) {
        // No zero padding is applied, so month 3 prints as 3月.
        return year + "年" + month + "月" + day + "日";
    }

    public static String formatChineseDate(String dateString) {
        // Needs at least ten characters in yyyy-MM-dd layout; anything after the tenth, such as a
        // time, is ignored. A shorter string throws StringIndexOutOfBoundsException.
        String[] dates = dateString.substring(0, 10).split("-");
        String y = dates[0];
        String m = dates[1];
        // A leading zero is dropped by keeping only the second character, so "03" becomes "3"
        // while "12" is kept.
        m = m.startsWith("0") ? m.substring(1, 2) : m;
        String d = dates[2];
        d = d.startsWith("0") ? d.substring(1, 2) : d;
        return y + "年" + m + "月" + d + "日";
    }

    public static CalendarDay parseCalendarDay(String strDate) {
        // Reads fixed offsets of a yyyy-MM-dd string: the year at 0-3, the month at 5-6 and the
        // day from 8 to the end. Anything after the day, such as a time, makes Integer.valueOf
        // throw NumberFormatException.
        int year = Integer.valueOf(strDate.substring(0, 4));
        int month = Integer.valueOf(strDate.substring(5, 7)) - 1;
        int day = Integer.valueOf(strDate.substring(8));
        return CalendarDay.a(year, month, day);
    }

    public static String formatIntFloat(float value) {
        // No rounding mode is set, so DecimalFormat's default HALF_EVEN applies: 2.5 gives "2" and
        // 3.5 gives "4".
        DecimalFormat df = new DecimalFormat("0");
        return df.format(value);
    }

    /**
     * Joins the elements of the provided <code>Iterable</code> into a single String containing the provided elements.
     */
    public static String joinIterable(final CharSequence separator, final Iterable iterable) {
        final StringBuilder builder = new StringBuilder();
        // An empty iterable gives an empty string; otherwise the separator goes only between
        // elements, and each element is appended through its toString, with null printed as
        // "null".
        if (iterable.iterator().hasNext()) {
            boolean firstTime = true;
            for (final Object o : iterable) {
                if (firstTime) {
                    firstTime = false;
                } else {
                    builder.append(separator);
                }
                builder.append(o);
            }
        }
        return builder.toString();
    }

    public static String joinTechnicalIndexes(StockTechnicalIndexItem item) {
        StringBuffer sb = new StringBuffer();
        // Writes the 22 indicator fields comma-separated in a fixed order: MACD, KDJ, RSI, BOLL
        // and WR values, then the six RSI close-difference values; its position in the string is
        // the only key to each value.
        sb.append(item.MACD_EMA1).append(",")
                .append(item.MACD_EMA2).append(",")
                .append(item.MACD_DIF).append(",")
                .append(item.MACD_DEA).append(",")
                .append(item.MACD_MACD).append(",")
                .append(item.KDJ_K).append(",")
                .append(item.KDJ_D).append(",")
                .append(item.KDJ_J).append(",")
                .append(item.RSI_RSI6).append(",")
                .append(item.RSI_RSI12).append(",")
                .append(item.RSI_RSI24).append(",")
                .append(item.BOLL_MID).append(",")
                .append(item.BOLL_UPPER).append(",")
                .append(item.BOLL_LOWER).append(",")
                .append(item.WR_WR1).append(",")
                .append(item.WR_WR2).append(",")
                .append(item.RSI_CLOSE_DIFF_MORE_ZERO_6).append(",")
                .append(item.RSI_CLOSE_DIFF_ABS_6).append(",")
                .append(item.RSI_CLOSE_DIFF_MORE_ZERO_12).append(",")
                .append(item.RSI_CLOSE_DIFF_ABS_12).append(",")
                .append(item.RSI_CLOSE_DIFF_MORE_ZERO_24).append(",")
                .append(item.RSI_CLOSE_DIFF_ABS_24);

        // splitString drops empty tokens, so only present values are checked; whitespace-only
        // tokens are treated as 0.0, and any non-zero value stops the scan.
        String[] indexValues = StringUtil.splitString(sb.toString(), ",");
        boolean isAllZero = true;
        for (String iv : indexValues) {
            if (StringUtil.isBlank(iv)) {
                iv = "0.0";
            }

            // A token that is not a number throws NumberFormatException to the caller, since
            // nothing here catches it.
            double value = Double.parseDouble(iv);
            if (value != 0) {
                isAllZero = false;
                break;
            }
        }

        // When every value is zero the buffer is emptied, so the method returns an empty string
        // instead of a list of zeros.
        if (isAllZero) {
            sb.setLength(0);
        }
        return sb.toString();
    }

    public static String joinStockIds(MyStockInfo myStock) {
        String result = "";
        // A null MyStockInfo gives an empty string.
        if (myStock == null) {
            return result;
        }

        StringBuffer sb = new StringBuffer();
        boolean first = true;
        // Each stockId is converted with toExchangeCode and the results are comma-joined, e.g. ids
        // 11601001 and 12000001 give "601001.SH,000001.SZ"; an empty stockList gives an empty
        // string.
        for (RelateStockItem stockItem : myStock.stockList) {
            if (first == true) {
                sb.append(toExchangeCode(stockItem.stockId));
                first = false;
            } else {
                sb.append(",").append(toExchangeCode(stockItem.stockId));
            }
        }

        return sb.toString();
    }

    public static String buildAlarmRulesJson(MyStockInfo myStock) {
        String result = "[]";

        if (myStock == null) {
            return result;
        }

        StringBuffer sb = new StringBuffer();
        boolean first = true;
        // Walks stockList in order and, for each entry, looks up its alarm rules in myStockList.
        for (RelateStockItem ri : myStock.stockList) {
            StockAlarmRuleItem alarmItem = new StockAlarmRuleItem();
            for (StockAlarmRuleItem item : myStock.myStockList) {
                // Both ids go through toExchangeCode before comparing, so the match is on the
                // normalised code; the first match wins, and if none matches, a new
                // StockAlarmRuleItem is used as is.
                if (toExchangeCode(item.stockId).equals(toExchangeCode(ri.stockId))) {
                    alarmItem = item;
                    break;
                }
            }

            String alarmRules = alarmItem.alarmRules;
            // Double quotes are escaped so the rules text can sit inside the JSON string value
            // built below.
            alarmRules = alarmRules.replace("\"", "\\\"");

            if (first == true) {
                // Each stock becomes {"stockId":"<code>","alarmRules":"<rules>"}, and all entries
                // are wrapped in square brackets below, so an empty stockList gives "[]".
                sb.append("{\"stockId\":\"").append(toExchangeCode(ri.stockId)).append("\",")
                        .append("\"alarmRules\":\"").append(alarmRules).append("\"}");
                first = false;
            } else {
                sb.append(",{\"stockId\":\"").append(toExchangeCode(ri.stockId)).append("\",")
                        .append("\"alarmRules\":\"").append(alarmRules).append("\"}");
            }
        }

        return "[" + sb.toString() + "]";
    }

    public static String buildStockIdJson(MyStockInfo myStock) {
        String result = "[]";

        if (myStock == null) {
            return result;
        }

        StringBuffer sb = new StringBuffer();
        boolean first = true;
        for (RelateStockItem item : myStock.stockList) {
            if (first == true) {
                // Each entry becomes {"stockId":"<code>"} with the code from toExchangeCode;
                // entries are comma-separated and bracketed, so an empty list gives "[]".
                sb.append("{\"stockId\":\"").append(toExchangeCode(item.stockId)).append("\"}");
                first = false;
            } else {
                sb.append(",{\"stockId\":\"").append(toExchangeCode(item.stockId)).append("\"}");
            }
        }

        return "[" + sb.toString() + "]";
    }

    public static String buildStockItemJson(List<RelateStockItem> stockList) {
        String result = "[]";

        // Gives the same output as buildStockIdJson, but from a bare list; a null list gives "[]".
        if (stockList == null) {
            return result;
        }

        StringBuffer sb = new StringBuffer();
        boolean first = true;
        for (RelateStockItem item : stockList) {
            if (first == true) {
                sb.append("{\"stockId\":\"").append(toExchangeCode(item.stockId)).append("\"}");
                first = false;
            } else {
                sb.append(",{\"stockId\":\"").append(toExchangeCode(item.stockId)).append("\"}");
            }
        }

        return "[" + sb.toString() + "]";
    }

    public static String wrapInBrackets(String src) {
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        // Replaces the first and last characters with square brackets, e.g. "{a,b}" gives "[a,b]";
        // a string shorter than two characters gives "[]", and null throws NullPointerException.
        if (src.length() >= 2) {
            sb.append(src.substring(1, src.length() - 1));
        }
        sb.append("]");
        return sb.toString();
    }
}
