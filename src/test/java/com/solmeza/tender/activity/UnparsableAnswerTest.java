/*
 * Checks that a result screen whose request is answered with an HTML notice page, rather than a
 * list, ends with zero rows. PageScreen hands the body to TenderNoticeActivity's parse. The test
 * waits until the server has seen one more request on the page path, calls Stand.settle, and then
 * expects SearchResultActivityTest.load(screen, 0) to report a count of 0.
 */
package com.solmeza.tender.activity;

import static org.junit.Assert.assertEquals;

import com.solmeza.tender.Stand;
import com.solmeza.tender.stub.TenderServer;
import com.solmeza.tender.utils.ApiConstant;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnparsableAnswerTest {

    /** A result screen whose address answers a notice page, not its list. */
    public static class PageScreen extends SearchResultActivity {
        public PageScreen() {
            super("page", ApiConstant.WEB_BASE_URL + "fz001");
        }

        @Override
        protected void parse(String body, List<String> rows) {
            new TenderNoticeActivity().parse(body, rows);
        }
    }

    @Test
    public void anAnswerTheScreenCannotParseLeavesItEmpty() throws Exception {
        TenderServer server = Stand.server();
        // The count is read before the screen starts, so the wait can tell this screen's request
        // apart from earlier hits on the same path; the server keeps its counts for as long as it
        // runs.
        int before = server.hits("/zbggInfo/fz001");
        PageScreen screen = Robolectric.setupActivity(PageScreen.class);
        Stand.until(() -> server.hits("/zbggInfo/fz001") > before);
        Stand.settle();
        assertEquals(0, SearchResultActivityTest.load(screen, 0).getCount());
    }
}
