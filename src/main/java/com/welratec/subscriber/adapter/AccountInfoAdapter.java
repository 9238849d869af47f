/*
 * List adapter for account detail rows. Each row shows a date and an amount, placed in either the
 * income or the expense column by the amount's sign. getView reuses recycled rows through the
 * holder stored as the view's tag, and bindItem fills that holder.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.AccountDetailInfo;
import com.welratec.lib.common.TextViewUtils;

import java.util.List;

public class AccountInfoAdapter extends BaseAdapter {
	
	private static final String TAG = "AccountInfoAdapter";
	private Context context;
	private List<AccountDetailInfo> accountList;

	public AccountInfoAdapter(Context context, List<AccountDetailInfo> list) {
		this.context = context;
		this.accountList = list;
	}

	@Override
	public int getCount() {
		// A null list is shown as an empty list.
		return accountList != null ? accountList.size() : 0;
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
		AccountInfoHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_account_item, null);
			// The holder constructor stores itself as the view's tag, which the recycled branch
			// reads back.
			holder = new AccountInfoHolder(convertView);
		} else {
			holder = (AccountInfoHolder) convertView.getTag();
		}
		
		AccountDetailInfo accountDetailInfo = accountList.get(position);
		bindItem(accountDetailInfo, holder);
		
		return convertView;
	}

	class AccountInfoHolder {
		public TextView dateText;
		public TextView inText;
		public TextView outText;
		
		public AccountInfoHolder(View convertView) {
			convertView.setTag(this);
			dateText = (TextView) convertView.findViewById(R.id.time);
			inText = (TextView) convertView.findViewById(R.id.in);
			outText = (TextView) convertView.findViewById(R.id.out);
		}
	}
	
	private void bindItem(AccountDetailInfo accountDetailInfo, AccountInfoHolder holder) {
		if (accountDetailInfo == null || holder.dateText == null) {
			return;
		}
		
		// The date shows only when it is non-empty and not the text "null" in any letter case;
		// otherwise the cell is cleared so a recycled row loses its old date. The first 10
		// characters are kept, so "yyyy-MM-dd HH:mm:ss" shows "yyyy-MM-dd"; a value shorter than
		// 10 characters would throw.
		if (!TextUtils.isEmpty(accountDetailInfo.getDateTime()) && !accountDetailInfo.getDateTime().equalsIgnoreCase("null")) {
			holder.dateText.setText(accountDetailInfo.getDateTime().substring(0, 10));
		} else {
			holder.dateText.setText("");
		}
		
		String in = accountDetailInfo.getAmount();
		String out = null;
		// "+12.00" stays in the in column, "-5.00" moves to the out column, and an unsigned value
		// such as "12.00" clears both. A null amount leaves both null.
		if (in != null) {
			if (in.startsWith("+")) {
				out = null;
			} else if (in.startsWith("-")) {
				out = in;
				in = null;
			} else {
				in = null;
				out = null;
			}
		}
		TextViewUtils.setTextOrEmpty(holder.inText, in);
		TextViewUtils.setTextOrEmpty(holder.outText, out);

	}

}
