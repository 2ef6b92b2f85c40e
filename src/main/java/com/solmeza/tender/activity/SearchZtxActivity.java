/*
 * Shows a search screen with the saved search history, then sends the entered or chosen term to
 * another screen. The caller names that screen in the "activity" extra, and the term goes to it in
 * the "zbSearch" extra. Stored terms are loaded from RecordsDao into tempList, copied in reverse
 * order into searchRecordsList, and shown through one adapter. Typing reruns a similar-term query
 * on the DAO and refreshes the list. A search from the keyboard, the search button or a history
 * row opens the named screen and then closes this one.
 */
package com.solmeza.tender.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solmeza.tender.R;
import com.solmeza.tender.adapter.SearchRecordsAdapter;
import com.solmeza.tender.db.RecordsDao;
import com.solmeza.tender.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchZtxActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Container for the inflated history view; checkRecordsSize and the clear action hide it when
     * there is nothing to show.
     */
    private LinearLayout searchRecordsLl;
    private EditText searchContentEt;
    /**
     * History panel inflated from its own layout and added into searchRecordsLl; it holds the list
     * and the clear button.
     */
    private View recordsHistoryView;
    private ListView recordsListLv;
    private Button clearAllRecordsTv;

    private RecordsDao recordsDao;
    /**
     * The list the adapter displays, always the reverse of tempList; it is refilled in place by
     * reversedList and never reassigned.
     */
    private List<String> searchRecordsList; // 历史记录的全部查询数据
    /**
     * Terms in the order RecordsDao returned them, either the full history or the latest
     * similar-term query result.
     */
    private List<String> tempList;// 作为搜索集合
    private SearchRecordsAdapter recordsAdapter;
    private TextView tv_history;
    private TextView tv_search_content;
    private ImageView iv_black;
    /**
     * Name of the screen to open with the search term, read from the launching intent; it may be
     * null if the caller omitted the extra.
     */
    private String activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the init calls matters: initData calls checkRecordsSize, which needs
        // searchRecordsLl from initView. bindAdapter needs searchRecordsList from initData and
        // recordsListLv from initView. initListener needs recordsAdapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_ztx);
        initView();
        initData();
        bindAdapter();
        initListener();
    }

    private void initView() {
        // Must run before the addView below, which would otherwise add a null view.
        initRecordsView();
        searchRecordsLl = findViewById(R.id.search_content_show_ll);
        searchContentEt = findViewById(R.id.input_search_content_et);
        tv_history = findViewById(R.id.tv_history);
        tv_search_content = findViewById(R.id.tv_search_content);
        iv_black = findViewById(R.id.iv_black);
        searchRecordsLl.addView(recordsHistoryView);
    }

    private void initRecordsView() {
        // Inflated with no parent, so layout_ attributes on the layout's root are ignored; addView
        // in initView then applies the container's default layout params.
        recordsHistoryView = LayoutInflater.from(this).inflate(R.layout.search_lishi, null);
        recordsListLv = recordsHistoryView.findViewById(R.id.search_records_lv);
        clearAllRecordsTv = recordsHistoryView.findViewById(R.id.clear_all_records_tv);
    }

    protected void initData() {
        // Loads the full history at start-up; with no stored records both lists stay empty and the
        // history container is hidden.
        recordsDao = new RecordsDao(this);
        // 原始数据源搜索记录
        searchRecordsList = new ArrayList<>();
        // 搜索数据源集合
        tempList = new ArrayList<>();
        tempList.addAll(recordsDao.getRecordsList());
        // With tempList [a, b, c], searchRecordsList becomes [c, b, a], and that reversed order is
        // what the list shows.
        reversedList();
        checkRecordsSize();
        // If the extra is missing this is null. Every comparison below calls equals on a literal,
        // so a null value matches no branch, and the search paths just close the screen without
        // opening another.
        activity = getIntent().getStringExtra("activity");
    }

    private void bindAdapter() {
        // The adapter gets the same list object that reversedList later clears and refills, which
        // is why the refresh code only calls notifyDataSetChanged.
        recordsAdapter = new SearchRecordsAdapter(this, searchRecordsList);
        recordsListLv.setAdapter(recordsAdapter);
    }

    private void initListener() {
        clearAllRecordsTv.setOnClickListener(this);
        iv_black.setOnClickListener(this);
        tv_search_content.setOnClickListener(this);

        searchContentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other editor actions fall through
                // to return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The length check does not trim, so input of only spaces passes, is stored in
                    // the history and is forwarded as it is.
                    if (searchContentEt.getText().toString().length() > 0) {
                        String record = searchContentEt.getText().toString();
                        // The term is saved before any navigation, so it is already in the history
                        // when this screen is opened again.
                        recordsDao.addRecords(record);
                        // 跳转到招投标界面加载数据
                        if ("TenderNoticeActivity".equals(activity)) {
                            Intent intent = new Intent(SearchZtxActivity.this, TenderNoticeActivity.class);
                            intent.putExtra("zbSearch", record);
                            startActivity(intent);
                        } else if ("TenderItemsMsgActivity".equals(activity)) {
                            Intent intent = new Intent(SearchZtxActivity.this, TenderItemsMsgActivity.class);
                            intent.putExtra("zbSearch", record);
                            startActivity(intent);
                        } else if ("ClarifyAmendActivity".equals(activity)) {
                            Intent intent = new Intent(SearchZtxActivity.this, ClarifyAmendActivity.class);
                            intent.putExtra("zbSearch", record);
                            startActivity(intent);
                        } else if ("NoticeCandidateActivity".equals(activity)) {
                            Intent intent = new Intent(SearchZtxActivity.this, NoticeCandidateActivity.class);
                            intent.putExtra("zbSearch", record);
                            startActivity(intent);
                        } else if ("NoticeBidActivity".equals(activity)) {
                            Intent intent = new Intent(SearchZtxActivity.this, NoticeBidActivity.class);
                            intent.putExtra("zbSearch", record);
                            startActivity(intent);
                        } else if ("AllMsgNoticeActivity".equals(activity)) {
                            Intent intent = new Intent(SearchZtxActivity.this, AllMsgNoticeActivity.class);
                            intent.putExtra("zbSearch", record);
                            startActivity(intent);
                        } else if ("OpenItemsActivity".equals(activity)) {
                            Intent intent = new Intent(SearchZtxActivity.this, OpenItemsActivity.class);
                            intent.putExtra("zbSearch", record);
                            startActivity(intent);
                        } else if ("BidItemsManageActivity".equals(activity)) {
                            Intent intent = new Intent(SearchZtxActivity.this, BidItemsManageActivity.class);
                            intent.putExtra("zbSearch", record);
                            startActivity(intent);
                        } else if("BidInviteActivity".equals(activity)){
                            Intent intent = new Intent(SearchZtxActivity.this,BidInviteActivity.class);
                            intent.putExtra("zbSearch",record);
                            startActivity(intent);
                        } else if("ComboBuildActivity".equals(activity)){
                            Intent intent = new Intent(SearchZtxActivity.this,ComboBuildActivity.class);
                            intent.putExtra("zbSearch",record);
                            startActivity(intent);
                        } else if("ComboInviteActivity".equals(activity)){
                            Intent intent = new Intent(SearchZtxActivity.this,ComboInviteActivity.class);
                            intent.putExtra("zbSearch",record);
                            startActivity(intent);
                        } else if("OpenItemsActivity".equals(activity)){
                            Intent intent = new Intent(SearchZtxActivity.this,OpenItemsActivity.class);
                            intent.putExtra("zbSearch",record);
                            startActivity(intent);
                        } else if("MsgCentreActivity".equals(activity)){
                            Intent intent = new Intent(SearchZtxActivity.this, MsgCentreActivity.class);
                            intent.putExtra("zbSearch", record);
                            startActivity(intent);
                        }
                        // Runs whether or not a branch matched, so an unknown "activity" value
                        // closes the screen without opening another.
                        finish();
                    } else {
                        ToastUtils.getInstanc(SearchZtxActivity.this).showToast("搜索内容不能为空");
                    }
                }
                // Returning false reports the action as not consumed, leaving the default editor
                // handling in place.
                return false;
            }
        });

        searchContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The header reads "搜索历史" (history) when the trimmed text is empty and "搜索结果"
                // (results) otherwise; the query below still uses the untrimmed text.
                if (s.toString().trim().length() == 0) {
                    tv_history.setText("搜索历史");
                } else {
                    tv_history.setText("搜索结果");
                }

                // 模糊查询
                String tempName = searchContentEt.getText().toString();
                // Replaces tempList with the DAO's similar-term results for the current text. If
                // the DAO returns [x, y, z] for "ab", the list shows [z, y, x], and the container
                // is hidden when nothing matches.
                tempList.clear();
                tempList.addAll(recordsDao.querySimlarRecord(tempName));
                reversedList();
                checkRecordsSize();
                // Needed because reversedList changed the adapter's list in place, and the
                // ListView does not redraw until notified.
                recordsAdapter.notifyDataSetChanged();
            }
        });
        recordsListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 跳转到招投标界面加载数据
                if ("TenderNoticeActivity".equals(activity)) {
                    Intent intent = new Intent(SearchZtxActivity.this, TenderNoticeActivity.class);
                    // position indexes searchRecordsList, the same reversed list the adapter
                    // displays, so the tapped row's text is the term that gets sent. A tapped term
                    // is not saved to the history again.
                    intent.putExtra("zbSearch", searchRecordsList.get(position));
                    startActivity(intent);
                } else if ("TenderItemsMsgActivity".equals(activity)) {
                    Intent intent = new Intent(SearchZtxActivity.this, TenderItemsMsgActivity.class);
                    intent.putExtra("zbSearch", searchRecordsList.get(position));
                    startActivity(intent);
                } else if ("ClarifyAmendActivity".equals(activity)) {
                    Intent intent = new Intent(SearchZtxActivity.this, ClarifyAmendActivity.class);
                    intent.putExtra("zbSearch", searchRecordsList.get(position));
                    startActivity(intent);
                } else if ("NoticeCandidateActivity".equals(activity)) {
                    Intent intent = new Intent(SearchZtxActivity.this, NoticeCandidateActivity.class);
                    intent.putExtra("zbSearch", searchRecordsList.get(position));
                    startActivity(intent);
                } else if ("NoticeBidActivity".equals(activity)) {
                    Intent intent = new Intent(SearchZtxActivity.this, NoticeBidActivity.class);
                    intent.putExtra("zbSearch", searchRecordsList.get(position));
                    startActivity(intent);
                } else if ("AllMsgNoticeActivity".equals(activity)) {
                    Intent intent = new Intent(SearchZtxActivity.this, AllMsgNoticeActivity.class);
                    intent.putExtra("zbSearch", searchRecordsList.get(position));
                    startActivity(intent);
                } else if ("OpenItemsActivity".equals(activity)) {
                    Intent intent = new Intent(SearchZtxActivity.this, OpenItemsActivity.class);
                    intent.putExtra("zbSearch", searchRecordsList.get(position));
                    startActivity(intent);
                } else if ("BidItemsManageActivity".equals(activity)) {
                    Intent intent = new Intent(SearchZtxActivity.this, BidItemsManageActivity.class);
                    intent.putExtra("zbSearch", searchRecordsList.get(position));
                    startActivity(intent);
                } else if("BidInviteActivity".equals(activity)){
                    Intent intent = new Intent(SearchZtxActivity.this,BidInviteActivity.class);
                    intent.putExtra("zbSearch",searchRecordsList.get(position));
                    startActivity(intent);
                } else if("ComboBuildActivity".equals(activity)){
                    Intent intent = new Intent(SearchZtxActivity.this,ComboBuildActivity.class);
                    intent.putExtra("zbSearch",searchRecordsList.get(position));
                    startActivity(intent);
                } else if("ComboInviteActivity".equals(activity)){
                    Intent intent = new Intent(SearchZtxActivity.this,ComboInviteActivity.class);
                    intent.putExtra("zbSearch",searchRecordsList.get(position));
                    startActivity(intent);
                } else if("OpenItemsActivity".equals(activity)){
                    Intent intent = new Intent(SearchZtxActivity.this,OpenItemsActivity.class);
                    intent.putExtra("zbSearch",searchRecordsList.get(position));
                    startActivity(intent);
                } else if("MsgCentreActivity".equals(activity)){
                    Intent intent = new Intent(SearchZtxActivity.this, MsgCentreActivity.class);
                    intent.putExtra("zbSearch",searchRecordsList.get(position));
                    startActivity(intent);
                }
                // finish only asks for the screen to close and does not return, so the next line
                // still runs.
                finish();

                searchContentEt.setSelection(searchContentEt.length());
            }
        });
    }

    // 用于检查搜索记录是否为空
    private void checkRecordsSize() {
        // Hides the whole container, including the clear button, when there are no records to
        // show, so an empty panel never appears.
        if (searchRecordsList.size() == 0) {
            searchRecordsLl.setVisibility(View.GONE);
        } else {
            searchRecordsLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the back arrow, the search text button and the clear-history button;
        // initListener registers only these three views with this listener.
        switch (v.getId()) {
            case R.id.iv_black: // 返回键的点击事件
                finish();
                break;
            case R.id.tv_search_content: // 搜索内容的点击事件
                // Unlike the keyboard search, this path trims the input first and does not add the
                // term to the history.
                String sContext = searchContentEt.getText().toString().trim();
                // TextUtils.isEmpty is true for an empty string, so after trimming, input of only
                // spaces is rejected with a toast.
                if (!TextUtils.isEmpty(sContext)) {
                    // 跳转到招投标界面加载数据
                    if ("TenderNoticeActivity".equals(activity)) {
                        Intent intent = new Intent(SearchZtxActivity.this, TenderNoticeActivity.class);
                        intent.putExtra("zbSearch", sContext);
                        startActivity(intent);
                    } else if ("TenderItemsMsgActivity".equals(activity)) {
                        Intent intent = new Intent(SearchZtxActivity.this, TenderItemsMsgActivity.class);
                        intent.putExtra("zbSearch", sContext);
                        startActivity(intent);
                    } else if ("ClarifyAmendActivity".equals(activity)) {
                        Intent intent = new Intent(SearchZtxActivity.this, ClarifyAmendActivity.class);
                        intent.putExtra("zbSearch", sContext);
                        startActivity(intent);
                    } else if ("NoticeCandidateActivity".equals(activity)) {
                        Intent intent = new Intent(SearchZtxActivity.this, NoticeCandidateActivity.class);
                        intent.putExtra("zbSearch", sContext);
                        startActivity(intent);
                    } else if ("NoticeBidActivity".equals(activity)) {
                        Intent intent = new Intent(SearchZtxActivity.this, NoticeBidActivity.class);
                        intent.putExtra("zbSearch", sContext);
                        startActivity(intent);
                    } else if ("AllMsgNoticeActivity".equals(activity)) {
                        Intent intent = new Intent(SearchZtxActivity.this, AllMsgNoticeActivity.class);
                        intent.putExtra("zbSearch", sContext);
                        startActivity(intent);
                    } else if ("OpenItemsActivity".equals(activity)) {
                        Intent intent = new Intent(SearchZtxActivity.this, OpenItemsActivity.class);
                        intent.putExtra("zbSearch", sContext);
                        startActivity(intent);
                    } else if ("BidItemsManageActivity".equals(activity)) {
                        Intent intent = new Intent(SearchZtxActivity.this, BidItemsManageActivity.class);
                        intent.putExtra("zbSearch", sContext);
                        startActivity(intent);
                    } else if("BidInviteActivity".equals(activity)){
                        Intent intent = new Intent(SearchZtxActivity.this,BidInviteActivity.class);
                        intent.putExtra("zbSearch",sContext);
                        startActivity(intent);
                    } else if("ComboBuildActivity".equals(activity)){
                        Intent intent = new Intent(SearchZtxActivity.this,ComboBuildActivity.class);
                        intent.putExtra("zbSearch",sContext);
                        startActivity(intent);
                    } else if("ComboInviteActivity".equals(activity)){
                        Intent intent = new Intent(SearchZtxActivity.this,ComboInviteActivity.class);
                        intent.putExtra("zbSearch",sContext);
                        startActivity(intent);
                    } else if("OpenItemsActivity".equals(activity)){
                        Intent intent = new Intent(SearchZtxActivity.this,OpenItemsActivity.class);
                        intent.putExtra("zbSearch",sContext);
                        startActivity(intent);
                    } else if("MsgCentreActivity".equals(activity)){
                        Intent intent = new Intent(SearchZtxActivity.this, MsgCentreActivity.class);
                        intent.putExtra("zbSearch",sContext);
                        startActivity(intent);
                    }
                    // Runs whether or not a branch matched, so an unknown "activity" value just
                    // closes the screen.
                    finish();

                } else {
                    ToastUtils.getInstanc(this).showToast("请输入要搜索的内容！");
                }
                break;
            case R.id.clear_all_records_tv: // 清除搜索历史的点击事件
                // Emptying tempList and then reversing leaves searchRecordsList empty too, so the
                // adapter shows no rows after the notify call below.
                tempList.clear();
                reversedList();
                // Deletes the stored history as well, so the next query or launch starts from an
                // empty record set.
                recordsDao.deleteAllRecords();
                recordsAdapter.notifyDataSetChanged();
                // Sets the visibility directly instead of calling checkRecordsSize; the result is
                // the same because searchRecordsList is now empty.
                searchRecordsLl.setVisibility(View.GONE);
                searchContentEt.setHint("请输入你要搜索的内容");
                break;
            default:
                break;
        }
    }

    // 让集合反转
    private void reversedList() {
        // Clears the shared list in place rather than creating a new one, because the adapter was
        // built with this list. For an empty tempList the loop body never runs, and the displayed
        // list ends up empty.
        searchRecordsList.clear();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }
}
