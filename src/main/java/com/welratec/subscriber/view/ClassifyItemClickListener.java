/*
 * Opens the sub-category list screen when an item is tapped. The tapped adapter item and this
 * listener's page type are put into the intent, and the owning layout's context starts
 * ClassifyListActivity.
 */
package com.welratec.subscriber.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welratec.subscriber.ClassifyListActivity;
import com.welratec.subscriber.javabean.SubClassifyInfo;

class ClassifyItemClickListener implements AdapterView.OnItemClickListener {
    final ClassifyLinerLayout layout;
    final String pageType;

    ClassifyItemClickListener(ClassifyLinerLayout layout, String pageType) {
        this.layout = layout;
        this.pageType = pageType;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold SubClassifyInfo items, or this cast throws a ClassCastException.
        SubClassifyInfo subClassifyInfo = (SubClassifyInfo) parent.getAdapter().getItem(position);
        Intent intent = new Intent(layout.context, ClassifyListActivity.class);
        intent.putExtra("data", subClassifyInfo);
        intent.putExtra("pageType", pageType);
        layout.context.startActivity(intent);
    }
}
