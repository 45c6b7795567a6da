/*
 * Robolectric tests of start-up. Agreeing to the modal disclaimer leads to RegistrationActivity
 * until a row is stored through SQLHelper, and to MainActivity once one is. MainActivity's tab
 * host is checked for four tabs, each opening the expected screen. For three of those screens, the
 * test also checks that a known string appears exactly once after the screen is built.
 */
package com.midalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Intent agree() {
        // Each call builds a fresh disclaimer, taps agree and returns the intent that the tap
        // started.
        Activity disclaimer = Robolectric.buildActivity(DisclaimerModalActivity.class).setup().get();
        disclaimer.findViewById(R.id.btnDisclaimerAgree).performClick();
        assertTrue(disclaimer.isFinishing());
        return shadowOf(disclaimer).getNextStartedActivity();
    }

    @Test
    public void agreeLeadsToRegistrationUntilOneIsStored() {
        // TAB_INDEX is reset first, so the 1 asserted at the end must come from an agree call.
        Constants.TAB_INDEX = 0;
        assertEquals(RegistrationActivity.class.getName(), agree().getComponent().getClassName());

        SQLHelper sqlHelper = new SQLHelper(RuntimeEnvironment.getApplication());
        // A single stored row is enough for agree to go to MainActivity.
        sqlHelper.insert("Ada", "Lovelace", "ada@example.org", "", "");
        sqlHelper.close();
        assertEquals(MainActivity.class.getName(), agree().getComponent().getClassName());
        assertEquals(1, Constants.TAB_INDEX);
    }

    @Test
    public void mainActivityHostsTheFourTabsAndOpensTheStoredOne() {
        Constants.TAB_INDEX = 2;
        TabHost tabHost = Robolectric.buildActivity(MainActivity.class).setup().get().getTabHost();
        assertEquals(2, tabHost.getCurrentTab());
        String[] tags = {"instructions", "calculator", "formulas", "disclaimer"};
        Class<?>[] screens = {InstructionsActivity.class, CalculatorActivity.class, FormulasActivity.class, DisclaimerActivity.class};
        // The 0 entry marks the calculator, whose text is not checked; every other screen is built
        // from its tab's intent and must show its string once.
        int[] texts = {R.string.instructions_01, 0, R.string.formulas_title, R.string.disclaimer_10};
        for (int i = 0; i < tags.length; i++) {
            Intent content = shadowOf(shadowOf(tabHost).getSpecByTag(tags[i])).getContentAsIntent();
            assertEquals(screens[i].getName(), content.getComponent().getClassName());
            if (texts[i] != 0) {
                Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), content).setup().get();
                ArrayList<View> shown = new ArrayList<View>();
                screen.getWindow().getDecorView().findViewsWithText(shown, screen.getString(texts[i]), View.FIND_VIEWS_WITH_TEXT);
                assertEquals(1, shown.size());
            }
        }
    }
}
