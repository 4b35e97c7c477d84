/*
 * When the version check request fails, shows a fixed toast. Unlike the success listener it has no
 * showMessage flag, so the toast always appears.
 */
package unnamed;

import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.yygy1.view.MoreActivity;

public final class VersionCheckErrorListener implements NetWorkRequest.OnErrorListener {
  private final MoreActivity activity;

  public VersionCheckErrorListener (MoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(String error) {
    activity.initToast("\u68c0\u6d4b\u66f4\u65b0\u5931\u8d25", 0);
  }

}
