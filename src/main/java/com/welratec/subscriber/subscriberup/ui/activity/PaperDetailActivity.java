/*
 * Shows one periodical's detail page. The page has a picture pager with dots, title and prices,
 * author, delivery and store blocks, gifts and activity labels, hot-selling items, a
 * subscription-option picker, and four detail tabs whose fragments sit on a sliding second page.
 * initData wires the adapters, tab holders and scroll listeners, then hands the launching Intent
 * to PaperDetailPresenter, which calls back through the PaperDetailContract setters to fill each
 * view. Taps are mostly passed to the presenter by view id; back, login redirects and the dialogs
 * are handled here. The two tab bars (in-page and pinned header) share one TabClickListener and
 * are kept in step by updateTabSelection, with lastClickedId and currentFragment recording what is
 * shown.
 */
package com.welratec.subscriber.subscriberup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.welratec.lib.common.StringUtils;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppContext;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.BkMsgInfo;
import com.welratec.subscriber.entity.PaperInfo;
import com.welratec.subscriber.entity.DtypeInfo;
import com.welratec.subscriber.entity.GiftsInfo;
import com.welratec.subscriber.entity.PaperDetailAct;
import com.welratec.subscriber.entity.PaperDetailInfo;
import com.welratec.subscriber.entity.PressActivityInfo;
import com.welratec.subscriber.subscriberup.adapter.PaperPagerAdapter;
import com.welratec.subscriber.subscriberup.base.BaseActivity;
import com.welratec.subscriber.subscriberup.contract.PaperDetailContract;
import com.welratec.subscriber.subscriberup.presenter.PaperDetailPresenter;
import com.welratec.subscriber.ui.DeliveryStoreActivity;
import com.welratec.subscriber.ui.FloatinglayerActivity;
import com.welratec.subscriber.ui.adapter.GiftRecyclerAdapter;
import com.welratec.subscriber.ui.adapter.HotSellAdapter;
import com.welratec.subscriber.ui.fragment.WebViewFragment;
import com.welratec.subscriber.ui.fragment.PublicInfoFragment;
import com.welratec.subscriber.ui.util.ColorUtils;
import com.welratec.subscriber.ui.util.DrawableTextHelper;
import com.welratec.subscriber.ui.widget.ConsultDialog;
import com.welratec.subscriber.ui.widget.DtypeChooserDialog;
import com.welratec.subscriber.ui.widget.FloatingLayout;
import com.welratec.subscriber.ui.widget.ObservableScrollView;
import com.welratec.subscriber.ui.widget.PaperDetailActLayout;
import com.welratec.subscriber.ui.widget.ShareDialog;
import com.welratec.subscriber.ui.widget.RankBar;
import com.welratec.subscriber.ui.widget.SlideDetailsLayout;
import com.welratec.subscriber.ui.widget.StatusTabLayout;

import java.util.List;

/**
 * 书刊详情页
 */
