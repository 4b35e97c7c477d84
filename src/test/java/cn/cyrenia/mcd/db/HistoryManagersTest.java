/*
 * Robolectric tests for two local history tables: the per-user app list kept by
 * AppsHistoryManager, and the scanned-code history kept by CaptureHistoryManager. Each test builds
 * its manager on a fresh Activity and checks state only through the manager's own read methods.
 */
package cn.cyrenia.mcd.db;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.cyrenia.mcd.vo.model.AppListResult.AppVo;
import cn.cyrenia.mcd.vo.model.QcodeHistoryItem;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryManagersTest {

    /**
     * The name and icon address are derived from the id so assertions can tell rows apart; the
     * client update time always starts as t0.
     */
    private static AppVo app(String id, String updateTime) {
        AppVo vo = new AppVo();
        vo.setId(id);
        vo.setName("App" + id);
        vo.setUpdateTime(updateTime);
        vo.setClientUpdateTime("t0");
        vo.setIconUrl("http://img.example/" + id);
        return vo;
    }

    @Test
    public void appsTableKeepsTheServerList() {
        AppsHistoryManager manager = new AppsHistoryManager(Robolectric.buildActivity(Activity.class).get());
        manager.saveApps(Arrays.asList(app("1", "u1"), app("2", "u1")), "7");
        manager.updateClientUpdateTime("2", "t2");
        // Saving a new list for user 7 replaces that user's rows. App 1, absent from the new list,
        // is dropped, while app 2 takes the new update time u2 and keeps the client time t2 that
        // was set locally before.
        manager.saveApps(Arrays.asList(app("2", "u2")), "7");

        List<AppVo> all = manager.getAll("7");
        assertEquals(1, all.size());
        assertEquals("App2", all.get(0).getName());
        assertEquals("u2", all.get(0).getUpdateTime());
        assertEquals("t2", all.get(0).getClientUpdateTime());
        assertEquals("http://img.example/2", all.get(0).getIconUrl());
        assertEquals(0, manager.getAll("8").size());

        // another user with the same app gets a row of his own
        manager.saveApps(Arrays.asList(app("2", "u2")), "8");
        assertEquals("2", manager.getAll("8").get(0).getId());
        // User 7 still has one row, so saving for user 8 touched only user 8's rows.
        assertEquals(1, manager.getAll("7").size());
    }

    @Test
    public void qcodeTableAddListDeleteClear() throws Exception {
        CaptureHistoryManager manager = new CaptureHistoryManager(Robolectric.buildActivity(Activity.class).get());
        for (String text : new String[]{"a", "b", "a"}) {
            manager.addHistoryItem(new Result(text, null, null, BarcodeFormat.QR_CODE));
            // The short pause keeps successive inserts from sharing a timestamp, which the
            // newest-first check below depends on.
            Thread.sleep(5);
        }
        List<QcodeHistoryItem> items = manager.buildHistoryItems();
        // Scanning "a" a second time collapses into a single entry moved to the front, so three
        // adds leave two items.
        assertEquals(2, items.size());
        assertEquals("a", items.get(0).getResult().getText()); // newest first
        assertEquals(BarcodeFormat.QR_CODE, items.get(0).getResult().getBarcodeFormat());

        // Index 1 is the older entry "b", so only "a" remains.
        manager.deleteHistoryItem(1);
        items = manager.buildHistoryItems();
        assertEquals(1, items.size());
        assertEquals("a", items.get(0).getResult().getText());

        manager.clearHistory();
        assertEquals(0, manager.buildHistoryItems().size());
    }
}
