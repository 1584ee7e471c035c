/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a view
 * that holds its BarData and draws it as simple bars, with value texts, x labels, the y range of
 * each enabled y axis and a legend. It cannot zoom or scroll and draws no shadows, grid lines or
 * grid background, so those settings change nothing.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    private float phaseY = 1f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        // This redraws at once; in MPAndroidChart setData does not redraw, and the caller follows
        // it with invalidate().
        this.data = data;
        invalidate();
    }


    public void clear() {
        data = null;
        invalidate();
    }

    /** Ranges are worked out on each draw, so a redraw is all a data change needs. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void fitScreen() {
    }

    public void animateY(int durationMillis) {
        // ValueAnimator's default interpolator eases the bars in and out, whereas MPAndroidChart's
        // animateY(int) grows them at a linear pace.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDrawValueAboveBar(boolean above) {
        drawValueAboveBar = above;
    }

    /** Value texts are drawn only while the chart has at most this many bars. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float text = 10 * density;
        paint.setTextSize(text);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }

        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float half = data.getBarWidth() / 2f;
        final float xStart = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : minX - half;
        final float xEnd = Math.max(maxX + half, xStart + 1f);
        // Both y axes use the left axis's range here, and a minimum set on the right axis is
        // ignored; in MPAndroidChart each y axis has its own range.
        final float yStart = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : minY;
        final float yEnd = Math.max(maxY, yStart + 1f) * 1.1f;

        float pad = 4 * density;
        float left = pad + (axisLeft.isEnabled() ? paint.measureText(label(yEnd)) + pad : 0);
        float right = getWidth() - pad - (axisRight.isEnabled() ? paint.measureText(label(yEnd)) + pad : 0);
        float top = pad + text;
        float bottom = getHeight() - pad - (xAxis.isEnabled() ? 2 * text : 0) - (legend.isEnabled() ? 2 * text : 0);
        float xScale = (right - left) / (xEnd - xStart);
        float yScale = (bottom - top) / (yEnd - yStart);
        boolean drawValues = data.getEntryCount() <= maxVisibleValueCount;

        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = left + (e.getX() - xStart) * xScale;
                float barTop = bottom - (e.getY() * phaseY - yStart) * yScale;
                paint.setColor(set.getColor());
                canvas.drawRect(cx - half * xScale, Math.min(barTop, bottom), cx + half * xScale, bottom, paint);
                paint.setTextAlign(Paint.Align.CENTER);
                if (drawValues) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize() * density);
                    canvas.drawText(label(e.getY()), cx, drawValueAboveBar ? barTop - pad : barTop + text + pad, paint);
                    paint.setTextSize(text);
                }
                if (xAxis.isEnabled()) {
                    String name = xAxis.getValueFormatter() != null
                            ? xAxis.getValueFormatter().getFormattedValue(e.getX()) : label(e.getX());
                    paint.setColor(xAxis.getTextColor());
                    paint.setTypeface(xAxis.getTypeface());
                    canvas.save();
                    canvas.rotate(xAxis.getLabelRotationAngle(), cx, bottom + 1.5f * text);
                    canvas.drawText(name, cx, bottom + 1.5f * text, paint);
                    canvas.restore();
                }
            }
        }
        drawYLabels(canvas, axisLeft, pad, Paint.Align.LEFT, yStart, yEnd, top, bottom);
        drawYLabels(canvas, axisRight, getWidth() - pad, Paint.Align.RIGHT, yStart, yEnd, top, bottom);

        if (legend.isEnabled()) {
            float x = left;
            float y = getHeight() - pad - text / 2f;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTypeface(legend.getTypeface());
            for (IBarDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, y - text, x + text, y, paint);
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x + text + pad, y, paint);
                x += text + 3 * pad + paint.measureText(set.getLabel());
            }
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float x, Paint.Align align,
                             float yStart, float yEnd, float top, float bottom) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setColor(axis.getTextColor());
        paint.setTypeface(axis.getTypeface());
        paint.setTextAlign(align);
        canvas.drawText(label(yEnd), x, top, paint);
        canvas.drawText(label(yStart), x, bottom, paint);
    }

    private static String label(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }
}
