/*
 * "More" screen: shows the saved user name and picture, the version name, the cache size and a
 * message switch, and offers about, version check, logout and cache clearing. The cache size is
 * worked out on a CacheSizeThread at every onResume, and MoreActivityHandler with the other helper
 * classes reach the private fields through the static accessors. Version checks go out through
 * SoapRequestString2 with a success listener and an error listener. Dialogs are requested by id
 * through showDialog, built in onCreateDialog and reset in onPrepareDialog, and every button in
 * them is handled by a listener class holding this activity.
 */
package cn.cyrenia.yygy1.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.model.VersionCopyRightResult;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.service.ViewLBSService;
import cn.cyrenia.vertify.base.PushWebView;
import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.vertify.network.webservice.SoapRequestString2;
import cn.cyrenia.yygy1.R;

import unnamed.CacheSizeThread;
import unnamed.ClearCacheConfirmListener;
import unnamed.DismissFifthDialogListener;
import unnamed.DismissFirstDialogListener;
import unnamed.DismissSecondDialogListener;
import unnamed.DismissThirdDialogListener;
import unnamed.LogOffConfirmListener;
import unnamed.MoreActivityHandler;
import unnamed.OpenUpdateUrlListener;
import unnamed.VersionCheckErrorListener;
import unnamed.VersionCheckSuccessListener;

/**
 * 更多界面
 */
public class MoreActivity extends BaseActivity implements View.OnClickListener {
	private View mAboutButton;
	private View mRefreshVersionButton;
	private View mClearCacheButton;
	private View mLogoutButton;
	private TextView mCacheSizeView;
	private ImageView mNewVserionView;

	private RemoteImageView mMoreIconImageView;
	private TextView mMoreNameView;

	// 提交服务端数据回抱的handler标识
	private static final int CLEAR_CACHE_COMPLETE = 0;// 清除缓存完成
	private static final int CALC_CACHE_COMPLETE = 1;// 计算缓存完成

	// 计算缓存大小的值
	private double cacheSize = 0;

	// 弹出框标识
	private final static int DIALOG_LOGOUT = 0;// 确认退出
	/**
	 * Id of the spinner dialog built in onCreateDialog for a version check.
	 */
	private final static int DIALOG_CHECK_VERSION = 1;
	private final static int DIALOG_FORCE_UPDATE = 2;// 强制更新
	private final static int DIALOG_SURE_CLEAR_CACHE = 3;// 确定清除缓存
	private final static int DIALOG_CLEAR_CACHE = 4;// 清除缓存进度条
	private final static int DIALOG_CLEAR_CACHE_COMPLETE = 5;// 清除缓存完成

	Button btn_msg;
	Info info = new Info(context);

	private TextView tv_version;

	/**
	 * Handed out by getMoreHandler so work outside this class can post results back to the screen.
	 */
	private Handler mhanHandler = new MoreActivityHandler(this);

	/**
	 * Returns the value it stores, so a caller can store it and use it in one expression.
	 */
	public static double setCacheSize(MoreActivity w, double value){
		w.cacheSize = value;
		return value;
	}
	
	public static TextView getCacheSizeView(MoreActivity w){
		return w.mCacheSizeView;
	}
	
	public static Handler getMoreHandler(MoreActivity w){
		return w.mhanHandler;
	}
	
	
	public static double getCacheSize(MoreActivity w){
		return w.cacheSize;
	}
	
