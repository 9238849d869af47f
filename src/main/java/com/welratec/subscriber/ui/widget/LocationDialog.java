/*
 * A themed dialog asking the user to turn on location, with one button that opens the system
 * location settings and one that cancels.
 */
package com.welratec.subscriber.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welratec.subscriber.R;

/**
 * GPS定位dialog
 */
public class LocationDialog extends Dialog {
    private Context context;

    public LocationDialog(Context context) {
        super(context, R.style.BasedialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_dialog);
        // Binding must follow setContentView so the clicked views already exist.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.set_gps, R.id.cancel_set})
    void locationClick(View view) {
        switch (view.getId()) {
            case R.id.set_gps:
                Intent intent = new Intent();
                intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                // NEW_TASK lets the settings screen start from a context that isn't an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                // Either button closes the dialog; the settings button opens the settings screen
                // first.
                dismiss();
                break;
            case R.id.cancel_set:
                dismiss();
                break;
            default:
                break;
        }
    }
}
