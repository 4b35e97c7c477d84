/*
 * Checks that BuySelectRemark, opened with OPERATE_GET_REASON, finishes with RESULT_OK and the
 * chosen text in the "remark" extra. The text may be typed into the edit field or picked from the
 * list.
 */
package cn.cyrenia.vertify.activity.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import cn.cyrenia.yygy1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BuySelectRemarkTest {

	private BuySelectRemark start() {
		Intent intent = new Intent().putExtra("operatetype", BuyBaseParam.OPERATE_GET_REASON);
		return Robolectric.buildActivity(BuySelectRemark.class, intent).setup().get();
	}

	/**
	 * Finishing, the result code and the exact remark string are all that each test checks of the
	 * screen.
	 */
	private static void assertRemark(BuySelectRemark screen, String remark) {
		ShadowActivity shadow = shadowOf(screen);
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertEquals(remark, shadow.getResultIntent().getStringExtra("remark"));
	}

	@Test
	public void typedReasonIsReturned() {
		BuySelectRemark screen = start();
		((EditText) screen.findViewById(R.id.selectremark_edit)).setText("买家地址有误");
		screen.findViewById(R.id.selectremark_submit).performClick();
		assertRemark(screen, "买家地址有误");
	}

	@Test
	public void pickedReasonIsReturned() {
		BuySelectRemark screen = start();
		ListView list = (ListView) screen.findViewById(R.id.selectremark_list);
		// Position 1 with id 1 is clicked with no view. The returned remark must be entry 1 of
		// selectremark_reasons, so list positions must line up with the array indices.
		list.performItemClick(null, 1, 1);
		assertRemark(screen, screen.getResources().getStringArray(R.array.selectremark_reasons)[1]);
	}
}
