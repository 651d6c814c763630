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

/**
 * Shows items as an icon plus a title.
 */
public class IconTextAdapter
  extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  private List<ItemInfo> items = new ArrayList();
  
  public IconTextAdapter(Context paramContext, List<ItemInfo> paramList)
  {
    this.context = paramContext;
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    // The list passed in is kept as it is, with no copy. A null list makes getCount throw.
    this.items = paramList;
  }
  
  public int getCount()
  {
    return this.items.size();
  }
  
  public ItemInfo getItemAt(int paramInt)
  {
    return this.items.get(paramInt);
  }
  
  public Object getItem(int paramInt)
  {
    return getItemAt(paramInt);
  }
  
  public long getItemId(int paramInt)
  {
    // The position is the id, so ids are not stable when the list changes.
    return paramInt;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    IconTextHolder localIconTextHolder;
    // Recycled rows reuse the holder stored in their tag, which avoids repeated findViewById
    // calls.
    if (paramView == null)
    {
      localIconTextHolder = new IconTextHolder();
      paramView = this.inflater.inflate(R.layout.grid_item_icon_text, paramViewGroup, false);
      localIconTextHolder.icon = ((ImageView)paramView.findViewById(R.id.grid_item_icon));
      localIconTextHolder.text = ((TextView)paramView.findViewById(R.id.grid_item_text));
      paramView.setTag(localIconTextHolder);
    }
    else
    {
      localIconTextHolder = (IconTextHolder)paramView.getTag();
    }
    ItemInfo localItemInfo = getItemAt(paramInt);
    localIconTextHolder.icon.setImageDrawable(localItemInfo.icon);
    localIconTextHolder.text.setText(localItemInfo.title);
    return paramView;
  }
  
  public void unregisterDataSetObserver(DataSetObserver paramDataSetObserver)
  {
    // A null observer is ignored, where the base class would not accept it.
    if (paramDataSetObserver != null) {
      super.unregisterDataSetObserver(paramDataSetObserver);
    }
  }
}
