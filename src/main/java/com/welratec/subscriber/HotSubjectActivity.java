/*
 * Fetches the hot subjects from the data manager and shows them in a vertical RecyclerView, while
 * the load state view shows loading, success or error. A retry from that view runs the same
 * loadSubjects request. Tapping a row opens the subject by its id through ActivityNavigator, using
 * the same list the adapter was given.
 */
package com.welratec.subscriber;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.welratec.subscriber.adapter.HotSubjectAdapter;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.HotSubjectInfo;
import com.welratec.subscriber.javabean.HotSubjectList;
import com.welratec.subscriber.util.BaseResponseHandler;
import com.welratec.subscriber.view.LoadStateView;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.util.List;

public class HotSubjectActivity extends BaseActivity implements
		HotSubjectAdapter.OnItemClickListener {

	@SuppressWarnings("unused")
	private static final String TAG = "HotSubjectActivity";

	private RecyclerView recyclerView;
	private List<HotSubjectInfo> subjects;
	private HotSubjectAdapter subjectAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hot_first_activity);

		initNaviBar(null, null, false);
		initLoadStateView(findViewById(R.id.loadcontent), false);


        setLoadStateListener(new LoadStateView.LoadStateListener() {
            @Override
            public void onReload() {
                loadSubjects();
            }
        });
        
		// The adapter is attached before the first load so that results can be pushed into it.
		initRecycler();

		loadSubjects();
	}

    /**
     * Uses this activity's own navigation bar height dimension.
     */
    @Override
    protected int getNaviBarHeight(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.act_navibar_height);
    }
    
    private void initRecycler() {
    	
    	recyclerView = (RecyclerView) findViewById(R.id.hot_first_recycler);
    	
    	if (subjectAdapter == null) {
    		subjectAdapter = new HotSubjectAdapter(this); 
    	}
    	
    	LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    	recyclerView.setLayoutManager(layoutManager);
    	
    	subjectAdapter.setOnItemClickListener(this);
    	
    	recyclerView.setItemAnimator(new DefaultItemAnimator());
    	recyclerView.setAdapter(subjectAdapter);
    }

	final void loadSubjects() {
		// Sets the loading state first. The callback then switches to SUCCESS and shows the data,
		// or to ERROR and keeps any list already shown.
		setRefreshResult(RefreshResult.LOADING);
		BaseResponseHandler<HotSubjectList> listener = new BaseResponseHandler<HotSubjectList>(
				HotSubjectList.class) {

			@Override
			public void onSuccess(HotSubjectList result, String message) {
				setRefreshResult(RefreshResult.SUCCESS);
				showSubjects(result);
			}

			@Override
			public void onFailure(String message) {
				setRefreshResult(RefreshResult.ERROR);
			}

		};
		MainApplication.getDataManager().getHotSubjects(this, listener);
	}

	/**
	 * A null result leaves the current list. Otherwise the adapter gets the new list and redraws
	 * every row.
	 */
	private void showSubjects(HotSubjectList result) {
		if (result != null) {
			subjects = result.getHotact();
			if (subjectAdapter == null) {
				subjectAdapter = new HotSubjectAdapter(this);
			}
			subjectAdapter.setSubjects(subjects);
			subjectAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected String getPageName() {
		return "HotSubjectActivity";
	}

	@Override
	public void onItemClick(int position) {
		// subjects stays null until a load succeeds; position indexes the list that was passed to
		// the adapter.
		if (subjects != null) {
			ActivityNavigator.openHotSubject(
					this, subjects.get(position).getId());
		}
	}
}
