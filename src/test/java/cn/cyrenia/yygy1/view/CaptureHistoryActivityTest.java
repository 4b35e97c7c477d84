package cn.cyrenia.yygy1.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import cn.cyrenia.mcd.db.CaptureHistoryManager;
import cn.cyrenia.mcd.vo.model.QcodeHistoryItem;
import cn.cyrenia.yygy1.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the scan history reopens a row, deletes the long-pressed row and clears all. */
@RunWith(RobolectricTestRunner.class)
public class CaptureHistoryActivityTest {

	/** Robolectric's showDialog asks only onCreateDialog(int), so the dialog is built as the platform builds it. */
	private static void answerYes(CaptureHistoryActivity act, int id, Bundle args) {
		AlertDialog dialog = (AlertDialog) act.onCreateDialog(id, args);
		dialog.show();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void reopensDeletesAndClears() throws Exception {
		for (String text : new String[] {"first", "second", "third"}) {
			new CaptureHistoryManager(RuntimeEnvironment.getApplication()).addHistoryItem(new Result(text, null, null, BarcodeFormat.QR_CODE));
			Thread.sleep(5);
		}
		CaptureHistoryActivity act = Robolectric.buildActivity(CaptureHistoryActivity.class).setup().get();
		ListView list = (ListView) act.findViewById(R.id.qrcode_capture_history_lv);

		list.performItemClick(null, 0, 0);
		assertEquals("third", shadowOf(act).getNextStartedActivity().getStringExtra("contentStr"));

		Bundle row = new Bundle();
		row.putInt("position", 1);// as onItemLongClick stores it
		answerYes(act, CaptureHistoryActivity.DIALOG_DELETE, row);
		assertEquals(2, list.getCount());
		assertEquals("first", ((QcodeHistoryItem) list.getItemAtPosition(1)).getResult().getText());

		answerYes(act, CaptureHistoryActivity.DIALOG_CLEAR, null);
		assertEquals(0, list.getCount());
	}
}
