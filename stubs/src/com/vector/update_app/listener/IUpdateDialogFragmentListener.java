// Stand-in for the update library (com.vector.update_app): the cancel listener MainActivity sets
// on UpdateDialogFragment.
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

/**
 * Told when the user cancels the update dialog.
 */
public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
