/*
 * Pairs a SearchBar with a label that, when tapped, drops down a list of string options beneath
 * it. The options are read from the first ComboSearchTextView attribute or supplied through
 * setDropDownList, and they live in a single list used by the label, the popup's adapter and its
 * click handler. The popup is inflated on the first tap and kept for later taps. Choosing a row
 * sets the label text and selectedPos, notifies the listener, then dismisses the popup.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.R;

import java.util.ArrayList;
import java.util.List;

public class ComboSearchTextView extends FrameLayout {

	@SuppressWarnings("unused")
    private static final String TAG = ComboSearchBar.class.getSimpleName() ;
	
	private SearchBar searchBar ;
	private TextView dropDownText ;
	/**
	 * Stays null until attributes or setDropDownList supply options; the list passed to
	 * setDropDownList is stored, not copied.
	 */
	private List<String> dropDownItems;
	/**
	 * initViews passes this to the SearchBar while it is still null, so a listener takes effect
	 * only through setOnEditorActionListener.
	 */
	private TextView.OnEditorActionListener editorActionListener;
	private PopupWindow dropDownWindow ;
	/**
	 * Position of the option shown on the label; it is 0 after inflation and after each new list.
	 */
	private int selectedPos = 0 ;
	
	private ItemSelectListener itemSelectListener;

	
	public ComboSearchTextView(Context context) {
		super(context) ;
		initViews() ;
	}
    
    public ComboSearchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs) ;
        initViews();
    }

    public ComboSearchTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs) ;
        initViews();
    }

    /**
     * Turns the text array at index 0 of the styleable into a String list; with no such attribute
     * the list remains null. Recycling returns the TypedArray to the platform once it has been
     * read.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ComboSearchTextView);
        CharSequence[] items = array.getTextArray(0) ;
        if ( items != null ) {
            dropDownItems = new ArrayList<String>() ;
            for ( CharSequence item : items ) {
                dropDownItems.add(item.toString()) ;
            }
        }
        array.recycle();
    }

    
    private void initViews() {
        LayoutInflater inflator = LayoutInflater.from(getContext());
        inflator.inflate(R.layout.combo_searchbar_dropdown_layout, this, true);
        
        dropDownText = (TextView) findViewById(R.id.searchbar_drop_down_tv);
        searchBar = (SearchBar) findViewById(R.id.combosearchbar);
        searchBar.setBackgroundDrawable(null);
        dropDownText.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	NBSEventTraceEngine.onClickEventEnter(v, this);
            	showDropDown() ;
            	NBSEventTraceEngine.onClickEventExit();
            }
        });
        searchBar.setOnEditorActionListener(editorActionListener);
    }

    /**
     * Null only when the layout held no SearchBar.
     */
    public String getText() {
        return searchBar != null ? searchBar.getText().toString() : null ;
    }
    
    public int getSelectedPos() {
    	return selectedPos ;
    }

    /**
     * Stores the listener and forwards it at once, since the SearchBar already exists after
     * construction.
     */
    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editorActionListener = listener;
        if ( searchBar != null ) {
            searchBar.setOnEditorActionListener(listener);
        }
    }
    
    /**
     * The adapter keeps no copy of the items; it reads dropDownItems on each call, so swapping the
     * list and notifying the adapter refreshes the rows.
     */
    private class DropDownAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dropDownItems == null ? 0 : dropDownItems.size();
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
			// A fresh row is inflated only if none is offered for reuse; its holder tag saves the
			// id lookups when the row is reused.
			if ( convertView == null ) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.combosearchbar_drop_item, parent, false) ;
				convertView.setTag(new ItemViewHolder(convertView)) ;
			}
			ItemViewHolder hoder = (ItemViewHolder) convertView.getTag() ;
			hoder.title.setText(dropDownItems.get(position)) ;
			// Row 0 always shows the commodity icon and every other row the merchant icon.
			if(position == 0){
				hoder.icon.setImageResource(R.drawable.btn_commodity);
			}else{
				hoder.icon.setImageResource(R.drawable.btn_merchant);
			}
			return convertView ;
		}
		
		
		private class ItemViewHolder {
			ImageView icon ;
			TextView title ;
			
			ItemViewHolder(View view) {
				title = (TextView) view.findViewById(R.id.txt) ;
				icon = (ImageView) view.findViewById(R.id.icon) ;
			}
		}
    }

 // 创建ListView
    private ListView listView;
     // 创建 ListView 适配器
    private DropDownAdapter adapter ;
    
    /**
     * Built on first use only: the popup layout holds a ListView bound to the adapter, and the
     * window is touchable, focusable and closed by outside touches over a transparent background.
     */
    private PopupWindow getPopWin() {
    	if ( dropDownWindow == null ) {
    		View v = LayoutInflater.from(getContext()).inflate(R.layout.combosb_dropdown_win, null) ;	

    		listView = (ListView) v.findViewById(R.id.search_listview);
    		adapter = new DropDownAdapter();
    		listView.setAdapter(adapter);
    		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    			@Override
    			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    				NBSEventTraceEngine.onItemClickEnter(view, position, this);
    				// selectedPos is updated before the listener runs, so a listener that reads
    				// getSelectedPos sees the new row.
    				dropDownText.setText(dropDownItems.get(position));
    				selectedPos = position ;
    				if(itemSelectListener!=null){
    					itemSelectListener.onItemSelected(position);
    				}
    				dropDownWindow.dismiss();
    				NBSEventTraceEngine.onItemClickExit();
    			}
    		});
    		dropDownWindow = new PopupWindow(v) ; 
    		dropDownWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)) ;
    		dropDownWindow.setTouchable(true);
    		dropDownWindow.setOutsideTouchable(true);
    		dropDownWindow.setFocusable(true);
    	}
    	return dropDownWindow ;
    }
    
    /**
     * Does nothing without options. The popup is 100dp wide and offset 8dp to the left of the
     * label; at density 3.0 that gives 300px and 24px.
     */
    private void showDropDown() {
    	if(dropDownItems != null && dropDownItems.size() != 0){
    		DisplayMetrics dm = getContext().getResources().getDisplayMetrics() ;
    		int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, dm) ;
    		int xOff = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm) ;
    		PopupWindow win = getPopWin() ;
    		win.setWidth(width);
    		win.setHeight(LayoutParams.WRAP_CONTENT);
    		win.showAsDropDown(dropDownText, -1 * xOff, 0);
    	}
    	
    }
    
    public void setHint(String hint) {
        searchBar.setHint(hint);
    }

    /**
     * Ignores a null or empty list. A valid list replaces the options, resets the selection and
     * the label to row 0, and refreshes the adapter if the popup was already built.
     */
    public void setDropDownList(List<String> list) {
    	if(list != null && list.size() != 0){
    		this.dropDownItems = list ;
    		selectedPos = 0 ;
            if ( dropDownText != null ) {
                dropDownText.setText(list.get(0)) ;
            }
            if ( adapter != null ) {
                adapter.notifyDataSetChanged() ;
            }
    	}
    }

    public void setOnDropItemclickListener(ItemSelectListener listener){
    	this.itemSelectListener = listener;
    }
    
    /**
     * After XML inflation the label shows the first option from the attributes, when there is one.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if ( dropDownItems != null && dropDownItems.size() > 0 ) {
            dropDownText.setText(dropDownItems.get(0)) ;
        }
    }
    
    /**
     * Called with the tapped row index once the label and selectedPos are updated.
     */
    public interface ItemSelectListener{
    	void onItemSelected(int pos);
    }
	
}
