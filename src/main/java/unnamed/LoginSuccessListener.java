/*
 * Handles the login reply, which is parsed with Gson; a retFlag of "1" counts as success. On
 * success it clears the password field, saves the user id, name and picture URL through Info,
 * opens the app list screen and finishes this screen. Any other flag shows an error toast.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.yygy1.view.Info;
import cn.cyrenia.yygy1.view.LoginActivity;
import cn.cyrenia.yygy1.view.ViewMyAppList;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class LoginSuccessListener implements NetWorkRequest.OnSuccessListener {
  private final LoginActivity activity;

  public LoginSuccessListener (LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response) {
    activity.loadDialog.dismiss();
    JsonObject jb = (JsonObject) new JsonParser().parse(response);
    // retFlag is read as a string, so both the JSON string "1" and the number 1 match.
    if ("1".equals(jb.get("retFlag").getAsString())) {
      activity.initToast("\u767b\u5f55\u6210\u529f",0);
      activity.passwordView.setText("");

      String userId = jb.get("userId").getAsString();
      String userName = jb.get("userName").getAsString();
      String userPic = jb.get("userPicUrl").getAsString();
      Info info = new Info(activity.context);
      info.updateRealName(userName);
      info.updateUserId(userId);
      info.updateUserPic(userPic);
      Intent login_intent = new Intent(activity.context,
          ViewMyAppList.class);
      // FLAG_ACTIVITY_CLEAR_TOP reuses an app list screen that already sits in the task and closes
      // any activities above it.
      login_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(login_intent);
      activity.finish();
      activity.finish();

    } else {
      activity.initToast("\u7528\u6237\u540d\u6216\u5bc6\u7801\u9519\u8bef",0);
    }
  }

}
