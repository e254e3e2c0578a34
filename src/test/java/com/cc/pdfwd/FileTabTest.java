/*
 * Drives MainActivity's 文件 tab under Robolectric through the Host helper. History rows go straight
 * into the greenDAO table, each backed by a real PDF, and the tests read the list back by view id
 * and visible text. They cover reloading on FileUpdateEvent, keyword search, the type and sort
 * menus, the share, rename and delete popup for a row, and the multi-select delete screen. A last
 * test covers the recent list kept by LatelyManager. Rows inserted after the tab is open are
 * followed by a FileUpdateEvent and a settle before the list is checked.
 */
package com.cc.pdfwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.cc.pdfwd.Event.FileUpdateEvent;
import com.cc.pdfwd.bean.PickerBean;
import com.cc.pdfwd.db.FileInfoHistory;
import com.cc.pdfwd.gen.FileInfoHistoryDao;
import com.cc.pdfwd.host.Host;
import com.cc.pdfwd.manager.LatelyManager;
import com.cc.pdfwd.ui.activity.function.SelectFileActivity;
import com.cc.pdfwd.ui.activity.home.MainActivity;
import com.xdlm.basemodule.utils.SharedPrefUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The 文件 tab over the history table. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileTabTest {
    /**
     * One Host per test; it holds the stack of started activities and the intents sent outside the
     * app.
     */
    private final Host host = new Host();

    private FileInfoHistoryDao dao() {
        return MyApplication.daoSession.getFileInfoHistoryDao();
    }

    private FileInfoHistory row(String name, String type, String time, long size) throws Exception {
        // Each row points to a real one-page PDF under Download whose page text is its name, so
        // the code that opens or shares a row finds a file.
        File file = Inputs.pdf("Download/" + name, name);
        // A null id lets greenDAO assign one on insert; the rename test reloads the row by that
        // id.
        FileInfoHistory row = new FileInfoHistory(null, file.getPath(), name, type, time, size);
        dao().insert(row);
        return row;
    }

    /** MainActivity on the 文件 tab, with all-files access. */
    private void fileTab() {
        SharedPrefUtil.saveBoolean("flag", true);
        Host.grantAllFiles();
        host.start(MainActivity.class, new Intent());
        host.click("文件");
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        // Rows are found as tv_file_name#1, #2 and so on, counting from one. The first index
        // Host.find cannot resolve ends the list, so a gap in the numbering would hide the later
        // rows.
        for (int i = 1; ; i++) {
            try {
                names.add(((android.widget.TextView) Host.find("tv_file_name#" + i)).getText().toString());
            } catch (IllegalArgumentException e) {
                return names;
            }
        }
    }

    @Test
    public void listShowsEveryRowAndReloadsOnUpdate() throws Exception {
        row("report.pdf", "Word转PDF", "2026/12/01 10:00", 300);
        fileTab();
        // The header count uses full-width parentheses, and the text must match them exactly.
        assertTrue(Host.texts(), Host.texts().contains("全部文档（1）") && Host.texts().contains("report.pdf"));
        // The row is added while the tab is open; the event and the settle let the fragment reload
        // its list.
        row("notes.pdf", "图片转PDF", "2026/12/02 10:00", 100);
        EventBus.getDefault().post(new FileUpdateEvent());
        host.settle(300);
        assertTrue(Host.texts(), Host.texts().contains("全部文档（2）") && Host.texts().contains("notes.pdf"));
        MainActivity main = (MainActivity) host.top();
        androidx.fragment.app.Fragment files = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.cc.pdfwd.ui.fragment.FileFragment).findFirst().get();
        // Tearing down the bottom activity must also unregister the fragment from EventBus.
        host.stack.get(0).pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(files)); // no event reaches the closed tab
    }

    @Test
    public void searchKeepsRowsWhoseNameHoldsTheText() throws Exception {
        row("report.pdf", "Word转PDF", "2026/12/01 10:00", 300);
        row("notes.pdf", "图片转PDF", "2026/12/02 10:00", 100);
        fileTab();
        // The search runs on the iv_search tap, and the header count follows the filtered list.
        host.text("searchEdit", "rep");
        host.click("iv_search");
        assertEquals(List.of("report.pdf"), shownNames());
        assertTrue(Host.texts().contains("全部文档（1）"));
    }

    @Test
    public void typeFilterKeepsThatTypesRows() throws Exception {
        row("report.pdf", "Word转PDF", "2026/12/01 10:00", 300);
        row("sheet.pdf", "Excel转PDF", "2026/12/02 10:00", 100);
        fileTab();
        host.click("iv_tab_1");
        assertTrue(Host.texts(), Host.texts().contains("所有类型"));
        host.click("Word转PDF");
        assertEquals("Word转PDF", SharedPrefUtil.getString("sort"));
        assertEquals(List.of("report.pdf"), shownNames());
        host.click("iv_tab_1");
        // The menu offers 表格转PDF while the row stores Excel转PDF, so the filter must map one to the
        // other.
        host.click("表格转PDF");
        assertEquals(List.of("sheet.pdf"), shownNames());
        host.click("iv_tab_1");
        host.click("所有类型");
        assertEquals(2, shownNames().size());
        host.click("iv_tab_1");
        // A tap on the dim background closes the menu without a choice.
        host.click("ll_bg");
        assertFalse(Host.texts(), Host.texts().contains("所有类型"));
    }

    @Test
    public void sortOrdersFollowTheChosenKey() throws Exception {
        // The three rows differ on every key. By name the order is a, b, c. By size ascending it
        // is c (100), a (200), b (300). By time b is newest, then a, then c. Insertion order is b,
        // c, a.
        row("b.pdf", "Word转PDF", "2026/12/03 09:00", 300);
        row("c.pdf", "Word转PDF", "2026/12/01 09:00", 100);
        row("a.pdf", "Word转PDF", "2026/12/02 09:00", 200);
        fileTab();
        host.click("iv_tab_2");
        host.click("按文件名排序");
        assertEquals(List.of("a.pdf", "b.pdf", "c.pdf"), shownNames());
        host.click("iv_tab_2");
        host.click("按大小排序");
        assertEquals(List.of("c.pdf", "a.pdf", "b.pdf"), shownNames());
        host.click("iv_tab_2");
        host.click("按时间排序");
        assertEquals(List.of("b.pdf", "a.pdf", "c.pdf"), shownNames()); // newest first
        host.click("iv_tab_2");
        host.click("默认排序");
        // 默认排序 returns to insertion order.
        assertEquals(List.of("b.pdf", "c.pdf", "a.pdf"), shownNames());

        // Many rows sharing sizes, times and names: each order holds them all without failing.
        for (int i = 0; i < 32; i++) {
            // i % 3 gives three names, three times and the sizes 0, 1 and 2, so many rows tie on
            // every key. With the first three rows the expected count is 3 + 32 = 35.
            dao().insert(new FileInfoHistory(null, "/sdcard/r" + i + ".pdf", "r" + i % 3 + ".pdf", "Word转PDF", "2026/12/0" + (i % 3 + 1) + " 09:00", i % 3));
        }
        for (String order : List.of("按文件名排序", "按大小排序", "按时间排序")) {
            host.click("iv_tab_2");
            host.click(order);
            // A sort that dropped tied rows or failed on them would change this count.
            assertTrue(Host.texts(), Host.texts().contains("全部文档（35）"));
        }
    }

    @Test
    public void rowPopupSharesRenamesKeepingTheExtensionAndDeletes() throws Exception {
        // The dots inside the name check that the extension is taken after the last dot: renaming
        // to q4 must give q4.pdf, not q4.2.pdf.
        FileInfoHistory report = row("report-v1.2.pdf", "Word转PDF", "2026/12/01 10:00", 300);
        row("notes.pdf", "图片转PDF", "2026/12/02 10:00", 100);
        fileTab();
        host.click("report-v1.2.pdf");
        host.click("share_layout");
        // The last intent sent outside the app is the share chooser, which wraps the send intent
        // in EXTRA_INTENT.
        Intent chooser = host.outside.get(host.outside.size() - 1);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file goes out as a content URI from the app's FileProvider authority, not as a file
        // path.
        assertEquals("content", uri.getScheme());
        assertEquals("com.cc.pdfwd.fileProvider", uri.getAuthority());
        assertEquals("application/pdf", send.getType());

        host.click("report-v1.2.pdf");
        host.click("edit_layout");
        host.text("et_search", "q4");
        // The counter shows the typed length against a limit of 15.
        assertTrue(Host.texts(), Host.texts().contains("2/15"));
        host.click("bt_clear");
        assertTrue(Host.texts(), Host.texts().contains("0/15"));
        // Confirming from the keyboard with an empty box is refused with a toast.
        host.imeAction("et_search");
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        host.text("et_search", "q4");
        host.click("tv_determine");
        // The new name is written to the stored row as well as shown in the list.
        assertEquals("q4.pdf", dao().load(report.getId()).getFileName());
        assertTrue(shownNames().contains("q4.pdf"));

        host.click("notes.pdf");
        host.click("delete_layout");
        // Deleting needs the confirm tap; afterwards the row is gone from both the table and the
        // list.
        host.click("tv_determine");
        assertEquals(1, dao().loadAll().size());
        assertEquals(List.of("q4.pdf"), shownNames());
    }

    @Test
    public void selectionScreenDeletesTheChosenRows() throws Exception {
        fileTab();
        // With no rows the selection screen does not open, and a toast reports that there is
        // nothing.
        host.click("iv_delete");
        assertEquals("暂无内容!", ShadowToast.getTextOfLatestToast());
        row("report.pdf", "Word转PDF", "2026/12/01 10:00", 300);
        row("notes.pdf", "图片转PDF", "2026/12/02 10:00", 100);
        row("sheet.pdf", "Excel转PDF", "2026/12/03 10:00", 200);
        EventBus.getDefault().post(new FileUpdateEvent());
        host.settle(300);
        host.click("iv_delete");
        assertTrue(host.top() instanceof SelectFileActivity);
        // Tapping a row toggles it, so a second tap brings the count back to zero.
        host.click("notes.pdf");
        assertTrue(Host.texts(), Host.texts().contains("已经选择1项"));
        host.click("notes.pdf");
        assertTrue(Host.texts(), Host.texts().contains("已经选择0项"));
        host.click("tv_select_all");
        assertTrue(Host.texts(), Host.texts().contains("已经选择3项"));
        // After select-all, tapping report.pdf deselects it, which leaves notes and sheet to
        // delete.
        host.click("report.pdf");
        host.click("tv_delete");
        assertEquals(1, dao().loadAll().size());
        assertEquals("report.pdf", dao().loadAll().get(0).getFileName());
        // Deleting returns to MainActivity, whose list already shows the one row left.
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(Host.texts(), Host.texts().contains("全部文档（1）"));
    }

    @Test
    public void recentListKeepsPathsUniqueSortedAndDropsTheKeyWhenEmpty() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        PickerBean older = bean("/sdcard/a.pdf", "2026-12-01 10:00");
        PickerBean newer = bean("/sdcard/b.pdf", "2026-12-05 10:00");
        // Entries are added newest first, then the older one, then a copy of the newest path. The
        // copy is not stored again, so two entries remain, sorted newest first.
        LatelyManager.addLately(context, newer);
        LatelyManager.addLately(context, older);
        LatelyManager.addLately(context, bean("/sdcard/b.pdf", "2026-12-05 10:00"));
        List<PickerBean> recent = LatelyManager.getLately(context);
        assertEquals(2, recent.size());
        assertEquals("/sdcard/b.pdf", recent.get(0).getFilePath()); // newest first
        LatelyManager.removeLatelyList(context, older);
        LatelyManager.removeLatelyList(context, newer);
        // Removing the last entry drops the stored key, so getLately gives null rather than an
        // empty list.
        assertNull(LatelyManager.getLately(context));
        LatelyManager.addLately(context, new PickerBean("/sdcard/c.pdf", 1_000_000L)); // a time and no date
        // When entries have only a numeric time, the larger value comes first.
        LatelyManager.addLately(context, new PickerBean("/sdcard/d.pdf", 2_000_000L));
        assertEquals("/sdcard/d.pdf", LatelyManager.getLately(context).get(0).getFilePath());
    }

    /**
     * Builds an entry that has only a path and a date string.
     */
    private static PickerBean bean(String path, String date) {
        PickerBean bean = new PickerBean();
        bean.setFilePath(path);
        bean.setFileDate(date);
        return bean;
    }
}
