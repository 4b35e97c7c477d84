/*
 * Confirming the delete dialog removes one history entry and then refreshes the history screen.
 * The entry's position comes from the Bundle given at construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import cn.cyrenia.yygy1.view.CaptureHistoryActivity;

public final class DeleteHistoryItemListener implements DialogInterface.OnClickListener {
  private final CaptureHistoryActivity activity;
  /**
   * Arguments of the dialog that created this listener. Only the position entry is read from it.
   */
  private final Bundle bundle;

  public DeleteHistoryItemListener (CaptureHistoryActivity activity,
      Bundle bundle) {
    this.activity = activity;
    this.bundle = bundle;
  }

  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    // The key must match the writer's spelling "position" exactly. A missing key reads as 0.
    int postion = bundle.getInt("position");
    CaptureHistoryActivity.getManager(activity).deleteHistoryItem(postion);
    CaptureHistoryActivity.refreshData(activity);
  }

}
