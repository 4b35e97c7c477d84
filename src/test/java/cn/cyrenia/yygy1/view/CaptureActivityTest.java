/*
 * Feeds CaptureActivity a synthetic camera frame that carries a QR code, then follows the results:
 * the intent to the result screen, that screen's title, and the first row of the history list. The
 * frame helper builds the image, and the test fires the surface and camera callbacks by hand.
 */
package cn.cyrenia.yygy1.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.model.QcodeHistoryItem;
import cn.cyrenia.yygy1.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** A camera frame holding a QR code opens the result screen and enters the history. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

	/** A 640x480 NV21 preview frame (the camera shadow's preview size) showing the QR code of text. */
	static byte[] frame(String text) throws Exception {
		BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
		// NV21 is a full-size Y plane followed by an interleaved VU plane of half that size:
		// 307200 luma bytes plus 153600 chroma bytes, 460800 in all.
		byte[] nv21 = new byte[640 * 480 * 3 / 2];
		// 128 is zero chroma, so the whole image is grey-scale. Only the Y plane is overwritten
		// below.
		Arrays.fill(nv21, (byte) 128);
		for (int y = 0; y < 480; y++) {
			for (int x = 0; x < 640; x++) {
				// The 300x300 code is centred: (640-300)/2 = 170 and (480-300)/2 = 90, so pixel
				// (170,90) reads module (0,0). Everything outside that square stays white and
				// serves as the quiet zone.
				boolean dark = x >= 170 && x < 470 && y >= 90 && y < 390 && qr.get(x - 170, y - 90);
				nv21[y * 640 + x] = (byte) (dark ? 0 : 255);
			}
		}
		return nv21;
	}

	@Test
	public void scannedTextShowsResultAndHeadsHistory() throws Exception {
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		SurfaceView preview = (SurfaceView) capture.findViewById(R.id.capture_preview_view);
		// Fires the registered surface callbacks as if the preview surface had been created,
		// before the camera field is read.
		shadowOf(preview).getFakeSurfaceHolder().getCallbacks()
				.forEach(c -> c.surfaceCreated(preview.getHolder()));
		// Reads the activity's private camera field by reflection so its shadow can deliver the
		// frame.
		Camera camera = ReflectionHelpers.getField(capture, "camera");
		shadowOf(camera).invokePreviewCallback(frame("scanned text 42"));

		Intent result = shadowOf(capture).getNextStartedActivity();
		CaptureAnalyticalActivity shown = Robolectric.buildActivity(CaptureAnalyticalActivity.class, result).setup().get();
		assertEquals("scanned text 42", ((TextView) shown.findViewById(R.id.capture_analytical_tv_title)).getText().toString());

		capture.findViewById(R.id.capture_btn_history).performClick();
		Intent history = shadowOf(capture).getNextStartedActivity();
		// The history screen is built from the button's intent, and row 0 is expected to be the
		// scan just made.
		ListView list = (ListView) Robolectric.buildActivity(CaptureHistoryActivity.class, history).setup().get()
				.findViewById(R.id.qrcode_capture_history_lv);
		assertEquals("scanned text 42", ((QcodeHistoryItem) list.getItemAtPosition(0)).getResult().getText());
	}
}
