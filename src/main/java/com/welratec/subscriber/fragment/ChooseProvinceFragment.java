/*
 * Shows a province picker as a sheet that slides up over a dimmed backdrop. The province list
 * comes in through the arguments or through setProvinces, and it is bound to a DProvinceAdapter
 * once the view exists. Row taps go through ProvinceItemClickListener to the
 * OnProvinceSelectedListener. Tapping the backdrop or the close icon hides the fragment instead of
 * removing it, so showing it again goes through onHiddenChanged, which scrolls the list back to
 * the top and replays the entrance animation that onResume also plays.
 */
package com.welratec.subscriber.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.adapter.DProvinceAdapter;
import com.welratec.subscriber.javabean.ProvinceInfo;

import java.io.Serializable;
import java.util.List;

public class ChooseProvinceFragment extends NaviFragment{

	private static final String TAG = ChooseProvinceFragment.class.getSimpleName();
	private static final int ANIMATION_DURATION = 300;
	private static final String ARG_DATA = "data";
	/**
	 * Stores the list in the arguments bundle so that onCreate can read it back when the fragment
	 * is created.
	 */
	public static ChooseProvinceFragment newInstance(List<ProvinceInfo> provinces){
		ChooseProvinceFragment fragment = new ChooseProvinceFragment();
		Bundle bundle = new Bundle();
		// The cast only compiles if the list's runtime class is Serializable; bundle writing
		// depends on that.
		bundle.putSerializable(ARG_DATA,(Serializable)provinces);
		fragment.setArguments(bundle);
		return fragment;
	}

	private ValueAnimator alphaAnimator;

	private ValueAnimator translationAnimator;

	private AnimatorSet animatorSet;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if(bundle != null){
			// If there are no arguments, provinces keeps any value set earlier through
			// setProvinces.
			provinces = (List<ProvinceInfo>) bundle.getSerializable(ARG_DATA);
		}
	}

	View rootView;
	private LinearLayout contentLayout;
	private ImageView closeButton;
	private View blankView;
	private ListView provinceListView;
	private DProvinceAdapter adapter;
	public interface OnProvinceSelectedListener{
		public void onProvinceSelected(ProvinceInfo province);
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			rootView = inflater.inflate(R.layout.chooseprovincefragment_layout,null);
			provinceListView = (ListView) rootView.findViewById(R.id.province_listview);
		blankView = rootView.findViewById(R.id.blank_view);
		contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
		closeButton = (ImageView) rootView.findViewById(R.id.close);

		// One listener instance serves both the backdrop and the close icon, since both just
		// dismiss.
		ProvinceCloseClickListener closeListener = new ProvinceCloseClickListener(this);
		blankView.setOnClickListener(closeListener);
		closeButton.setOnClickListener(closeListener);
		provinceListView.setOnItemClickListener(new ProvinceItemClickListener(this));
		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after onCreateView, so provinceListView already exists when the adapter is
		// attached.
		setupAdapter();
	}

	private void setupAdapter(){
		adapter = new DProvinceAdapter(getActivity(),provinces);
		provinceListView.setAdapter(adapter);
	}

	List<ProvinceInfo> provinces;

	/**
	 * Rebinds at once, so it needs provinceListView, which exists only after onCreateView has run.
	 */
	public void setProvinces(List<ProvinceInfo> provinces){
		this.provinces = provinces;
		setupAdapter();
	}

	@Override
	public void onResume() {
		super.onResume();
		startAnimation();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only the hidden-to-shown change resets the scroll to the first row and plays the
		// animation again.
		if(!hidden){
			provinceListView.setSelection(0);
			startAnimation();
		}
	}

	private void startAnimation(){
		// The animators are built on first use and then restarted each time, so onResume and
		// onHiddenChanged share one set.
		if(animatorSet == null){
			// The backdrop goes from 0 to 0.7 over 600 ms while the sheet slides for 300 ms; each
			// child of the set keeps its own duration.
			alphaAnimator = ValueAnimator.ofFloat(0.0f,0.7f);
			alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
			alphaAnimator.setDuration(600);
			alphaAnimator.addUpdateListener(new BlankAlphaUpdateListener(this));

			// The content starts 500 pixels below its layout position and accelerates up to 0.
			translationAnimator = ObjectAnimator.ofFloat(contentLayout,"translationY",500,0);
			translationAnimator.setInterpolator(new AccelerateInterpolator());
			translationAnimator.setDuration(ANIMATION_DURATION);

			animatorSet = new AnimatorSet();
			animatorSet.playTogether(alphaAnimator,translationAnimator);
		}
		animatorSet.start();
	}

	public void dismiss(){
		// Hides rather than removes, so the fragment and its views stay alive for the next show;
		// the isAdded check skips the call when there is no manager to use.
		if(isAdded()) {
			getFragmentManager().beginTransaction().hide(this).commit();
		}
	}

	/**
	 * Read directly by ProvinceItemClickListener; it may be null, in which case taps are ignored.
	 */
	OnProvinceSelectedListener listener;
	public void setOnProvinceSelectedListener(OnProvinceSelectedListener listener){
		this.listener = listener;
	}
}
