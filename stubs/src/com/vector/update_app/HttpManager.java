// Stand-in for the update library (com.vector.update_app): how UpdateDialogFragment downloads the
// apk; the app's UpdateAppHttpUtil implements it.
package com.vector.update_app;

import java.io.File;
import java.io.Serializable;

/**
 * Downloads the new apk. Travels inside UpdateAppBean, so it is Serializable.
 */
public interface HttpManager extends Serializable {

    /**
     * Downloads url into path/fileName and tells callback on the main thread.
     */
    void download(String url, String path, String fileName, FileCallback callback);

    /**
     * Download events, all on the main thread.
     */
    interface FileCallback {
        void onBefore();

        /** progress is the downloaded share, 0..1, of total bytes. */
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
