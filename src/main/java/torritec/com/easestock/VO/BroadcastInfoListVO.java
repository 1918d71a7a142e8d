/*
 * Wraps a list of broadcast infos that starts empty, so a reply without the key yields an empty
 * list.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class BroadcastInfoListVO {
	
	private List<BroadcastInfoVO> broadcastList = new ArrayList<BroadcastInfoVO>();

	public List<BroadcastInfoVO> getBroadcastList() {
		return broadcastList;
	}

	public void setBroadcastList(List<BroadcastInfoVO> broadcastList) {
		this.broadcastList = broadcastList;
	}
	
	

}
