/*
 * Gson target for the GETZBGG response: pt is a list of entries, each holding ptmc and a zbggList
 * whose entries carry id, ggmc, zbdw and ggfbsj. Only getters exist. Gson sets the private fields
 * by matching JSON key names, so any absent key leaves its field null.
 */
package com.solmeza.tender.bean;

import java.util.List;

/**
 * 智能招标公告：每个平台(pt)及其招标公告列表
 */
public class DealTitleBean {

    private List<PtBean> pt;

    public List<PtBean> getPt() {
        return pt;
    }

    public static class PtBean {

        private String ptmc;
        private List<ZbggListBean> zbggList;

        public String getPtmc() {
            return ptmc;
        }

        public List<ZbggListBean> getZbggList() {
            return zbggList;
        }

        public static class ZbggListBean {

            private String id;
            private String ggmc;
            private String zbdw;
            private String ggfbsj;

            public String getId() {
                return id;
            }

            public String getGgmc() {
                return ggmc;
            }

            public String getZbdw() {
                return zbdw;
            }

            public String getGgfbsj() {
                return ggfbsj;
            }
        }
    }
}
