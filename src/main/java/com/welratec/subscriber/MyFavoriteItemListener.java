/*
 * Starts removing a favorite when its row is slid to delete, but only while the activity's
 * hasLoaded flag is false, that is, while no removal request is running.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.adapter.MyFavoriteAdapter;

class MyFavoriteItemListener implements MyFavoriteAdapter.SlideListener {
  
  final MyFavoriteActivity activity;
  
  MyFavoriteItemListener(MyFavoriteActivity activity){
    this.activity = activity;
  }

  @Override
  public void onSlideDelete(int position) {
    if(!activity.hasLoaded) {
      activity.cancelFavorite(position);
    }
  }

  @Override
  public void onSlideReset() {
    
  }

}
