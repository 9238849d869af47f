/*
 * Shows UpdateDialogFragment over a plain Activity with a message argument. It then reads the text
 * that the dialog's layout shows and presses the positive button, checking that the listener's
 * onConfirm ran. The fragment is given its message through arguments under "msg" and its listener
 * through setListener, both before show().
 */
package com.welratec.subscriber.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.welratec.subscriber.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the manifest's MainApplication is not in the build yet
public class UpdateDialogFragmentTest {

    @Test
    public void showsTheMessageFromItsLayoutAndReportsConfirm() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle args = new Bundle();
        args.putString("msg", "发现新版本");
        fragment.setArguments(args);
        // A one-element array lets the anonymous listener record the call, since a captured local
        // variable cannot be reassigned.
        final boolean[] confirmed = {false};
        fragment.setListener(new UpdateDialogFragment.ConfirmListener() {
            @Override public void onConfirm() { confirmed[0] = true; }
            @Override public void onCancel() { }
        });

        fragment.show(activity.getFragmentManager(), "update");
        // show() only queues a transaction. Executing it now creates the dialog, so getDialog() is
        // not null.
        activity.getFragmentManager().executePendingTransactions();
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        TextView message = dialog.findViewById(R.id.udpatemsg);
        assertEquals("发现新版本", message.getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the click posted to the main looper before the flag is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);
    }
}
