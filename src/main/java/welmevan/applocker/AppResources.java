/*
 * Holds integer resource identifiers in static nested holder classes, one per kind: animations,
 * attributes, colors, dimensions, drawables, view ids, layouts, mipmaps, strings, styles,
 * styleables and xml. Callers write AppResources.color.blue and get a plain int. Almost every
 * field is set from a literal. A trailing group in dimen, id and layout instead copies a field of
 * the package's R class when that holder is first initialized. The styleable holder pairs int
 * arrays of attribute values with index constants that point into those arrays. There are no
 * methods, and every class here has a private constructor, so all access goes through the static
 * fields.
 */
package welmevan.applocker;

/**
 * Declared final with only a private constructor and no instance members, so it works purely as a
 * namespace for its twelve nested holders. Every field in those holders is static but not final,
 * so none is a compile-time constant. javac reads them at run time instead of inlining them into
 * callers, and none of them can be a case label in a switch; an if-else chain or a lookup keyed on
 * the value is needed instead. Being non-final also means any code in the program can reassign
 * them, and every reader sees the new value.
 */
public final class AppResources {
    /**
     * Nothing in this class calls it; it exists only so Java doesn't add the implicit public
     * constructor, which keeps AppResources from being instantiated from outside.
     */
    private AppResources() {}

    /**
     * Animation entries. Names are in ASCII order, and the values rise along the list but skip
     * numbers: fade_out_up is 2130772012, while the next entry, pull_up_from_bottom, is
     * 2130772020. Because of these gaps, a value can't be worked out from a neighbour by counting,
     * and an unused number in a gap is not shown to be free.
     */
    public static final class anim {
        /**
         * dead and dead_background are adjacent names with adjacent values, 2130772000 and
         * 2130772001, yet they are separate entries; passing one where the other is expected still
         * yields a valid int, so a mix-up shows no error at this level.
         */
        public static int dead = 2130772000;

        public static int dead_background = 2130772001;

        public static int fade_and_scalein = 2130772008;

        public static int fade_in = 2130772009;

        public static int fade_in_down = 2130772010;

        public static int fade_out = 2130772011;

        public static int fade_out_up = 2130772012;

        /**
         * pull_up_from_bottom and push_out_to_bottom sit at 2130772020 and 2130772021, right after
         * the gap that follows fade_out_up; the gap is only a break in the numbering, not an
         * entry.
         */
        public static int pull_up_from_bottom = 2130772020;

        public static int push_out_to_bottom = 2130772021;

        public static int shake = 2130772022;

        public static int slide_in_right = 2130772023;

        /**
         * Same role as the outer private constructor: blocks instances of this holder, which
         * carries only static fields.
         */
        private anim() {}
    }

    /**
     * Attribute entries. Each of the ten values here also appears as an element of one of the
     * styleable arrays further down; for example, countdownBoxColor 2130968906 is element 0 of
     * styleable.DiscountCountdownView. The arrays repeat the numbers as literals instead of
     * reading these fields, so changing a value here leaves the array holding the old number and
     * the two drift apart.
     */
    public static final class attr {
        /**
         * color_checked through color_unchecked_stroke run 2130968860 to 2130968863, and in that
         * same order they form elements 0 to 3 of styleable.SmoothCheckBox.
         */
        public static int color_checked = 2130968860;

        public static int color_tick = 2130968861;

        public static int color_unchecked = 2130968862;

        public static int color_unchecked_stroke = 2130968863;

        /**
         * countdownBoxColor and countdownColor, 2130968906 and 2130968907, are the two elements of
         * styleable.DiscountCountdownView, with index constants 0 and 1 in that order.
         */
        public static int countdownBoxColor = 2130968906;

        public static int countdownColor = 2130968907;

        /**
         * customFont 2130968922 is the sole element of styleable.TextViewPlus, which is why
         * TextViewPlus_customFont is 0.
         */
        public static int customFont = 2130968922;

        /**
         * Its value 2130968978 is element 4 of styleable.SmoothCheckBox, matching
         * SmoothCheckBox_duration = 4. It sits between the four color attributes and stroke_width
         * in both places.
         */
        public static int duration = 2130968978;

        /**
         * Sole element of styleable.MaxHeightScrollView, so MaxHeightScrollView_maxHeight is 0.
         * Any second attribute added there would need its own index.
         */
        public static int maxHeight = 2130969356;

        /**
         * The largest attr value, 2130969610. It closes styleable.SmoothCheckBox at index 5,
         * matching SmoothCheckBox_stroke_width = 5.
         */
        public static int stroke_width = 2130969610;

        private attr() {}
    }

    /**
     * Color entries. A name reused in another holder does not collide, because each holder is its
     * own class. For example, color.folder_name_overlay is 2131099848 while
     * drawable.folder_name_overlay is 2131230988. Picking the wrong holder therefore still gives a
     * plausible int, only for a different kind of entry, and nothing here reports the mismatch.
     */
    public static final class color {
        public static int ad_native_badge_background = 2131099675;

        public static int ad_native_badge_stroke = 2131099676;

        public static int ad_native_badge_text = 2131099677;

        public static int ad_native_description_text = 2131099678;

        public static int ad_native_headline_text = 2131099679;

        /**
         * Values climb in the ASCII order of the names, with gaps: ad_native_headline_text is
         * 2131099679 and back_ripple, the next name, is 2131099707.
         */
        public static int back_ripple = 2131099707;

        public static int black_button = 2131099714;

        public static int black_darker = 2131099715;

        public static int blue = 2131099716;

        public static int blue_checkbox = 2131099717;

        public static int blue_gray = 2131099718;

        public static int blue_grayer = 2131099719;

        public static int blue_ripple = 2131099720;

        public static int blue_target = 2131099721;

        public static int brandnewred = 2131099723;

        public static int brandnewred_darker = 2131099724;

        public static int c = 2131099733;

        /**
         * calculator_divider through calculator_key_ripple_accent are six consecutive values,
         * 2131099734 to 2131099739, one per name in listing order.
         */
        public static int calculator_divider = 2131099734;

        public static int calculator_key = 2131099735;

        public static int calculator_key_fake = 2131099736;

        public static int calculator_key_operator = 2131099737;

        public static int calculator_key_ripple = 2131099738;

        public static int calculator_key_ripple_accent = 2131099739;

        public static int cancel_focus_color = 2131099740;

        /**
         * colorAccent, colorPrimary and colorPrimaryDark follow cancel_focus_color because 'o'
         * sorts after 'a'. The capital letters inside the names do not affect their place, since
         * ordering is decided at the first differing character.
         */
        public static int colorAccent = 2131099746;

        public static int colorPrimary = 2131099747;

        public static int colorPrimaryDark = 2131099748;

        public static int countdown_box_back = 2131099760;

        public static int countdown_text = 2131099761;

        public static int crown_color = 2131099762;

        public static int dark_background = 2131099763;

        public static int dark_elements = 2131099764;

        public static int dark_so_trans = 2131099765;

        public static int dark_text = 2131099766;

        public static int dark_texts = 2131099767;

        public static int default_background = 2131099768;

        public static int dialog_background = 2131099807;

        public static int dim = 2131099808;

        public static int divider = 2131099813;

        public static int divider2 = 2131099814;

        /**
         * Same names as drawable.folder_name_overlay and drawable.folder_preview_cell but
         * different values: 2131099848 and 2131099849 here, versus 2131230988 and 2131230989
         * there.
         */
        public static int folder_name_overlay = 2131099848;

        public static int folder_preview_cell = 2131099849;

        public static int gray_button = 2131099852;

        public static int gray_darker = 2131099853;

        public static int gray_lighter = 2131099854;

        public static int gray_text = 2131099855;

        public static int green = 2131099856;

        public static int green800 = 2131099857;

        public static int green_button = 2131099858;

        public static int green_darker = 2131099860;

        public static int green_lighter = 2131099861;

        public static int helper = 2131099862;

        /**
         * The hg_ group runs from 2131099863 to 2131099873 without a gap, eleven entries in ASCII
         * order of their suffixes.
         */
        public static int hg_ad_background = 2131099863;

        public static int hg_ad_ripple = 2131099864;

        public static int hg_ad_stroke = 2131099865;

        public static int hg_background = 2131099866;

