/*
 * Reload hook for the news screen's load-state view. A reload request calls loadPapers with false,
 * the same call a pull-to-refresh makes.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.view.LoadStateView;

class NewsPagerLoadStateListener implements LoadStateView.LoadStateListener {
  
  final NewsPagerActivity activity;
  
  NewsPagerLoadStateListener(NewsPagerActivity activity){
    this.activity = activity;
  }

  @Override
  public void onReload() {
    activity.loadPapers(false);
  }

}
