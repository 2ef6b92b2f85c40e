/*
 * Shows one row per zbxmList entry of the GETKKBXMXX response, using its zbxmmc. Fetching, the
 * zbSearch extra and catching parse exceptions are all handled by SearchResultActivity.
 */
package com.solmeza.tender.activity;

import com.google.gson.Gson;
import com.solmeza.tender.bean.OpenItemsBean;
import com.solmeza.tender.utils.ApiConstant;

import java.util.List;

/**
 * 开标现场
 */
public class OpenItemsActivity extends SearchResultActivity {

    public OpenItemsActivity() {
        super("开标现场", ApiConstant.GETKKBXMXX);
    }

    @Override
    protected void parse(String body, List<String> rows) {
        for (OpenItemsBean.ZbxmListBean bean : new Gson().fromJson(body, OpenItemsBean.class).getZbxmList()) {
            rows.add(bean.getZbxmmc());
        }
    }
}
