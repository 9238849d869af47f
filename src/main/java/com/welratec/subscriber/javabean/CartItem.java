/*
 * Serializable model of one shopping-cart line that also serves as a list row: the server's item
 * fields sit beside client state such as itemViewType, checked, valid and actIndex. Most values,
 * including price, fees, stock and period, are kept as Strings, so any arithmetic needs parsing
 * first. String constants give the meaning of the invalidFlag and shipmethod codes, and int
 * constants give row-type codes 0 to 3. Gifts and activities hang off the item as lists that stay
 * null unless set.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车中的订单项
 */
public class CartItem implements Serializable {

    /**
     * 还未开卖
     */
    public static final String NO_SALE = "1";

    /**
     * 库存不足
     */
    public static final String NO_STOCK = "2";

    /**
     * 配送的方式，暂时不支持次方式
     */
    public static final String UNSUPPORT_PROVINCE = "0";

    /**
     * Row-type codes 0 to 3. They are separate from the String constants above, whose values match
     * the codes described for invalidFlag ("1", not yet on sale) and shipmethod ("0", unsupported
     * province).
     */
    public static final int TYPE_VALID = 0;

    public static final int TYPE_INVALID = 1;

    public static final int TYPE_ACTIVITY = 2;

    public static final int TYPE_DIVIDER = 3;

    /**
     * 列表布局类型
     */
    public int itemViewType;

    /**
     * 是否选中
     */
    private boolean checked;

    /**
     * 是否是有效的商品
     */
    private boolean valid;

    private String color;// 购物车项的颜色ID

    private String dyqs;// 购物车项的订阅期数 如果为0则是赠送

    private String id;// 该购物车项的ID

    private String pamount;

    private String paperId;// 杂志ID

    private String period;// 杂志期号

    private String picture;// 图片的地址

    private String price;// 单价

    /**
     * Kept as String codes, not ints, so "0", "1" and "2" must be compared as text.
     */
    private String ptype; // 购物车项的类型，0–杂志社，1–晨报卡，2–礼品

    /**
     * A primitive int, so an item parsed without a quantity reads as 0 rather than null.
     */
    private int quantity; // 购物车项的数量

    private String shipfee;// 该购物车配送的费用

    /**
     * Holds "0" for an unsupported province, the same value as UNSUPPORT_PROVINCE.
     */
    private String shipmethod; // 配送的方式，0-暂时不支持的省份地区， 1-支持的省份配送方式

    private String shipmethodName;// 配送方式的名称

    private String size;// 该购物车项的尺码ID

    private String spiderPrice;// 该购物车项的晨报卡价格，即优惠价格

    private String startDate;// 该购物车项的第一期
    
    /**
     * 库存/can buy number
     */
    private String stocknum;
    

    /**
     * 该商品是否还未开卖, flag为1代表商品还未开卖
     */
    private String invalidFlag;

    /**
     * 商品不能够购买的原因
     */
    private String invalidDesc;

    /**
     * 礼品项的换货规格
     */
    private String style;
    
    private String title;// 杂志的标题

    /**
     * 类型
     */
    private String type;

    private String description;// 描述
    private String url;
    private String name;//购物车项名称

    /**
     * 礼品信息列表
     */
    private List<GiftItem> presentes;
    
    private List<CartItemAct> activity;

    /**
     * Selection state that starts false. It is kept apart from the server fields and is only
     * changed through setChecked.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<CartItemAct> getActivity() {
        return activity;
    }

    public void setActivity(List<CartItemAct> activity) {
        this.activity = activity;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this item. It is null until
     * setPresentes runs.
     */
    public List<GiftItem> getPresentes() {
        return presentes;
    }

    public void setPresentes(List<GiftItem> presentes) {
        this.presentes = presentes;
    }

    /**
     * itemViewType is also a public field, so it can be read or written directly as well as
     * through these accessors.
     */
    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    /**
     * isValid and getValid further down both return the same valid field, so the two always agree.
     */
    public boolean isValid() {
        return valid;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setDyqs(String dyqs) {
        this.dyqs = dyqs;
    }

    public String getDyqs() {
        return dyqs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPamount(String pamount) {
        this.pamount = pamount;
    }

    public String getPamount() {
        return pamount;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriod() {
        return period;
    }

    /**
     * A public int with no accessors that defaults to 0. No method in this class reads or writes
     * it.
     */
    public int actIndex;

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * Price and the other money fields are Strings. Parse them before adding or comparing, since
     * "10.0" and "10" are unequal as text.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getPtype() {
        return ptype;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setShipfee(String shipfee) {
        this.shipfee = shipfee;
    }

    public String getShipfee() {
        return shipfee;
    }

    public void setShipmethod(String shipmethod) {
        this.shipmethod = shipmethod;
    }

    public String getShipmethod() {
        return shipmethod;
    }

    public void setShipmethodName(String shipmethodName) {
        this.shipmethodName = shipmethodName;
    }

    public String getShipmethodName() {
        return shipmethodName;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return size;
    }

    public void setSpiderPrice(String spiderPrice) {
        this.spiderPrice = spiderPrice;
    }

    public String getSpiderPrice() {
        return spiderPrice;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Stock is a String too. A missing value stays null rather than 0, unlike quantity.
     */
    public void setStocknum(String stocknum) {
        this.stocknum = stocknum;
    }

    public String getStocknum() {
        return stocknum;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getStyle() {
        return style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean getValid() {
        return valid;
    }

    public String getInvalidDesc() {
        return invalidDesc;
    }

    public void setInvalidDesc(String invalidDesc) {
        this.invalidDesc = invalidDesc;
    }

    public String getInvalidFlag() {
        return invalidFlag;
    }

    /**
     * The note on the field says "1" means not yet on sale, which matches NO_SALE. NO_STOCK is
     * "2", and any other value matches neither constant.
     */
    public void setInvalidFlag(String invalidFlag) {
        this.invalidFlag = invalidFlag;
    }

}
