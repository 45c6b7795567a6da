/*
 * Robolectric tests that open each of CalculatorActivity's three navigation rows, whose screens
 * are shown inside it through its local activity manager. They check the static Constants fields
 * that those screens read and write, the texts the screens show, and the Y axis top of the two
 * bar-graph intents. Constants outlives a single test, so tests set the values they rely on first
 * instead of counting on earlier tests. openRow builds a fresh calculator and taps a row, text
 * reads a TextView, and started names the next activity an activity launched.
 */
package com.midalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import java.lang.reflect.Field;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private CalculatorActivity calculator;

    /** A phone answers "not an SDK-sandbox activity" where Robolectric has no system context. */
    @Before
    public void hostIsNoSdkSandbox() throws Exception {
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl();
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        // Flags keeps its implementation in a private static field; setAccessible lets the test
        // reach it, and set(null, ...) writes it because the field is static.
        Field field = Flags.class.getDeclaredField("FEATURE_FLAGS");
        field.setAccessible(true);
        field.set(null, flags);
        // The tests assert on CALCULATOR_LEVEL, and it is static, so every test starts with it at
        // 0.
        Constants.CALCULATOR_LEVEL = 0;
    }

    private Activity openRow(int rowId) {
        // Every call builds a new calculator and stores it in the field, so calculator always
        // refers to the one most recently opened.
        calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        calculator.findViewById(rowId).performClick();
        // Clicking the row is what places the embedded screen in the manager's current slot that
        // is returned here.
        return calculator.getLocalActivityManager().getCurrentActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String started(Activity activity) {
        // getNextStartedActivity consumes the recorded intent, so a second call gives the next one
        // or null; calling getComponent on null would throw NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreensInsideTheTabAndBackLeavesThem() {
        CalculatorActivity top = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // Back on a calculator with no row open finishes it and starts no activity.
        top.onBackPressed();
        assertTrue(top.isFinishing());
        assertNull(shadowOf(top).getNextStartedActivity());

        int[] rows = {R.id.navigationRow_01, R.id.navigationRow_02, R.id.navigationRow_03};
        Class<?>[] screens = {CostOfAgentsActivity.class, AgentDetailsActivity.class, ChartsActivity.class};
        // Each row is opened in its own fresh calculator, and the level reads 1 while an embedded
        // screen is showing.
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i], openRow(rows[i]).getClass());
            assertEquals(1, Constants.CALCULATOR_LEVEL);
        }
        // Back with the last row (charts) open sets the level to 0, finishes the host and starts
        // MainActivity.
        calculator.onBackPressed();
        assertEquals(0, Constants.CALCULATOR_LEVEL);
        assertTrue(calculator.isFinishing());
        assertEquals(MainActivity.class.getName(), started(calculator));
    }

    @Test
    public void costOfAgentsStoresPricesAndPricePerML() {
        Activity screen = openRow(R.id.navigationRow_01);
        ((EditText) screen.findViewById(R.id.costOfAgentsTextBox1)).setText("12.5");
        ((EditText) screen.findViewById(R.id.costOfAgentsTextBox2)).setText("48");
        ((EditText) screen.findViewById(R.id.costOfAgentsTextBox3)).setText("50");
        screen.findViewById(R.id.btnCostOfAgentsReturn).performClick();
        assertEquals(12.5f, Constants.CostOfAgent1, 0);
        assertEquals(48f, Constants.CostOfAgent2, 0);
        assertEquals(50f, Constants.N2OPercent, 0);
        assertEquals(0.05f, Constants.Agent1PerML, 1e-6);
        assertEquals(0.2f, Constants.Agent2PerML, 1e-6);
        // Prices are shown again with two decimals and the N2O percent with one, as the strings
        // 12.50, 48.00 and 50.0 show.
        assertEquals("12.50", text(screen, R.id.costOfAgentsTextBox1));
        assertEquals("48.00", text(screen, R.id.costOfAgentsTextBox2));
        assertEquals("50.0", text(screen, R.id.costOfAgentsTextBox3));
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), started(screen));
    }

    @Test
    public void costOfAgentsRestoresAnEmptyFieldAndStoresNoNumberAsZero() {
        Constants.CostOfAgent1 = 20;
        Constants.N2OPercent = 50;
        Activity screen = openRow(R.id.navigationRow_01);
        EditText price = (EditText) screen.findViewById(R.id.costOfAgentsTextBox1);
        EditText n2o = (EditText) screen.findViewById(R.id.costOfAgentsTextBox3);
        // Focusing the price field empties it, and moving focus away while it is still empty
        // refills it from the stored 20 as "20.00".
        assertTrue(price.requestFocus());
        assertEquals("", price.getText().toString());
        assertTrue(n2o.requestFocus());
        assertEquals("20.00", price.getText().toString());
        // A lone "." is not a number: on return it is stored as 0 and shown as "0.0", while the
        // emptied price keeps its stored 20.
        n2o.setText(".");
        assertTrue(price.requestFocus());
        screen.findViewById(R.id.btnCostOfAgentsReturn).performClick();
        assertEquals(20f, Constants.CostOfAgent1, 0);
        assertEquals(0f, Constants.N2OPercent, 0);
        assertEquals("0.0", n2o.getText().toString());
    }

    @Test
    @Config(qualifiers = "de")
    public void screensReadBackWhatTheyShowInACommaLocale() {
        Constants.CostOfAgent1 = 12.5f;
        Constants.N2OPercent = 50;
        Constants.Agent1Concentration = 2.5f;
        // With German qualifiers the screens show decimal commas, such as 12,5; pressing return
        // without editing must parse those texts back to the same values.
        openRow(R.id.navigationRow_01).findViewById(R.id.btnCostOfAgentsReturn).performClick();
        assertEquals(12.5f, Constants.CostOfAgent1, 0);
        assertEquals(50f, Constants.N2OPercent, 0);
        openRow(R.id.navigationRow_02).findViewById(R.id.btnAgentDetailsReturn).performClick();
        assertEquals(2.5f, Constants.Agent1Concentration, 0);
    }

    @Test
    public void agentDetailsStoresTypedTextOnLeavingAFieldAndKeepsAnEmptyOne() {
        Constants.Agent1Concentration = 2f;
        Constants.Agent2Concentration = 6f;
        Activity screen = openRow(R.id.navigationRow_02);
        EditText agent1 = (EditText) screen.findViewById(R.id.agent1Concentration);
        assertTrue(agent1.requestFocus());
        agent1.setText("3");
        // Moving focus away stores the typed 3 and reformats it as "3.0"; agent2 is focused but
        // never typed in, and its stored 6 must survive the return.
        assertTrue(screen.findViewById(R.id.agent2Concentration).requestFocus());
        assertEquals("3.0", agent1.getText().toString());
        screen.findViewById(R.id.btnAgentDetailsReturn).performClick();
        assertEquals(3f, Constants.Agent1Concentration, 0);
        assertEquals(6f, Constants.Agent2Concentration, 0);
    }

    @Test
    public void agentDetailsShowsWhatTheFormulasGive() {
        Constants.Agent1PerML = 1f;
        Constants.Agent2PerML = 0.5f;
        // Fixing the per-mL costs and N2O makes the expected texts depend only on the six typed
        // inputs.
        Constants.N2OPercent = 0;
        Activity screen = openRow(R.id.navigationRow_02);
        int[] inputs = {R.id.agent1Concentration, R.id.agent2Concentration, R.id.agent1FGF, R.id.agent2FGF, R.id.agent1Time, R.id.agent2Time};
        String[] typed = {"2", "6", "2", "1", "60", "0"};
        for (int i = 0; i < inputs.length; i++) {
            ((EditText) screen.findViewById(inputs[i])).setText(typed[i]);
        }
        screen.findViewById(R.id.btnAgentDetailsReturn).performClick();
        int[] outputs = {R.id.agent1MW2412D, R.id.agent2MW2412D, R.id.agent1CostPerML, R.id.agent2CostPerML,
                R.id.agent1CostPerPhase, R.id.agent2CostPerPhase, R.id.agent1MACHrExposure, R.id.agent2MACHrExposure,
                R.id.agent1CostPerMACHr, R.id.agent2CostPerMACHr, R.id.agent1CostPerMin, R.id.agent2CostPerMin};
        // Expected texts follow the order of outputs: three decimals for MW2412D and per-mL cost,
        // two for cost per phase and per MAC hour, one for MAC-hour exposure, and three for cost
        // per minute; agent 2's time of 0 gives 0.00 and 0.0.
        String[] shown = {"0.055", "0.047", "1.000", "0.500", "13.10", "0.00", "1.0", "0.0", "13.42", "0.00", "0.218", "0.142"};
        for (int i = 0; i < outputs.length; i++) {
            assertEquals(shown[i], text(screen, outputs[i]));
        }
        assertEquals(MainActivity.class.getName(), started(screen));
    }

    @Test
    public void chartsShowsTheMACHourChartThenThePerMLChart() {
        Constants.Agent1CostPerMacHour = 13.42f;
        Constants.Agent1PerML = 1f;
        Activity screen = openRow(R.id.navigationRow_03);
        ViewGroup chart = (ViewGroup) screen.findViewById(R.id.chart);
        assertEquals(2, chart.getChildCount());
        assertTrue(chart.getChildAt(0) instanceof GraphicalView);
        // The chart views carry their chart titles as content descriptions, which is how the
        // MAC-hour chart is told to come first and the per-mL chart second.
        assertEquals("Inhalational Agent Cost / MAC hr", chart.getChildAt(0).getContentDescription());
        assertEquals("Inhalational Agent Cost / mL", chart.getChildAt(1).getContentDescription());
    }

    private static double yAxisTop(Intent chart) {
        // The bar-graph intent carries its renderer as a serializable extra under
        // ChartFactory.RENDERER, and only its Y axis maximum is read.
        return ((XYMultipleSeriesRenderer) chart.getSerializableExtra(ChartFactory.RENDERER)).getYAxisMax();
    }

    @Test
    public void yAxisTopIsTheLargestCostRoundedUpToItsLeadingDigit() {
        Context context = RuntimeEnvironment.getApplication();
        Constants.Agent1CostPerMacHour = 237.4f;
        Constants.Agent2CostPerMacHour = 12.3f;
        // 237.4 is the larger cost and gives 300; after Agent1 drops to 5, Agent2's 12.3 is the
        // largest and gives 20.
        assertEquals(300, yAxisTop(new CostPerMACHourBarGraph().getIntent(context)), 1e-9);
        Constants.Agent1CostPerMacHour = 5f;
        assertEquals(20, yAxisTop(new CostPerMACHourBarGraph().getIntent(context)), 1e-9);
        Constants.Agent1PerML = 0.42f;
        Constants.Agent2PerML = 0.1f;
        // 0.42 gives 1, not 0.5, and with both per-mL costs at 0 the top is 0.
        assertEquals(1, yAxisTop(new CostPerMLBarGraph().getIntent(context)), 1e-9);
        Constants.Agent1PerML = 0;
        Constants.Agent2PerML = 0;
        assertEquals(0, yAxisTop(new CostPerMLBarGraph().getIntent(context)), 1e-9);
    }
}
