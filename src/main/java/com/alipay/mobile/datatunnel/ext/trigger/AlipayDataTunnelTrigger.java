/*
 * Starts the data tunnel service on each connectivity-change broadcast, passing download action
 * type 802 so that downloads can be picked up again after the network changes.
 */
package com.alipay.mobile.datatunnel.ext.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * 事件触发器
 * 
 */
public class AlipayDataTunnelTrigger extends BroadcastReceiver{
    
    private static final String TAG = "AlipayDataTunnel/Trigger";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        
        // All other broadcast actions are ignored. The service starts on every connectivity
        // change, whether or not a network is active now, because the active network info is
        // fetched but not checked.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            ConnectivityManager connectMgr = (ConnectivityManager) 
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            connectMgr.getActiveNetworkInfo();
            
            // The service is addressed only by this action string, and the action_type extra
            // travels with it as an int.
            Intent service = new Intent("com.alipay.mobile.datatunnel.ext.action.MAIN");
            
            //网络状态变化后的下载业务号
            service.putExtra("action_type", 802);
            
            context.startService(service);
        } 
    }
    
    private void log(String tag, String msg) {
        
    }
}
