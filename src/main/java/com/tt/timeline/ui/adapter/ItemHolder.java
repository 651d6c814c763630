package com.tt.timeline.ui.adapter;

import android.widget.TextView;

/**
 * Holds the views for ItemListAdapter rows.
 */
class ItemHolder
{
  TextView title;
  TextView link;
}
