// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity): one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String realPath;

    public LocalMedia(String realPath) {
        this.realPath = realPath;
    }

    /** The file's absolute path. */
    public String getRealPath() {
        return realPath;
    }
}
