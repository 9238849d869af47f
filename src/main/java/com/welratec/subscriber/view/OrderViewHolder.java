/*
 * Base holder for an order row. The constructor looks up the row's views once. bind fills in the
 * order id plus the title and image of the order's first item. Subclasses extend bind with their
 * own views. detailView, checkBox and the two buttons are public so code outside the holder can
 * reach them.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.OrderInfo;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.lib.common.TextViewUtils;

import java.util.List;

/**
 * 订单列表项ViewHolder基类
 */
public abstract class OrderViewHolder {
    private static final String TAG = "BaseOrderViewHolder";
    public static final String CURRENCY = "¥";

    protected Context context;
    private TextView orderIdView;
    private ImageView itemImageView;
    private TextView itemNameView;
    public View detailView;
    public CheckBox checkBox;
    public Button cancelButton;
    public Button payButton;

    public OrderViewHolder(View itemView) {
        // Every view is found in the row passed here, so that row's layout must contain these ids.
        context = itemView.getContext();
        orderIdView = (TextView) itemView.findViewById(R.id.order_id);
        itemImageView = (ImageView) itemView.findViewById(R.id.order_item_img);
        itemNameView = (TextView) itemView.findViewById(R.id.order_item_name);
        detailView = itemView.findViewById(R.id.ll_detail_click);
        checkBox = (CheckBox) itemView.findViewById(R.id.order_checkbox);
        cancelButton = (Button) itemView.findViewById(R.id.cancel_order);
        payButton = (Button) itemView.findViewById(R.id.pay_order);
    }

    public void bind(OrderInfo order) {
        // A null order changes nothing, and the views keep what they showed.
        if (order != null) {
            TextViewUtils.setTextOrEmpty(orderIdView, order.getOrderid());

            //显示第一个商品的信息
            List<PaperInfo> papers = order.getPaperInfo();
            // Only the first item is shown. With no items, the name and image are left unchanged.
            if (papers != null && !papers.isEmpty()) {
                PaperInfo paperFirst = papers.get(0);
                if (paperFirst != null) {
                    TextViewUtils.setTextOrEmpty(itemNameView, paperFirst.getTitle());
                    String url = paperFirst.getPicture();
                    // The picture field is a path that is appended to a fixed base address.
                    String iconUrl = "http://pic.images.example/pic/" + url;
                    ImageLoader.getInstance().displayImage(iconUrl, itemImageView, ImageOptions.createDefaultOptions());
                }
            }
        }
    }

    /**
     * Puts the currency sign and a space before the price, so "12.50" becomes "¥ 12.50".
     */
    public String formatPrice(String price) {
        return CURRENCY + " " + price;
    }
}
