/*
 * Wraps a list of ResourceVO that starts empty. The getter returns the stored list itself, not a
 * copy, and the setter replaces it by reference.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of resources (articles).
 */
public class ResourceListVO {
    private List<ResourceVO> resourceList = new ArrayList<ResourceVO>();

    public List<ResourceVO> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<ResourceVO> resourceList) {
        this.resourceList = resourceList;
    }
}
