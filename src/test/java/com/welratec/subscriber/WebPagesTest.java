/*
 * Opens three screens that show web content and checks the URL each WebView last loaded, read from
 * Robolectric's WebView shadow, and the titles in the navigation bar.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ServerRule;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void pagesLoadTheirUrls() throws Exception {
        // The screen takes its title and its URL from these two extras.
        Intent intent = new Intent().putExtra("title", "读者全年订阅送笔记本").putExtra("url", StubServer.BASE + "img/ad-home1.png");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(StubServer.BASE + "img/ad-home1.png", shadowOf((WebView) web.findViewById(R.id.wap_webview)).getLastLoadedUrl());
        assertEquals("读者全年订阅送笔记本", PressDetailTest.text(web, R.id.navi_title));

        SubInformationActivity info = Robolectric.buildActivity(SubInformationActivity.class).setup().get();
        assertEquals("file:///android_asset/subinfo.html", shadowOf((WebView) info.findViewById(R.id.webView)).getLastLoadedUrl());
        // Opening the asset makes the test fail with an IOException if subinfo.html is not
        // packaged, even though the WebView would accept the URL.
        info.getAssets().open("subinfo.html").close();

        SpiderPaySuggestionActivity spider = Robolectric.buildActivity(SpiderPaySuggestionActivity.class).setup().get();
        // This screen sets its own title, without any extra.
        assertEquals("蜘蛛卡支付说明", PressDetailTest.text(spider, R.id.navi_title));
    }
}
