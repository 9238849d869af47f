/*
 * Shows the account balance and a list of money detail entries, with pull-to-refresh. onCreateView
 * inflates and binds the layout, sets up the pull header and the list, then starts
 * loadAccountDetails right away, and a pull starts the same load. The load runs on an io thread
 * and delivers on the main thread. Each callback ends the pull and the loading view before showing
 * the data or an error toast. onDestroyView unbinds the views, and callbacks that arrive
 * afterwards return without touching them.
 */
package com.welratec.subscriber.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.lib.common.TextViewUtils;
import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppContext;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.javabean.AccountDetailInfo;
import com.welratec.subscriber.entity.AccountDetailResult;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.adapter.AccountInfoAdapter;
import com.welratec.subscriber.ui.ptr.PtrUiHandler;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import com.welratec.subscriber.ui.ptrhandler.RefreshCheckHandler;
import com.welratec.subscriber.ui.ptrhandler.RefreshHandler;
import com.welratec.subscriber.ui.widget.LoadStateView;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.indicator.PtrIndicator;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 文件描述: 金额明细的页面
 */
public class MyAccountInfoFragment extends BaseFragment {
    /**
     * 日志tag
     */
    private static final String TAG = "MyAccountInfoFragment";
    @Bind(R.id.myacount_view)
    View accountInfo_view;
    /**
     * 显示余额的textview
     */
    @Bind(R.id.spider_money_text)
    TextView accountInfoMoney_txt;
    /**
     * 金额明细的listview
     */
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.accountinfo_content)
    LinearLayout accountinfo_content;

    /**
     * 显示金额明细的list
     */
    private List<AccountDetailInfo> accountDetails;
    /**
     * 显示金额明细的listview适配器
     */
    private AccountInfoAdapter accountAdapter;
    private View contentView;
    /**
     * 加载状态的View
     */
    private LoadStateView loadStateView;
    /**
     * 下拉刷新控件
     */
    @Bind(R.id.my_count_ptr)
    PtrFrameLayout my_count_ptr;
    private AppContext appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the hosting activity's application to be an AppContext.
        appContext = (AppContext) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the root's layout attributes have no parent layout to apply to.
        View view = inflater.inflate(R.layout.my_account_info_main, null);
        ButterKnife.bind(this, view);
        initPtr(view);
        initList();
        // Account details are fetched each time the view is created.
        loadAccountDetails();
        return view;
    }

    private void initPtr(View view) {
        my_count_ptr.setPtrHandler(new RefreshHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Whether a pull may start is checked against the list view rather than the
                // content view passed in.
                return RefreshCheckHandler.canDoRefresh(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload starts from onRefreshBegin, and its callbacks call refreshComplete.
                loadAccountDetails();
            }
        });
        my_count_ptr.addPtrUIHandler(new PtrUiHandler() {
            @Override
            public void onUIPositionChange(final PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

            }
        });
        // 使用默认的头部view
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        // The default header is both shown and registered as a UI handler, so it follows the pull
        // state.
        my_count_ptr.setHeaderView(header);
        my_count_ptr.addPtrUIHandler(header);
    }

    private void initFooter(View view) {

    }

    private void initList() {
        // The adapter is given this same list instance. Updates change it in place instead of
        // replacing it, so the adapter sees them.
        accountDetails = new ArrayList<AccountDetailInfo>();
        accountAdapter = new AccountInfoAdapter(getActivity(), accountDetails);
        listView.setAdapter(accountAdapter);
    }

    /**
     * 显示余额
     */
    private void showMoney(String amount) {
        // A null or empty amount keeps the previous balance text.
        if (!TextUtils.isEmpty(amount)) {
            TextViewUtils.setTextOrEmpty(accountInfoMoney_txt, amount);
            TextViewUtils.setTextOrEmpty(accountInfoMoney_txt, amount);
        }
    }

    /**
     * 显示金额明细
     */
    private void showAccountDetails(String amount, List<AccountDetailInfo> infoList) {
        showMoney(amount);
        // A null list keeps the previous rows. A non-null list replaces all rows, and an empty one
        // clears them.
        if (infoList != null) {
            accountDetails.clear();
            accountDetails.addAll(infoList);
            accountAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载金额明细页面的内容
     */
    private void loadAccountDetails() {
        // The loading view is shown on every load, including one started by a pull.
        showLoading(null, true);
        // The stored user id is the only input the request parameters are built from.
        String userId = AppPreferences.getUserIdStored(getActivity());
        addSubscription(apiService.getAccountParticulars(ApiRequests.buildMobileTypeParams(userId)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread
                ()).subscribe(new ApiCallback<AccountDetailResult>() {
            @Override
            public void onSuccess(String code, AccountDetailResult accountDetail) {
                // A null pull layout means the views were unbound in onDestroyView, so the
                // callback stops before touching them.
                if (my_count_ptr == null) {
                    return;
                }
                hideLoading();
                my_count_ptr.refreshComplete();
                showAccountDetails(accountDetail.getAmount(), accountDetail.getParticulars());
            }

            @Override
            public void onFailure(String code, String error) {
                if (my_count_ptr == null) {
                    return;
                }
                hideLoading();
                // refreshComplete is also called when the load came from onCreateView rather than
                // a pull.
                my_count_ptr.refreshComplete();
                ToastUtils.show(getActivity(), R.string.load_error, 2000);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields when the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }

}
