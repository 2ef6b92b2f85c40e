/*
 * Connects a RegisterActivity to its layout. bind creates an InnerUnbinder whose constructor looks
 * up each required view in source, casts it and stores it in the matching field of target. It also
 * attaches click listeners to four of those views, and all four forward to target.onViewClicked.
 * The unbinder holds the target and the four clickable views until unbind runs, which nulls every
 * bound field, detaches the listeners and refuses any second call. Binding needs the layout
 * already in source, because a missing or mistyped view makes lookup fail.
 */
package com.solmeza.tender.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solmeza.tender.R;
import com.solmeza.tender.views.InputEditTextView;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookup and listener wiring happens in the InnerUnbinder constructor, so the returned
    // object is the only handle that can later undo it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these four fields keeps a clickable view apart from the target's own field, so
     * unbind can still reach the view to clear its listener after the target fields are nulled.
     */
    private View cdVerufyNumView;

    private View tvAgreementView;

    private View btnRegisterView;

    private View tvRegisterLoginView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each of the four clickable views: it is looked up once as a plain View, then
      // cast for the target field and kept for listener removal.
      View view;
      // findRequiredViewAsType fails with the given description in its message when the id is
      // absent or the view has another type, so a layout without tv_title stops binding here.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvTab = finder.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.etLoginAccount = finder.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", InputEditTextView.class);
      target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
      target.cbShowHidePassword = finder.findRequiredViewAsType(source, R.id.cb_show_hide_password, "field 'cbShowHidePassword'", CheckBox.class);
      target.etResetPassword = finder.findRequiredViewAsType(source, R.id.et_reset_password, "field 'etResetPassword'", EditText.class);
      target.cbShowHideResetPassword = finder.findRequiredViewAsType(source, R.id.cb_show_hide_reset_password, "field 'cbShowHideResetPassword'", CheckBox.class);
      target.etLinkmanName = finder.findRequiredViewAsType(source, R.id.et_linkman_name, "field 'etLinkmanName'", InputEditTextView.class);
      target.etYourPhone = finder.findRequiredViewAsType(source, R.id.et_your_phone, "field 'etYourPhone'", InputEditTextView.class);
      target.etVerifyNum = finder.findRequiredViewAsType(source, R.id.et_verify_num, "field 'etVerifyNum'", InputEditTextView.class);
      // The description names both the field and the method because this one view serves both, so
      // a failure message points to both uses.
      view = finder.findRequiredView(source, R.id.cd_verufy_num, "field 'cdVerufyNum' and method 'onViewClicked'");
      target.cdVerufyNum = finder.castView(view, R.id.cd_verufy_num, "field 'cdVerufyNum'");
      cdVerufyNumView = view;
      // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
      // finished dispatching, so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All four listeners call the same method, and onViewClicked tells them apart by p0's
          // id.
          target.onViewClicked(p0);
        }
      });
      target.cbPassword = finder.findRequiredViewAsType(source, R.id.cb_password, "field 'cbPassword'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
      target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
      tvAgreementView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
      target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
      btnRegisterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_register_login, "field 'tvRegisterLogin' and method 'onViewClicked'");
      target.tvRegisterLogin = finder.castView(view, R.id.tv_register_login, "field 'tvRegisterLogin'");
      tvRegisterLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: it is null after the first unbind, so a second call
      // throws instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling these lets the views be released; any later use of these fields in the activity
      // will find null.
      target.tvTitle = null;
      target.tvTab = null;
      target.toolbar = null;
      target.etLoginAccount = null;
      target.etPassword = null;
      target.cbShowHidePassword = null;
      target.etResetPassword = null;
      target.cbShowHideResetPassword = null;
      target.etLinkmanName = null;
      target.etYourPhone = null;
      target.etVerifyNum = null;
      target.cdVerufyNum = null;
      target.cbPassword = null;
      target.tvAgreement = null;
      target.btnRegister = null;
      target.tvRegisterLogin = null;

      // Each listener is removed before its view reference is dropped, because reversing the order
      // would dereference null.
      cdVerufyNumView.setOnClickListener(null);
      cdVerufyNumView = null;
      tvAgreementView.setOnClickListener(null);
      tvAgreementView = null;
      btnRegisterView.setOnClickListener(null);
      btnRegisterView = null;
      tvRegisterLoginView.setOnClickListener(null);
      tvRegisterLoginView = null;

      // Cleared last, so the null check above marks the binder cleared only after every field is
      // done.
      this.target = null;
    }
  }
}
