/*
 * Fills a ListView with voucher rows in one of two styles, chosen by type at construction. getView
 * inflates the coupon or card layout and reuses rows through the CardCouponHolder stored as the
 * view tag. It then binds the amount, the use condition, the validity range, the number and a
 * background that depends on status.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.VoucherInfo;
import com.welratec.subscriber.util.AmountFormatter;

import java.util.List;

/**
 * 抵用券和卡的列表项（ui 版，数据为 entity.VoucherInfo）。
 */
public class CardCouponAdapter extends BaseAdapter {
	
	private static final String TAG = "CardCouponAdapter";
	private Context context;
	private List<VoucherInfo> vouchers;
	private int type;//0 抵用券；1 卡
	private LayoutInflater inflater;

	public CardCouponAdapter(Context context, int type, List<VoucherInfo> list) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.type = type;
		this.vouchers = list;
	}
	
	@Override
	public int getCount() {
		// A null list shows no rows instead of failing.
		return vouchers == null ? 0 : vouchers.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row creates a holder that tags itself onto the view, and a recycled row gets it
		// back from the tag, so both paths end with a holder for that row.
		CardCouponHolder holder = null;
		if (convertView == null) {
			if (type == 0) {
				// Inflating with a null parent means the layout root's own layout params are not
				// applied.
				convertView = inflater.inflate(R.layout.coupon_list_item, null);
			} else {
				convertView = inflater.inflate(R.layout.card_list_item, null);
			}
			holder = new CardCouponHolder(convertView);
		} else {
			holder = (CardCouponHolder) convertView.getTag();
		}

		VoucherInfo voucher = vouchers.get(position);
		
		// Every type except 1 takes the coupon path, with a spanned amount and a condition text;
		// type 1 only shows the formatted amount.
		if (type != 1) {//卡券
			holder.bindAmount(voucher.getAmount(), voucher.getStatus());
			String condition = null;
			if (voucher.isGift()) {
				condition = "大征订礼品抵用券请点击";
			} else {
				// Gift vouchers show a prompt instead of the spending threshold. For example, a
				// condition of 100 gives 使用条件:满100元使用.
				condition = "使用条件:满" + voucher.getCondition() + "元使用";
			}
			holder.conditionView.setText(condition);
		} else {
			String amount = AmountFormatter.formatAmount(voucher.getAmount());
			holder.cardAmountView.setText(amount);
		}

		// Without a start date only the expiry is shown; otherwise the two dates are joined as
		// start-expiry.
		String date = voucher.getStartDate() + "-" + voucher.getExpireDate();
		if (TextUtils.isEmpty(voucher.getStartDate())) {
			date = voucher.getExpireDate();
		}
		holder.validDateView.setText(date);
		holder.numberView.setText(voucher.getVoucherNumber());
		holder.bindBackground(voucher.getStatus());
		
		return convertView;
	}
	
	/**
	 * Holds the row's views, looked up once per inflated row. findViewById leaves null any field
	 * whose id the inflated layout lacks.
	 */
	class CardCouponHolder {

		private TextView couponAmountView;
		private TextView cardAmountView;
		private TextView validDateView;
		private TextView numberView;
		private TextView conditionView;
		private ImageView imageView;

		public CardCouponHolder(View convertView) {
			convertView.setTag(this);
			couponAmountView = (TextView) convertView.findViewById(R.id.coupon_amount);
			cardAmountView = (TextView) convertView.findViewById(R.id.card_amount);
			validDateView = (TextView) convertView.findViewById(R.id.valid_date);
			numberView = (TextView) convertView.findViewById(R.id.cardcoupon_num);
			conditionView = (TextView) convertView.findViewById(R.id.use_condition);
			imageView = (ImageView) convertView.findViewById(R.id.coupon_img);
		}

		/**
		 * 显示券金额
		 */
		private void bindAmount(String amount, String status) {
			// An empty amount clears the text, so a recycled row does not keep an earlier
			// voucher's amount.
			if (!TextUtils.isEmpty(amount)) {
				String number = AmountFormatter.formatAmount(amount);
				String fullAmount = "¥" + AmountFormatter.formatAmount(number) + "元抵用券";
				SpannableStringBuilder span = new SpannableStringBuilder(fullAmount);
				int size = context.getResources().getDimensionPixelSize(R.dimen.font_size_15);
				AbsoluteSizeSpan absSpan = new AbsoluteSizeSpan(size);
				// The size span starts after ¥ at index 1 and covers number.length() characters.
				// For a formatted number of 50, the text ¥50元抵用券 gets the larger size on
				// characters 1 and 2.
				span.setSpan(absSpan, 1, number.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				couponAmountView.setText(span);
			} else {
				couponAmountView.setText("");
			}
		}

		/**
		 * 显示背景
		 */
		private void bindBackground(String status) {
			// For coupons, status "1" maps to voucher, "2" to voucher_overdue, and anything else,
			// null included, to voucher_use. For cards, "1" maps to cardx and anything else to
			// cancel_card.
			if (type == 0) {
				if ("1".equals(status)) {
					imageView.setBackgroundResource(R.drawable.voucher);
				} else if ("2".equals(status)) {
					imageView.setBackgroundResource(R.drawable.voucher_overdue);
				} else {
					imageView.setBackgroundResource(R.drawable.voucher_use);
				}
			} else {
				if ("1".equals(status)) {
					imageView.setBackgroundResource(R.drawable.cardx);
				} else {
					imageView.setBackgroundResource(R.drawable.cancel_card);
				}
			}
		}
	}

}
