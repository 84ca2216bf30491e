package com.dravirel.app.gjdrwy;

/**
 * Resource ids of the application.
 */
public final class ResourceIds {

    /**
     * Attribute ids of PagerSlidingTabStrip.
     */
    public static final class Attr {
        /**
         * The id of slidingBlock from PagerSlidingTabStrip attribute.
         */
        public static final int slidingBlock = 2130771968;

        /**
         * The id of allowWidthFull from PagerSlidingTabStrip attribute.
         */
        public static final int allowWidthFull = 2130771969;

        /**
         * The id of disableViewPager from PagerSlidingTabStrip attribute.
         */
        public static final int disableViewPager = 2130771970;

        /**
         * The id of disableTensileSlidingBlock from PagerSlidingTabStrip attribute.
         */
        public static final int disableTensileSlidingBlock = 2130771971;

    }

    /**
     * Color ids.
     */
    public static final class Color {
        /**
         * The id of red from Color.
         */
        public static final int Red = 2130968593;

        /**
         * The id of orange from Color.
         */
        public static final int Orange = 2130968594;

        /**
         * The id of yellow from Color.
         */
        public static final int Yellow = 2130968595;

        /**
         * The id of green from Color.
         */
        public static final int Green = 2130968596;

        /**
         * The id of cyan from Color.
         */
        public static final int Cyan = 2130968597;

        /**
         * The id of blue from Color.
         */
        public static final int Blue = 2130968598;

        /**
         * The id of purple from Color.
         */
        public static final int Purple = 2130968599;

        /**
         * The id of white from Color.
         */
        public static final int White = 2130968600;

        /**
         * The id of black from Color.
         */
        public static final int Black = 2130968601;

        /**
         * The id of lightGrey from Color.
         */
        public static final int LightGrey = 2130968602;

        /**
         * The id of slateBlue from Color.
         */
        public static final int SlateBlue = 2130968603;

        /**
         * The id of darkGray from Color.
         */
        public static final int DarkGray = 2130968604;

        /**
         * The id of gainsboro from Color.
         */
        public static final int Gainsboro = 2130968605;

        /**
         * The id of whiteSmoke from Color.
         */
        public static final int WhiteSmoke = 2130968606;

        /**
         * The id of dimGray from Color.
         */
        public static final int DimGray = 2130968607;

        /**
         * The id of gray from Color.
         */
        public static final int Gray = 2130968608;

        /**
         * The id of darkGrayTransparent from Color.
         */
        public static final int DarkGrayTransparent = 2130968609;

        /**
         * The id of gainsboro from Color.
         */
        public static final int gainsboro = 2130968576;

        /**
         * The id of seashell from Color.
         */
        public static final int seashell = 2130968577;

        /**
         * The id of purple from Color.
         */
        public static final int purple = 2130968578;

        /**
         * The id of transparent from Color.
         */
        public static final int transparent = 2130968579;

        /**
         * The id of littleBlack from Color.
         */
        public static final int littleBlack = 2130968580;

        /**
         * The id of alphaWhite from Color.
         */
        public static final int alphaWhite = 2130968581;

        /**
         * The id of alphaGainsboro from Color.
         */
        public static final int alphaGainsboro = 2130968582;

        /**
         * The id of deepBule from Color.
         */
        public static final int deepBule = 2130968583;

        /**
         * These ids are plain int literals, so nothing changes them when a resource is added,
         * renamed or removed. Each must equal the id the resource build assigns. A stale one
         * resolves to a different resource of the same type or throws Resources.NotFoundException.
         */
        public static final int none_color = 2130968584;

        /**
         * Every Color id keeps the upper bits 0x7F04 and differs only in the entry part. For
         * example, gainsboro 2130968576 is 0x7F040000, and Red 2130968593 is 0x7F040011, entry 17.
         */
        public static final int common_font_dark_gray = 2130968585;

        /**
         * Across this class the ids run without a gap from 2130968576 to 2130968620, 45 entries.
         * The declaration order is not the numeric order.
         */
        public static final int common_font_light_gray = 2130968586;

        public static final int common_button_ok_selected = 2130968587;

