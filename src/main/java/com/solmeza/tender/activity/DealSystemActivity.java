/*
 * Fetches GETZBGG once and merges the zbggList of every pt into one flat list shown in a
 * RecyclerView. A tap opens MainWebInfonActivity with the tapped entry's id. The adapter is built
 * over dataLists before the request is sent, so the callback only has to fill that same list and
 * notify the adapter. Views are found in onCreate, and BaseActivity calls initData afterwards.
 */
package com.solmeza.tender.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.solmeza.tender.R;
import com.solmeza.tender.adapter.DealListAdapter;
import com.solmeza.tender.base.BaseActivity;
import com.solmeza.tender.bean.DealTitleBean;
import com.solmeza.tender.utils.ApiConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 成交系统：列出所有平台的招标公告
 */
public class DealSystemActivity extends BaseActivity {
    private RecyclerView rvDealSystem;
    private DealListAdapter dealListAdapter;
    /**
     * Shared with DealListAdapter. The list object is never replaced, only appended to, so the
     * adapter keeps seeing the current contents.
     */
    private List<DealTitleBean.PtBean.ZbggListBean> dataLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_system);
        rvDealSystem = findViewById(R.id.rv_deal_system);
    }

    @Override
    protected void initData() {
        initToolBar((Toolbar) findViewById(R.id.toolbar), true);
        ((TextView) findViewById(R.id.tv_title)).setText("成交系统");
        rvDealSystem.setLayoutManager(new LinearLayoutManager(this));
        dealListAdapter = new DealListAdapter(this, dataLists);
        dealListAdapter.setOnItemClickLitener(new DealListAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClickLitener(View view, int position) {
                Intent intent = new Intent(DealSystemActivity.this, MainWebInfonActivity.class);
                // The id extra is what MainWebInfonActivity appends to WEB_BASE_URL. The Activity
                // extra names this screen as the caller.
                intent.putExtra("id", dataLists.get(position).getId());
                intent.putExtra("Activity", "DealSystemActivity");
                startActivity(intent);
            }
        });
        rvDealSystem.setAdapter(dealListAdapter);
        OkGo.<String>get(ApiConstant.GETZBGG)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            DealTitleBean dealTitleBean = new Gson().fromJson(response.body(), DealTitleBean.class);
                            for (DealTitleBean.PtBean ptBean : dealTitleBean.getPt()) {
                                // Entries from all pt are appended in response order, one pt after
                                // another.
                                dataLists.addAll(ptBean.getZbggList());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs even after a parse exception, so the list shows whatever entries
                        // were added before the failure.
                        dealListAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void initListener() {

    }
}
