package com.tt.timeline.ui.adapter;

/**
 * The answers of the completion dialog.
 */
public enum CompleteOption
{
  OK
}
