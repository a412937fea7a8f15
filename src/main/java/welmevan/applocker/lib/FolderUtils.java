package welmevan.applocker.lib;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import welmevan.applocker.Models.SecretFolder;
import welmevan.applocker.AppResources;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * static toolbox for the vault folders: make/rename/delete folders, move files
 * and list folders with the newest files of each for the preview.
 * every method gets everything it needs as a parameter, the class has no state.
 */
public class FolderUtils {

    /**
     * true when another folder may be added: pro is unlocked, or there are
     * fewer than 2 folders ([#countFolders]).
     */
    public static boolean canAddFolder(Context context, File rootDir) {
        // With exactly 2 folders this returns false while isOverFolderLimit also returns false.
        return TrashUtil.isProUnlocked(context) || countFolders(rootDir) < 2;
    }

    /**
     * how many folders are in the vault ;
     * dot folders and the ones [TrashUtil.isMctFile] marks are NOT counted.
     */
    public static int countFolders(File dir) {
        int count = 0;
        // listFiles returns null when dir is not a directory or cannot be read. Then the count is
        // 0.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (!f.isDirectory() || f.getName().startsWith(".")) {
                    continue;
                }
                if (TrashUtil.isMctFile(f)) {
                    continue;
                }
                count++;
            }
        }
        return count;
    }

    /**
     * makes a new folder inside `parent`
     */
    public static boolean createFolder(File parent, String name) {
        // mkdirs also creates missing parents. It returns false when the folder already exists.
        return new File(parent, name).mkdirs();
    }

    /**
     * deletes a folder, its files move to the parent folder FIRST and the folder is deleted right after.
     * <p>
     * it returns TRUE only when both every file moved AND the folder is really removed.
     */
    public static boolean deleteFolder(File folder) {
        ArrayList<String> files = new ArrayList<>();
        // Only plain files move out. Subfolders stay, so the delete below fails for a folder that
        // has any.
        File[] inside = folder.listFiles();
        if (inside != null) {
            for (File f : inside) {
                if (f.isFile()) {
                    files.add(f.getAbsolutePath());
                }
            }
        }
        boolean movedOk = moveFiles(files, folder.getParentFile());
        // The delete is tried even when some moves failed. A file left behind makes it fail too.
        return folder.delete() && movedOk;
    }

    /**
     * checks if a code point may be used in folder names:
     * letters, digits, marks (for persian), space, underline, hyphen and ZWNJ (persian half space).
     * everything else is rejected.
     */
    public static boolean isAllowedFolderNameChar(int cp) {
        if (Character.isLetterOrDigit(cp)) {
            return true;
        }
        int type = Character.getType(cp);
        // Marks are needed for scripts whose vowel signs are separate code points. ZWNJ is a
        // format char, so it needs its own case.
        return type == Character.NON_SPACING_MARK || type == Character.COMBINING_SPACING_MARK
                || cp == ' ' || cp == '_' || cp == '-' || cp == '\u200C'  // ZWNJ
                ;
    }

    /**
     * true when pro is not unlocked and there are *more* than 2 folders,
     * so somebody with exactly 2 is fine.
     */
    public static boolean isOverFolderLimit(Context context, File rootDir) {
        return !TrashUtil.isProUnlocked(context) && countFolders(rootDir) > 2;
    }

    /**
     * order for [#buildFolderInfo]: newer wins, and when two files were
     * edited at the exact same millisecond the one sorted AFTER (name order) wins,
     * so the top 9 is the same NO matter which order listFiles gives them in.
     */
    private static boolean isNewerThan(File file, long fileTime, File other, long otherTime) {
        if (fileTime != otherTime) {
            return fileTime > otherTime;
        }
        // Example: two files both stamped 1000 ms, "b.jpg" vs "a.jpg": "b.jpg" counts as newer.
        return file.getName().compareTo(other.getName()) > 0;
    }

    /**
     * lists the folders in the root that are hidden or visible ([TrashUtil.isMctFile]),
     * dot folders skipped. hidden folders without files are skipped too.
     * the result is sorted by name.
     */
    private static ArrayList<SecretFolder> listFolders(File rootDir, boolean hidden) {
        ArrayList<File> dirs = new ArrayList<>();
        File[] files = rootDir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (!f.isDirectory() || f.getName().startsWith(".")) {
                    continue;
                }
                // hidden = true keeps the folders isMctFile marks, and false keeps all the others.
                if (TrashUtil.isMctFile(f) == hidden) {
                    dirs.add(f);
                }
            }
        }

        ArrayList<SecretFolder> result = new ArrayList<>();
        for (File dir : dirs) {
            SecretFolder info = buildFolderInfo(dir, hidden);
            // if it is hidden and there is nothing in there then there is nothing to show
            if (hidden && info.getCount() == 0) {
                continue;
            }
            result.add(info);
        }
        // case insensitive sort by name
        final Collator collator = Collator.getInstance();
        // SECONDARY ignores case but still tells accents apart. The order follows the device's
        // default locale.
        collator.setStrength(Collator.SECONDARY);
        Collections.sort(result, new Comparator<SecretFolder>() {
            @Override
            public int compare(SecretFolder a, SecretFolder b) {
                return collator.compare(a.getName(), b.getName());
            }
        });
        return result;
    }

    /**
     * every visible folder in the root.
     */
    public static ArrayList<SecretFolder> listVisibleFolders(File rootDir) {
        return listFolders(rootDir, false);
    }

    /**
     * every hidden folder in the root that has files.
     */
    public static ArrayList<SecretFolder> listHiddenFolders(File rootDir) {
        return listFolders(rootDir, true);
    }

    /**
     * a `File.renameTo` MOVE, not a copy, into `target` under a unique name
     * ([TrashUtil.uniqueFile]). files that are already in `target` are skipped.
     * returns false if any move failed.
     */
    public static boolean moveFiles(List<String> files, File target) {
        boolean ok = true;
        // The result is ignored. If the folder cannot be made, every rename fails and false is
        // returned.
        target.mkdirs();
        for (String path : files) {
            File src = new File(path);
            // Paths are compared in absolute form. A file already in target is skipped and does
            // not count as a failure.
            if (src.getParentFile().getAbsolutePath().equals(target.getAbsolutePath())) {
                continue;
            }
            // renameTo cannot move across file systems and then returns false. The unique name
            // keeps an existing file from being overwritten.
            if (!src.renameTo(TrashUtil.uniqueFile(target, src.getName()))) {
                ok = false;
            }
        }
        return ok;
    }

    /**
     * the input filters for the folder name dialogs:
     * chars out of the whitelist are dropped (and `onBlocked` runs when any was),
     * and the name is cut at 40 chars.
     */
    public static InputFilter[] createNameFilters(final Runnable onBlocked) {
        return new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
                        StringBuilder out = new StringBuilder(end - start);
                        boolean blocked = false;
                        // Walking by code point keeps surrogate pairs together, so a supplementary
                        // character is kept or dropped whole.
                        for (int i = start; i < end; ) {
                            int cp = Character.codePointAt(src, i);
                            int len = Character.charCount(cp);
                            if (isAllowedFolderNameChar(cp)) {
                                out.append(src, i, i + len);
                            } else {
                                blocked = true;
                            }
                            i += len;
                        }
                        if (!blocked) {
                            // By the InputFilter contract, null accepts the source text unchanged.
                            return null;  // keep the original edit
                        }
                        if (onBlocked != null) {
                            // This runs once per filtered edit, so a paste with many bad chars
                            // runs it once.
                            onBlocked.run();
                        }
                        return out;  // the edit, minus the bad chars
                    }
                },
                new InputFilter.LengthFilter(40)
        };
    }

    /**
     * Scans ONE vault folder ONCE and builds everything the card needs - the file count + the newest 9 files
     * for the preview, newest first, in one pass without sorting.
     */
    private static SecretFolder buildFolderInfo(File dir, boolean hidden) {
        // the newest 9 so far, newest first
        final int N = 9;
        File[] bestFiles = new File[N];
        long[] bestTimes = new long[N];

        int count = 0;
        int best = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Visible folders neither count nor preview files that isMctFile marks. Hidden
                // folders count every file.
                if (!f.isFile() || (!hidden && TrashUtil.isMctFile(f))) {
                    continue;
                }
                count++;
                long time = f.lastModified();
                int pos = best;
                // the position where this file belongs, right after the newer ones
                while (pos > 0 && isNewerThan(f, time, bestFiles[pos - 1], bestTimes[pos - 1])) {
                    pos--;
                }
                // pos stays at N only when all 9 slots are full and every one of them is newer.
                if (pos == N) {
                    continue; // the top 9 is full and this one is older than all of them
                }
                // shift the older ones down, the last one drops off when full
                for (int i = Math.min(best, N - 1); i > pos; i--) {
                    bestFiles[i] = bestFiles[i - 1];
                    bestTimes[i] = bestTimes[i - 1];
                }
                bestFiles[pos] = f;
                bestTimes[pos] = time;
                if (best < N) {
                    best++;
                }
            }
        }

        ArrayList<String> previews = new ArrayList<>(best);
        for (int i = 0; i < best; i++) {
            previews.add(bestFiles[i].getAbsolutePath());
        }

        // the NAME people see: for hidden folders the base name, for the normal folders the dir's name itself
        return new SecretFolder(dir, hidden ? TrashUtil.getBaseName(dir) : dir.getName(), count, previews);
    }

    /**
     * renames a folder, and its ".mct" folder along with it if there is one.
     */
    public static boolean renameFolder(File rootDir, String oldName, String newName) {
        // The main folder goes first. If its rename fails, the ".mct" folder is left untouched.
        if (!renameFile(new File(rootDir, oldName), new File(rootDir, newName))) {
            return false;
        }
        File oldMct = new File(rootDir, oldName + ".mct");
        File newMct = new File(rootDir, newName + ".mct");
        if (oldMct.isDirectory()) {
            // when the new ".mct" folder already exists (and this is not just a change of case)
            // the files are merged into it and the emptied old one is deleted,
            // otherwise it is simply renamed
            if (newMct.exists() && !oldName.equalsIgnoreCase(newName)) {
                String[] list = oldMct.list();
                ArrayList<String> files = new ArrayList<>();
                if (list != null) for (String n : list) files.add(new File(oldMct, n).getAbsolutePath());
                moveFiles(files, newMct);
                // This delete fails, and leaves the folder, when any of its files could not be
                // moved.
                oldMct.delete();
            } else {
                renameFile(oldMct, newMct);
            }
        }
        // true means only that the main folder was renamed. The ".mct" step's outcome is not
        // reported.
        return true;
    }

    private static boolean renameFile(File oldFile, File newFile) {
        // On a case-insensitive file system, a rename that only changes case may do nothing or
        // fail, so it goes through a different name first.
        if (!oldFile.getName().equalsIgnoreCase(newFile.getName())) {
            return oldFile.renameTo(newFile);
        }
        // a rename that only changes the case goes in two steps:
        // first to a dot prefixed SIBLING of the target,
        // and then from that to the target, undone if the second step fails
        File sibling = new File(oldFile.getParentFile(), "." + newFile.getName());
        if (!oldFile.renameTo(sibling)) {
            return false;
        }
        if (!sibling.renameTo(newFile)) {
            // The result of this undo is not checked. If it fails too, the folder keeps the
            // dot-prefixed name.
            sibling.renameTo(oldFile);
            return false;
        }
        return true;
    }

    /**
     * the rules for folder names: only whitelisted chars, at least one letter or digit,
     * and no other entry in the root with the same name (case ignored);
     * the current name of the folder being renamed is not taken as a duplicate.
     * returns an error string res id, or 0 if the name is GOOD to go.
     */
    public static int validateFolderName(File rootDir, String name, String currentName) {
        boolean hasChar = false;
        // Code-point walking, so the same characters pass here as in createNameFilters.
        for (int i = 0; i < name.length(); ) {
            int cp = Character.codePointAt(name, i);
            i += Character.charCount(cp);
            if (!isAllowedFolderNameChar(cp)) {
                return AppResources.string.FolderNameInvalid;
            }
            if (Character.isLetterOrDigit(cp)) {
                hasChar = true;
            }
        }
        if (!hasChar) {
            return AppResources.string.FolderNameEmpty;
        }
        File[] files = rootDir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Files match as well as folders. Only an exact match with currentName is let
                // through, so renaming "Notes" to "notes" passes.
                if (f.getName().equalsIgnoreCase(name)
                        && !f.getName().equals(currentName)) {
                    return AppResources.string.FolderNameExists;
                }
            }
        }
        return 0;
    }
}
