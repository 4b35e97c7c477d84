/*
 * Confirming the clear-cache dialog shows dialog 4 and starts a ClearCacheThread. The handler
 * removes dialog 4 when that thread posts message 0.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.yygy1.view.MoreActivity;

public final class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
  private final MoreActivity activity;

  public ClearCacheConfirmListener (MoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    activity.showDialog(4);
    new ClearCacheThread(activity).start();
  }

}
