/*
 * Opens CaptureAnalyticalActivity with a contentStr extra of each kind and checks how it reacts. A
 * web link shows an open button. An app link loads app details from ServiceStandIn. A page link
 * forwards straight to DownLoadAppActivity. Plain text can be copied. The content is drawn as a QR
 * image that decodes back to the same text. Small helpers read view visibility, text and the image
 * view's bitmap.
 */
package cn.cyrenia.yygy1.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.TestSupport;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ServiceStandIn;

/** The scan result screen for text, web, app and page links. */
@RunWith(RobolectricTestRunner.class)
public class CaptureAnalyticalActivityTest {

	private static CaptureAnalyticalActivity open(String content) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureAnalyticalActivity.class)
				.putExtra("contentStr", content);
		return Robolectric.buildActivity(CaptureAnalyticalActivity.class, intent).setup().get();
	}

	private static boolean shown(CaptureAnalyticalActivity act, int id) {
		return act.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static String text(CaptureAnalyticalActivity act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	/** The picture in the screen's image view, or null when it shows none. */
	private static Bitmap picture(CaptureAnalyticalActivity act) {
		BitmapDrawable drawable = (BitmapDrawable) ((ImageView) act.findViewById(R.id.capture_analytical_rl_two_dimens)).getDrawable();
		// Returns null when the image view has no drawable, which the empty-content case relies
		// on.
		return drawable == null ? null : drawable.getBitmap();
	}

	@Test
	public void webLinkShowsOpenLinkButton() {
		assertTrue(shown(open("http://www.example.com/a"), R.id.btn_weburl));
	}

	@Test
	public void appLinkShowsAppFromServiceWithDownloadAndPreview() throws Exception {
		ServiceStandIn standIn = TestSupport.startStandIn();
		try {
			CaptureAnalyticalActivity act = open("http://www.demoplatform.example/software_two.action?id=3");
			// Waiting on the title shows that the app details reply has been applied; only then
			// are the note and buttons checked.
			TestSupport.waitFor(() -> "鲜花小店".equals(text(act, R.id.capture_analytical_tv_title)));
			String note = text(act, R.id.capture_analytical_tv_note);
			// The note is passed as the assertion message, so a failure shows what was rendered;
			// it must mention both version and size.
			assertTrue(note, note.contains("1.2") && note.contains("2.4M"));
			assertTrue(shown(act, R.id.btn_downLoad) && shown(act, R.id.btn_preview));
			// The 200 px QR code gives way to the stand-in's 8 px app icon.
			TestSupport.waitFor(() -> picture(act).getWidth() == 8);
		} finally {
			standIn.stop();
		}
	}

	/**
	 * Shared check for page links: the title shown, and a forwarding intent with type 2 whose
	 * urlStr is the link unchanged.
	 */
	private static void goesOnToPagePreview(String link, String title) {
		CaptureAnalyticalActivity act = open(link);
		assertEquals(title, text(act, R.id.capture_analytical_tv_title));
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(DownLoadAppActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("type", 0));
		assertEquals(link, next.getStringExtra("urlStr"));
	}

	@Test
	public void pageLinkGoesOnToPagePreview() {
		// The percent-encoded pageName is expected to decode into the title given as the second
		// argument.
		goesOnToPagePreview(DownLoadAppActivityTest.PAGE + "21&pageName=%E9%A6%96%E9%A1%B5", "首页");
		// a name that does not decode leaves the whole link as the title
		String badName = DownLoadAppActivityTest.PAGE + "21&pageName=100%";
		// The trailing % lacks the two hex digits an escape needs, which is what makes decoding
		// fail here.
		goesOnToPagePreview(badName, badName);
	}

	@Test
	public void longPressCopiesTitle() {
		CaptureAnalyticalActivity act = open("纯文字内容");
		act.findViewById(R.id.capture_analytical_tv_title).performLongClick();
		// The copy lands in the system clipboard, so it is read back from the first item of the
		// primary clip.
		ClipboardManager clip = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("纯文字内容", clip.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void qrImageShownDecodesBackToContent() throws Exception {
		// Empty content yields no picture, which exercises the helper's null branch.
		assertNull(picture(open("")));
		Bitmap qr = picture(open("二维码内容 123"));
		// The bitmap's ARGB pixels are copied out for ZXing's reader. The check is that the drawn
		// image is a readable QR code holding the same text, not just that some image exists.
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
		assertEquals("二维码内容 123",
				new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
	}
}
