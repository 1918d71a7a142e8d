/*
 * Represents one recommendation module whose payload arrives as a loose map in item and becomes a
 * typed object only when initCurrentItemRelateVO runs. That method picks a target by moduleType
 * and parses the map into it, setting notSupportIdx to 0 on a match and to 1 otherwise. Set item
 * and moduleType first, then read notSupportIdx and the typed getters.
 */
package torritec.com.easestock.VO;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.Map;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

public class RecommendModuleItemVO {
  private final Logger logger = LoggerFactory.f();
  private String recommendTitle;
  private int moduleType;
  private String updateTime;
  private StockListVO stockListVO;
  private ThemeListVO themeListVO;
  private CombinationVO combinationVO;
  private InvestVO investVO;
  private TopicVO topicVO;
  private ChatRoomVO chatRoomVO;
  private ChatRoomVO subjectVO;
  private ExpertVO expertVO;
  /**
   * This stays null until a type 38 module is parsed, because the constructor gives it no default.
   */
  private Map<String, Integer> event_count;
  private HashMap<String, Object> item;
  //不支持
  private int notSupportIdx;

  /**
   * moduleType starts at -1, which matches no case, so parsing before setting it leaves
   * notSupportIdx at 1. The typed fields start as empty objects, so getters for types not parsed
   * return those instead of null.
   */
  public RecommendModuleItemVO() {
    recommendTitle = "";
    moduleType = -1;
    updateTime="";
    stockListVO = new StockListVO();
    themeListVO = new ThemeListVO();
    combinationVO = new CombinationVO();
    investVO = new InvestVO();
    topicVO = new TopicVO();
    chatRoomVO = new ChatRoomVO();
    subjectVO = new ChatRoomVO();
    expertVO = new ExpertVO();
     item = new HashMap<>();
    notSupportIdx = 1;
  }

  public String getRecommendTitle() {
    return recommendTitle;
  }

  public int getModuleType() {
    return moduleType;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public HashMap<String, Object> getItem() {
    return item;
  }
  public void setItem(HashMap<String, Object> as) {
    item = as;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  public void setModuleType(int reviewType) {
    this.moduleType = reviewType;
  }

  public void setRecommendTitle(String reviewTitle) {
    this.recommendTitle = reviewTitle;
  }

  public int getNotSupportIdx() {
    return notSupportIdx;
  }

  public StockListVO getStockListVO() {
    return stockListVO;
  }

  public ThemeListVO getThemeListVO() {
    return themeListVO;
  }

  public CombinationVO getCombinationVO() {
    return combinationVO;
  }

  public InvestVO getInvestVO() {
    return investVO;
  }

  public TopicVO getTopicVO() {
    return topicVO;
  }

  public ChatRoomVO getChatRoomVO() {
    return chatRoomVO;
  }

  public ChatRoomVO getSubjectVO() {
    return subjectVO;
  }

  public ExpertVO getExpertVO() {
    return expertVO;
  }

  public Map<String, Integer> getEvent_count() {
    return event_count;
  }

  public void setEvent_count(Map<String, Integer> event_count) {
    this.event_count = event_count;
  }

  public void initCurrentItemRelateVO() {
  //根据不同type类型实体化相对应实体
    try {
      // Turning the map back into a JSON string lets fastjson map its keys onto the fields of
      // whichever class the switch picks.
      String _json_item_ = JSON.toJSONString(item);
      // For example, type 30 parses into subjectVO using the same ChatRoomVO class as type 8, so
      // the two are told apart only by which field holds the result.
      switch(moduleType) {
        case 0:
          themeListVO = JSON.parseObject(_json_item_, ThemeListVO.class);
          notSupportIdx = 0;
          break;
        case 1:
          stockListVO = JSON.parseObject(_json_item_, StockListVO.class);
          notSupportIdx = 0;
          break;
        case 5:
          combinationVO = JSON.parseObject(_json_item_, CombinationVO.class);
          notSupportIdx = 0;
          break;
        case 8:
          chatRoomVO = JSON.parseObject(_json_item_, ChatRoomVO.class);
          notSupportIdx = 0;
          break;
        case 9:
          topicVO = JSON.parseObject(_json_item_, TopicVO.class);
          notSupportIdx = 0;
          break;
        case 13:
          expertVO = JSON.parseObject(_json_item_, ExpertVO.class);
          notSupportIdx = 0;
          break;
        case 14:
          investVO = JSON.parseObject(_json_item_, InvestVO.class);
          notSupportIdx = 0;
          break;
        case 30:
          subjectVO = JSON.parseObject(_json_item_, ChatRoomVO.class);
          notSupportIdx = 0;
          break;
        case 38:
          event_count = JSON.parseObject(_json_item_, new TypeReference<Map<String, Integer>>(){});
          notSupportIdx = 0;
          break;
        default:
          // Any other type, such as 2 or -1, leaves every typed field as it was.
          notSupportIdx = 1;
      }
    } catch (Exception e) {
      // The exception is swallowed after this call. notSupportIdx keeps its earlier value, and the
      // target field is unchanged because its assignment never completed.
      logger.f("Parse Item error ! moduleType: " + moduleType);
    }
  }
}
