/*
 * Lists hot topics in a RecyclerView, one picture per subject. The list arrives through
 * setSubjects and counts as empty while null. Each bind loads the subject's picture from a fixed
 * host prefix plus its path, and puts a click listener on the image that forwards the bound
 * position to the registered listener.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.HotSubjectInfo;
import com.welratec.subscriber.util.ImageOptions;

import java.util.List;

/**
 * 热门专题列表：每个专题一张图片，点击报告位置
 */
public class HotSubjectAdapter extends RecyclerView.Adapter<HotSubjectAdapter.SubjectViewHolder> {

	private Context context;
	private List<HotSubjectInfo> subjects;
	private OnItemClickListener listener;

	public HotSubjectAdapter(Context context) {
		this.context = context;
	}

	/**
	 * The list is kept by reference; callers notify after changing it.
	 */
	public void setSubjects(List<HotSubjectInfo> subjects) {
		this.subjects = subjects;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new SubjectViewHolder(LayoutInflater.from(context).inflate(R.layout.hot_first_item, parent, false));
	}

	@Override
	public void onBindViewHolder(SubjectViewHolder holder, final int position) {
		ImageLoader.getInstance().displayImage("http://pic.welratec.com.cn/pic/" + subjects.get(position).getPicture(),
				holder.image, ImageOptions.createDefaultOptions());
		holder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checked at click time, so clicks are ignored until a listener is registered.
				if (listener != null) {
					listener.onItemClick(position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list gives zero rows, so onBindViewHolder never indexes into it.
		return subjects != null ? subjects.size() : 0;
	}

	static class SubjectViewHolder extends RecyclerView.ViewHolder {
		ImageView image;

		SubjectViewHolder(View view) {
			super(view);
			image = (ImageView) view.findViewById(R.id.hot_first_image);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}
}
