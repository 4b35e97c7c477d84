/*
 * Opens the camera on a preview surface and decodes single preview frames as QR codes. On success
 * it beeps, saves the result to history and opens CaptureAnalyticalActivity with the decoded text.
 * The camera is opened in onResume when the surface already exists, otherwise in surfaceCreated,
 * and it is released in onPause. Frames are requested one at a time: each failed decode asks for
 * the next frame, and a success asks for none. Autofocus repeats through the handler, which
 * refocuses on every AUTO_FOCUS message while a camera is open.
 */
package cn.cyrenia.yygy1.view;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import cn.cyrenia.mcd.db.CaptureHistoryManager;
import cn.cyrenia.yygy1.R;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import unnamed.AutoFocusHandlerCallback;
import unnamed.IntPair;
import unnamed.RewindOnCompletionListener;

/**
 * 二维码扫描：摄像头预览帧交给zxing解码，成功后提示音、存入历史并打开解析结果
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback,
		Camera.PreviewCallback, View.OnClickListener {

	private static final int AUTO_FOCUS = 1;// 自动对焦的消息

	private Camera camera;
	private IntPair previewSize;// 预览帧的宽高
	/**
	 * Records whether the surface is alive, so onResume can open the camera at once instead of
	 * waiting for surfaceCreated.
	 */
	private boolean hasSurface = false;
	private MediaPlayer mediaPlayer;
	private CaptureHistoryManager historyManager;
	private final QRCodeReader reader = new QRCodeReader();
	private final AutoFocusHandlerCallback autoFocusCallback = new AutoFocusHandlerCallback();

	// 对焦结果到达后再次对焦
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// The camera check drops focus messages that arrive after onPause has released the
			// camera and set the field to null.
			if (msg.what == AUTO_FOCUS && camera != null) {
				requestAutoFocus();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture);
		Button historyButton = (Button) findViewById(R.id.capture_btn_history);
		historyButton.setOnClickListener(this);
		historyManager = new CaptureHistoryManager(this);
		// 提示音，播放完倒回开头
		mediaPlayer = MediaPlayer.create(this, R.raw.beep);
		if (mediaPlayer != null) {
			mediaPlayer.setOnCompletionListener(new RewindOnCompletionListener(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceHolder holder = ((SurfaceView) findViewById(R.id.capture_preview_view)).getHolder();
		if (hasSurface) {
			initCamera(holder);
		} else {
			holder.addCallback(this);
		}
	}

	@Override
	protected void onPause() {
		if (camera != null) {
			// The frame callback is removed before the camera is released, so no frame is
			// delivered after release.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		super.onDestroy();
	}

	private void initCamera(SurfaceHolder holder) {
		try {
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
			initToast(R.string.capture_camera_error, 0);
			return;
		}
		Camera.Size size = camera.getParameters().getPreviewSize();
		previewSize = new IntPair(size.width, size.height);
		camera.startPreview();
		// A one-shot callback delivers exactly one frame, and onPreviewFrame decides whether to
		// ask for another.
		camera.setOneShotPreviewCallback(this);
		requestAutoFocus();
	}

	private void requestAutoFocus() {
		autoFocusCallback.setHandler(handler, AUTO_FOCUS);
		camera.autoFocus(autoFocusCallback);
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera cam) {
		// The whole frame is the crop area. Its width and height are the preview size read when
		// the camera was opened.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width,
				previewSize.height, 0, 0, previewSize.width, previewSize.height, false);
		try {
			// On a ReaderException the next frame is requested. On success no request is made, so
			// scanning stops until onResume opens the camera again.
			Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
			handleDecode(result);
		} catch (ReaderException e) {
			// 未识别，等下一帧
			cam.setOneShotPreviewCallback(this);
		} finally {
			// Resetting clears the reader's state so the next frame is decoded from scratch.
			reader.reset();
		}
	}

	/**
	 * 解码成功：提示音，存入历史，打开解析结果
	 */
	private void handleDecode(Result result) {
		if (mediaPlayer != null) {
			// The beep is skipped when MediaPlayer.create returned null in onCreate.
			mediaPlayer.start();
		}
		historyManager.addHistoryItem(result);
		Intent intent = new Intent(this, CaptureAnalyticalActivity.class);
		intent.putExtra("contentStr", result.getText());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.capture_btn_history) {
			startActivity(new Intent(this, CaptureHistoryActivity.class));
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			// The flag check ignores a repeated callback, so the camera is not opened twice.
			initCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// After this, onResume registers the callback and waits for a new surfaceCreated before
		// opening the camera.
		hasSurface = false;
	}
}
