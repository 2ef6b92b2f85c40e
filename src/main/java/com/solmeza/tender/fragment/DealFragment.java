/*
 * Shows a list of tender notices: a horizontal strip of platform names above an expandable list,
 * where each platform is a group and its notices are the children. onCreateView binds the views,
 * and initData then sets the title, starts the network fetch and builds both adapters. The
 * adapters share the titleLists and dataLists instances, so JsonBody refills those lists in place
 * and notifies the adapters rather than replacing them. Pulling to refresh repeats the fetch.
 * Tapping a strip item opens a login or system screen depending on a stored login flag, and
 * tapping a notice opens a detail screen with its id.
 */
package com.solmeza.tender.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.solmeza.tender.R;
import com.solmeza.tender.activity.DealSystemActivity;
import com.solmeza.tender.activity.LoginActivity;
import com.solmeza.tender.activity.MainWebInfonActivity;
import com.solmeza.tender.adapter.DealExpandAcapter;
import com.solmeza.tender.adapter.DealTitleAdapter;
import com.solmeza.tender.base.BaseFragment;
import com.solmeza.tender.bean.DealTitleBean;
import com.solmeza.tender.utils.ApiConstant;
import com.solmeza.tender.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class DealFragment extends BaseFragment {


    @BindView(R.id.tv_title_fragment)
    TextView tvTitleFragment;
    Unbinder unbinder;
    @BindView(R.id.rv_titl_deal_list)
    RecyclerView rvTitlDealList;
    @BindView(R.id.srl_deal_list)
    SwipeRefreshLayout srlDealList;
    @BindView(R.id.expand_list)
    ExpandableListView expandList;
    private DealTitleAdapter titleAdapter;
    private DealExpandAcapter dealExpandAcapter;
    private DealTitleBean dealTitleBean;

    /**
     * The two lists stay index-aligned: titleLists entry i is the name taken from dataLists entry
     * i. Both adapters hold these exact instances, so the lists must be mutated, never reassigned.
     */
    private List<String> titleLists = new ArrayList<>();
    private List<DealTitleBean.PtBean> dataLists = new ArrayList<>();

    public static BaseFragment newInstance() {
        return new DealFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before initData, because initData and everything it calls use the
        // bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        initFresh();
        return rootView;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deal, container, false);
    }

    @Override
    protected void initData() {
        tvTitleFragment.setText("招标师");
        // This only starts the request. Its callback uses titleAdapter and dealExpandAcapter,
        // which the next two calls create in this same method.
        initDataSw();
        setDataDeal();
        setDateConstant();

    }

    private void initFresh() {
        srlDealList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh fetches again; the spinner is switched off in both the success and
                // error callbacks.
                initDataSw();
            }
        });
    }

    private void setDateConstant() {
        dealExpandAcapter = new DealExpandAcapter(mContext, titleLists, dataLists);
        if (dealExpandAcapter != null) {
            expandList.setAdapter(dealExpandAcapter);
        }
        // A null indicator removes the default expand arrow from group rows.
        expandList.setGroupIndicator(null);

        //expandList 设置分组是否可以点击
        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so users cannot collapse groups;
                // together with JsonBody expanding every group, all notices stay visible.
                return true;
            }
        });
        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // childPosition indexes that group's notice list, so this relies on the adapter
                // showing getZbggList of each platform as its children.
                DealTitleBean.PtBean.ZbggListBean zbggListBean = dataLists.get(groupPosition).getZbggList().get(childPosition);
                String id1 = zbggListBean.getId();
                // A notice with a null or empty id opens nothing, but the click is still consumed.
                if (id1 != null && !"".equals(id1)) {
                    Intent intent = new Intent(mContext, MainWebInfonActivity.class);
                    intent.putExtra("id", id1);
                    intent.putExtra("Activity", "DealFragment");
                    startActivity(intent);
                }
                return true;
            }
        });

    }


    private void initDataSw() {
        // Tagging the request with this fragment ties it to this object in OkGo's request
        // bookkeeping.
        OkGo.<String>get(ApiConstant.GETZBGG).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The isRefreshing check stops the spinner whether this fetch came from a
                        // swipe or from the first load.
                        if (srlDealList.isRefreshing()) {
                            srlDealList.setRefreshing(false);
                        }
                        String body = response.body();
                        // A null body is ignored, so the lists keep their previous contents.
                        if (body != null) {
                            JsonBody(body);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (srlDealList.isRefreshing()) {
                            srlDealList.setRefreshing(false);
                        }
                    }
                });

    }

    /**
     * Parses the response and, when the pt list is present, rebuilds both lists from it. For
     * example, three platforms give three names in titleLists and expand groups 0 to 2. An empty
     * pt list clears the screen. A null pt list, a parse error or any other exception leaves the
     * old data, and exceptions are only printed.
     */
    private void JsonBody(String body) {
        try {
            Gson gson = new Gson();
            dealTitleBean = gson.fromJson(body, DealTitleBean.class);
            if (dealTitleBean != null && dealTitleBean.getPt() != null) {
                dataLists.clear();
                titleLists.clear();
                for (int i = 0; i < dealTitleBean.getPt().size(); i++) {
                    titleLists.add(dealTitleBean.getPt().get(i).getPtmc());
                }
                dataLists.addAll(dealTitleBean.getPt());
                // Both adapters are notified before expanding, because expandGroup needs the new
                // groups to be present in the adapter.
                titleAdapter.notifyDataSetChanged();
                dealExpandAcapter.notifyDataSetChanged();
                if(titleLists.size()>0){
                    for (int i = 0; i < titleLists.size();i++){
                        expandList.expandGroup(i);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setDataDeal() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
        // The horizontal orientation makes the platform names scroll sideways as a strip.
        layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitlDealList.setLayoutManager(layoutmanager);
        titleAdapter = new DealTitleAdapter(mContext, titleLists);
        titleAdapter.setOnItemClickLitener(new DealTitleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                //判断是否登入成功
                String isLogin = SpUtils.getSp(mContext, "isLogin");
                // Any stored value other than "success", including an empty one, counts as logged
                // out. The tapped position is not used, so every item leads to the same two
                // screens.
                if (("".equals(isLogin)) || (!("success".equals(isLogin)))) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    Intent intentT = new Intent(mContext, DealSystemActivity.class);
                    mContext.startActivity(intentT);
                }
            }
        });
        rvTitlDealList.setAdapter(titleAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null. A second call would throw, because the
        // binder has already dropped its target.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only logs the hidden flag; visibility changes have no other effect here.
        Log.d("DealFragment", hidden + "");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs the visibility hint; nothing else reacts to it.
        Log.d("DealFragment", isVisibleToUser + "");
    }
}
