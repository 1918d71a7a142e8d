/*
 * Lets the user reorder and delete saved favorites in a drag-and-drop list, acting as a passive
 * view for UserFavoritesOrderPresenter. onCreate injects the views, then builds the presenter, the
 * list and a shared confirmation dialog before calling presenter.start. Clicks and lifecycle
 * events go to the presenter, which calls back through the view methods to update the list, the
 * labels, the progress HUD and the dialog. The screen closes only when the presenter calls
 * finishWithResult.
 */
package torritec.com.easestock.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.dao.impl.DefaultUserFavoriteDao;
import torritec.com.easestock.ui.adapter.UserFavoritesOrderAdapter;
import torritec.com.easestock.ui.mvp.presenter.UserFavoritesOrderPresenter;
import torritec.com.easestock.ui.mvp.view.UserFavoritesOrderView;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.DividerItemDecoration;
import torritec.com.easestock.widget.ProgressHUD;

public class UserFavoritesOrderActivity extends BaseActivity implements UserFavoritesOrderView {

    /**
     * Intent extra read in setUpContent and passed to the presenter as the favorite type. When the
     * extra is absent, the type is 0.
     */
    public static final String EXTRA_USER_FAVORITE_TYPE = "user_favorite_type";

    @InjectView(R.id.text_title)
    TextView mTextTitle;

    @InjectView(R.id.button_title_bar_right_text)
    TextView mButtonTitleBarRightText;

    @InjectView(R.id.list_content)
    RecyclerView mListContent;

    @InjectView(R.id.button_select_all)
    CheckBox mButtonSelectAll;

    @InjectView(R.id.button_delete)
    TextView mButtonDelete;

    @InjectView(R.id.layout_user_favorites_order)
    LinearLayout mLayoutUserFavoritesOrder;

    private ProgressHUD progressHud;

    private RecyclerViewDragDropManager dragDropManager;
    private UserFavoritesOrderAdapter adapter;
    /**
     * Package-visible because UserFavoritesOrderActivity$2 dismisses it directly. It is set to
     * null in onDestroy.
     */
    AlertDialog alertDialog;

    /**
     * Package-visible because UserFavoritesOrderActivity$1 calls confirmDelete on it directly.
     */
    UserFavoritesOrderPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_favorites_order);
        // Must run before initViews, because initViews and setUpContent use the injected fields
        // and would hit nulls otherwise.
        ButterKnife.inject(this);
        initViews();
        setUpContent();
    }

    private void initViews() {
        mTextTitle.setText(R.string.edit);
        mButtonTitleBarRightText.setText(R.string.finish);
        mButtonTitleBarRightText.setVisibility(View.VISIBLE);
        progressHud = ProgressHUD.create(this, null, true, null);
    }

    private void setUpContent() {
        // A missing extra defaults to 0, and the presenter gets it unchanged along with a DAO
        // built on the application context.
        int type = getIntent().getIntExtra(EXTRA_USER_FAVORITE_TYPE, 0);
        presenter = new UserFavoritesOrderPresenter(this, type, new DefaultUserFavoriteDao(getApplicationContext()));

        dragDropManager = new RecyclerViewDragDropManager();
        adapter = new UserFavoritesOrderAdapter(LayoutInflater.from(this), presenter);
        mListContent.addItemDecoration(new DividerItemDecoration(this, 1));
        mListContent.setItemAnimator(new RefactoredDefaultItemAnimator());
        mListContent.setLayoutManager(new LinearLayoutManager(this));
        // The drag manager wraps the adapter, and the RecyclerView receives the wrapped adapter.
        // Only after that is the manager attached to the same RecyclerView.
        mListContent.setAdapter(dragDropManager.createWrappedAdapter(adapter));
        dragDropManager.attachRecyclerView(mListContent);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").setCancelable(true);
        builder.setPositiveButton("确定", new UserFavoritesOrderActivity$1(this));
        builder.setNegativeButton("取消", new UserFavoritesOrderActivity$2(this));
        // Built once and reused. setDeleteDialogVisible sets the message each time it is shown.
        alertDialog = builder.create();

        // Called last, because its callbacks may use the adapter and alertDialog built above.
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter decides which dialogs to show again; hideDialogs in onPause is the
        // matching call.
        presenter.showPendingDialogs();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.hideDialogs();
        dragDropManager.cancelDrag();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, the null checks in setProgressVisible and setDeleteDialogVisible skip
        // callbacks that arrive late.
        progressHud = null;
        alertDialog = null;
        // The presenter is told last, after the HUD and dialog references it might call back into
        // have been cleared.
        presenter.onDestroy();
    }

    @OnClick(R.id.button_delete)
    void onDeleteButtonClicked() {
        presenter.requestDelete();
    }

    /**
     * Both the title-bar back button and system back go to the presenter instead of finishing. The
     * screen only closes through finishWithResult.
     */
    @OnClick(R.id.button_back)
    @Override
    public void onBackPressed() {
        presenter.cancel();
    }

    @OnClick(R.id.button_select_all)
    void onSelectAllButtonClicked() {
        presenter.toggleSelectAll();
    }

    @OnClick(R.id.button_title_bar_right_text)
    void onSubmitClicked() {
        presenter.saveOrder();
    }

    @Override
    public void setProgressVisible(boolean inProgress, String errMsg) {
        // A null HUD means onDestroy has run, so the call is ignored. errMsg is used as the HUD
        // message only when showing.
        if (progressHud != null) {
            if (inProgress) {
                progressHud.setMessage(errMsg);
                progressHud.show();
            } else {
                progressHud.dismiss();
            }
        }
    }

    @Override
    public void showError(String errMsg) {
        ActivityUtil.showToastText(getApplicationContext(), errMsg);
    }

    @Override
    public void finishWithResult(boolean successed) {
        // Gives RESULT_OK only when the presenter reports success, and RESULT_CANCELED otherwise.
        setResult(successed ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public void setSelectAllLabel(boolean show) {
        // true shows the select_all string and false the select_none string; the checked state is
        // not changed here.
        if (show) {
            mButtonSelectAll.setText(R.string.select_all);
        } else {
            mButtonSelectAll.setText(R.string.select_none);
        }
    }

    @Override
    public void showFavorites(List<Object> items) {
        // setItems replaces the list and notifyDataSetChanged redraws all rows. refreshList below
        // redraws without replacing the list.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderChanged(int fromPosition, int toPosition) {
        // Only the moved row is animated, and scrolling to toPosition keeps the moved item on
        // screen.
        adapter.notifyItemMoved(fromPosition, toPosition);
        mListContent.scrollToPosition(toPosition);
    }

    @Override
    public void showCheckedCount(int checkedCount) {
        String text = getResources().getString(R.string.delete);
        // With checkedCount 3, the label becomes the delete string followed by (3). With 0, it is
        // the delete string alone.
        if (checkedCount != 0) {
            text += "(" + checkedCount + ")";
        }
        mButtonDelete.setText(text);
    }

    @Override
    public void setDeleteDialogVisible(boolean inProgress, String errMsg) {
        // The message is set each time before show because the dialog is reused. A null dialog
        // after onDestroy makes the call do nothing.
        if (alertDialog != null) {
            if (inProgress) {
                alertDialog.setMessage(errMsg);
                alertDialog.show();
            } else {
                alertDialog.dismiss();
            }
        }
    }
}
