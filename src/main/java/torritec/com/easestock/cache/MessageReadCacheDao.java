/*
 * The constructor takes a Context but keeps nothing, so the object holds no state.
 */
package torritec.com.easestock.cache;

import android.content.Context;

/**
 * The component's store of which messages were read. Nothing reads or writes it yet: it is only built.
 */
public class MessageReadCacheDao {

    public MessageReadCacheDao(Context context) {
    }
}
