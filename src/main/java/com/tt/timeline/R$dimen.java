package com.tt.timeline;

/**
 * Dimension resource IDs for this package. Each value must equal the ID the resource compiler gave
 * the same name in the packaged resource table. If a value drifts from it, getDimension and
 * similar lookups read another dimension or throw Resources.NotFoundException. Every field is a
 * static final int compile-time constant, so javac copies the number into each class that reads
 * it. After a value changes here, every caller must be recompiled or it keeps the old number.
 */
public final class R$dimen
{

    /** px 单位  **/
    public static final int px_1 = 2131099716;
    
    /** dp 单位  **/
    public static final int dp_1 = 2131099717;
    /**
     * dp_2 holds 2131099718, which is an ID and not a size of two. The size comes only from the
     * resource's own definition. Passing the field where a pixel count is expected gives a value
     * in the billions instead of a small length.
     */
    public static final int dp_2 = 2131099718;
    public static final int dp_3 = 2131099719;
    public static final int dp_4 = 2131099720;
    public static final int dp_5 = 2131099721;
    public static final int dp_6 = 2131099722;
    public static final int dp_7 = 2131099723;
    public static final int dp_8 = 2131099724;
    public static final int dp_9 = 2131099725;
    public static final int dp_10 = 2131099726;
    /**
     * IDs do not follow the size in the name. dp_11 is 2131099729, dp_12 is 2131099728 and dp_16
     * is 2131099727, so never derive one ID from a neighbour by adding or subtracting.
     */
    public static final int dp_11 = 2131099729;
    public static final int dp_12 = 2131099728;
    public static final int dp_13 = 2131099730;
    public static final int dp_14 = 2131099731;
    public static final int dp_15 = 2131099732;
    public static final int dp_16 = 2131099727;
    /**
     * dp_17 (2131099739) and dp_19 (2131099740) come after dp_25 (2131099738) in ID order, so
     * sorting these fields by value does not sort them by name.
     */
    public static final int dp_17 = 2131099739;
    public static final int dp_18 = 2131099733;
    public static final int dp_19 = 2131099740;
    public static final int dp_20 = 2131099734;
    public static final int dp_22 = 2131099735;
    public static final int dp_23 = 2131099736;
    public static final int dp_24 = 2131099737;
    public static final int dp_25 = 2131099738;
    public static final int dp_27 = 2131099741;
    public static final int dp_30 = 2131099742;
    public static final int dp_32 = 2131099743;
    public static final int dp_36 = 2131099744;
    public static final int dp_40 = 2131099745;
    public static final int dp_44 = 2131099746;
    public static final int dp_45 = 2131099747;
    public static final int dp_48 = 2131099748;
    public static final int dp_54 = 2131099749;
    public static final int dp_56 = 2131099750;
    public static final int dp_60 = 2131099751;
    public static final int dp_64 = 2131099752;
    public static final int dp_72 = 2131099753;
    public static final int dp_80 = 2131099754;
    public static final int dp_88 = 2131099755;
    public static final int dp_90 = 2131099756;
    public static final int dp_100 = 2131099757;
    public static final int dp_110 = 2131099758;
    public static final int dp_120 = 2131099759;
    public static final int dp_150 = 2131099760;
    public static final int dp_200 = 2131099761;
    public static final int dp_220 = 2131099762;
    public static final int dp_240 = 2131099763;
    public static final int dp_250 = 2131099764;
    public static final int dp_260 = 2131099765;
    public static final int dp_280 = 2131099766;
    public static final int dp_300 = 2131099767;
    public static final int dp_320 = 2131099768;
    public static final int dp_400 = 2131099769;

