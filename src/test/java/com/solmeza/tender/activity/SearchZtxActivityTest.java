/*
 * Checks the search screen: records stored through RecordsDao appear as history, and typing
 * filters them. A keyboard search stores and sends its query, while the text button trims the
 * query and sends it without storing. Clear empties both the list and the store; the target screen
 * comes from the "activity" extra, and the query is passed on in "zbSearch".
 */
package com.solmeza.tender.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solmeza.tender.R;
import com.solmeza.tender.db.RecordsDao;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchZtxActivityTest {

    /**
     * Writes the given records before the activity starts, so its history shows them when it is
     * created.
     */
    private static SearchZtxActivity open(String target, String... stored) {
        RecordsDao dao = new RecordsDao(RuntimeEnvironment.getApplication());
        for (String record : stored) {
            dao.addRecords(record);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchZtxActivity.class).putExtra("activity", target);
        return Robolectric.buildActivity(SearchZtxActivity.class, intent).setup().get();
    }

    /**
     * Reads the adapter's items in display order, as strings.
     */
    private static List<String> shown(SearchZtxActivity activity) {
        ListView list = activity.findViewById(R.id.search_records_lv);
        String[] rows = new String[list.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (String) list.getAdapter().getItem(i);
        }
        return Arrays.asList(rows);
    }

    /**
     * Checks which screen was started, the query it received, and that the search screen closed
     * itself.
     */
    private static void assertSent(SearchZtxActivity activity, Class<?> screen, String query) {
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), sent.getComponent().getClassName());
        assertEquals(query, sent.getStringExtra("zbSearch"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theKeyboardSearchStoresTheRecordAndSendsIt() {
        SearchZtxActivity activity = open("TenderNoticeActivity");
        EditText input = activity.findViewById(R.id.input_search_content_et);
        input.setText("福州");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertSent(activity, TenderNoticeActivity.class, "福州");
        // A keyboard search is saved to the history.
        assertEquals(Arrays.asList("福州"), new RecordsDao(activity).getRecordsList());
    }

    @Test
    public void historyShowsNewestFirstOnceEachAndFiltersWhileTyping() {
        // Stored in the order 福州道路, 厦门港, 福州学校, 厦门港; the list shows the newest first and the
        // repeated 厦门港 only once, in the place of its first entry.
        SearchZtxActivity activity = open("NoticeBidActivity", "福州道路", "厦门港", "福州学校", "厦门港");
        assertEquals(Arrays.asList("福州学校", "厦门港", "福州道路"), shown(activity));
        TextView label = activity.findViewById(R.id.tv_history);
        assertEquals("搜索历史", label.getText().toString());

        ((EditText) activity.findViewById(R.id.input_search_content_et)).setText("福州");
        // Only records containing the typed text remain, still newest first, and the label
        // changes.
        assertEquals(Arrays.asList("福州学校", "福州道路"), shown(activity));
        assertEquals("搜索结果", label.getText().toString());

        ListView list = activity.findViewById(R.id.search_records_lv);
        // Position 1 of the filtered list is 福州道路; clicking it sends that text to the target
        // screen.
        list.performItemClick(null, 1, 0);
        assertSent(activity, NoticeBidActivity.class, "福州道路");
    }

    @Test
    public void clearEmptiesTheListAndTheStore() {
        SearchZtxActivity activity = open("OpenItemsActivity", "开标");
        assertTrue(activity.findViewById(R.id.search_content_show_ll).isShown());
        // Clearing also hides the whole history block.
        activity.findViewById(R.id.clear_all_records_tv).performClick();
        assertEquals(0, shown(activity).size());
        assertEquals(0, new RecordsDao(activity).getRecordsList().size());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.search_content_show_ll).getVisibility());
    }

    @Test
    public void theSearchTextButtonTrimsAndSendsWithoutStoring() {
        SearchZtxActivity activity = open("MsgCentreActivity");
        EditText input = activity.findViewById(R.id.input_search_content_et);
        // Text made only of spaces counts as empty.
        input.setText("   ");
        activity.findViewById(R.id.tv_search_content).performClick();
        assertEquals("请输入要搜索的内容！", ShadowToast.getTextOfLatestToast());
        input.setText(" 厦门 ");
        activity.findViewById(R.id.tv_search_content).performClick();
        // The query arrives trimmed, and this path leaves the history empty.
        assertSent(activity, MsgCentreActivity.class, "厦门");
        assertEquals(0, new RecordsDao(activity).getRecordsList().size());
    }

    @Test
    public void anEmptyKeyboardSearchToastsAndAnUnknownScreenOpensNothing() {
        SearchZtxActivity activity = open("NoSuchActivity");
        EditText input = activity.findViewById(R.id.input_search_content_et);
        // A keyboard search with nothing typed only shows a toast.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        input.setText("福州");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With an unknown target name nothing is started, yet the screen still finishes.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
