/*
 * Static helpers that turn date strings, numbers and lists into display text, plus a few parsing,
 * splitting and collection utilities. Most string-based date formatters go through parseDate,
 * which tries three patterns in turn and falls back to the current time. When input is empty or
 * unparseable, those formatters therefore show the present moment rather than their zero-looking
 * defaults. Number formatters parse or scale a value, round it with DecimalFormat (often HALF_UP)
 * and add signs, percent marks or 万/亿/K/M units. On an exception most of them log and return a
 * fixed default. The class holds no state besides its logger, and each formatter builds its own
 * SimpleDateFormat, DecimalFormat or NumberFormat per call.
 */
package torritec.com.easestock.util;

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
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

/**
 * 字符串工具类
 */
public class StringUtil {

	private static final String TAG = "StringUtil";
	/**
	 * Shared logger for the catch blocks below, which log the exception and then return the
	 * method's default text instead of rethrowing.
	 */
	private static final Logger LOGGER = LoggerFactory.f();

	/**
	 * Returns "" when b is zero, so callers never see a division by zero; otherwise a/b is shown
	 * as a whole percentage, e.g. a=1, b=4 gives 0.25 and then "25%".
	 */
	public static String formatPercent(int a, int b) {
		String res = "";
		if (b != 0) {

			// The percent instance multiplies by 100 and appends the locale's percent sign; with
			// minimum fraction digits 0 and its default maximum, 1/3 prints as "33%".
			NumberFormat numberFormat = NumberFormat.getPercentInstance();
			numberFormat.setMinimumFractionDigits(0);
			// The float cast forces real division; integer division would turn 1/4 into 0.
			res = numberFormat.format((float) a / b);

		}

		return res;
	}

	/**
	 * 格式化日期并附带星期,格式如 : yyyy/MM/dd   周X
	 */
	public static String formatSlashDateWithWeekday(String dateStr) {
		String result = "";
		try {

			// The input is parsed twice, once inside formatSlashDate for the text and once here
			// for the weekday; both use parseDate, so an unparseable string yields today's date
			// and today's weekday.
			String lastTradeday = formatSlashDate(dateStr);
			Date lastTradeDate = parseDate(dateStr);
			Calendar cal = Calendar.getInstance();
			cal.setTime(lastTradeDate);
			// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which is what the
			// switch maps to 周日 through 周六.
			int weekday = cal.get(Calendar.DAY_OF_WEEK);
			String weekDayText = "";
			switch (weekday) {
				case 1:
					weekDayText = "周日";
					break;
				case 2:
					weekDayText = "周一";
					break;
				case 3:
					weekDayText = "周二";
					break;
				case 4:
					weekDayText = "周三";
					break;
				case 5:
					weekDayText = "周四";
					break;
				case 6:
					weekDayText = "周五";
					break;
				case 7:
					weekDayText = "周六";
					break;
			}
			// Three spaces separate the date from the weekday, giving "yyyy/MM/dd   周X".
			result = lastTradeday + "   " + weekDayText;


		} catch (Exception e) {
			LOGGER.e(e);
		}
		return result;
	}


	/**
	 * 格式化日期并附带星期,格式如 : yyyy/MM/dd   周X
	 */
	public static String formatSlashDateWithWeekdayAlt(String dateStr) {
		String result = "";
		try {

			// Produces the same text as formatSlashDateWithWeekday, but the date part goes through
			// formatSlashDateAlt.
			String lastTradeday = formatSlashDateAlt(dateStr);
			Date lastTradeDate = parseDate(dateStr);
			Calendar cal = Calendar.getInstance();
			cal.setTime(lastTradeDate);
			int weekday = cal.get(Calendar.DAY_OF_WEEK);
			String weekDayText = "";
			switch (weekday) {
				case 1:
					weekDayText = "周日";
					break;
				case 2:
					weekDayText = "周一";
					break;
				case 3:
					weekDayText = "周二";
					break;
				case 4:
					weekDayText = "周三";
					break;
				case 5:
					weekDayText = "周四";
					break;
				case 6:
					weekDayText = "周五";
					break;
				case 7:
					weekDayText = "周六";
					break;
			}
			result = lastTradeday + "   " + weekDayText;


		} catch (Exception e) {
			LOGGER.e(e);
		}
		return result;
	}

