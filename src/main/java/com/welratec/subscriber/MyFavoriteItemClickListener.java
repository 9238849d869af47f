/*
 * Opens the press detail screen for the favorite tapped in MyFavoriteActivity. It looks up the
 * entry by position in the activity's paperList and passes its paper id, its bookmark id and 0.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.adapter.MyFavoriteAdapter;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.javabean.PaperInfo;

class MyFavoriteItemClickListener implements MyFavoriteAdapter.OnFavoriteItemClickListener {
  
  final MyFavoriteActivity activity;
  
  MyFavoriteItemClickListener(MyFavoriteActivity activity){
    this.activity = activity;
  }

  @Override
  public void onItemClick(int position) {
    PaperInfo paper = activity.paperList.get(position);
    if (paper != null) {
      ActivityNavigator.openPressDetail(activity , paper.getPaperId() , paper.getBookmarkId() , 0);
    }
  }

}
