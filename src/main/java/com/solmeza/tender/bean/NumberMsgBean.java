/*
 * Gson target for a response holding three objects, ca, qyry and user, each mapped to a nested
 * static class that has only getters. Gson fills private fields by JSON key name, so any absent
 * object or key stays null. A reply without ca, for example, makes getCa return null.
 */
package com.solmeza.tender.bean;

/**
 * 个人中心：CA信息、企业人员信息和账号信息
 */
public class NumberMsgBean {

    /**
     * Field names must match the JSON keys exactly, since no SerializedName annotations rename
     * them.
     */
    private CaBean ca;
    private QyryBean qyry;
    private UserBean user;

    public CaBean getCa() {
        return ca;
    }

    public QyryBean getQyry() {
        return qyry;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Static, so Gson can create it without an enclosing NumberMsgBean instance.
     */
    public static class CaBean {

        private String mc;
        private String xlh;
        private String jgmc;
        private String jgdm;
        private String yxq;
        private String csdl;

        public String getMc() {
            return mc;
        }

        public String getXlh() {
            return xlh;
        }

        public String getJgmc() {
            return jgmc;
        }

        public String getJgdm() {
            return jgdm;
        }

        public String getYxq() {
            return yxq;
        }

        public String getCsdl() {
            return csdl;
        }
    }

    /**
     * Static, so Gson can create it without an enclosing NumberMsgBean instance.
     */
    public static class QyryBean {

        private String lxr;
        private String lxdh;
        private String zw;
        private String zhlx;

        public String getLxr() {
            return lxr;
        }

        public String getLxdh() {
            return lxdh;
        }

        public String getZw() {
            return zw;
        }

        public String getZhlx() {
            return zhlx;
        }
    }

    /**
     * Static, so Gson can create it without an enclosing NumberMsgBean instance.
     */
    public static class UserBean {

        private String loginName;
        private String roles;

        public String getLoginName() {
            return loginName;
        }

        public String getRoles() {
            return roles;
        }
    }
}
