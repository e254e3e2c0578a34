package com.cc.pdfwd.host;

import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;

import com.cc.pdfwd.ui.activity.home.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * One launcher session: the app from SplashActivity, driven by steps on standard input
 * (click, text, key, back, wait, put, pick). After each step the top window's class and texts
 * are printed and a PNG of it is written under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherSession {
    private int shot;
    private android.widget.Toast lastToast;

    @Test
    public void run() throws Exception {
        StandInServer server = new StandInServer(Integer.getInteger("pdfwd.port", 18080));
        System.setProperty("pdfwd.server", server.base());
        Host host = new Host();
        host.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        show(host, "start");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] w = line.split(" ", 3);
            try {
                switch (w[0]) {
                    case "click": host.click(w[1]); break;
                    case "text": host.text(w[1], w.length > 2 ? w[2] : ""); break;
                    case "key":
                        if (w[2].equals("SEARCH")) host.imeAction(w[1]);
                        else host.key(w[1], KeyEvent.KEYCODE_ENTER);
                        break;
                    case "back": host.back(); break;
                    case "wait": host.settle(1500); break;
                    case "put": {
                        File dest = new File(Environment.getExternalStorageDirectory(), w[2]);
                        dest.getParentFile().mkdirs();
                        Files.copy(new File(w[1]).toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        break;
                    }
                    case "pick": host.pick(w.length > 1 ? new File(w[1]) : null); break;
                    default: System.out.println("unknown step: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("step failed: " + e);
            }
            show(host, line);
        }
        server.stop();
    }

    private void show(Host host, String step) throws Exception {
        File png = new File("target/screens/" + String.format("%02d", shot) + ".png");
        boolean drawn = Host.screenshot(png);
        if (drawn) shot++;
        System.out.println("> " + step);
        System.out.println("== " + host.topName());
        System.out.println(Host.texts());
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) System.out.println("   (toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")");
        lastToast = toast;
        for (Intent i : host.outside) System.out.println("   (outside the app: " + describe(i) + ")");
        host.outside.clear();
        if (drawn) System.out.println("   [" + png.getPath() + "]");
    }

    /** The intent's action and data; for a chooser, the inner intent's action, type and stream. */
    private static String describe(Intent intent) {
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (inner == null) return intent.getAction() + (intent.getData() != null ? " " + intent.getData() : "");
        return intent.getAction() + ": " + inner.getAction() + " " + inner.getType() + " " + inner.getParcelableExtra(Intent.EXTRA_STREAM);
    }
}
