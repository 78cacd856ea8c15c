/*
 * Drives the app from its launcher to wherever it stops, with no assertions. start() brings up
 * Backend, registers the Picasso provider and grants every requested permission, then hands the
 * launched screen to follow. follow repeatedly calls waitForNextScreen, which runs the main looper
 * and polls the started-intent queues. When nothing starts, actAsUser clicks through the guide or
 * fills in the login form, and polling resumes. open prints every screen it builds through texts,
 * and screenshot renders whichever screen the walk ends on. lastToast is the only state shared
 * between calls and survives both follow runs.
 */
package com.sh.iwantstudy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.sh.iwantstudy.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The start command (README), not a test: runs the app from its launcher under Robolectric with the
 * backend stand-in on its seed data, and follows the app's own navigation. It prints each screen it
 * reaches and the texts that screen shows, and writes a screenshot of the last one to
 * target/start/last-screen.png. Surefire skips it unless asked for by name (-Dtest=StartApp).
 * As the user, it grants the permissions the app asks for and taps through the first-run guide.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class StartApp {

    /** The user of the stand-in's seed data (stubs/server/seed/account.json). */
    private static final String PHONE = "13800000001";
    /**
     * Text of the last toast already printed; static so the second follow run in start() does not
     * print the same toast again.
     */
    private static String lastToast;

    @Test
    public void start() throws Exception {
        // Started before any screen is built, so the replies waitForNextScreen waits for and the
        // smsCodes entries logIn reads come from it.
        Backend.start();
        // what the system does at start: the providers of the manifest, the permissions the user grants
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Granted before the first launch, so a permission check made while WelcomeActivity is
        // created already finds them held.
        grantRequestedPermissions();
        Activity screen = follow(launch());
        // A walk that ends on a finishing activity, as when the login screen closes itself after
        // logging in, is resumed by launching WelcomeActivity again.
        if (screen != null && screen.isFinishing()) {
            System.out.println("== (the screen closed; the user opens the app from the launcher again)");
            screen = follow(launch());
        }
        // screenshot returns without writing when the screen is null or its decor view has no
        // size.
        screenshot(screen);
    }

    /**
     * Same MAIN/LAUNCHER intent a home screen sends; open sets the activity up fully and prints
     * it.
     */
    private static Activity launch() {
        return open(Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)));
    }

    /** Follows the screens the app starts, acting as the user where a screen waits for one. */
    private static Activity follow(Activity screen) throws Exception {
        // Capped at ten screens, so an app that keeps starting screens in a cycle still ends.
        for (int step = 0; step < 10 && screen != null; step++) {
            Intent next = waitForNextScreen(screen);
            // User actions are tried only when the screen starts nothing on its own; a successful
            // action gets a second full wait, since its effects arrive through the looper.
            if (next == null && actAsUser(screen)) {
                next = waitForNextScreen(screen);
            }
            // Nothing started even after acting: the newest toast is printed, once per distinct
            // text, as the only hint of why the walk stops here.
            if (next == null) {
                String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
                if (toast != null && !toast.equals(lastToast)) {
                    System.out.println("   toast: " + toast);
                    lastToast = toast;
                }
                break;
            }
            // waitForNextScreen returns only intents with a component, so the explicit class name
            // is always available here.
            screen = open(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next));
        }
        return screen;
    }

    private static void grantRequestedPermissions() throws Exception {
        // GET_PERMISSIONS fills requestedPermissions from the manifest; all of them are granted
        // through the shadow application at once.
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
    }

    private static Activity open(ActivityController<? extends Activity> controller) {
        // setup() runs create, start, resume and makes the window visible, so the tree is laid out
        // before texts walks it; the idle lets posts made during startup run.
        Activity activity = controller.setup().get();
        idle(300);
        System.out.println("== screen: " + activity.getClass().getName());
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
        return activity;
    }

    /** Lets the main looper run (network replies, delayed posts) until the screen starts another. */
    private static Intent waitForNextScreen(Activity screen) {
        // Up to 100 polls, each idling at least 100 ms of wall time plus one virtual second, so a
        // screen gets roughly 10 s real and 100 s virtual before null is returned.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                // Activities started from the application context are recorded on the
                // application's shadow rather than the activity's, so both queues are read.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // Implicit intents without a component are ignored and polling goes on.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            idle(100);
        }
        return null;
    }

    /**
     * What a user does on a screen that waits for them: the guide is swiped to its end and tapped;
     * on the login screen the seeded user asks for an SMS code, reads it off the phone (the
     * stand-in's store) and logs in.
     */
    private static boolean actAsUser(Activity screen) {
        // The login screen is recognised only by simple class name; logIn returns false if the
        // form's phone field is absent.
        if (screen.getClass().getSimpleName().equals("UserInterfaceActivity")) {
            return logIn(screen);
        }
        ViewPager pager = find(screen.getWindow().getDecorView(), ViewPager.class);
        // Only GuideActivity with a non-empty pager counts as a guide; every other screen returns
        // false, which ends follow.
        if (pager == null || pager.getAdapter() == null || pager.getAdapter().getCount() == 0
                || !screen.getClass().getSimpleName().equals("GuideActivity")) {
            return false;
        }
        // Jumps to the last index without animation, e.g. item 3 of a four-page adapter, then
        // idles so that page is laid out.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle(100);
        System.out.println("   (the user swipes to the last page and taps it)");
        // The first pager child that has a click listener is clicked; if none has one, the action
        // fails.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                return pager.getChildAt(i).performClick();
            }
        }
        return false;
    }

    private static boolean logIn(Activity screen) {
        View form = screen.getWindow().getDecorView();
        // findViewById returns null when the layout lacks this id, which makes the whole action
        // fail.
        EditText phone = form.findViewById(R.id.et_register_phone);
        if (phone == null) {
            return false;
        }
        phone.setText(PHONE);
        System.out.println("   (the user types " + PHONE + " and asks for a code)");
        form.findViewById(R.id.btn_get_verification).performClick();
        // Gives the code request time to reach Backend and be stored before the store is read.
        idle(1000);
        String code = null;
        // If several codes are stored for PHONE, the last one findAll returns is used.
        for (JsonObject sms : Backend.store().findAll("smsCodes", "phone", PHONE)) {
            code = sms.get("code").getAsString();
        }
        // No stored code: returning false lets follow print the toast and stop.
        if (code == null) {
            return false;
        }
        ((EditText) form.findViewById(R.id.et_register_verification)).setText(code);
        System.out.println("   (the user types the code " + code + " and logs in)");
        // performClick's result, whether a listener ran, becomes actAsUser's result.
        return form.findViewById(R.id.btn_register_register).performClick();
    }

    private static void idle(long millis) {
        // Runs the looper in passes 20 ms apart for at least millis of wall time, so other threads
        // can post results, then advances the virtual clock a second for delayed posts; idle(100)
        // makes about five passes.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static Set<String> texts(View view) {
        // Breadth-first walk; the LinkedHashSet keeps first-seen order and drops repeated texts,
        // and a non-visible view's children are never queued.
        Set<String> out = new LinkedHashSet<>();
        List<View> todo = new ArrayList<>();
        todo.add(view);
        while (!todo.isEmpty()) {
            View v = todo.remove(0);
            if (v.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    todo.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        return out;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Pre-order depth-first search: the root itself or the first match in child order wins;
        // null when there is none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void screenshot(Activity screen) throws Exception {
        // Nothing to draw without a screen or with an unmeasured decor view; createBitmap rejects
        // zero sizes.
        if (screen == null) {
            return;
        }
        View root = screen.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The start.out system property overrides the directory; mkdirs creates it when missing,
        // and an existing file is overwritten.
        File out = new File(System.getProperty("start.out", "target/start"), "last-screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screenshot of " + screen.getClass().getSimpleName() + ": " + out);
    }
}
