/*
 * Turns each xmxxList entry of the GETTBRXMXX response into one multi-line row: xmxxmc first, then
 * the zbxmmc of each nested zbxmList entry.
 */
package com.solmeza.tender.activity;

import com.google.gson.Gson;
import com.solmeza.tender.bean.BidItemsManageBean;
import com.solmeza.tender.utils.ApiConstant;

import java.util.List;

/**
 * 投标人项目信息
 */
public class BidItemsManageActivity extends SearchResultActivity {

    public BidItemsManageActivity() {
        super("投标人项目信息", ApiConstant.GETTBRXMXX);
    }

    @Override
    protected void parse(String body, List<String> rows) {
        for (BidItemsManageBean.XmxxListBean xmxx : new Gson().fromJson(body, BidItemsManageBean.class).getXmxxList()) {
            StringBuilder row = new StringBuilder(xmxx.getXmxxmc());
            // A missing zbxmList leaves the row as xmxxmc alone. With zbxmList entries A and B,
            // the row reads xmxxmc, A and B on three lines.
            if (xmxx.getZbxmList() != null) {
                for (BidItemsManageBean.XmxxListBean.ZbxmListBean zbxm : xmxx.getZbxmList()) {
                    row.append("\n").append(zbxm.getZbxmmc());
                }
            }
            rows.add(row.toString());
        }
    }
}
