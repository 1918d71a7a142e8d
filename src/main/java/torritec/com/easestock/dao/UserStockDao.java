package torritec.com.easestock.dao;

import torritec.com.easestock.VO.MyStockAlarmRulesVO;

/**
 * 用户的个股相关信息获取接口 用以定义各种与用户持有的股票相关的数据获取请求
 */
public interface UserStockDao {

    /**
     * 获取我持有的某个股票的提醒规则列表
     */
    MyStockAlarmRulesVO getAlarmRules(String stockCode);

    /**
     * 修改我持有的某个股票的提醒规则
     */
    boolean saveAlarmRules(String stockCode, MyStockAlarmRulesVO alarmRules);

}
