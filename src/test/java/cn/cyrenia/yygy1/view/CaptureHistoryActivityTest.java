/*
 * Seeds three scan results into the history store and opens CaptureHistoryActivity. Tapping the
 * first row must reopen the newest scan, and the clear-all button with confirmation must empty
 * both the list and the store. The PlatformManagedDialogs shadow from ScreenListenersTest is
 * applied for this test.
 */
package cn.cyrenia.yygy1.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import cn.cyrenia.mcd.db.CaptureHistoryManager;
import cn.cyrenia.yygy1.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The scan history reopens a row and clears all (deleting one row: ScreenListenersTest). */
@RunWith(RobolectricTestRunner.class)
public class CaptureHistoryActivityTest {

	@Test
	@Config(shadows = ScreenListenersTest.PlatformManagedDialogs.class)
	public void reopensAndClears() throws Exception {
		for (String text : new String[] {"first", "second", "third"}) {
			new CaptureHistoryManager(RuntimeEnvironment.getApplication()).addHistoryItem(new Result(text, null, null, BarcodeFormat.QR_CODE));
			// The 5 ms gap gives each item a distinct time, so the list's newest-first order puts
			// third at row 0.
			Thread.sleep(5);
		}
		CaptureHistoryActivity act = Robolectric.buildActivity(CaptureHistoryActivity.class).setup().get();
		ListView list = (ListView) act.findViewById(R.id.qrcode_capture_history_lv);

		// Row 0 with a null view and id 0 is enough to fire the list's item click listener.
		list.performItemClick(null, 0, 0);
		assertEquals("third", shadowOf(act).getNextStartedActivity().getStringExtra("contentStr"));

		act.findViewById(R.id.btn_right).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs whatever the confirm click posted before the counts are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getCount());
		// A fresh manager reads the store again, which shows the clear reached storage and not
		// only the adapter.
		assertEquals(0, new CaptureHistoryManager(RuntimeEnvironment.getApplication()).buildHistoryItems().size());
	}
}
