/*
 * Runs the app's home screen: banners, a scroll-dependent search header, recommendation, rank and
 * store sections, a snap-up countdown and a red-bonus countdown. onCreateView binds the views,
 * wires up clicks, checks GPS and loads a saved location, then requests location-based cover data
 * and activity/ad data. Both requests come back on the main thread and fill the sections, and
 * pull-to-refresh repeats them. The red-bonus section chains three CountDownTimer subclasses
 * through static flags and a running clock that each tick advances by one second. A pre-round
 * countdown hands off through timerHandler to a 30-second round, and the round's finish starts the
 * next countdown. Location-picker and login results return through onActivityResult.
 */
package com.welratec.subscriber.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.welratec.lib.common.ScreenHelper;
import com.welratec.lib.common.StringUtils;
import android.webkit.URLUtil;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.view.ExScrollView;
import com.welratec.subscriber.MainActivity;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppConstants;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.NullSafeUtils;
import com.welratec.subscriber.entity.ActivityAdInfoResult;
import com.welratec.subscriber.entity.AdvertisementInfo;
import com.welratec.subscriber.entity.CategoryInfo;
import com.welratec.subscriber.entity.CoverInfoResult;
import com.welratec.subscriber.entity.LocationAddress;
import com.welratec.subscriber.entity.RankInfo;
import com.welratec.subscriber.entity.RedrainResult;
import com.welratec.subscriber.entity.SnapUpInfo;
import com.welratec.subscriber.entity.StoresInfo;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.WebViewActivity;
import com.welratec.subscriber.ui.ChangeLocationActivity;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.TimeLimitActivity;
import com.welratec.subscriber.ui.NearyByStoreActivity;
import com.welratec.subscriber.MagazineActivity;
import com.welratec.subscriber.ui.ShopHomePageActivity;
import com.welratec.subscriber.SubscriptionInfoActivity;
import com.welratec.subscriber.ui.adapter.RecommendStoreAdapter;
import com.welratec.subscriber.ui.util.DateUtil;
import com.welratec.subscriber.ui.util.PrefsStore;
import com.welratec.subscriber.ui.widget.BannerView;
import com.welratec.subscriber.ui.widget.CountDownTimeView;
import com.welratec.subscriber.ui.widget.HomeRecommendView;
import com.welratec.subscriber.ui.widget.MengchengActivity;
import com.welratec.subscriber.ui.widget.SpiderSwipeRefreshLayout;
import com.welratec.subscriber.subscriberup.ui.activity.PaperDetailActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

    /**
     * TAG is also passed as the first argument of countDownView.configure.
     */
    private static final String TAG = "HomeFragment";

    /**
     * These are states returned by getSnapUpState. It returns 2 when there is no window or it has
     * ended, and startSnapUpCountDown starts no countdown in that case.
     */
    private static final int STATE_NONE = 0;                  // 活动未开始
    private static final int STATE_ACTIVE = 1;                // 活动开始

    /**
     * Request code for the location picker opened by the change_location click; onActivityResult
     * checks it first.
     */
    private static final int REQUEST_CODE_LOCATION = 0xA4;
    private static final String ADDRESS_KEY = "addresss";

    @Bind(R.id.home_framLay)
    FrameLayout HomeFramLay;
    @Bind(R.id.swipe_refresh) //刷新布局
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

    @Bind({R.id.recommend_1, R.id.recommend_2, R.id.recommend_3, R.id.recommend_4})
    HomeRecommendView[] recommendViews;

    @Bind(R.id.time_limit_label_tv)
    TextView time_limit_label_tv;

    @Bind(R.id.countdownTime)
    CountDownTimeView countDownView;

    @Bind({R.id.rank_item1, R.id.rank_item2, R.id.rank_item3})
    LinearLayout[] rank_lin;

    @Bind(R.id.hot_topic_label_tv)
    TextView hot_topic_label_tv;

    @Bind(R.id.magazine_rank_label_tv)
    TextView magazine_rank_label_tv;

    @Bind(R.id.good_stores)
    LinearLayout lin_good_stores;

    @Bind(R.id.tv_red)
    TextView tvRed;
    @Bind(R.id.tv_long)
    TextView tvLong;
    @Bind(R.id.img_red)
    ImageView imgRed;
    @Bind(R.id.lay_red)
    LinearLayout layRed;
    @Bind(R.id.img_tu)
    ImageView imgTu;
    @Bind(R.id.v_xian)
    View vXian;
    @Bind(R.id.lay_liblls)
    LinearLayout layLibills;
    @Bind(R.id.tv_hour)
    TextView tvHour;
    @Bind(R.id.tv_bonus)
    TextView tvBonus;

    /**
     * The timer callbacks may replace any of these fields with a new instance. The fields hold the
     * latest one so that timerHandler can cancel it and startRedCountDown can skip creating a
     * duplicate.
     */
    private RedBonusTimer redBonusTimer;
    private LibillsTimer libillsTimer;
    private RedStartTimer redStartTimer;

    /**
     * 开抢结束后是否转入红包雨倒计时
     */
    private boolean isTenMinuteMark = false;
    /**
     * Static, so it is shared by all instances and survives the fragment being recreated. The tick
     * branches and timerHandler set it to true, and RedStartTimer.onFinish sets it to false.
     * updateRedBar and the post-login bonus launch read it.
     */
    private static boolean isBonusActive = false;   // 抢红包是否正在进行中

    /**
     * Both values are static and are overwritten only by non-empty server values, so a later
     * response that leaves them empty keeps the earlier value.
     */
    private static String redirectUrl;  // 跳转链接
    private static String isOpen;       // 是否显示红包雨图标
    /**
     * These three fields form the query for loadCoverInfo. They stay empty strings until a saved
     * or picked location fills them.
     */
    private String city = "";           // 定位的市
    private String longitude = "";      // 定位的经度
    private String latitude = "";       // 定位的纬度

    /**
     * Tracks whether the red-bonus panel is expanded. It starts true, so the first tap on img_red
     * collapses the panel.
     */
    private boolean isBonusOpen = true;  //红包图标是打开

    /**
     * -1 means no server time has arrived yet; updateRedBar then hides the countdown row.
     */
    private static long redTimeMillis = -1; //服务器返回的时间
    /**
     * Running clock. applyRedrain starts it from the server time and every timer tick adds 1000,
     * so RedStartTimer.onFinish can work out the hour without a new request. Its initializer runs
     * after redTimeMillis, so it also starts at -1.
     */
    private static long currentTimeMillis = redTimeMillis; //时间
    private static String FALSE_STRING = "false";
    /**
     * Static flag cleared in onPause and onDestroy. The round-start tick branches open the bonus
     * page automatically only while it is true.
     */
    private static boolean isResumed = true;

    /**
     * Both drawables are replaced on each header style switch and receive fresh bounds from
     * setDrawableBounds before change_location uses them.
     */
    private Drawable arrowDrawable;
    private Drawable locationDrawable;
    /**
     * One-shot guard for the minute-59 branch of RedBonusTimer.onTick, which can match on up to 29
     * consecutive ticks. RedStartTimer.onFinish sets it back to true.
     */
    private boolean canTriggerBonus = true;
    /**
     * Hot search keyword from the latest cover info, passed to the search screen. It is null until
     * the first cover response arrives.
     */
    private String keyword;

    /**
     * Kept so onBookRankClick can map a tapped row to its entry by index.
     */
    private List<RankInfo> ranks;

    /**
     * A Handler built without a Looper binds to the thread that constructs the fragment. onRefresh
     * posts what 1 after 2000 ms and what 2 after 3000 ms, so the success text shows for one
     * second before the refresh indicator closes. onDestroy removes the pending messages.
     */
    Handler headerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    headerText.setText("加载成功");
                    break;
                case 2:
                    swipeRefreshLayout.setRefreshing(false);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Delayed hand-off into the 30-second round. What 1 comes from RedBonusTimer and cancels it;
     * what 2 comes from LibillsTimer and cancels it. Both then start the redStartTimer that the
     * sender created just before posting.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (null != redBonusTimer) {
                        redBonusTimer.cancel();
                    }
                    if (null != redStartTimer) {
                        redStartTimer.start();
                        isBonusActive = true;
                    }
                    break;
                case 2:
                    if (null != libillsTimer) {
                        libillsTimer.cancel();
                    }
                    if (null != redStartTimer) {
                        redStartTimer.start();
                        isBonusActive = true;
                    }
                    break;
            }
        }
    };

    /**
     * Label inside the pull-to-refresh header. initHeader assigns it, so it is null until then.
     */
    TextView headerText;

    /**
     * Snap-up window parsed in applyActivityAds. getSnapUpState treats either value being null as
     * having no window.
     */
    private Date snapUpStart, snapUpEnd;
    private int snapUpState;

    private RecommendStoreAdapter storeAdapter;
    HashMap<String, String> params;

    /**
     * ButterKnife.bind must run first because every helper after it dereferences bound fields.
     * checkGps calls loadLocation, which issues the first cover-info request. initHeader needs
     * swipeRefreshLayout and the other bound views its listener fades.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);

        setBannerHeights();

        setupScrollAndClicks();

        initRecommend();
        initStoreList();

        checkGps();

        loadActivityAds();

        refreshLocationText();

        initMengcheng();

        initHeader();

        return view;
    }

    private void initHeader() {
        // The header view is inflated with no parent and handed to the refresh layout. Its image
        // and text are captured by the listener below.
        View headView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        final ImageView headImg = (ImageView) headView.findViewById(R.id.image_view);
        headerText = (TextView) headView.findViewById(R.id.text_view);
        headImg.setImageResource(R.drawable.jingtai);
        headImg.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setHeaderView(headView);
        swipeRefreshLayout.setOnPullRefreshListener(new SpiderSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onPullEnable(boolean pulling) {
                // Shows the release prompt once the pull passes the layout's trigger point and the
                // pull prompt otherwise, and resets the static image each time.
                headerText.setText(pulling ? "松开刷新" : "下拉刷新");
                headImg.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(R.drawable.jingtai).into(headImg);
                headImg.setRotation(pulling ? 360 : 0);
            }

            @Override
            public void onRefresh() {
                // Swaps in the animated refresh GIF, then reloads the location label, cover info
                // and activity ads. The header messages close the indicator on a fixed schedule,
                // not when the requests finish.
                headerText.setText("刷新中...");
                Glide.with(getActivity()).load(R.drawable.shuaxin).asGif().into(headImg);
                System.out.println("debug:onRefresh");
                refreshLocationText();
                loadCoverInfo();
                loadActivityAds();
                headerHandler.sendEmptyMessageDelayed(1, 2000);
                headerHandler.sendEmptyMessageDelayed(2, 3000);
            }

            @Override
            public void onPullDistance(int y) {
                // Fades the top controls in proportion to the pull. The divisor is the search
                // bar's offset from the top, its parent's top plus its own. Example: with a 100 px
                // offset, a 50 px pull gives alpha 0.5 and a 100 px pull gives 0.
                float alpha = 1.0f - y * 1.0f / (((View) searchBar.getParent()).getTop() + searchBar.getTop());
                searchBar.setAlpha(alpha);
                change_location.setAlpha(alpha);
                home_search.setAlpha(alpha);

            }


        });
    }

    private void initMengcheng() {
        // Starts MengchengActivity only on the first home visit. It marks the visit before
        // starting, so later creations skip it.
        if (AppPreferences.getInstance(getActivity()).isHomeFirst()) {
            AppPreferences.getInstance(getActivity()).markHomeShown();
            MengchengActivity.start(getActivity());
        }
    }

    private void loadRedrain() {
        String userId = AppPreferences.getUserIdStored(getActivity());
        // subscribeOn(io) runs the request off the main thread and observeOn(mainThread) delivers
        // the callbacks where views may be changed. Failures are ignored, leaving the earlier
        // red-bonus state in place.
        addSubscription(apiService.prepareParam(ApiRequests.buildUserIdTreeParams(userId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiCallback<RedrainResult>() {
                    @Override
                    public void onSuccess(String custom, RedrainResult redrainResult) {
                        if (null != redrainResult) {
                            applyRedrain(redrainResult);
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String msg) {
                    }
                }));
    }

    private void applyRedrain(RedrainResult redrainResult) {
        if (null == redrainResult) {
            layRed.setVisibility(View.GONE);
        }

        // Resets both the stored server time and the running clock to the time in the response.
        redTimeMillis = redrainResult.getTimemillis();
        currentTimeMillis = redTimeMillis;

        // A response without an H5 URI keeps the previous redirect URL.
        if (!StringUtils.isEmpty(redrainResult.getH5uri())) {
            redirectUrl = redrainResult.getH5uri();
        }

        // An empty open flag hides the countdown row and keeps the previous isOpen value.
        if (!StringUtils.isEmpty(redrainResult.getIsopen())) {
            isOpen = redrainResult.getIsopen();
        } else {
            layLibills.setVisibility(View.GONE);
        }
    }

    /**
     * 根据秒杀活动和登录状态更新红包栏状态和文字
     */
    private void updateRedBar() {
        // While a round is active, the action label is shown with the shoot text for logged-in
        // users and the login text otherwise. When no round is active, logged-in users see no
        // label and logged-out users see the login prompt.
        if (isBonusActive) {
            vXian.setVisibility(View.VISIBLE);
            tvLong.setVisibility(View.VISIBLE);
            if (app.isLoggedIn()) {
                tvLong.setText(getString(R.string.home_shoot));
            } else {
                tvLong.setText(getString(R.string.home_log));
            }
        } else {
            if (app.isLoggedIn()) {
                vXian.setVisibility(View.GONE);
                tvLong.setVisibility(View.GONE);
            } else {
                vXian.setVisibility(View.VISIBLE);
                tvLong.setVisibility(View.VISIBLE);
                tvLong.setText(getString(R.string.home_log));
            }
        }

        // The countdown starts only when the open flag is not "false" and a server time has
        // arrived; otherwise the row is hidden.
        if (isOpen.equals(FALSE_STRING)) {
            layLibills.setVisibility(View.GONE);
        } else {
            if (redTimeMillis != -1) {
                startRedCountDown(redTimeMillis);
            } else {
                layLibills.setVisibility(View.GONE);
            }
        }
    }

    private void startRedCountDown(long redTimeMillis) {
        long morningDeadLine = DateUtil.getMorningDeadline(redTimeMillis);
        long eveningDeadLine = DateUtil.getEveningDeadline(redTimeMillis);

        // The hour is the first part of the server time formatted as "HH#ss" and split on '#'.
        String[] timeHS = DateUtil.formatMillis(redTimeMillis, "HH#ss").split("#");
        int currentHour = Integer.parseInt(timeHS[0]);
        // Daytime window: the server time must lie within both deadlines and the hour must be 7 to
        // 21 inclusive for the pre-round countdown to start. Anything else, such as hour 22 or 6,
        // counts toward the morning instead.
        if (morningDeadLine <= redTimeMillis && redTimeMillis <= eveningDeadLine
                && currentHour >= 7 && currentHour <= 21) {
            // The null and active checks keep repeated calls from stacking a second timer or
            // restarting one during a round.
            if (null == redBonusTimer && !isBonusActive) {
                layLibills.setVisibility(View.VISIBLE);
                // 开抢倒计时启动
                redBonusTimer = new RedBonusTimer(DateUtil.getMillisUntilNight(redTimeMillis), 1000);
                redBonusTimer.start();
            }
        } else if (null == libillsTimer) {
            layLibills.setVisibility(View.VISIBLE);
            // 距离早上开抢的倒计时
            libillsTimer = new LibillsTimer(DateUtil.getMillisUntilMorning(redTimeMillis, currentHour), 1000);
            libillsTimer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once paused, timer ticks no longer open the bonus page on their own.
        isResumed = false;
    }

    private void startSnapUpCountDown() {
        // Releasing first means each ad load, including the one on pull-to-refresh, reconfigures
        // the view from scratch.
        countDownView.release();

        int snapUpState = getSnapUpState();
        if (snapUpState == STATE_NONE) {   //活动未开始倒计时
            // Before the start, counts from now to the start time. Its finish listener
            // reconfigures to the end time, restarts, and clears itself so the end of that second
            // countdown does nothing more. State 2 leaves the view released and idle.
            countDownView.configure(TAG, System.currentTimeMillis(), snapUpStart.getTime());
            countDownView.setOnFinishListener(new CountDownTimeView.OnFinishListener() {
                @Override
                public void onFinish() {
                    countDownView.configure(TAG, System.currentTimeMillis(), snapUpEnd.getTime());
                    countDownView.startTimer();
                    countDownView.clearListener();
                }
            });
            countDownView.startTimer();
        } else if (snapUpState == STATE_ACTIVE) {   //活动进行中，显示结束倒计时
            countDownView.configure(TAG, System.currentTimeMillis(), snapUpEnd.getTime());
            countDownView.startTimer();
        }
    }

    private void loadActivityAds() {
        addSubscription(apiService.getActivityAndAdInfo(ApiRequests.buildVersionParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiCallback<ActivityAdInfoResult>() {
                    @Override
                    public void onSuccess(String custom, ActivityAdInfoResult result) {
                        applyActivityAds(result);
                    }

                    @Override
                    public void onFailure(String errCode, String msg) {

                    }
                }));
    }

    private void applyActivityAds(ActivityAdInfoResult adInfo) {
        // A null result changes nothing. The top banner is replaced only when its list is
        // non-null, so a missing list keeps the old ads, while a null or empty bottom list hides
        // the bottom banner.
        if (adInfo != null) {

            if (adInfo.getSnapup() != null) {
                SnapUpInfo snapUpInfo = adInfo.getSnapup();
                TextViewUtils.setTextOrEmpty(time_limit_label_tv, snapUpInfo.getDescription());

                // Parsing uses com.welratec.subscriber.util.DateUtil, a different class from the
                // imported ui.util DateUtil that the red-bonus timers use.
                snapUpStart = com.welratec.subscriber.util.DateUtil.parseDateTime(snapUpInfo.getStartTime());
                snapUpEnd = com.welratec.subscriber.util.DateUtil.parseDateTime(snapUpInfo.getEndTime());
                startSnapUpCountDown();
            }

            TextViewUtils.setTextOrEmpty(hot_topic_label_tv, adInfo.getSpecialTopic());
            TextViewUtils.setTextOrEmpty(magazine_rank_label_tv, adInfo.getPaperRank());

            if (adInfo.getTopADs() != null) {
                setTopBanner(adInfo.getTopADs());
            }
            if (adInfo.getBottomADs() != null && adInfo.getBottomADs().size() > 0) {
                setBottomBanner(adInfo.getBottomADs());
            } else {
                bottomBanner.setVisibility(View.GONE);
            }
        }
    }

    private void setTopBanner(List<AdvertisementInfo> topAds) {
        this.topBanner.setList(topAds);
    }

    private void setBottomBanner(List<AdvertisementInfo> bottomAds) {
        this.bottomBanner.setList(bottomAds);
    }

    private void loadLocation() {
        LocationAddress addr = AppPreferences.getInstance(getActivity()).getLocation();

        // A saved location fills the query fields and the label. Without one, a dialog reports the
        // failure and cover info is still requested with the current field values, which are empty
        // strings on first run. Either way exactly one request is made here.
        if (addr != null) {
            longitude = String.valueOf(addr.longtitude);
            latitude = String.valueOf(addr.latitiude);
            city = addr.city;

            // The label joins district, street and street number with no separator.
            change_location.setText(addr.district + addr.street + addr.streetNumber);

            loadCoverInfo();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("定位失败");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();

            loadCoverInfo();
        }
    }

    private void refreshLocationText() {
        LocationAddress addr = AppPreferences.getInstance(getActivity()).getLocation();

        if (addr != null) {
            // Updates only the label. The query fields keep the values from the last load or pick.
            change_location.setText(addr.district + addr.street + addr.streetNumber);
        }
    }

    private void checkGps() {
        LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // The dialog does not block, so loadLocation below runs whatever the user chooses.
        // Choosing cancel therefore sends a second cover-info request.
        boolean open = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 未打开位置开关，因为定位需要，请手动到设置去开启定位服务
        if (!open) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getString(R.string.gps) + "\t" + getString(R.string.gps_help));
            builder.setPositiveButton(getString(R.string.set_gps), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 转到手机设置界面，用户设置GPS
                    Intent intent = new Intent();
                    // Opens the system location source settings so the user can turn the GPS
                    // provider on.
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    loadCoverInfo();
                }
            });
            builder.show();
        }
        loadLocation();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once before the first draw, when the container's height is known. It adds the
        // status-bar height when ScreenHelper.isKitKat() is true, plus 0.5 dp. Example: 96 px, a
        // 48 px status bar and density 2 give 96 + 48 + 1 = 145. Compound assignment truncates the
        // dp part, so at density 3 the 1.5 adds 1.
        searchContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int height = searchContainer.getHeight();
                int status = ScreenHelper.getStatusBarHeight(getActivity());

                if (ScreenHelper.isKitKat()) {
                    height += status;
                }
                height += TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getActivity().getResources().getDisplayMetrics());
                searchContainer.getLayoutParams().height = height;
                // Removing the listener makes it one-shot. Returning false cancels this draw so
                // the frame is redrawn with the new height.
                searchContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    private void setBannerHeights() {
        // Scales the fixed heights 352 and 190 by the screen rect width over
        // ScreenHelper.screenWidth. Example: 1080 over 720 gives 528 and 285. The int cast
        // truncates.
        topBanner.getLayoutParams().height = (int) (352 * ScreenHelper.getScreenRect(getActivity()).width() * 1.0f / ScreenHelper.screenWidth);
        bottomBanner.getLayoutParams().height = (int) (190 * ScreenHelper.getScreenRect(getActivity()).width() * 1.0f / ScreenHelper.screenWidth);

        setBannerClicks();
    }

    private void setBannerClicks() {
        topBanner.setOnItemClickListener(new BannerView.OnBannerItemClickListener() {

            @Override
            public void onClick(AdvertisementInfo adInfo) {
                // A network URL logs an analytics event and goes through openBanner, which wraps
                // it in the login page for logged-in users. Any other non-empty value is treated
                // as a paper id, and an empty URL is ignored.
                if (adInfo != null) {
                    String url = adInfo.getUrl();
                    String title = adInfo.getTitle();
                    if (!TextUtils.isEmpty(url)) {
                        if (URLUtil.isNetworkUrl(url)) {
                            //友盟自定义埋点
                            com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "soujiao");
                            openBanner(url, title);

                        } else {
                            PaperDetailActivity.start(getActivity(), url, null, 0);
                        }
                    }
                }
            }
        });

        bottomBanner.setOnItemClickListener(new BannerView.OnBannerItemClickListener() {

            @Override
            public void onClick(AdvertisementInfo adInfo) {
                if (adInfo != null) {
                    String url = adInfo.getUrl();
                    String title = adInfo.getTitle();
                    if (!TextUtils.isEmpty(url)) {
                        if (URLUtil.isNetworkUrl(url)) {
                            //友盟自定义埋点
                            com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "soujiao");
                            // Unlike the top banner, the bottom banner opens network URLs
                            // directly, without openBanner's login wrapper or hideSource
                            // parameter.
                            ActivityNavigator.openWebView(getActivity(), title, url);
                        } else {
                            PaperDetailActivity.start(getActivity(), url, null, 0);
                        }
                    }
                }
            }
        });
    }

    private void setupScrollAndClicks() {
        ViewHelper.setAlpha(searchContainer, 0.0f);
        // The tag holds the header state: 0 is transparent over the banner, 1 is opaque.
        // onScrolled compares against it.
        searchContainer.setTag(0);
        scrollView.setListener(new ExScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                boolean isDown = (t > oldt) ? true : false;
                int newTag = (int) searchContainer.getTag();

                // Hysteresis around the point where the header's bottom meets the banner's bottom:
                // the state turns to 1 only while scrolling down past it and back to 0 only while
                // scrolling up above it. Example: banner 528 and header 100 give 428, so scrolling
                // down to 430 switches to 1 and scrolling up at 430 keeps it.
                int topBuffer = topBanner.getHeight() - searchContainer.getHeight();
                if (t >= topBuffer) {
                    if (isDown) {
                        newTag = 1;
                    }
                } else {
                    if (!isDown) {
                        newTag = 0;
                    }
                }

                // Restyles and animates only when the state changes, so scroll events within one
                // state do no work.
                if ((int) searchContainer.getTag() != newTag) {
                    com.nineoldandroids.animation.ValueAnimator animator;
                    if (newTag == 0) {
                        arrowDrawable = getResources().getDrawable(R.drawable.home_btn_arrow);
                        locationDrawable = getResources().getDrawable(R.drawable.home_btn_location);
                        setDrawableBounds(arrowDrawable);
                        setDrawableBounds(locationDrawable);

                        change_location.setTextColor(getResources().getColor(R.color.white));
                        change_location.setCompoundDrawables(locationDrawable, null, arrowDrawable, null);
                        change_location.setBackgroundResource(R.drawable.home_changelocation_shape);
                        home_search.setBackgroundResource(R.drawable.home_changelocation_shape);
                        home_search.setImageResource(R.drawable.home_btn_search);

                        searchBar.setBackgroundResource(R.drawable.searchbar_bg);

                        animator = ObjectAnimator.ofFloat(searchContainer, "alpha", 0.95f, 0.0f);
                        HomeFramLay.setBackgroundColor(getResources().getColor(R.color.transparent));
                    } else {
                        arrowDrawable = getResources().getDrawable(R.drawable.home_btn_arrow2);
                        locationDrawable = getResources().getDrawable(R.drawable.home_btn_location2);
                        setDrawableBounds(arrowDrawable);
                        setDrawableBounds(locationDrawable);
                        change_location.setTextColor(getResources().getColor(R.color.change_txt));
                        change_location.setCompoundDrawables(locationDrawable, null, arrowDrawable, null);
                        change_location.setBackgroundResource(R.drawable.home_changelocation_shape2);
                        home_search.setBackgroundResource(R.drawable.home_changelocation_shape2);
                        home_search.setImageResource(R.drawable.home_btn_search2);

                        searchBar.setBackgroundResource(R.drawable.searchbar_bg2);

                        animator = ObjectAnimator.ofFloat(searchContainer, "alpha", 0.0f, 0.95f);
                        HomeFramLay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    // A 400 ms decelerating fade between 0 and 0.95 alpha.
                    animator.setDuration(400).setInterpolator(new DecelerateInterpolator());
                    animator.start();
                    searchContainer.setTag(newTag);
                }
            }
        });


        //首页搜索点击事件
        home_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The keyword comes from the latest cover info and may be null before it loads.
                // The trace engine enter and exit calls wrap each handler.
                ActivityNavigator.openSearchResult(getActivity(), keyword);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        //切换定位点击事件
        change_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The request code is matched in onActivityResult, and the extra "home" tells the
                // picker where it was opened from.
                ChangeLocationActivity.startForResult(getActivity(), REQUEST_CODE_LOCATION, "home");
                NBSEventTraceEngine.onClickEventExit();
            }
        });


    }

    private void setDrawableBounds(Drawable d) {
        // setCompoundDrawables draws with the drawable's current bounds, so without this the icons
        // would have no size. The bounds use the minimum width and height.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
    }

    private void initStoreList() {
        storeAdapter = new RecommendStoreAdapter(getActivity());
        // The store list scrolls horizontally and is not reversed.
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        storeRecyclerView.setAdapter(storeAdapter);
        RecommendStoreAdapter.OnStoreClickListener listener = new RecommendStoreAdapter.OnStoreClickListener() {
            @Override
            public void onStoreClick(String storeId, String storeName) {
                ShopHomePageActivity.start(getActivity(), storeId, storeName);
            }
        };
        storeAdapter.setOnStoreClickListener(listener);
    }

    private void initRecommend() {
        if (recommendViews != null) {
            // The shared listener opens the paper detail screen. Each per-view wrapper first logs
            // an analytics event with its index, copied into the final local so the closure keeps
            // that value.
            final HomeRecommendView.OnRecItemClickListener refListener = new HomeRecommendView.OnRecItemClickListener() {
                @Override
                public void onItemClick(String id, String title) {
                    PaperDetailActivity.start(getActivity(), id, title, 0);
                }
            };
            for (int i = 0; i < recommendViews.length; i++) {
                final int index = i;
                recommendViews[i].setOnRecItemClickListener(new HomeRecommendView.OnRecItemClickListener() {
                    @Override
                    public void onItemClick(String id, String title) {
                        //友盟自定义埋点
                        com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "recommendViews" + index);
                        refListener.onItemClick(id, title);
                    }
                });
            }
        }
    }

    private void loadCoverInfo() {
        // The query uses whatever the location fields hold when this runs, so callers must set
        // them first. A failure goes to onRequestError.
        addSubscription(apiService.getCoverInfo(ApiRequests.buildLocationParams(city, longitude, latitude))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiCallback<CoverInfoResult>() {
                    @Override
                    public void onSuccess(String custom, CoverInfoResult coverInfo) {
                        applyCoverInfo(coverInfo);
                    }

                    @Override
                    public void onFailure(String errCode, String msg) {
                        onRequestError();
                    }
                }));
    }

    private void applyCoverInfo(CoverInfoResult coverInfo) {
        if (coverInfo != null) {
            // The keyword is stored even when empty, but the search bar text changes only for a
            // non-empty keyword, so the old text stays otherwise.
            keyword = coverInfo.getKeyword();
            if (!StringUtils.isEmpty(coverInfo.getKeyword())) {
                searchBar.setText(coverInfo.getKeyword());
            }
            // ranks is replaced only by a non-empty list, so an empty response keeps the old list
            // for row clicks.
            if (!NullSafeUtils.isNullOrEmpty(coverInfo.getRanks())) {
                ranks = coverInfo.getRanks();
                showRanks(ranks);
            }
            if (!NullSafeUtils.isNullOrEmpty(coverInfo.getCategory())) {
                showCategories(coverInfo.getCategory());
            }
            // Store section visibility follows whether the response has any stores.
            if (!NullSafeUtils.isNullOrEmpty(coverInfo.getStores())) {
                lin_good_stores.setVisibility(View.VISIBLE);
                showStores(coverInfo.getStores());
            } else {
                lin_good_stores.setVisibility(View.GONE);
            }
        }
    }

    private void showStores(List<StoresInfo> stores) {
        // Creates an adapter if none exists, then replaces its data and redraws all rows.
        if (storeAdapter == null) {
            storeAdapter = new RecommendStoreAdapter(getActivity());
        }
        storeAdapter.setStores(stores);
        storeAdapter.notifyDataSetChanged();
    }

    private void showCategories(List<CategoryInfo> categories) {
        // Fills at most four views, matching the four in recommendViews, and passes each its
        // position.
        for (int i = 0; i < 4 && i < categories.size(); i++) {
            recommendViews[i].setCategory(categories.get(i), i);
        }
    }

    private void showRanks(List<RankInfo> ranks) {
        // Fills at most three rows: as many as there are ranks, up to the rank_lin length. Rows
        // beyond the list keep their previous contents. Images load from a fixed base plus the
        // rank's pic, with a placeholder and a crossfade.
        for (int i = 0; i < ranks.size() && i < rank_lin.length; i++) {
            LinearLayout layout = rank_lin[i];
            Glide.with(getActivity()).load("http://pic.magazine.example/pic/" + ranks.get(i).getPic())
                    .placeholder(R.drawable.bg_pic_3).crossFade()
                    .into((ImageView) layout.findViewById(R.id.rank_img));
            ((TextView) layout.findViewById(R.id.rank_title)).setText(ranks.get(i).getTitle());
            ((TextView) layout.findViewById(R.id.rank_txt)).setText(ranks.get(i).getDescription());
        }
    }

    @OnClick({R.id.nearby_bookstore, R.id.sub_has_gift, R.id.retail_section})
    public void onTabClick(View view) {
        // Each tab logs an analytics event under its own name before opening its screen.
        switch (view.getId()) {
            case R.id.nearby_bookstore:
                //友盟自定义埋点
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "nearby_bookstore");
                //附近书店
                NearyByStoreActivity.start(getActivity());
                break;
            case R.id.retail_section:
                //友盟自定义埋点
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "retail_section");
                //报刊零售
                startActivity(new Intent(getActivity(), MagazineActivity.class));
                break;
            case R.id.sub_has_gift:
                //友盟自定义埋点
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "sub_has_gift");
                startActivity(new Intent(getActivity(), SubscriptionInfoActivity.class));
                break;
        }
    }

    @OnClick({R.id.limit_buy_layout, R.id.hot_topic_layout, R.id.magazine_rank_layout})
    public void onActClick(View view) {
        // Same pattern: an analytics event per entry, then snap-up, hot topic or magazine-rank
        // navigation.
        switch (view.getId()) {
            case R.id.limit_buy_layout:
                //友盟自定义埋点
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "limit_buy_layout");
                startActivity(new Intent(getActivity(), TimeLimitActivity.class));
                break;
            case R.id.hot_topic_layout:
                //友盟自定义埋点
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "hot_topic_layout");
                // 专题
                openHotTopic();
                break;
            case R.id.magazine_rank_layout:
                //友盟自定义埋点
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "magazine_rank_layout");
                // 杂志榜
                ActivityNavigator.openSearch(getActivity());
                break;
        }
    }

    public void openHotTopic() {
        // Logged-out users open the fixed topic page with hideSource appended. Logged-in users go
        // through the client login page: the target is appended unencoded after goUrl= with its
        // '?' turned into '&', so its own parameters land in the outer query. The UTM query from
        // buildUtmQuery(userId) comes last.
        StringBuffer sb = new StringBuffer();
        // 未登录
        if (!app.isLoggedIn()) {
            sb.append("http://m.magazine.example/baokan20/theme.html?id=100342&utm_souce=2017dzd3blq")
                    .append("&hideSource=").append("appsbt");
            ActivityNavigator.openWebView(getActivity(), "", sb.toString());
        }
        // 登录
        else {
            String userId = AppPreferences.getUserIdStored(getActivity());
            sb.append("https://m.magazine.example/").append("clientLogin.jsp?").append("goUrl=")
                    .append("http://m.magazine.example/baokan20/theme.html?id=100342&utm_souce=2017dzd3blq".replace('?', '&'))
                    .append("&hideSource=")
                    .append("appsbt").append(ApiRequests.buildUtmQuery(userId));
            ActivityNavigator.openWebView(getActivity(), "", sb.toString());

        }
    }

    @OnClick({R.id.rank_item1, R.id.rank_item2, R.id.rank_item3})
    public void onBookRankClick(View view) {
        String id = "", title = "", pic = "";
        // Maps the tapped row to index 0 to 2. If the list is shorter than that row, for example
        // two ranks and the third row tapped, the IndexOutOfBoundsException is caught, id stays
        // empty and nothing opens.
        if (ranks != null) {
            try {
                switch (view.getId()) {
                    case R.id.rank_item1:
                        //友盟自定义埋点
                        com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "rank_item1");
                        id = ranks.get(0).getId();
                        title = ranks.get(0).getTitle();
                        pic = ranks.get(0).getPicUrl();
                        break;
                    case R.id.rank_item2:
                        //友盟自定义埋点
                        com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "rank_item2");
                        id = ranks.get(1).getId();
                        title = ranks.get(1).getTitle();
                        pic = ranks.get(1).getPicUrl();
                        break;
                    case R.id.rank_item3:
                        //友盟自定义埋点
                        com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "rank_item3");
                        id = ranks.get(2).getId();
                        title = ranks.get(2).getTitle();
                        pic = ranks.get(2).getPicUrl();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the id is passed on to openHotSubject.
            if (!StringUtils.isEmpty(id)) {
                ActivityNavigator.openHotSubject(getActivity(), id);
            }
        }
    }

    private void openBanner(String url, String title) {
        StringBuffer sb = new StringBuffer();

        // 未登录
        if (!app.isLoggedIn()) {
            // The separator depends on whether the URL already has a query. Example: "a/b" becomes
            // "a/b?hideSource=appsbt" and "a/b?x=1" becomes "a/b?x=1&hideSource=appsbt".
            sb.append(url).append(url.indexOf('?') >= 0 ? "&" : "?").append("hideSource=").append("appsbt");
            ActivityNavigator.openWebView(getActivity(), title, sb.toString());
        }
        // 登录
        else {
            String userId = AppPreferences.getUserIdStored(getActivity());

            // Logged-in users get the same login wrapper as in openHotTopic, built here from the
            // banner URL.
            sb.append("https://m.magazine.example/").append("clientLogin.jsp?").append("goUrl=")
                    .append(url.replace('?', '&')).append("&hideSource=")
                    .append("appsbt").append(ApiRequests.buildUtmQuery(userId));
            ActivityNavigator.openWebView(getActivity(), title, sb.toString());
        }
    }

    @OnClick({R.id.tv_long, R.id.img_red})
    public void onRedClick(View view) {
        switch (view.getId()) {
            case R.id.tv_long:
                // Matches only when the shown text equals this literal. Any other text, such as
                // the login prompt, opens login for a result with AppConstants.REQUEST_CODE, which
                // onActivityResult handles.
                if (tvLong.getText().toString().equals("立即开抢")) {
                    Intent intent = new Intent();
                    fillBonusIntent(intent);
                    if (!StringUtils.isEmpty(redirectUrl)) {
                        startActivity(intent);
                    }
                } else {
                    ActivityNavigator.openLoginForResult(getActivity(), AppConstants.REQUEST_CODE);
                }
                break;
            case R.id.img_red:
                // Toggles the panel, its image and the icon together, keeping isBonusOpen in step.
                if (!isBonusOpen) {
                    imgRed.setImageResource(R.drawable.home_bouns_click);
                    layRed.setVisibility(View.VISIBLE);
                    imgTu.setVisibility(View.VISIBLE);
                    isBonusOpen = true;
                } else {
                    imgRed.setImageResource(R.drawable.home_bouns);
                    layRed.setVisibility(View.GONE);
                    imgTu.setVisibility(View.GONE);
                    isBonusOpen = false;
                }
                break;
        }
    }

    /**
     * Targets WebViewActivity with a "url" extra that wraps redirectUrl in the login page. Unlike
     * openBanner, '?' is not replaced here. The intent is built even when redirectUrl is empty, so
     * every caller checks it before starting.
     */
    private void fillBonusIntent(Intent intent) {
        StringBuffer sb = new StringBuffer();
        String userId = AppPreferences.getUserIdStored(getActivity());
        intent.setClass(getActivity(), WebViewActivity.class);
        sb.append("https://m.magazine.example/").append("clientLogin.jsp?").append("goUrl=")
                .append(redirectUrl).append("&hideSource=")
                .append("appsbt").append(ApiRequests.buildUtmQuery(userId));
        intent.putExtra("url", sb.toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the running clock on each resume.
        Logger.getInstance().d("TAG", "@@onResume: " + currentTimeMillis);
    }

    /**
     * 获取秒杀的状态
     */
    private int getSnapUpState() {
        // Also stores the result in the snapUpState field. A null date gives 2. A non-negative
        // millisUntil for the start gives STATE_NONE, then a non-negative one for the end gives
        // STATE_ACTIVE, and otherwise the result is 2.
        if (null == snapUpStart || null == snapUpEnd) {
            snapUpState = 2;
        } else {
            if (com.welratec.subscriber.util.DateUtil.millisUntil(snapUpStart) >= 0) {
                snapUpState = STATE_NONE;
            } else if (com.welratec.subscriber.util.DateUtil.millisUntil(snapUpEnd) >= 0) {
                snapUpState = STATE_ACTIVE;
            } else {
                snapUpState = 2;
            }
        }
        return snapUpState;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_LOCATION) {
            // Handled only for RESULT_OK with a data intent. A cancelled picker leaves the
            // location unchanged.
            if (Activity.RESULT_OK == resultCode && data != null) {
                LocationAddress addr = (LocationAddress) data.getSerializableExtra("locResult");
                if (addr == null) {
                    // Without a serialized address, the string extras are used. The label changes
                    // only when city is non-empty, but the query fields are overwritten
                    // regardless. This location is not saved, so later refreshLocationText calls
                    // show the saved address.
                    String city = data.getStringExtra("city");
                    String province = data.getStringExtra("province");
                    String region = data.getStringExtra("region");
                    String detail = data.getStringExtra("address");
                    String latitude = data.getStringExtra("latitude");
                    String longitude = data.getStringExtra("longitude");
                    if (!StringUtils.isEmpty(city)) {
                        change_location.setText(province + region + detail);
                    }

                    this.city = city;
                    this.longitude = longitude;
                    this.latitude = latitude;
                    loadCoverInfo();
                } else {
                    // Drops the duplicate when street equals street number, so street "X" with
                    // number "X" shows district plus "X" once. The address is saved so
                    // loadLocation and refreshLocationText reuse it.
                    if (addr.street.equals(addr.streetNumber)) {
                        change_location.setText(addr.district + addr.street);
                    } else {
                        change_location.setText(addr.district + addr.street + addr.streetNumber);
                    }
                    city = addr.city;
                    longitude = String.valueOf(addr.longtitude);
                    latitude = String.valueOf(addr.latitiude);
                    AppPreferences.getInstance(getActivity()).saveLocation(addr);
                    loadCoverInfo();
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CODE) {
            // After a successful login, the bonus page opens only if there is a redirect URL, the
            // user is logged in and a round is active. Any other result switches the main screen
            // to TAB_CURRENT.
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent();
                fillBonusIntent(intent);
                if (!StringUtils.isEmpty(redirectUrl) && app.isLoggedIn() && isBonusActive) {
                    startActivity(intent);
                }
            } else {
                ActivityNavigator.openMainTab(getActivity(), MainActivity.TAB_CURRENT);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the snap-up countdown and drops pending header messages before unbind nulls the
        // view fields.
        countDownView.stopTimer();
        headerHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);

        isResumed = false;
    }

    // 开抢前的倒计时
    class RedBonusTimer extends CountDownTimer {

        /**
         * Pre-round countdown, created with the time left until night. Its ticks start a round
         * when the remaining time hits a minute-0, second-10 point or falls in the first 30
         * seconds of a minute-59 window.
         */
        public RedBonusTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 计算倒计时的天、时、分、秒(分、秒没有满位显示)
            long totalDay = millisUntilFinished / (1000 * 60 * 60 * 24);
            // The remaining time split into parts. Example: 3,725,000 ms gives 0 days, 1 hour, 2
            // minutes and 5 seconds.
            long hour = ((millisUntilFinished - totalDay * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
            long minute = ((millisUntilFinished - totalDay * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60));
            long second = ((millisUntilFinished - totalDay * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000);

            // Minute and second from formatMillis with "mm#ss", used for the exact 00:10 match
            // below.
            String[] timeMS = DateUtil.formatMillis(millisUntilFinished, "mm#ss").split("#");
            int currentMinute = Integer.parseInt(timeMS[0]);
            int currentSecond = Integer.parseInt(timeMS[1]);

            // Ten seconds before the round: isTenMinuteMark records whether this is the last hour.
            // The saved resume time is what remains minus the 30 s round and the 10 s delay.
            // Example: 3,610,000 saves 3,570,000.
            if (currentMinute == 0 && currentSecond == 10) {
                if (hour == 0) {
                    isTenMinuteMark = true;
                } else {
                    isTenMinuteMark = false;
                }
                isBonusActive = true;
                PrefsStore.setBounsTime(getActivity(), millisUntilFinished - 30 * 1000 - 10 * 1000);

                // The 30-second round is only created here. timerHandler what 1 starts it 10 s
                // later and cancels this timer.
                redStartTimer = new RedStartTimer((long) 30 * 1000, 1000);

                // 10秒后启动开抢倒计时
                timerHandler.sendEmptyMessageDelayed(1, 10 * 1000);

                // Logged-in users on a resumed screen get the bonus page opened for them when a
                // redirect URL exists.
                if (app.isLoggedIn() && isResumed) {
                    Intent intent = new Intent();
                    fillBonusIntent(intent);
                    if (!StringUtils.isEmpty(redirectUrl)) {
                        startActivity(intent);
                    }
                }

                if (null != vXian) {
                    vXian.setVisibility(View.VISIBLE);
                }
                if (null != tvLong) {
                    tvLong.setVisibility(View.VISIBLE);
                }
                if (app.isLoggedIn()) {
                    tvLong.setText(getString(R.string.home_shoot));
                } else {
                    tvLong.setText(getString(R.string.home_log));
                }
            } else if (minute == 59 && second > 30) {
                if (canTriggerBonus) {
                    isBonusActive = true;
                    canTriggerBonus = false;
                    PrefsStore.setBounsTime(getActivity(), millisUntilFinished - ((1 * second * 1000) - 30 * 1000));

                    redStartTimer = new RedStartTimer(((1 * second * 1000) - 30 * 1000), 1000);

                    timerHandler.sendEmptyMessage(1);

                    if (app.isLoggedIn() && isResumed) {
                        Intent intent = new Intent();
                        fillBonusIntent(intent);
                        if (!StringUtils.isEmpty(redirectUrl) && isBonusActive) {
                            startActivity(intent);
                        }
                    }

                    if (null != vXian) {
                        vXian.setVisibility(View.VISIBLE);
                    }
                    if (null != tvLong) {
                        tvLong.setVisibility(View.VISIBLE);
                    }
                    if (app.isLoggedIn()) {
                        tvLong.setText("立即开抢");
                    } else {
                        tvLong.setText("立即登录");
                    }
                }
            } else {
                // Between rounds, shows the remaining mm:ss highlighted after the stop text.
                if (null != tvHour && null != tvBonus) {
                    tvRed.setVisibility(View.VISIBLE);
                    tvRed.setText(Html.fromHtml(getString(R.string.home_red_stop) + "\t" + "<font color='#fcc507'>" + DateUtil.formatMillis(millisUntilFinished, "mm:ss") + "</font>"));
                }
            }
            // Advances the running clock by one tick.
            currentTimeMillis = currentTimeMillis + 1000;
        }

        @Override
        public void onFinish() {
            // Clears all three countdown labels at the end; the next timer's ticks show their own.
            tvRed.setVisibility(View.GONE);
            tvHour.setVisibility(View.GONE);
            tvBonus.setVisibility(View.GONE);
        }
    }

    // 倒计时开抢剩余时间的
    class RedStartTimer extends CountDownTimer {

        /**
         * The round itself: 30 s, or less when it starts late in the minute-59 branch.
         * timerHandler starts it.
         */
        public RedStartTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Hides the other labels and shows the seconds left in the round.
            tvRed.setVisibility(View.GONE);
            tvHour.setVisibility(View.GONE);
            if (null != tvRed && null != tvHour) {
                tvBonus.setVisibility(View.VISIBLE);
                tvBonus.setText(Html.fromHtml(getString(R.string.home_red_start) + "<font color='#fcc507'>" + DateUtil.formatMillis(millisUntilFinished, "ss秒") + "</font>"));
            }
            currentTimeMillis = currentTimeMillis + 1000;
        }

        @Override
        public void onFinish() {
            // Reopens the minute-59 guard and ends the round, which changes updateRedBar and
            // post-login behaviour.
            canTriggerBonus = true;

            isBonusActive = false;

            // 开抢结束后根据标志位切换到红包雨倒计时或下一次开抢倒计时
            if (isTenMinuteMark) {
                // The morning countdown starts from the running clock, and tvHour shows the
                // clock's hour and seconds fields.
                redStartTimer.cancel();
                String[] timeHS = DateUtil.formatMillis(currentTimeMillis, "HH#ss").split("#");
                int currentHour = Integer.parseInt(timeHS[0]);
                // 距离早上开抢的倒计时
                libillsTimer = new LibillsTimer(DateUtil.getMillisUntilMorning(currentTimeMillis, currentHour), 1000);
                libillsTimer.start();
                tvHour.setVisibility(View.VISIBLE);
                tvHour.setText(Html.fromHtml(getString(R.string.home_red_stop) + "<font color='#fcc507'>" + currentHour + ":" + Integer.parseInt(timeHS[1]) + "</font>"));
            } else {
                // Restores the label for the login state, then applies the same day-window rule as
                // startRedCountDown to the running clock. Inside the window, the pre-round
                // countdown restarts from the time saved at round start; otherwise the morning
                // countdown starts.
                if (null != redStartTimer) {
                    if (app.isLoggedIn()) {
                        vXian.setVisibility(View.GONE);
                        tvLong.setVisibility(View.GONE);
                    } else {
                        if (null != vXian && null != tvLong) {
                            vXian.setVisibility(View.VISIBLE);
                            tvLong.setVisibility(View.VISIBLE);
                        }
                        tvLong.setText("立即登录");
                    }
                    redStartTimer.cancel();

                    long morningDeadLine = DateUtil.getMorningDeadline(currentTimeMillis);
                    long eveningDeadLine = DateUtil.getEveningDeadline(currentTimeMillis);

                    String[] timeHS = DateUtil.formatMillis(currentTimeMillis, "HH#ss").split("#");
                    int currentHour = Integer.parseInt(timeHS[0]);
                    if (morningDeadLine <= currentTimeMillis && currentTimeMillis <= eveningDeadLine
                            && currentHour >= 7 && currentHour <= 21) {
                        // 开抢倒计时启动
                        redBonusTimer = new RedBonusTimer(PrefsStore.getBounsTime(getActivity()), 1000);
                        redBonusTimer.start();
                    } else {
                        // 距离早上开抢的倒计时
                        libillsTimer = new LibillsTimer(DateUtil.getMillisUntilMorning(currentTimeMillis, currentHour), 1000);
                        libillsTimer.start();
                    }
                }
            }
            // Hides all three labels whichever branch ran above.
            tvBonus.setVisibility(View.GONE);
            tvHour.setVisibility(View.GONE);
            tvRed.setVisibility(View.GONE);
        }
    }

    // 倒计时红包雨的
    class LibillsTimer extends CountDownTimer {

        /**
         * Countdown toward the morning round. Creating it makes the row visible when views are
         * still bound.
         */
        public LibillsTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            if (null != layLibills) {
                layLibills.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 计算倒计时的天、时、分、秒(分、秒没有满位显示)
            long totalDay = millisUntilFinished / (1000 * 60 * 60 * 24);
            // The same day, hour, minute and second split as in RedBonusTimer.
            long hour = ((millisUntilFinished - totalDay * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
            long minute = ((millisUntilFinished - totalDay * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60));
            long second = ((millisUntilFinished - totalDay * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000);

            String[] timeMS = DateUtil.formatMillis(millisUntilFinished, "mm#ss").split("#");
            int currentMinute = Integer.parseInt(timeMS[0]);
            int currentSecond = Integer.parseInt(timeMS[1]);

            // The same 00:10 branch as RedBonusTimer, but isTenMinuteMark is set the other way
            // round (true when hours remain), and it sends what 2, which cancels this timer.
            if (currentMinute == 0 && currentSecond == 10) {
                if (hour == 0) {
                    isTenMinuteMark = false;
                } else {
                    isTenMinuteMark = true;
                }
                isBonusActive = true;
                PrefsStore.setBounsTime(getActivity(), millisUntilFinished - 30 * 1000 - 10 * 1000);

                redStartTimer = new RedStartTimer((long) 30 * 1000, 1000);

                // 10秒后启动开抢倒计时
                timerHandler.sendEmptyMessageDelayed(2, 10 * 1000);

                if (app.isLoggedIn() && isResumed) {
                    Intent intent = new Intent();
                    fillBonusIntent(intent);
                    if (!StringUtils.isEmpty(redirectUrl)) {
                        startActivity(intent);
                    }
                }

                if (null != vXian) {
                    vXian.setVisibility(View.VISIBLE);
                }
                if (null != tvLong) {
                    tvLong.setVisibility(View.VISIBLE);
                }
                if (app.isLoggedIn()) {
                    tvLong.setText("立即开抢");
                } else {
                    tvLong.setText("立即登录");
                }

                // These calls run after the literal texts just above, so the resource strings are
                // what stay on the label.
                if (app.isLoggedIn()) {
                    tvLong.setText(getString(R.string.home_shoot));
                } else {
                    tvLong.setText(getString(R.string.home_log));
                }
            } else if (hour == 10 && minute == 59 && second > 30) {
                tvHour.setVisibility(View.INVISIBLE);
                tvHour.setText(Html.fromHtml(getString(R.string.home_red_stop) + "<font color='#fcc507'>" + hour + ":" + minute + ":" + second + "</font>"));
            } else {
                tvHour.setVisibility(View.VISIBLE);
                // Under one minute, seconds are shown zero-padded, so 5 s reads "00:05". Otherwise
                // hours and minutes are shown unpadded, so 2 h 7 min reads "2:7".
                if (hour == 0 && minute == 0) {
                    if (second < 10) {
                        tvHour.setText(Html.fromHtml(getString(R.string.home_red_stop) + "<font color='#fcc507'>00:0" + second + "</font>"));
                    } else {
                        tvHour.setText(Html.fromHtml(getString(R.string.home_red_stop) + "<font color='#fcc507'>00:" + second + "</font>"));
                    }
                } else {
                    tvHour.setText(Html.fromHtml(getString(R.string.home_red_stop) + "<font color='#fcc507'>" + hour + ":" + minute + "</font>"));
                }
            }
            currentTimeMillis = currentTimeMillis + 1000;
        }

        @Override
        public void onFinish() {
            // Cancels the timer through the field, which holds the latest instance.
            libillsTimer.cancel();
        }
    }
}
