/*
 * Robolectric tests of RegistrationActivity against a real HTTP server on a free local port, whose
 * address reaches the app through the agc.api.url system property. The server records each
 * request's method and body in posts and answers with whatever answer holds at that moment. A
 * tap's answer arrives asynchronously, so waitForAnswer pumps the main looper until a toast
 * appears or the activity finishes. The last test calls SQLHelper directly.
 */
package com.midalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private static HttpServer server;
    /**
     * The server's handler thread writes posts and reads answer while the test thread does the
     * reverse; the copy-on-write list and volatile make each side's writes visible to the other.
     */
    private static final List<String> posts = new CopyOnWriteArrayList<String>();
    private static volatile String answer;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Users/Register", exchange -> {
            posts.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("agc.api.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Fills the form, taps Register and waits until the app has answered. */
    private Activity register(String name, String serverAnswer) throws Exception {
        Activity activity = tapRegister(Robolectric.buildActivity(RegistrationActivity.class).setup().get(), name, serverAnswer);
        waitForAnswer(activity);
        return activity;
    }

    private static Activity tapRegister(Activity activity, String name, String serverAnswer) {
        // The handler reads answer on every request, so it must be set before the click.
        answer = serverAnswer;
        // Cleared so that each assertion sees only the requests from this tap.
        posts.clear();
        int[] boxes = {R.id.registrationNameTextBox, R.id.registrationLastNameTextBox, R.id.registrationEmailTextBox,
                R.id.registrationInstitutionTextBox, R.id.registrationTitleTextBox};
        String[] values = {name, "Lovelace", "ada@example.org", "St Thomas", "Dr"};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) activity.findViewById(boxes[i])).setText(values[i]);
        }
        activity.findViewById(R.id.btnRegister).performClick();
        return activity;
    }

    private static void waitForAnswer(Activity activity) throws Exception {
        // At most 200 rounds of 25 ms, about 5 s; when time runs out the loop ends quietly and the
        // assertions after it fail instead.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            // Idling runs the work posted to the main thread, which is where the app shows its
            // toast or finishes.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * recordExists with no arguments serves as "a registration is stored"; the helper is closed
     * each time.
     */
    private static boolean registered() {
        SQLHelper sqlHelper = new SQLHelper(RuntimeEnvironment.getApplication());
        boolean retval = sqlHelper.recordExists();
        sqlHelper.close();
        return retval;
    }

    @Test
    public void acceptedRegistrationIsStoredAndOpensMainActivity() throws Exception {
        Activity activity = register("Ada", "{\"Result\": true}");
        // Fields go in the order name, lastName, email, institution, title, URL-encoded: "@"
        // becomes %40 and the space in "St Thomas" becomes "+".
        assertEquals(Arrays.asList("POST name=Ada&lastName=Lovelace&email=ada%40example.org&institution=St+Thomas&title=Dr"), posts);
        assertTrue(registered());
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedOrIncompleteRegistrationStoresNothing() throws Exception {
        register("Ada", "{\"Result\":false}");
        assertEquals(1, posts.size());
        assertEquals("Registration failed. Please check your information and try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(registered());

        // Clearing the earlier toast keeps waitForAnswer from stopping on it and lets the next
        // assertion see only the new toast.
        ShadowToast.reset();
        register("", "{\"Result\": true}");
        assertEquals("Please enter first name, last name and email address", ShadowToast.getTextOfLatestToast());
        // An empty first name is rejected before any request, so the server records nothing.
        assertTrue(posts.isEmpty());
        assertFalse(registered());
    }

    @Test
    public void leavingTheFormWhileItRegistersClosesTheProgressDialog() throws Exception {
        ActivityController<RegistrationActivity> controller = Robolectric.buildActivity(RegistrationActivity.class).setup();
        tapRegister(controller.get(), "Ada", "{\"Result\":false}");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Destroying the activity while the request is in flight must dismiss the progress dialog;
        // the answer still arrives afterwards and shows the failure toast.
        controller.pause().stop().destroy();
        assertFalse(progress.isShowing());
        waitForAnswer(controller.get());
        assertEquals("Registration failed. Please check your information and try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sqlHelperMatchesListsAndDeletesByName() {
        SQLHelper sqlHelper = new SQLHelper(RuntimeEnvironment.getApplication());
        sqlHelper.insert("Ada", "Lovelace", "ada@example.org", "", "");
        sqlHelper.insert("Bob", "Moog", "bob@example.org", "", "");
        // Matching uses the first name alone: "Bob" matches even though the second argument
        // matches nothing, and "Lovelace", a last name, finds no row.
        assertTrue(sqlHelper.recordExists("Bob", "ignored"));
        assertFalse(sqlHelper.recordExists("Lovelace", "ignored"));
        // selectAll lists first names with the newest insert first.
        assertEquals(Arrays.asList("Bob", "Ada"), sqlHelper.selectAll());
        sqlHelper.deleteAll();
        assertFalse(sqlHelper.recordExists());
        assertTrue(sqlHelper.selectAll().isEmpty());
        sqlHelper.close();
    }
}
