/*
 * Confirming the log-off dialog calls LoginOff on a new Info built from the settings screen's
 * context, then finishes that screen.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.yygy1.view.Info;
import cn.cyrenia.yygy1.view.MoreActivity;

public final class LogOffConfirmListener implements DialogInterface.OnClickListener {
  private final MoreActivity activity;

  public LogOffConfirmListener (MoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    Info info = new Info(activity.context);
    info.LoginOff();
    activity.finish();
  }

}
