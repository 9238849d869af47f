/*
 * Turns a WebView's JavaScript prompt() calls into analytics events while keeping the app's own
 * chrome client working. Each constructor enables JavaScript and installs a DelegatingChromeClient
 * that wraps the caller's client, or a plain WebChromeClient when none is given. Prompts with a
 * non-empty message are consumed and reported through AnalyticsTracker using the stored context.
 * All other callbacks, and prompts with an empty message, go straight to the wrapped client.
 */
package com.talmetec.agent.tracking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talmetec.agent.AnalyticsTracker;
import com.a.a.cache.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public final class WebViewBinder
{
	/**
	 * Shared with the inner client, which passes it to AnalyticsTracker when recording events.
	 */
	private Context context;

	/**
	 * Forwards each overridden callback to the wrapped client unchanged, except onJsPrompt, which
	 * may take over the prompt.
	 */
	@NBSInstrumented
	final class DelegatingChromeClient extends WebChromeClient {
	    WebChromeClient delegate;

	    public DelegatingChromeClient(WebChromeClient delegate) {
	    	// A null delegate is replaced so forwarding never dereferences null.
	    	if (delegate == null) {
	    		this.delegate = new WebChromeClient();
	    	} else {
	    		this.delegate = delegate;
	    	}
	    }

	    @Override
	    public final void onCloseWindow(WebView window) {
	        delegate.onCloseWindow(window);
	    }

	    @Override
	    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
	        return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
	    }

	    @Override
	    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
	        return delegate.onJsAlert(view, url, message, result);
	    }

	    @Override
	    public final boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
	        return delegate.onJsBeforeUnload(view, url, message, result);
	    }

	    @Override
	    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
	        return delegate.onJsConfirm(view, url, message, result);
	    }

	    @Override
	    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
	    	// a non-empty prompt message is treated as an event name sent from the page
	    	boolean handled = false;
	    	if (!StringUtils.isEmpty(message)) {
	    		try {
					// The prompt's default value carries a JSON object whose "params" object
					// becomes the event's parameters; a missing or unparsable value throws, and
					// the event is dropped after the trace is printed.
					JSONObject obj = NBSJSONObjectInstrumentation.init(defaultValue);
					JSONObject params = obj.getJSONObject("params");
					
					AnalyticsTracker.recordJsonEvent(context, message, params);
				} catch (Exception e) {
					e.printStackTrace();
				}
	    		// Confirming, even after a failure, ends the page's prompt() call, and returning
	    		// true tells the WebView that no dialog should be shown.
	    		result.confirm();
	    		handled = true;
	    	} else {
	    		// Empty or null messages are left to the wrapped client, which decides whether the
	    		// prompt is handled.
	    		handled = delegate.onJsPrompt(view, url, message, defaultValue, result);
	    	}
	    	
	        return handled;
	    }

	    @Override
	    public final void onProgressChanged(WebView view, int newProgress) {
	        delegate.onProgressChanged(view, newProgress);
	    }

	    @Override
	    public final void onReceivedIcon(WebView view, Bitmap icon) {
	        delegate.onReceivedIcon(view, icon);
	    }

	    @Override
	    public final void onReceivedTitle(WebView view, String title) {
	        delegate.onReceivedTitle(view, title);
	    }

	    @Override
	    public final void onRequestFocus(WebView view) {
	        delegate.onRequestFocus(view);
	    }

	    @Override
	    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
	        return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
	    }

	    @Override
	    public final void onPermissionRequest(PermissionRequest request) {
	        delegate.onPermissionRequest(request);
	    }

	    @Override
	    public final void onPermissionRequestCanceled(PermissionRequest request) {
	        delegate.onPermissionRequestCanceled(request);
	    }

	    @Override
	    public final void onShowCustomView(View view, CustomViewCallback callback) {
	        delegate.onShowCustomView(view, callback);
	    }

	    @Override
	    public final void onHideCustomView() {
	        delegate.onHideCustomView();
	    }
	}
	public WebViewBinder(Context context, WebView webView) {
		super();
		this.context = context;
		// With a null WebView only the context is kept and nothing is installed.
		if (webView != null) {
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebChromeClient(new DelegatingChromeClient(null));
		}
	}
	
	/**
	 * Lets the host keep its own chrome client behaviour; a null delegate acts like the
	 * two-argument constructor.
	 */
	public WebViewBinder(Context context, WebView webView, WebChromeClient delegate) {
		super();
		this.context = context;
		if (webView != null) {
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebChromeClient(new DelegatingChromeClient(delegate));
		}
	}
}
