/*
 * Shows an HTML start page from the current app's resource directory in a WebView with JavaScript
 * enabled, and drives a drop-down menu. startType and startPageId come from the intent.
 * showStartPage builds the file path and either loads the file or shows a dialog when it is
 * missing. MainMenuPopup registers its menu rows through the static setters, and onClick compares
 * the clicked view with those rows to choose where to go.
 */
package cn.cyrenia.yygy1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.yygy1.view.MoreActivity;
import cn.cyrenia.yygy1.view.ViewMyAppList;
import cn.cyrenia.yygy1.view.ViewOrderGropList;

import java.io.File;

import unnamed.FinishOnCancelListener;
import unnamed.FinishOnClickListener;
import unnamed.MainMenuPopup;

/**
 * 应用主界面：显示下载到资源目录的启动页，顶部按钮打开菜单
 * startType 1：应用的index.html；2：页面预览，<startPageId>.html
 */
public class Main extends Activity implements View.OnClickListener {

	private WebView mWebView;
	private MainMenuPopup mMenuPopup;
	private int startType;
	private String startPageId;

	//菜单项，由MainMenuPopup设置
	private LinearLayout goodsLayout;
	private LinearLayout appLayout;
	private LinearLayout myAppLayout;
	private LinearLayout moreLayout;

	// 供MainMenuPopup使用的访问方法
	public static void setGoodsLayout(Main main, LinearLayout layout) {
		// These accessors take the Main instance as an argument so that MainMenuPopup can set and
		// read the private menu-row fields.
		main.goodsLayout = layout;
	}

	public static LinearLayout getGoodsLayout(Main main) {
		return main.goodsLayout;
	}

	public static void setAppLayout(Main main, LinearLayout layout) {
		main.appLayout = layout;
	}

	public static LinearLayout getAppLayout(Main main) {
		return main.appLayout;
	}

	public static void setMyAppLayout(Main main, LinearLayout layout) {
		main.myAppLayout = layout;
	}

	public static LinearLayout getMyAppLayout(Main main) {
		return main.myAppLayout;
	}

	public static void setMoreLayout(Main main, LinearLayout layout) {
		main.moreLayout = layout;
	}

	public static LinearLayout getMoreLayout(Main main) {
		return main.moreLayout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		mWebView = (WebView) findViewById(R.id.main_webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		Button menuButton = (Button) findViewById(R.id.main_btn_menu);
		menuButton.setOnClickListener(this);
		// When the extra is absent the default is 1, which selects index.html.
		startType = getIntent().getIntExtra("startType", 1);
		startPageId = getIntent().getStringExtra("startPageId");
		showStartPage();
	}

	/**
	 * 显示启动页，文件不存在时提示并关闭
	 */
	private void showStartPage() {
		// Only startType 2 uses the page id: an id "p7" gives p7.html, and any other type gives
		// index.html. With type 2 and no id, string concatenation gives "null.html".
		String fileName = startType == 2 ? startPageId + ".html" : "index.html";
		File page = new File(HQCHApplication.getInstance().getResourceDir(), fileName);
		if (page.exists()) {
			mWebView.loadUrl("file://" + page.getAbsolutePath());
		} else {
			new AlertDialog.Builder(this)
					.setMessage(R.string.main_page_missing)
					.setPositiveButton(android.R.string.ok, new FinishOnClickListener(this))
					.setOnCancelListener(new FinishOnCancelListener(this))
					.show();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.main_btn_menu) {
			// The popup is built on the first menu tap and reused after that. The menu-row fields
			// are set only once it exists.
			if (mMenuPopup == null) {
				mMenuPopup = new MainMenuPopup(this, this);
			}
			mMenuPopup.showAsDropDown(v);
			return;
		}
		// Any click other than the menu button comes from a menu row, so the popup is closed
		// before navigating.
		mMenuPopup.dismiss();
		if (v == goodsLayout) {// 订单：当前应用的订单分组
			Intent intent = new Intent(this, ViewOrderGropList.class);
			intent.putExtra("appid", HQCHApplication.CLIENT_FLAG);
			// 标题取菜单项上的文字
			intent.putExtra("title", ((TextView) goodsLayout.getChildAt(0)).getText().toString());
			startActivity(intent);
		} else if (v == appLayout) {// 应用：重新显示启动页
			// The file is checked again, so a page downloaded since onCreate is shown now.
			showStartPage();
		} else if (v == myAppLayout) {
			startActivity(new Intent(this, ViewMyAppList.class));
		} else if (v == moreLayout) {
			startActivity(new Intent(this, MoreActivity.class));
		}
	}
}
