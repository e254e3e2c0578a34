/*
 * Drives the 我的 tab from SplashActivity, with ServerRule supplying a local server for the
 * configuration, the feedback form and the agreement pages. Each test reaches the tab through
 * myTab, then checks the screens opened, toasts, dialog texts and the intents sent outside the
 * app. The server can be made to fail, go down and come back, and the feedback test uses this to
 * walk through the resubmit dialog.
 */
package com.cc.pdfwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.cc.pdfwd.host.Host;
import com.cc.pdfwd.host.ServerRule;
import com.cc.pdfwd.ui.activity.home.AboutActivity;
import com.cc.pdfwd.ui.activity.home.MainActivity;
import com.cc.pdfwd.ui.activity.home.SplashActivity;
import com.cc.pdfwd.ui.activity.home.YhxyFanKuiDetailActivity;
import com.cc.pdfwd.ui.activity.home.YhxyWebShowActivity;
import com.xdlm.basemodule.mode.LoginBean;
import com.xdlm.basemodule.utils.SharedPrefUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/** The 我的 tab: feedback, about, agreement pages, cache, rating, ad entry, login line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTabTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Host host = new Host();

    /** Through the splash (config from the server) to the 我的 tab. */
    private void myTab() {
        SharedPrefUtil.saveBoolean("flag", true);
        host.start(SplashActivity.class, new Intent());
        // Lets the splash load its configuration and move on to MainActivity before the tab is
        // tapped.
        host.settle(500);
        host.click("我的");
    }

    @Test
    public void feedbackIsCheckedPostedAndResentAfterAFailure() throws Exception {
        myTab();
        host.click("anim_feedback");
        assertTrue(host.top() instanceof YhxyFanKuiDetailActivity);
        // The form checks the message before the contact, with a toast for each.
        host.click("btnSubmit");
        assertEquals("请详细描述您要反馈的问题", ShadowToast.getTextOfLatestToast());
        host.text("etMessage", "Split loses pages");
        // The counter shows the 17 characters of the message against a limit of 500.
        assertTrue(Host.texts(), Host.texts().contains("(17/500)"));
        host.click("btnSubmit");
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        host.text("etCall", "user@example.org");

        // The server refuses with status 500; the app must treat this as a network error and offer
        // to resend.
        server.get().feedbackStatus = 500;
        host.click("btnSubmit");
        host.settle(800);
        assertTrue(Host.texts(), Host.texts().contains("网络异常，是否重新提交？")); // refused with a JSON body
        // With the server down the resend fails the same way and the dialog comes back.
        server.down();
        host.click("确定");
        host.settle(800);
        assertTrue(Host.texts(), Host.texts().contains("网络异常，是否重新提交？"));
        server.up();
        host.click("确定");
        host.settle(800);
        assertTrue(Host.texts(), Host.texts().contains("非常感谢您的支持，我们会尽快处理。"));
        // The first recorded post holds the typed message and contact, the package name and type
        // 1.
        Map<String, String> form = server.get().feedback.get(0);
        assertEquals("Split loses pages", form.get("content"));
        assertEquals("user@example.org", form.get("contactInfo"));
        assertEquals("com.cc.pdfwd", form.get("appName"));
        assertEquals("1", form.get("type"));
        host.click("确定");
        // Confirming the thanks dialog closes the feedback screen.
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void supportRowsCopyTheWeChatIdAndDialThePhone() {
        myTab();
        host.click("anim_feedback");
        // The support row copies a fixed id to the clipboard.
        host.click("llCallWx");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("pdfwd_support", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The phone row opens the dialler with ACTION_DIAL rather than placing a call.
        host.click("llCall");
        Intent dial = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreementPages() {
        myTab();
        host.click("about_layout");
        assertTrue(host.top() instanceof AboutActivity);
        assertTrue(Host.texts(), Host.texts().contains("版本号：v1.0.0"));
        host.click("privacyPolicy");
        assertTrue(host.top() instanceof YhxyWebShowActivity);
        assertTrue(Host.texts(), Host.texts().contains("隐私政策"));
    }

    @Test
    public void agreementRowLoadsTheConfiguredPage() {
        myTab();
        host.click("user_agreement");
        assertTrue(host.top() instanceof YhxyWebShowActivity);
        assertTrue(Host.texts(), Host.texts().contains("用户协议"));
        WebView web = host.top().findViewById(R.id.webView);
        // The agreement URL is built from the server's base address, so the splash configuration
        // decides which page loads.
        assertEquals(server.get().base() + "appManage/page/yhxy.html", web.getUrl());
    }

    @Test
    public void clearCacheAsksThenEmptiesTheCaches() throws Exception {
        myTab();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thumb.bin");
        // A 4096-byte file gives the cache something to remove.
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        host.click("anim_empty_cache");
        assertTrue(Host.texts(), Host.texts().contains("是否清除缓存"));
        // Cancel leaves the cache untouched.
        host.click("取消");
        assertTrue(cached.exists());
        host.click("anim_empty_cache");
        host.click("确定");
        // A long settle covers the delayed clearing and its toast.
        host.settle(3500);
        assertFalse(cached.exists());
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());

        // A file made while the clearing waits is still there when it measures: the loading view goes all the same.
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        // The thread polls every 5 ms until the clearing has deleted the file, then writes
        // late.bin, so the cache is not empty when it is measured.
        Thread late = new Thread(() -> {
            try {
                while (cached.exists()) Thread.sleep(5);
                java.nio.file.Files.write(new File(cached.getParentFile(), "late.bin").toPath(), new byte[4096]);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        host.click("anim_empty_cache");
        // Started only after the dialog is open, while the file still exists.
        late.start();
        host.click("确定");
        host.settle(3500);
        // The top must again be an activity, not the loading view.
        assertTrue(host.topName(), host.topName().startsWith("activity"));
    }

    @Test
    public void ratingOpensTheStorePageAndTheAdRowShowsNoAd() {
        myTab();
        host.click("anim_score");
        Intent market = host.outside.get(host.outside.size() - 1);
        // Rating opens the store page for the app's own package.
        assertEquals("market://details?id=com.cc.pdfwd", market.getDataString());
        host.click("adv_layout");
        assertTrue(host.top() instanceof MainActivity);
        // The ad row opens nothing: by name, the top is still MainActivity.
        assertEquals("activity " + MainActivity.class.getName(), host.topName());
    }

    @Test
    public void loginLineFollowsPaySwitchAndLogin() {
        myTab();
        // Before any login is saved, the line shows PDF转换 and the ID.
        assertTrue(Host.texts(), Host.texts().contains("PDF转换") && Host.texts().contains("ID：guest001"));
        SharedPrefUtil.saveBoolean("paySwitch", true);
        SharedPrefUtil.saveLoginInfo(login(true));
        // Opening About and coming back brings the tab to the front again, so the line reflects
        // the new preferences.
        host.click("about_layout");
        host.back();
        assertTrue(Host.texts(), Host.texts().contains("Lin") && Host.texts().contains("ID：guest001"));
        SharedPrefUtil.saveLoginInfo(login(false));
        host.click("about_layout");
        host.back();
        // A saved login whose flag is false shows the sign-in text and hides the ID line.
        assertTrue(Host.texts(), Host.texts().contains("登录/注册") && !Host.texts().contains("ID："));
    }

    private static LoginBean login(boolean login) {
        // Gson fills the LoginBean from JSON, with the login flag taken from the argument.
        return new com.google.gson.Gson().fromJson("{\"userId\":1,\"userName\":\"Lin\",\"userAlia\":\"guest001\",\"login\":" + login + "}", LoginBean.class);
    }
}
