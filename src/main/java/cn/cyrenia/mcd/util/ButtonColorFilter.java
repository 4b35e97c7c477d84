/*
 * Darkens a view's background while it is pressed, through a touch listener that puts a colour
 * filter on the background drawable on press and clears it on release or cancel.
 */
package cn.cyrenia.mcd.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * 按钮按下时给背景加一层暗色滤镜，松开时去掉
 */
public class ButtonColorFilter {

    /**
     * Black at alpha 80 of 255, so SRC_ATOP lays a dim layer only over the background's
     * non-transparent pixels.
     */
    private static final int PRESSED_COLOR = Color.argb(80, 0, 0, 0);

    public static void setButtonFocusChanged(View view) {
        // This replaces any touch listener already set on the view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable background = v.getBackground();
                // Views without a background drawable are left unchanged.
                if (background != null) {
                    switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        background.setColorFilter(PRESSED_COLOR, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        background.clearColorFilter();
                        v.invalidate();
                        break;
                    }
                }
                // 不消费事件，点击照常触发
                return false;
            }
        });
    }
}
