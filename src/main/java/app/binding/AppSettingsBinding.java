/*
 * Gives typed, final references to the views of the app_settings layout so callers need no lookups
 * of their own. A caller either uses one of the two inflate methods, which inflate the layout and
 * hand its top view to bind, or passes an already inflated view to bind directly. bind looks up
 * each required child by id in a fixed order. It throws with the resource name of the first id it
 * cannot find, and otherwise passes every view, together with the RelativeLayout root, to the
 * private constructor. Instances only hold these references and never change them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import welmevan.applocker.NormalActivitys.TextViewPlus;
import welmevan.applocker.AppResources;
import welmevan.applocker.lib.GridViewPlus;
import welmevan.applocker.lib.SmoothCheckBox;

import views.ViewFinder;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * All fields are final and set once by the private constructor, whose only caller is bind. So
 * every instance comes from bind, and each public field holds a view that its lookup found
 * non-null.
 */
public final class AppSettingsBinding {
  /**
   * Field names do not always match the ids they are filled from; the lookups in bind show which
   * id fills each field.
   */
  public final LinearLayout aboutLayout;

  public final CardView appOfferCard;

  public final LinearLayout appOfferFullLayout;

  public final GridViewPlus appOfferGridView;

  public final TextViewPlus appOfferHeader;

  public final LinearLayout appOfferLayout;

  public final ImageView backImage;

  public final MaterialIconView bodsxsIcon;

  public final MaterialIconView boxIcon;

  public final MaterialIconView boxsIcon;

  public final MaterialIconView boxssIcon;

  public final TextViewPlus currentThemeText;

  public final LinearLayout darkThemeLayout;

  public final TextViewPlus dfText;

  public final LinearLayout feedbackLayout;

  public final LinearLayout fingerLayout;

  public final SwitchCompat fingerToggle;

  public final ImageView ggImage;

  public final CardView hideCard;

  public final LinearLayout hideFullLayout;

  public final FrameLayout hideIconFrame;

  public final LinearLayout hideIconLayout;

  public final LinearLayout hideIconPanel;

  public final LinearLayout hideIconPanelOverlay;

  public final SwitchCompat hideIconToggle;

  public final ImageView imageView7;

  public final LinearLayout langLayout;

  public final LinearLayout mainLayout;

  public final TextViewPlus mailAddressText;

  public final TextViewPlus mailText;

  public final LinearLayout mailLayout;

  public final LinearLayout moreAppsLayout;

  public final LinearLayout passLayout;

  public final LinearLayout privacyLayout;

  public final LinearLayout rateLayout;

  public final LinearLayout realtimeLayout;

  public final SmoothCheckBox realtimeCheckBox;

  public final MaterialIconView removeAdCheckIcon;

  public final LinearLayout removeAdLayout;

  public final MaterialIconView sboxIcon;

  public final ScrollView scrollView;

  public final CardView secureFlagCard;

  public final MaterialIconView sdfssdfsIcon;

  public final LinearLayout secureLayout;

  public final SwitchCompat secureToggle;

  public final MaterialIconView ssdfxsIcon;

  public final MaterialIconView ssssIcon;

  public final LinearLayout termLayout;

  public final TextViewPlus tesdx6Text;

  public final TextViewPlus tesdxaaText;

  public final TextViewPlus tex1Text;

  public final TextViewPlus tex4Text;

  public final TextViewPlus texbText;

  public final TextViewPlus trashProChip;

  public final LinearLayout trashLayout;

  public final TextViewPlus tt8Text;

  public final TextViewPlus updateDotText;

  public final LinearLayout updateLayout;

  public final ProgressBar updateProgress;

  public final MaterialIconView updateIcon;

  /**
   * Typed as plain View, so callers get no type-specific methods on it without a cast.
   */
  public final View divider;

  public final SmoothCheckBox withOffScreenCheckBox;

  public final LinearLayout withOffScreenLayout;

  /**
   * The top view that bind was given, cast to RelativeLayout; it is private and reached only
   * through getRoot.
   */
  private final RelativeLayout root;

