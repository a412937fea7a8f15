/*
 * Lets the user pick a new four-digit PIN or a pattern, enter it a second time to confirm it, and
 * save it. Afterwards it either asks for a recovery email or returns RESULT_OK to the caller.
 * onCreate reads the "type" and "from" extras, shows the matching input widget, and wires
 * listeners that share the entry fields and the confirming and emailEntry flags. The flow runs in
 * this order: first entry, Next stores it and sets confirming, a matching second entry reveals the
 * confirm layout, and Done persists the value. Done then routes on origin to the email layout or
 * finishes.
 */
package welmevan.applocker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.NoEmailWarningDialogBinding;
import app.binding.PasswordLayoutChangeBinding;

import welmevan.applocker.NormalActivitys.App;
import welmevan.applocker.NormalActivitys.AppSettings;
import welmevan.applocker.NormalActivitys.SecretGallery;
import welmevan.applocker.NormalActivitys.TextViewPlus;
import welmevan.applocker.lib.EdgeToEdgeUtil;
import welmevan.applocker.lib.LocaleSetter;
import welmevan.applocker.lib.PrefStore;

import keypad.KeypadListener;
import patternlock.PatternLockListener;
import patternutil.PatternHelper;

import com.andrognito.patternlockview.PatternLockView;
import com.davidmiguel.numberkeyboard.NumberKeyboard;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import online.devliving.passcodeview.PasscodeView;

public class ChangePinPattern extends AppCompatActivity {

    Intent intent;
    Context context;

    String origin;
    /**
     * 0 selects PIN mode. Any other value selects pattern mode, and onCreate, Next, Done and
     * Reselect all branch on this same test.
     */
    int setupType;
    /**
     * Digits typed so far, capped at four by onDigit. PIN confirmation compares this field, not
     * the passcode argument of the entry callback.
     */
    String pinInput = "";
    String patternInput = "";
    /**
     * First entries, saved when Next is pressed. The second entry is compared against them, and
     * Done writes them to preferences.
     */
    String firstPass, firstPattern;

    PasscodeView pinPass;
    LinearLayout emailLayout, entryLayout, confirmLayout;
    TextViewPlus promptText, subtitleText;
    NumberKeyboard numberKeyboard;
    PatternLockView patternLockView;
    FancyButton nextButton, doneButton, reselectButton, skipEmailButton, saveMailButton;
    EditText emailEditText;
    /**
     * False during the first entry and true after Next; Reselect sets it back to false. The
     * pattern and passcode completion callbacks branch on it.
     */
    boolean confirming = false;
    /**
     * Becomes true only when Done is pressed with origin "home". From then on onBackPressed
     * refuses to leave.
     */
    boolean emailEntry = false;

