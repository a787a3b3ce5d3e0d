/*
 * Maps string resource names to fixed int IDs, so callers can refer to a resource through a named
 * field instead of a bare number. Each field is a public static final int. Most have a literal
 * initializer, which makes them compile-time constants that the Java compiler copies into every
 * class that reads them. Thirteen are blank finals filled in by the static initializer at the end,
 * so reads of those go through the field at run time. The class is abstract and declares no
 * methods or instance fields, so it is used only through its static fields. In declaration order
 * the values strictly increase from 2131886080 to 2131887707, and each static-block value falls in
 * the gap between its neighbours, so no two names share an ID.
 */
package app.res;

/**
 * StringResources provides a set of ID constants for string resources.
 */
public abstract class StringResources {
    /**
     * This is the lowest ID in the class. The 28 constants from here through
     * abc_toolbar_collapse_description take the unbroken values 2131886080 to 2131886107, so each
     * one equals 2131886080 plus its position in the run: abc_capital_off, the eighth, is
     * 2131886087. These are compile-time constants, so classes already compiled against an old
     * value keep that old value until they are recompiled.
     */
    public static final int _internal_relativeTimeNow = 2131886080;
    public static final int abc_action_bar_home_description = 2131886081;
    public static final int abc_action_bar_up_description = 2131886082;
    public static final int abc_action_menu_overflow_description = 2131886083;
    public static final int abc_action_mode_done = 2131886084;
    public static final int abc_activity_chooser_view_see_all = 2131886085;
    public static final int abc_activitychooserview_choose_application = 2131886086;
    /**
     * abc_capital_off and abc_capital_on differ by exactly one (2131886087 and 2131886088), like
     * every adjacent pair in this run, so swapping two names here changes which resource each
     * caller gets without any compile error.
     */
    public static final int abc_capital_off = 2131886087;
    public static final int abc_capital_on = 2131886088;
    public static final int abc_menu_alt_shortcut_label = 2131886089;
    public static final int abc_menu_ctrl_shortcut_label = 2131886090;
    public static final int abc_menu_delete_shortcut_label = 2131886091;
    public static final int abc_menu_enter_shortcut_label = 2131886092;
    public static final int abc_menu_function_shortcut_label = 2131886093;
    public static final int abc_menu_meta_shortcut_label = 2131886094;
    public static final int abc_menu_shift_shortcut_label = 2131886095;
    public static final int abc_menu_space_shortcut_label = 2131886096;
    public static final int abc_menu_sym_shortcut_label = 2131886097;
    public static final int abc_prepend_shortcut_label = 2131886098;
    public static final int abc_search_hint = 2131886099;
    public static final int abc_searchview_description_clear = 2131886100;
    public static final int abc_searchview_description_query = 2131886101;
    public static final int abc_searchview_description_search = 2131886102;
    public static final int abc_searchview_description_submit = 2131886103;
    public static final int abc_searchview_description_voice = 2131886104;
    public static final int abc_shareactionprovider_share_with = 2131886105;
    public static final int abc_shareactionprovider_share_with_application = 2131886106;
    public static final int abc_toolbar_collapse_description = 2131886107;
    /**
     * This field has no initializer here, so the static block must assign it exactly once or the
     * class will not compile. Because it is not a constant variable, it cannot be a case label in
     * a switch or an annotation element value, unlike the literal-initialized fields around it.
     */
    public static final int age_warning_10;
    /**
     * Gets 2131886140 in the static block, one above age_warning_10. The four age_warning IDs are
     * consecutive, from 2131886139 to 2131886142.
     */
    public static final int age_warning_13;
    /**
     * Like its neighbours, this is read from the field at run time, so code comparing a resource
     * ID against it must use an if chain rather than a switch case.
     */
    public static final int age_warning_17;
    /**
     * Takes 2131886142, the last of the four consecutive age_warning values, which still leaves
     * 2131886143 and 2131886144 below androidx_startup without a constant here.
     */
    public static final int age_warning_18;
    /**
     * The values jump from 2131886107 to here, and of the numbers in between only 2131886139 to
     * 2131886142 are given to constants in this class, through the age_warning fields. Code must
     * not assume that the IDs here form an unbroken sequence or compute one ID from another by
     * adding an offset.
     */
    public static final int androidx_startup = 2131886145;
    /**
     * This sits one number above androidx_startup plus one, so 2131886146 has no constant in this
     * class. below_anchor_behavior then jumps to 2131886153.
     */
    public static final int appbar_scrolling_view_behavior = 2131886147;
    public static final int below_anchor_behavior = 2131886153;
    /**
     * This ID is distinct from dialog_add_to_book_shelf_too_more_error, which is 2131886364 and
     * assigned in the static block. The two similar names carry different IDs, so using one in
     * place of the other selects a different resource.
     */
    public static final int book_shelf_too_more_error = 2131886192;
    /**
     * Starts an unbroken run of 39 IDs, from 2131886202 here through btn_line_login at 2131886240.
     * The run spans the bottom_sheet, bottomsheet, boxing and brvah names, so any field in it is
     * 2131886202 plus its position counted from zero.
     */
    public static final int bottom_sheet_behavior = 2131886202;
    /**
     * The five bottomsheet_ constants occupy 2131886203 to 2131886207, directly after
     * bottom_sheet_behavior. The similar prefixes bottom_sheet_ and bottomsheet_ are separate
     * names with separate IDs.
     */
    public static final int bottomsheet_action_collapse = 2131886203;
    public static final int bottomsheet_action_expand = 2131886204;
    public static final int bottomsheet_action_expand_halfway = 2131886205;
    public static final int bottomsheet_drag_handle_clicked = 2131886206;
    public static final int bottomsheet_drag_handle_content_description = 2131886207;
    /**
     * The 28 boxing_ constants take 2131886208 to 2131886235. For example, boxing_ok is the
     * eighteenth, at 2131886208 + 17 = 2131886225.
     */
    public static final int boxing_album_images_fmt = 2131886208;
    public static final int boxing_app_name = 2131886209;
    public static final int boxing_camera_permission_deny = 2131886210;
    public static final int boxing_camera_unavailble = 2131886211;
    public static final int boxing_crop_error = 2131886212;
    public static final int boxing_default_album = 2131886213;
    public static final int boxing_default_album_name = 2131886214;
    public static final int boxing_fab_label_camera = 2131886215;
    public static final int boxing_finish = 2131886216;
    public static final int boxing_gif_too_big = 2131886217;
    public static final int boxing_handling = 2131886218;
    public static final int boxing_image_preview_ok_fmt = 2131886219;
    public static final int boxing_image_preview_title_fmt = 2131886220;
    public static final int boxing_image_select_ok_fmt = 2131886221;
    public static final int boxing_load_image_fail = 2131886222;
    /**
     * Names ending in _fmt are plain int IDs like any other here. Nothing in this class records
     * how many arguments the resource expects, so callers supply that themselves.
     */
    public static final int boxing_max_image_over_fmt = 2131886223;
    public static final int boxing_nothing_found = 2131886224;
    public static final int boxing_ok = 2131886225;
    public static final int boxing_pick_multi_image = 2131886226;
    public static final int boxing_pick_single_image = 2131886227;
    public static final int boxing_pick_single_image_crop = 2131886228;
    public static final int boxing_pick_single_video = 2131886229;
    public static final int boxing_preview = 2131886230;
    public static final int boxing_start_pick = 2131886231;
    public static final int boxing_storage_deny = 2131886232;
    public static final int boxing_storage_permission_deny = 2131886233;
    public static final int boxing_too_many_picture_fmt = 2131886234;
    public static final int boxing_video_title = 2131886235;
    /**
     * The four brvah_ IDs, 2131886236 to 2131886239, continue the run straight from
     * boxing_video_title at 2131886235.
     */
    public static final int brvah_app_name = 2131886236;
    public static final int brvah_load_end = 2131886237;
    public static final int brvah_load_failed = 2131886238;
    public static final int brvah_loading = 2131886239;
    public static final int btn_line_login = 2131886240;
    /**
     * After btn_line_login, 2131886241 to 2131886243 have no constant here. The seven
     * call_notification_ IDs that follow run unbroken from 2131886244 to 2131886250.
     */
    public static final int call_notification_answer_action = 2131886244;
    public static final int call_notification_answer_video_action = 2131886245;
    public static final int call_notification_decline_action = 2131886246;
    public static final int call_notification_hang_up_action = 2131886247;
    public static final int call_notification_incoming_text = 2131886248;
    public static final int call_notification_ongoing_text = 2131886249;
    public static final int call_notification_screening_text = 2131886250;
    /**
     * Four consecutive IDs, 2131886255 to 2131886258, follow a gap of four numbers (2131886251 to
     * 2131886254) that no field in this class uses.
     */
    public static final int character_counter_content_description = 2131886255;
    public static final int character_counter_overflowed_content_description = 2131886256;
    public static final int character_counter_pattern = 2131886257;
    public static final int clear_text_end_icon_content_description = 2131886258;
    /**
     * Begins an unbroken run of 30 IDs, from 2131886262 here through comm_date_format_years at
     * 2131886291. The 23 names sharing this field's prefix end at 2131886284, and the
     * comm_date_format_ names continue at 2131886285.
     */
    public static final int com_facebook_device_auth_instructions = 2131886262;
    public static final int com_facebook_image_download_unknown_error = 2131886263;
    public static final int com_facebook_internet_permission_error_message = 2131886264;
    public static final int com_facebook_internet_permission_error_title = 2131886265;
    public static final int com_facebook_like_button_liked = 2131886266;
    public static final int com_facebook_like_button_not_liked = 2131886267;
    public static final int com_facebook_loading = 2131886268;
    public static final int com_facebook_loginview_cancel_action = 2131886269;
    public static final int com_facebook_loginview_log_in_button = 2131886270;
    public static final int com_facebook_loginview_log_in_button_continue = 2131886271;
    public static final int com_facebook_loginview_log_in_button_long = 2131886272;
    public static final int com_facebook_loginview_log_out_action = 2131886273;
    public static final int com_facebook_loginview_log_out_button = 2131886274;
    public static final int com_facebook_loginview_logged_in_as = 2131886275;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131886276;
    public static final int com_facebook_send_button_text = 2131886277;
    public static final int com_facebook_share_button_text = 2131886278;
    public static final int com_facebook_smart_device_instructions = 2131886279;
    public static final int com_facebook_smart_device_instructions_or = 2131886280;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131886281;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131886282;
    public static final int com_facebook_smart_login_confirmation_title = 2131886283;
    public static final int com_facebook_tooltip_default = 2131886284;
    /**
     * The seven comm_date_format_ IDs run from 2131886285 to 2131886291, one per unit name (days
     * through years). They are ordered by name, not by the size of the unit, so hours (2131886286)
     * comes before minutes (2131886288).
     */
    public static final int comm_date_format_days = 2131886285;
    public static final int comm_date_format_hours = 2131886286;
    public static final int comm_date_format_latest = 2131886287;
    public static final int comm_date_format_minutes = 2131886288;
    public static final int comm_date_format_months = 2131886289;
    public static final int comm_date_format_weeks = 2131886290;
    public static final int comm_date_format_years = 2131886291;
    /**
     * common_cancel and common_done start an unbroken run of 21 IDs, from 2131886299 to
     * 2131886319. The 2131886292 to 2131886298 range just below has no constant in this class.
     */
    public static final int common_cancel = 2131886299;
    public static final int common_done = 2131886300;
    /**
     * The 15 constants from here take 2131886301 to 2131886315, and common_next continues at
     * 2131886316. For example, the unknown_issue entry is the ninth, at 2131886301 + 8 =
     * 2131886309.
     */
    public static final int common_google_play_services_enable_button = 2131886301;
    public static final int common_google_play_services_enable_text = 2131886302;
    public static final int common_google_play_services_enable_title = 2131886303;
    public static final int common_google_play_services_install_button = 2131886304;
    public static final int common_google_play_services_install_text = 2131886305;
    public static final int common_google_play_services_install_title = 2131886306;
    public static final int common_google_play_services_notification_channel_name = 2131886307;
    public static final int common_google_play_services_notification_ticker = 2131886308;
    public static final int common_google_play_services_unknown_issue = 2131886309;
    public static final int common_google_play_services_unsupported_text = 2131886310;
    public static final int common_google_play_services_update_button = 2131886311;
    public static final int common_google_play_services_update_text = 2131886312;
    public static final int common_google_play_services_update_title = 2131886313;
    public static final int common_google_play_services_updating_text = 2131886314;
    public static final int common_google_play_services_wear_update_text = 2131886315;
    public static final int common_next = 2131886316;
    public static final int common_open_on_phone = 2131886317;
    public static final int common_signin_button_text = 2131886318;
    public static final int common_signin_button_text_long = 2131886319;
    public static final int copy_toast_msg = 2131886324;
    /**
     * This is a blank final, assigned 2131886326 in the static block. Reading it from another
     * class triggers initialization of StringResources if that has not already happened, whereas
     * reading a literal-initialized field does not.
     */
    public static final int copyright_hint;
    /**
     * Assigned 2131886364 in the static block, 172 above book_shelf_too_more_error, whose name is
     * similar but whose ID and resource are different.
     */
    public static final int dialog_add_to_book_shelf_too_more_error;
    /**
     * download_complete and download_error get the consecutive values 2131886389 and 2131886390 in
     * the static block.
     */
    public static final int download_complete;
    public static final int download_error;
    /**
     * The values jump from copy_toast_msg at 2131886324 up to here. The only IDs in between that
     * belong to this class are the four set in the static block: 2131886326, 2131886364,
     * 2131886389 and 2131886390.
     */
    public static final int error_a11y_label = 2131886426;
    /**
     * error_hint_text_common gets 2131886430 and error_hint_text_network gets 2131886432. The two
     * are not adjacent, because 2131886431 has no constant in this class.
     */
    public static final int error_hint_text_common;
    public static final int error_hint_text_network;
    /**
     * Lies one above error_hint_text_network, which is 2131886432 from the static block. The
     * numbers 2131886427 to 2131886429 and 2131886431 around these error_ names are still unused
     * here.
     */
    public static final int error_icon_content_description = 2131886433;
    /**
     * Starts three short runs split by single gaps: 2131886442 to 2131886444, then 2131886447 to
     * 2131886449, then 2131886451 alone. The numbers 2131886445, 2131886446 and 2131886450 have no
     * constant here.
     */
    public static final int exposed_dropdown_menu_content_description = 2131886442;
    public static final int fab_transformation_scrim_behavior = 2131886443;
    public static final int fab_transformation_sheet_behavior = 2131886444;
    public static final int fallback_menu_item_copy_link = 2131886447;
    public static final int fallback_menu_item_open_in_browser = 2131886448;
    public static final int fallback_menu_item_share_link = 2131886449;
    public static final int fcm_fallback_notification_channel_label = 2131886451;
    /**
     * Both this ID and hide_bottom_view_on_scroll_behavior, at 2131886489, stand alone. The wide
     * gaps around them (2131886452 to 2131886465 and 2131886467 to 2131886488) have no constant in
     * this class.
     */
    public static final int fit_system_status_behavior = 2131886466;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886489;
    /**
     * icon is a plain string resource ID like every other field here, despite the name, and
     * icon_content_description follows at 2131886508.
     */
    public static final int icon = 2131886507;
    public static final int icon_content_description = 2131886508;
    public static final int item_view_role_description = 2131886512;
    /**
     * Starts an unbroken run of 16 IDs from 2131886557 to 2131886572, covering every m3_ name
     * here. For example, m3_sys_motion_easing_linear is the thirteenth, at 2131886557 + 12 =
     * 2131886569.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2131886557;
    public static final int m3_ref_typeface_brand_medium = 2131886558;
    public static final int m3_ref_typeface_brand_regular = 2131886559;
    public static final int m3_ref_typeface_plain_medium = 2131886560;
    public static final int m3_ref_typeface_plain_regular = 2131886561;
    public static final int m3_sys_motion_easing_emphasized = 2131886562;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131886563;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131886564;
    /**
     * The _path_data name is still only an int ID. Whatever the resource holds is read through the
     * resource system, not from this class.
     */
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131886565;
    public static final int m3_sys_motion_easing_legacy = 2131886566;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131886567;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131886568;
    public static final int m3_sys_motion_easing_linear = 2131886569;
    public static final int m3_sys_motion_easing_standard = 2131886570;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131886571;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131886572;
    /**
     * The 22 material_ constants take the unbroken values 2131886577 to 2131886598, after a gap of
     * four numbers (2131886573 to 2131886576) with no constant here.
     */
    public static final int material_clock_display_divider = 2131886577;
    public static final int material_clock_toggle_content_description = 2131886578;
    public static final int material_hour_24h_suffix = 2131886579;
    public static final int material_hour_selection = 2131886580;
    public static final int material_hour_suffix = 2131886581;
    public static final int material_minute_selection = 2131886582;
    public static final int material_minute_suffix = 2131886583;
    public static final int material_motion_easing_accelerated = 2131886584;
    public static final int material_motion_easing_decelerated = 2131886585;
    public static final int material_motion_easing_emphasized = 2131886586;
    public static final int material_motion_easing_linear = 2131886587;
    public static final int material_motion_easing_standard = 2131886588;
    public static final int material_slider_range_end = 2131886589;
    public static final int material_slider_range_start = 2131886590;
    public static final int material_slider_value = 2131886591;
    /**
     * The five material_timepicker_ names are ordered alphabetically rather than by how they
     * appear on screen, so am (2131886592) and pm (2131886596) are four apart.
     */
    public static final int material_timepicker_am = 2131886592;
    public static final int material_timepicker_clock_mode_description = 2131886593;
    public static final int material_timepicker_hour = 2131886594;
    public static final int material_timepicker_minute = 2131886595;
    public static final int material_timepicker_pm = 2131886596;
    public static final int material_timepicker_select_time = 2131886597;
    public static final int material_timepicker_text_input_mode_description = 2131886598;
    /**
     * Stands alone between 2131886598 and 2131886615. The numbers 2131886599 to 2131886611 and
     * 2131886613 to 2131886614 have no constant here.
     */
    public static final int messenger_send_button_text = 2131886612;
    /**
     * Begins an unbroken run of 65 IDs, from 2131886615 here through native_media_view at
     * 2131886679. The static-block values 2131886680 and 2131886681 for navigation_uri_host and
     * navigation_uri_scheme extend that run to 67.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886615;
    /**
     * The mtrl_checkbox_ and mtrl_switch_ entries with path or group in their names are still
     * plain string resource IDs. This class records only the number, never the content.
     */
    public static final int mtrl_checkbox_button_icon_path_checked = 2131886616;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131886617;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131886618;
    public static final int mtrl_checkbox_button_icon_path_name = 2131886619;
    public static final int mtrl_checkbox_button_path_checked = 2131886620;
    public static final int mtrl_checkbox_button_path_group_name = 2131886621;
    public static final int mtrl_checkbox_button_path_name = 2131886622;
    public static final int mtrl_checkbox_button_path_unchecked = 2131886623;
    public static final int mtrl_checkbox_state_description_checked = 2131886624;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131886625;
    public static final int mtrl_checkbox_state_description_unchecked = 2131886626;
    public static final int mtrl_chip_close_icon_content_description = 2131886627;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886628;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886629;
    /**
     * The 37 mtrl_picker_ constants take 2131886630 to 2131886666. For example, mtrl_picker_cancel
     * is the sixth, at 2131886630 + 5 = 2131886635.
     */
    public static final int mtrl_picker_a11y_next_month = 2131886630;
    public static final int mtrl_picker_a11y_prev_month = 2131886631;
    public static final int mtrl_picker_announce_current_range_selection = 2131886632;
    public static final int mtrl_picker_announce_current_selection = 2131886633;
    public static final int mtrl_picker_announce_current_selection_none = 2131886634;
    public static final int mtrl_picker_cancel = 2131886635;
    public static final int mtrl_picker_confirm = 2131886636;
    public static final int mtrl_picker_date_header_selected = 2131886637;
    public static final int mtrl_picker_date_header_title = 2131886638;
    public static final int mtrl_picker_date_header_unselected = 2131886639;
    public static final int mtrl_picker_day_of_week_column_header = 2131886640;
    public static final int mtrl_picker_end_date_description = 2131886641;
    public static final int mtrl_picker_invalid_format = 2131886642;
    public static final int mtrl_picker_invalid_format_example = 2131886643;
    public static final int mtrl_picker_invalid_format_use = 2131886644;
    public static final int mtrl_picker_invalid_range = 2131886645;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131886646;
    public static final int mtrl_picker_navigate_to_year_description = 2131886647;
    public static final int mtrl_picker_out_of_range = 2131886648;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886649;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886650;
    public static final int mtrl_picker_range_header_selected = 2131886651;
    public static final int mtrl_picker_range_header_title = 2131886652;
    public static final int mtrl_picker_range_header_unselected = 2131886653;
    public static final int mtrl_picker_save = 2131886654;
    public static final int mtrl_picker_start_date_description = 2131886655;
    public static final int mtrl_picker_text_input_date_hint = 2131886656;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886657;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886658;
    public static final int mtrl_picker_text_input_day_abbr = 2131886659;
    public static final int mtrl_picker_text_input_month_abbr = 2131886660;
    public static final int mtrl_picker_text_input_year_abbr = 2131886661;
    public static final int mtrl_picker_today_description = 2131886662;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886663;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886664;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886665;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886666;
    /**
     * mtrl_switch_thumb_ and mtrl_switch_track_ take 2131886667 to 2131886674, and the two
     * mtrl_timepicker_ buttons follow at 2131886675 and 2131886676.
     */
    public static final int mtrl_switch_thumb_group_name = 2131886667;
    public static final int mtrl_switch_thumb_path_checked = 2131886668;
    public static final int mtrl_switch_thumb_path_morphing = 2131886669;
    public static final int mtrl_switch_thumb_path_name = 2131886670;
    public static final int mtrl_switch_thumb_path_pressed = 2131886671;
    public static final int mtrl_switch_thumb_path_unchecked = 2131886672;
    public static final int mtrl_switch_track_decoration_path = 2131886673;
    public static final int mtrl_switch_track_path = 2131886674;
    public static final int mtrl_timepicker_cancel = 2131886675;
    public static final int mtrl_timepicker_confirm = 2131886676;
    /**
     * The three native_ IDs, 2131886677 to 2131886679, continue straight from
     * mtrl_timepicker_confirm.
     */
    public static final int native_body = 2131886677;
    public static final int native_headline = 2131886678;
    public static final int native_media_view = 2131886679;
    /**
     * This is a blank final assigned in the static block. Because its value is read at run time
     * rather than inlined, classes that use it pick up a new value without being recompiled, which
     * the literal-initialized fields do not allow.
     */
    public static final int navigation_uri_host;
    /**
     * Gets 2131886681 in the static block, one above navigation_uri_host. The next field below it,
     * notifications_permission_confirm, is 2131886688, leaving 2131886682 to 2131886687 unused
     * here.
     */
    public static final int navigation_uri_scheme;
    /**
     * Starts an unbroken run of 24 IDs, from 2131886688 to 2131886711, through the notifications_,
     * offline_, open_line and openchat_ names. For example, open_line is the eleventh, at
     * 2131886688 + 10 = 2131886698.
     */
    public static final int notifications_permission_confirm = 2131886688;
    public static final int notifications_permission_decline = 2131886689;
    public static final int notifications_permission_title = 2131886690;
    public static final int offline_notification_text = 2131886691;
    public static final int offline_notification_title = 2131886692;
    public static final int offline_opt_in_confirm = 2131886693;
    public static final int offline_opt_in_confirmation = 2131886694;
    public static final int offline_opt_in_decline = 2131886695;
    public static final int offline_opt_in_message = 2131886696;
    public static final int offline_opt_in_title = 2131886697;
    public static final int open_line = 2131886698;
    /**
     * The 13 openchat_ IDs take 2131886699 to 2131886711.
     */
    public static final int openchat_create_profile_input_guide = 2131886699;
    public static final int openchat_create_profile_input_max_count = 2131886700;
    public static final int openchat_create_profile_input_placeholder = 2131886701;
    public static final int openchat_create_profile_title = 2131886702;
    public static final int openchat_create_room_category = 2131886703;
    public static final int openchat_create_room_category_guide = 2131886704;
    public static final int openchat_create_room_description_guide = 2131886705;
    public static final int openchat_create_room_description_placeholder = 2131886706;
    public static final int openchat_create_room_name_placeholder = 2131886707;
    public static final int openchat_create_room_search = 2131886708;
    public static final int openchat_create_room_search_guide = 2131886709;
    public static final int openchat_create_room_title = 2131886710;
    public static final int openchat_not_agree_with_terms = 2131886711;
    /**
     * password_toggle_content_description and the four path_password_ names that follow take the
     * unbroken values 2131886717 to 2131886721.
     */
    public static final int password_toggle_content_description = 2131886717;
    public static final int path_password_eye = 2131886718;
    public static final int path_password_eye_mask_strike_through = 2131886719;
    public static final int path_password_eye_mask_visible = 2131886720;
    public static final int path_password_strike_through = 2131886721;
    /**
     * Stands alone. Below it, 2131886722 to 2131886747 have no constant here, and above it the
     * next field jumps to 2131886817.
     */
    public static final int payment_user_canceled = 2131886748;
    public static final int s1 = 2131886817;
    public static final int s2 = 2131886818;
    public static final int s3 = 2131886819;
    public static final int s4 = 2131886820;
    public static final int s5 = 2131886821;
    public static final int s6 = 2131886822;
    public static final int s7 = 2131886823;
    /**
     * Starts a run of seven IDs, from 2131886827 to 2131886833, after the gap 2131886824 to
     * 2131886826. The run ends because 2131886834 has no constant in this class, so
     * select_tab_friends starts again at 2131886835.
     */
    public static final int search_menu_title = 2131886827;
    /**
     * The names search_no_fiend, search_no_group and search_no_results are three separate fields
     * with consecutive IDs (2131886828 to 2131886830). A caller that wants one of them must use
     * that exact field name.
     */
    public static final int search_no_fiend = 2131886828;
    public static final int search_no_group = 2131886829;
    public static final int search_no_results = 2131886830;
    public static final int searchbar_scrolling_view_behavior = 2131886831;
    public static final int searchview_clear_text_content_description = 2131886832;
    public static final int searchview_navigation_content_description = 2131886833;
    /**
     * Begins the longest run before the ysf_ block: 99 unbroken IDs, from 2131886835 here through
     * 2131886933. It covers the four select_ names and the 95 sensors_analytics_ names after them.
     */
    public static final int select_tab_friends = 2131886835;
    public static final int select_tab_groups = 2131886836;
    public static final int select_target_search_hint = 2131886837;
    public static final int select_target_title = 2131886838;
    /**
     * The 95 sensors_analytics_ constants take 2131886839 to 2131886933. For example,
     * sensors_analytics_common_ok is the fourteenth, at 2131886839 + 13 = 2131886852.
     */
    public static final int sensors_analytics_ad_channel = 2131886839;
    public static final int sensors_analytics_ad_create_link_callback_missing = 2131886840;
    public static final int sensors_analytics_ad_create_link_channel_name_missing = 2131886841;
    public static final int sensors_analytics_ad_create_link_common_redirect_url_missing = 2131886842;
    public static final int sensors_analytics_ad_create_link_custom_url_error = 2131886843;
    public static final int sensors_analytics_ad_create_link_no_network = 2131886844;
    public static final int sensors_analytics_ad_create_link_response_data_error = 2131886845;
    public static final int sensors_analytics_ad_create_link_success = 2131886846;
    public static final int sensors_analytics_ad_create_link_template_id_missing = 2131886847;
    public static final int sensors_analytics_ad_create_link_token_missing = 2131886848;
    public static final int sensors_analytics_ad_dialog_activate = 2131886849;
    public static final int sensors_analytics_ad_dialog_cancel = 2131886850;
    public static final int sensors_analytics_ad_dialog_content = 2131886851;
    public static final int sensors_analytics_ad_dialog_ok = 2131886852;
    public static final int sensors_analytics_ad_dialog_starting = 2131886853;
    public static final int sensors_analytics_ad_dialog_title = 2131886854;
    public static final int sensors_analytics_ad_error_debug_fail_content = 2131886855;
    public static final int sensors_analytics_ad_error_debug_fail_title = 2131886856;
    public static final int sensors_analytics_ad_error_network = 2131886857;
    public static final int sensors_analytics_ad_error_project = 2131886858;
    public static final int sensors_analytics_ad_error_request = 2131886859;
    public static final int sensors_analytics_ad_error_retry = 2131886860;
    public static final int sensors_analytics_ad_error_url = 2131886861;
    public static final int sensors_analytics_ad_error_whitelist = 2131886862;
    public static final int sensors_analytics_ad_listener = 2131886863;
    public static final int sensors_analytics_ad_whitelist_platform_error = 2131886864;
    public static final int sensors_analytics_ad_whitelist_project_error = 2131886865;
    public static final int sensors_analytics_ad_whitelist_request_falied = 2131886866;
    public static final int sensors_analytics_ad_whitelist_request_success = 2131886867;
    public static final int sensors_analytics_common_cancel = 2131886868;
    public static final int sensors_analytics_common_continue = 2131886869;
    public static final int sensors_analytics_common_no = 2131886870;
    public static final int sensors_analytics_common_ok = 2131886871;
    public static final int sensors_analytics_common_title = 2131886872;
    public static final int sensors_analytics_debug_and_track = 2131886873;
    public static final int sensors_analytics_debug_name_default = 2131886874;
    public static final int sensors_analytics_debug_name_only = 2131886875;
    public static final int sensors_analytics_debug_name_track = 2131886876;
    public static final int sensors_analytics_debug_only = 2131886877;
    public static final int sensors_analytics_debug_tip_off = 2131886878;
    public static final int sensors_analytics_debug_tip_only = 2131886879;
    public static final int sensors_analytics_debug_tip_track = 2131886880;
    public static final int sensors_analytics_debug_view_title = 2131886881;
    /**
     * The seven sensors_analytics_encrypt_ IDs (2131886882 to 2131886888) are only resource IDs.
     * No encryption logic or key material lives in this class.
     */
    public static final int sensors_analytics_encrypt_disable = 2131886882;
    public static final int sensors_analytics_encrypt_fail = 2131886883;
    public static final int sensors_analytics_encrypt_key_null = 2131886884;
    public static final int sensors_analytics_encrypt_pass = 2131886885;
    public static final int sensors_analytics_encrypt_sdk_fail = 2131886886;
    public static final int sensors_analytics_encrypt_verify_fail_type = 2131886887;
    public static final int sensors_analytics_encrypt_verify_fail_version = 2131886888;
    public static final int sensors_analytics_heatmap = 2131886889;
    public static final int sensors_analytics_heatmap_dialog_error = 2131886890;
    public static final int sensors_analytics_heatmap_mobile_name = 2131886891;
    public static final int sensors_analytics_heatmap_network_fail = 2131886892;
    public static final int sensors_analytics_heatmap_sdk_fail = 2131886893;
    public static final int sensors_analytics_heatmap_wifi_name = 2131886894;
    public static final int sensors_analytics_popwindow_fail = 2131886895;
    public static final int sensors_analytics_remote_config = 2131886896;
    public static final int sensors_analytics_remote_fail = 2131886897;
    public static final int sensors_analytics_remote_other_error = 2131886898;
    public static final int sensors_analytics_remote_succeed = 2131886899;
    public static final int sensors_analytics_remote_tip_error_appid = 2131886900;
    public static final int sensors_analytics_remote_tip_error_disable_network = 2131886901;
    public static final int sensors_analytics_remote_tip_error_disable_remote = 2131886902;
    public static final int sensors_analytics_remote_tip_error_network = 2131886903;
    public static final int sensors_analytics_remote_tip_error_os = 2131886904;
    public static final int sensors_analytics_remote_tip_error_project = 2131886905;
    public static final int sensors_analytics_remote_tip_error_qrcode = 2131886906;
    public static final int sensors_analytics_remote_version_error = 2131886907;
    public static final int sensors_analytics_remote_version_tip = 2131886908;
    /**
     * The 25 sensors_analytics_visual_ IDs run unbroken from 2131886909 to 2131886933, the end of
     * this block.
     */
    public static final int sensors_analytics_visual = 2131886909;
    public static final int sensors_analytics_visual_appid_error = 2131886910;
    public static final int sensors_analytics_visual_cache_error = 2131886911;
    public static final int sensors_analytics_visual_cache_no_property_error = 2131886912;
    public static final int sensors_analytics_visual_code_loading = 2131886913;
    public static final int sensors_analytics_visual_code_title = 2131886914;
    public static final int sensors_analytics_visual_config_error = 2131886915;
    public static final int sensors_analytics_visual_dialog_error = 2131886916;
    public static final int sensors_analytics_visual_event_error = 2131886917;
    public static final int sensors_analytics_visual_getProperty_error = 2131886918;
    public static final int sensors_analytics_visual_heatmap_sdk_fail = 2131886919;
    public static final int sensors_analytics_visual_mobile_name = 2131886920;
    public static final int sensors_analytics_visual_network_fail = 2131886921;
    public static final int sensors_analytics_visual_other_error = 2131886922;
    public static final int sensors_analytics_visual_parseProperty_error = 2131886923;
    public static final int sensors_analytics_visual_property_error = 2131886924;
    public static final int sensors_analytics_visual_property_switch_error = 2131886925;
    public static final int sensors_analytics_visual_regex_error = 2131886926;
    public static final int sensors_analytics_visual_sa_flutter_error = 2131886927;
    public static final int sensors_analytics_visual_sa_h5 = 2131886928;
    public static final int sensors_analytics_visual_sa_h5_error = 2131886929;
    public static final int sensors_analytics_visual_sa_h5_error_link = 2131886930;
    public static final int sensors_analytics_visual_sdk_fail = 2131886931;
    public static final int sensors_analytics_visual_switch_error = 2131886932;
    public static final int sensors_analytics_visual_wifi_name = 2131886933;
    /**
     * This is a blank final, set to 2131886939 in the static block. The value lies between the
     * last sensors_analytics_ ID (2131886933) and side_sheet_accessibility_pane_title
     * (2131886950), which keeps the ascending order intact.
     */
    public static final int share;
    /**
     * side_sheet_accessibility_pane_title and side_sheet_behavior take 2131886950 and 2131886951.
     * The numbers 2131886952 and 2131886953 before the square_ run have no constant here.
     */
    public static final int side_sheet_accessibility_pane_title = 2131886950;
    public static final int side_sheet_behavior = 2131886951;
    /**
     * The 46 square_create_category_ constants take the unbroken values 2131886954 to 2131886999.
     * For example, square_create_category_notselected is the thirty-second, at 2131886954 + 31 =
     * 2131886985.
     */
    public static final int square_create_category_all = 2131886954;
    public static final int square_create_category_alumnus = 2131886955;
    public static final int square_create_category_ani = 2131886956;
    public static final int square_create_category_art = 2131886957;
    public static final int square_create_category_artculture = 2131886958;
    public static final int square_create_category_baby = 2131886959;
    public static final int square_create_category_beauty = 2131886960;
    public static final int square_create_category_book = 2131886961;
    public static final int square_create_category_car = 2131886962;
    public static final int square_create_category_celebrity = 2131886963;
    public static final int square_create_category_company = 2131886964;
    public static final int square_create_category_economy = 2131886965;
    public static final int square_create_category_entertainer = 2131886966;
    public static final int square_create_category_etc = 2131886967;
    public static final int square_create_category_exercise = 2131886968;
    public static final int square_create_category_family = 2131886969;
    public static final int square_create_category_fan = 2131886970;
    public static final int square_create_category_fashion = 2131886971;
    public static final int square_create_category_finance = 2131886972;
    public static final int square_create_category_food = 2131886973;
    public static final int square_create_category_friend = 2131886974;
    public static final int square_create_category_game = 2131886975;
    public static final int square_create_category_health = 2131886976;
    public static final int square_create_category_history = 2131886977;
    public static final int square_create_category_hobby = 2131886978;
    public static final int square_create_category_it = 2131886979;
    public static final int square_create_category_jpop = 2131886980;
    public static final int square_create_category_kpop = 2131886981;
    public static final int square_create_category_medicine = 2131886982;
    public static final int square_create_category_movies = 2131886983;
    public static final int square_create_category_music = 2131886984;
    public static final int square_create_category_notselected = 2131886985;
    public static final int square_create_category_org = 2131886986;
    public static final int square_create_category_pet = 2131886987;
    public static final int square_create_category_photo = 2131886988;
    public static final int square_create_category_recipe = 2131886989;
    public static final int square_create_category_region = 2131886990;
    public static final int square_create_category_school = 2131886991;
    public static final int square_create_category_science = 2131886992;
    public static final int square_create_category_social = 2131886993;
    public static final int square_create_category_society = 2131886994;
    public static final int square_create_category_sports = 2131886995;
    public static final int square_create_category_study = 2131886996;
    public static final int square_create_category_travel = 2131886997;
    public static final int square_create_category_trending = 2131886998;
    public static final int square_create_category_tv = 2131886999;
    /**
     * Stands alone at 2131887009, ten above the last square_ ID. Below it, 2131887000 to
     * 2131887008 have no constant here.
     */
    public static final int status_bar_notification_info_overflow = 2131887009;
    /**
     * The four third_share_ results take the consecutive values 2131887042 to 2131887045. Since
     * these are compile-time constants, they can serve as switch case labels when code branches on
     * a returned resource ID.
     */
    public static final int third_share_cancel = 2131887042;
    public static final int third_share_failed = 2131887043;
    public static final int third_share_line_failed = 2131887044;
    public static final int third_share_success = 2131887045;
    /**
     * The eight ucrop_ constants take 2131887212 to 2131887219. This follows the widest gap in the
     * class: the 166 numbers from 2131887046 to 2131887211 have no constant here.
     */
    public static final int ucrop_crop = 2131887212;
    public static final int ucrop_error_input_data_is_absent = 2131887213;
    public static final int ucrop_label_edit_photo = 2131887214;
    public static final int ucrop_label_original = 2131887215;
    public static final int ucrop_menu_crop = 2131887216;
    public static final int ucrop_mutate_exception_hint = 2131887217;
    public static final int ucrop_rotate = 2131887218;
    public static final int ucrop_scale = 2131887219;
    /**
     * Stands alone at 2131887246. The next field, ysf_abandon_edit, starts 18 numbers higher.
     */
    public static final int watermark_label_prefix = 2131887246;
    /**
     * Begins the largest unbroken run in the class: 444 ysf_ IDs, from 2131887264 to 2131887707.
     * Any field in it equals 2131887264 plus its position counted from zero; for example,
     * ysf_cancel is at position 58, giving 2131887322.
     */
    public static final int ysf_abandon_edit = 2131887264;
    public static final int ysf_activity_file_download = 2131887265;
    public static final int ysf_activity_leave_message_detail = 2131887266;
    public static final int ysf_afternoon_str = 2131887267;
    public static final int ysf_again_evaluation = 2131887268;
    public static final int ysf_again_select = 2131887269;
    public static final int ysf_album_activity_label = 2131887270;
    public static final int ysf_album_name_all = 2131887271;
    public static final int ysf_already_cancel = 2131887272;
    public static final int ysf_already_evaluation = 2131887273;
    public static final int ysf_already_evaluation_str = 2131887274;
    public static final int ysf_already_input_info = 2131887275;
    public static final int ysf_already_quit_advisory = 2131887276;
    public static final int ysf_already_quit_session = 2131887277;
    public static final int ysf_already_reminders = 2131887278;
    public static final int ysf_annex_str = 2131887279;
    public static final int ysf_app_name = 2131887280;
    public static final int ysf_append_file = 2131887281;
    public static final int ysf_append_file_info = 2131887282;
    public static final int ysf_audio_current_mode_is_earphone = 2131887283;
    public static final int ysf_audio_current_mode_is_speaker = 2131887284;
    public static final int ysf_audio_is_playing_by_earphone = 2131887285;
    public static final int ysf_audio_play_by_earphone = 2131887286;
    public static final int ysf_audio_play_by_speaker = 2131887287;
    public static final int ysf_audio_record_alert = 2131887288;
    public static final int ysf_audio_record_cancel_tip = 2131887289;
    public static final int ysf_audio_record_move_up_to_cancel = 2131887290;
    public static final int ysf_audio_record_sdcard_not_exist_error = 2131887291;
    public static final int ysf_audio_record_time_is_up_tips = 2131887292;
    public static final int ysf_audio_record_touch_to_record = 2131887293;
    public static final int ysf_audio_record_up_to_complete = 2131887294;
    public static final int ysf_audio_switch_to_speaker = 2131887295;
    public static final int ysf_audio_translate = 2131887296;
    public static final int ysf_audio_translate_failed = 2131887297;
    public static final int ysf_audio_translate_to_text_failed = 2131887298;
    public static final int ysf_audio_under_translating = 2131887299;
    public static final int ysf_back_close_session = 2131887300;
    public static final int ysf_back_evaluation_and_close = 2131887301;
    public static final int ysf_back_leave = 2131887302;
    public static final int ysf_before_yesterday_str = 2131887303;
    public static final int ysf_bot_form_can_not_empty = 2131887304;
    public static final int ysf_bot_form_disabled = 2131887305;
    public static final int ysf_bot_form_input = 2131887306;
    public static final int ysf_bot_form_upload_image = 2131887307;
    public static final int ysf_bot_form_upload_image_failed = 2131887308;
    public static final int ysf_bot_form_uploading_image = 2131887309;
    public static final int ysf_bot_load_more_disabled = 2131887310;
    public static final int ysf_bot_order_list_title = 2131887311;
    public static final int ysf_bot_send_product_fail = 2131887312;
    public static final int ysf_button_apply = 2131887313;
    public static final int ysf_button_apply_default = 2131887314;
    public static final int ysf_button_back = 2131887315;
    public static final int ysf_button_ok = 2131887316;
    public static final int ysf_button_original = 2131887317;
    public static final int ysf_button_preview = 2131887318;
    public static final int ysf_button_sure = 2131887319;
    public static final int ysf_button_sure_default = 2131887320;
    public static final int ysf_call_str = 2131887321;
    public static final int ysf_cancel = 2131887322;
    public static final int ysf_cancel_give_up = 2131887323;
    public static final int ysf_cancel_in_queue = 2131887324;
    public static final int ysf_capture_video_size_in_kb = 2131887325;
    public static final int ysf_capture_video_size_in_mb = 2131887326;
    public static final int ysf_change = 2131887327;
    public static final int ysf_change_batch = 2131887328;
    public static final int ysf_choose_video = 2131887329;
    public static final int ysf_close = 2131887330;
    public static final int ysf_close_session_fail = 2131887331;
    public static final int ysf_confirm_send = 2131887332;
    public static final int ysf_confirm_send_file = 2131887333;
    public static final int ysf_connect_unable_message = 2131887334;
    public static final int ysf_connect_vedio_device_fail = 2131887335;
    public static final int ysf_contact_merchant_service = 2131887336;
    public static final int ysf_copy_file_exception = 2131887337;
    public static final int ysf_copy_has_blank = 2131887338;
    public static final int ysf_copy_phone_error_str = 2131887339;
    public static final int ysf_copy_phone_str = 2131887340;
    public static final int ysf_copy_phone_success_str = 2131887341;
    public static final int ysf_corp_emoji_list_empty = 2131887342;
    public static final int ysf_create_text_message_fail = 2131887343;
    public static final int ysf_creation_time = 2131887344;
    public static final int ysf_current_state_cannot_get_worksheet_list = 2131887345;
    public static final int ysf_custom_evaluation_page = 2131887346;
    public static final int ysf_custom_field = 2131887347;
    public static final int ysf_data_empty = 2131887348;
    public static final int ysf_data_error = 2131887349;
    public static final int ysf_data_timeout = 2131887350;
    public static final int ysf_delete_has_blank = 2131887351;
    public static final int ysf_dialog_close_form = 2131887352;
    public static final int ysf_dialog_close_session = 2131887353;
    public static final int ysf_dialog_message_queue = 2131887354;
    public static final int ysf_dialog_quit_queue = 2131887355;
    public static final int ysf_done = 2131887356;
    public static final int ysf_download_for_other_app = 2131887357;
    public static final int ysf_download_progress_description = 2131887358;
    public static final int ysf_download_tips_message = 2131887359;
    public static final int ysf_download_tips_sure = 2131887360;
    public static final int ysf_download_tips_title = 2131887361;
    public static final int ysf_download_video = 2131887362;
    public static final int ysf_download_video_fail = 2131887363;
    public static final int ysf_downloaded = 2131887364;
    public static final int ysf_early_morning_str = 2131887365;
    public static final int ysf_empty_text = 2131887366;
    public static final int ysf_enter_store = 2131887367;
    public static final int ysf_entry_request_staff = 2131887368;
    public static final int ysf_error_file_type = 2131887369;
    public static final int ysf_error_gif = 2131887370;
    public static final int ysf_error_no_video_activity = 2131887371;
    public static final int ysf_error_over_count = 2131887372;
    public static final int ysf_error_over_count_default = 2131887373;
    public static final int ysf_error_over_original_count = 2131887374;
    public static final int ysf_error_over_original_size = 2131887375;
    public static final int ysf_error_over_quality = 2131887376;
    public static final int ysf_error_type_conflict = 2131887377;
    public static final int ysf_error_under_quality = 2131887378;
    public static final int ysf_evaluation = 2131887379;
    public static final int ysf_evaluation_btn_submit = 2131887380;
    public static final int ysf_evaluation_btn_submitting = 2131887381;
    public static final int ysf_evaluation_bubble_btn_submit = 2131887382;
    public static final int ysf_evaluation_bubble_remark_tips = 2131887383;
    public static final int ysf_evaluation_common = 2131887384;
    public static final int ysf_evaluation_complete = 2131887385;
    public static final int ysf_evaluation_dialog_et_hint_remark = 2131887386;
    public static final int ysf_evaluation_dialog_message = 2131887387;
    public static final int ysf_evaluation_dialog_message_multi = 2131887388;
    public static final int ysf_evaluation_dissatisfied = 2131887389;
    public static final int ysf_evaluation_empty_label = 2131887390;
    public static final int ysf_evaluation_empty_remark = 2131887391;
    public static final int ysf_evaluation_error = 2131887392;
    public static final int ysf_evaluation_limit = 2131887393;
    public static final int ysf_evaluation_message_item_btn = 2131887394;
    public static final int ysf_evaluation_message_item_text = 2131887395;
    public static final int ysf_evaluation_modify = 2131887396;
    public static final int ysf_evaluation_msg_result_tip = 2131887397;
    public static final int ysf_evaluation_much_dissatisfied = 2131887398;
    public static final int ysf_evaluation_much_satisfied = 2131887399;
    public static final int ysf_evaluation_remark_done = 2131887400;
    public static final int ysf_evaluation_resolve_status_label = 2131887401;
    public static final int ysf_evaluation_resolved = 2131887402;
    public static final int ysf_evaluation_result_default_prefix = 2131887403;
    public static final int ysf_evaluation_result_suffix = 2131887404;
    public static final int ysf_evaluation_satisfied = 2131887405;
    public static final int ysf_evaluation_success = 2131887406;
    public static final int ysf_evaluation_time_out = 2131887407;
    public static final int ysf_evaluation_timeout = 2131887408;
    public static final int ysf_evaluation_tips = 2131887409;
    public static final int ysf_evaluation_unresolve = 2131887410;
    public static final int ysf_exceed_limit_str = 2131887411;
    /**
     * The ysf_file_ names with capital letters (Cancel, ChooseTip and the rest) are distinct
     * fields from lowercase look-alikes such as ysf_cancel. Java names are case-sensitive, so
     * ysf_file_Cancel (2131887412) and ysf_cancel (2131887322) are different IDs.
     */
    public static final int ysf_file_Cancel = 2131887412;
    public static final int ysf_file_ChooseTip = 2131887413;
    public static final int ysf_file_Detail = 2131887414;
    public static final int ysf_file_FileSize = 2131887415;
    public static final int ysf_file_LItem = 2131887416;
    public static final int ysf_file_NotFoundBooks = 2131887417;
    public static final int ysf_file_NotFoundPath = 2131887418;
    public static final int ysf_file_OK = 2131887419;
    public static final int ysf_file_OutSize = 2131887420;
    public static final int ysf_file_SelectAll = 2131887421;
    public static final int ysf_file_Selected = 2131887422;
    public static final int ysf_file_UpOneLevel = 2131887423;
    public static final int ysf_file_download = 2131887424;
    public static final int ysf_file_download_fail = 2131887425;
    public static final int ysf_file_download_file_size = 2131887426;
    public static final int ysf_file_download_progress = 2131887427;
    public static final int ysf_file_invalid = 2131887428;
    public static final int ysf_file_limit_str = 2131887429;
    public static final int ysf_file_open = 2131887430;
    public static final int ysf_file_open_fail = 2131887431;
    public static final int ysf_file_open_tips = 2131887432;
    public static final int ysf_file_out_limit = 2131887433;
    public static final int ysf_file_out_of_date = 2131887434;
    public static final int ysf_file_pick_param_error = 2131887435;
    public static final int ysf_file_str = 2131887436;
    public static final int ysf_file_unsupport_tips = 2131887437;
    public static final int ysf_first_download_video = 2131887438;
    public static final int ysf_follow_append_file_info = 2131887439;
    public static final int ysf_form_is_expired = 2131887440;
    /**
     * The seven day-of-week names are spread through the ysf_ run in alphabetical order, not
     * weekday order: friday is 2131887441 and monday is 2131887510. Code that needs them in
     * weekday order must list them explicitly rather than step through the IDs.
     */
    public static final int ysf_friday_str = 2131887441;
    public static final int ysf_from_to_platform = 2131887442;
    public static final int ysf_get_work_sheet_fail_data = 2131887443;
    public static final int ysf_get_worksheet_info_fail = 2131887444;
    public static final int ysf_get_worksheet_list_fail = 2131887445;
    public static final int ysf_go_call_error = 2131887446;
    public static final int ysf_group_status_toast = 2131887447;
    public static final int ysf_guess_want_ask = 2131887448;
    public static final int ysf_i_want_to_remind = 2131887449;
    public static final int ysf_im_choose_video = 2131887450;
    public static final int ysf_im_choose_video_file_size_too_large = 2131887451;
    public static final int ysf_image_download_failed = 2131887452;
    public static final int ysf_image_out_of_memory = 2131887453;
    public static final int ysf_image_retake = 2131887454;
    public static final int ysf_image_show_error = 2131887455;
    public static final int ysf_immediately_evaluation = 2131887456;
    public static final int ysf_in_download_str = 2131887457;
    public static final int ysf_info_already_submit = 2131887458;
    public static final int ysf_input_info_str = 2131887459;
    public static final int ysf_input_panel_photo = 2131887460;
    public static final int ysf_input_panel_take = 2131887461;
    public static final int ysf_input_question_label = 2131887462;
    public static final int ysf_input_work_sheet = 2131887463;
    public static final int ysf_inputing_title = 2131887464;
    public static final int ysf_is_send_video = 2131887465;
    public static final int ysf_know_str = 2131887466;
    public static final int ysf_last_message_history = 2131887467;
    public static final int ysf_leave_activity_label = 2131887468;
    public static final int ysf_leave_custom_field_commit_success = 2131887469;
    public static final int ysf_leave_menu_activity_label = 2131887470;
    public static final int ysf_leave_message = 2131887471;
    public static final int ysf_leave_message_out_time = 2131887472;
    public static final int ysf_leave_message_require_label = 2131887473;
    public static final int ysf_leave_msg_annex_toast = 2131887474;
    public static final int ysf_leave_msg_custom_field_abort_commit_confirm = 2131887475;
    public static final int ysf_leave_msg_delete_prompt = 2131887476;
    public static final int ysf_leave_msg_empty = 2131887477;
    public static final int ysf_leave_msg_input_hint = 2131887478;
    public static final int ysf_leave_msg_menu_item_all = 2131887479;
    public static final int ysf_leave_msg_menu_required_tips = 2131887480;
    public static final int ysf_leave_msg_my_leave_msg = 2131887481;
    public static final int ysf_leave_msg_null_tip = 2131887482;
    public static final int ysf_leave_msg_process_hint = 2131887483;
    public static final int ysf_leave_msg_success_str = 2131887484;
    public static final int ysf_leave_msg_sure = 2131887485;
    public static final int ysf_leave_msg_title = 2131887486;
    public static final int ysf_line_up_for_me = 2131887487;
    public static final int ysf_loading = 2131887488;
    public static final int ysf_loading_str = 2131887489;
    public static final int ysf_logging_im = 2131887490;
    public static final int ysf_login_nim_sdk = 2131887491;
    public static final int ysf_look_video = 2131887492;
    public static final int ysf_look_video_fail = 2131887493;
    public static final int ysf_look_video_fail_try_again = 2131887494;
    public static final int ysf_matiss_activity_label = 2131887495;
    public static final int ysf_media_exception = 2131887496;
    public static final int ysf_menu_close_session = 2131887497;
    public static final int ysf_menu_request_staff = 2131887498;
    public static final int ysf_menu_request_vip_staff = 2131887499;
    public static final int ysf_menu_shop_name = 2131887500;
    public static final int ysf_message_expired_and_input_message_use_service = 2131887501;
    public static final int ysf_message_new_message_tips = 2131887502;
    public static final int ysf_message_read = 2131887503;
    public static final int ysf_message_reference = 2131887504;
    public static final int ysf_message_robot_evaluation_guide = 2131887505;
    public static final int ysf_message_robot_evaluation_hint = 2131887506;
    public static final int ysf_message_text_trash_word = 2131887507;
    public static final int ysf_message_text_yidun_tips = 2131887508;
    public static final int ysf_message_unread = 2131887509;
    public static final int ysf_monday_str = 2131887510;
    public static final int ysf_morning_str = 2131887511;
    public static final int ysf_msg_file_downloaded = 2131887512;
    public static final int ysf_msg_file_expired = 2131887513;
    public static final int ysf_msg_file_not_downloaded = 2131887514;
    public static final int ysf_msg_notify_audio = 2131887515;
    public static final int ysf_msg_notify_card = 2131887516;
    public static final int ysf_msg_notify_custom_default = 2131887517;
    public static final int ysf_msg_notify_custom_send = 2131887518;
    public static final int ysf_msg_notify_default_title = 2131887519;
    public static final int ysf_msg_notify_file = 2131887520;
    public static final int ysf_msg_notify_hide = 2131887521;
    public static final int ysf_msg_notify_image = 2131887522;
    public static final int ysf_msg_notify_label = 2131887523;
    public static final int ysf_msg_notify_leave = 2131887524;
    public static final int ysf_msg_notify_location = 2131887525;
    public static final int ysf_msg_notify_multi_person = 2131887526;
    public static final int ysf_msg_notify_notification = 2131887527;
    public static final int ysf_msg_notify_order = 2131887528;
    public static final int ysf_msg_notify_ticker_text = 2131887529;
    public static final int ysf_msg_notify_tip = 2131887530;
    public static final int ysf_msg_notify_video = 2131887531;
    public static final int ysf_msg_quit_queue_failed = 2131887532;
    public static final int ysf_msg_quit_session_failed = 2131887533;
    public static final int ysf_msg_quit_session_tips = 2131887534;
    public static final int ysf_mute_label = 2131887535;
    public static final int ysf_my_worksheet_submit_success = 2131887536;
    public static final int ysf_need_append_file_info = 2131887537;
    public static final int ysf_network_broken = 2131887538;
    public static final int ysf_network_cannot_use = 2131887539;
    public static final int ysf_network_error = 2131887540;
    public static final int ysf_network_unable = 2131887541;
    public static final int ysf_new_message = 2131887542;
    public static final int ysf_next_consultation = 2131887543;
    public static final int ysf_night_str = 2131887544;
    public static final int ysf_no = 2131887545;
    public static final int ysf_no_permission_audio_error = 2131887546;
    public static final int ysf_no_permission_camera = 2131887547;
    public static final int ysf_no_permission_file = 2131887548;
    public static final int ysf_no_permission_photo = 2131887549;
    public static final int ysf_no_permission_save_image = 2131887550;
    public static final int ysf_no_permission_save_video = 2131887551;
    public static final int ysf_no_permission_send_audio = 2131887552;
    public static final int ysf_no_permission_video = 2131887553;
    public static final int ysf_no_post_notifications = 2131887554;
    public static final int ysf_no_staff = 2131887555;
    public static final int ysf_no_staff_disabled = 2131887556;
    public static final int ysf_no_submit_record = 2131887557;
    public static final int ysf_ok = 2131887558;
    public static final int ysf_ok_check = 2131887559;
    public static final int ysf_order_id = 2131887560;
    public static final int ysf_order_time = 2131887561;
    public static final int ysf_phone_number_less = 2131887562;
    public static final int ysf_photo_grid_capture = 2131887563;
    public static final int ysf_pick_file_activity_label = 2131887564;
    public static final int ysf_pick_video_record = 2131887565;
    public static final int ysf_picker_image_album_empty = 2131887566;
    public static final int ysf_picker_image_album_loading = 2131887567;
    public static final int ysf_picker_image_choose_from_photo_album = 2131887568;
    public static final int ysf_picker_image_error = 2131887569;
    public static final int ysf_picker_image_exceed_max_image_select = 2131887570;
    public static final int ysf_picker_image_folder = 2131887571;
    public static final int ysf_picker_image_folder_info = 2131887572;
    public static final int ysf_picker_image_preview = 2131887573;
    public static final int ysf_picker_image_preview_original = 2131887574;
    public static final int ysf_picker_image_preview_original_select = 2131887575;
    public static final int ysf_picker_image_sdcard_not_enough_error = 2131887576;
    public static final int ysf_picker_image_send_select = 2131887577;
    public static final int ysf_picker_video_from_photo_album = 2131887578;
    public static final int ysf_picture_label = 2131887579;
    public static final int ysf_picture_save_fail = 2131887580;
    public static final int ysf_picture_save_to = 2131887581;
    public static final int ysf_platform_to_corp = 2131887582;
    public static final int ysf_platform_to_corp_expired = 2131887583;
    public static final int ysf_please_choose_str = 2131887584;
    public static final int ysf_please_clink_btn_input_info = 2131887585;
    public static final int ysf_please_input_str = 2131887586;
    public static final int ysf_please_tell_us_reason = 2131887587;
    public static final int ysf_product_id = 2131887588;
    /**
     * The eleven ysf_ptr_ IDs run unbroken from 2131887589 to 2131887599, so they share the run's
     * one-per-name spacing.
     */
    public static final int ysf_ptr_load_completed = 2131887589;
    public static final int ysf_ptr_load_failed = 2131887590;
    public static final int ysf_ptr_load_succeed = 2131887591;
    public static final int ysf_ptr_loading = 2131887592;
    public static final int ysf_ptr_pull_to_load = 2131887593;
    public static final int ysf_ptr_pull_to_refresh = 2131887594;
    public static final int ysf_ptr_refresh_failed = 2131887595;
    public static final int ysf_ptr_refresh_succeed = 2131887596;
    public static final int ysf_ptr_refreshing = 2131887597;
    public static final int ysf_ptr_release_to_load = 2131887598;
    public static final int ysf_ptr_release_to_refresh = 2131887599;
    public static final int ysf_query_product = 2131887600;
    public static final int ysf_queue_ing_and_end_again_request = 2131887601;
    public static final int ysf_re_download_message = 2131887602;
    public static final int ysf_re_send_has_blank = 2131887603;
    public static final int ysf_re_send_message = 2131887604;
    public static final int ysf_refresh_str = 2131887605;
    public static final int ysf_reload_data = 2131887606;
    public static final int ysf_remind_fail = 2131887607;
    public static final int ysf_remind_success = 2131887608;
    public static final int ysf_reminders_ing_str = 2131887609;
    public static final int ysf_request_fail_str = 2131887610;
    public static final int ysf_requesting_staff = 2131887611;
    public static final int ysf_require_field = 2131887612;
    public static final int ysf_retry_connect = 2131887613;
    public static final int ysf_robot_answer_useful = 2131887614;
    public static final int ysf_robot_answer_useless = 2131887615;
    public static final int ysf_robot_cannot_submit_form = 2131887616;
    public static final int ysf_robot_evaluate_disable = 2131887617;
    public static final int ysf_robot_message_str = 2131887618;
    public static final int ysf_robot_msg_invalid = 2131887619;
    public static final int ysf_robot_recent_content = 2131887620;
    public static final int ysf_robot_reply = 2131887621;
    public static final int ysf_saturday_str = 2131887622;
    public static final int ysf_save_str = 2131887623;
    public static final int ysf_save_to_device = 2131887624;
    public static final int ysf_see_complete_info = 2131887625;
    public static final int ysf_see_more = 2131887626;
    public static final int ysf_select_again_timeout = 2131887627;
    public static final int ysf_select_date = 2131887628;
    public static final int ysf_select_date_time = 2131887629;
    public static final int ysf_select_file_str = 2131887630;
    public static final int ysf_select_question_is_resolve = 2131887631;
    public static final int ysf_selected_preview_activity_label = 2131887632;
    public static final int ysf_send = 2131887633;
    public static final int ysf_send_card_error = 2131887634;
    public static final int ysf_send_card_robot = 2131887635;
    public static final int ysf_send_fail_str = 2131887636;
    public static final int ysf_send_link = 2131887637;
    public static final int ysf_send_message_disallow_as_requesting = 2131887638;
    public static final int ysf_send_string = 2131887639;
    public static final int ysf_send_video_info = 2131887640;
    public static final int ysf_service_in_queue = 2131887641;
    public static final int ysf_service_in_queue_hide_length = 2131887642;
    public static final int ysf_service_product_invalid = 2131887643;
    public static final int ysf_service_quit_queue = 2131887644;
    public static final int ysf_service_source_title_notification = 2131887645;
    public static final int ysf_service_title_default = 2131887646;
    public static final int ysf_session_already_end = 2131887647;
    public static final int ysf_session_already_quit = 2131887648;
    public static final int ysf_session_close_cannot_evaluation = 2131887649;
    public static final int ysf_session_ing_and_end_again_request = 2131887650;
    public static final int ysf_some_error_happened = 2131887651;
    public static final int ysf_some_error_kickout = 2131887652;
    public static final int ysf_staff_assigned = 2131887653;
    public static final int ysf_staff_assigned_with_group = 2131887654;
    public static final int ysf_staff_name_group = 2131887655;
    public static final int ysf_staff_withdrawal_str = 2131887656;
    public static final int ysf_start_camera_to_record_failed = 2131887657;
    public static final int ysf_start_file_select_fail = 2131887658;
    public static final int ysf_state_cannot_evaluation = 2131887659;
    public static final int ysf_stop_fail_maybe_stopped = 2131887660;
    public static final int ysf_submit_ing_str = 2131887661;
    public static final int ysf_sunday_str = 2131887662;
    public static final int ysf_system_message_name = 2131887663;
    public static final int ysf_thanks_feedback = 2131887664;
    public static final int ysf_thursday_str = 2131887665;
    public static final int ysf_today_str = 2131887666;
    public static final int ysf_transfer_staff_error = 2131887667;
    public static final int ysf_tuesday_str = 2131887668;
    public static final int ysf_unknown_desc = 2131887669;
    public static final int ysf_unknown_title = 2131887670;
    public static final int ysf_unselect_str = 2131887671;
    public static final int ysf_update_time = 2131887672;
    public static final int ysf_user_work_sheet_activity_label = 2131887673;
    public static final int ysf_video_exception = 2131887674;
    public static final int ysf_video_play = 2131887675;
    public static final int ysf_video_record = 2131887676;
    public static final int ysf_video_record_begin = 2131887677;
    public static final int ysf_video_record_short = 2131887678;
    public static final int ysf_video_record_symbol = 2131887679;
    public static final int ysf_video_save_fail = 2131887680;
    public static final int ysf_video_save_success = 2131887681;
    public static final int ysf_video_save_to = 2131887682;
    public static final int ysf_video_save_to_local = 2131887683;
    public static final int ysf_video_send_by = 2131887684;
    public static final int ysf_video_size_str = 2131887685;
    public static final int ysf_watch_picture_activity_label = 2131887686;
    public static final int ysf_wednesday_str = 2131887687;
    public static final int ysf_work_sheet_attach_list_title = 2131887688;
    public static final int ysf_work_sheet_auth = 2131887689;
    public static final int ysf_work_sheet_detail_activity_label = 2131887690;
    public static final int ysf_work_sheet_info_str = 2131887691;
    public static final int ysf_work_sheet_input_type = 2131887692;
    public static final int ysf_work_sheet_label = 2131887693;
    public static final int ysf_work_sheet_list_count = 2131887694;
    public static final int ysf_work_sheet_record = 2131887695;
    public static final int ysf_work_sheet_reminders_str = 2131887696;
    public static final int ysf_work_sheet_session_change = 2131887697;
    public static final int ysf_work_sheet_status = 2131887698;
    public static final int ysf_work_sheet_status_done = 2131887699;
    public static final int ysf_work_sheet_status_ing = 2131887700;
    public static final int ysf_work_sheet_status_turn_down = 2131887701;
    public static final int ysf_work_sheet_status_un_process = 2131887702;
    public static final int ysf_work_sheet_tmp_id_empty = 2131887703;
    public static final int ysf_work_sheet_type_str = 2131887704;
    public static final int ysf_work_sheet_view_all_attachments = 2131887705;
    public static final int ysf_yes = 2131887706;
    /**
     * This is the highest ID in the class. With 2131886080 as the lowest, the IDs span 1,628
     * numbers, of which 914 are held by the fields here, leaving 714 without a constant. The top
     * value still fits in a signed int, with 2147483647 − 2131887707 = 15,595,940 to spare.
     */
    public static final int ysf_yesterday_str = 2131887707;

