package com.tt.timeline.model.sort;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.tt.timeline.R;
import com.tt.timeline.util.DateUtils;

import java.util.Calendar;

public class IconHelper {

    /**
     * Sort values 2 and 3 have their own colour. Every other value, including 1 and unknown ones,
     * falls to the default.
     */
    public static int getColorRes(int sort) {
        int colorResId;
        switch (sort) {
            default:
                colorResId = R.color.priority_normal;
                break;
            case 2:
                colorResId = R.color.priority_important;
                break;
            case 3:
                colorResId = R.color.priority_urgent;
                break;
        }

        return colorResId;
    }

    public static Drawable getIcon(Context context, int sort) {

        return context.getResources().getDrawable(getIconRes(context, sort));
    }

    /**
     * True when the time falls on the same day as today or later than today's instant. It is
     * false only for earlier days.
     */
    public static boolean isSameDayOrLater(long timeMillis, Calendar today){

        final Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timeMillis);

        return DateUtils.isSameDay(target, today) || timeMillis > today.getTimeInMillis();
    }

    /**
     * Uses the same sort mapping as getColorRes: 2 and 3 are explicit, everything else takes the
     * default. The context argument is unused.
     */
    public static int getIconRes(Context context, int sort){
        int iconResId;
        switch (sort) {
            default:
                iconResId = R.drawable.tl_view_oval_green_bg;
                break;
            case 2:
                iconResId = R.drawable.tl_view_oval_orange_bg;
                break;
            case 3:
                iconResId = R.drawable.tl_view_oval_red_bg;
                break;
        }
        return iconResId;
    }

    /**
     * Uses the same default, 2 and 3 mapping as the icon and colour lookups.
     */
    public static int getTitleRes(Context context, int sort){
        int titleResId;
        switch (sort) {
            default:
                titleResId = R.string.priority_normal;
                break;
            case 2:
                titleResId = R.string.priority_important;
                break;
            case 3:
                titleResId = R.string.priority_urgent;
                break;
        }
        return titleResId;
    }

}