        /**
         * The id just below this one, 2130968588, is common_button_cancel_selected, which is
         * declared much further down. A neighbour in the file is not a neighbour in id.
         */
        public static final int common_dialog_bg_color = 2130968589;

        /**
         * The id of registe_send_proving from Color.
         */
        public static final int registe_send_proving = 2130968590;

        /**
         * The id of main_menu_text_color from Color.
         */
        public static final int main_menu_text_color = 2130968591;

        /**
         * bg_color, 2130968592, closes the lowercase run that starts at gainsboro, and the
         * capitalised run starts at Red, 2130968593. Gainsboro and gainsboro, and Purple and
         * purple, differ only in case. Java keeps them as separate constants with separate ids:
         * 2130968605 against 2130968576, and 2130968599 against 2130968578.
         */
        public static final int bg_color = 2130968592;

        /**
         * back_color_click, 2130968616, sits one above back_color_noclick, 2130968615, although it
         * is declared first.
         */
        public static final int back_color_click = 2130968616;

        public static final int back_color_noclick = 2130968615;

        /**
         * The id of gray_bg from Color.
         */
        public static final int gray_bg = 2130968610;

        /**
         * The id of gray_dark_bg from Color.
         */
        public static final int gray_dark_bg = 2130968611;

        /**
         * The id of top_color from Color.
         */
        public static final int top_color = 2130968612;

        /**
         * Declared before image_checked_bg, 2130968613, yet its id is one above it.
         */
        public static final int topbar_btn_text_color = 2130968614;

        /**
         * The id of image_checked_bg from Color.
         */
        public static final int image_checked_bg = 2130968613;

        /**
         * Fills the id 2130968588 between common_button_ok_selected and common_dialog_bg_color.
         */
        public static final int common_button_cancel_selected = 2130968588;

        /**
         * theme, 2130968618, comes after transparent_background, 2130968617, in id order although
         * it is declared before it.
         */
        public static final int theme = 2130968618;

        public static final int order_num_color = 2130968619;

        public static final int transparent_background = 2130968617;

        /**
         * The highest Color id, 2130968620, which is 0x7F04002C, entry 44. Drawable2 has a
         * constant with the same name and id 2130837550. The enclosing class decides which
         * resource is meant, so the two are not interchangeable.
         */
        public static final int selector_slide_title = 2130968620;

    }

    /**
     * Dimension ids.
     */
    public static final class Dimen {
        /**
         * Dimen ids keep the upper bits 0x7F05 and rise by exactly one per declaration. They run
         * from 2131034112 (0x7F050000) here to fab_elevation_lollipop, 2131034182 (0x7F050046,
         * entry 70).
         */
        public static final int activity_horizontal_margin = 2131034112;

        public static final int activity_vertical_margin = 2131034113;

        /**
         * dimen_px_one, 2131034114, and dimen_dip_one, 2131034116, are separate resources whose
         * names differ only in the unit part.
         */
        public static final int dimen_px_one = 2131034114;

        public static final int dimen_dip_zero = 2131034115;

        public static final int dimen_dip_one = 2131034116;

        public static final int dimen_dip_two = 2131034117;

        public static final int dimen_dip_three = 2131034118;

        public static final int dimen_dip_four = 2131034119;

        public static final int dimen_dip_five = 2131034120;

        public static final int dimen_dip_six = 2131034121;

        public static final int dimen_dip_seven = 2131034122;

        public static final int dimen_dip_eight = 2131034123;

        public static final int dimen_dip_nine = 2131034124;

        public static final int dimen_dip_ten = 2131034125;

        public static final int dimen_dip_eleven = 2131034126;

        public static final int dimen_dip_twelve = 2131034127;

        public static final int dimen_dip_thirteen = 2131034128;

        public static final int dimen_dip_fourteen = 2131034129;

        public static final int dimen_dip_fifteen = 2131034130;

        public static final int dimen_dip_sixteen = 2131034131;

        public static final int dimen_dip_seventeen = 2131034132;

        public static final int dimen_dip_eighteen = 2131034133;

        public static final int dimen_dip_nineteen = 2131034134;

