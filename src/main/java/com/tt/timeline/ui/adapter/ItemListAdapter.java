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

/**
 * Shows titled items with an optional link. Link clicks go to the callback.
 */
public class ItemListAdapter
  extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  private List<UriItem> items;
  ItemClickCallback listener;
  
  public ItemListAdapter(Context paramContext, List<UriItem> paramList, ItemClickCallback paramItemClickCallback)
  {
    this.context = paramContext;
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    // The list is kept as it is. A null list makes getCount throw.
    this.items = paramList;
    this.listener = paramItemClickCallback;
  }
  
  public int getCount()
  {
    return this.items.size();
  }
  
  public UriItem getItemAt(int paramInt)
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
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ItemHolder localItemHolder;
    if (paramView == null)
    {
      localItemHolder = new ItemHolder();
      paramView = this.inflater.inflate(R.layout.list_item_ringtone, paramViewGroup, false);
      localItemHolder.title = ((TextView)paramView.findViewById(R.id.ringtone_title));
      localItemHolder.link = ((TextView)paramView.findViewById(R.id.ringtone_link));
      paramView.setTag(localItemHolder);
    }
    else
    {
      localItemHolder = (ItemHolder)paramView.getTag();
    }
    UriItem localUriItem = this.items.get(paramInt);
    localItemHolder.title.setText(localUriItem.title);
    // The link is hidden when the uri is null, but its click listener is still set.
    localItemHolder.link.setVisibility(localUriItem.uri == null ? View.GONE : View.VISIBLE);
    // A new handler is attached on each bind, so recycled rows act on their current item.
    localItemHolder.link.setOnClickListener(new ItemClickHandler(this, localUriItem));
    return paramView;
  }
  
  public void unregisterDataSetObserver(DataSetObserver paramDataSetObserver)
  {
    // A null observer is ignored.
    if (paramDataSetObserver != null) {
      super.unregisterDataSetObserver(paramDataSetObserver);
    }
  }
}
