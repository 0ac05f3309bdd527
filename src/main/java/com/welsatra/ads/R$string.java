/*
 * Maps each string-resource name to a fixed int key, one public static final int per name, so
 * callers pass a compiler-checked int instead of the text; the class holds no text and no logic.
 * The 205 constants are grouped by name prefix, and their values rise strictly in declaration
 * order, so every value here is distinct. Every initializer is a literal, so each field is a
 * compile-time constant that javac copies into any class reading it; a changed value takes effect
 * there only after that class is recompiled.
 */
package com.welsatra.ads;

/**
 * Java allows a dollar sign in a top-level class name; a nested class string inside a class R of
 * this package would get the same binary name, com.welsatra.ads.R$string, so only one of the two
 * can be loaded. Being final, it cannot be subclassed.
 */
public final class R$string {
  /**
   * Every value shares the upper half 0x7f0e, and since 0x7f is below 0x80 each int is positive;
   * this first one, 0x7f0e0002, prints as 2131623938 in decimal (0x7f0e0000 is 2131623936, plus
   * 2).
   */
  public static final int abc_action_bar_home_description = 0x7f0e0002;

  public static final int abc_action_bar_up_description = 0x7f0e0003;

  public static final int abc_action_menu_overflow_description = 0x7f0e0004;

  public static final int abc_action_mode_done = 0x7f0e0005;

  public static final int abc_activity_chooser_view_see_all = 0x7f0e0006;

  public static final int abc_activitychooserview_choose_application = 0x7f0e0007;

  public static final int abc_capital_off = 0x7f0e0008;

  public static final int abc_capital_on = 0x7f0e0009;

  public static final int abc_font_family_body_1_material = 0x7f0e000a;

  public static final int abc_font_family_body_2_material = 0x7f0e000b;

  public static final int abc_font_family_button_material = 0x7f0e000c;

  public static final int abc_font_family_caption_material = 0x7f0e000d;

  public static final int abc_font_family_display_1_material = 0x7f0e000e;

  public static final int abc_font_family_display_2_material = 0x7f0e000f;

  public static final int abc_font_family_display_3_material = 0x7f0e0010;

  public static final int abc_font_family_display_4_material = 0x7f0e0011;

  public static final int abc_font_family_headline_material = 0x7f0e0012;

  public static final int abc_font_family_menu_material = 0x7f0e0013;

  public static final int abc_font_family_subhead_material = 0x7f0e0014;

  public static final int abc_font_family_title_material = 0x7f0e0015;

  public static final int abc_menu_alt_shortcut_label = 0x7f0e0016;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f0e0017;

  public static final int abc_menu_delete_shortcut_label = 0x7f0e0018;

  public static final int abc_menu_enter_shortcut_label = 0x7f0e0019;

  public static final int abc_menu_function_shortcut_label = 0x7f0e001a;

  public static final int abc_menu_meta_shortcut_label = 0x7f0e001b;

  public static final int abc_menu_shift_shortcut_label = 0x7f0e001c;

  public static final int abc_menu_space_shortcut_label = 0x7f0e001d;

  public static final int abc_menu_sym_shortcut_label = 0x7f0e001e;

  public static final int abc_prepend_shortcut_label = 0x7f0e001f;

  public static final int abc_search_hint = 0x7f0e0020;

  public static final int abc_searchview_description_clear = 0x7f0e0021;

  public static final int abc_searchview_description_query = 0x7f0e0022;

  public static final int abc_searchview_description_search = 0x7f0e0023;

  public static final int abc_searchview_description_submit = 0x7f0e0024;

  public static final int abc_searchview_description_voice = 0x7f0e0025;

  public static final int abc_shareactionprovider_share_with = 0x7f0e0026;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0e0027;

  /**
   * Closes the abc_ run of 39 constants, which fill 0x7f0e0002 through 0x7f0e0028 without a gap:
   * 0x28 minus 0x02 is 38, plus one for the first.
   */
  public static final int abc_toolbar_collapse_description = 0x7f0e0028;

  /**
   * The sequence jumps here from 0x7f0e0028 to 0x7f0e0080, so no constant in this class holds any
   * of the 87 values 0x7f0e0029 through 0x7f0e007f, and such a number cannot be traced back to a
   * name through this class.
   */
  public static final int anythink_basead_click_fail = 0x7f0e0080;

  public static final int anythink_myoffer_splash_skip_text = 0x7f0e0081;

  public static final int anythink_plugin_splash_skip_text = 0x7f0e0082;

  /**
   * Follows the anythink_ run directly at 0x7f0e0083; the next constant starts at 0x7f0e0085, so
   * 0x7f0e0084 is the one value between them that no field here holds.
   */
  public static final int app_name = 0x7f0e0083;

