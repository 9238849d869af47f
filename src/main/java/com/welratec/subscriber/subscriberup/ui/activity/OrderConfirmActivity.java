/*
 * Shows an order confirmation screen: a list of items with a price detail footer, a bottom bar
 * with the total and a confirm button, and a navigation bar on top. OrderConfirmPresenter drives
 * it through the View2 contract. initData builds the list and footer before asking the presenter
 * to load, and the presenter then pushes values back through the setters and reads the adapter and
 * launch intent. Item edits from the adapter, confirm clicks, service icon clicks and activity
 * results are all forwarded to the presenter, and onOrderSuccess closes the screen. A significant
 * upward scroll slides both bars out of view and a downward one brings them back, with barsHidden
 * recording which state is current.
 */
package com.welratec.subscriber.subscriberup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.CartItem;
import com.welratec.subscriber.subscriberup.contract.OrderConfirmContract;
import com.welratec.subscriber.subscriberup.base.BaseActivity;
import com.welratec.subscriber.subscriberup.presenter.OrderConfirmPresenter;
import com.welratec.subscriber.ui.adapter.OrderConfirmAdapter;
import com.welratec.subscriber.util.BroadcastHelper;
import com.welratec.subscriber.ui.widget.LoadStateView;
import com.welratec.subscriber.ui.widget.ScrollUtils;
import com.welratec.subscriber.ui.widget.ScrollDirectionDetector;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class OrderConfirmActivity extends BaseActivity<OrderConfirmContract.Presenter> implements OrderConfirmContract.View2, OrderConfirmAdapter.OnItemChangeListener, TraceFieldInterface {

    /**
     * Keys for the extras that start stores. getLaunchIntent returns the intent that carries
     * them.
     */
    public static final String EXTRA_CART_ITEMS = "cartItems";
    public static final String EXTRA_NEW_CART_ITEMS = "newcartItems";
    public static final String EXTRA_CART_ID = "cart_id";

    /**
     * Created once in setupListView with no data and handed to the presenter through getAdapter,
     * which fills it.
     */
    private OrderConfirmAdapter adapter;

    private TextView goodsAmountView;//商品总金额
    private TextView invoiceFeeView;//发票费用
    private TextView freightCutView;//商品免邮
    private TextView deliveryFeeView;//配送费用
    private TextView memberDiscountView;//会员折扣

    /**
     * Inflated once in setupListView and added as the list footer. The price views are looked up
     * inside it, so it must exist before bindPriceViews or setInvoiceFee runs.
     */
    private View footerView;

    @Bind(R.id.scroll_bottom)
    View bottomBar;
    @Bind(R.id.scroll_list)
    ListView scrollList;
    @Bind(R.id.loadStateView)
    LoadStateView loadStateView;
    @Bind(R.id.navi_back_click)
    ImageView naviBackClick;
    @Bind(R.id.naviback_click)
    LinearLayout navibackClick;
    @Bind(R.id.navi_title)
    TextView naviTitle;
    @Bind(R.id.title_Img)
    ImageView titleImg;
    @Bind(R.id.navi_right_click)
    Button naviRightClick;
    @Bind(R.id.navi_right_img)
    ImageView naviRightImg;
    @Bind(R.id.navi_container)
    LinearLayout naviContainer;
    @Bind(R.id.order_detail_total)
    TextView orderDetailTotal;
    @Bind(R.id.order_detail_right)
    Button orderDetailRight;

    /**
     * True while both bars are translated off screen. It keeps repeated scroll events in the same
     * direction from restarting the animation.
     */
    private boolean barsHidden;

    @Override
    protected int getLayoutId() {
        // The layout must contain every id that the view binder requires, or binding fails.
        return R.layout.activity_order_confirm2;
    }

    @Override
    protected void initData() {
        setTitleAndRightImage(getString(R.string.order_confirm), R.drawable.btn_service,true);
        // The list and footer are set up before presenter.loadData so that getAdapter and
        // bindPriceViews have an adapter and a footer to work on once the presenter calls back.
        setupListView();
        setupScrollListener();
        //初始化数据
        presenter.loadData();
    }

    @Override
    protected void initPresenter() {
        presenter = new OrderConfirmPresenter();
    }

    private void setupListView() {
        orderDetailRight.setText(R.string.clearing);
        // The null check keeps an existing adapter, and the items it already holds, if this runs
        // again.
        if (adapter == null) {
            adapter = new OrderConfirmAdapter(this, null);
        }

        // Inflating with a null parent means the footer root's layout_ attributes are not applied.
        footerView = LayoutInflater.from(this).inflate(R.layout.activity_price_detail, null);

        // The footer is added before setAdapter because ListView before API 19 rejects
        // addFooterView once an adapter is set. Only a footer is added, so the adapter positions
        // of the items match the list positions.
        scrollList.addFooterView(footerView);
        adapter.setOnItemChangeListener(this);
        scrollList.setAdapter(adapter);

        // Only the invoice fee view is looked up here; the other four price views stay null until
        // bindPriceViews runs.
        invoiceFeeView = (TextView) footerView.findViewById(R.id.invoice_fee);
    }

    private void setupScrollListener() {
        if (scrollList != null) {
            scrollList.setOnScrollListener(new ScrollDirectionDetector(null) {
                @Override
                public void onScrollDirection(boolean scrollUp, int visibleItemCount, int firstVisibleItem, int lastVisibleItem) {
                    System.out.println("setOnScrollListener:" + scrollUp + "==" + visibleItemCount + "==" + firstVisibleItem + "==" + lastVisibleItem);

                    // Scrolls that ScrollUtils does not judge significant leave the bars where
                    // they are.
                    if (!ScrollUtils.isSignificantScroll(OrderConfirmActivity.this, firstVisibleItem, lastVisibleItem, visibleItemCount)) {
                        return;
                    }

                    // Each direction changes state only once. For example, three upward events in
                    // a row hide the bars on the first and are ignored on the next two until a
                    // downward event shows them again.
                    if (scrollUp && !barsHidden) {
                        animateNaviContainer(true);
                        animateBottomBar(true);
                        barsHidden = true;
                    } else if (!scrollUp && barsHidden) {
                        animateNaviContainer(false);
                        animateBottomBar(false);
                        barsHidden = false;
                    }
                }
            });
        }
    }

    private void animateNaviContainer(boolean up) {
        // A negative translation equal to the view's own height moves it fully above its slot (a
        // 150 px bar goes to -150), and 0 returns it to its laid-out place. Before layout the
        // height is 0, so nothing moves.
        int transY = up ? naviContainer.getHeight() * -1 : 0;
        ViewCompat.animate(naviContainer).translationY(transY)
                .setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
    }

    public void animateBottomBar(boolean up) {
        // The bottom bar moves down by its own height to leave the screen. Both bars use the same
        // 300 ms decelerating animation so they move together.
        int transY = up ? bottomBar.getHeight() : 0;
        ViewCompat.animate(bottomBar).translationY(transY)
                .setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    public Intent getLaunchIntent() {
        // Returns the intent the activity was started with. When the activity is opened through
        // start, this intent carries the cart id and both item lists.
        return getIntent();
    }

    @Override
    public void setListLoading(boolean visible) {
        loadStateView.showLoading(visible);
    }

    @Override
    public void setRightImageVisibility(int visibility) {
        naviRightImg.setVisibility(visibility);
    }

    @Override
    public void setTotal(CharSequence total) {
        // Taking a CharSequence lets the presenter pass styled text for the total.
        orderDetailTotal.setText(total);
    }

    @Override
    public OrderConfirmAdapter getAdapter() {
        return adapter;
    }

    /**
     * Must be called after setupListView has inflated footerView and before setGoodsAmount,
     * setFreightCut, setDeliveryFee or setMemberDiscount, because those setters write into the
     * views looked up here.
     */
    @Override
    public void bindPriceViews() {
        goodsAmountView = (TextView) footerView.findViewById(R.id.goods_amount);
        freightCutView = (TextView) footerView.findViewById(R.id.freight_cut);
        deliveryFeeView = (TextView) footerView.findViewById(R.id.delivery_fee);
        memberDiscountView = (TextView) footerView.findViewById(R.id.member_discount);
    }

    @Override
    public void setFreightCut(CharSequence freightCut) {
        // Unlike the other price setters this calls toString, so a null freightCut throws
        // NullPointerException.
        TextViewUtils.setTextOrEmpty(freightCutView, freightCut.toString());
    }

    @Override
    public void setDeliveryFee(String fee) {
        TextViewUtils.setTextOrEmpty(deliveryFeeView, fee);
    }

    @Override
    public void setGoodsAmount(String amount) {
        TextViewUtils.setTextOrEmpty(goodsAmountView, amount);
    }

    @Override
    public void setMemberDiscount(String discount) {
        TextViewUtils.setTextOrEmpty(memberDiscountView, discount);
    }

    @Override
    public void setInvoiceFee(String invoice) {
        TextViewUtils.setTextOrEmpty(invoiceFeeView, invoice);
    }

    @Override
    public void onOrderSuccess() {
        // The order change broadcast goes out first, then the toast, then the screen closes. The
        // toast uses the application context because the activity finishes right after showing it.
        BroadcastHelper.sendOrderChange(this);
        ToastUtils.show(getApplicationContext(), R.string.order_confirm_success, 2000);
        finish();
    }

    @Override
    public void onItemIncreased(int position) {
        // These adapter callbacks pass the position to the presenter unchanged, which works
        // because the list has no header views to shift the positions.
        presenter.increaseItem(position);
    }

    @Override
    public void onItemDecreased(int position) {
        presenter.decreaseItem(position);
    }

    @Override
    public void onItemDeleted(int position) {
        presenter.deleteItem(position);
    }

    @Override
    public void updateItemField(int position, String remark) {
        presenter.updateItemRemark(position, remark);
    }

    @OnClick(R.id.order_detail_right)
    void onConfirmClick(View view) {
        switch (view.getId()) {
            case R.id.order_detail_right:
                presenter.confirmOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, then every result, whatever its request code, goes to the presenter.
        super.onActivityResult(requestCode, resultCode, data);

        presenter.onActivityResult(requestCode, resultCode, data);

    }

    //购物车购买用
    public static void start(Context context, String cartId, List<CartItem> newcartItems, List<CartItem> cartItems) {
        // Each list is cast to Serializable, so a List implementation that does not implement it
        // throws ClassCastException here. A null list passes through the cast unchanged.
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(EXTRA_CART_ID, cartId);
        intent.putExtra(EXTRA_NEW_CART_ITEMS, (Serializable) newcartItems);
        intent.putExtra(EXTRA_CART_ITEMS, (Serializable) cartItems);
        context.startActivity(intent);
    }

    @Override
    protected void onRightImageClick(ImageView rightImg) {
        // The right-hand navigation image is the service button set in initData, and its click is
        // handled by the presenter.
        presenter.onServiceClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing for this activity starts after the base onCreate has run.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The post-create and post-resume events are reported before the base call, the reverse of
        // onCreate.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // onStart and onStop report the activity's start and stop to the monitor before calling
        // through to the base class.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
