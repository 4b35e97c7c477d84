/*
 * Shows a web page whose heading and address come from the launching intent's "title" and "urlStr"
 * extras. The plain WebViewClient makes links followed on the page open in this same WebView.
 */
package cn.cyrenia.vertify.activity.buy;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.view.BaseActivity;

/**
 * 网页显示（物流信息等）：标题为参数title，加载参数urlStr指定的地址
 */
public class BuyWebView extends BaseActivity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_buyweb);
		TextView title = (TextView) findViewById(R.id.buyweb_title);
		title.setText(getIntent().getStringExtra("title"));
		webView = (WebView) findViewById(R.id.buyweb_webview);
		// 页面内的链接仍在本页打开
		webView.setWebViewClient(new WebViewClient());
		// The address is loaded once here, so a later intent delivered to this activity does not
		// reload it.
		webView.loadUrl(getIntent().getStringExtra("urlStr"));
	}
}
