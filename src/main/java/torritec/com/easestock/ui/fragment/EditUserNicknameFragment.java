/*
 * Lets the user edit a nickname: the starting text comes from the fragment arguments under "text"
 * and fills the EditText when the view is built, and each later edit goes to the hosting activity
 * through afterTextChanged. updateArguments works only after onCreateView, because it writes to
 * both the arguments and mInputNickname.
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
 * Nickname editor shown by PersonalActivity; every change is handed to it as the text to commit.
 */
public class EditUserNicknameFragment extends BaseFragment implements TextWatcher {
    private static final String TEXT_KEY = "text";
    private EditText mInputNickname;

    public static EditUserNicknameFragment newInstance(String text) {
        EditUserNicknameFragment fragment = new EditUserNicknameFragment();
        Bundle args = new Bundle();
        args.putString(TEXT_KEY, text);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs arguments set by newInstance and a created view; otherwise getArguments() or
     * mInputNickname is null. Setting the text fires afterTextChanged, so the new text is
     * submitted as well.
     */
    public void updateArguments(String text) {
        getArguments().putString(TEXT_KEY, text);
        mInputNickname.setText(text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_user_nickname, container, false);
        mInputNickname = (EditText) view.findViewById(R.id.input_nickname);
        // The listener is attached before the first setText, so the starting text is also
        // submitted once, even when the user types nothing.
        mInputNickname.addTextChangedListener(this);
        mInputNickname.setText(getArguments() == null ? null : getArguments().getString(TEXT_KEY));
        return view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The cast assumes the host is PersonalActivity; any other host throws ClassCastException on
     * the first change.
     */
    @Override
    public void afterTextChanged(Editable s) {
        ((PersonalActivity) getActivity()).submitNickname(s.toString());
    }
}
