/*
 * Lists the stocks of one member channel, chosen by the channelId and name extras. onCreate checks
 * the extras, binds the views and sets up the list and buttons. onStart and pull-to-refresh both
 * request the list from the domain service through connectDomain. The success listener stops
 * refreshing, hides the loading region and fills the adapter. The error listener stops refreshing
 * and shows the message in the loading region. Both listeners change views only inside
 * runOnUiThread.
 */
package torritec.com.easestock.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.base.DomainConnectHelper;
import torritec.com.easestock.base.DomainErrorListener;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.MemberChannelStockListInfo;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IMemberChannelStockListListener;
import torritec.com.easestock.ui.adapter.MoreStockAdapter;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

/**
 * Description: 更多
 */

public class MoreStockActivity extends BaseActivity {


    /**
     * ButterKnife.bind fills these fields through MoreStockActivity_ViewBinding, which assigns
     * them directly, so they cannot be private.
     */
    @BindView(R.id.button_to_user_activity)  ImageButton btm_User;
    @BindView(R.id.button_back)  ImageButton btm_Back;
    @BindView(R.id.text_title)
    TextView tv_Title;

    @BindView(R.id.text_right)
    TextView textRight;

    @BindView(R.id.button_search)
    ImageButton btm_more;

    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout mRecyclerSwipe;

    @BindView(R.id.text_list_loading_message)
    TextView textListLoadingMessage;

    @BindView(R.id.region_loading_data)
    RelativeLayout rl_regionLoadingData;




    /**
     * Created in initViews, and given each stock list by stockListListener.
     */
    MoreStockAdapter adapter;

    /**
     * 0 means no channel was given, and onCreate rejects it.
     */
    private long channelId=0;
    private String channelName=new String();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_stock);
        ButterKnife.bind(this);

        // Bundle.getLong returns 0 for a missing key, so an absent id reaches the check below and
        // throws.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null)
        {
            channelId=bundle.getLong("channelId");
            channelName=bundle.getString("name");
        }


        if (channelId==0)
        {
            throw  new IllegalArgumentException("启动MoreStockActivity，请用确保参数齐全");
        }

        // These steps use the bound views, so they must run after ButterKnife.bind.
        initViews();
        initListeners();
    }

    private void  initViews()
    {
        btm_Back.setVisibility(View.VISIBLE);
        btm_User.setVisibility(View.GONE);
        btm_more.setVisibility(View.GONE);
        btm_more.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.tb_gengduo));
        // Tells the RecyclerView that changes to the list's contents do not change its own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter=new MoreStockAdapter(this);
        mRecyclerView.setAdapter(adapter);
        tv_Title.setText(channelName);
    }

    private void  initListeners()
    {
        btm_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        btm_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // A pull-to-refresh runs the same request as onStart.
        mRecyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadStocks(true);
            }
        });

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected boolean isSwipeBackEnabled() {
        // Returning true asks BaseActivity to allow closing this screen with a swipe.
        return true;
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Runs on every start, so returning to this screen shows the loading region again and
        // reloads the list.
        rl_regionLoadingData.setVisibility(View.VISIBLE);
        loadStocks(true);

    }


    /** 加载股票 */
    private void loadStocks(boolean startRefresh)
    {
        // connectDomain supplies the DomainConnectHelper that requestStocks uses to reach the
        // domain service.
        connectDomain((helper)->requestStocks(helper));
    }




    private void requestStocks(DomainConnectHelper helper)
    {
        try {
            // getRequestId comes from BaseActivity; the reply arrives in stockListListener or
            // errorListener.
            helper.getDomain().memberChannelStockList(getRequestId(), errorListener, stockListListener,channelId);
        } catch (RemoteException e) {
            // A failed call is only printed, so the loading region and any refresh spinner stay as
            // they are.
            e.printStackTrace();
        }
    }




    private IMemberChannelStockListListener stockListListener=new IMemberChannelStockListListener.Stub()
    {

        @Override
        public void onChannelStockList(MemberChannelStockListInfo result) throws RemoteException
        {
            // View changes are moved onto the UI thread because this binder callback runs outside
            // it.
            runOnUiThread((Runnable)()->{
                Logger.debug("更多股票信息获取成功");
                if(mRecyclerSwipe.isRefreshing())
                    mRecyclerSwipe.setRefreshing(false);
                if(rl_regionLoadingData.getVisibility()==View.VISIBLE)
                    rl_regionLoadingData.setVisibility(View.GONE);
                // The list replaces what the adapter held before, whether it came from onStart or
                // from a refresh.
                adapter.setData(result.stockList);

            });

        }


    };


    private IDomainExceptionListener errorListener=new DomainErrorListener(this)
    {

        @Override
        public void onDomainException(int domainType, String errorMessage) throws RemoteException {
            // The view update is queued to the UI thread, while the base DomainErrorListener's
            // handling runs at once on the callback thread.
            runOnUiThread((Runnable)()->{
                showLoadError(domainType,errorMessage);
            });
            super.onDomainException(domainType,errorMessage);
        }



        final  void showLoadError(int domainType, String errorMessage)
        {
            Logger.debug("更多股票信息获取失败(%d)：%s",domainType,errorMessage);
            if(mRecyclerSwipe.isRefreshing())
                mRecyclerSwipe.setRefreshing(false);
            // The message shows only while the loading region is visible. After a successful load
            // has hidden it, a failed refresh just stops the spinner.
            if(rl_regionLoadingData.getVisibility()==View.VISIBLE)
                textListLoadingMessage.setText(errorMessage);
        }


    };

}
