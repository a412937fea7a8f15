/*
 * Plain JUnit tests for AppUtil: listing a folder's files newest first and splitting them by the
 * ".mct" trash mark, the discount percentage between two price strings, and conversion of ASCII
 * digits to Persian digits.
 */
package welmevan.applocker.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppUtilTest {
    @Rule public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void filesAreListedNewestFirstAndSplitByTrashMark() throws Exception {
        File dir = temp.getRoot();
        File a = FolderUtilsTest.file(dir, "a.jpg", 1000);
        File b = FolderUtilsTest.file(dir, "b.jpg", 1000);
        File c = FolderUtilsTest.file(dir, "c.jpg", 3000);
        File t = FolderUtilsTest.file(dir, "t.jpg.mct", 2000);
        // The subfolder is left out of every list, so only plain files are returned.
        new File(dir, "sub").mkdir();
        // Times 3000, 2000, 1000 and 1000 give c, t, then b before a, which share a time.
        assertEquals(Arrays.asList(c.getPath(), t.getPath(), b.getPath(), a.getPath()), AppUtil.listFilePathsSorted(dir));
        // The unmatched list drops the ".mct" file and keeps the newest-first order.
        assertEquals(Arrays.asList(c.getPath(), b.getPath(), a.getPath()), AppUtil.listUnmatchedFilePaths(dir));
        assertEquals(Arrays.asList(t.getPath()), AppUtil.listMatchedFilePaths(dir));
        // A folder that does not exist gives an empty list.
        assertEquals(0, AppUtil.listFilePathsSorted(new File(dir, "missing")).size());
    }

    @Test
    public void discountPercentAndPersianDigits() {
        // The commas are ignored: (20000 - 15000) / 20000 is 25 percent.
        assertEquals(25, AppUtil.calculateDiscountPercent("20,000", "15,000"));
        // A second price higher than the first, a null price, or digits written in Persian all
        // give 0.
        assertEquals(0, AppUtil.calculateDiscountPercent("15000", "20000"));
        assertEquals(0, AppUtil.calculateDiscountPercent("15000", null));
        assertEquals(0, AppUtil.calculateDiscountPercent("۲۰۰۰۰", "۱۵۰۰۰"));
        // Only the digits change; other text stays as it is, and null stays null.
        assertEquals("۱۲ تومان", AppUtil.toPersianDigits("12 تومان"));
        assertNull(AppUtil.toPersianDigits(null));
    }
}
