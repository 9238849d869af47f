/*
 * Shows a list of catalogue entries, one text row per entry with that entry's title, and reuses
 * row views through a holder kept in the view tag.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.IntroductionCatalogue;

import java.util.List;

public class ChapterAdapter extends BaseAdapter {

    private Context context;
    private List<IntroductionCatalogue> catalogue;
    private LayoutInflater inflater;

    public ChapterAdapter(Context context, List<IntroductionCatalogue> catalogue) {
        this.context = context;
        this.catalogue = catalogue;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return catalogue != null ? catalogue.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this assumes the list is not null and the position is in range.
        return catalogue.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChapterViewHolder chapterViewHolder;
        // A new row is inflated with no parent, so layout parameters on the row's root are not
        // applied; recycled rows reuse the holder stored in their tag.
        if (convertView == null) {
            chapterViewHolder = new ChapterViewHolder();
            convertView = inflater.inflate(R.layout.chapter_item, null);
            chapterViewHolder.titleView = (TextView)convertView.findViewById(R.id.title_textview);
            convertView.setTag(chapterViewHolder);
        } else {
            chapterViewHolder = (ChapterViewHolder) convertView.getTag();
        }
        // The title is set on every call so a recycled row never keeps another entry's text.
        chapterViewHolder.titleView.setText(catalogue.get(position).getTitle());
        return convertView;
    }

    final class ChapterViewHolder {
        TextView titleView;

    }
}
