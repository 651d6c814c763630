/*
 * Fragment subclass with no members of its own, so it adds no behaviour.
 */
package com.tt.timeline.ui.fragment.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
