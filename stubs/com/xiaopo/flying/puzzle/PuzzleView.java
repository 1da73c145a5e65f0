// Stand-in for the puzzle library (com.xiaopo.flying.puzzle): PuzzleView draws a PuzzleLayout with
// one piece per area (scaled to fill, with padding and round corners); a tap selects a piece, which
// can then be replaced or rotated.
package com.xiaopo.flying.puzzle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    private PuzzleLayout puzzleLayout;
    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private PuzzlePiece handlingPiece;
    private OnPieceSelectedListener onPieceSelectedListener;
    private boolean touchEnable = true;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private int lineColor = Color.WHITE;
    private int selectedLineColor = Color.RED;
    private int handleBarColor = Color.RED;
    private float lineSize = 4;
    private float piecePadding;
    private float pieceRadian;
    private int animateDuration = 300;
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /** Sets the layout and drops the pieces of the previous one. */
    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        pieces.clear();
        handlingPiece = null;
        invalidate();
    }

    /** Puts the bitmap into the next empty area; ignored when every area has a piece. */
    public void addPiece(Bitmap bitmap) {
        if (puzzleLayout == null || pieces.size() >= puzzleLayout.getAreaCount()) return;
        pieces.add(new PuzzlePiece(bitmap));
        invalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) addPiece(bitmap);
    }

    /** Replaces the picture of the selected piece. */
    public void replace(Bitmap bitmap) {
        if (handlingPiece == null) return;
        handlingPiece.bitmap = bitmap;
        handlingPiece.rotation = 0;
        invalidate();
    }

    /** Turns the selected piece by degrees more, animated over the animate duration. */
    public void rotate(float degrees) {
        if (handlingPiece == null) return;
        final PuzzlePiece piece = handlingPiece;
        ValueAnimator animator = ValueAnimator.ofFloat(piece.rotation, piece.rotation + degrees);
        animator.setDuration(animateDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                piece.rotation = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** Drops the selection (the caller redraws). */
    public void clearHandling() {
        handlingPiece = null;
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener onPieceSelectedListener) {
        this.onPieceSelectedListener = onPieceSelectedListener;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    public void setSelectedLineColor(int selectedLineColor) {
        this.selectedLineColor = selectedLineColor;
        invalidate();
    }

    public void setHandleBarColor(int handleBarColor) {
        this.handleBarColor = handleBarColor;
        invalidate();
    }

    public void setAnimateDuration(int animateDuration) {
        this.animateDuration = animateDuration;
    }

    public void setPiecePadding(float piecePadding) {
        this.piecePadding = piecePadding;
        invalidate();
    }

    /** Corner radius of every piece, in pixels. */
    public void setPieceRadian(float pieceRadian) {
        this.pieceRadian = pieceRadian;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null) return;
        float w = getWidth(), h = getHeight();
        List<PuzzleLayout.Area> areas = puzzleLayout.areas();
        piecePaint.setPathEffect(pieceRadian > 0 ? new CornerPathEffect(pieceRadian) : null);
        for (int i = 0; i < pieces.size() && i < areas.size(); i++) {
            PuzzlePiece piece = pieces.get(i);
            Path path = areas.get(i).path(w, h, piecePadding);
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            // Centre-crop: the turned bitmap's bounding box covers the area's bounds.
            int bw = piece.bitmap.getWidth(), bh = piece.bitmap.getHeight();
            double rad = Math.toRadians(piece.rotation);
            float cos = (float) Math.abs(Math.cos(rad)), sin = (float) Math.abs(Math.sin(rad));
            // The stub works out a fixed centre-crop on every draw. In the library, each piece
            // keeps the moves and zoom the user gave it by touch.
            float scale = Math.max(bounds.width() / (bw * cos + bh * sin),
                    bounds.height() / (bw * sin + bh * cos));
            Matrix matrix = new Matrix();
            matrix.postTranslate(-bw / 2f, -bh / 2f);
            matrix.postRotate(piece.rotation);
            matrix.postScale(scale, scale);
            matrix.postTranslate(bounds.centerX(), bounds.centerY());
            BitmapShader shader = new BitmapShader(piece.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(matrix);
            piecePaint.setShader(shader);
            canvas.drawPath(path, piecePaint);
        }
        linePaint.setStrokeWidth(lineSize);
        linePaint.setColor(lineColor);
        if (needDrawLine) {
            for (float[] l : puzzleLayout.lines()) {
                canvas.drawLine(l[0] * w, l[1] * h, l[2] * w, l[3] * h, linePaint);
            }
        }
        if (needDrawOuterLine) {
            canvas.drawRect(lineSize / 2, lineSize / 2, w - lineSize / 2, h - lineSize / 2, linePaint);
        }
        int index = pieces.indexOf(handlingPiece);
        if (index >= 0 && index < areas.size()) {
            // The selected area gets an outline, with a handle bar at the middle of each inner edge.
            PuzzleLayout.Area area = areas.get(index);
            linePaint.setColor(selectedLineColor);
            linePaint.setPathEffect(piecePaint.getPathEffect());
            canvas.drawPath(area.path(w, h, piecePadding), linePaint);
            linePaint.setPathEffect(null);
            linePaint.setColor(handleBarColor);
            linePaint.setStrokeWidth(lineSize * 3);
            for (int i = 0; i < area.xs.length; i++) {
                int j = (i + 1) % area.xs.length;
                if (onBorder(area.xs[i], area.xs[j]) || onBorder(area.ys[i], area.ys[j])) continue;
                float mx = (area.xs[i] + area.xs[j]) / 2 * w, my = (area.ys[i] + area.ys[j]) / 2 * h;
                float dx = (area.xs[j] - area.xs[i]) * w, dy = (area.ys[j] - area.ys[i]) * h;
                float k = lineSize * 4 / (float) Math.hypot(dx, dy);
                canvas.drawLine(mx - dx * k, my - dy * k, mx + dx * k, my + dy * k, linePaint);
            }
        }
    }

    /** Whether an edge with these two coordinates lies on the outer border. */
    private static boolean onBorder(float a, float b) {
        return a == b && (a == 0 || a == 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || puzzleLayout == null) return super.onTouchEvent(event);
        // Only a finger-up selects a piece in this stub. The library's PuzzleView also lets pieces
        // be dragged, zoomed and swapped, and lets the inner lines be moved by touch.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap selects the piece whose area holds the touch point.
            List<PuzzleLayout.Area> areas = puzzleLayout.areas();
            for (int i = 0; i < pieces.size() && i < areas.size(); i++) {
                if (areas.get(i).contains(event.getX() / getWidth(), event.getY() / getHeight())) {
                    handlingPiece = pieces.get(i);
                    invalidate();
                    if (onPieceSelectedListener != null) {
                        onPieceSelectedListener.onPieceSelected(handlingPiece, i);
                    }
                    break;
                }
            }
        }
        return true;
    }
}