  /**
   * Only stores its arguments and checks nothing, so the non-null guarantee rests entirely on
   * bind. The parameter order must match the argument list in bind. Many neighbouring parameters
   * share a type, so swapping two of them would still compile and put each view in the wrong
   * field.
   */
  private AppSettingsBinding(RelativeLayout root, LinearLayout aboutLayout, CardView appOfferCard,
      LinearLayout appOfferFullLayout, GridViewPlus appOfferGridView,
      TextViewPlus appOfferHeader, LinearLayout appOfferLayout, ImageView backImage,
      MaterialIconView bodsxsIcon, MaterialIconView boxIcon, MaterialIconView boxsIcon,
      MaterialIconView boxssIcon, TextViewPlus currentThemeText, LinearLayout darkThemeLayout,
      TextViewPlus dfText, LinearLayout feedbackLayout, LinearLayout fingerLayout,
      SwitchCompat fingerToggle, ImageView ggImage, CardView hideCard,
      LinearLayout hideFullLayout, FrameLayout hideIconFrame, LinearLayout hideIconLayout,
      LinearLayout hideIconPanel, LinearLayout hideIconPanelOverlay, SwitchCompat hideIconToggle,
      ImageView imageView7, LinearLayout langLayout, LinearLayout mainLayout,
      TextViewPlus mailAddressText, TextViewPlus mailText, LinearLayout mailLayout,
      LinearLayout moreAppsLayout, LinearLayout passLayout, LinearLayout privacyLayout,
      LinearLayout rateLayout, LinearLayout realtimeLayout, SmoothCheckBox realtimeCheckBox,
      MaterialIconView removeAdCheckIcon, LinearLayout removeAdLayout, MaterialIconView sboxIcon,
      ScrollView scrollView, CardView secureFlagCard, MaterialIconView sdfssdfsIcon,
      LinearLayout secureLayout, SwitchCompat secureToggle, MaterialIconView ssdfxsIcon,
      MaterialIconView ssssIcon, LinearLayout termLayout, TextViewPlus tesdx6Text,
      TextViewPlus tesdxaaText, TextViewPlus tex1Text, TextViewPlus tex4Text, TextViewPlus texbText,
      TextViewPlus trashProChip, LinearLayout trashLayout, TextViewPlus tt8Text,
      TextViewPlus updateDotText, LinearLayout updateLayout, ProgressBar updateProgress,
      MaterialIconView updateIcon, View divider, SmoothCheckBox withOffScreenCheckBox,
      LinearLayout withOffScreenLayout) {
    this.root = root;
    this.aboutLayout = aboutLayout;
    this.appOfferCard = appOfferCard;
    this.appOfferFullLayout = appOfferFullLayout;
    this.appOfferGridView = appOfferGridView;
    this.appOfferHeader = appOfferHeader;
    this.appOfferLayout = appOfferLayout;
    this.backImage = backImage;
    this.bodsxsIcon = bodsxsIcon;
    this.boxIcon = boxIcon;
    this.boxsIcon = boxsIcon;
    this.boxssIcon = boxssIcon;
    this.currentThemeText = currentThemeText;
    this.darkThemeLayout = darkThemeLayout;
    this.dfText = dfText;
    this.feedbackLayout = feedbackLayout;
    this.fingerLayout = fingerLayout;
    this.fingerToggle = fingerToggle;
    this.ggImage = ggImage;
    this.hideCard = hideCard;
    this.hideFullLayout = hideFullLayout;
    this.hideIconFrame = hideIconFrame;
    this.hideIconLayout = hideIconLayout;
    this.hideIconPanel = hideIconPanel;
    this.hideIconPanelOverlay = hideIconPanelOverlay;
    this.hideIconToggle = hideIconToggle;
    this.imageView7 = imageView7;
    this.langLayout = langLayout;
    this.mainLayout = mainLayout;
    this.mailAddressText = mailAddressText;
    this.mailText = mailText;
    this.mailLayout = mailLayout;
    this.moreAppsLayout = moreAppsLayout;
    this.passLayout = passLayout;
    this.privacyLayout = privacyLayout;
    this.rateLayout = rateLayout;
    this.realtimeLayout = realtimeLayout;
    this.realtimeCheckBox = realtimeCheckBox;
    this.removeAdCheckIcon = removeAdCheckIcon;
    this.removeAdLayout = removeAdLayout;
    this.sboxIcon = sboxIcon;
    this.scrollView = scrollView;
    this.secureFlagCard = secureFlagCard;
    this.sdfssdfsIcon = sdfssdfsIcon;
    this.secureLayout = secureLayout;
    this.secureToggle = secureToggle;
    this.ssdfxsIcon = ssdfxsIcon;
    this.ssssIcon = ssssIcon;
    this.termLayout = termLayout;
    this.tesdx6Text = tesdx6Text;
    this.tesdxaaText = tesdxaaText;
    this.tex1Text = tex1Text;
    this.tex4Text = tex4Text;
    this.texbText = texbText;
    this.trashProChip = trashProChip;
    this.trashLayout = trashLayout;
    this.tt8Text = tt8Text;
    this.updateDotText = updateDotText;
    this.updateLayout = updateLayout;
    this.updateProgress = updateProgress;
    this.updateIcon = updateIcon;
    this.divider = divider;
    this.withOffScreenCheckBox = withOffScreenCheckBox;
    this.withOffScreenLayout = withOffScreenLayout;
  }

