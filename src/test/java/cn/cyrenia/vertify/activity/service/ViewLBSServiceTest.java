/*
 * Tests ViewLBSService, which posts a new-order notification, and the two receivers that start it.
 * setUp starts a TestSupport helper before each test and tearDown stops it, so no test leaks it
 * into the next. The user id saved through Info decides the outcome: user 7 gets a notification,
 * while user 8's reply carries retFlag 0. Service work runs off the test thread, so tests poll
 * with TestSupport.waitFor instead of asserting at once.
 */
package cn.cyrenia.vertify.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import cn.cyrenia.mcd.vo.free.LBSReturnVo;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.TestSupport;
import cn.cyrenia.yygy1.view.Info;
import cn.cyrenia.yygy1.view.SplashActivity;
import cn.cyrenia.yygy1.view.ViewMyAppList;
import standin.ServiceStandIn;

/** The push polling service and the receivers that start it. */
@RunWith(RobolectricTestRunner.class)
public class ViewLBSServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	private ServiceStandIn standIn;

	@Before
	public void setUp() throws Exception {
		standIn = TestSupport.startStandIn();
	}

	@After
	public void tearDown() {
		standIn.stop();
	}

	/**
	 * Saves the user id, launches ViewMyAppList and takes the service Intent it started. The
	 * service then runs with exactly the extras that screen supplies, going through onCreate and
	 * then onStartCommand with start id 1.
	 */
	private ServiceController<ViewLBSService> startFor(String userId) {
		new Info(app).updateUserId(userId);
		Intent start = shadowOf(Robolectric.buildActivity(ViewMyAppList.class).setup().get()).getNextStartedService();
		return Robolectric.buildService(ViewLBSService.class, start).create().startCommand(0, 1);
	}

	@Test
	public void startedFromMyAppsItPostsTheUsersMessageWhoseTapOpensSplash() throws Exception {
		startFor("7");
		TestSupport.waitFor(() -> shadowOf(notes).size() == 1);
		Notification n = shadowOf(notes).getAllNotifications().get(0);
		assertEquals("新订单提醒", shadowOf(n).getContentTitle().toString());
		assertEquals("您有一笔新订单待确认", shadowOf(n).getContentText().toString());
		// Equality with DEFAULT_SOUND alone shows that no vibration or lights defaults are set.
		assertEquals(Notification.DEFAULT_SOUND, n.defaults);
		assertEquals(R.drawable.icon, n.icon);
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals("新订单提醒", tap.getStringExtra("title"));
		assertEquals("http://www.vendor.example/files/notice.html", tap.getStringExtra("urlStr"));
	}

	@Test
	public void anotherRetFlagPostsNothing() throws Exception {
		ViewLBSService service = startFor("8").get();
		// The parsed reply is read from the private lbsreturnVo field by reflection. Waiting until
		// it is non-null proves the reply arrived before asserting that no notification was
		// posted.
		Field reply = ViewLBSService.class.getDeclaredField("lbsreturnVo");
		reply.setAccessible(true);
		TestSupport.waitFor(() -> get(reply, service) != null);
		assertEquals("0", ((LBSReturnVo) get(reply, service)).getRetFlag());
		assertEquals(0, shadowOf(notes).size());
	}

	/**
	 * Wraps Field.get so it fits inside the waitFor lambda; an access failure becomes an
	 * AssertionError.
	 */
	private static Object get(Field field, Object owner) {
		try {
			return field.get(owner);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void destroyingCancelsTheAlarm() {
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		ServiceController<ViewLBSService> service = Robolectric.buildService(ViewLBSService.class).create();
		// Creating the service alone, with no start command, schedules exactly one alarm, and
		// destroy must cancel it.
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
		service.destroy();
		assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
	}

	@Test
	public void receiversStartItOnlyWhenMessagesAreOn() {
		Info info = new Info(app);
		// With messages off the receiver starts nothing. With them on, both ViewBroadCast and
		// AlarmBroadCast start ViewLBSService.
		info.updateMsg(false);
		new ViewBroadCast().onReceive(app, new Intent());
		assertNull(shadowOf(app).getNextStartedService());
		info.updateMsg(true);
		new ViewBroadCast().onReceive(app, new Intent());
		assertEquals(ViewLBSService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		new AlarmBroadCast().onReceive(app, new Intent());
		assertEquals(ViewLBSService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
