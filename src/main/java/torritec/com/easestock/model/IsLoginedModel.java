package torritec.com.easestock.model;

/**
 * 带登录状态的实体类
 */

public class IsLoginedModel {

    // 默认值 -1
    public int isLogined = -1;
}