        public static int hg_background_light = 2131099867;

        public static int hg_failure_color = 2131099868;

        public static int hg_feature_text = 2131099869;

        public static int hg_price_text = 2131099870;

        public static int hg_success_color = 2131099871;

        public static int hg_text_color = 2131099872;

        public static int hg_text_color_light = 2131099873;

        public static int hint_color = 2131099876;

        public static int icon_color = 2131099877;

        public static int invite_countdown_box_back = 2131099878;

        public static int invite_countdown_text = 2131099879;

        public static int invite_price_old_text = 2131099880;

        public static int invite_price_text = 2131099881;

        public static int light_texts = 2131099882;

        public static int lightgray = 2131099883;

        /**
         * maincolor at 2131100202 follows lightgray at 2131099883, a jump of 319. This is the
         * widest gap in this holder, so values near it cannot be assumed to be color entries of
         * this table.
         */
        public static int maincolor = 2131100202;

        public static int maincolor_darker = 2131100203;

        public static int maincolor_lighter = 2131100204;

        public static int maincolor_ripple = 2131100205;

        public static int maincolor_trans = 2131100206;

        public static int navcolorpin = 2131100363;

        public static int new_update_border = 2131100364;

        public static int new_update_box = 2131100365;

        public static int old_update_border = 2131100369;

        public static int old_update_box = 2131100370;

        public static int orange = 2131100371;

        public static int passnumcolor = 2131100390;

        public static int passtrans_smallbacks = 2131100391;

        public static int pincode_circle_stroke = 2131100392;

        public static int pincode_dot_color = 2131100393;

        public static int progress_tint = 2131100405;

        public static int purple = 2131100406;

        /**
         * radio_checked and radio_unchecked here are 2131100407 and 2131100408. The drawable
         * holder has separate entries of the same names at 2131231107 and 2131231108, so a color
         * id and a drawable id of the same name are never interchangeable.
         */
        public static int radio_checked = 2131100407;

        public static int radio_unchecked = 2131100408;

        public static int red = 2131100410;

        public static int red_button = 2131100411;

        public static int red_darker = 2131100412;

        public static int red_lighter = 2131100413;

        /**
         * A separate entry from id.select_overlay, which is 2131364362. The holder prefix decides
         * which of the two a caller gets.
         */
        public static int select_overlay = 2131100420;

        public static int setting_gray = 2131100421;

        public static int setting_gray_darker = 2131100422;

        public static int shadow = 2131100423;

        public static int shadowdark = 2131100424;

        public static int sky = 2131100425;

        public static int statuscolorpin = 2131100426;

        public static int switch_deactive_color = 2131100427;

        public static int tap_target_circle = 2131100434;

        public static int tap_target_dim = 2131100435;

        public static int tap_target_target = 2131100436;

        public static int tap_target_text = 2131100437;

        public static int text_gray = 2131100444;

        public static int tooltip = 2131100445;

        /**
         * Shares its name with mipmap.trans, 2131623989. The two values differ, so the holder a
         * caller names decides the result.
         */
        public static int trans = 2131100448;

        public static int trans_texts = 2131100449;

        public static int transparent_overly = 2131100450;

        public static int unc = 2131100451;

        public static int viewer_background = 2131100452;

        public static int viewer_background_light = 2131100453;

        public static int viewer_text_color = 2131100454;

        public static int white = 2131100455;

        public static int white_50trans = 2131100456;

        public static int white_translate = 2131100457;

        /**
         * Blocks instances; the color holder carries only static fields.
         */
        private color() {}
    }

    /**
     * Dimension entries. Many come in pairs in which the _land twin is exactly one above its base
     * name; for example, calculator_key_size is 2131165293 and calculator_key_size_land is
     * 2131165294. Each twin is a separate entry, so changing one value here does not touch the
     * other. A caller that chooses between a twin pair has to name both fields.
     */
    public static final class dimen {
        public static int abc_action_bar_default_height_material = 2131165186;

        public static int activity_horizontal_margin = 2131165266;

        public static int activity_vertical_margin = 2131165267;

        public static int ad_native_card_padding = 2131165268;

        public static int ad_native_description_text_size = 2131165269;

        public static int ad_native_headline_text_size = 2131165270;

        public static int ad_native_icon_size = 2131165271;

        public static int ad_native_text_column_height = 2131165272;

        public static int big_font = 2131165277;

        public static int boom2_font = 2131165278;

        public static int boom_font = 2131165279;

        public static int buttons_height = 2131165280;

        public static int buttons_height2x = 2131165281;

        public static int buttons_width = 2131165282;

        /**
         * Each calculator_* base name and its _land twin occupy consecutive values, from
         * calculator_divider_gap 2131165283 up to calculator_key_text_land 2131165296: seven
         * pairs, fourteen values.
         */
        public static int calculator_divider_gap = 2131165283;

        public static int calculator_divider_gap_land = 2131165284;

        public static int calculator_divider_margin = 2131165285;

        public static int calculator_divider_margin_land = 2131165286;

        public static int calculator_key_gap = 2131165287;

        public static int calculator_key_gap_land = 2131165288;

        public static int calculator_key_icon = 2131165289;

        public static int calculator_key_icon_land = 2131165290;

        public static int calculator_key_icon_operator = 2131165291;

        public static int calculator_key_icon_operator_land = 2131165292;

        public static int calculator_key_size = 2131165293;

        public static int calculator_key_size_land = 2131165294;

        public static int calculator_key_text = 2131165295;

        public static int calculator_key_text_land = 2131165296;

        public static int choosebackground_height = 2131165300;

        public static int choosebackground_width = 2131165301;

        public static int circlebutts = 2131165302;

        public static int circledot = 2131165303;

        /**
         * dangerforgetkeyspad at 2131165312 jumps to extrime_font at 2131165400. The values in
         * between belong to no name in this holder.
         */
        public static int dangerforgetkeyspad = 2131165312;

        public static int extrime_font = 2131165400;

        public static int font_size = 2131165405;

        public static int forgetkeyspad = 2131165406;

        public static int grid_expected_size = 2131165409;

        public static int icon_height = 2131165417;

        public static int icon_width = 2131165418;

        public static int lastcheck_marg = 2131165422;

        public static int lastcheck_marg2 = 2131165423;

        /**
         * The lock_screen_ pairs run without a gap from 2131165424 to 2131165437. In every one of
         * the seven pairs the _land value is the base value plus one, e.g. lock_screen_pin_width
         * 2131165436 and lock_screen_pin_width_land 2131165437.
         */
        public static int lock_screen_button_width_height = 2131165424;

        public static int lock_screen_button_width_height_land = 2131165425;

        public static int lock_screen_pattern_height = 2131165426;

        public static int lock_screen_pattern_height_land = 2131165427;

        public static int lock_screen_pattern_width = 2131165428;

        public static int lock_screen_pattern_width_land = 2131165429;

        public static int lock_screen_pin_height = 2131165430;

        public static int lock_screen_pin_height_land = 2131165431;

        public static int lock_screen_pin_letter_text = 2131165432;

        public static int lock_screen_pin_letter_text_land = 2131165433;

        public static int lock_screen_pin_number_text = 2131165434;

        public static int lock_screen_pin_number_text_land = 2131165435;

        public static int lock_screen_pin_width = 2131165436;

        public static int lock_screen_pin_width_land = 2131165437;

        public static int main_icons_width = 2131165597;

        public static int medium_font = 2131165640;

        public static int medium_pad = 2131165641;

        public static int micro_font = 2131165642;

        public static int new_main_action_bar_height = 2131165838;

        public static int numbers_spacing = 2131165854;

        public static int padd = 2131165855;

        public static int padd2 = 2131165856;

        public static int pass_action_button_height = 2131165862;

        public static int pass_action_button_radius = 2131165863;

        /**
         * pattern_dot_normal_size and pattern_dot_selected_size are adjacent, 2131165864 and
         * 2131165865. pattern_width then jumps to 2131165870 even though its name follows
         * pattern_height at 2131165866 directly.
         */
        public static int pattern_dot_normal_size = 2131165864;

        public static int pattern_dot_selected_size = 2131165865;

        public static int pattern_height = 2131165866;

        public static int pattern_width = 2131165870;

