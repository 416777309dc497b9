// Stand-in for the IndicatorSeekBar library 1.x (com.warkiz.widget): the amount and month bars of
// IndexActivity, written from that caller and its layout (android:min, android:max, android:progress).
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A SeekBar over min..max with an optional row of tick labels under it.
 */
public class IndicatorSeekBar extends LinearLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Told of every change of the value, from a touch or from setProgress.
     */
    public interface OnSeekChangeListener {
        void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch);

        void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch);

        void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick);

        void onStopTrackingTouch(IndicatorSeekBar seekBar);
    }

    private SeekBar seekBar;
    private LinearLayout tickRow;
    private int min;
    private String[] textArray;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int max = 100;
        int progress = 0;
        if (attrs != null) {
            min = attrs.getAttributeIntValue(ANDROID_NS, "min", 0);
            max = attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
            progress = attrs.getAttributeIntValue(ANDROID_NS, "progress", min);
        }
        // The inner SeekBar counts from 0, so it holds value - min.
        seekBar = new SeekBar(context);
        seekBar.setMax(Math.max(0, max - min));
        seekBar.setProgress(progress - min);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tickRow = new LinearLayout(context);
        tickRow.setOrientation(HORIZONTAL);
        // Same side padding as the bar, so the labels line up with the track.
        tickRow.setPadding(seekBar.getPaddingLeft(), 0, seekBar.getPaddingRight(), 0);
        tickRow.setVisibility(GONE);
        addView(tickRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(IndicatorSeekBar.this, getProgress(), getProgress(), fromUser);
                    listener.onSectionChanged(IndicatorSeekBar.this, value, tickText(value), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this, bar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    /** The current value, in min..max. */
    public int getProgress() {
        return min + seekBar.getProgress();
    }

    /** Moves to value (rounded, kept in min..max). */
    public void setProgress(float value) {
        seekBar.setProgress(Math.round(value) - min);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Shows one label per tick under the bar, first at min and last at max.
     */
    public void setTextArray(String[] texts) {
        this.textArray = texts;
        tickRow.removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            TextView label = new TextView(getContext());
            label.setText(texts[i]);
            // End labels get half a cell, so each middle label is centred on its tick.
            boolean end = i == 0 || i == texts.length - 1;
            if (i == 0) {
                label.setGravity(Gravity.START);
            } else if (i == texts.length - 1) {
                label.setGravity(Gravity.END);
            } else {
                label.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            tickRow.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, end && texts.length > 1 ? 0.5f : 1f));
        }
        tickRow.setVisibility(texts.length > 0 ? VISIBLE : GONE);
    }

    private String tickText(int tick) {
        return textArray != null && tick < textArray.length ? textArray[tick] : null;
    }
}
