/*
 * Shows a list of subject images, one hot_first_item row each, loading every picture from a fixed
 * path prefix plus the subject's picture name. Tapping an image reports the row's position to an
 * optional listener, and only the last row gets a bottom margin. setSubjects only stores the list,
 * so the caller has to notify the adapter before the change appears.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.HotSubjectInfo;

import java.util.List;

public class HotSubjectAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private OnSubjectClickListener itemClickListener;

    /**
     * Null until setSubjects is called; getItemCount then reports zero rows.
     */
    private List<HotSubjectInfo> subjects;

    public HotSubjectAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    
    public List<HotSubjectInfo> getSubjects() {
		return subjects;
	}

	public void setSubjects(List<HotSubjectInfo> subjects) {
		this.subjects = subjects;
	}
	
    /**
     * Every row uses the same layout whatever type is passed.
     */
    public SubjectViewHolder createSubjectHolder(ViewGroup parent, int type) {
       return new SubjectViewHolder(inflater.inflate(R.layout.hot_first_item, parent, false));
    }

    public void bindSubject(SubjectViewHolder holder, final int position) {

    	com.bumptech.glide.Glide.with(context)
                .load("http://images.example/pic/" + subjects.get(position).getPicture())
                .placeholder(R.color.divider)
                .crossFade()
                .into(holder.image);
    	// Each bind sets a new listener capturing the bound position; with no itemClickListener
    	// set, a click only runs the tracing calls.
    	holder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				if (itemClickListener != null) {
					itemClickListener.onSubjectClick(position);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
        // The margin is set on every bind, including 0 for other rows, so a recycled view that was
        // once last does not keep the extra space.
        boolean isLastItem = position == getItemCount() - 1;
        ViewGroup.MarginLayoutParams imageParams = (ViewGroup.MarginLayoutParams)holder.image.getLayoutParams();
        // 11.25 dp converted with the display density; at density 2.0 that is 22.5, truncated to
        // 22 pixels.
        int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11.25f, context.getResources().getDisplayMetrics());
        imageParams.bottomMargin = isLastItem ? marginPx : 0;

    }

	@Override
	public int getItemCount() {
		return subjects != null ? subjects.size() : 0;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindSubject((SubjectViewHolder)holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createSubjectHolder(parent, viewType);
	}
	
	public void setItemClickListener(OnSubjectClickListener listener) {
		this.itemClickListener = listener;
	}
    
    class SubjectViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;

        public SubjectViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.hot_first_image);
        }
    }

    public interface OnSubjectClickListener {
    	void onSubjectClick(int position);
    }

}
