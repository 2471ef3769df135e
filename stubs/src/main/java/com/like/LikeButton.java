// Replacement for library LikeButton (not served): a heart-style toggle (star icon here) that flips liked state on tap and tells its OnLikeListener.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class LikeButton extends FrameLayout {
    private final ImageView icon;
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
        // A tap flips the icon at once, with none of the burst animation the library's LikeButton
        // plays.
        setOnClickListener(v -> {
            setLiked(!liked);
            if (onLikeListener != null) {
                if (liked) {
                    onLikeListener.onLiked(this);
                } else {
                    onLikeListener.onUnliked(this);
                }
            }
        });
        showState();
    }

    public void setLiked(Boolean value) {
        liked = value != null && value;
        showState();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener listener) {
        onLikeListener = listener;
    }

    private void showState() {
        icon.setImageResource(liked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        setSelected(liked);
    }
}
