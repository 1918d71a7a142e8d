/*
 * Wraps a list of SwitchVO entries in a package-private field that starts empty and is replaced by
 * reference.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class SwitchListVO {
    List<SwitchVO> switchList = new ArrayList<SwitchVO>();

    public List<SwitchVO> getSwitchList() {
        return switchList;
    }

    public void setSwitchList(List<SwitchVO> switchList) {
        this.switchList = switchList;
    }
}
