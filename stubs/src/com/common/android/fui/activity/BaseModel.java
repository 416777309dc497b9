// Stand-in for the company's common library (com.common.android), written for this app:
// marker for the model side of an MVP screen.
package com.common.android.fui.activity;

/**
 * Marker interface of MVP models.
 */
public interface BaseModel {
}
