package com.braneza.jldvest.android.event;

/**
 * Posted when the home app bar expands (scroll enabled) or collapses. Events with the same flag
 * are equal, so distinctUntilChanged drops repeats.
 */
public class FragmentScrollEvent {
    private final boolean enableScroll;

    public FragmentScrollEvent(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    public boolean isEnableScroll() {
        return enableScroll;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FragmentScrollEvent && ((FragmentScrollEvent) o).enableScroll == enableScroll;
    }

    @Override
    public int hashCode() {
        return enableScroll ? 1 : 0;
    }
}
