/*
 * Closes the province picker: it records the click for tracing, then hides the fragment through
 * dismiss, for both the backdrop and the close icon.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class ProvinceCloseClickListener implements View.OnClickListener{

    final ChooseProvinceFragment fragment;

    ProvinceCloseClickListener(ChooseProvinceFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        fragment.dismiss();
    }
}
