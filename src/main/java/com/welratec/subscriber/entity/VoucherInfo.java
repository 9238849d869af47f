/*
 * Serializable voucher record holding an amount, a usage condition, validity dates, a status, a
 * number, a nested detail and a balance. isValid compares the status with the string constants.
 * The balance getter rewrites the stored value with two decimals.
 */
package com.welratec.subscriber.entity;

import com.welratec.lib.common.StringUtils;

import java.io.Serializable;

public class VoucherInfo extends Checkable implements Serializable {
    /**
     * These are the status strings held in the status field; isValid tests only STATUS_VALID.
     */
    public static final String STATUS_VALID = "1";
    public static final String STATUS_INVALID = "0";
    public static final String STATUS_OVERDUE = "2";
    private String amount;
    private String condition;
    private String startDate;
    private boolean isGift;
    private String expireDate;
    private String status;
    private String voucherNumber;
    private VoucherDetail detail;
    private String balance;
    
	public static final String GIFT_CONDITION = "大征订礼品抵用券请点击";
    public boolean isGift() {
		return isGift;
	}

	public void setIsGift(boolean isGift) {
		this.isGift = isGift;
	}
	public String getAmount() {
        return amount;
    }

    /**
     * Plain nested holder for a name, description and remark. It is static, so it carries no
     * reference to an enclosing voucher.
     */
    public static class VoucherDetail {
        private String name;
        private String description;
        private String remark;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVoucherNumber() {
        return voucherNumber;
    }

    public void setVoucherNumber(String voucherNumber) {
        this.voucherNumber = voucherNumber;
    }

    public VoucherDetail getDetail() {
        return detail;
    }

    public void setDetail(VoucherDetail detail) {
        this.detail = detail;
    }

    /**
     * Does nothing, so every field keeps whatever value it was given, including null.
     */
    @Override
    public void checkFields() {

    }


	/**
	 * Compares case-insensitively against "1"; a null status or any other value yields false.
	 */
	public boolean isValid() {
		return STATUS_VALID.equalsIgnoreCase(status);
	}

	/**
	 * Reformats and stores the balance on each non-empty read, so this getter changes the field.
	 * For example, "12.5" becomes "12.50", and a later call keeps "12.50". A value that does not
	 * parse is printed through printStackTrace and returned unchanged. A value that
	 * StringUtils.isEmpty reports as empty is returned as is.
	 */
	public String getBalance() {
		if (StringUtils.isEmpty(balance)) {
			return balance;
		}
		try {
			balance = String.format("%.2f", Double.parseDouble(balance));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

}
