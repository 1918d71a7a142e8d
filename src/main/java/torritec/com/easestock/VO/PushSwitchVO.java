/*
 * Describes one push switch: an id, the module it applies to, a name, and three int flags for its
 * value, whether it is reversed, and whether its checkbox is greyed. Fields are package-private
 * with no initialisers. A new instance therefore starts with ids and flags at 0 and name null,
 * which reads as off, not reversed and not greyed.
 */
package torritec.com.easestock.VO;

public class PushSwitchVO {
    long pushSwitchId;//推送开关ID：1->所有聊天
    long moduleId;//推送模块ID：1->通知中事件发生的项目ID
    String name;//推送开关名字：1->所有聊天
    int value;//推送开关值：0-关闭，1-开启
    int reverse;//推送开关是否反选：0-不用反选，1-需要反选
    int needCheck;//我的推送勾选开关是否置灰：0-无需置灰，1-需要置灰

    public long getModuleId() {
        return moduleId;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public int getReverse() {
        return reverse;
    }

    public void setReverse(int reverse) {
        this.reverse = reverse;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public long getPushSwitchId() {
        return pushSwitchId;
    }

    public void setPushSwitchId(long pushSwitchId) {
        this.pushSwitchId = pushSwitchId;
    }

    public int getNeedCheck() {
        return needCheck;
    }

    public void setNeedCheck(int needCheck) {
        this.needCheck = needCheck;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