    /** sp 单位  **/
    public static final int sp_1 = 2131099779;
    public static final int sp_2 = 2131099780;
    public static final int sp_3 = 2131099781;
    public static final int sp_4 = 2131099782;
    public static final int sp_5 = 2131099783;
    public static final int sp_6 = 2131099784;
    public static final int sp_7 = 2131099785;
    public static final int sp_8 = 2131099786;
    public static final int sp_9 = 2131099787;
    public static final int sp_10 = 2131099788;
    /**
     * The sp IDs repeat the dp swaps: sp_11 is 2131099791, sp_12 is 2131099790 and sp_16 is
     * 2131099789. The same name-to-ID rule applies, so each ID must be copied, never computed.
     */
    public static final int sp_11 = 2131099791;
    public static final int sp_12 = 2131099790;
    public static final int sp_13 = 2131099792;
    public static final int sp_14 = 2131099793;
    public static final int sp_15 = 2131099794;
    public static final int sp_16 = 2131099789;
    public static final int sp_17 = 2131099801;
    public static final int sp_18 = 2131099795;
    public static final int sp_19 = 2131099802;
    public static final int sp_20 = 2131099796;
    public static final int sp_22 = 2131099797;
    public static final int sp_23 = 2131099798;
    public static final int sp_24 = 2131099799;
    public static final int sp_25 = 2131099800;
    public static final int sp_27 = 2131099803;
    public static final int sp_30 = 2131099804;
    public static final int sp_32 = 2131099805;
    public static final int sp_36 = 2131099806;
    public static final int sp_40 = 2131099807;
    public static final int sp_45 = 2131099808;
    public static final int sp_48 = 2131099809;
    public static final int sp_54 = 2131099810;
    public static final int sp_56 = 2131099811;
    public static final int sp_60 = 2131099812;
    public static final int sp_64 = 2131099813;
    public static final int sp_72 = 2131099814;
    public static final int sp_90 = 2131099815;
    public static final int sp_100 = 2131099816;
    public static final int sp_110 = 2131099817;
    public static final int sp_120 = 2131099818;
    public static final int sp_200 = 2131099819;
    public static final int sp_220 = 2131099820;
    public static final int sp_240 = 2131099821;
    public static final int sp_250 = 2131099822;
    public static final int sp_260 = 2131099823;
    public static final int sp_280 = 2131099824;
    public static final int sp_300 = 2131099825;
    public static final int sp_320 = 2131099826;
    