        public static final int dimen_dip_twenty = 2131034135;

        /**
         * No constant exists for twenty one to twenty three: twenty is 2131034135 and twenty_four
         * is 2131034136. The number in a name gives no way to compute its id.
         */
        public static final int dimen_dip_twenty_four = 2131034136;

        public static final int dimen_dip_twenty_eight = 2131034137;

        public static final int dimen_dip_thirty_two = 2131034138;

        public static final int dimen_dip_thirty_six = 2131034139;

        public static final int dimen_dip_thirty_eight = 2131034140;

        public static final int dimen_dip_forty = 2131034141;

        public static final int dimen_dip_forty_four = 2131034142;

        public static final int dimen_dip_forty_eight = 2131034143;

        public static final int dimen_dip_fifty_two = 2131034144;

        public static final int dimen_dip_fifty_six = 2131034145;

        public static final int dimen_dip_sixty = 2131034146;

        public static final int dimen_dip_sixty_four = 2131034147;

        public static final int dimen_dip_ninety = 2131034148;

        /**
         * The sp run starts here at 2131034149 and ends at dimen_sp_thirty_eight, 2131034170.
         */
        public static final int dimen_sp_eight = 2131034149;

        public static final int dimen_sp_nine = 2131034150;

        public static final int dimen_sp_ten = 2131034151;

        public static final int dimen_sp_eleven = 2131034152;

        public static final int dimen_sp_twelve = 2131034153;

        public static final int dimen_sp_thirteen = 2131034154;

        public static final int dimen_sp_fourteen = 2131034155;

        public static final int dimen_sp_fifteen = 2131034156;

        public static final int dimen_sp_sixteen = 2131034157;

        public static final int dimen_sp_seventeen = 2131034158;

        public static final int dimen_sp_eighteen = 2131034159;

        public static final int dimen_sp_nineteen = 2131034160;

        public static final int dimen_sp_twenty = 2131034161;

        public static final int dimen_sp_twenty_two = 2131034162;

        public static final int dimen_sp_twenty_four = 2131034163;

        public static final int dimen_sp_twenty_six = 2131034164;

        public static final int dimen_sp_twenty_eight = 2131034165;

        public static final int dimen_sp_thirty = 2131034166;

        public static final int dimen_sp_thirty_two = 2131034167;

        public static final int dimen_sp_thirty_four = 2131034168;

        public static final int dimen_sp_thirty_six = 2131034169;

        public static final int dimen_sp_thirty_eight = 2131034170;

        public static final int dimen_dip_theme3_spacing = 2131034171;

        public static final int dimen_dip_title_height = 2131034172;

        public static final int dimen_dip_user_avatar_l = 2131034173;

        public static final int dimen_dip_user_avatar_m = 2131034174;

        public static final int dimen_dip_user_avatar_s = 2131034175;

        public static final int dimen_dip_per_setting_item = 2131034176;

        public static final int dimen_dip_bottom_btn_height = 2131034177;

        /**
         * The fab dimensions hold the five consecutive ids 2131034178 to 2131034182.
         */
        public static final int fab_size_normal = 2131034178;

        public static final int fab_size_mini = 2131034179;

        /**
         * The id of fab_shadow_size from Dimen.
         */
        public static final int fab_shadow_size = 2131034180;

        /**
         * The id of fab_scroll_threshold from Dimen.
         */
        public static final int fab_scroll_threshold = 2131034181;

        /**
         * The id of fab_elevation_lollipop from Dimen.
         */
        public static final int fab_elevation_lollipop = 2131034182;

    }

    /**
     * Drawable ids.
     */
    public static final class Drawable2 {
        /**
         * Drawable2 ids keep the upper bits 0x7F02. about_logo 2130837504 is 0x7F020000, and
         * village_selected 2130837558 is 0x7F020036, entry 54. The 55 ids cover that range without
         * a gap and ascend with the alphabetical order of the names, not with the order here.
         */
        public static final int common_more = 2130837516;

        public static final int common_write = 2130837522;

        public static final int property_head = 2130837541;

        public static final int property_help_details = 2130837542;

