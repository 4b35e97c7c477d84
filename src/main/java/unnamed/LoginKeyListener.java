/*
 * Turns ENTER in the login form into a login attempt. ENTER events are counted on the activity,
 * and each second one resets the counter to 0 and runs the format check.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.yygy1.view.LoginActivity;

public final class LoginKeyListener implements View.OnKeyListener {
  private final LoginActivity activity;

  public LoginKeyListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    boolean back = false;
    
    if(keyCode==KeyEvent.KEYCODE_ENTER){
      // Only every second ENTER event triggers the login
      LoginActivity.incrementKeyLisTag(activity);
      if(LoginActivity.getKeyLisTag(activity) == 2){
      LoginActivity.resetKeyLisTag(activity, 0);
      LoginActivity.runLoginFormatCheck(activity);
      }
    // Every ENTER event is reported as consumed, including the first of each pair, so no default
    // ENTER handling runs.
    back=true;
    
    }
    return back;
  }

}