        public static int phablet_pad = 2131165871;

        public static int pin_height = 2131165872;

        public static int pin_width = 2131165873;

        public static int pro_header_line_width = 2131165874;

        public static int regular_font = 2131165875;

        public static int semi_big_font = 2131165876;

        public static int settings_font_size = 2131165877;

        public static int settings_pad = 2131165878;

        public static int small_font = 2131165879;

        public static int small_pad = 2131165880;

        /**
         * The three sponser_font_size entries are consecutive, 2131165881 to 2131165883. The
         * suffixes _mini and _tooltip sort after the bare name because the bare name is a prefix
         * of both.
         */
        public static int sponser_font_size = 2131165881;

        public static int sponser_font_size_mini = 2131165882;

        public static int sponser_font_size_tooltip = 2131165883;

        public static int tablet_pad = 2131165884;

        public static int topselector_padding = 2131165906;

        public static int very_big_font = 2131165907;

        public static int very_small_font = 2131165908;

        public static int very_very_big_font = 2131165909;

        /**
         * Last entry with a literal value. Everything from here to the end of dimen takes its
         * value from R, so it falls outside the ascending, ASCII-ordered run above.
         */
        public static int very_very_small_font = 2131165910;

        // The full-screen ad (ir.caldelio) came without pinned IDs; these take the linked ones.
        public static int ad_width = R.dimen.ad_width;

        /**
         * ad_width above is assigned R.dimen.ad_width while the dimen holder is being initialized,
         * on the first access to any of its static fields. After that it is an independent copy,
         * so it can't follow any later change to the R field.
         */
        private dimen() {}
    }

    /**
     * Drawable entries. Several names match entries in other holders: back is 2131230839 here,
     * id.back is 2131362114, and string.Back is 2131820564. Java field names are case-sensitive
     * and scoped to their class, so all three coexist, and the caller's choice of holder decides
     * which value is read.
     */
    public static final class drawable {
        public static int ad_back_light = 2131230807;

        public static int ad_native_badge_back = 2131230808;

        public static int add_photo = 2131230809;

        public static int add_photo2 = 2131230810;

        public static int add_video = 2131230811;

        public static int add_video2 = 2131230812;

        public static int adic = 2131230813;

        public static int adivery_button_back = 2131230814;

        public static int already_have_gallery_pro = 2131230828;

        /**
         * The b_*_c and b_*_u names come in pairs at consecutive values, b_black_c 2131230831 and
         * b_black_u 2131230832 through b_red_c 2131230837 and b_red_u 2131230838. Each name still
         * has its own field, so changing one value leaves its partner unchanged.
         */
        public static int b_black_c = 2131230831;

        public static int b_black_u = 2131230832;

        public static int b_circle_c = 2131230833;

        public static int b_circle_u = 2131230834;

        public static int b_green_c = 2131230835;

        public static int b_green_u = 2131230836;

        public static int b_red_c = 2131230837;

        public static int b_red_u = 2131230838;

        public static int back = 2131230839;

        public static int back2020 = 2131230840;

        /**
         * beautiful_toast_fail, beautiful_toast_success and beautiful_toast_success_no_text are
         * 2131230847 to 2131230849. The layout holder has beautiful_toast_success and
         * beautiful_toast_success_no_text with different values, 2131558445 and 2131558446, plus
         * beautiful_toast_failure rather than _fail.
         */
        public static int beautiful_toast_fail = 2131230847;

        public static int beautiful_toast_success = 2131230848;

        public static int beautiful_toast_success_no_text = 2131230849;

        public static int button_black = 2131230858;

        public static int button_green = 2131230859;

        public static int button_pin = 2131230860;

        public static int button_red = 2131230861;

        public static int buy_pro_image = 2131230863;

        /**
         * The four calculator_key_circle variants occupy 2131230864 to 2131230867 in ASCII order
         * of suffix: none, _accent, _fake, then _operator.
         */
        public static int calculator_key_circle = 2131230864;

        public static int calculator_key_circle_accent = 2131230865;

        public static int calculator_key_circle_fake = 2131230866;

        public static int calculator_key_circle_operator = 2131230867;

        public static int circle_black = 2131230868;

        public static int circle_red_back = 2131230870;

        public static int circle_ripple = 2131230871;

        public static int circle_ripple_dark = 2131230872;

        public static int circle_white = 2131230873;

        /**
         * circledot_empty, circledot_green and circledot_red are consecutive, 2131230874 to
         * 2131230876. circle_white at 2131230873 precedes them because '_' (95) sorts before 'd'
         * (100).
         */
        public static int circledot_empty = 2131230874;

        public static int circledot_green = 2131230875;

        public static int circledot_red = 2131230876;

        public static int click_back = 2131230878;

        public static int custom_scroll_style = 2131230899;

        public static int discount_badge_back = 2131230905;

        public static int enback = 2131230906;

        public static int folder_name_overlay = 2131230988;

        public static int folder_preview_cell = 2131230989;

        public static int gallery_pro_header_line = 2131230990;

        public static int gallery_pro_header_line_dark = 2131230991;

        public static int gallery_pro_header_line_light = 2131230992;

        public static int grid_item_back = 2131230995;

        public static int grid_item_select_overlay = 2131230996;

        public static int ic_arrowme = 2131230999;

        public static int ic_backspaceme = 2131231000;

        public static int ic_close_black_24dp = 2131231003;

        public static int ic_done = 2131231004;

        public static int ic_search_light = 2131231024;

        public static int invite_pro_banner = 2131231028;

        public static int linear = 2131231029;

        public static int linearnormal = 2131231030;

        public static int linearnormal2 = 2131231031;

        public static int num_key_back = 2131231073;

        public static int num_key_back_white = 2131231074;

        public static int passback = 2131231097;

        public static int pill_light = 2131231098;

        public static int pin_c = 2131231099;

        public static int pin_c2 = 2131231100;

        public static int pin_u = 2131231101;

        public static int plus_icon = 2131231102;

        public static int pro_button_background = 2131231103;

        public static int pro_shimmer = 2131231104;

        public static int pro_tag_background = 2131231105;

        public static int radio_button = 2131231106;

        public static int radio_checked = 2131231107;

        public static int radio_unchecked = 2131231108;

        /**
         * The rectangle_ family runs from 2131231110 to 2131231127 with three values skipped:
         * 2131231113, 2131231115 and 2131231122 is used by rectangle_sponser, so only 2131231113
         * and 2131231115 belong to no name here.
         */
        public static int rectangle_answer = 2131231110;

        public static int rectangle_ax = 2131231111;

        public static int rectangle_ax_noselected = 2131231112;

        public static int rectangle_dark = 2131231114;

        public static int rectangle_light = 2131231116;

        public static int rectangle_pro = 2131231117;

        public static int rectangle_red = 2131231118;

        public static int rectangle_removead = 2131231119;

        public static int rectangle_search = 2131231120;

        public static int rectangle_semiwhite = 2131231121;

        public static int rectangle_sponser = 2131231122;

        public static int rectangle_tabbar = 2131231123;

        public static int rectangle_toast = 2131231124;

        public static int rectangle_version_new = 2131231125;

        public static int rectangle_version_old = 2131231126;

        public static int rectangle_white = 2131231127;

        public static int ripple = 2131231128;

        public static int ripple_light = 2131231129;

        public static int selected_state = 2131231130;

        public static int splash_background = 2131231131;

        public static int tapsell_native_ad_back = 2131231132;

        public static int white_back = 2131231137;

        /**
         * Blocks instances; drawable is a holder of static fields only.
         */
        private drawable() {}
    }

    /**
     * View identifiers. Values rise in the ASCII order of the names, which is why btnClear follows
     * btn9 ('C' sorts after '9') and imageView2 precedes image_view ('V' sorts before '_'). The
     * trailing block after withoffscreenl breaks that order because its values come from R rather
     * than from literals.
     */
    public static final class id {
        public static int aboutl = 2131361806;

        public static int actionbar = 2131361896;

        public static int actions = 2131361897;

        public static int ad_native_badge = 2131361905;

        public static int adcontainer = 2131361910;

        public static int adivery_call_to_action = 2131361916;

        public static int adivery_description = 2131361919;

        public static int adivery_headline = 2131361922;

        public static int adivery_wrapper = 2131361936;