  /**
   * Opens the appdownloader_ run; keys such as the percent, remaining and duration entries are
   * still plain ints here, and whatever text they stand for is resolved outside this class.
   */
  public static final int appdownloader_button_cancel_download = 0x7f0e0085;

  public static final int appdownloader_button_queue_for_wifi = 0x7f0e0086;

  public static final int appdownloader_button_start_now = 0x7f0e0087;

  public static final int appdownloader_download_percent = 0x7f0e0088;

  public static final int appdownloader_download_remaining = 0x7f0e0089;

  public static final int appdownloader_download_unknown_title = 0x7f0e008a;

  public static final int appdownloader_duration_hours = 0x7f0e008b;

  public static final int appdownloader_duration_minutes = 0x7f0e008c;

  public static final int appdownloader_duration_seconds = 0x7f0e008d;

  public static final int appdownloader_jump_unknown_source = 0x7f0e008e;

  public static final int appdownloader_label_cancel = 0x7f0e008f;

  public static final int appdownloader_label_ok = 0x7f0e0090;

  public static final int appdownloader_notification_download = 0x7f0e0091;

  public static final int appdownloader_notification_download_complete_open = 0x7f0e0092;

  public static final int appdownloader_notification_download_complete_with_install = 0x7f0e0093;

  public static final int appdownloader_notification_download_complete_without_install = 0x7f0e0094;

  public static final int appdownloader_notification_download_delete = 0x7f0e0095;

  public static final int appdownloader_notification_download_failed = 0x7f0e0096;

  public static final int appdownloader_notification_download_install = 0x7f0e0097;

  public static final int appdownloader_notification_download_open = 0x7f0e0098;

  public static final int appdownloader_notification_download_pause = 0x7f0e0099;

  public static final int appdownloader_notification_download_restart = 0x7f0e009a;

  public static final int appdownloader_notification_download_resume = 0x7f0e009b;

  public static final int appdownloader_notification_download_space_failed = 0x7f0e009c;

  public static final int appdownloader_notification_download_waiting_net = 0x7f0e009d;

  public static final int appdownloader_notification_download_waiting_wifi = 0x7f0e009e;

  public static final int appdownloader_notification_downloading = 0x7f0e009f;

  public static final int appdownloader_notification_install_finished_open = 0x7f0e00a0;

  public static final int appdownloader_notification_need_wifi_for_size = 0x7f0e00a1;

  public static final int appdownloader_notification_paused_in_background = 0x7f0e00a2;

  public static final int appdownloader_notification_pausing = 0x7f0e00a3;

  public static final int appdownloader_notification_prepare = 0x7f0e00a4;

  public static final int appdownloader_notification_request_btn_no = 0x7f0e00a5;

  public static final int appdownloader_notification_request_btn_yes = 0x7f0e00a6;

  public static final int appdownloader_notification_request_message = 0x7f0e00a7;

  public static final int appdownloader_notification_request_title = 0x7f0e00a8;

  public static final int appdownloader_notification_waiting_download_complete_handler = 0x7f0e00a9;

  public static final int appdownloader_tip = 0x7f0e00aa;

  public static final int appdownloader_wifi_recommended_body = 0x7f0e00ab;

  public static final int appdownloader_wifi_recommended_title = 0x7f0e00ac;

  public static final int appdownloader_wifi_required_body = 0x7f0e00ad;

  /**
   * Closes the appdownloader_ run at 0x7f0e00ae; 0xae minus 0x85 is 41, plus one gives the run's
   * 42 consecutive keys.
   */
  public static final int appdownloader_wifi_required_title = 0x7f0e00ae;

  /**
   * Opens the ksad_ run after a jump from 0x7f0e00ae to 0x7f0e0135, which leaves 134 values
   * unheld; the run's 47 constants then fill 0x7f0e0135 through 0x7f0e0163 consecutively.
   */
  public static final int ksad_ad_default_author = 0x7f0e0135;

  public static final int ksad_ad_default_username = 0x7f0e0136;

  public static final int ksad_ad_default_username_normal = 0x7f0e0137;

  public static final int ksad_ad_function_disable = 0x7f0e0138;

  public static final int ksad_click_to_next_video = 0x7f0e0139;

  public static final int ksad_data_error_toast = 0x7f0e013a;

  public static final int ksad_default_no_more_tip_or_toast_txt = 0x7f0e013b;

  public static final int ksad_entry_tab_like_format = 0x7f0e013c;

  public static final int ksad_half_page_loading_error_tip = 0x7f0e013d;

  public static final int ksad_half_page_loading_no_comment_tip = 0x7f0e013e;

  public static final int ksad_half_page_loading_no_related_tip = 0x7f0e013f;

  public static final int ksad_look_related_button = 0x7f0e0140;

  public static final int ksad_look_related_title = 0x7f0e0141;

