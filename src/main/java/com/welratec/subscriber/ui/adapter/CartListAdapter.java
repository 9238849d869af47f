/*
 * Backs a multi-type ListView for a shopping cart whose rows are products, invalid items, activity
 * titles, dividers, shop headers and small dividers, each kind chosen by the view type stored on
 * its CartItem. getView inflates a layout per type, wraps product and invalid rows in a
 * swipe-to-remove layout, keeps a holder as the view's tag and then rebinds listeners, dividers,
 * colors and content on every call. setItems must run before rows are drawn, because it builds
 * actIndexMap, which drives the alternating activity colors, and storeCheckedMap, which decides
 * whether each store's products show the quantity editor. Checks, quantity changes, edits and
 * removals are reported to listeners. getCartState and isAllSelected read the shared checked flags
 * and compute totals and the select-all state.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.lib.common.ScreenHelper;
import com.welratec.lib.common.StringUtils;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.CartDataMapper;
import com.welratec.subscriber.entity.CartItem;
import com.welratec.subscriber.entity.CartStateInfo;
import com.welratec.subscriber.entity.ChangeCartItem;
import com.welratec.subscriber.entity.GiftItem;
import com.welratec.subscriber.entity.PaperPeriodHelper;
import com.welratec.subscriber.ui.util.ShadowHelper;
import com.welratec.subscriber.ui.util.ShadowProperty;
import com.welratec.subscriber.ui.widget.SlideDeleteLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cart list adapter. Use multi type ListView.
 *
 */
