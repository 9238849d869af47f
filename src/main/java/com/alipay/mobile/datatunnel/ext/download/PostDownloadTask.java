/*
 * Runs on the tunnel's executor after a download has been verified and moved into place. When the
 * resource has no DownloadPolicy, or the policy's isAllowed returns true, it reports success and
 * asks the tunnel to schedule the resource immediately. If the policy refuses, nothing is reported
 * or scheduled, and the finished task has already been removed from the manager's list.
 */
package com.alipay.mobile.datatunnel.ext.download;

import com.alipay.mobile.datatunnel.ext.res.ResMeta;

import java.util.concurrent.Callable;

class PostDownloadTask implements Callable<Void> {
    final DownloadCallback callback;
    private final ResMeta meta;
    private final String uuid;
    
    PostDownloadTask(DownloadCallback callback,
			ResMeta meta, String uuid) {
		super();
		this.callback = callback;
		this.meta = meta;
		this.uuid = uuid;
	}

	@Override
	public Void call() throws Exception {
		return execute();
	}

	public Void execute() throws Exception {
		if (meta.getDownloadPolicy() == null) {
			callback.manager.reportStatus(uuid, meta.getExtParams(), true);
			callback.manager.tunnel.scheduleImmediateTask(meta);
		} else {
			if (meta.getDownloadPolicy().isAllowed(meta)) {
				callback.manager.reportStatus(uuid, meta.getExtParams(), true);
				callback.manager.tunnel.scheduleImmediateTask(meta);
			}
		}
		return null;
	}
}
