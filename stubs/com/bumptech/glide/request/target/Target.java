// Stand-in for Glide's Target (com.bumptech.glide.request.target): where a loaded resource goes.
package com.bumptech.glide.request.target;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;

public interface Target<R> {

    void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);
}
