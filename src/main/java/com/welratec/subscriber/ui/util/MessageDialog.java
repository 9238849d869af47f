/*
 * Shows a modal message dialog with one button, using the app's dialog theme and layout. The
 * message and button text are set from the arguments, and the button's only action is to dismiss
 * the dialog.
 */
package com.welratec.subscriber.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.R;

public class MessageDialog {

    public static void showMessageDialog(Context context, String message, String buttonText){

        final Dialog dialog = new Dialog(context, R.style.BasedialogTheme);
        dialog.setContentView(R.layout.mes_dlg);
        TextView messageText = (TextView) dialog.findViewById(R.id.dlg_msg);
        messageText.setText(message);
        Button button = (Button) dialog.findViewById(R.id.login_confirm_button);
        button.setText(buttonText);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The dismiss call is wrapped in the tracing engine's enter and exit calls, so the
                // click is recorded as one traced event.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        dialog.show();
    }
}
