package com.braneza.jldvest.android.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braneza.jldvest.android.R;

/**
 * Shows a level as five stars: the first stars up to the level in gold, the rest in grey.
 */
public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            addView(star);
        }
        setStar(0);
    }

    /**
     * Fills the stars up to the level rounded to a whole star, for example 3.5 fills four.
     */
    public void setStar(float level) {
        int filled = Math.round(level);
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i < filled ? R.color.yellow_color_pressed : R.color.star_gray));
        }
    }
}
