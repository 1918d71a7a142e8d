/*
 * Forwards each message to the app Logger at verbose level, one newline-delimited piece at a time,
 * skipping empty pieces such as blank lines.
 */
package torritec.com.easestock.network;

import android.text.TextUtils;

import torritec.com.easestock.base.Logger;

// 按换行符拆分日志，每段超过MAX_LINE_LENGTH长度时再分段输出
public class NetworkLogger implements HttpLoggingInterceptor.Logger {
    public static final int MAX_LINE_LENGTH = 4000;
    @Override
    public void log(String message) {
        int strLength = message.length();
        int start = 0;
        while(start < strLength){
            int lastIndexof = message.indexOf('\n',start);
            lastIndexof = lastIndexof != -1 ? lastIndexof : strLength;
            while(true){
                // A 9000-character line gives chunks 0–4000, 4000–8000 and 8000–9000; start = end
                // + 1 then steps past the newline.
                int end = Math.min(lastIndexof,start+MAX_LINE_LENGTH);
                String sOut = message.substring(start,end);

                if (!TextUtils.isEmpty(sOut)) {
                    Logger.verbose(sOut);
                }

                if(end >= lastIndexof) {
                    start = end + 1;
                    break;
                }
                start = end;
            }
        }
    }
}
