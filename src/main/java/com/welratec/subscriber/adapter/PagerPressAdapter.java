/*
 * Lists newspapers and magazines (PaperInfo) as rows with cover, title, issue, description, a
 * two-part styled price, a gift-dependent subscribe button and a bookmark toggle. getView builds
 * or reuses a ViewHolder and binds every field. bindPrice builds the price text, and tapping the
 * bookmark icon runs handleCollectClick. That method sends a logged-out user to login. For a
 * logged-in user it asks the data manager to add or remove the bookmark, handing it a result
 * callback holding this adapter and the paper.
 */
package com.welratec.subscriber.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.BookmarkPaperResult;
import com.welratec.subscriber.javabean.CancelBoookmarkPaperResult;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.javabean.PaperPeriodFormatter;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.util.ParamsHelper;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.subscriber.util.NotificationUtils;

import java.util.List;

public class PagerPressAdapter extends BaseAdapter {

    /**
     * Passed to the login screen so the hosting Activity can recognise its result; the adapter
     * itself never reads it.
     */
    private static final int REQUEST_CODE_LOGIN = 2001;
    private List<PaperInfo> papers;

    Context context;
    private LayoutInflater inflater;
    /**
     * Built once in the constructor and shared by every row's image load.
     */
    private DisplayImageOptions options;
    private PressListener listener;

    public interface PressListener {
        void onPaperAction(int action, PaperInfo paper);
    }

