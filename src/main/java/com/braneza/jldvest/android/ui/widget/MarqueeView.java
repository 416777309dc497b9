/*
 * ViewFlipper that turns a list of strings into one single-line TextView each and shows them in
 * turn, every three seconds. The new title slides in from below while the old one slides up and
 * out, over half a second.
 */
package com.braneza.jldvest.android.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.braneza.jldvest.android.R;

import java.util.List;

/**
 * Shows notice titles one at a time and flips through them, each sliding up into place.
 */
public class MarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // Y values are fractions of the view's own height: 1 to 0 enters from one full height
        // below, and 0 to -1 leaves one height upward.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * Replaces the shown titles with these and starts flipping when there is more than one. An
     * empty list shows nothing.
     */
    public void startWithList(List<String> titles) {
        // Stopping and clearing first lets the method be called again with new titles, leaving no
        // old views or running flip behind.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(titles.get(i));
            // Long titles are cut with an ellipsis instead of wrapping, because each child fills
            // the flipper's height.
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.B_black_70));
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // With a single title there is nothing to flip to, so it stays in place without animation.
        if (titles.size() > 1) {
            startFlipping();
        }
    }
}
