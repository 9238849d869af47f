/*
 * Shows the empty-cart page, with two buttons leading to favourites or shopping and a pager of
 * recommended papers. onCreateView builds the cache key and query time, then the empty lists the
 * pager reads from, then requests page 1 of six "cart" recommendations. The callback passes the
 * result to updateRecommend, which refills the shared lists and reloads the pager. refresh repeats
 * the same request.
 */
package com.welratec.subscriber.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.MainActivity;
import com.welratec.subscriber.MyFavoriteActivity;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.PageInfo;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.javabean.RecommendListResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.ApiUrls;
import com.welratec.subscriber.util.HttpCache;
import com.welratec.subscriber.view.PagerImageView;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 空购物车页面
 * 
 */
public class EmptyTrolleyFragment extends NaviFragment implements View.OnClickListener {
	private static final String TAG = "EmptyTrolleyFragment";

	private static final int PAGE_SIZE = 6;
	private static final int START_PAGE = 1;
	private Button favoritesButton;
	private Button shoppingButton;
	private PagerImageView pagerImageView;//引入的ImageView组件
	private List<String> imageUrls;//存放推荐报刊图片的UrlList
	/**
	 * Cache key from the "cart" recommend URL for page START_PAGE with PAGE_SIZE items; it is used
	 * here only to look up queryTime.
	 */
	String cartKey;
	private String queryTime;
	HttpCache adsCache;
	private LinearLayout recommendLayout;
	List<PaperInfo> papers;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.empty_torlley_layout, null);
		favoritesButton = (Button) view.findViewById(R.id.favorites);
		shoppingButton = (Button) view.findViewById(R.id.shopping);
		pagerImageView=(PagerImageView) view.findViewById(R.id.pagerImageview);
		recommendLayout=(LinearLayout) view.findViewById(R.id.recommend_linearLayout);
		favoritesButton.setOnClickListener(this);
		shoppingButton.setOnClickListener(this);
		// These three calls must stay in this order: loadRecommend sends the queryTime set by
		// initQueryParams, and its result fills the lists created by initRecommendView.
		initQueryParams();
		initRecommendView();
		loadRecommend();
		return view;
	}

	/**
	 * 初始化缓存管理器及查询参数
	 */
	private void initQueryParams() {
		// 广告缓存管理器
		adsCache = HttpCache.getInstance(getActivity(),
				"ads", false);

		PageInfo pageInfo = new PageInfo(START_PAGE, PAGE_SIZE);
		cartKey = ApiUrls.getRecommendUrl(getActivity(), "cart",
				null, pageInfo);
		// Computed once here, so every later refresh sends the same query time.
		queryTime = ApiUrls.getCacheVersion(getActivity(), adsCache, cartKey);
	}

	/**
	 * 请求页面内容数据
	 */
	private void loadRecommend() {
		RecommendListCallback cb = new RecommendListCallback(this,
				RecommendListResult.class);
		PageInfo pageInfo = new PageInfo(START_PAGE, PAGE_SIZE);
		pageInfo.setlQueryTime(queryTime);
		MainApplication.getDataManager().getRecommendList(getActivity(),
				"cart", "", pageInfo, cb);
	}
	
	public void refresh(){
		loadRecommend();
	}

	/**
	 * 初始化推荐内容控件
	 */
	private void initRecommendView() {
		papers=new ArrayList<PaperInfo>();
		imageUrls=new ArrayList<String>();
		// The pager holds this same list object, so updateRecommend changes it in place and calls
		// reloadImages instead of passing a new list.
		pagerImageView.setImageUrLList(imageUrls);
		pagerImageView.setOnItemClickListener(new PaperItemClickListener(this));
	}
	
	/**
	 * 更新推荐内容
	 */
	final void updateRecommend(List<PaperInfo> paperList, RefreshResult result) {
		// On ERROR, or on a null or empty list, the current papers and images are kept. The
		// recommend layout is only ever made visible here, never hidden.
		if (result == RefreshResult.ERROR) {
			LogManager.getInstance().debug(TAG, "updateRecommendContent:status = error");
		} else if(paperList!=null&&paperList.size()>0){
			LogManager.getInstance().debug(TAG, "updateRecommendContent:paperList:size="+paperList.size());
			//添加推荐的报刊信息，便于查询使用。
			papers.clear();
			papers.addAll(paperList);
			//设置图片（Url）
			imageUrls.clear();
			// One URL per paper, in the same order as papers, made by appending the picture name
			// to a fixed base address.
			for(PaperInfo info:paperList){
				imageUrls.add("http://pic.shop.example/pic/"+info.getPicture());
			}
			pagerImageView.reloadImages();
			recommendLayout.setVisibility(View.VISIBLE);
		}else{
			LogManager.getInstance().debug(TAG, "updateRecommendContent:paperList:size=0");
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.favorites:
			Intent intent;
			if(MainApplication.getInstance().isLoggedIn()){
				//如果已登录，跳转到我收藏的报刊
				intent = new Intent(this. getActivity(), MyFavoriteActivity.class);
				startActivity(intent);
			}else{//如果未登录，跳转到登录页面
				// When not logged in, opens login with request code -1; the slide transition below
				// runs in both branches.
				ActivityNavigator.openLoginForResult(getActivity(), -1);
			}
			getActivity().overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
			break;
			
		case R.id.shopping:
			// Opens the main screen at its home tab.
			ActivityNavigator.openMainTab(getActivity(), MainActivity.TAB_HOME);
			getActivity().overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
			break;
		}
	}

}
