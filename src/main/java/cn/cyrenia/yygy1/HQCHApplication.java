/*
 * The process-wide Application. It stores itself as a static instance and initializes
 * YYGYContants. It then restores the last-used app id from the database into CLIENT_FLAG and
 * points the resource directory at that id. It also builds the loading dialog that screens show
 * while they work.
 */
package cn.cyrenia.yygy1;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 应用入口：保存当前应用id（CLIENT_FLAG），初始化YYGYContants里的常量
 */
public class HQCHApplication extends Application {

	private static HQCHApplication instance;

	//当前应用id
	public static String CLIENT_FLAG = "1";
	//消息推送是否开启
	public static boolean isLBSopen = true;

	public static HQCHApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// init must run first, because mHelper and mDirGenerator are used just below. getInstance
		// returns null until this onCreate has run.
		YYGYContants.init(this);
		//上次使用的应用id
		String flag = YYGYContants.mHelper.getCurrentFlag();
		if (flag != null) {
			CLIENT_FLAG = flag;
		}
		// When no earlier id is stored, CLIENT_FLAG stays "1", so the resource directory ends in
		// "1".
		YYGYContants.mDirGenerator.setmClientFlag(CLIENT_FLAG);
	}

	/**
	 * 当前应用的资源下载目录
	 */
	public String getResourceDir() {
		return YYGYContants.mDirGenerator.getResourceDir();
	}

	/**
	 * 加载对话框，文字取自字符串资源
	 */
	public static Dialog createLoadingDialog(Context context, int msgId) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.base_loading_dialog, null);
		// Only the dialog_view subtree becomes the dialog content, and it is stretched with
		// MATCH_PARENT in both directions.
		LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.dialog_view);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
		tipTextView.setText(msgId);
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		loadingDialog.setContentView(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		return loadingDialog;
	}
}
