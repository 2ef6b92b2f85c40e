/*
 * Holds a total and a list of ZbhxrgsListBean records, each with four string fields (id, gsmc,
 * zbdw, kssj). The accessors store and return references unchanged.
 */
package com.solmeza.tender.bean;

import java.util.List;

public class NoticeCandidateBean {

    /**
     * Independent of zbhxrgsList's size, and 0 until set.
     */
    private int total;
    /**
     * Null until set; the setter keeps the caller's list itself, so later edits to that list show
     * through the getter.
     */
    private List<ZbhxrgsListBean> zbhxrgsList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ZbhxrgsListBean> getZbhxrgsList() {
        return zbhxrgsList;
    }

    public void setZbhxrgsList(List<ZbhxrgsListBean> zbhxrgsList) {
        this.zbhxrgsList = zbhxrgsList;
    }

    public static class ZbhxrgsListBean {

        private String id;
        private String gsmc;
        private String zbdw;
        private String kssj;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGsmc() {
            return gsmc;
        }

        public void setGsmc(String gsmc) {
            this.gsmc = gsmc;
        }

        public String getZbdw() {
            return zbdw;
        }

        public void setZbdw(String zbdw) {
            this.zbdw = zbdw;
        }

        public String getKssj() {
            return kssj;
        }

        public void setKssj(String kssj) {
            this.kssj = kssj;
        }
    }
}
