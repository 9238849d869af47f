/*
 * Shows papers three to a page in a ViewPager, so page p holds papers 3p, 3p+1 and 3p+2, and the
 * page count rounds up. Each page is inflated once and cached by position in views. Image slots
 * with no paper are left as inflated. Filled slots get a picture from a fixed host prefix and a
 * click listener carrying that paper's index.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.util.DeviceUtil;
import com.welratec.subscriber.util.ImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑推荐适配器
 */
public class RecommendAdapter extends PagerAdapter {

	private List<PaperInfo> papers;
	private Context context;
	private LayoutInflater inflater;
	private List<View> views = new ArrayList<View>();
	OnRecommendClickListener clickListener;
	/**
	 * Read once in the constructor. getPageCount and createPageView use this value rather than the
	 * current papers size.
	 */
	private int paperCount;

	public RecommendAdapter(Context context, List<PaperInfo> papers) {
		this.papers = papers;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		paperCount = papers.size();
	}

	@Override
	public int getCount() {
		return getPageCount();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Padded to the paper count, which is larger than the page count. For example, 7 papers
		// give 3 pages but 7 slots, and only slots 0 to 2 are ever filled.
		while (views.size() < papers.size()) {
			views.add(null);
		}
		if (views.get(position) == null) {
			View pageView = createPageView(position);
			views.set(position, pageView);
		}
		View pageView = views.get(position);
		if (pageView.getParent() == null) {
			container.addView(pageView);
		}
		return pageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		ViewPager pager = (ViewPager) container;
		pager.removeView(views.get(position));
	}

	private int getPageCount() {
		if (papers != null && !papers.isEmpty()) {
			// Rounds up: 9 papers give 3 pages, and 10 give 10/3+1 = 4, with the last page holding
			// one paper.
			if (paperCount % 3 == 0) {
				return paperCount / 3;
			} else {
				return paperCount / 3 + 1;
			}
		}
		return 0;
	}

	private View createPageView(int position) {
		View pageView = inflater.inflate(R.layout.recomment_item, null);
		ImageView imageView1 = (ImageView) pageView
				.findViewById(R.id.left_imageview);
		ImageView imageView2 = (ImageView) pageView
				.findViewById(R.id.right_imageview);
		ImageView imageView3 = (ImageView) pageView
				.findViewById(R.id.center_imageview);
		sizeImage(imageView1);
		sizeImage(imageView2);
		sizeImage(imageView3);

		// The left slot takes 3p, the center 3p+1 and the right 3p+2. On page 3 of 10 papers,
		// paperIndex is 9, so only the left slot is bound.
		int paperIndex = position * 3;
		if(paperIndex < paperCount){
			bindImage(imageView1, paperIndex);
		}
		if (paperIndex+1 < paperCount) {
			bindImage(imageView3, paperIndex+1);			
		}
		if (paperIndex+2 < paperCount) {
			bindImage(imageView2, paperIndex+2);			
		}
		return pageView;
	}

	private void bindImage(ImageView view, int paperIndex) {
		view.setVisibility(View.VISIBLE);
		// The listener receives the paper's index, not the page position, so onItemClick gets an
		// index into papers.
		view.setOnClickListener(new RecommendItemClickListener(this, paperIndex));
		String picUrl = "http://pic.shop.example/pic/" + papers.get(paperIndex).getPicture();
		ImageLoader.getInstance().displayImage(picUrl, view, ImageOptions.createDefaultOptions());		
	}

	private void sizeImage(ImageView imageView) {
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		// Height is 1.33 times a third of the screen width minus four times 20dp. For example, at
		// 1080 px wide and density 3, (1080 − 240)/3 = 280, and (int)(1.33·280) = 372.
		params.height = (int) (1.33f
				* ((DeviceUtil.getScreenWidth(context) - 4
						* (int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_DIP, 20,
								DeviceUtil.getDisplayMetrics(context))) / 3));
		imageView.setLayoutParams(params);
	}

	public OnRecommendClickListener getClickListener() {
		return clickListener;
	}

	public void setClickListener(OnRecommendClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public interface OnRecommendClickListener {
		void onItemClick(int position);
	}
}
