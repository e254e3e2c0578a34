package com.cc.pdfwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cc.pdfwd.host.Host;
import com.cc.pdfwd.host.ServerRule;
import com.cc.pdfwd.ui.activity.home.MainActivity;
import com.cc.pdfwd.ui.activity.home.SplashActivity;
import com.cc.pdfwd.ui.activity.home.YhxyShowActivity;
import com.xdlm.basemodule.utils.SharedPrefUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Start: the agreement, the config from the server, the four tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Host host = new Host();

    @Test
    public void declineClosesAndAgreeGoesOnToTheFourTabs() {
        SplashActivity splash = host.start(SplashActivity.class, new Intent());
        assertTrue(Host.windows().size() + Host.texts(), Host.texts().contains("《用户协议》"));
        host.click("tv_user_cancel");
        assertTrue(splash.isFinishing());
        assertFalse(SharedPrefUtil.getBoolean("flag", false));

        host.start(SplashActivity.class, new Intent());
        host.click("tv_user_agree");
        assertTrue(SharedPrefUtil.getBoolean("flag", false));
        assertTrue(host.top() instanceof MainActivity);
        assertEquals("guest001", SharedPrefUtil.getLoginInfo().getUserAlia());
        host.click("ll_bg");
        assertTrue(Host.texts().contains("首页"));
    }

    @Test
    public void agreementLinkShowsThePage() {
        host.start(YhxyShowActivity.class, new Intent().putExtra("title", "用户协议").putExtra("url", server.get().base() + "appManage/page/yhxy.html"));
        host.settle(800);
        assertTrue(Host.texts(), Host.texts().contains("本页说明用户协议的内容"));
    }
}
