/*
 * On every resume of a subclass screen, asks the shared socket singleton whether it can connect,
 * and if it can, connects again and logs the reconnect.
 */
package torritec.com.easestock.base.base3;

import android.support.v7.app.AppCompatActivity;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.network.EStockSocket;

public class BaseActivity3 extends AppCompatActivity {

    private static final Logger logger = LoggerFactory.f();

    @Override
    protected void onResume() {
        super.onResume();

        EStockSocket socket = EStockSocket.getInstance();

        if (socket.canConnect()) {
            socket.connect();
            logger.c("connection lost, connect again");
        }
    }
}
