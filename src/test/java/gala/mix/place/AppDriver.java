/*
 * Acts as the launcher and the system for tests. Activities are built with Robolectric controllers
 * and kept on a stack, with a second stack of request codes beside it. run() repeatedly idles the
 * main looper and calls followActivities, which pushes activities the top one started, records
 * starts aimed outside the app, and pops finishing activities while handing their results back.
 * The two stacks must stay in step: every push and pop changes both. The click and text helpers
 * search shown dialogs before the top activity's window.
 */
package gala.mix.place;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.activity.signup.SignUpActivity;

/**
 * Runs the app under Robolectric as the launcher and the system would: starts the activities the app starts,
 * keeps them on a back stack, hands results back, and lets the main looper and the app's background work run.
 */
public class AppDriver {
    /**
     * Controllers with the top first; the head of the deque is the activity on screen.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * The request code for the controller at the same depth; -1 means nothing waits for a result.
     */
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    /** The activity intents the app sent outside itself (the Play Store, a browser, a share chooser), oldest first. */
    public final List<Intent> external = new ArrayList<>();

    /** Starts the launcher activity, MainActivity, with an optional `start` extra as MainActivity reads it. */
    public Activity launchApp(Integer start) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), "gala.mix.place.activity.home.MainActivity");
        // The extra is added only when start is given, so null leaves the intent without it.
        if (start != null) intent.putExtra("start", start.intValue());
        return open(intent);
    }

    /** Starts the activity an intent from outside the app (the launcher, a link) names, as the system would. */
    public Activity open(Intent intent) {
        // Resolving through the package manager turns an implicit intent, such as a browsable
        // link, into an explicit component that push can load.
        intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        push(intent, -1);
        return top();
    }

    /**
     * Starts the app as a new user would: launches it, agrees to the intro and the terms, and runs until sign-up has
     * made the account on the server and the home screen (or the screen the `start` extra opens) shows.
     */
    public MainActivity startNewUser(Integer start) {
        launchApp(start);
        return signUp();
    }

    /** Agrees to the intro and the terms of the sign-up the app shows, and runs until the home screen shows. */
    public MainActivity signUp() {
        // Waits up to five seconds for sign-up; if another screen is on top by then, the consent
        // taps are skipped.
        Activity top = runUntil(SignUpActivity.class, 5000);
        if (top instanceof SignUpActivity) {
            click(R.id.btn_next);
            click(top.getString(R.string.privatePolicy_agree));
        }
        // Runs for up to 20 seconds, until sign-up has left the top and a token is stored; the
        // extra second lets the following screen settle.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end
                && (top() instanceof SignUpActivity || UserSetting.getTokenObject(RuntimeEnvironment.getApplication()) == null)) {
            run(100);
        }
        run(1000);
        // Returns null if anything other than MainActivity is on top at the end.
        return top() instanceof MainActivity ? (MainActivity) top() : null;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Lets the app run for about the given time: main looper tasks, background results, activity starts and finishes. */
    public void run(long millis) {
        // One pass always runs, even for zero milliseconds, and a final idle handles tasks posted
        // by the last activity change.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeps only when nothing changed, giving background threads time to post; after a
            // change it loops at once to follow the next start.
            if (!followActivities()) sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs until the top activity is of the given class, or the time is up. */
    public Activity runUntil(Class<? extends Activity> type, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !type.isInstance(top())) run(50);
        return top();
    }

    /** Taps the shown view (in a dialog first, then in the top activity) whose text is the given one. */
    public boolean click(String text) {
        for (View root : roots()) {
            View v = find(root, text);
            if (v != null) {
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                // Runs the app afterwards, so effects such as an activity start are followed
                // before the method returns.
                run(100);
                return true;
            }
        }
        return false;
    }

    /** Taps the shown view with the given id (in a dialog first, then in the top activity). */
    public boolean click(int id) {
        for (View root : roots()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) {
                v.performClick();
                run(100);
                return true;
            }
        }
        return false;
    }

    /** The texts on screen: the top activity's, then those of the dialogs shown over it. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        List<View> roots = roots();
        // roots() lists dialogs first, so walking it backwards gives the activity's texts before
        // the dialogs'.
        for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), out);
        return out;
    }

    List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Each shown dialog goes to the front of the list, which puts the last in
            // getShownDialogs first.
            if (d.isShowing() && d.getWindow() != null) roots.add(0, d.getWindow().getDecorView());
        }
        // The activity window comes last, so a match in a dialog is found before one under it.
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** Destroys every screen still open, as the system does when the app's process ends. */
    public void closeAll() {
        clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clear() {
        // Only the top is resumed, so only it is paused and stopped before every controller is
        // destroyed from the top down.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        while (!stack.isEmpty()) {
            // The request code is popped with each controller to keep the two stacks aligned.
            requestCodes.pop();
            stack.pop().destroy();
        }
    }

    private boolean followActivities() {
        boolean changed = false;
        Activity top = top();
        if (top != null) {
            // Android routes startActivity through startActivityForResult with code -1, so both
            // kinds of start arrive here, one per pass.
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            // A start that names a component is pushed as an in-app screen; one without a
            // component is only recorded in external.
            if (next != null && next.intent.getComponent() != null) {
                push(next.intent, next.requestCode);
                changed = true;
            } else if (next != null) {
                external.add(next.intent);
            }
        }
        // Pops every finishing activity from the top, so a chain that finishes in one pass unwinds
        // fully.
        while (!stack.isEmpty() && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            int requestCode = requestCodes.pop();
            ShadowActivity finished = shadowOf(done.get());
            done.pause().stop().destroy();
            if (!stack.isEmpty()) {
                // Negative codes ask for no result, as in Android, so only starts with a code of 0
                // or more are answered.
                if (requestCode >= 0) {
                    // Robolectric matches the original intent to the pending request to recover
                    // its code.
                    shadowOf(top()).receiveResult(done.getIntent(), finished.getResultCode(), finished.getResultIntent());
                }
                // The activity underneath comes back to the foreground through restart and resume.
                stack.peek().restart().resume();
            }
            changed = true;
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        try {
            // FLAG_ACTIVITY_CLEAR_TASK destroys the whole stack before the new activity goes on.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                clear();
            } else if (!stack.isEmpty()) {
                // Otherwise the current top is paused and stopped before the new one is set up.
                stack.peek().pause().stop();
            }
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.push(controller);
            requestCodes.push(requestCode);
            // setup takes the activity through create, start, post-create, resume and visible, so
            // it is on screen when push returns.
            controller.setup();
        } catch (ClassNotFoundException e) {
            // A component naming a class that can't be loaded ends the test with an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    private static View find(View v, String text) {
        // Hidden subtrees are skipped, so text in a gone or invisible view never matches.
        if (!v.isShown()) return null;
        // contentEquals compares characters, so styled text matches its plain string; the search
        // is depth-first and the first match in child order wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        // Empty texts are left out, and hidden subtrees were already skipped above.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of throwing, and the caller's loop carries on
            // until its time ends.
            Thread.currentThread().interrupt();
        }
    }
}
