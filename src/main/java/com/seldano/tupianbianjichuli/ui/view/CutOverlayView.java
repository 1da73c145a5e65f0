package com.seldano.tupianbianjichuli.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the crop frame over the picture, the grid lines that cut it into tiles, and dims the rest.
 */
public class CutOverlayView extends View {
    private static final int DIM_COLOR = 0x8C000000;
    private final RectF mCropRect = new RectF();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCropGridColumnCount;
    private int mCropGridRowCount;

    public CutOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(2 * density);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(Color.WHITE);
        mGridPaint.setStrokeWidth(density);
    }

    /**
     * Number of vertical grid lines inside the frame, so the frame is cut into count + 1 columns.
     */
    public void setCropGridColumnCount(int count) {
        mCropGridColumnCount = count;
        invalidate();
    }

    /**
     * Number of horizontal grid lines inside the frame, so the frame is cut into count + 1 rows.
     */
    public void setCropGridRowCount(int count) {
        mCropGridRowCount = count;
        invalidate();
    }

    void setCropRect(RectF cropRect) {
        mCropRect.set(cropRect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(mCropRect, Region.Op.DIFFERENCE);
        canvas.drawColor(DIM_COLOR);
        canvas.restore();
        for (int i = 1; i <= mCropGridColumnCount; i++) {
            float x = mCropRect.left + mCropRect.width() * i / (mCropGridColumnCount + 1);
            canvas.drawLine(x, mCropRect.top, x, mCropRect.bottom, mGridPaint);
        }
        for (int i = 1; i <= mCropGridRowCount; i++) {
            float y = mCropRect.top + mCropRect.height() * i / (mCropGridRowCount + 1);
            canvas.drawLine(mCropRect.left, y, mCropRect.right, y, mGridPaint);
        }
        canvas.drawRect(mCropRect, mFramePaint);
    }
}
