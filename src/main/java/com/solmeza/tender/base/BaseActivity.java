/*
 * Gives each screen a fixed setup order: the subclass sets its layout and finds its views in
 * onCreate, then onPostCreate calls initData followed by initListener. initToolBar installs a
 * Toolbar as the action bar.
 */
package com.solmeza.tender.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * 所有界面的基类：子类在onCreate中设置布局并绑定控件，之后再调用initData和initListener
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initData();
        initListener();
    }

    protected abstract void initData();

    protected abstract void initListener();

    //设置标题栏，back为true时显示返回键
    protected void initToolBar(Toolbar toolbar, boolean back) {
        setSupportActionBar(toolbar);
        // Hides the default title. getSupportActionBar is non-null here because
        // setSupportActionBar has just run.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (back) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
