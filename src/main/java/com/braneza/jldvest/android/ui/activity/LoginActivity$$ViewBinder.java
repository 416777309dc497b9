/*
 * Connects LoginActivity's eight view fields to the views with matching ids in source during bind,
 * and sets the same eight back to null in unbind. A missing id fails the bind, and the quoted
 * field name appears in the failure message.
 */
package com.braneza.jldvest.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.braneza.jldvest.android.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.center_view, "field 'centerView'");
    // centerView is declared as a plain View, so the found view is stored without the castView
    // type check the other fields go through.
    target.centerView = view;
    view = finder.findRequiredView(source, R.id.lly_login_view, "field 'llyLoginView'");
    target.llyLoginView = finder.castView(view, R.id.lly_login_view, "field 'llyLoginView'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    view = finder.findRequiredView(source, R.id.tv_registe, "field 'tvRegiste'");
    target.tvRegiste = finder.castView(view, R.id.tv_registe, "field 'tvRegiste'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
  }

  /**
   * Clears every reference bind set, so this list must stay in step with bind whenever fields are
   * added or removed.
   */
  @Override public void unbind(T target) {
    target.centerView = null;
    target.llyLoginView = null;
    target.logo = null;
    target.login = null;
    target.tvForget = null;
    target.tvRegiste = null;
    target.etPhone = null;
    target.etPassword = null;
  }
}
