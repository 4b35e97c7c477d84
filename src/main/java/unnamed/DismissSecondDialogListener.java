/*
 * Button handler that only dismisses dialog 2 on the settings screen, the dialog a version check
 * shows when it finds a newer version.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.yygy1.view.MoreActivity;

public final class DismissSecondDialogListener implements DialogInterface.OnClickListener {
  private final MoreActivity activity;

  public DismissSecondDialogListener (MoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    activity.dismissDialog(2);
  }

}
