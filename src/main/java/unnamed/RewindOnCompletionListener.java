/*
 * When playback finishes, seeks the player back to position 0 so the same sound starts from the
 * beginning the next time it is played.
 */
package unnamed;

import android.media.MediaPlayer;

import cn.cyrenia.yygy1.view.CaptureActivity;

public final class RewindOnCompletionListener implements MediaPlayer.OnCompletionListener {
  private final CaptureActivity activity;

  public RewindOnCompletionListener(CaptureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    mediaPlayer.seekTo(0);
  }

}
