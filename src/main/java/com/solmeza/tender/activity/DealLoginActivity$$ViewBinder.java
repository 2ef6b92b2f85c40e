/*
 * Binds the registration screen's views into the activity's package-private fields and wires click
 * handling, then reverses it on request. bind creates an InnerUnbinder, whose constructor does all
 * the work: it looks up each required view by id in source through the Finder and assigns it to
 * the matching field on target. For the three clickable views it also installs a debouncing
 * listener that forwards to target.onViewClicked, and it keeps those views so unbind can later
 * detach the listeners. unbind may run only once, because it clears target and a second call
 * throws.
 */
package com.solmeza.tender.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solmeza.tender.R;
import com.solmeza.tender.views.InputEditTextView;

public class DealLoginActivity$$ViewBinder<T extends DealLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Binding happens eagerly in the constructor, so the returned unbinder is the only handle for
    // undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DealLoginActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove this view's click listener; the matching field on target is
     * cleared separately.
     */
    private View cdVerufyNumView;

    private View btnLoginView;

    private View tvLoginView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails with an exception if the id is not found in source, and the
      // quoted text names the field in that error.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvTab = finder.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.tvPlatformName = finder.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'tvPlatformName'", TextView.class);
      target.tvDealNotice = finder.findRequiredViewAsType(source, R.id.tv_deal_notice, "field 'tvDealNotice'", TextView.class);
      target.tvDealNotice2 = finder.findRequiredViewAsType(source, R.id.tv_deal_notice2, "field 'tvDealNotice2'", TextView.class);
      target.tvDealNotice3 = finder.findRequiredViewAsType(source, R.id.tv_deal_notice3, "field 'tvDealNotice3'", TextView.class);
      target.etNumber = finder.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", InputEditTextView.class);
      target.etPsd = finder.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", InputEditTextView.class);
      target.etPsdVerify = finder.findRequiredViewAsType(source, R.id.et_psd_verify, "field 'etPsdVerify'", InputEditTextView.class);
      target.etLinkman = finder.findRequiredViewAsType(source, R.id.et_linkman, "field 'etLinkman'", InputEditTextView.class);
      target.etCellPhone = finder.findRequiredViewAsType(source, R.id.et_cell_phone, "field 'etCellPhone'", InputEditTextView.class);
      target.etMsgVerify = finder.findRequiredViewAsType(source, R.id.et_msg_verify, "field 'etMsgVerify'", InputEditTextView.class);
      // The view is fetched untyped first so that the same object can be cast into the field,
      // remembered for unbind and given a listener.
      View view = finder.findRequiredView(source, R.id.cd_verufy_num, "field 'cdVerufyNum' and method 'onViewClicked'");
      target.cdVerufyNum = finder.castView(view, R.id.cd_verufy_num, "field 'cdVerufyNum'");
      cdVerufyNumView = view;
      // All three listeners forward to the single onViewClicked method, which has to tell the
      // views apart by their id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.cbCheck = finder.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
      target.cbCheck2 = finder.findRequiredViewAsType(source, R.id.cb_check2, "field 'cbCheck2'", CheckBox.class);
      target.etCompanyName = finder.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", InputEditTextView.class);
      // The local view variable is reused, and each stored reference is taken before the variable
      // is overwritten by the next lookup.
      view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
      target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
      btnLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
      target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
      tvLoginView = view;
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
      // Once target has been nulled, a repeated unbind fails here, so callers must pair each bind
      // with exactly one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.tvTab = null;
      target.toolbar = null;
      target.tvPlatformName = null;
      target.tvDealNotice = null;
      target.tvDealNotice2 = null;
      target.tvDealNotice3 = null;
      target.etNumber = null;
      target.etPsd = null;
      target.etPsdVerify = null;
      target.etLinkman = null;
      target.etCellPhone = null;
      target.etMsgVerify = null;
      target.cdVerufyNum = null;
      target.cbCheck = null;
      target.cbCheck2 = null;
      target.etCompanyName = null;
      target.btnLogin = null;
      target.tvLogin = null;

      // Removing the listeners stops the views from holding anonymous listeners that capture
      // target.
      cdVerufyNumView.setOnClickListener(null);
      cdVerufyNumView = null;
      btnLoginView.setOnClickListener(null);
      btnLoginView = null;
      tvLoginView.setOnClickListener(null);
      tvLoginView = null;

      // Cleared last, so the null check above only trips after a full unbind has completed.
      this.target = null;
    }
  }
}
