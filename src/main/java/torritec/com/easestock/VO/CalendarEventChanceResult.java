/*
 * Holds a page of calendar event chances with a total count; the list is null if the reply omits
 * it.
 */
package torritec.com.easestock.VO;

import java.util.List;

public class CalendarEventChanceResult {
    public List<CalendarEventChance> calendarEventChanceList;
    public int total;
}
