/*
 * Small app-wide helpers: short toasts, downloading one URL into a directory, and measuring or
 * emptying a directory tree such as the one under getExternalDestination(). The size helpers walk
 * the tree recursively, and formatSizeStr turns their byte count into display text.
 */
package cn.cyrenia.mcd.util;

import android.content.Context;
import android.widget.Toast;

import cn.cyrenia.yygy1.HQCHApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * 公共工具：提示、文件下载、缓存大小计算与删除
 */
public class Utils {

    public static void makeEventToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void makeEventToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 下载文件到目录dir，文件名取地址的最后一段
     */
    public static void downloadToSd(String urlStr, String dir) throws IOException {
        URL url = new URL(urlStr);
        String path = url.getPath();
        String fileName = path.substring(path.lastIndexOf('/') + 1);
        File folder = new File(dir);
        folder.mkdirs();
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            // A status other than 200 throws before any file is created.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " " + urlStr);
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(new File(folder, fileName));
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * 缓存根目录（各应用的资源目录都在其下）
     */
    public static String getExternalDestination() {
        // getExternalFilesDir(null) is the app-specific root directory on external storage.
        return HQCHApplication.getInstance().getExternalFilesDir(null).getPath();
    }

    /**
     * 文件或目录的总字节数
     */
    public static double calculateFileSize(String path) {
        return sizeOf(new File(path));
    }

    private static double sizeOf(File file) {
        // A path that does not exist is neither a file nor a listable directory, so it counts as 0
        // bytes.
        if (file.isFile()) {
            return file.length();
        }
        double size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += sizeOf(f);
            }
        }
        return size;
    }

    /**
     * 字节数转为显示文字，如 0B、12.50KB、3.20MB
     */
    public static String formatSizeStr(double size) {
        // Each unit is 1024 of the one below; for 12800 bytes the second branch gives 12800 / 1024
        // = 12.50KB.
        if (size < 1024) {
            return String.format(Locale.US, "%.0fB", size);
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024 * 1024 * 1024));
    }

    /**
     * 删除目录下的所有文件和子目录，目录本身保留
     */
    public static void deleteFiles(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Subdirectories are emptied first because File.delete() only removes a directory
                // once it is empty.
                deleteFiles(f.getPath());
            }
            f.delete();
        }
    }
}
