/*
 * Runs on the Looper it was created on. For each message, it passes the "soresult" string from the
 * message's data Bundle to ViewLBSService.deliverMessage for the held service; a missing key
 * passes null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.activity.service.ViewLBSService;

/**
 * Hands the pushForAndroid reply ("soresult") to the service.
 */
public final class ResponseHandler extends Handler {
  private final ViewLBSService service;

  public ResponseHandler(ViewLBSService service) {
    this.service = service;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    ViewLBSService.deliverMessage(service, msg.getData().getString("soresult"));
  }

}
