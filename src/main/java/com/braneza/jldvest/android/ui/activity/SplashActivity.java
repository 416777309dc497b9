/*
 * Plays the splash animation, then moves to the next screen once floating-window permission is in
 * place. bindData starts a 500 ms scale-up of the splash image; the frame that reaches the target
 * scale starts a 2000 ms fade-in of two images. The frame reaching full opacity calls goNext.
 * Above API 23, goNext sends the user to overlay settings when the permission is missing and runs
 * again when that screen returns with request code 10. Past that check, it opens GuilderActivity
 * or IndexActivity based on a stored flag and finishes the splash.
 */
package com.braneza.jldvest.android.ui.activity;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;

import com.common.android.flog.KLog;
import com.common.android.fsp.SharedPreferencesUtil;
import com.common.android.fui.activity.BaseActivity;
import com.common.android.futils.ScreenInfo;
import com.common.android.futils.ToastUtil;
import com.common.android.futils.UIUtil;
import com.braneza.jldvest.android.R;

import java.lang.reflect.Method;

public class SplashActivity extends BaseActivity {


    /**
     * Calls checkOp by name through reflection. Returns true only when the op reports
     * MODE_ALLOWED, and false on a null service, a null result or any exception, including a
     * missing method.
     */
    public static boolean checkOverlayOp(Context context) {
        boolean result = false;
        try {
            Object service = context.getSystemService(Context.APP_OPS_SERVICE);
            if (service != null) {
                Method method = service.getClass().getMethod("checkOp", int.class, int.class, String.class);
                if (method != null) {
                    // AppOpsManager.OP_SYSTEM_ALERT_WINDOW
                    Object op = method.invoke(service, 24, Binder.getCallingUid(), context.getPackageName());
                    if (op != null) {
                        // The invoke result is unboxed and compared to MODE_ALLOWED; any other
                        // mode counts as not granted.
                        result = (int) op == AppOpsManager.MODE_ALLOWED;
                    }

                }
            }
        } catch (Exception ignore) {
        }
        return result;
    }


    private void startScaleAnimation() {

        final ImageView splashImage = findViewById(R.id.splash_iv);

        //缩放目标：屏幕高度的0.6倍除以5dp
        final float scaleTarget = (ScreenInfo.getScreenHeight(this) * 0.6f) / (UIUtil.dpToPx(this.getResources(), 5));

        ValueAnimator animator = ValueAnimator.ofObject(new FloatEvaluator(), 1.0f, scaleTarget);
        animator.setDuration(500);


        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                // The boxed value is unboxed for the compare; only a frame whose value equals
                // scaleTarget starts the fade, and that frame applies no scale.
                if (value != scaleTarget) {
                    splashImage.setScaleX(value);
                    splashImage.setScaleY(value);
                } else {
                    startAlphaAnimation();
                }
            }
        });
        animator.start();
    }

    /**
     * Fade in the splash title views
     */
    private void startAlphaAnimation() {

        final ImageView alphaAnimView = findViewById(R.id.iv_alphe_anim);

        final ImageView titleView = findViewById(R.id.iv_splash_title);
        ValueAnimator animator = ValueAnimator.ofObject(new FloatEvaluator(), 0.0f, 1.0f);
        animator.setDuration(2000);


        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();

                // The frame that reaches full opacity (1) starts navigation instead of setting
                // alpha.
                if (value != 1) {
                    alphaAnimView.setAlpha(value);
                    titleView.setAlpha(value);
                } else {
                    goNext();
                }
            }
        });


        animator.start();


    }

    @Override
    protected void bindData() {
        startScaleAnimation();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10 is the code requestOverlayPermission uses for each settings screen it opens. goNext
        // checks the permission again, so leaving it off sends the user back to settings.
        if (requestCode == 10) {
            goNext();
        }
    }

    private void goNext() {

        //悬浮windows权限
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//>7
            if (!hasOverlayPermission()) {
                requestOverlayPermission();
                return;
            }
        }

        // Defaults to false when the key was never written, so without a stored true the guide
        // screen opens.
        boolean isFirstUse = SharedPreferencesUtil.getInstance().getBoolean("is_first_user", false);
        if (!isFirstUse) {
            startActivity(GuilderActivity.class);
        } else {
            startActivity(IndexActivity.class);
        }
        defaultFinish();
        // No enter animation for the next screen; the splash leaves with the platform fade-out.
        overridePendingTransition(0, android.R.anim.fade_out);

    }

    /**
     * Uses Settings.canDrawOverlays above API 23 and the reflective app-op check otherwise.
     */
    public boolean hasOverlayPermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//7.0及以上
            return Settings.canDrawOverlays(this);
        } else {
            return checkOverlayOp(this);
        }
    }


    public void requestOverlayPermission() {

        try {

            // From API 23, the standard overlay settings screen for this package opens. Below
            // that, only the three vendor branches open anything, and other manufacturers get just
            // the toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ToastUtil.show(this, "请打开应用：示例应用，浮动窗口权限");
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 10);
            } else {
                ToastUtil.show(this, "请打开应用：示例应用，浮动窗口权限");
                KLog.i("制造商：" + Build.MANUFACTURER.toUpperCase());
                if ("HUAWEI".equals(Build.MANUFACTURER.toUpperCase())) {//华为通知管理页面
                    try {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.notificationmanager.ui.NotificationManagmentActivity"));
                        startActivityForResult(intent, 10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("XIAOMI".equals(Build.MANUFACTURER.toUpperCase())) {
                    try {
                        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                        intent.putExtra("extra_pkgname", getPackageName());
                        startActivityForResult(intent, 10);
                    } catch (ActivityNotFoundException e) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, 10);
                    }
                } else if ("MEIZU".equals(Build.MANUFACTURER.toUpperCase())) {
                    Intent meizuPerIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                    meizuPerIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    meizuPerIntent.putExtra("packageName", getActivity().getPackageName());
                    try {
                        startActivityForResult(meizuPerIntent, 10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ToastUtil.show(this, "请打开应用：示例应用，浮动窗口权限");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
    }


}
