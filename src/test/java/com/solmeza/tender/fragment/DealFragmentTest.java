/*
 * Drives MainActivity's expandable notice list through Robolectric against the local TenderServer.
 * setUp opens the activity and waits for nine flat rows, which every test takes as its starting
 * state. The tests cover group expansion, pull-to-refresh against a working and then a stopped
 * server, which activity a tap on a row or a platform starts, login gating through SpUtils, and
 * the separate DealSystemActivity list.
 */
package com.solmeza.tender.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.solmeza.tender.R;
import com.solmeza.tender.Stand;
import com.solmeza.tender.activity.DealSystemActivity;
import com.solmeza.tender.activity.LoginActivity;
import com.solmeza.tender.activity.MainActivity;
import com.solmeza.tender.activity.MainWebInfonActivity;
import com.solmeza.tender.stub.TenderServer;
import com.solmeza.tender.utils.ApiConstant;
import com.solmeza.tender.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DealFragmentTest {
    private MainActivity activity;
    private ExpandableListView list;

    @Before
    public void setUp() throws Exception {
        Stand.server();
        activity = Robolectric.setupActivity(MainActivity.class);
        list = activity.findViewById(R.id.expand_list);
        // With all three groups expanded, as the first test asserts, nine flat rows means three
        // group rows plus six notices between them.
        Stand.until(() -> list.getCount() == 9);
    }

    @Test
    public void everyGroupIsExpandedWithItsNotices() {
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        for (int group = 0; group < 3; group++) {
            assertTrue(list.isGroupExpanded(group));
        }
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(1));
        // Flat position 0 is the first group's own row; clicking it must leave that group
        // expanded, not collapse it.
        list.performItemClick(null, 0, 0);
        assertTrue(list.isGroupExpanded(0));
    }

    @Test
    public void swipeRefreshAsksAgainAndStopsTheSpinnerAlsoWhenTheServerFails() throws Exception {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.srl_deal_list);
        TenderServer server = Stand.server();
        int before = server.hits("/getZbgg");
        refresh.setRefreshing(true);
        // The listener is read from SwipeRefreshLayout's private mListener field and called
        // directly, in place of a swipe gesture. setRefreshing(true) first gives the spinner state
        // that the refresh is expected to clear.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        Stand.until(() -> !refresh.isRefreshing());
        // Exactly one more /getZbgg hit means the refresh sent a single new request.
        assertEquals(before + 1, server.hits("/getZbgg"));
        assertEquals(9, list.getCount());

        // With the server stopped the refresh request fails, yet the spinner must still stop and
        // the nine rows already shown must remain.
        TenderServer.stop();
        try {
            refresh.setRefreshing(true);
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
            Stand.until(() -> !refresh.isRefreshing());
            assertEquals(9, list.getCount());
        } finally {
            // This runs even when an assertion above fails, and it is the same call setUp makes
            // before each test.
            Stand.server();
        }
    }

    @Test
    public void aNoticeOpensItsPageAndOneWithoutIdOpensNothing() {
        // Position 3 is clicked and checked first because getNextStartedActivity removes the
        // intent it returns, so the intent from position 1 cannot be the one read here.
        list.performItemClick(null, 3, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());

        list.performItemClick(null, 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainWebInfonActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("fz001", intent.getStringExtra("id"));
        // The captured intent is passed to a fresh MainWebInfonActivity, which must load
        // WEB_BASE_URL followed by the id in its WebView.
        MainWebInfonActivity page = Robolectric.buildActivity(MainWebInfonActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.wv_web_info);
        assertEquals(ApiConstant.WEB_BASE_URL + "fz001", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aPlatformOpensLoginUntilLoggedInThenTheDealList() {
        RecyclerView strip = activity.findViewById(R.id.rv_titl_deal_list);
        // An empty isLogin value must route a tap on the strip's second item to LoginActivity; the
        // value "success" must route it to DealSystemActivity.
        SpUtils.setSp(activity, "isLogin", "");
        strip.getChildAt(1).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        SpUtils.setSp(activity, "isLogin", "success");
        strip.getChildAt(1).performClick();
        assertEquals(DealSystemActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dealSystemListsEveryNoticeAndATapOpensItsPage() throws Exception {
        DealSystemActivity deals = Robolectric.setupActivity(DealSystemActivity.class);
        RecyclerView rows = deals.findViewById(R.id.rv_deal_system);
        // The condition also needs a laid-out row, because getChildAt(0) returns null until the
        // RecyclerView has at least one child view.
        Stand.until(() -> rows.getAdapter().getItemCount() == 6 && rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        Intent intent = shadowOf(deals).getNextStartedActivity();
        assertEquals(MainWebInfonActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("fz001", intent.getStringExtra("id"));
    }
}
