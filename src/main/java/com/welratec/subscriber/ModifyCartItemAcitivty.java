/*
 * Shows the cart item editing layout and wires its close image to a ModifyCartItemCloseListener
 * built with this activity; getPageName reports the class tag.
 */
package com.welratec.subscriber;

import android.os.Bundle;
import android.widget.ImageView;

/***
 * @ClassName: ModifyCartItemAcitivty
 * @Description: 购物车列表编辑时的宝贝详情界面
 *
 **/
public class ModifyCartItemAcitivty extends BaseActivity {
    private static final String TAG = "ModifyCartItemAcitivty";
    private ImageView closeImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_cartitem_main);
        initViews();
    }

    private void initViews(){
        // initViews must run after setContentView, or findViewById finds no close image.
        closeImage=(ImageView)findViewById(R.id.close_imageview);
        closeImage.setOnClickListener(new ModifyCartItemCloseListener(this));
    }

    @Override
    protected String getPageName() {
        return TAG;
    }
}
