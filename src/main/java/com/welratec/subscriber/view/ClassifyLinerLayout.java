/*
 * Builds a vertical list of category rows, each inflated from classify_item with a left and a
 * right half that expand a grid of subcategories below the row. addClassifyItem fills a row from a
 * MyClassifyInfo, using its comma-separated names, image ids, background ids and two subcategory
 * lists. It then wires click listeners to the grid and both halves. Each half keeps its expanded
 * or collapsed state in its view tag. Expanding a half fills the grid with that half's list, shows
 * its arrow and calls collapseOthers. collapseOthers walks the rows of a given container and
 * resets every child view except the clicked one.
 */
package com.welratec.subscriber.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.adapter.ClassifyAdapter;
import com.welratec.subscriber.javabean.MyClassifyInfo;
import com.welratec.subscriber.javabean.SubClassifyInfo;
import android.text.TextUtils;

import java.util.List;

/**
 * 分类控件，由多个分类条目组成
 */
public class ClassifyLinerLayout extends LinearLayout {
	Context context;
	private LayoutInflater inflater;
	private List<MyClassifyInfo> classifyList;
	//开合tag
	private final String expandedTag = "1";
	/**
	 * Tags are compared through toString(), so each half must carry a tag before it is clicked;
	 * addClassifyItem sets both to this value.
	 */
	private final String collapsedTag = "0";
	Handler handler = new Handler();


	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public ClassifyLinerLayout(Context context) {
		super(context);
		init(context);
	}
	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public ClassifyLinerLayout(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}

	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public ClassifyLinerLayout(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * item 点击事件监听器
	 */
 	OnClassifyItemClickListener itemClickListener;

	/**
	 * 初始化
	 * @param context 上下文
	 */
	@SuppressWarnings("deprecation")
	private void init(Context context) {
		// Every constructor funnels here, so the inflater and vertical orientation are set however
		// the view is created.
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setOrientation(LinearLayout.VERTICAL);

	}

	/**
	 * 添加分类条目
	 * @param classifyItem 条目
	 * @param main 主布局
	 * @param category 传给二级分类点击事件的参数
	 */
	@SuppressLint("InflateParams")
	public void addClassifyItem(final MyClassifyInfo classifyItem,
								final LinearLayout main, String category){
		// Inflated with a null parent, so the XML root's layout attributes are not applied and the
		// row takes this layout's defaults when added. The category name needs at least two
		// comma-separated parts: "Fruit,Vegetables" puts Fruit left and Vegetables right.
		// getImageId and getBackgroundId each need at least two entries, with index 0 for the left
		// half and 1 for the right.
		final View view = inflater.inflate(R.layout.classify_item, null);
		final TextView leftTextview = (TextView) view
				.findViewById(R.id.left_textview);
		final TextView rightTextview = (TextView) view
				.findViewById(R.id.right_textview);
		String[] titles = TextUtils.split(classifyItem.getCategoryName(), ",");
		leftTextview.setText(titles[0]);
		rightTextview.setText(titles[1]);
		final ImageView leftImage = (ImageView) view
				.findViewById(R.id.left_imageview);
		leftImage.setImageResource(classifyItem.getImageId()[0]);
		final ImageView rightImage = (ImageView) view
				.findViewById(R.id.right_imageview);
		rightImage.setImageResource(classifyItem.getImageId()[1]);
		final ImageView leftarrowImage = (ImageView) view
				.findViewById(R.id.leftarrow_imageview);
		final ImageView rightarrowImage = (ImageView) view
				.findViewById(R.id.rightarrow_imageview);
		final RelativeLayout leftRelativeLayout = (RelativeLayout) view
				.findViewById(R.id.left_relativelayout);
		// Both halves start collapsed. Their tags must exist before any click, because the click
		// handlers read them.
		leftRelativeLayout.setTag(collapsedTag);// 收起状态
		final RelativeLayout rightRelativeLayout = (RelativeLayout) view
				.findViewById(R.id.right_relativelayout);
		LinearLayout llLEftLayout = (LinearLayout) view.findViewById(R.id.left_linearlayout);
		llLEftLayout.setBackgroundResource(classifyItem.getBackgroundId()[0]);
		LinearLayout llRightLayout = (LinearLayout) view.findViewById(R.id.right_linearlayout);
		llRightLayout.setBackgroundResource(classifyItem.getBackgroundId()[1]);
		rightRelativeLayout.setTag(collapsedTag);// 收起状态
		final GridView gridView = (GridView) view
				.findViewById(R.id.sub_classify_gridview);
		// Grid clicks carry the category string given to this call, shared by both halves of the
		// row.
		gridView.setOnItemClickListener(new ClassifyItemClickListener(this, category));// 点击列表跳转界面
		leftRelativeLayout.setOnClickListener(
				new LeftCategoryClickListener(this, main, view, gridView, classifyItem,leftarrowImage,rightarrowImage,rightRelativeLayout));//点击主布局切换箭头
		rightRelativeLayout.setOnClickListener(
				new RightCategoryClickListener(this, main, view, gridView, classifyItem,leftarrowImage,rightarrowImage,leftRelativeLayout));
		addView(view);

	}

	/**
	 * 设置二级分类
	 * @param subClassifyList 二级分类列表
	 * @param gridView 二级分类控件
	 */
	void setSubClassifyAdapter(List<SubClassifyInfo> subClassifyList,
		GridView gridView) {
		// A new adapter is built on every expand, so the grid always shows the list chosen by the
		// latest click.
		ClassifyAdapter classifyAdapter = new ClassifyAdapter(context, subClassifyList);
		gridView.setAdapter(classifyAdapter);
	}

	//点击左布局触发事件
 	class LeftItemClickListener implements OnClickListener {
 		LinearLayout main;

 		MyClassifyInfo classifyItem;
		/**
		 * The opposite half of the same row, which is marked collapsed when this half expands.
		 */
		RelativeLayout otherRelativeLayout;
		ImageView leftarrowImage;
		ImageView rightarrowImage;
		ClassifyLinerLayout classifyLinearLayout;

		View view;
		GridView gridView;

		public LeftItemClickListener(ClassifyLinerLayout classifyLinerLayout, LinearLayout main, View view,
									 GridView gridView, MyClassifyInfo classifyItem,ImageView leftarrowImage,ImageView rightarrowImage,
									 RelativeLayout otherRelativeLayout) {
			this.classifyLinearLayout = classifyLinerLayout;
			this.main = main;
			this.view = view;
			this.gridView = gridView;
			this.classifyItem = classifyItem;
			this.leftarrowImage=leftarrowImage;
			this.rightarrowImage=rightarrowImage;
			this.otherRelativeLayout=otherRelativeLayout;
		}

		@SuppressLint("Recycle")
		@Override
		public void onClick(View v) {
			// Expanding: other rows in main are collapsed first. The list is then picked by the
			// clicked view's id, index 0 for the left layout and 1 otherwise. The grid is shown
			// and this half's tag set to expanded. The other half is marked collapsed and the
			// right arrow hidden, so switching halves within a row refills the same grid.
			// Collapsing hides the grid and the left arrow, then collapses other rows in this
			// layout instead of in main.
			if (!v.getTag().toString().equals(expandedTag)) {
				collapseOthers(main, view);
				List<SubClassifyInfo> list = null;
				if (v.getId() == R.id.left_relativelayout) {
					list = classifyItem.getSubclassall().get(0);//点击左布局   所有的ListItem模型其实在对象内部已经存好了
				} else {
					list = classifyItem.getSubclassall().get(1);
				}
				setSubClassifyAdapter(list, gridView);
				gridView.setVisibility(View.VISIBLE);//显示列表
				v.setTag(expandedTag);		//更改状态
				leftarrowImage.setVisibility(View.VISIBLE);
				otherRelativeLayout.setTag(collapsedTag);
				rightarrowImage.setVisibility(View.GONE);
			} else {
				gridView.setVisibility(View.GONE);//隐藏列表
				v.setTag(collapsedTag);
				leftarrowImage.setVisibility(View.GONE);
				collapseOthers(classifyLinearLayout, view);
			}
		}

	}

	//点击右布局逻辑事件   与左布局类似
	class RightItemClickListener implements OnClickListener {
		LinearLayout main;
		ImageView leftarrowImage;
		ImageView rightarrowImage;
		MyClassifyInfo classifyItem;
		ClassifyLinerLayout classifyLinearLayout;
		RelativeLayout otherRelativeLayout;
		View view;
		GridView gridView;

		public RightItemClickListener(ClassifyLinerLayout classifyLinearLayout,
									  LinearLayout main, View view, GridView gridView,
									  MyClassifyInfo classifyItem, ImageView leftarrowImage,
									  ImageView rightarrowImage,  RelativeLayout otherRelativeLayout) {
			this.classifyLinearLayout = classifyLinearLayout;
			this.main = main;
			this.view = view;
			this.gridView = gridView;
			this.classifyItem = classifyItem;
			this.leftarrowImage=leftarrowImage;
			this.rightarrowImage=rightarrowImage;
			this.otherRelativeLayout=otherRelativeLayout;

		}

		@SuppressLint("Recycle")
		@Override
		public void onClick(View v) {
			// Mirrors the left handler with the same list choice by view id, but shows the right
			// arrow and hides the left one.
			if (!v.getTag().toString().equals(expandedTag)) {
				collapseOthers(main, view);
				List<SubClassifyInfo> list = null;
				if (v.getId() == R.id.left_relativelayout) {
					list = classifyItem.getSubclassall().get(0);
				} else {
					list = classifyItem.getSubclassall().get(1);
				}
				setSubClassifyAdapter(list, gridView);
				gridView.setVisibility(View.VISIBLE);
				v.setTag(expandedTag);
				rightarrowImage.setVisibility(View.VISIBLE);
				otherRelativeLayout.setTag(collapsedTag);
				leftarrowImage.setVisibility(View.GONE);
			} else {
				gridView.setVisibility(View.GONE);
				v.setTag(collapsedTag);
				rightarrowImage.setVisibility(View.GONE);
				collapseOthers(classifyLinearLayout, view);
			}
		}
	}
	/**
	 * 折叠其它layout
	 * @param main  主布局
	 * @param view  点击的子控件布局
	 */
	public void collapseOthers(LinearLayout main, View view) {
		// Child 0 of main is skipped. Each later child is cast to a ViewGroup, and each of its
		// children must contain the grid, both arrows and both halves. Every such child except the
		// clicked view is reset: grid hidden, both tags collapsed, both arrows hidden. With main
		// holding two children, only child 1 is walked.
		int rowCount = main.getChildCount();
		//遍历所有行，除点击的条目外其它的都收起
		for (int i = 0; i < rowCount; i++) {
			if (i > 0) {

				ViewGroup row = (ViewGroup) main.getChildAt(i);
				int childCount = row.getChildCount();
				for (int j = 0; j < childCount; j++) {
					View childView = row.getChildAt(j);//子表
					GridView gridView = (GridView) childView.findViewById(R.id.sub_classify_gridview);
					ImageView leftarrowImage = (ImageView) childView.findViewById(R.id.leftarrow_imageview);
					ImageView rightarrowImage = (ImageView) childView.findViewById(R.id.rightarrow_imageview);
					RelativeLayout leftRelativeLayout = (RelativeLayout) childView.findViewById(R.id.left_relativelayout);
					RelativeLayout rightRelativeLayout = (RelativeLayout) childView.findViewById(R.id.right_relativelayout);
                    if (!view.equals(childView)){
						gridView.setVisibility(View.GONE);
						leftRelativeLayout.setTag(collapsedTag);
						rightRelativeLayout.setTag(collapsedTag);
						leftarrowImage.setVisibility(View.GONE);
						rightarrowImage.setVisibility(View.GONE);
					}
				}

			}
		}

	}

	/**
	 * 展开事件监听器，展开后收到被展开的分类控件
	 */
	OnOpenClickListener expandListener;

	public void setOnOpenClickListener(OnOpenClickListener expandListener) {
		this.expandListener = expandListener;
	}

	public interface OnOpenClickListener {
		public void onOpen(View classifyView);
	}

	public void setOnClassifyItemClickListener(
			OnClassifyItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public interface OnClassifyItemClickListener {
		public void onItemClick(View view);
	}

}
