/*
 * Wraps a single live room list that starts empty.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class LiveroomListVO
{
    /**
     * 直播间列表
     */
    private List<LiveroomVO> liveroomList = new ArrayList<LiveroomVO>();

    public List<LiveroomVO> getLiveroomList()
    {
        return liveroomList;
    }

    public void setLiveroomList(List<LiveroomVO> liveroomList)
    {
        this.liveroomList = liveroomList;
    }
}
