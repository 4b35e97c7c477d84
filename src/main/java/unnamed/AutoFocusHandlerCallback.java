/*
 * Relays one camera auto-focus result to a Handler: setHandler arms it with a target and message
 * id, and onAutoFocus posts the result and then disarms.
 */
package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class AutoFocusHandlerCallback implements Camera.AutoFocusCallback
{
    private static final String TAG = AutoFocusHandlerCallback.class.getSimpleName();
    private Handler handler;
    private int messageId;

    public final void setHandler(Handler handler, int messageId)
    {
        this.handler = handler;
        this.messageId = messageId;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera)
    {
        if(this.handler != null)
        {
            Message message = this.handler.obtainMessage(this.messageId, Boolean.valueOf(success));
            // The success flag travels as a Boolean in the message's obj and is delivered 1500 ms
            // later; the handler is then cleared, so later callbacks only log until setHandler is
            // called again.
            handler.sendMessageDelayed(message, 1500L);
            this.handler = null;
        } else
        {
            Log.d(TAG, "Got auto-focus callback, but no handler for it");
        }
    }
}
