// Stand-in for the umeng social SDK's WBShareCallBackActivity, the screen Sina Weibo answers a share
// to: a plain Activity here.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
