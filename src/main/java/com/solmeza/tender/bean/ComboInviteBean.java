/*
 * Gson target for a response with an lhtqyList array whose entries expose qymc. Gson fills the
 * private fields by name, and absent keys stay null.
 */
package com.solmeza.tender.bean;

import java.util.List;

/**
 * 联合体企业资料
 */
public class ComboInviteBean {

    private List<LhtqyListBean> lhtqyList;

    public List<LhtqyListBean> getLhtqyList() {
        return lhtqyList;
    }

    public static class LhtqyListBean {

        private String qymc;

        public String getQymc() {
            return qymc;
        }
    }
}
