/*
 * Holds one push message parsed from JSON: its URL, mode, silent flag, resource URLs, title and
 * content. Calling execute hands the object to a PushTask thread, which acts on it according to
 * mode and the silent flag.
 */
package cn.jpush.android.data;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONObject;

public final class PushData extends MessageBase {

	/**
	 * Starts empty and is replaced only when parse finds the silent flag set.
	 */
	public ArrayList<String> resourceUrls;
	public String url;
	public int mode;
	public String title;
	public String content;
	/**
	 * True when the JSON field at index 5 is 0 or missing; PushTask then downloads the URL instead
	 * of dispatching at once.
	 */
	public boolean isSilent;
	public String filePath;
	private static final String[] strings;

	public PushData() {
		resourceUrls = new ArrayList<String>();
		title = "";
		content = "";
		messageType = 0;
	}

	/**
	 * Passes this object as both the source and the message, so PushTask reads mode and content
	 * from the same instance.
	 */
	@Override
	public final void execute(Context context) {
		cn.jpush.android.util.Log2.debug();
		(new PushTask(this, context, this)).start();
	}

	@Override
	public final boolean parse(Context context, JSONObject json) {
		cn.jpush.android.util.Log2.debug();
		url = json.optString(strings[4], "").trim();
		mode = json.optInt(strings[1], 0);
		// optInt falls back to 0 for a missing key, so a message without this field is treated as
		// silent.
		isSilent = json.optInt(strings[5], 0) == 0;
		if (isSilent) {
			resourceUrls = cn.jpush.android.util.JsonUtils.toStringList(json
					.optJSONArray(strings[2]));
		}
		title = json.optString(strings[0], "");
		content = json.optString(strings[3], "");
		return true;
	}

	// Decodes the XOR-obfuscated string table
	static {
		// Fills six slots the same way as the other string tables, with its own five-character key
		// cycle.
		String[] decoded = new String[6];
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
								key = 'r';
								break;
							case 1:
								key = '}';
								break;
							case 2:
								key = '|';
								break;
							case 3:
								key = '4';
								break;
							default:
								key = '\005';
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
							index = 3;
							encoded = "";
							state = 2;
							continue outer;
						case 2:
							decoded[index] = value;
							index = 4;
							encoded = "";
							state = 3;
							continue outer;
						case 3:
							decoded[index] = value;
							index = 5;
							encoded = "";
							state = 4;
							continue outer;
						case 4:
							decoded[index] = value;
							strings = decoded;
							break outer;
						default:
							decoded[index] = value;
							index = 1;
							encoded = "";
							state = 0;
							continue outer;
					}
				}
				ready = 0;
			}
		}
	}
}
