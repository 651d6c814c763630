/*
 * Helpers that change an activity's support fragments in one committed transaction. clearFragments
 * removes every listed fragment, and switchFragment hides the current fragment and then adds or
 * shows the target.
 */
package com.tt.timeline.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class FragmentUtils {
    public static void clearFragments(FragmentActivity activity) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // With no fragments the transaction is never committed, so nothing changes.
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        for (Fragment f : fragments) {
            transaction.remove(f);
        }
        transaction.commit();
    }

    public static void switchFragment(FragmentActivity sourceActivity, Fragment fromFragment, Fragment toFragment, int contentId) {
        // Switching to the same fragment does nothing, and a null fromFragment only skips the
        // hide.
        if (fromFragment != toFragment) {
            FragmentTransaction transaction = sourceActivity.getSupportFragmentManager().beginTransaction();
            // A fragment not yet added goes into the container, so later switches just show it
            // again.
            if (!toFragment.isAdded()) {
                if (fromFragment != null && !fromFragment.isHidden()) {
                    transaction.hide(fromFragment);
                }
                transaction.add(contentId, toFragment);
            } else {
                if (fromFragment != null && !fromFragment.isHidden()) {
                    transaction.hide(fromFragment);
                }
                transaction.show(toFragment);
            }
            transaction.commit();
        }
    }
}
