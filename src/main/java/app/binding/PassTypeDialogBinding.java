/*
 * Binds the select_pass_type_dialog layout: a LinearLayout root with four TextViewPlus children
 * and two ImageView children. inflate builds the tree, adds it to a parent only on request, and
 * calls bind, which looks up all six children by id in a fixed order. The object is built only
 * when every lookup succeeds, so no public field is null after a successful bind. The first failed
 * lookup aborts with an exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import welmevan.applocker.NormalActivitys.TextViewPlus;
import welmevan.applocker.AppResources;

import views.ViewFinder;

public final class PassTypeDialogBinding {
    private final LinearLayout rootView;

    public final TextViewPlus fingerNote;

    public final TextViewPlus passwordDStatus2;

    public final TextViewPlus passwordStatus2;

    public final TextViewPlus passwordStatus3;

    public final ImageView pattern;

    public final ImageView pin;

    /**
     * The four TextViewPlus parameters share a type, as do the two ImageView parameters, so the
     * compiler cannot catch swapped arguments. Keep this order in step with the call in bind.
     */
    private PassTypeDialogBinding(LinearLayout rootView, TextViewPlus fingerNote,
            TextViewPlus passwordDStatus2, TextViewPlus passwordStatus2,
            TextViewPlus passwordStatus3, ImageView pattern,
            ImageView pin) {
        this.rootView = rootView;
        this.fingerNote = fingerNote;
        this.passwordDStatus2 = passwordDStatus2;
        this.passwordStatus2 = passwordStatus2;
        this.passwordStatus3 = passwordStatus3;
        this.pattern = pattern;
        this.pin = pin;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PassTypeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PassTypeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.select_pass_type_dialog, parent, false);
        // The one-argument inflate reaches here with a null parent and false, so addView is
        // skipped. Passing true requires a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PassTypeDialogBinding bind(View rootView) {
        int id;
        // Lookup order decides which id is reported. For example, if both pattern and pin are
        // missing, the block breaks at pattern and the message names only pattern.
        missingId: {
            id = AppResources.id.fingernote;
            TextViewPlus fingerNote = ViewFinder.findChildViewById(rootView, id);
            if (fingerNote == null) {
                break missingId;
            }

            id = AppResources.id.passworddstatus2;
            TextViewPlus passwordDStatus2 = ViewFinder.findChildViewById(rootView, id);
            if (passwordDStatus2 == null) {
                break missingId;
            }

            id = AppResources.id.passwordstatus2;
            TextViewPlus passwordStatus2 = ViewFinder.findChildViewById(rootView, id);
            if (passwordStatus2 == null) {
                break missingId;
            }

            id = AppResources.id.passwordstatus3;
            TextViewPlus passwordStatus3 = ViewFinder.findChildViewById(rootView, id);
            if (passwordStatus3 == null) {
                break missingId;
            }

            id = AppResources.id.pattern;
            ImageView pattern = ViewFinder.findChildViewById(rootView, id);
            if (pattern == null) {
                break missingId;
            }

            id = AppResources.id.pin;
            ImageView pin = ViewFinder.findChildViewById(rootView, id);
            if (pin == null) {
                break missingId;
            }

            return new PassTypeDialogBinding((LinearLayout) rootView, fingerNote, passwordDStatus2, passwordStatus2, passwordStatus3, pattern, pin);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
