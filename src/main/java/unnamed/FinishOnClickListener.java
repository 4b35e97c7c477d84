/*
 * Closes the main activity when a dialog button is pressed. The button index is ignored, so every
 * button has the same effect.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.yygy1.Main;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
  private final Main activity;

  public FinishOnClickListener(Main activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    activity.finish();
  }

}
