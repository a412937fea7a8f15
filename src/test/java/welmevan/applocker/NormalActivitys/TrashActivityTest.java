/*
 * Robolectric tests for TrashActivity, the screen that lists trashed vault files and folders in
 * photo and video tabs. The trash helper creates a file in a vault folder and trashes it through
 * TrashUtil.hideFile. The tests then open a trashed folder and restore or delete either the
 * selected items or everything in an open folder. Restore and delete run in the background;
 * confirm polls the activity's busy flag while idling the main looper, so each check runs after
 * that work finishes. The last test covers FLAG_SECURE from the "recent_hide" setting and the
 * redirect to AppEnterPass in the background state.
 */
package welmevan.applocker.NormalActivitys;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import welmevan.applocker.AppEnterPass;
import welmevan.applocker.R;
import welmevan.applocker.lib.PrefStore;
import welmevan.applocker.lib.TrashUtil;

@RunWith(RobolectricTestRunner.class)
public class TrashActivityTest {

    @Before
    public void unlocked() {
        SecretGallery.passcodeSessionState = App.foregroundState;
        // Cleared so the restore test can tell that restoring sets it to true for the gallery.
        SecretGallery.refreshOnResume = false;
    }

    /** Makes a vault file (folder null: the vault's root) and trashes it as the gallery does. */
    private static File trash(boolean photo, String folder, String name) throws IOException {
        // A null folder means the vault root; otherwise a named subfolder is created under it.
        File dir = folder == null ? TrashUtil.getPrivateDir(photo) : new File(TrashUtil.getPrivateDir(photo), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        assertTrue(file.createNewFile());
        // The returned File is the path before trashing; the restore tests check that it exists
        // again at that path.
        assertTrue(TrashUtil.hideFile(file.getPath()));
        return file;
    }

    private static TrashActivity open() {
        TrashActivity activity = Robolectric.buildActivity(TrashActivity.class).setup().get();
        // Idles the main looper so the lists the activity loads on start are in the adapter before
        // any assertion.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void click(TrashActivity activity, int position, int id) {
        // Without measure and layout the RecyclerView has bound no view holders, and
        // findViewHolderForAdapterPosition would return null.
        activity.binding.recyclerView.measure(0, 0);
        activity.binding.recyclerView.layout(0, 0, 1000, 2000);
        View item = activity.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Confirms the latest dialog and waits for the background work to end. */
    private static void confirm(TrashActivity activity) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.okbtn).performClick();
        // Polls for up to 5000 ms in 10 ms sleeps, idling the looper each time so results posted
        // by the background work run and clear busy.
        long end = System.currentTimeMillis() + 5000;
        do {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        } while (activity.busy && System.currentTimeMillis() < end);
        // Fails if the wait ran out before the work finished.
        assertFalse(activity.busy);
    }

    @Test
    public void opensTabsOverTrashedFoldersAndFiles() throws IOException {
        trash(true, "Trip", "a.jpg");
        trash(true, null, "b.jpg");
        // "Home" exists but holds nothing trashed, so it is not listed; only "Trip" appears in
        // folders.
        new File(TrashUtil.getPrivateDir(true), "Home").mkdirs();
        TrashActivity activity = open();

        assertEquals(1, activity.folders.size());
        assertEquals("Trip", activity.folders.get(0).getName());
        // Two rows: the Trip folder and the loose b.jpg.
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.binding.emptyLayout.getVisibility());

        activity.binding.videosTab.performClick();
        // Both files are photos, so the videos tab is empty and shows the empty layout.
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());
    }

    @Test
    public void opensATrashedFolderAndLeavesIt() throws IOException {
        trash(false, "Clips", "a.mp4");
        trash(false, "Clips", "b.mp4");
        TrashActivity activity = open();
        activity.binding.videosTab.performClick();

        // Row 0 is the Clips folder; opening it hides the tabs, lists its two clips and shows the
        // action bar.
        click(activity, 0, R.id.tile);
        assertEquals("Clips", activity.binding.folderTitle.getText().toString());
        assertEquals(View.GONE, activity.binding.tabs.getVisibility());
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.binding.actions.getVisibility());

        // Back leaves the folder and shows the one-folder list again instead of finishing the
        // activity.
        activity.binding.backButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.tabs.getVisibility());
        assertEquals(1, activity.adapter.getItemCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void restoresTheSelectedAndAllOfAnOpenFolder() throws Exception {
        File loose = trash(true, null, "b.jpg");
        File a = trash(true, "Trip", "a.jpg");
        File c = trash(true, "Trip", "c.jpg");
        TrashActivity activity = open();

        // Row 0 is the Trip folder and row 1 the loose b.jpg, so this selects only b.jpg.
        click(activity, 1, 0);
        activity.binding.restoreButton.performClick();
        confirm(activity);
        assertTrue(loose.exists());
        assertTrue(SecretGallery.refreshOnResume);

        click(activity, 0, R.id.tile);
        // With the folder open and nothing selected, restore acts on all of its contents.
        activity.binding.restoreButton.performClick();
        confirm(activity);
        assertTrue(a.exists() && c.exists());
        // Once every file in Trip is restored, no "Trip.mct" entry is left in the vault root and
        // the trash is empty.
        assertFalse(new File(TrashUtil.getPrivateDir(true), "Trip.mct").exists());
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());
    }

    @Test
    public void deletesTheSelectedAndAllOfAnOpenFolderForever() throws Exception {
        File loose = trash(true, null, "b.jpg");
        trash(true, "Trip", "a.jpg");
        TrashActivity activity = open();

        click(activity, 1, 0);
        activity.binding.deleteForeverButton.performClick();
        confirm(activity);
        // Checks both the trashed ".mct" path and the original path, so the file is neither
        // restored nor left in the trash.
        assertFalse(new File(loose.getPath() + ".mct").exists() || loose.exists());

        click(activity, 0, R.id.tile);
        activity.binding.deleteForeverButton.performClick();
        confirm(activity);
        assertFalse(new File(TrashUtil.getPrivateDir(true), "Trip.mct").exists());
        // Deleting an open folder forever removes both its trash entry and the files under it.
        assertFalse(new File(TrashUtil.getPrivateDir(true), "Trip/a.jpg").exists());
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());
    }

    @Test
    public void resumeHidesFromRecentsAsSetAndLocksAfterTheBackground() {
        new PrefStore(RuntimeEnvironment.getApplication()).putString("recent_hide", "0");
        TrashActivity activity = open();
        // With "recent_hide" set to "0" the window has no FLAG_SECURE.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

        SecretGallery.passcodeSessionState = App.backgroundState;
        new PrefStore(activity).putString("recent_hide", "1");
        activity = open();
        // With "recent_hide" set to "1" FLAG_SECURE is set, and in the background state the
        // activity starts AppEnterPass and finishes.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppEnterPass.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
