/*
 * Shows its page number as text. For example, newInstance(3) gives a page reading "Fragment #3".
 */
package torritec.com.easestock.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import torritec.com.easestock.R;

public class PageFragment extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";

    private int page;

    /**
     * Instances must be created here, because onCreate expects arguments holding ARG_PAGE.
     */
    public static PageFragment newInstance(int page) {

        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);

        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        page = getArguments().getInt(ARG_PAGE);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_page, container, false);

        // The layout's root view must be a TextView, since the inflated view is cast to it
        // directly.
        final TextView txtFragmentPage = (TextView) view;
        txtFragmentPage.setText("Fragment #" + page);
        return view;
    }
}
