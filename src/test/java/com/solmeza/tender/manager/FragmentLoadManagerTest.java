/*
 * Exercises the FragmentLoadManager singleton on a bare FragmentActivity whose whole content is
 * one FrameLayout with the CONTAINER id. Two and Three are empty subclasses of One, so the tests
 * can tell the fragments apart by class and by simple-name tag. Every manager call is followed by
 * executePendingTransactions, so that committed transactions are applied before the assertions
 * read hidden, added and back stack state.
 */
package com.solmeza.tender.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solmeza.tender.base.BaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentLoadManagerTest {
    /**
     * Both ids are set on views built in code; only the test that needs OWN_CONTAINER nests such a
     * view inside CONTAINER.
     */
    private static final int CONTAINER = 0x7f0a0001;
    private static final int OWN_CONTAINER = 0x7f0a0002;
    private final FragmentLoadManager manager = FragmentLoadManager.getInstance();
    private FragmentManager fm;
    private FragmentActivity activity;
    private final One one = new One();
    private final Two two = new Two();
    private final Three three = new Three();

    /**
     * One returns an empty FrameLayout and loads nothing, so the outcome depends only on how the
     * manager adds, hides and stacks fragments.
     */
    public static class One extends BaseFragment {
        @Override
        protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        protected void initData() {
        }
    }

    public static class Two extends One {
    }

    public static class Three extends One {
    }

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout container = new FrameLayout(activity);
        container.setId(CONTAINER);
        activity.setContentView(container);
        fm = activity.getSupportFragmentManager();
    }

    @Test
    public void severalRootsShowOnlyShowPosAndShowHideSwitches() {
        // Index 1 chooses which fragment is shown. Two must stay visible while one and three are
        // added hidden, and two.containerId must record CONTAINER.
        manager.addMultipleRootFragment(fm, CONTAINER, 1, one, two, three);
        fm.executePendingTransactions();
        assertTrue(one.isHidden());
        assertFalse(two.isHidden());
        assertTrue(three.isHidden());
        assertEquals(CONTAINER, two.containerId);

        // Given only the target, showHideFragment must hide whichever fragment was shown (two
        // here) and show three.
        manager.showHideFragment(fm, three);
        fm.executePendingTransactions();
        assertTrue(two.isHidden());
        assertFalse(three.isHidden());
    }

    @Test
    public void startHidesTheTopAndPushesOntoTheBackStack() {
        manager.loadRootFragment(fm, CONTAINER, one);
        fm.executePendingTransactions();
        assertFalse(one.isHidden());

        // start(from, to) must hide from, add to in the same container, and push one back stack
        // entry named after to's simple class name, "Two" here.
        manager.start(one, two);
        fm.executePendingTransactions();
        assertTrue(one.isHidden());
        assertTrue(two.isAdded());
        assertEquals(CONTAINER, two.containerId);
        assertEquals(1, fm.getBackStackEntryCount());
        assertEquals("Two", fm.getBackStackEntryAt(0).getName());

        // Lookup must work by class and by tag string, so the root added by loadRootFragment must
        // also carry its simple class name "One" as its tag.
        assertSame(two, manager.findFragment(fm, Two.class));
        assertSame(one, manager.findFragment(fm, "One"));
    }

    @Test
    public void startAddsIntoTheTargetsOwnContainer() {
        FrameLayout own = new FrameLayout(activity);
        own.setId(OWN_CONTAINER);
        ((ViewGroup) activity.findViewById(CONTAINER)).addView(own);
        Bundle arguments = new Bundle();
        // OWN_CONTAINER under FRAGMENT_CONTAINER_ID in two's arguments must make start add two
        // into that nested view instead of one's container. The view is attached before the load,
        // so it exists when the transaction runs.
        arguments.putInt(FragmentLoadManager.FRAGMENT_CONTAINER_ID, OWN_CONTAINER);
        two.setArguments(arguments);
        manager.loadRootFragment(fm, CONTAINER, one);
        fm.executePendingTransactions();

        manager.start(one, two);
        fm.executePendingTransactions();
        assertEquals(OWN_CONTAINER, two.getId());
        assertEquals(OWN_CONTAINER, two.containerId);
    }

    /**
     * Loads one as root, then starts two and then three, which gives two back stack entries, one
     * for each start; the root load adds none.
     */
    private void stackThree() {
        manager.loadRootFragment(fm, CONTAINER, one);
        fm.executePendingTransactions();
        manager.start(one, two);
        fm.executePendingTransactions();
        manager.start(two, three);
        fm.executePendingTransactions();
    }

    @Test
    public void canBackPopsOnlyWhileMoreThanOneEntryIsStacked() {
        stackThree();
        assertEquals(2, fm.getBackStackEntryCount());

        // With 2 entries, canBack must answer false yet queue a pop, which the next
        // executePendingTransactions applies, leaving 1 entry. With 1 entry it must answer true
        // and pop nothing.
        assertFalse(manager.canBack(fm));
        fm.executePendingTransactions();
        assertEquals(1, fm.getBackStackEntryCount());
        assertTrue(manager.canBack(fm));
        assertEquals(1, fm.getBackStackEntryCount());
    }

    @Test
    public void popFragmentAndPopAllFragmentUnwindTheBackStack() {
        stackThree();

        // Popping the top fragment must take the count from 2 to 1 and remove three.
        // popAllFragment then clears the last entry, and one, which was hidden under two, must be
        // shown again.
        manager.popFragment(fm, three);
        fm.executePendingTransactions();
        assertEquals(1, fm.getBackStackEntryCount());
        assertFalse(three.isAdded());

        manager.popAllFragment(fm);
        fm.executePendingTransactions();
        assertEquals(0, fm.getBackStackEntryCount());
        assertFalse(one.isHidden());
    }
}
