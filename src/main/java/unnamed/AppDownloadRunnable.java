/*
 * Downloads a list of file URLs one at a time into the application's resource directory and
 * reports progress to the download activity through its handler. After each successful download it
 * posts ACTION_DOWNLOADING with the number of finished files and the total. The loop stops at the
 * first IOException or once the activity is reported destroyed. A final ACTION_DOWN_LOAD_END
 * message tells whether the whole list finished.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Message;

import cn.cyrenia.mcd.util.Utils;
import cn.cyrenia.yygy1.HQCHApplication;
import cn.cyrenia.yygy1.view.DownLoadAppActivity;

import java.io.IOException;
import java.util.List;

public final class AppDownloadRunnable implements Runnable {
  private final DownLoadAppActivity activity;
  private final List urls;
  /**
   * Index of the next URL. It advances only after a download that did not throw, so the end
   * message compares it with urls.size().
   */
  private int i;

  public AppDownloadRunnable (DownLoadAppActivity activity, List urls) {
    this.activity = activity;
    this.urls = urls;
    i = 0;   
  }

  @TargetApi(17)
  @Override
  public void run() {
    String filePathToUpload = "";
    while (i < urls.size()
            &&  (!DownLoadAppActivity.isDestroyed(activity))
            )   {
      try {
               
                filePathToUpload = (String) urls.get(i);
                Utils.downloadToSd(filePathToUpload,HQCHApplication.getInstance().getResourceDir());
                if((!DownLoadAppActivity.isDestroyed(activity))){
                 // Progress update: number of finished files and total count
                 Message msg = activity.myHandler.obtainMessage();
                msg.what = DownLoadAppActivity.ACTION_DOWNLOADING;
                // arg1 is one-based. After the first file (i = 0) it reports 1 of urls.size().
                msg.arg1 = i + 1;
                msg.arg2 = urls.size();
                activity.myHandler.sendMessage(msg);  
                }
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
              i++;
        }
    // The end message is always sent; arg1 is 1 only when every file arrived, and 0 when a download
    // failed or the loop stopped on destruction.
    Message msg = activity.myHandler.obtainMessage();
    msg.what = DownLoadAppActivity.ACTION_DOWN_LOAD_END;
    msg.arg1 = i == urls.size() ? 1 : 0;
    activity.myHandler.sendMessage(msg);
  }

}
