/*
 * Shows either a web address or an HTML fragment in a WebView built in code. newInstance puts the
 * string and a type into the arguments, and onCreate reads them back. onCreateView configures the
 * WebView with wide viewport, UTF-8 and JavaScript, then loads the string as a URL when the type
 * is 3. Any other type wraps it into a full page through loadHtml.
 */
package com.welratec.subscriber.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WebViewFragment extends BaseFragment {

    private WebView webView;

    private String html;

    private int contentType;

    public static WebViewFragment newInstance(String url, int type) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        // The "html" key holds whichever string the type calls for, either a URL or markup.
        bundle.putString("html", url);
        bundle.putInt("type", type);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle savedBundle = getArguments();
        // Without arguments, html stays null and contentType stays 0. onCreateView then takes the
        // HTML branch, finds html empty and loads nothing.
        if (savedBundle != null) {
            html = savedBundle.getString("html");
            contentType = savedBundle.getInt("type");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getContext());
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDefaultFontSize(16);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        // type 3 carries a URL, every other type carries an HTML fragment
        if (contentType != 3) {
            if (!TextUtils.isEmpty(html)) {
                loadHtml(html);
            }

        } else {
            loadUrl(html);
        }
        return webView;
    }

    private void loadHtml(String html) {
        // Wraps the fragment in a page that declares UTF-8 and a device-width viewport and forces
        // 15px font size and line height on every element. That style overrides the default font
        // size of 16 set on the WebView.
        String htmlString = "<html><head> <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"> <meta name =\"viewport\" " +
                "content =\"width=device-width,initial-scale=1, maximum-scale=3, minimum-scale=1, user-scalable=no\"/>" +
                "<style>" +
                "* {font-size:15px;line-height:15px;}" +
                "</style>" +
                "</head><body>" + html + "</body></html>";
        webView.loadDataWithBaseURL("", htmlString, "text/html", "UTF-8", "");
    }

    private void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
