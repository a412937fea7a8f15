/*
 * Shows hidden images full screen in a swipeable pager and lets the user delete, trash or move out
 * the current one. The path list comes from the "imgs_list" preference, or failing that from a
 * scan of the hidden gallery directory, and the same list instance is handed to the adapter. Page
 * changes keep currentPosition current, and the delete and move dialogs act on that index through
 * removeImage. When the list empties, or the user leaves, the result code reports whether anything
 * was removed. onResume applies the screenshot flag and can send the user to the passcode screen;
 * the static helpers copy a file out and register it with the media store.
 */
package welmevan.applocker.NormalActivitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import welmevan.applocker.AppEnterPass;
import welmevan.applocker.R;
import welmevan.applocker.lib.AppUtil;
import welmevan.applocker.lib.LocaleSetter;
import welmevan.applocker.lib.PrefStore;
import welmevan.applocker.lib.TrashUtil;
import welmevan.applocker.lib.EdgeToEdgeUtil;

import app.binding.DeleteWarningDialogBinding;
import app.binding.MoveoutWarningDialogBinding;
import app.binding.ShowSecretImagesBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adapters.ImageAdapter;

public class ShowSecretImages extends AppCompatActivity {
    Context context;
    AppCompatActivity activity;
    ShowSecretImagesBinding binding;
    ViewPager2 viewPager;
    LinearLayout backButton, deleteButton, moveButton;
    FrameLayout overlay;
    /**
     * Start page read from the "curr" extra; stays 0 when the extra is absent.
     */
    int initialIndex = 0;
    /**
     * Set by every successful removal; it alone decides RESULT_OK versus RESULT_CANCELED on
     * leaving.
     */
    private boolean dataChanged  = false;
    ImageAdapter adapter;
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Flipped by each tap on an image; true while the toolbar overlay is gone.
     */
    private boolean controlsHidden = false;
    /**
     * Index of the page on screen, used by both dialogs to pick the file to act on.
     */
    private int currentPosition = 0;

    /**
     * mkdirs' result is ignored, which is why moveOutFile checks dir.exists() again before
     * copying.
     */
    private static void ensurePublicGalleryDir() {
        File dir = new File(Environment.getExternalStorageDirectory()
                + File.separator + "Public Gallery" + File.separator);
        if (!dir.exists()) dir.mkdirs();
    }

    private void bindViews() {
        viewPager = binding.pager;
        backButton = binding.back;
        moveButton = binding.moveout;
        deleteButton = binding.delete;
        overlay = binding.toolbar;

        EdgeToEdgeUtil.applyNavBarPadding(overlay);
    }

    /**
     * Also clears and refills the existing list rather than replacing it, so a list already passed
     * to the adapter stays the one it shows.
     */
    private void loadImageList() {
        imagePaths.clear();
        PrefStore pref = new PrefStore(context);
        String json = pref.getString("imgs_list");
        // Falls back to the directory scan when the stored string is blank, or when the JSON
        // yields null or no entries.
        if (!json.trim().equals("") ){
            ArrayList<String> list = AppUtil.jsonToStringList(json);
            if (list != null && list.size() > 0){
                imagePaths.addAll(list);
                return;
            }
        }
        loadHiddenImages();
    }

    /**
     * This only copies the file. The hidden original stays until removeImage deletes it, and the
     * move dialog calls that only when this returns true. Returns false when the source is gone,
     * the name can't be parsed back, the target directory is missing or the copy fails. The
     * gallery's move-out uses it too.
     */
    static boolean moveOutFile(Context context, String hiddenPath) {
        ensurePublicGalleryDir();
        boolean done = false;
        File hiddenFile = new File(hiddenPath);
        App.logInfo("MoveOutFile log: hid file exist = "+hiddenFile.exists());
        // Takes the text after the last separator, e.g. "/a/b/xphoto__jpg.dat" gives
        // "xphoto__jpg.dat".
        String hiddenName = hiddenPath.substring(
                hiddenPath.lastIndexOf(File.separator) + 1
        );
        // The hidden name drops its first character and keeps the old extension between the last
        // "__" and the last ".". Example: "xphoto__jpg.dat" gives real_name "photo" and old_format
        // "jpg", so the copy is named "photo.jpg". A name that lacks a "__" after its first
        // character, or a "." after that, is not moved.
        if (hiddenName.lastIndexOf("__") < 1
                || hiddenName.lastIndexOf(".") < hiddenName.lastIndexOf("__") + 2) return false;
        String real_name = hiddenName.substring(1, hiddenName.lastIndexOf("__"));
        String old_format = hiddenName.substring(hiddenName.lastIndexOf("__") + 2, hiddenName.lastIndexOf("."));
        App.logInfo("MoveOutFile log: file hid name= " + hiddenName);
        App.logInfo("MoveOutFile log: old_format= " + old_format);

        File dir = new File(Environment.getExternalStorageDirectory()
                + File.separator + "Public Gallery" + File.separator);
        if (dir.exists()) {
            // An empty extension, as from "xphoto__.dat", produces a copy named just "photo".
            String name = old_format.isEmpty() ? real_name : (real_name + "." + old_format);
            // TrashUtil picks the output file in the target directory for the wanted name.
            File outFile = TrashUtil.uniqueFile(dir, name);
            if (hiddenFile.exists() && SecretGallery.copyFile(hiddenFile, outFile)) {
                // Registers the new copy so media apps can find it; the hidden source is left
                // untouched here.
                notifyMediaScanner(context, outFile);
                done = true;
                App.logInfo("MoveOutFile log: copy and rename SUCCESS! ");
            }
        }
        if (!done) {
            App.logInfo("MoveOutFile log: copy and rename Failed! ");
        }
        return done;
    }

