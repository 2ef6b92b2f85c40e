/*
 * Gson target for a response with a zbxmList array whose entries expose zbxmmc. Gson fills the
 * private fields by name, and absent keys stay null.
 */
package com.solmeza.tender.bean;

import java.util.List;

/**
 * 联合体-项目信息
 */
public class ComboBuildBean {

    private List<ZbxmListBean> zbxmList;

    public List<ZbxmListBean> getZbxmList() {
        return zbxmList;
    }

    public static class ZbxmListBean {

        private String zbxmmc;

        public String getZbxmmc() {
            return zbxmmc;
        }
    }
}
