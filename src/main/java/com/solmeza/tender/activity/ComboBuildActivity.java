/*
 * Shows one row per zbxmList entry of the GETLHTXMXX response, using its zbxmmc. Fetching, the
 * zbSearch extra and catching parse exceptions are all handled by SearchResultActivity.
 */
package com.solmeza.tender.activity;

import com.google.gson.Gson;
import com.solmeza.tender.bean.ComboBuildBean;
import com.solmeza.tender.utils.ApiConstant;

import java.util.List;

/**
 * 联合体项目信息
 */
public class ComboBuildActivity extends SearchResultActivity {

    public ComboBuildActivity() {
        super("联合体项目信息", ApiConstant.GETLHTXMXX);
    }

    @Override
    protected void parse(String body, List<String> rows) {
        for (ComboBuildBean.ZbxmListBean bean : new Gson().fromJson(body, ComboBuildBean.class).getZbxmList()) {
            rows.add(bean.getZbxmmc());
        }
    }
}
