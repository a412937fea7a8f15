/*
 * Shows trashed images or videos in a grid with two levels: the root lists hidden folders and
 * loose matched files from the trash directory of the current tab, and opening a folder lists only
 * that folder's files. The paths, folders and selectedPositions lists are handed to
 * GalleryGridAdapter once, so every reload clears and refills the same objects and then notifies
 * the adapter. Restore and permanent delete run on a background thread over the selected paths, or
 * over every file of the open folder when nothing is selected. The busy flag blocks selection,
 * tabs and navigation until the UI-thread callback clears it and reloads the list.
 */
package welmevan.applocker.NormalActivitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import adapters.GalleryGridAdapter;

import app.binding.DeleteWarningDialogBinding;
import app.binding.RestoreWarningDialogBinding;
import app.binding.TrashBinding;

import welmevan.applocker.AppEnterPass;
import welmevan.applocker.AppResources;
import welmevan.applocker.Models.SecretFolder;
import welmevan.applocker.lib.AppUtil;
import welmevan.applocker.lib.EdgeToEdgeUtil;
import welmevan.applocker.lib.FolderUtils;
import welmevan.applocker.lib.LocaleSetter;
import welmevan.applocker.lib.PrefStore;
import welmevan.applocker.lib.TrashUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TrashActivity extends AppCompatActivity {

    TrashBinding binding;

    Context context;
    AppCompatActivity activity;

    /**
     * getSelectedPaths reads selectedPositions as indexes into paths, while folder clicks index
     * into folders.
     */
    ArrayList<String>      paths      = new ArrayList<>();
    ArrayList<SecretFolder> folders   = new ArrayList<>();
    GalleryGridAdapter  adapter;
    List<Integer>             selectedPositions = new ArrayList<>();

    boolean showImages = true;
    /**
     * Set by setBusy and cleared only in the UI-thread callback after a restore or delete.
     */
    boolean busy = false;

    // Navigation: null = root view, otherwise the folder we drilled into
    File currentDir = null;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        context  = this;

        String lang = new PrefStore(this).getString("lang");
        new LocaleSetter(activity, lang);

        binding = TrashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdgeUtil.setBarColor(activity, AppResources.color.maincolor);

        // The adapter keeps these exact list instances, so they must be changed in place;
        // assigning new lists to the fields would leave the grid showing stale data.
        adapter = new GalleryGridAdapter(paths, selectedPositions, context);
        adapter.setFolders(folders);
        adapter.setTrashMode(true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, App.columnCount(context)));
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new GalleryGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick (int position) {
                if (busy) return;
                // Integer.valueOf makes this call remove(Object) and drop the value; remove(int)
                // would drop whatever sits at that index, for example removing position 5 from a
                // two-item list would throw.
                if (selectedPositions.contains(position)) selectedPositions.remove(Integer.valueOf(position));
                else selectedPositions.add(position);
                // The whole set is redrawn because the adapter is given positions rather than
                // per-item changes.
                adapter.notifyDataSetChanged();
                updateButtons();
            }
        });

        adapter.setOnFolderClickListener(new GalleryGridAdapter.OnFolderClickListener() {
            @Override
            public void onFolderClick (int position) {
                if (busy) return;
                openDirectory(folders.get(position).getDir());
            }
        });

        // Persian shows the right-to-left back button and hides the normal one; both share the
        // same listener.
        boolean isPersian = lang.equals("fa");

        binding.backButton.setVisibility(isPersian ? View.GONE : View.VISIBLE);
        binding.backRtlButton.setVisibility(isPersian ? View.VISIBLE : View.GONE);

        View.OnClickListener backListener = new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                onBackPressed();
            }
        };

        binding.backButton.setOnClickListener(backListener);
        binding.backRtlButton.setOnClickListener(backListener);

        binding.imagesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                if (busy) return;
                selectTab(true);
            }
        });

        binding.videosTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                if (busy) return;
                selectTab(false);
            }
        });

        binding.restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                showRestoreConfirm();
            }
        });

        binding.deleteForeverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                showDeleteConfirm();
            }
        });

        // The images tab is the starting view, and this first call also fills the grid.
        selectTab(true);
    }

    @Override
    public void onBackPressed () {
        // Inside a folder, back returns to the root instead of closing; while an operation runs,
        // the press is ignored entirely.
        if (currentDir != null) {
            if (!busy) goUp();
            return;
        }
        super.onBackPressed();
    }

    private void goUp () {
        currentDir = null;
        updateHeader();
        reloadList();
    }

    @Override
    protected void onResume () {
        super.onResume();

        String value = new PrefStore(context).getString("recent_hide");
        // A stored value of 1, or a blank one, keeps FLAG_SECURE on, which hides the window from
        // screenshots and the recents preview; any other value clears it.
        if (value.trim().equals("1") || value.trim().equals("")) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // When the session is in the background state, the passcode screen is started and every
        // activity in the task is finished, so this list is not shown without a fresh entry.
        if (SecretGallery.passcodeSessionState == App.backgroundState) {
            startActivity(new Intent(context, AppEnterPass.class));
            finishAffinity();
        }
    }

    private void selectTab (boolean images) {
        showImages = images;
        adapter.setShowImages(images);

        TextViewPlus selectedTab = images ? binding.imagesTab : binding.videosTab;
        TextViewPlus otherTab   = images ? binding.videosTab : binding.imagesTab;

        SecretGallery.markTabs(selectedTab, otherTab);

        reloadList();
    }

    private void reloadList () {
        // A restore or delete can remove the last file, and with it the open folder; falling back
        // to the root here avoids listing a directory that is gone.
        if (currentDir != null && !currentDir.isDirectory()) {
            // Current folder disappeared (e.g. last file restored) — go up
            currentDir = null;
            updateHeader();
        }

        // The selection is cleared on every reload, because old positions would point at shifted
        // or missing entries.
        selectedPositions.clear();
        folders.clear();
        paths.clear();

        // Root shows both folders and loose files from the tab's trash directory; inside a folder
        // only sorted file paths are listed, so folders stays empty there.
        if (currentDir == null) {
            File privateDir = TrashUtil.getPrivateDir(showImages);
            folders.addAll(FolderUtils.listHiddenFolders(privateDir));
            paths.addAll(AppUtil.listMatchedFilePaths(privateDir));
        } else {
            paths.addAll(AppUtil.listFilePathsSorted(currentDir));
        }

        adapter.notifyDataSetChanged();
        // The empty view appears only when there are neither folders nor files, for example 0
        // folders and 0 paths.
        binding.emptyLayout.setVisibility(folders.size() + paths.size() > 0 ? View.GONE : View.VISIBLE);
        // Hiding the loading bar here also ends the progress display that setBusy turned on.
        binding.loadingBar.setVisibility(View.GONE);
        updateButtons();
    }

    private void openDirectory (File dir) {
        currentDir = dir;
        // If the folder has vanished, reloadList resets to the root and updateHeader hides this
        // title again.
        binding.folderTitle.setText(TrashUtil.getBaseName(dir));
        updateHeader();
        reloadList();
        binding.recyclerView.scrollToPosition(0);
    }

    private void updateHeader () {
        binding.tabs.setVisibility(currentDir == null ? View.VISIBLE : View.GONE);
        binding.folderTitleBox.setVisibility(currentDir != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Example: with a folder of 4 files open and nothing selected, the actions cover all 4; at the
     * root an empty selection covers nothing and the buttons are hidden.
     */
    private boolean actsOnWholeFolder () {
        return currentDir != null && selectedPositions.isEmpty();
    }

    private void updateButtons () {
        boolean wholeFolder = actsOnWholeFolder();

        if (wholeFolder) {
            // In whole-folder mode the action bar appears only if the folder still has files.
            binding.actions.setVisibility(paths.size() > 0 ? View.VISIBLE : View.GONE);
            binding.restoreButton.setText(getResources().getString(AppResources.string.RestoreAll));
            binding.deleteForeverButton.setText(getResources().getString(AppResources.string.DeleteAllForever));
            return;
        }

        int count = selectedPositions.size();

        binding.actions.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Example: 2 selected files give the label Restore (2).
        binding.restoreButton.setText(getResources().getString(AppResources.string.Restore) + " (" + count + ")");
        binding.deleteForeverButton.setText(getResources().getString(AppResources.string.DeleteForever));
    }

    private ArrayList<String> getSelectedPaths () {
        // A copy is returned so the worker thread iterates a snapshot that reloadList cannot clear
        // underneath it.
        if (actsOnWholeFolder()) return new ArrayList<>(paths);

        ArrayList<String> list = new ArrayList<>();
        for (int i : selectedPositions) list.add(paths.get(i));
        return list;
    }

    private void setBusy () {
        busy = true;
        binding.actions.setVisibility(View.GONE);
        binding.loadingBar.setVisibility(View.VISIBLE);
    }

    private void restoreSelected () {
        ArrayList<String> targets = getSelectedPaths();
        // The targets are taken before setBusy hides the actions, so the selection at the moment
        // of confirmation is what gets processed.
        setBusy();

        new Thread(new Runnable() {
            @Override
            public void run () {
                boolean allDone = true;
                for (String path : targets) {
                    // A failure does not stop the loop; every path is attempted and allDone only
                    // records whether any of them failed.
                    if (!TrashUtil.unhideFile(path)) allDone = false;
                }

                final boolean finalResult = allDone;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run () {
                        // Only a restore sets this flag for SecretGallery; delete leaves it
                        // unchanged.
                        SecretGallery.refreshOnResume = true;

                        if (finalResult) App.showSuccessToast(context, getResources().getString(AppResources.string.RestoreDone));
                        else App.showFailureToast(context, getResources().getString(AppResources.string.RestoreFailed));
                        busy = false;
                        // The reload also returns to the root if the open folder no longer exists.
                        reloadList();
                    }
                });
            }
        }).start();
    }

    private void deleteSelected () {
        ArrayList<String> targets = getSelectedPaths();
        setBusy();

        new Thread(new Runnable() {
            @Override
            public void run () {
                boolean allDone = true;
                for (String path : targets) {
                    if (!TrashUtil.deleteFile(path)) allDone = false;
                }

                final boolean finalResult = allDone;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run () {
                        if (finalResult) App.showSuccessToast(context, getResources().getString(AppResources.string.DeleteDone));
                        else App.showFailureToast(context, getResources().getString(AppResources.string.ErrorDeletingFile));
                        busy = false;
                        reloadList();
                    }
                });
            }
        }).start();
    }

    private void showRestoreConfirm () {
        // The count follows the same rule as the action, so an open folder with 5 files and no
        // selection shows 5.
        int count = getSelectedPaths().size();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        RestoreWarningDialogBinding dialogBinding = RestoreWarningDialogBinding.inflate(getLayoutInflater());
        builder.setView(dialogBinding.getRoot());
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();

        String typeWord = showImages ? " " + getResources().getString(AppResources.string.Image_s) : " " + getResources().getString(AppResources.string.Video_s);

        dialogBinding.title.setText(getResources().getString(AppResources.string.Restore) + " " + count + typeWord);
        dialogBinding.okButton.setText(getResources().getString(AppResources.string.Restore) + " (" + count + ")");

        // Only inside a folder is the description replaced with the folder's base name; at the
        // root the layout's own text stays.
        if (currentDir != null) {
            dialogBinding.desc.setText(getResources().getString(AppResources.string.AreYouSureRestoreToFolder, TrashUtil.getBaseName(currentDir)));
        }

        dialogBinding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                dialog.dismiss();
                // The dialog is closed before the work starts, and getSelectedPaths is evaluated
                // again at this point.
                restoreSelected();
            }
        });

        dialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void showDeleteConfirm () {
        int count = getSelectedPaths().size();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        DeleteWarningDialogBinding dialogBinding = DeleteWarningDialogBinding.inflate(getLayoutInflater());
        builder.setView(dialogBinding.getRoot());
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();

        String typeWord = showImages ? " " + getResources().getString(AppResources.string.Image_s) + " " : " " + getResources().getString(AppResources.string.Video_s) + " ";

        dialogBinding.title.setText(getResources().getString(AppResources.string.DeleteWarning) + " " + count + typeWord);
        // The message repeats the count and the tab's type word, then adds the warning text on a
        // new line.
        dialogBinding.desc.setText(getResources().getString(AppResources.string.AreYouSureDelete2) + " " + count + typeWord + "? \n " + getResources().getString(AppResources.string.ThereIsNoWayBack));
        dialogBinding.okbtn.setText(getResources().getString(AppResources.string.DeleteForever) + " (" + count + ")");

        dialogBinding.okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                dialog.dismiss();
                // Deletion uses the same snapshot, busy and reload flow as restore.
                deleteSelected();
            }
        });

        dialogBinding.cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
