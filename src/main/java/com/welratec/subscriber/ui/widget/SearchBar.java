/*
 * EditText with a search icon on the left, unless the hide attribute is set. A clear icon on the
 * right appears while there is text. A text watcher shows or hides the clear icon, and a touch
 * down near the right edge empties the text while the icon shows.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;

import com.welratec.subscriber.R;

public class SearchBar extends EditText {

    private boolean showClearIcon;
    private Drawable clearIcon;
    private boolean hideSearchIcon;
    private int clearIconPadding;
    private boolean disableEdit;

    public SearchBar(Context context) {
        super(context);
        init(context);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchBar);
        // Read before init, which uses it to decide on the search icon. The one-argument
        // constructor leaves it false.
        hideSearchIcon = typedArray.getBoolean(0, false);
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        setSingleLine();
        setGravity(Gravity.CENTER_VERTICAL);
        Resources res = context.getResources();
        clearIcon = res.getDrawable(R.drawable.btn_share_delete);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        if (!hideSearchIcon) {
            Drawable searchIcon = res.getDrawable(R.drawable.btn_search);
            searchIcon.setBounds(0, 0, searchIcon.getIntrinsicWidth(), searchIcon.getIntrinsicHeight());
            setCompoundDrawables(searchIcon, null, null, null);
        }
        // Two thirds of the clear icon's width serves both as the gap next to icons and as extra
        // tap area. A 36 px icon gives 24 px.
        setCompoundDrawablePadding(clearIcon.getIntrinsicWidth() * 2 / 3);
        clearIconPadding = clearIcon.getIntrinsicWidth() * 2 / 3;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!disableEdit) {
                    Drawable[] drawable = getCompoundDrawables();
                    // Only the right slot changes; the other compound drawables are kept.
                    drawable[2] = (s.length() > 0 ? clearIcon : null);
                    showClearIcon = s.length() > 0;
                    setCompoundDrawables(drawable[0], drawable[1], drawable[2], drawable[3]);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The hit zone covers the icon width plus padding, ending at the right edge: 60 px for
            // a 36 px icon.
            if (showClearIcon && (x > (getWidth() - clearIcon.getBounds().width() -
                    clearIconPadding) && x < getWidth())) {
                // Clearing the text fires the watcher, which hides the icon unless editing is
                // disabled. The touch still goes on to EditText.
                this.setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 禁用编辑，当设置了这个之后，右边消除图标就显示不出来了
     */
    public void setDisableEdit(boolean disableEdit) {
        this.disableEdit = disableEdit;
    }
}
