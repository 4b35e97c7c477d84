/*
 * Stores the parsed version reply on the settings screen, where OpenUpdateUrlListener later reads
 * its URL, and compares the server's version code with the app's own. A newer server version
 * always reveals the new-version marker and opens dialog 2 only when showMessage is set. Toasts
 * appear only when showMessage is set.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.mcd.util.jsonparse.JSONUtil;
import cn.cyrenia.mcd.vo.model.VersionCopyRightResult;
import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.YYGYContants;
import cn.cyrenia.yygy1.view.MoreActivity;

public final class VersionCheckSuccessListener implements NetWorkRequest.OnSuccessListener {
  private final MoreActivity activity;
  private final boolean showMessage;

  public VersionCheckSuccessListener (MoreActivity activity, boolean showMessage) {
	  this.activity = activity;
	  this.showMessage = showMessage;
  }

  @Override
  public void onResponse(String response) {
    activity.versionResult = (VersionCopyRightResult) JSONUtil
        .parserJson(response, VersionCopyRightResult.class);
    if (1 == activity.versionResult.getRetFlag()) {
      // VERSION_CODE is a string, so it is parsed to an int first. For example, a local 5 against
      // a server 6 counts as an update, while 6 against 6 does not.
      int code = Integer.parseInt(YYGYContants.VERSION_CODE);
      if (code < activity.versionResult.getVerCode()) {
        if (showMessage) {
          activity.showDialog(2);
        }
        MoreActivity.getNewVersionView(activity).setVisibility(View.VISIBLE);
      } else {
        if (showMessage) {
          activity.initToast(R.string.last_version, 0);
        }
      }
    } else {
      if (showMessage) {
        activity.initToast(R.string.check_update_failed, 0);
      }
    }
  }

}
