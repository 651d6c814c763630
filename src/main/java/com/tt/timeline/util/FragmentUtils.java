package com.tt.timeline.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ad_2;

import java.util.List;

public class FragmentUtils {
    /**
     * Removes every current fragment in one transaction, and returns early when there are none.
     */
    public static void clearFragments(FragmentActivity activity) {
        ad_2 transaction = activity.f().a();
        List<Fragment> fragments = activity.f().c();
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        for (Fragment f : fragments) {
            transaction.a(f);
        }
        transaction.b();
    }

    public static void switchFragment(FragmentActivity sourceActivity, Fragment fromFragment, Fragment toFragment, int contentId) {
        // Switching to the same fragment does nothing.
        if (fromFragment != toFragment) {
            ad_2 transaction = sourceActivity.f().a();
            // A fragment not yet added is added into contentId; an added one is shown again.
            // Either way, the current fragment is hidden.
            if (!toFragment.e()) {
                if (fromFragment != null && !fromFragment.g()) {
                    transaction.b(fromFragment);
                }
                transaction.a(contentId, toFragment);
            } else {
                if (fromFragment != null && !fromFragment.g()) {
                    transaction.b(fromFragment);
                }
                transaction.c(toFragment);
            }
            transaction.b();
        }
    }
}
