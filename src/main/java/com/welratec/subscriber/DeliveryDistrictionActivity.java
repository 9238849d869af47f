/*
 * Lets the user pick a province, then a city, then a district, showing one level at a time in a
 * single list backed by items. The fields level, provinceName and cityName record how far the user
 * has gone. loadLevel first tries the region JSON cached in provinceCache under that level's
 * request URL, and calls the data manager through fetchLevel only when the cache yields no
 * entries. Two tabs above the list show the chosen province and city, and tapping one or pressing
 * back moves up a level with a flip animation. An "address" array passed in prefills the province
 * and city and opens straight at the district level.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welratec.subscriber.adapter.DeliveryDistrictionAdapter;
import com.welratec.subscriber.javabean.ProvinceInfo;
import com.welratec.subscriber.javabean.ProvinceListResult;
import com.welratec.lib.log.Logger;
import com.alibaba.fastjson.JSON;
import com.welratec.subscriber.util.ApiUrls;
import com.welratec.subscriber.util.HttpCache;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.Rotate3dAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName DeliveryDistrictionActivity
 * @Description 获取所在区域界面
 *
 */
public class DeliveryDistrictionActivity extends BaseActivity {
    public static final String EXTRA_ADDRESS = "address";

    private static final String TAG = DeliveryDistrictionActivity.class.getSimpleName();
    /**
     * The levels are consecutive integers, so onBackPressed can step up with level - 1.
     */
    static final int LEVEL_PROVINCE = 0;
    static final int LEVEL_CITY = 1;
    static final int LEVEL_DISTRICT = 2;

    TextView provinceTab;

    TextView cityTab;

    private ListView listView;
    private TextView selectedTab;

    private DeliveryDistrictionAdapter adapter;

    /**
     * When present, index 0 holds the province name and index 1 the city name.
     */
    private String[] initialAddress;
    boolean loading;

    HttpCache provinceCache;
    List<ProvinceInfo> items;
    List<ProvinceInfo> cachedItems;

