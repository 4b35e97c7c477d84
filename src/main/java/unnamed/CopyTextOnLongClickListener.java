/*
 * A long press on the scan result copies the title view's current text to the clipboard and shows
 * a toast. It uses the legacy android.text.ClipboardManager, which holds plain text.
 */
package unnamed;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import cn.cyrenia.mcd.util.Utils;
import cn.cyrenia.yygy1.view.CaptureAnalyticalActivity;

public final class CopyTextOnLongClickListener implements View.OnLongClickListener {
  private final CaptureAnalyticalActivity activity;

  public CopyTextOnLongClickListener (CaptureAnalyticalActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View v) {
    ClipboardManager clip = (ClipboardManager)activity
    .getSystemService(Context.CLIPBOARD_SERVICE); 
clip.setText(CaptureAnalyticalActivity.getTitleView(activity).getText());    
Utils.makeEventToast (activity.getApplicationContext(),
        "\u4fe1\u606f\u5df2\u590d\u5236\u5230\u526a\u5207\u677f");
// Returning false leaves the long click unconsumed, so the view may still handle it further.
return false;
  }

}
