// Replacement for SwipeToLoadLayout (com.github.Aspsine:SwipeToLoadLayout, served only by JitPack):
// only the members the project calls. It hosts a header (SwipeRefreshHeaderLayout), a target view
// and a footer (SwipeLoadMoreFooterLayout) as its children. Pulling the target down at its top, or
// up at its end, moves it by half the drag; let go past the header's (footer's) height, or
// setRefreshing(true) (setLoadingMore(true)), holds it there and calls the OnRefreshListener
// (OnLoadMoreListener); setRefreshing(false) (setLoadingMore(false)) puts it back.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
  public interface OnRefreshListener {
    void onRefresh();
  }

  public interface OnLoadMoreListener {
    void onLoadMore();
  }

  private final int touchSlop;
  private SwipeRefreshHeaderLayout header;
  private SwipeLoadMoreFooterLayout footer;
  private View target;
  private OnRefreshListener onRefreshListener;
  private OnLoadMoreListener onLoadMoreListener;
  private boolean refreshing;
  private boolean loadingMore;
  /** How far the target is moved: down (> 0) under the header, up (< 0) over the footer. */
  private int offset;
  private float downY;

  public SwipeToLoadLayout(Context context) {
    this(context, null);
  }

  public SwipeToLoadLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child instanceof SwipeRefreshHeaderLayout) header = (SwipeRefreshHeaderLayout) child;
      else if (child instanceof SwipeLoadMoreFooterLayout) footer = (SwipeLoadMoreFooterLayout) child;
      else target = child;
    }
  }

  public void setOnRefreshListener(OnRefreshListener listener) {
    onRefreshListener = listener;
  }

  public void setOnLoadMoreListener(OnLoadMoreListener listener) {
    onLoadMoreListener = listener;
  }

  public boolean isRefreshing() {
    return refreshing;
  }

  public void setRefreshing(boolean refreshing) {
    if (header == null || refreshing == this.refreshing || loadingMore) return;
    if (refreshing) load(header);
    else finish(header);
  }

  public boolean isLoadingMore() {
    return loadingMore;
  }

  public void setLoadingMore(boolean loadingMore) {
    if (footer == null || loadingMore == this.loadingMore || refreshing) return;
    if (loadingMore) load(footer);
    else finish(footer);
  }

  /** Holds the header (footer) out and starts the refresh (load more). */
  private void load(SwipeTrigger trigger) {
    if (offset == 0) trigger.onPrepare();
    moveTo(trigger, trigger == header ? header.getMeasuredHeight() : -footer.getMeasuredHeight());
    trigger.onRelease();
    if (trigger == header) {
      refreshing = true;
      header.onRefresh();
      if (onRefreshListener != null) onRefreshListener.onRefresh();
    } else {
      loadingMore = true;
      footer.onLoadMore();
      if (onLoadMoreListener != null) onLoadMoreListener.onLoadMore();
    }
  }

  private void finish(SwipeTrigger trigger) {
    refreshing = false;
    loadingMore = false;
    trigger.onComplete();
    moveTo(trigger, 0);
    trigger.onReset();
  }

  private void moveTo(SwipeTrigger trigger, int to) {
    offset = to;
    trigger.onMove(to, false, false);
    requestLayout();
  }

  /** The trigger a drag of dy pulls: the header down at the target's top, the footer up at its end. */
  private SwipeTrigger pulled(float dy) {
    if (refreshing || loadingMore || target == null) return null;
    if (dy > touchSlop && header != null && !target.canScrollVertically(-1)) return header;
    if (dy < -touchSlop && footer != null && !target.canScrollVertically(1)) return footer;
    return null;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
    return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulled(ev.getY() - downY) != null;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (refreshing || loadingMore) return true;
    SwipeTrigger trigger = offset > 0 ? header : offset < 0 ? footer : pulled(ev.getY() - downY);
    int drag = (int) ((ev.getY() - downY) / 2);
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
        if (trigger == null) break;
        if (offset == 0) trigger.onPrepare();
        moveTo(trigger, trigger == header ? Math.max(0, drag) : Math.min(0, drag));
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (trigger == null) break;
        if (Math.abs(offset) >= ((View) trigger).getMeasuredHeight()) {
          load(trigger);
        } else {
          moveTo(trigger, 0);
          trigger.onReset();
        }
        break;
      default:
        break;
    }
    return true;
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int width = right - left;
    int height = bottom - top;
    if (header != null) header.layout(0, offset - header.getMeasuredHeight(), width, offset);
    if (target != null) target.layout(0, offset, width, height + offset);
    if (footer != null) {
      footer.layout(0, height + offset, width, height + offset + footer.getMeasuredHeight());
    }
  }
}
