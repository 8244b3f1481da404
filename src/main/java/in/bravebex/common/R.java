package in.bravebex.common;

public final class R {
  public static final class drawable {
    public static final int arrow_left_normal=0x7f020053;
    public static final int arrow_left_pressed=0x7f020054;
    public static final int arrow_right_normal=0x7f020055;
    public static final int arrow_right_pressed=0x7f020056;
    public static final int back_normal=0x7f020057;
    public static final int back_pressed=0x7f020058;
    public static final int browser_cursor=0x7f020059;
    public static final int cancel=0x7f02005a;
    public static final int check_icon_normal=0x7f02005b;
    public static final int check_icon_pressed=0x7f02005c;
    public static final int checked_checkbox=0x7f02005d;
    public static final int close_icon_normal=0x7f02005e;
    public static final int close_icon_pressed=0x7f02005f;
    public static final int cursor=0x7f020060;
    public static final int disk_icon=0x7f020067;
    public static final int dot_active=0x7f020068;
    public static final int dot_inactive=0x7f020069;
    public static final int forward_icon_normal=0x7f02006c;
    public static final int forward_icon_pressed=0x7f02006d;
    public static final int group_frame_left_active=0x7f02006e;
    public static final int group_frame_left_inactive=0x7f02006f;
    public static final int group_frame_right_active=0x7f020070;
    public static final int group_frame_right_inactive=0x7f020071;
    public static final int hd_icon=0x7f020072;
    public static final int help_frame_1=0x7f020073;
    public static final int help_frame_2=0x7f020074;
    public static final int home=0x7f020075;
    public static final int home_normal=0x7f020076;
    public static final int home_pressed=0x7f020077;
    public static final int hq_icon=0x7f020078;
    public static final int icon_left_bottom=0x7f020086;
    public static final int icon_left_top=0x7f020087;
    public static final int icon_right_bottom=0x7f02008e;
    public static final int icon_right_top=0x7f02008f;
    public static final int icon_size_0=0x7f020090;
    public static final int icon_size_1=0x7f020091;
    public static final int icon_size_2=0x7f020092;
    public static final int icon_size_3=0x7f020093;
    public static final int keyboard=0x7f020094;
    public static final int lockscreen_icon=0x7f020096;
    public static final int lq_icon=0x7f020098;
    public static final int menu_bar=0x7f0200a6;
    public static final int menu_select=0x7f0200a7;
    public static final int mic_key=0x7f0200a8;
    public static final int mode_2d=0x7f0200a9;
    public static final int mode_horizontal3d=0x7f0200aa;
    public static final int mode_vertical3d=0x7f0200ab;
    public static final int next_page=0x7f0200ad;
    public static final int normal_view_icon=0x7f0200af;
    public static final int ok=0x7f0200ba;
    public static final int panoramic_normal=0x7f0200bb;
    public static final int panoramic_pressed=0x7f0200bc;
    public static final int pause_icon=0x7f0200bd;
    public static final int plate_actions=0x7f0200c0;
    public static final int play_icon=0x7f0200c1;
    public static final int prev_page=0x7f0200c2;
    public static final int preview_icon=0x7f0200c3;
    public static final int progress_background=0x7f0200c4;
    public static final int progress_background_select=0x7f0200c5;
    public static final int progress_selector=0x7f0200c6;
    public static final int q4k_icon=0x7f0200c7;
    public static final int quantum_ic_close_white_24=0x7f0200c8;
    public static final int quantum_ic_settings_white_24=0x7f0200c9;
    public static final int rippleable=0x7f0200ca;
    public static final int sd_icon=0x7f0200cb;
    public static final int search_button=0x7f0200ce;
    public static final int search_icon=0x7f0200cf;
    public static final int search_normal=0x7f0200d0;
    public static final int search_pressed=0x7f0200d1;
    public static final int separator_line=0x7f0200d2;
    public static final int settings_normal=0x7f0200d3;
    public static final int settings_pressed=0x7f0200d4;
    public static final int simple_button_background=0x7f0200d8;
    public static final int simple_button_background_normal=0x7f0200d9;
    public static final int simple_button_background_selected=0x7f0200da;
    public static final int skip_normal=0x7f0200db;
    public static final int skip_pressed=0x7f0200dc;
    public static final int spherical_3d_view_icon=0x7f0200e0;
    public static final int spherical_normal=0x7f0200e1;
    public static final int spherical_pressed=0x7f0200e2;
    public static final int spherical_view_icon=0x7f0200e3;
    public static final int transition=0x7f0200e8;
    public static final int tutorial_activity_panel=0x7f0200e9;
    public static final int tutorial_battery_life=0x7f0200ea;
    public static final int tutorial_beta=0x7f0200eb;
    public static final int tutorial_browser=0x7f0200ec;
    public static final int tutorial_camera=0x7f0200ed;
    public static final int tutorial_freeze_display=0x7f0200ee;
    public static final int tutorial_headset_no_btns=0x7f0200ef;
    public static final int tutorial_headset_with_btns=0x7f0200f0;
    public static final int tutorial_icon_normal=0x7f0200f1;
    public static final int tutorial_icon_pressed=0x7f0200f2;
    public static final int tutorial_inform_icon=0x7f0200f3;
    public static final int tutorial_keyboard=0x7f0200f4;
    public static final int tutorial_photo_scroll=0x7f0200f5;
    public static final int tutorial_player_control=0x7f0200f6;
    public static final int tutorial_vrapps=0x7f0200f7;
    public static final int tutorial_warning_icon=0x7f0200f8;
    public static final int tutorial_welcome_market=0x7f0200f9;
    public static final int unchecked_checkbox=0x7f0200fa;
    public static final int volume_icon=0x7f0200fb;
    public static final int volume_icon_disabled=0x7f0200fc;
  }
  public static final class dimen {
    public static final int alignment_marker_height=0x7f090056;
    public static final int alignment_marker_thickness=0x7f090057;
    public static final int dp=0x7f090077;
    public static final int space_0=0x7f0900b6;
    public static final int space_1=0x7f0900b7;
    public static final int space_2=0x7f0900b8;
    public static final int space_3=0x7f0900b9;
    public static final int space_4=0x7f0900ba;
    public static final int space_6=0x7f0900bb;
    public static final int space_7=0x7f0900bc;
    public static final int space_8=0x7f0900bd;
    public static final int space_9=0x7f0900be;
    public static final int text_large=0x7f0900c4;
    public static final int text_medium=0x7f0900c5;
    public static final int text_small=0x7f0900c6;
    public static final int text_xlarge=0x7f0900c7;
    public static final int text_xsmall=0x7f0900c8;
    public static final int text_xxsmall=0x7f0900c9;
    public static final int transition_bottom_bar_height=0x7f09001a;
  }
  public static final class color {
    public static final int alignment_marker_color=0x7f0d0007;
    public static final int simple_button_background_normal=0x7f0d004c;
    public static final int simple_button_background_selected=0x7f0d004d;
    public static final int white_transparent=0x7f0d0056;
  }
  public static final class style {
    public static final int GvrDialogTheme=0x7f0a0087;
    public static final int NoSystemUI=0x7f0a00df;
    public static final int UiButton=0x7f0a0134;
    public static final int VrActivityTheme=0x7f0a0135;
  }
  public static final class string {
    public static final int actionbar_back=0x7f070015;
    public static final int actionbar_close=0x7f070016;
    public static final int actionbar_finish=0x7f070017;
    public static final int actionbar_home=0x7f070018;
    public static final int actionbar_next=0x7f070019;
    public static final int actionbar_ok=0x7f07001a;
    public static final int actionbar_panoramic=0x7f07001b;
    public static final int actionbar_phone=0x7f07001c;
    public static final int actionbar_sdcard=0x7f07001e;
    public static final int actionbar_search=0x7f07001f;
    public static final int actionbar_settings=0x7f070020;
    public static final int actionbar_spherical=0x7f070022;
    public static final int actionbar_tutorial=0x7f070023;
    public static final int app_name=0x7f070024;
    public static final int back_button_content_description=0x7f070078;
    public static final int cancel_button=0x7f07007a;
    public static final int dialog_button_got_it=0x7f07007d;
    public static final int dialog_button_open_help_center=0x7f07007e;
    public static final int dialog_message_incompatible_phone=0x7f07007f;
    public static final int dialog_message_no_cardboard=0x7f070080;
    public static final int dialog_message_setup=0x7f070081;
    public static final int dialog_title=0x7f070082;
    public static final int dialog_title_incompatible_phone=0x7f070083;
    public static final int dialog_title_vr_core_not_enabled=0x7f070084;
    public static final int dialog_title_vr_core_not_installed=0x7f070085;
    public static final int dialog_title_warning=0x7f070086;
    public static final int dialog_vr_core_not_enabled=0x7f070087;
    public static final int dialog_vr_core_not_installed=0x7f070088;
    public static final int flurry_api_key=0x7f070089;
    public static final int go_to_playstore_button=0x7f07008a;
    public static final int go_to_vr_listeners_settings_button=0x7f07008b;
    public static final int gvr_vr_mode_component=0x7f07008c;
    public static final int no_browser_text=0x7f07008d;
    public static final int place_your_phone_into_cardboard=0x7f07008f;
    public static final int place_your_viewer_into_viewer_format=0x7f070090;
    public static final int settings_button_content_description=0x7f070091;
    public static final int setup_button=0x7f070092;
    public static final int speech_listening=0x7f07003b;
    public static final int switch_viewer_action=0x7f070094;
    public static final int switch_viewer_prompt=0x7f070095;
    public static final int tutorial_activity_panel_text=0x7f070041;
    public static final int tutorial_activity_panel_title=0x7f070042;
    public static final int tutorial_beta_text=0x7f070043;
    public static final int tutorial_beta_title=0x7f070044;
    public static final int tutorial_browser_text=0x7f070045;
    public static final int tutorial_browser_title=0x7f070046;
    public static final int tutorial_camera_text=0x7f070047;
    public static final int tutorial_camera_title=0x7f070048;
    public static final int tutorial_freeze_display=0x7f070049;
    public static final int tutorial_freeze_title=0x7f07004a;
    public static final int tutorial_keyboard_guide_title=0x7f07004b;
    public static final int tutorial_market_text=0x7f07004c;
    public static final int tutorial_market_title=0x7f07004d;
    public static final int tutorial_market_welcome=0x7f07004e;
    public static final int tutorial_photo_scroll_text=0x7f07004f;
    public static final int tutorial_photo_scroll_title=0x7f070050;
    public static final int tutorial_player_control=0x7f070051;
    public static final int tutorial_player_control_title=0x7f070052;
    public static final int tutorial_vrapps_text=0x7f070053;
    public static final int tutorial_vrapps_title=0x7f070054;
  }
  public static final class layout {
    public static final int back_button=0x7f04001c;
    public static final int settings_button=0x7f040057;
    public static final int simple_alert_message=0x7f040058;
    public static final int simple_button=0x7f040059;
    public static final int transition_view=0x7f04005c;
    public static final int ui_layer=0x7f04005d;
    public static final int ui_layer_with_portrait_support=0x7f04005e;
  }
  public static final class id {
    public static final int back_button=0x7f0e00bd;
    public static final int description=0x7f0e00bb;
    public static final int title=0x7f0e004b;
    public static final int transition_frame=0x7f0e00bc;
    public static final int transition_icon=0x7f0e00bf;
    public static final int transition_text=0x7f0e00c0;
    public static final int transition_top_frame=0x7f0e00be;
    public static final int transition_bottom_frame=0x7f0e00c1;
    public static final int transition_question_text=0x7f0e00c2;
    public static final int divider=0x7f0e00c3;
    public static final int transition_switch_action=0x7f0e00c4;
    public static final int ui_alignment_marker=0x7f0e00c6;
    public static final int ui_back_button=0x7f0e00c5;
    public static final int ui_settings_button=0x7f0e00c7;
  }
  public static final class styleable {
    public static final int[] ButtonBarContainerTheme = {
      0x7f0100c0, 0x7f0100c1
    };
    public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
    public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;
  }
  public static final class raw {
    public static final int address_bar_fragment=0x7f060000;
    public static final int address_bar_vertex=0x7f060001;
    public static final int color_fragment=0x7f060002;
    public static final int color_vertex=0x7f060003;
    public static final int floor_fragment=0x7f060004;
    public static final int floor_vertex=0x7f060005;
    public static final int glowing_wall_fragment=0x7f060006;
    public static final int glowing_wall_vertex=0x7f060007;
    public static final int oes_fragment=0x7f060008;
    public static final int rtt_fragment=0x7f060009;
    public static final int rtt_vertex=0x7f06000a;
    public static final int t_background_fragment=0x7f06000b;
    public static final int t_background_vertex=0x7f06000c;
    public static final int texture_fragment=0x7f06000d;
    public static final int texture_vertex=0x7f06000e;
    public static final int texturea_fragment=0x7f06000f;
    public static final int texturea_vertex=0x7f060010;
  }
  public static final class attr {
    public static final int metaButtonBarButtonStyle=0x7f0100c1;
    public static final int metaButtonBarStyle=0x7f0100c0;
  }
}
