/*
 * List adapter that shows feedback entries as a question and its answer, both read from each
 * item's feedBack. It starts empty, and setItems swaps in a new list and notifies observers so
 * that the list refreshes. Rows are reused through a TextPairHolder kept in the view tag.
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
import com.tt.timeline.model.item.FeedBackItem;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter
  extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  /**
   * Starts empty, so getCount returns 0 until setItems is called.
   */
  private List<FeedBackItem> items = new ArrayList();
  
  public QuestionAdapter(Context context)
  {
    this.context = context;
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }
  
  public int getCount()
  {
    return this.items.size();
  }
  
  public FeedBackItem getItemAt(int position)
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
    TextPairHolder holder;
    if (convertView == null)
    {
      holder = new TextPairHolder();
      convertView = this.inflater.inflate(R.layout.item_question, parent, false);
      holder.question = ((TextView)convertView.findViewById(R.id.question_text));
      holder.answer = ((TextView)convertView.findViewById(R.id.answer_text));
      convertView.setTag(holder);
    }
    else
    {
      holder = (TextPairHolder)convertView.getTag();
    }
    FeedBackItem item = getItemAt(position);
    holder.question.setText(item.feedBack.getContent());
    holder.answer.setText(item.feedBack.getAnswer());
    return convertView;
  }
  
  public void setItems(List<FeedBackItem> items)
  {
    // The caller's list is kept, not copied; notifyDataSetChanged then makes the attached view
    // call getCount and getView again.
    this.items = items;
    notifyDataSetChanged();
  }
  
  public void unregisterDataSetObserver(DataSetObserver observer)
  {
    if (observer != null) {
      super.unregisterDataSetObserver(observer);
    }
  }
}