        /**
         * The id of complete from Drawable.
         */
        public static final int complete = 2130837523;

        /**
         * The id of pending from Drawable.
         */
        public static final int pending = 2130837538;

        /**
         * The id of small_star from Drawable.
         */
        public static final int small_star = 2130837556;

        /**
         * The id of common_selected from Drawable.
         */
        public static final int common_selected = 2130837518;

        /**
         * common_selected_bg, 2130837519, lies between common_selected, 2130837518, and
         * common_toast_normal_bg, 2130837520.
         */
        public static final int common_selected_bg = 2130837519;

        /**
         * The id of common_unselected from Drawable.
         */
        public static final int common_unselected = 2130837521;

        /**
         * The id of common_green_button from Drawable.
         */
        public static final int common_green_button = 2130837515;

        /**
         * The id of common_gray_button from Drawable.
         */
        public static final int common_gray_button = 2130837514;

        /**
         * The id of no_help from Drawable.
         */
        public static final int no_help = 2130837536;

        /**
         * The id of sliding_tab_strip_background from Drawable.
         */
        public static final int sliding_tab_strip_background = 2130837555;

        /**
         * The id of search_frame from Drawable.
         */
        public static final int search_frame = 2130837545;

        /**
         * The id of search_frame_bg from Drawable.
         */
        public static final int search_frame_bg = 2130837546;

        /**
         * The id of more from Drawable.
         */
        public static final int more = 2130837535;

        /**
         * The id of mi from Drawable.
         */
        public static final int mi = 2130837534;

        /**
         * The id of vertical_divide from Drawable.
         */
        public static final int vertical_divide = 2130837557;

        /**
         * The id of common_toast_normal_bg from Drawable.
         */
        public static final int common_toast_normal_bg = 2130837520;

        /**
         * The id of shape_background_cycle_line_white from Drawable.
         */
        public static final int shape_background_cycle_line_white = 2130837552;

        /**
         * The id of login_username from Drawable.
         */
        public static final int login_username = 2130837532;

        /**
         * The id of login_password from Drawable.
         */
        public static final int login_password = 2130837531;

        /**
         * The id of common_search from Drawable.
         */
        public static final int common_search = 2130837517;

        public static final int master_search = 2130837533;

        /**
         * The id of common_back from Drawable.
         */
        public static final int common_back = 2130837513;

        /**
         * The classify_search drawables run in this order: complain 2130837508, consulting
         * 2130837509, other 2130837510, propose 2130837511, repairs 2130837512. The Id constants
         * ll_complain to ll_other run complain, propose, repairs, consulting, other. So one set of
         * ids cannot be turned into the other by adding an offset.
         */
        public static final int classify_search_complain = 2130837508;

        public static final int classify_search_propose = 2130837511;

        public static final int classify_search_repairs = 2130837512;

        public static final int classify_search_consulting = 2130837509;

        public static final int classify_search_other = 2130837510;

        /**
         * The highest id in this class, 2130837558.
         */
        public static final int village_selected = 2130837558;

        public static final int ic_launcher = 2130837525;

        /**
         * The id of num_bg from Drawable.
         */
        public static final int num_bg = 2130837537;

        /**
         * The id of dotted_line from Drawable.
         */
        public static final int dotted_line = 2130837524;

        /**
         * The id of classify_search_button from Drawable.
         */
        public static final int classify_search_button = 2130837507;

        /**
         * The id of ic_pulltorefresh_arrow from Drawable.
         */
        public static final int ic_pulltorefresh_arrow = 2130837526;

        /**
         * The id of ic_pulltorefresh_arrow_up from Drawable.
         */
        public static final int ic_pulltorefresh_arrow_up = 2130837527;

        /**
         * The id of about_logo from Drawable.
         */
        public static final int about_logo = 2130837504;

        /**
         * The id of change_password_gray from Drawable.
         */
        public static final int change_password_gray = 2130837505;

        /**
         * change_password_green, 2130837506, is one above change_password_gray, 2130837505.
         */
        public static final int change_password_green = 2130837506;

        public static final int personal_center_about = 2130837539;

        public static final int personal_center_changepassword = 2130837540;

