/*
 * Flattens the GETZBGG response into one row per ggmc, taken from every zbggList of every pt, so
 * the grouping by pt is lost. The protected constructor lets a subclass reuse this URL and parsing
 * under another title.
 */
package com.solmeza.tender.activity;

import com.google.gson.Gson;
import com.solmeza.tender.bean.DealTitleBean;
import com.solmeza.tender.utils.ApiConstant;

import java.util.List;

/**
 * 全部公告
 */
public class AllMsgNoticeActivity extends SearchResultActivity {

    public AllMsgNoticeActivity() {
        this("全部公告");
    }

    protected AllMsgNoticeActivity(String title) {
        super(title, ApiConstant.GETZBGG);
    }

    @Override
    protected void parse(String body, List<String> rows) {
        for (DealTitleBean.PtBean pt : new Gson().fromJson(body, DealTitleBean.class).getPt()) {
            for (DealTitleBean.PtBean.ZbggListBean zbgg : pt.getZbggList()) {
                rows.add(zbgg.getGgmc());
            }
        }
    }
}
