/*
 * Shows four guide images in a ViewPager with a row of dots below, one per image, where the dot of
 * the current page is selected. currentPage remembers the selected dot so selectDot can clear it
 * when the page changes. Clicking the enter button opens the main screen and closes this one.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welratec.subscriber.adapter.GuidePagerAdapter;

public class GuidingPage extends BaseActivity implements OnClickListener{

    private static final String TAG = "GuidingPage";
    
    /**
     * The number of pages and the number of dots both follow this array's length.
     */
    private int[] pageImages = { R.drawable.guid_page1, R.drawable.guid_page2, R.drawable.guid_page3, R.drawable.guid_page4 };
    
    private ViewPager pager;
    private LinearLayout dotsContainer;
    private int currentPage = 0;
    
    private GuidePagerAdapter pagerAdapter;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guiding_layout);
        
        pager = (ViewPager) findViewById(R.id.viewpager);
        dotsContainer = (LinearLayout) findViewById(R.id.ll_pagerIndex);
        updateChecked = true;
        setupPager();
    }
    
    private void setupPager() {
        // Dots have to exist before any page is selected, since selectDot looks them up by index.
        addDots();
        pagerAdapter = new GuidePagerAdapter(this, pageImages);
        pager.setAdapter(pagerAdapter);
        
        pager.setOnPageChangeListener(new OnPageChangeListener() {
            
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
            
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    
    private void addDots() {
        int size = pageImages.length;
        int length = getResources().getDimensionPixelSize(R.dimen.guiding_dots);
        int margin = getResources().getDimensionPixelSize(R.dimen.guiding_margin);
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.guiding_page_dots_shape_selector);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(length, length);
            // Every dot but the first gets a left margin, which spaces them evenly.
            if (i > 0) {
                layoutParams.leftMargin = margin;
            }
            dotsContainer.addView(imageView, layoutParams);
        }
        
        // currentPage starts at 0, so this first call clears and then selects the same first dot.
        selectDot(0);
    }
    
    /**
     * Clears the previous dot before marking the new one. The index must be a valid dot position,
     * which pager positions are, since there is one dot per page.
     */
    final void selectDot(int index) {
        dotsContainer.getChildAt(currentPage).setSelected(false);
        dotsContainer.getChildAt(index).setSelected(true);
        currentPage = index;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Finishing after starting the main screen keeps the guide off the back stack.
            case R.id.btn_goin:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected String getPageName() {
        return "GuidingPage";
    }

    
}