	/**
	 * 格式化以年为基准的日期
	 */
	public static String formatDateRelativeToYear(String dateStr) {
		Date now = new Date();
		SimpleDateFormat format1 = new SimpleDateFormat("MM-dd");
		SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
		String dateText = format1.format(new Date());
		try {

			Date date = parseDate(dateStr);
			Calendar calNow = Calendar.getInstance();
			calNow.setTime(now);
			int yearNow = calNow.get(Calendar.YEAR);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			int year = cal.get(Calendar.YEAR);
			// The three assignments cover every year relation, so the initial text (today as
			// MM-dd) survives only if an exception is thrown: same year gives MM-dd, any other
			// year gives yyyy-MM-dd.
			dateText = year == yearNow ? format1.format(date) : dateText;
			dateText = year < yearNow ? format2.format(date) : dateText;
			dateText = year > yearNow ? format2.format(date) : dateText;

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return dateText;
	}

	public static String formatDateTimeShort(String dateStr) {
		// Null, empty or whitespace-only input returns the fixed placeholder without parsing.
		if (isBlank(dateStr)) {
			return "00-00 00:00";
		}
		Date now = new Date();
		SimpleDateFormat format1 = new SimpleDateFormat("MM-dd HH:mm");
		SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String dateText = format1.format(now);
		try {
			Date date = parseDate(dateStr);
			Calendar calNow = Calendar.getInstance();
			calNow.setTime(now);
			int yearNow = calNow.get(Calendar.YEAR);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			int year = cal.get(Calendar.YEAR);
			// Same-year dates drop the year ("MM-dd HH:mm"); dates in other years, past or future,
			// keep it.
			dateText = year == yearNow ? format1.format(date) : dateText;
			dateText = year < yearNow ? format2.format(date) : dateText;
			dateText = year > yearNow ? format2.format(date) : dateText;

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return dateText;
	}

	/**
	 * 格式化日期或时间,如果是当天只展示当天的时间，否则展示月日,此外如果是其他年份展示年月日
	 */
	public static String formatDateOrTimeToday(String dateStr) {
		// This blank placeholder has a time part, unlike the date-only results below.
		if (isBlank(dateStr)) {
			return "00-00 00:00";
		}
		Date now = new Date();
		SimpleDateFormat format1 = new SimpleDateFormat("MM-dd");
		SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat format3 = new SimpleDateFormat("HH:mm");
		String dateText = format1.format(now);
		try {
			Date date = parseDate(dateStr);
			Calendar calNow = Calendar.getInstance();
			calNow.setTime(now);
			int yearNow = calNow.get(Calendar.YEAR);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			int year = cal.get(Calendar.YEAR);
			if (year == yearNow) {
				Calendar calNowAlt = Calendar.getInstance();
				Calendar calAlt = Calendar.getInstance();
				// calAlt is rebuilt as today at 00:00:00; its milliseconds are left as they were,
				// and after() is strict, so a moment exactly at that instant counts as earlier.
				calAlt.set(Calendar.YEAR, calNowAlt.get(Calendar.YEAR));
				calAlt.set(Calendar.MONTH, calNowAlt.get(Calendar.MONTH));
				calAlt.set(Calendar.DAY_OF_MONTH, calNowAlt.get(Calendar.DATE));
				calAlt.set(Calendar.HOUR_OF_DAY, 0);
				calAlt.set(Calendar.MINUTE, 0);
				calAlt.set(Calendar.SECOND, 0);
				cal.setTime(date);
				// Dates after the start of today show only HH:mm; earlier dates in this year show
				// MM-dd. Later dates in the same year also take the HH:mm branch.
				if (cal.after(calAlt)) {
					dateText = format3.format(date);
				} else {
					dateText = format1.format(date);
				}
			}

			dateText = year < yearNow ? format2.format(date) : dateText;
			dateText = year > yearNow ? format2.format(date) : dateText;

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return dateText;
	}

	/**
	 * 格式化日期或时间,今天和昨天显示为"今天 HH:mm"/"昨天 HH:mm"
	 */
	public static String formatRelativeDayTime(String dateStr) {
		if (isBlank(dateStr)) {
			return "00-00 00:00";
		}
		SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
		SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// Default text is the current time in full form, kept only if an exception escapes before
		// the branches below run.
		String dateText = format2.format(new Date());
		try {
			Date date = parseDate(dateStr);

			// now time
			Calendar calendar = Calendar.getInstance();

			// today begin time
			Calendar todayBeginCal = Calendar.getInstance();
			// todayBeginCal starts from the current instant and has its fields down to seconds
			// reset, so it marks the start of today.
			todayBeginCal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
			todayBeginCal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
			todayBeginCal.set(Calendar.DATE, calendar.get(Calendar.DATE));
			todayBeginCal.set(Calendar.HOUR_OF_DAY, 0);
			todayBeginCal.set(Calendar.MINUTE, 0);
			todayBeginCal.set(Calendar.SECOND, 0);

			// yesterday begin time
			Calendar yesterdayBeginCal = Calendar.getInstance();
			yesterdayBeginCal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
			yesterdayBeginCal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
			// Day minus one relies on Calendar's lenient field handling: on the first of a month,
			// day 0 rolls back to the last day of the previous month.
			yesterdayBeginCal
					.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
			yesterdayBeginCal.set(Calendar.HOUR_OF_DAY, 0);
			yesterdayBeginCal.set(Calendar.MINUTE, 0);
			yesterdayBeginCal.set(Calendar.SECOND, 0);

			calendar.setTime(date);
			// Anything after the start of today, including future times, is labelled 今天; the
			// window between yesterday's start and today's start gives 昨天; everything else shows
			// the full date and time.
			if (calendar.after(todayBeginCal)) {
				dateText = "今天 " + format1.format(date);
			} else if ((calendar.before(todayBeginCal) && calendar
					.after(yesterdayBeginCal))) {
				dateText = "昨天 " + format1.format(date);
			} else {
				dateText = format2.format(date);
			}

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return dateText;
	}

	public static String formatDate(Date d) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		// A null Date yields today's date instead of throwing.
		String dateS = dateFormat.format(new Date());

		if (d != null) {
			dateS = dateFormat.format(d);
		}

		return dateS;
	}

	public static String formatTime(Date d) {
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

		// As in formatDate, a null Date falls back to the current time.
		String timeS = timeFormat.format(new Date());
		if (d != null) {
			timeS = timeFormat.format(d);
		}

		return timeS;
	}

	public static Date parseDate(String date) {
		// The current time is the result for null or empty input and for input matching none of
		// the three patterns, so callers never get null.
		Date res = new Date();
		if (!TextUtils.isEmpty(date)) {
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyyMMdd");
			try {
				// Patterns go from longest to shortest: a plain date fails the first pattern
				// because it has no time, and a digits-only date fails the first two because it
				// has no dashes.
				res = dateFormat.parse(date);
			} catch (Exception e) {
				try {
					res = dateFormat2.parse(date);
				} catch (Exception e2) {
					try {
						res = dateFormat3.parse(date);
					} catch (ParseException e3) {
						// Only the last failure is logged; the two earlier exceptions are
						// swallowed as expected misses.
						LOGGER.c(e3.getMessage());
					}
				}
			}
		}
		return res;
	}

	/**
	 * Convert a code with numeric market prefix (11/12) to one prefixed with SH/SZ
	 */
	public static String toMarketPrefixedCode(String code) {
		String ret = "";
		// Takes the first two characters, so a code shorter than two characters throws
		// StringIndexOutOfBoundsException. Example: "11600000" becomes "SH600000", "12000001"
		// becomes "SZ000001", and any other prefix gives "".
		String prefix = code.substring(0, 2);
		if (prefix.equals("11")) {
			ret = "SH" + code.substring(2, code.length());
		}

		if (prefix.equals("12")) {
			ret = "SZ" + code.substring(2, code.length());
		}
		return ret;
	}

	/**
	 * Upper-case a lower-case two-letter prefix
	 */
	public static String capitalizePrefix(String code) {
		String ret = "";
		StringBuffer sb = new StringBuffer();
		// Null or one-character input returns ""; otherwise only the first two characters are
		// upper-cased, e.g. "sh600000" becomes "SH600000".
		if (code != null && code.length() >= 2) {
			String tempStr = code.substring(2, code.length());
			for (int i = 0; i < 2; i++) {
				char ch = code.charAt(i);
				if (Character.isLowerCase(ch)) {
					sb.append(Character.toUpperCase(ch));
				} else {
					sb.append(ch);
				}
			}
			ret = sb.toString() + tempStr;
		}
		return ret;
	}

	public static String formatCompactDate(String dateS) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

		// "00000000" is returned only when formatting throws; parseDate itself turns bad input
		// into today's date.
		String dateS_r = "00000000";
		try {

			Date d = parseDate(dateS);
			dateS_r = dateFormat.format(d);
		} catch (Exception e) {
			LOGGER.e(e);
		}

		return dateS_r;
	}


	/**
	 * Gives the same result as formatCompactDate.
	 */
	public static String formatCompactDateDefault(String dateS) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

		String dateS_r = "00000000";
		try {

			Date d = parseDate(dateS);
			dateS_r = dateFormat.format(d);
		} catch (Exception e) {
			LOGGER.e(e);
		}

		return dateS_r;
	}


	public static String formatSlashDate(String dateS) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

		// The zero default is reached only on an exception; unparseable input prints today's date
		// because of parseDate's fallback.
		String dateS_r = "0000/00/00";
		try {

			Date d = parseDate(dateS);
			dateS_r = dateFormat.format(d);

		} catch (Exception e) {
			LOGGER.e(e);
		}

		return dateS_r;
	}

