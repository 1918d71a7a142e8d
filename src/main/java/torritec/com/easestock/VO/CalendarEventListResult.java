/*
 * Adds a calendar event list to the fields inherited from MemberMapAndExpertMapResult; the list is
 * null until it is set.
 */
package torritec.com.easestock.VO;

import java.util.List;

public class CalendarEventListResult extends MemberMapAndExpertMapResult {
    public List<CalendarEvent> calendarEventList;
}
