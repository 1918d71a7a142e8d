/*
 * Plain holder for one push switch record, with a getter and a setter for each of its six fields
 * and no Parcel support.
 */
package torritec.com.easestock.model;

/**
 * description: 推送开关接口返回实体类
 */

public class PushSwitchVO {

        /**
         * The fields have package access, so code in this package can also read or write them
         * directly. The accessors add no checks. Values stay at 0 or null until set; moduleId and
         * pushSwitchId are longs.
         */
        long moduleId;
        int reverse;
        int value;
        long pushSwitchId;
        int needCheck;
        String name;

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
