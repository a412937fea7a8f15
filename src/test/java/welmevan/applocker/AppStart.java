/*
 * Runs the app from a command line under Robolectric. Class setup copies the stub backend data
 * into a temporary directory, starts a BackendServer on a free port and points the majorapi.url
 * property at it. The test opens the launcher screen, optionally chooses a PIN through
 * ChangePinPattern, replays the requested taps and prints the screen it ends on. Screens sit on a
 * stack of controllers: open pushes one, and follow runs after every open, type and tap. follow
 * runs the main looper, then either opens what the top screen started or pops a finished top
 * screen.
 */
package welmevan.applocker;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.davidmiguel.numberkeyboard.NumberKeyboard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.ConfigStore;
import backend.BackendServer;
import welmevan.applocker.Models.AppConfig;

/**
 * The start command, not part of the test suite (its name matches no surefire pattern):
 * mvn -q -ntp test -Dtest=AppStart [-Dpin=1234] [-Dtap=view_id_name,...]
 * Starts the backend stand-in, launches LauncherMain as a user does, follows the screens it opens,
 * and shows the screen reached: its name and visible texts, and target/screen.png.
 * -Dpin: the user's PIN, first chosen on the app's setup screen (ChangePinPattern, as from the
 * settings), then typed on the lock screen's number keyboard. -Dtap: views tapped in turn by id
 * name (the showing dialog's first); with -Dtap the PIN is typed only where the list says "pin", and
 * "launch" opens the app again from its launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static final PrintStream out = System.out;
    private static BackendServer backend;
    private static File data;
    // Controllers, not activities: a screen that the app recreates (a theme change) is its controller's new one.
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @BeforeClass
    public static void startBackend() throws IOException {
        // The backend reads and writes a fresh copy, so files it creates, such as its outbox, land
        // outside the stubs directory.
        data = Files.createTempDirectory("backend").toFile();
        // The stubs path is relative to the working directory; if the directory is missing,
        // listFiles returns null and setup ends with a NullPointerException.
        for (File file : new File("stubs/backend/data").listFiles()) {
            Files.copy(file.toPath(), new File(data, file.getName()).toPath());
        }
        // Port 0 lets the server take any free port; port() reports the one taken, and both the
        // property and the stored config use it.
        backend = BackendServer.start(0, data);
        System.setProperty("majorapi.url", "http://127.0.0.1:" + backend.port() + "/");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        // The host's part: Robolectric creates none of the manifest's providers at the process start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // The stored config's secondary address is rewritten to the same local server before any
        // screen starts, so either address reaches it.
        ConfigStore store = new ConfigStore(RuntimeEnvironment.getApplication());
        AppConfig config = store.load();
        config.setSecondaryApiAddress("http://127.0.0.1:" + backend.port() + "/");
        store.save(config);
        String pin = System.getProperty("pin", "");
        String tapList = System.getProperty("tap");
        // Without -Dtap the list holds only "pin", so a given PIN is typed on the first screen
        // reached after launch.
        List<String> taps = tapList == null ? new ArrayList<>(List.of("pin"))
                : new ArrayList<>(Arrays.asList(tapList.split(",")));

        // This first launch runs before any PIN is chosen, so it shows what a new user sees.
        launch();
        if (!pin.isEmpty()) {
            // type 0 is the PIN mode, and from "settings" ends the flow on done with RESULT_OK and
            // no recovery-email step. The finished screen is then popped by follow.
            open(new Intent().setClassName("welmevan.applocker", ChangePinPattern.class.getName())
                    .putExtra("type", 0).putExtra("from", "settings"));
            // The PIN is typed twice, once to choose it and once to confirm it, with next in
            // between and done at the end.
            type(pin);
            tap("next");
            type(pin);
            tap("done");
            out.println("> PIN " + pin + " chosen; the app is opened again");
            // launch empties the stack, so the screens that follow are the ones a user opening the
            // app with the new PIN reaches.
            launch();
        }
        for (String name : taps) {
            // Names are trimmed, so a list written as "pin, launch" works, and empty entries are
            // ignored.
            if (name.trim().equals("pin")) {
                if (!pin.isEmpty()) type(pin);
            } else if (name.trim().equals("launch")) {
                launch();
            } else if (!name.trim().isEmpty()) {
                tap(name.trim());
            }
        }
        show();
    }

    /**
     * Starts from an empty stack and no recorded toasts, like a fresh tap on the app icon.
     */
    private void launch() {
        screens.clear();
        ShadowToast.reset();
        // The launcher icon that the user sees: the calculator cover's once the settings have enabled it.
        ComponentName cover = new ComponentName("welmevan.applocker", LauncherAlias.class.getName());
        // Only an explicitly enabled alias counts; the default state opens LauncherMain.
        boolean covered = RuntimeEnvironment.getApplication().getPackageManager().getComponentEnabledSetting(cover)
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        open(new Intent().setClassName("welmevan.applocker", (covered ? LauncherAlias.class : LauncherMain.class).getName()));
    }

    private void open(Intent intent) {
        try {
            // The intent must name its component; one without a component fails here with a
            // NullPointerException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume and makes it visible.
            screens.push(Robolectric.buildActivity(type, intent).setup());
            out.println("> " + type.getSimpleName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // follow may call open again, so a chain of screens that start one another is followed
        // until one stays.
        follow();
    }

    /** Lets the app run for a while, then opens the screens it started or goes back past finished ones. */
    private void follow() {
        // Twenty rounds of a 25 ms real sleep plus 100 ms of looper time. That is 0.5 s of real
        // time for work on other threads and 2 s of virtual time for the main-thread work it
        // posts.
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // getNextStartedActivity removes the intent it returns, so each start is opened once; only
        // the top screen's starts are seen.
        Intent next = shadowOf(screens.peek().get()).getNextStartedActivity();
        if (next != null) {
            open(next);
        } else if (screens.size() > 1 && screens.peek().get().isFinishing()) {
            screens.pop();
            out.println("> back to " + screens.peek().get().getClass().getSimpleName());
        }
    }

    /**
     * Finds the first shown NumberKeyboard in the top screen's view tree and clicks, for each
     * character, the first view with that text. Every character must be a key label; any other
     * character finds no view and keys.get(0) throws.
     */
    private void type(String digits) {
        List<View> keyboards = new ArrayList<>();
        collect(screens.peek().get().getWindow().getDecorView(), keyboards);
        for (View keyboard : keyboards) {
            if (keyboard instanceof NumberKeyboard && keyboard.isShown()) {
                for (char c : digits.toCharArray()) {
                    ArrayList<View> keys = new ArrayList<>();
                    keyboard.findViewsWithText(keys, String.valueOf(c), View.FIND_VIEWS_WITH_TEXT);
                    keys.get(0).performClick();
                }
                out.println("> typed " + digits);
                // follow runs once after the whole entry, not after each key.
                follow();
                return;
            }
        }
        // With no shown keyboard nothing is typed; the run carries on.
        out.println("> no number keyboard on " + screens.peek().get().getClass().getSimpleName());
    }

    /**
     * Turns the id name into a resource id, looks in the showing dialog first and then in the
     * activity. An unknown name gives id 0 and is reported rather than thrown.
     */
    private void tap(String name) {
        Activity activity = screens.peek().get();
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dismissed dialog, so only a showing one is searched.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) view = activity.findViewById(id);
        if (id == 0 || view == null) {
            out.println("> no view " + name + " on " + activity.getClass().getSimpleName());
            return;
        }
        // A touch on a view that takes no clicks reaches the first parent that does.
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        // performClick calls the click handling directly; no touch events are sent.
        view.performClick();
        out.println("> tapped " + name);
        follow();
    }

    /**
     * Depth-first and in pre-order, with the root itself first in the list.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static void printTexts(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View view : views) {
            // Only shown text views with non-empty text are printed, in tree order.
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                // Views without an id (View.NO_ID is -1) print an empty id column.
                String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
                out.println("  [" + id + "] " + ((TextView) view).getText());
            }
        }
    }

    /**
     * Reports the top screen, then any showing dialog, the latest toast and the backend outbox,
     * and finally draws the decor view into target/screen.png.
     */
    private void show() throws IOException {
        Activity activity = screens.peek().get();
        View decor = activity.getWindow().getDecorView();
        out.println("Screen: " + activity.getClass().getName());
        printTexts(decor);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getLatestToast() != null) {
            out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        File outbox = new File(data, BackendServer.OUTBOX_FILE);
        // The file exists only if the backend wrote one during this run; its contents are printed
        // as they are.
        if (outbox.exists()) {
            out.print("Backend outbox: " + Files.readString(outbox.toPath()));
        }
        try {
            // A decor with width or height 0 makes createBitmap throw IllegalArgumentException,
            // which the catch below also takes.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            try (OutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            out.println("Picture: " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        } catch (RuntimeException | LinkageError e) {
            out.println("No picture: native graphics are not available here (" + e + ")");
        }
    }
}
