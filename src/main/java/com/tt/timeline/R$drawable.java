package com.tt.timeline;

/**
 * 图片 
 *
 */
public final class R$drawable
{

    /**
     * Drawable resource IDs for this package. Each value must match the ID assigned to the same
     * name in the packaged resource table, or image lookups resolve to another drawable or fail.
     * The fields are compile-time constants that javac inlines into readers, so a changed value
     * reaches only recompiled callers. Fields are grouped by use, not by ID. The
     * apptheme_scrubber_ group runs in order from 2130837563 to 2130837571, while the tl_ and ic_
     * groups below jump around.
     */
    public static final int apptheme_scrubber_control_disabled_holo = 2130837563;
    public static final int apptheme_scrubber_control_focused_holo = 2130837564;
    public static final int apptheme_scrubber_control_normal_holo = 2130837565;
    public static final int apptheme_scrubber_control_pressed_holo = 2130837566;
    public static final int apptheme_scrubber_control_selector_holo_light = 2130837567;
    public static final int apptheme_scrubber_primary_holo = 2130837568;
    public static final int apptheme_scrubber_progress_horizontal_holo_light = 2130837569;
    public static final int apptheme_scrubber_secondary_holo = 2130837570;
    public static final int apptheme_scrubber_track_holo_light = 2130837571;
    public static final int tb_munion_item_selector = 2130837601;
    /**
     * tb_munion_icon is 2130837600, one below tb_munion_item_selector at 2130837601. Declaration
     * order is not ID order anywhere in this class.
     */
    public static final int tb_munion_icon = 2130837600;

    /**
     * The black and white chevrons interleave: left black 2130837583, left white 2130837584, right
     * black 2130837585, right white 2130837586. Each colour is a separate resource and must be
     * chosen by field.
     */
    public static final int ic_chevron_right_black_24dp = 2130837585;
    public static final int ic_chevron_left_black_24dp = 2130837583;

    public static final int ic_repeat_black_24dp = 2130837595;
    public static final int ic_list_black_24dp = 2130837592;

    /**
     * The on and off alarm images are separate IDs, 2130837578 and 2130837577. Code that shows a
     * state has to choose between these two fields.
     */
    public static final int ic_alarm_on_white_36dp = 2130837578;
    public static final int ic_alarm_off_white_36dp = 2130837577;

    /**
     * The tl_logo variants are distinct resources spread from 2130837614 to 2130837618, with
     * tl_logo_white last. A white or contextual variant cannot be derived from tl_logo's ID.
     */
    public static final int tl_logo = 2130837614;
    public static final int tl_logo_white = 2130837618;
    public static final int tl_image_welcome_guide = 2130837612;
    public static final int tl_logo_notification = 2130837617;
    public static final int tl_logo_contextual_white = 2130837616;
    public static final int tl_logo_contextual = 2130837615;
    public static final int tl_splash_bg = 2130837626;

    public static final int tl_icon_loading = 2130837611;

    public static final int ic_cancel_white_18dp = 2130837580;
    public static final int ic_delete_white_24dp = 2130837587;
    public static final int ic_done_white_24dp = 2130837588;
    public static final int ic_sort_white_24dp = 2130837599;
    public static final int ic_add_white_24dp = 2130837575;
    public static final int ic_chevron_left_white_24dp = 2130837584;
    public static final int ic_chevron_right_white_24dp = 2130837586;

    public static final int ic_lock_black_24dp = 2130837594;
    public static final int ic_account_circle_black_24dp = 2130837572;
    public static final int ic_settings_black_24dp = 2130837598;
    public static final int ic_chat_black_24dp = 2130837581;

    public static final int ic_account_circle_white_24dp = 2130837574;

    public static final int ic_help_grey600_18dp = 2130837590;

    public static final int ic_event_note_black_24dp = 2130837589;
    public static final int ic_check_circle_white_18dp = 2130837582;
    
    public static final int ic_send_white_24dp = 2130837597;
    
    public static final int ic_autorenew_grey600_24dp = 2130837579;

    public static final int ic_alarm_grey600_18dp = 2130837576;

    public static final int ic_account_circle_grey600_48dp = 2130837573;
    
    public static final int ic_location_on_grey600_24dp = 2130837593;
    public static final int ic_search_white_24dp = 2130837596;
    
    public static final int tl_dialog_shape_bg = 2130837610;
    public static final int tl_widget_item_picker_click_bg = 2130837645;
    public static final int tl_toast_shape_bg = 2130837627;
    public static final int tl_widget_pre_img = 2130837648;
    
