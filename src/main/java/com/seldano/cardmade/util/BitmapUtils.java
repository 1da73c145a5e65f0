/*
 * Bitmap helpers. shotRecyclerView draws every adapter item off-screen, one new view holder per
 * position, and stacks their drawing caches top to bottom into one bitmap as tall as all the items
 * together. split cuts a bitmap into an equal grid, writes each tile to a new image file through
 * FileUtil, and returns the paths in row order. The two methods are independent and keep no state
 * between calls.
 */
package com.seldano.cardmade.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.LruCache;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class BitmapUtils {
    public static Bitmap shotRecyclerView(RecyclerView view) {
        // Stays null and is returned as null when the RecyclerView has no adapter.
        Bitmap bitmap = null;
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter != null) {

            RecyclerView.ViewHolder holder = null;

            //总高度
            int height = 0;

            int itemCount = adapter.getItemCount();

            Paint paint = new Paint();

            //一坨漂亮的Map

            int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024);

            // LruCache without a sizeOf override counts each entry as one, so this limit is an
            // entry count equal to the heap size in kilobytes.
            LruCache<String, Bitmap> bitmapCache = new LruCache<>(maxSize);

            int itemType = 0;
            for(int i = 0; i < itemCount; i++) {

                itemType = adapter.getItemViewType(i);

                // A fresh holder is created and bound for every position instead of reusing
                // attached views, so items scrolled off screen are rendered too.
                holder = adapter.createViewHolder(view, itemType);
                adapter.onBindViewHolder(holder, i);

                // The width is fixed to the list's width and the height is left unspecified, so
                // each item takes its natural height.
                holder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                );

                //调用这个才真正把Item的View的大小确定下来
                holder.itemView.layout(0, 0,
                        holder.itemView.getMeasuredWidth(),
                        holder.itemView.getMeasuredHeight());

                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();

                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {

                    // Items with no drawing cache are not stored here; the drawing loop below skips
                    // them, though their measured height still counts in the total.
                    bitmapCache.put(String.valueOf(i), drawingCache);
                }

                height += holder.itemView.getMeasuredHeight();

            }

            // With zero items the height is 0, and createBitmap throws for a zero dimension.
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            Drawable drawable = view.getBackground();
            // Only a plain colour background is painted behind the items; any other drawable
            // leaves the area transparent.
            if (drawable instanceof ColorDrawable) {

                ColorDrawable lp = (ColorDrawable) drawable;

                canvas.drawColor(lp.getColor());
            }

            int top = 0;
            // Keys are position strings, so the items are drawn in adapter order from the top
            // down.
            for (int i = 0; i < itemCount; i++) {

                Bitmap bm = bitmapCache.get(String.valueOf(i));

                if (bm == null) {
                    continue;
                }
                canvas.drawBitmap(bm, 0f, (float)top, paint);

                // The offset grows by each drawn bitmap's own height, and the cached bitmap is
                // recycled once it has been drawn.
                top += bm.getHeight();
                bm.recycle();
            }


        }
        return bitmap;
    }
    public static ArrayList<String> split(Bitmap bitmap, int xPiece, int yPiece) {
        ArrayList<String> pieces = new ArrayList<>(xPiece * yPiece);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Integer division drops the remainder. For example, a 1000 px width split into 3 gives
        // 333 px tiles, so the last pixel column is in no tile. A zero piece count throws
        // ArithmeticException.
        int pieceWidth = width / xPiece;
        int pieceHeight = height / yPiece;
        for (int i = 0; i < yPiece; i++) {
            for (int j = 0; j < xPiece; j++) {
                int xValue = j * pieceWidth;
                int yValue = i * pieceHeight;

                // Row-major numbering: in a 3-wide grid, the tile at row 1, column 2 gets index 5,
                // which is also its position in the list.
                int index = i * xPiece + j;
                Log.d("BitmapUtils", "index:" + index);
                Log.d("BitmapUtils", "xValue:" + xValue);
                Log.d("BitmapUtils", "yValue:" + yValue);
                Log.d("BitmapUtils", "pieceHeight:" + pieceHeight);
                Log.d("BitmapUtils", "pieceWidth:" + pieceWidth);
                Bitmap smallBitmap = Bitmap.createBitmap(bitmap,
                        xValue, yValue, pieceWidth, pieceHeight);

                // Each tile gets a newly created file, and its path is added in the same order as
                // the index.
                String path = FileUtil.createImageFile().getAbsolutePath();
                FileUtil.saveBitmap(path, smallBitmap);
                Log.d("BitmapUtils", "path = " + path);
                pieces.add(path);
            }
        }
        return pieces;
    }

}
