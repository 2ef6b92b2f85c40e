/*
 * Opens a fixed web address in a WebView with JavaScript, zoom and fit-to-width layout. A loading
 * view stays visible until a page finishes loading. The back key first steps back through the
 * WebView's history. When there is no history left, back must be pressed twice within two seconds
 * to finish the activity.
 */
package com.solmeza.tender.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solmeza.tender.R;

/**
 * 第一次跳转进入到界面
 */
public class OneMainActivity extends AppCompatActivity {
    private WebView wv_view;
    private View loading_view;
    //判断是否按过返回键，默认这标记是false, 没有按过返回键
    private boolean isPressedBackOnce = false;
    /**
     * Time of the press that opened the current two-second window. Zero means no window is open.
     */
    private long firstPressedTime = 0;
    private long secondPressedTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_main);
        initView();
        initData();
    }

    private void initView() {
        wv_view = findViewById(R.id.wv_view);
        loading_view = findViewById(R.id.loading_view);
    }

    private void initData() {
        String url = "http://portal.example";
        wv_view.getSettings().setJavaScriptEnabled(true);//设置WebView可以使用JS
        wv_view.getSettings().setSupportZoom(true); //支持缩放
        wv_view.getSettings().setBuiltInZoomControls(true); //启用内置缩放装置
        wv_view.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        wv_view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        wv_view.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        wv_view.loadUrl(url);//加载得到那个URL
        // The client is set after loadUrl, and once any page finishes the loading view stays
        // hidden for good.
        wv_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading_view.setVisibility(View.GONE);//加载网页完成后，让进度条消失掉
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果WebView有上级界面，就返回ＷebView中的上级界面
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_view.canGoBack()) {
            // Returning true consumes the key, so onBackPressed does not run while history
            // remains. Otherwise the default handling leads to onBackPressed.
            wv_view.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (isPressedBackOnce) {
            // 第二次按的时候，用系统时间减去第一次的时间 小于两秒就实现狂点退出的效果
            secondPressedTime = System.currentTimeMillis();
            // Only a gap over 2000 ms restarts the window; exactly 2000 still exits. For example,
            // a first press at 10000 and a second at 11500 finish the activity, while a second at
            // 12500 instead opens a new window starting at 12500.
            if (secondPressedTime - firstPressedTime > 2 * 1000) {
                isPressedBackOnce = true;
                // 如果两次按返回键时间间隔超过两秒钟，记录下第二次的按键时间，同时更改标记为true
                firstPressedTime = System.currentTimeMillis();
            } else {
                // 两次按键时间间隔小于两秒钟，则退出应用程序，同时恢复标记为false,两次时间差也重置为零
                finish();
                isPressedBackOnce = false;
                firstPressedTime = 0;
                secondPressedTime = 0;
            }
        } else {
            isPressedBackOnce = true;
            firstPressedTime = System.currentTimeMillis();
        }
    }
}
