/*
 * When the lookup for scanned content fails, closes the loading dialog and falls back to showing
 * the raw scanned content as the title, so the user still sees what was scanned.
 */
package unnamed;

import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.yygy1.view.CaptureAnalyticalActivity;

public final class CaptureResultErrorListener implements NetWorkRequest.OnErrorListener {
  private final CaptureAnalyticalActivity activity;

  public CaptureResultErrorListener (CaptureAnalyticalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(String error) {
    activity.loadDialog.dismiss();
    CaptureAnalyticalActivity.getTitleView(activity).setText(CaptureAnalyticalActivity.getQcodeContent(activity));
  }

}
