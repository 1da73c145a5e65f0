// Stand-in for Glide's SimpleTarget (com.bumptech.glide.request.target): takes the resource at its
// own size.
package com.bumptech.glide.request.target;

public abstract class SimpleTarget<Z> implements Target<Z> {
}
