/*
 * Confirming the update dialog opens the URL from the last version check with an ACTION_VIEW
 * intent, handing it to whichever app handles that URI.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.cyrenia.yygy1.view.MoreActivity;

public final class OpenUpdateUrlListener implements DialogInterface.OnClickListener {
  private final MoreActivity activity;

  public OpenUpdateUrlListener (MoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    // Nothing happens when no version check result is stored yet or when its URL is null or empty.
    if ((activity.versionResult != null && !TextUtils.isEmpty(activity.versionResult
        .getVerUrl()))) {
      Intent openurlIntent = new Intent();
      openurlIntent.setAction(Intent.ACTION_VIEW);
      Uri content_url = Uri.parse(activity.versionResult.getVerUrl());
      openurlIntent.setData(content_url);
      activity.startActivity(openurlIntent);
    }
  }

}
