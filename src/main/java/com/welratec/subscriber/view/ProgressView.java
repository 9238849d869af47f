/*
 * Switches one content area among loading, empty and error states. setStatus stores a Status, and
 * updateView hides everything before showing that state's part. Loading is a LoadingFragment added
 * to R.id.refreshLayout through the fragment manager from setFragmentManager; without one, showing
 * and hiding the loader do nothing. Empty shows the empty layout and any empty fragment already
 * added elsewhere; error shows the reload layout. setEmptyContentView swaps in a caller's view for
 * the built-in empty layout, and after that the empty text and image setters only log an error.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.fragment.LoadingFragment;
import com.welratec.subscriber.log.LogManager;

public class ProgressView extends FrameLayout {

	private static final String TAG = "ProgressView";

	/**
	 * Kept from the constructor; only the code-only constructor exists.
	 */
	private Context context;

	//  controller
	private FragmentManager fragmentManager;
	private Fragment emptyFragment;
	/**
	 * Kept here and also attached to the reload button.
	 */
	private View.OnClickListener reloadListener;

	//  empty content
	private View placeholderView;
	private ImageView emptyImageView;
	/**
	 * Once set, the built-in empty text and image can no longer be changed.
	 */
	private boolean customEmptyView;

	//  view
	private View emptyLayout;
	private View reloadLayout;
	private Button reloadButton;
	private TextView emptyText;
	private ImageView emptyImage;
	private TextView errorText;

	// loading progress
	private LoadingFragment progressFragment;
	private Animation loadingAnimation;
	/**
	 * When false, EMPTY_CONTENT shows only the empty fragment, if there is one.
	 */
	private boolean showEmptyLayout = true;

	public enum Status {
		REFRESHING, // loading for the first time
		FINISH, // finish loading content
		EMPTY_CONTENT, // empty content
		REFRESH_ERROR
		// error
	}

	/**
	 * Nothing is shown for this starting value until setStatus runs updateView.
	 */
	private Status status = Status.REFRESHING;

	public ProgressView(Context context) {
		super(context);
		this.context = context;
		// Inflated with this view as the root, so findViewById below searches this view.
		LayoutInflater.from(context).inflate(R.layout.refresh_fragment_main,
				this);
		emptyLayout = findViewById(R.id.empty_layout);
		reloadLayout = findViewById(R.id.reload_layout);
		// Looked up inside the reload layout.
		reloadButton = (Button) reloadLayout.findViewById(R.id.refresh_button);
		emptyText = (TextView) findViewById(R.id.emptyMsg_txt);
		emptyImage = (ImageView) findViewById(R.id.empty_ImageView);
		errorText = (TextView) findViewById(R.id.network_error_txt);
	}

	/**
	 * The view is not added here; updateView and hideAll toggle its visibility in place of the
	 * built-in empty layout.
	 */
	public void setEmptyContentView(View emptyContentView) {
		customEmptyView = true;
		emptyLayout = emptyContentView;
	}

	public void setShowEmptyLayout(boolean showEmptyLayout) {
		this.showEmptyLayout = showEmptyLayout;
	}

	public void setEmptyText(String text) {
		if (customEmptyView) {
			LogManager.getInstance().error(TAG,
					"setEmptyText: invalid");
			return;
		}
		// Null or empty text leaves the current message as it is.
		if (!TextUtils.isEmpty(text)) {
			emptyText.setText(text);
		}
	}

	public void setEmptyImgResource(int resid) {
		if (customEmptyView) {
			LogManager.getInstance().error(TAG,
					"setEmptyImgResource: invalid");
			return;
		}
		// -1 leaves the current image as it is.
		if (resid != -1) {
			emptyImage.setBackgroundResource(resid);
		}
	}

	public void setErrorText(String text) {
		if (!TextUtils.isEmpty(text)) {
			errorText.setText(text);
		}
	}

	public void setReloadBtnClickListener(View.OnClickListener listener) {
		reloadListener = listener;
		reloadButton.setOnClickListener(listener);
	}

	/**
	 * Every call runs updateView again, even for the same status, hiding and reshowing its part.
	 */
	public void setStatus(Status status) {
		this.status = status;
		updateView();
	}

	public Status getStatus() {
		return status;
	}

	private void updateView() {
		LogManager.getInstance().debug(TAG, "updateView:status = " + status);
		// Clears the previous state first, so only one state's part is visible.
		hideAll();
		switch (status) {
		case REFRESHING:
			showLoading();
			break;
		case FINISH:
			// do nothing
			break;
		case EMPTY_CONTENT:
			if (showEmptyLayout) {
				emptyLayout.setVisibility(VISIBLE);
			}
			// This view never adds the empty fragment, so it is shown only if the caller has
			// already added it.
			if (emptyFragment != null && emptyFragment.isAdded()) {
				emptyFragment.getFragmentManager().beginTransaction()
						.show(emptyFragment).commitAllowingStateLoss();
			}
			break;
		case REFRESH_ERROR:
			reloadLayout.setVisibility(VISIBLE);
			break;
		default:
			LogManager.getInstance().error(TAG,
					"updateView:status is invalid");
			break;
		}

	}

	public void setFragmentManager(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	public void showLoading() {
		if (fragmentManager == null) {
			return;
		}
		if (progressFragment == null) {
			progressFragment = new LoadingFragment();
		}
		// The isAdded check prevents adding the same fragment twice. Like the empty-fragment
		// transactions this allows state loss, so it does not throw after state is saved.
		if (progressFragment.isAdded()) {
			// setStatus(REFRESHING) calls hideLoading, which only queues a remove. Running the
			// queued transactions first makes the fragment report not added, so it is added back
			// below.
			fragmentManager.executePendingTransactions();
		}
		if (!progressFragment.isAdded()) {
			fragmentManager.beginTransaction()
					.add(R.id.refreshLayout, progressFragment).commitAllowingStateLoss();
		}
	}

	public void hideLoading() {
		if (fragmentManager == null) {
			return;
		}
		// The remove is committed whenever the fragment has been created, even if it is not
		// currently added.
		if (progressFragment != null) {
			fragmentManager.beginTransaction().remove(progressFragment)
					.commitAllowingStateLoss();
		}
	}

	public void hideAll() {
		hideLoading();
		emptyLayout.setVisibility(GONE);
		reloadLayout.setVisibility(GONE);
		if (emptyFragment != null && emptyFragment.isAdded()) {
			// Uses the fragment's own manager, not the one from setFragmentManager.
			emptyFragment.getFragmentManager().beginTransaction()
					.hide(emptyFragment).commitAllowingStateLoss();
		}
	}

	public void setEmptyFragment(Fragment emptyFragment) {
		this.emptyFragment = emptyFragment;
	}
}
