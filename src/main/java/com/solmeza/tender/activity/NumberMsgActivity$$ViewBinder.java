/*
 * Binds NumberMsgActivity's annotated view fields to views in the given source and routes clicks
 * on the four section and logout controls to onViewClicked, then undoes all of it on request. The
 * outer binder only creates an InnerUnbinder. The unbinder's constructor does every lookup and
 * listener setup, and its unbind clears them. Between the two calls the activity's fields and the
 * four stored views are set. After unbind they are null and a second unbind throws.
 */
package com.solmeza.tender.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solmeza.tender.R;

public class NumberMsgActivity$$ViewBinder<T extends com.solmeza.tender.activity.NumberMsgActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens inside the InnerUnbinder constructor, so the returned object is both the
    // proof that binding finished and the only handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target plus the four views that got click listeners. unbind needs these to detach
   * the listeners, which hold a reference to the target.
   */
  protected static class InnerUnbinder<T extends com.solmeza.tender.activity.NumberMsgActivity>
      implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its "already cleared"
     * marker.
     */
    protected T target;

    /**
     * Kept only so unbind can remove this view's click listener; the same applies to the three
     * view fields below.
     */
    private View btnNumMsgView;

    private View btnPersonMsgView;

    private View btnCaMsgView;

    private View tvExitLoginView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
      // from the source or the view has another type, so a layout change breaks binding at once
      // rather than leaving a null field.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvTab = finder.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      // Clickable views are looked up untyped first because the same instance is used three ways:
      // cast into the typed field, stored for unbind and given the listener.
      view = finder.findRequiredView(source, R.id.btn_num_msg, "field 'btnNumMsg' and method 'onViewClicked'");
      target.btnNumMsg = finder.castView(view, R.id.btn_num_msg, "field 'btnNumMsg'");
      btnNumMsgView = view;
      // The debouncing listener drops a click that comes in while another debounced click is still
      // being handled, so double taps do not toggle a section twice. Every click is passed through
      // to target.onViewClicked, which switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvNumNumber = finder.findRequiredViewAsType(source, R.id.tv_num_number, "field 'tvNumNumber'", TextView.class);
      target.tvNumRole = finder.findRequiredViewAsType(source, R.id.tv_num_role, "field 'tvNumRole'", TextView.class);
      target.llNumMsg = finder.findRequiredViewAsType(source, R.id.ll_num_msg, "field 'llNumMsg'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.btn_person_msg, "field 'btnPersonMsg' and method 'onViewClicked'");
      target.btnPersonMsg = finder.castView(view, R.id.btn_person_msg, "field 'btnPersonMsg'");
      btnPersonMsgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvPersonLinkman = finder.findRequiredViewAsType(source, R.id.tv_person_linkman, "field 'tvPersonLinkman'", TextView.class);
      target.tvPersonPhone = finder.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
      target.tvPersonDuty = finder.findRequiredViewAsType(source, R.id.tv_person_duty, "field 'tvPersonDuty'", TextView.class);
      target.tvPersonType = finder.findRequiredViewAsType(source, R.id.tv_person_type, "field 'tvPersonType'", TextView.class);
      target.llPersonMsg = finder.findRequiredViewAsType(source, R.id.ll_person_msg, "field 'llPersonMsg'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.btn_ca_msg, "field 'btnCaMsg' and method 'onViewClicked'");
      target.btnCaMsg = finder.castView(view, R.id.btn_ca_msg, "field 'btnCaMsg'");
      btnCaMsgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvCaName = finder.findRequiredViewAsType(source, R.id.tv_ca_name, "field 'tvCaName'", TextView.class);
      target.tvCaSerial = finder.findRequiredViewAsType(source, R.id.tv_ca_serial, "field 'tvCaSerial'", TextView.class);
      target.tvCaOrganizationName = finder.findRequiredViewAsType(source, R.id.tv_ca_organization_name, "field 'tvCaOrganizationName'", TextView.class);
      target.tvCaOrganizationNum = finder.findRequiredViewAsType(source, R.id.tv_ca_organization_num, "field 'tvCaOrganizationNum'", TextView.class);
      target.tvCaIndate = finder.findRequiredViewAsType(source, R.id.tv_ca_indate, "field 'tvCaIndate'", TextView.class);
      target.tvCaLogin = finder.findRequiredViewAsType(source, R.id.tv_ca_login, "field 'tvCaLogin'", TextView.class);
      target.llCaMsg = finder.findRequiredViewAsType(source, R.id.ll_ca_msg, "field 'llCaMsg'", LinearLayout.class);
      // The logout text view shares the same onViewClicked handler as the three section buttons;
      // that method switches on the id to tell them apart.
      view = finder.findRequiredView(source, R.id.tv_exit_login, "field 'tvExitLogin' and method 'onViewClicked'");
      target.tvExitLogin = finder.castView(view, R.id.tv_exit_login, "field 'tvExitLogin'");
      tvExitLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // A local copy is read first so the null check and all the clearing below work on the same
      // reference.
      T target = this.target;
      // Guards against a second unbind, which would otherwise fail on the stored views that are
      // already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the activity's fields means it no longer references views that are being torn
      // down.
      target.tvTitle = null;
      target.tvTab = null;
      target.toolbar = null;
      target.btnNumMsg = null;
      target.tvNumNumber = null;
      target.tvNumRole = null;
      target.llNumMsg = null;
      target.btnPersonMsg = null;
      target.tvPersonLinkman = null;
      target.tvPersonPhone = null;
      target.tvPersonDuty = null;
      target.tvPersonType = null;
      target.llPersonMsg = null;
      target.btnCaMsg = null;
      target.tvCaName = null;
      target.tvCaSerial = null;
      target.tvCaOrganizationName = null;
      target.tvCaOrganizationNum = null;
      target.tvCaIndate = null;
      target.tvCaLogin = null;
      target.llCaMsg = null;
      target.tvExitLogin = null;

      // Removing each listener breaks the link from view to listener to activity, because every
      // anonymous listener captured target. Each stored view is then dropped.
      btnNumMsgView.setOnClickListener(null);
      btnNumMsgView = null;
      btnPersonMsgView.setOnClickListener(null);
      btnPersonMsgView = null;
      btnCaMsgView.setOnClickListener(null);
      btnCaMsgView = null;
      tvExitLoginView.setOnClickListener(null);
      tvExitLoginView = null;
      // Cleared last so that a later unbind call hits the guard above.
      this.target = null;
    }
  }
}
