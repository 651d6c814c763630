/*
 * Each drag runs through several steps. A long press calls startDrag, which draws the row into a
 * bitmap drawable, hides the real row and records the rows above and below. Each move shifts that
 * drawable by the finger's travel plus totalOffset, then handleCellSwitch swaps adapter items once
 * a neighbour is passed, and handleMobileCellScroll scrolls at the edges. On release,
 * touchEventsEnded animates the drawable onto the lifted row's place, or waits while the list is
 * still scrolling. The package-private fields are state shared with the helper listeners in this
 * package, and the adapter must be a BaseListAdapter, since it is cast to one.
 */
package com.tt.timeline.ui.adapter.animadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.TypeEvaluator;

import java.util.Collections;

/**
 * ListView over a BaseListAdapter whose rows can be dragged to a new place: a long press lifts the
 * row as a hover cell, moving it swaps it with the row it passes, and near the edges the list
 * scrolls. Item ids are positions, so the lifted row's id follows each swap.
 */
public class DynamicListView extends ListView {
    /**
     * Given in density-independent pixels; the constructor scales it, so at density 2.0 each edge
     * scroll moves 30 pixels.
     */
    private static final int SMOOTH_SCROLL_AMOUNT_AT_EDGE = 15;
    private static final int INVALID_POINTER_ID = -1;

    boolean cellIsMobile;
    boolean isMobileScrolling;
    boolean isWaitingForScrollFinish;
    /**
     * An item id of -1 means no row: nothing is lifted, or there is no neighbour on that side.
     */
    long mobileItemId = -1L;
    long aboveItemId = -1L;
    long belowItemId = -1L;
    Drawable hoverCell;
    /**
     * Added to the hover cell's top on every move. startDrag resets it to 0.
     */
    int totalOffset;
    /**
     * Starts idle. touchEventsEnded reads it to decide whether the drop must wait for scrolling to
     * stop.
     */
    int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    private Rect hoverCellCurrentBounds;
    private Rect hoverCellOriginalBounds;
    /**
     * The finger's y when the drag began. handleCellSwitch resets it after each swap, so the
     * finger's travel is counted again from there.
     */
    private int downY = -1;
    private int lastEventY = -1;
    private int activePointerId = INVALID_POINTER_ID;
    private final int smoothScrollAmountAtEdge;
    private OnItemMovedListener onItemMovedListener;

