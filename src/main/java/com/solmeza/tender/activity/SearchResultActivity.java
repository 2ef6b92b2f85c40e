/*
 * Base for the list screens: a subclass passes a title and a URL, and its parse method turns the
 * response body into display strings. initData requests the URL with the zbSearch extra and
 * appends the parsed rows to a ListView backed by an ArrayAdapter. initListener turns tv_tab into
 * a search button that opens SearchZtxActivity with this screen's simple class name. BaseActivity
 * runs both hooks after onCreate has set the layout.
 */
package com.solmeza.tender.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.solmeza.tender.R;
import com.solmeza.tender.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 招投标列表界面的基类：按搜索内容"zbSearch"加载数据，每条数据显示一行；
 * 搜索按钮打开SearchZtxActivity，"activity"为当前界面的类名
 */
public abstract class SearchResultActivity extends BaseActivity {
    private final String title;
    private final String url;
    /**
     * Backs the ArrayAdapter directly, so rows must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    protected SearchResultActivity(String title, String url) {
        this.title = title;
        this.url = url;
    }

    //解析服务器返回的数据，每条数据一行
    protected abstract void parse(String body, List<String> rows);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
    }

    @Override
    protected void initData() {
        initToolBar((Toolbar) findViewById(R.id.toolbar), true);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.lv_search_result)).setAdapter(adapter);
        String zbSearch = getIntent().getStringExtra("zbSearch");
        OkGo.<String>get(url)
                .tag(this)
                .params("zbSearch", zbSearch == null ? "" : zbSearch)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // parse writes into a scratch list, so an exception partway through adds
                        // none of its rows. For example, with three entries parsed before a
                        // failure, rows stays unchanged.
                        List<String> parsed = new ArrayList<>();
                        try {
                            parse(response.body(), parsed);
                            rows.addAll(parsed);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after a failed parse too. Since no onError is overridden, a failed
                        // request leaves the list as it was.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void initListener() {
        TextView tvTab = findViewById(R.id.tv_tab);
        tvTab.setText("搜索");
        tvTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchResultActivity.this, SearchZtxActivity.class);
                // A subclass such as TenderNoticeActivity sends TenderNoticeActivity here, not
                // SearchResultActivity.
                intent.putExtra("activity", SearchResultActivity.this.getClass().getSimpleName());
                startActivity(intent);
            }
        });
    }
}
