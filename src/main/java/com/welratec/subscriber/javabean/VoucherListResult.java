/*
 * Result bean holding four lists of VoucherInfo. After the base check, checkFields guarantees only
 * that cardArray is non-null, and it leaves voucherLp, vouchers and spiderCards as set, possibly
 * null.
 */
package com.welratec.subscriber.javabean;

import com.welratec.subscriber.util.BeanFieldChecker;

import java.util.ArrayList;
import java.util.List;

public class VoucherListResult extends BaseBean {
    private List<VoucherInfo> voucherLp;
    private List<VoucherInfo> vouchers;
    private List<VoucherInfo> spiderCards;
    private List<VoucherInfo> cardArray;

    public List<VoucherInfo> getVoucherLp() {
        return voucherLp;
    }

    public void setVoucherLp(List<VoucherInfo> voucherLp) {
        this.voucherLp = voucherLp;
    }

    public List<VoucherInfo> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<VoucherInfo> vouchers) {
        this.vouchers = vouchers;
    }

    public List<VoucherInfo> getSpiderCards() {
        return spiderCards;
    }

    public void setSpiderCards(List<VoucherInfo> spiderCards) {
        this.spiderCards = spiderCards;
    }

    public List<VoucherInfo> getCardArray() {
        return cardArray;
    }

    public void setCardArray(List<VoucherInfo> cardArray) {
        this.cardArray = cardArray;
    }

    @Override
    public void checkFields() {
        // The base check runs first, before cardArray is touched.
        super.checkFields();
        // A missing cardArray becomes an empty ArrayList so callers can loop over it; an existing
        // one is passed with VoucherInfo.class to BeanFieldChecker.checkList.
        if (cardArray == null) {
            cardArray = new ArrayList<VoucherInfo>();
        } else {
            BeanFieldChecker.checkList(cardArray, VoucherInfo.class);
        }
    }
}
