/*
 * Shows each search record as one simple_list_item_1 row. The records list passed in is the
 * ArrayAdapter's own backing list.
 */
package com.solmeza.tender.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 搜索历史列表，直接使用传入的集合
 */
public class SearchRecordsAdapter extends ArrayAdapter<String> {

    public SearchRecordsAdapter(Context context, List<String> records) {
        super(context, android.R.layout.simple_list_item_1, records);
    }
}
