// Stand-in for the update library (com.vector.update_app): the update prompt MainActivity shows,
// written from that caller. It downloads the apk through the bean's HttpManager.
package com.vector.update_app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;

/**
 * Shows the new version and its update log, with an "update" button and, unless the update is
 * forced, a "cancel" button.
 */
public class UpdateDialogFragment extends DialogFragment {

    private static final String KEY_BEAN = "update_dialog_values";

    private UpdateAppBean updateApp;
    private IUpdateDialogFragmentListener listener;
    private Button updateButton;
    private ProgressBar progressBar;

    /**
     * The bundle holds the UpdateAppBean under "update_dialog_values".
     */
    public static UpdateDialogFragment newInstance(Bundle args) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        updateApp = (UpdateAppBean) getArguments().getSerializable(KEY_BEAN);
        // A forced update cannot be closed by back or an outside touch.
        setCancelable(!updateApp.isConstraint());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        int padding = Math.round(20 * getResources().getDisplayMetrics().density);
        // The library inflates its own dialog layout; this stub builds a plain column of views in
        // code instead.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setTextSize(18);
        title.setText("发现新版本 " + updateApp.getNewVersion());
        root.addView(title);

        TextView log = new TextView(context);
        log.setPadding(0, padding / 2, 0, padding / 2);
        log.setText(updateApp.getUpdateLog());
        root.addView(log);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        updateButton = new Button(context);
        updateButton.setText("立即更新");
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
        root.addView(updateButton);

        if (!updateApp.isConstraint()) {
            Button cancelButton = new Button(context);
            cancelButton.setText("取消");
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    notifyCancel();
                }
            });
            root.addView(cancelButton);
        }
        return root;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        notifyCancel();
    }

    private void notifyCancel() {
        if (listener != null) {
            listener.onUpdateNotifyDialogCancel(updateApp);
        }
    }

    /**
     * Downloads the apk into the bean's target path, showing the progress.
     */
    private void download() {
        // The application context outlives the dialog, which may be closed before the download ends.
        final Context appContext = getActivity().getApplicationContext();
        String url = updateApp.getApkFileUrl();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (!fileName.endsWith(".apk")) {
            fileName = "update.apk";
        }
        updateButton.setEnabled(false);
        // The library downloads through a background service that posts a progress notification;
        // this stub calls the bean's HttpManager straight from the dialog, so no notification
        // appears.
        updateApp.getHttpManager().download(url, updateApp.getTargetPath(), fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
                updateButton.setText("正在下载");
            }

            @Override
            public void onProgress(float progress, long total) {
                int percent = (int) (progress * 100);
                progressBar.setProgress(percent);
                updateButton.setText("正在下载 " + percent + "%");
            }

            @Override
            public void onResponse(File file) {
                // Unlike the library, which goes on to install the downloaded apk, this stub only
                // relabels the button and, for an update that is not forced, closes the dialog.
                updateButton.setText("下载完成");
                // A forced update stays on screen.
                if (!updateApp.isConstraint()) {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onError(String error) {
                progressBar.setVisibility(View.GONE);
                updateButton.setText("立即更新");
                updateButton.setEnabled(true);
                Toast.makeText(appContext, "下载失败：" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
