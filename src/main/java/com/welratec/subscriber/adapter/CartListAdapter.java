/*
 * Feeds a shopping cart list built from one flat list of CartItem rows, where each row's own view
 * type picks its layout: 0 is an orderable item, 1 an item that can no longer be ordered, 2 a
 * group title and 3 a divider. getView inflates a layout for each type, wraps item rows in a
 * CartRowView and attaches a holder as the view tag, then runs the click, check, divider,
 * group-colour and per-type binding steps in that order. The shared editMode flag changes what
 * item rows show and which rows count in the checked summary. titleIndex is rebuilt when titles
 * change and gives the groups alternating colours. Click and check events go to handler objects
 * built with this adapter; the caller sets three listener fields.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.javabean.CartItem;
import com.welratec.subscriber.javabean.CartSummary;
import com.welratec.subscriber.javabean.ChangeCartItem;
import com.welratec.subscriber.javabean.GiftItem;
import com.welratec.subscriber.javabean.PaperPeriodFormatter;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.subscriber.view.CartRowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartListAdapter extends BaseAdapter {
    Context context;
    /**
     * The row list is held by reference, not copied; removeItem and removeItems change it in
     * place, and list view positions index straight into it.
     */
    List<CartItem> items;
    /**
     * When true, ordinary rows show quantity editors and invalid rows show check boxes, and
     * checked invalid rows count in getCheckedSummary and isAllChecked.
     */
    boolean editMode;
    CartCheckListener checkListener;
    CartActionListener actionListener;
    CartItemClickListener itemListener;
    private LayoutInflater inflater;
    /**
     * Maps a title row's name to its order among title rows. getGroupIndex looks names up here to
     * pick a group colour, so it must be rebuilt after titles are added or removed.
     */
    private Map<String,Integer> titleIndex;
    /**
     * These are the values CartItem.getItemViewType returns; the divider type 3 has no constant
     * and appears as a literal below.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_INVALID_ITEM = 1;
    private static final int TYPE_TITLE = 2;

    public CartListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setCheckListener(CartCheckListener listener) {
        checkListener = listener;
    }

    public void setActionListener(CartActionListener listener) {
        actionListener = listener;
    }

    public void setItemListener(CartItemClickListener listener) {
        itemListener = listener;
    }

    /**
     * Refreshes with the new rows; the title index is only rebuilt for a non-empty list, so an
     * empty or null list keeps the old index while drawing no rows.
     */
    public void setItems(List<CartItem> items) {
        this.items = items;
        if (getCount() > 0) {
            buildTitleIndex();
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the row, then walks backwards to drop a title or divider that no longer has a row of
     * the removed type after it, so an emptied group leaves no header behind. Pass skipRefresh as
     * true to skip the refresh when several rows are removed in a row.
     */
    public void removeItem(int position, boolean skipRefresh) {
        // Returns quietly for a position at or past the end.
        if (position + 1 > getCount()) {
            return;
        }
        // The removed row's type is read before removal so the backward walk can ask whether a
        // header still has a row of that type right after it.
        int type = getItemViewType(position);
        items.remove(position);
        int i = position-1;
        boolean hasTitle = false;
        // Worked case: with rows [title A, item, title B, item], removing position 3 leaves title
        // B at index 2 with nothing after it, so B is removed and hasTitle set; index 1 is an
        // item, so the walk stops. Consecutive titles above the row are checked in turn, because
        // each removal makes the next earlier title's successor the row after it.
        for(; i >= 0; i--) {
            CartItem item = items.get(i);
            // type 3 is the divider row
            if(item.getItemViewType()== 3 && !isNextOfType(i,type)) {
                this.items.remove(item);
                break;
            }
            // Any row that is neither a divider nor a title ends the walk, so only headers
            // directly above the removed row can go.
            if(item.getItemViewType() != TYPE_TITLE) {
                break;
            }
            if(!isNextOfType(i,type)) {
                this.items.remove(item);
                hasTitle = true;
            }
            else break;
        }
        // Only title removals change the numbering, so the index is rebuilt only then; groups
        // after the removed title may switch colour as a result.
        if (hasTitle) {
            buildTitleIndex();
        }
        if(!skipRefresh) {
            this.notifyDataSetChanged();
        }
    }

    /**
     * Each item's index is looked up at its turn because every removal shifts later rows and may
     * also drop headers; refreshes are suppressed per removal and done once at the end.
     */
    public void removeItems(List<CartItem> items) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                removeItem(this.items.indexOf(items.get(i)), true);
            }
            this.notifyDataSetChanged();
        }
    }

    @Override public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override public Object getItem(int position) {
        return null;
    }

    @Override public long getItemId(int position) {
        return 0;
    }

    @Override public int getViewTypeCount() {
        // Four types: item, invalid item, title and divider, matching the values rows report.
        return 4;//ITEM 和 Invalid Item不同
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemViewType();
    }

    /**
     * A recycled convertView already carries its holder as tag because the list only hands back
     * views of the same type; every bind step below runs on new and recycled views alike, so no
     * state from a previous row survives.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        View v = convertView;
        if (v == null) {
            // Item layouts are wrapped in a CartRowView before the holder is made, so the holder
            // is tagged on the wrapper and finds the layout's children through it.
            v = wrapView(type, inflater.inflate(getLayoutRes(type), parent, false));
            createHolder(v, type);
        }
        bindItemClick(position, v);
        bindCheckListener(position, v);
        updateDividers(position, type, v);
        applyGroupColor(position, v);
        bindByType(position, type, v);
        return v;
    }

    private void bindItemClick(int position, View v) {
        final CartItem item = items.get(position);
        // Divider rows get no click handler; other rows get a new handler on every bind so it
        // refers to the item the row now shows.
        if(item.getItemViewType() != 3) {
            v.setOnClickListener(new ItemClickHandler(this, item));
        }
    }

    /**
     * Title and divider layouts are returned unchanged.
     */
    private View wrapView(int type, View v) {
        View parentView = v;
        if (type == TYPE_ITEM || type == TYPE_INVALID_ITEM) {
            CartRowView rowView = new CartRowView(context);
            rowView.setContentView(v);
            parentView = rowView;
        }
        return  parentView;
    }


    /**
     * CheckHandler captures the position, so it is rebuilt on each bind to follow the row a
     * recycled view now shows.
     */
    private void bindCheckListener(final int position, View convertView) {
        if (convertView instanceof CartRowView) {
            ((CartRowView) convertView).setListener(new CheckHandler(this,position));
        }
    }

    private void bindByType(int position, int type, View convertView) {
        switch (type) {
            case TYPE_ITEM:
                bindCartItem(position, convertView);
                break;
            case TYPE_INVALID_ITEM:
                bindInvalid(position, convertView);
                break;
            case TYPE_TITLE:
                bindTitle(position, convertView);
                break;
        }
    }
    /**
     * The "more" text is shown only when the title row carries a non-empty URL.
     */
    private void bindTitle(int position, View convertView) {
        CartItem cartItem = items.get(position);
        ActTitleHolder h = (ActTitleHolder) convertView.getTag();
        h.label.setText(cartItem.getName());
        h.title.setText(cartItem.getDescription());
        h.more.setVisibility(TextUtils.isEmpty(cartItem.getUrl())? View.GONE : View.VISIBLE);
    }

    private void bindInvalid(int position, View convertView) {
        CartItem cartItem = items.get(position);
        CartItemHolder h = (CartItemHolder) convertView.getTag();
        h.bind(cartItem);
        // Edit mode swaps the invalid label for the check box so invalid rows can be selected.
        if (editMode) {
            h.checkBox.setVisibility(View.VISIBLE);
            h.invalidText.setVisibility(View.GONE);
        }else {
            h.checkBox.setVisibility(View.GONE);
            h.invalidText.setVisibility(View.VISIBLE);
        }
        // Stock that does not parse becomes -1; only an exact zero turns the message grey, and
        // every other value, the fallback included, shows it in red.
        int stock = AmountFormatter.toInt(cartItem.getStocknum(), -1);
        if (stock == 0) {
            h.desc.setTextColor(context.getResources().getColor(R.color.cart_grey));
        }else {
            h.desc.setTextColor(context.getResources().getColor(R.color.price_red));
        }
        h.desc.setText(getInvalidMessage(cartItem.getInvalidFlag()));

    }

    /**
     * Picks the reason text by flag: "0" builds a message naming the saved province, or is empty
     * when none is saved; "1" and "2" have fixed texts; any other flag, null included, gives an
     * empty string.
     */
    private String getInvalidMessage(String invalidFlag) {
        if("0".equals(invalidFlag)) {
            return !TextUtils.isEmpty(AppPreferences.getInstance(context).getSubProvince()) ?
                    "无法配送至" + AppPreferences.getInstance(context).getSubProvince() : "";
        }else if("1".equals(invalidFlag)) {
            return "商品已下架";
        }else if ("2".equals(invalidFlag)){
            return "已售完";
        }
        return "";
    }

    private void bindCartItem(int position, View convertView) {
        final CartItem cartItem = items.get(position);
        final CartItemHolder h = (CartItemHolder) convertView.getTag();
        h.bind(cartItem);
        List<GiftItem> gifts = cartItem.getPresentes();
        // Only the first gift is shown; its count mirrors the cart item's quantity and its price
        // is always shown as zero.
        if(gifts != null && gifts.size() > 0) {
            GiftItem gift = gifts.get(0);
            h.giftView.setVisibility(View.VISIBLE);
            h.giftName.setText(gift.getGiftName());
            h.giftCount.setText("x" + cartItem.getQuantity());
            ImageLoader.getInstance().displayImage("http://pic.magazine-shop.example/pic/" + gift.getGiftPicture(), h.giftImage,
                    ImageOptions.createOptionsWithResource(R.drawable.tmp_bg));
            h.setPriceText(h.giftPrice, "0");
        }else {
            h.giftView.setVisibility(View.GONE);
        }
        h.editCount.setText(cartItem.getQuantity() + "");
        // Edit mode shows the quantity editor and attribute dropdown in place of the title layout
        // and the fixed count.
        if (editMode) {
            h.editLayout.setVisibility(View.VISIBLE);
            h.titleLayout.setVisibility(View.GONE);
            h.dropdown.setVisibility(View.VISIBLE);
            h.count.setVisibility(View.GONE);
        }else {
            h.editLayout.setVisibility(View.GONE);
            h.titleLayout.setVisibility(View.VISIBLE);
            h.dropdown.setVisibility(View.GONE);
            h.count.setVisibility(View.VISIBLE);
        }
        bindDetails(cartItem, h);
        bindItemActions(position, cartItem, h);
    }

    private void bindItemActions(int position,CartItem item,CartItemHolder h) {
        if(item == null || h == null) {
            return;
        }
        // One handler serves both the dropdown and the attribute area; the attribute area only
        // takes clicks in edit mode.
        AttrsClickHandler listener = new AttrsClickHandler(this,position, item);
        h.dropdown.setOnClickListener(listener);
        h.attrs.setOnClickListener(listener);
        h.attrs.setClickable(this.editMode);
        //QuantityChangeHandler
        int stock = AmountFormatter.toInt(item.getStocknum(), -1);
        QuantityChangeHandler changeListener =
                new QuantityChangeHandler(this, item, stock,position);
        h.minusButton.setOnClickListener(changeListener);
        h.plusButton.setOnClickListener(changeListener);
        //button state
        updateQuantityButtons(stock,item.getQuantity(), h);
    }
    // quantity can only less than stocknum
    private void updateQuantityButtons(int stock, int quantity, CartItemHolder h) {
        // Minus needs a quantity of at least 2, so the count never goes below 1. Plus is enabled
        // when stock is 0 or -1 or above the quantity: stock 5 with quantity 4 enables it,
        // quantity 5 disables it.
        h.minusButton.setEnabled(quantity > 1);
        h.plusButton.setEnabled(stock <= 0 || stock > quantity);
    }

    private void bindDetails(CartItem cartItem, CartItemHolder h) {
        if (cartItem == null) {
            return;
        }
        // desc is the start-date prefix, then in brackets the period label followed by the issue
        // count, so a count of 12 ends in "12期)".
        final String startStr = "起订:"+cartItem.getStartDate();
        String lengthStr = "(" + PaperPeriodFormatter.getLabel(cartItem.getPeriod()) + cartItem.getDyqs() + "期)";
        h.desc.setText(startStr+lengthStr);

        StringBuilder builder = new StringBuilder(cartItem.getShipmethodName());
        // Worked case: a ship fee of 120 over 12 issues appends a per-issue part of 10.0 and a
        // subtotal of 120.0, printed as float text. A zero fee, or an issue count that is zero or
        // unparsable, leaves only the shipping method name and avoids dividing by zero.
        float pAmount = AmountFormatter.parseAmount(cartItem.getShipfee());
        int dyqs = AmountFormatter.toInt(cartItem.getDyqs(), 0);
        if(pAmount > 0 && dyqs > 0) {
            builder.append(";").append("每期¥"+(pAmount/dyqs)).append(";").append("小计¥"+pAmount);
        }
        h.subDesc.setText(builder.toString());
        h.limitBuyText.setText(getStockHint(cartItem));
    }

    /**
     * Stock of 1 to 9 names the remaining count, 10 to 29 gives a fixed low-stock text, and
     * anything else, unparsable stock included, gives an empty hint.
     */
    private String getStockHint(CartItem cartItem) {
        String result = "";
        if (cartItem != null) {
            int quantity = cartItem.getQuantity();
            int stocknum = AmountFormatter.toInt(cartItem.getStocknum(), -1);
            if (stocknum >= 1 && stocknum <= 9) {
                result = "仅剩" + stocknum + "件";
            }else if (stocknum >= 10 &&
                    stocknum <= 29){
                result = "库存紧张";
            }
        }
        return result;
    }


    /**
     * Non-divider rows hide their bottom line when the next row is a divider. isFollowedByDivider
     * also reports true for the last row, and the check below overrides that to keep the line
     * shown. A divider row shows its top line except at position 0.
     */
    private void updateDividers(int position, int type, View convertView) {
        if (type != 3) {
            View divider = convertView.findViewById(R.id.item_divider);
            divider.setVisibility(isFollowedByDivider(position) ? View.GONE : View.VISIBLE);
            if (position == getCount()-1) {
                divider.setVisibility(View.VISIBLE);
            }
        }else {
            convertView.findViewById(R.id.top_divider).setVisibility(position != 0 ? View.VISIBLE :View.GONE);
        }
    }

    /**
     * Titles and ordinary items get a colour block from their group's title number, found by the
     * row's name in titleIndex. A title also gets a matching label background and text colour.
     * Invalid and divider rows are left as they are.
     */
    private void applyGroupColor(int position, View convertView) {
        CartItem item = items.get(position);
        int type = item.getItemViewType();
        if((type == TYPE_TITLE || type == TYPE_ITEM)) {
            int groupIndex = this.getGroupIndex(position,item);
            int titleColor = getTitleColor(groupIndex);
            convertView.findViewById(R.id.color_block).setBackgroundColor(titleColor);
            if(type == TYPE_TITLE) {
                ActTitleHolder h = (ActTitleHolder) convertView.getTag();
                h.label.setBackgroundResource(getLabelBackground(groupIndex));
                h.label.setTextColor(titleColor);
            }
        }
    }

    /**
     * Unknown types fall back to the ordinary item layout.
     */
    private int getLayoutRes(int type) {
        int layoutRes = R.layout.cart_list_item;
        switch (type) {
            case TYPE_ITEM:
                layoutRes = R.layout.cart_list_item;
                break;
            case TYPE_INVALID_ITEM:
                layoutRes = R.layout.invalid_cart_list_item;
                break;
            case TYPE_TITLE:
                layoutRes = R.layout.cart_act_title_item;
                break;
            case 3:
                layoutRes = R.layout.cart_divider;
        }
        return layoutRes;
    }

    /**
     * Holders set themselves as the view's tag in their constructors, so the results need no
     * assignment; divider rows get no holder.
     */
    private void createHolder(View v, int type) {
        switch (type) {
            case TYPE_ITEM:
                new CartItemHolder(v, true);
                break;
            case TYPE_INVALID_ITEM:
                new CartItemHolder(v, false);
                break;
            case TYPE_TITLE:
                ActTitleHolder.create(v);
                break;
        }
    }

    /**
     * Numbers the group titles in list order.
     */
    private void buildTitleIndex() {
        // Worked case: titles named A, B and C in list order map to 0, 1 and 2. A name repeated
        // among titles keeps the later number.
        titleIndex = new HashMap<>();
        int i = 0;
        for (int j=0;j<getCount();j++) {
            CartItem item = items.get(j);
            if(item.getItemViewType() == TYPE_TITLE) {
                titleIndex.put(item.getName(), i++);
            }
        }
    }

    private boolean isLastOfGroup(int position, String title) {
        return (position + 1 < getCount()) ? items.get(position+1).getItemViewType() != TYPE_ITEM  : true;
    }

    private boolean isNextOfType(int position, int type) {
        return (position + 1 <  getCount()) ? items.get(position + 1).getItemViewType() == type : false;
    }

    /**
     * An empty name gives 0, which getTitleColor turns into colour value 0. Otherwise an even
     * title number gives 1 (theme colour) and an odd one gives 2 (green), so titles 0, 1, 2
     * alternate theme, green, theme.
     */
    private int getGroupIndex(int position, CartItem item) {
        String head = TextUtils.isEmpty(item.getName()) ? "" : item.getName();
        int index = 0;
        if (!TextUtils.isEmpty(head)) {
            index = titleIndex.get(head) % 2 == 0 ? 1: 2;
        }
        return index;
    }

    private int getTitleColor(int index) {
        int color = 0;
        if(index == 2) {
            color = context.getResources().getColor(R.color.green);
        }else if (index == 1) {
            color = context.getResources().getColor(R.color.theme_color);
        }
        return color;
    }

    /**
     * Index 2 gets the green label; 0 and 1 get the yellow one.
     */
    private int getLabelBackground(int index) {
        return 2 == index ? R.drawable.green_label_bg : R.drawable.yellow_label_bg;
    }

    /**
     * True for the last row as well as for any row whose successor is a divider.
     */
    private boolean isFollowedByDivider(int position) {
        return (position != getCount()-1) ? (items.get(position + 1).getItemViewType() == 3) : true;
    }

    public void reset() {

    }
    /**
     * Sets the flag on every row, titles and dividers included, and refreshes only when there are
     * rows.
     */
    public void checkAll(boolean isChecked) {
        if (getCount() > 0) {
            for (CartItem item : items) {
                item.setChecked(isChecked);
            }
            this.notifyDataSetChanged();
        }
    }

    /**
     * Sums ship fee and spider price over checked ordinary rows and collects those rows. In edit
     * mode, checked invalid rows join the list without adding to the totals, and any unchecked
     * invalid row clears allChecked. An empty list returns a summary with its default field
     * values.
     */
    public CartSummary getCheckedSummary() {
        CartSummary cartSummary = new CartSummary();
        if (getCount() > 0) {
            List<CartItem> chosenItems = new ArrayList<CartItem>();
            boolean containOrdinary = false;
            float totalFee = 0f,realPrice = 0f;
            boolean isAll = true;
            for (CartItem item : items) {
                if(item.getItemViewType() == TYPE_ITEM) {
                    containOrdinary = true;
                    isAll &= item.isChecked();
                    if (item.isChecked()) {
                        totalFee += AmountFormatter.parseAmount(item.getShipfee());
                        realPrice += AmountFormatter.parseAmount(item.getSpiderPrice());
                        chosenItems.add(item);
                    }
                }
                if(editMode && item.getItemViewType() == TYPE_INVALID_ITEM) {
                    isAll &= item.isChecked();
                    if (item.isChecked()) {
                        chosenItems.add(item);
                    }
                }
            }
            // without ordinary items, "all checked" only applies in edit mode
            isAll = !containOrdinary && !editMode ? false : isAll;
            cartSummary.price = realPrice;
            cartSummary.shipFee = totalFee;
            cartSummary.allChecked = isAll;
            cartSummary.checkedItems = chosenItems;
        }
        return cartSummary;
    }

    /**
     * Uses the same per-row rule as getCheckedSummary but without its override, so outside edit
     * mode a non-empty list with no ordinary rows returns true here while the summary reports
     * false.
     */
    public boolean isAllChecked() {
        if (getCount() == 0) {
            return false;
        }
        boolean isAll = true;
        for (CartItem item : items) {
            if(item.getItemViewType() == TYPE_ITEM) { //ordinary items
                isAll &= item.isChecked();
            }
            if(editMode && item.getItemViewType() == TYPE_INVALID_ITEM) { //invalid items
                isAll &= item.isChecked();
            }
        }
        return isAll;
    }

    /**
     * Refreshes so every visible row rebinds with the new mode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode  = editMode;
        notifyDataSetChanged();
    }

    public interface CartCheckListener {
        void onItemChecked(CartItem item, boolean isChecked);
    }

    public interface CartActionListener{
        void onItemDelete(int pos, CartItem item);
        void onGiftExpand(int pos, CartItem item);
        void onCartItemChanged(int position,ChangeCartItem cartItem);
    }

    public interface CartItemClickListener {
        void onItemClick(CartItem item);
    }

    /**
     * Holder for item and invalid-item rows. Fields under fullLayout are only looked up for
     * ordinary items and stay null for invalid rows, so only bindCartItem's path may use them.
     */
    class CartItemHolder {
        private boolean fullLayout;
        private ImageView picture;
        private TextView name;
        private TextView price;
        private TextView desc;
        private TextView count;
        private TextView invalidText;
        ImageView checkBox;
        //====================> if full layout
        private TextView subDesc;
        private LinearLayout attrs;
        private View titleLayout;
        private View editLayout;
        private View giftView;
        private ImageView dropdown;
        private ImageView minusButton, plusButton;
        private TextView editCount,limitBuyText;
        // gift
        private ImageView giftImage;
        private TextView giftName,giftPrice,giftDesc,giftCount;


        /**
         * Sets itself as the view's tag first so getView can fetch it when the view is recycled.
         */
        private CartItemHolder(View v, boolean fullLayout) {
            v.setTag(this);
            this.fullLayout = fullLayout;
            checkBox = (ImageView) v.findViewById(R.id.cart_cb);
            picture = (ImageView) v.findViewById(R.id.cart_pic);
            name = (TextView) v.findViewById(R.id.cart_name);
            price = (TextView) v.findViewById(R.id.cart_price);
            desc = (TextView) v.findViewById(R.id.cart_desc);
            count = (TextView) v.findViewById(R.id.cart_count);

            if(fullLayout) {
                titleLayout = v.findViewById(R.id.cart_title_layout);
                editLayout = v.findViewById(R.id.cart_edit_layout);
                minusButton = (ImageView) v.findViewById(R.id.minus_count);
                plusButton = (ImageView) v.findViewById(R.id.increase_count);
                editCount = (TextView) v.findViewById(R.id.editcount);
                limitBuyText = (TextView) v.findViewById(R.id.limitbuy_txt);
                //gift
                giftView = v.findViewById(R.id.giftview);
                giftImage = (ImageView) v.findViewById(R.id.gift_img);
                giftName = (TextView) v.findViewById(R.id.gift_name);
                giftPrice = (TextView) v.findViewById(R.id.gift_price);
                giftDesc = (TextView) v.findViewById(R.id.gift_desc);
                giftCount = (TextView) v.findViewById(R.id.gift_count);

                dropdown = (ImageView) v.findViewById(R.id.dropdown);
                subDesc = (TextView) v.findViewById(R.id.cart_desc2);
                limitBuyText = (TextView) v.findViewById(R.id.limitbuy_txt);
                //属性
                attrs = (LinearLayout) v.findViewById(R.id.cart_attrs);
            }else {
                invalidText = (TextView) v.findViewById(R.id.invalid_txt);
            }
        }

        private void bind(CartItem cartItem) {
            if (cartItem == null) {
                return;
            }
            name.setText(cartItem.getTitle());
            // The picture name is appended to a fixed image host path; tmp_bg is passed to the
            // image options as a resource.
            ImageLoader.getInstance().displayImage("http://pic.magazine-shop.example/pic/" + cartItem.getPicture(), picture,
                    ImageOptions.createOptionsWithResource(R.drawable.tmp_bg));
            count.setText("x" + cartItem.getQuantity());
            setPriceText(price, cartItem.getPamount());
            // Check state is shown through the image view's selected state.
            checkBox.setSelected(cartItem.isChecked());
            this.bindCheckBox(cartItem);
        }

        private void setPriceText(TextView priceTxt,String price) {
            // Takes the first character as the currency symbol and draws it at 12sp, with the
            // amount after it at 18sp; the formatted string must be at least one character long.
            String priceStr = AmountFormatter.withCurrencySymbol(AmountFormatter.formatAmount(price));
            SpannableStringBuilder style = new SpannableStringBuilder(priceStr);
            style.setSpan(new AbsoluteSizeSpan(12, true), 0, 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(18, true), 1, priceStr.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceTxt.setText(style);
        }

        private void bindCheckBox(final CartItem cartItem) {
            if (cartItem != null) {
                // A new handler on each bind ties the box to the row's current item.
                checkBox.setOnClickListener(new CheckBoxHandler(this,cartItem));
            }
        }

    }
    /**
     * Holder for title rows: label, description text and the "more" text.
     */
    private static class ActTitleHolder {
        private TextView label,title,more;
        private static ActTitleHolder create(View v) {
            return new ActTitleHolder(v);
        }
        private ActTitleHolder(View v) {
            v.setTag(this);
            label = (TextView) v.findViewById(R.id.act_label);
            title = (TextView) v.findViewById(R.id.act_title);
            more = (TextView) v.findViewById(R.id.act_more);
        }
    }
}
