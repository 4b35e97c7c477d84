/*
 * Shows what a scanned code contains and routes it by kind. initData reads the "contentStr" extra,
 * draws it again as a QR bitmap, then picks a branch: template or mobile-page URLs are saved to
 * history and handed straight to DownLoadAppActivity as a page preview; URLs with the
 * software_two.action path start loadApp, a SoapRequestString2 request whose success and error
 * listeners are given this activity; other web URLs get a button that opens them in a browser;
 * anything else is only shown as text. The static accessors hand the private views, app and
 * history manager to code outside the class that holds the activity.
 */
package cn.cyrenia.yygy1.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.TextView;

import cn.cyrenia.mcd.db.CaptureHistoryManager;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.vo.model.AppListResult;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.vertify.network.webservice.SoapRequestString2;
import cn.cyrenia.yygy1.R;

import com.google.zxing.WriterException;
import com.google.zxing.encoding.EncodingHandler;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import unnamed.CopyTextOnLongClickListener;
import unnamed.CaptureResultSuccessListener;
import unnamed.CaptureResultErrorListener;

/**
 * 解析结果
 */
public class CaptureAnalyticalActivity extends BaseActivity implements
		View.OnClickListener {
	public final static int TYPE_DEFAULT = 0x0007;// 黙认为只是文字
	public final static int TYPE_APP = 0x0005;// 应用
	public final static int TYPE_HTTPADDRESS = 0x0006;// http地址
	public final static int TEMPLATE = 0x0004;// 模板

	private Button btn_preview, btn_downLoad,btn_weburl,btn_viewtemplate;
	private TextView tv_note;
	private TextView tv_title;
	private RemoteImageView img;
	private String qcodeContent;

	private CaptureHistoryManager historyManager;

	private AppListResult.AppVo app;
	
	/**
	 * Built once in initData with size 200 from the scanned text; it stays null when the text is
	 * empty or encoding fails.
	 */
	Bitmap qrBitmap = null;//二维码图片对象

	public static TextView getTitleView(CaptureAnalyticalActivity activity) {
		return activity.tv_title;
	}

	public static AppListResult.AppVo setApp(CaptureAnalyticalActivity activity, AppListResult.AppVo app) {
		activity.app = app;
		return app;
	}

	public static AppListResult.AppVo getApp(CaptureAnalyticalActivity activity) {
		return activity.app;
	}

	public static RemoteImageView getImageView(CaptureAnalyticalActivity activity) {
		return activity.img;
	}

	public static String getQcodeContent(CaptureAnalyticalActivity activity) {
		return activity.qcodeContent;
	}

	public static CaptureHistoryManager getHistoryManager(CaptureAnalyticalActivity activity) {
		return activity.historyManager;
	}

	public static TextView getNoteView(CaptureAnalyticalActivity activity) {
		return activity.tv_note;
	}

	public static Button getDownLoadButton(CaptureAnalyticalActivity activity) {
		return activity.btn_downLoad;
	}

	public static Button getPreviewButton(CaptureAnalyticalActivity activity) {
		return activity.btn_preview;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture_analytical);
		initTop();
		initView();
		initData();
	}

	private void initTop() {
		Button btn_left = (Button) findViewById(R.id.btn_left);
		btn_left.setVisibility(View.GONE);
		Button btn_right = (Button) findViewById(R.id.btn_right);
		btn_right.setBackgroundResource(R.drawable.top_btn_back);
		btn_right.setOnClickListener(this);
		ButtonColorFilter.setButtonFocusChanged(btn_right);
		TextView titleTextView = (TextView) findViewById(R.id.tv_main_title);
		titleTextView.setText("应用预览");
	}

	private void initView() {
		tv_note = (TextView) findViewById(R.id.capture_analytical_tv_note);
		tv_title = (TextView) findViewById(R.id.capture_analytical_tv_title);
		btn_downLoad = (Button) findViewById(R.id.btn_downLoad);
		btn_preview = (Button) findViewById(R.id.btn_preview);
		btn_weburl = (Button) findViewById(R.id.btn_weburl);
		btn_viewtemplate = (Button) findViewById(R.id.btn_viewtemplate);
		
		btn_preview.setVisibility(View.GONE);
		btn_downLoad.setVisibility(View.GONE);
		btn_weburl.setVisibility(View.GONE);
		btn_viewtemplate.setVisibility(View.GONE);
		ButtonColorFilter.setButtonFocusChanged(btn_preview);
		ButtonColorFilter.setButtonFocusChanged(btn_downLoad);
		ButtonColorFilter.setButtonFocusChanged(btn_weburl);
		ButtonColorFilter.setButtonFocusChanged(btn_viewtemplate);
		btn_preview.setOnClickListener(this);
		btn_downLoad.setOnClickListener(this);
		btn_weburl.setOnClickListener(this);
		btn_viewtemplate.setOnClickListener(this);

		img = (RemoteImageView) findViewById(R.id.capture_analytical_rl_two_dimens);
		tv_title.setOnLongClickListener(new CopyTextOnLongClickListener(this));
	}

	private void initData() {
		historyManager = new CaptureHistoryManager(this);
		Intent intent = getIntent();
		qcodeContent = intent.getStringExtra("contentStr");
		
		// The QR image is drawn for any non-empty text, URL or not; a WriterException only leaves
		// the image empty.
		if (!TextUtils.isEmpty(qcodeContent)) {
			try {
				qrBitmap = EncodingHandler.createQRCode(qcodeContent, 200);
				img.setImageBitmap(qrBitmap);
			} catch (WriterException e) {
				e.printStackTrace();
			}
		}
		
		// isNetworkUrl is false for null or empty text, so such content falls to the last branch
		// and is set as the title unchanged.
		if (URLUtil.isNetworkUrl(qcodeContent)) {
			// Title, history entry and button are set before openPreviewPage, which starts the
			// preview and finishes this activity at once.
			if (qcodeContent.contains("demoplatform/getTemplateJson")||qcodeContent.contains("demoplatform/getMobilePageJson")) {
				Map<String, String> params = parseURLParameter(qcodeContent);
				String pageName = params.get("pageName");
				if (pageName != null) {
					try {
						// Parameters come back raw, so the name is decoded here, e.g. "My%20Page"
						// becomes "My Page"; if decoding fails, a bad escape such as "100%" included,
						// the whole URL is used as the title.
						pageName = URLDecoder.decode(pageName,"utf-8");
					} catch (UnsupportedEncodingException | IllegalArgumentException e) {
						e.printStackTrace();
						pageName = null;
					}
				}
				if (pageName==null) pageName = qcodeContent;
				tv_title.setText(pageName);
				historyManager.addHistoryItemDetails(qcodeContent,"(页面)"+pageName);
				btn_viewtemplate.setVisibility(View.VISIBLE);
				openPreviewPage(qcodeContent);
			} else if (qcodeContent.contains("demoplatform.example/software_two.action")) {// 应用下载地址
				// Only a non-empty id value starts a request; a URL ending in "?id=" yields no id
				// because the split drops it, so no request is made and the title is not set.
				Map<String, String> params = parseURLParameter(qcodeContent);
				String key = "id";
				String appId = params.get(key);
				if (!TextUtils.isEmpty(appId)) {
					try {
						loadApp(appId);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
			} else {
				tv_title.setText(qcodeContent);
				btn_weburl.setVisibility(View.VISIBLE);
			}
		} else {
			tv_title.setText(qcodeContent);
		}
	}


	/**
	 * 解析url参数，
	 * 
	 * @param url
	 * @return
	 */
	private Map<String, String> parseURLParameter(String url) {
		// Splits everything after the first '?' on '&' and keeps only pieces that split into
		// exactly two parts on '='. Example: "p?a=1&b=&c=x=y&a=2" gives {a=2}: "b=" splits to one
		// part, "c=x=y" to three, and the later a wins. Values are not decoded and a '#' fragment
		// stays attached; a URL without '?' gives an empty map.
		Map<String, String> map = new HashMap<String, String>();
		int index = url.indexOf('?');
		String parameterString = null;
		if (index >= 0) {
			parameterString = url.substring(index + 1);
		}
		String[] ps = parameterString != null ? parameterString.split("&") : null;
		if (ps != null) {
			for (String p : ps) {
				String[] kv = p.split("=");
				if (kv.length == 2) {
					map.put(kv[0], kv[1]);
				}
			}
		}
		return map;
	}


	public void openPreviewApp(AppListResult.AppVo app) {

		// Type 1 marks the intent as an app preview, with the app under the "app" extra; finishing
		// removes this screen from the back stack.
		Intent intent = new Intent(this, DownLoadAppActivity.class);
		intent.putExtra("app", app);
		intent.putExtra("type", 1);// 标识来自应用预览
		startActivity(intent);
		finish();
	}

	public void openPreviewPage(String urlStr) {
		// Type 2 with the "urlStr" extra marks a page preview; like openPreviewApp it finishes
		// this screen.
		Intent intent = new Intent(this, DownLoadAppActivity.class);
		intent.putExtra("urlStr", urlStr);
		intent.putExtra("type", 2);// 标识来自页面预览
		startActivity(intent);
		finish();
	}

	public void openHttpURL(String urlStr) {
		Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(urlStr);   
        intent.setData(content_url);  
        // finish runs only after startActivity succeeds; when no activity can view the URI the
        // exception is logged and this screen stays open.
        try {
        	startActivity(intent);
			finish();
		} catch (ActivityNotFoundException e) {
			// 注意：没有其它浏览器时会出现此错误！
			e.printStackTrace();
		}  
	}

	private void loadApp(String appId) {
		// JSONObject.quote escapes and quotes the id, so an id 12"3 is sent as "12\"3" and cannot
		// break the request body.
		String json = "{\"appId\":" + JSONObject.quote(appId) + " }";
		NetWorkRequest request = new SoapRequestString2(
				new CaptureResultSuccessListener(this),
				new CaptureResultErrorListener(this), "json", json,
				"http://ws.demoservice.example/", "http://www.demoplatform.example/software.ws",
				"appDetail");
		// The loading dialog is created once and reused on later calls, and is shown before the
		// request starts; BaseActivity.onDestroy dismisses it if still set.
		if (loadDialog == null) {
			loadDialog = createLoadingDialog("数据加载中...");
		}
		loadDialog.show();
		request.doRequest(request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Preview acts only once app has been set through setApp; the download and web-URL buttons
		// both open the scanned text in a browser, and the right title button closes the screen.
		case R.id.btn_preview:
			if (app != null) {
				openPreviewApp(app);
			}
			break;
		case R.id.btn_downLoad:
			openHttpURL(qcodeContent);
			break;
		case R.id.btn_viewtemplate:
			openPreviewPage(qcodeContent);
			break;
		case R.id.btn_weburl:
			openHttpURL(qcodeContent);
			break;
		case R.id.btn_right:
			finish();
			break;
		default:
			break;
		}
	}

}
