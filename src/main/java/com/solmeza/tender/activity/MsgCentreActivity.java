/*
 * Same request and rows as AllMsgNoticeActivity, shown under a different title.
 */
package com.solmeza.tender.activity;

/**
 * 消息中心：与全部公告相同的数据
 */
public class MsgCentreActivity extends AllMsgNoticeActivity {

    public MsgCentreActivity() {
        super("消息中心");
    }
}
