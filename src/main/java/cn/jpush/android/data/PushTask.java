/*
 * Runs one push message on a background thread. Mode 1 reports status 995 and dispatches right
 * away. Mode 2 shows a notification and then goes on to the same handling as mode 0. For a silent
 * message, the task downloads the URL up to four times and fetches the listed resources. It then
 * writes the downloaded content to a per-message file and reports 995 on success or 1014 on
 * failure.
 */
package cn.jpush.android.data;

import android.content.Context;

import cn.jpush.android.util.FileUtils;
import cn.jpush.android.util.Log2;

final class PushTask extends Thread {

	/**
	 * Mode, typeCode and requireResources are read from source, while the id, URL and resource
	 * list come from message.
	 */
	final PushData source;
	final PushData message;
	final Context context;
	private static final String[] strings;

	PushTask(PushData pushData, Context context, PushData message) {
		super();
		source = pushData;
		this.context = context;
		this.message = message;
	}

	@Override
	public final void run() {
		// Mode 1 dispatches the message without any download, even when it is flagged silent.
		if (source.mode == 1) {
			cn.jpush.android.service.ServiceInterface.reportStatus(source.messageId, 995, context);
			cn.jpush.android.api.PushSender.dispatch(context, source);
			return;
		} else if (source.mode == 2) {
			Log2.warn();
			cn.jpush.android.api.NotificationSender.showNotification(context, message);
		} else if (source.typeCode.equals("")) {
			return;
		} else if (source.typeCode.length() > 1) {
			return;
		} else if (source.mode != 0) {
			(new StringBuilder(strings[2])).append(source.mode).toString();
			Log2.warn();
			return;
		}
		String msgId = message.messageId;
		String url = message.url;
		if (!source.isSilent) {
			cn.jpush.android.service.ServiceInterface.reportStatus(msgId, 995, context);
			cn.jpush.android.api.PushSender.dispatch(context, message);
		} else {
			if (UrlValidator.isValid(url)) {
				String content = null;
				boolean downloaded = false;
				// up to four download attempts
				for (int i = 0; i < 4; i++) {
					// content keeps the last attempt's result, and downloaded records whether any
					// attempt passed isError.
					content = cn.jpush.android.util.HttpUtils.download(url, 5, 5000L);
					if (!cn.jpush.android.util.HttpUtils.isError(content)) {
						downloaded = true;
						break;
					}
				}

				// After four failed attempts the task reports 1014, then a 1021 detail built from
				// the URL, and stops.
				if (!downloaded) {
					Log2.warn();
					cn.jpush.android.service.ServiceInterface.reportStatus(msgId, 1014, context);
					cn.jpush.android.service.ServiceInterface.reportStatusDetail(msgId, 1021, cn.jpush.android.util.PathUtils.getErrorDetail(context, url), context);
					return;
				}
				String baseUrl = url.substring(0, url.lastIndexOf("") + 1);
				boolean resourcesLoaded = MessageBase.downloadResources(message.resourceUrls, context,
						baseUrl, msgId, message.useSecondaryDir());
				// A failed resource download stops the task only when the message requires
				// resources; otherwise the page is still saved.
				if (source.requireResources && !resourcesLoaded) {
					Log2.warn();
					cn.jpush.android.service.ServiceInterface.reportStatus(msgId, 1014, context);
					return;
				}
				String localPath;
				// The secondary directory path also gets the suffix at index 0 appended after the
				// id; the primary path ends with the id.
				if (message.useSecondaryDir()) {
					localPath = (new StringBuilder(
							cn.jpush.android.util.DirUtils.getSecondaryDir(context, msgId)))
							.append(msgId).append(strings[0]).toString();
				} else {
					localPath = (new StringBuilder(
							cn.jpush.android.util.DirUtils.getPrimaryDir(context, msgId)))
							.append(msgId).toString();
				}
				if (FileUtils.writeFile(localPath, content, context)) {
					message.filePath = (new StringBuilder(strings[1]))
							.append(localPath).toString();
					cn.jpush.android.service.ServiceInterface.reportStatus(msgId, 995, context);
					// After a save, only mode 0 dispatches, so a mode 2 message is saved and
					// reported but not dispatched.
					if (source.mode == 0) {
						cn.jpush.android.api.PushSender.dispatch(context, message);
					}
				} else {
					cn.jpush.android.service.ServiceInterface.reportStatus(msgId, 1014, context);
				}
				return;
			}
			// A silent message whose URL fails validation is reported with 996 and is not
			// downloaded.
			cn.jpush.android.service.ServiceInterface.reportStatus(msgId, 996, context);
		}
	}

	// Decodes the XOR-obfuscated string table
	static {
		// Fills three slots with the same decoding loop: the initial state fills slot 0, state 0
		// fills slot 1, and state 1 fills slot 2.
		String[] decoded = new String[3];
		int index = 0;
		String encoded = "";
		int state = -1;
		outer: while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int ready;
			if (length <= 1) {
				ready = 0;
			} else {
				ready = 1;
			}
			while (true) {
				if (ready == 0) {
					int keyIndex = pos;
					char[] buffer = chars;
					while (true) {
						char c = buffer[pos];
						char key;
						switch (keyIndex % 5) {
							case 0:
								key = '/';
								break;
							case 1:
								key = 'q';
								break;
							case 2:
								key = '-';
								break;
							case 3:
								key = '\024';
								break;
							default:
								key = 'w';
								break;
						}
						buffer[pos] = (char) (key ^ c);
						pos = keyIndex + 1;
						if (length != 0) {
							break;
						}
						buffer = chars;
						keyIndex = pos;
						pos = length;
					}
					ready = 1;
					continue;
				}
				if (length <= pos) {
					String value = new String(chars).intern();
					switch (state) {
						case 0:
							decoded[index] = value;
							index = 2;
							encoded = "";
							state = 1;
							continue outer;
						case 1:
							decoded[index] = value;
							strings = decoded;
							break outer;
						default:
							decoded[index] = value;
							encoded = "";
							index = 1;
							state = 0;
							continue outer;
					}
				}
				ready = 0;
			}
		}
	}
}