    // These IDs are assigned at class initialization rather than inlined as compile-time constants.
    static {
        // These lines run once, during initialization of StringResources. Reading any of these
        // thirteen fields can trigger that initialization, whereas reading a literal-initialized
        // field from another class is inlined and does not. The four values here are consecutive
        // and fall between abc_toolbar_collapse_description (2131886107) and androidx_startup
        // (2131886145), matching the alphabetical slot of their declarations.
        age_warning_10 = 2131886139;
        age_warning_13 = 2131886140;
        age_warning_17 = 2131886141;
        age_warning_18 = 2131886142;
        // This value lies two above copy_toast_msg (2131886324), matching its declared position.
        // No other field uses 2131886325.
        copyright_hint = 2131886326;
        dialog_add_to_book_shelf_too_more_error = 2131886364;
        // download_complete and download_error are consecutive (2131886389 and 2131886390). Both
        // lie below error_a11y_label (2131886426), in keeping with the ascending order of the
        // declarations.
        download_complete = 2131886389;
        download_error = 2131886390;
        // The two error_hint_text_ values are 2131886430 and 2131886432, which bracket the unused
        // 2131886431 and sit just below error_icon_content_description (2131886433).
        error_hint_text_common = 2131886430;
        error_hint_text_network = 2131886432;
        // These two values continue straight on from native_media_view (2131886679), so the run
        // that starts at mtrl_badge_numberless_content_description stays unbroken up to
        // 2131886681.
        navigation_uri_host = 2131886680;
        navigation_uri_scheme = 2131886681;
        // This is the last of the thirteen blank finals to be assigned. Each must be assigned
        // exactly once in this block: dropping an assignment or adding a second one for the same
        // field makes the class fail to compile.
        share = 2131886939;
    }
}
