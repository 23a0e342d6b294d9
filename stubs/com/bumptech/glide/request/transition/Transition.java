// Stand-in for Glide 4 (com.bumptech.glide.request.transition.Transition): the stand-in never animates, so targets receive null.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
