/*
 * Calls loadData whenever setUserVisibleHint reports the fragment visible, and keeps userVisible
 * in step with the hint; subclasses supply loadData and may override both hooks.
 */
package com.welratec.subscriber.ui.fragment;

/**
 * 懒加载的Fragment基类
 * 使用setUserVisibleHint来记录Fragment是否可见
 */

public abstract class LazyFragment extends BaseFragment {

    protected boolean userVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Every true hint reloads, including repeated ones.
        if (getUserVisibleHint()) {
            userVisible = true;
            onBecomeVisible();
        }
        else {
            userVisible = false;
            onBecomeInvisible();
        }
    }

    protected void onBecomeVisible() {
        loadData();
    }

    protected void onBecomeInvisible() {
    }

    protected abstract void loadData();
}