	/**
	 * Gives the same result as formatSlashDate.
	 */
	public static String formatSlashDateAlt(String dateS) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

		String dateS_r = "0000/00/00";
		try {

			Date d = parseDate(dateS);
			dateS_r = dateFormat.format(d);

		} catch (Exception e) {
			LOGGER.e(e);
		}

		return dateS_r;
	}

	public static String formatSlashDateTimeSeconds(String dateS) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

		// Seconds appear only if the input had them; a date-only input parses at midnight and
		// prints 00:00:00.
		String dateS_r = "0000/00/00 00:00:00";
		try {

			Date d = parseDate(dateS);
			dateS_r = dateFormat.format(d);

		} catch (Exception e) {
			LOGGER.e(e);
		}

		return dateS_r;
	}

	public static String formatDashDateTime(String dateS) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		// Output is yyyy-MM-dd HH:mm; a date-only input shows 00:00.
		String dateS_r = "0000-00-00 00:00";
		try {

			Date d = parseDate(dateS);
			dateS_r = dateFormat.format(d);

		} catch (Exception e) {
			LOGGER.e(e);
		}

		return dateS_r;
	}

	public static String formatDashDate(String dateS) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		// The default keeps a time part even though the pattern is date-only; it is returned only
		// if formatting throws.
		String dateS_r = "0000-00-00 00:00";
		try {

			Date d = parseDate(dateS);
			dateS_r = dateFormat.format(d);

		} catch (Exception e) {
			LOGGER.e(e);
		}

		return dateS_r;
	}

	public static String formatTimeOfDay(String dateTimeS) {
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

		// Only the time of day is kept, so date-only input prints "00:00".
		String time_r = "00:00";
		try {

			Date d = parseDate(dateTimeS);
			time_r = timeFormat.format(d);

		} catch (Exception e) {
			LOGGER.e(e);
		}

		return time_r;
	}

	/**
	 * 格式化当前时间
	 */
	public static String  formatNow(String pattern) {
		// The formatter is built outside the try, so an invalid pattern throws
		// IllegalArgumentException to the caller; only a failure during formatting returns "".
		DateFormat format1 = new SimpleDateFormat(pattern);
		String dataStr = "";
		try {
			dataStr = format1.format(new Date());
		} catch (Exception e) {

		}
		return dataStr;
	}

	public static boolean isBlank(CharSequence cs) {
		// True for null, empty or all-whitespace input; the loop returns false at the first
		// non-whitespace character, so reaching the line after it means every character was
		// whitespace.
		boolean res = false;
		if (cs == null) {
			res = true;
		} else {
			int strLen = cs.length();
			if (strLen == 0) {
				res = true;
			} else {
				for (int i = 0; i < strLen; i++) {
					if (!Character.isWhitespace(cs.charAt(i))) {
						return false;
					}
				}
			}
			res = true;
		}

		return res;
	}

	/**
	 * 字符串超过特定长度后添加省略号
	 * 
	 * @param limit
	 *            字符串限定的最大长度
	 */
	public static String truncateWithEllipsis(String str, int limit) {
		try {
			// Keeps the first limit characters and appends two dots, e.g. "abcdefg" with limit 5
			// gives "abcde..". A null string is caught and returned as null, and a negative limit
			// returns the string unchanged.
			if (str.length() > limit) {
				str = str.substring(0, limit) + "..";
			}
		} catch (Exception e) {
			LOGGER.e(e);
		}
		return str;
	}

	/**
	 * 格式化百分比 (0.98 -> 98.00%)
	 */
	public static String formatPercentString(final String rs) {
		String res = "0.00%";
		try {

			// Blank input keeps "0.00%"; a non-numeric string is logged and also gives "0.00%".
			if (!isBlank(rs)) {
				DecimalFormat df = new DecimalFormat("0.00");
				df.setRoundingMode(RoundingMode.HALF_UP);
				// The ratio is scaled by 100 before rounding to two places, so "0.98" gives
				// "98.00%" and "0.12345" gives "12.35%".
				res = df.format(Double.parseDouble(rs) * 100) + "%";
			}

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return res;
	}

	public static String formatPercent(double d) {
		String res = "0.00%";
		try {

			DecimalFormat df = new DecimalFormat("0.00");
			df.setRoundingMode(RoundingMode.HALF_UP);
			// Same scaling as formatPercentString but on a double, so 0.5 gives "50.00%".
			res = df.format(d * 100) + "%";

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return res;
	}

	public static String formatSignedPercent(double d) {
		String res = "0.00%";
		try {

			DecimalFormat df = new DecimalFormat("0.00");
			df.setRoundingMode(RoundingMode.HALF_UP);
			res = df.format(d * 100) + "%";

			// Only strictly positive values get "+"; negatives already carry "-" from
			// DecimalFormat, and zero stays unsigned. A tiny positive such as 0.00001 prints as
			// "+0.00%".
			if (d > 0) {
				res = "+" + res;
			}

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return res;
	}

	public static String formatAbsolutePercent(double d) {
		String res = "0.00%";
		try {

			// Taking the absolute value first drops the sign entirely, e.g. -0.05 gives "5.00%".
			d = Math.abs(d);
			DecimalFormat df = new DecimalFormat("0.00");
			df.setRoundingMode(RoundingMode.HALF_UP);
			res = df.format(d * 100) + "%";

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return res;
	}

	/**
	 * 格式化字符串为百分比,正数显示 +10.00%
	 */
	public static String formatSignedPercentString(final String s) {
		String res = "0.00%";

		try {
			// Null or non-numeric input throws here and is caught, leaving "0.00%"; 0.1 gives
			// "+10.00%".
			double d = Double.valueOf(s);
			DecimalFormat df = new DecimalFormat("0.00");
			df.setRoundingMode(RoundingMode.HALF_UP);
			res = df.format(d * 100) + "%";

			if (d > 0) {
				res = "+" + res;
			}

		} catch (Exception e) {
			LOGGER.e(e);
		}

		return res;
	}

	/**
	 * 格式化Double内容,正数显示 +10.00
	 */
	public static String formatSignedDecimal(final double d) {
		String res = "0.00";
		try {

			DecimalFormat df = new DecimalFormat("0.00");
			df.setRoundingMode(RoundingMode.HALF_UP);

			// No percent scaling here: 3.456 gives "+3.46" and -3.456 gives "-3.46".
			res = df.format(d);

			if (d > 0) {
				res = "+" + res;
			}
		} catch (Exception e) {
			LOGGER.e(e);
		}
		return res;
	}

	/**
	 * 格式化字符串内容,正数显示 +10.00
	 */
	public static String formatSignedDecimalString(final String s) {
		String res = "0.00";
		try {

			// The string version behaves like formatSignedDecimal but falls back to "0.00" when
			// parsing fails.
			double d = Double.parseDouble(s);
			DecimalFormat df = new DecimalFormat("0.00");
			df.setRoundingMode(RoundingMode.HALF_UP);

			res = df.format(d);

			if (d > 0) {
				res = "+" + res;
			}
		} catch (Exception e) {
			LOGGER.e(e);
		}
		return res;
	}

	/**
	 * 格式数字,正数显示 +10
	 */
	public static String formatSignedInt(int i) {
		String res = "0";
		try {
			// 3 gives "+3", -3 gives "-3", and 0 gives "0".
			res = String.valueOf(i);
			if (i > 0) {
				res = "+" + i;
			}
		} catch (Exception e) {
			LOGGER.e(e);
		}
		return res;
	}

	/**
	 * 给一个整形数加负号
	 */
	public static String formatNegatedInt(int i) {
		String res = "0";
		try {

			// 若是正数，加负号; 若是负数,去掉首位,即正数
			if (i > 0) {
				res = "-" + i;
			} else if (i < 0) {
				String s = String.valueOf(i);
				// Stripping the leading "-" from the text instead of computing -i also works for
				// Integer.MIN_VALUE, whose negation would overflow; 0 falls through both branches
				// and stays "0".
				res = s.substring(1, s.length());
			}
		} catch (Exception e) {
			LOGGER.e(e);
		}
		return res;
	}

	/**
	 * 数字格式化为亿为单位
	 */
	public static String formatInYi(double yi) {
		boolean isInYi = false;
		// Only values of at least one hundred million are scaled; smaller values are just rounded
		// to a whole number with no unit.
		if (yi >= 1.0e8) {
			isInYi = true;
			yi = yi / 1.0e8;
		}
		String result = "0";
		try {

			DecimalFormat df = new DecimalFormat("##0");
			df.setRoundingMode(RoundingMode.HALF_UP);
			// Rounding is HALF_UP to a whole number, e.g. 250000000 becomes 2.5 and prints "3亿".
			result = df.format(yi);

			if (isInYi)
				result += "亿";

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return result;
	}

	public static String formatWanYi(String str) {
		String result = "0";
		DecimalFormat df = new DecimalFormat("##0");
		try {
			double d = Double.parseDouble(str);
			// From 100000 up to and including 1e8 the value is shown in 万. No rounding mode is
			// set, so DecimalFormat's default HALF_EVEN applies: 125000 becomes 12.5 and prints
			// "12万". Below 100000 the value prints as a whole number.
			if (d >= 100000 && d <= 1.0e8) {
				d = d / 10000;
				result = df.format(d);
				result += "万";
			} else {
				result = df.format(d);
			}

			// After the 万 branch d is at most 10000, so this check fires only for inputs above 1e8
			// and replaces the earlier text, e.g. 300000000 gives "3亿".
			if (d > 1.0e8) {
				result = df.format(d / 1.0e8);
				result += "亿";
			}

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return result;
	}

	public static String formatWanYiWithDecimals(String str) {
		String result = "0";
		DecimalFormat df = new DecimalFormat("##0.00");
		try {
			double d = Double.parseDouble(str);
			// Same thresholds as formatWanYi but with two decimals, e.g. 123456 becomes 12.3456
			// and prints "12.35万".
			if (d >= 100000 && d <= 1.0e8) {
				d = d / 10000;
				result = df.format(d);
				result += "万";
			} else {
				result = df.format(d);
			}

			if (d > 1.0e8) {
				result = df.format(d / 1.0e8);
				result += "亿";
			}

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return result;
	}

	public static String formatGroupedInt(float f) {
		String result = "0";
		try {

			// Going through String.valueOf keeps the float's short decimal form; widening 0.1f
			// directly to double would give 0.10000000149011612.
			double d = Double.parseDouble(String.valueOf(f));
			DecimalFormat df = new DecimalFormat("###,##0");
			df.setRoundingMode(RoundingMode.HALF_UP);
			result = df.format(d);

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return result;
	}

	/**
	 * 大数字转化为M或K
	 */
	public static String formatKOrM(String str) {
		String result = "0";
		DecimalFormat df = new DecimalFormat("##0");
		df.setRoundingMode(RoundingMode.HALF_UP);
		DecimalFormat df2 = new DecimalFormat("##0.0");
		df2.setRoundingMode(RoundingMode.HALF_UP);
		try {
			double d = Double.parseDouble(str);
			// From 10000 the value is shown in thousands with one decimal, e.g. 12345 gives
			// "12.3K"; below that it prints as a whole number, e.g. 9999.
			if (d >= 10000) {
				result = df2.format(d / 1000);
				result += "K";
			} else {
				result = df.format(d);
			}

			double t = Double.parseDouble(str);
			// From ten million the K text is replaced by millions, e.g. 12345678 gives "12.3M".
			if (t >= 10000000) {
				result = df2.format(t / 1000000);
				result += "M";
			}

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return result;
	}

	/**
	 * Same thresholds and rounding as formatWanYi: whole numbers in 万 for 100000 to 1e8 and in 亿
	 * above that.
	 */
	public static String formatWanYiWhole(String str) {
		String result = "0";
		DecimalFormat df = new DecimalFormat("##0");
		try {
			double d = Double.parseDouble(str);
			if (d >= 100000 && d <= 1.0e8) {
				d = d / 10000;
				result = df.format(d);
				result += "万";
			} else {
				result = df.format(d);
			}

			if (d > 1.0e8) {
				result = df.format(d / 1.0e8);
				result += "亿";
			}

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return result;
	}

	public static String formatWanFromHundredths(String str) {
		String result = "0";
		DecimalFormat df = new DecimalFormat("##0.00");
		DecimalFormat df2 = new DecimalFormat("##0");
		try {
			double d = Double.parseDouble(str);
			// The input is taken in hundredths and divided by 100 first, so 500000 becomes 5000
			// and prints "5000".
			d /= 100;
			// At 10000 or more after the division the value is shown in 万 with two decimals, e.g.
			// 12345678 becomes 123456.78, then 12.345678, printed as "12.35万".
			if (d >= 10000) {
				df.setRoundingMode(RoundingMode.HALF_UP);
				result = df.format(d / 10000);
				result += "万";
			} else {
				df2.setRoundingMode(RoundingMode.HALF_UP);
				result = df2.format(d);
			}

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return result;
	}

	public static String formatWanFromHundredthsWhole(String str) {
		String result = "0";
		DecimalFormat df = new DecimalFormat("##0");
		df.setRoundingMode(RoundingMode.HALF_UP);
		try {
			double d = Double.parseDouble(str);
			d /= 100;
			// Like formatWanFromHundredths but rounded to a whole number, e.g. 12345678 gives
			// "12万".
			if (d >= 10000) {
				result = df.format(d / 10000);
				result += "万";
			} else {
				result = df.format(d);
			}

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return result;
	}

	public static String formatGroupedDouble(Double d) {
		String result = "0";
		try {

			// Unboxing a null Double throws NullPointerException, which is caught, so null yields
			// "0". Grouping uses the locale's separator, e.g. 1234567.5 gives "1,234,568".
			double value = d;
			DecimalFormat df = new DecimalFormat("###,##0");
			df.setRoundingMode(RoundingMode.HALF_UP);
			result = df.format(value);

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return result;
	}

	public static String formatIntegerDouble(Double d) {
		String result = "0";
		try {
			// A null Double also ends in "0" here; the value is rounded HALF_UP with no grouping,
			// e.g. 2.5 gives "3".
			double value = d;
			DecimalFormat df = new DecimalFormat("##0");
			df.setRoundingMode(RoundingMode.HALF_UP);
			result = df.format(value);
		} catch (Exception e) {
			LOGGER.e(e);
		}
		return result;
	}

	public static String formatIntegerString(String s) {
		String result = "0";
		try {

			double d = Double.parseDouble(s);
			DecimalFormat df = new DecimalFormat("0");
			df.setRoundingMode(RoundingMode.HALF_UP);
			// "2.5" gives "3"; unparseable input gives "0".
			result = df.format(d);

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return result;
	}

	public static String formatTwoDecimalString(String s) {
		String result = "0";
		try {

			double d = Double.parseDouble(s);
			DecimalFormat df = new DecimalFormat("##0.00");
			df.setRoundingMode(RoundingMode.HALF_UP);
			// "3.14159" gives "3.14"; when parsing fails the fallback is "0", not "0.00".
			result = df.format(d);

		} catch (Exception e) {
			LOGGER.e(e);
		}
		return result;
	}



	/**
	 * 根据图片的URL获取图片名字
	 */
	public static String extractUrlFileName(String urlString){
		// Keeps the text after the last "/" and then cuts at the first "?", e.g.
		// "path/to/a.png?v=2" gives "a.png". With no "/", lastIndexOf is -1 and the whole string
		// is kept.
		String res = urlString.substring(urlString.lastIndexOf("/") + 1,
				urlString.length());
		int queryIndex = res.indexOf("?");
		if (queryIndex >= 0) {
			res = res.substring(0, queryIndex);
		}
		return res;
	}

	public static Map<String, String> toSortedStringMap(
			Map<String, String> unsortMap) {
		Map<String, String> sortMap = null;
		if (unsortMap != null && !unsortMap.isEmpty()) {
			// The comparator orders keys by String.compareTo, the same order a plain TreeMap would
			// use; a null key would fail in compareTo.
			sortMap = new TreeMap<String, String>(new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {
					String s1 = (String) o1;
					String s2 = (String) o2;
					return compareStrings(s1, s2);
				}

				public int compareStrings(String s1, String s2) {
					return s1.compareTo(s2);
				}
			});
			// Null or empty input returns null instead of an empty map; the input map is copied
			// into the new TreeMap and not modified.
			sortMap.putAll(unsortMap);
		}

		return sortMap;
	}

	public static Map<String, Float> toSortedFloatMap(
			Map<String, Float> unsortMap) {
		Map<String, Float> sortMap = null;
		if (unsortMap != null && !unsortMap.isEmpty()) {
			// Same key ordering and null-for-empty rule as toSortedStringMap, but with Float
			// values.
			sortMap = new TreeMap<String, Float>(new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {
					String s1 = (String) o1;
					String s2 = (String) o2;
					return compareStrings(s1, s2);
				}

				public int compareStrings(String s1, String s2) {
					return s1.compareTo(s2);
				}
			});
			sortMap.putAll(unsortMap);
		}
		return sortMap;
	}

	public static List removeDuplicates(List alist) {
		if (alist == null)
			return null;
		Set tempSet = new HashSet();
		List tempList = new ArrayList();
		for (Iterator iter = alist.iterator(); iter.hasNext();) {
			Object element = iter.next();
			// HashSet.add returns false for an element already seen (by equals and hashCode), so
			// only the first occurrence of each is kept and the original order is preserved.
			if (tempSet.add(element))
				tempList.add(element);
		}
		// The caller's list is cleared and refilled in place, so the returned list is the same
		// object that was passed in.
		alist.clear();
		alist.addAll(tempList);
		return alist;
	}

	public static List<String> splitByComma(String str) {
		List<String> items = new ArrayList<String>();
		// Empty pieces are dropped by the splitter, so "a,,b," gives ["a", "b"], and an empty
		// string gives an empty list.
		List tempList = Arrays.asList(splitString(str, ","));
		for (Iterator iter = tempList.iterator(); iter.hasNext();) {
			String element = (String) iter.next();
			items.add(element);
		}
		return items;
	}

	public static String joinByComma(List<String> plist) {
		String returnStr = null;
		// Null or empty lists return null, not "".
		if (plist == null || plist.size() == 0)
			return null;
		StringBuilder sb = new StringBuilder();
		// The flag becomes true after the first element, so a comma goes before every element
		// except the first, e.g. ["a","b"] gives "a,b".
		boolean isFirst = false;
		for (String str : plist) {
			if (isFirst) {
				sb.append(",");
			} else {
				isFirst = true;
			}
			sb.append(str);
		}
		returnStr = sb.toString();
		return returnStr;
	}

	public static String[] splitString(String str, String separatorChars) {
		// A limit of -1 never equals the token counter, which starts at 1 and only grows, so the
		// string is split without a limit and empty tokens are discarded.
		return splitTokens(str, separatorChars, -1, false);
	}

	private static String[] splitTokens(String str, String separatorChars,
			int splitLimit, boolean preserveAllTokens) {
		// Null input returns null and empty input returns an empty array, before any scanning.
		if (str == null)
			return null;

		int len = str.length();
		if (len == 0)
			return new String[0];

		List list = new ArrayList();
		// sizePlus1 is one more than the number of tokens added so far; when it reaches
		// splitLimit, i jumps to len so the current token takes the rest of the string.
		int sizePlus1 = 1;
		int i = 0;
		int start = 0;
		boolean match = false;
		boolean lastMatch = false;

		if (separatorChars == null) {
			while (i < len) {
				if (Character.isWhitespace(str.charAt(i))) {
					// match is true once the current token has a non-separator character. Unless
					// all tokens are preserved, runs of separators add nothing: "a,,b" adds "a" at
					// the first comma, skips the second, and "b" is added after the loop.
					if ((match) || (preserveAllTokens)) {
						lastMatch = true;

						if (sizePlus1++ == splitLimit) {
							i = len;
							lastMatch = false;
						}
						list.add(str.substring(start, i));
						match = false;
					}

					// start moves past the separator whether or not a token was added, so the next
					// token starts right after it.
					start = ++i;
				} else {
					lastMatch = false;
					match = true;
					i++;
				}
			}
		} else {

			// A single separator is compared as a char; with several, the branch below splits on
			// any character found in separatorChars; a null separator splits on whitespace.
			if (separatorChars.length() == 1) {
				char sep = separatorChars.charAt(0);
				while (i < len) {
					if (str.charAt(i) == sep) {
						if ((match) || (preserveAllTokens)) {
							lastMatch = true;
							if (sizePlus1++ == splitLimit) {
								i = len;
								lastMatch = false;
							}
							list.add(str.substring(start, i));
							match = false;
						}

						start = ++i;
					} else {
						lastMatch = false;
						match = true;
						i++;
					}
				}
			} else {
				while (i < len) {
					if (separatorChars.indexOf(str.charAt(i)) >= 0) {
						if ((match) || (preserveAllTokens)) {
							lastMatch = true;

							if (sizePlus1++ == splitLimit) {
								i = len;
								lastMatch = false;
							}
							list.add(str.substring(start, i));
							match = false;
						}

						start = ++i;
					} else {
						lastMatch = false;
						match = true;
						i++;
					}
				}
			}
		}
		// Adds the last token, which no separator follows. With preserveAllTokens set, a trailing
		// separator also yields a final empty token.
		if ((match) || ((preserveAllTokens) && (lastMatch))) {
			list.add(str.substring(start, i));
		}

		return (String[]) list.toArray(new String[list.size()]);
	}

	public static long secondsBetween(String dateStringBefore,
			String dateStringLater) {
		long result = 0;
		try {
			Date d1 = parseDate(dateStringBefore);
			Date d2 = parseDate(dateStringLater);
			// The result is first minus second in whole seconds, truncated toward zero, so it is
			// positive when the first argument is the later time. Unparseable strings count as the
			// current time.
			long diff = d1.getTime() - d2.getTime();
			result = diff / 1000;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Check if a string is null or empty.
	 */
	public static boolean isNullOrEmpty(String str) {
		// Unlike isBlank, a whitespace-only string counts as not empty here.
		return str == null || str.isEmpty();
	}

	/**
	 * Read asset text
	 */
	public static String readAssetText(Activity activity, String assetFileName) {
		String result = "";
		try {
			// Lines are joined with no separator between them, so the asset's line breaks are
			// lost; any failure returns whatever was read before it, or "".
			InputStreamReader inputReader = new InputStreamReader(activity
					.getResources().getAssets().open(assetFileName));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			while ((line = bufReader.readLine()) != null) {
				result += line;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String formatDayAsDash(CalendarDay calendarDay) {
		int year = calendarDay.b();
		// Calendar.MONTH is zero-based, hence the +1 before formatting.
		int month = calendarDay.f().get(Calendar.MONTH) + 1;
		int day = calendarDay.d();

		return formatYearMonthDay(year, month, day);
	}

	public static String formatYearMonthDay(int year, int month, int day) {
		String yearS = String.valueOf(year);
		String monthS = String.valueOf(month);
		String dayS = String.valueOf(day);
		// Single-digit month and day get a leading zero, so month 5 and day 3 become "05" and
		// "03".
		monthS = monthS.length() == 1 ? "0" + monthS : monthS;
		dayS = dayS.length() == 1 ? "0" + dayS : dayS;
		return yearS + "-" + monthS + "-" + dayS;
	}

	public static String formatDayAsChinese(CalendarDay calendarDay) {
		int year = calendarDay.b();
		int month = calendarDay.f().get(Calendar.MONTH) + 1;
		int day = calendarDay.d();

		return formatChineseDate(year, month, day);
	}

	public static String formatChineseDate(int year, int month, int day) {
		// No padding here: month 5 and day 3 print as "5月3日".
		return year + "年" + month + "月" + day + "日";
	}

	public static String toChineseDate(String date) {
		String result;
		// Needs at least ten characters in yyyy-MM-dd form; anything after them, such as a time,
		// is dropped.
		date = date.substring(0, 10);
		String[] dateS = date.split("-");
		String year = dateS[0];
		String month = dateS[1];
		// Only a leading zero is removed, so "05" becomes "5" while "10" stays "10".
		month = month.startsWith("0") ? month.substring(1,2) : month;
		String day = dateS[2];
		day = day.startsWith("0") ? day.substring(1,2) : day;
		result = year + "年" + month + "月" + day+"日";
		return result;
	}

	public static CalendarDay parseCalendarDay(String date) {
		// Fixed positions assume exactly yyyy-MM-dd: the day is everything from index 8 on, so a
		// trailing time part makes Integer.valueOf throw.
		int year = Integer.valueOf(date.substring(0, 4));
		int month = Integer.valueOf(date.substring(5, 7));
		int day = Integer.valueOf(date.substring(8));

		// The month is passed minus one, the inverse of the +1 applied when the day is read back
		// in formatDayAsDash.
		return CalendarDay.a(year, month - 1, day);
	}
}
