/*
 * Shows one row per cqxgList entry of the GETALLCQXGLIST response, using its ggmc. Fetching, the
 * zbSearch extra and catching parse exceptions are all handled by SearchResultActivity.
 */
package com.solmeza.tender.activity;

import com.google.gson.Gson;
import com.solmeza.tender.bean.ClarifyAmendBean;
import com.solmeza.tender.utils.ApiConstant;

import java.util.List;

/**
 * 澄清修改
 */
public class ClarifyAmendActivity extends SearchResultActivity {

    public ClarifyAmendActivity() {
        super("澄清修改", ApiConstant.GETALLCQXGLIST);
    }

    @Override
    protected void parse(String body, List<String> rows) {
        for (ClarifyAmendBean.CqxgListBean bean : new Gson().fromJson(body, ClarifyAmendBean.class).getCqxgList()) {
            rows.add(bean.getGgmc());
        }
    }
}
