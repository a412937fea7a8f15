/*
 * Builds the app's dialogs from view bindings inflated with the given activity, all through
 * newDialog, which returns a titleless dialog with a transparent window background so the bound
 * layout draws its own shape. Each show method inflates its binding, fills texts, colors and
 * icons, wires click listeners and then calls show. Buttons close the dialog either by dismiss,
 * which runs no listener, or by cancel, which also runs the dialog's cancel listener. That way the
 * cancel button and the back key reach the same callback.
 */
package welmevan.applocker.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import app.binding.DialogSimpleBinding;
import app.binding.DialogSingleChoiceBinding;
import app.binding.DialogUpdateBinding;
import app.binding.SingleChoiceItemBinding;
import welmevan.applocker.AppResources;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

/**
 * The app's dialogs: a message with one or two buttons, a single choice list and the update
 * prompt.
 */
public class DialogHelper {

    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }

    public interface ChoiceCallback {
        void onSelected(int which);
    }

    public interface UpdateDialogListener {
        void onDismiss();

        void onUpdate();

        void onExit();
    }

    /**
     * Supplies the dialog context, the layout inflater and the color lookups for every dialog this
     * helper builds.
     */
    private final Activity activity;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * requestWindowFeature has to run before setContentView, because Android refuses window
     * features once content is set. cancelable decides whether the back key closes the dialog.
     */
    private Dialog newDialog(View content, boolean cancelable) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        // The window is checked for null before use, and only its background is changed here.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * An empty cancelText hides the cancel button. Cancelling with back or outside the dialog
     * counts as the cancel button. callback may be null.
     */
    public void showConfirmDialog(boolean cancelable, MaterialDrawableBuilder.IconValue icon,
                                  String title, String desc, String okText, String cancelText,
                                  int okColorRes, int cancelColorRes,
                                  final ConfirmCallback callback) {
        DialogSimpleBinding binding = DialogSimpleBinding.inflate(activity.getLayoutInflater());
        final Dialog dialog = newDialog(binding.getRoot(), cancelable);
        binding.icon.setIcon(icon);
        // The icon is tinted with okColorRes, the same color as the OK button, so one resource
        // colors both.
        binding.icon.setColorResource(okColorRes);
        binding.title.setText(title);
        binding.desc.setText(desc);
        binding.okBtnText.setText(okText);
        binding.okBtn.setCardBackgroundColor(ContextCompat.getColor(activity, okColorRes));
        // When the cancel button is hidden, cancelColorRes goes unused. Back still cancels the
        // dialog if cancelable is true.
        if (cancelText == null || cancelText.isEmpty()) {
            binding.cancelBtn.setVisibility(View.GONE);
        } else {
            binding.cancelBtnText.setText(cancelText);
            binding.cancelBtn.setCardBackgroundColor(ContextCompat.getColor(activity, cancelColorRes));
        }
        binding.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss, not cancel, so the OK path never reaches the cancel listener. Each
                // close gives the callback either onConfirm or onCancel, never both.
                dialog.dismiss();
                if (callback != null)
                    callback.onConfirm();
            }
        });
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel runs the OnCancelListener set below, so this button and the back key
                // share one path to callback.onCancel.
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (callback != null)
                    callback.onCancel();
            }
        });
        dialog.show();
    }

    /**
     * checked is the index shown as selected, -1 for none. A tap closes the dialog and reports
     * the index.
     */
    public void showChoiceDialog(String title, String[] items, int checked,
                                 final ChoiceCallback callback) {
        DialogSingleChoiceBinding binding = DialogSingleChoiceBinding.inflate(activity.getLayoutInflater());
        final Dialog dialog = newDialog(binding.getRoot(), true);
        binding.title.setText(title);
        // Each row is inflated straight into itemsContainer in array order, and its index is the
        // value reported. For example, with items {"A","B","C"} and checked 1, B shows
        // radio_checked; tapping C reports 2. A checked of -1, or any index outside the array,
        // marks no row.
        for (int i = 0; i < items.length; i++) {
            SingleChoiceItemBinding item = SingleChoiceItemBinding.inflate(activity.getLayoutInflater(),
                    binding.itemsContainer, true);
            item.text.setText(items[i]);
            item.radio.setImageResource(i == checked
                    ? AppResources.drawable.radio_checked : AppResources.drawable.radio_unchecked);
            // The loop variable i changes on every pass, so each listener captures its own final
            // copy.
            final int which = i;
            item.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (callback != null)
                        callback.onSelected(which);
                }
            });
        }
        dialog.show();
    }

    /**
     * A forced update can't be dismissed: its second button exits the app. Otherwise the second
     * button and back dismiss it.
     */
    public void showUpdateDialog(final boolean force, String currentVersion, String newVersion,
                                 String changelog, final UpdateDialogListener listener) {
        DialogUpdateBinding binding = DialogUpdateBinding.inflate(activity.getLayoutInflater());
        // A forced dialog is not cancelable, so the back key can't close it.
        final Dialog dialog = newDialog(binding.getRoot(), !force);
        binding.title.setText(AppResources.string.NewUpdateAvailable);
        if (force) {
            binding.desc.setText(AppResources.string.YoureVersionNotSupported);
        } else {
            binding.desc.setVisibility(View.GONE);
        }
        // Null texts become empty strings, so the version and changelog views never keep stale
        // layout text.
        binding.oldVerTv.setText(currentVersion == null ? "" : currentVersion);
        binding.newVerTv.setText(newVersion == null ? "" : newVersion);
        binding.changelogTv.setText(changelog == null ? "" : changelog);
        binding.leftBtnText.setText(AppResources.string.UpdateNow);
        binding.laterTv.setText(force ? AppResources.string.Exit : AppResources.string.MaybeLater);
        binding.leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In forced mode the dialog stays open after onUpdate, so it is still shown if the
                // user comes back. listener is called without a null check and must be given.
                if (!force)
                    dialog.dismiss();
                listener.onUpdate();
            }
        });
        binding.laterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forced mode uses dismiss, so onExit runs and onDismiss does not. Otherwise
                // cancel leads to onDismiss.
                if (force) {
                    dialog.dismiss();
                    listener.onExit();
                } else {
                    dialog.cancel();
                }
            }
        });
        // Runs only on cancel, which means the later button or the back key on a non-forced
        // dialog. A forced dialog never reaches it.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                listener.onDismiss();
            }
        });
        dialog.show();
    }
}
