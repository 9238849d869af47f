/*
 * Drives a home screen that shows banners, rank items, recommended categories and stores, a
 * countdown, and a search bar whose look follows scrolling. initData sets up the views in a fixed
 * order and starts loading. The HomePresenter answers through the HomeContract.View callbacks
 * below, while banner requests send the city, longitude and latitude fields. Those fields start
 * empty. locate fills them from the address saved in AppPreferences, and onActivityResult fills
 * them from a location screen's result. Pull-to-refresh reloads the same data and closes its
 * header on a timer through messageHandler, whose pending messages are dropped in onDestroyView.
 */
package com.welratec.subscriber.subscriberup.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nineoldandroids.animation.ValueAnimator;
import com.welratec.lib.common.ScreenHelper;
import com.welratec.lib.common.StringUtils;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.view.ExScrollView;
import com.welratec.subscriber.MainActivity;
import com.welratec.subscriber.R;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.AdvertisementInfo;
import com.welratec.subscriber.entity.CategoryInfo;
import com.welratec.subscriber.entity.LocationAddress;
import com.welratec.subscriber.entity.RankInfo;
import com.welratec.subscriber.entity.StoresInfo;
import com.welratec.subscriber.subscriberup.contract.HomeContract;
import com.welratec.subscriber.subscriberup.base.BaseFragment;
import com.welratec.subscriber.subscriberup.presenter.HomePresenter;
import com.welratec.subscriber.ui.ChangeLocationActivity;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.TimeLimitActivity;
import com.welratec.subscriber.ui.NearyByStoreActivity;
import com.welratec.subscriber.MagazineActivity;
import com.welratec.subscriber.ui.ShopHomePageActivity;
import com.welratec.subscriber.SubscriptionInfoActivity;
import com.welratec.subscriber.ui.adapter.RecommendStoreAdapter;
import com.welratec.subscriber.ui.widget.BannerView;
import com.welratec.subscriber.ui.widget.CountDownTimeView;
import com.welratec.subscriber.ui.widget.HomeRecommendView;
import com.welratec.subscriber.ui.widget.MengchengActivity;
import com.welratec.subscriber.ui.widget.SpiderSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 首页。
 */
public class HomeFragment extends BaseFragment<HomeContract.Presenter> implements HomeContract.View {


