/*
 * Entry screen for an app. It either asks the server whether the tapped app has new resource files
 * (intent type 1) or fetches the start-page template list (type 2, the default), then downloads
 * whatever files come back on a background thread and finally opens Main. Every network reply and
 * every download report arrives as a Message on myHandler, keyed by the ACTION_ constants, so all
 * view changes happen in handleMessage. The handler drops messages once onDestroy has set
 * isDestroy or the activity is finishing. appDownResult, manager and startPageId are filled by
 * earlier steps and read when the download ends.
 */
package cn.cyrenia.yygy1.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.mcd.db.AppsHistoryManager;
import cn.cyrenia.mcd.util.Utils;
import cn.cyrenia.mcd.util.jsonparse.JSONUtil;
import cn.cyrenia.mcd.vo.base.ClientBaseVo;
import cn.cyrenia.mcd.vo.model.AppDownLoadListResult;
import cn.cyrenia.mcd.vo.model.AppListResult;
import cn.cyrenia.mcd.vo.model.PageDownLoadListResult;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.vertify.network.webservice.MyHttpRequest;
import cn.cyrenia.vertify.network.webservice.SoapRequestString2;
import cn.cyrenia.yygy1.HQCHApplication;
import cn.cyrenia.yygy1.Main;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.YYGYContants;

import java.util.List;

import unnamed.AppDownloadRunnable;

/**
 * 应用下载检测更新类
 * 1：点击应用图标进入，去服务端检测应用更新，若有更新则下载，否则直接进入应用
 * 2：启动画面进入，检测模板更新并下载模板文件
 */
public class DownLoadAppActivity extends BaseActivity {

	/**
	 * Values of msg.what for myHandler: the update-check requests are built with 2 and 3 so their
	 * replies come back under those codes, while 4 carries progress as arg1 done out of arg2 total
	 * and 1 marks the end of all downloads.
	 */
	public static final int ACTION_DOWN_LOAD_END = 1;//文件下载完成
	public static final int ACTION_CHECK_APP_UPDATE = 2;//检测应用更新
	public static final int ACTION_CHECK_TEMPLATE_UPDATE = 3;//检测模板更新
	public static final int ACTION_DOWNLOADING = 4;//下载进度
	/**
	 * Entry mode from the intent extra "type": 1 is the app-icon path and 2 the splash path; it is
	 * also handed to Main as startType.
	 */
	private int type;

	TextView mProgressTextView;
	ProgressBar mProgressBar;
	ProgressBar mIndeterminateProgress;
	/**
	 * Parsed reply of the app update check; it stays null on the template path, which is why the
	 * end-of-download branch tests it before recording an update time.
	 */
	AppDownLoadListResult appDownResult;
	/**
	 * Filled from the template reply and forwarded to Main only when type is 2.
	 */
	String startPageId;
	/**
	 * Created only on the type 1 path, and read only when appDownResult is non-null, which also
	 * happens only on that path.
	 */
	AppsHistoryManager manager;
	/**
	 * Target for both the request replies and the download reports.
	 */
	public MyHandler myHandler = new MyHandler(this);
	/**
	 * Set in onDestroy so late replies are ignored after the screen is gone.
	 */
	private boolean isDestroy = false;
	
