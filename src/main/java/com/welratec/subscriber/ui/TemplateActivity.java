/*
 * Shows the a_template layout and binds its views in onCreate. A tap on tv_test reaches onClick
 * through the debouncing listener that the binder attaches. onClick starts LoginUtil's login with
 * this activity, between NetworkBench click-trace enter and exit calls.
 */
package com.welratec.subscriber.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.lib.login.LoginUtil;
import com.welratec.subscriber.R;

@NBSInstrumented
public class TemplateActivity extends AppCompatActivity {

    @Bind(R.id.tv_test)
    TextView tvTest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_template);

        // The bind happens after setContentView, so tv_test can be found.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_test)
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        LoginUtil.getInstance().login(this,2);
        NBSEventTraceEngine.onClickEventExit();
    }

}
