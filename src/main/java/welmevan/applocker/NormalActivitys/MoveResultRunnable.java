/*
 * Finishes a FileMoveTask on the UI thread: closes its dialog, leaves selection mode, refreshes
 * the gallery and shows a success or failure toast.
 */
package welmevan.applocker.NormalActivitys;

import welmevan.applocker.R;

class MoveResultRunnable implements Runnable {
	final FileMoveTask task;

	final boolean	success;

	MoveResultRunnable(FileMoveTask fileTask, boolean isSuccess) {
		task = fileTask;
		success = isSuccess;
	}

	@Override
	public void run() {
		// Nothing is touched if the gallery was destroyed during the move.
		if (task.gallery.isDestroyed())
			return;

		task.dialog.dismiss();
		task.gallery.setSelectionMode(false);
		task.gallery.refreshContent();

		if (success) App.showSuccessToast(task.gallery.appContext, task.message);
		else App.showFailureToast(task.gallery.appContext, task.gallery.getResources().getString(R.string.OperationFailed));
	}
}
