/*
 * Public total and expert list; expertList stays null until assigned.
 */
package torritec.com.easestock.VO;

import java.util.List;

public class ExpertInfoListResult{
    public int total;
    public List<ExpertInfo> expertList;
}
