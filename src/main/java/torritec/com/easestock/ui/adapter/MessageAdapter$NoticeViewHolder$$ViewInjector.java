package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

/**
 * NoticeViewHolder 的 ButterKnife 注入实现，为登录按钮绑定点击事件
 */
public class MessageAdapter$NoticeViewHolder$$ViewInjector<T extends MessageAdapter.NoticeViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.button_to_login, "method 'onToLoginButtonClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onToLoginButtonClicked();
                    }
                });
    }

    @Override public void reset(T target) {
    }
}
