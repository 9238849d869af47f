/*
 * Shows one store's page. start() passes the store id and name. onCreate shows the name at once,
 * builds four tab fragments keyed by the store id and binds them to the tab strip, then loadStore
 * fetches the store details and fills the header. The fetched store is kept for shopHotClick,
 * which needs it to open the consult dialog.
 */
package com.welratec.subscriber.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.NearyStoreInfo;
import com.welratec.subscriber.entity.StoreHomeInfo;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.ui.adapter.TitledFragmentPagerAdapter;
import com.welratec.subscriber.ui.fragment.ShopCommentFragment;
import com.welratec.subscriber.ui.fragment.ShopHotGoodsFragment;
import com.welratec.subscriber.ui.widget.ConsultDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺首页：店铺信息头部，下方为热销、全部、新品商品和评价四个标签页。
 */
public class ShopHomePageActivity extends BaseActivity {
    /**
     * Intent extra keys written by start() and read in onCreate.
     */
    private static final String EXTRA_STORE_ID = "storeId";
    private static final String EXTRA_STORE_NAME = "storeName";

    View topBar;
    TabLayout shop_tabs;
    ViewPager shop_home_viewpager;
    TextView shop_attention;
    TextView shop_sale_volume;
    TextView shop_goods_sort;
    TextView shop_followers_count;
    TextView shop_name;
    ImageView shop_background_img;
    ImageView store_img;
    TextView shop_grade;
    TextView cart_count;
    View shop_home_search;
    View layShopHome;

    private String storeId;
    /**
     * Null until loadStore succeeds with shop data; shopHotClick checks it before opening the
     * consult dialog.
     */
    private NearyStoreInfo store;

    public static void start(Context context, String storeId, String storeName) {
        Intent intent = new Intent(context, ShopHomePageActivity.class);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        intent.putExtra(EXTRA_STORE_NAME, storeName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_home);
        storeId = getIntent().getStringExtra(EXTRA_STORE_ID);
        // The name from the intent shows while the request is pending, and loadStore overwrites it
        // with the name from the server.
        shop_name.setText(getIntent().getStringExtra(EXTRA_STORE_NAME));

        List<Fragment> fragments = new ArrayList<Fragment>();
        // The second argument picks the goods list for each tab, in the same order as the titles
        // below: "1" for hot, "2" for all goods, "3" for new.
        fragments.add(ShopHotGoodsFragment.newInstance(storeId, "1"));
        fragments.add(ShopHotGoodsFragment.newInstance(storeId, "2"));
        fragments.add(ShopHotGoodsFragment.newInstance(storeId, "3"));
        fragments.add(ShopCommentFragment.newInstance(storeId));
        // The fragment list and the title array are matched by index, so both must change
        // together.
        shop_home_viewpager.setAdapter(new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments,
                new String[]{"热销", "全部商品", "新品", "评价"}));
        // setupWithViewPager creates the tabs from the adapter's page titles and keeps tab
        // selection and paging in step.
        shop_tabs.setupWithViewPager(shop_home_viewpager);
        loadStore();
    }

    private void loadStore() {
        String userId = AppPreferences.getUserIdStored(this);
        // Sends the stored user id and this store id on the io scheduler, and handles the result
        // on the main thread, where the header views can be set.
        addSubscription(apiService.getStoreInfo(ApiRequests.buildUserStoreParams(userId, storeId))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<StoreHomeInfo>() {
                    @Override
                    public void onSuccess(String tag, StoreHomeInfo info) {
                        store = info.getShops();
                        // When getShops() is null, the header keeps the name from the intent and
                        // store stays null.
                        if (store != null) {
                            shop_name.setText(store.getStoreName());
                            shop_grade.setText(store.getLevel());
                            shop_followers_count.setText(store.getFansCount());
                            shop_sale_volume.setText(String.valueOf(store.getSalesCount()));
                            shop_goods_sort.setText(store.getPaperCount());
                            cart_count.setText(store.getCartNum());
                            // Glide loads the store picture into store_img, with the request bound
                            // to this activity.
                            Glide.with(ShopHomePageActivity.this).load(store.getPic()).into(store_img);
                        }
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        Toast.makeText(ShopHomePageActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Dispatches clicks from the cart button, the search bar and the contact-seller area by view
     * id; any other id does nothing.
     */
    void shopHotClick(View view) {
        switch (view.getId()) {
            case R.id.cart_btn:
                ActivityNavigator.openTrolley(this);
                break;
            case R.id.shop_home_search:
                ActivityNavigator.openSearch(this);
                break;
            case R.id.lay_contact_seller:
                // Contacting the seller is ignored until store info has loaded, because the dialog
                // needs the seller's user id, store number and store name.
                if (store != null) {
                    new ConsultDialog(this, store.getStoreUserId(), store.getStoreNumber(), storeId,
                            store.getStoreName()).show();
                }
                break;
            default:
                break;
        }
    }
}
