// Stand-in for zyyoona7's WheelView (com.github.zyyoona7:wheelview 1.x, not served): a plain wheel list with the members the app calls.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private final List<T> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedItemPosition;
    private int normalItemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private boolean cyclic;
    private float lineSpacing;
    private boolean showDivider;
    private OnItemSelectedListener<T> onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(40f);
    }

    public void setData(List<T> list) {
        data.clear();
        data.addAll(list);
        setSelectedItemPosition(selectedItemPosition);
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /** Out-of-range positions are clamped to the list, as the library does. */
    public void setSelectedItemPosition(int position) {
        selectedItemPosition = data.isEmpty() ? 0 : Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public int getNormalItemTextColor() {
        return normalItemTextColor;
    }

    public void setNormalItemTextColor(int color) {
        normalItemTextColor = color;
        invalidate();
    }

    public int getSelectedItemTextColor() {
        return selectedItemTextColor;
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        requestLayout();
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        invalidate();
    }

    public void setTextSize(int textSize) {
        paint.setTextSize(textSize);
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        onItemSelectedListener = listener;
    }

    /** Moves the selection by steps (wrapping when cyclic) and reports the new item. */
    public void scrollBy(int steps) {
        if (data.isEmpty()) return;
        int position = selectedItemPosition + steps;
        if (cyclic) {
            position = ((position % data.size()) + data.size()) % data.size();
        } else {
            position = Math.max(0, Math.min(position, data.size() - 1));
        }
        selectedItemPosition = position;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(position), position);
        }
    }

    private float itemHeight() {
        return paint.getTextSize() + lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always five rows tall, with the selection in the middle row; the library lets the
        // visible item count be set.
        int height = resolveSize((int) (itemHeight() * 5), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) return;
        float center = getHeight() / 2f;
        float item = itemHeight();
        for (int offset = -2; offset <= 2; offset++) {
            int position = selectedItemPosition + offset;
            if (cyclic) {
                position = ((position % data.size()) + data.size()) % data.size();
            } else if (position < 0 || position >= data.size()) {
                continue;
            }
            paint.setColor(offset == 0 ? selectedItemTextColor : normalItemTextColor);
            float y = center + offset * item - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f, y, paint);
        }
        if (showDivider) {
            paint.setColor(selectedItemTextColor);
            canvas.drawLine(0, center - item / 2, getWidth(), center - item / 2, paint);
            canvas.drawLine(0, center + item / 2, getWidth(), center + item / 2, paint);
        }
    }

    /** A tap above or below the middle line moves the wheel to that item. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release of a tap moves the wheel: there is no drag, fling or scroll animation,
        // which the library has.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
            if (steps != 0) scrollBy(steps);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
