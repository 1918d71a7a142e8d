/*
 * Shows a paged, pull-to-refresh list of experts in a RecyclerView, fetched by POST from apiUrl.
 * requestExpertList reloads everything loaded so far in one request of pageNumber × 20 items and
 * replaces expertList. loadNextPage advances pageNumber and appends one page of 20. Both pass the
 * shared list to the adapter. A not-logged-in return code starts loginWithToken with the stored
 * session, which either repeats the list request or clears the session and opens the login screen.
 * The list reloads on resume and whenever the fragment is shown again, and the host activity must
 * implement OnFragmentInteractionListener.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.API.ExpertListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertListVO;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.activity.QuickLoginActivity;
import torritec.com.easestock.ui.adapter.RcExpertListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;

public class RcExpertListFragment extends Fragment {
  /**
   * Argument keys shared by newInstance and onCreate.
   */
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  View rootView;
  LinearLayout containerLayout;
  Activity activity;
  /**
   * Created in initRecyclerView and shown only while firstLoad is true, so later reloads run
   * without a blocking spinner.
   */
  ProgressHUD progressHud;
  /**
   * Replaced wholesale by requestExpertList and appended to by loadNextPage. It stays null until
   * the first successful parse, and loadNextPage appends only when it is already non-null.
   */
  List<ExpertVO> expertList;

  RcExpertListAdapter adapter;

  @InjectView(R.id.no_content)
  TextView noContent;
  @InjectView(R.id.recycler_view)
  RecyclerView recyclerView;
  @InjectView(R.id.recycler_swipe)
  MySwipeRefreshLoadLayout recyclerSwipe;

  private String param1Value;
  private String param2Value;

  private OnFragmentInteractionListener listener;
  MyAppContext appContext = MyAppContext.instance;
  /**
   * Cleared on the first successful list response and never set again.
   */
  boolean firstLoad = true;

  /**
   * One-based count of pages loaded so far. requestExpertList multiplies it by 20 to refetch them
   * all, and loadNextPage sends it as the page to fetch.
   */
  private int pageNumber = 1;

  /**
   * requestExpertList parses the response only when this is 1 or 2; onCreateView sets it to 1.
   */
  int loadMode = 0;
  int sortType = 0;
  String apiUrl = "";
  /**
   * Sent with every list request, "0" by default. The tag rewrite in loadNextPage applies only
   * when it is positive.
   */
  long tagId = 0l;
  String tagName = "";
  /**
   * Use this factory method to create a new instance of this fragment using the provided
   * parameters.
   *
   * @param param1Value Parameter 1.
   * @param param2Value Parameter 2.
   * @return A new instance of fragment RcExpertListFragment.
   */
  public static RcExpertListFragment newInstance(String param1Value, String param2Value) {
    // Stores the two values as arguments, which onCreate copies into fields.
    RcExpertListFragment fragment = new RcExpertListFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1Value);
    args.putString(ARG_PARAM2, param2Value);
    fragment.setArguments(args);
    return fragment;
  }

  public RcExpertListFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      param1Value = getArguments().getString(ARG_PARAM1);
      param2Value = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    rootView = inflater.inflate(R.layout.recycler_list, null);

    // 绑定视图
    ButterKnife.inject(this, rootView);

    // Set in onCreateView, so a recreated view resets the mode, sort order and endpoint.
    loadMode = 1;
    sortType = 1;
    apiUrl = "https://data.quotes.example/expert/getExpertList";
    // Must follow ButterKnife.inject, because it uses the injected recyclerView and recyclerSwipe.
    initRecyclerView();

    return rootView;
  }

  /**
   * 初始化 RecyclerView
   */
  private void initRecyclerView() {
    // Relies on activity being set by onAttach before the view is created.
    progressHud = ProgressHUD.create(activity, null, true, null);

    recyclerView.setHasFixedSize(true);

    // 使用 线性布局
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));

    // 设置动画效果
    recyclerView.setItemAnimator(new DefaultItemAnimator());

    recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        if (activity != null && !activity.isFinishing() && isAdded()) {
          // Mode 2 tells the callbacks to stop the swipe-refresh spinner.
          requestExpertList(2);
        }
      }
    });
    recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
      @Override
      public void onLoadMore() {
        if (activity != null && !activity.isFinishing() && isAdded()) {
          loadNextPage();
        }
      }
    });

    // The adapter is given this fragment as well as the application context.
    adapter = new RcExpertListAdapter(appContext, this);
    recyclerView.setAdapter(adapter);
  }

  private void refreshIfActive() {
    // Reloads only while the host activity is alive, using mode 1, so no refresh spinner is
    // stopped.
    if (ActivityUtil.isActivityAlive(activity)) {
      requestExpertList(1);
    }
  }

  /**
   * mode is 1 for a plain reload and 2 when started by the swipe refresh. Only mode 2 clears the
   * refreshing state in the callbacks.
   */
  final void requestExpertList(final int mode) {
    RequestParams params = ApiHelper.baseParams();
    // Sends no page number. With pageNumber 3 it asks for 60 items, so one response rebuilds every
    // page already shown.
    params.addBodyParameter("pageSize", String.valueOf(pageNumber * 20));
    params.addBodyParameter("sortType", String.valueOf(sortType));
    params.addBodyParameter("tagId", String.valueOf(tagId));

    ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
        apiUrl,
        params,
        new RequestCallBack<String>() {
          @Override
          public void onStart() {
            if (ActivityUtil.isActivityAlive(activity)) {
              if (firstLoad) {
                progressHud.show();
              }
            }
          }

          @Override
          public void onLoading(long total, long current, boolean isUploading) {
          }

          @Override
          public void onSuccess(ResponseInfo<String> responseInfo) {
            if (ActivityUtil.isActivityAlive(activity)) {
              // The progress dialog is dismissed before the body is checked, so blank or failed
              // results also hide it.
              progressHud.dismiss();
              firstLoad = false;
              if (mode == 2) {
                if (recyclerSwipe != null) {
                  recyclerSwipe.setRefreshing(false);
                }
              }

              if (!StringUtil.isBlank(responseInfo.result)) {
                int retCode = HttpUtil.getRetCode(responseInfo.result);
                // 界面调用需要用户登录时
                if (retCode == ReturnCode.NOT_LOGGED_IN) {//未登录
                  // 自动用令牌登录
                  UserSession userSession = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
                  String userName = "";
                  String passwordToken = "";
                  if (userSession != null) {
                    userName = userSession.getUsername();
                    passwordToken = userSession.getPasswordToken();
                  }
                  // Token login runs only when both the user name and the token are non-blank.
                  // Otherwise the not-logged-in response ends here with no further action.
                  if (!StringUtil.isBlank(userName) && !StringUtil.isBlank(passwordToken)) {
                    loginWithToken(userName, passwordToken);
                  }
                }

                if (retCode == ReturnCode.SUCCESS) {
                  if (loadMode == 1 || loadMode == 2) {
                    ExpertListVO listObject = ExpertListAPI.getAPIResult(responseInfo.result);
                    // A null parse result leaves expertList as it was, so the adapter gets the
                    // previous list again.
                    if (listObject != null) {
                      expertList = listObject.getExpertList();
                    }
                  }
                  // These views become null after onDestroyView resets the injections, so a late
                  // response stops before touching the UI.
                  if (noContent == null || recyclerSwipe == null) {
                    return;
                  }
                  if (expertList != null && expertList.size() > 0) {
                    noContent.setVisibility(View.GONE);
                    recyclerSwipe.setVisibility(View.VISIBLE);
                    adapter.setNoContentView((View) null);
                  } else {
                    // The empty case shows the message but does not change the swipe layout's
                    // visibility.
                    noContent.setVisibility(View.VISIBLE);
                    noContent.setText(getString(R.string.no_content));
                  }
                  adapter.setExperts(expertList);
                  adapter.notifyDataSetChanged();
                }
              }
            }
          }

          @Override
          public void onFailure(HttpException error, String msg) {
            // The toast uses the application context, so it is shown even when the activity has
            // gone.
            ActivityUtil.showToast(appContext, R.string.server_internal_error);

            if (ActivityUtil.isActivityAlive(activity)) {
              progressHud.dismiss();
              if (mode == 2) {
                if (recyclerSwipe != null) {
                  recyclerSwipe.setRefreshing(false);
                }
              }
            }
          }
        });
  }

  /**
   * Logs in again with the stored token. On success it saves the session and repeats the list
   * request; on a rejected token it clears the session and opens the login screen.
   */
  public void loginWithToken(final String userName, final String passwordToken) {
    RequestParams params = ApiHelper.baseParams();
    params.addBodyParameter("mobile", userName);
    params.addBodyParameter("tokenPassword", passwordToken);
    params.addBodyParameter("loginType", String.valueOf(1));

    ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
        "https://passport.quotes.example/member/loginMobile",
        params,
        new RequestCallBack<String>() {
          @Override
          public void onStart() {
            // 没有进度条
          }

          @Override
          public void onLoading(long total, long current, boolean isUploading) {
          }

          @Override
          public void onSuccess(ResponseInfo<String> responseInfo) {
            if (activity != null && !activity.isFinishing() && isAdded()) {
              if (!StringUtil.isBlank(responseInfo.result)) {
                if (HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS) {
                  //保存用户登录信息
                  try {
                    // A failure to save the session is swallowed, and the list is reloaded anyway.
                    MyAppContext.instance.getAppComponent().getUserSessionDao().login(userName, passwordToken);
                  } catch (Exception ex) {
                  }
                  // Repeats the list request in mode 1 now that the session is valid again.
                  requestExpertList(1);
                } else {
                  // A rejected token clears the stored session, so the next not-logged-in response
                  // finds no credentials and does not retry.
                  MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
                  ActivityUtil.showToast(appContext, R.string.not_login_error);
                  // 再打开登录界面
                  Intent intent = new Intent();
                  intent.setClass(activity, QuickLoginActivity.class);
                  // Started from the host activity with request code 1, so the activity receives
                  // the result.
                  getActivity().startActivityForResult(intent, 1);
                }
              }
            }
          }

          @Override
          public void onFailure(HttpException error, String msg) {
            ActivityUtil.showToast(appContext, R.string.server_internal_error);
          }
        });
  }

  final void loadNextPage() {
    RequestParams params = ApiHelper.baseParams();
    // Advanced before the request is sent and undone if the request fails, so the next load-more
    // asks for the same page again.
    pageNumber++;
    // Unlike requestExpertList, this sends an explicit page number with a fixed page size of 20,
    // so only the new page comes back.
    params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
    params.addBodyParameter("pageSize", String.valueOf(20));
    params.addBodyParameter("sortType", String.valueOf(sortType));
    params.addBodyParameter("tagId", String.valueOf(tagId));

    ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
        apiUrl,
        params,
        new RequestCallBack<String>() {
          @Override
          public void onStart() {
          }

          @Override
          public void onLoading(long total, long current, boolean isUploading) {
          }

          @Override
          public void onSuccess(ResponseInfo<String> responseInfo) {
            if (ActivityUtil.isActivityAlive(activity)) {
              if (recyclerSwipe != null) {
                // The load-more indicator is cleared before the body is checked, so it stops for
                // every response.
                recyclerSwipe.setLoadMore(false);
              }

              if (!StringUtil.isBlank(responseInfo.result)) {
                if (HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS) {
                  ExpertListVO listObject = ExpertListAPI.getAPIResult(responseInfo.result);
                  if (listObject != null) {
                    List<ExpertVO> pageExperts = listObject.getExpertList();
                    // New items are appended only when a first list already exists and the page is
                    // non-empty. An empty page leaves pageNumber advanced.
                    if (expertList != null && pageExperts != null && pageExperts.size() > 0) {
                      // 热门投资风格，重写每个高手的投资风格
                      if (apiUrl == "https://data.quotes.example/expert/getExpertList") {
                        // For sort type 3 with a positive tagId, each expert in the new page gets
                        // a one-element tag list holding tagName. All of them share the same list
                        // instance.
                        if (sortType == 3 && tagId > 0) {
                          List<String> tagList = new ArrayList<String>();
                          tagList.add(tagName);
                          for (int i = 0; i < pageExperts.size(); i++) {
                            pageExperts.get(i).setTagList(tagList);
                          }
                        }
                      }

                      expertList.addAll(pageExperts);
                    }
                  }

                  // The adapter is refreshed after any success, even when nothing was appended.
                  adapter.setExperts(expertList);
                  adapter.notifyDataSetChanged();
                } else {
                  // A non-success return code undoes the advance so the same page is requested
                  // next time. A blank body keeps the advanced value.
                  pageNumber--;
                }
              }
            }
          }

          @Override
          public void onFailure(HttpException error, String msg) {
            // A network failure also undoes the advance.
            pageNumber--;
            ActivityUtil.showToast(appContext, R.string.server_internal_error);
            if (ActivityUtil.isActivityAlive(activity)) {
              if (recyclerSwipe != null) {
                recyclerSwipe.setLoadMore(false);
              }
            }
          }
        });
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Attaching to a host that does not implement the listener throws, so the fragment cannot be
    // added there.
    if (activity instanceof OnFragmentInteractionListener) {
      this.listener = (OnFragmentInteractionListener) activity;
    } else {
      throw new RuntimeException(activity.toString()
          + " must implement OnFragmentInteractionListener");
    }
    // After super.onAttach, getActivity() returns the activity just attached, so this matches the
    // parameter.
    this.activity = getActivity();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropping the listener on detach keeps the fragment from holding the old activity.
    listener = null;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // 不是隐藏，是处于前台
    if (!hidden) {
      // Showing a hidden fragment again reloads the list, in the same way as onResume.
      refreshIfActive();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // refresh data when resume but ifActive
    refreshIfActive();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the injected views, which is why the network callbacks check noContent and
    // recyclerSwipe for null.
    ButterKnife.reset(this);
  }

  public void scrollToTop() {
    // Uses the injected recyclerView, so it must be called only while the view exists.
    recyclerView.smoothScrollToPosition(0);
  }

  /**
   * This interface must be implemented by activities that contain this
   * fragment to allow an interaction in this fragment to be communicated
   * to the activity and potentially other fragments contained in that
   * activity.
   */
  public interface OnFragmentInteractionListener {
    /**
     * Callback for the host activity, stored in onAttach and cleared in onDetach.
     */
    public void onFragmentInteraction(Uri uri);
  }
}
