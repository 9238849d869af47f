/*
 * Introduction screen for one paper, whose id, picture name and title arrive as intent extras.
 * initViews shows the title and picture at once. loadData then requests the summary, and
 * showSummary fills organizer, duration and publish date and renders the summary HTML in a
 * WebView. The load state goes through setRefreshResult: LOADING while waiting, SUCCESS after a
 * result, EMPTY when the result is null or the request fails.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.adapter.ChapterAdapter;
import com.welratec.subscriber.javabean.IntroductionCatalogue;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.SummaryAndIntroductionResult;
import com.welratec.subscriber.util.ParamsHelper;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.util.List;

public class IntroductionActivity extends BaseActivity {

	public static final String EXTRA_PAPER_ID = "paperId";
	public static final String EXTRA_PIC_URL = "picUrl";
	public static final String EXTRA_PAPER_TITLE = "paperTitle";

	private TextView titleView, organizerView, durationView, publishDateView;
	private ImageView picView;
	private WebView webView;
	private ChapterAdapter chapterAdapter;

	private String paperId;
	private String picUrl;
	private String paperTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);
		initNaviBar(getResources().getString(R.string.introduction), "", false);
		Intent i = getIntent();
		paperId = i.getStringExtra(EXTRA_PAPER_ID);
		picUrl = i.getStringExtra(EXTRA_PIC_URL);
		paperTitle = i.getStringExtra(EXTRA_PAPER_TITLE);
		initViews();
		loadData();
	}

	public void initViews() {
		titleView = (TextView) findViewById(R.id.title_textview);
		organizerView = (TextView) findViewById(R.id.organizer_textview);
		durationView = (TextView) findViewById(R.id.duration_textview);
		publishDateView = (TextView) findViewById(R.id.publishdate_textview);
		picView = (ImageView) findViewById(R.id.pic_imageview);
		webView = (WebView) findViewById(R.id.webView);
		// Wide viewport mode lets the viewport meta tag built in showSummary set the page width.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		// The container around the WebView is the content that the load-state view shows or hides.
		initLoadStateView(findViewById(R.id.headerwebview), false);
		titleView.setText(ParamsHelper.nullToEmpty(paperTitle));

		// The picture name from the intent is appended to a fixed base path.
		ImageLoader.getInstance()
				.displayImage("http://pic.publisher.example/pic/" + picUrl, picView,
						ImageOptions.createDefaultOptions());
	}

	public void showSummary(SummaryAndIntroductionResult result) {
		if (result != null) {
			organizerView
					.setText(ParamsHelper.nullToEmpty(result.getOrganizer()));
			durationView.setText(ParamsHelper.nullToEmpty(result.getDuration()));
			publishDateView.setText(ParamsHelper.nullToEmpty(result
					.getPublishDate()));
			// Wraps the server's summary fragment in a full page with a UTF-8 content type and a
			// device-width viewport at scale 1 with user zoom off, so the text fits the screen.
			String html = "<html><head> <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"> <meta name =\"viewport\" content =\"width=device-width,initial-scale=1, maximum-scale=3, minimum-scale=1, user-scalable=no\"/></head><body>"
					+ result.getSummary() + "</body></html>";
			// Passes the page as data with UTF-8 encoding and an empty base and history URL.
			webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
		}
	}

	/** 用返回的目录建立章节适配器 */
	void showChapters(List<IntroductionCatalogue> catalogue) {
		chapterAdapter = new ChapterAdapter(this, catalogue);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.navi_back_click:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected String getPageName() {
		return "IntroductionActivity";
	}

	/** 加载简介 */
	private void loadData() {
		// A missing id is sent as an empty string rather than null.
		if (TextUtils.isEmpty(paperId)) {
			paperId = "";
		}
		setRefreshResult(RefreshResult.LOADING);
		MainApplication.getDataManager().getSummaryAndIntroduction(IntroductionActivity.this, paperId,
				new ABaseResultCallBack(SummaryAndIntroductionResult.class) {

					@Override
					public void onSuccess(BaseResult result) {
						// The cast comes before the null check; casting null is legal in Java, so
						// a null result still reaches the EMPTY branch.
						SummaryAndIntroductionResult summaryResult = (SummaryAndIntroductionResult) result;
						if (result != null) {
							showSummary(summaryResult);
							setRefreshResult(RefreshResult.SUCCESS);
						} else {
							setRefreshResult(RefreshResult.EMPTY);
						}
					}

					@Override
					public void onFailed(String errorInfo) {
						// A failure shows the same empty state as a null result, with no error
						// text.
						setRefreshResult(RefreshResult.EMPTY);
					}
				});
	}
}
