/*
 * Handles an action on a paper in the news list by checking login. For a logged-in user, the user
 * data is restored through the application; otherwise a toast asks the user to log in.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.adapter.PagerPressAdapter;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.util.NotificationUtils;

class NewsPagerPressListener implements PagerPressAdapter.PressListener {
  
  final NewsPagerActivity activity;
  
  NewsPagerPressListener(NewsPagerActivity activity){
    this.activity = activity;    
  }

  @Override
  public void onPaperAction(int action , PaperInfo paper) {
    // 需要判断是否登录，如果没有登录，提示用户登录
    if (activity.app.isLoggedIn()) {
      activity.app.restoreUser();
    } else {
      NotificationUtils.showToast(activity , activity.getString(R.string.login_toast));
    }
  }

}
