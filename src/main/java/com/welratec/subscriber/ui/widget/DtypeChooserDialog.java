/*
 * Shows a bottom-anchored dialog listing delivery options and reports the user's pick through two
 * optional listeners. The options come from setConfigs, which fills the list and the description
 * text. A tap only moves the highlight unless setNotifyOnSelect(true) was called, in which case
 * the select listener fires at once. The confirm button fires the select listener and then the
 * confirm listener with the highlighted item, and closes the dialog. The dialog, its click
 * handlers and the inner adapter all share one option list and one selected index.
 */
package com.welratec.subscriber.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.lib.common.ScreenHelper;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.DtypeInfo;

import java.util.List;

/**
 * 物流方式选择框
 */
public class DtypeChooserDialog extends Dialog {
    /**
     * Fired by the confirm button after the select listener, and only when the list has items.
     */
    private OnConfirmListener confirmListener;
    private OnItemSelectListener itemSelectListener;
    /**
     * Index into configs of the highlighted row. The adapter reads it to pick the tick icon and
     * text colour, and setConfigs resets it to 0.
     */
    private int selectedIndex = 0;
    /**
     * Shared with the adapter. A null list shows zero rows, because getCount returns 0 for it.
     */
    private List<DtypeInfo> configs;
    private TextView descText;
    private DtypeAdapter adapter;
    /**
     * When false, which is the default, taps only move the highlight and the select listener waits
     * for confirm.
     */
    private boolean notifyOnSelect;
	private Context context ;

    public DtypeChooserDialog(Context context) {
        super(context, R.style.dlg_theme);
        this.context= context ;

        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.choose_dtype_dlg, null);
        setContentView(contentView);

        ListView listView = (ListView) contentView.findViewById(R.id.listview);
        descText = (TextView) contentView.findViewById(R.id.dtype_desc_txt);
        adapter = new DtypeAdapter();

        listView.setAdapter(adapter);
        // Redrawing the whole list is what moves the tick icon, since getView compares each
        // position with selectedIndex.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                selectedIndex = position;
                adapter.notifyDataSetChanged();

                // The count check guards configs.get when the list is null or empty.
                if (notifyOnSelect && itemSelectListener != null && adapter.getCount() > 0) {
                    itemSelectListener.onItemSelected(configs.get(selectedIndex));
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        Button confirmBtn = (Button) contentView.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Both listeners get the same item, select first and then confirm. dismiss runs
                // even when the list is empty.
                if (itemSelectListener != null && adapter.getCount() > 0)
                    itemSelectListener.onItemSelected(configs.get(selectedIndex));
                if (confirmListener != null && adapter.getCount() > 0)
                    confirmListener.onConfirm(configs.get(selectedIndex));
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * 选择后通知
     */
    public void setNotifyOnSelect(boolean notifyOnSelect) {
        this.notifyOnSelect = notifyOnSelect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window settings are applied here and not in the constructor. They pin the dialog to the
        // bottom, add an enter/exit animation and stretch it to the full screen width with height
        // fitting the content.
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dlg_anim);
        Rect frame = ScreenHelper.getScreenRect(getContext());

        // 宽度为屏宽度
        getWindow().setLayout(frame.width(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setConfigs(List<DtypeInfo> configs) {
        // A non-null list must hold at least one item, because item 0 is read below for the
        // description.
        this.configs = configs;
        this.selectedIndex = 0;
        adapter.notifyDataSetChanged();
        if (configs != null){
			// Only when the first option's name equals the express string is its price put in
			// front of its description, by plain string joining. For example, price "10" and
			// description "abc" give "10abc".
			if(context.getString(R.string.express).equals(configs.get(selectedIndex).getName())){
				setDescription(configs.get(selectedIndex).getPrice()+ configs.get(selectedIndex).getDescription());
			}else{
				setDescription(configs.get(selectedIndex).getDescription());
			}
		}
    }

    public void setDescription(String description) {
        descText.setText(description);
    }

    public void setOnItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private class DtypeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return configs == null ? 0 : configs.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled through the view tag. The holder constructor stores itself as the
            // tag, so the else branch can read it back.
            DtypeViewHolder dtypeViewHolder = null;

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.dtype_item, parent, false);

                dtypeViewHolder = new DtypeViewHolder(convertView);
            }
            else {
                dtypeViewHolder = (DtypeViewHolder) convertView.getTag();
            }

            // The selected row gets the tick image and the yellow text colour. Every other row
            // hides the image with GONE and uses the black text colour.
            DtypeInfo dtypeInfo = configs.get(position);
            dtypeViewHolder.nameText.setText(dtypeInfo.getName());
            boolean isSelected = selectedIndex == position;
            dtypeViewHolder.selectedImage.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            dtypeViewHolder.nameText.setTextColor(getContext().getResources()
                    .getColor(isSelected ? R.color.yellow : R.color.black_txt));

            return convertView;
        }

        /**
         * Caches the name and tick views of one row so that recycled rows skip findViewById.
         */
        class DtypeViewHolder {
            public View itemView;
            public ImageView selectedImage;
            public TextView nameText;

            DtypeViewHolder(View dtypeItem) {
                this.itemView = dtypeItem;
                itemView.setTag(this);

                nameText = (TextView) dtypeItem.findViewById(R.id.dtype_name);
                selectedImage = (ImageView) dtypeItem.findViewById(R.id.dtype_selected_img);
            }
        }
    }

    public interface OnConfirmListener {
        void onConfirm(DtypeInfo objectConfig);
    }

    public interface OnItemSelectListener {
        void onItemSelected(DtypeInfo objectConfig);
    }
}
