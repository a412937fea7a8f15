/*
 * Keeps three lists (paths, folders, selectedPositions) that it shares with GalleryGridAdapter and
 * refills in place; refreshContent rebuilds them from the root of the chosen tab or from the open
 * folder. showImages and currentDir together decide that location, and openFolder, selectTab and
 * setSelectionMode must run in that order so the bars match the state. Adding, deleting, moving
 * out and moving between folders each show a dialog, do the file work on a new thread, report
 * progress through showProgress, and end on the UI thread with finishTask or FileMoveTask, which
 * clear the selection and re-list. Picked items arrive through onActivityResult and go to
 * hideFiles.
 */
package welmevan.applocker.NormalActivitys;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import adapters.GalleryGridAdapter;

import app.binding.CreateFolderDialogBinding;
import app.binding.DeleteWarningDialogBinding;
import app.binding.DeletingFilesDialogBinding;
import app.binding.FolderLockedDialogBinding;
import app.binding.MoveoutWarningDialogBinding;
import app.binding.MovingFilesDialogBinding;
import app.binding.MovingOutFilesDialogBinding;
import app.binding.SdcardImagesWarningDialogBinding;
import app.binding.SecretGalleryBinding;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

import welmevan.applocker.AppEnterPass;
import welmevan.applocker.AppResources;
import welmevan.applocker.ChangePinPattern;
import welmevan.applocker.Models.SecretFolder;
import welmevan.applocker.lib.AppUtil;
import welmevan.applocker.lib.DialogHelper;
import welmevan.applocker.lib.EdgeToEdgeUtil;
import welmevan.applocker.lib.FolderUtils;
import welmevan.applocker.lib.LocaleSetter;
import welmevan.applocker.lib.PopupMenus;
import welmevan.applocker.lib.PrefStore;
import welmevan.applocker.lib.TrashUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The vault's main screen: the photos and videos of the vault, their folders and what can be done
 * with them.
 */
public class SecretGallery extends AppCompatActivity {
    /** App.backgroundState once the app went to the background, App.foregroundState after unlock. */
    public static int passcodeSessionState;
    /** Set by a screen that changed the vault, so the grid is listed again on resume. */
    public static boolean refreshOnResume;

    /**
     * Request codes for startActivityForResult and the permission request; onActivityResult and
     * onRequestPermissionsResult branch on them.
     */
    static final int PICK_IMAGES = 101, PICK_VIDEOS = 102, VIEW_IMAGES = 103, STORAGE_PERMISSION = 104;
    /**
     * Checked by showStorageNotice and requested from the notice's button.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    SecretGalleryBinding binding;
    /** This activity, for the toasts of the background tasks. */
    Context appContext;
    AppCompatActivity activity;
    PrefStore prefs;

    /**
     * These three list objects are handed to the adapter once and are only cleared and refilled,
     * never reassigned, so the adapter keeps seeing them.
     */
    ArrayList<String> paths = new ArrayList<>();
    ArrayList<SecretFolder> folders = new ArrayList<>();
    /**
     * Holds indices into paths, not adapter positions, in the order the user tapped them.
     */
    List<Integer> selectedPositions = new ArrayList<>();
    GalleryGridAdapter adapter;

    /**
     * Chooses the private root directory, the empty message and which viewer a tap opens.
     */
    boolean showImages = true;
    boolean selectionMode = false;
    // null = the tab's root, otherwise the folder opened
    File currentDir = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;
        activity = this;
        prefs = new PrefStore(this);
        new LocaleSetter(activity, prefs.getString("lang"));

        binding = SecretGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdgeUtil.setBarColor(activity, AppResources.color.maincolor);

        // With no stored password yet, the PIN/pattern setup opens on top; this screen keeps
        // setting up underneath.
        if (App.settings.getString(App.passwordInitKey).equals("")) {
            Intent intent = new Intent(appContext, ChangePinPattern.class);
            intent.putExtra("type", 0);
            intent.putExtra("from", "home");
            startActivity(intent);
        }

