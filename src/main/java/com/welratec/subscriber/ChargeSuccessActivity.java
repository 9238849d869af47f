/*
 * Confirmation screen after a top-up. It shows the "amount" float extra, formatted by
 * AmountFormatter behind a yen sign. Three buttons share one inner listener that routes to the
 * main screen or the account screen.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welratec.subscriber.util.AmountFormatter;

/**
 * @Description 充值成功
 * 
 */
public class ChargeSuccessActivity extends BaseActivity {
	private static final String TAG_CHARGE_SUCCESS = "ChargeSuccessActivity";
	private Button continueButton, homeButton, accountButton;
	private ButtonClickListener clickListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.charge_success_main);
		initNaviBar(getString(R.string.charge_success_title), null, false);
		initViews();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.navi_back_click:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected String getPageName() {
		return TAG_CHARGE_SUCCESS;
	}

	private void initViews() {
		continueButton = (Button) findViewById(R.id.continue_button);
		homeButton = (Button) findViewById(R.id.home_button);
		accountButton = (Button) findViewById(R.id.account_button);
		clickListener = new ButtonClickListener();
		continueButton.setOnClickListener(clickListener);
		homeButton.setOnClickListener(clickListener);
		accountButton.setOnClickListener(clickListener);
		// A missing extra reads as 0, so the screen then shows a zero amount.
		float amount = getIntent().getFloatExtra("amount", 0);
		TextView chargeAmount = (TextView) findViewById(R.id.charge_amount);
		chargeAmount.setText("¥ "
				+ AmountFormatter.formatAmount(amount));
	}

	/**
	 * Continue and home both open MainActivity with fragmentTag 4 and 0 respectively; account
	 * opens MyAccountActivity. Every branch also finishes this screen, so Back does not return to
	 * it.
	 */
	private class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Intent intent;
			switch (v.getId()) {
			case R.id.continue_button:
				intent = new Intent(ChargeSuccessActivity.this,
						MainActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing MainActivity instead
				// of stacking a new copy on top of them.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("fragmentTag", 4);
				startActivity(intent);
				finish();
				break;
			case R.id.home_button:
				intent = new Intent(ChargeSuccessActivity.this,
						MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("fragmentTag", 0);
				startActivity(intent);
				finish();
				break;
			case R.id.account_button:
				intent = new Intent(ChargeSuccessActivity.this,
						MyAccountActivity.class);
				startActivity(intent);
				finish();
				break;
			default:
				break;
			}

		}

	}
}
