/*
 * City list adapter with two row kinds, chosen by each NamedItem's type. Type 0 rows are plain
 * headers that show the item's name. Type 1 rows show the city name and report clicks to an
 * OnItemSelectListener through ItemClickListener. indexOfName finds a header's position by its
 * name, and the items and the listener are supplied through setters.
 */
package com.tt.timeline.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.model.item.NamedItem;

import java.util.ArrayList;
import java.util.List;

public class SelectableListAdapter
  extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  private List<NamedItem> items = new ArrayList();
  /**
   * Package-visible so that ItemClickListener can read it at click time; it stays null until
   * setListener is called.
   */
  OnItemSelectListener listener;
  
  public SelectableListAdapter(Context context)
  {
    this.context = context;
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }
  
  public int getCount()
  {
    return this.items.size();
  }
  
  public NamedItem getItemAt(int position)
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
  
  /**
   * A recycled view is cast straight to TextView, so layout city_list_item must have a TextView as
   * its root.
   */
  public View getLinkView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null) {
      convertView = this.inflater.inflate(R.layout.city_list_item, parent, false);
    }
    NamedItem item = getItemAt(position);
    ((TextView)convertView).setText(item.city.cityName);
    // A new listener on each bind makes sure a recycled row reports the city of its current item.
    convertView.setOnClickListener(new ItemClickListener(this, item));
    return convertView;
  }
  
  public View getPlainView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null) {
      convertView = this.inflater.inflate(R.layout.city_list_header, parent, false);
    }
    NamedItem item = getItemAt(position);
    ((TextView)convertView).setText(item.name);
    return convertView;
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // Any type other than 1 falls back to the plain header view.
    if (getItemViewType(position) == 1) {
      return getLinkView(position, convertView, parent);
    }
    return getPlainView(position, convertView, parent);
  }
  
  public int getViewTypeCount()
  {
    // getItemViewType returns each item's type unchanged, so every type must be 0 or 1 to fit this
    // count.
    return 2;
  }
  
  public int getItemViewType(int position)
  {
    return this.items.get(position).type;
  }
  
  public int indexOfName(String name)
  {
    // Only type 0 rows are compared. For example, with [header A, city x, header B], indexOfName
    // of B returns 2, and a name that is not found returns -1.
    for (int i = 0; i < getCount(); i++)
    {
      NamedItem item = this.items.get(i);
      if ((item.type == 0) && (item.name.equals(name))) {
        return i;
      }
    }
    return -1;
  }
  
  public void setItems(List<NamedItem> items)
  {
    // Only replaces the list; no observers are notified here.
    this.items = items;
  }
  
  public void setListener(OnItemSelectListener listener)
  {
    this.listener = listener;
  }
}
