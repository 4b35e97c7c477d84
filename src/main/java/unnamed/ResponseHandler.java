package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.activity.service.ViewLBSService;

/**
 * Hands the pushForAndroid reply ("soresult") to the service.
 */
public final class ResponseHandler extends Handler {
  private final ViewLBSService service;

  /**
   * The marker argument is unused.
   */
  public ResponseHandler(ViewLBSService service, Void marker) {
    this.service = service;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    ViewLBSService.deliverMessage(service, msg.getData().getString("soresult"));
  }

}