    public DynamicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        smoothScrollAmountAtEdge = (int) (SMOOTH_SCROLL_AMOUNT_AT_EDGE * getResources().getDisplayMetrics().density);
        setOnScrollListener(new DynamicListScrollListener(this));
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so no item click follows the drag.
                startDrag(view, id);
                return true;
            }
        });
    }

    public void setOnItemMovedListener(OnItemMovedListener onItemMovedListener) {
        this.onItemMovedListener = onItemMovedListener;
    }

    private void startDrag(View view, long itemId) {
        totalOffset = 0;
        mobileItemId = itemId;
        // Bitmap.createBitmap throws for a zero width or height, so the row must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        hoverCellOriginalBounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        hoverCellCurrentBounds = new Rect(hoverCellOriginalBounds);
        hoverCell = new BitmapDrawable(getResources(), bitmap);
        hoverCell.setBounds(hoverCellCurrentBounds);
        // The real row is hidden, so only the moving copy is seen.
        view.setVisibility(INVISIBLE);
        cellIsMobile = true;
        updateNeighborViewsForId(mobileItemId);
    }

    /**
     * Only a visible view can be found. When the lifted row is off screen, both neighbours become
     * -1. Because ids are positions, a row at position 0 of 5 gets no row above and id 1 below.
     */
    void updateNeighborViewsForId(long itemId) {
        View view = getViewForId(itemId);
        int position = view == null ? -1 : getPositionForView(view);
        aboveItemId = position > 0 ? getAdapter().getItemId(position - 1) : -1L;
        belowItemId = position >= 0 && position + 1 < getAdapter().getCount() ? getAdapter().getItemId(position + 1) : -1L;
    }

    /**
     * Only on-screen children are searched, so this returns null for any row scrolled out of view.
     */
    View getViewForId(long itemId) {
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            if (getAdapter().getItemId(first + i) == itemId) return getChildAt(i);
        }
        return null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The hover cell is drawn after the children, so it sits above every row.
        super.dispatchDraw(canvas);
        if (hoverCell != null) hoverCell.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) event.getY();
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerIndex = event.findPointerIndex(activePointerId);
                // Moves do nothing until a drag has started, or once the tracked pointer is gone.
                if (pointerIndex < 0 || !cellIsMobile) break;
                lastEventY = (int) event.getY(pointerIndex);
                // Top = original top + (current y - downY) + totalOffset. With an original top of
                // 200, downY 300, y 340 and totalOffset 0, the cell's top is 240.
                hoverCellCurrentBounds.offsetTo(hoverCellOriginalBounds.left,
                        hoverCellOriginalBounds.top + lastEventY - downY + totalOffset);
                hoverCell.setBounds(hoverCellCurrentBounds);
                invalidate();
                handleCellSwitch();
                // Cleared before each edge check, so it stays true only while the cell touches an
                // edge.
                isMobileScrolling = false;
                handleMobileCellScroll();
                // During a drag, the move skips ListView's own handling, so the list scrolls only
                // through handleMobileCellScroll and not with the finger.
                return false;
            case MotionEvent.ACTION_POINTER_UP:
                // Only lifting the tracked finger ends the drag; other fingers are ignored.
                if (event.getPointerId(event.getActionIndex()) == activePointerId) touchEventsEnded();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchEventsEnded();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Swaps the lifted row with its neighbour once the hover cell passes the neighbour's top, and
     * slides the neighbour into the place it leaves.
     */
    void handleCellSwitch() {
        int deltaY = lastEventY - downY;
        int hoverTop = hoverCellOriginalBounds.top + totalOffset + deltaY;
        View mobileView = getViewForId(mobileItemId);
        View belowView = getViewForId(belowItemId);
        View aboveView = getViewForId(aboveItemId);
        // A swap happens once the cell's top passes a neighbour's top. With a hover top of 260 and
        // the row below at 250, the lifted row moves down.
        boolean isBelow = belowView != null && hoverTop > belowView.getTop();
        boolean isAbove = aboveView != null && hoverTop < aboveView.getTop();
        // There is no swap while the lifted row is off screen or no neighbour has been passed.
        if (mobileView == null || (!isBelow && !isAbove)) return;

        View switchView = isBelow ? belowView : aboveView;
        int originalPosition = getPositionForView(mobileView);
        int newPosition = getPositionForView(switchView);
        BaseListAdapter<?> adapter = (BaseListAdapter<?>) getAdapter();
        // The adapter's list is swapped in place and the list is notified. The listener receives
        // both positions.
        Collections.swap(adapter.items, originalPosition, newPosition);
        adapter.notifyDataSetChanged();
        if (onItemMovedListener != null) onItemMovedListener.onItemMoved(originalPosition, newPosition);

        downY = lastEventY;
        int switchViewStartTop = switchView.getTop();
        // After the swap, the lifted item belongs at switchView's position, so that view is hidden
        // and the old one is shown.
        mobileView.setVisibility(VISIBLE);
        switchView.setVisibility(INVISIBLE);
        // the passed row now stands where the lifted one was, under that position's id
        long switchItemId = adapter.getItemId(originalPosition);
        // Dragging from position 2 down past 3 gives switchItemId 2 and mobileItemId 3, with new
        // neighbours 2 and 4.
        mobileItemId = adapter.getItemId(newPosition);
        updateNeighborViewsForId(mobileItemId);
        ViewTreeObserver observer = getViewTreeObserver();
        // The passed row is animated on the next pre-draw, once the list has laid out the swapped
        // data. Its old top and deltaY are handed to that listener.
        observer.addOnPreDrawListener(new PreDrawAnimationListener(this, observer, switchItemId, deltaY, switchViewStartTop));
    }

    /**
     * Scrolls the list while the hover cell touches its top or bottom edge and there is more to
     * show that way.
     */
    void handleMobileCellScroll() {
        int offset = computeVerticalScrollOffset();
        int extent = computeVerticalScrollExtent();
        int range = computeVerticalScrollRange();
        // Scrolls up only while the cell's top is at or above 0 and content remains above (offset
        // > 0). Scrolls down only while its bottom reaches the list's height and offset + extent <
        // range.
        if (hoverCellCurrentBounds.top <= 0 && offset > 0) {
            smoothScrollBy(-smoothScrollAmountAtEdge, 0);
            isMobileScrolling = true;
        } else if (hoverCellCurrentBounds.bottom >= getHeight() && offset + extent < range) {
            smoothScrollBy(smoothScrollAmountAtEdge, 0);
            isMobileScrolling = true;
        }
    }

    /**
     * Drops the hover cell onto the lifted row's place, once any scrolling has stopped.
     */
    void touchEventsEnded() {
        // Looked up before any state is cleared. It is null when the lifted row is off screen.
        View mobileView = getViewForId(mobileItemId);
        activePointerId = INVALID_POINTER_ID;
        if ((cellIsMobile || isWaitingForScrollFinish) && mobileView != null) {
            cellIsMobile = false;
            isWaitingForScrollFinish = false;
            isMobileScrolling = false;
            // While the list is still scrolling, the drop is postponed. cellIsMobile is already
            // false, so further moves leave the cell alone, and a later call with
            // isWaitingForScrollFinish set completes the drop.
            if (scrollState != OnScrollListener.SCROLL_STATE_IDLE) {
                isWaitingForScrollFinish = true;
                return;
            }
            // The target keeps the original left and takes the lifted row's current top.
            hoverCellCurrentBounds.offsetTo(hoverCellOriginalBounds.left, mobileView.getTop());
            // Animates the drawable's bounds from where they are now to the target. RectEvaluator
            // interpolates each edge of the Rect.
            ObjectAnimator animator = ObjectAnimator.ofObject(hoverCell, "bounds", new RectEvaluator(), hoverCellCurrentBounds);
            animator.addUpdateListener(new AnimatorUpdateInvalidator(this));
            animator.addListener(new ReorderAnimatorListener(this, mobileView));
            animator.start();
        } else if (cellIsMobile) {
            cellIsMobile = false;
            isMobileScrolling = false;
            mobileItemId = aboveItemId = belowItemId = -1L;
            hoverCell = null;
            invalidate();
        }
    }

    private static class RectEvaluator implements TypeEvaluator<Rect> {
        @Override
        public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
            return new Rect(interpolate(startValue.left, endValue.left, fraction),
                    interpolate(startValue.top, endValue.top, fraction),
                    interpolate(startValue.right, endValue.right, fraction),
                    interpolate(startValue.bottom, endValue.bottom, fraction));
        }

        private static int interpolate(int start, int end, float fraction) {
            // Linear, truncated toward zero: a start of 240, an end of 200 and a fraction of 0.5
            // give 220.
            return (int) (start + fraction * (end - start));
        }
    }
}
