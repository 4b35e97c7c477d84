/*
 * Waits 1200 ms through a delayed handler message, then opens LoginActivity when Info holds no
 * user id, or ViewMyAppList otherwise, finishing itself in both cases.
 */
package cn.cyrenia.yygy1.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.cyrenia.yygy1.R;

/**
 * 启动界面 此界面是一个过渡界面，延时后根据登录状态进入登录界面或应用列表界面。
 */
public class SplashActivity extends BaseActivity {

    private MyHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        handler = new MyHandler(this);
        // what = 0 is never checked; any message triggers the navigation.
        handler.sendEmptyMessageDelayed(0, 1200);
    }

    @Override
    protected void onDestroy() {
        // 离开启动界面后不再跳转
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public class MyHandler extends Handler {

        private final SplashActivity activity;

        protected MyHandler(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // activity.context is inherited from BaseActivity.
            Info info = new Info(activity.context);
            if (TextUtils.isEmpty(info.getUserId())) {
                Intent intent = new Intent(activity, LoginActivity.class);
                // If the target is already running in this task, CLEAR_TOP closes the activities
                // above it instead of stacking another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Intent intent = new Intent(activity, ViewMyAppList.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            }

        }

    }
}
