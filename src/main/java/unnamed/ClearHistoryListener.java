/*
 * Confirming the clear-history dialog empties the capture history through the screen's manager,
 * then refreshes the screen so the emptied list is shown.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.yygy1.view.CaptureHistoryActivity;

public final class ClearHistoryListener implements DialogInterface.OnClickListener {
  private final CaptureHistoryActivity activity;

  public ClearHistoryListener (CaptureHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    CaptureHistoryActivity.getManager(activity).clearHistory();
    CaptureHistoryActivity.refreshData(activity);
  }

}
