/*
 * Opens the search screen in its chat mode.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;

/**
 * The chat room's picker: SearchActivity with its kind (1 stock, 2 theme, 3 portfolio) in the
 * "searchType" extra. The pick goes back with result code 15, as SearchActivity sends it.
 */
public class ChatSearchActivity extends SearchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Copied before super.onCreate runs, so the extra is already in the intent while the
        // parent creates itself; a missing searchType becomes 0.
        getIntent().putExtra("chatSearchType", getIntent().getIntExtra("searchType", 0));
        super.onCreate(savedInstanceState);
    }
}
