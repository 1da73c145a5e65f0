package com.seldano.tupianbianjichuli.ui.view.poster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Colour filters as 4x5 ColorMatrix arrays (rows R, G, B, A; columns R, G, B, A, offset).
 */
public class ColorFilter {
    // 黑白: luminance grey
    public static final float[] colormatrix_heibai = {
            0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0,
            0, 0, 0, 1, 0};
    // 复古: faded grey, lifted
    public static final float[] colormatrix_fugu = {
            0.2f, 0.5f, 0.1f, 0, 40.8f,
            0.2f, 0.5f, 0.1f, 0, 40.8f,
            0.2f, 0.5f, 0.1f, 0, 40.8f,
            0, 0, 0, 1, 0};
    // 哥特: hard contrast, dark
    public static final float[] colormatrix_gete = {
            1.9f, -0.3f, -0.2f, 0, -87,
            -0.2f, 1.7f, -0.1f, 0, -87,
            -0.1f, -0.6f, 2.0f, 0, -87,
            0, 0, 0, 1, 0};
    // 传统: slightly darker
    public static final float[] colormatrix_chuan_tong = {
            1, 0, 0, 0, -10,
            0, 1, 0, 0, -10,
            0, 0, 1, 0, -10,
            0, 0, 0, 1, 0};
    // 淡雅: soft, low saturation, brighter
    public static final float[] colormatrix_danya = {
            0.6f, 0.3f, 0.1f, 0, 73.3f,
            0.2f, 0.7f, 0.1f, 0, 73.3f,
            0.2f, 0.3f, 0.4f, 0, 73.3f,
            0, 0, 0, 1, 0};
    // 光晕: brightened
    public static final float[] colormatrix_guangyun = {
            0.9f, 0, 0, 0, 64.9f,
            0, 0.9f, 0, 0, 64.9f,
            0, 0, 0.9f, 0, 64.9f,
            0, 0, 0, 1, 0};
    // 反色: invert
    public static final float[] colormatrix_fanse = {
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0};
    // 褐片: sepia
    public static final float[] colormatrix_hepian = {
            0.393f, 0.769f, 0.189f, 0, 0,
            0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0,
            0, 0, 0, 1, 0};
    // 怀旧: warm, faded
    public static final float[] colormatrix_huajiu = {
            0.5f, 0.4f, 0.1f, 0, 40,
            0.3f, 0.5f, 0.1f, 0, 30,
            0.2f, 0.3f, 0.3f, 0, 20,
            0, 0, 0, 1, 0};
    // 胶片: warm film tint
    public static final float[] colormatrix_jiao_pian = {
            0.71f, 0.2f, 0, 0, 60,
            0, 0.94f, 0, 0, 60,
            0, 0, 0.62f, 0, 60,
            0, 0, 0, 1, 0};
    // 蓝调: blue tone
    public static final float[] colormatrix_landiao = {
            0.8f, 0, 0, 0, 0,
            0, 0.9f, 0, 0, 10,
            0, 0, 1.2f, 0, 50,
            0, 0, 0, 1, 0};
    // 浪漫: pink tint
    public static final float[] colormatrix_langman = {
            1.1f, 0, 0, 0, 40,
            0, 1, 0, 0, 10,
            0, 0, 1, 0, 30,
            0, 0, 0, 1, 0};
    // 锐色: higher contrast
    public static final float[] colormatrix_ruise = {
            1.5f, 0, 0, 0, -64,
            0, 1.5f, 0, 0, -64,
            0, 0, 1.5f, 0, -64,
            0, 0, 0, 1, 0};
    // 梦幻: soft, bright, violet
    public static final float[] colormatrix_menghuan = {
            0.8f, 0.3f, 0.1f, 0, 46.5f,
            0.1f, 0.9f, 0, 0, 46.5f,
            0.1f, 0.3f, 0.7f, 0, 46.5f,
            0, 0, 0, 1, 0};
    // 清宁: fresh green
    public static final float[] colormatrix_qingning = {
            0.9f, 0, 0, 0, 0,
            0, 1.1f, 0, 0, 10,
            0, 0, 0.9f, 0, 0,
            0, 0, 0, 1, 0};
    // 夜色: dark, cool
    public static final float[] colormatrix_yese = {
            0.7f, 0, 0, 0, -30,
            0, 0.8f, 0, 0, -30,
            0, 0, 1, 0, -20,
            0, 0, 0, 1, 0};

    /**
     * Returns a copy of bitmap drawn through the matrix; recycle frees the source afterwards.
     */
    public static Bitmap setColorMatrix(Bitmap bitmap, float[] colorMatrix, boolean recycle) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        if (recycle) {
            bitmap.recycle();
        }
        return result;
    }
}