        /**
         * The id of selector_common_selected from Drawable.
         */
        public static final int selector_common_selected = 2130837547;

        /**
         * The id of selector_village from Drawable.
         */
        public static final int selector_village = 2130837551;

        /**
         * The id of selector_search_left from Drawable.
         */
        public static final int selector_search_left = 2130837548;

        /**
         * The id of selector_search_reight from Drawable.
         */
        public static final int selector_search_reight = 2130837549;

        /**
         * The id of selector_slide_title from Drawable.
         */
        public static final int selector_slide_title = 2130837550;

        /**
         * The id of image_sliding_block from Drawable.
         */
        public static final int image_sliding_block = 2130837530;

        /**
         * The id of shape_shadow_up from Drawable.
         */
        public static final int shape_shadow_up = 2130837554;

        /**
         * The id of shape_shadow_down from Drawable.
         */
        public static final int shape_shadow_down = 2130837553;

        /**
         * The id of ratingbar_drawable from Drawable.
         */
        public static final int ratingbar_drawable = 2130837543;

        /**
         * The id of richpush_btn_selector from Drawable.
         */
        public static final int richpush_btn_selector = 2130837544;

        /**
         * These two take 2130837528 and 2130837529, directly after the pull-to-refresh arrows at
         * 2130837526 and 2130837527.
         */
        public static final int ic_richpush_actionbar_back = 2130837528;

        public static final int ic_richpush_actionbar_divider = 2130837529;

    }

    /**
     * View ids.
     */
    public static final class Id {
        /**
         * Id ids keep the upper bits 0x7F09. imageView1 2131296256 is 0x7F090000, and
         * action_settings 2131296352 is 0x7F090060, entry 96.
         */
        public static final int dialog_title = 2131296319;

        public static final int dialog_content = 2131296320;

        public static final int dialog_ensure = 2131296321;

        public static final int dialog_cancel = 2131296322;

        /**
         * rl1, 2131296318, is one below dialog_title. The four dialog ids 2131296319 to 2131296322
         * are consecutive.
         */
        public static final int rl1 = 2131296318;

        /**
         * Id.action_settings and String.action_settings share a name but not an id: 2131296352
         * against 2131099650.
         */
        public static final int action_settings = 2131296352;

        public static final int actionbarLayoutId = 2131296339;

        public static final int iv_content = 2131296326;

        public static final int tv_content = 2131296325;

        public static final int ll_no_content = 2131296324;

        public static final int ptrv_content = 2131296323;

        public static final int progress_loading = 2131296327;

        public static final int ll_detail = 2131296329;

        /**
         * tv_start_date, 2131296330, and tv_start_data, 2131296274, differ by one letter and are
         * separate views. The same holds for tv_end_date and tv_end_data.
         */
        public static final int tv_start_date = 2131296330;

        public static final int tv_end_date = 2131296331;

        /**
         * tv_help_type_complain to tv_help_type_other take 2131296332 to 2131296336. They follow
         * the same order as ll_complain to ll_other at 2131296313 to 2131296317, always 19 apart.
         */
        public static final int tv_help_type_complain = 2131296332;

        public static final int tv_help_type_propose = 2131296333;

        public static final int tv_help_type_repairs = 2131296334;

        public static final int tv_help_type_consulting = 2131296335;

        public static final int tv_help_type_other = 2131296336;

        public static final int scrollView1 = 2131296269;

        public static final int ll_order_info = 2131296270;

        public static final int tv_order_num = 2131296271;

        public static final int tv_pending = 2131296272;

        public static final int tv_complete = 2131296273;

        public static final int tv_start_data = 2131296274;

        public static final int tv_end_data = 2131296275;

        public static final int ll_handle_info = 2131296276;

        public static final int tv_do_content = 2131296277;

        public static final int ll_resort_info = 2131296279;

        public static final int tv_help_content = 2131296280;

        public static final int lv_content_pic = 2131296281;

        /**
         * tv_remark, 2131296278, lies between tv_do_content and ll_resort_info although it is
         * declared after lv_content_pic.
         */
        public static final int tv_remark = 2131296278;

