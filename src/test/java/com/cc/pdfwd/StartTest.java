/*
 * Drives the app under Robolectric from the splash screen: the privacy page, the decline and agree
 * buttons, the config request against a server that can be taken down and brought back, and the
 * main screen's storage prompt and double-back exit. The SharedPrefUtil keys "flag" and "qxFlag"
 * hold the agreement and the storage answer, and the assertions read them back.
 */
package com.cc.pdfwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cc.pdfwd.Event.FileQxEvent;
import com.cc.pdfwd.host.Host;
import com.cc.pdfwd.host.ServerRule;
import com.cc.pdfwd.ui.activity.home.MainActivity;
import com.cc.pdfwd.ui.activity.home.SplashActivity;
import com.cc.pdfwd.ui.activity.home.YhxyShowActivity;
import com.xdlm.basemodule.utils.SharedPrefUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Start: the agreement, the config from the server, the four tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * JUnit applies the rule around every test; down() and up() in the retry test switch the
     * server's answers.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final Host host = new Host();

    @Test
    public void declineClosesAndAgreeGoesOnToTheFourTabs() {
        SplashActivity splash = host.start(SplashActivity.class, new Intent());
        host.click("《隐私政策》");
        assertTrue(host.top() instanceof YhxyShowActivity);
        host.settle(500);
        assertTrue(Host.texts(), Host.texts().contains("本页说明隐私政策的内容"));
        assertFalse(Host.texts(), Host.texts().contains("margin")); // the page's head and style are not text
        host.back();
        // Declining must finish the splash and store nothing; the false default makes an absent
        // key read as not agreed.
        host.click("tv_user_cancel");
        assertTrue(splash.isFinishing());
        assertFalse(SharedPrefUtil.getBoolean("flag", false));

        // Declining stored nothing, so a second splash in the same test shows the agreement again.
        host.start(SplashActivity.class, new Intent());
        host.click("tv_user_agree");
        assertTrue(SharedPrefUtil.getBoolean("flag", false));
        assertTrue(host.top() instanceof MainActivity);
        // Agreeing also stores login info whose alias is guest001.
        assertEquals("guest001", SharedPrefUtil.getLoginInfo().getUserAlia());
        host.click("ll_bg");
        assertTrue(Host.texts().contains("首页"));
    }

    @Test
    public void configFailureOffersARetryThatWorksOnceTheServerIsUp() throws Exception {
        // The server goes down before the splash starts, so the request made on agree fails.
        server.down();
        host.start(SplashActivity.class, new Intent());
        host.click("tv_user_agree");
        host.settle(800);
        assertTrue(Host.texts(), Host.texts().contains("查询更新信息失败，请确保网络通畅后重试！"));
        // The server is back before the dialog's retry, so the same screen goes on to MainActivity
        // without a restart.
        server.up();
        host.click("重试");
        host.settle(800);
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void fileTabAsksForStorageAndBackTwiceExits() {
        // Set as if agreed, because this test starts MainActivity without the splash.
        SharedPrefUtil.saveBoolean("flag", true);
        MainActivity main = host.start(MainActivity.class, new Intent());
        QxEvents subscriber = new QxEvents();
        EventBus.getDefault().register(subscriber);
        host.click("文件");
        assertTrue(Host.texts(), Host.texts().contains("需要文件访问权限以查找文档"));
        host.click("anim_storage_cancel");
        // With a true default only a stored false passes, so this shows the cancel wrote the key.
        assertFalse(SharedPrefUtil.getBoolean("qxFlag", true));
        assertEquals("您已拒绝权限，会导致文件搜索不全", ShadowToast.getTextOfLatestToast());
        // After a refusal the pager stays on item 1, the tab just tapped.
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) Host.find("main_vp")).getCurrentItem());

        // Leaving the tab and coming back shows the prompt again, and agreeing posts exactly one
        // FileQxEvent.
        host.click("首页");
        host.click("文件");
        host.click("anim_storage_agree");
        assertEquals(1, subscriber.events.size());
        // The default EventBus outlives the test, so the subscriber is removed here.
        EventBus.getDefault().unregister(subscriber);

        // The first back only shows the toast; the second finishes the activity.
        host.back();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        host.back();
        assertTrue(main.isFinishing());
    }

    public static class QxEvents {
        final List<FileQxEvent> events = new ArrayList<>();

        @Subscribe
        public void on(FileQxEvent event) {
            events.add(event);
        }
    }
}