@NBSInstrumented
public class PaperDetailActivity extends BaseActivity<PaperDetailPresenter>
        implements PaperDetailContract.PaperDetailView, TraceFieldInterface {
    /**
     * These are Intent extra keys. start and startWithLimit write the paper id and type under
     * them, and loadIntentData passes the whole Intent on to the presenter.
     */
    public static String paperIdExtra = "paperId";
    public static String bookmarkIdExtra = "bookmarkId";
    public static String typeExtra = "type";
    public static final String tsExtra = "ts";

    public static final String zzExtra = "zz";
    public static String limitStatusExtra = "limitStatus";
    public static String periodTypeExtra = "peroidType";
    public static boolean fromStore;
    public AppContext loginManager = AppContext.getInstance();
    /**
     * Holds the favourite state last pushed in by setFavoriteSelected. It is never read back from
     * the icon.
     */
    public boolean isFavored;
    /**
     * The paper id from the launching Intent, set in loadIntentData. The store, gift and delivery
     * actions ask presenter.getPaperId() rather than reading this field.
     */
    public String paperId;
    @Bind(R.id.drag_zoom_target)
    ViewPager dragZoomTarget;//滚动图片
    @Bind(R.id.dot_linearlayout)
    LinearLayout dotLinearlayout;//小圆点布局
    @Bind(R.id.detail_title)
    TextView detailTitle;//标题
    @Bind(R.id.detail_description)
    TextView detailDescription;//简介
    @Bind(R.id.detail_author)
    TextView detailAuthor;//作者
    @Bind(R.id.detail_spider_price)
    TextView detailSpiderPrice;//售价
    @Bind(R.id.as)
    TextView as;
    @Bind(R.id.detail_discount)
    TextView detailDiscount;//折扣
    @Bind(R.id.detail_price)
    TextView detailPrice;//原价
    @Bind(R.id.tv_cat_label)
    FloatingLayout tvCatLabel;
    @Bind(R.id.actlayout)
    PaperDetailActLayout actlayout;//活动
    @Bind(R.id.gift_recyclerview)
    RecyclerView giftRecyclerview;//礼品列表
    @Bind(R.id.add_favorites_img)
    public ImageView addFavoritesImg;//收藏状态图标
    @Bind(R.id.detail_delivery_store)
    TextView detailDeliveryStore;//发货方
    @Bind(R.id.detail_delivery_dis)
    TextView detailDeliveryDis;//物流状况
    @Bind(R.id.detail_delivery_des)
    TextView detailDeliveryDes;//物流描述
    @Bind(R.id.detail_delivery_lin)
    LinearLayout detailDeliveryLin;//物流信息布局
    @Bind(R.id.tv_detail_store)
    TextView tvDetailStore;//发货方说明
    @Bind(R.id.delivery_store)
    LinearLayout deliveryStore;//发货方说明显示区域
    @Bind(R.id.set_sub_info)
    TextView setSubInfo;//设置订阅信息
    @Bind(R.id.order_detail_dType)
    TextView orderDetailDType;
    @Bind(R.id.select_sub_info)
    RelativeLayout selectSubInfo; //订阅信息显示区域
    @Bind(R.id.sub_result)
    LinearLayout subResult;//订阅结果
    @Bind(R.id.detail_store_name)
    TextView detailStoreName;//店铺名
    @Bind(R.id.rank_bar)
    RankBar rankBar;//评定星星
    @Bind(R.id.detail_store_flower)
    TextView detailStoreFlower;//鲜花数量
    @Bind(R.id.tv_new_commodity)
    TextView tvNewCommodity;//新品数量
    @Bind(R.id.tv_hot_goods)
    TextView tvHotGoods;//热销商品数量
    @Bind(R.id.tv_follow)
    TextView tvFollow;//关注店铺
    @Bind(R.id.tv_contact_store)
    TextView tvContactStore;//联系店铺
    @Bind(R.id.tv_get_into)
    TextView tvGetInto;//进入店铺
    @Bind(R.id.paper_detail_shop)
    LinearLayout paperDetailShop;//店铺显示区域
    @Bind(R.id.hot_seller_rv)
    RecyclerView hotSellerRv;//热销商品列表
    @Bind(R.id.lay_selling)
    LinearLayout laySelling;//热销商品布局
    @Bind(R.id.drag_item)
    LinearLayout dragItem;
    @Bind(R.id.sl_top_details)
    ObservableScrollView slTopDetails;
    @Bind(R.id.ll_paperinfo_tab_bar)
    LinearLayout llPaperInfoTabbar;
    @Bind(R.id.nested_second_page)
    FrameLayout nestedSecondPage;//二级fragment加载布局
    @Bind(R.id.tab_scrollview)
    ObservableScrollView tabScrollview;
    @Bind(R.id.nestedScrollLayout)
    public SlideDetailsLayout nestedScrollLayout;
    @Bind(R.id.back_img)
    ImageView backImg;//返回
    @Bind(R.id.share_btn)
    ImageView shareBtn;//分享
    @Bind(R.id.cart_btn)
    ImageView cartBtn;//购物车
    @Bind(R.id.cart_count)
    TextView cartCount;//购物车数量
    @Bind(R.id.cartCount_Frame)
    RelativeLayout cartCountFrame;//购物车数量
    @Bind(R.id.iv_xian)
    View ivXian;
    @Bind(R.id.navi_container)
    RelativeLayout naviContainer;
    @Bind(R.id.tv_Collection)
    TextView tvCollection;//收藏
    @Bind(R.id.lay_collection)
    LinearLayout layCollection;
    @Bind(R.id.add_cart_btn)
    Button addCartBtn;//加入购物车
    @Bind(R.id.buy_btn)
    Button buyBtn;//购买
    @Bind(R.id.tv_Offtheshelf)
    TextView tvOfftheshelf;//下架标示
    @Bind(R.id.ll_navi_container)
    LinearLayout llNaviContainer;
    @Bind(R.id.tl_header)
    LinearLayout tlHeader;
    @Bind(R.id.buy_layout)
    LinearLayout buyLayout;//购买布局
    @Bind(R.id.gift_and_act_layout)
    LinearLayout giftActLayout;//优惠赠送布局
    /**
     * The adapters are created lazily. Both the setup methods and the data setters create one when
     * it is missing, so data arriving first still has an adapter to go into.
     */
    private PaperPagerAdapter pagerAdapter;
    private GiftRecyclerAdapter giftAdapter;
    private HotSellAdapter hotSellAdapter;
    private DtypeChooserDialog dtypeDialog;
    /**
     * The dot currently marked selected. selectDot clears it before marking the next dot, so at
     * most one dot is highlighted.
     */
    private ImageView currentDot;//当前选中点
    /**
     * Height in pixels of the picture pager, captured after the first layout. It is the scroll
     * distance over which the navigation bar fades from clear to opaque white.
     */
    private int dragZoomHeight;
    /**
     * Resource id of the tab last shown by a tap. showDetailFragments resets it to 0, which no tab
     * id equals, so the next tap on any tab goes through, the first tab included.
     */
    private int lastClickedId;
    /**
     * The fragment now visible in nested_second_page. showFragment hides it before showing the
     * next one.
     */
    public Fragment currentFragment;
    /**
     * Built once in showDetailFragments. Index 0 to 3 matches tabs t1 to t4, which is the mapping
     * TabClickListener relies on.
     */
    private Fragment[] fragments;
    private TabClickListener tabClickListener;
    /**
     * Two holders, one for the in-page bar and one for the pinned header bar. updateTabSelection
     * always updates both.
     */
    private TabHolder mainTabHolder;
    private TabHolder headerTabHolder;
    /**
     * Created on the first logged-in tap on contact store and reused after that.
     */
    private ConsultDialog contactStoreDialog;//对话框

    @Override
    protected void initPresenter() {
        presenter = new PaperDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paper_detail2;
    }

    @Override
    protected void initData() {
        // The steps run in this order so that the tab holders, adapters and listeners exist before
        // loadIntentData asks the presenter for data. Its callbacks use them; for example,
        // showDetailFragments calls updateTabSelection, which needs both holders.
        layCollection.setVisibility(View.VISIBLE);
        setupDeliveryStoreClick();
        mainTabHolder = new TabHolder(llPaperInfoTabbar);
        headerTabHolder = new TabHolder(tlHeader);
        setupTabClickListeners(llPaperInfoTabbar);
        setupTabClickListeners(tlHeader);
        setupDragZoomPager();//设置顶部图片轮播
        setupRecyclerViews();//为热销商品和礼品设置适配器
        setupScrollListeners();//为上方详情滚动和详情页展开设置监听
        loadIntentData();//加载传递的数据
    }

    private void setupDeliveryStoreClick() {
        // Delivery-store taps go to the activity's own onClick, because the binder gives this
        // field no click handler.
        deliveryStore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The monitoring agent's enter and exit calls bracket all handling so the click is timed.
        // super.onClick runs first, so the base activity's handling of the view comes before the
        // delivery-store branch.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        super.onClick(v);
        switch (v.getId()) {
            case R.id.delivery_store:
                // Uses the paper, store id and store name the presenter holds, so the page opened
                // depends on data already being loaded.
                DeliveryStoreActivity.start(this, presenter.getPaperId(), presenter.getStoreId(),
                        presenter.getStoreName());
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        paperId = intent.getStringExtra(paperIdExtra);
        // The presenter receives the whole Intent plus two empty strings, and reads the remaining
        // extras itself.
        presenter.loadData(this, intent, "", "");
    }

    private void setupRecyclerViews() {
        if (hotSellAdapter == null) {
            hotSellAdapter = new HotSellAdapter(this);
        }
        // Both lists scroll horizontally and are not reversed.
        hotSellerRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        hotSellerRv.setAdapter(hotSellAdapter);
        // Choosing a hot-selling item opens a new detail page for that id, then finishes this one.
        // Hopping between items replaces the page instead of stacking it. The new page is started
        // with no bookmark id and type 0.
        hotSellAdapter.setListener(new HotSellAdapter.PaperSelectListener() {
            @Override
            public void onPaperSelected(String id) {
                PaperDetailActivity.start(PaperDetailActivity.this, id, null, 0);
                PaperDetailActivity.this.finish();

            }
        });
        if (giftAdapter == null) {
            giftAdapter = new GiftRecyclerAdapter(this);
        }
        giftRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        giftRecyclerview.setAdapter(giftAdapter);
    }

    private void setupDragZoomPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new PaperPagerAdapter(this);
        }
        dragZoomTarget.setAdapter(pagerAdapter);
        dragZoomTarget.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page change moves the dot highlight. Only eight dots exist at most, so
                // pages after the eighth leave the last highlight in place (see selectDot).
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                selectDot(position);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupScrollListeners() {
        //上方详情滚动时按滚动距离渐变导航栏背景，滚到图片底部时切换导航图标
        dragZoomTarget.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The pager's height is 0 until it has been laid out, so it is read in the first
                // global layout callback. The listener removes itself so later layouts do not
                // register the scroll listener again.
                dragZoomTarget.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                dragZoomHeight = dragZoomTarget.getHeight();
                slTopDetails.setScrollViewListener(new ObservableScrollView.OnScrollChangedListener() {
                    @Override
                    public void onScrolled(int scrollX, int scrollY, int oldX, int oldY) {
                        // scrollY is clamped to 0..dragZoomHeight before use. Example: height 600
                        // and scrollY 150 give 150/600*255 = 63.75, cast to alpha 63, a mostly
                        // clear white bar. scrollY 900 is clamped to 600, giving alpha 255, fully
                        // opaque.
                        if (scrollY > dragZoomHeight) {
                            scrollY = dragZoomHeight;
                        } else if (scrollY < 0) {
                            scrollY = 0;
                        }
                        float alpha = ((float) scrollY) / dragZoomHeight*255;
                        naviContainer.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        // The divider and the second icon set appear only at full height. The
                        // visibility check on ivXian makes the swap happen once per crossing
                        // rather than on every scroll event, so Glide is not asked to reload the
                        // icons for each pixel scrolled.
                        if (scrollY == dragZoomHeight) {
                            if (ivXian.getVisibility() == View.GONE) {
                                ivXian.setVisibility(View.VISIBLE);
                                Glide.with(PaperDetailActivity.this).load(Integer.valueOf(R.drawable.nav_back2)).crossFade()
                                        .into(backImg);
                                Glide.with(PaperDetailActivity.this).load(Integer.valueOf(R.drawable.nav_share2)).crossFade()
                                        .into(shareBtn);
                                Glide.with(PaperDetailActivity.this).load(Integer.valueOf(R.drawable.nav_shoppingcart2)).crossFade()
                                        .into(cartBtn);
                            }
                        } else {
                            if (ivXian.getVisibility() == View.VISIBLE) {
                                ivXian.setVisibility(View.GONE);
                                Glide.with(PaperDetailActivity.this).load(Integer.valueOf(R.drawable.nav_back)).crossFade()
                                        .into(backImg);
                                Glide.with(PaperDetailActivity.this).load(Integer.valueOf(R.drawable.nav_share)).crossFade()
                                        .into(shareBtn);
                                Glide.with(PaperDetailActivity.this).load(Integer.valueOf(R.drawable.nav_shoppingcart)).crossFade()
                                        .into(cartBtn);
                            }
                        }
                    }
                });
            }
        });
        //详情页展开后，根据滚动距离显示或隐藏顶部tab条
        nestedScrollLayout.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatusChanged(SlideDetailsLayout.Status status) {

                // The detail scroll listener is attached only when the slider reports OPEN. From
                // then on, the header tab bar appears once the detail scroll leaves the top
                // (scrollY > 0) and hides again at 0. Its container switches between light grey
                // and transparent.
                if (status == SlideDetailsLayout.Status.OPEN) {
                    tabScrollview.setScrollViewListener(new ObservableScrollView.OnScrollChangedListener() {
                        @Override
                        public void onScrolled(int scrollX, int scrollY, int oldX, int oldY) {
                            if (scrollY > 0) {
                                if (tlHeader.getVisibility() == View.GONE) {
                                    tlHeader.setVisibility(View.VISIBLE);
                                    llNaviContainer.setBackgroundColor(Color.parseColor("#eeeeee"));
                                }
                            } else {
                                if (tlHeader.getVisibility() == View.VISIBLE) {
                                    tlHeader.setVisibility(View.GONE);
                                    llNaviContainer.setBackgroundColor(Color.parseColor("#00ffffff"));
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 绑定两个tab条的点击事件
     */
    private void setupTabClickListeners(View owner) {
        if (tabClickListener == null) {
            tabClickListener = new TabClickListener(this);
        }
        // The owner view must contain all four ids t1 to t4. If one is missing, findViewById
        // returns null and setOnClickListener throws.
        owner.findViewById(R.id.t1).setOnClickListener(tabClickListener);
        owner.findViewById(R.id.t2).setOnClickListener(tabClickListener);
        owner.findViewById(R.id.t3).setOnClickListener(tabClickListener);
        owner.findViewById(R.id.t4).setOnClickListener(tabClickListener);
    }

    private void updateTabSelection(int id) {
        // Both bars receive the same id, so the pinned header and the in-page bar show the same
        // selected tab.
        mainTabHolder.selectTab(id);
        headerTabHolder.selectTab(id);
    }

    /**
     * 为四个tab分别创建对应的fragment，并显示第一个
     */

    @Override
    public void showDetailFragments(String articleId, String articleOrder, BkMsgInfo notice) {
        // The fragments are created on the first call only. Later calls keep the existing
        // instances and do not pass the new articleId, articleOrder or notice to them. The fourth
        // tab loads a page bundled in the app's assets.
        if (fragments == null) {
            fragments = new Fragment[4];
            fragments[0] = WebViewFragment.newInstance(articleId, 0);
            fragments[1] = WebViewFragment.newInstance(articleOrder, 1);
            fragments[2] = PublicInfoFragment.newInstance(notice);
            fragments[3] = WebViewFragment.newInstance("file:///android_asset/subinfo.html", 3);
        }
        updateTabSelection(R.id.t1);//默认选中第一个tab
        lastClickedId = 0;
        // Shows fragment 0 and records lastClickedId as 0, so later tab taps are compared against
        // a value that matches no tab.
        showFragment(0);//显示第一个fragment

    }

    @Override
    public void showPagerImages(String[] pictures) {
        if (pagerAdapter == null) {
            pagerAdapter = new PaperPagerAdapter(this);
        } else {
            // When the adapter already exists, it receives the new picture array. The dots are
            // rebuilt from the array in either case.
            pagerAdapter.setPictures(pictures);
        }
        setupDots(pictures);
    }

    @Override
    public void setTitleAndDescription(String title, String des, CharSequence price) {
        // An empty title or description, or a null price, leaves the previous text in place. The
        // price here is the selling price; setPrice fills the struck-through original price.
        if (!TextUtils.isEmpty(title)) {
            detailTitle.setText(title);
        }
        if (!TextUtils.isEmpty(des)) {
            detailDescription.setText(des);
            TextViewUtils.setTextOrEmpty(detailDescription, des);
        }
        if (price != null) {
            detailSpiderPrice.setText(price);
        }
    }

    @Override
    public void setPrice(CharSequence price) {
        detailPrice.setText(price);
        // setFlags replaces every paint flag, anti-aliasing included, with the strike-through
        // flag. That is why anti-aliasing is switched back on right after.
        detailPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        detailPrice.getPaint().setAntiAlias(true);
    }

    @Override
    public void setAuthor(CharSequence author, boolean hasAuthor) {
        if (!TextUtils.isEmpty(author)) {
            detailAuthor.setText(author);
        }
        // Visibility depends on hasAuthor alone. An empty author keeps the old text, but the view
        // can still be shown.
        detailAuthor.setVisibility(hasAuthor ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSubInfoText(CharSequence subInfo) {
        setSubInfo.setText(subInfo);
    }

    @Override
    public void setCartCountVisible(boolean isVisible) {
        cartCount.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCartCountText(CharSequence count) {
        cartCount.setText(count);
    }

    @Override
    public void animateCartCount(boolean isForward) {
        // Only a forward change plays cart_anim on the count frame. Otherwise the count text
        // changes without animation.
        if (isForward) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.cart_anim);
            cartCountFrame.startAnimation(animation);
        }
    }

    @Override
    public void setFavoriteSelected(boolean selected) {
        isFavored = selected;
        addFavoritesImg.setSelected(selected);
    }

    public void addFavorite() {
        // Adding a favourite takes the same presenter path as tapping the collection button, by
        // passing tv_Collection's id. Removing one goes to cancelBookmark instead.
        presenter.onStoreClick(this, R.id.tv_Collection);
    }

    public void cancelFavorite() {
        presenter.cancelBookmark(this);
    }

    @Override
    public void setCollectionText(CharSequence collected) {
        tvCollection.setText(collected);
    }

    @Override
    public void setCollectionStyle(int style) {
        tvCollection.setTextAppearance(this, style);
    }

    @Override
    public void setAddCartText(CharSequence text) {
        addCartBtn.setText(text);
    }

    @Override
    public void setAddCartEnabled(boolean enabled) {
        addCartBtn.setEnabled(enabled);
    }

    @Override
    public void setAddCartBackground(int id) {
        addCartBtn.setBackgroundResource(id);
    }

    @Override
    public void setBuyButtonVisible(boolean visible) {
        buyBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void setOfftheshelfVisibility(int visibility) {
        tvOfftheshelf.setVisibility(visibility);
    }

    @Override
    public void setBuyLayoutVisibility(int visibility) {
        buyLayout.setVisibility(visibility);
    }


    @Override
    public void setDeliveryStoreVisibility(int visibility) {
        deliveryStore.setVisibility(visibility);
    }

    @Override
    public void setDeliveryStoreText(CharSequence text) {
        detailDeliveryStore.setText(text);
    }

    @Override
    public void setDeliveryDisText(CharSequence text) {
        detailDeliveryDis.setText(text);
    }

    @Override
    public void setDeliveryLinVisibility(int visibility) {
        detailDeliveryLin.setVisibility(visibility);

    }

    @Override
    public void showFloatingLayerIfNeeded() {
        //显示浮层的情况
        if (AppPreferences.getInstance(this).isPageFirst()) {
            AppPreferences.getInstance(this).markPageShown();
            FloatinglayerActivity.start(this);
        }
    }

    @Override
    public void setDeliveryDesText(CharSequence text) {
        detailDeliveryDes.setText(text);
    }

    @Override
    public void setTvDetailStoreText(CharSequence text) {
        tvDetailStore.setText(text);
    }

    @Override
    public void setPaperDetailShopVisibility(int visibility) {
        paperDetailShop.setVisibility(visibility);
    }

    @Override
    public void setStoreNameText(CharSequence text) {
        detailStoreName.setText(text);
    }

    @Override
    public void setRankStars(float rank) {
        rankBar.setRank(rank);
    }

    @Override
    public void setStoreFlowerText(CharSequence text) {
        detailStoreFlower.setText(text);
    }

    @Override
    public void setNewCommodityText(CharSequence text) {
        tvNewCommodity.setText(text);
    }

    @Override
    public void setHotGoodsText(CharSequence text) {
        tvHotGoods.setText(text);
    }

    @Override
    public void setGiftLayoutVisibility(int visibility) {
        giftActLayout.setVisibility(visibility);
    }

    @Override
    public void setGiftListVisibility(int visibility) {
        giftRecyclerview.setVisibility(visibility);
    }

    @Override
    public void setGifts(List<GiftsInfo> gifts) {
        if (giftAdapter == null) {
            giftAdapter = new GiftRecyclerAdapter(this);
        }
        giftAdapter.setGifts(gifts);
    }

    @Override
    public void setActivities(final PaperDetailInfo paperDetailInfo, List<PaperDetailAct> acts) {
        actlayout.setup(acts);
        actlayout.setOnLabelClickListener(new PaperDetailActLayout.OnLabelClickListener() {
            @Override
            public void onLabelClick(PaperDetailAct act) {
                //非赠品活动打开活动链接，否则进入赠品页
                if ("n".equals(act.isGift)) {
                    // An "n" activity opens its web page only when it has a non-empty URL. Any
                    // other isGift value, null included, opens the gift page for this paper, but
                    // only if the detail info passed in was non-null.
                    if (!StringUtils.isEmpty(act.url)) {
                        ActivityNavigator.openWebView(PaperDetailActivity.this, getString(R.string.activity), act.url);
                    }
                } else {
                    if (paperDetailInfo != null) {
                        ActivityNavigator.openSubscribeGift(PaperDetailActivity.this,
                                presenter.getPaperId(), null, -1);
                    }
                }
            }
        });
    }

    @Override
    public void setHotSellItems(List<PaperInfo> infos) {
        if (hotSellAdapter == null) {
            hotSellAdapter = new HotSellAdapter(this);
        }
        // The list is replaced and then fully redrawn with notifyDataSetChanged; there are no
        // per-item change notices.
        hotSellAdapter.setPapers(infos);
        hotSellAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSellingLayoutVisibility(int visibility) {
        laySelling.setVisibility(visibility);
    }

    @Override
    public void addDiscountLabels(List<PressActivityInfo> data) {
        // A null or empty list adds nothing. Labels are appended to tvCatLabel, so earlier ones
        // stay until clearLabels removes them.
        if (data != null && data.size() > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvCatLabel.getLayoutParams();
            for (int i = 0; i < data.size(); i++) {
                TextView tv = new TextView(this);
                tv.setText(data.get(i).getName());
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setSingleLine(true);
                tv.setCompoundDrawablePadding(6);
                tv.setTextSize(12);
                DrawableTextHelper.setDrawable(R.drawable.label_discount, tv);
                tv.setTextColor(ColorUtils.getColor(this, R.color.color_lable));
                // Each label copies the margins from tvCatLabel's own layout parameters, then sets
                // its left margin to 20 pixels. The text is 12 sp, with 6 pixels between the
                // discount icon and the text.
                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) params);
                labelParams.leftMargin = 20;
                tvCatLabel.addView(tv, labelParams);
            }
        }
    }

    @Override
    public void showUnfollowed() {
        DrawableTextHelper.setDrawable(R.drawable.tab_collection_no2, tvFollow);
        // The drawable and text change together, and invalidate forces a redraw so the new follow
        // icon shows at once.
        tvFollow.invalidate();
        tvFollow.setText(getString(R.string.no_attention));

    }

    @Override
    public void showFollowed() {
        DrawableTextHelper.setDrawable(R.drawable.shop_collection_sel, tvFollow);
        tvFollow.invalidate();
        tvFollow.setText(getString(R.string.ok_attention));
    }

    @Override
    public void clearLabels() {
        tvCatLabel.removeAllViews();
    }

    @Override
    public void showDtypeDialog() {
        // The dialog and its listeners are built once. Each call asks the presenter to reload the
        // option list; the dialog appears only when showDtypeList receives that list.
        if (dtypeDialog == null) {
            dtypeDialog = new DtypeChooserDialog(this);
            dtypeDialog.setNotifyOnSelect(true);
            dtypeDialog.setOnItemSelectListener(new DtypeChooserDialog.OnItemSelectListener() {
                @Override
                public void onItemSelected(DtypeInfo info) {
                    // Picking an item updates the displayed option at once, which getDTypeText
                    // reads back, and tells the presenter. Confirming passes the final choice to
                    // changeDtype.
                    orderDetailDType.setText(info.getName());
                    presenter.selectDtype(info);
                }
            });
            dtypeDialog.setOnConfirmListener(new DtypeChooserDialog.OnConfirmListener() {
                @Override
                public void onConfirm(DtypeInfo data) {
                    presenter.changeDtype(data);
                }
            });
        }
        presenter.loadDtypeList();
    }

    @Override
    public void setDtypeDialogText(CharSequence type) {
        // dtypeDialog exists only after showDtypeDialog has run. Until then there is no dialog for
        // this text to go to.
        dtypeDialog.setDescription(String.valueOf(type));
    }

    @Override
    public String getDTypeText() {
        return orderDetailDType.getText().toString().trim();
    }

    @Override
    public void showSubResult(int visibility) {
        subResult.setVisibility(visibility);
    }

    @Override
    public void setSubResults(String[] results, String[] titles) {
        // Existing rows are reused only when their count matches results.length. Example: 3 rows
        // and 3 results reuse all three, while 2 rows and 3 results clear the rows and inflate
        // three new ones.
        int count = subResult.getChildCount();
        if (count != results.length) {
            subResult.removeAllViews();
            count = 0;
        }
        for (int i = 0; i < results.length; i++) {
            View convertView;
            // count - 1 < 0 means count is 0, so every row is freshly inflated. titles must hold
            // at least as many entries as results.
            if (count - 1 < 0) {
                convertView = LayoutInflater.from(this).inflate(R.layout.detail_picked_sub_line, null);
                subResult.addView(convertView);
            } else {
                convertView = subResult.getChildAt(i);
            }
            TextView titleView = (TextView) convertView.findViewById(R.id.sub_title);
            TextView resultView = (TextView) convertView.findViewById(R.id.sub_result);
            titleView.setText(titles[i]);
            resultView.setText(results[i]);
        }
    }

    @Override
    public void setBuyEnabled(boolean enabled) {
        buyBtn.setEnabled(enabled);
    }

    @Override
    public void showDtypeList(List<DtypeInfo> list) {
        // A list that arrives while no dialog exists is ignored.
        if (dtypeDialog != null) {
            dtypeDialog.setConfigs(list);
            dtypeDialog.show();
        }
    }

    private void setupDots(String[] picArray) {
        int dots_margin = getResources().getDimensionPixelSize(R.dimen.dots_margin);
        int dots_size = getResources().getDimensionPixelSize(R.dimen.dots_size);
        dotLinearlayout.removeAllViews();
        if (picArray != null && picArray.length > 0) {
            // No more than eight dots are made; twelve pictures still give eight. Each dot is half
            // of dots_size across, and every dot but the first gets a left margin.
            for (int i = 0; i < (picArray.length > 8 ? 8 : picArray.length); i++) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dots_size / 2, dots_size / 2);
                imageView.setImageResource(R.drawable.page_dots_shape_selector);
                if (i > 0) {
                    layoutParams.leftMargin = dots_margin;
                }
                dotLinearlayout.addView(imageView, layoutParams);
            }
            selectDot(0);
        }
    }

    private void selectDot(int position) {
        // A dot is highlighted only if one exists at this position. With twelve pictures, page 10
        // (position 9) finds eight children and keeps the previous dot selected.
        if (dotLinearlayout.getChildCount() >= position + 1) {
            if (currentDot != null) {
                currentDot.setSelected(false);
            }
            ImageView target = (ImageView) dotLinearlayout.getChildAt(position);
            target.setSelected(true);
            currentDot = target;
        }
    }

    private void showFragment(int position) {
        // Does nothing before showDetailFragments has built the array. Each fragment is added to
        // nested_second_page once and afterwards only shown or hidden, so its views survive tab
        // switches.
        if (fragments != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null && currentFragment.isAdded()) {
                transaction.hide(currentFragment);
            }
            currentFragment = fragments[position];
            if (!currentFragment.isAdded()) {
                transaction.add(R.id.nested_second_page, fragments[position]).commit();
            } else {
                transaction.show(fragments[position]).commit();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the presenter, including login results for request code 4097, which the
        // cart and contact-store taps start.
        presenter.handleActivityResult(this, requestCode, resultCode, data);
    }

    public static void start(Context context, String paperId, String bookmarkId, int type) {
        Intent intent = new Intent(context, PaperDetailActivity.class);
        intent.putExtra(PaperDetailActivity.paperIdExtra, paperId);
        // The bookmarkId argument is stored under the "storeId" key. type is stored under
        // typeExtra.
        intent.putExtra("storeId", bookmarkId);
        intent.putExtra(PaperDetailActivity.typeExtra, type);
        context.startActivity(intent);
    }

    /**
     * 携带limitStatus打开书刊详情页
     */
    public static void startWithLimit(Context context, String paperId, int limitStatus) {
        Intent intent = new Intent(context, PaperDetailActivity.class);
        intent.putExtra(PaperDetailActivity.paperIdExtra, paperId);
        // Type is fixed at 1 here, and limitStatus is added under its own key.
        intent.putExtra(PaperDetailActivity.typeExtra, 1);
        intent.putExtra(limitStatusExtra, limitStatus);
        context.startActivity(intent);
    }

    private ShareDialog shareDialog;

    private void prepareShareDialog() {
            // The listener reads the paper info from the presenter when a channel is picked. If
            // the detail has not loaded, that info is null and nothing is shared.
            shareDialog = new ShareDialog(this);
            shareDialog.setListener(new ShareDialog.ShareListener() {
                @Override
                public void onShareSelected(int channel) {
                    PaperDetailInfo info = presenter.getPaperDetailInfo();
                    if (info != null) {
                        String picUrl = "http://pic.example/pic/" + info.getPictures();
                        // Both branches share the title and picture: the share screen
                        // (ActivityNavigator.openShare) takes no store kind or paper id.
                        if (StringUtils.isEmpty(info.getStoreId())) {
                            ActivityNavigator.openShare(
                                    PaperDetailActivity.this, channel, info.getTitle(),
                                    presenter.getShareImageUrl(picUrl));
                        } else {
                            ActivityNavigator.openShare(
                                    PaperDetailActivity.this, channel,
                                    info.getTitle(),
                                    presenter.getShareImageUrl(picUrl)
                            );
                        }
                    }
                }
            });
        }

        @OnClick({R.id.back_img, R.id.share_btn, R.id.cart_btn})
    public void onNaviBtnClick(View v) {
        // Back finishes the page, and share shows a dialog whose listener is reattached on each
        // tap. The cart opens only for a logged-in user; otherwise the login screen opens for
        // result with request code 4097.
        switch (v.getId()) {
            case R.id.back_img:
                PaperDetailActivity.this.finish();
                break;
            case R.id.share_btn:
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this);
                }
                prepareShareDialog();
                shareDialog.show();
                break;
            case R.id.cart_btn:
                if (AppContext.getInstance().isLoggedIn()) {
                    ActivityNavigator.openTrolley(this);
                } else {
                    ActivityNavigator.openLoginForResult(this, 4097);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.select_sub_info, R.id.set_sub_info})
    public void onSubClick(View v) {
        // Only select_sub_info's id asks the presenter to open the subscription choice. Any other
        // id reaches the default branch.
        switch (v.getId()) {
            case R.id.select_sub_info:
                presenter.selectSubscription(this);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_Collection, R.id.tv_follow, R.id.tv_contact_store, R.id.tv_get_into})
    void StoreClick(View v) {
        switch (v.getId()) {
            case R.id.tv_follow:
                presenter.onStoreClick(this, v.getId());
                break;
            case R.id.tv_contact_store:
                if (AppContext.getInstance().isLoggedIn()) {
                    // Contacting the store needs a login. The dialog is built on the first tap
                    // with the seller id, phone, avatar and name the presenter holds at that
                    // moment, and is reused afterwards.
                    if (contactStoreDialog == null) {
                        contactStoreDialog = new ConsultDialog(this,
                                presenter.getSellerId(), presenter.getSellerPhone(),
                                presenter.getSellerAvatar(), presenter.getSellerName());
                    }
                    contactStoreDialog.show();
                } else {
                    ActivityNavigator.openLoginForResult(this, 4097);
                }
                break;
            case R.id.tv_get_into:
                presenter.onStoreClick(this, v.getId());
                break;
            case R.id.tv_Collection:
                presenter.onStoreClick(this, v.getId());
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.add_cart_btn, R.id.buy_btn})
    void bottomClick(View v) {
        switch (v.getId()) {
            case R.id.add_cart_btn:
                // Each button first logs an analytics event under its own name, then the presenter
                // acts on the view id.
                com.umeng.analytics.MobclickAgent.onEvent(this, "add_cart_btn");
                presenter.onBottomClick(this, v.getId());
                break;
            case R.id.buy_btn:
                com.umeng.analytics.MobclickAgent.onEvent(this, "buy_btn");
                presenter.onBottomClick(this, v.getId());
                break;
            default:
                break;
        }
    }

    /**
     * Tracks which of one tab bar's four StatusTabLayouts is selected, looking each one up by view
     * id.
     */
    private static class TabHolder {
        /**
         * Starts at 0, which matches no tab, so the first selectTab finds no previous tab to
         * clear.
         */
        int selectedId;
        StatusTabLayout tab1;
        StatusTabLayout tab2;
        StatusTabLayout tab3;
        StatusTabLayout tab4;
        SparseArray<StatusTabLayout> tabsById;

        private TabHolder(View tabOwner) {
            tab1 = (StatusTabLayout) tabOwner.findViewById(R.id.t1);
            tab2 = (StatusTabLayout) tabOwner.findViewById(R.id.t2);
            tab3 = (StatusTabLayout) tabOwner.findViewById(R.id.t3);
            tab4 = (StatusTabLayout) tabOwner.findViewById(R.id.t4);
            tabsById = new SparseArray<>();
            tabsById.put(R.id.t1, tab1);
            tabsById.put(R.id.t2, tab2);
            tabsById.put(R.id.t3, tab3);
            tabsById.put(R.id.t4, tab4);
        }

        private void selectTab(int id) {
            // Selecting the current id again does nothing. An id missing from the map clears the
            // old tab and is still recorded, which leaves no tab selected.
            if (selectedId != id) {
                StatusTabLayout preLayout = tabsById.get(selectedId);
                if (preLayout != null) {
                    preLayout.setSelectStatus(false);
                }
                StatusTabLayout current = tabsById.get(id);
                if (current != null) {
                    current.setSelectStatus(true);
                }
                selectedId = id;
            }
        }
    }

    @NBSInstrumented
    private static class TabClickListener implements View.OnClickListener {
        private PaperDetailActivity owner;
        /**
         * Keeps its previous value when the id is not t1 to t4, so such a view would show the last
         * shown fragment again.
         */
        private int selectedPosition;

        private TabClickListener(PaperDetailActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int clickedId = v.getId();
            // Tapping the tab already shown returns early, closing the trace span first.
            if (clickedId == owner.lastClickedId) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            owner.updateTabSelection(clickedId);
            switch (clickedId) {
                case R.id.t1:
                    selectedPosition = 0;
                    break;
                case R.id.t2:
                    selectedPosition = 1;
                    break;
                case R.id.t3:
                    selectedPosition = 2;
                    break;
                case R.id.t4:
                    selectedPosition = 3;
                    break;
                default:
                    break;
            }
            owner.showFragment(selectedPosition);
            // The pages sit under the tab bar, on the slider's second page, so the tap slides it up.
            owner.nestedScrollLayout.open(true);
            // The id is recorded only after the fragment is shown and the slider opened, so a
            // repeat tap on this tab is skipped from now on.
            owner.lastClickedId = clickedId;
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after super.onCreate, so view inflation and initData run before the trace
        // begins.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // These lifecycle hooks report to the monitoring agent before calling super, so the event
        // is recorded before the base class work.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
