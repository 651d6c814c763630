package com.tt.timeline.ui.adapter;

/**
 * Names the listener of the completion dialog (DialogUtils.showCompletionDialog).
 */
public class CompleteOptionAdapter
{
  /**
   * Receives the choice made in the completion dialog.
   */
  public interface OptionSelectionListener
  {
    void onOptionSelected(CompleteOption option);
  }
}
