/*
 * Holds the user's introduction in an EditText and sends every change to PersonalActivity's
 * presenter. newInstance stores the starting text in the arguments, and onCreateView shows it.
 * updateArguments replaces both the stored and the shown text. The fragment must be hosted by
 * PersonalActivity, since each change is sent to that activity's presenter.
 */
package torritec.com.easestock.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.ui.activity.PersonalActivity;

/**
 * Introduction editor shown by PersonalActivity; every change becomes the presenter's text to commit.
 */
public class EditUserIntroductionFragment extends BaseFragment implements TextWatcher {
    /**
     * Argument key for the introduction text; shared by newInstance, updateArguments and
     * onCreateView.
     */
    private static final String TEXT_KEY = "text";
    private EditText mInputIntroduction;

    public static EditUserIntroductionFragment newInstance(String text) {
        EditUserIntroductionFragment fragment = new EditUserIntroductionFragment();
        Bundle args = new Bundle();
        args.putString(TEXT_KEY, text);
        fragment.setArguments(args);
        return fragment;
    }

    public void updateArguments(String text) {
        // Needs arguments from newInstance and a created view; before onCreateView the EditText is
        // still null. setText also passes the new text to the presenter through afterTextChanged.
        getArguments().putString(TEXT_KEY, text);
        mInputIntroduction.setText(text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_user_introduction, container, false);
        mInputIntroduction = (EditText) view.findViewById(R.id.input_introduction);
        // The watcher is added before setText, so the starting text also reaches the presenter as
        // the first input.
        mInputIntroduction.addTextChangedListener(this);
        // Without arguments the field is set to null, which leaves it empty.
        mInputIntroduction.setText(getArguments() == null ? null : getArguments().getString(TEXT_KEY));
        return view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * getActivity is null once the fragment is detached, and the cast fails under any other host.
     */
    @Override
    public void afterTextChanged(Editable s) {
        ((PersonalActivity) getActivity()).presenter.setInputText(s.toString());
    }
}
