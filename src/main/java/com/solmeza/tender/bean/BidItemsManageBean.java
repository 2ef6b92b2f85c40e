/*
 * Models a two-level result: a total, a list of XmxxListBean groups each named by xmxxmc, and
 * under each group a list of ZbxmListBean entries with five string fields and an int key. At every
 * level the getters return the stored references and the setters store what they are given without
 * checks. Lists and strings stay null, and ints stay 0, until set.
 */
package com.solmeza.tender.bean;

import java.util.List;

public class BidItemsManageBean {

    /**
     * Kept apart from xmxxList; nothing here ties it to the list's size.
     */
    private int total;
    private List<XmxxListBean> xmxxList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<XmxxListBean> getXmxxList() {
        return xmxxList;
    }

    public void setXmxxList(List<XmxxListBean> xmxxList) {
        this.xmxxList = xmxxList;
    }

    public static class XmxxListBean {

        private String xmxxmc;
        /**
         * Null for each group until set, so readers must handle both a null list and an empty one.
         */
        private List<ZbxmListBean> zbxmList;

        public String getXmxxmc() {
            return xmxxmc;
        }

        public void setXmxxmc(String xmxxmc) {
            this.xmxxmc = xmxxmc;
        }

        public List<ZbxmListBean> getZbxmList() {
            return zbxmList;
        }

        public void setZbxmList(List<ZbxmListBean> zbxmList) {
            this.zbxmList = zbxmList;
        }

        public static class ZbxmListBean {

            private String zbxmmc;
            private String lxr;
            private String time;
            private String id;
            private String url;
            /**
             * Primitive int, so an unset key reads 0 rather than null, unlike the string fields
             * beside it.
             */
            private int key;

            public int getKey() {
                return key;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getZbxmmc() {
                return zbxmmc;
            }

            public void setZbxmmc(String zbxmmc) {
                this.zbxmmc = zbxmmc;
            }

            public String getLxr() {
                return lxr;
            }

            public void setLxr(String lxr) {
                this.lxr = lxr;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
