/*
 * setImagesData rebuilds the children from the list, cut to mMaxSize, and fixes the column and row
 * counts. onMeasure derives one square cell size from the given width, and onLayout places the
 * children row by row using that size. The adapter must be set before data is passed in, since
 * each child is made and filled through it.
 */
package com.seldano.tupianbianjichuli.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seldano.tupianbianjichuli.R;

import java.util.List;

/**
 * Lays out up to maxSize pictures in square cells imgGap apart: four as 2 x 2, otherwise up to
 * three a row. The adapter makes each cell's ImageView and shows its picture.
 */
public class NineGridImageView<T> extends ViewGroup {
    private final int mGap;
    private final int mMaxSize;
    private int mColumnCount;
    private int mRowCount;
    private int mGridSize;
    private NineGridImageViewAdapter<T> mAdapter;

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridImageView);
        mGap = a.getDimensionPixelSize(R.styleable.NineGridImageView_imgGap, 0);
        mMaxSize = a.getInt(R.styleable.NineGridImageView_maxSize, 9);
        a.recycle();
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setImagesData(List<T> lists) {
        removeAllViews();
        // subList keeps only the first mMaxSize items and leaves the caller's list unchanged in
        // size.
        List<T> data = lists.size() > mMaxSize ? lists.subList(0, mMaxSize) : lists;
        // Examples: 4 items give 2 columns and 2 rows, 5 give 3 columns and (5 + 2) / 3 = 2 rows,
        // and 2 give 2 columns and 1 row.
        mColumnCount = data.size() == 4 ? 2 : Math.min(data.size(), 3);
        mRowCount = (data.size() + mColumnCount - 1) / mColumnCount;
        for (T item : data) {
            ImageView imageView = mAdapter.generateImageView(getContext());
            // The child is added before the adapter shows its item, so it already has a parent
            // when loading starts.
            addView(imageView);
            mAdapter.onDisplayImage(getContext(), imageView, item);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken from the spec size whatever its mode, and height is computed from the
        // rows.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getPaddingTop() + getPaddingBottom();
        if (getChildCount() > 0) {
            // Example: width 330, no padding, gap 15, 3 columns gives (330 - 30) / 3 = 100. With 2
            // rows the height is 215. Pixels lost to integer division stay unused at the right.
            mGridSize = (width - getPaddingLeft() - getPaddingRight() - mGap * (mColumnCount - 1)) / mColumnCount;
            height += mGridSize * mRowCount + mGap * (mRowCount - 1);
            // Every child is forced to exactly the cell size in both directions, making cells
            // square.
            int cellSpec = MeasureSpec.makeMeasureSpec(mGridSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Index i goes to column i % mColumnCount and row i / mColumnCount. With 2 columns,
            // index 3 lands at column 1, row 1.
            int left = getPaddingLeft() + (mGridSize + mGap) * (i % mColumnCount);
            int top = getPaddingTop() + (mGridSize + mGap) * (i / mColumnCount);
            child.layout(left, top, left + mGridSize, top + mGridSize);
        }
    }
}
