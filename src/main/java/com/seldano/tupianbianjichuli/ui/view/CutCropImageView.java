package com.seldano.tupianbianjichuli.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shows one picture under a centred crop frame of the target aspect ratio. The picture can be moved
 * and zoomed by touch but always covers the frame; cropAndSaveImage writes the part under the frame.
 */
public class CutCropImageView extends ImageView {
    private final Matrix mMatrix = new Matrix();
    private final RectF mCropRect = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private float mTargetAspectRatio = 1f;
    private Bitmap mBitmap;
    private Uri mOutputUri;
    private CutOverlayView mOverlayView;

    public CutCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovering();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mMatrix.postTranslate(-distanceX, -distanceY);
                keepCovering();
                return true;
            }
        });
    }

    void setOverlayView(CutOverlayView overlayView) {
        mOverlayView = overlayView;
    }

    /**
     * Frame width / height; the picture is fitted anew to the new frame.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        updateCropRect();
    }

    /**
     * Shows the picture at the file inputUri; the crop is later written to the file outputUri.
     */
    public void setImageUri(Uri inputUri, Uri outputUri) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeFile(inputUri.getPath());
        if (bitmap == null) {
            throw new IOException("Cannot decode " + inputUri);
        }
        mBitmap = bitmap;
        mOutputUri = outputUri;
        setImageBitmap(bitmap);
        fitImage();
    }

    /**
     * Crops the part of the picture under the frame off the main thread, writes it to the output
     * uri and calls back on the main thread with that uri and the crop's offset and size in
     * picture pixels.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        if (mBitmap == null) {
            callback.onCropFailure(new IllegalStateException("No image set"));
            return;
        }
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        RectF area = new RectF(mCropRect);
        inverse.mapRect(area);
        int x = Math.max(0, Math.round(area.left));
        int y = Math.max(0, Math.round(area.top));
        int width = Math.min(mBitmap.getWidth() - x, Math.round(area.width()));
        int height = Math.min(mBitmap.getHeight() - y, Math.round(area.height()));
        Bitmap source = mBitmap;
        Uri output = mOutputUri;
        new Thread(() -> {
            try (OutputStream os = new FileOutputStream(output.getPath())) {
                Bitmap.createBitmap(source, x, y, width, height).compress(format, quality, os);
                post(() -> callback.onBitmapCropped(output, x, y, width, height));
            } catch (Exception e) {
                post(() -> callback.onCropFailure(e));
            }
        }).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCropRect();
    }

    /**
     * The frame is the largest rect of the target ratio that fits the view, centred.
     */
    private void updateCropRect() {
        float width = getWidth();
        float height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float cropWidth = width;
        float cropHeight = width / mTargetAspectRatio;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * mTargetAspectRatio;
        }
        mCropRect.set((width - cropWidth) / 2, (height - cropHeight) / 2, (width + cropWidth) / 2, (height + cropHeight) / 2);
        mOverlayView.setCropRect(mCropRect);
        fitImage();
    }

    /**
     * Scales the picture to just cover the frame and centres it on the frame.
     */
    private void fitImage() {
        if (mBitmap == null || mCropRect.isEmpty()) {
            return;
        }
        float scale = Math.max(mCropRect.width() / mBitmap.getWidth(), mCropRect.height() / mBitmap.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(mCropRect.centerX() - mBitmap.getWidth() * scale / 2, mCropRect.centerY() - mBitmap.getHeight() * scale / 2);
        setImageMatrix(mMatrix);
    }

    /**
     * After a move or zoom, scales up and shifts the picture back until it covers the frame again.
     */
    private void keepCovering() {
        RectF bounds = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(bounds);
        float scale = Math.max(mCropRect.width() / bounds.width(), mCropRect.height() / bounds.height());
        if (scale > 1) {
            mMatrix.postScale(scale, scale, mCropRect.centerX(), mCropRect.centerY());
            bounds.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mMatrix.mapRect(bounds);
        }
        float dx = bounds.left > mCropRect.left ? mCropRect.left - bounds.left
                : bounds.right < mCropRect.right ? mCropRect.right - bounds.right : 0;
        float dy = bounds.top > mCropRect.top ? mCropRect.top - bounds.top
                : bounds.bottom < mCropRect.bottom ? mCropRect.bottom - bounds.bottom : 0;
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }
}
