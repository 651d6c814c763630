package com.tt.timeline.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List whose section headers stay pinned at the top while their rows scroll under them; the next
 * header pushes the pinned one out. The adapter must be a PinnedSectionListAdapter, which names
 * the view types that are headers.
 */
public class PinnedSectionListView extends ListView {

    /**
     * The list keeps its own scroll listener; one set from outside gets every event passed on.
     */
    AbsListView.OnScrollListener delegateScrollListener;
    /**
     * A copy of the pinned header drawn over the list, or null when nothing is pinned.
     */
    private ItemInfo pinnedSection;
    /**
     * How far the next header has pushed the pinned one up (0 or less).
     */
    private int pinnedOffset;

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new PinnedSectionScrollListener(this));
    }

    /**
     * Header and footer views added to the list are never pinned.
     */
    static boolean isPinnedViewType(ListAdapter adapter, int viewType) {
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return ((PinnedSectionListAdapter) adapter).isItemPinned(viewType);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        delegateScrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter != null) {
            adapter.registerDataSetObserver(new PinnedSectionDataObserver(this));
        }
        super.setAdapter(adapter);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The pinned copy was measured for the old width.
        post(new PinnedSectionRefresher(this));
    }

    void refreshPinnedSection() {
        clearPinnedSection();
        ListAdapter adapter = getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            int first = getFirstVisiblePosition();
            int sectionPosition = findSectionPosition(first);
            if (sectionPosition > -1) {
                pinSection(sectionPosition, first, getLastVisiblePosition() - first + 1);
            }
        }
    }

    void clearPinnedSection() {
        if (pinnedSection != null) {
            pinnedSection = null;
            invalidate();
        }
    }

    /**
     * Pins the header at sectionPos; a header among the visible rows below it pushes it up as it
     * reaches it.
     */
    void pinSection(int sectionPos, int firstVisible, int visibleCount) {
        if (pinnedSection == null || pinnedSection.position != sectionPos) {
            ItemInfo section = new ItemInfo();
            section.position = sectionPos;
            section.id = getAdapter().getItemId(sectionPos);
            section.view = getAdapter().getView(sectionPos, null, this);
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            section.view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            section.view.layout(0, 0, section.view.getMeasuredWidth(), section.view.getMeasuredHeight());
            pinnedSection = section;
        }
        pinnedOffset = 0;
        for (int position = Math.max(sectionPos, firstVisible) + 1; position < firstVisible + visibleCount; position++) {
            if (isPinnedViewType(getAdapter(), getAdapter().getItemViewType(position))) {
                View next = getChildAt(position - firstVisible);
                int pinnedBottom = getPaddingTop() + pinnedSection.view.getHeight();
                if (next != null && next.getTop() < pinnedBottom) {
                    pinnedOffset = next.getTop() - pinnedBottom;
                }
                break;
            }
        }
        invalidate();
    }

    /**
     * The nearest header at or above fromPos, or -1 when there is none.
     */
    int findSectionPosition(int fromPos) {
        ListAdapter adapter = getAdapter();
        for (int position = Math.min(fromPos, adapter.getCount() - 1); position >= 0; position--) {
            if (isPinnedViewType(adapter, adapter.getItemViewType(position))) {
                return position;
            }
        }
        return -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedSection != null) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            pinnedSection.view.draw(canvas);
            canvas.restore();
        }
    }
}