        adapter = new GalleryGridAdapter(paths, selectedPositions, appContext);
        adapter.setFolders(folders);
        binding.recylerview.setLayoutManager(new GridLayoutManager(appContext, App.columnCount(appContext)));
        binding.recylerview.setAdapter(adapter);
        // The adapter reports file indices, which onFileClick uses directly with paths.
        adapter.setOnItemClickListener(this::onFileClick);
        // The adapter reports folder indices, so folders.get(position) is the tapped tile.
        adapter.setOnFolderClickListener(position -> openFolder(folders.get(position).getDir()));

        binding.imagesTab.setOnClickListener(v -> selectTab(true));
        binding.videosTab.setOnClickListener(v -> selectTab(false));
        binding.fab.setOnClickListener(v -> showAddMenu());
        binding.settingsApp.setOnClickListener(v -> startActivity(new Intent(appContext, AppSettings.class)));
        binding.removeadButton.setOnClickListener(v -> startActivity(new Intent(appContext,
                TrashUtil.isProUnlocked(appContext) ? AlreadyProActivity.class : InviteUserToBuyActivity.class)));
        // Requesting here leads to onRequestPermissionsResult, which updates the notice and
        // re-lists.
        binding.gotoSettings.setOnClickListener(v -> ActivityCompat.requestPermissions(activity, STORAGE, STORAGE_PERMISSION));
        binding.edit.setOnClickListener(v -> setSelectionMode(true));
        binding.folderSelect.setOnClickListener(v -> setSelectionMode(true));
        binding.backedit.setOnClickListener(v -> setSelectionMode(false));
        binding.folderBack.setOnClickListener(v -> openFolder(null));
        binding.folderSettings.setOnClickListener(v -> showFolderMenu());
        binding.delete.setOnClickListener(v -> { if (hasSelection()) showDeleteDialog(); });
        binding.moveout.setOnClickListener(v -> { if (hasSelection()) showMoveOutDialog(); });
        binding.moveToFolder.setOnClickListener(v -> { if (hasSelection()) chooseTargetFolder(); });
        // Moves the selected files from the open folder back to the tab's root.
        binding.moveOutFolder.setOnClickListener(v -> { if (hasSelection()) moveFiles(selectedPaths(), rootDir(), AppResources.string.MovedOutOfFolder); });

        // Starts on the images tab, which through openFolder(null) does the first listing.
        selectTab(true);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode, then leaves the open folder, and only then closes the
        // screen.
        if (selectionMode) setSelectionMode(false);
        else if (currentDir != null) openFolder(null);
        else super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        String value = prefs.getString("recent_hide");
        // An unset ("") or "1" value sets FLAG_SECURE, which keeps the window out of screenshots
        // and the recent-apps preview; any other value clears it.
        if (value.trim().equals("1") || value.trim().equals("")) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // Rechecked on every resume because the permission can be granted in the system settings
        // while this screen is away.
        showStorageNotice();
        if (refreshOnResume) {
            // The flag is reset before re-listing, so one change by another screen causes exactly
            // one refresh.
            refreshOnResume = false;
            refreshContent();
        }

