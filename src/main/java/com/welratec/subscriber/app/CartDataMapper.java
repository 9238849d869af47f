package com.welratec.subscriber.app;

import android.content.Context;

import com.baidu.location.Address;
import com.welratec.lib.common.StringUtils;
import com.welratec.subscriber.entity.CartItem;
import com.welratec.subscriber.entity.ChangeCartItem;
import com.welratec.subscriber.entity.LocationAddress;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.entity.PaperInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a location fix's address into the LocationAddress that the app stores.
 */
public class CartDataMapper {

	public static LocationAddress fromBaiduAddress(Address address, double latitude, double longitude) {
		LocationAddress location = new LocationAddress();
		if (address != null) {
			location.address = address.address;
			location.province = address.province;
			location.city = address.city;
			location.district = address.district;
			location.street = address.street;
			location.streetNumber = address.streetNumber;
		}
		location.latitiude = latitude;
		location.longtitude = longitude;
		return location;
	}

	/**
	 * The order detail ids of an order's items, joined with ",".
	 */
	public static String joinOrderDetailIds(List<PaperInfo> papers) {
		StringBuilder ids = new StringBuilder();
		if (papers != null) {
			for (PaperInfo paper : papers) {
				if (ids.length() > 0) {
					ids.append(',');
				}
				ids.append(paper.getOrderdetailid());
			}
		}
		return ids.toString();
	}

	/**
	 * A list filter in the server's form: the non-empty entries as name:value pairs joined by '|',
	 * e.g. {sort=j, region=} gives "sort:j".
	 */
	public static String joinMapEntries(Map<String, String> params) {
		StringBuilder filter = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (entry.getValue() != null && entry.getValue().length() > 0) {
				if (filter.length() > 0) {
					filter.append('|');
				}
				filter.append(entry.getKey()).append(':').append(entry.getValue());
			}
		}
		return filter.toString();
	}

	/**
	 * The issues (months, "yyyy-MM") of a subscription from startDate to endDate, beginning with
	 * issue number issue (1-based; empty or "0" begins with the first). Dates start with "yyyy-MM".
	 * Example: 2017-01-01 to 2017-04-30 from issue "3" gives [2017-03, 2017-04].
	 */
	public static List<String> buildYearMonthList(String startDate, String endDate, String issue) {
		List<String> months = new ArrayList<String>();
		if (startDate == null || endDate == null || startDate.length() < 7 || endDate.length() < 7) {
			return months;
		}
		int year = Integer.parseInt(startDate.substring(0, 4));
		int month = Integer.parseInt(startDate.substring(5, 7));
		int last = Integer.parseInt(endDate.substring(0, 4)) * 12 + Integer.parseInt(endDate.substring(5, 7));
		int skip = issue == null || issue.length() == 0 ? 0 : Math.max(Integer.parseInt(issue) - 1, 0);
		for (int index = 0; year * 12 + month <= last; index++) {
			if (index >= skip) {
				months.add(year + "-" + (month < 10 ? "0" + month : String.valueOf(month)));
			}
			month++;
			if (month > 12) {
				month = 1;
				year++;
			}
		}
		return months;
	}

	/**
	 * A quantity change of one cart row for the server: quantity is the change (+1 or -1), in the
	 * delivery area that the user picked.
	 */
	public static ChangeCartItem toChangeCartItem(Context context, CartItem item, int quantity) {
		ChangeCartItem change = new ChangeCartItem();
		change.setCartItemId(item.getId());
		change.setdTypeId(item.getShipmethod());
		change.setGiftId(item.getPresentes() == null ? null : item.getPresentes().getGiftId());
		change.setCityName(AppPreferences.getInstance(context).getSubProvince());
		change.setQuantity(quantity);
		change.setStartDate(item.getStartDate());
		return change;
	}

	/**
	 * A shop's goods go out in one parcel per delivery method, so its fee counts once per method:
	 * the highest fee among its checked rows. Rows that pay their own fee (the platform's store,
	 * newspapers and magazines sent by issue) are counted by the caller and left out here.
	 */
	public static void accumulateShipFee(Map<String, Map<String, Float>> shopFees, CartItem item) {
		if (StringUtils.isSpecialShop(item.getStoreId()) || StringUtils.isPeriodic(item.getpType())) {
			return;
		}
		Map<String, Float> fees = shopFees.get(item.getStoreId());
		if (fees == null) {
			fees = new HashMap<String, Float>();
			shopFees.put(item.getStoreId(), fees);
		}
		float fee = AmountFormatter.parseAmount(item.getShipfee());
		Float known = fees.get(item.getShipmethod());
		if (known == null || known < fee) {
			fees.put(item.getShipmethod(), fee);
		}
	}

	/**
	 * The shipping fees that accumulateShipFee collected, over all shops and delivery methods.
	 */
	public static float sumShipFees(Map<String, Map<String, Float>> shopFees) {
		float total = 0f;
		for (Map<String, Float> fees : shopFees.values()) {
			for (Float fee : fees.values()) {
				total += fee;
			}
		}
		return total;
	}
}
