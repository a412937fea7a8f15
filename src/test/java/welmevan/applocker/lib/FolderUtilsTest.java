/*
 * Exercises FolderUtils on a real temporary directory named Private_Gallery, covering name
 * validation and input filters, the free-user folder limit, creating, renaming, moving and
 * deleting, and listing with previews. Directories whose names end in .mct sit beside the visible
 * folder of the same name. The tests show they are not counted as visible folders, that they
 * follow their folder when it is renamed, and that they are listed separately as hidden folders.
 * Files are made with the static helper file, which TrashUtilTest also uses.
 */
package welmevan.applocker.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannedString;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welmevan.applocker.AppResources;
import welmevan.applocker.Models.SecretFolder;

@RunWith(RobolectricTestRunner.class)
public class FolderUtilsTest {
    @Rule public TemporaryFolder temp = new TemporaryFolder();
    private File root;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Each test gets a fresh directory, which the TemporaryFolder rule removes afterwards, so
        // no test sees another test's folders.
        root = temp.newFolder("Private_Gallery");
    }

    /**
     * Creates dir if needed, then an empty file in it with the given modification time.
     * createNewFile must succeed, so a name that already exists fails the test. The helper is
     * package-private and static so that TrashUtilTest can reuse it.
     */
    static File file(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        assertTrue(f.createNewFile());
        f.setLastModified(modified);
        return f;
    }

    @Test
    public void namesAreValidatedAndFiltered() throws Exception {
        new File(root, "Notes").mkdir();
        // validateFolderName returns 0 for a good name, or a string resource id for the problem it
        // finds. A name that mixes Persian letters and digits with an underscore, a hyphen and a
        // zero-width non-joiner passes.
        assertEquals(0, FolderUtils.validateFolderName(root, "سفر ۱_a-b\u200Cc", ""));
        assertEquals(AppResources.string.FolderNameInvalid, FolderUtils.validateFolderName(root, "a/b", ""));
        // A name made only of a space, an underscore and a hyphen counts as empty, so those
        // characters alone never make a name.
        assertEquals(AppResources.string.FolderNameEmpty, FolderUtils.validateFolderName(root, " _-", ""));
        // An existing folder blocks a name that differs from it only in case. Passing that
        // folder's own name as the third argument lets the name through, so a folder can be
        // renamed to itself.
        assertEquals(AppResources.string.FolderNameExists, FolderUtils.validateFolderName(root, "notes", ""));
        assertEquals(0, FolderUtils.validateFolderName(root, "notes", "Notes"));

        final int[] blocked = {0};
        // The first filter strips disallowed characters and calls the Runnable once for the edit
        // that lost characters. The second filter caps names at 40 characters.
        InputFilter[] filters = FolderUtils.createNameFilters(new Runnable() {
            @Override public void run() { blocked[0]++; }
        });
        SpannedString empty = new SpannedString("");
        assertEquals("ab", filters[0].filter("a/*b", 0, 4, empty, 0, 0).toString());
        // A null result from an InputFilter keeps the typed text as it is, so a space is allowed
        // and does not trigger the Runnable.
        assertNull(filters[0].filter("ab c", 0, 4, empty, 0, 0));
        assertEquals(1, blocked[0]);
        assertEquals(40, ((InputFilter.LengthFilter) filters[1]).getMax());
    }

    @Test
    public void freeUsersAreLimitedToTwoFolders() {
        new File(root, "a").mkdir();
        new File(root, "b").mkdir();
        // Only a and b count: the .mct directory and the dot-prefixed one are skipped. That leaves
        // two plain folders, which already reaches the free limit.
        new File(root, "c.mct").mkdir();
        new File(root, ".hidden").mkdir();
        assertEquals(2, FolderUtils.countFolders(root));
        assertFalse(FolderUtils.canAddFolder(context, root));
        // canAddFolder is already false at two folders, but isOverFolderLimit turns true only
        // above the limit, after a third folder d is made.
        assertFalse(FolderUtils.isOverFolderLimit(context, root));
        new File(root, "d").mkdir();
        assertTrue(FolderUtils.isOverFolderLimit(context, root));

        // Storing this exact value under ok lifts the limit for both checks; TrashUtilTest shows
        // that other values do not.
        new PrefStore(context).putString("ok", "65392563");
        assertTrue(FolderUtils.canAddFolder(context, root));
        assertFalse(FolderUtils.isOverFolderLimit(context, root));
    }

    @Test
    public void foldersAreCreatedRenamedMovedAndDeleted() throws Exception {
        assertTrue(FolderUtils.createFolder(root, "Trip"));
        // Creating a folder that already exists reports false.
        assertFalse(FolderUtils.createFolder(root, "Trip"));
        File trip = new File(root, "Trip");
        file(trip, "a.jpg", 1000);
        // This .mct sibling of Trip is checked below to move along with the rename.
        file(new File(root, "Trip.mct"), "old.jpg", 1000);

        assertTrue(FolderUtils.renameFolder(root, "Trip", "Travel"));
        assertTrue(new File(root, "Travel/a.jpg").exists());
        assertTrue(new File(root, "Travel.mct/old.jpg").exists());
        assertFalse(new File(root, "Trip.mct").exists());
        // A rename that changes only the case succeeds and keeps the folder's contents.
        assertTrue(FolderUtils.renameFolder(root, "Travel", "travel"));
        assertTrue(new File(root, "travel/a.jpg").exists());

        File loose = file(root, "a.jpg", 2000);
        File travel = new File(root, "travel");
        // When the name is already taken in the target, both files are kept and the moved one gets
        // _1 before its extension. A source that does not exist makes moveFiles return false.
        assertTrue(FolderUtils.moveFiles(Arrays.asList(loose.getPath()), travel));
        assertTrue(new File(travel, "a_1.jpg").exists());
        assertFalse(FolderUtils.moveFiles(Arrays.asList(new File(root, "missing.jpg").getPath()), travel));

        // Deleting a folder does not discard its files: both a.jpg and a_1.jpg end up back in the
        // root.
        assertTrue(FolderUtils.deleteFolder(travel));
        assertFalse(travel.exists());
        assertTrue(new File(root, "a.jpg").exists());
        assertTrue(new File(root, "a_1.jpg").exists());
    }

    @Test
    public void listingSortsFoldersAndKeepsTheNewestNinePreviews() throws Exception {
        File beta = new File(root, "beta");
        // Eleven pictures get times from 1000 to 11000 ms. A .mct-suffixed file at 99000 is newer
        // than all of them, yet it is neither counted nor previewed.
        for (int i = 0; i < 11; i++) file(beta, "p" + i + ".jpg", 1000L * (i + 1));
        file(beta, "gone.jpg.mct", 99000);
        file(new File(root, "Alpha"), "x.jpg", 1000);
        new File(root, "empty.mct").mkdir();
        file(new File(root, "trip.mct"), "t.jpg", 1000);

        ArrayList<SecretFolder> visible = FolderUtils.listVisibleFolders(root);
        // Folders are sorted by name ignoring case, so Alpha comes before beta. empty.mct and
        // trip.mct are not listed as visible.
        assertEquals(Arrays.asList("Alpha", "beta"), Arrays.asList(visible.get(0).getName(), visible.get(1).getName()));
        SecretFolder b = visible.get(1);
        assertEquals(11, b.getCount());
        List<String> previews = b.getPreviews();
        // Previews keep the nine newest files, newest first: p10 down to p2, so p0 and p1 drop
        // out.
        assertEquals(9, previews.size());
        assertTrue(previews.get(0).endsWith("p10.jpg"));
        assertTrue(previews.get(8).endsWith("p2.jpg"));

        ArrayList<SecretFolder> hidden = FolderUtils.listHiddenFolders(root);
        // Only trip.mct, which holds a file, comes back as hidden, and it is named without its
        // suffix. The empty empty.mct is not listed.
        assertEquals(1, hidden.size());
        assertEquals("trip", hidden.get(0).getName());
    }
}
