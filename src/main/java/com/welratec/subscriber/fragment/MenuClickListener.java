/*
 * Forwards taps on the profile menu rows to PersonFragment.onMenuClick after recording the click
 * with NBSEventTrace; the fragment picks the screen by view id.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class MenuClickListener implements View.OnClickListener{
    final PersonFragment personFragment;
    MenuClickListener(PersonFragment personFragment){
        this.personFragment = personFragment;
    }


    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);	
        personFragment.onMenuClick(v);
    }
}
