/*
 * Holds a total and a list of ZbggListBean records, each with four string fields (ggmc, zbdw, id,
 * ggfbsj) behind plain accessors.
 */
package com.solmeza.tender.bean;

import java.util.List;

public class TenderNoticeBean {

    /**
     * Independent of zbggList's size, and 0 until set.
     */
    private int total;
    /**
     * The getter returns the stored list itself, so edits made through it change this bean's data.
     */
    private List<ZbggListBean> zbggList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ZbggListBean> getZbggList() {
        return zbggList;
    }

    public void setZbggList(List<ZbggListBean> zbggList) {
        this.zbggList = zbggList;
    }

    /**
     * Has the getters DealListAdapter reads, but that adapter takes
     * DealTitleBean.PtBean.ZbggListBean, a different type, so these records can't be handed to it
     * directly.
     */
    public static class ZbggListBean {

        private String ggmc;
        private String zbdw;
        private String id;
        private String ggfbsj;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGgmc() {
            return ggmc;
        }

        public void setGgmc(String ggmc) {
            this.ggmc = ggmc;
        }

        public String getZbdw() {
            return zbdw;
        }

        public void setZbdw(String zbdw) {
            this.zbdw = zbdw;
        }

        public String getGgfbsj() {
            return ggfbsj;
        }

        public void setGgfbsj(String ggfbsj) {
            this.ggfbsj = ggfbsj;
        }
    }
}
