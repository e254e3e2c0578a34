package com.cc.pdfwd.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part, as Android would do it under Robolectric: opens each activity the app starts,
 * delivers results, grants what the app asks for, and drives the top window by view id.
 */
public class Host {
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** A picker or camera request waiting for a file: the requesting activity and its intent. */
    private Activity pendingActivity;
    private Intent pendingIntent;
    public final List<Intent> outside = new ArrayList<>();
    /** Activities started for a result: the one that asked, and its request. */
    private final java.util.Map<Activity, Object[]> callers = new java.util.IdentityHashMap<>();
    /** Activities covered by another, stopped until they are on top again. */
    private final java.util.Set<ActivityController<?>> stopped = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /** Intents both lists of started activities hold, once taken from the activity's. */
    private final java.util.Set<Intent> routed = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /**
     * External storage, the files folder and the base of the external files folder as the first test
     * saw them (the app, and FileProvider's roots, keep them in statics).
     */
    private static File external, files, externalFiles;

    /** The host of the running test or session, whose top activity windows() shows. */
    private static Host current;

    public Host() {
        current = this;
        allFiles(android.app.AppOpsManager.MODE_DEFAULT); // as on a new device: no all-files access
        Robolectric.setupContentProvider(MediaStoreStandIn.class, android.provider.MediaStore.AUTHORITY);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED); // a device's storage
        // Robolectric gives each test new folders but keeps the app's classes; every test uses the
        // first test's folders, emptied.
        if (external == null) {
            external = android.os.Environment.getExternalStorageDirectory();
            files = RuntimeEnvironment.getApplication().getFilesDir();
            externalFiles = android.os.Environment.getExternalStoragePublicDirectory("");
        } else {
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(external.toPath());
            org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(externalFiles.toPath());
            empty(external);
            empty(files);
            empty(externalFiles);
        }
    }

    private static void empty(File dir) {
        File[] children = dir.listFiles();
        if (children != null) for (File child : children) {
            if (child.isDirectory()) empty(child);
            child.delete();
        }
        dir.mkdirs();
    }

    /** Opens the activity over the top one, which is paused, then stopped, as Android does. */
    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<? extends Activity> below = topController();
        boolean cover = below != null && !stopped.contains(below);
        if (cover) below.pause();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        if (cover) {
            below.stop();
            stopped.add(below);
        }
        return controller;
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = open(type, intent);
        settle(300);
        return controller.get();
    }

    private ActivityController<? extends Activity> topController() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public Activity top() {
        return stack.isEmpty() ? null : topController().get();
    }

    /**
     * Runs the main looper and background work until nothing changes for quietMs, no loading view
     * shows and no request or background work waits for its answer; the looper's clock goes on
     * with real time, so delayed posts run.
     */
    public void settle(long quietMs) {
        long begin = System.currentTimeMillis();
        long quietSince = begin;
        long end = begin + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (handleIntents()) quietSince = System.currentTimeMillis();
            // The app's loading view stands while its background work runs, and a request's answer
            // reaches the main thread once its call has ended (up to 30 s).
            if ((loading() || working()) && System.currentTimeMillis() - begin < 30000) quietSince = System.currentTimeMillis();
            if (System.currentTimeMillis() - quietSince > quietMs) break;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    private static boolean loading() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof com.xdlm.basemodule.widget.LoadingDialog && d.isShowing()) return true;
        }
        return false;
    }

    /**
     * Whether another thread runs the app's code, an HTTP call (its answer read, handled, then posted
     * to the main thread) or an Rx task (a Retrofit call and its answer's hand-over).
     */
    private static boolean working() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) continue;
            for (StackTraceElement frame : thread.getValue()) {
                String c = frame.getClassName();
                if ((c.startsWith("com.cc.pdfwd.") && !c.startsWith("com.cc.pdfwd.host.")) || c.startsWith("okhttp3.RealCall")
                        || c.startsWith("io.reactivex.")) return true;
            }
        }
        return false;
    }

    private boolean handleIntents() {
        boolean changed = false;
        // One list holds every activity's requests, in order; each comes from the top activity then.
        ShadowActivity.IntentForResult next;
        while (top() != null && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            Activity activity = top();
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) {
                grant(activity, next.intent, next.requestCode);
            } else {
                route(activity, next.intent);
                if (next.requestCode >= 0 && top() != activity) callers.put(top(), new Object[]{activity, next.intent});
            }
            routed.add(next.intent);
            changed = true;
        }
        Intent appIntent;
        while ((appIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (routed.remove(appIntent)) continue; // already taken from the activity's list
            route(top(), appIntent);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                ActivityController<? extends Activity> c = stack.remove(i);
                if (!stopped.contains(c)) c.pause();
                Object[] caller = callers.remove(c.get());
                if (caller != null) { // the result goes back to the activity that asked for it
                    shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1], shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
                ActivityController<? extends Activity> below = topController();
                if (wasTop && below != null && stopped.remove(below)) below.restart().resume();
                if (!stopped.remove(c)) c.stop();
                c.destroy();
                changed = true;
            }
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void route(Activity from, Intent intent) {
        String action = intent.getAction();
        // Only an explicit intent for a class in the app's own package opens an activity here;
        // Android would also resolve implicit intents through intent filters and open other apps,
        // which this host only records in outside.
        if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            try {
                open((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        } else if (Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(action)) {
            // All-files access is granted and answered with RESULT_OK at once, where Android opens
            // the settings page and leaves the switch to the user.
            grantAllFiles();
            shadowOf(from).receiveResult(intent, Activity.RESULT_OK, null);
        } else if (Intent.ACTION_GET_CONTENT.equals(action) || android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
            // No picker or camera app opens as on Android; the request waits until pick() answers
            // it, and a later request replaces one still unanswered.
            pendingActivity = from;
            pendingIntent = intent;
        } else {
            outside.add(intent);
        }
    }

    /** Grants what a runtime permission request asks for and answers the activity. */
    private static void grant(Activity activity, Intent request, int requestCode) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // The results array is all zeros, which is PackageManager.PERMISSION_GRANTED, so every
        // permission is granted at once; Android shows the request to the user, who may deny it.
        activity.onRequestPermissionsResult(requestCode, names, new int[names.length]);
    }

    /** All-files access, as the settings page grants it. */
    public static void grantAllFiles() {
        allFiles(android.app.AppOpsManager.MODE_ALLOWED);
    }

    private static void allFiles(int mode) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /**
     * Answers the waiting picker with the file (null cancels it); for the camera, the file is the
     * photo taken, written where the request's media row points.
     */
    public void pick(File file) {
        if (pendingIntent == null) throw new IllegalStateException("no picker is waiting");
        Intent data = file == null ? null : new Intent().setData(Uri.fromFile(file));
        Uri output = pendingIntent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        if (file != null && output != null) {
            try (android.database.Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(output,
                    new String[]{android.provider.MediaStore.Images.Media.DATA}, null, null, null)) {
                row.moveToFirst();
                java.nio.file.Files.copy(file.toPath(), new File(row.getString(0)).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            data = null;
        }
        Activity activity = pendingActivity;
        Intent request = pendingIntent;
        pendingActivity = null;
        pendingIntent = null;
        shadowOf(activity).receiveResult(request, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        settle(300);
    }

    public boolean pickerWaiting() {
        return pendingIntent != null;
    }

    /** The root views of the shown windows, bottom first: the top activity, then dialogs and popups. */
    public static List<View> windows() {
        List<View> views = new ArrayList<>();
        List<View> over = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        View topActivity = current != null && current.top() != null ? current.top().getWindow().getDecorView() : null;
        for (String name : wm.getViewRootNames()) {
            View v = wm.getRootView(name);
            if (v == null || !v.isShown()) continue;
            boolean base = activityWindow(v);
            if (base && topActivity != null && v != topActivity) continue; // covered by the top activity
            if (!base && topActivity != null && !ownedBy(v, current.top())) continue; // another activity's
            (base ? views : over).add(v);
        }
        views.addAll(over);
        return views;
    }

    /** Whether a dialog's or popup's window belongs to the activity (its token, or its window's). */
    private static boolean ownedBy(View root, Activity activity) {
        android.os.IBinder token = ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).token;
        View decor = activity.getWindow().getDecorView();
        return token == null || token == activity.getWindow().getAttributes().token || token == decor.getWindowToken()
                || token == decor.getApplicationWindowToken();
    }

    /** The top window: the activity, or a dialog or popup over it. */
    public String topName() {
        List<View> ws = windows();
        if (ws.isEmpty() || top() == null) return "none";
        View v = ws.get(ws.size() - 1);
        return (activityWindow(v) ? "activity " : "dialog or popup over ") + top().getClass().getName();
    }

    /** Whether the root view is an activity's window, not a dialog's or popup's. */
    private static boolean activityWindow(View root) {
        return root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                && ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).type == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
    }

    /**
     * The view with that id (or, when no id has that name, that text) in the topmost window that
     * shows one, the one drawn last there; "name#n" takes the n-th such view there, from 1.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(String name) {
        int hash = name.lastIndexOf('#');
        int n = hash > 0 ? Integer.parseInt(name.substring(hash + 1)) : 1;
        String key = hash > 0 ? name.substring(0, hash) : name;
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(key, "id", "com.cc.pdfwd");
        List<View> ws = windows();
        for (int i = ws.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            matching(ws.get(i), id, key, found);
            if (hash < 0 && !found.isEmpty()) return (T) found.get(found.size() - 1); // drawn last, on top
            if (found.size() >= n) return (T) found.get(n - 1);
        }
        throw new IllegalArgumentException("no shown view " + name);
    }

    private static boolean clickLink(String text) {
        List<View> ws = windows();
        for (int i = ws.size() - 1; i >= 0; i--) {
            List<View> views = new ArrayList<>();
            matching(ws.get(i), -1, null, views);
            for (View v : views) {
                if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof android.text.Spanned)) continue;
                android.text.Spanned spanned = (android.text.Spanned) ((TextView) v).getText();
                for (android.text.style.ClickableSpan span : spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class)) {
                    if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(text)) {
                        span.onClick(v);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void matching(View v, int id, String text, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        boolean hit = id == -1 ? v instanceof TextView // every shown text
                : id != 0 ? v.getId() == id : v instanceof TextView && text.equals(((TextView) v).getText().toString());
        if (hit && v.getGlobalVisibleRect(new android.graphics.Rect())) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) matching(((ViewGroup) v).getChildAt(i), id, text, found);
        }
    }

    /**
     * Clicks the view, or the nearest clickable view or list row holding it (a list row, a tab);
     * a name no view has may be a link's text inside a shown text.
     */
    public void click(String name) {
        View v;
        try {
            v = find(name);
        } catch (IllegalArgumentException e) {
            if (!clickLink(name)) throw e;
            settle(300);
            return;
        }
        // The click goes through performClick or performItemClick with no touch events, so touch
        // listeners and the pressed states that a tap on Android would give never run.
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof android.widget.AdapterView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (!v.hasOnClickListeners() && v.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        settle(300);
    }

    public void text(String name, String text) {
        ((TextView) find(name)).setText(text);
        settle(200);
    }

    public void key(String name, int keyCode) {
        View v = find(name);
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        settle(300);
    }

    /** The soft keyboard's action button: the field's editor action, as its imeOptions declare it. */
    public void imeAction(String name) {
        TextView field = find(name);
        field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        settle(300);
    }

    /** Back goes to the top window: a dialog or popup gets the key (a cancelable one closes), else the activity. */
    public void back() {
        List<View> ws = windows();
        View window = ws.isEmpty() ? null : ws.get(ws.size() - 1);
        if (window != null && !activityWindow(window)) {
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle(300);
    }

    /** The top window's shown texts, one string. */
    public static String texts() {
        List<View> ws = windows();
        StringBuilder sb = new StringBuilder();
        if (!ws.isEmpty()) collect(ws.get(ws.size() - 1), sb);
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && v.getGlobalVisibleRect(new android.graphics.Rect())) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) t = "[" + ((EditText) v).getHint() + "]";
            if (t.length() > 0) sb.append(t).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** Draws the top window into a PNG; false when no window is left. */
    public static boolean screenshot(File png) throws IOException {
        List<View> ws = windows();
        if (ws.isEmpty()) return false;
        View v = ws.get(ws.size() - 1);
        int w = Math.max(1, v.getWidth()), h = Math.max(1, v.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return true;
    }
}
