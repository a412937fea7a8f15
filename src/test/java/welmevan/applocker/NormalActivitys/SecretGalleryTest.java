/*
 * Robolectric tests for SecretGallery, the hidden photo and video grid. They cover listing,
 * folders, adding picked files, viewers, selection, deleting or trashing, moving files to the
 * public gallery, folder management and the free user's folder limit. Each test starts unlocked,
 * with refresh on resume off, a password marked as set and storage permission granted, and works
 * in TrashUtil's private photo and video directories. Helpers write small files whose content is
 * their own name, so moves can be checked by content; they lay out the RecyclerView by hand so
 * cells exist, click floating-menu rows found among the window manager's root views, and poll the
 * main looper until background work ends. Hidden names in the tests have an x prefix, the base
 * name, a double underscore, the extension, then .dat; a trailing .mct marks a trashed file.
 */
package welmevan.applocker.NormalActivitys;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import welmevan.applocker.AppEnterPass;
import welmevan.applocker.ChangePinPattern;
import welmevan.applocker.R;
import welmevan.applocker.lib.AppUtil;
import welmevan.applocker.lib.PrefStore;
import welmevan.applocker.lib.TrashUtil;

@RunWith(RobolectricTestRunner.class)
public class SecretGalleryTest {
    File photos;
    File videos;

    @Before
    public void setUp() {
        // The foreground state keeps open() from sending the test to the lock screen.
        SecretGallery.passcodeSessionState = App.foregroundState;
        // Off so that resume does not reload; only the resume test turns it on.
        SecretGallery.refreshOnResume = false;
        // Marks a password as set; firstRunStartsPasswordSetup clears it to reach the setup
        // screen.
        App.settings.putString(App.passwordInitKey, "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SecretGallery.STORAGE);
        photos = TrashUtil.getPrivateDir(true);
        videos = TrashUtil.getPrivateDir(false);
    }

    static File file(File dir, String name) throws IOException {
        // Creates the folder too, for example "Trip", when a file goes into a subfolder.
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The content is the file's own name, so a moved file can be identified by reading it.
            out.write(name.getBytes());
        }
        return f;
    }