        public static final int ll_evaluate_info = 2131296282;

        public static final int rb_evaluate = 2131296283;

        public static final int tv_evaluate_data = 2131296284;

        public static final int tv_evaluate_content = 2131296285;

        public static final int ll_complet = 2131296301;

        /**
         * tv_dcl_num 2131296300, tv_qb_num 2131296299 and tv_ycl_num 2131296303 are three separate
         * views.
         */
        public static final int tv_dcl_num = 2131296300;

        public static final int tv_qb_num = 2131296299;

        public static final int psts_title = 2131296298;

        public static final int tv_job = 2131296297;

        public static final int tv_village = 2131296296;

        public static final int tv_name = 2131296295;

        public static final int iv_search = 2131296294;

        public static final int ll_has_info = 2131296292;

        public static final int tv_head_color = 2131296293;

        public static final int cb_remember_password = 2131296289;

        public static final int cb_auto_login = 2131296290;

        public static final int tv_login = 2131296291;

        public static final int et_username = 2131296287;

        public static final int et_password = 2131296288;

        /**
         * imageView1, 2131296256, is the lowest id in this class.
         */
        public static final int imageView1 = 2131296256;

        public static final int textView1 = 2131296257;

        public static final int textView2 = 2131296258;

        public static final int textView4 = 2131296259;

        public static final int textView5 = 2131296260;

        public static final int textView3 = 2131296261;

        public static final int textView6 = 2131296262;

        public static final int textView7 = 2131296263;

        public static final int et_old_password = 2131296264;

        public static final int et_new_password = 2131296265;

        public static final int et_new_password_two = 2131296266;

        public static final int tv_cancel = 2131296267;

        public static final int tv_confirm = 2131296268;

        public static final int tv_change_password = 2131296305;

        public static final int tv_about = 2131296306;

        public static final int tv_exit = 2131296307;

        public static final int et_search = 2131296308;

        public static final int tv_search = 2131296309;

        public static final int ptrf_search_content = 2131296310;

        public static final int lv_content = 2131296311;

        public static final int cos_toast_normal_txt = 2131296312;

        public static final int imgRichpushBtnBack = 2131296340;

        public static final int imgView = 2131296341;

        public static final int tvRichpushTitle = 2131296342;

        public static final int fullWebView = 2131296343;

        public static final int pull_to_load_image = 2131296346;

        /**
         * pull_to_load_progress, 2131296345, is one below pull_to_load_image, 2131296346, although
         * it is declared after it.
         */
        public static final int pull_to_load_progress = 2131296345;

        public static final int pull_to_load_text = 2131296347;

        public static final int vp_content = 2131296304;

        public static final int ll_complain = 2131296313;

        public static final int ll_propose = 2131296314;

        public static final int ll_repairs = 2131296315;

        public static final int ll_consulting = 2131296316;

        public static final int ll_other = 2131296317;

        public static final int iv_classify = 2131296302;

        public static final int tv_ycl_num = 2131296303;

        /**
         * pull_to_refresh_header, 2131296344, sits below the pull_to_load ids. The other
         * pull_to_refresh ids follow at 2131296348 to 2131296351.
         */
        public static final int pull_to_refresh_header = 2131296344;

        public static final int pull_to_refresh_progress = 2131296348;

        public static final int pull_to_refresh_image = 2131296349;

        public static final int pull_to_refresh_text = 2131296350;

        public static final int pull_to_refresh_updated_at = 2131296351;

        public static final int content = 2131296328;

        public static final int v_loading = 2131296286;

        public static final int tv_title_content = 2131296338;

        /**
         * iv_title_back, 2131296337, is one below tv_title_content, 2131296338.
         */
        public static final int iv_title_back = 2131296337;

    }

    /**
     * Layout ids.
     */
    public static final class Layout {
        /**
         * Layout ids keep the upper bits 0x7F03. They run without a gap from activity_about
         * 2130903040 (0x7F030000) to refresh_header 2130903061 (0x7F030015, entry 21), ascending
         * with the alphabetical order of the names.
         */
        public static final int jpush_webview_layout = 2130903059;

