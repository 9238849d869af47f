/*
 * Fills the whole content area with a ShoppingCartFragment, telling it through arguments that it
 * runs in its own activity and whether it was opened from a detail page. Back presses and activity
 * results are passed to the fragment.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;

import com.welratec.subscriber.fragment.ShoppingCartFragment;

public class TrolleyActivity extends BaseActivity
{
	private static final String TAG = "TrolleyActivity";

	private ShoppingCartFragment cartFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		boolean fromDetail = intent.getBooleanExtra("fromDetail", false);
		cartFragment = new ShoppingCartFragment();
		Bundle args = new Bundle();
		args.putBoolean("newActivity", true);
		args.putBoolean("fromDetail", fromDetail);
		cartFragment.setArguments(args);
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, cartFragment).commit();
	}

	@Override
	protected String getPageName()
	{
		return "TrolleyActivity";
	}

	@Override
	public void onBackPressed()
	{
		// The activity's default back handling runs only when the fragment reports that it did not
		// handle the press.
		if (cartFragment != null && !cartFragment.handleBackPressed())
		{
			super.onBackPressed();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (cartFragment != null)
		{
			cartFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

}
