/*
 * Helpers that let Robolectric tests drive the app against OrderServer. startServer prepares the
 * data and starts the server once; login and startLoggedIn bring up the main screen; tiles,
 * clickTile and tableRows read or press its views. waitFor is the common sync point: it pumps the
 * main looper so that the app's replies are delivered before a test reads any view.
 */
package com.quariren.business;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.*;

import com.example.administrator.mcknbusiness.R;
import com.quariren.business.activity.login.LoginActivity;
import com.quariren.business.activity.main.MainActivityBak;
import com.quariren.business.services.UserCache;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.BooleanSupplier;

import orderservice.OrderServer;

/** Test helpers: the stub on stubs/data.json with 2026-12 and 2026-11 moved to this and last month; the screens. */
public class TestSupport {

    /**
     * Calendar.add rolls across years, so in January month(1) is December of the year before.
     */
    public static String month(int back) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -back);
        return new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
    }

    public static void startServer() throws Exception {
        // OrderServer.start sets ws.base.url, so the copy and the start happen only once per JVM.
        if (System.getProperty("ws.base.url") == null) {
            Path file = Files.createTempFile("stub", ".json");
            // Only quoted values that begin with the file's two fixed months and a dash are
            // rewritten, to month(0) and month(1), so that month-filtered queries find orders.
            Files.writeString(file, Files.readString(Paths.get("stubs/data.json"))
                    .replace("\"2026-12-", "\"" + month(0) + "-").replace("\"2026-11-", "\"" + month(1) + "-"));
            // This must be set before OrderServer.start, which reads stub.data to choose its file.
            System.setProperty("stub.data", file.toString());
            OrderServer.start();
        }
    }

    /** Runs the main looper until done holds, so that the app's tasks come back. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, which is about ten seconds plus the work done in each idle.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more, so a timeout fails with the last toast text, or null if no toast was
        // shown.
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    /** Logs in on the login screen that main opened; when it closes, main gets its result. */
    public static LoginActivity login(MainActivityBak main, String account, String password) throws Exception {
        // Takes and removes the login intent that main started, so a second call needs a newly
        // started one.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // The wait ends when the screen closes or when any toast appears, so a refused login
        // returns without timing out.
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        if (login.isFinishing()) {
            // Only the result code is handed back; no data intent is passed.
            shadowOf(main).receiveResult(intent, shadowOf(login).getResultCode(), null);
        }
        return login;
    }

    public static boolean showsGrid(MainActivityBak main) {
        return ((GridView) main.findViewById(R.id.GridView1)).getAdapter() != null;
    }

    /** Starts the app with the account's credentials saved, so that it logs in by itself. */
    public static MainActivityBak startLoggedIn(String account) throws Exception {
        startServer();
        // Saved before the activity is built, so its setup finds them; every caller gets the same
        // fixed password.
        UserCache.saveLoginCredentials(RuntimeEnvironment.getApplication(), account, "123456");
        MainActivityBak main = Robolectric.buildActivity(MainActivityBak.class).setup().get();
        waitFor(() -> showsGrid(main));
        return main;
    }

    public static List<String> tiles(MainActivityBak main) {
        GridView grid = main.findViewById(R.id.GridView1);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView with a null convertView builds a fresh row each time, and the tile text is
            // read from that row's title view.
            titles.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /** Taps the tile with that title and returns what it started. */
    public static Intent clickTile(MainActivityBak main, String title) {
        GridView grid = main.findViewById(R.id.GridView1);
        int position = tiles(main).indexOf(title);
        grid.performItemClick(null, position, position);
        // getNextStartedActivity also removes the intent, so each call sees only its own click, or
        // null if nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The table's rows, title and footer included, each as its cells joined by "|". */
    public static List<String> tableRows(Activity activity) {
        ViewGroup table = activity.findViewById(R.id.TableView);
        // Child 0 holds the fixed column; child 1 wraps the scrolling columns in one more view
        // group, so row i is split across both.
        ViewGroup fixed = (ViewGroup) table.getChildAt(0), moving = (ViewGroup) ((ViewGroup) table.getChildAt(1)).getChildAt(0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < fixed.getChildCount(); i++) {
            StringJoiner cells = new StringJoiner("|");
            // Fixed cells come first and moving cells after, all joined by | into one string; an
            // empty cell leaves two bars in a row, as in footers like 合计4条||金额.
            for (ViewGroup part : new ViewGroup[] { (ViewGroup) fixed.getChildAt(i), (ViewGroup) moving.getChildAt(i) }) {
                for (int j = 0; j < part.getChildCount(); j++) {
                    cells.add(((TextView) part.getChildAt(j)).getText());
                }
            }
            rows.add(cells.toString());
        }
        return rows;
    }
}
