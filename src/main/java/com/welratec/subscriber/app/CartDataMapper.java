package com.welratec.subscriber.app;

import com.baidu.location.Address;
import com.welratec.subscriber.entity.LocationAddress;
import com.welratec.subscriber.entity.PaperInfo;

import java.util.ArrayList;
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
}
