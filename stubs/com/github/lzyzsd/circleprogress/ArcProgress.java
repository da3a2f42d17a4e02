// Stand-in for circleprogress ArcProgress (refused by the registry): an arc and a "progress + suffix" text for the value set.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;
    private String suffixText = "%";
    private float suffixTextSize = 15;
    private float suffixTextPadding = 4;
    private float strokeWidth = 4;
    private float textSize = 40;
    private int textColor = Color.WHITE;
    private int finishedStrokeColor = Color.WHITE;
    private int unfinishedStrokeColor = Color.GRAY;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Values above max are capped at max here, whereas the library's ArcProgress wraps them
        // with progress % max.
        this.progress = Math.min(progress, max);
        invalidate();
    }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
        invalidate();
    }

    public void setSuffixTextSize(float suffixTextSize) {
        this.suffixTextSize = suffixTextSize;
        invalidate();
    }

    public void setSuffixTextPadding(float suffixTextPadding) {
        this.suffixTextPadding = suffixTextPadding;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int unfinishedStrokeColor) {
        this.unfinishedStrokeColor = unfinishedStrokeColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        RectF box = new RectF(half, half, getWidth() - half, getHeight() - half);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(unfinishedStrokeColor);
        // The arc here is fixed at 270 degrees starting from 135 degrees, whereas the library
        // sweeps a settable arc angle, 288 degrees by default, centred on the top.
        canvas.drawArc(box, 135, 270, false, paint);
        paint.setColor(finishedStrokeColor);
        canvas.drawArc(box, 135, 270f * progress / max, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        String text = String.valueOf(progress);
        float textWidth = paint.measureText(text);
        float baseline = getHeight() / 2f + textSize / 3;
        canvas.drawText(text, (getWidth() - textWidth) / 2, baseline, paint);
        paint.setTextSize(suffixTextSize);
        canvas.drawText(suffixText, (getWidth() + textWidth) / 2 + suffixTextPadding, baseline, paint);
    }
}
