/*
 * Shows one web page whose address is WEB_BASE_URL followed by the id extra, as sent by
 * DealSystemActivity.
 */
package com.solmeza.tender.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solmeza.tender.R;
import com.solmeza.tender.base.BaseActivity;
import com.solmeza.tender.utils.ApiConstant;

/**
 * 招标公告详情网页
 */
public class MainWebInfonActivity extends BaseActivity {
    private WebView wvWebInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_web_info);
        wvWebInfo = findViewById(R.id.wv_web_info);
    }

    @Override
    protected void initData() {
        initToolBar((Toolbar) findViewById(R.id.toolbar), true);
        ((TextView) findViewById(R.id.tv_title)).setText("公告详情");
        // Without a WebViewClient, links and redirects would open in an external browser instead
        // of inside this WebView.
        wvWebInfo.setWebViewClient(new WebViewClient());
        // The id is appended as is, and a missing extra is concatenated as the text null.
        wvWebInfo.loadUrl(ApiConstant.WEB_BASE_URL + getIntent().getStringExtra("id"));
    }

    @Override
    protected void initListener() {

    }
}