    /**
     * The five code-lock indicator IDs run contiguously from 2130837628 to 2130837632 in
     * declaration order. Nothing here ties them together, so each must still be referenced by its
     * own name rather than by offset.
     */
    public static final int tl_view_indicator_code_lock_drag_direction_green_up_holo = 2130837628;
    public static final int tl_view_indicator_code_lock_drag_direction_red_up_holo = 2130837629;
    public static final int tl_view_indicator_code_lock_point_area_default_holo = 2130837630;
    public static final int tl_view_indicator_code_lock_point_area_green_holo = 2130837631;
    public static final int tl_view_indicator_code_lock_point_area_red_holo = 2130837632;
    
    public static final int tl_button_common_grey_selector = 2130837603;
    public static final int tl_button_common_primary_dark_selector = 2130837604;
    
    public static final int tl_widget_calendar_item_common_selector = 2130837641;
    public static final int tl_widget_calendar_item_light_selector = 2130837642;
    
    public static final int tl_progress_horizontal_primary_bg = 2130837619;
    
    public static final int tl_widget_picker_divider_shape = 2130837647;
    
    public static final int tl_progressbar_rotate = 2130837621;
    public static final int tl_progressbar_primary_bg = 2130837620;

    public static final int tl_button_acccent_selector = 2130837602;
    public static final int tl_button_common_selector = 2130837605;
    public static final int tl_button_hollow_white_solid_grey_corner_1_selector = 2130837606;
    public static final int tl_button_hollow_white_solid_primary_corner_1_selector = 2130837607;
    public static final int tl_button_trans_selector = 2130837608;
    public static final int tl_checkbox_oval_primary_bg_selector = 2130837609;
    public static final int tl_list_item_selector = 2130837613;
    public static final int tl_radiobutton_green_priority_selector = 2130837622;
    public static final int tl_radiobutton_orange_priority_selector = 2130837623;
    public static final int tl_radiobutton_red_priority_selector = 2130837624;
    public static final int tl_radiobutton_trans_selector = 2130837625;
    public static final int tl_view_oval_accent_bg = 2130837633;
    public static final int tl_view_oval_green_bg = 2130837634;
    public static final int tl_view_oval_grey_bright_bg = 2130837635;
    public static final int tl_view_oval_orange_bg = 2130837636;
    public static final int tl_view_oval_primary_bg = 2130837637;
    public static final int tl_view_oval_red_bg = 2130837638;
    public static final int tl_view_oval_white_bg = 2130837639;
    public static final int tl_view_push_bg = 2130837640;
    public static final int tl_widget_complete_checkbox_bg_checked = 2130837643;
    public static final int tl_widget_complete_checkbox_bg_unchecked = 2130837644;
    public static final int tl_widget_met_ic_clear = 2130837646;
    public static final int tl_widget_sidebar_bg = 2130837649;

    /**
     * The abc_ entries hold the lowest IDs in the class, 2130837504 to 2130837562, without gaps.
     * The apptheme_scrubber_ group follows directly at 2130837563.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * ic_launcher's 2130837591 lies between ic_help_grey600_18dp (2130837590) and
     * ic_list_black_24dp (2130837592). It belongs to the same numbered run as the other ic_
     * entries.
     */
    public static final int ic_launcher = 2130837591;
    /**
     * The umeng_ entries hold the highest IDs, a contiguous run from 2130837650 to 2130837673. A
     * new entry must avoid that whole span as well as every value above.
     */
    public static final int umeng_common_gradient_green = 2130837650;
    public static final int umeng_common_gradient_orange = 2130837651;
    public static final int umeng_common_gradient_red = 2130837652;
    public static final int umeng_update_btn_check_off_focused_holo_light = 2130837653;
    public static final int umeng_update_btn_check_off_holo_light = 2130837654;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837655;
    public static final int umeng_update_btn_check_on_focused_holo_light = 2130837656;
    public static final int umeng_update_btn_check_on_holo_light = 2130837657;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837658;
    public static final int umeng_update_button_cancel_bg_focused = 2130837659;
    public static final int umeng_update_button_cancel_bg_normal = 2130837660;
    public static final int umeng_update_button_cancel_bg_selector = 2130837661;
    public static final int umeng_update_button_cancel_bg_tap = 2130837662;
    public static final int umeng_update_button_check_selector = 2130837663;
    public static final int umeng_update_button_close_bg_selector = 2130837664;
    public static final int umeng_update_button_ok_bg_focused = 2130837665;
    public static final int umeng_update_button_ok_bg_normal = 2130837666;
    public static final int umeng_update_button_ok_bg_selector = 2130837667;
    public static final int umeng_update_button_ok_bg_tap = 2130837668;
    public static final int umeng_update_close_bg_normal = 2130837669;
    public static final int umeng_update_close_bg_tap = 2130837670;
    public static final int umeng_update_dialog_bg = 2130837671;
    public static final int umeng_update_title_bg = 2130837672;
    public static final int umeng_update_wifi_disable = 2130837673;
    
}
