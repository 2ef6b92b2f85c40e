/*
 * Shows one row per zbhxrgsList entry of the GETALLZBHXRLIST response, using its gsmc, not ggmc.
 * Fetching, the zbSearch extra and catching parse exceptions are all handled by
 * SearchResultActivity.
 */
package com.solmeza.tender.activity;

import com.google.gson.Gson;
import com.solmeza.tender.bean.NoticeCandidateBean;
import com.solmeza.tender.utils.ApiConstant;

import java.util.List;

/**
 * 中标候选人公示
 */
public class NoticeCandidateActivity extends SearchResultActivity {

    public NoticeCandidateActivity() {
        super("中标候选人公示", ApiConstant.GETALLZBHXRLIST);
    }

    @Override
    protected void parse(String body, List<String> rows) {
        for (NoticeCandidateBean.ZbhxrgsListBean bean : new Gson().fromJson(body, NoticeCandidateBean.class).getZbhxrgsList()) {
            rows.add(bean.getGsmc());
        }
    }
}
