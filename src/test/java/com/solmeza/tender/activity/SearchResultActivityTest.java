/*
 * Runs one scenario on twelve list screens. Each screen loads all of its entries from the test
 * server with no query and hands its name to SearchZtxActivity through the tab. It is then rebuilt
 * with a query that must match only the first entry.
 */
package com.solmeza.tender.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.solmeza.tender.R;
import com.solmeza.tender.Stand;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class SearchResultActivityTest {
    /**
     * The screen under test, its entry count without a query, and the text of its first entry.
     */
    private final Class<? extends SearchResultActivity> screen;
    private final int all;
    private final String first;

    public SearchResultActivityTest(Class<? extends SearchResultActivity> screen, int all, String first) {
        this.screen = screen;
        this.all = all;
        this.first = first;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        // An entry text may hold two lines joined by a newline; AllMsgNoticeActivity and
        // MsgCentreActivity list six entries, the others two.
        return Arrays.asList(new Object[][]{
                {TenderNoticeActivity.class, 2, "福州滨海道路改造工程招标公告"},
                {TenderItemsMsgActivity.class, 2, "福州滨海新城项目\n滨海道路一标段"},
                {ClarifyAmendActivity.class, 2, "福州滨海道路改造工程澄清公告"},
                {NoticeCandidateActivity.class, 2, "福州滨海道路改造工程中标候选人公示"},
                {NoticeBidActivity.class, 2, "福州二中教学楼维修中标结果公告"},
                {AllMsgNoticeActivity.class, 6, "福州滨海道路改造工程招标公告"},
                {OpenItemsActivity.class, 2, "福州滨海道路一标段开标"},
                {BidItemsManageActivity.class, 2, "泉州水务项目\n污水厂扩建标段"},
                {BidInviteActivity.class, 2, "福州地铁站装修投标邀请"},
                {ComboBuildActivity.class, 2, "福州地铁联合体项目"},
                {ComboInviteActivity.class, 2, "福州建工集团"},
                {MsgCentreActivity.class, 6, "福州滨海道路改造工程招标公告"},
        });
    }

    /**
     * Waits until the adapter holds exactly count items, so a partial or late answer does not
     * pass.
     */
    static ListView load(Activity activity, int count) throws Exception {
        ListView list = activity.findViewById(R.id.lv_search_result);
        Stand.until(() -> list.getAdapter().getCount() == count);
        return list;
    }

    @Test
    public void showsEveryEntryWithoutAQueryAndOnlyTheMatchesOfASearch() throws Exception {
        Stand.server();
        Activity activity = Robolectric.setupActivity(screen);
        assertEquals(first, load(activity, all).getAdapter().getItem(0));

        activity.findViewById(R.id.tv_tab).performClick();
        Intent toSearch = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchZtxActivity.class.getName(), toSearch.getComponent().getClassName());
        // The extra names the screen by its simple class name, which is how the search screen
        // knows where to send the query.
        assertEquals(screen.getSimpleName(), toSearch.getStringExtra("activity"));

        SearchZtxActivity search = Robolectric.buildActivity(SearchZtxActivity.class, toSearch).setup().get();
        EditText input = search.findViewById(R.id.input_search_content_et);
        // The first four characters, for example "福州滨海" for the tender notice row, are expected to
        // match only one entry on each screen.
        input.setText(first.substring(0, 4));
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The screen is rebuilt from the intent the search screen started, which carries the
        // query.
        Activity found = Robolectric.buildActivity(screen, shadowOf(search).getNextStartedActivity()).setup().get();
        assertEquals(first, load(found, 1).getAdapter().getItem(0));
    }
}
