/*
 * Fragment subclass with no members of its own, so it adds no behaviour.
 */
package com.tt.timeline.ui.fragment2;

import android.support.v4.app.Fragment;

public class EmptyFragment extends Fragment {
}
