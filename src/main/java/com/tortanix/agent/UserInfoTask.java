package com.tortanix.agent;

import android.content.Context;

import com.talmetec.agent.config.ConfigStore;
import com.a.a.cache.DeviceInfo;
import com.a.a.cache.StringUtils;

import org.json.JSONObject;

/**
 * Queues an "MUserInfo" request describing the device, app and channel. startSession posts it
 * after the first MSession.
 */
final class UserInfoTask implements Runnable
{
    final AgentThread owner;
    private final Context context;
    
    UserInfoTask(final AgentThread owner, final Context context) {
        this.owner = owner;
        this.context = context;
    }
    
    @Override
    public final void run() {
        // This task does not call startSession because it is posted from inside startSession,
        // after DeviceInfo.init.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("method", "MUserInfo");
            jsonObject.put("model", DeviceInfo.model);
            jsonObject.put("osversion", DeviceInfo.osVersion);
            jsonObject.put("brand", DeviceInfo.brand);
            jsonObject.put("resolution", DeviceInfo.resolution);
            jsonObject.put("operator", DeviceInfo.operator);
            jsonObject.put("phone_number", DeviceInfo.phoneNumber);
            jsonObject.put("imei", DeviceInfo.imei);
            jsonObject.put("imsi", DeviceInfo.imsi);
            jsonObject.put("mac", DeviceInfo.getMacAddress(this.context));
            jsonObject.put("appversion", DeviceInfo.appVersion);
            jsonObject.put("package", DeviceInfo.packageName);
            jsonObject.put("os", "android");
            final String configuredChannel = ConfigStore.getInstance().getChannel();
            // The channel set through configure wins; otherwise it comes from the "BFD_CHANNEL"
            // manifest meta-data.
            final String channel = StringUtils.isEmpty(configuredChannel) ? DeviceInfo.getMetaData(this.context, "BFD_CHANNEL") : configuredChannel;
            jsonObject.put("aid", DeviceInfo.getAndroidId(this.context));
            jsonObject.put("channel", channel);
            // If any step throws, the whole user-info request is dropped without a log.
            this.owner.enqueueRequest(this.context, jsonObject);
        }
        catch (Exception ex) {}
    }
}
