/*
 * Dialog for changing a cart item's quantity with plus and minus icons plus OK and cancel buttons.
 * The count given to the constructor or setCount is written to the edit box each time the dialog
 * starts. Each button click updates the count and reports it to an optional CountChangeListener.
 * OK and cancel also dismiss the dialog.
 */
package com.welratec.subscriber.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.R;
import com.welratec.subscriber.log.LogManager;

public class ModifyCartItemCountDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "ModifyCartItemCountDialog";

    private Button cancelButton;
    private Button okButton;
    private ImageView plusImage;
    private ImageView minusImage;
    private EditText countEdit;
    private CountChangeListener countListener;
    /**
     * The minus button never takes this below 1, but the constructor and setCount accept any
     * value.
     */
    private int count;

    public interface CountChangeListener {
        void onIncrease(int count);
        void onDecrease(int count);
        void onConfirm(int count);
        void onCancel();
    }

    public ModifyCartItemCountDialog(Context context, int count) {
        super(context, R.style.BasedialogTheme);
        this.count = count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_count_dlg_layout);
        // Views exist only after setContentView, so lookups and listener wiring happen here rather
        // than in the constructor.
        bindViews();
    }

    private void bindViews() {
        cancelButton = (Button)findViewById(R.id.btn_cancel);
        okButton = (Button)findViewById(R.id.btn_ok);
        plusImage = (ImageView)findViewById(R.id.plus_imageview);
        minusImage = (ImageView)findViewById(R.id.minus_imageview);
        countEdit = (EditText)findViewById(R.id.count_edittext);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        plusImage.setOnClickListener(this);
        minusImage.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so a count changed through setCount between shows is
        // displayed the next time.
        countEdit.setText("" + count);
        ((ViewGroup)countEdit.getParent()).requestFocus();
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCountListener(CountChangeListener listener) {
        this.countListener = listener;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.btn_cancel:
                if(countListener != null) {
                    countListener.onCancel();
                }
                this.dismiss();
                break;
            case R.id.btn_ok:
                if(countListener != null) {
                    // The stored count is reported; text typed into the edit box is not read here.
                    countListener.onConfirm(count);
                }
                this.dismiss();
                break;
            case R.id.plus_imageview:
                count += 1;
                countEdit.setText("" + count);
                if(countListener != null) {
                    countListener.onIncrease(count);
                }
                break;
            case R.id.minus_imageview:
                // The count stays at 1 or more, e.g. at 1 a tap leaves it at 1, yet onDecrease is
                // still called with 1.
                if (count > 1) {
                    count -= 1;
                }
                countEdit.setText("" + count);
                if(countListener != null) {
                    countListener.onDecrease(count);
                }
                break;
            default:
                LogManager.getInstance().warn(TAG, "onClick: view.getId() is invalid");
                break;
        }
    }
}
