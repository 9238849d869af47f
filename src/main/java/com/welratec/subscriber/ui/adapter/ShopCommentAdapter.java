package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.lib.common.StringUtils;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.CommentInfo;
import com.welratec.subscriber.ui.widget.RankBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for shop comments, showing avatar, masked user name, text, date and rank. updateComments
 * lets later pages be appended to the list.
 */
public class ShopCommentAdapter extends RecyclerView.Adapter<ShopCommentAdapter.ShopCommentVH> {

	private Context context;
	private LayoutInflater inflater;
	private List<CommentInfo> comments;

	public ShopCommentAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
	 * an item.
	 * <p>
	 * This new ViewHolder should be constructed with a new View that can represent the items
	 * of the given type. You can either create a new View manually or inflate it from an XML
	 * layout file.
	 * <p>
	 * The new ViewHolder will be used to display items of the adapter using
	 * {@link #onBindViewHolder(RecyclerView.ViewHolder, int, java.util.List)}. Since it will be re-used to display
	 * different items in the data set, it is a good idea to cache references to sub views of
	 * the View to avoid unnecessary {@link android.view.View#findViewById(int)} calls.
	 *
	 * @param parent   The ViewGroup into which the new View will be added after it is bound to
	 *                 an adapter position.
	 * @param viewType The view type of the new View.
	 * @return A new ViewHolder that holds a View of the given view type.
	 * @see #getItemViewType(int)
	 * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
	 */
	@Override public ShopCommentVH onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ShopCommentVH(inflater.inflate(R.layout.shop_comment_item, parent, false));
	}

	/**
	 * Called by RecyclerView to display the data at the specified position. This method
	 * should update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect
	 * the item at the given position.
	 * <p>
	 * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
	 * again if the position of the item changes in the data set unless the item itself is
	 * invalidated or the new position cannot be determined. For this reason, you should only
	 * use the <code>position</code> parameter while acquiring the related data item
	 * inside this method and should not keep a copy of it. If you need the position of an
	 * item later on (e.g. in a click listener), use
	 * {@link RecyclerView.ViewHolder#getAdapterPosition()} which will have the updated
	 * adapter position.
	 * <p>
	 * Override {@link #onBindViewHolder(RecyclerView.ViewHolder, int, java.util.List)} instead if Adapter can
	 * handle efficient partial bind.
	 *
	 * @param holder   The ViewHolder which should be updated to represent the contents of the
	 *                 item at the given position in the data set.
	 * @param position The position of the item within the adapter's data set.
	 */
	@Override public void onBindViewHolder(ShopCommentVH holder, int position) {
		CommentInfo comment = comments.get(position);
		// A null entry leaves the recycled row showing whatever it last held.
		if (comment != null) {
			com.bumptech.glide.Glide.with(context)
			     .load("http://pic.example/pic/" + comment.getAvatar())
			     .placeholder(R.color.divider)
			     .crossFade()
			     .into(holder.shop_comment_img);
			// Example: "abc" shows as "abc****" and "abcdefghij" as "abcdefg****". The suffix is
			// added even when nothing was cut.
			if (!StringUtils.isEmpty(comment.getUserName())) {
				// keep at most the first 7 characters and mask the rest
				TextViewUtils.setTextOrEmpty(holder.shop_comment_name, comment.getUserName()
						.substring(0, Math.min(7, comment.getUserName().length())) + "****");
			} else {
				// A null or empty name is passed through without the mask suffix.
				TextViewUtils.setTextOrEmpty(holder.shop_comment_name, comment.getUserName());
			}
			TextViewUtils.setTextOrEmpty(holder.shop_comment, comment.getContent());
			TextViewUtils.setTextOrEmpty(holder.shop_comment_date, comment.getDatetime());
			// An empty level leaves the rank bar unchanged. A non-empty level must parse as a
			// float.
			if (!StringUtils.isEmpty(comment.getLevel()))
				holder.shop_comment_rankbar.setRank(Float.parseFloat(comment.getLevel()));
		}
	}

	/**
	 * Returns the total number of items in the data set hold by the adapter.
	 *
	 * @return The total number of items in this adapter.
	 */
	@Override public int getItemCount() {
		return comments != null ? comments.size() : 0;
	}

	public List<CommentInfo> getComments() {
		return comments;
	}

	/**
	 * With more true, the page is appended to the current list, the list is created if needed, and
	 * a null page is ignored. With more false, the list is replaced, and null empties the adapter.
	 * Either way the whole set is redrawn.
	 */
	public void updateComments(List<CommentInfo> comments, boolean more) {
		if (more) {
			if (comments != null) {
				if (this.comments == null) {
					this.comments = new ArrayList<CommentInfo>();
				}
				this.comments.addAll(comments);
			}
		} else {
			// The caller's list is kept by reference, so later appends add to that same list
			// object.
			this.comments = comments;
		}
		notifyDataSetChanged();
	}

	class ShopCommentVH extends RecyclerView.ViewHolder {

		@Bind(R.id.shop_comment_img)
		CircleImageView shop_comment_img;

		@Bind(R.id.shop_comment_name)
		TextView shop_comment_name;

		@Bind(R.id.shop_comment)
		TextView shop_comment;

		@Bind(R.id.shop_comment_date)
		TextView shop_comment_date;

		@Bind(R.id.shop_comment_rankbar)
		RankBar shop_comment_rankbar;

		public ShopCommentVH(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