public class CartListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Used for resources, Glide image loading, preferences and the swipe wrapper; all of these run
     * during binding, so it must stay valid while the list is shown.
     */
    private Context context;

    /**
     * Types 3, 4 and 5 appear as bare numbers: getLayoutRes maps them to the divider, shop header
     * and small divider layouts.
     */
    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_INVALID = 1;
    private static final int TYPE_ACT_TITLE = 2;

    /**
     * setItems stores the caller's list itself, so removeItemAt and removeItems change that same
     * list.
     */
    private List<CartItem> cartItems;
    /**
     * Maps an activity title's name to its position among title rows; getShopColorType turns that
     * index into an alternating color.
     */
    private Map<String, Integer> actIndexMap;
    private CartItem placeholderItem;

    private OnCheckChangeListener checkChangeListener;
    private OnCartActionListener cartActionListener;
    private OnItemClickListener itemClickListener;
    private OnStoreCheckListener storeCheckListener;

    private boolean pendingRefresh = false;
    private boolean storeEditing;
    private boolean editMode;
    /**
     * Per store id, true means the store's product rows show the quantity editor, and false means
     * they show the plain title and count.
     */
    private Map<String, Boolean> storeCheckedMap;
    /**
     * Store id passed to setEditMode; while it is empty, invalid rows follow editMode alone, and
     * otherwise only rows of that store show their checkbox.
     */
    private String storeFilter = "";
    private String selectedShopId = "";
    /**
     * getCartState clears and refills this map on each call, so fees from an earlier call are
     * never counted again.
     */
    private Map<String, Map<String, Float>> shopPriceMap;// per-store shipping fees, summed into the total shipping fee

    public CartListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        placeholderItem = new CartItem();
        placeholderItem.setId("123");

        shopPriceMap = new HashMap<>();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setItems runs.
        return cartItems == null ? 0 : cartItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * MAKE SURE TO UPDATE THIS.
     **/
    @Override
    public int getViewTypeCount() {
        // ListView indexes its recycled views by type and needs each type below this count; the
        // types used here run from 0 to 5, so 6 covers them all.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Needs a non-null list; ListView only asks for positions below getCount.
        return cartItems.get(position).getItemViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView hands back only a convertView of the same type, so the tag on a reused view
        // always holds the holder that matches this type.
        final int type = getItemViewType(position);
        View view = convertView;

        if (view == null) {
            // The wrapper is created before the holder so that the holder sets its tag on the
            // outer view, which is the view every later getTag call reads.
            view = wrapIfNeeded(type, inflater.inflate(getLayoutRes(type), parent, false));
            createViewHolder(view, type);
        }

        // These four run for every row, including dividers, and they run again each time a view is
        // reused, so listeners always point at the current position and item.
        bindItemClick(position, view);
        bindRemoveListener(position, view);
        updateDivider(position, type, view);
        bindBackground(position, view);

        // Types 3 and 5 fall through here and get only the divider handling above.
        bindByViewType(position, type, view);

        return view;
    }

    private void bindItemClick(final int position, View view) {
        // The click handler captures this item, so after the list changes a row must be rebound
        // before its click reports the new item.
        final CartItem item = cartItems.get(position);

        // divider rows (type 3) are not clickable
        if (item.getItemViewType() != 3) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * Only product and invalid rows get the swipe layout that reveals a remove button; all other
     * types use the inflated view as is.
     */
    private View wrapIfNeeded(int type, View view) {
        if (type == TYPE_PRODUCT || type == TYPE_INVALID) {
            SlideDeleteLayout wrapper = new SlideDeleteLayout(context);
            wrapper.setContentView(view);

            return wrapper;
        } else {
            return view;
        }
    }

    private void bindRemoveListener(final int position, View view) {
        if (view instanceof SlideDeleteLayout) {
            ((SlideDeleteLayout) view).setOnRemoveBtnClickListener(new SlideDeleteLayout.OnRemoveListener() {
                @Override
                public void onRemove() {
                    if (cartActionListener != null) {
                        // Reads the item at the position captured at bind time; the listener
                        // decides what to remove, and removeItemAt can be used to drop the row and
                        // its empty headers.
                        cartActionListener.onRemove(position, cartItems.get(position));
                    }
                }
            });
        }
    }

    private void bindByViewType(int position, int type, View view) {
        switch (type) {
            case TYPE_ACT_TITLE:
                bindActTitle(position, view);
                break;
            case TYPE_PRODUCT:
                bindGiftItem(position, view);
                break;
            case TYPE_INVALID:
                bindInvalidItem(position, view);
                break;
            case 4: // shop header
                bindShopHeader(position, view);
                break;

        }
    }

    /**
     * Binds a shop header: the name, a checkbox drawn as an ImageView whose selected state is the
     * check mark, and an edit button that switches the store's editor mode.
     */
    private void bindShopHeader(int position, View view) {
        final CartItem item = cartItems.get(position);

        final ShopViewHolder holder = (ShopViewHolder) view.getTag();
        TextViewUtils.setTextOrEmpty(holder.nameText, item.getStoreName());

        holder.checkBox.setSelected(item.isChecked());
        if(item != null) {
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Only the header's own flag changes here; its products are checked or
                    // unchecked later, when getCartState is called with this header.
                    boolean isChecked = !item.isChecked();
                    holder.checkBox.setSelected(isChecked);
                    item.setChecked(isChecked);
                    if (checkChangeListener != null) {
                        checkChangeListener.onCheckChanged(item, isChecked);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Without a store listener the button does nothing, so setStoreCheckListener
                    // must be called for store editing to work.
                    if (null != storeCheckListener) {
                        storeEditing = !storeEditing;
                        // A store without an entry in storeCheckedMap counts as unchecked.
                        // initStoreCheckedMap creates one for every store id present when the map
                        // was built.
                        storeCheckedMap.put(item.getStoreId(),
                                Boolean.TRUE.equals(storeCheckedMap.get(item.getStoreId())) ? false : true);
                        // The button text is not changed here; it follows the map the next time
                        // the header is bound.
                        storeCheckListener.onStoreCheckChanged(item, storeCheckedMap.get(item.getStoreId()));
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            if (null == storeCheckedMap)
                storeCheckedMap = new HashMap<>();
            // A store with no entry keeps whatever label the reused view already had; false shows
            // the edit label and true the finish label.
            if (storeCheckedMap.get(item.getStoreId()) != null) {
                if (!storeCheckedMap.get(item.getStoreId()))
                    holder.editButton.setText(context.getString(R.string.navi_edit));
                else
                    holder.editButton.setText(context.getString(R.string.navi_finish_edit));
            }
        }
    }

    /**
     * Uses the item's name as the label and its description as the title; the "more" text appears
     * only when the item has a URL, and label colors are set in bindBackground.
     */
    private void bindActTitle(int position, View view) {
        final CartItem item = cartItems.get(position);

        ActTitleViewHolder holder = (ActTitleViewHolder) view.getTag();
        holder.labelText.setText(item.getName());
        holder.titleText.setText(item.getDescription());
        holder.moreText.setVisibility(TextUtils.isEmpty(item.getUrl()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Invalid rows share the product holder in its reduced form and show either a checkbox, for
     * picking items in edit mode, or the invalid tag.
     */
    private void bindInvalidItem(int position, View view) {
        final CartItem item = cartItems.get(position);

        CartItemViewHolder holder = (CartItemViewHolder) view.getTag();
        holder.bindItem(item);
        if ("".equals(storeFilter)) {
            if (editMode) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.invalidText.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
                holder.invalidText.setVisibility(View.VISIBLE);
            }
        } else {
            // With a store filter set, editMode is ignored: a row in the filtered store shows its
            // checkbox and any other row shows the tag; for example, with filter "s1", a row of
            // store "s2" shows the tag.
            if (storeFilter.equals(item.getStoreId())) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.invalidText.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
                holder.invalidText.setVisibility(View.VISIBLE);
            }
        }
        // Stock parses to -1 when it is missing or unreadable, so only a stock of exactly 0 gets
        // the grey color, and every other value gets red.
        if (AmountFormatter.toInt(item.getStocknum(), -1) == 0) {
            holder.descText.setTextColor(context.getResources().getColor(R.color.cart_grey));
        } else {
            holder.descText.setTextColor(context.getResources().getColor(R.color.price_red));
        }
        holder.descText.setText(getInvalidFlagText(item.getInvalidFlag()));
    }

    /**
     * Maps the invalid flag of a cart item to the text explaining it.
     *
     * @param flag invalidFlag
     * @return reason
     */
    private String getInvalidFlagText(String flag) {
        // Flag "0" gives the cannot-deliver message followed by the subscriber province from
        // preferences, or an empty string when no province is stored; "1" gives the off-shelf
        // message, "2" gives sold out, and any other value, null included, gives an empty string.
        return "0".equals(flag) ? (!TextUtils.isEmpty(AppPreferences.getInstance(context).getSubProvince())
                ? "无法配送至" + AppPreferences.getInstance(context).getSubProvince() : "")
                : "1".equals(flag) ? "商品已下架" : "2".equals(flag) ? "已售完" : "";
    }

    /**
     * Binds a normal product row: the shared fields, an optional gift section, and then, depending
     * on the store's edit flag, either the quantity editor or the title with its count.
     */
    private void bindGiftItem(int position, View view) {
        final CartItem item = cartItems.get(position);
        CartItemViewHolder holder = (CartItemViewHolder) view.getTag();
        holder.bindItem(item);

        GiftItem gift = item.getPresentes();


        // The gift section appears only when the gift has a non-empty id; its count copies the
        // product quantity, and its price is always shown as 0.
        if (gift != null && !StringUtils.isEmpty(gift.getGiftId())) {
            holder.giftLayout.setVisibility(View.VISIBLE);
            holder.giftName.setText(gift.getGiftName());
            holder.giftCountText.setText("x" + item.getQuantity());
            com.bumptech.glide.Glide.with(context)
                    .load("http://pic.welratec.com.cn/pic/" + gift.getGiftPicture())
                    .placeholder(R.color.divider).crossFade()
                    .into(holder.giftImage);
            holder.setPriceText(holder.giftPriceText, "0");
        } else {
            holder.giftLayout.setVisibility(View.GONE);
        }

        holder.editCountText.setText(item.getQuantity() + "");
        // A store with no entry in the map gets none of the layout switching, details or controls
        // below, so the reused view keeps what it showed before.
        if (null != storeCheckedMap.get(item.getStoreId())) {
            if (!storeCheckedMap.get(item.getStoreId())) {
                holder.editLayout.setVisibility(View.GONE);
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.dropdownIcon.setVisibility(View.GONE);
                holder.countText.setVisibility(View.VISIBLE);
            } else {
                holder.editLayout.setVisibility(View.VISIBLE);
                holder.titleLayout.setVisibility(View.GONE);
                holder.dropdownIcon.setVisibility(View.VISIBLE);
                holder.countText.setVisibility(View.GONE);
            }

            bindItemDetails(item, holder);
            bindItemControls(position, item, holder);
        }
    }

    /**
     * Wires the attribute area and dropdown for editing and the minus and plus buttons for
     * quantity; this runs on every bind because the listeners capture the position and item.
     */
    private void bindItemControls(final int position, final CartItem item,
                                  final CartItemViewHolder holder) {

        if (item != null && holder != null) {
            View.OnClickListener dropDownListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The handler is always set, but it reports only while edit mode is on;
                    // attrsLayout is also made clickable only in edit mode.
                    if (editMode && cartActionListener != null) {
                        cartActionListener.onEditClick(position, item);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            };
            holder.dropdownIcon.setOnClickListener(dropDownListener);
            holder.attrsLayout.setOnClickListener(dropDownListener);
            holder.attrsLayout.setClickable(editMode);

            // The result -1 means the stock is unknown, and the rules below treat any value of 0
            // or less as having no limit.
            final int stock = AmountFormatter.toInt(item.getStocknum(), -1);

            View.OnClickListener quantityListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Holds a change of one step, not the new quantity; 0 means nothing is sent.
                    int quantity = 0;
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (v.getId() == R.id.minus_count) {
                        // Minus never takes the quantity below 1: at quantity 1 no change is sent.
                        if (item.getQuantity() > 1) {
                            quantity = -1;
                        }
                    } else if (v.getId() == R.id.increase_count) {
                        // Plus is sent when the stock has no limit or the stock is at least the
                        // current quantity; for example, stock 5 allows it at quantity 3 and at
                        // quantity 5, but not at quantity 6.
                        if (stock <= 0 || stock >= item.getQuantity()) {
                            quantity = 1;
                        }
                    }

                    if (quantity != 0) {
                        if (cartActionListener != null) {
                            // The adapter never changes item.quantity itself; the mapper wraps the
                            // item and the step, and the listener applies the change.
                            ChangeCartItem changeCartItem = CartDataMapper.toChangeCartItem(context, item, quantity);
                            cartActionListener.onQuantityChange(position, changeCartItem);
                        }
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            };

            holder.minusButton.setOnClickListener(quantityListener);
            holder.plusButton.setOnClickListener(quantityListener);


            updateQuantityButtons(stock, item.getQuantity(), holder);
        }
    }


    /**
     * Minus is enabled only above 1; plus is disabled once a positive stock is reached, so stock 3
     * with quantity 3 disables it, while stock -1 or 0 leaves it enabled.
     */
    private void updateQuantityButtons(int stock, int quantity, CartItemViewHolder holder) {
        holder.minusButton.setEnabled(quantity > 1);
        holder.plusButton.setEnabled(!(stock > 0 && stock <= quantity));
    }

    private void bindItemDetails(CartItem item, CartItemViewHolder holder) {
        if (item != null) {
            if (StringUtils.isEmpty(item.getStartDate())) {
                holder.descText.setVisibility(View.GONE);
            } else {
                // Joins the start date, the period label from PaperPeriodHelper and the dyqs value
                // into one line; without a start date the line is hidden.
                String dsc = "起订:" + item.getStartDate() + "(" + PaperPeriodHelper.getLabel(item.getPeriod()) + item.getDyqs() + "期)";
                holder.descText.setVisibility(View.VISIBLE);
                holder.descText.setText(dsc);
            }

            // Needs a non-null shipping method name, since StringBuilder cannot be built from
            // null.
            StringBuilder builder = new StringBuilder(item.getShipmethodName());

            float shipfee = AmountFormatter.parseAmount(item.getShipfee());
            int dyqs = AmountFormatter.toInt(item.getDyqs(), 0);

            // The per-issue fee is shipfee divided by dyqs as a float; for example, a fee of "12"
            // with dyqs "4" shows 3.0 per issue and a subtotal of 12.0, and if either value is 0
            // or unreadable the free-shipping label is shown.
            if (shipfee > 0 && dyqs > 0) {
                builder.append(";");
                builder.append("每期¥" + (shipfee / dyqs) + ";");
                builder.append("小计¥" + shipfee);
            } else {
                builder.append(";免邮");
            }
            holder.attrDescText.setText(builder.toString());
            holder.limitBuyText.setText(getStockHint(item));
        }
    }

    /**
     * Turns parsed stock into a hint: 1 to 9 shows how many are left, 10 to 29 shows that stock is
     * tight, and anything else (0, negative, unreadable or 30 and above) shows the in-stock text.
     */
    private String getStockHint(CartItem item) {
        String stockHint = "";
        if (item != null) {
            int quantity = item.getQuantity();
            int stock = AmountFormatter.toInt(item.getStocknum(), -1);
            if (stock >= 1 && stock <= 9) {
                stockHint = "仅剩" + stock + "件";
            } else if (stock >= 10 && stock <= 29) {
                stockHint = "库存紧张";
            } else {
                stockHint = "有货";
            }
        }

        return stockHint;
    }

    /**
     * Every layout except the two divider types must contain R.id.item_divider, because this
     * method looks it up without a null check.
     */
    private void updateDivider(int position, int type, View view) {
        // type 3: divider row, type 5: small divider row
        if (type != 3) {
            if (type == 5) {
                // On the first row the leading divider of both divider types is hidden, so the
                // list does not begin with a line.
                view.findViewById(R.id.no_act_divider).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            } else {
                View divider = view.findViewById(R.id.item_divider);
                // isGroupEnd returns true for the last row, which hides its divider here; the
                // check below then shows it again, so the last row always keeps its divider.
                divider.setVisibility(isGroupEnd(position) ? View.GONE : View.VISIBLE);
                if (position == getCount() - 0x01) {
                    divider.setVisibility(View.VISIBLE);
                }
            }
        } else {
            view.findViewById(R.id.top_divider).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * Activity titles and products get a color block tinted by their activity's parity; titles
     * also get a matching label background and text color, so both layouts need R.id.color_block.
     */
    private void bindBackground(int position, View view) {
        CartItem item = cartItems.get(position);
        int type = item.getItemViewType();
        if (type == TYPE_ACT_TITLE || type == TYPE_PRODUCT) {
            // Example: the first title in the list has index 0, which gives shop type 1, the theme
            // color and the yellow label; the second has index 1, which gives type 2, green and
            // the green label; an empty name gives type 0 and color 0, which is fully transparent.
            int shopType = getShopColorType(position, item);
            int color = getColorForType(shopType);
            view.findViewById(R.id.color_block).setBackgroundColor(color);
            if (type == TYPE_ACT_TITLE) {
                ActTitleViewHolder holder = (ActTitleViewHolder) view.getTag();
                holder.labelText.setBackgroundResource(getLabelBackground(shopType));
                holder.labelText.setTextColor(color);
            }

        }
    }

    private int getLayoutRes(int type) {
        // Type 0, and any type not listed, uses the product layout.
        int layoutRes = R.layout.cart_list_item;
        switch (type) {
            case TYPE_INVALID:
                layoutRes = R.layout.invalid_cart_list_item;
                break;
            case TYPE_ACT_TITLE:
                layoutRes = R.layout.cart_act_title_item;
                break;
            case 3:
                layoutRes = R.layout.cart_divider;
                break;
            case 4:
                layoutRes = R.layout.shops_cart_list_item;
                break;
            case 5:
                layoutRes = R.layout.cart_small_divider;
                break;
        }
        return layoutRes;
    }

    /**
     * Each holder constructor stores itself as the view's tag, so nothing needs to be returned;
     * divider types 3 and 5 get no holder.
     */
    private void createViewHolder(View view, int type) {
        switch (type) {
            case TYPE_ACT_TITLE:
                ActTitleViewHolder.create(view);
                break;
            case TYPE_PRODUCT:
                new CartItemViewHolder(view, true);
                break;
            case TYPE_INVALID:
                new CartItemViewHolder(view, false);
                break;
            case 4:
                new ShopViewHolder(view);
                break;

        }
    }

    /**
     * The act index and store map are built only for a non-empty list, but observers are told of
     * the change in every case.
     */
    public void setItems(List<CartItem> items) {
        cartItems = items;
        if (getCount() > 0) {
            rebuildActIndex();
            initStoreCheckedMap();
        }
        notifyDataSetChanged();
    }

    /**
     * The map is kept across later setItems calls so each store keeps its edit flag; every row
     * adds its store id, headers and dividers included.
     */
    private void initStoreCheckedMap() {
        /* 设置各个商家的编辑初始标识 */
        if (null == storeCheckedMap) {
            storeCheckedMap = new HashMap<>();
            for (int i = 0; i < cartItems.size(); i++) {
                storeCheckedMap.put(cartItems.get(i).getStoreId(), false);
            }
        }
    }

    /**
     * Removes a row and then walks back from the row before it, dropping the headers and dividers
     * it leaves empty; walking backward keeps the indices still to be visited valid after each
     * removal.
     */
    public void removeItemAt(int position, boolean reBuildActIndex) {
        if (position + 1 <= getCount()) {
            final int type = getItemViewType(position);
            cartItems.remove(position);

            boolean actHeaderRemoved = false;
            for (int i = position - 1; i >= 0; i--) {
                final CartItem item = cartItems.get(i);
                // A divider whose next row is no longer of the removed type has nothing left under
                // it; it is dropped and the walk stops there.
                if (item.getItemViewType() == 3 && !isNextOfType(i, type)) {
                    cartItems.remove(item);
                    break;
                }

                // An activity title stays, and ends the walk, if its next row still has the
                // removed type; otherwise it is dropped and the act index is rebuilt afterward,
                // for example when the only product under a title is removed.
                if (item.getItemViewType() == TYPE_ACT_TITLE) {
                    if (isNextOfType(i, type)) {
                        break;
                    } else {
                        cartItems.remove(item);
                        actHeaderRemoved = true;
                    }
                } else {
                    // A shop header is dropped once its store has no product rows; any other row
                    // before it is dropped only when the whole cart has no product rows left.
                    if (item.getItemViewType() == 4) {
                        if (hasNoProductsInStore(i, item.getItemViewType())) {
                            cartItems.remove(item);
                        }
                    } else {
                        if (hasNoProducts()) {
                            cartItems.remove(item);
                        }
                    }
                }
            }

            if (actHeaderRemoved) {
                rebuildActIndex();
            }

            // When the flag is true the caller is expected to notify once after a batch, as
            // removeItems does.
            if (!reBuildActIndex) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Counts product rows of the given row's store across the whole list, so every product row
     * needs a non-null store id.
     */
    private boolean hasNoProductsInStore(int position, int type) {
        String storeId = cartItems.get(position).getStoreId();
        {
            int count = 0;
            for (CartItem item : cartItems) {
                if (item.getItemViewType() == TYPE_PRODUCT && item.getStoreId().equals(storeId)) {
                    count++;
                }
            }

            return count == 0;
        }
    }

    /**
     * Also true for an empty list; removeItemAt uses it to clear remaining rows once no product is
     * left.
     */
    boolean hasNoProducts() {
        int count = 0;
        for (CartItem item : cartItems) {
            if (item.getItemViewType() == TYPE_PRODUCT) {
                count++;
            }
        }

        return count == 0;
    }

    /**
     * Looks each item up again before removing it, because earlier removals shift positions;
     * observers are notified once at the end, and a null list does nothing.
     */
    public void removeItems(List<CartItem> items) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                CartItem item = items.get(i);
                removeItemAt(cartItems.indexOf(item), true);
            }

            notifyDataSetChanged();
        }
    }

    public void setCheckChangeListener(OnCheckChangeListener listener) {
        checkChangeListener = listener;
    }

    public void setCartActionListener(OnCartActionListener listener) {
        this.cartActionListener = listener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Without this listener the shop header edit button has no effect.
     */
    public void setStoreCheckListener(OnStoreCheckListener listener) {
        storeCheckListener = listener;
    }

    public void reset() {
    }

    /**
     * Sets the flag on every row, including headers, dividers and invalid rows; an empty list is
     * left untouched and nothing is notified.
     */
    public void setAllChecked(boolean checked) {
        if (getCount() > 0) {
            for (CartItem item : cartItems) {
                item.setChecked(checked);
            }

            notifyDataSetChanged();
        }
    }

    /**
     * cartItem is the row that was just toggled, or null. An empty cart returns a default
     * CartStateInfo. When cartItem is a shop header, every checked shop header, and cartItem
     * itself, first pushes its checked state onto the product rows of its store. Totals then cover checked product rows only: price
     * sums getPamount, and shipping adds per-row fees for stores or types flagged by StringUtils
     * plus the per-store fees collected in shopPriceMap. isSelectedAllShop looks only at
     * cartItem's store, and that store's header is then set to match it. cartItem's store id must
     * be non-null.
     */
    public CartStateInfo getCartState(CartItem cartItem) {
        CartStateInfo stateInfo = new CartStateInfo();
        if (getCount() > 0) {
            float shipfee = 0.0f;
            float price = 0.0f;
            boolean isSelectedAll = true;
            String id = "";
            boolean isSelectedAllShop = true;

            List<CartItem> temp = new ArrayList<>();
            boolean hasProducts = false;
            // Created here if missing, so the totals below can always fill it.
            if (null != shopPriceMap) {
                shopPriceMap.clear();
            } else {
                shopPriceMap = new HashMap<>();
            }

            // a shop header (type 4) was toggled: apply its state to the shop's products
            if (cartItem != null && cartItem.getItemViewType() == 4) {
                for (CartItem item : cartItems) {
                    if (item.getItemViewType() == 4) {
                        if (item.isChecked()) {
                            // Example: if store A's header is checked and store B's header, the
                            // toggled one, is unchecked, A's products all become checked, B's all
                            // become unchecked, and any other unchecked store is left as it was.
                            for (CartItem cityItem : cartItems) {
                                if (cityItem.getItemViewType() == TYPE_PRODUCT && cityItem.getStoreId().equals(item.getStoreId())) {
                                    cityItem.setChecked(true);
                                }
                            }
                        } else {
                            if (cartItem.getStoreId().equals(item.getStoreId())) {
                                for (CartItem cityItem : cartItems) {
                                    if (cityItem.getItemViewType() == TYPE_PRODUCT && cityItem.getStoreId().equals(item.getStoreId())) {
                                        cityItem.setChecked(false);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            for (CartItem item : cartItems) {
                if (item.getItemViewType() == TYPE_PRODUCT) {
                    // Select-all is the AND of every product's flag, so one unchecked product
                    // clears it.
                    isSelectedAll &= item.isChecked();

                    if (cartItem != null && cartItem.getStoreId().equals(item.getStoreId())) {
                        id = cartItem.getStoreId();
                        isSelectedAllShop &= item.isChecked();
                    }

                    if (item.isChecked()) {
                        if (StringUtils.isSpecialShop(item.getStoreId()) || StringUtils.isPeriodic(item.getpType())) {
                            shipfee += AmountFormatter.parseAmount(item.getShipfee());
                        }
                        CartDataMapper.accumulateShipFee(shopPriceMap, item);
                        price += AmountFormatter.parseAmount(item.getPamount());
                        temp.add(item);
                    }

                    hasProducts = true;
                }

                // In edit mode, invalid rows count toward select-all and join the selected list,
                // but they add nothing to price or shipping.
                if (editMode) {
                    if (item.getItemViewType() == TYPE_INVALID) {
                        isSelectedAll &= item.isChecked();
                        if (item.isChecked()) {
                            temp.add(item);
                        }
                    }
                }
            }

            shipfee += CartDataMapper.sumShipFees(shopPriceMap);

            // Without product rows, select-all is false outside edit mode; in edit mode it stays
            // true when every invalid row is checked, or when there are none.
            if (!hasProducts && !editMode) {
                isSelectedAll = false;
            }

            if (cartItem != null) {
                // If cartItem's store has no product rows, isSelectedAllShop stays true and that
                // store's header is set to checked.
                if (isSelectedAllShop) {
                    for (CartItem item : cartItems) {
                        if (cartItem.getStoreId().equals(item.getStoreId()) && item.getItemViewType() == 4) {
                            item.setChecked(true);
                        }
                    }
                } else {
                    for (CartItem item : cartItems) {
                        if (cartItem.getStoreId().equals(item.getStoreId()) && item.getItemViewType() == 4) {
                            item.setChecked(false);
                        }
                    }
                }
            }

            stateInfo.totalPrice = price;
            stateInfo.totalShipfee = shipfee;
            stateInfo.isSelectedAll = isSelectedAll;
            stateInfo.selectedCartList = temp;
            stateInfo.isSelectedAllShop = isSelectedAllShop;
            // Empty when no product row shares cartItem's store.
            stateInfo.id = id;
        }

        return stateInfo;
    }

    public void restoreSelection(CartStateInfo info) {

        // A null info or an empty id is ignored, and an id is kept only when its whole shop was
        // selected.
        if (info != null && !"".equals(info.id)) {
            if (info.isSelectedAllShop) {
                selectedShopId = info.id; // Now, we select this one.
            }
        }
    }

    /**
     * Uses the same rule as getCartState's select-all, except that a non-empty list without
     * product rows gives true outside edit mode; an empty list gives false.
     */
    public boolean isAllSelected() {
        boolean isAllSelected = false;
        if (getCount() != 0) {
            isAllSelected = true;
            for (CartItem item : cartItems) {
                if (item.getItemViewType() == TYPE_PRODUCT) {
                    isAllSelected &= item.isChecked();
                }
                if (editMode && item.getItemViewType() == TYPE_INVALID) {
                    isAllSelected &= item.isChecked();
                }
            }
        }
        return isAllSelected;
    }

    public void setEditMode(final boolean isEdit, String id) {
        editMode = isEdit;
        // The id must be non-null, because it is compared with equals below; an empty id lets
        // invalid rows follow editMode alone.
        storeFilter = id;
        if (id.equals("2147483647")) {
            if (null != storeCheckedMap) {
                // Only the values of keys that already exist are replaced, which is not a
                // structural change to the HashMap, so iterating its keySet while calling put here
                // does not throw.
                for (String storeId : storeCheckedMap.keySet()) {
                    storeCheckedMap.put(storeId, isEdit ? true : false);
                }
            }
        } else {
            if (null != storeCheckedMap) {
                for (String storeId : storeCheckedMap.keySet()) {
                    if (id.equals(storeId)) {
                        // Stores that never got a map entry are not added, so their rows keep
                        // skipping the editor binding.
                        storeCheckedMap.put(storeId, isEdit ? true : false);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Numbers activity titles in list order; when names repeat, the last one wins, so titles "A",
     * "B", "A" give A the index 2 and B the index 1.
     */
    private void rebuildActIndex() {
        actIndexMap = new HashMap<>();

        int actIndex = 0;
        for (int i = 0; i < getCount(); i++) {
            CartItem item = cartItems.get(i);
            if (item.getItemViewType() == TYPE_ACT_TITLE) {
                actIndexMap.put(item.getName(), actIndex);
                actIndex++;
            }
        }
    }

    private boolean isLastInGroup(int position, String shopId) {
        return position + 1 < getCount() ? cartItems.get(position + 1).getItemViewType() != TYPE_PRODUCT : true;
    }

    private boolean isNextOfType(int position, int type) {
        // The last row has no next row, so the answer is false.
        return (position + 1 < getCount()) ? cartItems.get(position + 1).getItemViewType() == type : false;
    }

    /**
     * A non-empty name must be a key in actIndexMap, since its value is unboxed into an int; even
     * indices give type 1, odd indices give type 2, and an empty name gives 0.
     */
    private int getShopColorType(int position, CartItem cartItem) {
        if (!TextUtils.isEmpty(cartItem.getName())) {
            int groupIndex = actIndexMap.get(cartItem.getName());
            return groupIndex % 2 == 0 ? 1 : 2;
        }

        return 0;
    }

    private int getColorForType(int type) {
        int color = 0;
        if (type == 2) {
            color = context.getResources().getColor(R.color.green);
        } else if (type == 1) {
            color = context.getResources().getColor(R.color.theme_color);
        }

        return color;
    }

    private int getLabelBackground(int type) {
        return 2 == type ? R.drawable.green_label_bg : R.drawable.yellow_label_bg;
    }

    /**
     * A row ends its group only when it is the last row, or when it is not a shop header and the
     * next row is a type 3 divider; a row followed by an activity title never counts as an end.
     */
    private boolean isGroupEnd(int position) {
        if (position == (getCount() - 1)) {
            return true;
        }

        boolean isEnd = false;
        CartItem nextItem = cartItems.get(position + 1);
        CartItem cartItem = cartItems.get(position);
        final int nextType = nextItem.getItemViewType();
        int currentType = cartItem.getItemViewType();

        if (nextType == TYPE_ACT_TITLE) {
            if (currentType == 4) {
                isEnd = false;
            } else {
                isEnd = false;
            }
        } else {
            if (currentType == 4) {
                isEnd = false;
            } else {
                isEnd = nextType == 3; // normal product's end.
            }
        }

        return isEnd;
    }

    public interface OnCartActionListener {

        /**
         * Called from the swipe remove button with the position and item at the time of the tap.
         */
        void onRemove(int position, CartItem item);

        /**
         * The ChangeCartItem carries a step of +1 or -1, never the new total.
         */
        void onQuantityChange(int position, ChangeCartItem changeCartItem);

        /**
         * Fires only in edit mode, from the dropdown icon or the attribute area.
         */
        void onEditClick(int postion, CartItem item);
    }

    public interface OnCheckChangeListener {
        /**
         * Called after the item's flag and the checkbox are already flipped, for product, invalid
         * and shop header rows alike.
         */
        void onCheckChanged(CartItem item, boolean isChecked);
    }

    public interface OnItemClickListener {

        /**
         * Fires for every row type except type 3 dividers.
         */
        void onItemClick(CartItem item);
    }

    public interface OnStoreCheckListener {
        /**
         * Receives the store's new editor flag, which is already stored in storeCheckedMap.
         */
        void onStoreCheckChanged(CartItem item, boolean isChecked);
    }

    private class ShopViewHolder {
        private ImageView checkBox;
        private TextView nameText;
        private Button editButton;
        private LinearLayout shopLayout;

        public ShopViewHolder(View view) {
            this.checkBox = ((ImageView) view.findViewById(R.id.shops_cb));
            this.nameText = ((TextView) view.findViewById(R.id.shops_name));
            this.editButton = ((Button) view.findViewById(R.id.shops_edit));
            this.shopLayout = ((LinearLayout) view.findViewById(R.id.lay_shop));

            view.setTag(this);
        }
    }

    /**
     * The full form, for product rows, finds the editor, gift and attribute views; the reduced
     * form, for invalid rows, finds only invalidText and leaves the full-form fields null, so only
     * the product binding may touch them.
     */
    private class CartItemViewHolder {
        private boolean fullLayout;

        private ImageView checkBox;
        private ImageView image;
        private TextView nameText;
        private TextView priceText;
        private TextView descText;
        private TextView countText;

        private View titleLayout;
        private View editLayout;
        private ImageView minusButton;
        private ImageView plusButton;
        private TextView editCountText;
        private TextView limitBuyText;
        private View giftLayout;
        private ImageView giftImage;
        private TextView giftName;
        private TextView giftPriceText;
        private TextView giftDescText;
        private TextView giftCountText;

        private ImageView dropdownIcon;
        private TextView attrDescText;
        private LinearLayout attrsLayout;

        private TextView invalidText;

        private CartItemViewHolder(View view, boolean fullView) {
            view.setTag(this);

            fullLayout = fullView;

            checkBox = (ImageView) view.findViewById(R.id.cart_cb);
            image = (ImageView) view.findViewById(R.id.cart_pic);
            nameText = (TextView) view.findViewById(R.id.cart_name);
            priceText = (TextView) view.findViewById(R.id.cart_price);
            descText = (TextView) view.findViewById(R.id.cart_desc);
            countText = (TextView) view.findViewById(R.id.cart_count);

            if (fullView) {
                titleLayout = view.findViewById(R.id.cart_title_layout);
                editLayout = view.findViewById(R.id.cart_edit_layout);
                minusButton = (ImageView) view.findViewById(R.id.minus_count);
                plusButton = (ImageView) view.findViewById(R.id.increase_count);
                editCountText = (TextView) view.findViewById(R.id.editcount);
                limitBuyText = (TextView) view.findViewById(R.id.limitbuy_txt);
                giftLayout = view.findViewById(R.id.giftview);
                giftImage = (ImageView) view.findViewById(R.id.gift_img);
                giftName = (TextView) view.findViewById(R.id.gift_name);
                giftPriceText = (TextView) view.findViewById(R.id.gift_price);
                giftDescText = (TextView) view.findViewById(R.id.gift_desc);
                giftCountText = (TextView) view.findViewById(R.id.gift_count);

                dropdownIcon = (ImageView) view.findViewById(R.id.dropdown);
                attrDescText = (TextView) view.findViewById(R.id.cart_desc2);
                limitBuyText = (TextView) view.findViewById(R.id.limitbuy_txt);
                attrsLayout = (LinearLayout) view.findViewById(R.id.cart_attrs);

            } else {
                invalidText = (TextView) view.findViewById(R.id.invalid_txt);
            }


            // Every row's product image gets a shadow with a radius of 4dp converted to pixels.
            ShadowHelper.create(new ShadowProperty().setShadowColor(0x77000000)
                    .setShadowRadius(ScreenHelper.dpToPx(context, 4.0F)), image);
        }

        /**
         * Shared by product and invalid rows: title, image, count, price, checkbox state and the
         * checkbox click handler.
         */
        private void bindItem(CartItem item) {
            if (item != null) {
                nameText.setText(item.getTitle());
                com.bumptech.glide.Glide.with(context)
                        .load("http://pic.welratec.com.cn/pic/" + item.getPicture())
                        .placeholder(R.color.divider).crossFade()
                        .into(image);
                countText.setText("x" + item.getQuantity());
                setPriceText(priceText, item.getSpiderPrice());
                checkBox.setSelected(item.isChecked());
                bindCheckClick(item);
            }
        }

        private void setPriceText(TextView textView, String price) {
            String strPrice = AmountFormatter.withCurrencySymbol(AmountFormatter.formatAmount(price));
            final SpannableStringBuilder style = new SpannableStringBuilder(strPrice);
            // The first character is drawn at 12 dip and the rest at 18 dip, so the formatted
            // price must have at least one character.
            style.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(18, true), 1, strPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(style);
        }

        private void bindCheckClick(final CartItem item) {
            if (item != null) {
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // Only the flag and the checkbox change here; totals are not recomputed
                        // until the listener calls getCartState.
                        boolean isChecked = !item.isChecked();
                        CartItemViewHolder.this.checkBox.setSelected(isChecked);
                        item.setChecked(isChecked);
                        if (checkChangeListener != null) {
                            checkChangeListener.onCheckChanged(item, isChecked);
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        }
    }


    /**
     * Static because it needs nothing from the adapter; the constructor, like the other holders,
     * stores itself as the view's tag.
     */
    private static class ActTitleViewHolder {
        private TextView labelText;
        private TextView titleText;
        private TextView moreText;

        private static ActTitleViewHolder create(View view) {
            return new ActTitleViewHolder(view);
        }

        private ActTitleViewHolder(View view) {
            view.setTag(this);
            labelText = (TextView) view.findViewById(R.id.act_label);
            titleText = (TextView) view.findViewById(R.id.act_title);
            moreText = (TextView) view.findViewById(R.id.act_more);
        }
    }
}
