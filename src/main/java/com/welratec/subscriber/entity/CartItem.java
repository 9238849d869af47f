/*
 * Serializable cart row that holds the server data for one product and the local state the cart
 * screen needs. The TYPE_ values go into itemViewType and choose how a row is drawn, so divider,
 * activity and store rows share this class with product rows. checked and isEdit are local
 * selection and edit flags. The three String constants name why a product can't be bought:
 * unsupported delivery region, not on sale, or out of stock.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Every row kind in the TYPE_ constants uses this one class, so code that reads product fields
 * should check itemViewType first.
 */
public class CartItem implements Serializable {

    /** 有效商品 **/
    public static final int TYPE_VALID = 0;
    /** 失效商品 **/
    public static final int TYPE_INVALID = 1;
    /** 参与活动 **/
    public static final int TYPE_ACTIVITY = 2;
    /** 分割线 **/
    public static final int TYPE_DIVIDER = 3;
    /** 门店区域 **/
    public static final int TYPE_SHOPS = 4;
    /** 小分割线 */
    public static final int TYPE_SMALL_DIVIDER = 5;

    /** 不支持配送区域 **/
    public static final String UNSUPPORT_PROVINCE = "0";
    /** 暂时无售 **/
    public static final String NO_SALE = "1";
    /** 暂时无货 **/
    public static final String NO_STOCK = "2";


    private String color;
    private String dyqs;
    private String id;
    private String pamount;
    private String paperId;
    private String period;
    private String picture;
    /**
     * Prices are strings, while CartStateInfo keeps float totals, so summing needs parsing; for
     * example, Float.parseFloat("12.50") gives 12.5.
     */
    private String price;
    private String pType;
    /**
     * An int that reads 0 when never set, which is not a valid purchase quantity.
     */
    private int quantity;
    private String shipfee;
    private String shipmethod;
    private String shipmethodName;
    private String size;
    private String spiderPrice;
    private String startDate;
    private String stocknum;
    private String style;
    private String title;
    /**
     * Read through both isValid and getValid, which return the same field.
     */
    private boolean valid;

    /**
     * Held as a string, so comparing it with UNSUPPORT_PROVINCE ("0"), NO_SALE ("1") or NO_STOCK
     * ("2") needs equals, not ==.
     */
    private String invalidFlag;
    private String invalidDesc;
    /**
     * Separate from shopid and shopId; each of the three has its own accessors.
     */
    private String storeId;
    private String storeName;
    private String singleordercartnum;
    private String cartItem;
    /**
     * Differs from shopId only in letter case. Its accessors are getShopid and setShopid, and
     * setting one field leaves the other unchanged.
     */
    private String shopid;
    private String remark;
    private String invoice;
    /**
     * Reached through getShopId and setShopId, which are distinct from getShopid and setShopid.
     */
    private String shopId;

    private String type;
    private String name;
    private String url;
    private String description;

    /**
     * A single GiftItem, unlike activity, which is a list.
     */
    private GiftItem presentes;
    private List<CartItemAct> activity;

    /**
     * Takes one of the TYPE_ constants, 0 to 5, and reads 0 (TYPE_VALID) when never set, so an
     * unset row is treated as a valid product.
     */
    private int itemViewType;
    /**
     * Starts as false, so a new row is unselected.
     */
    private boolean checked;//标记选中状态

    /**
     * Set through setIsEdit. Under JavaBeans naming, isEdit() gives a property called edit, while
     * setIsEdit gives one called isEdit, so bean tools see two different properties.
     */
    private boolean isEdit = false;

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

    public GiftItem getPresentes() {
        return presentes;
    }

    public void setPresentes(GiftItem presentes) {
        this.presentes = presentes;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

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

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    /**
     * The accessors keep the lowercase p after get and set to match the field pType.
     */
    public String getpType() {
        return pType;
    }

    public void setpType(String pType) {
        this.pType = pType;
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

    /**
     * Same value as isValid; both accessors exist side by side.
     */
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

    public void setInvalidFlag(String invalidFlag) {
        this.invalidFlag = invalidFlag;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * A string even though the name suggests a number, so any arithmetic needs parsing first.
     */
    public String getSingleordercartnum() {
        return singleordercartnum;
    }

    public void setSingleordercartnum(String singleordercartnum) {
        this.singleordercartnum = singleordercartnum;
    }

    /**
     * The same kind of value that CartOrderItem carries in its cartItem field.
     */
    public String getCartItem() {
        return cartItem;
    }

    public void setCartItem(String cartItem) {
        this.cartItem = cartItem;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
