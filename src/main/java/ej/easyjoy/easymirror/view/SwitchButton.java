/*
 * Draws a toggle switch by hand: a rounded track in the on or off color, with a white circular
 * cursor that slides between two x positions. onSizeChanged derives the cursor radius and its two
 * end positions from the view size. onDraw steps the cursor 8 px toward the end matching isOn and
 * redraws until it arrives, then writes ON or OFF. A click flips the state through setSwitch and
 * then tells the listener.
 */
package ej.easyjoy.easymirror.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ej.easyjoy.easymirror.R;

public class SwitchButton extends View {

    private Paint paint;

    private RectF rectF;

    private boolean isOn = false;
    private int h;
    private int LEFT_MIN;
    private int RIGHT_MAX;
    private int colorON;
    private int colorOFF;
    private int colorCursor;
    private int padding = 5;
    private int r = 0;
    /**
     * x of the cursor's center.
     */
    private int moveDistance;

    public SwitchButton(Context context) {
        super(context);
        init(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        colorON = context.getResources().getColor(R.color.title_blue);
        colorOFF = context.getResources().getColor(R.color.gray);
        colorCursor = Color.WHITE;
        // The listener hears only clicks, not setSwitch calls, and only after the state has
        // changed.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOn) {
                    setSwitch(false);
                    if (null != listener) {
                        listener.checkedChanged(SwitchButton.this, false);
                    }
                } else {
                    setSwitch(true);
                    if (null != listener) {
                        listener.checkedChanged(SwitchButton.this, true);
                    }
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isOn) {
            paint.setColor(colorON);
            canvas.drawRoundRect(rectF, h / 2, h / 2, paint);
            paint.setColor(colorCursor);
            // For example, moving from 25 to 75 takes seven frames: 33, 41 … 73, then 81, which is
            // clamped to 75.
            if (moveDistance < RIGHT_MAX) {
                moveDistance += 8;
            }
            if (moveDistance > RIGHT_MAX) {
                moveDistance = RIGHT_MAX;
            }
            canvas.drawCircle(moveDistance, h - padding - r, r, paint);
            if (moveDistance != RIGHT_MAX) {
                postInvalidateDelayed(1);
            } else {
                paint.setColor(Color.WHITE);
                paint.setTextSize(30);
                float v = (Math.abs(paint.ascent() - paint.descent()) / 2f);
                // The label appears only once the cursor is at rest, on the side it left. A
                // baseline of padding+r+2v/3, where v is half the text height, places the text
                // near the vertical middle.
                canvas.drawText("ON", LEFT_MIN, padding+r+2*v/3, paint);
            }
        } else {
            paint.setColor(colorOFF);
            canvas.drawRoundRect(rectF, h / 2, h / 2, paint);
            paint.setColor(colorCursor);
            if (moveDistance > LEFT_MIN) {
                moveDistance -= 8;
            }
            if (moveDistance < LEFT_MIN) {
                moveDistance = LEFT_MIN;
            }
            canvas.drawCircle(moveDistance, h - padding - r, r, paint);
            if (moveDistance != LEFT_MIN) {
                postInvalidateDelayed(1);
            } else {
                paint.setColor(Color.WHITE);
                paint.setTextSize(30);
                float v = (Math.abs(paint.ascent() - paint.descent()) / 2f);
                canvas.drawText("OFF", padding*3+r*2, padding+r+2*v/3, paint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.h = h;
        rectF = new RectF(0, 0, w, h);
        r = (h - 2 * padding) / 2;
        LEFT_MIN = padding + r;
        RIGHT_MAX = w - padding - r;
        moveDistance = LEFT_MIN;
    }

    private OnCheckedChangeListener listener;

    public void setOnCheckedListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the cursor at the opposite end, so onDraw slides it across. Before the first size
     * change, both end positions are still 0.
     */
    public void setSwitch(boolean isOn) {
        this.isOn = isOn;
        if (isOn) {
            moveDistance = LEFT_MIN;
        } else {
            moveDistance = RIGHT_MAX;
        }
        invalidate();
    }
    /**
     * Puts the cursor at its end at once, so onDraw does not slide it. The listener is not
     * notified.
     */
    public void setSwitchNoAnim(boolean isOn) {
        this.isOn = isOn;
        moveDistance = isOn ? RIGHT_MAX : LEFT_MIN;
        invalidate();
    }

    public interface OnCheckedChangeListener {
        void checkedChanged(SwitchButton view, boolean isOpen);
    }
}
