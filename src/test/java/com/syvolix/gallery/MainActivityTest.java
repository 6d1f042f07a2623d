/*
 * Robolectric tests that drive a fresh MainActivity through its toolbar, grid, drawer and menus
 * and check the intents it starts; work the activity finishes later, the stub ad's posted close
 * and the drawer's slide, shows only after settle() runs the main looper and draws.
 */
package com.syvolix.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcel;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.*;
import android.view.*;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates an instance per test, so each test gets its own activity, already laid out by
     * setup().
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
    private final Menu drawerMenu = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();

    /** Runs the main looper for a second, drawing the window so that the drawer slides. */
    private void settle() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            // Idling also runs posted messages, such as the stub InterstitialAd's onAdClosed; ten
            // rounds of 100 ms make one second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void startSetsToolbarAsActionBarAndInflatesMenu() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Gallery", toolbar.getTitle());
        assertNotNull(toolbar.getNavigationIcon());
        assertTrue(activity.onCreateOptionsMenu(toolbar.getMenu()));
    }

    @Test
    public void gridHoldsOneCellPerUrlInOrder() {
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(30, list.getAdapter().getItemCount());
        for (int i = 0; i < 30; i++) {
            // Names are expected to be built from the index, "Image 0" to "Image 29", in the order
            // of MainActivity.IMGS.
            assertEquals(MainActivity.IMGS[i], activity.data.get(i).getUrl());
            assertEquals("Image " + i, activity.data.get(i).getName());
        }
        // Glide keeps its request as the view's tag, so a tag on the first cell shows that binding
        // ran during layout.
        assertNotNull(list.getChildAt(0).getTag()); // the cell's image request
    }

    @Test
    public void tapOpensDetailAfterTheAdIsClosed() {
        RecyclerView list = activity.findViewById(R.id.list);
        // Child 4 is adapter position 4 only while the grid sits unscrolled at the top.
        View cell = list.getChildAt(4);
        float x = cell.getLeft() + 1, y = cell.getTop() + 1;
        // Down and up at the same point and time form a single tap for RecyclerItemClickListener's
        // GestureDetector.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // The tap alone starts nothing; the start is expected only once the ad reports closed.
        assertNull(shadowOf(activity).getNextStartedActivity());

        settle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("pos", -1));
        assertEquals(30, intent.getParcelableArrayListExtra("data").size());
        // Sending the intent through a Parcel exercises ImageModel's writeToParcel and CREATOR;
        // without it the extras would still hold the original objects.
        Parcel parcel = Parcel.obtain(); // as Android sends it
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        intent = Intent.CREATOR.createFromParcel(parcel);
        assertEquals("Image 4", Robolectric.buildActivity(DetailActivity.class, intent).setup().get().getTitle());
    }

    @Test
    public void homeOpensTheDrawerAtTheStart() {
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        settle();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void drawerLinksOpenTheirUrlAndCloseTheDrawer() {
        // Pairs of drawer item and string resource expected as the VIEW intent's data.
        int[][] links = {{R.id.rate, R.string.app_in_store}, {R.id.website, R.string.webpage},
                {R.id.about, R.string.webpage}, {R.id.moreapps, R.string.more_apps},
                {R.id.facebook, R.string.facebook_page}, {R.id.instagram, R.string.instagram_page}};
        for (int[] link : links) {
            // Opened without animation, the drawer is open at once.
            drawer.openDrawer(Gravity.START, false);
            assertTrue(drawerMenu.performIdentifierAction(link[0], 0));
            settle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(activity.getString(link[1]), intent.getDataString());
            assertTrue(drawerMenu.findItem(link[0]).isChecked());
            assertFalse(drawer.isDrawerOpen(Gravity.START));
        }
        assertFalse(drawerMenu.performIdentifierAction(drawerMenu.add("unknown").getItemId(), 0));
    }

    @Test
    public void exitEndsTheAppWithStatusZero() {
        // checkExit turns System.exit into a catchable exception instead of ending the JVM; the
        // empty checkPermission lets all other checks pass, including removing this manager in
        // finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            drawerMenu.performIdentifierAction(R.id.exit, 0);
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }
}
