// Stand-in for SmartRefreshLayout 1.x (not served): a vertical layout around its content. A downward drag while the
// content is at its top (or autoRefresh) starts a refresh; scrolling the content to its end starts a load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Keeps one state shared by refresh and load-more, so either can start only from None.
 * finishRefresh and finishLoadMore post a return to None that applies only if the state is still
 * the one being finished, so a late finish cannot end the other operation. The header is visible
 * only while Refreshing, and a no-more-data flag blocks load-more until it is cleared.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int slop;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true, enableLoadMore = true, noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private View header;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener l) { refreshListener = l; return this; }
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener l) { loadMoreListener = l; return this; }
    public SmartRefreshLayout setEnableRefresh(boolean b) { enableRefresh = b; return this; }
    public SmartRefreshLayout setEnableLoadMore(boolean b) { enableLoadMore = b; return this; }
    public SmartRefreshLayout setNoMoreData(boolean b) { noMoreData = b; return this; }
    public RefreshState getState() { return state; }

    public SmartRefreshLayout setRefreshHeader(View h) {
        if (header != null) removeView(header);
        header = h;
        h.setVisibility(state.isHeader ? VISIBLE : GONE);
        addView(h, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    /** Starts a refresh on the next main-loop turn, so a listener set right after this call still hears it. */
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) return false;
        handler.post(this::startRefresh);
        return true;
    }

    public SmartRefreshLayout finishRefresh() { return finishRefresh(0); }
    public SmartRefreshLayout finishRefresh(int delayed) { return finish(RefreshState.Refreshing, delayed); }
    public SmartRefreshLayout finishLoadMore(int delayed) { return finish(RefreshState.Loading, delayed); }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finish(RefreshState.Loading, 0);
    }

    private SmartRefreshLayout finish(RefreshState from, int delayed) {
        handler.postDelayed(() -> { if (state == from) setState(RefreshState.None); }, delayed);
        return this;
    }

    private void setState(RefreshState s) {
        state = s;
        if (header != null) header.setVisibility(s.isHeader ? VISIBLE : GONE);
    }

    private void startRefresh() {
        if (!enableRefresh || state != RefreshState.None) return;
        setState(RefreshState.Refreshing);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (!enableLoadMore || noMoreData || state != RefreshState.None) return;
        setState(RefreshState.Loading);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != header) child.setOnScrollChangeListener((v, x, y, ox, oy) -> {
            if (!v.canScrollVertically(1) && v.canScrollVertically(-1)) startLoadMore();
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) { return pulled(e); }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        pulled(e);
        return true;
    }

    private boolean pulled(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getY() - downY > slop && !contentCanScrollUp()) {
            startRefresh();
            return true;
        }
        return false;
    }

    private boolean contentCanScrollUp() {
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i) != header && getChildAt(i).canScrollVertically(-1)) return true;
        return false;
    }
}
