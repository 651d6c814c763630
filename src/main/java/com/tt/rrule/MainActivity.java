/*
 * Activity entry point whose only work is to inflate the main layout, referenced through
 * LayoutIds, as its content view.
 */
package com.tt.rrule;

import android.app.Activity;
import android.os.Bundle;

import com.tt.res.LayoutIds;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_main);
    }
}
