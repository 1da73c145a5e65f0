package com.seldano.tupianbianjichuli.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.seldano.tupianbianjichuli.R;

/**
 * The cut screen's crop area (layout cut_ucrop_view): the picture with the frame overlay on top,
 * the picture telling the overlay where its frame is.
 */
public class CutUCropView extends FrameLayout {
    private final CutCropImageView mCropImageView;
    private final CutOverlayView mOverlayView;

    public CutUCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cut_ucrop_view, this, true);
        mCropImageView = findViewById(R.id.image_view_crop);
        mOverlayView = findViewById(R.id.view_overlay);
        mCropImageView.setOverlayView(mOverlayView);
    }

    public CutCropImageView getCropImageView() {
        return mCropImageView;
    }

    public CutOverlayView getOverlayView() {
        return mOverlayView;
    }
}
