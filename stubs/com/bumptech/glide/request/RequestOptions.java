// Stand-in for Glide's RequestOptions (com.bumptech.glide.request): placeholder and one bitmap
// transformation (centerCrop() is CenterCrop; as in Glide, a later transform replaces it).
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class RequestOptions {

    private int placeholderId;
    private BitmapTransformation transformation;

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions centerCrop() {
        return transform(new CenterCrop());
    }

    public RequestOptions transform(BitmapTransformation transformation) {
        this.transformation = transformation;
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public BitmapTransformation getTransformation() {
        return transformation;
    }
}
