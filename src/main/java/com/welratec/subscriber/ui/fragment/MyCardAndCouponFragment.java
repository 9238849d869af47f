/*
 * Lists the user's coupons or cards, chosen by the type argument, under a header that holds a
 * collapsible bind form for that type. The host calls setVouchers to fill the shared vouchers list
 * with valid entries first, and the header title and form expansion follow from what arrives. The
 * bind button validates the inputs, sends a bind request and inserts the returned voucher at the
 * top. When the hosting MyCardAndCouponActivity asks for a result, tapping a usable entry returns
 * its number and type and finishes the activity.
 */
package com.welratec.subscriber.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.BindVoucherResult;
import com.welratec.subscriber.entity.VoucherInfo;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.MyCardAndCouponActivity;
import com.welratec.subscriber.ui.adapter.CardCouponAdapter;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.util.ArrayList;
import java.util.List;

public class MyCardAndCouponFragment extends BaseFragment {
    private static final String TAG = "MyCardAndCouponFragment";

    /**
     * The type argument is compared against these two values; setupHeader treats every value other
     * than TYPE_COUPON as a card.
     */
    public static final int TYPE_COUPON = 0;
    public static final int TYPE_CARD = 1;
    public static final String ARG_TYPE = "type";
    public static final String ARG_VALID = "valid";

    private ListView listView;

    private View headerView;
    private LinearLayout bindLayout;
    private ImageView expandIcon;
    private TextView bindErrorView;
    private TextView useTitleView;
    private EditText cardNumberEdit;
    private EditText cardPasswordEdit;
    private EditText couponEdit;
    private Button bindButton;

    private CardCouponAdapter adapter;

    private int type;
    /**
     * When true, setVouchers drops invalid vouchers instead of listing them after the valid ones.
     */
    private boolean validOnly;

    private String cardNumber;
    private String cardPassword;
    private String voucherCode;

    /**
     * The same list instance is given to the adapter in setupList and is afterwards only mutated,
     * never replaced, so adapter notifications reflect every change.
     */
    private List<VoucherInfo> vouchers = new ArrayList<>();

    private MyCardAndCouponActivity activity;

    private String userToken;

    private Dialog loadingDialog;

    /**
     * Mirrors whether the bind form is shown; each change to it is applied through setExpanded.
     */
    private boolean expanded;


    public static MyCardAndCouponFragment newInstance(int type, boolean validOnly) {
        MyCardAndCouponFragment fragment = new MyCardAndCouponFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putBoolean(ARG_VALID, validOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments leave type as TYPE_COUPON (0) and validOnly as false, through the
            // field defaults as well.
            type = args.getInt(ARG_TYPE, TYPE_COUPON);
            validOnly = args.getBoolean(ARG_VALID, false);
        }
        AppPreferences.getInstance(getActivity());
        // The bind click handler reads the stored id again before each request and replaces this
        // value.
        userToken = AppPreferences.getUserIdStored(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mycardandcoupon,null);
        listView = (ListView) rootView.findViewById(R.id.cardcoupon_listview);
        setupList();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a MyCardAndCouponActivity or this cast throws. The handlers below rely
        // on it for hideSoftKeyboard, requestResult, setResult and setRefreshResult.
        activity = (MyCardAndCouponActivity) getActivity();
    }

    private void setupList() {
        adapter = new CardCouponAdapter(getActivity(), type, vouchers);
        setupHeader();
        // The header is added before setAdapter, which older platform versions require, and it
        // takes list position 0.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                activity.hideSoftKeyboard();

                // position 0 is the header view
                if (position == 0) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }

                // Subtracting the header row gives the voucher index; for example, list position 3
                // is vouchers.get(2).
                VoucherInfo voucher = vouchers.get(position - 1);
                // In result mode only a voucher whose status is "1" is returned. Any other entry
                // shows the type-specific invalid message, and the activity stays open.
                if (activity.requestResult) {
                    if ("1".equals(voucher.getStatus())) {
                        Intent result = new Intent();
                        result.putExtra("number", voucher.getVoucherNumber());
                        result.putExtra("type", type);
                        activity.setResult(Activity.RESULT_OK, result);
                        activity.finish();
                    }
                    else {
                        int msgId = type == TYPE_COUPON ? R.string.voucher_invalid : R.string.card_invalid;
                        ToastUtils.show(getActivity(), msgId, 2000);
                    }

                }
                else {
                    // Outside result mode, only gift vouchers react to a tap, and they show a
                    // toast.
                    if (voucher.isGift()) {
                        ToastUtils.show(getActivity(), "开启webview", 2000);
                    }
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    private void setupHeader() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.cardcoupon_headview, null);
        bindLayout = (LinearLayout) headerView.findViewById(R.id.bind_layout);
        expandIcon = (ImageView) headerView.findViewById(R.id.expand_ImageView);
        bindErrorView = (TextView) headerView.findViewById(R.id.bind_error_tv);
        bindErrorView.setVisibility(View.INVISIBLE);
        TextView bindTextView = (TextView) headerView.findViewById(R.id.bind_text);
        useTitleView = (TextView) headerView.findViewById(R.id.use_card_coupon_title);
        TextView bindTitleView = (TextView) headerView.findViewById(R.id.bind_title_tv);

