/*
 * Loads the address from the launching intent's "urlStr" extra into a WebView. It works like
 * BuyWebView but has no title text, and its WebViewClient keeps followed links in this view.
 */
package cn.cyrenia.vertify.base;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.view.BaseActivity;

/**
 * 网页显示（关于等），加载参数urlStr指定的地址
 */
public class PushWebView extends BaseActivity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_pushweb);
		webView = (WebView) findViewById(R.id.pushweb_webview);
		// 页面内的链接仍在本页打开
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("urlStr"));
	}
}
