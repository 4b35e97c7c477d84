/*
 * Button handler that only dismisses the clear-history dialog on the capture history screen. The
 * history itself is left unchanged, and the dialog stays managed for reuse.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.yygy1.view.CaptureHistoryActivity;

public final class DismissFirstHistoryDialogListener implements DialogInterface.OnClickListener {
  private final CaptureHistoryActivity activity;

  public DismissFirstHistoryDialogListener (CaptureHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    activity.dismissDialog(CaptureHistoryActivity.DIALOG_CLEAR);
  }

}
