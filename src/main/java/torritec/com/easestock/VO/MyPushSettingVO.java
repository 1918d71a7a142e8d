/*
 * Holds two 0/1 push flags, the master switch and do-not-disturb. It can be built three ways:
 * empty, from booleans, or from raw ints.
 */
package torritec.com.easestock.VO;

public class MyPushSettingVO {
    private int myPushSwitch = 0; //我的推送（总）开关:0-关闭，1-开启
    /**
     * With no initialiser, comfortPush takes Java's int default of 0 after the no-arg constructor.
     */
    private int comfortPush;//免打扰：0-不是免打扰，1-是免打扰

    public MyPushSettingVO(){

    }

    /**
     * 外部通过布尔设置构造
     * @param switchValue
     * @param comfortPushValue
     */
    public MyPushSettingVO(boolean switchValue, boolean comfortPushValue){
        // true maps to 1 and false to 0, so MyPushSettingVO(true, false) gives myPushSwitch=1,
        // comfortPush=0.
        this.myPushSwitch = switchValue ? 1 : 0;
        this.comfortPush = comfortPushValue ? 1 : 0;
    }

    /**
     * 外部通过整形设置构造
     * @param switchValue
     * @param comfortPushValue
     */
    public MyPushSettingVO(int switchValue, int comfortPushValue){
        // Values are stored unchecked, so anything other than 0 or 1 passes through as given.
        this.myPushSwitch = switchValue;
        this.comfortPush = comfortPushValue;
    }

    public int getComfortPush() {
        return comfortPush;
    }

    public void setComfortPush(int comfortPush) {
        this.comfortPush = comfortPush;
    }

    public int getMyPushSwitch() {
        return myPushSwitch;
    }

    public void setMyPushSwitch(int myPushSwitch) {
        this.myPushSwitch = myPushSwitch;
    }

    @Override
    public String toString() {
        return "MyPushSettingVO{" +
                "myPushSwitch=" + myPushSwitch +
                ", comfortPush=" + comfortPush +
                '}';
    }
}
