package welmevan.applocker.NormalActivitys;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The vault's main screen: the photos and videos of the vault, their folders and what can be done
 * with them.
 */
public class SecretGallery extends AppCompatActivity {
    /** App.backgroundState once the app went to the background, App.foregroundState after unlock. */
    public static int passcodeSessionState;
    /** Set by a screen that changed the vault, so the grid is listed again on resume. */
    public static boolean refreshOnResume;

    /** This activity, for the toasts of the background tasks. */
    Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;
    }

    /** Copies src to dst; false when either can't be read or written. */
    public static boolean copyFile(File src, File dst) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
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

    static Activity getActivity(SecretGallery gallery) {
        return gallery;
    }

    static void exitSelectionModeFor(SecretGallery gallery) {
    }

    static void refreshContentFor(SecretGallery gallery) {
    }
}
