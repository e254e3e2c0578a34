package com.cc.pdfwd.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: boots the app under Robolectric (its host here) through LauncherSession, which
 * starts the stand-in server, opens SplashActivity and reads steps from standard input.
 */
public class Launcher {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(LauncherSession.class);
        for (Failure f : result.getFailures()) System.out.println("launcher failed: " + f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
