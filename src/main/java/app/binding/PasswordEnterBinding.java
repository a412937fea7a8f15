/*
 * Holds typed references to the views of the password-entry layout, so callers can reach each one
 * without looking it up again. The inflate methods build the layout from
 * R.layout.password_layout_enter and hand its root to bind. bind looks up each required view by id
 * under that root and stops at the first one it cannot find, throwing an error that names that id.
 * If every lookup succeeds, bind passes the views to the private constructor, which sets them into
 * final fields once. The root is cast to FrameLayout and serves both as getRoot()'s result and as
 * mainLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import welmevan.applocker.NormalActivitys.ButtonPlus;
import welmevan.applocker.NormalActivitys.TextViewPlus;
import welmevan.applocker.R;

import com.andrognito.patternlockview.PatternLockView;
import com.davidmiguel.numberkeyboard.NumberKeyboard;

import net.steamcrafted.materialiconlib.MaterialIconView;

import online.devliving.passcodeview.PasscodeView;

import views.ViewFinder;

/**
 * Instances come only from bind, directly or through inflate, so each field is set once and never
 * reassigned.
 */
public final class PasswordEnterBinding {
  /**
   * This is the same object as mainLayout; both come from the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextViewPlus appName;

  /**
   * The digit keys btn0 to btn9, btnClear and btnPoint are typed ButtonPlus, while the operator
   * keys below are plain Button. A field's declared type has to match the class of the view with
   * that id in the layout.
   */
  @NonNull
  public final ButtonPlus btn0;

  @NonNull
  public final ButtonPlus btn1;

  @NonNull
  public final ButtonPlus btn2;

  @NonNull
  public final ButtonPlus btn3;

  @NonNull
  public final ButtonPlus btn4;

  @NonNull
  public final ButtonPlus btn5;

  @NonNull
  public final ButtonPlus btn6;

  @NonNull
  public final ButtonPlus btn7;

  @NonNull
  public final ButtonPlus btn8;

  @NonNull
  public final ButtonPlus btn9;

  @NonNull
  public final ButtonPlus btnClear;

  @NonNull
  public final Button btnDiv;

  @NonNull
  public final Button btnEqual;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final Button btnMult;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final ButtonPlus btnPoint;

  @NonNull
  public final LinearLayout calculatorLayout;

  @NonNull
  public final TextViewPlus date;

  @NonNull
  public final TextViewPlus expression;

  @NonNull
  public final LinearLayout itemMenu;

  @NonNull
  public final TextViewPlus itemMenuForget;

  @NonNull
  public final ImageView lock;

  /**
   * This view is not found by id. bind fills it with the root view itself, so it is identical to
   * getRoot().
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final MaterialIconView menuIcon;

  @NonNull
  public final LinearLayout normalPassLayout;

  @NonNull
  public final PasscodeView passcodeView;

  @NonNull
  public final PatternLockView patternpad;

  @NonNull
  public final NumberKeyboard pinpad;

  /**
   * This is a separate view from mainLayout and the root. bind finds it by R.id.rootlayout among
   * the root's descendants.
   */
  @NonNull
  public final FrameLayout rootlayout;

  @NonNull
  public final LinearLayout rootlayoutPinpass;

  @NonNull
  public final MaterialIconView settingsic;

  @NonNull
  public final TextViewPlus status;

  @NonNull
  public final LinearLayout statusfake;

  @NonNull
  public final TextViewPlus switchtv;

  @NonNull
  public final TextViewPlus textView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final LinearLayout toolbare;

