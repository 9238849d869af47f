/*
 * Hosts the app's main screen: a bottom bar of LinearLayout tabs whose clicks swap NaviFragment
 * pages inside R.id.replace_content. onCreate styles the first tab and replaces the content with
 * the home fragment. Later switches go through switchTab, which creates a page fragment when
 * needed and hands it to showFragment; showFragment hides the current page and shows or adds the
 * new one. currentFragment is the shared state that showFragment, onNewIntent, onActivityResult
 * and onBackPressed all act on, and lastTab/currentTab let an intent return to the previous tab.
 * Back must be pressed twice within two seconds to leave.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.NBSAppAgent;
import com.welratec.subscriber.fragment.ActivityFragment;
import com.welratec.subscriber.fragment.ClassifyFragment2;
import com.welratec.subscriber.fragment.HomeFragment;
import com.welratec.subscriber.fragment.NaviFragment;
import com.welratec.subscriber.fragment.PersonFragment;
import com.welratec.subscriber.fragment.ShoppingCartFragment;
import com.welratec.subscriber.util.NotificationUtils;

import java.lang.ref.WeakReference;

/*****
 * @ClassName: MainActivity
 * @Description: 主框架
 *
 *****/
public class MainActivity extends BaseActivity {

    @Override
    protected String getPageName() {
        return TAG;
    }

    /**
     * Tab indices must match the order of children in navigationBar, because onNewIntent passes
     * them to getChildAt; TAB_CURRENT (-1) is not a child index but asks onNewIntent to reopen
     * lastTab.
     */
    public static final int TAB_CURRENT = -1;
    public static final int TAB_HOME = 0;
    public static final int TAB_CLASSIFY = 1;
    public static final int TAB_ACTIVITY = 2;
    public static final int TAB_CART = 3;
    public static final int TAB_PERSON = 4;
    /**
     * Intent extra key that onNewIntent reads for the tab index to open; when the extra is missing
     * it reads 0, which is home.
     */
    public static final String FRAGMENT_TAG = "fragmentTag";
    private static final String TAG = "MainActivity";
    private ExitHandler exitHandler;
    /**
     * Set by the first back press and cleared by ExitHandler two seconds later; while it is true,
     * a back press leaves the activity.
     */
    private boolean backPressedOnce;
    /**
     * 上一次选中的Tab的index */
    public int lastTab;
	/**
	 * 当前Tab的index */
	private int currentTab;
	/**
	 * 当前选中的Fragment */
	private NaviFragment currentFragment;
	/**
	 * 主页面fragment */
	private HomeFragment homeFragment;
	/**
	 * 分类页面fragment */
	private ClassifyFragment2 classifyFragment;
	/**
	 * 活动页面fragment */
	private ActivityFragment activityFragment;
	/**
	 * extra页面fragment */
	private NaviFragment extraFragment;
	/**
	 * 购物车页面fragment */
	private ShoppingCartFragment cartFragment;
	/**
	 * 我的页面fragment */
	private PersonFragment personFragment;
	/**
	 * 杂志页面 */
	private MagazineActivity magazineActivity;
	/**
	 * 报纸页面 */
	private NewsPagerActivity newsPagerActivity;
	/**
	 * 当前选中的Tab */
	LinearLayout selectedTab;

