/*
 * List with a pull-to-refresh header row and an optional load-more footer row. onTouchEvent
 * follows a downward drag from the top, sets headState, pads the header by half the drag, and
 * calls OnRefreshListener when released past the threshold; the caller ends the refresh with
 * onHeadRefreshComplete. The footer exists only after setonFootRefreshListener; it moves from MORE
 * to LOADING on a click or when scrolling stops at the end, and the caller moves it back with
 * onFootRefreshComplete or onFootNodata.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新列表：第一行是下拉头（所以条目点击的position比数据下标大1），
 * 设置了底部刷新监听时最后一行是"加载更多"。
 */
public class PullDownListView extends ListView implements AbsListView.OnScrollListener {

    //下拉头状态
    private static final int HEAD_DONE = 0;
    /**
     * Header states in gesture order: DONE hides the content, PULL and RELEASE show the hint, and
     * REFRESHING shows the spinner until onHeadRefreshComplete.
     */
    private static final int HEAD_PULL = 1;
    private static final int HEAD_RELEASE = 2;
    private static final int HEAD_REFRESHING = 3;

    //底部状态
    private static final int FOOT_NODATA = 0;
    /**
     * Only FOOT_MORE lets startFootRefresh fire, so NODATA and LOADING both block further
     * requests.
     */
    private static final int FOOT_MORE = 1;
    private static final int FOOT_LOADING = 2;

    private LinearLayout headView;
    private LinearLayout headContent;
    private TextView headText;
    private ProgressBar headProgress;
    private int headState = HEAD_DONE;
    //下拉超过这个距离（像素）松开即刷新
    private int headThreshold;
    private float startY;
    /**
     * True once a drag has started with the first row visible; a drag begun lower in the list is
     * tracked only from the moment the top comes into view.
     */
    private boolean recording = false;

    private LinearLayout footView;
    private TextView footText;
    private ProgressBar footProgress;
    private int footState = FOOT_NODATA;

    private OnRefreshListener refreshListener;
    /**
     * Stays false until setonRefreshListener passes true; while false, onTouchEvent skips the
     * header logic.
     */
    private boolean isRefreshable = false;
    private OnFootRefreshListener footRefreshListener;

    public PullDownListView(Context context) {
        super(context);
        init(context);
    }

    public PullDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // 60 dp in pixels: at density 2.0 this is 120 px, and since the distance is half the
        // finger movement, a 240 px drag reaches RELEASE.
        headThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        headView = new LinearLayout(context);
        headContent = new LinearLayout(context);
        headContent.setGravity(Gravity.CENTER);
        headProgress = new ProgressBar(context);
        headText = new TextView(context);
        headText.setTextColor(Color.DKGRAY);
        headContent.addView(headProgress);
        headContent.addView(headText);
        headView.addView(headContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // isSelectable false keeps the header row out of selection and item click handling.
        addHeaderView(headView, null, false);
        setHeadState(HEAD_DONE, 0);
        setOnScrollListener(this);
    }

    public void setonRefreshListener(OnRefreshListener listener, boolean refreshable) {
        this.refreshListener = listener;
        this.isRefreshable = refreshable;
    }

