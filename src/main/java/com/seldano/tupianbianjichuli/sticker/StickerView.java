/*
 * Keeps an ordered list of stickers drawn over the view's children, the last added on top, and
 * turns touches into matrix changes on one current sticker. A touch-down picks a corner handle of
 * the current sticker or the topmost sticker under the finger. It then records a mode, the
 * sticker's center, a distance and angle, and a copy of the matrix. Each move rebuilds the matrix
 * from that copy, and an up or pointer-up ends the gesture, runs handle actions and reports to the
 * listener. currentSticker is shared by drawing, hit-testing and the gesture code.
 */
package com.seldano.tupianbianjichuli.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.seldano.tupianbianjichuli.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Board of stickers over the view's background. One finger drags the touched sticker, two fingers
 * scale and rotate it; the current sticker gets a border and icons at its corners (delete,
 * zoom-and-rotate, flip). createBitmap renders the background and the stickers without them.
 */
public class StickerView extends FrameLayout {

    /**
     * NONE between gestures; DRAG after a down on a sticker; ZOOM_WITH_TWO_FINGER after a second
     * finger lands with the midpoint on the current sticker; ICON after a down on a handle.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM_WITH_TWO_FINGER = 2, ICON = 3;
    /** Two clicks on a sticker closer than this (ms) are a double tap. */
    private static final long DOUBLE_TAP_TIME = 200;

    /**
     * Order is z-order: dispatchDraw paints from the front of the list and findSticker searches
     * from the back.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The current sticker's matrix at the start of the gesture; every move starts again from it,
     * so steps do not compound.
     */
    private final Matrix downMatrix = new Matrix();
    private final int touchSlop;