    static SecretGallery open() {
        return Robolectric.buildActivity(SecretGallery.class).setup().get();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of idle and a 10 ms sleep. The extra idle after the loop runs any
        // callback posted during the last sleep, and the assertion then fails the test if the
        // condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Waits for the latest dialog, a progress dialog, to close. */
    static void finished() throws InterruptedException {
        // Captured before waiting, because later dialogs would change which one is latest.
        final Dialog d = ShadowDialog.getLatestDialog();
        waitFor(() -> !d.isShowing());
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        View v = t.getView();
        // Custom toasts carry a view whose msg TextView holds the text; plain toasts are read
        // through ShadowToast.
        return v != null ? ((TextView) v.findViewById(R.id.msg)).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static String str(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    static Class<?> classOf(Intent i) {
        try {
            // Loads the target class so tests can compare Class objects; an unknown class fails
            // the test.
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the floating menu row with this text. */
    static void clickMenu(String text) {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        // Floating menus show in windows of their own, outside the activity's view tree, so every
        // root view the WindowManagerGlobal holds is searched. The click goes to the row, which is
        // the parent of the matching text.
        for (String name : wm.getViewRootNames()) {
            View row = find(wm.getRootView(name), text);
            if (row != null) {
                ((View) row.getParent()).performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu row " + text);
    }

    static View find(View v, String text) {
        // Depth-first search that returns the first TextView, in child order, whose whole text
        // equals the given text, or null if none does.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The grid cell at this position (folders first), laid out. */
    static View cell(SecretGallery g, int position) {
        RecyclerView rv = g.binding.recylerview;
        // A measure and layout at a fixed 1080 by 4000 size binds view holders for the positions
        // tests ask for; an unbound position would make findViewHolderForAdapterPosition return
        // null here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(SecretGallery g, int position) {
        View cell = cell(g, position);
        View tile = cell.findViewById(R.id.tile);
        (tile != null ? tile : cell).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void select(SecretGallery g, int... positions) {
        (g.currentDir == null ? g.binding.edit : g.binding.folderSelect).performClick();
        for (int p : positions) tap(g, p);
    }

    @Test
    public void opensPhotosTabWithFoldersThenFiles_videosTabEmpty() throws Exception {
        // At the root of the photos tab the folder Trip comes first, then the two files. The .mct
        // file is left out, which gives 3 items.
        file(new File(photos, "Trip"), "xt__jpg.dat");
        file(photos, "xa__jpg.dat");
        file(photos, "xb__jpg.dat");
        file(photos, "xc__jpg.dat.mct");
        SecretGallery g = open();
        assertEquals(3, g.adapter.getItemCount());
        assertEquals("Trip", g.folders.get(0).getName());
        assertEquals(View.GONE, g.binding.nothingfound.getVisibility());
        assertEquals(View.GONE, g.binding.loading.getVisibility());
        assertEquals(View.GONE, g.binding.storageNotif.getVisibility());

        // The videos tab has its own empty-state view, and the photos one stays hidden.
        g.binding.videosTab.performClick();
        assertEquals(0, g.adapter.getItemCount());
        assertEquals(View.VISIBLE, g.binding.nothingfoundv.getVisibility());
        assertEquals(View.GONE, g.binding.nothingfound.getVisibility());
    }

    @Test
    public void firstRunStartsPasswordSetup() {
        // An empty passwordInitKey counts as no password, so opening starts ChangePinPattern with
        // type 0 and from "home".
        App.settings.putString(App.passwordInitKey, "");
        Intent i = shadowOf(open()).getNextStartedActivity();
        assertEquals(ChangePinPattern.class, classOf(i));
        assertEquals(0, i.getIntExtra("type", -1));
        assertEquals("home", i.getStringExtra("from"));
    }

    Intent pick(SecretGallery g, String menu) {
        // The fab opens the floating menu; the chosen row must start a multi-select
        // ACTION_GET_CONTENT picker for a result.
        g.binding.fab.performClick();
        shadowOf(getMainLooper()).idle();
        clickMenu(menu);
        ShadowActivity.IntentForResult picker = shadowOf(g).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        return picker.intent;
    }

    @Test
    public void addsPickedPhotosUnderHiddenNamesAndRemovesOriginals() throws Exception {
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        File cat = file(dcim, "cat.jpg");
        File dog = file(dcim, "dog.png");
        SecretGallery g = open();
        Intent picker = pick(g, str(R.string.MenuAddPhotos));
        assertEquals("image/*", picker.getType());

        Intent data = new Intent();
        // Two file URIs in one ClipData, the form a multi-select picker returns.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(cat));
        clip.addItem(new ClipData.Item(Uri.fromFile(dog)));
        data.setClipData(clip);
        shadowOf(g).receiveResult(picker, Activity.RESULT_OK, data);
        finished();

        // The picked cat.jpg lands as xcat__jpg.dat with its original bytes. The originals are
        // removed, the listing refreshes to two items and a Done toast shows.
        assertEquals("cat.jpg", new String(java.nio.file.Files.readAllBytes(new File(photos, "xcat__jpg.dat").toPath())));
        assertTrue(new File(photos, "xdog__png.dat").exists());
        assertFalse(cat.exists() || dog.exists());
        assertEquals(2, g.paths.size());
        assertEquals(str(R.string.Done), toast());
    }

    @Test
    public void pickedVideoThatCantBeRemovedIsReported_failedCopyIsReported() throws Exception {
        // A content URI whose stream is registered with the shadow resolver can be copied but not
        // deleted. Its last path segment "7" becomes the base name, with an empty extension,
        // giving x7__.dat.
        Uri media = Uri.parse("content://media/external/video/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(media, new ByteArrayInputStream(new byte[]{1, 2}));
        SecretGallery g = open();
        Intent picker = pick(g, str(R.string.MenuAddVideos));
        assertEquals("video/*", picker.getType());

        Intent data = new Intent();
        ClipData clip = ClipData.newRawUri("", media);
        // This file does not exist, so copying it fails.
        clip.addItem(new ClipData.Item(Uri.fromFile(new File(photos, "gone.mp4"))));
        data.setClipData(clip);
        shadowOf(g).receiveResult(picker, Activity.RESULT_OK, data);
        final Dialog moving = ShadowDialog.getLatestDialog();
        // Waits until a new dialog replaces the progress dialog; the new one warns about the item
        // that could not be removed.
        waitFor(() -> ShadowDialog.getLatestDialog() != moving);

        assertTrue(new File(videos, "x7__.dat").exists());
        // Only the copied video exists, so the failed copy left nothing behind.
        assertEquals(1, videos.list().length);
        Dialog warning = ShadowAlertDialog.getLatestDialog();
        // The warning names the content URI's item by "7".
        assertNotNull(find(warning.getWindow().getDecorView(), "7"));
        assertEquals(str(R.string.OperationFailed), toast());
    }

    @Test
    public void folderOpensWithItsFilesAndBackReturnsToRoot() throws Exception {
        file(new File(photos, "Trip"), "xt__jpg.dat");
        file(photos, "xa__jpg.dat");
        SecretGallery g = open();
        // Position 0 is the folder; tapping it shows the folder bar and lists only its one file.
        tap(g, 0);
        assertEquals(View.VISIBLE, g.binding.folderbar.getVisibility());
        assertEquals("Trip", g.binding.folderName.getText().toString());
        assertEquals(1, g.adapter.getItemCount());
        assertTrue(g.paths.get(0).endsWith("Trip/xt__jpg.dat"));

        g.binding.folderBack.performClick();
        assertEquals(View.GONE, g.binding.folderbar.getVisibility());
        // Going back restores the root listing: the folder plus one file, two items.
        assertEquals(2, g.adapter.getItemCount());
    }

    @Test
    public void photoTapOpensViewerAtItsIndexAndChangedResultRefreshes() throws Exception {
        File a = file(photos, "xa__jpg.dat");
        file(photos, "xb__jpg.dat");
        SecretGallery g = open();
        // With no folders, the tapped position equals the index in paths, so the viewer gets index
        // 1 and the full path list as JSON under "imgs_list".
        tap(g, 1);
        ShadowActivity.IntentForResult viewer = shadowOf(g).getNextStartedActivityForResult();
        assertEquals(ShowSecretImages.class, classOf(viewer.intent));
        assertEquals(1, viewer.intent.getIntExtra("curr", -1));
        assertEquals(g.paths, AppUtil.jsonToStringList(new PrefStore(g).getString("imgs_list")));

        // After a file is deleted, a RESULT_OK from the viewer makes the gallery reload, now with
        // one item.
        a.delete();
        shadowOf(g).receiveResult(viewer.intent, Activity.RESULT_OK, new Intent());
        assertEquals(1, g.adapter.getItemCount());
    }

    @Test
    public void videoTapPlaysTheListFromItsPosition() throws Exception {
        file(videos, "xa__mp4.dat");
        file(videos, "xb__mp4.dat");
        SecretGallery g = open();
        g.binding.videosTab.performClick();
        // Position 1 on the videos tab starts ExoMediaPlayer with vid_pos 1 and the list as JSON
        // under "vids_list".
        tap(g, 1);
        Intent play = shadowOf(g).getNextStartedActivity();
        assertEquals(ExoMediaPlayer.class, classOf(play));
        assertEquals(1, play.getIntExtra("vid_pos", -1));
        assertEquals(g.paths, AppUtil.jsonToStringList(new PrefStore(g).getString("vids_list")));

        // The player built from that intent loads both items, starts at index 1 and plays when
        // ready.
        ExoMediaPlayer player = Robolectric.buildActivity(ExoMediaPlayer.class, play).setup().get();
        assertEquals(2, player.player.getMediaItemCount());
        assertEquals(1, player.player.getCurrentMediaItemIndex());
        assertTrue(player.player.getPlayWhenReady());
    }

    @Test
    public void settingsAndRemoveAdsButtons() {
        SecretGallery g = open();
        g.binding.settingsApp.performClick();
        assertEquals(AppSettings.class, classOf(shadowOf(g).getNextStartedActivity()));
        // A free user's remove-ads button opens the invite screen; with the pro value stored under
        // "ok" it opens AlreadyProActivity instead.
        g.binding.removeadButton.performClick();
        assertEquals(InviteUserToBuyActivity.class, classOf(shadowOf(g).getNextStartedActivity()));
        new PrefStore(g).putString("ok", "65392563");
        g.binding.removeadButton.performClick();
        assertEquals(AlreadyProActivity.class, classOf(shadowOf(g).getNextStartedActivity()));
    }

    @Test
    public void storageNoticeAsksForThePermission() {
        // With the permission denied, the storage notice shows, and its button requests STORAGE
        // under the STORAGE_PERMISSION request code.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(SecretGallery.STORAGE);
        SecretGallery g = open();
        assertEquals(View.VISIBLE, g.binding.storageNotif.getVisibility());
        g.binding.gotoSettings.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(g).getLastRequestedPermission();
        assertEquals(SecretGallery.STORAGE_PERMISSION, request.requestCode);
        assertEquals(Arrays.asList(SecretGallery.STORAGE), Arrays.asList(request.requestedPermissions));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SecretGallery.STORAGE);
        // The result is delivered by hand. Each 0 equals PackageManager.PERMISSION_GRANTED, and
        // with the grant in place the notice hides.
        g.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        assertEquals(View.GONE, g.binding.storageNotif.getVisibility());
    }

    @Test
    public void resumeSetsSecureFlagRefreshesAndLocks() throws Exception {
        ActivityController<SecretGallery> c = Robolectric.buildActivity(SecretGallery.class).setup();
        SecretGallery g = c.get();
        // The secure flag is set while the gallery is open.
        assertTrue((g.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        new PrefStore(g).putString("recent_hide", "0");
        file(photos, "xa__jpg.dat");
        // With refresh on and the state set to background, the resume reloads the newly written
        // file and sends the user to AppEnterPass with from "secretgallery".
        SecretGallery.refreshOnResume = true;
        SecretGallery.passcodeSessionState = App.backgroundState;
        c.pause().resume();
        assertEquals(0, g.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertEquals(1, g.adapter.getItemCount());
        Intent lock = shadowOf(g).getNextStartedActivity();
        assertEquals(AppEnterPass.class, classOf(lock));
        assertEquals("secretgallery", lock.getStringExtra("from"));
    }

    @Test
    public void selectionModeMarksItemsAndLeaves() throws Exception {
        file(photos, "xa__jpg.dat");
        file(photos, "xb__jpg.dat");
        SecretGallery g = open();
        g.binding.edit.performClick();
        assertEquals(View.VISIBLE, g.binding.editbar.getVisibility());
        // Delete with nothing selected only shows a toast.
        g.binding.delete.performClick();
        assertEquals(str(R.string.PleaseSelectSomething), toast());

        tap(g, 1);
        // selectedPositions holds adapter positions, and only the selected cell shows its overlay.
        assertEquals(Arrays.asList(1), g.selectedPositions);
        assertEquals(View.VISIBLE, cell(g, 1).findViewById(R.id.select_overlay).getVisibility());
        assertEquals(View.GONE, cell(g, 0).findViewById(R.id.select_overlay).getVisibility());

        // Leaving selection mode hides the bar and clears the selection.
        g.binding.backedit.performClick();
        assertEquals(View.GONE, g.binding.editbar.getVisibility());
        assertTrue(g.selectedPositions.isEmpty());
    }

    @Test
    public void deleteSelected_freeDeletes_trashNeedsPro_proTrashes() throws Exception {
        File a = file(photos, "xa__jpg.dat");
        File b = file(photos, "xb__jpg.dat");
        SecretGallery g = open();
        // The position is looked up in paths rather than assumed; with no folders, the index in
        // paths equals the adapter position.
        int ia = g.paths.indexOf(a.getAbsolutePath());
        select(g, ia);
        g.binding.delete.performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        // The trash checkbox starts unchecked, so confirming deletes the file for good.
        assertFalse(((welmevan.applocker.lib.SmoothCheckBox) warning.findViewById(R.id.trash_cb)).isChecked());
        click(warning, R.id.okbtn);
        finished();
        assertFalse(a.exists());
        assertEquals(str(R.string.DeleteDone), toast());

        // b is now the only file, at position 0.
        select(g, 0);
        g.binding.delete.performClick();
        warning = ShadowDialog.getLatestDialog();
        // A free user who ticks trash and confirms is sent to RemoveAdActivity, and the file is
        // kept.
        click(warning, R.id.trash_row);
        click(warning, R.id.okbtn);
        assertEquals(RemoveAdActivity.class, classOf(shadowOf(g).getNextStartedActivity()));
        assertTrue(b.exists());

        // As a pro user, confirming moves the file to the trash as xb__jpg.dat.mct instead of
        // deleting it.
        new PrefStore(g).putString("ok", "65392563");
        select(g, 0);
        g.binding.delete.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.okbtn);
        finished();
        assertTrue(new File(photos, "xb__jpg.dat.mct").exists());
        assertEquals(str(R.string.MovedToTrash), toast());
    }

    @Test
    public void moveOutSelectedToPublicGallery_unparsableNameStays() throws Exception {
        File cat = file(photos, "xcat__jpg.dat");
        SecretGallery g = open();
        select(g, 0);
        g.binding.moveout.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.okbtn);
        finished();
        // The hidden name xcat__jpg.dat maps back to cat.jpg in "Public Gallery" on external
        // storage, and the content is unchanged.
        File out = new File(Environment.getExternalStorageDirectory(), "Public Gallery/cat.jpg");
        assertEquals("xcat__jpg.dat", new String(java.nio.file.Files.readAllBytes(out.toPath())));
        assertFalse(cat.exists());
        assertEquals(str(R.string.MoveDone), toast());

        // plain.jpg is not in the hidden-name form, so moving it out fails and it stays where it
        // is.
        File plain = file(photos, "plain.jpg");
        // Tapping the tab reloads the listing, so the newly written file appears.
        g.binding.imagesTab.performClick();
        select(g, 0);
        g.binding.moveout.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.okbtn);
        finished();
        assertTrue(plain.exists());
        assertEquals(str(R.string.OperationFailed), toast());
    }

    static void choose(int index) {
        // The folder chooser's rows sit in items_container, one per folder, in listing order.
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.items_container);
        items.getChildAt(index).performClick();
    }

    @Test
    public void moveSelectedIntoAFolderAndBackOut_failedMove() throws Exception {
        File a = file(photos, "xa__jpg.dat");
        SecretGallery g = open();
        select(g, 0);
        g.binding.moveToFolder.performClick();
        // With no folder to move into, only a NoFolderToMove toast shows.
        assertEquals(str(R.string.NoFolderToMove), toast());

        new File(photos, "Trip").mkdirs();
        // Selection is left and the tab reloaded so that the new Trip folder is listed; the file
        // is then at position 1.
        g.binding.backedit.performClick();
        g.binding.imagesTab.performClick();
        select(g, 1);
        g.binding.moveToFolder.performClick();
        choose(0);
        finished();
        File moved = new File(photos, "Trip/xa__jpg.dat");
        assertTrue(moved.exists() && !a.exists());
        assertEquals(str(R.string.MovedToFolder), toast());

        // Opens Trip at position 0, selects its file and moves it back out to the root.
        tap(g, 0);
        select(g, 0);
        g.binding.moveOutFolder.performClick();
        finished();
        assertTrue(a.exists() && !moved.exists());
        assertEquals(str(R.string.MovedOutOfFolder), toast());

        g.binding.folderBack.performClick();
        select(g, 1);
        // Deleted after selection, so the move has no source and reports OperationFailed.
        a.delete();
        g.binding.moveToFolder.performClick();
        choose(0);
        finished();
        assertEquals(str(R.string.OperationFailed), toast());
    }

    static Dialog newFolderDialog(SecretGallery g) {
        g.binding.fab.performClick();
        shadowOf(getMainLooper()).idle();
        clickMenu(str(R.string.CreateFolder));
        return ShadowDialog.getLatestDialog();
    }

    static String nameError(Dialog d, String name) {
        ((TextView) d.findViewById(R.id.name_et)).setText(name);
        click(d, R.id.okbtn);
        return ((TextView) d.findViewById(R.id.error)).getText().toString();
    }

    @Test
    public void createFolderChecksNames_freeUserLimitedToTwo() throws Exception {
        new File(photos, "Trip").mkdirs();
        SecretGallery g = open();
        Dialog d = newFolderDialog(g);
        TextView name = d.findViewById(R.id.name_et);
        // The "/" is filtered out as it is typed, leaving "ab", and the FolderNameInvalid error
        // shows.
        name.setText("a/b");
        assertEquals("ab", name.getText().toString());
        assertEquals(str(R.string.FolderNameInvalid), ((TextView) d.findViewById(R.id.error)).getText().toString());
        // A blank name is refused as empty, and "trip" clashes with the existing Trip regardless
        // of case.
        assertEquals(str(R.string.FolderNameEmpty), nameError(d, " "));
        assertEquals(str(R.string.FolderNameExists), nameError(d, "trip"));
        // A valid name closes the dialog and creates the folder, making two folders in all.
        nameError(d, "Notes");
        assertFalse(d.isShowing());
        assertTrue(new File(photos, "Notes").isDirectory());
        assertEquals(2, g.folders.size());
        assertEquals(str(R.string.FolderCreated), toast());

        // With two folders, a free user gets the pro-only notice, and its button leads to
        // RemoveAdActivity.
        Dialog pro = newFolderDialog(g);
        assertNotNull(find(pro.getWindow().getDecorView(), str(R.string.FoldersProOnly)));
        click(pro, R.id.ok_btn);
        assertEquals(RemoveAdActivity.class, classOf(shadowOf(g).getNextStartedActivity()));
    }

    static void folderMenu(SecretGallery g, int item) {
        g.binding.folderSettings.performClick();
        shadowOf(getMainLooper()).idle();
        clickMenu(str(item));
    }

    @Test
    public void folderSettingsRenameMoveAllOutAndDelete() throws Exception {
        file(new File(photos, "Trip"), "xt__jpg.dat");
        file(new File(photos, "Notes"), "xn__jpg.dat");
        SecretGallery g = open();
        // Position 1 is Trip and position 0 is Notes, as the later taps confirm.
        tap(g, 1);
        folderMenu(g, R.string.RenameFolder);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Trip", ((TextView) d.findViewById(R.id.name_et)).getText().toString());
        // Renaming keeps the folder's file inside the renamed folder and updates the bar's title.
        nameError(d, "Travel");
        assertTrue(new File(photos, "Travel/xt__jpg.dat").exists());
        assertEquals("Travel", g.binding.folderName.getText().toString());
        assertEquals(str(R.string.FolderRenamed), toast());

        // Moving all out puts the file at the root; asking again on the now empty folder gives
        // FolderIsEmpty.
        folderMenu(g, R.string.MoveAllOutOfFolder);
        click(ShadowDialog.getLatestDialog(), R.id.ok_btn);
        finished();
        assertTrue(new File(photos, "xt__jpg.dat").exists());
        folderMenu(g, R.string.MoveAllOutOfFolder);
        assertEquals(str(R.string.FolderIsEmpty), toast());

        g.binding.folderBack.performClick();
        tap(g, 0);
        assertEquals("Notes", g.binding.folderName.getText().toString());
        // Deleting the whole folder removes the directory, leaves its file at the root and closes
        // the folder view.
        folderMenu(g, R.string.DeleteEntireFolder);
        click(ShadowDialog.getLatestDialog(), R.id.ok_btn);
        assertFalse(new File(photos, "Notes").exists());
        assertTrue(new File(photos, "xn__jpg.dat").exists());
        assertEquals(View.GONE, g.binding.folderbar.getVisibility());
    }

    @Test
    public void overTheFreeLimitAFolderIsLocked() throws Exception {
        // Three folders, A, B and C, are more than a free user's two. Tapping the first does not
        // open it, since currentDir stays null, and a dialog shows instead.
        for (String f : new String[]{"A", "B", "C"}) file(new File(photos, f), "x" + f + "__jpg.dat");
        SecretGallery g = open();
        tap(g, 0);
        assertEquals(null, g.currentDir);
        click(ShadowDialog.getLatestDialog(), R.id.pro_btn);
        assertEquals(RemoveAdActivity.class, classOf(shadowOf(g).getNextStartedActivity()));

        tap(g, 0);
        // The extract button moves the locked folder's file to the root and removes the folder.
        click(ShadowDialog.getLatestDialog(), R.id.extract_btn);
        assertFalse(new File(photos, "A").exists());
        assertTrue(new File(photos, "xA__jpg.dat").exists());
        assertEquals(str(R.string.FolderExtracted), toast());
    }
}
