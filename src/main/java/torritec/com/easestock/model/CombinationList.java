package torritec.com.easestock.model;

import java.util.List;

/**
 * @file CombinationList.java
 * <pre>
 * 说明： 组合列表的父集
 *  
 * </pre>
 */
public class CombinationList {

    /**
     * 可选值today:今日组合,yesterday:昨日组合，month:月组合,all:所有组合
     */
    public String showType;

    /**
     * 是否登录过，1:登录过,0:未登录
     */
    public int isLogined;

    /**
     * 组合总数
     */
    public int total;

    /**
     * Plain holder that implements neither Parcelable nor Serializable, unlike the other list
     * holders, so it cannot be passed through a Parcel as is.
     */
    public List<CombinationListVO> combinationList;
}
