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

/**
 * List of named items with two view types. Type 0 is a plain name and type 1 is a clickable city
 * link.
 */
public class SelectableListAdapter
  extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  private List<NamedItem> items = new ArrayList();
  /**
   * May be null. Clicks are then ignored.
   */
  OnItemSelectListener listener;
  
  public SelectableListAdapter(Context paramContext)
  {
    this.context = paramContext;
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }
  
  public int getCount()
  {
    return this.items.size();
  }
  
  public NamedItem getItemAt(int paramInt)
  {
    return this.items.get(paramInt);
  }
  
  public Object getItem(int paramInt)
  {
    return getItemAt(paramInt);
  }
  
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  /**
   * A recycled view is cast straight to TextView, so layout city_list_item must have a TextView as
   * its root.
   */
  public View getLinkView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    if (paramView == null) {
      paramView = this.inflater.inflate(R.layout.city_list_item, paramViewGroup, false);
    }
    NamedItem localNamedItem = getItemAt(paramInt);
    ((TextView)paramView).setText(localNamedItem.event.cityName);
    // A new listener is attached on every bind, so a recycled view never keeps a stale item.
    paramView.setOnClickListener(new ItemClickListener(this, localNamedItem));
    return paramView;
  }
  
  public View getPlainView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    if (paramView == null) {
      paramView = this.inflater.inflate(R.layout.city_list_header, paramViewGroup, false);
    }
    NamedItem localNamedItem = getItemAt(paramInt);
    ((TextView)paramView).setText(localNamedItem.name);
    return paramView;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // getItemViewType is the item's own type field, which must be 0 or 1 to match
    // getViewTypeCount.
    if (getItemViewType(paramInt) == 1) {
      return getLinkView(paramInt, paramView, paramViewGroup);
    }
    return getPlainView(paramInt, paramView, paramViewGroup);
  }
  
  public int getViewTypeCount()
  {
    return 2;
  }
  
  public int getItemViewType(int paramInt)
  {
    // A type outside 0 to 1 breaks view recycling.
    return this.items.get(paramInt).type;
  }
  
  /**
   * Only type 0 items are matched. Returns -1 when no name matches, including when the list is
   * empty.
   */
  public int indexOfName(String paramString)
  {
    for (int i = 0; i < getCount(); i++)
    {
      NamedItem localNamedItem = this.items.get(i);
      if ((localNamedItem.type == 0) && (localNamedItem.name.equals(paramString))) {
        return i;
      }
    }
    return -1;
  }
  
  public void setItems(List<NamedItem> paramList)
  {
    // Does not call notifyDataSetChanged. The caller must do that after changing the items.
    this.items = paramList;
  }
  
  public void setListener(OnItemSelectListener paramOnItemSelectListener)
  {
    this.listener = paramOnItemSelectListener;
  }
}
