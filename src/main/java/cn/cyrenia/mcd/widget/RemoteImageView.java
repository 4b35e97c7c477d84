/*
 * Downloads an image over HTTP on a new thread for each call and hands the decoded bitmap to the
 * main looper, because views may only be changed on the UI thread. setImageUrl starts the thread,
 * load does the blocking fetch and decode, and a posted Runnable sets the bitmap.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片：后台线程下载，主线程显示
 */
public class RemoteImageView extends ImageView {

    public RemoteImageView(Context context) {
        super(context);
    }

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(final String url) {
        new Thread() {
            @Override
            public void run() {
                try {
                    // If the stream cannot be decoded the bitmap is null, and the view keeps its
                    // current image.
                    final Bitmap bitmap = load(url);
                    if (bitmap != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (IOException e) {
                    // A connect or read failure is only logged, and the view keeps what it showed
                    // before.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private static Bitmap load(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = conn.getInputStream();
            try {
                // The nested finally blocks close the stream first and then disconnect, even when
                // decoding throws.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }
}