	private RemoteImageView mLogoImageView;
	private View mAppIconViewGroup;
	private RemoteImageView mAppIconImageView;
	private TextView mTitleView;

	
	/**
	 * Static accessor so code outside this class can read the private destroyed flag.
	 */
	public static boolean isDestroyed(DownLoadAppActivity w){
		return w.isDestroy;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.downloadapp_layout);
		initView();
		initData();
	}

	private void initView() {
		mLogoImageView = (RemoteImageView) findViewById(R.id.downdload_logo);
		mAppIconViewGroup = findViewById(R.id.downloadapp_app_icon_root);
		mAppIconImageView = (RemoteImageView) findViewById(R.id.downloadapp_app_icon);
		mTitleView = (TextView) findViewById(R.id.downloadapp_name_textView);
		mProgressTextView = (TextView) findViewById(R.id.downloadapp_progress);
		mProgressBar = (ProgressBar) findViewById(R.id.downloadapp_progressbar);
		// The bar shows a percentage, which the ACTION_DOWNLOADING case computes.
		mProgressBar.setMax(100);
		mIndeterminateProgress = (ProgressBar) findViewById(R.id.downloadapp_progress_indeterminate);
	}


	private void initData() {		
		// A missing extra falls back to 2, the splash path.
		type = getIntent().getIntExtra("type", 2);
		switch (type) {
		case 1:// 点击应用图标进入
			AppListResult.AppVo vo = (AppListResult.AppVo) getIntent().getSerializableExtra("app");
			
			//用应用id更新数据库
			YYGYContants.mHelper.updateCurrentFlag(vo.getId());
			// The chosen app id becomes the current client in three places: the database flag
			// above, the application-wide CLIENT_FLAG that is read again when the download ends,
			// and the directory generator's client flag.
			HQCHApplication.CLIENT_FLAG = vo.getId();
			YYGYContants.mDirGenerator.setmClientFlag(vo.getId());
			
			mLogoImageView.setVisibility(View.GONE);
			mAppIconViewGroup.setVisibility(View.VISIBLE);
			mTitleView.setText(vo.getName());
			mAppIconImageView.setImageUrl(vo.getIconUrl());
			
			
			ClientBaseVo currentClientVo = new ClientBaseVo();
			currentClientVo.setId(Integer.parseInt(vo.getId()));
			currentClientVo.setName(vo.getName());
			currentClientVo.setIcon(vo.getIconUrl());
			manager = new AppsHistoryManager(this);
			
			// The reply arrives as ACTION_CHECK_APP_UPDATE; an empty url list there sends the user
			// straight into Main without downloading.
			checkAppUpdate(vo.getId(), vo.getClientUpdateTime());
			break;
		case 2:// 启动画面进入
			YYGYContants.mHelper.updateCurrentFlag("1");//更新数据库里面的currentClientId
			// The splash path always works on client id 1.
			HQCHApplication.CLIENT_FLAG = "1";
			ClientBaseVo currentClientVo1 = new ClientBaseVo();
			currentClientVo1.setId(Integer.parseInt("1"));
			YYGYContants.mDirGenerator.setmClientFlag("1");
			
			mAppIconViewGroup.setVisibility(View.GONE);
			mLogoImageView.setVisibility(View.VISIBLE);
			
			// Address of the template list comes from the intent; the reply is handled under
			// ACTION_CHECK_TEMPLATE_UPDATE.
			String mainPageUrl = getIntent().getStringExtra("urlStr");
			// 检测应用模板更新
			checkTemplateUpdate(mainPageUrl);
			break;
		}
	}

	/**
	 * 进入应用
	 */
	final void startMain() {
		Intent intent = new Intent(DownLoadAppActivity.this, Main.class);
		// Type 1 passes only startType; type 2 also passes startPageId taken from the template
		// reply.
		switch (type) {
		case 1:
			intent.putExtra("startType", type);
			break;
		case 2:
			intent.putExtra("startType", type);
			intent.putExtra("startPageId", startPageId);
			break;
		}
		startActivity(intent);
		// Finishing removes this screen, so pressing back from Main does not return to it.
		finish();
	}

	/**
	 * 从服务端检测应用的更新情况
	 * @param appId 应用的id
	 * @param createTime 应用在客户端的更新时间
	 */
	private void checkAppUpdate(String appId,String createTime) {
		// The body carries the app id and its locally stored update time.
		String jsonBody = "{\"appId\":\"" + appId + "\",\"updateTime\":\"" + createTime + "\"}";
		NetWorkRequest request = new SoapRequestString2(ACTION_CHECK_APP_UPDATE,
				myHandler, "json", jsonBody, "http://ws.service.example/",
				"http://www.vendor.example/software.ws", "app");
		request.doRequest(request);
	}
	
	/**
	 * 从服务端检测应用的启动页等模板页面的更新情况
	 */
	private void checkTemplateUpdate(String urlStr) {
		MyHttpRequest request = new MyHttpRequest(
				ACTION_CHECK_TEMPLATE_UPDATE, myHandler, urlStr);
		request.doRequest(request);
	}
	
	/**
	 * 下载所有资源文件，列表为空时直接通知下载完成
	 * 
	 * @param urlStrings
	 */
	@SuppressLint("NewApi")
	final void downLoadFile(List<String> urlStrings) {
		// A null list starts no thread and posts an end message with arg1 = 1, the success value,
		// so the handler goes on into Main as if every file had loaded.
		if (urlStrings != null) {
			new Thread(new AppDownloadRunnable(this, urlStrings)).start();
		}else{
			Message msg = myHandler.obtainMessage();
			msg.what = ACTION_DOWN_LOAD_END;
			msg.arg1 = 1;
			myHandler.sendMessage(msg);
		}
	}
	
	// 后台线程更新ui的handler
	public class MyHandler extends Handler {
		
		private final DownLoadAppActivity activity;
		
		protected MyHandler(DownLoadAppActivity activity) {
			this.activity =activity;
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A reply can come in after the user has left; touching views or starting Main is then
			// skipped.
			if (activity.isDestroy || activity.isFinishing()) {// 用户已离开，不再继续
				return;
			}
			// Network replies carry their text under the key "soresult"; download messages leave
			// it unset and never read it.
			String soResult = msg.getData().getString("soresult");

			switch (msg.what) {
			case ACTION_DOWN_LOAD_END:
				// arg1 = 1 means every file loaded; any other value shows the failure text and
				// hides the spinner without entering Main.
				if (msg.arg1 != 1) {// 有文件下载失败
					mProgressTextView.setText(R.string.down_loadingfail);
					mIndeterminateProgress.setVisibility(View.GONE);
					break;
				}
				// The server's new update time is stored for the current client only when the app
				// check actually listed files to fetch.
				if(activity.appDownResult != null && activity.appDownResult.getUrl().size() > 0){
					activity.manager.updateClientUpdateTime(HQCHApplication.CLIENT_FLAG, activity.appDownResult.getUpdateTime());
				}
				Utils.makeEventToast(getApplicationContext(), R.string.down_complete);
				startMain();

				break;

			case ACTION_CHECK_APP_UPDATE: {// 版本更新
				// A reply equal to NetWorkRequest.ERROR is treated as a failed call.
				if (NetWorkRequest.ERROR.equals(soResult)) {
					mProgressTextView.setText("更新检测失败...请重试");
					mIndeterminateProgress.setVisibility(View.GONE);
				} else {
					appDownResult = (AppDownLoadListResult) JSONUtil.parserJson(soResult,
							AppDownLoadListResult.class);
					// A null result means the reply text could not be parsed into
					// AppDownLoadListResult.
					if (appDownResult == null) {// 服务端返回无法解析
						mProgressTextView.setText("更新检测失败...请重试");
						mIndeterminateProgress.setVisibility(View.GONE);
						return;
					}
					// 判断是否为无地址信息
					if (appDownResult.getUrl().isEmpty()) {
						mProgressTextView.setText(R.string.update_complete);//无地址信息，直接进入应用
						startMain();						
						return;
					}
					mProgressTextView.setText(getString(R.string.down_loading_app));
					downLoadFile(appDownResult.getUrl());
				}
				break;
			}

			case ACTION_CHECK_TEMPLATE_UPDATE: {// 启动画面模板更新
				if (NetWorkRequest.ERROR.equals(soResult)) {
					mProgressTextView.setText(R.string.down_loadingfail);
					mIndeterminateProgress.setVisibility(View.GONE);
				} else {
					PageDownLoadListResult result = (PageDownLoadListResult) JSONUtil.parserJson(soResult, PageDownLoadListResult.class);
					if(result != null){
						// Kept before downloading so startMain can hand it to Main once the files
						// finish.
						startPageId = result.getId();
						// A null files list makes downLoadFile post an immediate success end
						// message.
						downLoadFile(result.getFiles());
					}else{
						//服务器操作失败，弹出服务器返回的文字
						Toast.makeText(DownLoadAppActivity.this, soResult, Toast.LENGTH_SHORT).show();
						// Closes the screen without entering Main.
						finish();
					}
				}
				break;
			}
				
			case ACTION_DOWNLOADING:{
				// arg1 is the count done and arg2 the total; for 3 of 8 the integer sum 3*100/8
				// gives 37, which sets the 0 to 100 bar.
				int jd = Math.round(msg.arg1*100/msg.arg2);
				mProgressBar.setProgress(jd);
				mProgressTextView.setText("应用加载中,请稍候..."+msg.arg1+"/"+msg.arg2);
				break;
			}

			}
		}
		
		
	}
	
	@Override
	protected void onDestroy() {
		// Set before super.onDestroy so any message handled afterwards sees it.
		isDestroy = true;
		super.onDestroy();
	}

}
