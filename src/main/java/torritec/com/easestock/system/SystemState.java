/*
 * Reports whether the device has a connected active network, using the context passed at
 * construction.
 */
package torritec.com.easestock.system;

import android.content.Context;
import android.net.NetworkInfo;

import torritec.com.easestock.util.NetworkUtils;

public class SystemState {

    private Context context;

    public SystemState(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo(context);
        // No active network (null info) counts as disconnected.
        return (info != null && info.isConnected());
    }
}
