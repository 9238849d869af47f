/*
 * Supplies view holders for subscription option rows. createViewHolder chooses a holder subclass
 * by view type, and bindItem fills a row from a SubInfoLineItem, with each subclass calling the
 * base bindItem first to set the title. The holders are plain objects rather than RecyclerView
 * holders, and each stores itself as its row view's tag. Holders write user choices straight into
 * the item (count, selectedPos) and report them through a SubInfoAdapter.OnSubInfoActionListener
 * set with setOnActionListener.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.SubInfoLineItem;
import com.welratec.subscriber.ui.util.ShowPosHelper;
import com.welratec.subscriber.ui.widget.FloatingLayout;

import java.util.ArrayList;
import java.util.List;

public class SubInfoAdapter2 {

    // 0: grid, 1: floating tags, 3: gift description, anything else: counter
    public static SubInfoViewHolder createViewHolder(Context context, int viewType, View view) {
        if (viewType == 0) {
            return new GridViewHolder(context, view);
        } else if (viewType == 1) {
            return new FloatingViewHolder(context, view);
        } else if (viewType == 3) {
            return new GiftsViewHolder(context, view);
        }
        return new CounterViewHolder(context, view);
    }

    public static class SubInfoViewHolder {

        public View itemView;
        public Context context;
        public TextView titleView;
        /**
         * May be null; every callback site in the subclasses checks it before calling.
         */
        public SubInfoAdapter.OnSubInfoActionListener listener;

        public SubInfoViewHolder(Context context, View itemView) {
            this.itemView = itemView;
            this.context = context;
            // Storing the holder as the view's tag lets code that holds only the view get the
            // holder back.
            itemView.setTag(this);
            titleView = (TextView)itemView.findViewById(R.id.title);
        }

        protected void bindItem(final int position, final SubInfoLineItem item) {
            titleView.setText(item.title);
        }
        public void setOnActionListener(SubInfoAdapter.OnSubInfoActionListener listener) {
            this.listener = listener;
        }
    }

    public static class GiftsViewHolder extends SubInfoViewHolder {

        public TextView explainView;
        public ImageView moreButton;

        public GiftsViewHolder(Context context, View itemView) {
            super(context, itemView);
            explainView = (TextView) itemView.findViewById(R.id.gifts_explain);
            moreButton = (ImageView) itemView.findViewById(R.id.more_btn);
        }

        @Override
        protected void bindItem(final int position, final SubInfoLineItem item) {
            super.bindItem(position, item);
            // The gift text is shown as given, and the more button reports this row's position and
            // item through onLineItemAction.
            final String specifyGift = item.gifts;
            explainView.setText(specifyGift);
            // A new listener replaces the old one on every bind, so a reused holder reports the
            // newly bound position and item.
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (listener != null) {
                        listener.onLineItemAction(position, item);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        }
    }

    public static class CounterViewHolder extends SubInfoViewHolder {

        public EditText countEdit;
        public ImageView minusButton;
        public ImageView plusButton;

        public CounterViewHolder(Context context, View itemView) {
            super(context, itemView);
            minusButton = (ImageView) itemView.findViewById(R.id.minus_imageview);
            countEdit = (EditText) itemView.findViewById(R.id.count_edittext);
            plusButton = (ImageView) itemView.findViewById(R.id.plus_imageview);
        }

        @Override
        protected void bindItem(int position, final SubInfoLineItem item) {
            super.bindItem(position, item);
            // One listener serves both buttons and tells them apart by identity with minusButton;
            // any other view counts as plus.
            final View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (v == minusButton) {
                        // count changes only when the item is not at its limit. For example, a
                        // plus tap at the maximum leaves count unchanged and only refreshes the
                        // views.
                        if (!item.isMinCount()) {
                            item.count -= 1;
                        }
                    } else {
                        if (!item.isMaxCount()) {
                            item.count += 1;
                        }
                    }
                    refreshCount(item);
                    NBSEventTraceEngine.onClickEventExit();
                }
            };
            minusButton.setOnClickListener(clickListener);
            plusButton.setOnClickListener(clickListener);
            // Runs at bind so the enabled states and the shown count match the item before any
            // tap.
            refreshCount(item);
        }
        private void refreshCount(SubInfoLineItem item) {
            // Disabling a button at its limit keeps its style in step with the bound checks in the
            // click listener.
            if (item.isMinCount()) {
                minusButton.setEnabled(false);
            } else {
                minusButton.setEnabled(true);
            }
            if (item.isMaxCount()) {
                plusButton.setEnabled(false);
            } else {
                plusButton.setEnabled(true);
            }
            countEdit.setText(item.count + "");
        }
    }

    public static class FloatingViewHolder extends SubInfoViewHolder {

        private FloatingLayout tagLayout;
        private TextView descView;

        public FloatingViewHolder(Context context, View itemView) {
            super(context, itemView);
            tagLayout = (FloatingLayout) itemView.findViewById(R.id.floatinglayout);
            descView = (TextView) itemView.findViewById(R.id.delivery_desc);
        }

        @Override
        public void bindItem(final int position, final SubInfoLineItem item) {
            super.bindItem(position, item);
            // Keys follow the iteration order of mapData's keySet, which sets the tag order and so
            // what index selectedPos refers to.
            final List<String> keys = new ArrayList<>();

            // With no entries, the method returns after setting the title. tagLayout and descView
            // then keep whatever an earlier bind left in them.
            if (item.mapData == null || item.mapData.size() <= 0) {
                return;
            }
            for (String key : item.mapData.keySet()) {
                keys.add(key);
            }
            final TagAdapter tagAdapter = new TagAdapter(context, keys);
            tagLayout.setAdapter(tagAdapter);
            // -1 is turned into 0 and written back into the item, so the first tag becomes and
            // stays the selection.
            if (item.selectedPos == -1) {
                item.selectedPos = 0;
            }
            // keys.get throws when selectedPos is not below keys.size(), for example when the
            // value is left over from a larger map.
            tagAdapter.setSelectedIndex(item.selectedPos);
            descView.setText(item.mapData.get(keys.get(item.selectedPos)));

            // A tap stores the index in the item, moves the highlight through TagAdapter, shows
            // that key's map value, then reports the row position and new index.
            tagLayout.setOnItemClickListener(new FloatingLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int selectedPos) {
                    item.selectedPos = selectedPos;
                    tagAdapter.setSelectedIndex(selectedPos);
                    descView.setText(item.mapData.get(keys.get(selectedPos)));
                    if (listener != null) {
                        listener.onPositionAction(position,
                                item.selectedPos);
                    }
                }
            });
        }
    }

    public static class GridViewHolder extends SubInfoViewHolder {

        /**
         * The most cells a single-line grid shows before it switches to a subset and reveals the
         * more button.
         */
        private static final int MAX_VISIBLE_ITEMS = 4;
        public GridView gridView;
        public ImageView moreButton;

        public GridViewHolder(Context context, View itemView) {
            super(context, itemView);
            gridView = (GridView) itemView.findViewById(R.id.gridview);
            moreButton = (ImageView) itemView.findViewById(R.id.more_btn);
        }

        @Override
        public void bindItem(final int position, final SubInfoLineItem item) {
            super.bindItem(position, item);
            if (item.selectedPos == -1) {
                item.selectedPos = 0;
            }
            List<String> items = item.data;
            SubGridAdapter adapter;
            // The grid adapter is created once per holder; later binds reuse it through setItems.
            if (gridView.getAdapter() == null) {
                adapter = new SubGridAdapter(context, item.data);
                gridView.setAdapter(adapter);
            } else {
                adapter = (SubGridAdapter) gridView.getAdapter();
                adapter.setItems(items);
            }
            // When showPos is set, cell indices are mapped to data indices. For example, with
            // showPos {0, 5, 6, 7}, tapping cell 1 stores selectedPos 5 while the grid highlights
            // cell 1.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int cellPosition, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, cellPosition, this);
                    // Taps are ignored only when the row is at position 2 and the static
                    // SubInfoAdapter.editMode flag is on; the flag is read at tap time.
                    if (position != 2 || !SubInfoAdapter.editMode) {
                        item.selectedPos = item.showPos == null ? cellPosition
                                : item.showPos[cellPosition];
                        ((SubGridAdapter) parent.getAdapter()).setSelectedPosition(cellPosition);
                        if (listener != null) {
                            listener.onPositionAction(position,
                                    item.selectedPos);
                        }
                    }
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
            if (item.singleLine) {

                // With more than MAX_VISIBLE_ITEMS on a single line, only the data indices that
                // updateShowPos puts in showPos are shown, and the more button appears.
                if (items != null && items.size() > MAX_VISIBLE_ITEMS) {
                    ShowPosHelper.updateShowPos(MAX_VISIBLE_ITEMS, item);
                    List<String> showItems = new ArrayList<String>();
                    for (int i = 0; i < item.showPos.length; i++) {
                        showItems.add(items.get(item.showPos[i]));
                    }
                    adapter.setItems(showItems);
                    moreButton.setVisibility(View.VISIBLE);
                    // Highlights the cell whose data index equals selectedPos. If selectedPos is
                    // not in showPos, no setSelectedPosition call is made here.
                    for (int i = 0; i < item.showPos.length; i++) {
                        if (item.showPos[i] == item.selectedPos) {
                            adapter.setSelectedPosition(i);
                        }
                    }
                } else {
                    moreButton.setVisibility(View.GONE);
                    // Here cells and data indices coincide, so selectedPos is used directly as the
                    // cell index.
                    adapter.setSelectedPosition(item.selectedPos);
                }
                // The more button's listener is set on every single-line row, including when the
                // button is hidden.
                moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (listener != null) {
                            listener.onLineItemAction(position, item);
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            } else {
                // Multi-line rows show every item, so there is no more button and no index
                // mapping.
                moreButton.setVisibility(View.GONE);
                adapter.setSelectedPosition(item.selectedPos);
            }
        }
    }

}
