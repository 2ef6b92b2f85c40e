/*
 * Shows one row per zbggList entry of the GETALLZBGGLIST response, using its ggmc. Fetching, the
 * zbSearch extra and catching parse exceptions are all handled by SearchResultActivity.
 */
package com.solmeza.tender.activity;

import com.google.gson.Gson;
import com.solmeza.tender.bean.TenderNoticeBean;
import com.solmeza.tender.utils.ApiConstant;

import java.util.List;

/**
 * 招标公告
 */
public class TenderNoticeActivity extends SearchResultActivity {

    public TenderNoticeActivity() {
        super("招标公告", ApiConstant.GETALLZBGGLIST);
    }

    @Override
    protected void parse(String body, List<String> rows) {
        for (TenderNoticeBean.ZbggListBean bean : new Gson().fromJson(body, TenderNoticeBean.class).getZbggList()) {
            rows.add(bean.getGgmc());
        }
    }
}
