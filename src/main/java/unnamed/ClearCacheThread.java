/*
 * Deletes the external download files on a background thread, resets the last-time values in the
 * app history database, and reports a zero cache size to the settings screen.
 */
package unnamed;

import android.os.Message;

import cn.cyrenia.mcd.db.AppsHistoryManager;
import cn.cyrenia.mcd.util.Utils;
import cn.cyrenia.yygy1.view.MoreActivity;

public final class ClearCacheThread extends Thread {
  private final MoreActivity activity;

  ClearCacheThread(MoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Utils.deleteFiles(Utils.getExternalDestination());
    // Message 0 makes the handler swap dialog 4 for dialog 5. It is sent right after deletion,
    // before the history reset and the size update below.
    MoreActivity.getMoreHandler(activity).sendEmptyMessage(0);
    AppsHistoryManager appsHistoryManager = new AppsHistoryManager(activity);
    appsHistoryManager.resetAllLastTime();
    MoreActivity.setCacheSize(activity, 0.0);
    Message msg = MoreActivity.getMoreHandler(activity).obtainMessage(1,
        Utils.formatSizeStr(MoreActivity.getCacheSize(activity)));
    MoreActivity.getMoreHandler(activity).sendMessage(msg);
    super.run();
  }
}
