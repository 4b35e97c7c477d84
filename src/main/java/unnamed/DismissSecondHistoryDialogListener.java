/*
 * Button handler that only dismisses the delete-entry dialog on the capture history screen. No
 * history entry is removed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.yygy1.view.CaptureHistoryActivity;

public final class DismissSecondHistoryDialogListener implements DialogInterface.OnClickListener {
  private final CaptureHistoryActivity activity;

  public DismissSecondHistoryDialogListener (CaptureHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    activity.dismissDialog(CaptureHistoryActivity.DIALOG_DELETE);
  }

}
