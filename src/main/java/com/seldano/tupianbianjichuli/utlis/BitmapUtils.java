/*
 * Bitmap helpers that scale a bitmap by one factor, recycle it, or cut it into a grid of equal
 * tiles. Each tile is written to a new image file through FileUtil, and the file paths come back
 * in row-major order.
 */
package com.seldano.tupianbianjichuli.utlis;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import java.util.ArrayList;

public class BitmapUtils {
    /**
     * 图片按比例大小压缩方法（根据Bitmap图片压缩）
     */
    public static Bitmap scaleBitmap(Bitmap imageBitmap, float scale) {
        Bitmap createBitmap = null;
        Matrix matrix = new Matrix();
        if (imageBitmap != null && !imageBitmap.isRecycled()) {
            matrix.postScale(scale, scale);
            try {
                createBitmap = Bitmap.createBitmap(imageBitmap, 0, 0,
                        imageBitmap.getWidth(), imageBitmap.getHeight(), matrix,
                        false);
            } catch (Exception e) {
                return imageBitmap;
            }
        }
        return createBitmap;
    }

    public static void destroyBitmap(Bitmap imageBitmap) {
        if (imageBitmap != null) {
            // The isRecycled check keeps recycle from running twice; a recycled bitmap must not be
            // drawn again.
            if (imageBitmap != null && !imageBitmap.isRecycled()) {
                imageBitmap.recycle();
            }
        }
    }
    /**
     * 分割bitmap图片并保存分割后图片的地址
     *
     * @param rawBitmap   原始图片
     * @param column   切割的列数
     * @param row   切割的行数
     * @return 返回图片地址的ArrayList
     */
    public static ArrayList<String> split(Bitmap rawBitmap, int column, int row) {
        ArrayList<String> paths = new ArrayList<>(column * row);
        String path;
        Bitmap tempBitmap;

        int bmpWidth = rawBitmap.getWidth();
        int bmpHeight = rawBitmap.getHeight();

        // Integer division drops the remainder. 1000 px across 3 columns gives tiles 333 px wide,
        // so the last pixel column is never copied. A column or row count of zero throws
        // ArithmeticException here.
        int width = bmpWidth / column;
        int height = bmpHeight / row;

        int xValue = 0;
        int yValue = 0;
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < column; j++) {
                xValue = j * width;
                yValue = i * height;
                // Tile index i*column+j equals the position of that tile's path in the returned
                // list.
                Log.d("BitmapUtils", "index:" + (i* column +j));
                Log.d("BitmapUtils", "xValue:" + xValue);
                Log.d("BitmapUtils", "yValue:" + yValue);
                Log.d("BitmapUtils", "pieceHeight:" + height);
                Log.d("BitmapUtils", "pieceWidth:" + width);
                tempBitmap = Bitmap.createBitmap(rawBitmap, xValue, yValue, width, height);
                path = FileUtil.createImageFile().getAbsolutePath();
                FileUtil.saveBitmap(path, tempBitmap);
                Log.d("BitmapUtils", "path = " + path);
                paths.add(path);
            }
        }
        return paths;
    }
}
