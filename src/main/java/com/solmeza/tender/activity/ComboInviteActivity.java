/*
 * Shows one row per lhtqyList entry of the GETLHTQY response, using its qymc. Fetching, the
 * zbSearch extra and catching parse exceptions are all handled by SearchResultActivity.
 */
package com.solmeza.tender.activity;

import com.google.gson.Gson;
import com.solmeza.tender.bean.ComboInviteBean;
import com.solmeza.tender.utils.ApiConstant;

import java.util.List;

/**
 * 联合体企业资料
 */
public class ComboInviteActivity extends SearchResultActivity {

    public ComboInviteActivity() {
        super("联合体企业资料", ApiConstant.GETLHTQY);
    }

    @Override
    protected void parse(String body, List<String> rows) {
        for (ComboInviteBean.LhtqyListBean bean : new Gson().fromJson(body, ComboInviteBean.class).getLhtqyList()) {
            rows.add(bean.getQymc());
        }
    }
}
