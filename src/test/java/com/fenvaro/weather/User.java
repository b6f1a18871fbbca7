package com.fenvaro.weather;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * A user at the device, for tests that go as a user goes (run them with the screen size of
 * {@link #SCREEN}): the app is started from its launcher icon, views that show are tapped at their
 * centre, and each screen the app starts is followed; a closed screen hands its result back.
 */
public final class User {
    /** 540x960 px, the size the tests draw their PNGs at. */
    public static final String SCREEN = "w360dp-h640dp-hdpi";

    private static final ArrayList<User> users = new ArrayList<>();
    private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final ArrayList<Integer> requestCodes = new ArrayList<>();

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Taps the app's icon: the manifest's MAIN/LAUNCHER activity. */
    public static User launch() {
        return open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Starts an intent as the system does for a tap on a widget or a notification (the intent of
     *  its PendingIntent). */
    public static User open(Intent intent) {
        // The weather background animates without end on a sunny day; with the Choreographer
        // paused its frames run as the clock moves instead of each frame moving the clock.
        ShadowChoreographer.setPaused(true);
        User user = new User();
        users.add(user);
        user.open(intent, -1);
        user.follow();
        return user;
    }

    /** Closes every screen the users opened, so their observers of the app's static data do not
     *  outlive the test. */
    public static void closeAll() {
        for (User user : users) {
            for (int i = user.stack.size() - 1; i >= 0; i--) user.stack.get(i).close();
        }
        users.clear();
    }

    /** The screen on top. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T screen() {
        return (T) stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            stack.add(Robolectric.buildActivity(cls, intent).setup().visible());
            requestCodes.add(requestCode);
            frame();
            // Screens that finished while starting this one are gone now.
            for (int i = stack.size() - 2; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    stack.remove(i).close();
                    requestCodes.remove(i);
                }
            }
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets a frame's time pass: the paused Choreographer runs its frames (layout, animation) as the clock moves. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** A frame, the screens it started, then the rest of half a second, as between a user's taps. */
    private <T extends Activity> T settle() {
        frame();
        follow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(480));
        return follow();
    }

    /** Lets the app's background threads (HTTP, disk) finish and runs what they post. */
    public User idle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return this;
    }

    /**
     * Goes where the app went: closed screens hand their result to the one below and leave, the
     * screens the top one started open in turn. Returns the screen on top.
     */
    public <T extends Activity> T follow() {
        for (int i = 0; i < 10; i++) {
            ArrayList<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult next; (next = shadowOf((Activity) screen()).getNextStartedActivityForResult()) != null; ) {
                started.add(0, next);
            }
            boolean opened = false;
            for (ShadowActivity.IntentForResult next : started) {
                if (next.intent.getComponent() != null
                        && next.intent.getComponent().getPackageName().equals(app().getPackageName())) {
                    open(next.intent, next.requestCode);
                    opened = true;
                }
            }
            if (opened) continue;
            Activity top = screen();
            if (top.isFinishing() && stack.size() > 1) {
                close();
                continue;
            }
            break;
        }
        return screen();
    }

    /** Closes the top screen (already finishing, or finished by the system's back key). */
    private void close() {
        ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
        int requestCode = requestCodes.remove(requestCodes.size() - 1);
        ShadowActivity shadow = shadowOf(top.get());
        top.close();
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        if (requestCode >= 0) {
            shadowOf(below.get()).receiveResult(top.get().getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        }
        below.resume();
    }

    /** The back key on the top screen. */
    public <T extends Activity> T back() {
        screen().onBackPressed();
        return settle();
    }

    /** Taps the view with this id on the top screen (or in its dialog, when one shows). */
    public <T extends Activity> T tap(int id) {
        View root = root();
        View view = root.findViewById(id);
        assertNotNull("no view " + app().getResources().getResourceEntryName(id) + " on " + screen(), view);
        return tap(view);
    }

    /** Taps the shown view whose text is this word. */
    public <T extends Activity> T tap(String word) {
        View view = find(root(), word);
        assertNotNull("no \"" + word + "\" shows on " + screen(), view);
        return tap(view);
    }

    /** A touch down and up at the view's centre, as the window gets them; then follows the app. */
    public <T extends Activity> T tap(View view) {
        View root = view.getRootView();
        assertTrue(name(view) + " is not shown", view.isShown());
        assertTrue(name(view) + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue(name(view) + " shows no word", word(view) || wordAt(root, x, y));
        assertTrue(name(view) + " lies outside the window", x < root.getWidth() && y < root.getHeight());
        return tapAt(root, x, y);
    }

    /** A touch down and up at this point of the window (for what a view draws, such as a chart's
     *  bubble); then follows the app. */
    public <T extends Activity> T tapAt(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return settle();
    }

    /** A finger drag on the view from its centre by dy px (negative: scrolls the content up). */
    public User swipe(View view, int dy) {
        return swipe(view, 0, dy);
    }

    /** A finger drag on the view from its centre by dx, dy px. */
    public User swipe(View view, int dx, int dy) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 50, MotionEvent.ACTION_MOVE, x + dx * i / 10f, y + dy * i / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        settle();
        return this;
    }

    /** The texts that show on the top screen (or its dialog), in order. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        texts(root(), out);
        return out.toString();
    }

    /** Draws the top screen (or its dialog) as laid out into target/user/NAME.png (to look at). */
    public User png(String name) throws Exception {
        Shots.png(root(), "target/user/" + name + ".png");
        return this;
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return screen().getWindow().getDecorView();
    }

    private static void texts(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static View find(View v, String word) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && word.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean word(View v) {
        if (!v.isShown()) return false;
        if (v instanceof TextView) return ((TextView) v).getText().toString().trim().length() > 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (word(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** A label drawn over the point (a word on an image button). */
    private static boolean wordAt(View v, float x, float y) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && word(v)) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            return x >= at[0] && x < at[0] + v.getWidth() && y >= at[1] && y < at[1] + v.getHeight();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (wordAt(((ViewGroup) v).getChildAt(i), x, y)) return true;
            }
        }
        return false;
    }

    static String name(View v) {
        // Views the app adds without a resource id get a generated one (below 0x01000000).
        return v.getId() != View.NO_ID && v.getId() >>> 24 != 0 ? app().getResources().getResourceEntryName(v.getId()) : v.toString();
    }
}
