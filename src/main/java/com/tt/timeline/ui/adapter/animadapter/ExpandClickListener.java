/*
 * Toggles one row's back container and keeps the adapter's expandedIds and expandedViews in step
 * with it.
 */
package com.tt.timeline.ui.adapter.animadapter;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {

    final BaseAnimAdapter adapter;

    private View contentView;

    ExpandClickListener(BaseAnimAdapter adapter, View contentView) {
        this.adapter = adapter;
        this.contentView = contentView;
    }

    @Override
    public void onClick(View v) {
        // The current visibility, not expandedIds, decides whether this click collapses or
        // expands.
        boolean isExpanded = contentView.getVisibility() == View.VISIBLE;
        if (!isExpanded && adapter.maxExpanded > 0) {
            // At the cap, the oldest id is dropped. Its row is animated closed only if a container
            // is still mapped to it. For example, with a cap of 2 and ids [4, 9], expanding 12
            // collapses 4 and leaves [9, 12].
            if (adapter.expandedIds.size() >= adapter.maxExpanded) {
                Long first = ((Long) adapter.expandedIds.get(0));
                View removeView = (View) adapter.expandedViews.get(first);
                if (removeView != null) {
                    ViewHolder holder = (ViewHolder) removeView.getTag();
                    ExpandAnimations.collapse(holder.backContainer);

                    adapter.expandedViews.remove(adapter.expandedIds.get(0));
                }
                adapter.expandedIds.remove(adapter.expandedIds.get(0));
            }
        }
        if (isExpanded) {
            ExpandAnimations.collapse(contentView);
            // The tag is the Long item id set in getView, so remove(Object) removes by value, not
            // by index.
            adapter.expandedIds.remove(contentView.getTag());
            adapter.expandedViews.remove(contentView.getTag());

        } else {
            ExpandAnimations.expand(contentView);
            adapter.expandedIds.add((Long) contentView.getTag());
            if (adapter.maxExpanded > 0) {
                // Eviction later reads a ViewHolder from this view's tag, which getView sets on
                // the row container.
                View parent = (View) contentView.getParent();
                adapter.expandedViews.put((Long) contentView.getTag(), parent);
            }


        }
    }
}
