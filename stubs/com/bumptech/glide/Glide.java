// Stand-in for Glide (com.bumptech.glide): with(..) hands out a RequestManager. Requests run at
// once on the calling thread; there is no cache.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
