/*
 * Activity base that finds the title TextView after creation and fills it from a string resource,
 * falling back to getTitleText. showTitle, hideTitle, getTitleText and setTitleText all use
 * titleView, so they work only after onPostCreate found it.
 */
package torritec.com.easestock.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import torritec.com.easestock.R;
import torritec.com.easestock.utils.ResourceUtils;

public class CommonTitleBarActivity extends TitleBarActivity {

    protected TextView titleView;

    @Override
    @CallSuper
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        titleView = (TextView) findViewById(R.id.text_title);
        if (titleView == null) {
            Logger.warn("没有找到标题");
        } else if (getTitleResId() != -1){
            setTitleText(ResourceUtils.getString(getTitleResId()));
        } else if (getTitleText() != null){
            setTitleText(getTitleText());
        }
    }

    protected String getTitleText() {
        return titleView.getText().toString();
    }

    protected void setTitleText(String text) {
        titleView.setText(text);
    }

    protected void showTitle() {
        titleView.setVisibility(View.VISIBLE);
    }

    protected void hideTitle() {
        titleView.setVisibility(View.INVISIBLE);
    }

    /**
     * Subclasses return a string resource id to set the title; the default -1 means none.
     */
    protected int getTitleResId() {
        return -1;
    }
}
