/*
 * Sets the entry screen's layout and has FragmentLoadManager place a new DealFragment into
 * fl_container through the support fragment manager. It does not extend BaseActivity, so no
 * initData or initListener hooks run.
 */
package com.solmeza.tender.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solmeza.tender.R;
import com.solmeza.tender.fragment.DealFragment;
import com.solmeza.tender.manager.FragmentLoadManager;

/**
 * 启动界面：加载招标公告页
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentLoadManager.getInstance().loadRootFragment(getSupportFragmentManager(), R.id.fl_container, DealFragment.newInstance());
    }
}
