/*
 * Measures the total size of the external download destination on a separate thread and stores it
 * on the settings screen. It then posts the formatted size as message 1 to that screen's handler,
 * which puts it into the cache size view.
 */
package unnamed;

import android.os.Message;

import cn.cyrenia.mcd.util.Utils;
import cn.cyrenia.yygy1.view.MoreActivity;

public final class CacheSizeThread extends Thread {
  private final MoreActivity activity;

  public CacheSizeThread (final MoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    double toalsize = Utils
        .calculateFileSize(Utils.getExternalDestination());
    MoreActivity.setCacheSize(activity, toalsize);
    Message msg = MoreActivity.getMoreHandler(activity).obtainMessage(1,
        Utils.formatSizeStr(MoreActivity.getCacheSize(activity)));
    MoreActivity.getMoreHandler(activity).sendMessage(msg);
    super.run();
  }

}
