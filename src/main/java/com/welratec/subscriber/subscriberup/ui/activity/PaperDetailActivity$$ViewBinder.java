/*
 * Attaches each view field of PaperDetailActivity to its view in the inflated layout, and connects
 * the clickable views to the activity's handler methods. bind runs once per layout. For each id it
 * finds the view in the source through the ButterKnife Finder, casts it to the field's type and
 * stores it on the target. Where a handler is declared, it also adds a debounced click listener
 * that forwards to the activity. unbind undoes only the field assignments, setting the same fields
 * back to null so the activity no longer holds views. The quoted field descriptions appear only in
 * the Finder's error messages when a lookup or cast fails.
 */
package com.welratec.subscriber.subscriberup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

/**
 * The bound type is any PaperDetailActivity subtype T, so subclasses that inherit these fields can
 * use the same binder.
 */
public class PaperDetailActivity$$ViewBinder<T extends com.welratec.subscriber.subscriberup.ui.activity.PaperDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, which throws when the id is not in the layout. Binding
     * then stops at that field: fields assigned before it stay set, and those after it stay null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The click listeners capture target, not view, so
        // reassigning it later does not change what an earlier listener calls.
        View view;
        // The third argument only labels the failure message. It does not take part in the lookup,
        // which uses the id alone.
        view = finder.findRequiredView(source, R.id.drag_zoom_target,
                "field 'dragZoomTarget'");
        // castView checks the found view against the field's declared type. If the layout uses a
        // different widget class for this id, binding fails here, and the message carries the
        // field description.
        target.dragZoomTarget = finder.castView(view, R.id.drag_zoom_target, "field 'dragZoomTarget'");
        view = finder.findRequiredView(source, R.id.dot_linearlayout, "field 'dotLinearlayout'");
        target.dotLinearlayout = finder.castView(view, R.id.dot_linearlayout, "field 'dotLinearlayout'");
        view = finder.findRequiredView(source, R.id.detail_title, "field 'detailTitle'");
        target.detailTitle = finder.castView(view, R.id.detail_title, "field 'detailTitle'");
        view = finder.findRequiredView(source, R.id.detail_description, "field 'detailDescription'");
        target.detailDescription = finder.castView(view, R.id.detail_description, "field 'detailDescription'");
        view = finder.findRequiredView(source, R.id.detail_author, "field 'detailAuthor'");
        target.detailAuthor = finder.castView(view, R.id.detail_author, "field 'detailAuthor'");
        view = finder.findRequiredView(source, R.id.detail_spider_price, "field 'detailSpiderPrice'");
        target.detailSpiderPrice = finder.castView(view, R.id.detail_spider_price, "field 'detailSpiderPrice'");
        view = finder.findRequiredView(source, R.id.as, "field 'as'");
        target.as = finder.castView(view, R.id.as, "field 'as'");
        view = finder.findRequiredView(source, R.id.detail_discount, "field 'detailDiscount'");
        target.detailDiscount = finder.castView(view, R.id.detail_discount, "field 'detailDiscount'");
        view = finder.findRequiredView(source, R.id.detail_price, "field 'detailPrice'");
        target.detailPrice = finder.castView(view, R.id.detail_price, "field 'detailPrice'");
        view = finder.findRequiredView(source, R.id.tv_cat_label, "field 'tvCatLabel'");
        target.tvCatLabel = finder.castView(view, R.id.tv_cat_label, "field 'tvCatLabel'");
        view = finder.findRequiredView(source, R.id.actlayout, "field 'actlayout'");
        target.actlayout = finder.castView(view, R.id.actlayout, "field 'actlayout'");
        view = finder.findRequiredView(source, R.id.gift_recyclerview, "field 'giftRecyclerview'");
        target.giftRecyclerview = finder.castView(view, R.id.gift_recyclerview, "field 'giftRecyclerview'");
        view = finder.findRequiredView(source, R.id.add_favorites_img, "field 'addFavoritesImg'");
        target.addFavoritesImg = finder.castView(view, R.id.add_favorites_img, "field 'addFavoritesImg'");
        view = finder.findRequiredView(source, R.id.detail_delivery_store, "field 'detailDeliveryStore'");
        target.detailDeliveryStore = finder.castView(view, R.id.detail_delivery_store, "field 'detailDeliveryStore'");
        view = finder.findRequiredView(source, R.id.detail_delivery_dis, "field 'detailDeliveryDis'");
        target.detailDeliveryDis = finder.castView(view, R.id.detail_delivery_dis, "field 'detailDeliveryDis'");
        view = finder.findRequiredView(source, R.id.detail_delivery_des, "field 'detailDeliveryDes'");
        target.detailDeliveryDes = finder.castView(view, R.id.detail_delivery_des, "field 'detailDeliveryDes'");
        view = finder.findRequiredView(source, R.id.detail_delivery_lin, "field 'detailDeliveryLin'");
        target.detailDeliveryLin = finder.castView(view, R.id.detail_delivery_lin, "field 'detailDeliveryLin'");
        view = finder.findRequiredView(source, R.id.tv_detail_store, "field 'tvDetailStore'");
        target.tvDetailStore = finder.castView(view, R.id.tv_detail_store, "field 'tvDetailStore'");
        view = finder.findRequiredView(source, R.id.delivery_store, "field 'deliveryStore'");
        target.deliveryStore = finder.castView(view, R.id.delivery_store, "field 'deliveryStore'");
        view = finder.findRequiredView(source, R.id.set_sub_info, "field 'setSubInfo'");
        target.setSubInfo = finder.castView(view, R.id.set_sub_info, "field 'setSubInfo'");
        view = finder.findRequiredView(source, R.id.order_detail_dType, "field 'orderDetailDType'");
        target.orderDetailDType = finder.castView(view, R.id.order_detail_dType, "field 'orderDetailDType'");
        // The description names both the field and the handler, so a missing view reports both
        // uses. The listener below passes the clicked view on, which lets onSubClick branch on its
        // id.
        view = finder.findRequiredView(source, R.id.select_sub_info, "field 'selectSubInfo' and method 'onSubClick'");
        target.selectSubInfo = finder.castView(view, R.id.select_sub_info, "field 'selectSubInfo'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The call goes straight to the captured target. The activity's handler therefore
                // runs on the main thread, during the click dispatch.
                target.onSubClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sub_result, "field 'subResult'");
        target.subResult = finder.castView(view, R.id.sub_result, "field 'subResult'");
        view = finder.findRequiredView(source, R.id.detail_store_name, "field 'detailStoreName'");
        target.detailStoreName = finder.castView(view, R.id.detail_store_name, "field 'detailStoreName'");
        view = finder.findRequiredView(source, R.id.rank_bar, "field 'rankBar'");
        target.rankBar = finder.castView(view, R.id.rank_bar, "field 'rankBar'");
        view = finder.findRequiredView(source, R.id.detail_store_flower, "field 'detailStoreFlower'");
        target.detailStoreFlower = finder.castView(view, R.id.detail_store_flower, "field 'detailStoreFlower'");
        view = finder.findRequiredView(source, R.id.tv_new_commodity, "field 'tvNewCommodity'");
        target.tvNewCommodity = finder.castView(view, R.id.tv_new_commodity, "field 'tvNewCommodity'");
        view = finder.findRequiredView(source, R.id.tv_hot_goods, "field 'tvHotGoods'");
        target.tvHotGoods = finder.castView(view, R.id.tv_hot_goods, "field 'tvHotGoods'");
        // tv_follow, tv_contact_store, tv_get_into and tv_Collection each get their own listener
        // instance, but all call StoreClick. That method tells them apart by view id.
        view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'StoreClick'");
        target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.StoreClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_contact_store, "field 'tvContactStore' and method 'StoreClick'");
        target.tvContactStore = finder.castView(view, R.id.tv_contact_store, "field 'tvContactStore'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.StoreClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_get_into, "field 'tvGetInto' and method 'StoreClick'");
        target.tvGetInto = finder.castView(view, R.id.tv_get_into, "field 'tvGetInto'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.StoreClick(p0);
            }
        });
        // This store area forwards to onSubClick with its own view. The handler therefore receives
        // paper_detail_shop's id, not select_sub_info's.
        view = finder.findRequiredView(source, R.id.paper_detail_shop, "field 'paperDetailShop' and method 'onSubClick'");
        target.paperDetailShop = finder.castView(view, R.id.paper_detail_shop, "field 'paperDetailShop'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.hot_seller_rv, "field 'hotSellerRv'");
        target.hotSellerRv = finder.castView(view, R.id.hot_seller_rv, "field 'hotSellerRv'");
        view = finder.findRequiredView(source, R.id.lay_selling, "field 'laySelling'");
        target.laySelling = finder.castView(view, R.id.lay_selling, "field 'laySelling'");
        view = finder.findRequiredView(source, R.id.drag_item, "field 'dragItem'");
        target.dragItem = finder.castView(view, R.id.drag_item, "field 'dragItem'");
        view = finder.findRequiredView(source, R.id.sl_top_details, "field 'slTopDetails'");
        target.slTopDetails = finder.castView(view, R.id.sl_top_details, "field 'slTopDetails'");
        view = finder.findRequiredView(source, R.id.ll_paperinfo_tab_bar, "field 'llPaperInfoTabbar'");
        target.llPaperInfoTabbar = finder.castView(view, R.id.ll_paperinfo_tab_bar, "field 'llPaperInfoTabbar'");
        view = finder.findRequiredView(source, R.id.nested_second_page, "field 'nestedSecondPage'");
        target.nestedSecondPage = finder.castView(view, R.id.nested_second_page, "field 'nestedSecondPage'");
        view = finder.findRequiredView(source, R.id.tab_scrollview, "field 'tabScrollview'");
        target.tabScrollview = finder.castView(view, R.id.tab_scrollview, "field 'tabScrollview'");
        view = finder.findRequiredView(source, R.id.nestedScrollLayout, "field 'nestedScrollLayout'");
        target.nestedScrollLayout = finder.castView(view, R.id.nestedScrollLayout, "field 'nestedScrollLayout'");
        // The back, share and cart buttons all call onNaviBtnClick, which switches on the id of
        // the view passed in as p0.
        view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onNaviBtnClick'");
        target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNaviBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onNaviBtnClick'");
        target.shareBtn = finder.castView(view, R.id.share_btn, "field 'shareBtn'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNaviBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cart_btn, "field 'cartBtn' and method 'onNaviBtnClick'");
        target.cartBtn = finder.castView(view, R.id.cart_btn, "field 'cartBtn'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNaviBtnClick(p0);
            }
        });
        // The count text and its frame are separate fields. The activity sets the text on one and
        // runs the bounce animation on the other.
        view = finder.findRequiredView(source, R.id.cart_count, "field 'cartCount'");
        target.cartCount = finder.castView(view, R.id.cart_count, "field 'cartCount'");
        view = finder.findRequiredView(source, R.id.cartCount_Frame, "field 'cartCountFrame'");
        target.cartCountFrame = finder.castView(view, R.id.cartCount_Frame, "field 'cartCountFrame'");
        // The field is declared as a plain View, so the found view is stored without castView. Any
        // widget type with this id is accepted.
        view = finder.findRequiredView(source, R.id.iv_xian, "field 'ivXian'");
        target.ivXian = view;
        view = finder.findRequiredView(source, R.id.navi_container, "field 'naviContainer'");
        target.naviContainer = finder.castView(view, R.id.navi_container, "field 'naviContainer'");
        view = finder.findRequiredView(source, R.id.tv_Collection, "field 'tvCollection' and method 'StoreClick'");
        target.tvCollection = finder.castView(view, R.id.tv_Collection, "field 'tvCollection'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.StoreClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_collection, "field 'layCollection'");
        target.layCollection = finder.castView(view, R.id.lay_collection, "field 'layCollection'");
        // add_cart_btn and buy_btn both call bottomClick. Debouncing keeps a double tap from
        // sending two cart or purchase requests to the presenter.
        view = finder.findRequiredView(source, R.id.add_cart_btn, "field 'addCartBtn' and method 'bottomClick'");
        target.addCartBtn = finder.castView(view, R.id.add_cart_btn, "field 'addCartBtn'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // bottomClick logs an analytics event before it delegates, so a dropped duplicate
                // tap is neither counted nor acted on.
                target.bottomClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'bottomClick'");
        target.buyBtn = finder.castView(view, R.id.buy_btn, "field 'buyBtn'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_Offtheshelf, "field 'tvOfftheshelf'");
        target.tvOfftheshelf = finder.castView(view, R.id.tv_Offtheshelf, "field 'tvOfftheshelf'");
        view = finder.findRequiredView(source, R.id.tl_header, "field 'tlHeader'");
        target.tlHeader = finder.castView(view, R.id.tl_header, "field 'tlHeader'");
        view = finder.findRequiredView(source, R.id.buy_layout, "field 'buyLayout'");
        target.buyLayout = finder.castView(view, R.id.buy_layout, "field 'buyLayout'");
        view = finder.findRequiredView(source, R.id.gift_and_act_layout, "field 'giftActLayout'");
        target.giftActLayout = finder.castView(view, R.id.gift_and_act_layout, "field 'giftActLayout'");
        view = finder.findRequiredView(source, R.id.ll_navi_container, "field 'llNaviContainer'");
        target.llNaviContainer = finder.castView(view, R.id.ll_navi_container, "field 'llNaviContainer'");
    }

    /**
     * Clears exactly the fields that bind assigned. The click listeners stay attached to their
     * views, and they still reference target until those views are released.
     */
    @Override
    public void unbind(T target) {
        // After unbind, any activity code that touches these fields sees null. Presenter callbacks
        // arriving after teardown would fail on them.
        target.dragZoomTarget = null;
        target.dotLinearlayout = null;
        target.detailTitle = null;
        target.detailDescription = null;
        target.detailAuthor = null;
        target.detailSpiderPrice = null;
        target.as = null;
        target.detailDiscount = null;
        target.detailPrice = null;
        target.tvCatLabel = null;
        target.actlayout = null;
        target.giftRecyclerview = null;
        target.addFavoritesImg = null;
        target.detailDeliveryStore = null;
        target.detailDeliveryDis = null;
        target.detailDeliveryDes = null;
        target.detailDeliveryLin = null;
        target.tvDetailStore = null;
        target.deliveryStore = null;
        target.setSubInfo = null;
        target.orderDetailDType = null;
        target.selectSubInfo = null;
        target.subResult = null;
        target.detailStoreName = null;
        target.rankBar = null;
        target.detailStoreFlower = null;
        target.tvNewCommodity = null;
        target.tvHotGoods = null;
        target.tvFollow = null;
        target.tvContactStore = null;
        target.tvGetInto = null;
        target.paperDetailShop = null;
        target.hotSellerRv = null;
        target.laySelling = null;
        target.dragItem = null;
        target.slTopDetails = null;
        target.llPaperInfoTabbar = null;
        target.nestedSecondPage = null;
        target.tabScrollview = null;
        target.nestedScrollLayout = null;
        target.backImg = null;
        target.shareBtn = null;
        target.cartBtn = null;
        target.cartCount = null;
        target.cartCountFrame = null;
        target.ivXian = null;
        target.naviContainer = null;
        target.tvCollection = null;
        target.layCollection = null;
        target.addCartBtn = null;
        target.buyBtn = null;
        target.tvOfftheshelf = null;
        target.tlHeader = null;
        target.buyLayout = null;
        target.giftActLayout = null;
        target.llNaviContainer = null;
    }

}
