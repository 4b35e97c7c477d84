/*
 * Checks that tapping a row of ViewMyAppListAdapter starts DownLoadAppActivity for that row's app.
 * The clientUpdateTime on the app it sends has to come from the separately set stored list,
 * because the shown rows carry none.
 */
package cn.cyrenia.yygy1.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import cn.cyrenia.mcd.vo.model.AppListResult.AppVo;
import cn.cyrenia.yygy1.view.DownLoadAppActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewMyAppListAdapterTest {

	/**
	 * Builds a minimal AppVo whose name follows from the id (app3, app7). lastTime goes into
	 * clientUpdateTime and is null for the shown rows.
	 */
	private static AppVo app(String id, String lastTime) {
		AppVo vo = new AppVo();
		vo.setId(id);
		vo.setName("app" + id);
		vo.setClientUpdateTime(lastTime);
		return vo;
	}

	/** A tap opens DownLoadAppActivity with type 1 and the app carrying its stored last download time. */
	@Test
	public void tapOpensDownloadWithStoredLastTime() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<AppVo> shown = new ArrayList<AppVo>();
		shown.add(app("3", null));
		shown.add(app("7", null));
		ArrayList<AppVo> stored = new ArrayList<AppVo>();
		stored.add(app("3", "2024-01-01 08:00:00.000"));
		stored.add(app("7", "2024-02-02 09:00:00.000"));
		ViewMyAppListAdapter adapter = new ViewMyAppListAdapter(activity, shown);
		// Both lists hold ids 3 and 7 in the same order. Because the shown rows have a null time,
		// the expected value can only come from this list.
		adapter.setmDataSrouceDb(stored);

		// Position 1 is the app with id 7, so its stored time is the February one.
		adapter.getView(1, null, new FrameLayout(activity)).performClick();

		// Robolectric records the started intent instead of launching the activity, so the test
		// can read it back.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DownLoadAppActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("type", 0));
		AppVo sent = (AppVo) started.getSerializableExtra("app");
		assertEquals("7", sent.getId());
		assertEquals("2024-02-02 09:00:00.000", sent.getClientUpdateTime());
	}
}