  /**
   * bind calls this only after every lookup has returned a view, so all fields are non-null as the
   * annotations state. bind passes mainLayout both as rootView and as mainLayout.
   */
  private PasswordEnterBinding(@NonNull FrameLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextViewPlus appName, @NonNull ButtonPlus btn0, @NonNull ButtonPlus btn1,
      @NonNull ButtonPlus btn2, @NonNull ButtonPlus btn3, @NonNull ButtonPlus btn4,
      @NonNull ButtonPlus btn5, @NonNull ButtonPlus btn6, @NonNull ButtonPlus btn7,
      @NonNull ButtonPlus btn8, @NonNull ButtonPlus btn9, @NonNull ButtonPlus btnClear,
      @NonNull Button btnDiv, @NonNull Button btnEqual, @NonNull Button btnMinus,
      @NonNull Button btnMult, @NonNull Button btnPlus, @NonNull ButtonPlus btnPoint,
      @NonNull LinearLayout calculatorLayout, @NonNull TextViewPlus date,
      @NonNull TextViewPlus expression, @NonNull LinearLayout itemMenu,
      @NonNull TextViewPlus itemMenuForget, @NonNull ImageView lock, @NonNull FrameLayout mainLayout,
      @NonNull MaterialIconView menuIcon, @NonNull LinearLayout normalPassLayout,
      @NonNull PasscodeView passcodeView, @NonNull PatternLockView patternpad,
      @NonNull NumberKeyboard pinpad, @NonNull FrameLayout rootlayout,
      @NonNull LinearLayout rootlayoutPinpass, @NonNull MaterialIconView settingsic,
      @NonNull TextViewPlus status, @NonNull LinearLayout statusfake, @NonNull TextViewPlus switchtv,
      @NonNull TextViewPlus textView, @NonNull LinearLayout toolbar, @NonNull LinearLayout toolbare) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnClear = btnClear;
    this.btnDiv = btnDiv;
    this.btnEqual = btnEqual;
    this.btnMinus = btnMinus;
    this.btnMult = btnMult;
    this.btnPlus = btnPlus;
    this.btnPoint = btnPoint;
    this.calculatorLayout = calculatorLayout;
    this.date = date;
    this.expression = expression;
    this.itemMenu = itemMenu;
    this.itemMenuForget = itemMenuForget;
    this.lock = lock;
    this.mainLayout = mainLayout;
    this.menuIcon = menuIcon;
    this.normalPassLayout = normalPassLayout;
    this.passcodeView = passcodeView;
    this.patternpad = patternpad;
    this.pinpad = pinpad;
    this.rootlayout = rootlayout;
    this.rootlayoutPinpass = rootlayoutPinpass;
    this.settingsic = settingsic;
    this.status = status;
    this.statusfake = statusfake;
    this.switchtv = switchtv;
    this.textView = textView;
    this.toolbar = toolbar;
    this.toolbare = toolbare;
  }

  /**
   * Returns the inflated or bound root, for example to pass to setContentView or to add to a
   * container.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot create LayoutParams for the root, so the layout_
   * attributes on the root element of the XML are ignored.
   */
  @NonNull
  public static PasswordEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true with a null
   * parent, parent.addView throws a NullPointerException before any binding happens.
   */
  @NonNull
  public static PasswordEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that inflate returns the inflated root rather than the
    // parent. The parent is still used to build the root's LayoutParams, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.password_layout_enter, parent, false);
    // The root is attached before binding, so bind works the same whether or not the view is in
    // the parent yet.
    if (attachToParent) {
      parent.addView(root);
    }
    // Errors from bind about missing views come out of inflate unchanged.
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order, and the first missing one ends the method with a
   * NullPointerException. The root must be a FrameLayout. Any other root type fails the cast to
   * mainLayout with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static PasswordEnterBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed. The code after the block uses it to build the message.
    int id;
    // Breaking out of this block means a required view is missing. The only normal way out is the
    // return at its end, so reaching the code after the block always means failure. For example,
    // if the layout has no view with R.id.btn3, the lookups for appicon, appname, btn0, btn1 and
    // btn2 succeed, then btn3 returns null. The break leaves id equal to R.id.btn3, and the
    // message names that resource.
    missingId: {
      id = R.id.appicon;
      // Each step sets id before the lookup, so a failure always reports the id just tried and
      // never an earlier one.
      ImageView appIcon = ViewFinder.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appname;
      TextViewPlus appName = ViewFinder.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btn0;
      ButtonPlus btn0 = ViewFinder.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      ButtonPlus btn1 = ViewFinder.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      ButtonPlus btn2 = ViewFinder.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      ButtonPlus btn3 = ViewFinder.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      ButtonPlus btn4 = ViewFinder.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      ButtonPlus btn5 = ViewFinder.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      ButtonPlus btn6 = ViewFinder.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      ButtonPlus btn7 = ViewFinder.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      ButtonPlus btn8 = ViewFinder.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      ButtonPlus btn9 = ViewFinder.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ButtonPlus btnClear = ViewFinder.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDiv;
      Button btnDiv = ViewFinder.findChildViewById(rootView, id);
      if (btnDiv == null) {
        break missingId;
      }

      id = R.id.btnEqual;
      Button btnEqual = ViewFinder.findChildViewById(rootView, id);
      if (btnEqual == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      Button btnMinus = ViewFinder.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnMult;
      Button btnMult = ViewFinder.findChildViewById(rootView, id);
      if (btnMult == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      Button btnPlus = ViewFinder.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btnPoint;
      ButtonPlus btnPoint = ViewFinder.findChildViewById(rootView, id);
      if (btnPoint == null) {
        break missingId;
      }

      id = R.id.calculator_layout;
      LinearLayout calculatorLayout = ViewFinder.findChildViewById(rootView, id);
      if (calculatorLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewPlus date = ViewFinder.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.expression;
      TextViewPlus expression = ViewFinder.findChildViewById(rootView, id);
      if (expression == null) {
        break missingId;
      }

      id = R.id.item_menu;
      LinearLayout itemMenu = ViewFinder.findChildViewById(rootView, id);
      if (itemMenu == null) {
        break missingId;
      }

      id = R.id.item_menu_forget;
      TextViewPlus itemMenuForget = ViewFinder.findChildViewById(rootView, id);
      if (itemMenuForget == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewFinder.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      // The root view itself serves as the main layout.
      FrameLayout mainLayout = (FrameLayout) rootView;

      // This lookup follows the cast of the root. A root that is not a FrameLayout therefore fails
      // there, even when every later view exists.
      id = R.id.menu;
      MaterialIconView menuIcon = ViewFinder.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.normal_pass_layout;
      LinearLayout normalPassLayout = ViewFinder.findChildViewById(rootView, id);
      if (normalPassLayout == null) {
        break missingId;
      }

      id = R.id.passcode_view;
      PasscodeView passcodeView = ViewFinder.findChildViewById(rootView, id);
      if (passcodeView == null) {
        break missingId;
      }

      id = R.id.patternpad;
      PatternLockView patternpad = ViewFinder.findChildViewById(rootView, id);
      if (patternpad == null) {
        break missingId;
      }

      id = R.id.pinpad;
      NumberKeyboard pinpad = ViewFinder.findChildViewById(rootView, id);
      if (pinpad == null) {
        break missingId;
      }

      // This lookup is separate from the root cast above. The layout needs both a FrameLayout root
      // and a descendant with R.id.rootlayout.
      id = R.id.rootlayout;
      FrameLayout rootlayout = ViewFinder.findChildViewById(rootView, id);
      if (rootlayout == null) {
        break missingId;
      }

      id = R.id.rootlayout_pinpass;
      LinearLayout rootlayoutPinpass = ViewFinder.findChildViewById(rootView, id);
      if (rootlayoutPinpass == null) {
        break missingId;
      }

      id = R.id.settingsic;
      MaterialIconView settingsic = ViewFinder.findChildViewById(rootView, id);
      if (settingsic == null) {
        break missingId;
      }

      id = R.id.status;
      TextViewPlus status = ViewFinder.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusfake;
      LinearLayout statusfake = ViewFinder.findChildViewById(rootView, id);
      if (statusfake == null) {
        break missingId;
      }

      id = R.id.switchtv;
      TextViewPlus switchtv = ViewFinder.findChildViewById(rootView, id);
      if (switchtv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextViewPlus textView = ViewFinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbare;
      LinearLayout toolbare = ViewFinder.findChildViewById(rootView, id);
      if (toolbare == null) {
        break missingId;
      }

      // mainLayout appears both first, as the root, and again in the mainLayout position, which
      // keeps getRoot() and mainLayout the same object.
      return new PasswordEnterBinding(mainLayout, appIcon, appName, btn0, btn1, btn2,
          btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnClear, btnDiv, btnEqual, btnMinus, btnMult,
          btnPlus, btnPoint, calculatorLayout, date, expression, itemMenu, itemMenuForget, lock,
          mainLayout, menuIcon, normalPassLayout, passcodeView, patternpad, pinpad, rootlayout,
          rootlayoutPinpass, settingsic, status, statusfake, switchtv, textView, toolbar, toolbare);
    }
    // getResourceName returns the full name in package:type/entry form, such as "package:id/lock".
    // It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here, not an IllegalStateException, so callers that catch
    // by type must catch NullPointerException. The message is the fixed prefix followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
