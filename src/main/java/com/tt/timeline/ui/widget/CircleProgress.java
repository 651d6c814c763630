/*
 * Percentage indicator drawn as an arc that starts at the left, at 180 degrees, and sweeps
 * clockwise in proportion to progress, with the percent text centred inside. onMeasure captures
 * the size and onDraw uses it. setProgress clamps values above 100, then hides the view at exactly
 * 100 or requests a redraw.
 */
package com.tt.timeline.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgress extends View{
    /**
     * viewWidth and viewHeight come from the measure specs, not from the final layout size.
     */
    private int viewWidth, viewHeight, progress;
    private Paint progressPaint, textPaint;
    private RectF progressRect;
    private float strokeWidth;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * 测量text的长宽
     *
     * @param paint 画笔
     * @param text  文字
     * @return 数组，w=0，h=1
     */
    public static int[] measureText(Paint paint, String text) {
        int[] measures = new int[2];
        Rect rect = new Rect();
        // Bounds are those of the drawn glyphs, so the height is the ink height rather than the
        // full line height.
        paint.getTextBounds(text, 0, text.length(), rect);
        measures[0] = rect.width();
        measures[1] = rect.height();
        return measures;
    }

    private void initPaints() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(0xff444444);
        progressPaint.setStrokeWidth(3F);
        progressPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xff444444);
        textPaint.setStrokeWidth(1F);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(24F);

        strokeWidth = progressPaint.getStrokeWidth();
        // Width and height are still 0 here; onDraw resets this rectangle from the measured size
        // before each draw.
        progressRect = new RectF(strokeWidth, strokeWidth, viewWidth - strokeWidth, viewHeight - strokeWidth);

    }

    public void updateVisibility() {
        // Reaching 100 hides the view; setProgress never makes it visible again.
        if (progress == 100) this.setVisibility(GONE);
        else this.postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String output = progress + "%";
        int[] measures = measureText(textPaint, output);
        // The division is done in ints before the float conversion, so the start is truncated to
        // whole pixels.
        float textStart = (viewWidth - measures[0])/2;
        // A baseline at half of text height plus view height centres the glyph box. For example,
        // height 100 and text height 20 give a baseline of 60.
        float textY = (measures[1] + viewHeight)/2;
        canvas.drawText(output, textStart, textY, textPaint);

        // Insetting by the stroke width keeps the stroke inside the view.
        progressRect.set(strokeWidth, strokeWidth, viewWidth - strokeWidth, viewHeight - strokeWidth);
        // The sweep uses integer math in degrees: 25 percent gives 25*360/100 = 90. Negative
        // progress is not clamped and gives a negative sweep.
        canvas.drawArc(progressRect, 180, progress*360/100, false, progressPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // getSize ignores the spec mode, so under AT_MOST or UNSPECIFIED the stored size can
        // differ from the measured size.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setProgress(int progress) {
        if (progress > 100) this.progress = 100;
        else this.progress = progress;
        updateVisibility();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
    }

    public void setProgressPaint(Paint paint) {
        this.progressPaint = paint;
    }

    public void setProgressWidth(float width) {
        progressPaint.setStrokeWidth(width);
        // Kept in step with the paint because the arc inset uses strokeWidth.
        strokeWidth = width;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(size);
    }
}
