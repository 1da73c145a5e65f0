package com.seldano.tupianbianjichuli.bean;

import android.graphics.BitmapFactory;

/**
 * A picked picture: its path, its size read from the file, and the size it is scaled to when
 * spliced (iHeight in a vertical strip, iWidth in a horizontal one).
 */
public class ImageInfo {
    private String path;
    private int width;
    private int height;
    private int iHeight;
    private int iWidth;
    private boolean temp;

    public String getPath() {
        return path;
    }

    /**
     * Sets the path and reads the picture's width and height from the file's header.
     */
    public void setPath(String path) {
        this.path = path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        width = options.outWidth;
        height = options.outHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getiHeight() {
        return iHeight;
    }

    public void setiHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public int getiWidth() {
        return iWidth;
    }

    public void setiWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public void setTemp(boolean temp) {
        this.temp = temp;
    }
}
