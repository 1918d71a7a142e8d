/*
 * Holds a theme's current index and six income ranges over different periods (daily, weekly,
 * monthly, from the start, last twenty days, last five days) as text. Nothing is parsed or
 * formatted here: every getter returns the stored string. Callers get "0.00" for any value the
 * setters have not replaced, and any text a setter receives comes back unchanged.
 */
package torritec.com.easestock.VO;

public class ThemeIndexRangeVO {
    /**
     * The defaults use two decimals, "0.00", unlike the "0.0" defaults in ThemeDailyIndexVO, so
     * the zero text differs between the two classes.
     */
    private String themeIndexToday = "0.00";
    private String dailyIncomeRange = "0.00";
    private String weeklyIncomeRange = "0.00";
    private String monthlyIncomeRange = "0.00";
    private String fromBeginIncomeRange = "0.00";
    private String lastTwentyDayIncomeRange = "0.00";
    private String lastFiveDayIncomeRange = "0.00";

    public String getThemeIndexToday() {
        return themeIndexToday;
    }

    public void setThemeIndexToday(String themeIndexToday) {
        this.themeIndexToday = themeIndexToday;
    }

    public String getDailyIncomeRange() {
        return dailyIncomeRange;
    }

    public void setDailyIncomeRange(String dailyIncomeRange) {
        this.dailyIncomeRange = dailyIncomeRange;
    }

    public String getWeeklyIncomeRange() {
        return weeklyIncomeRange;
    }

    public void setWeeklyIncomeRange(String weeklyIncomeRange) {
        this.weeklyIncomeRange = weeklyIncomeRange;
    }

    public String getMonthlyIncomeRange() {
        return monthlyIncomeRange;
    }

    public void setMonthlyIncomeRange(String monthlyIncomeRange) {
        this.monthlyIncomeRange = monthlyIncomeRange;
    }

    public String getFromBeginIncomeRange() {
        return fromBeginIncomeRange;
    }

    public void setFromBeginIncomeRange(String fromBeginIncomeRange) {
        this.fromBeginIncomeRange = fromBeginIncomeRange;
    }

    public String getLastTwentyDayIncomeRange() {
        return lastTwentyDayIncomeRange;
    }

    public void setLastTwentyDayIncomeRange(String lastTwentyDayIncomeRange) {
        this.lastTwentyDayIncomeRange = lastTwentyDayIncomeRange;
    }

    public String getLastFiveDayIncomeRange() {
        return lastFiveDayIncomeRange;
    }

    public void setLastFiveDayIncomeRange(String lastFiveDayIncomeRange) {
        this.lastFiveDayIncomeRange = lastFiveDayIncomeRange;
    }
}