    PasswordLayoutChangeBinding binding;
    /**
     * Estimates the soft keyboard height on every layout pass as root view height minus the bottom
     * of the visible frame. For example, a 2000 px root with a visible bottom of 1200 gives 800,
     * which is above 300 (15%), so skip is hidden. With bottom 2000 the result is 0 and skip is
     * shown again. This can re-show skip after onTextChanged hid it.
     */
    private void initializeKeyboardListener() {
        emailLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rectangle = new Rect();
                emailLayout.getWindowVisibleDisplayFrame(rectangle);
                int keypadHeight = emailLayout.getRootView().getHeight() - rectangle.bottom;
                Log.d("Sam Keyborad", "keypadHeight = " + keypadHeight);
                if (keypadHeight > ((int) (emailLayout.getRootView().getHeight() * 0.15))) {
                    skipEmailButton.setVisibility(View.GONE);
                } else {
                    skipEmailButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Caches the binding views into fields and sets the starting state. It must run before
     * initializeKeyboardListener, which reads emailLayout and skipEmailButton. INVISIBLE, unlike
     * GONE, keeps the Next button's space in the layout.
     */
    private void initializeViews() {
        numberKeyboard = binding.pinPad;
        patternLockView = binding.patternPad;
        promptText = binding.selectText;
        subtitleText = binding.titleText;
        nextButton = binding.nextButton;
        doneButton = binding.doneButton;
        reselectButton = binding.reselectButton;
        confirmLayout = binding.doneLayout;
        entryLayout = binding.selectPassLayout;
        emailLayout = binding.emailLayout;
        pinPass = binding.passcodeView;
        skipEmailButton = binding.skipEmailButton;
        saveMailButton = binding.saveMailButton;
        emailEditText = binding.emailEditText;

        confirmLayout.setVisibility(View.GONE);
        emailLayout.setVisibility(View.GONE);
        entryLayout.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() { // Email Entry Page

        // On the email page back only shows a toast, so the page can be left only through save or
        // the skip dialog's cancel button.
        if (emailEntry) {
            App.showSimpleToast(context, getResources().getString(R.string.EnterEmail));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Applies the language stored under "lang" before the layout is inflated.
        new LocaleSetter(this, new PrefStore(this).getString("lang"));
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.maincolor));
        binding = PasswordLayoutChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdgeUtil.setBarColorsLight(this, R.color.maincolor, true);
        // Clears the first entries so the confirmation comparison starts from empty strings.
        firstPass = "";
        firstPattern = "";
        emailEntry = false;

        intent = getIntent();
        // A missing "type" extra defaults to 0, which means PIN mode.
        setupType = intent.getIntExtra("type", 0);
        origin = intent.getStringExtra("from");
        context = this;

        initializeViews();

        initializeKeyboardListener();

        if (setupType == 0) {

            numberKeyboard.setVisibility(View.VISIBLE);
            pinPass.setVisibility(View.VISIBLE);
            patternLockView.setVisibility(View.GONE);
            promptText.setText(getResources().getString(R.string.EnteraPincode));
            subtitleText.setText(getResources().getString(R.string.SetaNewPincode));
        } else {

            pinPass.setVisibility(View.GONE);
            numberKeyboard.setVisibility(View.GONE);
            patternLockView.setVisibility(View.VISIBLE);
            promptText.setText(getResources().getString(R.string.DrawaPattern));
            subtitleText.setText(getResources().getString(R.string.SetaNewPattern));
        }

        numberKeyboard.setListener(new KeypadListener() {
            @Override
            public void onDigit(int digit) {
                // Digits after the fourth are ignored. For example, "1234" plus 5 stays "1234".
                if (pinInput.length() < 4) {
                    pinInput = pinInput + digit;
                    pinPass.setText(pinInput);
                }
            }

            @Override
            public void onDelete() {
                if (pinInput.length() > 0) {
                    // Removes the last digit, so "123" becomes "12". Next is hidden so a shortened
                    // PIN cannot be submitted.
                    pinInput = pinInput.substring(0, (pinInput.length() - 1));
                    pinPass.setText(pinInput);
                    nextButton.setVisibility(View.INVISIBLE);
                }
            }

            // Clear is ignored; digits are removed only through onDelete.
            @Override
            public void onClear() {
            }
        });

        patternLockView.addPatternListener(new PatternLockListener() {
            @Override
            public void onPatternCleared() {

            }

            @Override
            public void onPatternComplete(List<PatternLockView.Dot> pattern) {
                // First drawing needs at least four dots. A three-dot pattern is cleared with a
                // toast and never becomes patternInput.
                if (!confirming) {

                    if (pattern.size() > 3) {
                        nextButton.setVisibility(View.VISIBLE);
                        patternInput = PatternHelper.patternToString(patternLockView, pattern);
                        App.logInfo("pattern drawn");
                    } else {
                        patternLockView.clearPattern();
                        App.showSimpleToast(context, getResources().getString(R.string.EasyPattern));
                    }
                } else {

                    // During confirmation the encoded strings are compared. On a mismatch the
                    // drawing is cleared but firstPattern is kept, so the user redraws only the
                    // second entry.
                    patternInput = PatternHelper.patternToString(patternLockView, pattern);
                    if (firstPattern.equals(patternInput)) {
                        entryLayout.setVisibility(View.GONE);
                        confirmLayout.setVisibility(View.VISIBLE);
                    } else {
                        App.showSimpleToast(context, getResources().getString(R.string.PatternNotMatch));
                        patternLockView.clearPattern();
                    }
                }

            }

            @Override
            public void onPatternProgress(List<PatternLockView.Dot> pattern) {
            }

            @Override
            public void onPatternStart() {
                // Starting a new drawing hides Next, so Next appears only after a drawing that is
                // long enough is completed.
                nextButton.setVisibility(View.INVISIBLE);
            }
        });

        pinPass.setPasscodeEntryListener(new PasscodeView.PasscodeEntryListener() {

            @Override
            public void onPasscodeEntered(String passcode) {
                // On the first entry completing the code only reveals Next. During confirmation a
                // mismatch empties both the field and the view so a fresh four digits can be
                // typed.
                if (!confirming) nextButton.setVisibility(View.VISIBLE);
                else {

                    if (firstPass.equals(pinInput)) {

                        entryLayout.setVisibility(View.GONE);
                        confirmLayout.setVisibility(View.VISIBLE);
                    } else {

                        App.showSimpleToast(context, getResources().getString(R.string.PinCodeNotMatch));
                        pinInput = "";
                        pinPass.setText("");
                    }
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nextButton.setVisibility(View.INVISIBLE);
                confirming = true;

                // An animation failure is swallowed so the state change below still happens.
                try {
                    entryLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_right));
                } catch (Exception e) {
                }


                if (setupType == 0) {

                    // The first PIN is kept before the input is emptied for the second entry.
                    firstPass = pinInput;
                    App.logInfo("First time pass entered");
                    pinInput = "";
                    pinPass.setText("");
                    promptText.setText(getResources().getString(R.string.PleaseReEnterPincode));
                    App.showSimpleToast(context, getResources().getString(R.string.PleaseReEnterPincode));
                } else {

                    firstPattern = patternInput;
                    App.logInfo("First time pattern entered");
                    patternLockView.clearPattern();
                    promptText.setText(getResources().getString(R.string.PleaseReDrawPattern));
                    App.showSimpleToast(context, getResources().getString(R.string.PleaseReDrawPattern));
                }

            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The init flag is written before the type-specific value. passwordTypeKey uses
                // "0" for PIN and "1" for pattern, matching setupType.
                App.settings.putString(App.passwordInitKey, "1");
                App.logInfo("PASSWORD_INITED");

                if (setupType == 0) {

                    AppSettings.putStringPref(App.pinCodeKey, firstPass, context);
                    AppSettings.putStringPref(App.passwordTypeKey, "0", context);
                } else {

                    AppSettings.putStringPref(App.patternKey, firstPattern, context);
                    AppSettings.putStringPref(App.passwordTypeKey, "1", context);
                }

                // "home" continues to the email page inside this activity. "hide_ic" returns
                // done=yes. Any other origin returns a plain RESULT_OK.
                if (origin.equals("home")) {
                    confirmLayout.setVisibility(View.GONE);
                    emailLayout.setVisibility(View.VISIBLE);
                    emailEntry = true;
                } else if (origin.equals("hide_ic")) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("done", "yes");
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    Intent returnIntent = new Intent();
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }
        });

        reselectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to entry clears only the current input. firstPass and firstPattern
                // stay, but the next press of Next overwrites them because confirming is false
                // again.
                confirming = false;
                confirmLayout.setVisibility(View.GONE);
                entryLayout.setVisibility(View.VISIBLE);
                if (setupType == 0) {
                    pinInput = "";
                    pinPass.setText("");
                } else
                    patternLockView.clearPattern();
            }
        });

        skipEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Warning dialog for skipping the email. okButton only dismisses it, leaving the
                // user on the email page. cancelButton dismisses it and finishes with RESULT_OK
                // without saving an email.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                NoEmailWarningDialogBinding dialogBinding = NoEmailWarningDialogBinding.inflate(getLayoutInflater());
                builder.setView(dialogBinding.getRoot());

                final AlertDialog dialog = builder.create();
                final View okButton = dialogBinding.okButton;
                final View cancelButton = dialogBinding.cancelButton;

                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Intent returnIntent = new Intent();
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                });
                builder.setCancelable(true);
                dialog.show();
            }
        });

        // Email entry -----------------------------------------------------------------------
        saveMailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The trimmed text is validated, and the same trimmed text is what gets saved.
                if (!App.isValidEmail(emailEditText.getText().toString().trim())) {
                    App.showSimpleToast(context, getResources().getString(R.string.EmailNotValid));
                } else {
                    // The cast holds because context was set to this activity in onCreate.
                    AppSettings.hideKeyboard((Activity) context);
                    AppSettings.putStringPref(App.emailKey, emailEditText.getText().toString().trim(), context);
                    Intent returnIntent = new Intent();
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }
        });

        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any typed text hides skip. Nothing here shows it again when the text is cleared;
                // only the keyboard listener can.
                if (s.toString().length() > 0)
                    skipEmailButton.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When SecretGallery.passcodeSessionState equals App.backgroundState, opens AppEnterPass.
        // finishAffinity then closes this activity and the ones below it in the same task.
        if (SecretGallery.passcodeSessionState == App.backgroundState) {
            Intent intent = new Intent(context, AppEnterPass.class);
            startActivity(intent);
            finishAffinity();
        }
    }

}
