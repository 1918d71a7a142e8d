/*
 * Reads the SIM operator and the current connection type from the system TelephonyManager and
 * ConnectivityManager, both fetched from the constructor's Context on each call.
 * getSimOperatorType maps the SIM operator code to the SIM_OPERATOR_ constants. getNetworkType
 * maps the active network to the NETWORK_TYPE_ constants, where NONE and WIFI are negative values
 * beside the cellular classes.
 */
package torritec.com.easestock.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import torritec.com.easestock.utils.ReflectionUtils;

public class NetworkHelper {
    /**
     * 运营商未知
     */
    public static final int SIM_OPERATOR_UNKNOWN = 0;
    /**
     * 其他运营商
     */
    public static final int SIM_OPERATOR_OTHER = 1;
    /**
     * 中国移动
     */
    public static final int SIM_OPERATOR_CMCC = 2;
    /**
     * 中国联通
     */
    public static final int SIM_OPERATOR_UNICOM = 3;
    /**
     * 中国电信
     */
    public static final int SIM_OPERATOR_TELECOM = 4;
    /**
     * 没网络
     */
    public static final int NETWORK_TYPE_NONE = -2;
    /**
     * Wifi网络
     */
    public static final int NETWORK_TYPE_WIFI = -1;
    /**
     * 网络类型未知
     */
    public static final int NETWORK_TYPE_UNKNOWN = 0;
    /**
     * 2G网络
     */
    public static final int NETWORK_TYPE_2G = 1;
    /**
     * 3G网络
     */
    public static final int NETWORK_TYPE_3G = 2;
    /**
     * 4G网络
     */
    public static final int NETWORK_TYPE_4G = 3;
    protected Context context;

    public NetworkHelper(Context context) {
        this.context = context;
    }

    public ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    protected TelephonyManager getTelephonyManager() {
        return (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 获取sim卡运营商
     *
     * @return
     */
    public int getSimOperatorType() {
        // UNKNOWN is returned only when there is no TelephonyManager. Otherwise the first switch
        // turns the operator code into an index and the second turns that index into a constant:
        // "46002" gives 1 and then SIM_OPERATOR_CMCC, while any unlisted code gives -1 and then
        // SIM_OPERATOR_OTHER.
        int type = SIM_OPERATOR_UNKNOWN;
        TelephonyManager telephonyManager = getTelephonyManager();
        if (telephonyManager != null) {
            String operator = telephonyManager.getSimOperator();
            // 先将运营商代码映射为中间序号，再转换为运营商类型
            switch (operator) {
                case "46000":
                    type = 0;
                    break;
                case "46001":
                    type = 2;
                    break;
                case "46002":
                    type = 1;
                    break;
                case "46003":
                    type = 3;
                    break;
                default:
                    type = -1;
                    break;
            }
            switch (type) {
                case 0:
                case 1:
                    type = SIM_OPERATOR_CMCC;
                    break;
                case 2:
                    type = SIM_OPERATOR_UNICOM;
                    break;
                case 3:
                    type = SIM_OPERATOR_TELECOM;
                    break;
                default:
                    type = SIM_OPERATOR_OTHER;
            }
        }
        return type;
    }

    public NetworkInfo getActiveNetwork() {
        ConnectivityManager cm = getConnectivityManager();
        // Returns null both when the service is unavailable and when no network is active.
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }

    public boolean isNetworkConnected() {
        // Treats any reported active network as connected; NetworkInfo's connection state is not
        // looked at.
        return getActiveNetwork() != null;
    }

    /**
     * 获取网络类型
     *
     * @return
     */
    public int getNetworkType() {
        // Networks that are neither Wi-Fi nor mobile keep NETWORK_TYPE_UNKNOWN. For mobile,
        // subtype 17 is handled directly as 3G. Any other subtype is passed through reflection to
        // TelephonyManager's hidden getNetworkClass, and its Integer result is returned unmapped.
        int type = NETWORK_TYPE_UNKNOWN;
        NetworkInfo networkInfo = getActiveNetwork();
        if (networkInfo == null) {
            type = NETWORK_TYPE_NONE;
        } else {
            int networkType = networkInfo.getType();
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                type = NETWORK_TYPE_WIFI;
            } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                int subtype = networkInfo.getSubtype();
                // 17: TD-SCDMA，按3G处理；其余交给系统隐藏方法 getNetworkClass 判断
                type = subtype == 17 ? NETWORK_TYPE_3G
                        : ((Integer) ReflectionUtils.invokeMethod(TelephonyManager.class, getTelephonyManager(), "getNetworkClass",
                        ReflectionUtils.createParameterPair(int.class, subtype)));
            }
        }
        return type;
    }
}
