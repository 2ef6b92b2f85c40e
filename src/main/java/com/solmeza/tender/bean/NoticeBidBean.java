/*
 * Holds a total and a list of ZbjgggListBean records, each with four string fields (id, ggmc, zbdw
 * and time), all read and written through accessors that do no checking.
 */
package com.solmeza.tender.bean;

import java.util.List;

public class NoticeBidBean {

    /**
     * Separate from zbjgggList: nothing ties it to the list's size, and it is 0 until set.
     */
    private int total;
    private List<ZbjgggListBean> zbjgggList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ZbjgggListBean> getZbjgggList() {
        return zbjgggList;
    }

    public void setZbjgggList(List<ZbjgggListBean> zbjgggList) {
        this.zbjgggList = zbjgggList;
    }

    public static class ZbjgggListBean {

        private String id;
        private String ggmc;
        private String zbdw;
        /**
         * Kept as a plain String; no parsing or format check happens here.
         */
        private String time;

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
