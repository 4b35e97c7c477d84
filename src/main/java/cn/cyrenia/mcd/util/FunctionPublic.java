/*
 * Shows a selection background on a menu item while it is touched, through a touch listener that
 * sets the given drawable resource on press and removes it on release or cancel.
 */
package cn.cyrenia.mcd.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * 菜单项按下时显示选中背景，松开时去掉
 */
public class FunctionPublic {

    public static void setSelBack(View view, final int backgroundRes) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(backgroundRes);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Release clears the background to none rather than restoring an earlier one,
                    // so any background the view had before is lost.
                    v.setBackgroundDrawable(null);
                    break;
                }
                return false;
            }
        });
    }
}
