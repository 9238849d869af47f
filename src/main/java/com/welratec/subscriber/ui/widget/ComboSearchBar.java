/*
 * Combines a tappable label with a SearchBar and opens a popup list under the label so the user
 * can pick one of several string options. The options come from the first entry of the view's
 * styled attributes or from setDropDownList, and they sit in one list that the label, the popup
 * adapter and the click handler all read. The popup and its adapter are built on the first tap and
 * reused afterwards, so a later list change only needs the adapter notified. A pick updates the
 * label and the selected position, tells the registered listener, and then closes the popup.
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

public class ComboSearchBar extends FrameLayout {

	@SuppressWarnings("unused")
    private static final String TAG = ComboSearchBar.class.getSimpleName() ;
	
	private SearchBar searchBar ;
	private TextView dropDownText ;
	/**
	 * Null until options arrive from attributes or setDropDownList; it holds a reference, so a
	 * list passed in is shared with the caller.
	 */
	private List<String> dropDownItems;
	/**
	 * Kept so initViews can hand it to the SearchBar; during construction it is still null, so
	 * only setOnEditorActionListener installs a real listener.
	 */
	private TextView.OnEditorActionListener editorActionListener;
	/**
	 * Created by getPopWin on the first tap of the label.
	 */
	private PopupWindow dropDownWindow ;
	/**
	 * Index of the option shown on the label; starts at 0, the entry that onFinishInflate and
	 * setDropDownList display.
	 */
	private int selectedPos = 0 ;
	
	private ItemSelectListener dropItemListener;

	
	public ComboSearchBar(Context context) {
		super(context) ;
		initViews() ;
	}
    
    public ComboSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs) ;
        initViews();
    }

    public ComboSearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs) ;
        initViews();
    }

    /**
     * Reads index 0 of the ComboSearchBar styleable as a text array and copies each entry into a
     * new String list; when the attribute is absent the list stays null. The TypedArray is
     * recycled once read, as the platform requires.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ComboSearchBar);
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
        // Attaches the inflated layout directly to this view, so the label and SearchBar can be
        // found by id on the next lines.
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
     * Returns the current search text, or null only when no SearchBar was found.
     */
    public String getText() {
        return searchBar != null ? searchBar.getText().toString() : null ;
    }
    
    public int getSelectedPos() {
    	return selectedPos ;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editorActionListener = listener;
        if ( searchBar != null ) {
            searchBar.setOnEditorActionListener(listener);
        }
    }
    
    /**
     * Reads dropDownItems at call time rather than a copy, so notifyDataSetChanged after a list
     * swap is enough to refresh it.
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
			// Inflates a row only when the list has none to recycle, and keeps its views in a
			// holder tag so reused rows skip the id lookups.
			if ( convertView == null ) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.combosearchbar_drop_item, parent, false) ;
				convertView.setTag(new ItemViewHolder(convertView)) ;
			}
			ItemViewHolder hoder = (ItemViewHolder) convertView.getTag() ;
			hoder.title.setText(dropDownItems.get(position)) ;
			// The first row gets the commodity icon and every later row the merchant icon,
			// whatever the text.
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
     * Set only by a tap in the popup, unlike selectedPos, which setSearchType and setDropDownList
     * also change; after tapping row 1 and then calling setSearchType(2), this stays 1 while
     * selectedPos is 2.
     */
    private int lastClickedPos;
    
    /**
     * Builds the popup once: inflates its layout, wires a ListView to the adapter and click
     * handler, and makes the window focusable and dismissable by outside touches over a
     * transparent background.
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
    				lastClickedPos = position;
    				// The label, the positions and the listener are all updated before the popup
    				// is dismissed, so the listener already sees the new selectedPos.
    				dropDownText.setText(dropDownItems.get(position));
    				selectedPos = position ;
    				if(dropItemListener!=null){
    					dropItemListener.onItemSelected(position);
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
     * The position must lie within the current list, or the lookup throws; nothing happens while
     * the list is null or empty, and lastClickedPos is left alone.
     */
    public void setSearchType(int postion){
    	if(dropDownItems != null && dropDownItems.size() != 0){
    		dropDownText.setText(dropDownItems.get(postion));
    		selectedPos = postion ;
    	}
    }
    
    /**
     * Opens only when there are options. The width is 100dp and the popup is shifted 8dp left of
     * the label; at density 2.0 that is 200px wide and 16px to the left, with the cast truncating
     * any fraction.
     */
    private void showDropDown() {
    	if(dropDownItems != null && dropDownItems.size() != 0){
    		DisplayMetrics dm = getContext().getResources().getDisplayMetrics() ;
    		int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, dm) ;
    		int xOff = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm) ;
    		PopupWindow win = getPopWin() ;
    		win.setWidth(width);
    		// The height follows the content, so the popup grows with the number of rows.
    		win.setHeight(LayoutParams.WRAP_CONTENT);
    		win.showAsDropDown(dropDownText, -1 * xOff, 0);
    	}
    	
    }
    
    public void setHint(String hint) {
        searchBar.setHint(hint);
    }

    public void setDisableEdit(boolean disable) {
        searchBar.setDisableEdit(disable);
    }
    
    /**
     * A null or empty list is ignored and the previous options stay. Otherwise the list is used as
     * given, the selection resets to the first entry, and an adapter that already exists is told
     * to redraw.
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

    public int getLastClickedPos(){
        return lastClickedPos;
    }
    
    public void setOnDropItemclickListener(ItemSelectListener listener){
    	this.dropItemListener = listener;
    }
    
    /**
     * Runs after inflation from XML and shows the first attribute-supplied option on the label.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if ( dropDownItems != null && dropDownItems.size() > 0 ) {
            dropDownText.setText(dropDownItems.get(0)) ;
        }
    }
    
    public SearchBar getSearchBar() {
    	return this.searchBar ;
    }
    
    /**
     * Receives the index of the row tapped in the popup, after the label and selectedPos have
     * changed.
     */
    public interface ItemSelectListener{
    	void onItemSelected(int pos);
    }
	
}
