/*
 * Drives the order status popup twice on a bare Robolectric activity. Both listener callbacks
 * write into one list, so the list's order and length show which callbacks fired and that the
 * dismissing tap fired none.
 */
package cn.cyrenia.yygy1.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cyrenia.yygy1.R;

/** The order status popup reports type then name for a tapped status; an outside tap closes it. */
@RunWith(RobolectricTestRunner.class)
public class ViewOrderTypeTest {

	@Test
	public void reportsTypeThenNameAndClosesOnAnOutsideTap() {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> heard = new ArrayList<String>();
		ViewOrderType popup = new ViewOrderType(screen);
		popup.setSelectListener(new ViewOrderType.OnViewOrderSelectListener() {
			public void onSelectType(String type) {
				heard.add(type);
			}

			public void onSelectName(String name) {
				heard.add(name);
			}
		});
		// Showing the popup first means the later false from isShowing proves the popup was
		// dismissed, not that it was never open.
		popup.showAtLocation(screen.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		popup.getContentView().findViewById(R.id.btn_type_send).performClick();
		// The send button gives type code 2 first and the label 已发货 second, and List.toString
		// joins them as [2, 已发货].
		assertEquals("[2, 已发货]", heard.toString());
		assertFalse(popup.isShowing());

		popup.showAtLocation(screen.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		popup.getContentView().findViewById(R.id.ll_type_root).performClick();
		assertFalse(popup.isShowing());
		// Still two entries, so tapping the root view closed the popup without calling either
		// listener method.
		assertEquals(2, heard.size());
	}
}
