/*
 * Caches the question and answer text views of one QuestionAdapter row.
 */
package com.tt.timeline.ui.adapter;

import android.widget.TextView;

public class TextPairHolder
{
  public TextView answer;
  public TextView question;
}
