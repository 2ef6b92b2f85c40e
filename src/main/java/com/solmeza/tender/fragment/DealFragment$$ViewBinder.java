/*
 * Fills the four view fields of a DealFragment with views looked up by id in the given source, and
 * sets them back to null on unbind. bind passes all the work to a new InnerUnbinder, whose
 * constructor does the lookups and keeps the target until unbind clears both the fields and its
 * own reference.
 */
package com.solmeza.tender.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solmeza.tender.R;

public class DealFragment$$ViewBinder<T extends com.solmeza.tender.fragment.DealFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.solmeza.tender.fragment.DealFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if the id is missing or the view has another class, the lookup
      // fails, and the quoted field name is used to label that failure.
      target.tvTitleFragment = finder.findRequiredViewAsType(source, R.id.tv_title_fragment, "field 'tvTitleFragment'", TextView.class);
      target.rvTitlDealList = finder.findRequiredViewAsType(source, R.id.rv_titl_deal_list, "field 'rvTitlDealList'", RecyclerView.class);
      target.srlDealList = finder.findRequiredViewAsType(source, R.id.srl_deal_list, "field 'srlDealList'", SwipeRefreshLayout.class);
      target.expandList = finder.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", ExpandableListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitleFragment = null;
      target.rvTitlDealList = null;
      target.srlDealList = null;
      target.expandList = null;

      // Once the target is dropped, the unbinder no longer holds the fragment, and any later
      // unbind takes the exception branch above.
      this.target = null;
    }
  }
}
