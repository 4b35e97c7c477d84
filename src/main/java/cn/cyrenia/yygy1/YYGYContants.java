/*
 * Static holders for the device id, version code, database helper and resource-directory
 * generator. init fills them once from HQCHApplication.onCreate, and all of them are null before
 * that. DirGenerator builds the path "external root/app id" from the flag set on it.
 */
package cn.cyrenia.yygy1;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;
import android.provider.Settings;

import cn.cyrenia.mcd.db.DBHelper;
import cn.cyrenia.mcd.util.Utils;

import java.io.File;

/**
 * 全局常量，由HQCHApplication.onCreate初始化
 */
public class YYGYContants {

	//设备标识
	public static String IMEI;
	//版本号
	public static String VERSION_CODE;
	//数据库
	public static DBHelper mHelper;
	//资源目录
	public static DirGenerator mDirGenerator;

	static void init(Context context) {
		IMEI = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		try {
			// If the package lookup fails, VERSION_CODE stays null and the failure is only logged.
			VERSION_CODE = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		mHelper = new DBHelper(context);
		mDirGenerator = new DirGenerator();
	}

	/**
	 * 按应用id选择资源目录：<缓存根目录>/<应用id>
	 */
	public static class DirGenerator {

		private String mClientFlag;

		public void setmClientFlag(String clientFlag) {
			mClientFlag = clientFlag;
		}

		public String getResourceDir() {
			// The directory is rebuilt on every call, so it follows the latest flag set through
			// setmClientFlag.
			return new File(Utils.getExternalDestination(), mClientFlag).getPath();
		}
	}
}
