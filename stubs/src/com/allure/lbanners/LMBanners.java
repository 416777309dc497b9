// Stand-in for the LMBanners library (com.allure.lbanners, obfuscated names as the app calls them):
// the looping, self-playing banner of IndexFragment and ProductFragment, written from those callers.
package com.allure.lbanners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allure.lbanners.transformer.TransitionEffect;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner view: a ViewPager of pages built by a holder, with a row of indicator dots over it.
 */
public class LMBanners extends FrameLayout {

    /**
     * Where the indicator dots sit.
     */
    public enum IndicaTorPosition {
        BOTTOM_LEFT, BOTTOM_MID, BOTTOM_RIGHT
    }

    /** Pages of one round when looping; the pager starts in the middle so both ways can loop. */
    private static final int LOOP_ROUNDS = 1000;

    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private Handler handler = new Handler(Looper.getMainLooper());

    private com.allure.lbanners.a.a holder;
    private List<?> items = new ArrayList<>();

    private boolean guide;
    private boolean canLoop = true;
    private boolean autoPlay = true;
    private boolean vertical;
    private boolean playing;
    private int durtion = 3000;
    private int scrollDurtion = 800;
    private int selectRes;
    private int unSelectRes;
    private int indicatorBottomPadding = 10;
    private int indicatorWidth = 6;
    private IndicaTorPosition indicatorPosition = IndicaTorPosition.BOTTOM_MID;

    /** Moves to the next page and plans the one after it. */
    private Runnable playTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= adapter.getCount()) {
                    next = isLooping() ? startItem() : 0;
                }
                viewPager.setCurrentItem(next, true);
            }
            schedule();
        }
    };

    public LMBanners(Context context) {
        this(context, null);
    }

    public LMBanners(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicatorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /** Guide mode flag: true shows the pages once without loop or auto play, false is a plain banner. */
    public void a(boolean guide) {
        this.guide = guide;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Kept as a setting: the pages always move horizontally. */
    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    /** Kept as a setting: the ViewPager's own page-change speed is used. */
    public void setScrollDurtion(int scrollDurtion) {
        this.scrollDurtion = scrollDurtion;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setSelectIndicatorRes(int res) {
        this.selectRes = res;
    }

    public void setUnSelectUnIndicatorRes(int res) {
        this.unSelectRes = res;
    }

    /** Distance of the dots from the bottom, in dp. */
    public void setIndicatorBottomPadding(int dp) {
        this.indicatorBottomPadding = dp;
    }

    /** Size of one dot, in dp. */
    public void setIndicatorWidth(int dp) {
        this.indicatorWidth = dp;
    }

    public void setHoriZontalTransitionEffect(TransitionEffect effect) {
        viewPager.setPageTransformer(false, effect.createTransformer());
    }

    /** Time each page stays before the next one, in ms. */
    public void setDurtion(int durtion) {
        this.durtion = durtion;
    }

    public void setIndicatorPosition(IndicaTorPosition position) {
        this.indicatorPosition = position;
        layoutIndicator();
    }

    /** Applies the settings given so far. */
    public void a() {
        layoutIndicator();
        buildDots();
    }

    /**
     * Shows one page per item of list, built by holder. Calling it again rebuilds the pages.
     */
    public <T> void a(com.allure.lbanners.a.a<T> holder, List<T> list) {
        this.holder = holder;
        // A copy, so the caller may refill its own list before the next call.
        this.items = new ArrayList<>(list);
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(isLooping() ? startItem() : 0, false);
        buildDots();
        if (playing) {
            schedule();
        }
    }

    /** Resumes auto play. */
    public void b() {
        playing = true;
        schedule();
    }

    /** Pauses auto play. */
    public void c() {
        playing = false;
        handler.removeCallbacks(playTask);
    }

    /** Stops auto play and releases the pages. */
    public void d() {
        c();
        viewPager.setAdapter(null);
        items = new ArrayList<>();
        holder = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds the auto play until it lifts.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(playTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isLooping() {
        return canLoop && !guide && items.size() > 1;
    }

    private int startItem() {
        return items.size() * (LOOP_ROUNDS / 2);
    }

    private void schedule() {
        handler.removeCallbacks(playTask);
        if (playing && autoPlay && !guide && items.size() > 1) {
            handler.postDelayed(playTask, durtion);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void layoutIndicator() {
        LayoutParams lp = (LayoutParams) indicatorLayout.getLayoutParams();
        int horizontal = Gravity.CENTER_HORIZONTAL;
        if (indicatorPosition == IndicaTorPosition.BOTTOM_LEFT) {
            horizontal = Gravity.LEFT;
        } else if (indicatorPosition == IndicaTorPosition.BOTTOM_RIGHT) {
            horizontal = Gravity.RIGHT;
        }
        lp.gravity = Gravity.BOTTOM | horizontal;
        lp.setMargins(dp(10), 0, dp(10), dp(indicatorBottomPadding));
        indicatorLayout.setLayoutParams(lp);
    }

    /** One dot per item; none for a single page. */
    private void buildDots() {
        indicatorLayout.removeAllViews();
        if (items.size() <= 1) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(indicatorWidth), dp(indicatorWidth));
            lp.setMargins(dp(3), 0, dp(3), 0);
            indicatorLayout.addView(dot, lp);
        }
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int pagerPosition) {
        int count = indicatorLayout.getChildCount();
        if (count == 0) {
            return;
        }
        int selected = pagerPosition % count;
        for (int i = 0; i < count; i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(i == selected ? selectRes : unSelectRes);
        }
    }

    /** Pages of the pager; when looping the list repeats LOOP_ROUNDS times. */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return isLooping() ? items.size() * LOOP_ROUNDS : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            int index = position % items.size();
            View page = holder.a(LMBanners.this, getContext(), index, items.get(index));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