	public static ImageView getNewVersionView(MoreActivity w){
		return w.mNewVserionView;
	}
	
	
	public VersionCopyRightResult versionResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		initTop();
		initView();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shows a placeholder until CacheSizeThread reports; it runs on every resume, so the size
		// is recomputed after returning from other screens.
		mCacheSizeView.setText(R.string.calc_cachesize);
		new CacheSizeThread(this).start();
	}

	private void initView() {

		btn_msg = (Button) findViewById(R.id.more_btn_msg);
		tv_version = (TextView) findViewById(R.id.moreview_tv_version);
		// Shows the installed version name of this package.
		tv_version.setText(PublicUtil.getVersionName(this, getPackageName()));

		mAboutButton = findViewById(R.id.aboutview);
		mRefreshVersionButton = findViewById(R.id.refreshview);
		mMoreIconImageView = (RemoteImageView) findViewById(R.id.more_icon_imageview);
		mMoreNameView = (TextView) findViewById(R.id.more_name_textview);
		mLogoutButton = findViewById(R.id.logout);
		mClearCacheButton = findViewById(R.id.clearcacheview);
		mNewVserionView = (ImageView) findViewById(R.id.new_version_imageview);
		mCacheSizeView = (TextView) findViewById(R.id.moreview_cacahe_size);

		mAboutButton.setOnClickListener(this);
		mRefreshVersionButton.setOnClickListener(this);
		mLogoutButton.setOnClickListener(this);
		mClearCacheButton.setOnClickListener(this);
	}

	private void initTop() {
		Button topLeft = (Button) findViewById(R.id.mutualtop_btn_leftButton);
		ButtonColorFilter.setButtonFocusChanged(topLeft);
		topLeft.setOnClickListener(this);
		Button topRight = (Button) findViewById(R.id.mutualtop_large_root);
		// The top bar's right-hand control is hidden on this screen.
		topRight.setVisibility(View.GONE);

		TextView titleText = (TextView) findViewById(R.id.mutualtop_textview_title);
		titleText.setText("更多");

	}

	private void initData() {
		mMoreNameView.setText(info.getRealName());
		mMoreIconImageView.setImageUrl(info.getUserPic());
		// Quiet check on opening, with no toast; the refresh button passes true instead.
		checkUpdate(false);
		// The button background follows the stored switch, which counts as on when never set.
		if (info.getMsg()) {
			btn_msg.setBackgroundResource(R.drawable.on2);
		} else {
			btn_msg.setBackgroundResource(R.drawable.off2);
		}

		btn_msg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each click flips the stored switch and stops or starts ViewLBSService to match
				// it.
				if (info.getMsg()) {
					btn_msg.setBackgroundResource(R.drawable.off2);
					info.updateMsg(false);
					stopService(new Intent(context, ViewLBSService.class));
				} else {
					btn_msg.setBackgroundResource(R.drawable.on2);
					info.updateMsg(true);
					startService(new Intent(context, ViewLBSService.class));
				}
			}
		});
	}

	/**
	 * 点击监听事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mutualtop_btn_leftButton:
			finish();
			break;

		case R.id.aboutview: {
			Intent intent = new Intent(MoreActivity.this, PushWebView.class);
			intent.putExtra("urlStr", "http://www.vendor.example/about.html");
			intent.putExtra("id", "-1");
			startActivity(intent);
		}
			break;

		case R.id.refreshview:
			// 检测软件更新
			checkUpdate(true);
			break;

		case R.id.logout:
			// Logout goes through a confirmation dialog rather than acting at once.
			showDialog(DIALOG_LOGOUT);
			break;

		case R.id.clearcacheview:
			// 清除缓存
			showDialog(DIALOG_SURE_CLEAR_CACHE);
			break;
		}
	}

	// Dialog的生命周期管理
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		// After the first onCreateDialog the same instance comes back for an id, so one still
		// showing is dismissed before it is shown again.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		/*
		 * 退出
		 */
		case DIALOG_LOGOUT:
			// The positive button runs LogOffConfirmListener; the negative one runs
			// DismissFirstDialogListener.
			return new AlertDialog.Builder(MoreActivity.this)
			.setTitle(R.string.label_notice)
			.setMessage(R.string.logout_notify)
			.setPositiveButton(R.string.exit_confirm, new LogOffConfirmListener(this))
			.setNegativeButton(R.string.exit_cancel, new DismissFirstDialogListener(this))
			.create();

			/*
			 * 检查更新
			 */
		case DIALOG_CHECK_VERSION: {
			ProgressDialog dialog = new ProgressDialog(this);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setMessage(getString(R.string.update_check_vserion));
			return dialog;
		}
			/*
			 * 强制更新
			 */
		case DIALOG_FORCE_UPDATE: {
			// The positive button runs OpenUpdateUrlListener; the negative one runs
			// DismissSecondDialogListener.
			return new AlertDialog.Builder(this)
			.setTitle(R.string.label_notice)
			.setMessage("软件有新版本!马上更新?")
			.setPositiveButton(R.string.exit_confirm, new OpenUpdateUrlListener(this))
			.setNegativeButton(R.string.exit_cancel, new DismissSecondDialogListener(this))
			.create();
		}

			/*
			 * 确认清除缓存
			 */
		case DIALOG_SURE_CLEAR_CACHE:
			// Only the positive button runs ClearCacheConfirmListener; the negative one runs
			// DismissThirdDialogListener.
			return new AlertDialog.Builder(MoreActivity.this)
			.setTitle(R.string.label_notice) // 提示标题
			.setMessage(R.string.clear_cache_msg) // 提示内容
			.setPositiveButton(
					R.string.exit_confirm, // 确认按钮
					new ClearCacheConfirmListener(this))
					.setNegativeButton(
							R.string.exit_cancel, // 取消按钮
							new DismissThirdDialogListener(this)).create();

			/*
			 * 清除缓存
			 */
		case DIALOG_CLEAR_CACHE:
			// The braces around the DIALOG_CHECK_VERSION case keep that dialog variable local, so
			// this case can declare its own at switch scope.
			ProgressDialog dialog = new ProgressDialog(this);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setMessage(getString(R.string.clear_cache_txt));
			return dialog;

			/*
			 * 清除缓存完成
			 */
		case DIALOG_CLEAR_CACHE_COMPLETE:
			// Has one button only, handled by DismissFifthDialogListener.
			return new AlertDialog.Builder(MoreActivity.this)
			// 设置弹出框标题
			.setMessage(R.string.clear_cache_completed)
			// 设置弹出框的确认按钮
			.setPositiveButton(R.string.exit_confirm, new DismissFifthDialogListener(this))
			.create();

		default:
			// Ids not listed above fall through to the base implementation.
			return super.onCreateDialog(id);
		}
	}

	// 检查更新
	private void checkUpdate(boolean isToast) {
		// isToast goes to the success listener and also decides whether the "检测更新" toast is shown
		// before the request is sent.
		NetWorkRequest request = new SoapRequestString2(new VersionCheckSuccessListener(this, isToast), new VersionCheckErrorListener(this), "json",
				"{\"deviceType\":\"1\"}", "http://ws.service.example/", "http://www.vendor.example/software.ws", "version");
		if (isToast) {
			initToast("检测更新", 0);
		}
		request.doRequest(request);
	}

}
