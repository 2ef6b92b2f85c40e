/*
 * Holds the server endpoint URLs for the app as string constants, each built by appending a fixed
 * path to one base address. The base address comes from the system property tender.baseUrl when it
 * is set, and otherwise from a built-in default. Constants whose path ends in a slash are
 * prefixes, so callers append a further path segment (such as a record key) before requesting
 * them.
 */
package com.solmeza.tender.utils;

/**
 * 请求地址资源
 */

public class ApiConstant {
    // 服务器地址可由系统属性tender.baseUrl指定
    private static final String BASE_URL = System.getProperty("tender.baseUrl", "http://203.0.113.10:17777/zbs2.0");
    /**
     * The base is read once, when this class is first initialised, so setting tender.baseUrl after
     * that has no effect on any of these constants.
     */
    public static final String WEB_BASE = BASE_URL;
    // 获取招标网数据
    public static final String WEB_BASE_URL = BASE_URL + "/zbggInfo/";
    //注册---获取验证码
    public static final String APPSENDMESSAGE = BASE_URL + "/register/appSendMessage";
    //注册
    public static final String REGISTE = BASE_URL + "/register/registe";
    //登录
    public static final String APPLOGIN = BASE_URL + "/AppLogin";
    //获取联合体企业资料
    public static final String GETLHTQY = BASE_URL + "/jy/lhtqy/getLhtqy";
    //联合体-项目信息
    public static final String GETLHTXMXX = BASE_URL + "/jy/lht/getLhtXmxx";
    //投标人-项目信息
    public static final String GETTBRXMXX = BASE_URL + "/jy/xmxx/getTbrXmxx";
    //招标人-项目信息
    public static final String GETZBRXMXX = BASE_URL + "/jy/xmxx/getZbrXmxx";
    // 开标现场-项目信息查看
    public static final String GETKKBXMXX = BASE_URL + "/jy/zbxm/getKkbXmxx";
    //投标提醒
    public static final String GETTBYQLIST = BASE_URL + "/jy/tbyqjl/getTbyqList";
    //全部清标结果
    public static final String GETQBXXLIST = BASE_URL + "/jy/qbxx/getQbxxList";
    //投标询价
    public static final String GETSJXLIST = BASE_URL + "/getSjxList";
    //所有的中标结果公告
    public static final String GETALLZBJGGGLIST = BASE_URL + "/jy/zbjggg/getAllZbjgggList";
    //所有中标候选人
    public static final String GETALLZBHXRLIST = BASE_URL + "/jy/zbhxr/getAllZbhxrList";
    //澄清修改
    public static final String GETALLCQXGLIST = BASE_URL + "/jy/cqxg/getAllCqxgList";
    //智能招标公告发布
    public static final String GETZBGG = BASE_URL + "/getZbgg";
    //全部招标公告数据
    public static final String GETALLZBGGLIST = BASE_URL + "/jy/zbgg/getAllZbggList";
    //重置密码
    public static final String APPRESETPW = BASE_URL + "/appResetPw";
    //中标结果公告---详情
    public static final String ZBJGGGINFO = BASE_URL + "/jy/zbjggg/zbjgggInfo/";
    //中标候选人公告---详情
    public static final String ZBHXRGSINFO = BASE_URL + "/jy/zbhxr/zbhxrInfo/";
    //澄清修改---详情
    public static final String CQXGINFO = BASE_URL + "/jy/cqxg/cqxgInfo/";
    //招标公告---详情
    public static final String ZBGGINFO = BASE_URL + "/jy/zbgg/zbggInfo/";
    //获取用户信息-个人中心
    public static final String APPGETUSERINFO = BASE_URL + "/appGetUserInfo";
    //检查登录名是否被使用
    public static final String APPCHECKLOGINNAME = BASE_URL + "/appCheckLoginName";
}
