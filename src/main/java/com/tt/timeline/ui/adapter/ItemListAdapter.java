/*
 * List adapter for UriItem rows, each showing a title and a link view. It inflates
 * list_item_ringtone on first use and reuses rows through an ItemHolder tag. Each bind gives the
 * link view a new ItemClickHandler for that row's item, and the callback passed at construction is
 * kept in a package-visible field.
 */
package com.tt.timeline.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.model.item.UriItem;

import java.util.List;

public class ItemListAdapter
  extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  private List<UriItem> items;
  ItemClickCallback listener;
  
  public ItemListAdapter(Context context, List<UriItem> items, ItemClickCallback listener)
  {
    this.context = context;
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.items = items;
    this.listener = listener;
  }
  
  public int getCount()
  {
    return this.items.size();
  }
  
  public UriItem getItemAt(int position)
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
    ItemHolder holder;
    if (convertView == null)
    {
      holder = new ItemHolder();
      convertView = this.inflater.inflate(R.layout.list_item_ringtone, parent, false);
      holder.title = ((TextView)convertView.findViewById(R.id.ringtone_title));
      holder.link = ((TextView)convertView.findViewById(R.id.ringtone_link));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ItemHolder)convertView.getTag();
    }
    UriItem item = this.items.get(position);
    holder.title.setText(item.title);
    // The link is hidden when the item has no uri, so such a row shows only its title.
    holder.link.setVisibility(item.uri == null ? View.GONE : View.VISIBLE);
    // A new handler is set on every bind, because a recycled row still carries the handler of the
    // item it showed before.
    holder.link.setOnClickListener(new ItemClickHandler(this, item));
    return convertView;
  }
  
  public void unregisterDataSetObserver(DataSetObserver observer)
  {
    if (observer != null) {
      super.unregisterDataSetObserver(observer);
    }
  }
}
