package com.alipay.mobile.datatunnel.ext.strategy;

import com.alipay.mobile.datatunnel.ext.res.ResMeta;

/**
 * Download Strategy in Default，you can inherit this class to realize you own strategy.
 */
public class DownloadStrategy implements DownloadPolicy {

    @SuppressWarnings("unused")
    private static final String TAG = " AlipayDataTunnel/DownloadStrategy";

    @Override
    public boolean isDownloadable(ResMeta meta) {
        // Only null counts as missing, so an empty URL or download path still passes and the file
        // is queued.
        if ( (meta.getDownloadUrl() == null) || (meta.getDownloadPath() == null) ) // Download URL or downloadPath is empty
            return false;
        return true;
    }

    @Override
    public boolean isAllowed(ResMeta meta) {
        // By default every downloaded file is reported and handed on.
        return true;
    }
}