    /**
     * Values stored in searchContainer's tag to remember whether the search bar is shown. The
     * scroll listener compares against them so it animates only when the state actually changes.
     */
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_VISIBLE = 1;
    /**
     * Request code passed to ChangeLocationActivity and matched in onActivityResult to recognise
     * its result.
     */
    private static final int REQUEST_LOCATION = 164;
    @Bind(R.id.time_limit_label_tv)
    TextView time_limit_label_tv;
    @Bind(R.id.hot_topic_label_tv)
    TextView hot_topic_label_tv;
    @Bind(R.id.magazine_rank_label_tv)
    TextView magazine_rank_label_tv;
    @Bind(R.id.swipe_refresh)
    SpiderSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.home_sv)
    ExScrollView scrollView;
    @Bind(R.id.search_container)
    View searchContainer;
    @Bind(R.id.search_bar_txt)
    TextView searchBar;
    @Bind(R.id.change_location)
    TextView change_location;
    @Bind(R.id.home_search)
    ImageView home_search;
    @Bind(R.id.top_banner)
    BannerView topBanner;
    @Bind(R.id.bottom_banner)
    BannerView bottomBanner;
    @Bind(R.id.recommend_store_rv)
    RecyclerView storeRecyclerView;
    @Bind({R.id.rank_item1, R.id.rank_item2, R.id.rank_item3})
    LinearLayout[] rank_lin;
    @Bind({R.id.recommend_1, R.id.recommend_2, R.id.recommend_3
            , R.id.recommend_4}) HomeRecommendView[] recommendViews;
    @Bind(R.id.good_stores)
    LinearLayout lin_good_stores;
    @Bind(R.id.tv_red) TextView tvRed;
    @Bind(R.id.tv_long) TextView tvLong;
    @Bind(R.id.img_red) ImageView imgRed;
    @Bind(R.id.lay_red) LinearLayout layRed;
    @Bind(R.id.img_tu) ImageView imgTu;
    @Bind(R.id.v_xian) View vXian;
    @Bind(R.id.lay_liblls) LinearLayout layLibills;
    @Bind(R.id.tv_hour) TextView tvHour;
    @Bind(R.id.tv_bonus) TextView tvBonus;
    @Bind(R.id.home_framLay) FrameLayout HomeFramLay;
    /**
     * Created in setupStoreList and attached to storeRecyclerView there. showRecommendStores also
     * creates one if it is still null when data arrives.
     */
    private RecommendStoreAdapter storeAdapter;
    private Drawable arrowDrawable;
    private Drawable locationDrawable;
    /**
     * Last text passed to setSearchText. It is handed to the search-result screen when home_search
     * is tapped, and stays null until the presenter sets it.
     */
    private String searchText;
    ImageView headerImage;
    TextView headerText;
    /**
     * These three are sent with every banner request. They hold empty strings until locate or a
     * location result fills them.
     */
    private String city = "";
    private String longitude = "";
    private String latitude = "";

    @Bind(R.id.countdownTime)
    CountDownTimeView countDownView;

    @Override
    protected void initPresenter() {
        // Assigned to the presenter field that every data call below goes through.
        presenter = new HomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // checkGpsEnabled ends in locate, so the first banner request goes out before loadData
        // asks the presenter for the other home data. setupSearchAndScroll must set
        // searchContainer's tag before any scroll happens, because the scroll listener unboxes
        // that tag as an Integer.
        setBannerHeights();
        checkGpsEnabled();
        loadData();
        showMengchengIfNeeded();
        setupSearchAndScroll();
        setupSearchContainerHeight();
        setupStoreList();
        setupRecommendClicks();
        setupHeader();
    }

    private void setupHeader() {
        // Header for the pull-to-refresh layout. Its image and text are kept in fields because the
        // refresh callbacks and messageHandler update them later.
        View headView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        headerImage = (ImageView) headView.findViewById(R.id.image_view);
        headerText = (TextView) headView.findViewById(R.id.text_view);
        headerImage.setImageResource(R.drawable.jingtai);
        headerImage.setVisibility(View.VISIBLE);

        swipeRefreshLayout.setHeaderView(headView);
        swipeRefreshLayout.setOnPullRefreshListener(new SpiderSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A full refresh: re-read the saved address, reload presenter data and banners,
                // then show the success text after 2 s and stop the spinner after 3 s. Both steps
                // run on a timer and are not tied to when the requests finish.
                headerText.setText(getString(R.string.home_refresh));
                // The animated GIF replaces the static arrow only while the refresh runs.
                // onPullEnable loads the static image back on the next pull.
                Glide.with(getActivity()).load(Integer.valueOf(R.drawable.shuaxin)).asGif().into(headerImage);
                System.out.println("debug:onRefresh");
                refreshLocationText();
                refreshPresenterData(); // 数据刷新。
                requestBanners();
                messageHandler.sendEmptyMessageDelayed(1, 2000);
                messageHandler.sendEmptyMessageDelayed(2, 3000);
            }

            @Override
            public void onPullDistance(int percent) {
                // Fades the search bar and its buttons as the header is pulled. The divisor is the
                // bar's top offset within its grandparent. With a parent top of 40 and a bar top
                // of 10 it is 50, so a value of 25 gives alpha 0.5 and 50 gives 0.
                float alpha = 1 - percent * 1.0f / (((View) searchBar.getParent()).getTop() + searchBar.getTop());
                searchBar.setAlpha(alpha);
                change_location.setAlpha(alpha);
                home_search.setAlpha(alpha);
            }

            @Override
            public void onPullEnable(boolean canRelease) {
                // canRelease switches the label and turns the static arrow 180 degrees. Loading
                // jingtai again also replaces any GIF left from an earlier refresh.
                headerText.setText(canRelease ? getString(R.string.home_release_refresh) : getString(R.string.home_drop_down_refresh));
                headerImage.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(Integer.valueOf(R.drawable.jingtai)).into(headerImage);
                headerImage.setRotation(canRelease ? 180f : 0f);
            }
        });
    }

    private void refreshLocationText() {
        // Reads only the saved address and leaves city, longitude and latitude untouched. A
        // refresh therefore keeps sending whatever locate or the last location result stored.
        LocationAddress locationAddress = AppPreferences.getInstance(getActivity()).getLocation();
        // 位置。
        if (locationAddress != null) {
            change_location.setText(locationAddress.district + locationAddress.street
                    + locationAddress.streetNumber);
        }
    }

    // 动态设置搜索区域的高度，这个高度要包含掉导航栏透明化高度，以及预留给底部分割线的高度。
    private void setupSearchContainerHeight() {
        searchContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Runs before the first draw, so the measured height is known. Example: a height
                // of 48 px and a 24 px status bar give 72 when ScreenHelper.isKitKat() is true,
                // and 48 otherwise.
                int height = searchContainer.getHeight();
                int statusBarHeight = ScreenHelper.getStatusBarHeight(getActivity());
                int targetHeight;
                if (ScreenHelper.isKitKat()) {
                    targetHeight = statusBarHeight + height;
                } else {
                    targetHeight = height;
                }

                // Adds 0.5 dp converted to pixels. The compound assignment truncates to int: at
                // density 2.0 this adds 1 px (72 becomes 73), but at density 1.5 the 0.75 px is
                // dropped and 72 stays 72.
                targetHeight += TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                        getActivity().getResources().getDisplayMetrics());

                searchContainer.getLayoutParams().height = targetHeight;

                // Removing the listener keeps the height from growing again on every later frame,
                // since each pass adds to the current height. Returning false cancels this draw so
                // the container is not drawn at its old height.
                searchContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    /**
     * Bound to the looper of the thread that creates the fragment, and handleMessage touches views
     * on that thread. what 1 sets the success label and what 2 stops the refresh indicator. Other
     * values do nothing.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    headerText.setText(getString(R.string.home_load_successfully));
                    break;
                case 2:
                    swipeRefreshLayout.setRefreshing(false);
                    break;
            }
            super.handleMessage(message);
        }
    };

    /**
     * Used only on first load. Pull-to-refresh calls refreshPresenterData directly and does not
     * restart the countdown.
     */
    private void loadData() {
        refreshPresenterData();
        loadCountDown();
    }


    private void refreshPresenterData() {
        presenter.loadHomeData();
        // 推荐门店、顶部横幅、底部横幅第一次在定位之后请求。
    }

    private void loadCountDown() {
        presenter.startCountDown(countDownView);
    }


    /**
     * Sends whatever the three location fields hold at call time, including the empty strings they
     * start with when no location is known.
     */
    private void requestBanners() {
        // 根据定位信息请求横幅。
        presenter.loadLocationData(city, longitude, latitude);
    }

    private void showMengchengIfNeeded() {
        // 显示蒙层。
        boolean isNeedShow = AppPreferences.getInstance(getActivity()).isHomeFirst();
        // The flag is marked before the overlay activity starts, so later calls no longer see this
        // as the first visit.
        if (isNeedShow) {
            AppPreferences.getInstance(getActivity()).markHomeShown();
            MengchengActivity.start(getActivity());
        }
    }

    @Override
    public void setTimeLimitLabel(String text) {
        TextViewUtils.setTextOrEmpty(time_limit_label_tv, text);
    }

    @Override
    public void setHotTopicLabel(String text) {
        TextViewUtils.setTextOrEmpty(hot_topic_label_tv, text);
    }

    @Override
    public void setMagazineRankLabel(String text) {
        TextViewUtils.setTextOrEmpty(magazine_rank_label_tv, text);
    }


    @Override
    public void showTopBanner(List<AdvertisementInfo> list) {
        topBanner.setList(list);
    }

    @Override
    public void showBottomBanner(List<AdvertisementInfo> list) {
        bottomBanner.setList(list);
    }

    @Override
    public void setBottomBannerVisibility(int visibility) {
        bottomBanner.setVisibility(visibility);
    }

    /**
     * Keeps the text for the search-result screen as well as showing it in the bar.
     */
    @Override
    public void setSearchText(String text) {
        searchText = text;
        searchBar.setText(text);
    }

    @Override
    public void showRankItems(List<RankInfo> rankItems) {
        // One item per rank_lin slot; further items are not shown. With fewer items, the remaining
        // slots keep what they showed before.
        for (int i = 0; i < rankItems.size() && i < rank_lin.length; i++) {
            Glide.with(getActivity()).
                    load("http://pic.magazine-shop.example/pic/" + rankItems.get(i).getPic()).
                    placeholder(R.drawable.bg_pic_3).
                    crossFade().
                    into((ImageView) rank_lin[i].findViewById(R.id.rank_img));
            ((TextView) rank_lin[i].findViewById(R.id.rank_title)).setText(rankItems.get(i).getTitle());
            ((TextView) rank_lin[i].findViewById(R.id.rank_txt)).setText(rankItems.get(i).getDescription());
        }
    }

    @Override
    public void showRecommendCategories(List<CategoryInfo> categories) {
        // Up to four categories; the loop index is passed along as the view's position.
        for (int i = 0; i < 4 && i < categories.size(); i++) {
            recommendViews[i].setCategory(categories.get(i), i);
        }
    }

    @Override
    public void setGoodStoresVisibility(int visibility) {
        lin_good_stores.setVisibility(visibility);
    }

    /**
     * Same effect as setGoodStoresVisibility; the contract exposes both.
     */
    @Override
    public void setGoodStoresVisibilityAlt(int visibility) {
        lin_good_stores.setVisibility(visibility);
    }

    @Override
    public void showRecommendStores(List<StoresInfo> stores) {
        // Creates an adapter only if setupStoreList has not run yet. The adapter's whole list is
        // then replaced and redrawn.
        if (storeAdapter == null) {
            storeAdapter = new RecommendStoreAdapter(getActivity());
        }
        storeAdapter.setStores(stores);
        storeAdapter.notifyDataSetChanged();
    }

    @Override
    public void openSubjectList(String subjectId, String subjectName, String subjectImgPath) {
        // Only subjectId is used; the name and image path are ignored. An empty id opens nothing.
        if (!StringUtils.isEmpty(subjectId)) {
            ActivityNavigator.openHotSubject(getActivity(), subjectId);
        }
    }

    private void checkGpsEnabled() {
        //系统检查GPS开启状态
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);//获取地理位置管理器
        boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // builder.show() does not block, so locate below runs immediately whether or not the user
        // answers the dialog. Cancel requests banners a second time, while the settings button
        // only opens the system location settings and triggers no reload.
        if (!enabled) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getString(R.string.gps) + "\t" + getString(R.string.gps_help));
            builder.setPositiveButton(getString(R.string.set_gps),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        }
                    });
            builder.setNegativeButton(getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestBanners();
                        }
                    });
            builder.show();
        }
        locate();
    }

    /**
     * Uses the address last saved in AppPreferences, not a fresh fix. Without one it shows a failure
     * notice and still requests banners with the empty-string city and coordinates.
     */
    private void locate() {
        LocationAddress locationAddress = AppPreferences.getInstance(getActivity()).getLocation();
        if (locationAddress != null) {
            longitude = String.valueOf(locationAddress.longtitude);
            latitude = String.valueOf(locationAddress.latitiude);
            // The coordinates are turned into strings here because requestBanners sends them as
            // text.
            city = locationAddress.city;
            change_location.setText(locationAddress.district + locationAddress.street + locationAddress.streetNumber);
            requestBanners();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("定位失败");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
            // Runs even without a saved address, so the banner request still goes out, with empty
            // strings.
            requestBanners();
        }
    }

    private void setBannerHeights() {
        // Scales the design heights 352 and 190 by the actual screen width over
        // ScreenHelper.screenWidth. For example, a width of 1080 with screenWidth 720 gives 528
        // and 285 px. The int cast truncates any fraction.
        int topHeight = (int) (ScreenHelper.getScreenRect(getActivity()).width() * 352 * 1.0f
                / ScreenHelper.screenWidth);
        topBanner.getLayoutParams().height = topHeight;
        int bottomHeight = (int) (ScreenHelper.getScreenRect(getActivity()).width() * 190 * 1.0f
                / ScreenHelper.screenWidth);
        bottomBanner.getLayoutParams().height = bottomHeight;

        // Click handling for both banners is attached here, so it is in place before any banner
        // list arrives.
        setBannerClickListeners();
    }

    private void setBannerClickListeners() {
        topBanner.setOnItemClickListener(new BannerView.OnBannerItemClickListener() {
            @Override
            public void onClick(AdvertisementInfo info) {
                presenter.onTopBannerClick(info, getActivity());
            }
        });

        bottomBanner.setOnItemClickListener(new BannerView.OnBannerItemClickListener() {
            @Override
            public void onClick(AdvertisementInfo info) {
                presenter.onBottomBannerClick(info, getActivity());
            }
        });
    }

    private void setupSearchAndScroll() {
        // The container starts fully transparent and marked hidden. From then on its tag tracks
        // the state the listener last animated to.
        com.nineoldandroids.view.ViewHelper.setAlpha(searchContainer, 0f);
        searchContainer.setTag(STATE_HIDDEN);
        scrollView.setListener(new ExScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int scrollX, int scrollY, int preScrollX, int preScrollY) {
                boolean scrollUp = scrollY > preScrollY; // 向上滚动。
                int state;
                int currentState = (Integer) searchContainer.getTag();
                // The threshold is where the banner's bottom reaches the container's bottom. The
                // bar turns visible only while scrollY grows past it, and turns hidden only while
                // scrollY shrinks below it; otherwise it keeps its state. Example with banner 528
                // and container 73, so threshold 455: 440 to 460 shows it, 470 to 460 keeps it,
                // 460 to 440 hides it, and 430 to 440 keeps it hidden.
                if (scrollY >= topBanner.getHeight() - searchContainer.getHeight()) {
                    if (scrollUp) {
                        state = STATE_VISIBLE;
                        // 结束下拉刷新。
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        state = currentState;
                    }
                } else {
                    if (!scrollUp) {
                        state = STATE_HIDDEN;
                    } else {
                        state = currentState;
                    }
                }
                if ((Integer) searchContainer.getTag() != state) {
                    ValueAnimator animator;
                    // Hidden state uses the first drawable set, white text and a transparent
                    // frame, and fades the container from 0.95 to 0. The visible branch uses the
                    // second set, the change_txt colour and a white frame, and fades the other
                    // way.
                    if (state == STATE_HIDDEN) {
                        arrowDrawable = getResources().getDrawable(R.drawable.home_btn_arrow);
                        locationDrawable = getResources().getDrawable(R.drawable.home_btn_location);
                        setDrawableBounds(arrowDrawable);
                        setDrawableBounds(locationDrawable);
                        change_location.setTextColor(getResources().getColor(R.color.white));
                        change_location.setCompoundDrawables(locationDrawable, null,
                                arrowDrawable, null);
                        change_location.setBackgroundResource(R.drawable.home_changelocation_shape);
                        home_search.setBackgroundResource(R.drawable.home_changelocation_shape);
                        home_search.setImageResource(R.drawable.home_btn_search);
                        searchBar.setBackgroundResource(R.drawable.searchbar_bg);
                        animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(searchContainer, "alpha", new float[]{0.95f, 0f});
                        HomeFramLay.setBackgroundColor(getResources().getColor(R.color.transparent));
                    } else {
                        arrowDrawable = getResources().getDrawable(R.drawable.home_btn_arrow2);
                        locationDrawable = getResources().getDrawable(R.drawable.home_btn_location2);
                        setDrawableBounds(arrowDrawable);
                        setDrawableBounds(locationDrawable);
                        change_location.setTextColor(getResources().getColor(R.color.change_txt));
                        change_location.setCompoundDrawables(locationDrawable, null,
                                arrowDrawable, null);
                        change_location.setBackgroundResource(R.drawable.home_changelocation_shape2);
                        home_search.setBackgroundResource(R.drawable.home_changelocation_shape2);
                        home_search.setImageResource(R.drawable.home_btn_search2);
                        searchBar.setBackgroundResource(R.drawable.searchbar_bg2);
                        animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(searchContainer, "alpha", new float[]{0f, 0.95f});
                        HomeFramLay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    // A 400 ms decelerating fade. The tag is updated at once rather than when the
                    // fade ends, so a reversal mid-fade starts the new animation from its fixed
                    // start value.
                    animator.setDuration(400L).setInterpolator(new DecelerateInterpolator());
                    animator.start();
                    searchContainer.setTag(state);
                }
            }
        });

        home_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openSearchResult(getActivity(), searchText);
            }
        });

        change_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // REQUEST_LOCATION marks the result that onActivityResult below turns into a new
                // location and banner request.
                ChangeLocationActivity.startForResult(getActivity(), REQUEST_LOCATION, "home");
            }
        });
    }

    /**
     * setCompoundDrawables draws with each drawable's own bounds, so without this step the icons
     * would have zero size. The bounds are set from the drawable's minimum width and height.
     */
    private void setDrawableBounds(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }

    private void setupStoreList() {
        storeAdapter = new RecommendStoreAdapter(getActivity());
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        storeRecyclerView.setAdapter(storeAdapter);
        RecommendStoreAdapter.OnStoreClickListener listener = new RecommendStoreAdapter.OnStoreClickListener() {
            @Override
            public void onStoreClick(String shopId, String shopName) {
                // Store id and name come from the adapter and are passed through to the shop page
                // unchanged.
                ShopHomePageActivity.start(getActivity(), shopId, shopName);
            }
        };
        storeAdapter.setOnStoreClickListener(listener);
    }

    private void setupRecommendClicks() {
        if (recommendViews != null) {
            final HomeRecommendView.OnRecItemClickListener listener = new HomeRecommendView.OnRecItemClickListener() {
                @Override
                public void onItemClick(String magazineId, String periodType) {
                    ActivityNavigator.openPressDetail(getActivity(), magazineId, periodType, 0);
                }
            };

            // Each view logs its event, labelled with the index, on each click.
            for (int i = 0; i < recommendViews.length; i++) {
                // Copied into a final local so each anonymous listener keeps its own index. The
                // event name becomes, for example, recommendViews0 for the first view.
                final int index = i;
                recommendViews[i].setOnRecItemClickListener(new HomeRecommendView.OnRecItemClickListener() {
                    @Override
                    public void onItemClick(String magazineId, String periodType) {
                        MobclickAgent.onEvent(getActivity(), "recommendViews" + index);
                        listener.onItemClick(magazineId, periodType);
                    }
                });
            }
        }

    }

    @OnClick({R.id.nearby_bookstore, R.id.retail_section, R.id.sub_has_gift})
    public void onTabClick(View v) {
        switch (v.getId()) {
            case R.id.nearby_bookstore:
                MobclickAgent.onEvent(getActivity(), "nearby_bookstore");
                NearyByStoreActivity.start(getActivity());
                break;
            case R.id.retail_section:
                MobclickAgent.onEvent(getActivity(), "retail_section");
                startActivity(new Intent(getActivity(), MagazineActivity.class));
                break;
            case R.id.sub_has_gift:
                MobclickAgent.onEvent(getActivity(), "sub_has_gift");
                startActivity(new Intent(getActivity(), SubscriptionInfoActivity.class));
                break;
        }
    }


    @OnClick({R.id.limit_buy_layout, R.id.hot_topic_layout, R.id.magazine_rank_layout})
    public void onActClick(View v) {
        switch (v.getId()) {
            case R.id.limit_buy_layout:
                MobclickAgent.onEvent(getActivity(), "limit_buy_layout");
                startActivity(new Intent(getActivity(), TimeLimitActivity.class));
                break;
            case R.id.hot_topic_layout:
                MobclickAgent.onEvent(getActivity(), "hot_topic_layout");
                openHotTopic();
                break;
            case R.id.magazine_rank_layout:
                MobclickAgent.onEvent(getActivity(), "magazine_rank_layout");
                ActivityNavigator.openSearch(getActivity());
                break;
        }
    }

    public void openHotTopic() {
        StringBuffer paramStr = new StringBuffer();
        // When logged out, the theme page opens directly in the web view, with hideSource appended
        // as an extra query parameter and an empty title.
        if (!MainApplication.getInstance().isLoggedIn()) {
            paramStr.append("http://m.magazine-shop.example/baokan20/theme.html?id=100342&utm_souce=2017dzd3blq").
                    append("&hideSource=").append("appsbt");
            ActivityNavigator.openWebView(getActivity(), "", paramStr.toString());
        } else {
            String userId = AppPreferences.getUserIdStored(getActivity());
            // When logged in, the page opens through the client login URL. The target's '?'
            // becomes '&', so its query parameters travel as parameters of the login URL, followed
            // by the login parameters built from the stored user id.
            paramStr.append("https://m.magazine-shop.example/").append("clientLogin.jsp?").
                    append("goUrl=").append("http://m.magazine-shop.example/baokan20/theme.html?id=100342&utm_souce=2017dzd3blq".
                    replace('?', '&')).append("&hideSource=").append("appsbt").append(ApiRequests.buildUtmQuery(userId));
            ActivityNavigator.openWebView(getActivity(), "", paramStr.toString());
        }
    }

    @OnClick({R.id.rank_item1, R.id.rank_item2, R.id.rank_item3})
    public void onBookRankClick(View v) {
        // Each rank slot maps to the presenter's first, second or third rank. Any exception from
        // the presenter or the analytics call is printed and does not propagate out of the click.
        try {
            switch (v.getId()) {
                case R.id.rank_item1:
                    MobclickAgent.onEvent(getActivity(), "rank_item1");
                    presenter.openFirstRank();
                    break;
                case R.id.rank_item2:
                    MobclickAgent.onEvent(getActivity(), "rank_item2");
                    presenter.openSecondRank();
                    break;
                case R.id.rank_item3:
                    MobclickAgent.onEvent(getActivity(), "rank_item3");
                    presenter.openThirdRank();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two result formats are accepted: a serialized LocationAddress under locResult, or
        // separate string extras when that is absent. A result other than RESULT_OK, or one
        // without data, is ignored.
        if (requestCode == REQUEST_LOCATION) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                LocationAddress location = (LocationAddress) data.getSerializableExtra("locResult");
                if (location == null) {
                    String cityName = data.getStringExtra("city");
                    // 城市（省）。
                    String province = data.getStringExtra("province");
                    String districtName = data.getStringExtra("region");
                    String districtstreet = data.getStringExtra("address");
                    String latitude = data.getStringExtra("latitude");
                    String longitude = data.getStringExtra("longitude");
                    // The label changes only when a city came back, but the fields are overwritten
                    // either way. city takes the province extra, and because the local latitude
                    // and longitude shadow the fields, this is needed to reach them.
                    if (!StringUtils.isEmpty(cityName)) {
                        change_location.setText(province + districtName + districtstreet);
                    }
                    city = province;
                    this.longitude = longitude;
                    this.latitude = latitude;
                    // This path does not save to AppPreferences, so refreshLocationText and locate
                    // still read the previously saved address.
                    requestBanners();
                } else {
                    // 刷新位置显示。
                    if (location.street.equals(location.streetNumber)) {
                        change_location.setText(location.district + location.street);
                    } else {
                        change_location.setText(location.district + location.street
                                + location.streetNumber);
                    }

                    city = location.city;
                    this.longitude = String.valueOf(location.longtitude);
                    this.latitude = String.valueOf(location.latitiude);
                    // Unlike the string path, this one saves the address, so later refreshes and
                    // locate read it back.
                    AppPreferences.getInstance(getActivity()).saveLocation(location);
                    requestBanners();
                }
            }
        } else if (requestCode == 4097 && resultCode != Activity.RESULT_OK) {
            ActivityNavigator.openMainTab(getActivity(), MainActivity.TAB_CURRENT);
        }
    }

    @Override
    public void onDestroyView() {
        // Drops pending refresh messages so they do not touch headerText or swipeRefreshLayout
        // after the views are gone.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binder's unbind sets countDownView to null, hence this check before stopping the
        // timer.
        if(countDownView != null){
            countDownView.stopTimer();
        }
    }
}
