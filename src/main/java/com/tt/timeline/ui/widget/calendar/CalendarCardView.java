/*
 * Wraps a CalendarCard month grid in a header card that folds between an expanded month view and a
 * collapsed state. toggle sets the expanded flag first, then starts three 300 ms animations that
 * read it: the day label scales in or out, the today button's width grows or shrinks, and the
 * grid's height runs between zero and its measured height. Each control gets a small listener
 * class that holds this view and reads or writes its package-level fields. Only the height
 * animator's listener sets animating, and toggle checks that flag to ignore taps during a fold.
 */
package com.tt.timeline.ui.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.tt.timeline.R;
import com.tt.timeline.ui.widget.ViewHeightWrapper;
import com.tt.timeline.util.SearchUtils;

import java.util.Calendar;

public class CalendarCardView extends RelativeLayout {

    /**
     * Written by CardAnimationListener from the height animator's start, end and cancel; while
     * true, toggle does nothing.
     */
    boolean animating;
    Context context;
    CalendarCard calendarCard;
    /**
     * Starts true, matching resetDayView hiding the day label, which shows only while the card is
     * collapsed.
     */
    boolean expanded = true;
    /**
     * Set by callers; CardDaySelectListener reads it on each selection, so it may be replaced at
     * any time.
     */
    OnDaySelectListener daySelectListener;
    TextView dayText;
    TextView todayButton;
    TextView yearMonthText;
    private ImageView prevButton;
    private LinearLayout headerLayout;
    private ImageView nextButton;

    public CalendarCardView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CalendarCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        findViews();
        bindListeners();
    }

    /**
     * resetDayView runs here, after dayText is found, so the label starts at zero height and zero
     * scale.
     */
    private void findViews() {
        inflate(context, R.layout.view_calendar_card, this);
        prevButton = (ImageView) findViewById(R.id.expandButton);
        nextButton = (ImageView) findViewById(R.id.switchButton);
        todayButton = (TextView) findViewById(R.id.todayButton);
        yearMonthText = (TextView) findViewById(R.id.dateText);
        calendarCard = (CalendarCard) findViewById(R.id.calendarCard);
        dayText = (TextView) findViewById(R.id.dayText);
        headerLayout = (LinearLayout) findViewById(R.id.headerLayout);
        resetDayView();
    }

    private void bindListeners() {
        prevButton.setOnClickListener(new CardToggleClickListener(this));
        nextButton.setOnClickListener(new CardSwitchClickListener(this));
        todayButton.setOnClickListener(new CardTodayClickListener(this));
        calendarCard.setOnCalendarChangeListener(new CardCalendarChangeListener(this));
        calendarCard.setOnDaySelectListener(new CardDaySelectListener(this));
        headerLayout.setOnClickListener(new CardExpandClickListener(this));
    }

    /**
     * Collapsing disables the today button. expanded is set before startAnimations because each
     * animate method reads it to choose its direction.
     */
    private void collapse() {
        expanded = false;
        todayButton.setEnabled(false);
        startAnimations();
    }

    private void expand() {
        expanded = true;
        todayButton.setEnabled(true);
        startAnimations();
    }

    private void startAnimations() {
        animateDayView();
        animateCardWidth();
        animateCardHeight();
    }

    /**
     * After expanding, the label shrinks from full scale and measured height to zero; after
     * collapsing, it grows back, so the day number is visible only in the folded card.
     */
    private void animateDayView() {
        AnimatorSet dayViewAnimatorSet = new AnimatorSet();
        ViewHeightWrapper viewHeightWrapper = new ViewHeightWrapper(dayText);
        int dayTextHeight = SearchUtils.measureHeight(dayText);
        if (expanded) {
            dayViewAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(dayText, "scaleX", 1f, 0f),
                    ObjectAnimator.ofFloat(dayText, "scaleY", 1f, 0f),
                    ObjectAnimator.ofInt(viewHeightWrapper, "height", dayTextHeight, 0));
        } else {
            dayViewAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(dayText, "scaleX", 0f, 1f),
                    ObjectAnimator.ofFloat(dayText, "scaleY", 0f, 1f),
                    ObjectAnimator.ofInt(viewHeightWrapper, "height", 0, dayTextHeight));
        }
        dayViewAnimatorSet
                .setDuration(300)
                .start();
    }

    /**
     * Expanding widens the today button from 0 to the width SearchUtils.measureWidth reports;
     * collapsing narrows it to 0. CardWidthUpdateListener writes each value into its layout
     * params.
     */
    private void animateCardWidth() {
        int width = SearchUtils.measureWidth(todayButton);
        ValueAnimator animator;
        if (expanded) {
            animator = ValueAnimator.ofInt(0, width);
        } else {
            animator = ValueAnimator.ofInt(width, 0);
        }
        animator.addUpdateListener(new CardWidthUpdateListener(this));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300)
                .start();
    }

    /**
     * Unfolding runs the grid height from 0 to the height SearchUtils.measureHeight reports;
     * folding runs it back to 0, and the grid stays at zero pixels until the next unfold.
     */
    private void animateCardHeight() {
        ValueAnimator animator;

        if (expanded) {
            int fullHeight = SearchUtils.measureHeight(calendarCard);
            animator = ValueAnimator.ofInt(0, fullHeight);

        } else {
            int fullHeight = SearchUtils.measureHeight(calendarCard);
            animator = ValueAnimator.ofInt(fullHeight, 0);

        }
        // Only this animator carries CardAnimationListener, so its start and end alone drive the
        // animating flag and, after unfolding, the reset to WRAP_CONTENT.
        animator.addUpdateListener(new CardHeightUpdateListener(this));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new CardAnimationListener(this));
        animator.setDuration(300)
                .start();
    }

    /**
     * Zero height and zero scale hide the label without removing it, so animateDayView can grow it
     * back.
     */
    private void resetDayView() {
        dayText.getLayoutParams().height = 0;
        ViewHelper.setScaleX(dayText, 0f);
        ViewHelper.setScaleY(dayText, 0f);
    }

    /**
     * Example: a call while the card is expanded and idle collapses it and records the fold event.
     * A call made while the height animator reports running is dropped.
     */
    public void toggle() {
        if (!animating) {
            if (expanded) {
                collapse();
                com.umeng.analytics.MobclickAgent.onEvent(context, "cal_pack");
            } else {
                expand();
                com.umeng.analytics.MobclickAgent.onEvent(context, "cal_expand");
            }
        }
    }

    public OnDaySelectListener getOnDaySelectListener() {
        return daySelectListener;
    }

    public Calendar getSelectedDate() {
        return calendarCard.getSelectedDate();
    }

    public void setCurrentDate(Calendar calendar) {
        calendarCard.setDate(calendar);
    }

    /**
     * Measures and draws the month grid again, once the list around the card has its size.
     */
    public void refresh() {
        calendarCard.requestLayout();
        calendarCard.invalidate();
    }

    public void setOnDaySelectListener(OnDaySelectListener daySelectListener) {
        this.daySelectListener = daySelectListener;
    }
}
