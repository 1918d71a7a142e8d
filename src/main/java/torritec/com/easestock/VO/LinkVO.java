/*
 * Holds one link entry: an id kept as text, the link string and an int type, all with non-null
 * defaults.
 */
package torritec.com.easestock.VO;

public class LinkVO
{
    /**
     * Kept as a String with the default "0", not as a number, so callers compare it as text.
     */
    private String linkId = "0";

    private String linkStr = "";

    private int type = 0;

    public String getLinkId()
    {
        return linkId;
    }

    public void setLinkId(String linkId)
    {
        this.linkId = linkId;
    }

    public String getLinkStr()
    {
        return linkStr;
    }

    public void setLinkStr(String linkStr)
    {
        this.linkStr = linkStr;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
