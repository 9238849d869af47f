/*
 * Moves the province list to the section of a tapped index letter. position indexes
 * SECTION_LETTERS. Only when provinces contains that letter is its row found with
 * getPositionForSection and selected. Every tap also shows the position number as a toast.
 */
package com.welratec.subscriber;

import android.view.View;
import android.widget.AdapterView;

import com.welratec.subscriber.util.NotificationUtils;

class DistriProvinceItemClickListener implements AdapterView.OnItemClickListener {
    final DistriProvinceActivity activity;

    DistriProvinceItemClickListener(DistriProvinceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 这里的position:是第几个项目。id是这个项目的ID。
        if (activity.provinces.contains(DistriProvinceActivity.SECTION_LETTERS[position])) {
            // 这里 positionForSection(int position):中的position是：第几个A或B或C....
            int sectionPosition = activity.getPositionForSection(position);
            // The list scrolls only when the tapped letter has a header row in provinces.
            activity.provinceListView.setSelection(sectionPosition);
        }
        // The toast shows the index itself, for example 2 for the third letter.
        NotificationUtils.showToast(activity
                .getBaseContext(), position + "");
    }
}
