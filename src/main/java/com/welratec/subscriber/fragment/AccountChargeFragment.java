/*
 * Shows the account top-up screen, where the user enters an amount and picks Alipay or WeChat,
 * with the click listeners wired in onCreateView driving the payment. hasAmount copies the entered
 * text into the amount field. payWithWx and payWithAlipay send that amount and the stored user id
 * to the data manager, and their response handlers receive the result.
 */
package com.welratec.subscriber.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.welratec.subscriber.MyAccountActivity;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.AlipayJPayResult;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.wxapi.WXConfig;
import com.welratec.subscriber.wxapi.WXPayUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 用户充值
 * 
 */
public class AccountChargeFragment extends NaviFragment {
	private static final String TAG = "AccountChargeFragment";
    MyAccountActivity activity;
    private View alipayOption;
    private View wxOption;
    ImageView alipayCheck;
    ImageView wxCheck;
    private EditText amountEdit;
    private Button chargeButton;
    String amount;
    String payType;
    IWXAPI wxApi;
    @Override
    public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    	activity=(MyAccountActivity) getActivity();
    	View view = inflater.inflate(R.layout.my_account_charge, null);
        alipayOption= view.findViewById(R.id.choose_alipay);
        wxOption=view.findViewById(R.id.choose_wx);
        alipayCheck=(ImageView) view.findViewById(R.id.alipay_check);
        wxCheck=(ImageView) view.findViewById(R.id.wx_check);
        amountEdit=(EditText) view.findViewById(R.id.account_charge_edit);
        alipayOption.setOnClickListener(new ToggleClickListener(this));
        wxOption.setOnClickListener(new WxPayClickListener(this));
        chargeButton = (Button) view.findViewById(R.id.charge_btn);
        chargeButton.setOnClickListener(new PayClickListener2(this));
        // Default payment type string; nothing in this class changes it afterwards.
        payType="mzfbApp";
		return view;
	}
    
    /**
     * Copies the edit text into amount and reports whether it is non-empty. The pay methods send
     * amount as last set here, so this must run before them; until then amount is null.
     */
    final boolean hasAmount() {
        Editable text = amountEdit.getText();
        amount=text+"";
        return !TextUtils.isEmpty(amount);
    }
    
    /**
     * 微信充值
     */
    final void payWithWx(){
    	ensureWxApi();
        
        // If the installed WeChat app reports a supported API level below this threshold, the user
        // is told WeChat is not installed and no request is made.
        if (wxApi.getWXAppSupportAPI() < 570425345) {
        	NotificationUtils.showToastResId(getActivity(), R.string.not_install_wx);
            return;
        }
    	// Sets the shared order id to "0" before the request, matching the "0" passed to
    	// payWithWechat.
    	WXConfig.currentPartnerOrderId="0";
    	String userId=AppPreferences.getUserIdStored(getActivity());
    	MainApplication.getDataManager().payWithWechat(getActivity(), userId,"0",
				amount, new WxPayResponseHandler(this));
    }
    
    final void payWithAlipay() {
    	String userId=AppPreferences.getUserIdStored(getActivity());
    	MainApplication.getDataManager().payWithAlipayJ(getActivity(),userId,"0",
    			amount, new AlipayResponseHandler(this,AlipayJPayResult.class));
    }
    
    /**
     * Builds the WX API from the host activity's intent on first use and reuses it for later
     * payments.
     */
    private IWXAPI ensureWxApi() {
        if (wxApi == null) {
            wxApi = WXPayUtil.createApi(getActivity(), getActivity().getIntent(), null);
        }
        return wxApi;
    }
}