    private Sticker currentSticker;
    private BitmapStickerIcon currentIcon;
    private int mode = NONE;
    /**
     * Reference values from the start of the gesture: distance and angle between the two fingers,
     * or between the sticker's center and the finger on a handle.
     */
    private float downX, downY, oldDistance, oldRotation;
    private PointF midPoint = new PointF();
    private long lastClickTime;
    private boolean locked;
    private boolean constrained;
    private OnStickerOperationListener onStickerOperationListener;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.BLACK);
        // This comes after setColor, which sets alpha too, giving black at 128 of 255.
        borderPaint.setAlpha(128);
        borderPaint.setStrokeWidth(2);
        iconPaint.setColor(Color.DKGRAY);
    }

    /** Icons at left-top (delete), right-top (flip) and right-bottom (zoom and rotate). */
    public void configDefaultIcons() {
        // Clearing first keeps repeated calls from stacking handles.
        icons.clear();
        // Corner indices follow getMappedBoundPoints: 0 left-top, 1 right-top, 3 right-bottom;
        // left-bottom gets no handle.
        icons.add(new BitmapStickerIcon(icon(R.mipmap.sticker_ic_close_white_18dp), 0, BitmapStickerIcon.DELETE));
        icons.add(new BitmapStickerIcon(icon(R.mipmap.sticker_ic_flip_white_18dp), 1, BitmapStickerIcon.FLIP));
        icons.add(new BitmapStickerIcon(icon(R.mipmap.sticker_ic_scale_white_18dp), 3, BitmapStickerIcon.ZOOM));
    }

    private Drawable icon(int id) {
        return getContext().getDrawable(id);
    }

    /** A locked view ignores touches. */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** A constrained view keeps each sticker's center inside its bounds. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    /**
     * Adds the sticker centered, scaled to half the view, and makes it current; before the first
     * layout it waits for the view's size.
     */
    public void addSticker(@NonNull Sticker sticker) {
        // Before layout, width and height are 0, which would make the scale 0; post defers the
        // work to a later turn of the UI thread.
        if (isLaidOut()) {
            addStickerImmediately(sticker);
        } else {
            post(() -> addStickerImmediately(sticker));
        }
    }

    private void addStickerImmediately(Sticker sticker) {
        // Half of the largest fit: a 200x100 sticker in a 1000x800 view gets min(5, 8) / 2 = 2.5,
        // so it becomes 500x250 and is moved by (250, 275) to be centered.
        float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2;
        Matrix matrix = sticker.getMatrix();
        // setScale discards any earlier transform of the sticker.
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        currentSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    private void remove(Sticker sticker) {
        stickers.remove(sticker);
        // Only called with the current sticker, so nothing stays selected afterwards.
        currentSticker = null;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
        invalidate();
    }

    /** The background and every sticker as shown, without border or icons. */
    public Bitmap createBitmap() {
        // Sized like the view; before layout the size is 0 and Bitmap.createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = getBackground();
        if (background != null) {
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }
        for (Sticker sticker : new ArrayList<>(stickers)) {
            sticker.draw(canvas);
        }
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the stickers cover them; the border and handles come last.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null && !locked) {
            float[] p = currentSticker.getMappedBoundPoints();
            // Draws the top (0-1), left (0-2), right (1-3) and bottom (3-2) edges; each corner is
            // an x, y pair in p.
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
            for (BitmapStickerIcon icon : icons) {
                icon.draw(canvas, iconPaint, p);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // When locked, the view does no sticker handling and leaves the event to FrameLayout.
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the first two pointers count; a third finger's down recomputes these from
                // pointers 0 and 1.
                oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                midPoint = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                // A second finger during a handle gesture leaves the mode at ICON.
                if (currentSticker != null && currentSticker.contains(midPoint.x, midPoint.y) && mode != ICON) {
                    downMatrix.set(currentSticker.getMatrix());
                    mode = ZOOM_WITH_TWO_FINGER;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(event);
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == ZOOM_WITH_TWO_FINGER && currentSticker != null && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerZoomFinished(currentSticker);
                }
                // Lifting any one finger ends the gesture; the finger still down does nothing
                // until the next down, since onMove ignores NONE.
                mode = NONE;
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
        }
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    private boolean onTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        // Handles are tested before stickers, so a handle wins over a sticker beneath it.
        currentIcon = findIcon(downX, downY);
        if (currentIcon != null) {
            mode = ICON;
        } else {
            Sticker touched = findSticker(downX, downY);
            if (touched == null) {
                // A down on empty space changes nothing and returns false, so the later events of
                // this gesture do not reach the view.
                return false;
            }
            currentSticker = touched;
            mode = DRAG;
        }
        // The center is the pivot for handle zooming; two-finger zooming replaces it with the
        // fingers' midpoint.
        midPoint = currentSticker.getMappedCenterPoint();
        oldDistance = distance(midPoint.x, midPoint.y, downX, downY);
        oldRotation = rotation(midPoint.x, midPoint.y, downX, downY);
        downMatrix.set(currentSticker.getMatrix());
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerTouchedDown(currentSticker);
        }
        invalidate();
        return true;
    }

    private void onMove(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        Matrix matrix = currentSticker.getMatrix();
        if (mode == DRAG) {
            matrix.set(downMatrix);
            // The offset from the down point is applied to the starting matrix.
            matrix.postTranslate(event.getX() - downX, event.getY() - downY);
            if (constrained) {
                // Applied after the move, so the sticker is pulled back within the same event.
                constrain(currentSticker);
            }
        } else if (mode == ZOOM_WITH_TWO_FINGER && event.getPointerCount() > 1) {
            // Fingers 100 px apart at the start and 150 px now give a scale of 1.5 about the
            // starting midpoint.
            float scale = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) / oldDistance;
            matrix.set(downMatrix);
            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
            // The angle change is in degrees: 30 at the start and 75 now turns the sticker by 45.
            matrix.postRotate(rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - oldRotation,
                    midPoint.x, midPoint.y);
        } else if (mode == ICON && currentIcon.action == BitmapStickerIcon.ZOOM) {
            // Dragging the handle from 100 to 200 px away from the center doubles the size; the
            // angle around the center sets the turn.
            float scale = distance(midPoint.x, midPoint.y, event.getX(), event.getY()) / oldDistance;
            matrix.set(downMatrix);
            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
            matrix.postRotate(rotation(midPoint.x, midPoint.y, event.getX(), event.getY()) - oldRotation,
                    midPoint.x, midPoint.y);
        }
    }

    private void onTouchUp(MotionEvent event) {
        Sticker sticker = currentSticker;
        // Handle actions run on the up, not on the down.
        if (mode == ICON && sticker != null) {
            if (currentIcon.action == BitmapStickerIcon.DELETE) {
                remove(sticker);
            } else if (currentIcon.action == BitmapStickerIcon.FLIP) {
                sticker.flip();
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerFlipped(sticker);
                }
            } else if (onStickerOperationListener != null) {
                // With the three actions in use, only the ZOOM handle reaches this branch.
                onStickerOperationListener.onStickerZoomFinished(sticker);
            }
        } else if (mode == DRAG && sticker != null && onStickerOperationListener != null) {
            // Moving less than touchSlop on both axes counts as a click, and more counts as a
            // drag; clicks are measured only while a listener is set.
            if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                onStickerOperationListener.onStickerClicked(sticker);
                // Each click updates lastClickTime, so clicks at 0, 150 and 300 ms give two double
                // taps.
                if (event.getEventTime() - lastClickTime < DOUBLE_TAP_TIME) {
                    onStickerOperationListener.onStickerDoubleTapped(sticker);
                }
                lastClickTime = event.getEventTime();
            } else {
                onStickerOperationListener.onStickerDragFinished(sticker);
            }
        }
        mode = NONE;
        invalidate();
    }

    /** Moves the sticker back so that its center stays inside the view. */
    private void constrain(Sticker sticker) {
        PointF center = sticker.getMappedCenterPoint();
        // Clamps the center into the view: a center x of 1100 in a 1000 px wide view moves the
        // sticker left by 100.
        float x = Math.max(0, Math.min(getWidth(), center.x));
        float y = Math.max(0, Math.min(getHeight(), center.y));
        sticker.getMatrix().postTranslate(x - center.x, y - center.y);
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        // Handles belong to the current sticker only; where hit areas overlap, the first icon in
        // the list wins.
        float[] points = currentSticker.getMappedBoundPoints();
        for (BitmapStickerIcon icon : icons) {
            if (icon.isHit(points, x, y)) {
                return icon;
            }
        }
        return null;
    }

    /** The topmost sticker under the point. */
    private Sticker findSticker(float x, float y) {
        // Searches from the end, so the sticker drawn on top is found first.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        // atan2 gives -180 to 180 degrees; crossing that edge jumps by 360, which is the same
        // turn.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    /**
     * Each callback receives the sticker involved; clicks and double taps only follow DRAG
     * gestures that moved less than touchSlop.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }
}
