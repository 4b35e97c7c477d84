/*
 * Closes the main activity whenever a dialog is cancelled, for example with the back key, rather
 * than through one of its buttons.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.yygy1.Main;

public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
  private final Main activity;

  public FinishOnCancelListener(Main activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    activity.finish();
  }

}
