/*
 * Feeds a list of PaperInfo records into a BaseAdapter, drawing each record as a row with an
 * image, title, description and price. getView inflates or reuses a row, gets its views from
 * CollectGoodsVH, which binds them through ButterKnife, and bindPaper fills them. When the static
 * flag CollectGoodsActivity.b is true, new rows are wrapped in a SlideDeleteLayout, and its remove
 * button reports the row position to a RemoveListener. setPapers only swaps the list without a
 * redraw, while updatePapers also calls notifyDataSetChanged.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welratec.lib.common.ScreenHelper;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.PaperInfo;
import com.welratec.subscriber.ui.CollectGoodsActivity;
import com.welratec.subscriber.ui.util.ShadowHelper;
import com.welratec.subscriber.ui.util.ShadowProperty;
import com.welratec.subscriber.ui.widget.SlideDeleteLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectGoodsListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Receives the position of a row whose remove button was pressed; it may stay null, in which
     * case presses do nothing.
     */
    private RemoveListener removeListener;

    public CollectGoodsListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Null until setPapers or updatePapers runs; getCount reports zero rows for a null list.
     */
    private List<PaperInfo> papers;

    @Override
    public int getCount() {
        return papers != null ? papers.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        CollectGoodsVH collectGoodsVH = null;
        // A new row is wrapped before the holder is built, so the holder binds inside the wrapper
        // and its tag sits on the wrapper that the list hands back later for reuse.
        if (view == null) {
            view = inflater.inflate(R.layout.collect_goods_item, viewGroup, false);
            // The wrap decision is taken only when a row is inflated; a reused row keeps the shape
            // it had when it was first created.
            if (CollectGoodsActivity.b) {
                view = wrapWithRemoveButton(view);
            }
            collectGoodsVH = new CollectGoodsVH(view);
            view.setTag(collectGoodsVH);
        } else {
            collectGoodsVH = (CollectGoodsVH) view.getTag();
        }
        // The listener is reattached on every call because a reused row may now stand for a
        // different position; the callback captures this call's position.
        if (CollectGoodsActivity.b) {
            bindRemoveListener(position, view);
        }
        // position must be below getCount; a null entry skips bindPaper, so a reused row keeps the
        // texts and image it had before.
        PaperInfo paper = papers.get(position);
        if (paper != null) {
            bindPaper(collectGoodsVH, paper);
        }
        return view;
    }

    private void bindPaper(CollectGoodsVH collectGoodsVH, PaperInfo paper) {

        // With the flag set, the row shows title, spiderPrice and a picture name joined onto a
        // fixed base address; otherwise it shows name, price and the full image address from
        // getImg. Both branches show the divider colour as a placeholder while Glide loads.
        if (CollectGoodsActivity.b) {
            TextViewUtils.setTextOrEmpty(collectGoodsVH.shop_search_title, paper.getTitle());
            TextViewUtils.setTextOrEmpty(collectGoodsVH.shop_search_introduce, paper.getDescription());
            collectGoodsVH.shop_search_price.setText(AmountFormatter.formatAmount(paper.getSpiderPrice()));
            Glide.with(context).load("http://pic.shop.example/pic/" + paper.getPicture()).placeholder(R.color.divider).crossFade()
                    .into(collectGoodsVH.shop_search_img);
        } else {
            TextViewUtils.setTextOrEmpty(collectGoodsVH.shop_search_title, paper.getName());
            TextViewUtils.setTextOrEmpty(collectGoodsVH.shop_search_introduce, paper.getDescription());
            collectGoodsVH.shop_search_price.setText(AmountFormatter.formatAmount(paper.getPrice()));
            Glide.with(context).load(paper.getImg()).placeholder(R.color.divider).crossFade()
                    .into(collectGoodsVH.shop_search_img);
        }
    }

    /**
     * Puts the inflated row inside a SlideDeleteLayout whose button carries a two-line label, and
     * returns the wrapper, which then becomes the row view itself.
     */
    private View wrapWithRemoveButton(View view) {
        SlideDeleteLayout root = new SlideDeleteLayout(context);
        root.setBtnTxt("取消\n收藏");
        root.setContentView(view);
        return root;
    }

    /**
     * Rows that were not wrapped are left alone, so nothing happens when the flag was false at the
     * time the row was inflated.
     */
    private void bindRemoveListener(final int position, View view) {
        if (view instanceof SlideDeleteLayout) {
            ((SlideDeleteLayout) view).setOnRemoveBtnClickListener(new SlideDeleteLayout.OnRemoveListener() {
                @Override
                public void onRemove() {
                    // removeListener is read when the button is pressed, not when the row is
                    // bound, so a listener set later still receives presses on rows already shown.
                    if (removeListener != null) {
                        removeListener.onRemove(position);
                    }
                }
            });
        }
    }

    public List<PaperInfo> getPapers() {
        return papers;
    }

    public void setPapers(List<PaperInfo> papers) {
        this.papers = papers;
    }

    /**
     * With insertBefore true the new records are appended after the current ones: a null list is
     * created first, and a null originals adds nothing. With false the adapter adopts the caller's
     * list object, null included. Example: 3 rows plus 2 originals with true gives 5 rows, the old
     * three followed by the new two.
     */
    public void updatePapers(List<PaperInfo> originals, boolean insertBefore) {
        if (insertBefore) {
            if (originals != null) {
                if (papers == null) {
                    papers = new ArrayList<PaperInfo>();
                }
                // addAll changes the held list in place, which may be the same list object a
                // caller passed earlier to setPapers or updatePapers.
                papers.addAll(originals);
            }
        } else {
            papers = originals;
        }
        notifyDataSetChanged();
    }

    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    class CollectGoodsVH {

        @Bind(R.id.shop_search_img)
        ImageView shop_search_img;
        @Bind(R.id.shop_search_title)
        TextView shop_search_title;
        @Bind(R.id.shop_search_introduce)
        TextView shop_search_introduce;
        @Bind(R.id.shop_search_type)
        TextView shop_search_type;
        @Bind(R.id.shop_search_date)
        TextView shop_search_date;
        @Bind(R.id.shop_search_price)
        TextView shop_search_price;
        @Bind(R.id.shop_search_marprice)
        TextView shop_search_marprice;
        @Bind(R.id.shop_search_item)
        LinearLayout shop_search_item;
        /**
         * 配送说明
         */
        @Bind(R.id.delivery_desc)
        TextView deliveryTxt;

        /**
         * Fields are bound first because the shadow helper needs shop_search_img already assigned;
         * the shadow uses a fixed colour and a 4 dp radius converted to pixels for this context.
         */
        public CollectGoodsVH(View view) {
            ButterKnife.bind(this, view);
            ShadowHelper.create(new ShadowProperty()
                            .setShadowColor(0x77000000)
                            .setShadowRadius(ScreenHelper.dpToPx(context, 4.0F)),
                    shop_search_img);
            view.setTag(this);
        }
    }

    /**
     * Implemented by the owner of the list to act on a remove-button press; position is the
     * adapter index captured when the row was last bound.
     */
    public interface RemoveListener {
        void onRemove(int position);
    }

}
