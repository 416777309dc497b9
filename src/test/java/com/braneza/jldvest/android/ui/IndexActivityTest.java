/*
 * Drives the loan calculator screen by setting its two IndicatorSeekBar bars and reading the
 * monthly repayment it shows. repayment sets the amount bar and then the month bar, and parses the
 * repayment text after dropping its last character, the unit. The tests check the annuity formula
 * at three points and check that apply starts MainActivity.
 */
package com.braneza.jldvest.android.ui;

import android.widget.TextView;

import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.ui.activity.IndexActivity;
import com.braneza.jldvest.android.ui.activity.MainActivity;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The loan calculator. */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    private IndexActivity activity;

    @Before
    public void openCalculator() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The text is read straight after setProgress with no looper idling, so the screen must update
     * it synchronously when a bar moves.
     */
    private float repayment(int amount, int monthTick) {
        ((IndicatorSeekBar) activity.findViewById(R.id.indicatorSeekBar)).setProgress(amount);
        ((IndicatorSeekBar) activity.findViewById(R.id.indicatorSeekBar2)).setProgress(monthTick);
        String shown = text(R.id.mine_money_add_up);
        return Float.parseFloat(shown.substring(0, shown.length() - 1));
    }

    @Test
    public void barsShowAmountMonthsAndRepaymentAndApplyOpensTheMainScreen() {
        // Tick 4 shows 12 months: 1000·0.024·1.024^12/(1.024^12−1) = 31.90/0.3292 ≈ 96.898.
        assertEquals(96.898f, repayment(1000, 4), 0.001f);
        assertEquals("12个月", text(R.id.tv_duration_value));
        assertEquals("1000元", text(R.id.tv_money_value));
        assertEquals("1000元", text(R.id.mine_money));

        activity.findViewById(R.id.bt_apply).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void monthTicksMapToOneToTwentyFourMonthsInTheAnnuityFormula() {
        // P·r·(1+r)^n/((1+r)^n−1) with r = 0.024: one month repays the amount plus one month's rate.
        assertEquals(1024f, repayment(1000, 1), 0.001f);
        assertEquals("1个月", text(R.id.tv_duration_value));
        // Tick 5 shows 24 months: 5000·0.024·1.024^24/(1.024^24−1) = 212.0/0.7668 ≈ 276.485.
        assertEquals(276.485f, repayment(5000, 5), 0.001f);
        assertEquals("24个月", text(R.id.tv_duration_value));
    }
}
