/*
 * Drives PullDownListView with synthetic touch gestures and footer clicks to check when the head
 * and foot refresh listeners fire.
 */
package cn.cyrenia.mcd.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PullDownListViewTest {

    private final PullDownListView list = new PullDownListView(RuntimeEnvironment.getApplication(), null);
    private int refreshes;
    private int footRefreshes;

    /**
     * One gesture: press at y 0, move to toY 50 ms later and release 50 ms after that, each event
     * fed straight to onTouchEvent.
     */
    private void pull(float toY) {
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, toY, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void pullPastThresholdRefreshes() {
        list.setonRefreshListener(() -> refreshes++, true);
        pull(30);
        // A 30-pixel pull stays under the refresh threshold, while 600 passes it.
        assertEquals(0, refreshes);
        pull(600);
        assertEquals(1, refreshes);
        pull(600); // still refreshing
        assertEquals(1, refreshes);
        // Until the head refresh is reported complete, further pulls are ignored.
        list.onHeadRefreshComplete();
        pull(600);
        assertEquals(2, refreshes);

        list.onHeadRefreshComplete();
        // Registering the listener with false turns pull-to-refresh off, so a full pull no longer
        // counts.
        list.setonRefreshListener(() -> refreshes++, false);
        pull(600);
        assertEquals(2, refreshes);
    }

    @Test
    public void footerLoadsOnlyWhileMoreRemain() {
        list.setonFootRefreshListener(() -> footRefreshes++);
        list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(), 0, new String[]{"a", "b"}));
        // The list adds one header view itself, and the footer is the last adapter position.
        assertEquals(1, list.getHeaderViewsCount());
        View foot = list.getAdapter().getView(list.getCount() - 1, null, list);

        // With 25 and 10 the footer still offers more, so the first click loads and the second is
        // ignored while loading.
        list.onFootNodata(25, 10);
        foot.performClick();
        foot.performClick(); // already loading
        assertEquals(1, footRefreshes);

        list.onFootRefreshComplete(); // a failed page can be asked again
        foot.performClick();
        assertEquals(2, footRefreshes);

        list.onFootRefreshComplete();
        // With both values at 25 the footer shows the no-more-data text and ignores clicks.
        list.onFootNodata(25, 25);
        foot.performClick();
        assertEquals(2, footRefreshes);
        assertEquals("没有更多数据", ((TextView) ((android.view.ViewGroup) foot).getChildAt(1)).getText().toString());
    }
}
