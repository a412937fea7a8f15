/*
 * Moves the given file paths into a target folder and reports the outcome on the gallery's UI
 * thread. run() passes the boolean from FolderUtils.moveFiles to a MoveResultRunnable, which uses
 * this task's dialog and message to finish the operation.
 */
package welmevan.applocker.NormalActivitys;

import android.app.AlertDialog;

import welmevan.applocker.lib.FolderUtils;

import java.io.File;
import java.util.ArrayList;

class FileMoveTask implements Runnable {
	final SecretGallery gallery;
	final ArrayList<String>	files;
	final File				targetFolder;
	final AlertDialog		dialog;
	final String			message;

	FileMoveTask(SecretGallery gallery, ArrayList<String> files, File targetFolder,
				 AlertDialog dialog, String message) {
		this.gallery = gallery;
		this.files = files;
		this.targetFolder = targetFolder;
		this.dialog = dialog;
		this.message = message;
	}

	@Override
	public void run() {
		boolean success = FolderUtils.moveFiles(files, targetFolder);
		gallery.runOnUiThread(new MoveResultRunnable(this, success));
	}
}
