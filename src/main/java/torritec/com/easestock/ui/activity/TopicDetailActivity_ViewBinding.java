/*
 * Binds the views of a TopicDetailActivity layout to the activity's fields through Butter Knife
 * and clears them again. The constructor looks up each view by resource id in the source through
 * the Finder, checks its class, and stores it on the target. unbind sets those same fields to null
 * and then drops the stored target, so each binding can be cleared only once. Every lookup is a
 * required one, so the constructor has to run after the layout holding all these ids is in place.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.MyNestedScrollView;
import torritec.com.easestock.widget.VideoEnabledWebView;

public class TopicDetailActivity_ViewBinding<T extends TopicDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null once unbind has run, which is how a
   * second unbind call is detected.
   */
  protected T target;

  /**
   * findRequiredViewAsType fails when an id is absent or the view has a different class, and the
   * quoted string names the field in that failure message. All thirty lookups here are required,
   * so the layout must contain every one of these ids, including both video layouts and both
   * recycler views.
   */
  public TopicDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.name, "field 'tv_name'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.time, "field 'tv_time'", TextView.class);
    target.tv_tag = finder.findRequiredViewAsType(source, R.id.tag, "field 'tv_tag'", TextView.class);
    target.ll_bottomMenuBar = finder.findRequiredViewAsType(source, R.id.bottom_menu_bar, "field 'll_bottomMenuBar'", LinearLayout.class);
    target.ll_topMenuBar = finder.findRequiredViewAsType(source, R.id.top_menu_bar, "field 'll_topMenuBar'", LinearLayout.class);
    // The id content resolves to the custom VideoEnabledWebView, while simple_content further down
    // resolves to a plain WebView, and the two are kept in separate fields.
    target.webView = finder.findRequiredViewAsType(source, R.id.content, "field 'webView'", VideoEnabledWebView.class);
    target.ll_back = finder.findRequiredViewAsType(source, R.id.back, "field 'll_back'", LinearLayout.class);
    target.iv_comment = finder.findRequiredViewAsType(source, R.id.comment_picture, "field 'iv_comment'", ImageView.class);
    target.tv_comment = finder.findRequiredViewAsType(source, R.id.comment_number, "field 'tv_comment'", TextView.class);
    target.ll_comment = finder.findRequiredViewAsType(source, R.id.comment_ll, "field 'll_comment'", LinearLayout.class);
    target.iv_collect = finder.findRequiredViewAsType(source, R.id.collect_picture, "field 'iv_collect'", ImageView.class);
    target.tv_collect = finder.findRequiredViewAsType(source, R.id.collect_number, "field 'tv_collect'", TextView.class);
    target.ll_collect = finder.findRequiredViewAsType(source, R.id.collect_ll, "field 'll_collect'", LinearLayout.class);
    target.iv_like = finder.findRequiredViewAsType(source, R.id.like_picture, "field 'iv_like'", ImageView.class);
    target.tv_like = finder.findRequiredViewAsType(source, R.id.like_number, "field 'tv_like'", TextView.class);
    target.ll_like = finder.findRequiredViewAsType(source, R.id.like_ll, "field 'll_like'", LinearLayout.class);
    target.iv_share = finder.findRequiredViewAsType(source, R.id.share, "field 'iv_share'", ImageView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.mSrcollView = finder.findRequiredViewAsType(source, R.id.srcollView, "field 'mSrcollView'", MyNestedScrollView.class);
    target.simpleContent = finder.findRequiredViewAsType(source, R.id.simple_content, "field 'simpleContent'", WebView.class);
    target.tv_stockTag = finder.findRequiredViewAsType(source, R.id.stock_tag, "field 'tv_stockTag'", TextView.class);
    target.mRecyclerViewStock = finder.findRequiredViewAsType(source, R.id.recycler_view_stock, "field 'mRecyclerViewStock'", RecyclerView.class);
    target.tv_channelTag = finder.findRequiredViewAsType(source, R.id.channel_tag, "field 'tv_channelTag'", TextView.class);
    target.mRecyclerViewChannel = finder.findRequiredViewAsType(source, R.id.recycler_view_channel, "field 'mRecyclerViewChannel'", RecyclerView.class);
    target.ll_channelAmbitus = finder.findRequiredViewAsType(source, R.id.channel_ambitus, "field 'll_channelAmbitus'", LinearLayout.class);
    target.gengduo = finder.findRequiredViewAsType(source, R.id.gengduo, "field 'gengduo'", ImageView.class);
    target.nonVideoLayout = finder.findRequiredViewAsType(source, R.id.nonVideoLayout, "field 'nonVideoLayout'", RelativeLayout.class);
    target.videoLayout = finder.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
    target.llTitleBottom = finder.findRequiredViewAsType(source, R.id.ll_title_bottom, "field 'llTitleBottom'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the activity's references to the view tree, and after this the
    // activity must not read these fields.
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_tag = null;
    target.ll_bottomMenuBar = null;
    target.ll_topMenuBar = null;
    target.webView = null;
    target.ll_back = null;
    target.iv_comment = null;
    target.tv_comment = null;
    target.ll_comment = null;
    target.iv_collect = null;
    target.tv_collect = null;
    target.ll_collect = null;
    target.iv_like = null;
    target.tv_like = null;
    target.ll_like = null;
    target.iv_share = null;
    target.tv_title = null;
    target.mSrcollView = null;
    target.simpleContent = null;
    target.tv_stockTag = null;
    target.mRecyclerViewStock = null;
    target.tv_channelTag = null;
    target.mRecyclerViewChannel = null;
    target.ll_channelAmbitus = null;
    target.gengduo = null;
    target.nonVideoLayout = null;
    target.videoLayout = null;
    target.llTitleBottom = null;

    // The target is cleared last, and the null check above relies on it to mark this binding as
    // used.
    this.target = null;
  }
}