        public static int answer_et = 2131361993;

        public static int app_img = 2131361997;

        public static int app_name = 2131361998;

        public static int app_offer_card = 2131361999;

        public static int app_offer_fulllayout = 2131362000;

        public static int app_offer_gridview = 2131362001;

        public static int app_offer_header = 2131362002;

        public static int app_offer_layout = 2131362003;

        public static int appicon = 2131362004;

        public static int appname = 2131362016;

        public static int back = 2131362114;

        public static int back_btn = 2131362115;

        public static int back_rtl = 2131362116;

        public static int backedit = 2131362118;

        public static int bodsxs = 2131362228;

        public static int bosxszz2 = 2131362270;

        public static int bottom_block = 2131362273;

        public static int box = 2131362282;

        public static int box2 = 2131362283;

        public static int boxs = 2131362286;

        public static int boxss = 2131362287;

        public static int boxv = 2131362288;

        public static int boxz2 = 2131362289;

        /**
         * btn0 to btn9 are consecutive, 2131362306 to 2131362315, so within these ten btnN equals
         * btn0 + N; for example btn7 is 2131362306 + 7 = 2131362313. Any code that relies on that
         * arithmetic rather than on the named fields breaks as soon as one of them is renumbered.
         */
        public static int btn0 = 2131362306;

        public static int btn1 = 2131362307;

        public static int btn2 = 2131362308;

        public static int btn3 = 2131362309;

        public static int btn4 = 2131362310;

        public static int btn5 = 2131362311;

        public static int btn6 = 2131362312;

        public static int btn7 = 2131362313;

        public static int btn8 = 2131362314;

        public static int btn9 = 2131362315;

        /**
         * The operator ids btnClear through btnPoint continue the digit run without a break,
         * 2131362316 to 2131362322. Their order is alphabetical (Clear, Div, Equal, Minus, Mult,
         * Plus, Point), not the order of any keypad.
         */
        public static int btnClear = 2131362316;

        public static int btnDiv = 2131362317;

        public static int btnEqual = 2131362318;

        public static int btnMinus = 2131362319;

        public static int btnMult = 2131362320;

        public static int btnPlus = 2131362321;

        public static int btnPoint = 2131362322;

        public static int calculator_layout = 2131362346;

        public static int cancel_btn = 2131362391;

        public static int cancel_btn_text = 2131362392;

        public static int cancelbtn = 2131362394;

        public static int cardInfo_appbar = 2131362410;

        /**
         * cell0 to cell8 are nine consecutive values, 2131362437 to 2131362445; cell4, for
         * example, is 2131362437 + 4 = 2131362441. As with the btn digits, each still has its own
         * field.
         */
        public static int cell0 = 2131362437;

        public static int cell1 = 2131362438;

        public static int cell2 = 2131362439;

        public static int cell3 = 2131362440;

        public static int cell4 = 2131362441;

        public static int cell5 = 2131362442;

        public static int cell6 = 2131362443;

        public static int cell7 = 2131362444;

        public static int cell8 = 2131362445;

        public static int changelog_tv = 2131362467;

        public static int check = 2131362484;

        public static int clickoverlay = 2131362542;

        public static int close = 2131362567;

        public static int close_layout = 2131362572;

        public static int code_et = 2131362596;

        public static int collapsing_toolbar = 2131362616;

        public static int comment_et = 2131362625;

        public static int content = 2131362652;

        public static int coor = 2131362668;

        /**
         * countdown_colon1 through countdown_seconds span 2131362673 to 2131362680. The three
         * colons come first because 'c' sorts before 'd', 'h', 'l', 'm' and 's'.
         */
        public static int countdown_colon1 = 2131362673;

        public static int countdown_colon2 = 2131362674;

        public static int countdown_colon3 = 2131362675;

        public static int countdown_days = 2131362676;

        public static int countdown_hours = 2131362677;

        public static int countdown_label = 2131362678;

        public static int countdown_minutes = 2131362679;

        public static int countdown_seconds = 2131362680;

        public static int curmail = 2131362710;

        public static int current_theme = 2131362730;

        public static int darktheme = 2131362740;

        public static int date = 2131362746;

        public static int delete = 2131362763;

        public static int delete_forever = 2131362766;

        public static int desc = 2131362773;

        public static int df = 2131362786;

        public static int discount_badge = 2131362815;

        public static int discount_timer = 2131362816;

        public static int done = 2131362831;

        public static int donelayout = 2131362832;

        public static int edit = 2131362878;

        public static int editbar = 2131362880;

        public static int email_et = 2131362891;

        public static int emaillayout = 2131362897;

        public static int empty = 2131362909;

        public static int empty_name = 2131362910;

        public static int error = 2131362924;

        public static int expression = 2131362989;

        public static int extract_btn = 2131362990;

        public static int extract_btn_text = 2131362991;

        public static int fab = 2131363002;

        public static int features_layout = 2131363016;

        public static int feedbackl = 2131363018;

        public static int fingerlayout = 2131363070;

        public static int fingernote = 2131363071;

        public static int fingernotze = 2131363072;

        public static int fingertoggle = 2131363078;

        public static int folder_back = 2131363121;

        public static int folder_name = 2131363134;

        public static int folder_select = 2131363140;

        public static int folder_settings = 2131363141;

        public static int folder_title = 2131363143;

        public static int folder_title_box = 2131363144;

        public static int folderbar = 2131363146;

        public static int ggg = 2131363277;

        public static int goto_settings = 2131363331;

        public static int half_guide = 2131363352;

        public static int hidecard = 2131363388;

        public static int hidefulllayout = 2131363389;

        public static int hideiconframe = 2131363390;

        public static int hideiconlayout = 2131363391;

        public static int hideiconpanel = 2131363392;

        public static int hideiconpaneloverlay = 2131363393;

        public static int hideicontoggle = 2131363394;

        public static int icon = 2131363442;

        public static int image = 2131363448;

        public static int imageView2 = 2131363449;

        public static int imageView3 = 2131363450;

        public static int imageView7 = 2131363451;

        public static int imageView8 = 2131363452;

        public static int image_view = 2131363471;

        public static int images_tab = 2131363472;

        public static int imagescontaner = 2131363473;

        public static int item_menu = 2131363496;

        public static int item_menu_forget = 2131363497;

        public static int item_view = 2131363499;

        public static int items = 2131363500;

        public static int items_container = 2131363501;

        public static int langl = 2131363559;

        public static int later_tv = 2131363582;

        public static int left_btn = 2131363601;

        public static int left_btn_text = 2131363602;

        public static int linearLayout = 2131363617;

        public static int loading = 2131363628;

        public static int loadingview = 2131363629;

        public static int lock = 2131363630;

        public static int lockback = 2131363640;

        public static int mail_address = 2131363658;

        public static int mail_text = 2131363660;

        public static int maill = 2131363662;

        public static int menu = 2131363711;

        public static int moreappsl = 2131363771;

        public static int move_out_folder = 2131363778;

        public static int move_to_folder = 2131363781;

        public static int moveout = 2131363782;

        public static int msg = 2131363785;

        public static int name = 2131363828;

        public static int name_et = 2131363829;

        public static int native_ad_view = 2131363831;

        public static int new_ver_tv = 2131363862;

        public static int next = 2131363864;

        public static int normal_pass_layout = 2131363875;

        /**
         * Six near-identical names, nosthingfound, nosthingfoundv, nothingfound, nothingfoundv,
         * nothinssgfound and nothinssgfoundvv, are distinct ids from 2131363877 to 2131363890. The
         * field must be chosen by exact spelling, since a near miss names a different id.
         */
        public static int nosthingfound = 2131363877;

        public static int nosthingfoundv = 2131363878;

        public static int note = 2131363879;

        public static int nothingfound = 2131363887;

        public static int nothingfoundv = 2131363888;

        public static int nothinssgfound = 2131363889;

        public static int nothinssgfoundvv = 2131363890;

        public static int ok_btn = 2131363944;

        public static int ok_btn_text = 2131363945;

        public static int okbtn = 2131363946;

        public static int okbtn_container = 2131363947;

        public static int okbtn_shimmer = 2131363948;

        public static int old_ver_tv = 2131363949;

        public static int pager = 2131363984;

