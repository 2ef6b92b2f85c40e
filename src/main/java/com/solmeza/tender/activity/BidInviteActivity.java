/*
 * Shows one row per tbyqList entry of the GETTBYQLIST response, using its ggmc. Fetching, the
 * zbSearch extra and catching parse exceptions are all handled by SearchResultActivity.
 */
package com.solmeza.tender.activity;

import com.google.gson.Gson;
import com.solmeza.tender.bean.BidInviteBean;
import com.solmeza.tender.utils.ApiConstant;

import java.util.List;

/**
 * 投标邀请
 */
public class BidInviteActivity extends SearchResultActivity {

    public BidInviteActivity() {
        super("投标邀请", ApiConstant.GETTBYQLIST);
    }

    @Override
    protected void parse(String body, List<String> rows) {
        for (BidInviteBean.TbyqListBean bean : new Gson().fromJson(body, BidInviteBean.class).getTbyqList()) {
            rows.add(bean.getGgmc());
        }
    }
}
