/*
 * Gson target for a response with a cqxgList array whose entries expose ggmc. Gson fills the
 * private fields by name, and absent keys stay null.
 */
package com.solmeza.tender.bean;

import java.util.List;

/**
 * 澄清修改
 */
public class ClarifyAmendBean {

    private List<CqxgListBean> cqxgList;

    public List<CqxgListBean> getCqxgList() {
        return cqxgList;
    }

    public static class CqxgListBean {

        private String ggmc;

        public String getGgmc() {
            return ggmc;
        }
    }
}
