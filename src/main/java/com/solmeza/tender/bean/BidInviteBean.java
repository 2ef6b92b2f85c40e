/*
 * Carries a count and a list of TbyqListBean records, each with four string fields and plain
 * accessors.
 */
package com.solmeza.tender.bean;

import java.util.List;

public class BidInviteBean {

    /**
     * Stored apart from tbyqList: nothing here keeps it equal to the list's size, and it reads 0
     * until set.
     */
    private int total;
    /**
     * Null until setTbyqList is called; the setter keeps the given list itself, so later changes
     * to that list show through the getter.
     */
    private List<TbyqListBean> tbyqList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TbyqListBean> getTbyqList() {
        return tbyqList;
    }

    public void setTbyqList(List<TbyqListBean> tbyqList) {
        this.tbyqList = tbyqList;
    }

    public static class TbyqListBean {

        private String url;
        private String zbdw;
        private String dfqk;
        private String ggmc;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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

        public String getDfqk() {
            return dfqk;
        }

        public void setDfqk(String dfqk) {
            this.dfqk = dfqk;
        }
    }
}
