// Stands in for com.like.OnLikeListener (jd-alexander LikeButton library).
// A plain stand-in: no network, no ads served.
package com.like;

public interface OnLikeListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
