/*
 * Holds a total and a flat list of ZbxmListBean records, each with five string fields. Unlike
 * BidItemsManageBean's nested ZbxmListBean, these entries sit directly under the root and have no
 * int key.
 */
package com.solmeza.tender.bean;

import java.util.List;

public class OpenItemsBean {

    /**
     * Not derived from zbxmList: the two can differ, and total is 0 until set.
     */
    private int total;
    private List<ZbxmListBean> zbxmList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ZbxmListBean> getZbxmList() {
        return zbxmList;
    }

    public void setZbxmList(List<ZbxmListBean> zbxmList) {
        this.zbxmList = zbxmList;
    }

    /**
     * Has the same simple name as the nested classes in BidItemsManageBean and TenderItemsMsgBean
     * but is a distinct type, so imports must name the right outer class.
     */
    public static class ZbxmListBean {

        private String id;
        private String url;
        private String zbxmmc;
        private String zbdw;
        private String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getZbxmmc() {
            return zbxmmc;
        }

        public void setZbxmmc(String zbxmmc) {
            this.zbxmmc = zbxmmc;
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