    /**
     * The abc_ entries share one ID range with the dp_ and sp_ entries, and values are not grouped
     * by prefix. For example, abc_text_size_display_4_material is 2131099698, below dp_1 at
     * 2131099717. Every value in the class must therefore stay distinct from all the others, not
     * only from its own group.
     */
    public static final int abc_text_size_display_4_material = 2131099698;
    public static final int abc_text_size_display_3_material = 2131099699;
    public static final int abc_text_size_display_2_material = 2131099700;
    public static final int abc_text_size_display_1_material = 2131099701;
    public static final int abc_text_size_headline_material = 2131099702;
    public static final int abc_text_size_body_2_material = 2131099706;
    public static final int abc_text_size_body_1_material = 2131099707;
    public static final int abc_text_size_caption_material = 2131099708;
    public static final int abc_text_size_button_material = 2131099709;
    public static final int abc_text_size_subtitle_material_toolbar = 2131099684;
    public static final int abc_text_size_title_material_toolbar = 2131099683;
    public static final int abc_alert_dialog_button_bar_height = 2131099679;
    /**
     * abc_disabled_alpha_material_light (2131099714) and disabled_alpha_material_light
     * (2131099650) are two different IDs. Using one in place of the other reads a different
     * resource.
     */
    public static final int abc_disabled_alpha_material_light = 2131099714;
    public static final int abc_disabled_alpha_material_dark = 2131099715;
    public static final int abc_edit_text_inset_bottom_material = 2131099675;
    public static final int abc_edit_text_inset_horizontal_material = 2131099673;
    public static final int abc_edit_text_inset_top_material = 2131099674;
    public static final int abc_list_item_padding_horizontal_material = 2131099693;
    /**
     * This is the lowest value in the class, 2131099648. Entries run from here up to sp_320 at
     * 2131099826, and no value is used twice.
     */
    public static final int activity_horizontal_margin = 2131099648;
    public static final int activity_vertical_margin = 2131099649;
    public static final int disabled_alpha_material_dark = 2131099651;
    public static final int disabled_alpha_material_light = 2131099650;
    public static final int abc_action_bar_content_inset_material = 2131099687;
    public static final int abc_action_bar_default_height_material = 2131099685;
    public static final int abc_action_bar_default_padding_material = 2131099686;
    public static final int abc_action_bar_navigation_padding_start_material = 2131099688;
    public static final int abc_action_bar_progress_bar_size = 2131099655;
    public static final int abc_action_bar_stacked_max_height = 2131099654;
    public static final int abc_action_bar_stacked_tab_max_width = 2131099653;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099692;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131099691;
    public static final int abc_action_button_min_height_material = 2131099697;
    public static final int abc_action_button_min_width_material = 2131099696;
    public static final int abc_action_bar_overflow_padding_end_material = 2131099689;
    public static final int abc_config_prefDialogWidth = 2131099652;
    public static final int abc_dialog_min_width_major = 2131099681;
    public static final int abc_dialog_min_width_minor = 2131099682;
    public static final int abc_dialog_padding_material = 2131099677;
    public static final int abc_dialog_padding_top_material = 2131099678;
    public static final int abc_dialog_list_padding_vertical_material = 2131099680;
    public static final int abc_panel_menu_list_width = 2131099656;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131099690;
    public static final int abc_action_bar_overflow_padding_start_material = 2131099694;
    public static final int abc_action_button_min_width_overflow_material = 2131099695;
    public static final int abc_control_corner_material = 2131099672;
    public static final int abc_control_inset_material = 2131099670;
    public static final int abc_control_padding_material = 2131099671;
    public static final int abc_dropdownitem_icon_width = 2131099661;
    public static final int abc_dropdownitem_text_padding_left = 2131099659;
    public static final int abc_dropdownitem_text_padding_right = 2131099660;
    public static final int abc_search_view_preferred_width = 2131099658;
    public static final int abc_search_view_text_min_width = 2131099657;
    public static final int dialog_fixed_height_major = 2131099664;
    public static final int dialog_fixed_height_minor = 2131099665;
    public static final int dialog_fixed_width_major = 2131099662;
    public static final int dialog_fixed_width_minor = 2131099663;
    public static final int abc_text_size_menu_material = 2131099705;
    public static final int abc_text_size_subhead_material = 2131099704;
    public static final int abc_switch_padding = 2131099676;
    public static final int abc_button_inset_horizontal_material = 2131099667;
    public static final int abc_button_inset_vertical_material = 2131099666;
    public static final int abc_button_padding_horizontal_material = 2131099669;
    public static final int abc_button_padding_vertical_material = 2131099668;
    public static final int abc_text_size_large_material = 2131099710;
    public static final int abc_text_size_medium_material = 2131099711;
    public static final int abc_text_size_small_material = 2131099712;
    public static final int abc_text_size_title_material = 2131099703;
    public static final int abc_floating_window_z = 2131099713;
    /**
     * The entries from here to bottom_ellipsis_height take 2131099770 through 2131099778. That
     * fills every ID between dp_400 (2131099769) and sp_1 (2131099779).
     */
    public static final int widget_app_margin = 2131099770;
    public static final int default_padding_top = 2131099771;
    public static final int default_padding_bottom = 2131099772;
    public static final int inner_padding_left = 2131099773;
    public static final int inner_padding_right = 2131099774;
    public static final int floating_label_text_size = 2131099775;
    public static final int bottom_text_size = 2131099776;
    public static final int inner_components_spacing = 2131099777;
    public static final int bottom_ellipsis_height = 2131099778;
    
}
