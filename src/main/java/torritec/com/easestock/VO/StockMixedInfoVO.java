/*
 * Holds one item of a mixed stock feed as a raw key-value map plus an int type code, and turns
 * that map into one typed value object on demand. Callers set the map and the code, then call
 * initVO, which round-trips the map through fastjson into whichever of five typed fields the code
 * selects; the matching getter then returns that object. Instances also cross process boundaries
 * as a Parcelable, with writeToParcel and the Parcel constructor handling every field in one fixed
 * order.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

public class StockMixedInfoVO implements Parcelable {

    /**
     * Android unparcels this type through a public static field named CREATOR; both methods
     * delegate to the Parcel constructor or a plain array allocation.
     */
    public static final Parcelable.Creator<StockMixedInfoVO> CREATOR = new Parcelable.Creator<StockMixedInfoVO>() {
        @Override
        public StockMixedInfoVO createFromParcel(Parcel source) {
            return new StockMixedInfoVO(source);
        }

        @Override
        public StockMixedInfoVO[] newArray(int size) {
            return new StockMixedInfoVO[size];
        }
    };

    private final Logger logger = LoggerFactory.f();

    /**
     * The map is read back as a Serializable and cast to HashMap, mirroring writeSerializable on
     * the writing side; each nested object is read with its own class's loader.
     */
    protected StockMixedInfoVO(Parcel in) {
        objectType = in.readInt();

        mixInfoMap = (HashMap<String, Object>) in.readSerializable();

        investVO = in.readParcelable(InvestVO.class.getClassLoader());
        infoAnnouncementVO = in.readParcelable(InfoListVO.class.getClassLoader());
        infoResearchVO = in.readParcelable(InfoListVO.class.getClassLoader());
        infoNewsVO = in.readParcelable(InfoListVO.class.getClassLoader());
        topicVO = in.readParcelable(TopicVO.class.getClassLoader());
    }

    /**
     * Type code that initVO switches on; the default 0 matches no case, so a freshly built object
     * converts nothing.
     */
    private int objectType = 0;
    /**
     * Raw item fields; the five typed fields below keep their empty defaults until initVO converts
     * this map into one of them.
     */
    private HashMap<String, Object> mixInfoMap = new HashMap<String, Object>();
    private InvestVO investVO = new InvestVO();
    private InfoListVO infoAnnouncementVO = new InfoListVO();
    private InfoListVO infoResearchVO = new InfoListVO();
    private InfoListVO infoNewsVO = new InfoListVO();
    private TopicVO topicVO = new TopicVO();

    public StockMixedInfoVO() {
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public int getObjectType() {
        return objectType;
    }

    public HashMap<String, Object> getMixInfoMap() {
        return mixInfoMap;
    }

    public InfoListVO getInfoNewsVO() {
        return infoNewsVO;
    }

    public InfoListVO getInfoResearchVO() {
        return infoResearchVO;
    }

    public InfoListVO getInfoAnnouncementVO() {
        return infoAnnouncementVO;
    }

    public InvestVO getInvestVO() {
        return investVO;
    }

    public TopicVO getTopicVO() {
        return topicVO;
    }

    public void setMixInfoMap(HashMap<String, Object> mixInfoMap) {
        this.mixInfoMap = mixInfoMap;
    }

    /**
     * Serializes the whole map to a JSON string and parses it into the class the type code
     * selects, replacing only that one field. For example, code 10007 replaces topicVO with a
     * TopicVO built from the map's JSON, while the other four fields keep their defaults. Codes
     * outside the five cases change nothing. Any exception is caught and the code is passed to
     * logger.f, and the target field keeps its earlier value.
     */
    public void initVO() {
        try {
            String json = JSON.toJSONString(mixInfoMap);
            switch (objectType) {
                case 10001:
                    infoNewsVO = JSON.parseObject(json, InfoListVO.class);
                    break;
                case 10002:
                    infoResearchVO = JSON.parseObject(json, InfoListVO.class);
                    break;
                case 10006:
                    infoAnnouncementVO = JSON.parseObject(json, InfoListVO.class);
                    break;
                case 10007:
                    topicVO = JSON.parseObject(json, TopicVO.class);
                    break;
                case 10008:
                    investVO = JSON.parseObject(json, InvestVO.class);
                    break;
            }
        } catch (Exception ee) {
            logger.f("Parse Item error ! moduleType: " + objectType);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 写值回传给框架，由框架完成跨进程传输
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must write fields in exactly the order the Parcel constructor reads them; adding or
        // moving a field on one side shifts every later read on the other.
        dest.writeInt(objectType);
        dest.writeSerializable(mixInfoMap);
        dest.writeParcelable(investVO, flags);
        dest.writeParcelable(infoAnnouncementVO, 0);
        dest.writeParcelable(infoResearchVO, 0);
        dest.writeParcelable(infoNewsVO, 0);
        dest.writeParcelable(topicVO, 0);
    }
}
