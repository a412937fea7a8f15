/*
 * Robolectric tests for the full-screen viewer that opens when a photo in the secret gallery grid
 * is tapped. openFromGallery reaches the viewer through the gallery itself, so it starts from the
 * intent the gallery actually sends. tapPage clicks the image on the page currently shown. The
 * tests cover paging, showing and hiding the controls, and delete and move-out through their
 * confirmation dialogs. They also check the result code the viewer returns when it closes.
 */
package welmevan.applocker.NormalActivitys;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welmevan.applocker.NormalActivitys.SecretGalleryTest.click;
import static welmevan.applocker.NormalActivitys.SecretGalleryTest.file;
import static welmevan.applocker.NormalActivitys.SecretGalleryTest.str;
import static welmevan.applocker.NormalActivitys.SecretGalleryTest.toast;

import android.app.Activity;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import welmevan.applocker.R;
import welmevan.applocker.lib.TrashUtil;

@RunWith(RobolectricTestRunner.class)
public class ShowSecretImagesTest {
    File photos;

    @Before
    public void setUp() {
        // Uses the foreground state so that building the activities does not redirect to the
        // passcode screen, which TrashActivityTest shows happens in the background state.
        SecretGallery.passcodeSessionState = App.foregroundState;
        App.settings.putString(App.passwordInitKey, "1");
        // The photo vault root, since true selects photos in TrashUtil.getPrivateDir; every file
        // the tests create goes here.
        photos = TrashUtil.getPrivateDir(true);
    }

    /** The viewer as the gallery opens it, on the photo at this grid position. */
    static ShowSecretImages openFromGallery(int position) {
        SecretGallery g = SecretGalleryTest.open();
        SecretGalleryTest.tap(g, position);
        // Builds the viewer from the intent the gallery started, so the viewer gets the same
        // extras as a real tap.
        return Robolectric.buildActivity(ShowSecretImages.class, shadowOf(g).getNextStartedActivity()).setup().get();
    }

    static void tapPage(ShowSecretImages v) {
        // Child 0 of the pager is the RecyclerView holding its pages; the holder for
        // getCurrentItem is the page on screen.
        RecyclerView pages = (RecyclerView) v.viewPager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(v.viewPager.getCurrentItem()).itemView.findViewById(R.id.image_view).performClick();
    }

    @Test
    public void viewerPagesTogglesControlsDeletesMovesOutAndReportsTheChange() throws Exception {
        // Decreasing modification times put xa, xb and xc on pages 0, 1 and 2: page 1 is deleted
        // and b disappears, so the viewer orders the files newest first.
        file(photos, "xa__jpg.dat").setLastModified(3000);
        File b = file(photos, "xb__jpg.dat");
        b.setLastModified(2000);
        File c = file(photos, "xc__jpg.dat");
        c.setLastModified(1000);
        ShowSecretImages v = openFromGallery(0);
        assertEquals(3, v.adapter.getItemCount());

        // One tap hides the overlay and a second tap brings it back.
        tapPage(v);
        assertEquals(View.GONE, v.overlay.getVisibility());
        tapPage(v);
        assertEquals(View.VISIBLE, v.overlay.getVisibility());

        v.viewPager.setCurrentItem(1, false);
        // Idles the main looper so the page change settles before delete acts on page 1, which is
        // b.
        shadowOf(getMainLooper()).idle();
        v.deleteButton.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.okbtn);
        assertFalse(b.exists());
        assertEquals(2, v.adapter.getItemCount());
        assertEquals(str(R.string.DeleteDone), toast());

        // After b is removed the pager stays on index 1, which now holds c, so the move below acts
        // on c.
        assertEquals(1, v.viewPager.getCurrentItem());
        v.moveButton.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.okbtn);
        // The move-out is expected to land as "c.jpg" in "Public Gallery" under external storage
        // and to remove the vault copy.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Public Gallery/c.jpg").exists());
        assertFalse(c.exists());
        assertEquals(str(R.string.MoveDone), toast());

        v.backButton.performClick();
        // RESULT_OK reports to the gallery that files were deleted or moved out.
        assertEquals(Activity.RESULT_OK, shadowOf(v).getResultCode());
        assertTrue(v.isFinishing());
    }

    @Test
    public void trashIsProOnly_unparsableNameIsNotMovedOut_failedDeleteChangesNothing() throws Exception {
        File plain = file(photos, "plain.jpg");
        ShowSecretImages v = openFromGallery(0);
        v.deleteButton.performClick();
        // Picking the trash option and confirming opens RemoveAdActivity instead, and the file
        // stays in the vault.
        click(ShadowDialog.getLatestDialog(), R.id.trash_row);
        click(ShadowDialog.getLatestDialog(), R.id.okbtn);
        assertEquals(RemoveAdActivity.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
        assertTrue(plain.exists());

        v.moveButton.performClick();
        // "plain.jpg" is expected to stay in the vault, with nothing written to Public Gallery.
        click(ShadowDialog.getLatestDialog(), R.id.okbtn);
        assertTrue(plain.exists());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Public Gallery/plain.jpg").exists());

        // Removes the file behind the viewer's back so the next delete fails and shows
        // ErrorDeletingFile.
        assertTrue(plain.delete());
        v.deleteButton.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.okbtn);
        assertEquals(str(R.string.ErrorDeletingFile), toast());
        v.onBackPressed();
        // Nothing was removed or moved, so closing returns RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(v).getResultCode());
    }
}
