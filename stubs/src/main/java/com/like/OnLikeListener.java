// Replacement for library LikeButton (not served): told when a LikeButton is tapped to liked or back to not liked.
package com.like;

public interface OnLikeListener {
    void onLiked(LikeButton likeButton);

    void onUnliked(LikeButton likeButton);
}
