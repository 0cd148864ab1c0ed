package com.welvetia.ifasting;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host (README: "Start"): the launcher, then the screen it opens, printed.
 * With -Dscreen=Name the app's Navigator opens that screen from the main one instead.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity main = Host.launch();
        String screen = System.getProperty("screen", "");
        System.out.println(Host.screen(screen.isEmpty() ? main : Host.open(main, screen)));
    }
}
