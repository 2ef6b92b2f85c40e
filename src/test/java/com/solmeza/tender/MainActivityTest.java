/*
 * Launches MainActivity against the test server and checks that the group list, the title strip
 * and the header show the server's three platforms.
 */
package com.solmeza.tender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.solmeza.tender.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTheServersPlatforms() throws Exception {
        // Started before the activity, so requests made from the screen get an answer.
        Stand.server();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final ExpandableListView list = activity.findViewById(R.id.expand_list);
        // The data arrives asynchronously; Stand.until idles the main looper until the three
        // groups are in the adapter.
        Stand.until(() -> list.getExpandableListAdapter().getGroupCount() == 3);
        RecyclerView strip = activity.findViewById(R.id.rv_titl_deal_list);
        assertEquals(3, strip.getAdapter().getItemCount());
        assertEquals("福州交易平台", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("招标师", ((TextView) activity.findViewById(R.id.tv_title_fragment)).getText().toString());
        // The last of the three groups is expected to be expanded.
        assertTrue(list.isGroupExpanded(2));
    }
}
