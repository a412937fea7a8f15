/*
 * Backs the delete dialog's "move to trash" option and moves files into and out of hidden storage.
 * A file is hidden by moving it into a sibling folder named after its own folder plus ".mct". A
 * file sitting directly in a folder under ".HideGallery_DontDelete" is hidden instead by appending
 * ".mct" to its name. unhideFile reverses both forms, and unhideFile and deleteFile remove a
 * ".mct" folder they have emptied. uniqueFile picks a free name so that moves never overwrite, and
 * the trash option depends on isProUnlocked.
 */
package welmevan.applocker.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import app.binding.DeleteWarningDialogBinding;
import welmevan.applocker.R;
import welmevan.applocker.NormalActivitys.App;
import welmevan.applocker.NormalActivitys.RemoveAdActivity;

import java.io.File;

public class TrashUtil {

    /**
     * The checkbox starts checked only when pro is unlocked, and the description switches between
     * the trash text and the caller's delete text as the row is toggled.
     */
    public static void bindTrashRow(final Context context, final DeleteWarningDialogBinding dialogBinding, final String deleteDescription) {
        final String trashDescription = context.getResources().getString(R.string.MoveToTrashDesc);

        boolean trashEnabledByDefault = isProUnlocked(context);
        dialogBinding.trashRow.setVisibility(View.VISIBLE);
        dialogBinding.trashCb.setChecked(trashEnabledByDefault);
        dialogBinding.desc.setText(trashEnabledByDefault ? trashDescription : deleteDescription);
        if (!trashEnabledByDefault) {
            dialogBinding.trashPro.setVisibility(View.VISIBLE);
        }
        // The checkbox itself is not clickable, so every toggle goes through the row listener and
        // the description stays in sync.
        dialogBinding.trashCb.setClickable(false);

        dialogBinding.trashRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean willBeChecked = !dialogBinding.trashCb.isChecked();
                dialogBinding.trashCb.setChecked(willBeChecked, true);
                dialogBinding.desc.setText(willBeChecked ? trashDescription : deleteDescription);
                // Users without pro can still check the box; they get a toast here, and
                // promptUpgradeIfLocked sends them to the upgrade screen when they confirm.
                if (willBeChecked && !trashEnabledByDefault) {
                    App.showSimpleToast(context, context.getResources().getString(R.string.TrashProOnly));
                }
            }
        });
    }

    /**
     * Returns true when the caller should stop the delete because the upgrade screen was opened
     * instead.
     */
    public static boolean promptUpgradeIfLocked(Context context, DeleteWarningDialogBinding dialogBinding) {
        if (dialogBinding.trashCb.isChecked() && !isProUnlocked(context)) {
            context.startActivity(new Intent(context, RemoveAdActivity.class));
            return true;
        }
        return false;
    }

    public static boolean deleteFile(String path) {
        File target = new File(path);
        boolean deleted = target.delete();
        File parent = target.getParentFile();
        // Only a ".mct" folder inside the hidden root is removed once empty, and this happens
        // whether or not the delete succeeded; an ordinary folder is left in place.
        if (isMctInHiddenDir(parent)) {
            deleteIfEmpty(parent);
        }
        return deleted;
    }

    public static boolean hideFile(String path) {
        File target = new File(path);
        File parentDir = target.getParentFile();
        boolean alreadyInHiddenFolder = isInHiddenDir(parentDir);
        if (!alreadyInHiddenFolder) {
            // For example, .../Pictures/Album/a.jpg moves to .../Pictures/Album.mct/a.jpg.
            File destFolder = new File(parentDir.getParentFile(), parentDir.getName() + ".mct");
            destFolder.mkdirs();
            File newFile = uniqueFile(destFolder, target.getName());
            return target.renameTo(newFile);
        } else {
            // Inside the hidden root the file stays in its folder and gains the suffix, so a.jpg
            // becomes a.jpg.mct, or a_1.jpg.mct if that name is taken.
            File newFile = uniqueFile(parentDir, target.getName() + ".mct");
            return target.renameTo(newFile);
        }
    }

    public static boolean unhideFile(String path) {
        File target = new File(path);
        File parentDir = target.getParentFile();
        String fileName = target.getName();
        boolean isMct = fileName.endsWith(".mct");
        if (isMct) {
            // Drops the four-character ".mct" suffix.
            fileName = fileName.substring(0, fileName.length() - 4);
        }
        if (isMctInHiddenDir(parentDir)) {
            // A file in Album.mct goes back to a recreated Album folder, and Album.mct is deleted
            // afterwards if that left it empty.
            File restoreFolder = new File(parentDir.getParentFile(), getBaseName(parentDir));
            restoreFolder.mkdirs();
            File newFile = uniqueFile(restoreFolder, fileName);
            boolean result = target.renameTo(newFile);
            deleteIfEmpty(parentDir);
            return result;
        } else if (isMct) {
            File dest = uniqueFile(parentDir, fileName);
            return target.renameTo(dest);
        }
        // A file that is neither in a hidden ".mct" folder nor carrying the suffix is left where
        // it is and reported as not moved.
        return false;
    }

    public static boolean isMctFile(File file) {
        return file.getName().endsWith(".mct");
    }

    public static boolean isInHiddenDir(File dir) {
        File parent = dir.getParentFile();
        return parent != null && parent.getName().equals(".HideGallery_DontDelete");
    }

    public static boolean isMctInHiddenDir(File folder) {
        File parent = folder.getParentFile();
        return parent != null && isInHiddenDir(parent) && isMctFile(folder);
    }

    // Appends "_1", "_2", ... before the extension until the name is free
    public static File uniqueFile(File dir, String filename) {
        File candidate = new File(dir, filename);
        // A "__" marker after the first character takes priority as the split point; otherwise the
        // first dot after position 0 is used. So "a.tar.gz" splits into "a" and ".tar.gz", while
        // ".nomedia" has no extension and becomes ".nomedia_1".
        int extIndex = filename.lastIndexOf("__");
        if (extIndex <= 0) extIndex = filename.indexOf('.', 1);
        if (extIndex <= 0) extIndex = filename.length();
        String nameWithoutExt = filename.substring(0, extIndex);
        String ext = filename.substring(extIndex);
        int counter = 1;
        // The counter starts at 1 and keeps going until a name is free: with a.jpg and a_1.jpg
        // present, the result is a_2.jpg.
        while (candidate.exists()) {
            candidate = new File(dir, nameWithoutExt + "_" + counter + ext);
            counter++;
        }
        return candidate;
    }

    /**
     * Expects a name ending in ".mct" and cuts off the last four characters, so Album.mct gives
     * Album.
     */
    public static String getBaseName(File mctFolder) {
        String name = mctFolder.getName();
        return name.substring(0, name.length() - 4);
    }

    private static void deleteIfEmpty(File dir) {
        String[] children = dir.list();
        // list() returns null when the path can't be read or is not a directory, so only a
        // readable, empty directory is deleted.
        if (children != null && children.length == 0) {
            dir.delete();
        }
    }

    /**
     * True only when the stored "ok" value equals a fixed code; a new PrefStore is created on
     * every call.
     */
    public static boolean isProUnlocked(Context context) {
        PrefStore store = new PrefStore(context);
        return store.getString("ok").equals("65392563");
    }

    public static File getPrivateDir(boolean isPhoto) {
        // java.io.File drops the trailing separator when it normalizes the path.
        return new File(Environment.getExternalStorageDirectory() + File.separator + ".HideGallery_DontDelete" + File.separator + (isPhoto ? "Private_Gallery" : "Private_Videos") + File.separator);
    }
}
