// Stand-in for the company's common library (com.common.android), written for this app:
// the title bar of the screens.
package com.common.android.fui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Title bar built in code: a background view, a left image, a centred title and a right image.
 * The children sit inside the bar's padding, so a top padding moves them below the status bar.
 */
public class CommonTitleBar extends FrameLayout {
    public View mView;
    public ImageView ivLeft;
    public TextView tvTitle;
    public ImageView ivRight;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int menuWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics()));

        mView = new View(context);
        addView(mView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ivLeft = new ImageView(context);
        ivLeft.setScaleType(ImageView.ScaleType.CENTER);
        addView(ivLeft, new LayoutParams(menuWidth, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.leftMargin = menuWidth;
        titleParams.rightMargin = menuWidth;
        addView(tvTitle, titleParams);

        ivRight = new ImageView(context);
        ivRight.setScaleType(ImageView.ScaleType.CENTER);
        addView(ivRight, new LayoutParams(menuWidth, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Shows the drawable as the left menu image.
     */
    public void setLeftImageMenu(int drawableRes) {
        ivLeft.setImageResource(drawableRes);
    }
}
