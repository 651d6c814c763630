/*
 * Grid adapter that shows each ItemInfo as an icon above its title. It inflates
 * grid_item_icon_text only for new cells and reuses recycled cells through an IconTextHolder kept
 * in the view tag. The items come from the constructor, and each position doubles as its id.
 */
package com.tt.timeline.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.model.item.ItemInfo;

import java.util.ArrayList;
import java.util.List;

public class IconTextAdapter
  extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  /**
   * Replaced in the constructor by the caller's list itself, not a copy of it.
   */
  private List<ItemInfo> items = new ArrayList();
  
  public IconTextAdapter(Context context, List<ItemInfo> items)
  {
    this.context = context;
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.items = items;
  }
  
  public int getCount()
  {
    return this.items.size();
  }
  
  public ItemInfo getItemAt(int position)
  {
    return this.items.get(position);
  }
  
  public Object getItem(int position)
  {
    return getItemAt(position);
  }
  
  public long getItemId(int position)
  {
    return position;
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    IconTextHolder holder;
    // A null convertView means there is no recycled cell to reuse; otherwise the holder stored in
    // the tag below is reused, so that tag must stay an IconTextHolder.
    if (convertView == null)
    {
      holder = new IconTextHolder();
      convertView = this.inflater.inflate(R.layout.grid_item_icon_text, parent, false);
      holder.icon = ((ImageView)convertView.findViewById(R.id.grid_item_icon));
      holder.text = ((TextView)convertView.findViewById(R.id.grid_item_text));
      convertView.setTag(holder);
    }
    else
    {
      holder = (IconTextHolder)convertView.getTag();
    }
    ItemInfo item = getItemAt(position);
    holder.icon.setImageDrawable(item.icon);
    holder.text.setText(item.title);
    return convertView;
  }
  
  /**
   * Null observers are skipped, so the base class never receives one.
   */
  public void unregisterDataSetObserver(DataSetObserver observer)
  {
    if (observer != null) {
      super.unregisterDataSetObserver(observer);
    }
  }
}
