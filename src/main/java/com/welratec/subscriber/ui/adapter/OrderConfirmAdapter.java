/*
 * Builds the rows of an order confirmation list: an optional delivery-address row at position 0,
 * then one row per OrderInfo. getView picks the row kind from showAddress and the position,
 * inflates the row and wraps it in an AddressVH or OrderItemVH, each of which stores itself as the
 * view's tag. It then wires click listeners, the invoice text and the order or address contents,
 * shifting order indexes by one when the address row is shown. Clicks go out through
 * OrderConfirmListener, and typed leave messages are kept in a map keyed by store id, which
 * getLeaveMessages exposes.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.lib.common.StringUtils;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppContext;
import com.welratec.subscriber.entity.AddressInfo;
import com.welratec.subscriber.entity.InvoiceInfo;
import com.welratec.subscriber.entity.OrderInfo;
import com.welratec.subscriber.entity.PaperPeriodHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单确认项适配器
 */
public class OrderConfirmAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<OrderInfo> orders;
    /**
     * When true, position 0 is the address row and getCount adds one row for it, so each order row
     * sits at its order index plus one.
     */
    private boolean showAddress;                    //是否显示地址item
    private AddressInfo address;
    private int viewType = 0;
    /**
     * Order index of the row whose leave-message field last changed focus; bindListeners restores
     * that row's text once and then sets this back to -1, meaning nothing is pending.
     */
    private int focusedPosition = -1;               // 当前焦点位置

    /**
     * Indexed by order index, not list position, so when non-null it needs an entry for each
     * order. A null entry leaves the invoice text alone and adds no fee to the subtotal.
     */
    private InvoiceInfo[] invoices;
    /**
     * Survives rebinding and recycling: the watchers write into it and the restore step reads from
     * it, so typed text outlives the row view that showed it.
     */
    private Map<String,String> leaveMessages;      //用户留言map key->storeid value->user input

    private OrderConfirmListener listener;

    /**
     * Orders start null, so the list is empty until setOrders is called and the list is notified.
     */
    public OrderConfirmAdapter(Context context, InvoiceInfo[] invoices) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.invoices = invoices;

        this.showAddress = showAddress;
        leaveMessages = new HashMap<String,String>();
    }

    /**
     * Each watcher is tied to one store id and one field. After every edit it stores the field's
     * full text under that id, so the map holds the latest text rather than the change itself.
     */
    class LeaveMessageWatcher implements TextWatcher {

        private String key;
        private EditText editText;
        public LeaveMessageWatcher(String key, EditText editText) {
            this.editText = editText;
            this.key = key;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }



        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            leaveMessages.put(key,editText.getText().toString());
        }
    }

    @Override
    public int getCount() {
        // Example: three orders with the address row give four rows, with positions 1 to 3 showing
        // orders 0 to 2. Null orders give zero rows even when the address row is on.
        return orders == null ? 0 : (showAddress ? orders.size() + 1 : orders.size());
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // The two kinds match getItemViewType, so the list view only passes back a recycled view
        // of the same kind, which keeps the tag casts in getView valid.
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderItemVH orderVH;
        AddressVH addressVH;
        if (convertView == null) {
            if (showAddress) {
                // The address row gets its click listener and then its contents; bindAddressRow at
                // position 0 fills only the address views.
                if (position == 0) {
                    convertView = inflater.inflate(R.layout.delivery_address, parent, false);
                    addressVH = new AddressVH(convertView);
                    bindAddressListener(addressVH, position);
                    bindAddressRow(position, null, addressVH);

                } else {
                    // Order rows below the address row use position - 1 as the order index.
                    // bindAddressRow receives the list position and subtracts one itself, so
                    // position 2 binds order 1.
                    convertView = inflater.inflate(R.layout.order_confirm_item, parent, false);
                    orderVH = new OrderItemVH(convertView);
                    bindListeners(orderVH, position - 1);
                    bindInvoice(orderVH, position - 1);
                    bindAddressRow(position, orderVH, null);

                }
            } else {
                // Without the address row, list position and order index are the same.
                convertView = inflater.inflate(R.layout.order_confirm_item, parent, false);
                orderVH = new OrderItemVH(convertView);
                bindListeners(orderVH, position);
                bindInvoice(orderVH, position);
                bindOrder(position, orderVH, null);
            }
        } else {

            if (showAddress) {
                // Both holders start null, so the one that does not match this position is passed
                // on as null; bindAddressRow only touches the one it uses.
                addressVH = null;
                orderVH = null;
                if (position == 0) {
                    addressVH = (AddressVH) convertView.getTag();

                    bindAddressListener(addressVH, position);

                } else {
                    orderVH = (OrderItemVH) convertView.getTag();
                    bindListeners(orderVH, position - 1);
                }
                // Invoice text is only for order rows, which start at position 1 here.
                if(position>=1){
                    bindInvoice(orderVH, position - 1);
                }
                bindAddressRow(position, orderVH, addressVH);

            } else {
                orderVH = (OrderItemVH) convertView.getTag();
                bindListeners(orderVH, position);
                bindInvoice(orderVH, position);
                bindOrder(position, orderVH, null);

            }
        }

        return convertView;
    }

    /**
     * 绑定发票信息
     * @param orderVH
     * @param position
     */
    private void bindInvoice(OrderItemVH orderVH,int position) {
        // Shows only the invoice name when the title is empty, otherwise the name and the title on
        // two lines.
        if(invoices!=null&&invoices[position]!=null){
            if(StringUtils.isEmpty(invoices[position].getInvoiceTitle())){
                orderVH.invoiceDetail.setText(invoices[position].getInvoiceName());
            }else{
                orderVH.invoiceDetail.setText(invoices[position].getInvoiceName() + "\n" + invoices[position].getInvoiceTitle());
            }
        }
    }

    /**
     * position is the order index. Fills the store name, order label, pictures or single-item
     * details, goods count, shipping methods and subtotal.
     */
    private void bindOrder(int position, OrderItemVH itemVH, AddressVH addressVH) {

        final OrderInfo item = orders.get(position);
        if (item != null) {

            if (item.getStoreName() == null) {

                // A null store name shows a fixed string resource instead.
                itemVH.business.setText(R.string.spider_self_run);
            } else {
                itemVH.business.setText(item.getStoreName());
            }

            // A single order gets no label. With more orders, each gets the order string plus its
            // 1-based index, so order index 0 shows the string followed by 1.
            if (1 == orders.size()) {
                itemVH.orderCount.setText("");
            } else {

                String strOrderCount = context.getString(R.string.order);

                if (showAddress) {
                    itemVH.orderCount.setText(strOrderCount + (position + 1));

                } else {

                    itemVH.orderCount.setText(strOrderCount + (position + 1));
                }

            }

            // Three or more papers show the first three thumbnails in the picture strip. Two
            // papers show two thumbnails and hide the third while keeping its space, and one paper
            // switches to the single-item layout. An empty list runs none of these branches and
            // leaves the views as they were last set.
            if(item.getPapers()!=null){
                if (item.getPapers().size() >= 3) {
                    itemVH.goodsPicLin.setVisibility(View.VISIBLE);
                    itemVH.linGoodsPic.setVisibility(View.GONE);
                    itemVH.goodsImg1.setVisibility(View.VISIBLE);
                    itemVH.goodsImg2.setVisibility(View.VISIBLE);
                    itemVH.goodsImg3.setVisibility(View.VISIBLE);
                    // Each image path is a fixed prefix plus the paper's picture name, and the
                    // divider color shows until the image loads.
                    Glide.with(context).load("http://pic.shop.example/pic/" + item.getPapers().get(0).getPictrue()).placeholder(R.color.divider).crossFade().into(itemVH.goodsImg1);
                    Glide.with(context).load("http://pic.shop.example/pic/" + item.getPapers().get(1).getPictrue()).placeholder(R.color.divider).crossFade().into(itemVH.goodsImg2);
                    Glide.with(context).load("http://pic.shop.example/pic/" + item.getPapers().get(2).getPictrue()).placeholder(R.color.divider).crossFade().into(itemVH.goodsImg3);

                } else if (item.getPapers().size() == 2) {
                    itemVH.goodsPicLin.setVisibility(View.VISIBLE);
                    itemVH.linGoodsPic.setVisibility(View.GONE);
                    itemVH.goodsImg1.setVisibility(View.VISIBLE);
                    itemVH.goodsImg2.setVisibility(View.VISIBLE);
                    itemVH.goodsImg3.setVisibility(View.INVISIBLE);
                    Glide.with(context).load("http://pic.shop.example/pic/" + item.getPapers().get(0).getPictrue()).placeholder(R.color.divider).crossFade().into(itemVH.goodsImg1);
                    Glide.with(context).load("http://pic.shop.example/pic/" + item.getPapers().get(1).getPictrue()).placeholder(R.color.divider).crossFade().into(itemVH.goodsImg2);
                } else if (item.getPapers().size() == 1) {
                    itemVH.goodsPicLin.setVisibility(View.GONE);
                    itemVH.linGoodsPic.setVisibility(View.VISIBLE);

                    TextViewUtils.setTextOrEmpty(itemVH.linTitle,item.getPapers().get(0).getName());
                    TextViewUtils.setTextOrEmpty(itemVH.linNum,"x"+item.getPapers().get(0).getQuantity());
                    itemVH.linPrice.setText(AmountFormatter.formatAmount(item.getPapers().get(0).getPrice()));

                    // Only a start date shows the start, only an end date shows the end, and both
                    // show start-end. With neither date, linDate keeps its previous text.
                    if(!StringUtils.isEmpty(item.getPapers().get(0).getStartdate())&&StringUtils.isEmpty(item.getPapers().get(0).getEnddate())){
                        TextViewUtils.setTextOrEmpty(itemVH.linDate,item.getPapers().get(0).getStartdate());
                    }else if(StringUtils.isEmpty(item.getPapers().get(0).getStartdate())&&!StringUtils.isEmpty(item.getPapers().get(0).getEnddate())){
                        TextViewUtils.setTextOrEmpty(itemVH.linDate,item.getPapers().get(0).getEnddate());
                    }else if(!StringUtils.isEmpty(item.getPapers().get(0).getStartdate())&&!StringUtils.isEmpty(item.getPapers().get(0).getEnddate())){
                        TextViewUtils.setTextOrEmpty(itemVH.linDate,item.getPapers().get(0).getStartdate()+"-"+item.getPapers().get(0).getEnddate());
                    }

                    // An empty period label hides linPeri; otherwise linPeri shows the label, then
                    // getDyqs(), then a fixed suffix.
                    if(!StringUtils.isEmpty(PaperPeriodHelper.getLabel(item.getPapers().get(0).getPeriod()))) {
                        itemVH.linPeri.setVisibility(View.VISIBLE);
                        String periStr = PaperPeriodHelper.getLabel(item.getPapers().get(0).getPeriod());
                        TextViewUtils.setTextOrEmpty(itemVH.linPeri, periStr+item.getPapers().get(0).getDyqs()+"期");
                    }else{
                        itemVH.linPeri.setVisibility(View.GONE);
                    }

                    Glide.with(context).load("http://pic.shop.example/pic/" + item.getPapers().get(0).getPictrue()).placeholder(R.color.divider).crossFade().into(itemVH.goodsPic);
                }

                itemVH.goodsCount.setText("共" + item.getPapers().size() + "件");

                // Joins the non-empty shipping method names with commas and drops the final comma,
                // so A, empty, B gives A,B. Repeated names are kept, so A and A give A,A.
                if(item.getPapers() != null && item.getPapers().size() > 0) {

                    StringBuilder temp = new StringBuilder();
                    for (int i = 0; i < item.getPapers().size(); i++) {
                        {
                            if(!StringUtils.isEmpty(item.getPapers().get(i).getShipmethodname())){
                                temp.append(item.getPapers().get(i).getShipmethodname() + ",");
                            }

                        }
                    }
                    if(temp.length() > 0){
                        temp.deleteCharAt(temp.length() - 1);
                    }

                    TextViewUtils.setTextOrEmpty(itemVH.distributeWay,temp.toString());

                }
            }

            // The subtotal is the parsed amount plus this order's invoice fee; an empty amount
            // gives 0 and skips the fee. Example: amount 20.00 and fee 5 give 25.0, which is
            // passed as the string 25.0 to formatAmount.
            double smallTotal = 0;
            if (!StringUtils.isEmpty(item.getAmount())) {
                smallTotal = Double.parseDouble(item.getAmount());
                if(invoices!=null&&invoices[position]!=null){
                    smallTotal+=invoices[position].getFee();
                }
            }

            itemVH.subTotal.setText(Html.fromHtml("小计  <font color='#ff5e3a'>" + AmountFormatter.formatAmount(String.valueOf(smallTotal)) + "</font>"));



        }
    }

    /**
     * Only called when the address row is shown, and with the list position. Position 0 fills the
     * address views; any other position binds order position - 1 into itemVH.
     */
    private void bindAddressRow(int position, OrderItemVH itemVH, AddressVH addressVH) {
        if (position == 0) {
            // The full address shows only when an address exists and its address field is
            // non-empty. Otherwise the add-address prompt shows and the address block is hidden.
            boolean isShow = address != null && !StringUtils.isEmpty(address.getAddress());
            if (isShow) {
                addressVH.addAddress.setVisibility(View.GONE);
                addressVH.addressLin.setVisibility(View.VISIBLE);

                TextViewUtils.setTextOrEmpty(addressVH.linkName,address.getName());
                TextViewUtils.setTextOrEmpty(addressVH.telephone,address.getPhone());
                // The detail line joins province, city, region and address with no separator.
                TextViewUtils.setTextOrEmpty(addressVH.addressDetail,address.getProvince()+address.getCity()+address.getRegion()+address.getAddress());

            } else {
                addressVH.addAddress.setVisibility(View.VISIBLE);
                addressVH.addressLin.setVisibility(View.GONE);
            }
        } else {
            bindOrder(position - 1, itemVH, addressVH);
        }
    }

    private void bindListeners(final OrderItemVH vh, final int position) {
        // storeId keys this row's leave message. It is the order's store id, or
        // AppContext.activeStatus when that id is null, and it stays empty when the order entry is
        // null.
        String storeId = "";
        if (orders.get(position) != null) {


            if (orders.get(position).getStoreId() == null) {
                storeId = AppContext.activeStatus;
            } else {
                storeId = orders.get(position).getStoreId();
            }
        }

        // The listeners capture the order index and read listener at click time, so setListener
        // may be called after binding. With no listener set, a click does nothing.
        vh.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (listener != null) {
                    listener.onStoreClick(position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        vh.picLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (listener != null) {
                    listener.onPicClick(position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The invoice callback gets the text currently shown in invoiceDetail, as set by
        // bindInvoice.
        vh.invoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (listener != null) {
                    listener.onInvoiceClick(position,vh.invoiceDetail.getText().toString());
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Each bind gives the field one watcher, for this row's store, so typed text is kept under
        // that store. Restores the message on the row that last had focus. The watcher is added
        // before setText, so the restore also writes the same text back into the map. Then the
        // cursor goes to the end and focus is cleared.
        if (vh.messageWatcher != null) {
            vh.leaveMessage.removeTextChangedListener(vh.messageWatcher);
        }
        vh.messageWatcher = new LeaveMessageWatcher(storeId,vh.leaveMessage);
        vh.leaveMessage.addTextChangedListener(vh.messageWatcher);
        if(position == focusedPosition){
            vh.leaveMessage.requestFocus();
            if(leaveMessages!=null&&!StringUtils.isEmpty(storeId)){

                vh.leaveMessage.setText(leaveMessages.get(storeId));
                vh.leaveMessage.setSelection(leaveMessages.get(storeId).length());
                // Clearing focusedPosition makes the restore happen only once, until the field's
                // focus changes again.
                focusedPosition = -1;
                vh.leaveMessage.clearFocus();

            }

        }

        // Fires both on gaining and on losing focus, and either way records this row's order index
        // for the next bind.
        vh.leaveMessage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                focusedPosition = position;
            }
        });



    }


    /**
     * position is always 0 here, so onAddressClick gets 0.
     */
    private void bindAddressListener(AddressVH addressVH, final int position) {

        addressVH.receiptAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (listener != null) {
                    listener.onAddressClick(position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 0 and every other position is type 1, whether or not the address row
        // is shown; viewType only keeps the last answer.
        if (position == 0) {
            viewType = 0;
        } else {
            viewType = 1;
        }

        return viewType;
    }

    /**
     * Looks up the views of an order_confirm_item row by id and stores itself as the row's tag.
     * messageWatcher is the watcher currently on leaveMessage, kept so the next bind can remove
     * it.
     */
    public class OrderItemVH {
        TextView orderCount;            //订单索引 订单1
        TextView business;              //商家名称
        TextView goodsCount;            //商品数量
        TextView distributeWay;         //配送方式
        TextView subTotal;              //小计
        RelativeLayout invoiceLayout;   //发票
        EditText leaveMessage;          //客户留言
        LeaveMessageWatcher messageWatcher;
        TextView invoiceDetail;         //发票信息
        ImageView goodsImg1;
        ImageView goodsImg2;
        ImageView goodsImg3;
        FrameLayout picLayout;
        LinearLayout topLayout;
        LinearLayout linGoodsPic;
        ImageView goodsPic;
        TextView linTitle;
        TextView linPeri;
        TextView linDate;
        TextView linPrice;
        TextView linNum;

        LinearLayout goodsPicLin;

        public OrderItemVH(View convertView) {

            this.orderCount = (TextView) convertView.findViewById(R.id.order_count);
            this.business = (TextView) convertView.findViewById(R.id.order_confirm_business);
            this.goodsCount = (TextView) convertView.findViewById(R.id.goods_count);
            this.distributeWay = (TextView) convertView.findViewById(R.id.confirm_distribute_way);
            this.subTotal = (TextView) convertView.findViewById(R.id.sub_total);
            this.invoiceLayout = (RelativeLayout) convertView.findViewById(R.id.order_confirm_invoice);
            this.leaveMessage = (EditText) convertView.findViewById(R.id.leave_message);
            this.invoiceDetail = (TextView) convertView.findViewById(R.id.order_confirm_invoice_detail);
            this.goodsImg1 = (ImageView) convertView.findViewById(R.id.goods_img1);
            this.goodsImg2 = (ImageView) convertView.findViewById(R.id.goods_img2);
            this.goodsImg3 = (ImageView) convertView.findViewById(R.id.goods_img3);
            this.picLayout = (FrameLayout) convertView.findViewById(R.id.order_confirm_pic);
            this.goodsPicLin = (LinearLayout) convertView.findViewById(R.id.goods_pic_lin);
            this.topLayout = (LinearLayout) convertView.findViewById(R.id.order_confirm_top);

            this.linGoodsPic = (LinearLayout) convertView.findViewById(R.id.lin_goods_pic);
            this.goodsPic = (ImageView) convertView.findViewById(R.id.goods_pic);
            this.linTitle = (TextView) convertView.findViewById(R.id.lin_title);
            this.linPeri = (TextView) convertView.findViewById(R.id.lin_peri);
            this.linDate = (TextView) convertView.findViewById(R.id.lin_date);
            this.linPrice = (TextView) convertView.findViewById(R.id.lin_price);
            this.linNum = (TextView) convertView.findViewById(R.id.lin_num);

            convertView.setTag(this);
        }

    }

    /**
     * Looks up the views of a delivery_address row by id and stores itself as the row's tag for
     * reuse.
     */
    public class AddressVH {
        TextView linkName;              //联系人
        TextView telephone;             //telephone
        TextView addressDetail;         //详细地址
        LinearLayout receiptAddress;    //发货地址
        LinearLayout addressLin;
        TextView addAddress;

        public AddressVH(View convertView) {
            // R.layout.delivery_address
            this.linkName = (TextView) convertView.findViewById(R.id.link_name);
            this.telephone = (TextView) convertView.findViewById(R.id.telephone);
            this.addressDetail = (TextView) convertView.findViewById(R.id.address_detail);
            this.receiptAddress = (LinearLayout) convertView.findViewById(R.id.receipt_address);
            this.addressLin = (LinearLayout) convertView.findViewById(R.id.address_lin);
            this.addAddress = (TextView) convertView.findViewById(R.id.add_address);
            convertView.setTag(this);

        }
    }


    /**
     * po is the order index for store, picture and invoice clicks, not the list position, and 0
     * for address clicks.
     */
    public static interface OrderConfirmListener {
        void onStoreClick(int po);

        void onPicClick(int po);

        void onInvoiceClick(int po,String invoice);

        void onAddressClick(int po);
    }

    public List<OrderInfo> getOrders() {
        return orders;
    }

    /**
     * Replaces the list reference without notifying; the rows change only after the list is
     * notified.
     */
    public void setOrders(List<OrderInfo> orders) {
        this.orders = orders;
    }

    /**
     * Changes the row count and the mapping from position to order, also without notifying.
     */
    public void setShowAddress(boolean showAddress) {
        this.showAddress = showAddress;
    }

    public AddressInfo getAddress() {
        return address;
    }

    /**
     * Also does not notify; position 0 shows the new address on its next bind.
     */
    public void setAddress(AddressInfo address) {
        this.address = address;
    }

    public void setListener(OrderConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Quantity, delete and remark edits of subscriberup's order confirmation (OrderConfirmActivity).
     */
    public interface OnItemChangeListener {
        void onItemIncreased(int position);

        void onItemDecreased(int position);

        void onItemDeleted(int position);

        void updateItemField(int position, String remark);
    }

    private OnItemChangeListener itemChangeListener;

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.itemChangeListener = listener;
    }

    public InvoiceInfo[] getInvoices() {
        return invoices;
    }

    /**
     * The new array is used on the next bind of each row, by both the invoice text and the
     * subtotal.
     */
    public void setInvoices(InvoiceInfo[] invoices) {
        this.invoices = invoices;
    }

    /**
     * Returns the live map the watchers write to, keyed by store id, so orders that share a store
     * id share one entry.
     */
    public Map<String, String> getLeaveMessages() {
        return leaveMessages;
    }
}
