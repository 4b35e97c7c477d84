/*
 * When the login request fails, closes the loading dialog and shows a fixed message through
 * initToast. The error text passed in is not displayed.
 */
package unnamed;

import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.yygy1.view.LoginActivity;

public final class LoginErrorListener implements NetWorkRequest.OnErrorListener {
  private final LoginActivity activity;

  public LoginErrorListener (LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(String error) {
    activity.loadDialog.dismiss();
    activity.initToast("\u767b\u5f55\u5931\u8d25",0);
  }

}
