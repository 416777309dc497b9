/*
 * Hosts the app's main screen in fragment_container and wires its startup work into the base
 * activity's bind hooks. When views are bound, it requests four permissions and shows
 * IndexFragment, then swaps in ProductFragment if the launch extras carry index 2. It subscribes
 * to NetStateEvent on the shared RxBusManager, tied to this activity and released in onDestroy.
 * Its data hook asks the presenter for the latest version. showSuccess turns a VersionData result
 * into an optional or forced update dialog and caches a BankTypeData result. AppDataCache holds
 * the version whose dialog the user last cancelled, so an optional prompt for it is not repeated.
 */
package com.braneza.jldvest.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.common.android.flog.KLog;
import com.common.android.fui.activity.BaseActivity;
import com.common.android.fui.rxanroid.RxBusManager;
import com.common.android.futils.ToastUtil;
import com.common.android.futils.UIUtil;
import com.common.android.futils.fpermission.MPermission;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.cache.AppDataCache;
import com.braneza.jldvest.android.event.NetStateEvent;
import com.braneza.jldvest.android.module.ActionData;
import com.braneza.jldvest.android.module.BankTypeData;
import com.braneza.jldvest.android.module.VersionData;
import com.braneza.jldvest.android.mvp.contract.MVPContract;
import com.braneza.jldvest.android.mvp.model.MVPModel;
import com.braneza.jldvest.android.mvp.presenter.MVPPresenter;
import com.braneza.jldvest.android.ui.fragment.IndexFragment.IndexFragment;
import com.braneza.jldvest.android.ui.fragment.ProductFragment.ProductFragment;
import com.braneza.jldvest.android.utils.UpdateAppHttpUtil;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateDialogFragment;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity<MVPPresenter, MVPModel> implements MVPContract.View {

    private Bundle intentExtras;
    /**
     * Request code handed to MPermission; the system reports the outcome through
     * onRequestPermissionsResult, which passes it back to MPermission.
     */
    private final int requestCode = 128;

    private VersionData versionData;
    /**
     * Permission names requested together in requestAppPermissions; MPermission also prints their
     * current result first.
     */
    public final String[] permissions = {"android.permission.CAMERA",
            //电话状态权限
            "android.permission.READ_PHONE_STATE",
            //麦克风权限
            "android.permission.RECORD_AUDIO",
            //写入设置权限
            "android.permission.WRITE_SETTINGS"};

    private UpdateDialogFragment updateDialog;

    private void requestAppPermissions() {
        MPermission.printMPermissionResult(true, MainActivity.this, permissions);
        MPermission.with(MainActivity.this)
                .setRequestCode(requestCode)
                .permissions(permissions)
                .request();
    }

    /**
     * Builds a fresh IndexFragment and replaces whatever occupies fragment_container; it is run
     * directly on the calling thread, not posted. commitAllowingStateLoss lets the commit go
     * through even after the activity state has been saved, so the change can be lost if that
     * state is restored.
     */
    private Runnable showHomeTask = new Runnable() {
        @Override
        public void run() {
            // Open Home
            IndexFragment homeFragment = IndexFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, homeFragment).commitAllowingStateLoss();
        }
    };

    private void subscribeNetState() {
        Subscription subscription = RxBusManager.getInstance().toObservable(NetStateEvent.class).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<NetStateEvent>() {
                    @Override
                    public void call(NetStateEvent event) {
                        if (event.isConnection()) {

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // Registering under this activity lets onDestroy drop the subscription with a single
        // unSubscribe(this) call.
        RxBusManager.getInstance().addSubscription(this, subscription);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected int bindColorPrimary() {
        return R.color.red;
    }

    @Override
    protected void bindPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscriptions registered under this activity, including the NetStateEvent
        // one from subscribeNetState.
        RxBusManager.getInstance().unSubscribe(this);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();

        requestAppPermissions();

        // Home is shown first; the extras check below may replace it straight away.
        showHomeTask.run();

        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            // getInt yields 0 when the key is absent, so only an explicit index of 2 changes the
            // first screen. For example, extras {index=2} leave ProductFragment in the container,
            // because its replace is committed after the home one.
            int openId = intentExtras.getInt("index");
            if (openId == 2) {
                ProductFragment productFragment = ProductFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, productFragment).commitAllowingStateLoss();
            }
        }

    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        subscribeNetState();
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Asks for the newest version; showSuccess compares it with the local versionName.
        mPresenter.getVersion(UIUtil.getVersion(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setSwipeBackEnable(false);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this new intent instead of the one that first started
        // the activity.
        setIntent(intent);
        readIntentExtras();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermission before the base class sees it.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Get Bundle with extras of the Activity
     */
    public void readIntentExtras() {
        try {
            getIntent().getExtras();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 处理请求结果
     *
     * @param o
     */
    @Override
    public void showSuccess(Object o) {

        if (o instanceof ActionData) {

        }

        // Versions are compared part by part as numbers (see compareVersions), for example local
        // "1.2.0" < server "1.3.1", and not below lowest "1.1.0", so an optional update is offered;
        // "1.2.10" is newer than "1.2.9". Each part must be digits only, or Integer.parseInt
        // throws NumberFormatException.
        if (o instanceof VersionData) {
            // Kept in a field so the dialog's cancel listener can store this exact result.
            versionData = (VersionData) o;
            String localVersion = UIUtil.getVersion(this);
            String serviceVersion = versionData.getData().getVersion();
            String lowestVersion = versionData.getData().getLowest_version();

            int toServiceVersion = compareVersions(localVersion, serviceVersion);
            int toLowestVersion = compareVersions(localVersion, lowestVersion);


            KLog.i("localVersion:" + localVersion);
            KLog.i("serviceVersion1:" + serviceVersion);
            // Only a local version older than the server's leads anywhere; an equal or newer local
            // version, or an empty download URL, ends without a dialog.
            if (toServiceVersion < 0) {
                if (!TextUtils.isEmpty(versionData.getData().getDownload_url())) {
                    Bundle bundle = new Bundle();
                    UpdateAppBean updateApp = new UpdateAppBean();
                    //设置 apk 的下载地址
                    updateApp.setApkFileUrl(versionData.getData().getDownload_url());
                    //设置apk 的保存路径
                    updateApp.setTargetPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM");
                    //实现网络请求功能
                    updateApp.setHttpManager(new UpdateAppHttpUtil());
                    updateApp.setHideDialog(false);
                    //设置更新日志
                    updateApp.setUpdateLog(versionData.getData().getUpdate_desc());

                    updateApp.setNewVersion(versionData.getData().getVersion());
                    //不显示忽略此版本的选择框
                    updateApp.showIgnoreVersion(false);
                    updateApp.dismissNotificationProgress(false);
                    //是否只在 wifi 模式下进行检测新版本
                    updateApp.setOnlyWifi(false);

                    //低于最低版本时强制更新
                    if (toLowestVersion < 0) {
                        updateApp.setConstraint(true);

                    } else {
                        updateApp.setConstraint(false);
                        // An optional update is skipped when the cached version, saved when the
                        // user cancelled the dialog, matches this server version. For example,
                        // after cancelling 1.3.1, the next 1.3.1 response returns here, while
                        // 1.3.2 would prompt again. Forced updates bypass this check.
                        if (AppDataCache.getInstance().getVersion() != null &&
                                AppDataCache.getInstance().getVersion().getData().getVersion().equals(versionData.getData().getVersion())) {
                            return;
                        }
                    }

                    bundle.putSerializable("update_dialog_values", updateApp);

                    // Avoids stacking a second dialog when another response arrives while one is
                    // already showing.
                    if (updateDialog != null &&
                            updateDialog.getDialog() != null &&
                            updateDialog.getDialog().isShowing()) {
                        return;
                    }

                    // Clears any earlier dismissal before showing, so only cancelling this dialog
                    // arms the skip check above again.
                    AppDataCache.getInstance().saveVersion(null);
                    updateDialog = UpdateDialogFragment.newInstance(bundle);
                    updateDialog.show(getSupportFragmentManager(), "dialog");
                    updateDialog.setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {

                        @Override
                        public void onUpdateNotifyDialogCancel(UpdateAppBean appBean) {
                            // Remembering the cancelled version is what makes the check above
                            // suppress later optional prompts for it.
                            AppDataCache.getInstance().saveVersion(versionData);

                        }

                    });

                }
            }

        }

        if (o instanceof BankTypeData) {
            AppDataCache.getInstance().saveBanks((BankTypeData) o);
        }

    }

    /**
     * Compares two dotted versions part by part as numbers, a missing part counting as 0:
     * negative when a is older than b, 0 when equal, positive when newer.
     */
    private static int compareVersions(String a, String b) {
        String[] aParts = a.split("\\.");
        String[] bParts = b.split("\\.");
        // Loops over the longer array. For example, "1.2" vs "1.2.0": 1=1, 2=2, then the missing
        // third part counts as 0 against 0, so the result is 0 (equal).
        for (int i = 0; i < Math.max(aParts.length, bParts.length); i++) {
            int aPart = i < aParts.length ? Integer.parseInt(aParts[i]) : 0;
            int bPart = i < bParts.length ? Integer.parseInt(bParts[i]) : 0;
            if (aPart != bPart) {
                // Integer.compare gives the sign without subtraction, so large part values cannot
                // overflow into the wrong sign.
                return Integer.compare(aPart, bPart);
            }
        }
        return 0;
    }

    /**
     * 出错
     *
     * @param errorMsg
     */
    @Override
    public void showError(String errorMsg) {
        // The presenter's error message is only shown as a toast.
        ToastUtil.show(this, errorMsg);
    }
}
