/*
 * Each test gets its own data folder and server. Helpers edit match files by key, sign in and
 * store the token in the app's "MyPREFERENCES" preferences, and build screens through Robolectric.
 * Asynchronous results are awaited with waitFor, which sleeps and idles the main looper. Data
 * edits must be written before the screen that loads them is built, and signIn before any screen
 * that needs a valid token.
 */
package com.renteria.livematch21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import app.cricket.match.HomeFragment;
import stubs.ReplacementServer;

/**
 * Starts the replacement servers from stubs/ on 127.0.0.1 for each test, with a data folder that the
 * test makes (a copy of the sample data, changed by the test where it needs), and points the app at
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    /**
     * The rule gives every test a fresh folder that is removed afterwards, so file edits never
     * carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected File data;
    protected ReplacementServer server;

    @Before
    public void startServer() throws IOException {
        data = folder.newFolder("data");
        Path sample = Paths.get("stubs/server/data");
        try (Stream<Path> paths = Files.walk(sample)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                // Each sample path is mapped to the same relative place under data. Files.walk
                // lists a directory before its contents, so every copy lands in an existing
                // folder.
                Path target = data.toPath().resolve(sample.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // host() builds its URL from server.port(), not from the 0 passed here.
        server = ReplacementServer.start(data, 0);
        System.setProperty("api.host", host());
        System.setProperty("news.host", host());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected String host() {
        return "http://127.0.0.1:" + server.port();
    }

    /** A match of the data folder, to change and write back with writeMatch. */
    protected JsonObject match(String key) throws IOException {
        // The file is read afresh on every call, so edits written earlier by writeMatch are seen.
        return JsonParser.parseString(new String(Files.readAllBytes(matchFile(key).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    protected void writeMatch(JsonObject match) throws IOException {
        // The file name comes from the object's own key. Changing "key" before writing, as in key
        // "done1", therefore creates a new match file and leaves the source untouched.
        Files.write(matchFile(match.get("key").getAsString()).toPath(), match.toString().getBytes(StandardCharsets.UTF_8));
    }

    protected void removeMatch(String key) {
        // delete() returns false when no file exists, so a wrong key fails the test here.
        assertTrue(matchFile(key).delete());
    }

    private File matchFile(String key) {
        return new File(data, "matches/" + key + ".json");
    }

    /** Signs in at the replacement API as the splash does, and stores the token where the app keeps it. */
    protected String signIn() throws IOException {
        // Posts the fixed api_key body to the auth path and takes data.token from the JSON reply.
        HttpURLConnection connection = (HttpURLConnection) new URL(host() + "/v5/core/YOUR_PROJECT_KEY/auth/").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{\"api_key\":\"YOUR_API_KEY\"}".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            String token = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
            storeToken(token);
            return token;
        }
    }

    protected static void storeToken(String token) {
        // commit() writes synchronously, so the token is in place before the next activity is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPREFERENCES", 0).edit().putString("token", token).commit();
    }

    protected static String storedToken() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPREFERENCES", 0).getString("token", "");
    }

    /** Lets the main looper and the app's network threads run until the condition holds, for at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        // The condition is checked once before any sleep, so a met condition returns at once. 500
        // rounds of 20 ms give the 10 s limit, and each round idles the main looper so posted
        // callbacks run.
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            met = condition.getAsBoolean();
        }
        assertTrue("condition not met in time", met);
    }

    /** The next intent that the app started an activity with. */
    protected static Intent started() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so successive calls yield
        // successive starts; the one-slot array carries the value out of the lambda.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next activity that the app started, as Android would launch it. */
    protected static <T extends Activity> T launched(Class<T> type) {
        Intent next = started();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The activity is built with the recorded intent so that its extras reach it.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The main screen, signed in, once Home has its tabs. */
    protected MainActivity2 home() throws IOException {
        signIn();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Four tabs show that HomeFragment has built its pager.
        waitFor(() -> {
            com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tab_layout);
            return tabs.getTabCount() == 4;
        });
        return main;
    }

    protected static HomeFragment homeFragment(MainActivity2 main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.home_fragment);
    }

    /** The child fragment of a type, once the parent's pager has made it. */
    protected static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        List<Fragment> fragments = parent.getChildFragmentManager().getFragments();
        waitFor(() -> fragments.stream().anyMatch(type::isInstance));
        // The fragments are looked up again after the wait, and the first one of the type is
        // returned.
        return type.cast(parent.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The row at a position of a fragment's list, once it is laid out. */
    protected static View row(Fragment fragment, int list, int position) {
        RecyclerView recycler = fragment.getView().findViewById(list);
        // A holder exists only for a position that has been laid out, so callers scroll to far
        // rows first, as the schedule test does for 57.
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row at a position, bound again to the item at another position, as a list binds a recycled row. */
    @SuppressWarnings("unchecked")
    protected static View rebound(Fragment fragment, int list, int position, int other) {
        View row = row(fragment, list, position);
        RecyclerView recycler = fragment.getView().findViewById(list);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) recycler.getAdapter()).bindViewHolder(recycler.getChildViewHolder(row), other);
        return row;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The details screen for a match key, opened as the lists open it, once its tabs are set up. */
    protected MatchDetailsActivity details(String key) throws IOException {
        signIn();
        MatchDetailsActivity activity = openDetails(key);
        // An adapter on viewPager marks the point where the tabs have been set up.
        waitFor(() -> activity.viewPager.getAdapter() != null);
        return activity;
    }

    /** The details screen for a match key, opened as the lists open it, with whatever token is stored. */
    protected static MatchDetailsActivity openDetails(String key) {
        // No sign-in happens here, so callers decide which token, valid, unknown or none, the
        // screen sees.
        return Robolectric.buildActivity(MatchDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchDetailsActivity.class).putExtra("key", key)).setup().get();
    }
}