        public static int passcode_view = 2131364009;

        public static int passl = 2131364010;

        /**
         * passworddstatus2, passwordstatus2 and passwordstatus3 are three separate ids, 2131364013
         * to 2131364015. The doubled 'd' puts the first ahead of the other two.
         */
        public static int passworddstatus2 = 2131364013;

        public static int passwordstatus2 = 2131364014;

        public static int passwordstatus3 = 2131364015;

        public static int pattern = 2131364019;

        public static int patternpad = 2131364020;

        public static int paybtn = 2131364028;

        public static int percentage = 2131364043;

        public static int pin = 2131364076;

        public static int pinpad = 2131364082;

        public static int play_ic = 2131364098;

        public static int player_view = 2131364103;

        public static int previews = 2131364154;

        public static int price = 2131364155;

        public static int price_currency = 2131364156;

        public static int price_error = 2131364157;

        public static int price_loading = 2131364158;

        public static int price_old = 2131364159;

        public static int price_old_block = 2131364160;

        public static int price_old_currency = 2131364161;

        public static int price_row = 2131364162;

        public static int privacyl = 2131364169;

        public static int pro = 2131364170;

        public static int pro_btn = 2131364171;

        public static int pro_btn_text = 2131364172;

        public static int probanner = 2131364173;

        public static int progressbar = 2131364177;

        public static int pwa = 2131364183;

        public static int radio = 2131364194;

        public static int ratel = 2131364201;

        public static int realtimel = 2131364211;

        public static int realtimelcb = 2131364212;

        public static int rec = 2131364213;

        public static int rec2 = 2131364214;

        public static int recoverbtn = 2131364218;

        public static int recoverbuy = 2131364219;

        public static int recylerview = 2131364223;

        public static int remove_ad_check_icon = 2131364235;

        public static int removead = 2131364236;

        public static int removead_button = 2131364237;

        public static int removead_shimmer = 2131364238;

        public static int reselect = 2131364249;

        public static int restore = 2131364253;

        public static int root = 2131364275;

        public static int rootlayout = 2131364276;

        public static int rootlayout_pinpass = 2131364277;

        public static int savemailbtn = 2131364304;

        public static int sboxs = 2131364307;

        public static int scrollvv = 2131364324;

        public static int scureflagcard = 2131364325;

        public static int sdf = 2131364327;

        public static int sdfssdfs = 2131364328;

        public static int sec_question = 2131364349;

        public static int secure_layout = 2131364350;

        public static int secure_toggle = 2131364351;

        public static int select_overlay = 2131364362;

        public static int selectpasslayout = 2131364368;

        public static int selecttext = 2131364369;

        public static int selecttext2 = 2131364370;

        public static int settings_app = 2131364391;

        public static int settingsic = 2131364394;

        public static int skipemail = 2131364459;

        public static int ssdfxs = 2131364530;

        public static int ssss = 2131364532;

        public static int status = 2131364551;

        public static int statusfake = 2131364553;

        public static int steps = 2131364562;

        public static int storage_notif = 2131364570;

        public static int switchtv = 2131364597;

        public static int tabs = 2131364626;

        public static int terml = 2131364679;

        public static int tesdx6 = 2131364681;

        public static int tesdxaa = 2131364682;

        public static int tex1 = 2131364690;

        public static int tex4 = 2131364691;

        public static int texb = 2131364692;

        public static int text = 2131364693;

        public static int textView = 2131364700;

        public static int textViewPlus = 2131364701;

        /**
         * ticketanswer through ticketnumber are four view ids, 2131364736 to 2131364739, and only
         * ints. None of them carries any data of its own.
         */
        public static int ticketanswer = 2131364736;

        public static int ticketcomment = 2131364737;

        public static int ticketdate = 2131364738;

        public static int ticketnumber = 2131364739;

        public static int tile = 2131364742;

        public static int title = 2131364753;

        public static int titleicon = 2131364756;

        public static int titletext = 2131364757;

        public static int toast_layout_root = 2131364758;

        public static int toastok = 2131364759;

        public static int toolbar = 2131364763;

        public static int toolbare = 2131364764;

        public static int trash_cb = 2131364803;

        public static int trash_label = 2131364804;

        public static int trash_pro = 2131364805;

        public static int trash_pro_chip = 2131364806;

        public static int trash_row = 2131364807;

        public static int trashl = 2131364808;

        public static int tt8 = 2131364828;

        public static int update_dot = 2131364860;

        public static int update_layout = 2131364861;

        public static int update_loading = 2131364862;

        public static int updateic = 2131364863;

        public static int version = 2131364895;

        public static int videos_tab = 2131364913;

        public static int view = 2131364914;

        public static int viewmain = 2131364937;

        public static int webview = 2131365005;

        public static int withoffscreencb = 2131365051;

        public static int withoffscreenl = 2131365052;

        // The full-screen ad (ir.caldelio) came without pinned IDs; these take the linked ones.
        public static int ad_button = R.id.ad_button;

        /**
         * Like ad_button just above, this is copied from R.id during the id holder's static
         * initialization. Static initializers run in textual order, so these copies happen after
         * every literal above, and each keeps the value it got at that moment.
         */
        public static int ad_button_container = R.id.ad_button_container;

        public static int ad_button_shimmer = R.id.ad_button_shimmer;

        public static int ad_cancel = R.id.ad_cancel;

        public static int ad_defense = R.id.ad_defense;

        public static int ad_logo = R.id.ad_logo;

        public static int ad_sponser = R.id.ad_sponser;

        public static int ad_text1 = R.id.ad_text1;

        public static int ad_text2 = R.id.ad_text2;

        public static int ad_title = R.id.ad_title;

        /**
         * Unlike the literal entries, this value can't be read off the source; it is whatever
         * R.id.background holds when the id holder initializes. Two copied fields could even end
         * up equal if the R fields were, and nothing here checks for that.
         */
        public static int background = R.id.background;

        public static int banner_framelayout = R.id.banner_framelayout;

        public static int banner_image = R.id.banner_image;

        public static int cta_layout = R.id.cta_layout;

        public static int data_root_layout = R.id.data_root_layout;

        public static int front_stars_text = R.id.front_stars_text;

        public static int market_image = R.id.market_image;

        /**
         * platform_logo and platform_text, like the rest of this block, are not in ASCII order
         * with the literal entries above. Their position says nothing about their value relative
         * to neighbours such as pager or pin.
         */
        public static int platform_logo = R.id.platform_logo;

        public static int platform_text = R.id.platform_text;

        public static int stars_image = R.id.stars_image;

        /**
         * Blocks instances; the id holder has only static fields, including the R copies just
         * above.
         */
        private id() {}
    }

    /**
     * Layout entries. beautiful_toast_success here is 2131558445, while
     * drawable.beautiful_toast_success is 2131230848. The two are different entries, so passing
     * one where a layout is expected still hands over an int of the wrong kind without any check
     * in this class.
     */
    public static final class layout {
        public static int aboutme = 2131558428;

        public static int activity_already_pro = 2131558429;

        public static int activity_exo_media_player = 2131558430;

        public static int activity_remove_ad = 2131558434;

        public static int activity_trash = 2131558435;

        public static int activity_webview = 2131558436;

        public static int adivery_native = 2131558438;

        public static int adivery_native_layout = 2131558439;

        public static int app_settings = 2131558443;

        public static int beautiful_toast_failure = 2131558444;

        public static int beautiful_toast_success = 2131558445;

        public static int beautiful_toast_success_no_text = 2131558446;

        public static int custom_exo_styled_player_control_view = 2131558448;

        /**
         * The dialog_ layouts from dialog_change_email 2131558464 to dialog_youre_updated
         * 2131558484 are consecutive except that 2131558469 is skipped between
         * dialog_folder_locked and dialog_help.
         */
        public static int dialog_change_email = 2131558464;

        public static int dialog_create_folder = 2131558465;

        public static int dialog_delete_warning = 2131558466;

        public static int dialog_deleting_files = 2131558467;

        public static int dialog_folder_locked = 2131558468;

        public static int dialog_help = 2131558470;

        public static int dialog_hide_icon = 2131558471;

        public static int dialog_moveout_warning = 2131558472;

        public static int dialog_moving_files = 2131558473;

