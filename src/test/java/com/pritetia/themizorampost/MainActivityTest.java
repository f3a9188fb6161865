/*
 * Robolectric tests that launch MainActivity through its package's launch intent and check its
 * WebView and button row. start() must run first in every test: it stores the activity that
 * assertPage and the tests read and returns the row. assertPage compares the WebView's last loaded
 * URL with today's page image. The row's children are clicked by index: 0 goes back, 1 opens the
 * catalog, 2 goes forward.
 */
package com.pritetia.themizorampost;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    ViewGroup start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pritetia.themizorampost");
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The row is the second child of the WebView's parent, so reordering that layout breaks
        // every test.
        return (ViewGroup) ((ViewGroup) activity.wb.getParent()).getChildAt(1);
    }

    void assertPage(int page) {
        SimpleDateFormat day = new SimpleDateFormat("ddMMyyyy");
        // The expected date is formatted in GMT+05:30, not the machine's zone.
        day.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
        assertEquals("http://epaper.example/pages/" + day.format(new Date()) + "/mp_page_" + page + ".gif",
                shadowOf(activity.wb).getLastLoadedUrl());
    }

    @Test
    public void startsOnTodaysFirstPageAndTurnsPages() {
        ViewGroup buttons = start();
        assertTrue(activity.getBaseContext() instanceof CalligraphyContextWrapper);
        assertTrue(activity.wb.getSettings().getBuiltInZoomControls());
        assertPage(1);
        buttons.getChildAt(2).performClick();
        assertPage(2);
        // Two back clicks from page 2 still leave page 1, so paging stops at the first page.
        buttons.getChildAt(0).performClick();
        buttons.getChildAt(0).performClick();
        assertPage(1);
        // From page 1, fourteen clicks reach page 15 and the fifteenth stays there, so page 15 is
        // the last.
        for (int i = 0; i < 15; i++) {
            buttons.getChildAt(2).performClick();
        }
        assertPage(15);
    }

    @Test
    public void catalogOpensInTheBrowser() {
        start().getChildAt(1).performClick();
        // Robolectric records the started intent without opening a browser.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://catalog.example", browser.getDataString());
    }
}