    private void loadHiddenImages() {
        File directory = new File(Environment.getExternalStorageDirectory()
                + File.separator +".HideGallery_DontDelete"
                + File.separator + "Private_Gallery"
                + File.separator);

        // Clears and refills the same list instance rather than assigning a new one.
        imagePaths.clear();
        imagePaths.addAll(AppUtil.listUnmatchedFilePaths(directory));
    }

    /**
     * Removes the entry at position from disk and from the list, then reselects a page or closes
     * the screen when nothing is left.
     */
    private void removeImage(int position, String message, boolean toTrash) {
        String path = imagePaths.get(position);
        // With toTrash the file goes through TrashUtil.hideFile, otherwise it is deleted outright;
        // on failure the list and pager stay as they were and only an error toast appears.
        boolean success = toTrash ? TrashUtil.hideFile(path) : new File(path).delete();
        if (success) {
            dataChanged = true;
            App.showSuccessToast(context, message);
            imagePaths.remove(position);
            // The adapter shares the list: notified of the removal, it keeps its tap listener.
            adapter.notifyItemRemoved(position);
            // go to the next or previous image automatically
            if (imagePaths.size() == 0) {
                App.logInfo("RESULT_OK");
                // Closing with RESULT_OK tells the caller the set of hidden images changed.
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            } else if (imagePaths.size() == 1) {
                viewPager.setCurrentItem(0);
            } else {
                int last_pos = imagePaths.size();
                if (position == last_pos + 1) {
                    viewPager.setCurrentItem(last_pos);
                } else {
                    // The list has shifted left, so the same index now holds the next image:
                    // deleting index 1 of three leaves two, and page 1 shows what was index 2.
                    viewPager.setCurrentItem(position);
                }
            }
        } else {
            App.showFailureToast(context, getResources().getString(R.string.ErrorDeletingFile));
        }
    }

    /**
     * Builds the delete confirmation with a trash checkbox row; confirming acts on whatever page
     * is current at tap time.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        DeleteWarningDialogBinding b = DeleteWarningDialogBinding.inflate(getLayoutInflater());
        builder.setView(b.getRoot());
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();

        TrashUtil.bindTrashRow(context, b,
                getResources().getString(R.string.AreYouSureDelete));


        b.okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the lock check, so a locked trash prompt replaces
                // it rather than stacking on it.
                dialog.dismiss();
                // Stops here when TrashUtil reports it is showing an upgrade prompt, so nothing is
                // removed.
                if (TrashUtil.promptUpgradeIfLocked(context, b)) return;
                boolean toTrash = b.trashCb.isChecked();
                removeImage(currentPosition,
                        getResources().getString(toTrash ? R.string.MovedToTrash : R.string.DeleteDone),
                        toTrash);
            }
        });

        b.cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Confirmation for copying the current image out to "Public Gallery".
     */
    private void showMoveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        MoveoutWarningDialogBinding b = MoveoutWarningDialogBinding.inflate(getLayoutInflater());
        builder.setView(b.getRoot());
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();