        public static int dialog_moving_out_files = 2131558474;

        public static int dialog_no_email_warning = 2131558475;

        public static int dialog_no_fingerprint_hardware = 2131558476;

        public static int dialog_no_internet = 2131558477;

        public static int dialog_recover_purchase = 2131558478;

        public static int dialog_restore_warning = 2131558479;

        public static int dialog_sdcard_images_warning = 2131558480;

        public static int dialog_simple = 2131558481;

        public static int dialog_single_choice = 2131558482;

        public static int dialog_update = 2131558483;

        public static int dialog_youre_updated = 2131558484;

        public static int discount_countdown_view = 2131558485;

        public static int floating_menu = 2131558497;

        public static int forget_pass_dialog = 2131558498;

        public static int grid_appoffer_item = 2131558502;

        public static int grid_folder_item = 2131558503;

        public static int grid_item = 2131558504;

        public static int invite_user_to_buy_activity = 2131558505;

        public static int item_floating_menu = 2131558506;

        public static int item_single_choice = 2131558507;

        /**
         * pager_item at 2131558575 follows item_single_choice at 2131558507, a gap of 68 values
         * with no name in this holder.
         */
        public static int pager_item = 2131558575;

        public static int password_layout_change = 2131558576;

        public static int password_layout_enter = 2131558577;

        public static int secretgallery = 2131558579;

        public static int select_pass_type_dialog = 2131558583;

        public static int send_user_feedback_dialog = 2131558584;

        public static int show_secret_images = 2131558585;

        public static int tapsell_native_layout = 2131558591;

        public static int toast = 2131558610;

        public static int user_comment_item = 2131558611;

        // The full-screen ad (ir.caldelio) came without pinned IDs; these take the linked ones.
        public static int activity_full_screen_ad = R.layout.activity_full_screen_ad;

        /**
         * activity_full_screen_ad, just above, is the one layout value copied from R at
         * initialization, so it is the only layout entry whose number this class does not fix.
         */
        private layout() {}
    }

    /**
     * Mipmap entries. All 54 values run from 2131623936 to 2131623989 with no gap, one per name in
     * ASCII order, so this is the one holder where a value can be found as 2131623936 plus the
     * entry's position in the list.
     */
    public static final class mipmap {
        public static int add = 2131623936;

        public static int applock_ic = 2131623937;

        public static int arrow = 2131623938;

        public static int backspace1 = 2131623939;

        public static int backspace2 = 2131623940;

        public static int dev = 2131623941;

        public static int done = 2131623942;

        public static int dots = 2131623943;

        public static int dots_white = 2131623944;

        public static int email_recover_icon = 2131623945;

        public static int fingerprint = 2131623946;

        public static int fingerprint_error = 2131623947;

        public static int fingerprint_ok = 2131623948;

        public static int gallery_ic = 2131623949;

        public static int help = 2131623950;

        public static int help2 = 2131623951;

        public static int helps = 2131623952;

        /**
         * The five huawei_* names and huw_guide sit at 2131623953 to 2131623958. They are ordinary
         * ints like the rest of the holder, and nothing in this class selects among them.
         */
        public static int huawei_5_6 = 2131623953;

        public static int huawei_7_8 = 2131623954;

        public static int huawei_9a = 2131623955;

        public static int huawei_9b = 2131623956;

        public static int huawei_9c = 2131623957;

        public static int huw_guide = 2131623958;

        /**
         * ic_launcher1 and ic_launcher2 each come with _background, _foreground and _round entries
         * in four consecutive values; ic_launcher1 spans 2131623960 to 2131623963. ic_newfake
         * (2131623968 to 2131623971) and ic_newic (2131623972 to 2131623975) follow the same
         * four-entry shape.
         */
        public static int ic_launcher = 2131623959;

        public static int ic_launcher1 = 2131623960;

        public static int ic_launcher1_background = 2131623961;

        public static int ic_launcher1_foreground = 2131623962;

        public static int ic_launcher1_round = 2131623963;

        public static int ic_launcher2 = 2131623964;

        public static int ic_launcher2_background = 2131623965;

        public static int ic_launcher2_foreground = 2131623966;

        public static int ic_launcher2_round = 2131623967;

        public static int ic_newfake = 2131623968;

        public static int ic_newfake_background = 2131623969;

        public static int ic_newfake_foreground = 2131623970;

        public static int ic_newfake_round = 2131623971;

        public static int ic_newic = 2131623972;

        public static int ic_newic_background = 2131623973;

        public static int ic_newic_foreground = 2131623974;

        public static int ic_newic_round = 2131623975;

        public static int icon_notif = 2131623976;

        public static int iconfake = 2131623977;

        public static int lock = 2131623978;

        public static int lock_ic = 2131623979;

        public static int locktumb = 2131623980;

        public static int logo = 2131623981;

        public static int logotext = 2131623982;

        public static int no_image = 2131623983;

        public static int not_lock = 2131623984;

        public static int numberpad = 2131623985;

        public static int patternpad = 2131623986;

        public static int play_icon = 2131623987;

        public static int settings_ic = 2131623988;

        public static int trans = 2131623989;

        /**
         * Blocks instances; mipmap holds only static fields.
         */
        private mipmap() {}
    }

    /**
     * String entries. These are ids of strings, not the text: each field is an int, and the text
     * has to be fetched through the platform's resource lookup with that int. Names starting with
     * a capital letter come first (2131820544 to 2131820798), and lower-case ones follow from
     * 2131820826, because ASCII puts 'A' to 'Z' before 'a' to 'z'.
     */
    public static final class string {
        public static int AboutApp = 2131820544;

        public static int AboutAppText = 2131820545;

        public static int Ad = 2131820546;

        public static int AddImages = 2131820547;

        public static int AddPhotosAndVideos = 2131820548;

        public static int AddPhotosAndVideosNote = 2131820549;

        public static int AddVideos = 2131820550;

        public static int AllPhotos = 2131820551;

        public static int AllVideos = 2131820552;

        public static int AlreadyHaveGalleryPro = 2131820553;

        public static int AlreadyPremiumActive = 2131820554;

        public static int AlreadyPurchasedActivating = 2131820555;

        public static int AnivirusNote = 2131820556;

        /**
         * AreYouSureDelete and AreYouSureDelete2 are 2131820557 and 2131820558. The digit suffix
         * makes them separate entries rather than variants chosen automatically.
         */
        public static int AreYouSureDelete = 2131820557;

        public static int AreYouSureDelete2 = 2131820558;

        public static int AreYouSureRestore = 2131820559;

        public static int AreYouSureRestoreToFolder = 2131820560;

        public static int AreYouSureToMoveOut = 2131820561;

        public static int AreYouTiredOfAds = 2131820562;

        public static int Attention = 2131820563;

        public static int Back = 2131820564;

        public static int Cancel = 2131820565;

        public static int ChangeAppIconNote = 2131820566;

        public static int ChangeAppIconNote2 = 2131820567;

        public static int Changelog = 2131820568;

        public static int CheckInternetConnectionTapToRetry = 2131820569;

        public static int CheckPurchaseVerifyFailedPleaseTryAgain = 2131820570;

        public static int Confirm = 2131820571;

        public static int Congrats = 2131820572;

        public static int Create = 2131820573;

        public static int CreateFolder = 2131820574;

        public static int Currency = 2131820575;

        public static int CurrentEmail = 2131820576;

        public static int CurrentVersion = 2131820577;

        public static int DarkTheme = 2131820578;

        public static int Delete = 2131820579;

        public static int DeleteAllForever = 2131820580;

        public static int DeleteDone = 2131820581;

        public static int DeleteEntireFolder = 2131820582;

        public static int DeleteFolderDesc = 2131820583;

        public static int DeleteFolderTitle = 2131820584;

        public static int DeleteForever = 2131820585;

        public static int DeleteWarning = 2131820586;

        public static int DeletingFiles = 2131820587;

        public static int DeletingFilesNote = 2131820588;

        public static int DiscountEndsIn = 2131820589;

        public static int DiscountPercentFormat = 2131820590;

        public static int Done = 2131820591;

        public static int DontCloseAppUntill = 2131820592;

        public static int DontDeleteFolder = 2131820593;

        public static int DrawPatterntoLogin = 2131820594;

