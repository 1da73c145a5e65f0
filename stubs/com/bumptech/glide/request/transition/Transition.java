// Stand-in for Glide's Transition (com.bumptech.glide.request.transition): the stand-in has no
// animations, so targets get null.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
