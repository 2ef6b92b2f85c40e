/*
 * Shows one row per zbjgggList entry of the GETALLZBJGGGLIST response, using its ggmc. Fetching,
 * the zbSearch extra and catching parse exceptions are all handled by SearchResultActivity.
 */
package com.solmeza.tender.activity;

import com.google.gson.Gson;
import com.solmeza.tender.bean.NoticeBidBean;
import com.solmeza.tender.utils.ApiConstant;

import java.util.List;

/**
 * 中标结果公告
 */
public class NoticeBidActivity extends SearchResultActivity {

    public NoticeBidActivity() {
        super("中标结果公告", ApiConstant.GETALLZBJGGGLIST);
    }

    @Override
    protected void parse(String body, List<String> rows) {
        for (NoticeBidBean.ZbjgggListBean bean : new Gson().fromJson(body, NoticeBidBean.class).getZbjgggList()) {
            rows.add(bean.getGgmc());
        }
    }
}
