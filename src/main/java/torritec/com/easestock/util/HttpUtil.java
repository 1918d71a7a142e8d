/*
 * Each call parses the reply with fastjson once and reads retcode or retmsg from the top-level
 * object. Every public getter leads into getRetCode or getRetMsg, and parse turns any parse
 * failure into null, so no getter throws.
 */
package torritec.com.easestock.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Reads the envelope of a server reply: {"retcode":0,"retmsg":"...","result":...}. Retcode 0 is
 * success. A reply that is not a JSON object, or has no retcode, gives -1 and an empty message.
 * The other getters are older names of the same two reads.
 */
public class HttpUtil {

    private HttpUtil() {
    }

    public static int getRetCode(String json) {
        JSONObject reply = parse(json);
        // containsKey is checked first because getIntValue gives 0, the success code, for a
        // missing key.
        return reply != null && reply.containsKey("retcode") ? reply.getIntValue("retcode") : -1;
    }

    public static String getRetMsg(String json) {
        JSONObject reply = parse(json);
        // getString returns a non-string retmsg as its text form; a missing one becomes "" below.
        String msg = reply == null ? null : reply.getString("retmsg");
        return msg == null ? "" : msg;
    }

    public static int getResultCode(String json) {
        return getRetCode(json);
    }

    public static int getErrorCode(String json) {
        return getRetCode(json);
    }

    public static int getCode(String json) {
        return getRetCode(json);
    }

    public static String getResultMessage(String json) {
        return getRetMsg(json);
    }

    public static String getMessage(String json) {
        return getRetMsg(json);
    }

    private static JSONObject parse(String json) {
        try {
            // parseObject gives null for null or empty text; bad text or a JSON array throws and
            // is caught.
            return JSON.parseObject(json);
        } catch (Exception e) {
            return null;
        }
    }
}