        // Only the active type's EditTexts are looked up, so the other type's fields stay null;
        // clearInputs checks each one for that reason.
        if (type == TYPE_COUPON) {
            headerView.findViewById(R.id.add_card_layout).setVisibility(View.GONE);
            couponEdit = (EditText) headerView.findViewById(R.id.coupon_edittext);

            bindErrorView.setText(R.string.input_error_coupon);
            bindTextView.setText(R.string.bind_coupon_text);
            useTitleView.setText(R.string.can_use_coupon);
            bindTitleView.setText(R.string.bind_spider_coupon);
        }
        else {
            headerView.findViewById(R.id.add_coupon_layout).setVisibility(View.GONE);
            cardNumberEdit = (EditText) headerView.findViewById(R.id.card_num_edittext);
            cardPasswordEdit = (EditText) headerView.findViewById(R.id.card_psd_edittext);

            bindErrorView.setText(R.string.input_error_card);
            bindTextView.setText(R.string.bind_card_text);
            useTitleView.setText(R.string.can_use_card);
            bindTitleView.setText(R.string.bind_spider_card);
        }

        bindButton = (Button) headerView.findViewById(R.id.bind_btn);
        bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                activity.hideSoftKeyboard();
                AppPreferences.getInstance(activity);
                // The stored user id is read again here, so each request uses the current value.
                userToken = AppPreferences.getUserIdStored(getActivity());
                if (type == TYPE_CARD) {
                    if (validateCard()) {
                        bindCard(userToken, cardNumber, cardPassword);
                    }
                }
                else {
                    if (validateCoupon()) {
                        bindCoupon(userToken, voucherCode);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        setupExpandToggle();
    }

    private boolean validateCard() {
        boolean valid = true;
        // Appending "" turns each Editable into a String. Both checks always run, so an empty
        // number and an empty password show two toasts and the method returns false.
        cardNumber = cardNumberEdit.getText() + "";
        cardPassword = cardPasswordEdit.getText() + "";
        if (TextUtils.isEmpty(cardNumber)) {
            ToastUtils.show(getActivity(), R.string.input_card_error, 2000);
            valid = false;
        }
        if (TextUtils.isEmpty(cardPassword)) {
            ToastUtils.show(getActivity(), R.string.input_cardpsd_error, 2000);
            valid = false;
        }
        return valid;
    }

    private boolean validateCoupon() {
        boolean valid = true;
        voucherCode = couponEdit.getText() + "";
        if (TextUtils.isEmpty(voucherCode)) {
            ToastUtils.show(getActivity(), R.string.input_voucher_error, 2000);
            valid = false;
        }
        return valid;
    }

    private void setupExpandToggle() {
        expandIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                activity.hideSoftKeyboard();
                // Toggles the form. Collapsing it through setExpanded also clears whatever was
                // typed.
                expanded = !expanded;
                setExpanded(expanded);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void setExpanded(boolean expanded) {
        if (!expanded) {
            // Any typed number, password or code is discarded when the form closes.
            clearInputs();
        }
        bindLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        expandIcon.setSelected(expanded);
    }

    private void clearInputs() {
        if (couponEdit != null) {
            couponEdit.setText("");
        }
        if (cardNumberEdit != null) {
            cardNumberEdit.setText("");
        }
        if (cardPasswordEdit != null) {
            cardPasswordEdit.setText("");
        }
    }

    public void setVouchers(List<VoucherInfo> vs) {
        // Rebuilds the list in place. Example: the input [v1 valid, null, v2 invalid, v3 valid]
        // gives [v1, v3, v2], or [v1, v3] when validOnly is set; the null entry is skipped.
        vouchers.clear();

        List<VoucherInfo> invalidVouchers = new ArrayList<>();
        List<VoucherInfo> validVouchers = new ArrayList<>();

        if (vs != null) {
            for (VoucherInfo voucher : vs) {
                if (voucher == null) {
                    continue;
                }
                if (voucher.isValid()) {
                    validVouchers.add(voucher);
                }
                else {
                    invalidVouchers.add(voucher);
                }
            }
        }

        if (validVouchers != null && validVouchers.size() > 0) {
            vouchers.addAll(validVouchers);
        }

        // The empty hint counts only valid vouchers because it runs before the invalid ones are
        // appended. A list of only invalid vouchers is therefore titled as having none while still
        // showing them.
        if (vouchers.size() > 0) {
            updateEmptyHint(false);
        }
        else {
            updateEmptyHint(true);
        }

        if (!validOnly && invalidVouchers != null && invalidVouchers.size() > 0) {
            vouchers.addAll(invalidVouchers);
        }

        // The bind form opens only when nothing at all is listed; otherwise it collapses and its
        // inputs are cleared.
        expanded = vouchers.size() == 0;
        if (vouchers.size() > 0) {
            setExpanded(false);
        }
        else {
            setExpanded(true);
        }

        adapter.notifyDataSetChanged();
    }

    private List<VoucherInfo> filterValid(List<VoucherInfo> vouchers) {
        List<VoucherInfo> validVouchers = new ArrayList<>();
        if (vouchers != null) {
            for (VoucherInfo voucher : vouchers) {
                if (voucher != null && voucher.isValid()) {
                    validVouchers.add(voucher);
                }
            }
        }
        return validVouchers;
    }

    private void updateEmptyHint(boolean empty) {
        // Picks the "has none" or "can use" text for the current type; a type other than the two
        // constants leaves the text unchanged.
        TextView useView = (TextView) headerView.findViewById(R.id.use_card_coupon_title);

        if (type == TYPE_CARD) {
            useView.setText(empty ? R.string.has_not_card : R.string.can_use_card);
        }
        else if (type == TYPE_COUPON) {
            useView.setText(empty ? R.string.has_not_coupon : R.string.can_use_coupon);
        }
    }

    private void bindCoupon(String userToken, String voucher) {
        // The loading indicator is hidden again in both callbacks.
        showLoading(null, false);
        addSubscription(apiService.bindVouchers(ApiRequests.buildVoucherParams(userToken, voucher)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ApiCallback<BindVoucherResult>() {
                    @Override
                    public void onSuccess(String tag, BindVoucherResult data) {
                        hideLoading();
                        bindErrorView.setVisibility(View.INVISIBLE);
                        // The new voucher goes to index 0, ahead of the valid-then-invalid order
                        // built by setVouchers, and it is not checked against validOnly.
                        vouchers.add(0, data.getVoucher());
                        adapter.notifyDataSetChanged();
                        expanded = false;
                        setExpanded(false);
                        ToastUtils.show(getActivity(), R.string.bind_success, 2000);
                    }

                    @Override
                    public void onFailure(String tag, String msg) {
                        hideLoading();
                        // On failure the form stays open with its inputs intact, and the activity
                        // is told the refresh result is ERROR.
                        activity.setRefreshResult(RefreshResult.ERROR);
                        ToastUtils.show(getActivity(), R.string.bind_fail, 2000);
                    }
                }));
    }

    private void bindCard(String userToken, String number, String password) {
        showLoading(null, false);
        // Follows the same flow as bindCoupon, with the card number and password as request
        // parameters.
        addSubscription(apiService.bindSpiderCard(ApiRequests.buildBindCardParams(userToken, number, password)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ApiCallback<BindVoucherResult>() {
                    @Override
                    public void onSuccess(String tag, BindVoucherResult data) {
                        hideLoading();
                        bindErrorView.setVisibility(View.INVISIBLE);
                        vouchers.add(0, data.getVoucher());
                        adapter.notifyDataSetChanged();
                        expanded = false;
                        setExpanded(false);
                        ToastUtils.show(getActivity(), R.string.bind_success, 2000);
                    }

                    @Override
                    public void onFailure(String tag, String msg) {
                        hideLoading();
                        activity.setRefreshResult(RefreshResult.ERROR);
                        ToastUtils.show(getActivity(), R.string.bind_fail, 2000);
                    }
                }));
    }
}
