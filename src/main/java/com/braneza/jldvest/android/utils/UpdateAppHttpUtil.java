/*
 * Implements the update library's HttpManager download. callback.onBefore runs on the calling
 * thread; a new thread then GETs the url, writes the body to fileName inside path, and posts
 * onProgress, onResponse or onError through a main-looper Handler. Progress is posted only when
 * the whole percentage changes. A status other than 200, or any IOException, ends in onError with
 * a short text.
 */
package com.braneza.jldvest.android.utils;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new apk for the update dialog. The transfer runs on its own thread; every event
 * reaches the callback on the main thread.
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void download(final String url, final String path, final String fileName, final FileCallback callback) {
        // Created here, not as a field: the util travels inside the Serializable UpdateAppBean.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the caller's thread before the worker starts, unlike the other callbacks.
        callback.onBefore();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    // This call sends the request; HttpURLConnection follows redirects within one
                    // protocol, so only the final status is checked.
                    final int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        postError(handler, callback, "HTTP " + code);
                        return;
                    }
                    // -1 when the server sends no length; progress is then not reported.
                    final long total = connection.getContentLength();
                    File dir = new File(path);
                    // If the folder cannot be made, opening the file throws FileNotFoundException,
                    // which the catch reports through onError.
                    dir.mkdirs();
                    final File file = new File(dir, fileName);
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int lastPercent = -1;
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            // 只在百分比变化时通知，避免刷屏
                            int percent = total > 0 ? (int) (done * 100 / total) : -1;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                // A fraction from 0 to 1, such as 0.25 after 250,000 of 1,000,000
                                // bytes; it is final so the posted Runnable keeps this step's
                                // value.
                                final float progress = done / (float) total;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onProgress(progress, total);
                                    }
                                });
                            }
                        }
                    } finally {
                        // Both streams close even when a read or write fails; onResponse is posted
                        // only after the loop has finished.
                        out.close();
                        in.close();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(file);
                        }
                    });
                } catch (IOException e) {
                    // Covers a malformed URL, the 15-second timeouts and write failures; the
                    // message is the exception's class name and text.
                    postError(handler, callback, e.toString());
                } finally {
                    if (connection != null) connection.disconnect();
                }
            }
        }).start();
    }

    /**
     * Used by both the status check and the catch, so every failure reaches onError on the main
     * thread.
     */
    private static void postError(Handler handler, final FileCallback callback, final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }
}
