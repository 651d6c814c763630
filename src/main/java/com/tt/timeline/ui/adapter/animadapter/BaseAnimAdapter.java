/*
 * Base list adapter whose rows each hold a front view and a back view that a click expands or
 * collapses. getView builds a row container or reuses one. It asks the subclass for both views
 * through getFrontView and getBackView, and tags the back container with the row's item id.
 * ExpandClickListener reads that tag and edits expandedIds and expandedViews, which this class
 * shares with it. When maxExpanded is positive, expandedViews tracks which recycled row currently
 * shows each expanded id, so the oldest expansion can be collapsed on screen.
 */
package com.tt.timeline.ui.adapter.animadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAnimAdapter<T> extends BaseListAdapter<T> {
    private Context context;
    /**
     * Zero or less means no cap: expandedViews is then not maintained here, and
     * ExpandClickListener never evicts an older expansion.
     */
    int maxExpanded;
    private int clickViewId;
    private int layoutResId;
    private int frontContainerId;
    private int backContainerId;
    /**
     * Item ids of expanded rows in the order they were expanded; index 0 is the oldest and is the
     * first dropped when the cap is reached.
     */
    List<Long> expandedIds;
    /**
     * Maps an expanded item id to the row container currently showing it; entries move between
     * containers as the list recycles rows.
     */
    Map<Long, View> expandedViews;

    protected BaseAnimAdapter(Context context, int layoutResId, int frontContainerId, int backContainerId) {
        this(context, layoutResId, frontContainerId, backContainerId, null);
    }

    protected BaseAnimAdapter(Context context, int layoutResId, int frontContainerId, int backContainerId, List<T> values) {
        super(values);
        this.context = context;
        this.layoutResId = layoutResId;
        this.frontContainerId = frontContainerId;
        this.backContainerId = backContainerId;
        expandedIds = new ArrayList<>();
        expandedViews = new HashMap<>();
    }

    private ViewGroup createContainer(ViewGroup parent) {
        // A layout id of 0 means the built-in ItemContainer is used; its frames have ids 10000 and
        // 10001, so the front and back container ids must be those values for findViewById to find
        // them.
        if (this.layoutResId == 0) {
            return new ItemContainer(context);
        }
        // attachToRoot is false because the ListView adds the returned row itself; the parent is
        // passed only so the layout params are resolved.
        return (ViewGroup) LayoutInflater.from(context).inflate(layoutResId, parent, false);
    }

    public abstract View getFrontView(int position, View convertView, ViewGroup parent);

    public void clearExpandedItems() {
        expandedIds.clear();
        expandedViews.clear();
        notifyDataSetChanged();
    }

    public abstract View getBackView(int position, View convertView, ViewGroup parent);

    /**
     * The expanded rows are kept by position, so a reloaded list starts with every row collapsed.
     */
    @Override
    public void clear() {
        super.clear();
        clearExpandedItems();
    }

    /**
     * Changing the cap discards all expansion state, so the list cannot already hold more expanded
     * ids than the new cap allows.
     */
    public void setMaxExpanded(int max) {
        maxExpanded = max;
        expandedIds.clear();
        expandedViews.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup outerView = (ViewGroup) convertView;
        ViewHolder holder;
        if (outerView == null) {
            outerView = createContainer(parent);
            holder = new ViewHolder();
            holder.frontContainer = (ViewGroup) outerView.findViewById(frontContainerId);
            holder.backContainer = (ViewGroup) outerView.findViewById(backContainerId);
            outerView.setTag(holder);
        }
        else {
            holder = (ViewHolder) outerView.getTag();
        }

        // A recycled container may now show a different item. It is mapped under this id if that
        // id is expanded; otherwise whatever id pointed at it is unmapped. remove on values()
        // drops only the first entry that matches.
        if (maxExpanded > 0) {
            if (expandedIds.contains(getItemId(position))) expandedViews.put(getItemId(position), outerView);
            else expandedViews.values().remove(outerView);
        }

        // Passing the previous front view lets the subclass reuse it. Only when it returns a
        // different instance is the container refilled and a new click listener attached.
        View newFrontView = getFrontView(position, holder.frontView, holder.frontContainer);
        if (newFrontView != holder.frontView) {
            holder.frontContainer.removeAllViews();
            holder.frontContainer.addView(newFrontView);
            // With clickViewId 0 the whole row is the click target; otherwise only the child with
            // that id.
            if (clickViewId == 0) outerView.setOnClickListener(new ExpandClickListener(this, holder.backContainer));
            else outerView.findViewById(clickViewId).setOnClickListener(new ExpandClickListener(this, holder.backContainer));
        }
        holder.frontView = newFrontView;

        View newBackView = getBackView(position, holder.backView, holder.backContainer);
        if (newBackView != holder.backView) {
            holder.backContainer.removeAllViews();
            holder.backContainer.addView(newBackView);
        }
        holder.backView = newBackView;

        // Visibility comes from expandedIds, not from the recycled view's last state, so a reused
        // row shows the expansion of the item it now holds.
        holder.backContainer.setVisibility(expandedIds.contains(getItemId(position)) ? View.VISIBLE : View.GONE);
        // This boxed Long item id is what ExpandClickListener adds to or removes from expandedIds
        // and expandedViews.
        holder.backContainer.setTag(getItemId(position));

        return outerView;
    }
}
