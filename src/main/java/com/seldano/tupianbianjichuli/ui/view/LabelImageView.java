/*
 * Label text, colours, text size, band height and corner distance are read once from the LabelView
 * attributes, with density-scaled defaults: 11, 18 and 22 dp. The label is painted in onDraw after
 * the ImageView's own content, so it lies over the picture. It is shown only while the visual flag
 * is true, which the label_visual attribute sets (off by default) and setLabelVisual changes with
 * a redraw.
 */
package com.seldano.tupianbianjichuli.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.seldano.tupianbianjichuli.R;

/**
 * ImageView that can draw a diagonal label (default "VIP") across its top-right corner.
 * Attributes: styleable LabelView.
 */
public class LabelImageView extends ImageView {
    private String text;
    private int textColor;
    private int backgroundColor;
    private float textSize;
    private float labelHeight;
    private float distance;
    private boolean visual;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelView);
        // A missing label_text attribute yields null here, which falls back to "VIP".
        text = a.getString(R.styleable.LabelView_label_text);
        if (text == null) {
            text = "VIP";
        }
        textColor = a.getColor(R.styleable.LabelView_label_textColor, 0xFFFFFFFF);
        backgroundColor = a.getColor(R.styleable.LabelView_label_backgroundColor, 0xFFE53935);
        textSize = a.getDimension(R.styleable.LabelView_label_textSize, 11 * density);
        labelHeight = a.getDimension(R.styleable.LabelView_label_height, 18 * density);
        distance = a.getDimension(R.styleable.LabelView_label_distance, 22 * density);
        visual = a.getBoolean(R.styleable.LabelView_label_visual, false);
        // The TypedArray is recycled once every value has been copied into fields.
        a.recycle();
    }

    public void setLabelVisual(boolean visual) {
        this.visual = visual;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The picture is drawn first, then the label on top, or nothing more when the flag is off.
        super.onDraw(canvas);
        if (!visual) {
            return;
        }
        int w = getWidth();
        // A band between distance and distance + labelHeight from the corner, at 45 degrees.
        path.reset();
        // Example with w 200, distance 44, labelHeight 36: the band runs through (120,0), (156,0),
        // (200,44), (200,80).
        path.moveTo(w - distance - labelHeight, 0);
        path.lineTo(w - distance, 0);
        path.lineTo(w, distance);
        path.lineTo(w, distance + labelHeight);
        path.close();
        // One paint serves both the band and the text, so colour, size and alignment are set again
        // on each draw.
        paint.setColor(backgroundColor);
        canvas.drawPath(path, paint);
        // The band's midline meets both edges at m = distance + labelHeight / 2 from the corner,
        // and its midpoint is (w - m/2, m/2). In the example m is 62, giving (169,31).
        float centre = (distance + labelHeight / 2) / 2;
        canvas.save();
        // A 45-degree turn about that midpoint lines the text up with the band.
        canvas.rotate(45, w - centre, centre);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline is moved down by a third of the text size so the glyphs sit near the
        // midline.
        canvas.drawText(text, w - centre, centre + textSize / 3, paint);
        canvas.restore();
    }
}
