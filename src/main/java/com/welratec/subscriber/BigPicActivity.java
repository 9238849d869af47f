/*
 * Full-screen picture viewer. The intent's "url" extra is a relative path appended to a fixed
 * picture host and loaded by ImageLoader with the default options. A tap on the picture goes to
 * BigPicCloseClickListener.
 */
package com.welratec.subscriber;

import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.util.ImageOptions;

public class BigPicActivity extends BaseActivity {
    private String picUrl; //图片的相对路径
    private ImageView picView;
    private static final String TAG_BIG_PIC = "BigPicActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigpic);
        picUrl = getIntent().getStringExtra("url");
        picView = (ImageView) findViewById(R.id.pic);
        picView.setOnClickListener(new BigPicCloseClickListener(this));
        ImageLoader.getInstance().displayImage("http://pic.readerapp.example/pic/" + picUrl, picView, ImageOptions.createDefaultOptions());
    }

    @Override
    protected String getPageName() {
        // Returns null, so the tracker calls in BaseActivity's onResume and onPause get a null
        // page name.
        return null;
    }
}
