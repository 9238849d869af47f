/*
 * Activity whose creation only defers to BaseActivity; it adds nothing itself.
 */
package com.welratec.subscriber.ui.widget;

import android.os.Bundle;

import com.welratec.subscriber.ui.BaseActivity;

public class PaperDetaildlg extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