	private LinearLayout navigationBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		//手机端实时监控平台，监控应用所有Activity界面加载时间，网络请求，网络请求失败，应用crash等
        NBSAppAgent.setLicenseKey(getResources().getString(R.string.tingyun_key)).withLocationServiceEnabled(true).start(this);
		// Umeng analytics runs in debug mode, and its automatic per-activity duration tracking is
		// turned off.
		com.umeng.analytics.MobclickAgent.setDebugMode(true);
		com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);

		// initTabs only restyles the first tab; the home fragment itself is attached below.
		initTabs();
		// After recreation, the fragment stored in the saved state under "currentFragment" is
		// reused as the home page instead of building another one.
		if (savedInstanceState != null) {
            homeFragment = (HomeFragment) getSupportFragmentManager().getFragment(
                    savedInstanceState, "currentFragment");
        }
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }

        currentFragment = homeFragment;
        // replace rather than add, so whatever fragment already sits in the container is removed
        // before home is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.replace_content, homeFragment)
                .commit();

	}

	/**
	 * 初始化Tabs
	 */
	private void initTabs(){
		navigationBar = (LinearLayout) findViewById(R.id.navigation_bar);
		// One listener, built with this activity, is set on every child of the bar; each child
		// must be a LinearLayout or the cast fails.
		TabClickListener tabClickListener=new TabClickListener(this);
		//遍历设置按钮click事件
		for (int i = 0; i< navigationBar.getChildCount(); i++) {
			LinearLayout child = (LinearLayout) navigationBar.getChildAt(i);
			child.setOnClickListener(tabClickListener);
			if(i==0) {
			    // Only the look of the first tab changes here; no fragment is switched.
			    selectTab(child);
			}
		}
	}

	/**
	 * 更新Tab的图片和文字
	 * @param tabButton
	 */
	void selectTab(LinearLayout tabButton) {
        // Tapping the tab that is already selected leaves all styles untouched.
        if (selectedTab != tabButton) {
            if (selectedTab != null) {
                updateTabStyle(selectedTab, false);
            }
            updateTabStyle(tabButton, true);
            selectedTab = tabButton;
        }
    }

	/**
	 * 更新Tab的图片和文字
	 * @param tabButton
	 * @param isChecked
	 */
    private void updateTabStyle(LinearLayout tabButton, boolean isChecked) {
        if (tabButton != null) {
            // Each tab must hold its icon ImageView at child 0 and its title TextView at child 1.
            ImageView bg = (ImageView) tabButton.getChildAt(0);
            TextView tabTitle= (TextView) tabButton.getChildAt(1);
            if (isChecked) {
            	tabTitle.setTextColor(getResources().getColor(R.color.theme_color));
            } else {
            	tabTitle.setTextColor(getResources().getColor(R.color.black));
            }
            // The icon is picked by the tab view's own id, so the ids in the layout must be the
            // R.id.tab_ values that getTabIcon handles.
            bg.setImageResource(getTabIcon(isChecked, tabButton.getId()));
        }
    }

	/**
	 * 根据点击Tab,设置要显示的图片背景
	 * @param isChecked
	 * @param resId
	 * @return
	 */
    private int getTabIcon(boolean isChecked, int resId) {
        // Stays 0 for an id not listed below, so such a tab passes 0 to setImageResource.
        int resourceId = 0;
        switch (resId) {
            case R.id.tab_home:
                resourceId = isChecked ? R.drawable.tab_btn_home_sel
                        : R.drawable.tab_btn_home_nor;
                break;
            case R.id.tab_classify:
                resourceId = isChecked ? R.drawable.tab_btn_classification
                        : R.drawable.tab_btn_classification_nor;
                break;

            case R.id.tab_activity:
                resourceId = isChecked ? R.drawable.tab_btn_activity_sel
                        : R.drawable.tab_btn_activity_nor;
                break;
            case R.id.tab_cart:
                resourceId = isChecked ? R.drawable.tab_btn_shopping_cart
                        : R.drawable.tab_btn_shoppingcart_nor;
                break;
            case R.id.tab_person:
                resourceId = isChecked ? R.drawable.tab_btn_user_sel
                        : R.drawable.tab_btn_user_nor;
                break;
            default:
                break;
        }
        return resourceId;

    }

	/**
	 * 切换tab
	 * @param id
	 */
	final void switchTab(int id) {
		// tabIndex follows the TAB_ constants. An id not matched leaves 0, the same as home.
		int tabIndex = TAB_HOME;
        switch (id) {
            case R.id.tab_home:
                // A fragment that exists but is not attached is dropped and a new one is made; a
                // fresh instance has isAdded() false, so showFragment adds it.
                if (homeFragment == null || !homeFragment.isAdded()) {
                	homeFragment = new HomeFragment();
                	showFragment(homeFragment, homeFragment.isAdded());
                } else {
                	// An attached fragment is only shown; if it is already current, showFragment
                	// hides and shows the same fragment in one transaction.
                	showFragment(homeFragment, homeFragment.isAdded());
                }

                break;
            case R.id.tab_classify:
            	tabIndex=TAB_CLASSIFY;
                if (classifyFragment == null || !classifyFragment.isAdded()) {
                	classifyFragment = new ClassifyFragment2();
                	showFragment(classifyFragment, classifyFragment.isAdded());
                } else {
                	showFragment(classifyFragment, classifyFragment.isAdded());
                }
                break;
       
            case R.id.tab_activity:
            	tabIndex=TAB_ACTIVITY;
                if (activityFragment == null || !activityFragment.isAdded()) {
                	activityFragment = new ActivityFragment();
                	showFragment(activityFragment, activityFragment.isAdded());
                } else {
                	showFragment(activityFragment, activityFragment.isAdded());
                }
                break;
        
            case R.id.tab_cart:
            	tabIndex=TAB_CART;
                if (cartFragment == null || !cartFragment.isAdded()) {
                	cartFragment = new ShoppingCartFragment();
                	showFragment(cartFragment, cartFragment.isAdded());
                } else {
                	showFragment(cartFragment, cartFragment.isAdded());
                }
                break;
            case R.id.tab_person:
            	tabIndex=TAB_PERSON;
                if (personFragment == null || !personFragment.isAdded()) {
                	personFragment = new PersonFragment();
                	showFragment(personFragment, personFragment.isAdded());
                } else {
                	showFragment(personFragment, personFragment.isAdded());
                }
                break;
        }

		//记录选择的标签
		if (currentTab != tabIndex) {
			// Updated only on a real change, so tapping the same tab twice keeps lastTab: home
			// then cart gives lastTab 0 and currentTab 3, and a second cart tap leaves both
			// unchanged.
			lastTab = currentTab;
			currentTab = tabIndex;
		}
	}

	/**
	 * 显示Fragment
	 * @param fragment
	 * @param isAdded
	 */
	public void showFragment(NaviFragment fragment, boolean isAdded){
		// Hides currentFragment before showing or adding, so only one page is visible;
		// currentFragment is updated last so that the next call hides this page.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if(isAdded){
			 transaction.hide(currentFragment)
	           .show(fragment)
	           .commit();
		}else{
			transaction.hide(currentFragment).add(R.id.replace_content,fragment).commit();
		}
		currentFragment = fragment;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent.
		setIntent(intent);
		if (intent != null) {
		    // With no extra this is 0 and opens home; -1 reopens the tab stored in lastTab. The
		    // index must lie within navigationBar's children.
		    int tabIndex = intent.getIntExtra(FRAGMENT_TAG, 0);
		    //切换至前一次选中的标签
		    if(tabIndex == TAB_CURRENT){
		        tabIndex = lastTab;
		    }
		    View tab = navigationBar.getChildAt(tabIndex);
		    // performClick runs the same tab listener as a user tap.
		    tab.performClick();
			// The intent goes to whichever fragment is current after the click.
			currentFragment.handleIntent(intent);
		}
	}

	public MagazineActivity getMagazineActivity(){
		// Created on the first call, and the same instance is returned afterwards; this method
		// only constructs it.
		if(this.magazineActivity==null){
			this.magazineActivity=new MagazineActivity();
		}
		return magazineActivity;
	}

	public NewsPagerActivity getNewsPagerActivity(){
		if(this.newsPagerActivity==null){
			this.newsPagerActivity=new NewsPagerActivity();
		}
		return newsPagerActivity;
	}

	public HomeFragment getHomeFragment(){
		// Same lazy pattern; a fragment made here is not attached to the container by this method.
		if(this.homeFragment==null){
			this.homeFragment=new HomeFragment();
		}
		return this.homeFragment;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    if (currentFragment != null) {
	        // Results are forwarded to the visible page fragment only.
	        currentFragment.onActivityResult(requestCode, resultCode, data);
	    }
	}

    @Override
    public void onBackPressed() {
        // The current fragment gets the first chance to consume back; when it returns true, or
        // when currentFragment is null, nothing more happens.
        if (currentFragment != null && !currentFragment.handleBackPressed()) {
            if (!backPressedOnce) {
                backPressedOnce = true;
                NotificationUtils.showToastResId(MainActivity.this, R.string.exit_toast);
                if (exitHandler == null) {
                    exitHandler = new ExitHandler(MainActivity.this);
                }
                // Schedules the flag reset. Presses at 0 s and 1.5 s leave the screen, but a
                // second press at 2.5 s finds the flag cleared and shows the toast again.
                exitHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exitHandler != null) {
            // Drops any pending reset message so that nothing is delivered after destroy.
            exitHandler.removeCallbacksAndMessages(null);
        }

        app.onExit();
    }

    /**
     * 退出handler */
    private static class ExitHandler extends Handler {
        /**
         * The reference is weak so that a pending delayed message does not keep the destroyed
         * activity in memory.
         */
        private WeakReference<MainActivity> activityRef;

        public ExitHandler(MainActivity activity) {
            this.activityRef = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity activity = activityRef.get();
            // A collected activity is skipped; otherwise the double-press window closes.
            if (activity != null) {
                activity.backPressedOnce = false;
            }
        }
    }

}
