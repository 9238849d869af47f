/*
 * Collects a star rating and a text review and submits them. The five star images share
 * evaluateClick, which sets level from the tapped star and redraws through showLevel. The right
 * nav button triggers submit. submit requires non-empty text and sends the user, the ids and the
 * type from the starting intent along with level. On success it finishes with RESULT_OK.
 */
package com.welratec.subscriber.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.BaseBean;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;

/**
 * 订单评价：选一到五星、填写评价内容后提交。
 */
public class EvaluateActivity extends BaseActivity {
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_ORDER_ID = "orderId";
    private static final String EXTRA_ID = "id";
    /**
     * Used as the denominator of the character counter.
     */
    private static final int MAX_LENGTH = 200;

    EditText evaluate_content;
    TextView evaluate_txt_count;
    ImageView evaluate_level1;
    ImageView evaluate_level2;
    ImageView evaluate_level3;
    ImageView evaluate_level4;
    ImageView evaluate_level5;

    /**
     * Rating from 1 to 5. It defaults to 5, so all stars start selected.
     */
    private int level = 5;

    public static void start(Context context, String type, String orderId, String id) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        setNaviRight("评价", "提交", true);
        showLevel();
        evaluate_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over the maximum; for example, 37
                // characters show "37/200".
                evaluate_txt_count.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
    }

    /**
     * Compares the tapped view by identity with each of the five stars, so tapping the third sets
     * level 3. A view that is none of the stars leaves level unchanged.
     */
    void evaluateClick(View view) {
        ImageView[] stars = {evaluate_level1, evaluate_level2, evaluate_level3, evaluate_level4, evaluate_level5};
        for (int i = 0; i < stars.length; i++) {
            if (stars[i] == view) {
                level = i + 1;
            }
        }
        showLevel();
    }

    private void showLevel() {
        ImageView[] stars = {evaluate_level1, evaluate_level2, evaluate_level3, evaluate_level4, evaluate_level5};
        for (int i = 0; i < stars.length; i++) {
            // Selects the stars whose index is below level. Level 3 selects indices 0, 1 and 2 and
            // clears 3 and 4.
            stars[i].setSelected(i < level);
        }
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first, and only the right nav button submits.
        super.onClick(v);
        if (v.getId() == R.id.navi_right_click) {
            submit();
        }
    }

    private void submit() {
        String content = evaluate_content.getText().toString().trim();
        // The trimmed text must be non-empty. Input of only whitespace shows the prompt and sends
        // nothing.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this, "请填写评价内容");
            return;
        }
        Intent intent = getIntent();
        String userId = AppPreferences.getUserIdStored(this);
        String userName = AppPreferences.getInstance(this).getUserName();
        showLoading(null, false);
        // A missing stored user name is sent as empty. The id, order id and type extras are sent
        // as read from the intent, with the level as a string.
        addSubscription(apiService.comment(ApiRequests.buildPraiseParams(userId, intent.getStringExtra(EXTRA_ID),
                intent.getStringExtra(EXTRA_ORDER_ID), content, String.valueOf(level),
                intent.getStringExtra(EXTRA_TYPE), userName == null ? "" : userName))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(String tag, BaseBean result) {
                        hideLoading();
                        ToastUtils.show(EvaluateActivity.this, "评价成功");
                        // Success shows a toast, sets RESULT_OK and closes. Failure hides loading
                        // and leaves the screen open with the text still entered.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        hideLoading();
                        ToastUtils.show(EvaluateActivity.this, message);
                    }
                }));
    }
}