  /**
   * Returns the view that bind received, which after either inflate method is the top view of the
   * app_settings layout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view tree
   * itself. With a null parent the inflater also creates no layout params for the top view.
   */
  @NonNull
  public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the three-argument version never
    // reaches addView from this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates app_settings and binds the result. parent, when given, only supplies layout params
   * during inflation. Attaching is a separate step taken only when attachToParent is true, and
   * that case therefore needs a non-null parent.
   */
  @NonNull
  public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's own top
    // view instead of parent, which is the view bind has to receive.
    View root = inflater.inflate(AppResources.layout.app_settings, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a required child is not found the exception
      // comes with the tree already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of rootView in a fixed order and stops at the first one
   * ViewFinder.find returns null for. Each lookup assumes the view under that id has the declared
   * type; a different type throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public static AppSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labelled block lets every failed check jump to the shared error code with one break,
    // instead of repeating a throw after each lookup.
    missingId: {
      // Lookups run in the same order as the constructor's parameters. Example: if aboutl is found
      // but app_offer_card is not, id still holds AppResources.id.app_offer_card when the break
      // below that lookup leaves the block. The error then names that entry, and no later id is
      // looked up.
      id = AppResources.id.aboutl;
      LinearLayout aboutLayout = ViewFinder.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = AppResources.id.app_offer_card;
      CardView appOfferCard = ViewFinder.findChildViewById(rootView, id);
      if (appOfferCard == null) {
        break missingId;
      }

      id = AppResources.id.app_offer_fulllayout;
      LinearLayout appOfferFullLayout = ViewFinder.findChildViewById(rootView, id);
      if (appOfferFullLayout == null) {
        break missingId;
      }

      id = AppResources.id.app_offer_gridview;
      GridViewPlus appOfferGridView = ViewFinder.findChildViewById(rootView, id);
      if (appOfferGridView == null) {
        break missingId;
      }

      id = AppResources.id.app_offer_header;
      TextViewPlus appOfferHeader = ViewFinder.findChildViewById(rootView, id);
      if (appOfferHeader == null) {
        break missingId;
      }

      id = AppResources.id.app_offer_layout;
      LinearLayout appOfferLayout = ViewFinder.findChildViewById(rootView, id);
      if (appOfferLayout == null) {
        break missingId;
      }

      // The id back fills backImage, and ggg further down fills ggImage.
      id = AppResources.id.back;
      ImageView backImage = ViewFinder.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = AppResources.id.bodsxs;
      MaterialIconView bodsxsIcon = ViewFinder.findChildViewById(rootView, id);
      if (bodsxsIcon == null) {
        break missingId;
      }

      // The same id box is also looked up by both toast bindings, each in its own layout.
      id = AppResources.id.box;
      MaterialIconView boxIcon = ViewFinder.findChildViewById(rootView, id);
      if (boxIcon == null) {
        break missingId;
      }

      id = AppResources.id.boxs;
      MaterialIconView boxsIcon = ViewFinder.findChildViewById(rootView, id);
      if (boxsIcon == null) {
        break missingId;
      }

      id = AppResources.id.boxss;
      MaterialIconView boxssIcon = ViewFinder.findChildViewById(rootView, id);
      if (boxssIcon == null) {
        break missingId;
      }

      // current_theme is bound as a TextViewPlus, so the view under that id in the layout must be
      // of that type; a plain TextView would not do.
      id = AppResources.id.current_theme;
      TextViewPlus currentThemeText = ViewFinder.findChildViewById(rootView, id);
      if (currentThemeText == null) {
        break missingId;
      }

      id = AppResources.id.darktheme;
      LinearLayout darkThemeLayout = ViewFinder.findChildViewById(rootView, id);
      if (darkThemeLayout == null) {
        break missingId;
      }

      id = AppResources.id.df;
      TextViewPlus dfText = ViewFinder.findChildViewById(rootView, id);
      if (dfText == null) {
        break missingId;
      }

      id = AppResources.id.feedbackl;
      LinearLayout feedbackLayout = ViewFinder.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      // fingerlayout and fingertoggle are separate ids, so the LinearLayout and the SwitchCompat
      // must both be present.
      id = AppResources.id.fingerlayout;
      LinearLayout fingerLayout = ViewFinder.findChildViewById(rootView, id);
      if (fingerLayout == null) {
        break missingId;
      }

      id = AppResources.id.fingertoggle;
      SwitchCompat fingerToggle = ViewFinder.findChildViewById(rootView, id);
      if (fingerToggle == null) {
        break missingId;
      }

      id = AppResources.id.ggg;
      ImageView ggImage = ViewFinder.findChildViewById(rootView, id);
      if (ggImage == null) {
        break missingId;
      }

      id = AppResources.id.hidecard;
      CardView hideCard = ViewFinder.findChildViewById(rootView, id);
      if (hideCard == null) {
        break missingId;
      }

      id = AppResources.id.hidefulllayout;
      LinearLayout hideFullLayout = ViewFinder.findChildViewById(rootView, id);
      if (hideFullLayout == null) {
        break missingId;
      }

      // hideiconframe must be a FrameLayout; it is the only FrameLayout this binding takes.
      id = AppResources.id.hideiconframe;
      FrameLayout hideIconFrame = ViewFinder.findChildViewById(rootView, id);
      if (hideIconFrame == null) {
        break missingId;
      }

      id = AppResources.id.hideiconlayout;
      LinearLayout hideIconLayout = ViewFinder.findChildViewById(rootView, id);
      if (hideIconLayout == null) {
        break missingId;
      }

      id = AppResources.id.hideiconpanel;
      LinearLayout hideIconPanel = ViewFinder.findChildViewById(rootView, id);
      if (hideIconPanel == null) {
        break missingId;
      }

      id = AppResources.id.hideiconpaneloverlay;
      LinearLayout hideIconPanelOverlay = ViewFinder.findChildViewById(rootView, id);
      if (hideIconPanelOverlay == null) {
        break missingId;
      }

      // hideicontoggle, fingertoggle and secure_toggle are the three SwitchCompat views bound
      // here, and all three are required.
      id = AppResources.id.hideicontoggle;
      SwitchCompat hideIconToggle = ViewFinder.findChildViewById(rootView, id);
      if (hideIconToggle == null) {
        break missingId;
      }

      id = AppResources.id.imageView7;
      ImageView imageView7 = ViewFinder.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = AppResources.id.langl;
      LinearLayout langLayout = ViewFinder.findChildViewById(rootView, id);
      if (langLayout == null) {
        break missingId;
      }

      // The id linearLayout fills mainLayout, so search the layout for that id rather than for the
      // field name.
      id = AppResources.id.linearLayout;
      LinearLayout mainLayout = ViewFinder.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // mail_address and mail_text are two distinct TextViewPlus views, and maill below is a
      // separate LinearLayout id.
      id = AppResources.id.mail_address;
      TextViewPlus mailAddressText = ViewFinder.findChildViewById(rootView, id);
      if (mailAddressText == null) {
        break missingId;
      }

      id = AppResources.id.mail_text;
      TextViewPlus mailText = ViewFinder.findChildViewById(rootView, id);
      if (mailText == null) {
        break missingId;
      }

      id = AppResources.id.maill;
      LinearLayout mailLayout = ViewFinder.findChildViewById(rootView, id);
      if (mailLayout == null) {
        break missingId;
      }

      id = AppResources.id.moreappsl;
      LinearLayout moreAppsLayout = ViewFinder.findChildViewById(rootView, id);
      if (moreAppsLayout == null) {
        break missingId;
      }

      id = AppResources.id.passl;
      LinearLayout passLayout = ViewFinder.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = AppResources.id.privacyl;
      LinearLayout privacyLayout = ViewFinder.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = AppResources.id.ratel;
      LinearLayout rateLayout = ViewFinder.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = AppResources.id.realtimel;
      LinearLayout realtimeLayout = ViewFinder.findChildViewById(rootView, id);
      if (realtimeLayout == null) {
        break missingId;
      }

      // The check box uses id realtimelcb, which is distinct from realtimel above; both must be
      // present.
      id = AppResources.id.realtimelcb;
      SmoothCheckBox realtimeCheckBox = ViewFinder.findChildViewById(rootView, id);
      if (realtimeCheckBox == null) {
        break missingId;
      }

      // remove_ad_check_icon is looked up before removead. The order of lookups only decides which
      // id a failure reports when several are absent.
      id = AppResources.id.remove_ad_check_icon;
      MaterialIconView removeAdCheckIcon = ViewFinder.findChildViewById(rootView, id);
      if (removeAdCheckIcon == null) {
        break missingId;
      }

      id = AppResources.id.removead;
      LinearLayout removeAdLayout = ViewFinder.findChildViewById(rootView, id);
      if (removeAdLayout == null) {
        break missingId;
      }

      // sboxs is an id separate from boxs; this lookup fills sboxIcon.
      id = AppResources.id.sboxs;
      MaterialIconView sboxIcon = ViewFinder.findChildViewById(rootView, id);
      if (sboxIcon == null) {
        break missingId;
      }

      // The ScrollView is found under id scrollvv.
      id = AppResources.id.scrollvv;
      ScrollView scrollView = ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The id is spelled scureflagcard. If the layout's id is renamed without changing this line,
      // bind throws here.
      id = AppResources.id.scureflagcard;
      CardView secureFlagCard = ViewFinder.findChildViewById(rootView, id);
      if (secureFlagCard == null) {
        break missingId;
      }

      id = AppResources.id.sdfssdfs;
      MaterialIconView sdfssdfsIcon = ViewFinder.findChildViewById(rootView, id);
      if (sdfssdfsIcon == null) {
        break missingId;
      }

      id = AppResources.id.secure_layout;
      LinearLayout secureLayout = ViewFinder.findChildViewById(rootView, id);
      if (secureLayout == null) {
        break missingId;
      }

      id = AppResources.id.secure_toggle;
      SwitchCompat secureToggle = ViewFinder.findChildViewById(rootView, id);
      if (secureToggle == null) {
        break missingId;
      }

      id = AppResources.id.ssdfxs;
      MaterialIconView ssdfxsIcon = ViewFinder.findChildViewById(rootView, id);
      if (ssdfxsIcon == null) {
        break missingId;
      }

      id = AppResources.id.ssss;
      MaterialIconView ssssIcon = ViewFinder.findChildViewById(rootView, id);
      if (ssssIcon == null) {
        break missingId;
      }

      id = AppResources.id.terml;
      LinearLayout termLayout = ViewFinder.findChildViewById(rootView, id);
      if (termLayout == null) {
        break missingId;
      }

      id = AppResources.id.tesdx6;
      TextViewPlus tesdx6Text = ViewFinder.findChildViewById(rootView, id);
      if (tesdx6Text == null) {
        break missingId;
      }

      id = AppResources.id.tesdxaa;
      TextViewPlus tesdxaaText = ViewFinder.findChildViewById(rootView, id);
      if (tesdxaaText == null) {
        break missingId;
      }

      id = AppResources.id.tex1;
      TextViewPlus tex1Text = ViewFinder.findChildViewById(rootView, id);
      if (tex1Text == null) {
        break missingId;
      }

      id = AppResources.id.tex4;
      TextViewPlus tex4Text = ViewFinder.findChildViewById(rootView, id);
      if (tex4Text == null) {
        break missingId;
      }

      id = AppResources.id.texb;
      TextViewPlus texbText = ViewFinder.findChildViewById(rootView, id);
      if (texbText == null) {
        break missingId;
      }

      // The id trash_pro_chip is bound as a TextViewPlus, and trashl below is its own LinearLayout
      // id.
      id = AppResources.id.trash_pro_chip;
      TextViewPlus trashProChip = ViewFinder.findChildViewById(rootView, id);
      if (trashProChip == null) {
        break missingId;
      }

      id = AppResources.id.trashl;
      LinearLayout trashLayout = ViewFinder.findChildViewById(rootView, id);
      if (trashLayout == null) {
        break missingId;
      }

      id = AppResources.id.tt8;
      TextViewPlus tt8Text = ViewFinder.findChildViewById(rootView, id);
      if (tt8Text == null) {
        break missingId;
      }

      id = AppResources.id.update_dot;
      TextViewPlus updateDotText = ViewFinder.findChildViewById(rootView, id);
      if (updateDotText == null) {
        break missingId;
      }

      id = AppResources.id.update_layout;
      LinearLayout updateLayout = ViewFinder.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }

      // The ProgressBar under id update_loading fills updateProgress, and updateic below fills
      // updateIcon.
      id = AppResources.id.update_loading;
      ProgressBar updateProgress = ViewFinder.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = AppResources.id.updateic;
      MaterialIconView updateIcon = ViewFinder.findChildViewById(rootView, id);
      if (updateIcon == null) {
        break missingId;
      }

      // The id view is exposed as divider. It is typed as a plain View, so a view of any type with
      // this id is accepted.
      id = AppResources.id.view;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This is the second SmoothCheckBox, after realtimelcb, and it is followed by the
      // LinearLayout withoffscreenl.
      id = AppResources.id.withoffscreencb;
      SmoothCheckBox withOffScreenCheckBox = ViewFinder.findChildViewById(rootView, id);
      if (withOffScreenCheckBox == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every public field has a non-null view.
      id = AppResources.id.withoffscreenl;
      LinearLayout withOffScreenLayout = ViewFinder.findChildViewById(rootView, id);
      if (withOffScreenLayout == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed. A top view that is not a RelativeLayout
      // therefore raises ClassCastException, not the missing-view error, and does so only when
      // every child is present.
      return new AppSettingsBinding((RelativeLayout) rootView, aboutLayout, appOfferCard,
          appOfferFullLayout, appOfferGridView, appOfferHeader, appOfferLayout, backImage, bodsxsIcon,
          boxIcon, boxsIcon, boxssIcon, currentThemeText, darkThemeLayout, dfText, feedbackLayout,
          fingerLayout, fingerToggle, ggImage, hideCard, hideFullLayout, hideIconFrame,
          hideIconLayout, hideIconPanel, hideIconPanelOverlay, hideIconToggle, imageView7,
          langLayout, mainLayout, mailAddressText, mailText, mailLayout, moreAppsLayout, passLayout,
          privacyLayout, rateLayout, realtimeLayout, realtimeCheckBox, removeAdCheckIcon,
          removeAdLayout, sboxIcon, scrollView, secureFlagCard, sdfssdfsIcon, secureLayout,
          secureToggle, ssdfxsIcon, ssssIcon, termLayout, tesdx6Text, tesdxaaText, tex1Text,
          tex4Text, texbText, trashProChip, trashLayout, tt8Text, updateDotText, updateLayout,
          updateProgress, updateIcon, divider, withOffScreenCheckBox, withOffScreenLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message; for example, a failed scrollvv check ends the
    // message with the resource name of scrollvv.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a caller that wants to handle a layout
    // lacking a required view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