        public static final int refresh_header = 2130903061;

        /**
         * refresh_footer, 2130903060, is one below refresh_header.
         */
        public static final int refresh_footer = 2130903060;

        public static final int activity_change_password = 2130903041;

        public static final int activity_help_details = 2130903042;

        public static final int item_loading_dialog = 2130903056;

        public static final int dialog_classify_search = 2130903048;

        public static final int activity_personal_center = 2130903045;

        public static final int item_help_details = 2130903055;

        public static final int item_classify_search = 2130903054;

        public static final int activity_master = 2130903044;

        public static final int activity_login = 2130903043;

        public static final int fragment_master = 2130903051;

        public static final int common_toast_normal_view = 2130903047;

        public static final int activity_search = 2130903046;

        public static final int include_shadow_up = 2130903053;

        public static final int include_shadow_down = 2130903052;

        public static final int item_master = 2130903057;

        /**
         * dialog_theme_2, 2130903050, is declared before dialog_theme_1, 2130903049.
         */
        public static final int dialog_theme_2 = 2130903050;

        public static final int dialog_theme_1 = 2130903049;

        public static final int item_title = 2130903058;

        public static final int activity_about = 2130903040;

    }

    /**
     * Menu ids.
     */
    public static final class Xml {
        /**
         * The only constant in this class. 2131230720 is 0x7F080000, entry 0 of its type.
         */
        public static final int main = 2131230720;

    }

    /**
     * String ids.
     */
    public static final class String {
        /**
         * String ids keep the upper bits 0x7F06 and rise by one per declaration. They run from
         * app_name 2131099648 (0x7F060000) to more_click_to_exit 2131099657 (0x7F060009).
         */
        public static final int app_name = 2131099648;

        public static final int hello_world = 2131099649;

        public static final int action_settings = 2131099650;

        public static final int pull_to_refresh_pull_label = 2131099651;

        public static final int pull_to_refresh_release_label = 2131099652;

        public static final int pull_to_refresh_refreshing_label = 2131099653;

        public static final int pull_to_refresh_footer_release_label = 2131099654;

        public static final int pull_to_refresh_footer_pull_label = 2131099655;

        public static final int pull_to_refresh_footer_refreshing_label = 2131099656;

        public static final int more_click_to_exit = 2131099657;

    }

    /**
     * Style ids.
     */
    public static final class Style {
        /**
         * Style ids keep the upper bits 0x7F07 and rise by one per declaration. They run from
         * AppBaseTheme 2131165184 (0x7F070000) to Theme_dialog 2131165190 (0x7F070006).
         */
        public static final int AppBaseTheme = 2131165184;

        public static final int AppTheme = 2131165185;

        public static final int Theme_Sample = 2131165186;

        public static final int text_slidingTabTitle = 2131165187;

        /**
         * The id of roomRatingBar from Style.
         */
        public static final int roomRatingBar = 2131165188;

        public static final int Transparent = 2131165189;

        public static final int Theme_dialog = 2131165190;

    }

    /**
     * Styleable attribute sets.
     */
    public static final class Styleable {
        /**
         * The id array of PagerSlidingTabStrip from Styleable.
         */
        public static final int[] PagerSlidingTabStrip = new int[]{
                ResourceIds.Attr.slidingBlock,
                ResourceIds.Attr.allowWidthFull,
                ResourceIds.Attr.disableViewPager,
                ResourceIds.Attr.disableTensileSlidingBlock,
        };

        /**
         * The index of slidingBlock in PagerSlidingTabStrip.
         */
        public static final int PagerSlidingTabStrip_slidingBlock = 0;

        /**
         * The index of allowWidthFull in PagerSlidingTabStrip.
         */
        public static final int PagerSlidingTabStrip_allowWidthFull = 1;

        /**
         * The index of disableViewPager in PagerSlidingTabStrip.
         */
        public static final int PagerSlidingTabStrip_disableViewPager = 2;

        /**
         * The index of disableTensileSlidingBlock in PagerSlidingTabStrip.
         */
        public static final int PagerSlidingTabStrip_disableTensileSlidingBlock = 3;

    }

}