        if (passcodeSessionState == App.backgroundState) {
            // Unlike RemoveAdActivity this screen stays open under the passcode screen, which
            // learns where it came from through the "from" extra.
            Intent intent = new Intent(appContext, AppEnterPass.class);
            intent.putExtra("from", "secretgallery");
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != STORAGE_PERMISSION) return;
        showStorageNotice();
        refreshContent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a closed viewer without RESULT_OK changes nothing.
        if (resultCode != RESULT_OK) return;
        if (requestCode == VIEW_IMAGES) {
            refreshContent();
        } else if ((requestCode == PICK_IMAGES || requestCode == PICK_VIDEOS) && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            // A multi-item pick arrives as ClipData; a single item may come only through getData.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            // The pick's request code, not the open tab, decides whether the items go to the image
            // or the video vault.
            if (!uris.isEmpty()) hideFiles(uris, requestCode == PICK_IMAGES);
        }
    }

    /** Copies src to dst; false when either can't be read or written. */
    public static boolean copyFile(File src, File dst) {
        // A missing source throws FileNotFoundException, an IOException, so it returns false like
        // a read error.
        try (InputStream in = new FileInputStream(src)) {
            return copyStream(in, dst);
        } catch (IOException e) {
            return false;
        }
    }

    static boolean copyStream(InputStream in, File dst) {
        try (OutputStream out = new FileOutputStream(dst)) {
            // Copies in 8 KB chunks; read returns -1 at the end of the stream, which ends the
            // loop.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The name a file is kept under in the vault, the one ShowSecretImages.moveOutFile parses
     * back: "x", the name without its extension, "__", the extension, ".dat".
     * Example: "photo.jpg" gives "xphoto__jpg.dat", "notes" gives "xnotes__.dat".
     */
    static String hiddenName(String realName) {
        int dot = realName.lastIndexOf('.');
        // Covers both no dot (-1) and a leading dot (0): ".hidden" gives "x.hidden__.dat".
        if (dot <= 0) return "x" + realName + "__.dat";
        // Only the last dot splits: "archive.tar.gz" gives "xarchive.tar__gz.dat".
        return "x" + realName.substring(0, dot) + "__" + realName.substring(dot + 1) + ".dat";
    }

    private File rootDir() {
        // Images and videos each have their own private root, so switching tabs changes every path
        // used below.
        return TrashUtil.getPrivateDir(showImages);
    }

    private void showStorageNotice() {
        binding.storageNotif.setVisibility(App.hasPermissions(appContext, STORAGE) ? View.GONE : View.VISIBLE);
    }

    private void selectTab(boolean images) {
        showImages = images;
        adapter.setShowImages(images);

        // TextViewPlus is referenced without an import, so it sits in this package.
        TextViewPlus selectedTab = images ? binding.imagesTab : binding.videosTab;
        TextViewPlus otherTab = images ? binding.videosTab : binding.imagesTab;

        markTabs(selectedTab, otherTab);

        // Switching tabs always returns to that tab's root and clears any selection.
        openFolder(null);
    }

    /** The images/videos tab pair of the gallery and the trash: the selected one white, the other blue. */
    static void markTabs(TextViewPlus selectedTab, TextViewPlus otherTab) {
        // Text colour and background are set together for both tabs, so calling it again with the
        // roles swapped fully switches the look.
        selectedTab.setTextColor(selectedTab.getResources().getColor(AppResources.color.maincolor));
        selectedTab.setBackgroundResource(AppResources.drawable.rectangle_ax);

        otherTab.setTextColor(otherTab.getResources().getColor(AppResources.color.white));
        otherTab.setBackgroundResource(AppResources.drawable.rectangle_ax_noselected);
    }

    /** null goes back to the tab's root. A free user over the folder limit gets the locked dialog. */
    private void openFolder(File dir) {
        // Only opening a folder is limited; the root (dir null) is always reachable.
        if (dir != null && FolderUtils.isOverFolderLimit(appContext, rootDir())) {
            showFolderLockedDialog(dir);
            return;
        }
        // currentDir is set before setSelectionMode because that method reads it to choose which
        // bars show.
        currentDir = dir;
        if (dir != null) binding.folderName.setText(dir.getName());
        setSelectionMode(false);
        refreshContent();
        binding.recylerview.scrollToPosition(0);
    }

    void setSelectionMode(boolean on) {
        selectionMode = on;
        // The selection is cleared both on entering and on leaving, so it never carries over
        // between modes or folders.
        selectedPositions.clear();
        ((View) binding.imagesTab.getParent()).setVisibility(!on && currentDir == null ? View.VISIBLE : View.GONE);
        binding.edit.setVisibility(!on && currentDir == null ? View.VISIBLE : View.GONE);
        binding.folderbar.setVisibility(!on && currentDir != null ? View.VISIBLE : View.GONE);
        binding.editbar.setVisibility(on ? View.VISIBLE : View.GONE);
        binding.moveOutFolder.setVisibility(currentDir != null ? View.VISIBLE : View.GONE);
        // Rebinds every cell so checks and overlays reflect the cleared selection.
        adapter.notifyDataSetChanged();
    }

    void refreshContent() {
        // A folder that was deleted or renamed elsewhere falls back to the root instead of listing
        // a missing directory.
        if (currentDir != null && !currentDir.isDirectory()) {
            currentDir = null;
            setSelectionMode(false);
        }
        File root = rootDir();
        // Creates the private root on first use so the listing never runs on a missing directory.
        root.mkdirs();

        // Positions index the old list, so they are dropped before the lists are refilled.
        selectedPositions.clear();
        folders.clear();
        paths.clear();
        // Folders are listed only at the root; inside a folder only files show. Example: a root
        // with 2 folders and 3 files gives 5 cells.
        if (currentDir == null) folders.addAll(FolderUtils.listVisibleFolders(root));
        paths.addAll(AppUtil.listUnmatchedFilePaths(currentDir == null ? root : currentDir));
        adapter.notifyDataSetChanged();

        boolean empty = folders.isEmpty() && paths.isEmpty();
        // Each tab has its own empty message, and it shows only when there are neither folders nor
        // files.
        binding.nothingfound.setVisibility(empty && showImages ? View.VISIBLE : View.GONE);
        binding.nothingfoundv.setVisibility(empty && !showImages ? View.VISIBLE : View.GONE);
        binding.loading.setVisibility(View.GONE);
    }

    private void onFileClick(int position) {
        if (selectionMode) {
            // Integer.valueOf makes remove() drop the value rather than the element at that index;
            // for position 0 in [3, 0], remove(0) would remove the 3.
            if (selectedPositions.contains(position)) selectedPositions.remove(Integer.valueOf(position));
            else selectedPositions.add(position);
            adapter.notifyDataSetChanged();
        } else if (showImages) {
            // The whole visible list goes through the prefs as JSON and "curr" picks the start, so
            // the viewer pages over exactly what the grid showed.
            prefs.putString("imgs_list", AppUtil.stringListToJson(paths));
            Intent intent = new Intent(appContext, ShowSecretImages.class);
            intent.putExtra("curr", position);
            // Started for a result so VIEW_IMAGES re-lists the grid on return.
            startActivityForResult(intent, VIEW_IMAGES);
        } else {
            prefs.putString("vids_list", AppUtil.stringListToJson(paths));
            Intent intent = new Intent(appContext, ExoMediaPlayer.class);
            intent.putExtra("vid_pos", position);
            startActivity(intent);
        }
    }

    private boolean hasSelection() {
        if (!selectedPositions.isEmpty()) return true;
        App.showFailureToast(appContext, getString(AppResources.string.PleaseSelectSomething));
        return false;
    }

    private ArrayList<String> selectedPaths() {
        ArrayList<String> list = new ArrayList<>();
        // Keeps tap order and must run before refreshContent clears the lists; the dialogs
        // therefore capture it when they open.
        for (int i : selectedPositions) list.add(paths.get(i));
        return list;
    }

    private String typeWord() {
        // The leading space lets it follow a count directly, for example a delete title built as
        // the warning text, " 3", then this word.
        return " " + getString(showImages ? AppResources.string.Image_s : AppResources.string.Video_s);
    }

    private void showResult(boolean ok, int doneRes, int failRes) {
        if (ok) App.showSuccessToast(appContext, getString(doneRes));
        else App.showFailureToast(appContext, getString(failRes));
    }

    private AlertDialog newDialog(View root, boolean cancelable) {
        // Shown before returning, so callers add click listeners to an already visible dialog.
        AlertDialog dialog = new AlertDialog.Builder(appContext).setView(root).setCancelable(cancelable).create();
        dialog.show();
        return dialog;
    }

    private void showProgress(final ProgressBar bar, final TextView percentage, int done, int total) {
        // Integer division rounds down: 3 of 8 gives 37; every caller passes a total of at least
        // 1.
        final int percent = done * 100 / total;
        // Called from worker threads, so the views are updated through runOnUiThread.
        runOnUiThread(() -> {
            bar.setProgress(percent);
            percentage.setText(percent + "%");
        });
    }

    /** Ends a background task on the UI thread, as MoveResultRunnable does for the moves. */
    private void finishTask(final AlertDialog dialog, final boolean ok, final int doneRes, final int failRes) {
        runOnUiThread(() -> {
            // If the activity was destroyed during the work, its dialog and views are left alone.
            if (isDestroyed()) return;
            // Dismiss, clear the selection, re-list, then report, so the toast describes a grid
            // that already shows the result.
            dialog.dismiss();
            setSelectionMode(false);
            refreshContent();
            showResult(ok, doneRes, failRes);
        });
    }

    private void showAddMenu() {
        // The third item gets true whenever FolderUtils.canAddFolder refuses for the current tab's
        // root.
        List<PopupMenus.MenuItem> items = Arrays.asList(
                new PopupMenus.MenuItem(IconValue.IMAGE, getString(AppResources.string.MenuAddPhotos), false, false),
                new PopupMenus.MenuItem(IconValue.VIDEO, getString(AppResources.string.MenuAddVideos), false, false),
                new PopupMenus.MenuItem(IconValue.FOLDER_PLUS, getString(AppResources.string.CreateFolder),
                        !FolderUtils.canAddFolder(appContext, rootDir()), false));
        PopupMenus.showFloatingMenu(activity, binding.fab, true, items, position -> {
            // Index 2 is the folder item; showCreateFolder checks the limit again before asking
            // for a name.
            if (position == 2) {
                showCreateFolder();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(position == 0 ? "image/*" : "video/*");
            // Lets the picker return several items, which onActivityResult reads from ClipData.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, position == 0 ? PICK_IMAGES : PICK_VIDEOS);
        });
    }

    private String queryColumn(Uri uri, String column) {
        // Returns the first row's first column; a null cursor or any provider exception gives
        // null, and the cursor is always closed.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception e) {
            // the provider has no such column
        }
        return null;
    }

    /**
     * Copies each picked item into the open folder of its tab (else the tab's root) under its
     * hidden name and removes the original. Originals that can't be removed (no file path, or a
     * memory card) are listed in the SD-card warning.
     */
    private void hideFiles(final ArrayList<Uri> uris, final boolean images) {
        // The open folder is used only when the picked kind matches the open tab; for example,
        // videos picked while an images folder is open go to the video root.
        final File target = images == showImages && currentDir != null ? currentDir : TrashUtil.getPrivateDir(images);
        final MovingFilesDialogBinding b = MovingFilesDialogBinding.inflate(getLayoutInflater());
        final AlertDialog dialog = newDialog(b.getRoot(), false);
        new Thread(() -> {
            boolean ok = true;
            final ArrayList<String> kept = new ArrayList<>();
            target.mkdirs();
            for (int i = 0; i < uris.size(); i++) {
                Uri uri = uris.get(i);
                // Only file: URIs give a path directly; content URIs need the MediaStore DATA
                // column, which can be absent.
                String path = "file".equals(uri.getScheme()) ? uri.getPath() : queryColumn(uri, MediaStore.MediaColumns.DATA);
                // Falls back from the real file name to the provider's display name and finally to
                // the URI's last segment.
                String name = path != null ? new File(path).getName() : queryColumn(uri, OpenableColumns.DISPLAY_NAME);
                if (name == null) name = uri.getLastPathSegment();
                // uniqueFile is given the target and the hidden name, so picking the same name
                // twice does not reuse one destination.
                File dest = TrashUtil.uniqueFile(target, hiddenName(name));
                boolean copied = false;
                // Any exception while opening or copying leaves copied false, which removes the
                // partial file below.
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    copied = copyStream(in, dest);
                } catch (Exception e) {
                    // unreadable item: counted as failed below
                }
                if (!copied) {
                    dest.delete();
                    ok = false;
                } else if (path == null || !new File(path).delete()) {
                    kept.add(path != null ? path : name);
                }
                showProgress(b.progressBar, b.percentage, i + 1, uris.size());
            }
            // finishTask and the warning are both posted to the UI thread in this order, so the
            // warning appears after the progress dialog is gone.
            finishTask(dialog, ok, AppResources.string.Done, AppResources.string.OperationFailed);
            if (!kept.isEmpty()) runOnUiThread(() -> {
                if (!isDestroyed()) showSdCardWarning(kept);
            });
        }).start();
    }

    private void showSdCardWarning(ArrayList<String> kept) {
        SdcardImagesWarningDialogBinding b = SdcardImagesWarningDialogBinding.inflate(getLayoutInflater());
        for (String name : kept) {
            // One plain line per original that could not be removed, showing its path or, without
            // one, its name.
            TextView line = new TextView(appContext);
            line.setText(name);
            b.imagesContainer.addView(line);
        }
        final AlertDialog dialog = newDialog(b.getRoot(), true);
        b.okButton.setOnClickListener(v -> dialog.dismiss());
    }

    private void showDeleteDialog() {
        // The targets are fixed when the dialog opens, so later taps do not change what is
        // removed.
        final ArrayList<String> targets = selectedPaths();
        final DeleteWarningDialogBinding b = DeleteWarningDialogBinding.inflate(getLayoutInflater());
        b.title.setText(getString(AppResources.string.DeleteWarning) + " " + targets.size() + typeWord());
        TrashUtil.bindTrashRow(appContext, b, getString(AppResources.string.AreYouSureDelete));
        final AlertDialog dialog = newDialog(b.getRoot(), true);
        b.okbtn.setOnClickListener(v -> {
            dialog.dismiss();
            // When TrashUtil.promptUpgradeIfLocked returns true, nothing is removed.
            if (TrashUtil.promptUpgradeIfLocked(appContext, b)) return;
            // The checkbox decides between moving to the trash and deleting outright.
            removeFiles(targets, b.trashCb.isChecked());
        });
        b.cancelbtn.setOnClickListener(v -> dialog.dismiss());
    }

    /** Each file goes to the trash (TrashUtil.hideFile) or is deleted. */
    private void removeFiles(final ArrayList<String> targets, final boolean toTrash) {
        final DeletingFilesDialogBinding b = DeletingFilesDialogBinding.inflate(getLayoutInflater());
        final AlertDialog dialog = newDialog(b.getRoot(), false);
        new Thread(() -> {
            boolean ok = true;
            for (int i = 0; i < targets.size(); i++) {
                // A failure does not stop the loop; the remaining files are still handled and only
                // the final toast reports it.
                if (!(toTrash ? TrashUtil.hideFile(targets.get(i)) : new File(targets.get(i)).delete())) ok = false;
                showProgress(b.progressbar, b.percentage, i + 1, targets.size());
            }
            finishTask(dialog, ok, toTrash ? AppResources.string.MovedToTrash : AppResources.string.DeleteDone,
                    AppResources.string.ErrorDeletingFile);
        }).start();
    }

    private void showMoveOutDialog() {
        final ArrayList<String> targets = selectedPaths();
        MoveoutWarningDialogBinding b = MoveoutWarningDialogBinding.inflate(getLayoutInflater());
        b.title.setText(getString(AppResources.string.Moveout) + " " + targets.size() + typeWord());
        b.desc.setText(AppResources.string.AreYouSureToMoveOut);
        final AlertDialog dialog = newDialog(b.getRoot(), true);
        b.okbtn.setOnClickListener(v -> {
            dialog.dismiss();
            moveOut(targets);
        });
        b.cancelbtn.setOnClickListener(v -> dialog.dismiss());
    }

    /** Copies each file to "Public Gallery" under its real name; the hidden one goes after a good copy. */
    private void moveOut(final ArrayList<String> targets) {
        final MovingOutFilesDialogBinding b = MovingOutFilesDialogBinding.inflate(getLayoutInflater());
        final AlertDialog dialog = newDialog(b.getRoot(), false);
        new Thread(() -> {
            boolean ok = true;
            for (int i = 0; i < targets.size(); i++) {
                // A failed copy keeps the hidden file and marks the whole run as failed.
                if (ShowSecretImages.moveOutFile(appContext, targets.get(i))) new File(targets.get(i)).delete();
                else ok = false;
                showProgress(b.progressBar, b.percentage, i + 1, targets.size());
            }
            finishTask(dialog, ok, AppResources.string.MoveDone, AppResources.string.OperationFailed);
        }).start();
    }

    private void chooseTargetFolder() {
        final ArrayList<SecretFolder> choices = new ArrayList<>();
        for (SecretFolder folder : FolderUtils.listVisibleFolders(rootDir())) {
            // The open folder is left out, since moving files into their own folder does nothing.
            if (!folder.getDir().equals(currentDir)) choices.add(folder);
        }
        if (choices.isEmpty()) {
            App.showFailureToast(appContext, getString(AppResources.string.NoFolderToMove));
            return;
        }
        String[] names = new String[choices.size()];
        for (int i = 0; i < names.length; i++) names[i] = choices.get(i).getName();
        new DialogHelper(activity).showChoiceDialog(getString(AppResources.string.MoveToFolderTitle), names, -1,
                which -> moveFiles(selectedPaths(), choices.get(which).getDir(), AppResources.string.MovedToFolder));
    }

    private void moveFiles(ArrayList<String> files, File target, int messageRes) {
        MovingFilesDialogBinding b = MovingFilesDialogBinding.inflate(getLayoutInflater());
        b.title.setText(AppResources.string.MovingToFolder);
        // Indeterminate because FileMoveTask reports no per-file progress here.
        b.progressBar.setIndeterminate(true);
        AlertDialog dialog = newDialog(b.getRoot(), false);
        // The message is resolved on the UI thread first, so the worker thread needs no resources.
        new Thread(new FileMoveTask(this, files, target, dialog, getString(messageRes))).start();
    }

    private void showProDialog(IconValue icon, int titleRes, int descRes) {
        new DialogHelper(activity).showConfirmDialog(true, icon, getString(titleRes), getString(descRes),
                getString(AppResources.string.GoPro), getString(AppResources.string.Cancel),
                AppResources.color.maincolor, AppResources.color.gray_button, new DialogHelper.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        startActivity(new Intent(appContext, RemoveAdActivity.class));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void showCreateFolder() {
        // A free user past the limit gets the upgrade offer instead of the name dialog.
        if (FolderUtils.canAddFolder(appContext, rootDir())) showFolderNameDialog(null);
        else showProDialog(IconValue.FOLDER_LOCK, AppResources.string.FolderLimitTitle, AppResources.string.FoldersProOnly);
    }

    /** Creates a folder in the tab's root, or with currentName renames that folder. */
    private void showFolderNameDialog(final String currentName) {
        final CreateFolderDialogBinding b = CreateFolderDialogBinding.inflate(getLayoutInflater());
        // The filters report a rejected character through the same error line as validation.
        b.nameEt.setFilters(FolderUtils.createNameFilters(() -> showNameError(b, AppResources.string.FolderNameInvalid)));
        if (currentName != null) {
            b.title.setText(AppResources.string.RenameFolder);
            b.okbtn.setText(AppResources.string.Rename);
            b.nameEt.setText(currentName);
        }
        final AlertDialog dialog = newDialog(b.getRoot(), true);
        b.okbtn.setOnClickListener(v -> {
            File root = rootDir();
            String name = b.nameEt.getText().toString().trim();
            // 0 means the name is accepted; any other value is a string resource shown as the
            // error, and the dialog stays open.
            int error = FolderUtils.validateFolderName(root, name, currentName);
            if (error != 0) {
                showNameError(b, error);
                return;
            }
            dialog.dismiss();
            boolean ok = currentName == null ? FolderUtils.createFolder(root, name) : FolderUtils.renameFolder(root, currentName, name);
            // After a rename currentDir still points at the old path, so the folder is reopened
            // under its new name; a new folder just re-lists the root.
            if (ok && currentName != null) openFolder(new File(root, name));
            else refreshContent();
            showResult(ok, currentName == null ? AppResources.string.FolderCreated : AppResources.string.FolderRenamed,
                    AppResources.string.OperationFailed);
        });
        b.cancelbtn.setOnClickListener(v -> dialog.dismiss());
    }

    private void showNameError(CreateFolderDialogBinding b, int messageRes) {
        b.error.setText(messageRes);
        b.error.setVisibility(View.VISIBLE);
    }

    private void showFolderMenu() {
        List<PopupMenus.MenuItem> items = Arrays.asList(
                new PopupMenus.MenuItem(IconValue.RENAME_BOX, getString(AppResources.string.RenameFolder), false, false),
                new PopupMenus.MenuItem(IconValue.FOLDER_MOVE, getString(AppResources.string.MoveAllOutOfFolder), false, false),
                new PopupMenus.MenuItem(IconValue.DELETE, getString(AppResources.string.DeleteEntireFolder), false, true));
        PopupMenus.showFloatingMenu(activity, binding.folderSettings, false, items, position -> {
            // The menu button sits on the folder bar, which shows only inside a folder, so
            // currentDir is non-null here.
            if (position == 0) showFolderNameDialog(currentDir.getName());
            else if (position == 1) confirmMoveAllOut();
            else confirmDeleteFolder();
        });
    }

    private void confirmMoveAllOut() {
        // paths holds the open folder's files, so an empty folder only gets a toast.
        if (paths.isEmpty()) {
            App.showFailureToast(appContext, getString(AppResources.string.FolderIsEmpty));
            return;
        }
        // Copied so that re-listing before confirmation cannot change what gets moved.
        final ArrayList<String> files = new ArrayList<>(paths);
        new DialogHelper(activity).showConfirmDialog(true, IconValue.FOLDER_MOVE,
                getString(AppResources.string.MoveAllOutOfFolder), getString(AppResources.string.MoveAllOutOfFolderDesc),
                getString(AppResources.string.Move), getString(AppResources.string.Cancel),
                AppResources.color.maincolor, AppResources.color.gray_button, new DialogHelper.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        moveFiles(files, rootDir(), AppResources.string.MovedOutOfFolder);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /** FolderUtils.deleteFolder moves the folder's files to the tab's root first. */
    private void confirmDeleteFolder() {
        // Captured now so the folder to delete stays fixed even if currentDir changes before
        // confirmation.
        final File folder = currentDir;
        new DialogHelper(activity).showConfirmDialog(true, IconValue.DELETE,
                getString(AppResources.string.DeleteFolderTitle), getString(AppResources.string.DeleteFolderDesc),
                getString(AppResources.string.YesDelete), getString(AppResources.string.DontDeleteFolder),
                AppResources.color.red, AppResources.color.gray_button, new DialogHelper.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        boolean ok = FolderUtils.deleteFolder(folder);
                        // Returns to the root, which also re-lists, before the result toast.
                        openFolder(null);
                        showResult(ok, AppResources.string.DeleteDone, AppResources.string.OperationFailed);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void showFolderLockedDialog(final File folder) {
        FolderLockedDialogBinding b = FolderLockedDialogBinding.inflate(getLayoutInflater());
        final AlertDialog dialog = newDialog(b.getRoot(), true);
        b.extractBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // Extracting uses the same FolderUtils.deleteFolder as deleting from the folder menu.
            boolean ok = FolderUtils.deleteFolder(folder);
            refreshContent();
            showResult(ok, AppResources.string.FolderExtracted, AppResources.string.OperationFailed);
        });
        b.proBtn.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(appContext, RemoveAdActivity.class));
        });
        b.cancelBtn.setOnClickListener(v -> dialog.dismiss());
    }
}
