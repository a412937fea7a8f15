/*
 * Keeps direct references to the views of the password-change layout, so callers can reach them
 * without repeated lookups. inflate builds the layout from
 * AppResources.layout.password_layout_change without attaching it, adds it to the parent only when
 * asked, then hands the root to bind. bind looks up twenty required child views by ID in a fixed
 * order. It either returns a binding holding all of them or throws at the first one it cannot
 * find. The binding holds nothing but these final references, set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import welmevan.applocker.AppResources;
import welmevan.applocker.NormalActivitys.TextViewPlus;

import com.andrognito.patternlockview.PatternLockView;
import com.davidmiguel.numberkeyboard.NumberKeyboard;

import mehdi.sakout.fancybuttons.FancyButton;

import net.steamcrafted.materialiconlib.MaterialIconView;

import online.devliving.passcodeview.PasscodeView;

import views.ViewFinder;

/**
 * The type Password layout change binding.
 */
public final class PasswordLayoutChangeBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to FrameLayout, so a root of
     * any other type fails with ClassCastException and is never stored.
     */
    private final FrameLayout rootView;

    /**
     * The Done.
     */
    public final FancyButton doneButton;

    /**
     * The Donelayout.
     */
    public final LinearLayout doneLayout;

    /**
     * The Email et.
     */
    public final EditText emailEditText;

    /**
     * The Emaillayout.
     */
    public final LinearLayout emailLayout;

    /**
     * The Image view 2.
     */
    public final ImageView imageView2;

    /**
     * The Image view 8.
     */
    public final ImageView imageView8;

    /**
     * The Next.
     */
    public final FancyButton nextButton;

    /**
     * The Passcode view.
     */
    public final PasscodeView passcodeView;

    /**
     * The Patternpad.
     */
    public final PatternLockView patternPad;

    /**
     * The Pinpad.
     */
    public final NumberKeyboard pinPad;

    /**
     * The Rec.
     */
    public final TextViewPlus recText;

    /**
     * The Rec 2.
     */
    public final TextViewPlus rec2Text;

    /**
     * The Reselect.
     */
    public final FancyButton reselectButton;

    /**
     * The Savemailbtn.
     */
    public final FancyButton saveMailButton;

    /**
     * The Selectpasslayout.
     */
    public final LinearLayout selectPassLayout;

    /**
     * The Selecttext.
     */
    public final TextViewPlus selectText;

    /**
     * The Selecttext 2.
     */
    public final TextViewPlus selectText2;

    /**
     * The Skipemail.
     */
    public final FancyButton skipEmailButton;

    /**
     * The Titleicon.
     */
    public final MaterialIconView titleIcon;

    /**
     * The Titletext.
     */
    public final TextViewPlus titleText;

    /**
     * Private, so instances come only from bind, which calls it only after every lookup returned a
     * non-null view; each public field is therefore non-null and never reassigned.
     */
    private PasswordLayoutChangeBinding(FrameLayout rootView, FancyButton doneButton,
            LinearLayout doneLayout, EditText emailEditText, LinearLayout emailLayout,
            ImageView imageView2, ImageView imageView8, FancyButton nextButton, PasscodeView passcodeView,
            PatternLockView patternPad, NumberKeyboard pinPad, TextViewPlus recText,
            TextViewPlus rec2Text, FancyButton reselectButton, FancyButton saveMailButton,
            LinearLayout selectPassLayout, TextViewPlus selectText, TextViewPlus selectText2,
            FancyButton skipEmailButton, MaterialIconView titleIcon, TextViewPlus titleText) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.doneLayout = doneLayout;
        this.emailEditText = emailEditText;
        this.emailLayout = emailLayout;
        this.imageView2 = imageView2;
        this.imageView8 = imageView8;
        this.nextButton = nextButton;
        this.passcodeView = passcodeView;
        this.patternPad = patternPad;
        this.pinPad = pinPad;
        this.recText = recText;
        this.rec2Text = rec2Text;
        this.reselectButton = reselectButton;
        this.saveMailButton = saveMailButton;
        this.selectPassLayout = selectPassLayout;
        this.selectText = selectText;
        this.selectText2 = selectText2;
        this.skipEmailButton = skipEmailButton;
        this.titleIcon = titleIcon;
        this.titleText = titleText;
    }

    /**
     * Returns the view that bind received, the root that inflate produced; every public field was
     * found by ID inside this tree.
     */
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate password layout change binding.
     *
     * @param inflater the inflater
     * @return the password layout change binding
     */
    public static PasswordLayoutChangeBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the layout is inflated with no
        // container and the other overload never reaches parent.addView.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate password layout change binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the password layout change binding
     */
    public static PasswordLayoutChangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. LayoutInflater returns the parent instead of
        // the layout root when it attaches, so attaching by hand below keeps root as the layout
        // root that bind needs.
        View root = inflater.inflate(AppResources.layout.password_layout_change, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException; the
            // one-argument overload avoids that by passing false.
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing, the layout has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Bind password layout change binding.
     *
     * @param rootView the root view
     * @return the password layout change binding
     */
    public static PasswordLayoutChangeBinding bind(View rootView) {
        // Always holds the ID of the latest lookup, so after a break it names the view that was
        // not found. For example, if done and donelayout resolve but email_et does not, id equals
        // AppResources.id.email_et when the error message is built.
        int id;
        // Labeled block: a failed lookup breaks out to the error path after it, and only a pass in
        // which all lookups succeed reaches the return inside.
        missingId: {
            id = AppResources.id.done;
            // Each lookup assumes the view type declared under this ID. A view of another type
            // throws ClassCastException instead of the missing-view exception.
            FancyButton doneButton = ViewFinder.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = AppResources.id.donelayout;
            LinearLayout doneLayout = ViewFinder.findChildViewById(rootView, id);
            if (doneLayout == null) {
                break missingId;
            }

            id = AppResources.id.email_et;
            EditText emailEditText = ViewFinder.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = AppResources.id.emaillayout;
            LinearLayout emailLayout = ViewFinder.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            // imageView2 and imageView8 are as required as the interactive views; removing either
            // ID from the layout makes bind fail at this step.
            id = AppResources.id.imageView2;
            ImageView imageView2 = ViewFinder.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = AppResources.id.imageView8;
            ImageView imageView8 = ViewFinder.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = AppResources.id.next;
            FancyButton nextButton = ViewFinder.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = AppResources.id.passcode_view;
            PasscodeView passcodeView = ViewFinder.findChildViewById(rootView, id);
            if (passcodeView == null) {
                break missingId;
            }

            // The order of lookups decides only which missing ID is reported when several are
            // absent; the first absent one in this sequence wins.
            id = AppResources.id.patternpad;
            PatternLockView patternPad = ViewFinder.findChildViewById(rootView, id);
            if (patternPad == null) {
                break missingId;
            }

            id = AppResources.id.pinpad;
            NumberKeyboard pinPad = ViewFinder.findChildViewById(rootView, id);
            if (pinPad == null) {
                break missingId;
            }

            id = AppResources.id.rec;
            TextViewPlus recText = ViewFinder.findChildViewById(rootView, id);
            if (recText == null) {
                break missingId;
            }

            id = AppResources.id.rec2;
            TextViewPlus rec2Text = ViewFinder.findChildViewById(rootView, id);
            if (rec2Text == null) {
                break missingId;
            }

            id = AppResources.id.reselect;
            FancyButton reselectButton = ViewFinder.findChildViewById(rootView, id);
            if (reselectButton == null) {
                break missingId;
            }

            id = AppResources.id.savemailbtn;
            FancyButton saveMailButton = ViewFinder.findChildViewById(rootView, id);
            if (saveMailButton == null) {
                break missingId;
            }

            id = AppResources.id.selectpasslayout;
            LinearLayout selectPassLayout = ViewFinder.findChildViewById(rootView, id);
            if (selectPassLayout == null) {
                break missingId;
            }

            id = AppResources.id.selecttext;
            TextViewPlus selectText = ViewFinder.findChildViewById(rootView, id);
            if (selectText == null) {
                break missingId;
            }

            id = AppResources.id.selecttext2;
            TextViewPlus selectText2 = ViewFinder.findChildViewById(rootView, id);
            if (selectText2 == null) {
                break missingId;
            }

            id = AppResources.id.skipemail;
            FancyButton skipEmailButton = ViewFinder.findChildViewById(rootView, id);
            if (skipEmailButton == null) {
                break missingId;
            }

            id = AppResources.id.titleicon;
            MaterialIconView titleIcon = ViewFinder.findChildViewById(rootView, id);
            if (titleIcon == null) {
                break missingId;
            }

            id = AppResources.id.titletext;
            TextViewPlus titleText = ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast comes after all child lookups, so a missing child is reported before a
            // root of the wrong type.
            return new PasswordLayoutChangeBinding((FrameLayout) rootView, doneButton, doneLayout, emailEditText,
                    emailLayout, imageView2, imageView8, nextButton, passcodeView,
                    patternPad, pinPad, recText, rec2Text,
                    reselectButton, saveMailButton, selectPassLayout, selectText,
                    selectText2, skipEmailButton, titleIcon, titleText);
        }
        // getResourceName returns the full resource name, package, type and entry, which makes the
        // message point at the exact layout ID. It throws Resources.NotFoundException if the ID is
        // not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Uses an unchecked NullPointerException, so callers get no compile-time prompt to handle
        // a layout that lacks one of these views; the error surfaces at runtime when bind or
        // inflate is called.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
