/*
 * Binds the city-selection screen: ten views are looked up by id in the source and cast into the
 * target's fields, and four of them also get a debounced click listener. All four listeners route
 * to the single onCityRefresh method, which receives the tapped view and has to branch on it. The
 * lookups run in a fixed order and each is required, so the first missing or mismatched id aborts
 * bind and leaves the remaining fields unset. unbind nulls the same ten fields.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.widget.SearchBar;
import com.welratec.subscriber.ui.widget.SideLetterBar;

public class ChangeLocationActivity$$ViewBinder<T extends ChangeLocationActivity> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.location_history_listview, "field 'historyListView'");
        target.historyListView = finder.castView(view, R.id.location_history_listview, "field 'historyListView'");
        view = finder.findRequiredView(source, R.id.location_listview, "field 'locationListView'");
        target.locationListView = finder.castView(view, R.id.location_listview, "field 'locationListView'");
        view = finder.findRequiredView(source, R.id.listing_city, "field 'listing_city'");
        target.listing_city = finder.castView(view, R.id.listing_city, "field 'listing_city'");
        view = finder.findRequiredView(source, R.id.hot_city, "field 'hot_city'");
        target.hot_city = finder.castView(view, R.id.hot_city, "field 'hot_city'");
        view = finder.findRequiredView(source, R.id.searchbar, "field 'searchBar'");
        target.searchBar = finder.castView(view, R.id.searchbar, "field 'searchBar'");
        // The id city_listing fills the field of the same name. It is separate from the
        // listing_city id and field bound above, and both pairs are kept.
        view = finder.findRequiredView(source, R.id.city_listing, "field 'city_listing' and method 'onCityRefresh'");
        target.city_listing = finder.castView(view, R.id.city_listing, "field 'city_listing'");
        // DebouncingOnClickListener ignores a tap that arrives before it has re-enabled itself, so
        // a fast double tap calls onCityRefresh once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCityRefresh(v);
            }
        });
        view = finder.findRequiredView(source, R.id.navi_back_click, "field 'navi_back_click' and method 'onCityRefresh'");
        target.navi_back_click = finder.castView(view, R.id.navi_back_click, "field 'navi_back_click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCityRefresh(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_city, "field 'layout_city'");
        target.layout_city = finder.castView(view, R.id.layout_city, "field 'layout_city'");
        // The field fixed_location is filled from the id fixed_location_no, so renaming either
        // side must keep this pairing.
        view = finder.findRequiredView(source, R.id.fixed_location_no, "field 'fixed_location' and method 'onCityRefresh'");
        target.fixed_location = finder.castView(view, R.id.fixed_location_no, "field 'fixed_location'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCityRefresh(v);
            }
        });
        // Likewise, refresh_location comes from refresh_location_button, and its listener also
        // goes to onCityRefresh.
        view = finder.findRequiredView(source, R.id.refresh_location_button, "field 'refresh_location' and method 'onCityRefresh'");
        target.refresh_location = finder.castView(view, R.id.refresh_location_button, "field 'refresh_location'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCityRefresh(v);
            }
        });
    }

    /**
     * Only the stored fields are cleared. searchBar, a project widget, is handled the same way as
     * the platform views.
     */
    @Override
    public void unbind(T target) {
        target.historyListView = null;
        target.locationListView = null;
        target.listing_city = null;
        target.hot_city = null;
        target.searchBar = null;
        target.city_listing = null;
        target.navi_back_click = null;
        target.layout_city = null;
        target.fixed_location = null;
        target.refresh_location = null;
    }
}