        b.okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (moveOutFile(context, imagePaths.get(currentPosition))) {
                    // toTrash is false, so after a successful copy the hidden original is deleted
                    // outright rather than kept in the trash.
                    removeImage(currentPosition,
                            getResources().getString(R.string.MoveDone), false);
                }
            }
        });

        b.cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Looks up the Images row whose DATA column equals the file's absolute path. If none matches
     * and the file exists, a new row is inserted; if the file is missing or the provider refuses
     * the row, returns null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{ MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath },
                null
        );
        if ( cursor != null && cursor.moveToFirst()) {
            // The row id is appended to the table URI, e.g. id 42 gives the images content URI
            // ending in "/42".
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id+"");
        } else {
            // The cursor is closed on both branches before any insert is tried.
            if (cursor != null)
                cursor.close();
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                // From Android 10 the provider refuses a _data value; the scan finds the file then.
                try {
                    return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } catch (IllegalArgumentException e) {
                    return null;
                }
            } else {
                return null;
            }
        }
    }
    /**
     * Same lookup and insert as getImageContentUri but against the video table; here the insert is
     * not wrapped, so an IllegalArgumentException from the provider reaches the caller.
     */
    public static Uri getVideoContentUri(Context context, File videoFile) {
        String filePath = videoFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{ MediaStore.Video.Media._ID },
                MediaStore.Video.Media.DATA + "=? ",
                new String[] { filePath },
                null
        );
        if ( cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id+"");
        } else {
            if (cursor != null)
                cursor.close();
            if (videoFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the same result codes as the toolbar back button.
        if (dataChanged) {
            App.logInfo("RESULT_OK");
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } else {
            App.logInfo("RESULT_CANCELED");
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        PrefStore pref = new PrefStore(this);
        String lang = pref.getString("lang");
        // Locale is applied before the layout is inflated below.
        new LocaleSetter(activity, lang);
        EdgeToEdgeUtil.toggleStatusBar(activity, false);

        binding = ShowSecretImagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindViews();
        // Must run before the adapter is built, since the adapter receives this list.
        loadImageList();

        // Load initial image position if passed via intent
        Intent intent = getIntent();
        if (intent.hasExtra("curr")) {
            initialIndex = intent.getIntExtra("curr", 0);
            // Set here as well because the page callback is registered only after the initial
            // setCurrentItem below.
            currentPosition = initialIndex;
        }

        // Adapter and activity share imagePaths, so removals in removeImage are what the pager
        // shows.
        adapter = new ImageAdapter(context, imagePaths);
        viewPager.setAdapter(adapter);
        // false jumps straight to the start page without a scroll animation.
        viewPager.setCurrentItem(initialIndex, false);

        // Tap on an image to toggle controls
        adapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each tap alternates between showing the overlay with the status bar and hiding
                // both.
                if (controlsHidden) {
                    controlsHidden = false;
                    overlay.setVisibility(View.VISIBLE);
                    EdgeToEdgeUtil.toggleStatusBar(activity, true);
                } else {
                    controlsHidden = true;
                    overlay.setVisibility(View.GONE);
                    EdgeToEdgeUtil.toggleStatusBar(activity, false);
                }
            }
        });

        // ViewPager page change listener
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the index the dialogs use in step with the visible page.
                currentPosition = position;
            }
        });

        // Back button
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataChanged) {
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                } else {
                    setResult(Activity.RESULT_CANCELED, new Intent());
                    finish();
                }
            }
        });

        // Delete button
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });

        // Move out button
        moveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoveDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        PrefStore pref = new PrefStore(this);
        String recentHide = pref.getString("recent_hide");
        // Screenshots and recent-app previews are blocked when "recent_hide" is "1" or blank; any
        // other value lifts the block.
        if (recentHide.trim().equals("1") || recentHide.trim().equals("")){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // When the session state matches App.backgroundState, the passcode screen is opened on
        // top, tagged with "from" = "showimage".
        if (SecretGallery.passcodeSessionState == App.backgroundState) {
            Intent intent = new Intent(context, AppEnterPass.class);
            intent.putExtra("from", "showimage");
            startActivity(intent);
        }
    }

    /**
     * Asks MediaScannerConnection to scan the file, whose callback only logs, then broadcasts
     * ACTION_MEDIA_SCANNER_SCAN_FILE with the content URI from getImageContentUri.
     */
    public static void notifyMediaScanner(Context context, File file) {
        Log.e("-->", " >= 14");
        MediaScannerConnection.scanFile(context,
                new String[]{file.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.e("ExternalStorage", "Scanned " + path + ":");
                        Log.e("ExternalStorage", "-> uri=" + uri);
                        App.logInfo("hidden file log: callBroadCast DONE!");
                    }
                });
        Uri contentUri = getImageContentUri(context, file);
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // contentUri is null when no row is found and none can be inserted; the broadcast is sent
        // anyway.
        scanIntent.setData(contentUri);
        context.sendBroadcast(scanIntent);
    }
}
