package com.sh.iwantstudy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jph.takephoto.model.TImage;
import com.sh.iwantstudy.activity.MainActivity;
import com.jph.takephoto.model.TResult;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers the area tests share: running the main looper, starting screens, looking into view trees
 * and private fields. Tests use them through `import static com.sh.iwantstudy.Screens.*`.
 */
public final class Screens {
    private Screens() {}

    /**
     * Readies Picasso.get() for a test: Robolectric creates the manifest's providers only when asked,
     * and Picasso takes its context from its provider. Picasso 2.71828's stats thread divides by the
     * count of decoded bitmaps when it counts a transformed one, and Robolectric drops every looper's
     * queued messages at a test's end, so a decode still queued then is lost; a transform counted
     * before any decode kills that thread and every later image load with it. One decode counted up
     * front keeps the divisor above zero.
     */
    public static void picasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(Picasso.get(), "stats"), "performBitmapDecoded",
                ReflectionHelpers.ClassParameter.from(long.class, 0L));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the network answers on other threads), up to 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, false);
    }

    /** As waitUntil, but moves the looper's clock on 100 ms a step too (timers, delayed posts). */
    public static void await(BooleanSupplier condition) {
        waitUntil(condition, true);
    }

    private static void waitUntil(BooleanSupplier condition, boolean clock) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            if (clock) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            else idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A tab left before its answer came: moves the pager to `away`, waits without the looper (which
     * would take the answer) until `asked` holds, moves it on to `to`, then runs the waiting answers
     * one by one, checking after each that `wrong` (the left tab's list shown in `to`) does not hold.
     */
    public static void leaveBeforeAnswer(ViewPager pager, int away, BooleanSupplier asked, int to, BooleanSupplier wrong) throws InterruptedException {
        pager.setCurrentItem(away);
        long end = System.currentTimeMillis() + 10000;
        while (!asked.getAsBoolean()) {
            assertTrue("the tab left was never asked for", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        Thread.sleep(300);
        pager.setCurrentItem(to);
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            assertFalse(wrong.getAsBoolean());
        }
    }

    /** Starts (and sets up) the screen the intent names, e.g. one the app asked to start. */
    public static Activity start(Intent intent) {
        assertNotNull("no screen started", intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) classOf(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return a;
    }

    public static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The value of a private field, declared in o's class or a superclass. */
    public static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** The text of a TextView, "" for null. */
    public static String text(Object view) {
        return view == null ? "" : String.valueOf(((TextView) view).getText());
    }

    /** The first TextView under root showing exactly this text, or null. */
    public static TextView findText(View root, String text) {
        return findText(root, text, false);
    }

    /** As findText, but only among visible views. */
    public static TextView findShownText(View root, String text) {
        return findText(root, text, true);
    }

    private static TextView findText(View root, String text, boolean shown) {
        if (root == null || shown && root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = findText(((ViewGroup) root).getChildAt(i), text, shown);
                if (v != null) return v;
            }
        return null;
    }

    /** The first view under root (or root) of this type, or null. */
    public static View findType(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findType(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        return null;
    }

    /** A finger's tap at the centre of v where it shows: down and up through the screen's window. */
    public static void tap(Activity screen, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The nearest ancestor of v (or v) that holds a view with this id. */
    public static View upTo(View v, int id) {
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v;
    }

    /** MainActivity opened, then the tab of this menu entry; the tab's fragment (by its tag). */
    public static Fragment openTab(int menu, String tag) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        idle();
        main.findViewById(menu).performClick();
        idle();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(fragment);
        return fragment;
    }

    /** Clicks the grid entry of the Mine tab with this title (scrolling the grid until it shows). */
    public static void clickMineItem(Fragment mine, String title) {
        RecyclerView grid = (RecyclerView) field(mine, "mXrvMine");
        waitUntil(() -> {
            if (findText(mine.getView(), title) != null) return true;
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            return false;
        });
        View item = findText(mine.getView(), title);
        while (item.getParent() != grid) item = (View) item.getParent();
        item.findViewById(R.id.ll_mine_container).performClick();
        idle();
    }

    /** A small picture file in the app's cache ("jpeg" bytes), as the camera / gallery leaves it; its path. */
    public static String picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), "jpeg".getBytes());
        return file.getPath();
    }

    /** TakePhoto's result for the picture at path, as its camera / crop hands it back. */
    public static TResult picked(String path) {
        TImage image = new TImage();
        ReflectionHelpers.setField(image, "originalPath", path);
        TResult result = new TResult();
        ReflectionHelpers.setField(result, "image", image);
        return result;
    }

    /** GalleryFinal's result for the picture at path. */
    public static List<PhotoInfo> gallery(String path) {
        PhotoInfo photo = new PhotoInfo();
        photo.setPhotoPath(path);
        return Collections.singletonList(photo);
    }

    /** A small JPEG (40x30) in the app's cache, as the gallery hands it over. */
    public static List<PhotoInfo> photo() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return gallery(file.getPath());
    }
}
