/*
 * Runnable that holds a TSnackbar and calls its d() method when run, so the call can be posted to
 * run later.
 */
package torritec.com.easestock.ui;

import com.androidadvance.topsnackbar.TSnackbar;

class ChatActivity$29$1
    implements Runnable
{

    final ChatActivity$29 listener;
    final TSnackbar snackbar;

    ChatActivity$29$1(ChatActivity$29 refreshlistener, TSnackbar tsnackbar)
    {
        listener = refreshlistener;
        snackbar = tsnackbar;
    }

    @Override
    public void run()
    {
        snackbar.d();
    }
}
