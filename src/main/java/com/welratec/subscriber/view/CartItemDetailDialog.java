/*
 * Bottom-anchored dialog that shows one paper's details: title, picture, price, delivery methods
 * and subscription dates. The constructor inflates the layout, looks up the views, wires the close
 * icon and then sizes the window, so the dialog is ready before any data arrives. bindDetail fills
 * the views afterwards from a PaperDetailInfo. Delivery types are turned into their names before
 * they reach a grid, while dates are passed to their grid unchanged.
 */
package com.welratec.subscriber.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.DeliveryType;
import com.welratec.subscriber.javabean.PaperDetailInfo;
import com.welratec.subscriber.javabean.SubscribePeriodFormatter;
import com.welratec.subscriber.util.DeviceUtil;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.lib.common.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CartItemDetailDialog extends Dialog {
    private TextView titleView;
    private ImageView picView;
    private TextView priceView;
    private ExTextGridLayout deliveryMethodsLayout;
    private ExTextGridLayout subscribeTimeLayout;
    private ExTextGridLayout periodsLayout;
    private ImageView closeView;
    private PaperDetailInfo paperDetail;

    public CartItemDetailDialog(Context context) {
        super(context, R.style.BasedialogTheme);
        // The content view must be set before bindViews, because findViewById only finds views
        // once the layout is inflated.
        setContentView(R.layout.modify_cartitem_main);
        bindViews();
        applyWindowLayout(context);
    }

    private void bindViews() {
        titleView = (TextView)findViewById(R.id.title_textview);
        picView = (ImageView)findViewById(R.id.pic_imageview);
        priceView = (TextView)findViewById(R.id.price);
        closeView = (ImageView)findViewById(R.id.close_imageview);

        closeView.setOnClickListener(new CartItemCloseListener(this));

        deliveryMethodsLayout = (ExTextGridLayout)findViewById(R.id.distribution_methods);
        subscribeTimeLayout = (ExTextGridLayout)findViewById(R.id.subscribe_time);
        periodsLayout = (ExTextGridLayout)findViewById(R.id.periods);
    }

    /**
     * The detail is stored even when it is null; in that case no view is touched, so the dialog
     * keeps whatever was shown before.
     */
    public void bindDetail(PaperDetailInfo detail) {
        this.paperDetail = detail;
        if (detail != null) {
            TextViewUtils.setTextOrEmpty(titleView, detail.getTitle());
            // The picture URL is built by appending the detail's picture value to a fixed base
            // path, and the image is loaded asynchronously into picView.
            ImageLoader.getInstance().displayImage("http://pic.magazine-shop.example/pic/" + detail.getPicture(), picView, ImageOptions.createDefaultOptions());
            // Concatenating with "" turns the numeric price into text, e.g. a price of 12.5 is
            // shown as "12.5".
            TextViewUtils.setTextOrEmpty(priceView, "" + detail.getSpiderPrice());
            bindDeliveryTypes(detail.getdType());
            bindSubscribeTimes(detail.getDate());
        }
    }

    /**
     * A null list still produces an empty name list, so the grid is cleared rather than left with
     * the previous paper's methods.
     */
    private void bindDeliveryTypes(List<DeliveryType> deliveryTypes) {
        List<String> deliveryTypeNames = new ArrayList<String>();
        if (deliveryTypes != null) {
            for (DeliveryType type : deliveryTypes) {
                deliveryTypeNames.add(type.getName());
            }
        }
        deliveryMethodsLayout.setItems(deliveryTypeNames);
    }

    private void bindPeriods(List<String> periods) {
        List<String> periodLabels = new ArrayList<String>();
        if (periods != null) {
            for (String period : periods) {
                String periodLabel = SubscribePeriodFormatter.getLabel(period);
                if (periodLabel != null) {
                    periodLabels.add(periodLabel);
                }
            }
        }
         periodsLayout.setItems(periodLabels);
    }

    /**
     * The date list is handed over as is, so null or empty handling is left to
     * ExTextGridLayout.setItems.
     */
    private void bindSubscribeTimes(List<String> dateList) {
        subscribeTimeLayout.setItems(dateList);
    }

    private void applyWindowLayout(Context context) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DeviceUtil.getScreenWidth(context);
        // Multiplying before dividing keeps integer precision, e.g. a 1920-pixel-high screen gives
        // 1920 * 2 / 3 = 1280 pixels, and 1000 gives 666.
        lp.height = DeviceUtil.getScreenHeight(context) * 2 / 3;
        // Bottom gravity with zero x and y offsets pins the dialog to the bottom edge, spanning
        // the full width set above.
        getWindow().setGravity(Gravity.BOTTOM);
        lp.x = 0;
        lp.y = 0;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.dialog_window_anim); //设置窗口弹出动画
        // Tapping outside the window area cancels the dialog, in addition to the close icon.
        setCanceledOnTouchOutside(true);
    }
}