        public static int DrawaPattern = 2131820595;

        public static int EasyPattern = 2131820596;

        public static int EmailChanged = 2131820597;

        public static int EmailIsSending = 2131820598;

        public static int EmailNotMatch = 2131820599;

        public static int EmailNotSentNote = 2131820600;

        public static int EmailNotValid = 2131820601;

        public static int EmailSent = 2131820602;

        public static int EmailSentNote = 2131820603;

        public static int EnableFakeCover = 2131820604;

        public static int EnableFakeCoverNote = 2131820605;

        public static int EnableFakeCoverNoteInSettings = 2131820606;

        public static int EnterApp = 2131820607;

        public static int EnterEmail = 2131820608;

        public static int EnterPinAndEqual = 2131820609;

        public static int EnterPintoLogin = 2131820610;

        public static int EnterRecovryEmail = 2131820611;

        public static int EnteraPincode = 2131820612;

        public static int Error = 2131820613;

        public static int ErrorDeletingFile = 2131820614;

        public static int Exit = 2131820615;

        public static int ExtractAndRemoveFolder = 2131820616;

        public static int FakeCoverIsOn = 2131820617;

        public static int FilesToYourPublicStorage = 2131820618;

        public static int FingerPrintAuthentication = 2131820619;

        public static int FingerPrintAuthenticationFailed = 2131820620;

        public static int Fingerprint = 2131820621;

        public static int FolderCreated = 2131820622;

        public static int FolderExtracted = 2131820623;

        public static int FolderIsEmpty = 2131820624;

        public static int FolderLimitTitle = 2131820625;

        public static int FolderLockedDesc = 2131820626;

        public static int FolderLockedTitle = 2131820627;

        public static int FolderName = 2131820628;

        public static int FolderNameEmpty = 2131820629;

        public static int FolderNameExists = 2131820630;

        public static int FolderNameInvalid = 2131820631;

        public static int FolderRenamed = 2131820632;

        public static int FoldersProOnly = 2131820633;

        public static int ForgetPassword = 2131820634;

        public static int GalleryVIPDesc1 = 2131820635;

        public static int GalleryVIPDesc2 = 2131820636;

        public static int GalleryVIPDesc3 = 2131820637;

        public static int GalleryVIPDesc4 = 2131820638;

        public static int GalleryVIPTitle = 2131820639;

        public static int GoPro = 2131820640;

        public static int GoProOrRestore = 2131820641;

        /**
         * GoToSettings (2131820642) and GotoSettings (2131820645) differ only in the case of one
         * letter and are distinct entries. Java treats them as unrelated fields, so the exact
         * spelling decides which string id a caller gets.
         */
        public static int GoToSettings = 2131820642;

        public static int GotItDoIt = 2131820643;

        public static int GotIt_Delete = 2131820644;

        public static int GotoSettings = 2131820645;

        public static int HaveYouBuyBefore = 2131820646;

        public static int HelpForCalculator = 2131820647;

        public static int HideIcon = 2131820648;

        public static int HideIcon2 = 2131820649;

        public static int IfYouWantDeleteApp = 2131820650;

        /**
         * Image_s and Images are 2131820651 and 2131820652; '_' sorts before 'e', so Image_s comes
         * first. Video_s and Videos near the end of the capitalized run follow the same pattern at
         * 2131820784 and 2131820785.
         */
        public static int Image_s = 2131820651;

        public static int Images = 2131820652;

        public static int InternalBrowser = 2131820653;

        public static int InternetConnectionProblem = 2131820654;

        public static int Language = 2131820655;

        public static int LightTheme = 2131820656;

        public static int Loading = 2131820657;

        public static int MaybeLater = 2131820658;

        public static int MenuAddPhotos = 2131820659;

        public static int MenuAddVideos = 2131820660;

        public static int MoreAppsFromUs = 2131820661;

        public static int Move = 2131820662;

        public static int MoveAllOutOfFolder = 2131820663;

        public static int MoveAllOutOfFolderDesc = 2131820664;

        public static int MoveAllOutOfGallery = 2131820665;

        public static int MoveDone = 2131820666;

        public static int MoveOutOfFolder = 2131820667;

        public static int MoveToFolder = 2131820668;

        public static int MoveToFolderTitle = 2131820669;

        public static int MoveToTrash = 2131820670;

        public static int MoveToTrashDesc = 2131820671;

        public static int MovedOutOfFolder = 2131820672;

        public static int MovedToFolder = 2131820673;

        public static int MovedToTrash = 2131820674;

        public static int Moveout = 2131820675;

        public static int MoveoutNote = 2131820676;

        public static int MovingIn = 2131820677;

        public static int MovingOut = 2131820678;

        public static int MovingToFolder = 2131820679;

        public static int MovingToTrash = 2131820680;

        public static int NewUpdateAvailable = 2131820681;

        public static int NewVersion = 2131820682;

        public static int Next = 2131820683;

        public static int NoFolderToMove = 2131820684;

        public static int NoImages = 2131820685;

        public static int NoPurchaseFoundToRecover = 2131820686;

        public static int NoVideos = 2131820687;

        public static int NotSupported = 2131820688;

        public static int NotSupportedNote = 2131820689;

        public static int NotThingHere = 2131820690;

        public static int Notes = 2131820691;

        public static int OK = 2131820692;

        public static int OperationFailed = 2131820693;

        public static int OperationSuccess = 2131820694;

        public static int PasscodeChangedSuccessful = 2131820695;

        public static int Pattern = 2131820696;

        public static int PatternNotMatch = 2131820697;

        public static int Payment = 2131820698;

        public static int PinCodeNotMatch = 2131820699;

        public static int Pincode = 2131820700;

        public static int PleaseAddAEmail = 2131820701;

        public static int PleaseReDrawPattern = 2131820702;

        public static int PleaseReEnterPincode = 2131820703;

        public static int PleaseSelectPin = 2131820704;

        public static int PleaseSelectSomething = 2131820705;

        public static int PleaseWait = 2131820706;

        public static int PrivacyPolicy = 2131820707;

        public static int Pro = 2131820708;

        public static int PurchaseFailed = 2131820709;

        public static int PurchaseNotVerifiedPleaseContactSupport = 2131820710;

        public static int PurchaseSuccess = 2131820711;

        public static int PurchaseSuccessAndLetsRestartApp = 2131820712;

        public static int RateApp = 2131820713;

        public static int Recover = 2131820714;

        public static int RecoverCodeEmpty = 2131820715;

        public static int RecoverEmailNote = 2131820716;

        public static int RecoverHintBazaar = 2131820717;

        public static int RecoverHintMyket = 2131820718;

        public static int RecoverPassOnSettings = 2131820719;

        public static int RecoverPayment = 2131820720;

        public static int RecoverStepsBazaar = 2131820721;

        public static int RecoverStepsMyket = 2131820722;

        public static int RecoveryEmail = 2131820723;

        public static int RecoveryNote = 2131820724;

        public static int RecoveryTitle = 2131820725;

        public static int RemoveAd = 2131820726;

        public static int Rename = 2131820727;

        public static int RenameFolder = 2131820728;

        public static int Reselect = 2131820729;

        public static int Restore = 2131820730;

        public static int RestoreAll = 2131820731;

        public static int RestoreDone = 2131820732;

        public static int RestoreFailed = 2131820733;

        public static int RetryOnVerifyPurchase = 2131820734;

        public static int Return = 2131820735;

        public static int SDCard_DeleteNote1 = 2131820736;

        public static int SDCard_DeleteNote2 = 2131820737;

        public static int SDCard_DeleteNote3 = 2131820738;

        public static int Save = 2131820739;

        public static int SaveRecoveryEmail = 2131820740;

        public static int SecureFlag = 2131820741;

        public static int SecureFlagDesc = 2131820742;

        public static int SelectImages = 2131820743;

        public static int SelectLanguage = 2131820744;

        public static int SelectPassType = 2131820745;

        public static int SelectVideos = 2131820746;

        public static int SendFeedBack = 2131820747;

        public static int SendRecoveryInfo = 2131820748;

        public static int SetaNewPattern = 2131820749;

        public static int SetaNewPincode = 2131820750;

        /**
         * Distinct from the lower-case settings entry at 2131821058. The capitalized field here is
         * 2131820751, so the two are not interchangeable.
         */
        public static int Settings = 2131820751;

