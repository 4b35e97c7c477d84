/*
 * Three unrelated helpers: hiding the soft keyboard for an activity, reading a package's version
 * name from the package manager, and reading a text asset fully into a string.
 */
package cn.cyrenia.mcd.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 公共方法：关闭软键盘、版本名称、读取assets文件
 */
public class PublicUtil {

    public static void closeKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view supplies the window token, so the call still
        // targets this activity's window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 读取assets下的文本文件（UTF-8），读取失败返回null
     */
    public static String getStringFromAssets(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            try {
                // Chunks of up to 4096 bytes are collected first and decoded once at the end, so a
                // multi-byte UTF-8 character split across two reads is not broken.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
