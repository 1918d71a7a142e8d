/*
 * Activity base that shows a list under a collapsing top panel with a background image,
 * introduction, update time and total count. onCreate sets the layout, binds views and lets
 * subclasses fill the header; onPostCreate, after the parent chain has found the title view and
 * built the list helper, wires the app bar and the introduction toggle. While the panel scrolls,
 * the app bar's offset decides which of two titles shows, and pull-to-refresh works only when the
 * panel is fully expanded.
 */
package torritec.com.easestock.base;

import android.os.Binder;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import torritec.com.easestock.R;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.ViewUtils;
import torritec.com.easestock.widget.ListAdapter;

public abstract class CollapsibleTopPanelActivity<B extends Binder, A extends ListAdapter>
        extends DataListActivity<B, A> {

    @BindView(R.id.image_background)
    ImageView mImageBackground;
    @BindView(R.id.text_introduction)
    TextView mTextIntroduction;
    @BindView(R.id.text_update_time)
    TextView mTextUpdateTime;
    @BindView(R.id.text_count_name)
    TextView mTextCountName;
    @BindView(R.id.text_total)
    TextView mTextTotal;
    @BindView(R.id.layout_app_bar)
    AppBarLayout mLayoutAppBar;
    @BindView(R.id.text_detail_title)
    TextView mTextDetailTitle;
    @BindView(R.id.layout_header)
    FrameLayout mLayoutHeader;
    @BindView(R.id.button_to_history_activity)
    LinearLayout mButtonToHistoryActivity;

    /**
     * Tracks which of the two line limits the introduction currently uses; it starts collapsed at
     * 3 lines.
     */
    boolean introductionExpanded = false;

    /**
     * 顶部标题栏会随着AppBarLayout的移动而显示或者隐藏
     */
    private void updateHeaderVisibility(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when fully expanded and becomes more negative as the bar collapses. For
        // example, with an app bar height of 600, header height 200, top margin 20, bottom margin
        // 10 and a status bar of 60, headH is 220 and the title swaps at exactly 220 + 10 + 60 -
        // 600 = -310. Since the test is equality, any other offset shows the detail title.
        int appBarH = appBarLayout.getMeasuredHeight();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLayoutHeader.getLayoutParams();
        int headH = mLayoutHeader.getMeasuredHeight() + params.topMargin;
        if (verticalOffset == headH + params.bottomMargin + ViewUtils.getStatusBarHeight() - appBarH) {
            mTextDetailTitle.setVisibility(View.INVISIBLE);
            showTitle();
        } else {
            mTextDetailTitle.setVisibility(View.VISIBLE);
            hideTitle();
        }
        // Refresh is allowed only at offset 0, so a pull gesture while the panel is partly
        // collapsed scrolls the panel instead of refreshing.
        helper.setRefreshEnabled(verticalOffset == 0);
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_collapsible_top_panel_activity);
        // Binding must come after setContentView and before inflateHeader, which needs
        // mLayoutHeader to be non-null.
        ButterKnife.bind(this);
        inflateHeader(getLayoutInflater(), mLayoutHeader);
    }

    @CallSuper
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // The parent calls find the title view and create helper; hideTitle and the offset
        // listener rely on both, so super must run first.
        super.onPostCreate(savedInstanceState);
        hideTitle();
        mTextCountName.setText(getCountName());
        mLayoutAppBar.addOnOffsetChangedListener((layout, verticalOffset) ->
                updateHeaderVisibility(layout, verticalOffset));
        mTextIntroduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (introductionExpanded) {
                    // Tapping toggles between 3 and 5 visible lines.
                    mTextIntroduction.setMaxLines(3);
                    introductionExpanded = false;
                } else {
                    mTextIntroduction.setMaxLines(5);
                    introductionExpanded = true;
                }
            }
        });
    }

    /**
     * Hook for subclasses to add their own views into the header container; empty by default.
     */
    protected void inflateHeader(LayoutInflater inflater, FrameLayout parent) {
    }

    @Override
    public void setTitleText(String titleText) {
        // Keeps the title bar and the in-panel detail title showing the same text, since only one
        // of them is visible at a time.
        super.setTitleText(titleText);
        mTextDetailTitle.setText(titleText);
    }

    public void setIntroduction(String text) {
        mTextIntroduction.setText(text);
    }

    public void setUpdateTime(String text) {
        // The time text is inserted into the R.string.text_update_time format.
        mTextUpdateTime.setText(ResourceUtils.formatString(R.string.text_update_time, text));
    }

    protected void setHistoryClickListener(View.OnClickListener listener) {
        mButtonToHistoryActivity.setOnClickListener(listener);
    }

    protected void loadBackground(String url) {
        Glide.with(this)
                .load(url)
                .into(mImageBackground);
    }

    public void loadBackgroundResource(int resId) {
        // Image loading is skipped once the Activity is finishing.
        if (!isFinishing()) {
            Glide.with(this)
                    .load(resId)
                    .into(mImageBackground);
        }
    }

    public void setTotal(int total) {
        mTextTotal.setText(String.valueOf(total));
    }

    protected String getCountName() {
        return ResourceUtils.getString(R.string.stock_count_name);
    }
}