    int level;
    String districtName;
    String provinceName;
    String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tb_delivery);
        initialAddress = getIntent().getStringArrayExtra(EXTRA_ADDRESS);

        initViews();
        initCache();

        // With a prefilled address the screen opens at districts; otherwise level is still 0 and
        // provinces load first.
        if (initialAddress != null)
            loadLevel(LEVEL_DISTRICT);
        else
            loadLevel(level);
    }

    private void initCache() {
        provinceCache = HttpCache.getInstance(this, "province", false);
    }

    private void initViews() {
        initNaviBar(getString(R.string.delivery_distriction), null, false);

        listView = (ListView) findViewById(R.id.province_listview);
        provinceTab = (TextView) findViewById(R.id.province_textview);
        cityTab = (TextView) findViewById(R.id.city_textview);
        provinceTab.setClickable(true);
        cityTab.setClickable(true);

        provinceTab.setOnClickListener(new RegionTabClickListener());

        cityTab.setOnClickListener(new RegionTabClickListener());

        items = new ArrayList<ProvinceInfo>();
        adapter = new DeliveryDistrictionAdapter(this, items);
        listView.setAdapter(adapter);
        // A province or city pick opens the next level; a district pick returns the address.
        listView.setOnItemClickListener(new ProvinceClickListener(this));

        if (initialAddress != null) {
            provinceName = initialAddress[0];
            cityName = initialAddress[1];
            provinceTab.setText(provinceName);
            cityTab.setText(cityName);
            provinceTab.setVisibility(View.VISIBLE);
            cityTab.setVisibility(View.VISIBLE);
            selectedTab = cityTab;
        }
    }

    void showProvinces(List<ProvinceInfo> provinceInfos) {
        if (provinceInfos != null) {
            items.clear();
            items.addAll(provinceInfos);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    void selectTab(TextView tab) {
        // The expand animation's end is handled by ViewAnimationListener; selectedTab is updated
        // right away, before the animation finishes.
        tab.startAnimation(createExpandAnimation(tab));
        selectedTab = tab;
    }

    /**
     * After a flip the selection falls back one level: the city tab falls back to the province
     * tab, and the province tab falls back to none.
     */
    private void deselectTab(TextView tab) {
        tab.startAnimation(createFlipAnimation(tab));
        if (tab == cityTab)
            selectedTab = provinceTab;
        else
            selectedTab = null;
    }

    private Animation createExpandAnimation(final View v) {
        Animation animation;

        animation = AnimationUtils.loadAnimation(this, R.anim.expand_scale_anim);
        animation.setAnimationListener(new ViewAnimationListener(this, v));
        return animation;
    }

    private Animation createFlipAnimation(View v) {
        Animation animation;
        int centerX;
        int centerY;

        // The flip turns the tab 0 to 90 degrees about its centre over 400 ms, and fillAfter holds
        // it edge-on. For example, a 200x60 tab rotates about (100, 30). loading stays true while
        // it runs, so a back press during the flip closes the screen.
        centerX = v.getWidth() / 2;
        centerY = v.getHeight() / 2;

        animation = new Rotate3dAnimation(0.0f, 90.0f, centerX, centerY, 50.0f, false);
        animation.setDuration(400);
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                loading = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loading = false;
            }
        });
        return animation;
    }

    final void loadLevel(int level) {
        // cachedItems is created only once, on the first loadLevel call, from whatever items holds
        // at that moment.
        if (cachedItems == null) {
            cachedItems = new ArrayList<ProvinceInfo>();
            cachedItems.clear();
            cachedItems.addAll(items);
        }
        // The old level's rows are cleared and the adapter is notified, so they disappear while
        // the new level loads.
        items.clear();
        adapter.notifyDataSetChanged();
        loading = true;
        String data = getRegionData(level);
        List<ProvinceInfo> provinceInfos = parseProvinces(data);
        // this.level changes here only on a cache hit. On a miss, level and loading stay as they
        // are, and the requested level travels to ProvinceListCallback through fetchLevel.
        if (provinceInfos != null && provinceInfos.size() > 0) {
            this.level = level;
            loading = false;
            showProvinces(provinceInfos);
        } else {
            fetchLevel(level, data);
        }
    }

    @Override
    public void onBackPressed() {
        // At province level, or while a load or flip is running, back leaves the screen; otherwise
        // it drops one level.
        if (level <= LEVEL_PROVINCE || loading) {
            super.onBackPressed();
            return;
        }

        goBackLevel();

        loadLevel(level - 1);

    }

    private void goBackLevel() {
        if (selectedTab != null)
            deselectTab(selectedTab);
    }

    /**
     * Each level's cache key is its request URL, built from provinceName and cityName, so those
     * names must be set before a city or district load. An unknown level logs a message and
     * returns "".
     */
    private String getRegionData(int level) {
        String result = "";
        switch (level) {
            case LEVEL_PROVINCE:
                result = provinceCache.readString(ApiUrls.getProvinceUrl(this));
                break;
            case LEVEL_CITY:
                result = provinceCache.readString(ApiUrls.getCityUrl(this, provinceName));
                break;
            case LEVEL_DISTRICT:
                result = provinceCache.readString(ApiUrls.getRegionUrl(this, provinceName, cityName));
                break;
            default:
                Logger.getInstance().d(TAG, "invalid level");
        }
        return result;
    }

    /**
     * A null parse result and a parse exception both return null, which loadLevel treats like an
     * empty list and answers with a network fetch.
     */
    private List<ProvinceInfo> parseProvinces(String data) {
        ProvinceListResult result;
        try {
            result = JSON.parseObject(data, ProvinceListResult.class);
            if (result != null)
                return result.getAddressInfo();
        } catch (Exception e) {
            Logger.getInstance().d(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * Each request passes its callback the same URL that getRegionData uses as that level's cache
     * key, along with the level.
     */
    private void fetchLevel(int level, String data) {
        switch (level) {
            case LEVEL_PROVINCE:

                app.getDataManager().getProvinces(this, new ProvinceListCallback(this, ProvinceListResult.class, level, ApiUrls.getProvinceUrl(this)));
                break;
            case LEVEL_CITY:
                app.getDataManager().getCities(this, provinceName, new ProvinceListCallback(this, ProvinceListResult.class, level, ApiUrls.getCityUrl(this, provinceName)));
                break;
            case LEVEL_DISTRICT:

                app.getDataManager().getDistricts(this, provinceName, cityName, new ProvinceListCallback(this, ProvinceListResult.class, level, ApiUrls.getRegionUrl(this, provinceName, cityName)));
                break;
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.navi_back_click:
                finish();
                break;
        }
    }

    private class RegionTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int requestLevel;

            // deselectTab runs first, and the code below then overrides selectedTab. The province
            // tab hides the city tab and reloads provinces. The city tab reloads the current
            // province's cities.
            deselectTab((TextView) v);
            if (v == provinceTab) {
                requestLevel = LEVEL_PROVINCE;
                cityTab.setVisibility(View.GONE);
                selectedTab = null;
            } else {
                selectedTab = provinceTab;
                requestLevel = LEVEL_CITY;
            }
            loadLevel(requestLevel);
        }
    }

}
