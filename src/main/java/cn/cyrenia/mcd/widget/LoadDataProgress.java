/*
 * Vertical, centred overlay with a spinner and a message that switches between a loading state and
 * an error state. show and showError set the isError flag and share display for the look. A click
 * anywhere on the view calls the registered IReloadDataProgress only in the error state, and
 * hidden hides the view and clears the flag.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 数据加载提示：加载中显示进度和文字；加载失败显示错误文字，点击后调用IReloadDataProgress.reloadData()
 */
public class LoadDataProgress extends LinearLayout implements View.OnClickListener {

    private ProgressBar progressBar;
    private TextView textView;
    private IReloadDataProgress interfaceRef;
    /**
     * Decides whether a click triggers a reload; it is false while loading or hidden.
     */
    private boolean isError = false;

    public LoadDataProgress(Context context) {
        super(context);
        init(context);
    }

    public LoadDataProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextColor(Color.DKGRAY);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The whole view is the click target, not just the text.
        setOnClickListener(this);
    }

    /**
     * 显示加载中
     * @param textId 提示文字
     * @param showBackground 是否显示背景（遮住下面的内容）
     * @param showProgress 是否显示进度圈
     * @param alpha 背景透明度 0-255
     */
    public void show(int textId, boolean showBackground, boolean showProgress, String alpha) {
        isError = false;
        display(textId, showBackground, showProgress, alpha);
    }

    /**
     * 显示加载失败，点击后重新加载
     */
    public void showError(int textId, boolean showBackground, boolean showProgress, String alpha) {
        isError = true;
        display(textId, showBackground, showProgress, alpha);
    }

    private void display(int textId, boolean showBackground, boolean showProgress, String alpha) {
        textView.setText(textId);
        progressBar.setVisibility(showProgress ? VISIBLE : GONE);
        if (showBackground) {
            // alpha is parsed only when showBackground is true: "255" fully covers the content
            // below, "128" half covers it, and text that is not an integer throws
            // NumberFormatException.
            setBackgroundColor(Color.argb(Integer.parseInt(alpha), 255, 255, 255));
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }
        setVisibility(VISIBLE);
    }

    public void hidden() {
        isError = false;
        setVisibility(GONE);
    }

    public void setInterfaceRef(IReloadDataProgress interfaceRef) {
        this.interfaceRef = interfaceRef;
    }

    @Override
    public void onClick(View v) {
        // Without a registered listener, the click does nothing.
        if (isError && interfaceRef != null) {
            interfaceRef.reloadData();
        }
    }
}
