/*
 * An EditText for login forms with a tappable right-hand icon whose role comes from the first
 * attribute of the ClearEditText styleable. In clear mode (the default) the icon shows only while
 * focused with text, and a tap empties the field; in password mode a tap toggles masking. init
 * reads the mode and applyMode sets up icons and listeners; onTouchEvent detects taps on the icon
 * area, and onFocusChange and onTextChanged keep the clear icon's visibility current. The left,
 * top and bottom compound drawables are kept whenever the right one changes.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import torritec.com.easestock.R;

/**
 * EditText which login use
 */
public class LoginEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {
    /**
     * These values match the integers of the mode attribute read in init.
     */
    private static final int MODE_CLEAR = 0; // default
    private static final int MODE_PASSWORD = 1;

    private Drawable clearIcon;
    private boolean hasFocus;
    private Drawable currentIcon;

    private Drawable visibleIcon;
    private Drawable invisibleIcon;

    private int mode;
    /**
     * Starts true, matching the password input type and invisibleIcon set in applyMode.
     */
    private boolean passwordHidden = true;

    public LoginEditText(Context context) {
        this(context, null);
    }

    public LoginEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LoginEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText, 0, 0);
        try {
            // Reads index 0 of the ClearEditText styleable, defaulting to MODE_CLEAR; the finally
            // block recycles the TypedArray even if applyMode throws.
            mode = typedArray.getInt(0, MODE_CLEAR);
            applyMode();
        } finally {
            typedArray.recycle();
        }
    }

    private void applyMode() {
        if (mode == MODE_CLEAR) {
            // set the clearIcon defined in XML layout
            clearIcon = getCompoundDrawables()[2];
            // Else, set the default one.
            if (clearIcon == null) {
                clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.clear_edittext);
            }
            // setCompoundDrawables draws with the bounds as given, so they are set from the
            // intrinsic size; the icon then stays hidden until the field has focus and text.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
            setClearIconVisible(false);
            // Focus and text listeners are registered only in clear mode; password mode never
            // tracks them.
            setOnFocusChangeListener(this);
            addTextChangedListener(this);
        } else if (mode == MODE_PASSWORD) {
            // Masked text input, matching passwordHidden starting as true.
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            visibleIcon = ContextCompat.getDrawable(getContext(), R.drawable.password_visible_icon);
            invisibleIcon = ContextCompat.getDrawable(getContext(), R.drawable.password_invisible_icon);
            currentIcon = invisibleIcon;
            updateIcon();
        }
    }

    private void updateIcon() {
        // Bounds are set again because the icon is swapped on every toggle.
        currentIcon.setBounds(0, 0, currentIcon.getIntrinsicWidth(), currentIcon.getIntrinsicHeight());
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                currentIcon, getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable[] drawables = getCompoundDrawables();
            // With no right drawable, such as a hidden clear icon, the touch is handled normally.
            if (drawables[2] == null) {
                return super.onTouchEvent(event);
            }
            // detect click on the right drawable
            boolean touched = event.getX() > getWidth() - getTotalPaddingRight() &&
                    event.getX() < getWidth() - getPaddingRight();
            if (touched) {
                if (mode == MODE_CLEAR) {
                    setText("");
                } else if (mode == MODE_PASSWORD) {
                    // HideReturnsTransformationMethod shows the text as typed, and
                    // PasswordTransformationMethod masks it again.
                    if (passwordHidden) {
                        currentIcon = visibleIcon;
                        setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        currentIcon = invisibleIcon;
                        setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    passwordHidden = !passwordHidden;
                    updateIcon();

                    if (getText() != null && getText().equals("")) {
                        setSelection(getText().length());
                    }
                }
            }
        }
        // super always runs, so focus and cursor handling still happen after an icon tap.
        return super.onTouchEvent(event);
    }

    /**
     * handle the visibility of the clearIcon based on the focus
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focus is stored so onTextChanged shows the clear icon only while the field is focused.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            if (mode == MODE_CLEAR) {
                setClearIconVisible(getText().length() > 0);
            }
        } else {
            if (mode == MODE_CLEAR) {
                setClearIconVisible(false);
            }
        }
    }

    /**
     * handle the visibility of the clearIcon
     */
    protected void setClearIconVisible(boolean visible) {
        // Passing null for the right drawable hides the icon.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Text changes while unfocused leave the icon hidden.
        if (this.hasFocus) {
            if (mode == MODE_CLEAR) {
                setClearIconVisible(s.length() > 0);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