        public static int Skip = 2131820752;

        public static int SkipEmailNote = 2131820753;

        public static int SkipEmailNoteMini = 2131820754;

        public static int SkipRecoveryEmailWarning = 2131820755;

        public static int StoragePermission = 2131820756;

        public static int StoragePermissionDesc = 2131820757;

        public static int SuggestedApps = 2131820758;

        public static int Switch = 2131820759;

        public static int SwitchToPinDesc = 2131820760;

        public static int SwitchToPinTitle = 2131820761;

        public static int TermOfService = 2131820762;

        public static int ThankYou = 2131820763;

        public static int Theme = 2131820764;

        public static int ThemeByOs = 2131820765;

        public static int ThereIsNoWayBack = 2131820766;

        public static int Trash = 2131820767;

        public static int TrashIsEmpty = 2131820768;

        public static int TrashProOnly = 2131820769;

        public static int TrashProTitle = 2131820770;

        public static int UnderstoodSkip = 2131820771;

        public static int Update = 2131820772;

        public static int UpdateNow = 2131820773;

        public static int UpgradeAndRemoveAdsForEver = 2131820774;

        public static int UpgradeTo = 2131820775;

        public static int UpgradeToProVersion = 2131820776;

        public static int UseFingerprint = 2131820777;

        public static int UsePattern = 2131820778;

        public static int UsePincode = 2131820779;

        public static int UseYourFingerPrint = 2131820780;

        public static int UseYourFingerPrintOrPatterm = 2131820781;

        public static int UseYourFingerPrintOrPincode = 2131820782;

        public static int Version = 2131820783;

        public static int Video_s = 2131820784;

        public static int Videos = 2131820785;

        public static int Warning = 2131820786;

        public static int YES = 2131820787;

        public static int YesDelete = 2131820788;

        public static int YouCanRecoverPassFromHere = 2131820789;

        public static int YouDontHaveARecoveryEmail = 2131820790;

        public static int YouHanvetSetupFingerprint = 2131820791;

        public static int YouHanvetSetupFingerprintNote = 2131820792;

        public static int YourEmail = 2131820793;

        public static int YourPhoneDoesNotSupportFingerprint = 2131820794;

        public static int YourPhoneDoesNotSupportFingerprintOrLess23 = 2131820795;

        public static int YourRecoveryEmail = 2131820796;

        public static int YoureUsingLastVersion = 2131820797;

        public static int YoureVersionNotSupported = 2131820798;

        /**
         * First lower-case name. The step from YoureVersionNotSupported at 2131820798 to
         * 2131820826 is a gap of 28 values with no name in this holder.
         */
        public static int active_button = 2131820826;

        public static int app_name = 2131820829;

        public static int app_namefake = 2131820830;

        public static int changepass = 2131820843;

        /**
         * The entries from here through project_id have names tied to Firebase and Google
         * services, but here they are only int ids. Any text behind them is fetched at run time
         * and does not appear in this class.
         */
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131820849;

        public static int default_web_client_id = 2131820870;

        public static int firebase_database_url = 2131820945;

        public static int gcm_defaultSenderId = 2131820946;

        public static int google_api_key = 2131820950;

        public static int google_app_id = 2131820951;

        public static int google_crash_reporting_api_key = 2131820952;

        public static int google_storage_bucket = 2131820953;

        public static int pleaseGrantStorage = 2131821052;

        public static int project_id = 2131821053;

        public static int select_apps = 2131821055;

        public static int settings = 2131821058;

        /**
         * Last and largest string id, 2131821063, five above settings at 2131821058.
         */
        public static int vipPrice = 2131821063;

        private string() {}
    }

    /**
     * Style entries. Values rise with wide gaps: AppTheme_PopupOverlay is 2131886094, and the next
     * name, CalculatorKey, is 2131886356. dialogs is last at 2131887209 because lower-case 'd'
     * sorts after every capital letter.
     */
    public static final class style {
        public static int AppLockGuide = 2131886089;

        public static int AppLockTransparent = 2131886090;

        public static int AppLockTransparent_Activity = 2131886091;

        public static int AppTheme = 2131886092;

        public static int AppTheme_AppBarOverlay = 2131886093;

        public static int AppTheme_PopupOverlay = 2131886094;

        public static int CalculatorKey = 2131886356;

        public static int FloatingMenuAnimation = 2131886393;

        public static int ImageViewerTheme = 2131886394;

        public static int Invisible = 2131886395;

        /**
         * LockView at 2131886396 and PopupAnimation at 2131886448 are 52 apart. As elsewhere, the
         * gap holds no named style here.
         */
        public static int LockView = 2131886396;

        public static int PopupAnimation = 2131886448;

        public static int SplashTheme = 2131886516;

        public static int SuperFullScreen = 2131886517;

        public static int SwitchStyle = 2131886518;

        public static int TooltipTextAppearance = 2131886859;

        public static int VideoPlayerTheme = 2131886860;

        public static int dialogs = 2131887209;

        /**
         * Blocks instances; style holds only static fields.
         */
        private style() {}
    }

    /**
     * Pairs each int array of attribute values with index constants that give a position in that
     * array. An index constant is named <array>_<attribute>, and its value is the attribute's
     * position in the array, not the attribute value itself. Code that reads an attribute by index
     * must use the constant with the matching array prefix.
     */
    public static final class styleable {
        /**
         * Worked case: DiscountCountdownView_countdownBoxColor = 0 selects
         * DiscountCountdownView[0] = 2130968906, which equals attr.countdownBoxColor.
         * DiscountCountdownView_countdownColor = 1 selects 2130968907, which equals
         * attr.countdownColor.
         */
        public static int DiscountCountdownView_countdownBoxColor = 0;
        public static int DiscountCountdownView_countdownColor = 1;
        /**
         * Zero because maxHeight is the only element of MaxHeightScrollView. Reading index 1 of
         * that one-element array would throw ArrayIndexOutOfBoundsException.
         */
        public static int MaxHeightScrollView_maxHeight = 0;
        /**
         * The six SmoothCheckBox indexes, 0 to 5, follow the array's order. SmoothCheckBox[4] is
         * 2130968978 (attr.duration) and SmoothCheckBox[5] is 2130969610 (attr.stroke_width).
         * Inserting a value mid-array shifts every later position, so the array and these
         * constants must change together.
         */
        public static int SmoothCheckBox_color_checked = 0;
        public static int SmoothCheckBox_color_tick = 1;
        public static int SmoothCheckBox_color_unchecked = 2;
        public static int SmoothCheckBox_color_unchecked_stroke = 3;
        public static int SmoothCheckBox_duration = 4;
        public static int SmoothCheckBox_stroke_width = 5;
        /**
         * TextViewPlus_customFont = 0 selects TextViewPlus[0] = 2130968922, which equals
         * attr.customFont.
         */
        public static int TextViewPlus_customFont = 0;
        /**
         * Each array lists its values in ascending order, and the index constants were numbered in
         * that same order. For SmoothCheckBox that is 2130968860, 2130968861, 2130968862,
         * 2130968863, then 2130968978, then 2130969610. Keeping a new element in ascending place
         * means renumbering every index after it.
         */
        public static int[] DiscountCountdownView = { 2130968906, 2130968907 };
        public static int[] MaxHeightScrollView = { 2130969356 };
        /**
         * The array fields are non-final and arrays are mutable, so writing to an element changes
         * it for every other reader of AppResources.styleable.SmoothCheckBox. A caller that needs
         * different values should work on a copy made with clone().
         */
        public static int[] SmoothCheckBox = { 2130968860, 2130968861, 2130968862, 2130968863, 2130968978, 2130969610 };
        public static int[] TextViewPlus = { 2130968922 };

        /**
         * Blocks instances; the styleable holder has only static arrays and index constants.
         */
        private styleable() {}
    }

    /**
     * Holds a single entry, file_path, at 2132017152, the largest value in the whole class. It is
     * still an int resource id like the others, and nothing here reads the xml content it refers
     * to.
     */
    public static final class xml {
        public static int file_path = 2132017152;

        /**
         * Blocks instances of the xml holder, which has only the one static field above.
         */
        private xml() {}
    }
}
