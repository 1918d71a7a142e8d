/*
 * Reports Umeng usage events through MobclickAgent.onEvent, with one static method per tracked
 * user action. Every method builds a fresh one-entry HashMap, so each event carries exactly one
 * attribute key and value, and the class keeps no state between calls. Related actions share an
 * event id and are told apart by the attribute key and its Chinese label, so one event id can
 * gather several different keys. trackEvent wraps the same steps for any event, and the methods
 * after it delegate to it.
 */
package torritec.com.easestock.service;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * The Activity argument is only handed to MobclickAgent as the context for the event.
 */
public class Analytics {

    //主界面tab切换统计
    public static void trackMainTabDiscover(Activity activity) {
        // A new map per call keeps attributes from one event out of the next; the single source
        // entry carries the tab's label.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "发现");
        // All five main-tab methods send main_tab_switch and differ only in the source label, so
        // tab choices are grouped under one event.
        MobclickAgent.onEvent(activity, "main_tab_switch", map);
    }
    public static void trackMainTabChat(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "聊天");
        MobclickAgent.onEvent(activity, "main_tab_switch", map);
    }
    public static void trackMainTabWatchlist(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "自选");
        MobclickAgent.onEvent(activity, "main_tab_switch", map);
    }
    public static void trackMainTabCombination(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        // The same label is also sent by trackOptionalCombination and trackCombinationTab but
        // under other event ids, so the counts stay separate per screen.
        map.put("source", "组合");
        MobclickAgent.onEvent(activity, "main_tab_switch", map);
    }
    public static void trackMainTabMine(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "我的");
        MobclickAgent.onEvent(activity, "main_tab_switch", map);
    }

    //发现页tab切换统计
    public static void trackFindTabRecommendation(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        // One label spans viewpoints, opportunities and portfolios together, so this event counts
        // them as a single choice.
        map.put("source", "推荐观点/机会/组合");
        MobclickAgent.onEvent(activity, "find_tab_switch", map);
    }
    public static void trackFindTabOpportunity(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "机会");
        MobclickAgent.onEvent(activity, "find_tab_switch", map);
    }
    public static void trackFindTabViewpoint(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "观点");
        MobclickAgent.onEvent(activity, "find_tab_switch", map);
    }
    public static void trackFindTabExpert(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "专家");
        MobclickAgent.onEvent(activity, "find_tab_switch", map);
    }

    //发现页广告位统计
    public static void trackFindTabAdvert1(Activity activity) {
        // Advert clicks reuse the find_tab_switch event id but put their value under the key
        // advert instead of source, so they form a separate attribute of that event.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("advert", "广告位1");
        MobclickAgent.onEvent(activity, "find_tab_switch", map);
    }
    public static void trackFindTabAdvert2(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("advert", "广告位2");
        MobclickAgent.onEvent(activity, "find_tab_switch", map);
    }
    public static void trackFindTabAdvert3(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("advert", "广告位3");
        MobclickAgent.onEvent(activity, "find_tab_switch", map);
    }
    public static void trackFindTabBanner(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        // The banner is recorded as a fourth value of the advert key, next to the three numbered
        // slots.
        map.put("advert", "Banner");
        MobclickAgent.onEvent(activity, "find_tab_switch", map);
    }
    public static void trackFindTabSearch(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Sends the same key and value as trackOptionalSearch; only the event id, find_tab_switch
        // versus optional_tab_switch, tells the two screens apart.
        map.put("search", "搜索");
        MobclickAgent.onEvent(activity, "find_tab_switch", map);
    }

    //聊天页tab切换统计
    public static void trackChatEnterTopicRoom(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("chatroom", "进入话题聊天室");
        // Chat-page actions share chat_tab_switch with key chatroom; the top and no_disturb
        // methods below reuse this event id under their own keys.
        MobclickAgent.onEvent(activity, "chat_tab_switch", map);
    }
    public static void trackChatEnterExpertRoom(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("chatroom", "进入专家聊天室");
        MobclickAgent.onEvent(activity, "chat_tab_switch", map);
    }
    public static void trackChatClickMore(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("chatroom", "点击更多");
        MobclickAgent.onEvent(activity, "chat_tab_switch", map);
    }
    public static void trackChatJoinExpertRoom(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("chatroom", "加入专家聊天室");
        MobclickAgent.onEvent(activity, "chat_tab_switch", map);
    }

    //聊天界面置顶统计
    public static void trackChatSwipeTop(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Pinning by swipe and pinning from the detail page share the key top, so the two ways can
        // be compared within chat_tab_switch.
        map.put("top", "右滑置顶");
        MobclickAgent.onEvent(activity, "chat_tab_switch", map);
    }
    public static void trackChatDetailTop(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("top", "详情页置顶");
        MobclickAgent.onEvent(activity, "chat_tab_switch", map);
    }
    public static void trackChatCancelMuteNotice(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("no_disturb", "取消免打扰");
        // Uses its own key no_disturb, so its value never mixes with the chatroom or top values of
        // the same event.
        MobclickAgent.onEvent(activity, "chat_tab_switch", map);
    }

    //自选股tab切换统计
    public static void trackOptionalStock(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "个股");
        // Watchlist tab switches use optional_tab_switch with key source; the edit, search, remind
        // and weekly methods below add further keys to that event id.
        MobclickAgent.onEvent(activity, "optional_tab_switch", map);
    }
    public static void trackOptionalCombination(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "组合");
        MobclickAgent.onEvent(activity, "optional_tab_switch", map);
    }
    public static void trackOptionalNews(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "资讯");
        MobclickAgent.onEvent(activity, "optional_tab_switch", map);
    }

    //自选股界面顶部其他功能统计
    public static void trackOptionalEdit(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("edit", "编辑");
        MobclickAgent.onEvent(activity, "optional_tab_switch", map);
    }
    public static void trackOptionalSearch(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("search", "搜索");
        MobclickAgent.onEvent(activity, "optional_tab_switch", map);
    }
    public static void trackOptionalPriceAlert(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        // trackNewsPriceAlert sends the same label, but under my_news with key source, so the two
        // entry points are counted separately.
        map.put("remind", "股价提醒");
        MobclickAgent.onEvent(activity, "optional_tab_switch", map);
    }
    public static void trackOptionalWeeklyReport(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("weekly", "周报");
        MobclickAgent.onEvent(activity, "optional_tab_switch", map);
    }

    //组合tab切换统计
    public static void trackCombinationTab(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "组合");
        // The four combination-screen methods all report under combination_tab_switch with key
        // source. The label here equals the one in trackMainTabCombination, but the event id keeps
        // them apart.
        MobclickAgent.onEvent(activity, "combination_tab_switch", map);
    }
    public static void trackCombinationOfficial(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "官方组合");
        MobclickAgent.onEvent(activity, "combination_tab_switch", map);
    }
    public static void trackCombinationAdjusted(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "调仓组合");
        MobclickAgent.onEvent(activity, "combination_tab_switch", map);
    }
    public static void trackCombinationRanking(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "组合排行");
        MobclickAgent.onEvent(activity, "combination_tab_switch", map);
    }

    //我的页面其他功能统计
    public static void trackMyEditProfile(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "编辑个人资料");
        // My-page entries all use my_tab_switch with key source, one label per menu item.
        MobclickAgent.onEvent(activity, "my_tab_switch", map);
    }
    public static void trackMyMessages(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "我的消息");
        MobclickAgent.onEvent(activity, "my_tab_switch", map);
    }
    public static void trackMyCoins(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "我的金币");
        MobclickAgent.onEvent(activity, "my_tab_switch", map);
    }
    public static void trackMyFavorites(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "我的收藏");
        MobclickAgent.onEvent(activity, "my_tab_switch", map);
    }
    public static void trackMyExpertUpdates(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "专家动态");
        MobclickAgent.onEvent(activity, "my_tab_switch", map);
    }
    public static void trackMyRecommendOpportunities(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "推荐投资机会");
        MobclickAgent.onEvent(activity, "my_tab_switch", map);
    }
    public static void trackMySettings(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "设置");
        MobclickAgent.onEvent(activity, "my_tab_switch", map);
    }

    //关注专家数统计
    public static void trackFollowExpertDetail(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "专家详情页关注");
        // Follow actions share follow_expert, and the source label records which screen the follow
        // came from, so follow counts can be split by entry point.
        MobclickAgent.onEvent(activity, "follow_expert", map);
    }
    public static void trackFollowChatroomDetail(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "聊天室详情页关注");
        MobclickAgent.onEvent(activity, "follow_expert", map);
    }
    public static void trackFollowChatroomDialog(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "聊天室对话框关注");
        MobclickAgent.onEvent(activity, "follow_expert", map);
    }

    //加自选统计
    public static void trackAddStockFromDetail(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "个股详情页加自选");
        // add_stock separates watchlist additions made from a stock's detail page from those made
        // from search.
        MobclickAgent.onEvent(activity, "add_stock", map);
    }
    public static void trackAddStockFromSearch(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "搜索页面加自选");
        MobclickAgent.onEvent(activity, "add_stock", map);
    }

    //登录方式统计
    public static void trackLoginFromMine(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "我的页面登录");
        // login, and register below, each separate the My-page entry from the quick path by the
        // source label.
        MobclickAgent.onEvent(activity, "login", map);
    }
    public static void trackLoginQuick(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "快速登录");
        MobclickAgent.onEvent(activity, "login", map);
    }

    //注册方式统计
    public static void trackRegisterFromMine(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "我的页面注册");
        MobclickAgent.onEvent(activity, "register", map);
    }
    public static void trackRegisterQuick(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "快速注册");
        MobclickAgent.onEvent(activity, "register", map);
    }

    //推荐投资机会统计
    public static void trackRecommendFromOpportunityList(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "机会列表页推荐投资机会");
        // recommend_opportunities records which of three screens the recommendation started from.
        MobclickAgent.onEvent(activity, "recommend_opportunities", map);
    }
    public static void trackRecommendFromMine(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "我的页面推荐投资机会");
        MobclickAgent.onEvent(activity, "recommend_opportunities", map);
    }
    public static void trackRecommendFromCoins(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "我的金币页面推荐投资机会");
        MobclickAgent.onEvent(activity, "recommend_opportunities", map);
    }

    //投资日历统计
    public static void trackViewCalendarDetail(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "查看投资日详情页");
        // All five calendar methods report under view_investment_calendar with key source, one
        // label per action.
        MobclickAgent.onEvent(activity, "view_investment_calendar", map);
    }
    public static void trackCalendarScoop(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "爆料");
        MobclickAgent.onEvent(activity, "view_investment_calendar", map);
    }
    public static void trackCalendarMessages(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "消息");
        MobclickAgent.onEvent(activity, "view_investment_calendar", map);
    }
    public static void trackCalendarPickDate(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "选择日期");
        MobclickAgent.onEvent(activity, "view_investment_calendar", map);
    }
    public static void trackCalendarToday(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "今天");
        MobclickAgent.onEvent(activity, "view_investment_calendar", map);
    }

    //花金币统计
    public static void trackBuyGoldArticle(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "购买金币文章");
        // This class sends only one value for consumption_gold.
        MobclickAgent.onEvent(activity, "consumption_gold", map);
    }

    //我的消息详情统计
    public static void trackNewsAnnouncements(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "公告研报");
        // my_news separates the four message categories by source label.
        MobclickAgent.onEvent(activity, "my_news", map);
    }
    public static void trackNewsAdjustmentAlert(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "调仓提醒");
        MobclickAgent.onEvent(activity, "my_news", map);
    }
    public static void trackNewsPriceAlert(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "股价提醒");
        MobclickAgent.onEvent(activity, "my_news", map);
    }
    public static void trackNewsNotice(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "通知");
        MobclickAgent.onEvent(activity, "my_news", map);
    }

    //启动页广告统计
    public static void trackStartPageImage(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "图片");
        // startpage_ads separates an image-only start-page ad from one that also carries a link.
        MobclickAgent.onEvent(activity, "startpage_ads", map);
    }
    public static void trackStartPageImageLink(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "图片+链接");
        MobclickAgent.onEvent(activity, "startpage_ads", map);
    }

    //资讯页功能统计
    public static void trackInformationFlashList(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "快讯列表");
        // information covers the flash-news list and the refresh action.
        MobclickAgent.onEvent(activity, "information", map);
    }
    public static void trackInformationRefresh(Activity activity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source", "刷新");
        MobclickAgent.onEvent(activity, "information", map);
    }

    //通用统计: 一个事件, 一个键值对
    public static void trackEvent(Activity activity, String eventId, String key, String value) {
        // HashMap accepts a null key or value, so nothing here filters them out before onEvent is
        // called.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        MobclickAgent.onEvent(activity, eventId, map);
    }

    //话题详情页评论插入与引用点击统计
    public static void trackInsertStockInTopicComment(Activity activity) {
        // From here on each method delegates to trackEvent, which sends the same one-entry map as
        // the hand-written methods above; topic_comment with key insert records the kind of item
        // inserted into a topic comment.
        trackEvent(activity, "topic_comment", "insert", "股票");
    }
    public static void trackInsertThemeInTopicComment(Activity activity) {
        trackEvent(activity, "topic_comment", "insert", "主题");
    }
    public static void trackInsertCombinationInTopicComment(Activity activity) {
        trackEvent(activity, "topic_comment", "insert", "组合");
    }
    public static void trackEnterStockFromPushMsg(Activity activity) {
        // push_message with key source records which kind of item a push message opened.
        trackEvent(activity, "push_message", "source", "股票");
    }
    public static void trackEnterThemeFromPushMsg(Activity activity) {
        trackEvent(activity, "push_message", "source", "主题");
    }
    public static void trackEnterCombinationFromPushMsg(Activity activity) {
        trackEvent(activity, "push_message", "source", "组合");
    }
}
