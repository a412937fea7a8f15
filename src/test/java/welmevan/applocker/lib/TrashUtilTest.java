/*
 * Checks TrashUtil moving files into and out of the .mct trash, inside a Private_Gallery tab
 * nested under .HideGallery_DontDelete, and then its pro check. Files are built with
 * FolderUtilsTest.file.
 */
package welmevan.applocker.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrashUtilTest {
    @Rule public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void filesGoToTheTrashAndComeBackUnderFreeNames() throws Exception {
        // This nested layout is the one that isMctInHiddenDir is checked against below.
        File tab = new File(temp.newFolder(".HideGallery_DontDelete"), "Private_Gallery");
        File folder = new File(tab, "Trip");
        File inFolder = FolderUtilsTest.file(folder, "a.jpg", 1000);
        File loose = FolderUtilsTest.file(tab, "b__jpg.hid", 1000);

        // A file in a folder goes to the folder's .mct sibling under the same name. A loose file
        // in the tab instead gets .mct appended to its own name.
        assertTrue(TrashUtil.hideFile(inFolder.getPath()));
        File trashed = new File(tab, "Trip.mct/a.jpg");
        assertTrue(trashed.exists());
        assertTrue(TrashUtil.isMctInHiddenDir(trashed.getParentFile()));
        assertTrue(TrashUtil.hideFile(loose.getPath()));
        File trashedLoose = new File(tab, "b__jpg.hid.mct");
        assertTrue(trashedLoose.exists());

        // A new a.jpg takes the old place first, so restoring picks the free name a_1.jpg, and the
        // emptied Trip.mct is removed.
        FolderUtilsTest.file(folder, "a.jpg", 2000);
        assertTrue(TrashUtil.unhideFile(trashed.getPath()));
        assertTrue(new File(folder, "a_1.jpg").exists());
        assertFalse(new File(tab, "Trip.mct").exists());
        assertTrue(TrashUtil.unhideFile(trashedLoose.getPath()));
        assertTrue(new File(tab, "b__jpg.hid").exists());
        // A file without the .mct suffix cannot be restored.
        assertFalse(TrashUtil.unhideFile(new File(tab, "b__jpg.hid").getPath()));

        FolderUtilsTest.file(tab, "c__jpg.hid", 1000);
        // uniqueFile puts the counter before the __ part of the name, giving c_1__jpg.hid, rather
        // than before the last dot.
        assertEquals("c_1__jpg.hid", TrashUtil.uniqueFile(tab, "c__jpg.hid").getName());
        assertTrue(TrashUtil.deleteFile(new File(tab, "c__jpg.hid").getPath()));
    }

    @Test
    public void proIsOnlyTheStoredValue() {
        Context context = RuntimeEnvironment.getApplication();
        // Neither an empty store nor a stored 1 reads as pro; only the exact stored value counts.
        assertFalse(TrashUtil.isProUnlocked(context));
        new PrefStore(context).putString("ok", "1");
        assertFalse(TrashUtil.isProUnlocked(context));
        new PrefStore(context).putString("ok", "65392563");
        assertTrue(TrashUtil.isProUnlocked(context));
    }
}
