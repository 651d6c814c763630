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

/**
 * Shows feedback entries as a question with its answer.
 */
public class QuestionAdapter
  extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  private List<FeedBackItem> items = new ArrayList();
  
  public QuestionAdapter(Context paramContext)
  {
    this.context = paramContext;
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }
  
  public int getCount()
  {
    return this.items.size();
  }
  
  public FeedBackItem getItemAt(int paramInt)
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
    TextPairHolder localTextPairHolder;
    if (paramView == null)
    {
      localTextPairHolder = new TextPairHolder();
      paramView = this.inflater.inflate(R.layout.item_question, paramViewGroup, false);
      localTextPairHolder.question = ((TextView)paramView.findViewById(R.id.question_text));
      localTextPairHolder.answer = ((TextView)paramView.findViewById(R.id.answer_text));
      paramView.setTag(localTextPairHolder);
    }
    else
    {
      localTextPairHolder = (TextPairHolder)paramView.getTag();
    }
    FeedBackItem localFeedBackItem = getItemAt(paramInt);
    // Reads feedBack from each item, so every item needs a non-null feedBack.
    localTextPairHolder.question.setText(localFeedBackItem.feedBack.getContent());
    localTextPairHolder.answer.setText(localFeedBackItem.feedBack.getAnswer());
    return paramView;
  }
  
  /**
   * Refreshes the list at once, unlike SelectableListAdapter.setItems.
   */
  public void setItems(List<FeedBackItem> paramList)
  {
    this.items = paramList;
    notifyDataSetChanged();
  }
  
  public void unregisterDataSetObserver(DataSetObserver paramDataSetObserver)
  {
    // A null observer is ignored.
    if (paramDataSetObserver != null) {
      super.unregisterDataSetObserver(paramDataSetObserver);
    }
  }
}