  /**
   * Field names are case-sensitive, so a reference to this key must use the capital F exactly as
   * declared; any other spelling fails to compile rather than falling back to a different key.
   */
  public static final int ksad_network_dataFlow_tip = 0x7f0e0142;

  public static final int ksad_network_error_toast = 0x7f0e0143;

  public static final int ksad_page_load_more_tip = 0x7f0e0144;

  public static final int ksad_page_load_no_more_tip = 0x7f0e0145;

  public static final int ksad_page_loading_data_error_sub_title = 0x7f0e0146;

  public static final int ksad_page_loading_data_error_title = 0x7f0e0147;

  public static final int ksad_page_loading_data_limit_error_title = 0x7f0e0148;

  public static final int ksad_page_loading_error_retry = 0x7f0e0149;

  public static final int ksad_page_loading_network_error_sub_title = 0x7f0e014a;

  public static final int ksad_page_loading_network_error_title = 0x7f0e014b;

  public static final int ksad_photo_hot_enter_label_text = 0x7f0e014c;

  public static final int ksad_photo_hot_enter_watch_count_format = 0x7f0e014d;

  public static final int ksad_photo_hot_enter_watch_extra_button_format = 0x7f0e014e;

  public static final int ksad_photo_hot_enter_watch_extra_button_format_v2 = 0x7f0e014f;

  public static final int ksad_photo_hot_scroll_more_hot_label = 0x7f0e0150;

  public static final int ksad_reward_default_tip = 0x7f0e0151;

  public static final int ksad_reward_success_tip = 0x7f0e0152;

  public static final int ksad_slide_left_tips = 0x7f0e0153;

  public static final int ksad_slide_up_tips = 0x7f0e0154;

  public static final int ksad_text_placeholder = 0x7f0e0155;

  public static final int ksad_trend_is_no_valid = 0x7f0e0156;

  public static final int ksad_trend_list_item_photo_count_format = 0x7f0e0157;

  public static final int ksad_trend_list_panel_title = 0x7f0e0158;

  public static final int ksad_trend_title_info_format = 0x7f0e0159;

  public static final int ksad_tube_author_name_label_text = 0x7f0e015a;

  public static final int ksad_tube_enter_paly_count = 0x7f0e015b;

  public static final int ksad_tube_episode_index = 0x7f0e015c;

  public static final int ksad_tube_hot_list_label_string = 0x7f0e015d;

  public static final int ksad_tube_more_episode = 0x7f0e015e;

  public static final int ksad_tube_update_default = 0x7f0e015f;

  public static final int ksad_tube_update_finished_format_text = 0x7f0e0160;

  public static final int ksad_tube_update_unfinished_format_text = 0x7f0e0161;

  public static final int ksad_video_no_found = 0x7f0e0162;

  public static final int ksad_watch_next_video = 0x7f0e0163;

  /**
   * Opens the mintegral_ run five values past the previous key, skipping 0x7f0e0164 through
   * 0x7f0e0167; its 22 constants fill 0x7f0e0168 through 0x7f0e017d in order.
   */
  public static final int mintegral_download_notify_cancel = 0x7f0e0168;

  public static final int mintegral_download_notify_continue = 0x7f0e0169;

  public static final int mintegral_download_notify_download_failed = 0x7f0e016a;

  public static final int mintegral_download_notify_download_finish_to_install = 0x7f0e016b;

  public static final int mintegral_download_notify_download_interrupt = 0x7f0e016c;

  public static final int mintegral_download_notify_downloading = 0x7f0e016d;

  public static final int mintegral_download_notify_network_error = 0x7f0e016e;

  public static final int mintegral_download_notify_pause = 0x7f0e016f;

  public static final int mintegral_download_notify_prefix_download = 0x7f0e0170;

  public static final int mintegral_download_notify_prefix_pause = 0x7f0e0171;

  public static final int mintegral_download_notify_start_download = 0x7f0e0172;

  public static final int mintegral_download_notify_update_finish_to_install = 0x7f0e0173;

  public static final int mintegral_download_notify_update_package = 0x7f0e0174;

  public static final int mintegral_reward_appdesc = 0x7f0e0175;

  public static final int mintegral_reward_apptitle = 0x7f0e0176;

  public static final int mintegral_reward_clickable_cta_btntext = 0x7f0e0177;

  public static final int mintegral_reward_endcard_ad = 0x7f0e0178;

  public static final int mintegral_reward_endcard_vast_notice = 0x7f0e0179;

  public static final int mintegral_reward_install = 0x7f0e017a;

  /**
   * The three splash count-time keys differ only in their suffix yet hold three separate values,
   * 0x7f0e017b, 0x7f0e017c and 0x7f0e017d, so naming the wrong one resolves a different entry, not
   * an error.
   */
  public static final int mintegral_splash_count_time_can_skip = 0x7f0e017b;

