/*
 * Shows a province list over a dimmed backdrop and reports the tapped province through
 * OnProvinceSelectedListener. The list arrives as a serialized argument from newInstance, or later
 * through setProvinces, and setupAdapter binds it to the ListView once the views exist. Each time
 * the fragment resumes or is shown again, playEnterAnimation fades in the root background and
 * slides the content up. Tapping the blank area or the close button calls hide, which hides the
 * fragment rather than removing it, so a later show replays the animation through onHiddenChanged.
 */
package com.welratec.subscriber.ui.fragment;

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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.ProvinceInfo;
import com.welratec.subscriber.ui.adapter.DProvinceAdapter;

import java.io.Serializable;
import java.util.List;

public class ChooseProvinceFragment extends BaseFragment {
    private static final String TAG = "ChooseProvinceFragment";

    private static final int SLIDE_DURATION = 300;

    private static final String ARG_DATA = "data";

    private ListView provinceListView;

    private AnimatorSet animatorSet;
    private ValueAnimator alphaAnimator;
    private ValueAnimator slideAnimator;
    private View rootView;
    private ImageView closeButton;
    private View blankView;
    private LinearLayout contentLayout;

    private List<ProvinceInfo> provinces;
    private DProvinceAdapter adapter;

    private OnProvinceSelectedListener provinceSelectedListener;

    public static ChooseProvinceFragment newInstance(List<ProvinceInfo> infoList) {
        ChooseProvinceFragment fragment = new ChooseProvinceFragment();
        Bundle args = new Bundle();
        // The cast throws ClassCastException unless the list implementation is Serializable, for
        // example an ArrayList; keeping it in the arguments lets it come back when the fragment is
        // re-created.
        args.putSerializable(ARG_DATA, (Serializable) infoList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // provinces stays null when no arguments were set, and is then handed to the adapter
            // as null.
            provinces = (List<ProvinceInfo>) args.getSerializable(ARG_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chooseprovincefragment_layout, null);
        // Cleared so that the next playEnterAnimation builds new animators bound to the rootView
        // and contentLayout inflated here; animators from an earlier view would keep targeting the
        // old views.
        animatorSet = null;

        provinceListView = (ListView) rootView.findViewById(R.id.province_listview);
        blankView = rootView.findViewById(R.id.blank_view);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
        closeButton = (ImageView) rootView.findViewById(R.id.close);

        // One listener serves both the blank backdrop and the close button, so either tap hides
        // the fragment.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trace engine enter and exit calls bracket the handler body.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                hide();
                NBSEventTraceEngine.onClickEventExit();
            }
        };

        blankView.setOnClickListener(l);
        closeButton.setOnClickListener(l);

        provinceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The position indexes provinces directly because this ListView has no header
                // rows. Selecting a province does not hide the fragment; that is left to the
                // listener.
                ProvinceInfo provinceInfo = provinces.get(position);
                if (provinceSelectedListener != null) {
                    provinceSelectedListener.onProvinceSelected(provinceInfo);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so provinceListView is already set when the adapter is
        // attached.
        setupAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        playEnterAnimation();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onResume, so when the fragment becomes visible
        // again the list is scrolled back to its first row and the entrance animation is replayed
        // here. Hiding plays no exit animation.
        if (!hidden) {
            provinceListView.setSelection(0);
            playEnterAnimation();
        }
    }

    private void setupAdapter() {
        adapter = new DProvinceAdapter(getActivity(), provinces);
        provinceListView.setAdapter(adapter);
    }

    /**
     * Must only be called once the view exists, because setupAdapter uses provinceListView. A new
     * adapter replaces the old one instead of notifying it.
     */
    public void setProvinces(List<ProvinceInfo> provinces) {
        this.provinces = provinces;
        setupAdapter();
    }

    /**
     * The animators are built on the first call for each view and reused on later ones. The background fades
     * from 0 to 0.7 over 600 ms while the content slides up 500 px over 300 ms.
     */
    private void playEnterAnimation() {
        if (animatorSet == null) {
            alphaAnimator = ValueAnimator.ofFloat(0, 0.7f);
            alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            alphaAnimator.setDuration(SLIDE_DURATION * 2);
            alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float alpha = (float) animation.getAnimatedValue();
                    // The animated value runs from 0 to 0.7 and is scaled to the drawable's 0 to
                    // 255 alpha range, so the backdrop ends at (int)(0.7 * 255) = 178. The root
                    // layout needs a background, or getBackground() returns null here.
                    rootView.getBackground().setAlpha((int) (alpha * 255));
                }
            });

            // Moves translationY from 500 px below the laid-out position back to 0, accelerating
            // toward the end.
            slideAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY" , 500f, 0);
            slideAnimator.setInterpolator(new AccelerateInterpolator());
            slideAnimator.setDuration(SLIDE_DURATION);

            animatorSet = new AnimatorSet();
            animatorSet.playTogether(alphaAnimator, slideAnimator);
        }

        animatorSet.start();
    }

    public void hide() {
        if (isAdded()) {
            // commitAllowingStateLoss lets hide run even after the activity has saved its state,
            // at the cost that the hidden state may not be restored. The isAdded check skips the
            // transaction when the fragment is not attached to a fragment manager.
            getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    public void setOnProvinceSelectedListener(OnProvinceSelectedListener l) {
        provinceSelectedListener = l;
    }

    /**
     * Receives the tapped ProvinceInfo; it is notified only if it was set before the tap.
     */
    public interface OnProvinceSelectedListener {
        void onProvinceSelected(ProvinceInfo info);
    }
}
