/*
 * Starts OrderServer directly rather than through TestSupport.startServer, so the months in the
 * data file are not moved to the current ones, and then drives the launcher through the login
 * screen.
 */
package com.quariren.business;

import static com.quariren.business.TestSupport.*;

import com.quariren.business.activity.main.MainActivityBak;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import orderservice.OrderServer;

/** The start (README): the stub, then the launcher; logs in as -Daccount / -Dpassword and prints the tiles. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        OrderServer.start();
        MainActivityBak main = Robolectric.buildActivity(MainActivityBak.class).setup().get();
        String account = System.getProperty("account", "zhangsan");
        login(main, account, System.getProperty("password", "123456"));
        System.out.println("Started " + main.getClass().getSimpleName() + "; the login screen opened; tapped login as " + account);
        // waitFor fails the test with the latest toast if a wrong login never brings up the grid.
        waitFor(() -> showsGrid(main));
        System.out.println("Main screen tiles:");
        for (String title : tiles(main)) {
            System.out.println("  " + title);
        }
    }
}
