/*
 * Shows the user's delivery addresses in a pull-to-refresh list and forwards every user action to
 * a DeliveryAddressPresenter. The presenter talks back through the view callbacks: the launching
 * Intent, the AddressAdapter, refreshComplete, finishWithResult and close. initData builds the
 * title bar, list and refresh header and then calls presenter.init, and onResume asks the
 * presenter to refresh again. Lifecycle methods also report to the NBS tracing classes.
 */
package com.welratec.subscriber.subscriberup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.welratec.subscriber.R;
import com.welratec.subscriber.subscriberup.contract.DeliveryAddressView;
import com.welratec.subscriber.subscriberup.base.BaseActivity;
import com.welratec.subscriber.subscriberup.presenter.DeliveryAddressPresenter;
import com.welratec.subscriber.ui.adapter.AddressAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

@NBSInstrumented
public class DeliveryAddressActivity extends BaseActivity<DeliveryAddressPresenter> implements DeliveryAddressView.Callback, AddressAdapter.OnItemClickListener,
        AddressAdapter.OnAddressActionListener{
    /**
     * start uses this request code, so a caller's onActivityResult can match the result this
     * screen sets.
     */
    public static final int REQUEST_CODE_ADDRESS = 0xb0;

    /**
     * Key for the boolean that start puts into the Intent; the presenter can read it through
     * getIntentData.
     */
    public static final String EXTRA_IS_CHOOSE = "isChoose";
    @Bind(R.id.address_recycler)
    RecyclerView addressRecycler;
    @Bind(R.id.address_prt)
    in.srain.cube.views.ptr.PtrFrameLayout addressPrt;
    /**
     * Created once in setupRecycler and reused after that; the presenter reaches it through
     * getAdapter.
     */
    private AddressAdapter adapter;
    @Bind(R.id.navi_back_click)
    ImageView naviBackClick;
    @Bind(R.id.navi_container)
    LinearLayout naviContainer;
    @Bind(R.id.navi_right_click)
    Button naviRightClick;
    @Bind(R.id.navi_right_img)
    ImageView naviRightImg;
    @Bind(R.id.navi_title)
    TextView naviTitle;
    @Bind(R.id.naviback_click)
    LinearLayout navibackClick;
    @Bind(R.id.title_Img)
    ImageView titleImg;

    @Override
    protected void initPresenter() {
        presenter = new DeliveryAddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_address;
    }

    /**
     * The recycler and the refresh handler are set up before presenter.init, so getAdapter already
     * returns a non-null adapter when the presenter starts.
     */
    @Override
    protected void initData() {
        setTitleAndRightButton(getString(R.string.delivery_address), getString(R.string.add), true);
        setupRecycler();
        setupPullRefresh();
        presenter.init();
    }

    /**
     * An existing adapter is kept rather than replaced. The activity registers itself both for row
     * clicks and for edit and set-default actions.
     */
    private void setupRecycler() {
        if (adapter == null) {
            adapter = new AddressAdapter(this);
        }
        addressRecycler.setLayoutManager(new LinearLayoutManager(this));
        addressRecycler.setAdapter(adapter);
        adapter.setOnAddressActionListener((AddressAdapter.OnAddressActionListener) this);
        adapter.setOnItemClickListener((AddressAdapter.OnItemClickListener) this);
    }

    private void setupPullRefresh() {
        // A pull may start only when addressRecycler can scroll no further up, checked with the
        // library's default test against the recycler rather than the content view passed in. A
        // started refresh goes to presenter.refresh, and the header keeps showing progress until
        // refreshComplete is called.
        addressPrt.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, addressRecycler, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.refresh();
            }
        });
        // The classic header is installed as the header view and also registered as a UI handler,
        // so it gets the pull and refresh progress it needs to draw its state.
        PtrClassicDefaultHeader headerView = new PtrClassicDefaultHeader(this);
        addressPrt.setHeaderView(headerView);
        addressPrt.addPtrUIHandler(headerView);
    }

    @Override
    public Intent getIntentData() {
        return getIntent();
    }

    @Override
    public AddressAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void refreshComplete() {
        addressPrt.refreshComplete();
    }

    /**
     * Only stores RESULT_OK and the Intent; the screen stays open until close is called.
     */
    @Override
    public void finishWithResult(Intent it) {
        setResult(RESULT_OK, it);
    }

    @Override
    public void close() {
        this.finish();
    }

    @Override
    public void onItemClick(int position) {
        presenter.onAddressClick(position);
    }

    @Override
    public void onEditClick(int position) {
        presenter.onAddressEdit(position);
    }

    @Override
    public void onSetDefaultClick(int position) {
        presenter.onAddressSetDefault(position);
    }

    public static void start(Activity activity, boolean isChoose) {
        Intent it = new Intent(activity, DeliveryAddressActivity.class);
        it.putExtra(EXTRA_IS_CHOOSE, isChoose);
        activity.startActivityForResult(it, REQUEST_CODE_ADDRESS);
    }

    /**
     * Reloads the list every time the screen comes back into view, for example after a screen it
     * started closes.
     */
    @Override
    protected void onResume() {
        presenter.refresh();
        super.onResume();
    }

    /**
     * After the base class handles the click, the right title-bar button opens EditAddressActivity
     * in add mode with a null address.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        super.onClick(v);
        switch (v.getId()){
            case R.id.navi_right_click:
                EditAddressActivity.start(this, null, true);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