    public PagerPressAdapter(Context context, List<PaperInfo> papers) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        options = ImageOptions.createDefaultOptions();
        setPapers(papers);
    }

    public List<PaperInfo> getPapers() {
		return papers;
	}

	/**
	 * Replaces the list reference only; callers must notify the adapter to redraw.
	 */
	public void setPapers(List<PaperInfo> papers) {
		this.papers = papers;
	}

	@Override
    public int getCount() {
        return papers == null ? 0 : papers.size();
    }

    @Override
    public Object getItem(int position) {
        return papers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // The holder is filled by hand and stored as the tag, so a recycled view's tag is always
        // this ViewHolder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.press_comm_item, null);
            holder.picView = (ImageView) convertView.findViewById(R.id.pic_imageview);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_textview);
            holder.issueView = (TextView) convertView.findViewById(R.id.issue_textview);
            holder.priceView = (TextView) convertView.findViewById(R.id.spider_price_textview);
            holder.subscribeButton = (Button) convertView.findViewById(R.id.subscribe_button);
            holder.collectView = (ImageView) convertView.findViewById(R.id.collect_imageview);
            holder.introView = (TextView) convertView.findViewById(R.id.intro_textview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PaperInfo item = papers.get(position);

        holder.titleView.setText(item.getTitle());
        // A null period shows as empty text instead of failing.
        holder.issueView.setText(ParamsHelper.nullToEmpty(item.getPeriod()));
        bindPrice(holder, item);
        // The description is null-guarded first, then converted to plain text before display.
        holder.introView.setText(AmountFormatter.toPlainText(ParamsHelper.nullToEmpty(item
				.getDescription())));
        
        ImageLoader.getInstance().displayImage("http://pic.shop.example/pic/" + item.getPicture(), holder.picView, options);

        // Visibility is set in both branches, because a recycled row may still hide or show the
        // button from its last item.
        if (item.isHasGift()) {
        	holder.subscribeButton.setVisibility(View.VISIBLE);
        } else {
        	holder.subscribeButton.setVisibility(View.GONE);
        }

        // A new listener per bind captures this row's paper, so a tap acts on the item shown now.
        holder.collectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCollectClick(item);
            }
        });
        // The icon shows the paper's collected flag as it was when the row was bound; it changes
        // only when the row is bound again.
        holder.collectView.setImageResource(item.isCollected() ? R.drawable.btn_like_sel : R.drawable.btn_like_nor);
        return convertView;
    }

	/**
	 * 价格显示
	 * 
	 * @param holder
	 * @param item
	 */
	private void bindPrice(ViewHolder holder, PaperInfo item) {
		// Builds "¥", offer price, unit, two spaces, "¥", market price, unit, using the formatted
		// amounts and the unit for the price period, then sets size, colour and strike-through
		// spans by offset.
		if (item != null) {
			String unit = PaperPeriodFormatter.getSuffix(item.getPricePeriod());
			String spiderPrice = AmountFormatter.formatAmount(item
					.getSpiderPrice());
			String marketPrice = AmountFormatter.formatAmount(item.getPrice());
			// An empty formatted offer price leaves the row with no price text at all, market
			// price included.
			if (TextUtils.isEmpty(spiderPrice)) {
				holder.priceView.setText("");
			} else {
				String currencySign = "¥";
				String division = "  ";
				// Example: offer "9.90", market "12.00" and a one-character unit give a market
				// part starting at 1 + 4 + 1 + 2 = 8, the index of the second "¥".
				String wholePrice = currencySign + spiderPrice + unit + division
						+ currencySign + marketPrice + unit;
				SpannableStringBuilder builder = new SpannableStringBuilder(
						wholePrice);
				int bigFontSize = context.getResources().getDimensionPixelSize(
						R.dimen.font_size_18);
				int smallFontSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_12);

				// 单位
				builder.setSpan(new AbsoluteSizeSpan(smallFontSize), 0, 1,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Only the offer digits get the big size, from index 1 to 1 + the offer price's
				// length.
				builder.setSpan(
						new AbsoluteSizeSpan(bigFontSize),
						currencySign.length(),
						currencySign.length() + spiderPrice.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				// Everything after the offer digits is small, including the whole market part.
				builder.setSpan(
						new AbsoluteSizeSpan(smallFontSize),
						currencySign.length()
								+ spiderPrice.length(), wholePrice.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				ForegroundColorSpan spiderPriceColorSpan = new ForegroundColorSpan(
						context.getResources().getColor(
								R.color.spider_price_color));
				ForegroundColorSpan marketPriceColorSpan = new ForegroundColorSpan(
						context.getResources().getColor(
								R.color.market_price_color));

				builder.setSpan(spiderPriceColorSpan, 0,
						spiderPrice.length() + unit.length()
						+ division.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Market colour and the strike-through below share the same start, the second "¥",
				// and both run to the end of the text.
				builder.setSpan(
						marketPriceColorSpan,
						currencySign.length()+spiderPrice.length()+unit.length()+division.length(),
						wholePrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				builder.setSpan(
						new StrikethroughSpan(),
						currencySign.length()+spiderPrice.length()+unit.length()+division.length(),
						wholePrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.priceView.setText(builder);
			}
		}
	}

    /**
     * Null items are ignored. When not logged in, the login screen opens only if the context is an
     * Activity, but the toast shows in either case.
     */
    void handleCollectClick(PaperInfo item) {
        if (item != null) {
            MainApplication app = MainApplication.getInstance();
            if (!app.isLoggedIn()) {
                if (context instanceof Activity) {
                    ActivityNavigator.openLoginForResult((Activity) context, REQUEST_CODE_LOGIN);
                }
                NotificationUtils.showToast(context, context.getString(R.string.login_toast));
            }else {
                String userId = app.getUserIdLocal();
                // Toggles by the paper's current flag: a collected paper is un-bookmarked and any
                // other is bookmarked.
                if (item.isCollected())
                    cancelBookmark(userId, item);
                else
                    bookmark(userId, item);
            }
        }
    }


    /**
     * The callback gets this adapter and the paper together with the expected result type.
     */
    private void bookmark(String userId, PaperInfo item) {
        MainApplication.getDataManager().bookmarkPaper(context, userId, item.getPaperId(),
                new CollectResultCallback(this, BookmarkPaperResult.class, item));
    }

    private void cancelBookmark(String userId, PaperInfo item) {
        MainApplication.getDataManager().cancelBookmarkPaper(context, userId, item.getPaperId(),
                new CancelCollectResultCallback(this, CancelBoookmarkPaperResult.class, item));
    }

    public void setListener(PressListener listener) {
        this.listener = listener;
    }

    /**
     * Static and filled field by field in getView; it holds no reference to the adapter.
     */
    static class ViewHolder {
        ImageView picView;
        ImageView collectView;
        TextView titleView;
        TextView issueView;
        TextView priceView;
        TextView introView;
        Button subscribeButton;
    }
}
