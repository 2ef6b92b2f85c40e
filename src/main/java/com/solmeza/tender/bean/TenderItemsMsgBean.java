/*
 * Has the same two-level shape as BidItemsManageBean: a total, groups of XmxxListBean named by
 * xmxxmc, and under each group a list of ZbxmListBean entries. Each entry has that bean's fields
 * plus one more int, isFrist. The two are separate types, so one can't be passed where the other
 * is expected even though their fields line up. All accessors store and return values unchanged,
 * with no checks.
 */
package com.solmeza.tender.bean;

import java.util.List;

public class TenderItemsMsgBean{

    /**
     * Stored apart from xmxxList: nothing keeps it equal to the number of groups, and it reads 0
     * until set.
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
             * Primitive, so an absent value reads 0 rather than null.
             */
            private int key;
            /**
             * Primitive like key, so it also reads 0 until set; the accessors keep the field's
             * spelling, isFrist.
             */
            private int isFrist;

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

            public int getKey() {
                return key;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public int getIsFrist() {
                return isFrist;
            }

            public void setIsFrist(int isFrist) {
                this.isFrist = isFrist;
            }
        }
    }
}
