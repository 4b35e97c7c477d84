/*
 * Handles the server reply for a scanned code by closing the loading dialog and parsing the JSON
 * into an AppResult. When the reply describes an app, it fills the result screen with the app's
 * icon, name, version and size, records it in the scan history, and reveals the download and
 * preview buttons. Any other reply falls back to showing the raw scanned content as the title.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.mcd.util.jsonparse.JSONUtil;
import cn.cyrenia.mcd.vo.model.AppResult;
import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.yygy1.view.CaptureAnalyticalActivity;

public final class CaptureResultSuccessListener implements NetWorkRequest.OnSuccessListener  {
  private final CaptureAnalyticalActivity activity;

  public CaptureResultSuccessListener (CaptureAnalyticalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response) {
    activity.loadDialog.dismiss();
    AppResult appResult = (AppResult) JSONUtil.parserJson(
        response, AppResult.class);
    // The app is shown only when parsing gave a result, retFlag is 1 and an app object is present.
    // A null result or any other flag takes the fallback branch.
    if (appResult != null && 1 == appResult.getRetFlag()
        && appResult.getApp() != null) {
      CaptureAnalyticalActivity.setApp(activity, appResult.getApp());
      CaptureAnalyticalActivity.getImageView(activity).setImageUrl(CaptureAnalyticalActivity.getApp(activity).getIconUrl());
      CaptureAnalyticalActivity.getHistoryManager(activity).addHistoryItemDetails(CaptureAnalyticalActivity.getQcodeContent(activity),
          "(\u5e94\u7528)" + CaptureAnalyticalActivity.getApp(activity).getName());
      CaptureAnalyticalActivity.getTitleView(activity).setText(CaptureAnalyticalActivity.getApp(activity).getName());
      CaptureAnalyticalActivity.getNoteView(activity).setText(
          "\u7248\u672c:" + CaptureAnalyticalActivity.getApp(activity).getAppVersion() + " \u5927\u5c0f "
              + CaptureAnalyticalActivity.getApp(activity).getAndroidSize());
      CaptureAnalyticalActivity.getDownLoadButton(activity).setVisibility(View.VISIBLE);
      CaptureAnalyticalActivity.getPreviewButton(activity).setVisibility(View.VISIBLE);
    } else {
      CaptureAnalyticalActivity.getTitleView(activity).setText(CaptureAnalyticalActivity.getQcodeContent(activity));
    }
  }

}
