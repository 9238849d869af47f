/*
 * Reads the server's switch list at startup and decides whether to initialize TalkingDataAppCpa.
 * The talkingdata value stored in AppPreferences is the default. A code of 200 with result "0"
 * lets a matching entry override it and saves the new value back. Initialization then happens
 * unless the final value is exactly "0". A parse error instead calls the activity's initAnalytics.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.javabean.Switch;
import com.welratec.subscriber.javabean.SwitchList;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.PackageHelper;
import com.welratec.subscriber.util.ParamsHelper;

import java.lang.reflect.Type;
import java.util.List;

class WelcomeSwitchCallback extends JsonResponseHandler {
    final WelcomeActivity activity;

    WelcomeSwitchCallback(final WelcomeActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(final int code, Object result) {
        SwitchList payload = (SwitchList) result;

        handleSwitchList(code, payload);
    }

    public void handleSwitchList(int code, SwitchList result) {
        String function = "";
        String value = "";

        String switchValue = AppPreferences.getInstance(activity.getApplicationContext()).getTalkingDataSwitch();

        if (200 == code) {
            //成功返回JSON格式数据
            if(null != result && "0".equals(result.getResult()))
            {
                List<Switch> switchList = result.getSwitchList();

                if(null != switchList && !switchList.isEmpty())
                {
                    // Every entry is scanned with no break, so if several carry the talkingdata
                    // function the last one wins, and each match is written to preferences.
                    for (int i = 0; i < switchList.size(); i++) {

                        // The per-entry try keeps one bad entry from stopping the loop: the
                        // exception is logged and the next entry is read.
                        try {
                            function = ParamsHelper.nullToEmpty(switchList.
                                    get(i).
                                    getFunction());
                            value = ParamsHelper.nullToEmpty(switchList.
                                    get(i).
                                    getValue());

                            if ("talkingdata".equals(function)) {
                                switchValue = value;
                                AppPreferences.getInstance(activity.getApplicationContext()).setTalkingDataSwitch(value);
                            }
                        } catch (Exception e) {
                            LogManager.getInstance().error("WelcomeActivity", e.toString());
                        }
                    }
                }
             }
        }

        // Example: a stored "1" or a null stored value with no matching entry still initializes. A
        // response value of "0" is saved, so later calls without a usable list also skip
        // initialization.
        if(!"0".equals(switchValue)) {// 如果设置了talkingdata开关，并且开关值为0将不启用talkingdata
            com.tendcloud.appcpa.TalkingDataAppCpa.init(activity.getApplicationContext(), "YOUR_TALKINGDATA_APP_ID",
                    PackageHelper.getChannel(activity.getApplicationContext()));
        }
    }

    @Override
    public void handleParseError(int code, Throwable error) {
        activity.initAnalytics();
    }
}
