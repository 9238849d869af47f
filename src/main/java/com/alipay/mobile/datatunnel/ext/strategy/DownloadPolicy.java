package com.alipay.mobile.datatunnel.ext.strategy;

import com.alipay.mobile.datatunnel.ext.res.ResMeta;

/**
 * Download strategy of a file. A business can implement this interface to decide for itself how its files are handled.
 */
public interface DownloadPolicy {
    /**
     * Whether to add this file to download list
     * @param meta
     * @return boolean
     */
    public boolean isDownloadable(ResMeta meta);

    /**
     * Whether the downloaded file is reported and handed on for processing
     * @param meta
     * @return boolean
     */
    public boolean isAllowed(ResMeta meta);

}