    /**
     * 设置底部加载更多的监听，同时加上底部行
     */
    public void setonFootRefreshListener(OnFootRefreshListener listener) {
        this.footRefreshListener = listener;
        // The footer row is built only once, so a second call just replaces the callback.
        if (footView == null) {
            Context context = getContext();
            footView = new LinearLayout(context);
            footView.setGravity(Gravity.CENTER);
            footProgress = new ProgressBar(context);
            footText = new TextView(context);
            footText.setTextColor(Color.DKGRAY);
            footView.addView(footProgress);
            footView.addView(footText);
            footView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startFootRefresh();
                }
            });
            addFooterView(footView, null, false);
            setFootState(FOOT_NODATA);
        }
    }

    /**
     * 显示正在刷新（不回调监听，由调用者自己发请求）
     */
    public void autoHeadRefresh() {
        setHeadState(HEAD_REFRESHING, 0);
        // Scrolls back to the header so the spinner is visible.
        setSelection(0);
    }

    public void onHeadRefreshComplete() {
        setHeadState(HEAD_DONE, 0);
    }

    public void onFootRefreshComplete() {
        // Only a loading footer returns to MORE; a footer already set to NODATA by onFootNodata
        // stays that way.
        if (footState == FOOT_LOADING) {
            setFootState(FOOT_MORE);
        }
    }

    /**
     * @param total 总条数
     * @param loaded 已加载条数，小于总数时可以加载更多
     */
    public void onFootNodata(int total, int loaded) {
        // For a total of 50 with 20 loaded, the footer offers more; at 50 of 50 it shows that
        // there is no more data.
        setFootState(loaded < total ? FOOT_MORE : FOOT_NODATA);
    }

    private void startFootRefresh() {
        if (footState == FOOT_MORE && footRefreshListener != null) {
            // Set to LOADING before the callback, so a second click or scroll stop during the
            // request is ignored.
            setFootState(FOOT_LOADING);
            footRefreshListener.onFootRefresh();
        }
    }

    private void setFootState(int state) {
        footState = state;
        if (footView == null) {
            return;
        }
        switch (state) {
        case FOOT_MORE:
            footProgress.setVisibility(GONE);
            footText.setText("点击加载更多");
            break;
        case FOOT_LOADING:
            footProgress.setVisibility(VISIBLE);
            footText.setText("加载中...");
            break;
        default:
            footProgress.setVisibility(GONE);
            footText.setText("没有更多数据");
            break;
        }
    }

    private void setHeadState(int state, int pullDistance) {
        headState = state;
        switch (state) {
        case HEAD_PULL:
            headContent.setVisibility(VISIBLE);
            headProgress.setVisibility(GONE);
            headText.setText("下拉刷新");
            break;
        case HEAD_RELEASE:
            headContent.setVisibility(VISIBLE);
            headProgress.setVisibility(GONE);
            headText.setText("松开刷新");
            break;
        case HEAD_REFRESHING:
            headContent.setVisibility(VISIBLE);
            headProgress.setVisibility(VISIBLE);
            headText.setText("正在刷新...");
            break;
        default:
            headContent.setVisibility(GONE);
            break;
        }
        // Top padding grows the header with the drag, and every call outside a drag passes 0, so
        // the header snaps back.
        headView.setPadding(0, pullDistance, 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a refresh is running, touches skip the header logic and only scroll the list.
        if (isRefreshable && headState != HEAD_REFRESHING) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recording = getFirstVisiblePosition() == 0;
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!recording && getFirstVisiblePosition() == 0) {
                    recording = true;
                    startY = event.getY();
                }
                if (recording) {
                    // Halving the movement gives resistance: a 100 px drag pads the header by 50
                    // px.
                    int distance = (int) ((event.getY() - startY) / 2);
                    if (distance > 0) {
                        setHeadState(distance >= headThreshold ? HEAD_RELEASE : HEAD_PULL, distance);
                    } else if (headState != HEAD_DONE) {
                        // Dragging back above the starting point hides the header again.
                        setHeadState(HEAD_DONE, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                recording = false;
                // A release past the threshold starts the refresh and calls the listener once; a
                // release short of it just collapses the header.
                if (headState == HEAD_RELEASE) {
                    setHeadState(HEAD_REFRESHING, 0);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                } else if (headState == HEAD_PULL) {
                    setHeadState(HEAD_DONE, 0);
                }
                break;
            }
        }
        // The event always goes on to ListView, so scrolling and item clicks keep working.
        return super.onTouchEvent(event);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滚到底部停下时加载更多
        if (scrollState == SCROLL_STATE_IDLE && footView != null
                && getLastVisiblePosition() == getCount() - 1) {
            // getCount includes the header and footer rows, so this condition holds when the
            // footer row is the last visible one.
            startFootRefresh();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 下拉刷新回调
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * 底部加载更多回调
     */
    public interface OnFootRefreshListener {
        void onFootRefresh();
    }
}