  public static final int mintegral_splash_count_time_can_skip_not = 0x7f0e017c;

  public static final int mintegral_splash_count_time_can_skip_s = 0x7f0e017d;

  /**
   * Stands alone between runs at 0x7f0e018d, 16 past the last mintegral_ key at 0x7f0e017d, so the
   * 15 values between are held by no field here.
   */
  public static final int search_menu_title = 0x7f0e018d;

  /**
   * Also stands alone, 19 past the previous key (0x1a0 minus 0x18d), leaving 18 values unheld;
   * after it the sequence jumps again, by 165, to the first tt_ key.
   */
  public static final int status_bar_notification_info_overflow = 0x7f0e01a0;

  /**
   * Opens the tt_ run, 49 constants filling 0x7f0e0245 through 0x7f0e0275 with no gap; as with
   * every name here, tt_00_00 is only an identifier, and its int value carries no meaning of its
   * own within this class.
   */
  public static final int tt_00_00 = 0x7f0e0245;

  public static final int tt_ad = 0x7f0e0246;

  public static final int tt_ad_logo_txt = 0x7f0e0247;

  public static final int tt_app_name = 0x7f0e0248;

  public static final int tt_app_privacy_dialog_title = 0x7f0e0249;

  public static final int tt_auto_play_cancel_text = 0x7f0e024a;

  public static final int tt_cancel = 0x7f0e024b;

  public static final int tt_comment_num = 0x7f0e024c;

  public static final int tt_comment_num_backup = 0x7f0e024d;

  public static final int tt_comment_score = 0x7f0e024e;

  public static final int tt_common_download_app_detail = 0x7f0e024f;

  public static final int tt_common_download_app_privacy = 0x7f0e0250;

  public static final int tt_common_download_cancel = 0x7f0e0251;

  public static final int tt_confirm_download = 0x7f0e0252;

  public static final int tt_confirm_download_have_app_name = 0x7f0e0253;

  public static final int tt_dislike_header_tv_back = 0x7f0e0254;

  public static final int tt_dislike_header_tv_title = 0x7f0e0255;

  public static final int tt_full_screen_skip_tx = 0x7f0e0256;

  public static final int tt_label_cancel = 0x7f0e0257;

  public static final int tt_label_ok = 0x7f0e0258;

  public static final int tt_no_network = 0x7f0e0259;

  public static final int tt_open_app_detail_developer = 0x7f0e025a;

  public static final int tt_open_app_detail_privacy = 0x7f0e025b;

  public static final int tt_open_app_detail_privacy_list = 0x7f0e025c;

  public static final int tt_open_app_name = 0x7f0e025d;

  public static final int tt_open_app_version = 0x7f0e025e;

  public static final int tt_open_landing_page_app_name = 0x7f0e025f;

  public static final int tt_permission_denied = 0x7f0e0260;

  public static final int tt_playable_btn_play = 0x7f0e0261;

  public static final int tt_request_permission_descript_external_storage = 0x7f0e0262;

  public static final int tt_request_permission_descript_location = 0x7f0e0263;

  public static final int tt_request_permission_descript_read_phone_state = 0x7f0e0264;

  public static final int tt_reward_feedback = 0x7f0e0265;

  public static final int tt_reward_screen_skip_tx = 0x7f0e0266;

  public static final int tt_splash_skip_tv_text = 0x7f0e0267;

  public static final int tt_tip = 0x7f0e0268;

  public static final int tt_unlike = 0x7f0e0269;

  public static final int tt_video_bytesize = 0x7f0e026a;

  /**
   * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB are three distinct keys on
   * consecutive values 0x7f0e026a, 0x7f0e026b and 0x7f0e026c, so each must be named exactly to
   * reach its own entry.
   */
  public static final int tt_video_bytesize_M = 0x7f0e026b;

  public static final int tt_video_bytesize_MB = 0x7f0e026c;

  public static final int tt_video_continue_play = 0x7f0e026d;

  public static final int tt_video_dial_phone = 0x7f0e026e;

  public static final int tt_video_dial_replay = 0x7f0e026f;

  public static final int tt_video_download_apk = 0x7f0e0270;

  public static final int tt_video_mobile_go_detail = 0x7f0e0271;

  public static final int tt_video_retry_des_txt = 0x7f0e0272;

  public static final int tt_video_without_wifi_tips = 0x7f0e0273;

  public static final int tt_web_title_default = 0x7f0e0274;

  /**
   * Holds the highest value in this class, 0x7f0e0275, which is 2131624565 in decimal (2131623936
   * plus 0x275, or 629), and ends the strictly rising sequence.
   */
  public static final int tt_will_play = 0x7f0e0275;

  /**
   * Private and empty so no instance can be created; every member is static, so nothing here would
   * use an instance.
   */
  private R$string() {}
}
