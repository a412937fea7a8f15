package welmevan.applocker.NormalActivitys;

import welmevan.applocker.R;

/**
 * Reports a FileMoveTask result on the UI thread.
 */
class MoveResultRunnable implements Runnable {
	final FileMoveTask task;

	final boolean	success;

	MoveResultRunnable(FileMoveTask fileTask, boolean isSuccess) {
		task = fileTask;
		success = isSuccess;
	}

	@Override
	public void run() {
		// All dialog and view work is skipped if the gallery activity was destroyed during the
		// move.
		if (SecretGallery.getActivity(task.gallery).isDestroyed())
			return;

		task.dialog.dismiss();
		SecretGallery.exitSelectionModeFor(task.gallery);
		SecretGallery.refreshContentFor(task.gallery);

		if (success) App.showStyledTextToast(task.gallery.appContext, task.message);
		else App.showTextToast(task.gallery.appContext, task.gallery.getResources().getString(R.string.OperationFailed));
	}
}
