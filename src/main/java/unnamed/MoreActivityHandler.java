/*
 * Applies results that background threads post to the settings screen. Message 0 replaces dialog 4
 * with dialog 5 after a cache clear, message 1 shows the formatted cache size, and any other value
 * is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.yygy1.view.MoreActivity;

public final class MoreActivityHandler extends Handler {
  private final MoreActivity activity;

  public MoreActivityHandler (MoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
    case 0:
      activity.removeDialog(4);
      activity.showDialog(5);
      break;

    case 1:
      MoreActivity.getCacheSizeView(activity).setText(msg.obj.toString());
      break;
    }
  }
}
