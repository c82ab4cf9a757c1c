package dalrotor.category.index;

public final class R {
    public static final class anim {
        public static final int fade_in=0x7f040000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int buttonSize=0x7f010003;
        public static final int colorScheme=0x7f010004;
        public static final int scopeUris=0x7f010005;
        public static final int imageAspectRatioAdjust=0x7f010006;
        public static final int imageAspectRatio=0x7f010007;
        public static final int circleCrop=0x7f010008;
        /**
		 * MapFragment attributes 
		 */
        public static final int mapType=0x7f010009;
        public static final int cameraBearing=0x7f01000a;
        public static final int cameraTargetLat=0x7f01000b;
        public static final int cameraTargetLng=0x7f01000c;
        public static final int cameraTilt=0x7f01000d;
        public static final int cameraZoom=0x7f01000e;
        public static final int liteMode=0x7f01000f;
        public static final int uiCompass=0x7f010010;
        public static final int uiRotateGestures=0x7f010011;
        public static final int uiScrollGestures=0x7f010012;
        public static final int uiTiltGestures=0x7f010013;
        public static final int uiZoomControls=0x7f010014;
        public static final int uiZoomGestures=0x7f010015;
        public static final int useViewLifecycle=0x7f010016;
        public static final int zOrderOnTop=0x7f010017;
        public static final int uiMapToolbar=0x7f010018;
        public static final int ambientEnabled=0x7f010019;
        /**
		 * WalletFragmentOptions attributes 
		 */
        public static final int appTheme=0x7f01001a;
        public static final int environment=0x7f01001b;
        public static final int fragmentStyle=0x7f01001c;
        public static final int fragmentMode=0x7f01001d;
        /**
		 * WalletFragmentStyle attributes 
		 */
        public static final int buyButtonHeight=0x7f01001e;
        public static final int buyButtonWidth=0x7f01001f;
        public static final int buyButtonText=0x7f010020;
        public static final int buyButtonAppearance=0x7f010021;
        public static final int maskedWalletDetailsTextAppearance=0x7f010022;
        public static final int maskedWalletDetailsHeaderTextAppearance=0x7f010023;
        public static final int maskedWalletDetailsBackground=0x7f010024;
        public static final int maskedWalletDetailsButtonTextAppearance=0x7f010025;
        public static final int maskedWalletDetailsButtonBackground=0x7f010026;
        public static final int maskedWalletDetailsLogoTextColor=0x7f010027;
        public static final int maskedWalletDetailsLogoImageType=0x7f010028;
        /**
		 * CustomWalletTheme attributes 
		 */
        public static final int windowTransitionStyle=0x7f010029;
        /**
		 * MultiDirectionSlidingDrawer attributes 
		 */
        public static final int direction=0x7f01002a;
        public static final int handle=0x7f01002b;
        public static final int content=0x7f01002c;
        public static final int bottomOffset=0x7f01002d;
        public static final int topOffset=0x7f01002e;
        public static final int allowSingleTap=0x7f01002f;
        public static final int animateOnClick=0x7f010030;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f090008;
        public static final int common_google_signin_btn_text_dark=0x7f090024;
        public static final int common_google_signin_btn_text_dark_default=0x7f090009;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f09000b;
        public static final int common_google_signin_btn_text_dark_focused=0x7f09000c;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f09000a;
        public static final int common_google_signin_btn_text_light=0x7f090025;
        public static final int common_google_signin_btn_text_light_default=0x7f09000d;
        public static final int common_google_signin_btn_text_light_disabled=0x7f09000f;
        public static final int common_google_signin_btn_text_light_focused=0x7f090010;
        public static final int common_google_signin_btn_text_light_pressed=0x7f09000e;
        public static final int common_plus_signin_btn_text_dark=0x7f090026;
        public static final int common_plus_signin_btn_text_dark_default=0x7f090000;
        public static final int common_plus_signin_btn_text_dark_disabled=0x7f090002;
        public static final int common_plus_signin_btn_text_dark_focused=0x7f090003;
        public static final int common_plus_signin_btn_text_dark_pressed=0x7f090001;
        public static final int common_plus_signin_btn_text_light=0x7f090027;
        public static final int common_plus_signin_btn_text_light_default=0x7f090004;
        public static final int common_plus_signin_btn_text_light_disabled=0x7f090006;
        public static final int common_plus_signin_btn_text_light_focused=0x7f090007;
        public static final int common_plus_signin_btn_text_light_pressed=0x7f090005;
        public static final int place_autocomplete_prediction_primary_text=0x7f090013;
        public static final int place_autocomplete_prediction_primary_text_highlight=0x7f090014;
        public static final int place_autocomplete_prediction_secondary_text=0x7f090015;
        public static final int place_autocomplete_search_hint=0x7f090012;
        public static final int place_autocomplete_search_text=0x7f090011;
        public static final int place_autocomplete_separator=0x7f090016;
        public static final int wallet_bright_foreground_disabled_holo_light=0x7f09001c;
        public static final int wallet_bright_foreground_holo_dark=0x7f090017;
        public static final int wallet_bright_foreground_holo_light=0x7f09001d;
        public static final int wallet_dim_foreground_disabled_holo_dark=0x7f090019;
        public static final int wallet_dim_foreground_holo_dark=0x7f090018;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f09001b;
        public static final int wallet_dim_foreground_inverse_holo_dark=0x7f09001a;
        public static final int wallet_highlighted_text_holo_dark=0x7f090021;
        public static final int wallet_highlighted_text_holo_light=0x7f090020;
        public static final int wallet_hint_foreground_holo_dark=0x7f09001f;
        public static final int wallet_hint_foreground_holo_light=0x7f09001e;
        public static final int wallet_holo_blue_light=0x7f090022;
        public static final int wallet_link_text_light=0x7f090023;
        public static final int wallet_primary_text_holo_light=0x7f090028;
        public static final int wallet_secondary_text_holo_dark=0x7f090029;
    }
    public static final class dimen {
        public static final int place_autocomplete_button_padding=0x7f0b0000;
        public static final int place_autocomplete_powered_by_google_height=0x7f0b0008;
        public static final int place_autocomplete_powered_by_google_start=0x7f0b0009;
        public static final int place_autocomplete_prediction_height=0x7f0b0003;
        public static final int place_autocomplete_prediction_horizontal_margin=0x7f0b0004;
        public static final int place_autocomplete_prediction_primary_text=0x7f0b0005;
        public static final int place_autocomplete_prediction_secondary_text=0x7f0b0006;
        public static final int place_autocomplete_progress_horizontal_margin=0x7f0b0002;
        public static final int place_autocomplete_progress_size=0x7f0b0001;
        public static final int place_autocomplete_separator_start=0x7f0b0007;
    }
    public static final class drawable {
        public static final int Black=0x7f02034b;
        public static final int Black_Red=0x7f02034c;
        public static final int Green=0x7f020348;
        public static final int Red=0x7f020349;
        public static final int White=0x7f02034a;
        public static final int bottom_button=0x7f020000;
        public static final int bottom_button_off=0x7f020001;
        public static final int bottom_button_on=0x7f020002;
        public static final int button1=0x7f020003;
        public static final int button2=0x7f020004;
        public static final int button3=0x7f020005;
        public static final int button4=0x7f020006;
        public static final int button5=0x7f020007;
        public static final int button6=0x7f020008;
        public static final int button_background=0x7f020009;
        public static final int button_background_change=0x7f02000a;
        public static final int button_background_press=0x7f02000b;
        public static final int camera_image_for_empty_url=0x7f02000c;
        public static final int camera_loading=0x7f02000d;
        public static final int camera_title_background=0x7f02000e;
        public static final int camera_titlehome=0x7f02000f;
        public static final int camera_titlelogo=0x7f020010;
        public static final int cast_ic_notification_0=0x7f020011;
        public static final int cast_ic_notification_1=0x7f020012;
        public static final int cast_ic_notification_2=0x7f020013;
        public static final int cast_ic_notification_connecting=0x7f020014;
        public static final int cast_ic_notification_on=0x7f020015;
        public static final int change_search_button=0x7f020016;
        public static final int change_search_button_off=0x7f020017;
        public static final int change_search_button_on=0x7f020018;
        public static final int close=0x7f020019;
        public static final int common_full_open_on_phone=0x7f02001a;
        public static final int common_google_signin_btn_icon_dark=0x7f02001b;
        public static final int common_google_signin_btn_icon_dark_disabled=0x7f02001c;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f02001d;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f02001e;
        public static final int common_google_signin_btn_icon_dark_pressed=0x7f02001f;
        public static final int common_google_signin_btn_icon_light=0x7f020020;
        public static final int common_google_signin_btn_icon_light_disabled=0x7f020021;
        public static final int common_google_signin_btn_icon_light_focused=0x7f020022;
        public static final int common_google_signin_btn_icon_light_normal=0x7f020023;
        public static final int common_google_signin_btn_icon_light_pressed=0x7f020024;
        public static final int common_google_signin_btn_text_dark=0x7f020025;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f020026;
        public static final int common_google_signin_btn_text_dark_focused=0x7f020027;
        public static final int common_google_signin_btn_text_dark_normal=0x7f020028;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f020029;
        public static final int common_google_signin_btn_text_light=0x7f02002a;
        public static final int common_google_signin_btn_text_light_disabled=0x7f02002b;
        public static final int common_google_signin_btn_text_light_focused=0x7f02002c;
        public static final int common_google_signin_btn_text_light_normal=0x7f02002d;
        public static final int common_google_signin_btn_text_light_pressed=0x7f02002e;
        public static final int common_ic_googleplayservices=0x7f02002f;
        public static final int common_plus_signin_btn_icon_dark=0x7f020030;
        public static final int common_plus_signin_btn_icon_dark_disabled=0x7f020031;
        public static final int common_plus_signin_btn_icon_dark_focused=0x7f020032;
        public static final int common_plus_signin_btn_icon_dark_normal=0x7f020033;
        public static final int common_plus_signin_btn_icon_dark_pressed=0x7f020034;
        public static final int common_plus_signin_btn_icon_light=0x7f020035;
        public static final int common_plus_signin_btn_icon_light_disabled=0x7f020036;
        public static final int common_plus_signin_btn_icon_light_focused=0x7f020037;
        public static final int common_plus_signin_btn_icon_light_normal=0x7f020038;
        public static final int common_plus_signin_btn_icon_light_pressed=0x7f020039;
        public static final int common_plus_signin_btn_text_dark=0x7f02003a;
        public static final int common_plus_signin_btn_text_dark_disabled=0x7f02003b;
        public static final int common_plus_signin_btn_text_dark_focused=0x7f02003c;
        public static final int common_plus_signin_btn_text_dark_normal=0x7f02003d;
        public static final int common_plus_signin_btn_text_dark_pressed=0x7f02003e;
        public static final int common_plus_signin_btn_text_light=0x7f02003f;
        public static final int common_plus_signin_btn_text_light_disabled=0x7f020040;
        public static final int common_plus_signin_btn_text_light_focused=0x7f020041;
        public static final int common_plus_signin_btn_text_light_normal=0x7f020042;
        public static final int common_plus_signin_btn_text_light_pressed=0x7f020043;
        public static final int coupon_app_006=0x7f020044;
        public static final int coupon_app_030=0x7f020045;
        public static final int coupon_back=0x7f020046;
        public static final int coupon_bn=0x7f020047;
        public static final int coupon_bn_a=0x7f020048;
        public static final int coupon_bn_bk=0x7f020049;
        public static final int coupon_bookmark_01=0x7f02004a;
        public static final int coupon_bookmark_01_on=0x7f02004b;
        public static final int coupon_bookmark_02=0x7f02004c;
        public static final int coupon_bookmark_02_on=0x7f02004d;
        public static final int coupon_bookmark_03=0x7f02004e;
        public static final int coupon_bookmark_03_on=0x7f02004f;
        public static final int coupon_bookmark_04=0x7f020050;
        public static final int coupon_bookmark_04_on=0x7f020051;
        public static final int coupon_bt=0x7f020052;
        public static final int coupon_bt_a=0x7f020053;
        public static final int coupon_bt_bk=0x7f020054;
        public static final int coupon_btn07=0x7f020055;
        public static final int coupon_btn_01=0x7f020056;
        public static final int coupon_btn_02=0x7f020057;
        public static final int coupon_btn_03=0x7f020058;
        public static final int coupon_btn_04=0x7f020059;
        public static final int coupon_btn_05=0x7f02005a;
        public static final int coupon_btn_06=0x7f02005b;
        public static final int coupon_button_line=0x7f02005c;
        public static final int coupon_discount=0x7f02005d;
        public static final int coupon_distance=0x7f02005e;
        public static final int coupon_fav_coupon=0x7f02005f;
        public static final int coupon_fav_coupon_a=0x7f020060;
        public static final int coupon_fav_coupon_bk=0x7f020061;
        public static final int coupon_fav_g=0x7f020062;
        public static final int coupon_fav_store=0x7f020063;
        public static final int coupon_fav_store_a=0x7f020064;
        public static final int coupon_fav_store_bk=0x7f020065;
        public static final int coupon_fav_w=0x7f020066;
        public static final int coupon_follow=0x7f020067;
        public static final int coupon_home=0x7f020068;
        public static final int coupon_icon01=0x7f020069;
        public static final int coupon_icon02=0x7f02006a;
        public static final int coupon_icon03=0x7f02006b;
        public static final int coupon_icon04=0x7f02006c;
        public static final int coupon_icon05=0x7f02006d;
        public static final int coupon_icon06=0x7f02006e;
        public static final int coupon_icon07=0x7f02006f;
        public static final int coupon_icon07_01=0x7f020070;
        public static final int coupon_icon08=0x7f020071;
        public static final int coupon_icon7=0x7f020072;
        public static final int coupon_icon_02=0x7f020073;
        public static final int coupon_index_03=0x7f020074;
        public static final int coupon_index_05=0x7f020075;
        public static final int coupon_left_tab_g=0x7f020076;
        public static final int coupon_left_tab_w=0x7f020077;
        public static final int coupon_line_100=0x7f020078;
        public static final int coupon_list_back=0x7f020079;
        public static final int coupon_list_line=0x7f02007a;
        public static final int coupon_listview_pic_01=0x7f02007b;
        public static final int coupon_listview_pic_02=0x7f02007c;
        public static final int coupon_listview_pic_03=0x7f02007d;
        public static final int coupon_listview_pic_04=0x7f02007e;
        public static final int coupon_logo=0x7f02007f;
        public static final int coupon_logo_bar_logo=0x7f020080;
        public static final int coupon_man=0x7f020081;
        public static final int coupon_man_here=0x7f020082;
        public static final int coupon_member_btn=0x7f020083;
        public static final int coupon_member_home=0x7f020084;
        public static final int coupon_member_icon01=0x7f020085;
        public static final int coupon_member_icon02=0x7f020086;
        public static final int coupon_member_icon03=0x7f020087;
        public static final int coupon_member_icon04=0x7f020088;
        public static final int coupon_member_line=0x7f020089;
        public static final int coupon_menu01=0x7f02008a;
        public static final int coupon_menu02=0x7f02008b;
        public static final int coupon_menu03=0x7f02008c;
        public static final int coupon_menu04=0x7f02008d;
        public static final int coupon_menu_01=0x7f02008e;
        public static final int coupon_menu_01a=0x7f02008f;
        public static final int coupon_menu_02=0x7f020090;
        public static final int coupon_menu_02a=0x7f020091;
        public static final int coupon_menu_03=0x7f020092;
        public static final int coupon_menu_03a=0x7f020093;
        public static final int coupon_menu_04=0x7f020094;
        public static final int coupon_menu_04a=0x7f020095;
        public static final int coupon_menu_back=0x7f020096;
        public static final int coupon_menu_line=0x7f020097;
        public static final int coupon_nearby1=0x7f020098;
        public static final int coupon_nearby2=0x7f020099;
        public static final int coupon_nearby3=0x7f02009a;
        public static final int coupon_nearby4=0x7f02009b;
        public static final int coupon_nearby_list=0x7f02009c;
        public static final int coupon_nearby_list_a=0x7f02009d;
        public static final int coupon_nearby_locate=0x7f02009e;
        public static final int coupon_nearby_locate_a=0x7f02009f;
        public static final int coupon_nearby_zoomin=0x7f0200a0;
        public static final int coupon_nearby_zoomin_a=0x7f0200a1;
        public static final int coupon_nearby_zoomout=0x7f0200a2;
        public static final int coupon_nearby_zoomout_a=0x7f0200a3;
        public static final int coupon_numeral_back=0x7f0200a4;
        public static final int coupon_page_back01=0x7f0200a5;
        public static final int coupon_page_back02=0x7f0200a6;
        public static final int coupon_page_back02x=0x7f0200a7;
        public static final int coupon_page_topback=0x7f0200a8;
        public static final int coupon_place=0x7f0200a9;
        public static final int coupon_qrcode_04=0x7f0200aa;
        public static final int coupon_qrcode_09=0x7f0200ab;
        public static final int coupon_qrcode_15=0x7f0200ac;
        public static final int coupon_search=0x7f0200ad;
        public static final int coupon_socialnetwork_16=0x7f0200ae;
        public static final int coupon_stores1=0x7f0200af;
        public static final int coupon_stores1_on=0x7f0200b0;
        public static final int coupon_stores2=0x7f0200b1;
        public static final int coupon_stores2_on=0x7f0200b2;
        public static final int coupon_stores3=0x7f0200b3;
        public static final int coupon_stores3_on=0x7f0200b4;
        public static final int coupon_stores4=0x7f0200b5;
        public static final int coupon_stores4_on=0x7f0200b6;
        public static final int coupon_stores5=0x7f0200b7;
        public static final int coupon_stores5_on=0x7f0200b8;
        public static final int coupon_stores6=0x7f0200b9;
        public static final int coupon_stores6_on=0x7f0200ba;
        public static final int coupon_stores_g=0x7f0200bb;
        public static final int coupon_stores_w=0x7f0200bc;
        public static final int coupon_tab_on=0x7f0200bd;
        public static final int coupon_tab_out=0x7f0200be;
        public static final int coupon_tool_icon_01=0x7f0200bf;
        public static final int coupon_tool_icon_02=0x7f0200c0;
        public static final int coupon_tool_icon_03=0x7f0200c1;
        public static final int coupon_tool_icon_04=0x7f0200c2;
        public static final int coupon_tool_icon_05=0x7f0200c3;
        public static final int coupon_tool_icon_06=0x7f0200c4;
        public static final int coupon_tool_icon_07=0x7f0200c5;
        public static final int coupon_tool_icon_08=0x7f0200c6;
        public static final int coupon_tool_icon_09=0x7f0200c7;
        public static final int coupon_tool_icon_10=0x7f0200c8;
        public static final int coupon_tool_icon_11=0x7f0200c9;
        public static final int coupon_tool_icon_12=0x7f0200ca;
        public static final int coupon_tool_icon_13=0x7f0200cb;
        public static final int coupon_tool_icon_14=0x7f0200cc;
        public static final int coupon_tool_icon_15=0x7f0200cd;
        public static final int coupon_top_back=0x7f0200ce;
        public static final int coupon_under_icon_01=0x7f0200cf;
        public static final int coupon_under_icon_02=0x7f0200d0;
        public static final int coupon_under_icon_03=0x7f0200d1;
        public static final int coupon_under_icon_04=0x7f0200d2;
        public static final int coupon_under_icon_05=0x7f0200d3;
        public static final int coupon_under_icon_06=0x7f0200d4;
        public static final int coupon_under_icon_07=0x7f0200d5;
        public static final int coupon_under_icon_08=0x7f0200d6;
        public static final int coupon_under_icon_09=0x7f0200d7;
        public static final int coupon_under_icon_10=0x7f0200d8;
        public static final int dalrotor_background=0x7f0200d9;
        public static final int dalrotor_calendar_calheader=0x7f0200da;
        public static final int dalrotor_calendar_current_day=0x7f0200db;
        public static final int dalrotor_calendar_dayinmonth=0x7f0200dc;
        public static final int dalrotor_calendar_event=0x7f0200dd;
        public static final int dalrotor_calendar_left_arrow=0x7f0200de;
        public static final int dalrotor_calendar_rectgrad=0x7f0200df;
        public static final int dalrotor_calendar_right_arrow=0x7f0200e0;
        public static final int dalrotor_calendar_selectedgrad=0x7f0200e1;
        public static final int dalrotor_cheap_beds=0x7f0200e2;
        public static final int dalrotor_cheap_button_b=0x7f0200e3;
        public static final int dalrotor_cheap_button_b2=0x7f0200e4;
        public static final int dalrotor_cheap_button_bk1=0x7f0200e5;
        public static final int dalrotor_cheap_button_list_nb=0x7f0200e6;
        public static final int dalrotor_cheap_button_map=0x7f0200e7;
        public static final int dalrotor_cheap_button_map2=0x7f0200e8;
        public static final int dalrotor_cheap_button_near_nb=0x7f0200e9;
        public static final int dalrotor_cheap_button_people=0x7f0200ea;
        public static final int dalrotor_cheap_button_pic_member_notme_order=0x7f0200eb;
        public static final int dalrotor_cheap_button_pic_member_order=0x7f0200ec;
        public static final int dalrotor_cheap_button_pic_notmember_order=0x7f0200ed;
        public static final int dalrotor_cheap_button_score=0x7f0200ee;
        public static final int dalrotor_cheap_button_search=0x7f0200ef;
        public static final int dalrotor_cheap_button_search_nb=0x7f0200f0;
        public static final int dalrotor_cheap_button_selection2=0x7f0200f1;
        public static final int dalrotor_cheap_button_sequence=0x7f0200f2;
        public static final int dalrotor_cheap_button_text=0x7f0200f3;
        public static final int dalrotor_cheap_cheap_a=0x7f0200f4;
        public static final int dalrotor_cheap_cheap_b=0x7f0200f5;
        public static final int dalrotor_cheap_cheap_bottom=0x7f0200f6;
        public static final int dalrotor_cheap_cheap_buy=0x7f0200f7;
        public static final int dalrotor_cheap_cheap_buy_over=0x7f0200f8;
        public static final int dalrotor_cheap_cheap_compare=0x7f0200f9;
        public static final int dalrotor_cheap_cheap_dot01=0x7f0200fa;
        public static final int dalrotor_cheap_cheap_dot02=0x7f0200fb;
        public static final int dalrotor_cheap_cheap_fav=0x7f0200fc;
        public static final int dalrotor_cheap_cheap_favadd=0x7f0200fd;
        public static final int dalrotor_cheap_cheap_hourglass=0x7f0200fe;
        public static final int dalrotor_cheap_cheap_line_a=0x7f0200ff;
        public static final int dalrotor_cheap_cheap_line_b=0x7f020100;
        public static final int dalrotor_cheap_cheap_pricedown=0x7f020101;
        public static final int dalrotor_cheap_cheap_top=0x7f020102;
        public static final int dalrotor_cheap_checkin=0x7f020103;
        public static final int dalrotor_cheap_compare_b=0x7f020104;
        public static final int dalrotor_cheap_compare_p=0x7f020105;
        public static final int dalrotor_cheap_fav_off=0x7f020106;
        public static final int dalrotor_cheap_fav_on=0x7f020107;
        public static final int dalrotor_cheap_forbid=0x7f020108;
        public static final int dalrotor_cheap_full=0x7f020109;
        public static final int dalrotor_cheap_gray_button=0x7f02010a;
        public static final int dalrotor_cheap_green_button=0x7f02010b;
        public static final int dalrotor_cheap_map_hotel=0x7f02010c;
        public static final int dalrotor_cheap_my_stars=0x7f02010d;
        public static final int dalrotor_cheap_my_stars_s=0x7f02010e;
        public static final int dalrotor_cheap_no_open=0x7f02010f;
        public static final int dalrotor_cheap_notlimit=0x7f020110;
        public static final int dalrotor_cheap_offsale=0x7f020111;
        public static final int dalrotor_cheap_offsale_back=0x7f020112;
        public static final int dalrotor_cheap_onsale=0x7f020113;
        public static final int dalrotor_cheap_onsale_back=0x7f020114;
        public static final int dalrotor_cheap_orangr_button=0x7f020115;
        public static final int dalrotor_cheap_orangr_button2_1=0x7f020116;
        public static final int dalrotor_cheap_order_now=0x7f020117;
        public static final int dalrotor_cheap_order_room_1=0x7f020118;
        public static final int dalrotor_cheap_order_room_3=0x7f020119;
        public static final int dalrotor_cheap_order_room_4=0x7f02011a;
        public static final int dalrotor_cheap_order_room_5=0x7f02011b;
        public static final int dalrotor_cheap_order_sort=0x7f02011c;
        public static final int dalrotor_cheap_order_state_button=0x7f02011d;
        public static final int dalrotor_cheap_orderlist_title_bk=0x7f02011e;
        public static final int dalrotor_cheap_people=0x7f02011f;
        public static final int dalrotor_cheap_price_tag=0x7f020120;
        public static final int dalrotor_cheap_roompicker_down=0x7f020121;
        public static final int dalrotor_cheap_roompicker_input=0x7f020122;
        public static final int dalrotor_cheap_roompicker_up=0x7f020123;
        public static final int dalrotor_cheap_s_c_b1=0x7f020124;
        public static final int dalrotor_cheap_s_c_b2=0x7f020125;
        public static final int dalrotor_cheap_s_p_b1=0x7f020126;
        public static final int dalrotor_cheap_s_p_b2=0x7f020127;
        public static final int dalrotor_cheap_score_star_back=0x7f020128;
        public static final int dalrotor_cheap_search_roomprice=0x7f020129;
        public static final int dalrotor_cheap_search_roomprice_button=0x7f02012a;
        public static final int dalrotor_cheap_search_roomprice_click=0x7f02012b;
        public static final int dalrotor_cheap_select_b1=0x7f02012c;
        public static final int dalrotor_cheap_select_b2=0x7f02012d;
        public static final int dalrotor_cheap_select_ball=0x7f02012e;
        public static final int dalrotor_cheap_select_bk=0x7f02012f;
        public static final int dalrotor_cheap_select_check=0x7f020130;
        public static final int dalrotor_cheap_select_check1=0x7f020131;
        public static final int dalrotor_cheap_select_check2=0x7f020132;
        public static final int dalrotor_cheap_select_line=0x7f020133;
        public static final int dalrotor_cheap_sort_a=0x7f020134;
        public static final int dalrotor_cheap_sort_b=0x7f020135;
        public static final int dalrotor_cheap_sort_bk_orange=0x7f020136;
        public static final int dalrotor_cheap_sort_c=0x7f020137;
        public static final int dalrotor_cheap_star_all=0x7f020138;
        public static final int dalrotor_cheap_star_all_s18=0x7f020139;
        public static final int dalrotor_cheap_star_half=0x7f02013a;
        public static final int dalrotor_cheap_star_half_s18=0x7f02013b;
        public static final int dalrotor_cheap_star_null=0x7f02013c;
        public static final int dalrotor_cheap_star_null_s18=0x7f02013d;
        public static final int dalrotor_cheap_tab_a=0x7f02013e;
        public static final int dalrotor_cheap_tab_b=0x7f02013f;
        public static final int dalrotor_cheap_test33=0x7f020140;
        public static final int dalrotor_cheap_top_bk=0x7f020141;
        public static final int dalrotor_cheap_top_line=0x7f020142;
        public static final int dalrotor_cheap_top_logo=0x7f020143;
        public static final int dalrotor_cheap_top_return=0x7f020144;
        public static final int dalrotor_cheap_under_bk=0x7f020145;
        public static final int dalrotor_cheap_under_cus=0x7f020146;
        public static final int dalrotor_cheap_under_fav=0x7f020147;
        public static final int dalrotor_cheap_under_login=0x7f020148;
        public static final int dalrotor_cheap_under_order=0x7f020149;
        public static final int dalrotor_cheap_under_orderlist=0x7f02014a;
        public static final int dalrotor_cheap_under_refresh=0x7f02014b;
        public static final int dalrotor_cheap_under_trash=0x7f02014c;
        public static final int dalrotor_cheap_user_locate=0x7f02014d;
        public static final int dalrotor_orderroom_back=0x7f02014e;
        public static final int dalrotor_orderroom_background=0x7f02014f;
        public static final int dalrotor_orderroom_booking_order_cancel=0x7f020150;
        public static final int dalrotor_orderroom_booking_order_success=0x7f020151;
        public static final int dalrotor_orderroom_box_a=0x7f020152;
        public static final int dalrotor_orderroom_box_b=0x7f020153;
        public static final int dalrotor_orderroom_box_c=0x7f020154;
        public static final int dalrotor_orderroom_box_d=0x7f020155;
        public static final int dalrotor_orderroom_box_e=0x7f020156;
        public static final int dalrotor_orderroom_box_f=0x7f020157;
        public static final int dalrotor_orderroom_btn_star_big_off=0x7f020158;
        public static final int dalrotor_orderroom_btn_star_big_on=0x7f020159;
        public static final int dalrotor_orderroom_button_a=0x7f02015a;
        public static final int dalrotor_orderroom_button_a1=0x7f02015b;
        public static final int dalrotor_orderroom_button_a2=0x7f02015c;
        public static final int dalrotor_orderroom_button_a3=0x7f02015d;
        public static final int dalrotor_orderroom_button_b=0x7f02015e;
        public static final int dalrotor_orderroom_button_b1=0x7f02015f;
        public static final int dalrotor_orderroom_button_b2=0x7f020160;
        public static final int dalrotor_orderroom_button_b3=0x7f020161;
        public static final int dalrotor_orderroom_button_c=0x7f020162;
        public static final int dalrotor_orderroom_button_c1=0x7f020163;
        public static final int dalrotor_orderroom_button_c2=0x7f020164;
        public static final int dalrotor_orderroom_button_c3=0x7f020165;
        public static final int dalrotor_orderroom_button_d=0x7f020166;
        public static final int dalrotor_orderroom_button_d1=0x7f020167;
        public static final int dalrotor_orderroom_button_d2=0x7f020168;
        public static final int dalrotor_orderroom_button_d3=0x7f020169;
        public static final int dalrotor_orderroom_button_e=0x7f02016a;
        public static final int dalrotor_orderroom_button_e2=0x7f02016b;
        public static final int dalrotor_orderroom_button_f=0x7f02016c;
        public static final int dalrotor_orderroom_button_g=0x7f02016d;
        public static final int dalrotor_orderroom_button_g1=0x7f02016e;
        public static final int dalrotor_orderroom_button_g2=0x7f02016f;
        public static final int dalrotor_orderroom_button_g3=0x7f020170;
        public static final int dalrotor_orderroom_button_h=0x7f020171;
        public static final int dalrotor_orderroom_button_i=0x7f020172;
        public static final int dalrotor_orderroom_button_j=0x7f020173;
        public static final int dalrotor_orderroom_button_k=0x7f020174;
        public static final int dalrotor_orderroom_button_l=0x7f020175;
        public static final int dalrotor_orderroom_button_l_click=0x7f020176;
        public static final int dalrotor_orderroom_button_pop1=0x7f020177;
        public static final int dalrotor_orderroom_button_pop2=0x7f020178;
        public static final int dalrotor_orderroom_button_pop_red=0x7f020179;
        public static final int dalrotor_orderroom_button_pop_red_click=0x7f02017a;
        public static final int dalrotor_orderroom_button_search=0x7f02017b;
        public static final int dalrotor_orderroom_check_price=0x7f02017c;
        public static final int dalrotor_orderroom_checkprice=0x7f02017d;
        public static final int dalrotor_orderroom_checkprice_down=0x7f02017e;
        public static final int dalrotor_orderroom_choiceday=0x7f02017f;
        public static final int dalrotor_orderroom_choiceday_title=0x7f020180;
        public static final int dalrotor_orderroom_citybutton=0x7f020181;
        public static final int dalrotor_orderroom_class_create=0x7f020182;
        public static final int dalrotor_orderroom_compareb=0x7f020183;
        public static final int dalrotor_orderroom_compareroom=0x7f020184;
        public static final int dalrotor_orderroom_comparesale=0x7f020185;
        public static final int dalrotor_orderroom_dialog_context=0x7f020186;
        public static final int dalrotor_orderroom_distance=0x7f020187;
        public static final int dalrotor_orderroom_down_1=0x7f020188;
        public static final int dalrotor_orderroom_down_2=0x7f020189;
        public static final int dalrotor_orderroom_down_3=0x7f02018a;
        public static final int dalrotor_orderroom_down_4=0x7f02018b;
        public static final int dalrotor_orderroom_down_button=0x7f02018c;
        public static final int dalrotor_orderroom_expandablelistviewselector=0x7f02018d;
        public static final int dalrotor_orderroom_fami=0x7f02018e;
        public static final int dalrotor_orderroom_fav_back=0x7f02018f;
        public static final int dalrotor_orderroom_fav_down=0x7f020190;
        public static final int dalrotor_orderroom_fav_on=0x7f020191;
        public static final int dalrotor_orderroom_good_rating_bar_small=0x7f020192;
        public static final int dalrotor_orderroom_gray_bg=0x7f020193;
        public static final int dalrotor_orderroom_green_button=0x7f020194;
        public static final int dalrotor_orderroom_home=0x7f020195;
        public static final int dalrotor_orderroom_hotel=0x7f020196;
        public static final int dalrotor_orderroom_hotel_check=0x7f020197;
        public static final int dalrotor_orderroom_hotel_info_back=0x7f020198;
        public static final int dalrotor_orderroom_hotel_info_back2=0x7f020199;
        public static final int dalrotor_orderroom_hotel_info_back3=0x7f02019a;
        public static final int dalrotor_orderroom_hotel_info_listback=0x7f02019b;
        public static final int dalrotor_orderroom_hotel_info_mark1=0x7f02019c;
        public static final int dalrotor_orderroom_hotel_info_mark1a=0x7f02019d;
        public static final int dalrotor_orderroom_hotel_info_mark2=0x7f02019e;
        public static final int dalrotor_orderroom_hotel_info_mark2a=0x7f02019f;
        public static final int dalrotor_orderroom_hotel_info_mark3=0x7f0201a0;
        public static final int dalrotor_orderroom_hotel_info_mark3a=0x7f0201a1;
        public static final int dalrotor_orderroom_hotel_info_mark4=0x7f0201a2;
        public static final int dalrotor_orderroom_hotel_info_mark4a=0x7f0201a3;
        public static final int dalrotor_orderroom_hotel_photo=0x7f0201a4;
        public static final int dalrotor_orderroom_ibon=0x7f0201a5;
        public static final int dalrotor_orderroom_instantly_01=0x7f0201a6;
        public static final int dalrotor_orderroom_instantly_02=0x7f0201a7;
        public static final int dalrotor_orderroom_instantly_03=0x7f0201a8;
        public static final int dalrotor_orderroom_instantly_04=0x7f0201a9;
        public static final int dalrotor_orderroom_instantly_05=0x7f0201aa;
        public static final int dalrotor_orderroom_instantly_06=0x7f0201ab;
        public static final int dalrotor_orderroom_instantly_07=0x7f0201ac;
        public static final int dalrotor_orderroom_keyword=0x7f0201ad;
        public static final int dalrotor_orderroom_list_more=0x7f0201ae;
        public static final int dalrotor_orderroom_loading_small=0x7f0201af;
        public static final int dalrotor_orderroom_logo=0x7f0201b0;
        public static final int dalrotor_orderroom_logo_bar=0x7f0201b1;
        public static final int dalrotor_orderroom_logo_bar_logo=0x7f0201b2;
        public static final int dalrotor_orderroom_main1_1=0x7f0201b3;
        public static final int dalrotor_orderroom_main1_2=0x7f0201b4;
        public static final int dalrotor_orderroom_main2_1=0x7f0201b5;
        public static final int dalrotor_orderroom_main2_2=0x7f0201b6;
        public static final int dalrotor_orderroom_main3_1=0x7f0201b7;
        public static final int dalrotor_orderroom_main3_2=0x7f0201b8;
        public static final int dalrotor_orderroom_main4_1=0x7f0201b9;
        public static final int dalrotor_orderroom_main4_2=0x7f0201ba;
        public static final int dalrotor_orderroom_main5_1=0x7f0201bb;
        public static final int dalrotor_orderroom_main5_2=0x7f0201bc;
        public static final int dalrotor_orderroom_main6_1=0x7f0201bd;
        public static final int dalrotor_orderroom_main6_2=0x7f0201be;
        public static final int dalrotor_orderroom_main_button1=0x7f0201bf;
        public static final int dalrotor_orderroom_main_button2=0x7f0201c0;
        public static final int dalrotor_orderroom_main_button3=0x7f0201c1;
        public static final int dalrotor_orderroom_main_button4=0x7f0201c2;
        public static final int dalrotor_orderroom_main_button5=0x7f0201c3;
        public static final int dalrotor_orderroom_main_button6=0x7f0201c4;
        public static final int dalrotor_orderroom_man00=0x7f0201c5;
        public static final int dalrotor_orderroom_man2=0x7f0201c6;
        public static final int dalrotor_orderroom_map=0x7f0201c7;
        public static final int dalrotor_orderroom_map2=0x7f0201c8;
        public static final int dalrotor_orderroom_map_3=0x7f0201c9;
        public static final int dalrotor_orderroom_menu_back=0x7f0201ca;
        public static final int dalrotor_orderroom_menu_button=0x7f0201cb;
        public static final int dalrotor_orderroom_message_bottom=0x7f0201cc;
        public static final int dalrotor_orderroom_message_center_1=0x7f0201cd;
        public static final int dalrotor_orderroom_message_center_2=0x7f0201ce;
        public static final int dalrotor_orderroom_message_center_3=0x7f0201cf;
        public static final int dalrotor_orderroom_message_center_4=0x7f0201d0;
        public static final int dalrotor_orderroom_message_center_5=0x7f0201d1;
        public static final int dalrotor_orderroom_message_center_6=0x7f0201d2;
        public static final int dalrotor_orderroom_message_center_7=0x7f0201d3;
        public static final int dalrotor_orderroom_message_center_8=0x7f0201d4;
        public static final int dalrotor_orderroom_my_stars=0x7f0201d5;
        public static final int dalrotor_orderroom_national_payment_fax=0x7f0201d6;
        public static final int dalrotor_orderroom_national_payment_online_card=0x7f0201d7;
        public static final int dalrotor_orderroom_nearby1=0x7f0201d8;
        public static final int dalrotor_orderroom_nearby2=0x7f0201d9;
        public static final int dalrotor_orderroom_nearby3=0x7f0201da;
        public static final int dalrotor_orderroom_nearby4=0x7f0201db;
        public static final int dalrotor_orderroom_nearby_list=0x7f0201dc;
        public static final int dalrotor_orderroom_nearby_list_a=0x7f0201dd;
        public static final int dalrotor_orderroom_nearby_locate=0x7f0201de;
        public static final int dalrotor_orderroom_nearby_locate_a=0x7f0201df;
        public static final int dalrotor_orderroom_nearby_zoomin=0x7f0201e0;
        public static final int dalrotor_orderroom_nearby_zoomin_a=0x7f0201e1;
        public static final int dalrotor_orderroom_nearby_zoomout=0x7f0201e2;
        public static final int dalrotor_orderroom_nearby_zoomout_a=0x7f0201e3;
        public static final int dalrotor_orderroom_option_01=0x7f0201e4;
        public static final int dalrotor_orderroom_option_02=0x7f0201e5;
        public static final int dalrotor_orderroom_option_03=0x7f0201e6;
        public static final int dalrotor_orderroom_option_04=0x7f0201e7;
        public static final int dalrotor_orderroom_option_05=0x7f0201e8;
        public static final int dalrotor_orderroom_option_06=0x7f0201e9;
        public static final int dalrotor_orderroom_order_finish=0x7f0201ea;
        public static final int dalrotor_orderroom_orderstep_01_a=0x7f0201eb;
        public static final int dalrotor_orderroom_orderstep_01_b=0x7f0201ec;
        public static final int dalrotor_orderroom_orderstep_02_a=0x7f0201ed;
        public static final int dalrotor_orderroom_orderstep_02_b=0x7f0201ee;
        public static final int dalrotor_orderroom_orderstep_03_a=0x7f0201ef;
        public static final int dalrotor_orderroom_orderstep_03_b=0x7f0201f0;
        public static final int dalrotor_orderroom_orderstep_04_a=0x7f0201f1;
        public static final int dalrotor_orderroom_orderstep_04_b=0x7f0201f2;
        public static final int dalrotor_orderroom_payment_711=0x7f0201f3;
        public static final int dalrotor_orderroom_payment_atm=0x7f0201f4;
        public static final int dalrotor_orderroom_payment_bank_post=0x7f0201f5;
        public static final int dalrotor_orderroom_payment_bg3=0x7f0201f6;
        public static final int dalrotor_orderroom_payment_bg5=0x7f0201f7;
        public static final int dalrotor_orderroom_payment_fami=0x7f0201f8;
        public static final int dalrotor_orderroom_payment_fax=0x7f0201f9;
        public static final int dalrotor_orderroom_payment_online_card=0x7f0201fa;
        public static final int dalrotor_orderroom_payment_uc_bank=0x7f0201fb;
        public static final int dalrotor_orderroom_pin3=0x7f0201fc;
        public static final int dalrotor_orderroom_pushpin=0x7f0201fd;
        public static final int dalrotor_orderroom_rate_star_small_half=0x7f0201fe;
        public static final int dalrotor_orderroom_rate_star_small_off=0x7f0201ff;
        public static final int dalrotor_orderroom_rate_star_small_on=0x7f020200;
        public static final int dalrotor_orderroom_sd_back=0x7f020201;
        public static final int dalrotor_orderroom_sd_button=0x7f020202;
        public static final int dalrotor_orderroom_search=0x7f020203;
        public static final int dalrotor_orderroom_spinner=0x7f020204;
        public static final int dalrotor_orderroom_spinner1=0x7f020205;
        public static final int dalrotor_orderroom_textbox=0x7f020206;
        public static final int dalrotor_orderroom_theme1=0x7f020207;
        public static final int dalrotor_orderroom_theme2=0x7f020208;
        public static final int dalrotor_orderroom_theme3=0x7f020209;
        public static final int dalrotor_orderroom_theme4=0x7f02020a;
        public static final int dalrotor_orderroom_theme5=0x7f02020b;
        public static final int dalrotor_orderroom_theme6=0x7f02020c;
        public static final int dalrotor_orderroom_theme_b1=0x7f02020d;
        public static final int dalrotor_orderroom_theme_b2=0x7f02020e;
        public static final int dalrotor_orderroom_theme_button=0x7f02020f;
        public static final int dalrotor_orderroom_timepicker_down_btn=0x7f020210;
        public static final int dalrotor_orderroom_timepicker_down_disabled=0x7f020211;
        public static final int dalrotor_orderroom_timepicker_down_disabled_focused=0x7f020212;
        public static final int dalrotor_orderroom_timepicker_down_normal=0x7f020213;
        public static final int dalrotor_orderroom_timepicker_down_pressed=0x7f020214;
        public static final int dalrotor_orderroom_timepicker_down_selected=0x7f020215;
        public static final int dalrotor_orderroom_timepicker_input=0x7f020216;
        public static final int dalrotor_orderroom_timepicker_input_disabled=0x7f020217;
        public static final int dalrotor_orderroom_timepicker_input_normal=0x7f020218;
        public static final int dalrotor_orderroom_timepicker_input_pressed=0x7f020219;
        public static final int dalrotor_orderroom_timepicker_input_selected=0x7f02021a;
        public static final int dalrotor_orderroom_timepicker_up_btn=0x7f02021b;
        public static final int dalrotor_orderroom_timepicker_up_disabled=0x7f02021c;
        public static final int dalrotor_orderroom_timepicker_up_disabled_focused=0x7f02021d;
        public static final int dalrotor_orderroom_timepicker_up_normal=0x7f02021e;
        public static final int dalrotor_orderroom_timepicker_up_pressed=0x7f02021f;
        public static final int dalrotor_orderroom_timepicker_up_selected=0x7f020220;
        public static final int dalrotor_orderroom_view_btn1=0x7f020221;
        public static final int dalrotor_orderroom_view_btn1a=0x7f020222;
        public static final int dalrotor_orderroom_view_btn2=0x7f020223;
        public static final int dalrotor_orderroom_view_btn2a=0x7f020224;
        public static final int dalrotor_orderroom_view_icon=0x7f020225;
        public static final int dalrotor_orderroom_view_icon01=0x7f020226;
        public static final int dalrotor_orderroom_warning=0x7f020227;
        public static final int easytravle_orderroom_hotel_type=0x7f020228;
        public static final int facebook_icon=0x7f020229;
        public static final int green_button=0x7f02022a;
        public static final int guide_index_refresh=0x7f02022b;
        public static final int guide_nearby_button=0x7f02022c;
        public static final int guide_nearby_button_off=0x7f02022d;
        public static final int guide_nearby_button_on=0x7f02022e;
        public static final int guide_nearby_icon=0x7f02022f;
        public static final int guide_nophoto=0x7f020230;
        public static final int guide_radio=0x7f020231;
        public static final int guide_radio_off=0x7f020232;
        public static final int guide_radio_on=0x7f020233;
        public static final int guide_search_btn=0x7f020234;
        public static final int guide_search_btn_off=0x7f020235;
        public static final int guide_search_btn_on=0x7f020236;
        public static final int guide_search_button=0x7f020237;
        public static final int guide_search_button_off=0x7f020238;
        public static final int guide_search_button_on=0x7f020239;
        public static final int guide_search_icon=0x7f02023a;
        public static final int guide_tmpdata_button=0x7f02023b;
        public static final int guide_tmpdata_button_off=0x7f02023c;
        public static final int guide_tmpdata_button_on=0x7f02023d;
        public static final int guide_tmpdata_cloud=0x7f02023e;
        public static final int guide_tmpdata_cloud_icon=0x7f02023f;
        public static final int guide_tmpdata_cloud_off=0x7f020240;
        public static final int guide_tmpdata_cloud_on=0x7f020241;
        public static final int guide_tmpdata_delete=0x7f020242;
        public static final int guide_tmpdata_delete_off=0x7f020243;
        public static final int guide_tmpdata_delete_on=0x7f020244;
        public static final int guide_tmpdata_icon=0x7f020245;
        public static final int guide_tmpdata_phone=0x7f020246;
        public static final int guide_tmpdata_phone_icon=0x7f020247;
        public static final int guide_tmpdata_phone_off=0x7f020248;
        public static final int guide_tmpdata_phone_on=0x7f020249;
        public static final int guide_toptitle_back=0x7f02024a;
        public static final int guide_toptitle_background=0x7f02024b;
        public static final int guide_toptitle_logo=0x7f02024c;
        public static final int i_01=0x7f02024d;
        public static final int i_01_off=0x7f02024e;
        public static final int i_01_on=0x7f02024f;
        public static final int i_02=0x7f020250;
        public static final int i_02_off=0x7f020251;
        public static final int i_02_on=0x7f020252;
        public static final int i_03=0x7f020253;
        public static final int i_03_off=0x7f020254;
        public static final int i_03_on=0x7f020255;
        public static final int i_04=0x7f020256;
        public static final int i_04_off=0x7f020257;
        public static final int i_04_on=0x7f020258;
        public static final int i_05=0x7f020259;
        public static final int i_05_off=0x7f02025a;
        public static final int i_05_on=0x7f02025b;
        public static final int i_06=0x7f02025c;
        public static final int i_06_off=0x7f02025d;
        public static final int i_06_on=0x7f02025e;
        public static final int i_07=0x7f02025f;
        public static final int i_07_off=0x7f020260;
        public static final int i_07_on=0x7f020261;
        public static final int i_08=0x7f020262;
        public static final int i_08_off=0x7f020263;
        public static final int i_08_on=0x7f020264;
        public static final int ic_action_cancel=0x7f020265;
        public static final int ic_launcher=0x7f020266;
        public static final int ic_plusone_medium_off_client=0x7f020267;
        public static final int ic_plusone_small_off_client=0x7f020268;
        public static final int ic_plusone_standard_off_client=0x7f020269;
        public static final int ic_plusone_tall_off_client=0x7f02026a;
        public static final int ic_stat_gcm=0x7f02026b;
        public static final int icon=0x7f02026c;
        public static final int index_april=0x7f02026d;
        public static final int index_august=0x7f02026e;
        public static final int index_background_class=0x7f02026f;
        public static final int index_button_01=0x7f020270;
        public static final int index_button_02=0x7f020271;
        public static final int index_december=0x7f020272;
        public static final int index_february=0x7f020273;
        public static final int index_january=0x7f020274;
        public static final int index_july=0x7f020275;
        public static final int index_june=0x7f020276;
        public static final int index_march=0x7f020277;
        public static final int index_may=0x7f020278;
        public static final int index_november=0x7f020279;
        public static final int index_nowclass_background=0x7f02027a;
        public static final int index_october=0x7f02027b;
        public static final int index_october_01=0x7f02027c;
        public static final int index_september=0x7f02027d;
        public static final int index_tab_background=0x7f02027e;
        public static final int indexphoto960_600=0x7f02027f;
        public static final int insurance_bk=0x7f020280;
        public static final int list_mode_button=0x7f020281;
        public static final int list_mode_button_off=0x7f020282;
        public static final int list_mode_button_on=0x7f020283;
        public static final int loading01=0x7f020284;
        public static final int logo_bar=0x7f020285;
        public static final int logo_bar_logo=0x7f020286;
        public static final int map_mode_button=0x7f020287;
        public static final int map_mode_button_off=0x7f020288;
        public static final int map_mode_button_on=0x7f020289;
        public static final int marker_icon_amusements=0x7f02028a;
        public static final int marker_icon_attractions=0x7f02028b;
        public static final int marker_icon_filling=0x7f02028c;
        public static final int marker_icon_gift=0x7f02028d;
        public static final int marker_icon_hospital=0x7f02028e;
        public static final int marker_icon_hotel=0x7f02028f;
        public static final int marker_icon_police=0x7f020290;
        public static final int marker_icon_product=0x7f020291;
        public static final int marker_icon_restaurant=0x7f020292;
        public static final int marker_icon_reststop=0x7f020293;
        public static final int marker_icon_school=0x7f020294;
        public static final int marker_icon_shopping=0x7f020295;
        public static final int marker_icon_snack=0x7f020296;
        public static final int marker_icon_toilet=0x7f020297;
        public static final int marker_icon_traffic=0x7f020298;
        public static final int marker_icon_ya4=0x7f020299;
        public static final int membercenter_01=0x7f02029a;
        public static final int membercenter_02=0x7f02029b;
        public static final int membercenter_03=0x7f02029c;
        public static final int membercenter_04=0x7f02029d;
        public static final int membercenter_05=0x7f02029e;
        public static final int membercenter_06=0x7f02029f;
        public static final int membercenter_07=0x7f0202a0;
        public static final int membercenter_08=0x7f0202a1;
        public static final int membercenter_09=0x7f0202a2;
        public static final int membercenter_10=0x7f0202a3;
        public static final int membercenter_11=0x7f0202a4;
        public static final int membercenter_12=0x7f0202a5;
        public static final int membercenter_13=0x7f0202a6;
        public static final int membercenter_13_=0x7f0202a7;
        public static final int membercenter_14=0x7f0202a8;
        public static final int membercenter_background=0x7f0202a9;
        public static final int mer_border=0x7f0202aa;
        public static final int msg_reload=0x7f0202ab;
        public static final int orange=0x7f02034d;
        public static final int page1_00=0x7f0202ac;
        public static final int page1_01=0x7f0202ad;
        public static final int page1_02=0x7f0202ae;
        public static final int page1_03=0x7f0202af;
        public static final int page1_04=0x7f0202b0;
        public static final int page1_05=0x7f0202b1;
        public static final int page1_06=0x7f0202b2;
        public static final int page1_07=0x7f0202b3;
        public static final int page1_08=0x7f0202b4;
        public static final int page1_09=0x7f0202b5;
        public static final int page1_10=0x7f0202b6;
        public static final int page2_00=0x7f0202b7;
        public static final int page2_01=0x7f0202b8;
        public static final int page2_02=0x7f0202b9;
        public static final int page2_03=0x7f0202ba;
        public static final int page2_04=0x7f0202bb;
        public static final int page2_05=0x7f0202bc;
        public static final int page3_00=0x7f0202bd;
        public static final int page3_01=0x7f0202be;
        public static final int page3_02=0x7f0202bf;
        public static final int page3_03=0x7f0202c0;
        public static final int page3_04=0x7f0202c1;
        public static final int page3_05=0x7f0202c2;
        public static final int page4_00=0x7f0202c3;
        public static final int page4_01=0x7f0202c4;
        public static final int page4_02=0x7f0202c5;
        public static final int page4_03=0x7f0202c6;
        public static final int page4_04=0x7f0202c7;
        public static final int page4_05=0x7f0202c8;
        public static final int page4_06=0x7f0202c9;
        public static final int page4_07=0x7f0202ca;
        public static final int page5_00=0x7f0202cb;
        public static final int page5_01=0x7f0202cc;
        public static final int page5_02=0x7f0202cd;
        public static final int page5_03=0x7f0202ce;
        public static final int page5_04=0x7f0202cf;
        public static final int page_indicator=0x7f0202d0;
        public static final int page_indicator_focused=0x7f0202d1;
        public static final int places_ic_clear=0x7f0202d2;
        public static final int places_ic_search=0x7f0202d3;
        public static final int pos_dis=0x7f0202d4;
        public static final int powered_by_google_dark=0x7f0202d5;
        public static final int powered_by_google_light=0x7f0202d6;
        public static final int search_context_background=0x7f0202d7;
        public static final int spinner_new=0x7f0202d8;
        public static final int stub=0x7f0202d9;
        public static final int taiwan_fun_background_00=0x7f0202da;
        public static final int taiwan_play_loading=0x7f0202db;
        public static final int title_background=0x7f0202dc;
        public static final int top_bk=0x7f0202dd;
        public static final int top_line=0x7f0202de;
        public static final int top_logo=0x7f0202df;
        public static final int top_option_background=0x7f0202e0;
        public static final int top_return=0x7f0202e1;
        public static final int totall_room=0x7f0202e2;
        public static final int tourguide_guide_customdialog_background=0x7f0202e3;
        public static final int tourguide_guide_customdialog_button=0x7f0202e4;
        public static final int tourguide_guide_customdialog_button_off=0x7f0202e5;
        public static final int tourguide_guide_customdialog_button_on=0x7f0202e6;
        public static final int tourguide_guide_detail_info_photo_cash=0x7f0202e7;
        public static final int tourguide_guide_detail_info_photo_cash_off=0x7f0202e8;
        public static final int tourguide_guide_detail_info_photo_cash_on=0x7f0202e9;
        public static final int tourguide_guide_detail_info_photo_left=0x7f0202ea;
        public static final int tourguide_guide_detail_info_photo_right=0x7f0202eb;
        public static final int tourguide_guide_detail_info_titlename=0x7f0202ec;
        public static final int tourguide_guide_favorite_off=0x7f0202ed;
        public static final int tourguide_guide_favorite_on=0x7f0202ee;
        public static final int tourguide_guide_list_btnback=0x7f0202ef;
        public static final int tourguide_guide_list_btnline=0x7f0202f0;
        public static final int tourguide_guide_list_commentbtn=0x7f0202f1;
        public static final int tourguide_guide_listview_scroll_back=0x7f0202f2;
        public static final int tourguide_guide_listview_scroll_on=0x7f0202f3;
        public static final int tourguide_guide_listview_sroll_line=0x7f0202f4;
        public static final int tourguide_guide_listview_title=0x7f0202f5;
        public static final int tourguide_guide_nearby_type_all=0x7f0202f6;
        public static final int tourguide_guide_nearby_type_amusements=0x7f0202f7;
        public static final int tourguide_guide_nearby_type_attractions=0x7f0202f8;
        public static final int tourguide_guide_nearby_type_filling=0x7f0202f9;
        public static final int tourguide_guide_nearby_type_gift=0x7f0202fa;
        public static final int tourguide_guide_nearby_type_hospital=0x7f0202fb;
        public static final int tourguide_guide_nearby_type_hotel=0x7f0202fc;
        public static final int tourguide_guide_nearby_type_nb_amusements=0x7f0202fd;
        public static final int tourguide_guide_nearby_type_nb_attractions=0x7f0202fe;
        public static final int tourguide_guide_nearby_type_nb_filling=0x7f0202ff;
        public static final int tourguide_guide_nearby_type_nb_gift=0x7f020300;
        public static final int tourguide_guide_nearby_type_nb_hospital=0x7f020301;
        public static final int tourguide_guide_nearby_type_nb_hotel=0x7f020302;
        public static final int tourguide_guide_nearby_type_nb_police=0x7f020303;
        public static final int tourguide_guide_nearby_type_nb_product=0x7f020304;
        public static final int tourguide_guide_nearby_type_nb_restaurant=0x7f020305;
        public static final int tourguide_guide_nearby_type_nb_reststop=0x7f020306;
        public static final int tourguide_guide_nearby_type_nb_school=0x7f020307;
        public static final int tourguide_guide_nearby_type_nb_shopping=0x7f020308;
        public static final int tourguide_guide_nearby_type_nb_snack=0x7f020309;
        public static final int tourguide_guide_nearby_type_nb_toilet=0x7f02030a;
        public static final int tourguide_guide_nearby_type_nb_ya4=0x7f02030b;
        public static final int tourguide_guide_nearby_type_nn_traffic=0x7f02030c;
        public static final int tourguide_guide_nearby_type_nu_amusements=0x7f02030d;
        public static final int tourguide_guide_nearby_type_nu_attractions=0x7f02030e;
        public static final int tourguide_guide_nearby_type_nu_filling=0x7f02030f;
        public static final int tourguide_guide_nearby_type_nu_gift=0x7f020310;
        public static final int tourguide_guide_nearby_type_nu_hospital=0x7f020311;
        public static final int tourguide_guide_nearby_type_nu_hotel=0x7f020312;
        public static final int tourguide_guide_nearby_type_nu_police=0x7f020313;
        public static final int tourguide_guide_nearby_type_nu_product=0x7f020314;
        public static final int tourguide_guide_nearby_type_nu_restaurant=0x7f020315;
        public static final int tourguide_guide_nearby_type_nu_reststop=0x7f020316;
        public static final int tourguide_guide_nearby_type_nu_school=0x7f020317;
        public static final int tourguide_guide_nearby_type_nu_shopping=0x7f020318;
        public static final int tourguide_guide_nearby_type_nu_snack=0x7f020319;
        public static final int tourguide_guide_nearby_type_nu_toilet=0x7f02031a;
        public static final int tourguide_guide_nearby_type_nu_traffic=0x7f02031b;
        public static final int tourguide_guide_nearby_type_nu_ya4=0x7f02031c;
        public static final int tourguide_guide_nearby_type_police=0x7f02031d;
        public static final int tourguide_guide_nearby_type_product=0x7f02031e;
        public static final int tourguide_guide_nearby_type_restaurant=0x7f02031f;
        public static final int tourguide_guide_nearby_type_reststop=0x7f020320;
        public static final int tourguide_guide_nearby_type_school=0x7f020321;
        public static final int tourguide_guide_nearby_type_shopping=0x7f020322;
        public static final int tourguide_guide_nearby_type_snack=0x7f020323;
        public static final int tourguide_guide_nearby_type_toilet=0x7f020324;
        public static final int tourguide_guide_nearby_type_traffic=0x7f020325;
        public static final int tourguide_guide_nearby_type_ya4=0x7f020326;
        public static final int tourguide_guide_repeat_bg=0x7f020327;
        public static final int tourguide_guide_repeat_bg2=0x7f020328;
        public static final int tourguide_guide_repeat_line1=0x7f020329;
        public static final int tourguide_guide_repeat_line2=0x7f02032a;
        public static final int tourguide_guide_viewallbtn=0x7f02032b;
        public static final int tourguide_guide_viewallbtn_off=0x7f02032c;
        public static final int tourguide_guide_viewallbtn_on=0x7f02032d;
        public static final int under_bk=0x7f02032e;
        public static final int under_cus=0x7f02032f;
        public static final int under_fav=0x7f020330;
        public static final int under_login=0x7f020331;
        public static final int under_order=0x7f020332;
        public static final int under_refresh=0x7f020333;
        public static final int under_trash=0x7f020334;
        public static final int weather01=0x7f020335;
        public static final int weather02=0x7f020336;
        public static final int weather03=0x7f020337;
        public static final int weather04=0x7f020338;
        public static final int weather05=0x7f020339;
        public static final int weather06=0x7f02033a;
        public static final int weather07=0x7f02033b;
        public static final int weather08=0x7f02033c;
        public static final int weather09=0x7f02033d;
        public static final int weather11=0x7f02033e;
        public static final int weather17=0x7f02033f;
        public static final int weather18=0x7f020340;
        public static final int weather19=0x7f020341;
        public static final int weather_cloudy_72=0x7f020342;
        public static final int weather_rain_72=0x7f020343;
        public static final int weather_sun_72=0x7f020344;
        public static final int weather_thunderstorms_72=0x7f020345;
        public static final int you=0x7f020346;
        public static final int zuo=0x7f020347;
        public static final int yellow=0x7f02034e;
    }
    public static final class id {
        public static final int ADDRESS=0x7f0a0096;
        public static final int BIRTHDAY=0x7f0a0097;
        public static final int Button02=0x7f0a0074;
        public static final int Button03=0x7f0a0073;
        public static final int Button04=0x7f0a0075;
        public static final int Button05=0x7f0a0072;
        public static final int C_password=0x7f0a009d;
        public static final int CheckBox01=0x7f0a00c0;
        public static final int CheckBox03=0x7f0a018b;
        public static final int Dday=0x7f0a015b;
        public static final int EditText01=0x7f0a0112;
        public static final int EditText02=0x7f0a0192;
        public static final int EditText03=0x7f0a0193;
        public static final int EditText04=0x7f0a0194;
        public static final int EditText05=0x7f0a0196;
        public static final int EditText06=0x7f0a01bf;
        public static final int FrameLayout01=0x7f0a009e;
        public static final int FrameLayout01xxxx=0x7f0a025e;
        public static final int FrameLayouttop=0x7f0a01e3;
        public static final int GridTypeView=0x7f0a024b;
        public static final int HTypeScrollView=0x7f0a020e;
        public static final int HotClick=0x7f0a00c1;
        public static final int Identity_id=0x7f0a0094;
        public static final int ImageView02=0x7f0a00d7;
        public static final int ImageView03=0x7f0a010b;
        public static final int ImageView04=0x7f0a010c;
        public static final int ImageView05=0x7f0a00e6;
        public static final int ImageView1=0x7f0a01fe;
        public static final int IncludeTopReturnButton=0x7f0a0270;
        public static final int IncludeTopTitle=0x7f0a026f;
        public static final int Lcontext=0x7f0a0191;
        public static final int LinearLayout01=0x7f0a0081;
        public static final int LinearLayout02=0x7f0a007f;
        public static final int LinearLayout03=0x7f0a007e;
        public static final int LinearLayout04=0x7f0a00bb;
        public static final int LinearLayout05=0x7f0a00b9;
        public static final int LinearLayout06=0x7f0a00b6;
        public static final int LinearLayout07=0x7f0a00b3;
        public static final int LinearLayout08=0x7f0a00b0;
        public static final int LinearLayout09=0x7f0a00ab;
        public static final int LinearLayout0T=0x7f0a02a8;
        public static final int LinearLayout10=0x7f0a00a9;
        public static final int LinearLayout11=0x7f0a01be;
        public static final int LinearLayout11_b=0x7f0a02a6;
        public static final int LinearLayout12=0x7f0a01c0;
        public static final int LinearLayout13=0x7f0a0295;
        public static final int LinearLayout14=0x7f0a0298;
        public static final int LinearLayout15=0x7f0a02a3;
        public static final int LinearLayout16=0x7f0a02a4;
        public static final int LinearLayout17=0x7f0a02a5;
        public static final int ListView01=0x7f0a01a8;
        public static final int MAIL=0x7f0a0095;
        public static final int NAME=0x7f0a0093;
        public static final int N_password=0x7f0a009c;
        public static final int Price=0x7f0a00fb;
        public static final int R_password=0x7f0a009b;
        public static final int RadioButton01=0x7f0a025a;
        public static final int RadioButton02=0x7f0a0253;
        public static final int RadioButton03=0x7f0a0259;
        public static final int RadioButton04=0x7f0a0252;
        public static final int RadioButton05=0x7f0a0258;
        public static final int RadioButton06=0x7f0a0251;
        public static final int RadioButton07=0x7f0a0257;
        public static final int RadioButton08=0x7f0a0250;
        public static final int RadioButton09=0x7f0a0256;
        public static final int RadioButton10=0x7f0a024f;
        public static final int RadioButton11=0x7f0a0255;
        public static final int RadioButton12=0x7f0a024e;
        public static final int RadioButton13=0x7f0a0254;
        public static final int RadioButton14=0x7f0a024d;
        public static final int RadioGroup1=0x7f0a018e;
        public static final int RatingBar01=0x7f0a00f5;
        public static final int Rbuytitle=0x7f0a01d3;
        public static final int RelativeLayout02=0x7f0a016a;
        public static final int RelativeLayout1=0x7f0a01fa;
        public static final int SS_Address=0x7f0a01ed;
        public static final int SS_Content=0x7f0a01f0;
        public static final int SS_OpenTime=0x7f0a01ef;
        public static final int SS_Tel=0x7f0a01eb;
        public static final int Sbuytitle=0x7f0a01a5;
        public static final int ScenicName=0x7f0a003c;
        public static final int ScenicNoName=0x7f0a003d;
        public static final int ScrollLayoutTest=0x7f0a004e;
        public static final int ScrollView01=0x7f0a016c;
        public static final int Show_Address=0x7f0a01ec;
        public static final int Show_Tel=0x7f0a01ea;
        public static final int Show_Time=0x7f0a01ee;
        public static final int Spinner01=0x7f0a01de;
        public static final int Spinner02=0x7f0a01df;
        public static final int Spinner03=0x7f0a01e0;
        public static final int Spinner04=0x7f0a01e1;
        public static final int SpotsIntro=0x7f0a01e6;
        public static final int SpotsMap=0x7f0a01e7;
        public static final int SpotsName=0x7f0a01e5;
        public static final int TEL=0x7f0a0098;
        public static final int TableRow01=0x7f0a007d;
        public static final int TableRow03=0x7f0a028e;
        public static final int TableRow05=0x7f0a029b;
        public static final int TableRow07=0x7f0a02a2;
        public static final int TextView00=0x7f0a00f3;
        public static final int TextView01=0x7f0a0056;
        public static final int TextView02=0x7f0a006d;
        public static final int TextView03=0x7f0a006e;
        public static final int TextView04=0x7f0a0083;
        public static final int TextView05=0x7f0a0052;
        public static final int TextView06=0x7f0a00b7;
        public static final int TextView07=0x7f0a00b4;
        public static final int TextView08=0x7f0a00b1;
        public static final int TextView09=0x7f0a00ac;
        public static final int TextView0T=0x7f0a02a9;
        public static final int TextView10=0x7f0a00aa;
        public static final int TextView11=0x7f0a00f8;
        public static final int TextView11_b=0x7f0a02a7;
        public static final int TextView12=0x7f0a00f9;
        public static final int TextView13=0x7f0a00f7;
        public static final int TextView14=0x7f0a00f6;
        public static final int TextView15=0x7f0a0110;
        public static final int TextView16=0x7f0a0108;
        public static final int TextView17=0x7f0a010a;
        public static final int TextView18=0x7f0a0109;
        public static final int TextView19=0x7f0a013c;
        public static final int TextView20=0x7f0a013f;
        public static final int TextView21=0x7f0a013d;
        public static final int TextView22=0x7f0a0140;
        public static final int TextView23=0x7f0a013e;
        public static final int TextView24=0x7f0a0151;
        public static final int TextView25=0x7f0a0152;
        public static final int TextView26=0x7f0a0157;
        public static final int TextView27=0x7f0a0159;
        public static final int TextView28=0x7f0a015a;
        public static final int TextView29=0x7f0a0154;
        public static final int TextView30=0x7f0a0153;
        public static final int TextView31=0x7f0a0156;
        public static final int TextView32=0x7f0a0155;
        public static final int TextView33=0x7f0a015c;
        public static final int TextView34=0x7f0a015d;
        public static final int TextView35=0x7f0a0169;
        public static final int TextView36=0x7f0a0167;
        public static final int TextView37=0x7f0a0165;
        public static final int TextView38=0x7f0a0166;
        public static final int TextView39=0x7f0a0168;
        public static final int TextView40=0x7f0a015e;
        public static final int TextView41=0x7f0a0160;
        public static final int TextView42=0x7f0a015f;
        public static final int TextView43=0x7f0a0163;
        public static final int TextView44=0x7f0a0161;
        public static final int TextView45=0x7f0a0164;
        public static final int TextView46=0x7f0a0162;
        public static final int TextViewGroup=0x7f0a019c;
        public static final int TextViewbir=0x7f0a01af;
        public static final int Travelhabits=0x7f0a027f;
        public static final int TypeImg=0x7f0a0201;
        public static final int TypeText=0x7f0a01ff;
        public static final int TypeView=0x7f0a00c5;
        public static final int View0=0x7f0a016d;
        public static final int View01=0x7f0a00a4;
        public static final int View02=0x7f0a00a6;
        public static final int View03=0x7f0a00a7;
        public static final int View04=0x7f0a00a3;
        public static final int View05=0x7f0a00a8;
        public static final int View06=0x7f0a00a5;
        public static final int View07=0x7f0a00de;
        public static final int View08=0x7f0a00dd;
        public static final int View09=0x7f0a00da;
        public static final int View1=0x7f0a0176;
        public static final int View10=0x7f0a00db;
        public static final int View11=0x7f0a00e1;
        public static final int View12=0x7f0a01c5;
        public static final int View13=0x7f0a01c6;
        public static final int View14=0x7f0a01c7;
        public static final int View15=0x7f0a01c8;
        public static final int View16=0x7f0a01cf;
        public static final int View17=0x7f0a01d0;
        public static final int View18=0x7f0a01d1;
        public static final int View19=0x7f0a01cd;
        public static final int View2=0x7f0a0177;
        public static final int View20=0x7f0a01ce;
        public static final int View21=0x7f0a01cb;
        public static final int View22=0x7f0a01cc;
        public static final int View23=0x7f0a01d4;
        public static final int View24=0x7f0a01d2;
        public static final int View25=0x7f0a01d5;
        public static final int View3=0x7f0a0178;
        public static final int View4=0x7f0a017a;
        public static final int View5=0x7f0a017c;
        public static final int View6=0x7f0a017d;
        public static final int addroom=0x7f0a010f;
        public static final int adjust_height=0x7f0a0007;
        public static final int adjust_width=0x7f0a0008;
        public static final int all=0x7f0a0149;
        public static final int all_btn=0x7f0a007a;
        public static final int all_relative=0x7f0a00ce;
        public static final int alllayout=0x7f0a002e;
        public static final int amusements_btn=0x7f0a0225;
        public static final int amusements_relative=0x7f0a0224;
        public static final int android_pay=0x7f0a0028;
        public static final int android_pay_dark=0x7f0a001f;
        public static final int android_pay_light=0x7f0a0020;
        public static final int android_pay_light_with_border=0x7f0a0021;
        public static final int areaLayout=0x7f0a00d9;
        public static final int atm=0x7f0a014f;
        public static final int attractions_btn=0x7f0a0211;
        public static final int attractions_relative=0x7f0a0210;
        public static final int auto=0x7f0a0004;
        public static final int back=0x7f0a01da;
        public static final int background=0x7f0a0182;
        public static final int bank=0x7f0a0150;
        public static final int banner=0x7f0a0050;
        public static final int baselayout=0x7f0a003b;
        public static final int birtext=0x7f0a01ae;
        public static final int birtext_line=0x7f0a01b1;
        public static final int birtextv=0x7f0a01b0;
        public static final int book_now=0x7f0a0018;
        public static final int bottom=0x7f0a023c;
        public static final int bottomToTop=0x7f0a002a;
        public static final int brandline=0x7f0a0198;
        public static final int btn2=0x7f0a0172;
        public static final int btn3=0x7f0a0171;
        public static final int btn_line1=0x7f0a0207;
        public static final int btn_line3=0x7f0a020b;
        public static final int btn_line4=0x7f0a020d;
        public static final int button1=0x7f0a0048;
        public static final int button10=0x7f0a0084;
        public static final int button11=0x7f0a0086;
        public static final int button12=0x7f0a0101;
        public static final int button2=0x7f0a003f;
        public static final int button3=0x7f0a0040;
        public static final int button4=0x7f0a0041;
        public static final int button5=0x7f0a0080;
        public static final int button6=0x7f0a0082;
        public static final int button7=0x7f0a0148;
        public static final int button8=0x7f0a00fc;
        public static final int button9=0x7f0a00fd;
        public static final int buttonL=0x7f0a01d7;
        public static final int buttonlayout=0x7f0a010d;
        public static final int buyButton=0x7f0a0014;
        public static final int buy_now=0x7f0a0019;
        public static final int buy_with=0x7f0a001a;
        public static final int buy_with_google=0x7f0a001b;
        public static final int buyaddL=0x7f0a0144;
        public static final int callservice=0x7f0a01f8;
        public static final int cast_notification_id=0x7f0a0000;
        public static final int cbL=0x7f0a0199;
        public static final int cbR=0x7f0a019a;
        public static final int ch=0x7f0a016f;
        public static final int chainbrand=0x7f0a0197;
        public static final int cheapTime=0x7f0a019b;
        public static final int cheapWebview=0x7f0a00cd;
        public static final int cheapview=0x7f0a00d1;
        public static final int checkBox01=0x7f0a017b;
        public static final int checkBox1=0x7f0a0044;
        public static final int checkBox2=0x7f0a018a;
        public static final int checkin=0x7f0a00ea;
        public static final int checkinLayout=0x7f0a00e2;
        public static final int choose=0x7f0a0175;
        public static final int ck=0x7f0a027b;
        public static final int classic=0x7f0a0022;
        public static final int clound_btn=0x7f0a025c;
        public static final int cmsg=0x7f0a00c3;
        public static final int comment_num=0x7f0a020c;
        public static final int compare_type=0x7f0a00d8;
        public static final int content=0x7f0a01f6;
        public static final int context=0x7f0a00d4;
        public static final int context_title=0x7f0a023e;
        public static final int costList=0x7f0a013b;
        public static final int coupon_delete=0x7f0a026b;
        public static final int coupon_download=0x7f0a026d;
        public static final int coupon_fav=0x7f0a0267;
        public static final int coupon_how=0x7f0a0265;
        public static final int coupon_loginout=0x7f0a0261;
        public static final int coupon_member=0x7f0a0263;
        public static final int coupon_set=0x7f0a0269;
        public static final int credit_success=0x7f0a014d;
        public static final int cutomdialog=0x7f0a00c2;
        public static final int dark=0x7f0a0005;
        public static final int datein=0x7f0a016b;
        public static final int daysL=0x7f0a00fa;
        public static final int decrement=0x7f0a0103;
        public static final int delL=0x7f0a0146;
        public static final int dialog_button=0x7f0a018c;
        public static final int dis_text=0x7f0a0206;
        public static final int display=0x7f0a01fb;
        public static final int distanceL=0x7f0a01a3;
        public static final int distanceSelect=0x7f0a0240;
        public static final int donate_with=0x7f0a001c;
        public static final int donate_with_google=0x7f0a001d;
        public static final int dot_count=0x7f0a00d3;
        public static final int drawer1=0x7f0a0136;
        public static final int editText1=0x7f0a0071;
        public static final int editText10=0x7f0a011d;
        public static final int editText11=0x7f0a011e;
        public static final int editText12=0x7f0a012d;
        public static final int editText13=0x7f0a0130;
        public static final int editText14=0x7f0a012f;
        public static final int editText15=0x7f0a0115;
        public static final int editText2=0x7f0a00b2;
        public static final int editText3=0x7f0a00b5;
        public static final int editText4=0x7f0a00b8;
        public static final int editText5=0x7f0a00ba;
        public static final int editText6=0x7f0a0116;
        public static final int editText7=0x7f0a0117;
        public static final int editText8=0x7f0a011b;
        public static final int editText9=0x7f0a011c;
        public static final int email=0x7f0a01f3;
        public static final int empty=0x7f0a01a9;
        public static final int expandableListView1=0x7f0a01a2;
        public static final int fav_author=0x7f0a01a0;
        public static final int fav_location=0x7f0a01a1;
        public static final int fav_title=0x7f0a019e;
        public static final int favimage=0x7f0a019d;
        public static final int filling_btn=0x7f0a0237;
        public static final int filling_relative=0x7f0a0236;
        public static final int gallery=0x7f0a0033;
        public static final int gallery1=0x7f0a00d2;
        public static final int gift_btn=0x7f0a021f;
        public static final int gift_relative=0x7f0a021e;
        public static final int giveuaid=0x7f0a006b;
        public static final int giveualayout=0x7f0a025f;
        public static final int giveup=0x7f0a00a0;
        public static final int google_wallet_classic=0x7f0a0023;
        public static final int google_wallet_grayscale=0x7f0a0024;
        public static final int google_wallet_monochrome=0x7f0a0025;
        public static final int grayscale=0x7f0a0026;
        public static final int gridView1=0x7f0a023f;
        public static final int gridview=0x7f0a003a;
        public static final int gridviewItem=0x7f0a00c9;
        public static final int holo_dark=0x7f0a000e;
        public static final int holo_light=0x7f0a000f;
        public static final int home=0x7f0a0053;
        public static final int hospital_btn=0x7f0a0234;
        public static final int hospital_relative=0x7f0a0233;
        public static final int hotel_btn=0x7f0a0216;
        public static final int hotel_relative=0x7f0a0215;
        public static final int hotel_select=0x7f0a00e7;
        public static final int hotelname=0x7f0a01db;
        public static final int hotelphoto=0x7f0a00ec;
        public static final int hotlayout=0x7f0a0076;
        public static final int hybrid=0x7f0a000a;
        public static final int icon_only=0x7f0a0001;
        public static final int iknow=0x7f0a01fc;
        public static final int image=0x7f0a01d9;
        public static final int imageButton1=0x7f0a0183;
        public static final int imageButton2=0x7f0a01c2;
        public static final int imageView1=0x7f0a0043;
        public static final int imageView2=0x7f0a006c;
        public static final int imageView3=0x7f0a00a2;
        public static final int imageView4=0x7f0a00eb;
        public static final int imageView5=0x7f0a0085;
        public static final int imageView6=0x7f0a00e0;
        public static final int imageView7=0x7f0a00e3;
        public static final int imageView8=0x7f0a00e9;
        public static final int imageView9=0x7f0a00ed;
        public static final int imgLeft=0x7f0a0035;
        public static final int imgRight=0x7f0a0038;
        public static final int imgdetail=0x7f0a0030;
        public static final int imglayout=0x7f0a002f;
        public static final int include1=0x7f0a0045;
        public static final int includeend=0x7f0a0078;
        public static final int increment=0x7f0a0105;
        public static final int insL=0x7f0a0145;
        public static final int insurance=0x7f0a0125;
        public static final int insuranceAll=0x7f0a011f;
        public static final int insurance_people=0x7f0a0132;
        public static final int itembackground=0x7f0a0272;
        public static final int iv_order_state=0x7f0a01b6;
        public static final int layout1=0x7f0a0138;
        public static final int layout_root=0x7f0a01d8;
        public static final int lbutton=0x7f0a0190;
        public static final int lbuttonAll=0x7f0a018f;
        public static final int leftToRight=0x7f0a002b;
        public static final int light=0x7f0a0006;
        public static final int line1=0x7f0a00cb;
        public static final int line2=0x7f0a00ca;
        public static final int linear=0x7f0a00d0;
        public static final int linearLayout1=0x7f0a0047;
        public static final int linearLayout10=0x7f0a0062;
        public static final int linearLayout11=0x7f0a007b;
        public static final int linearLayout12=0x7f0a01aa;
        public static final int linearLayout13=0x7f0a01ab;
        public static final int linearLayout14=0x7f0a01ac;
        public static final int linearLayout2=0x7f0a004b;
        public static final int linearLayout3=0x7f0a004c;
        public static final int linearLayout300=0x7f0a026e;
        public static final int linearLayout4=0x7f0a0049;
        public static final int linearLayout5=0x7f0a005a;
        public static final int linearLayout6=0x7f0a005d;
        public static final int linearLayout7=0x7f0a0064;
        public static final int linearLayout8=0x7f0a0060;
        public static final int linearLayout9=0x7f0a0061;
        public static final int linear_background=0x7f0a01a6;
        public static final int linearlayout1=0x7f0a018d;
        public static final int linearlayout5=0x7f0a013a;
        public static final int listView1=0x7f0a0077;
        public static final int list_btn=0x7f0a0246;
        public static final int list_view=0x7f0a0271;
        public static final int list_view_addr=0x7f0a0205;
        public static final int list_view_img=0x7f0a0203;
        public static final int list_view_name=0x7f0a0204;
        public static final int listall=0x7f0a01dc;
        public static final int listview_item=0x7f0a0202;
        public static final int llt=0x7f0a017f;
        public static final int login=0x7f0a008b;
        public static final int logo=0x7f0a025d;
        public static final int logo_only=0x7f0a001e;
        public static final int logout=0x7f0a01b5;
        public static final int look_num=0x7f0a0208;
        public static final int mag_reload=0x7f0a0243;
        public static final int main=0x7f0a01a7;
        public static final int mainBack=0x7f0a00f4;
        public static final int map=0x7f0a0032;
        public static final int mapView1=0x7f0a0055;
        public static final int match_parent=0x7f0a0016;
        public static final int memberCheck=0x7f0a00e5;
        public static final int member_home=0x7f0a0087;
        public static final int member_logout=0x7f0a0092;
        public static final int member_modify=0x7f0a0090;
        public static final int member_mydata=0x7f0a008f;
        public static final int member_pwd=0x7f0a0091;
        public static final int membercenter_01=0x7f0a0286;
        public static final int membercenter_01_01=0x7f0a0273;
        public static final int membercenter_01_02=0x7f0a0274;
        public static final int membercenter_01_03=0x7f0a0275;
        public static final int membercenter_01_04=0x7f0a0276;
        public static final int membercenter_02=0x7f0a0288;
        public static final int membercenter_03=0x7f0a028a;
        public static final int membercenter_04=0x7f0a028c;
        public static final int membercenter_05=0x7f0a029c;
        public static final int membercenter_06=0x7f0a028f;
        public static final int membercenter_08=0x7f0a0293;
        public static final int membercenter_09=0x7f0a029e;
        public static final int membercenter_10=0x7f0a0291;
        public static final int membercenter_11=0x7f0a02a0;
        public static final int membercenter_12=0x7f0a0284;
        public static final int membercenter_13=0x7f0a0299;
        public static final int membercenter_14=0x7f0a0296;
        public static final int membercenter_text_01=0x7f0a0287;
        public static final int membercenter_text_02=0x7f0a0289;
        public static final int membercenter_text_03=0x7f0a028b;
        public static final int membercenter_text_04=0x7f0a028d;
        public static final int membercenter_text_05=0x7f0a029d;
        public static final int membercenter_text_06=0x7f0a0290;
        public static final int membercenter_text_08=0x7f0a0294;
        public static final int membercenter_text_09=0x7f0a029f;
        public static final int membercenter_text_10=0x7f0a0292;
        public static final int membercenter_text_11=0x7f0a02a1;
        public static final int membercenter_text_12=0x7f0a0285;
        public static final int membercenter_text_13=0x7f0a029a;
        public static final int membercenter_text_14=0x7f0a0297;
        public static final int memberlogin=0x7f0a0088;
        public static final int memberlogin_ok=0x7f0a008e;
        public static final int menu_layout_1=0x7f0a0260;
        public static final int menu_layout_2=0x7f0a0262;
        public static final int menu_layout_3=0x7f0a0264;
        public static final int menu_layout_4=0x7f0a0266;
        public static final int menu_layout_5=0x7f0a0268;
        public static final int menu_layout_6=0x7f0a026a;
        public static final int menu_layout_7=0x7f0a026c;
        public static final int menu_settings=0x7f0a02b6;
        public static final int message=0x7f0a00c4;
        public static final int modify_do=0x7f0a009f;
        public static final int modify_id_01=0x7f0a0278;
        public static final int modify_id_02=0x7f0a0279;
        public static final int modify_id_03=0x7f0a027a;
        public static final int modify_id_04=0x7f0a027c;
        public static final int modify_id_05=0x7f0a027d;
        public static final int modify_id_06=0x7f0a0280;
        public static final int modify_id_06_01=0x7f0a027e;
        public static final int modify_id_p_01=0x7f0a0281;
        public static final int modify_id_p_02=0x7f0a0282;
        public static final int modify_id_p_03=0x7f0a0283;
        public static final int modify_must=0x7f0a0277;
        public static final int modify_mydata=0x7f0a01b2;
        public static final int modify_password=0x7f0a01b3;
        public static final int monochrome=0x7f0a0027;
        public static final int msg_reload_img=0x7f0a0244;
        public static final int msg_text=0x7f0a0245;
        public static final int musttoknow=0x7f0a02aa;
        public static final int myContent1=0x7f0a0137;
        public static final int myMapView1=0x7f0a01e9;
        public static final int myView=0x7f0a004d;
        public static final int my_map=0x7f0a0241;
        public static final int mydata=0x7f0a0099;
        public static final int myfav=0x7f0a01b4;
        public static final int mygallery=0x7f0a01e8;
        public static final int mylist=0x7f0a01dd;
        public static final int mypassword=0x7f0a009a;
        public static final int negativeButton=0x7f0a00c6;
        public static final int nodata=0x7f0a023d;
        public static final int none=0x7f0a0009;
        public static final int normal=0x7f0a000b;
        public static final int nowclassname=0x7f0a004a;
        public static final int numberPicker1=0x7f0a010e;
        public static final int numberPicker2=0x7f0a0124;
        public static final int options_clear=0x7f0a02b7;
        public static final int options_exit=0x7f0a02b8;
        public static final int orderlist=0x7f0a00fe;
        public static final int orderstep_message=0x7f0a01c3;
        public static final int ordersucess=0x7f0a014c;
        public static final int pageControl=0x7f0a004f;
        public static final int paper=0x7f0a01bc;
        public static final int password=0x7f0a008a;
        public static final int payL=0x7f0a0143;
        public static final int payWebview=0x7f0a0106;
        public static final int payfrom=0x7f0a014e;
        public static final int payway=0x7f0a0134;
        public static final int peopleLayout=0x7f0a00df;
        public static final int peoples=0x7f0a00e8;
        public static final int phone_btn=0x7f0a025b;
        public static final int photo_a=0x7f0a01fd;
        public static final int photo_num=0x7f0a020a;
        public static final int place_autocomplete_clear_button=0x7f0a02af;
        public static final int place_autocomplete_powered_by_google=0x7f0a02b1;
        public static final int place_autocomplete_prediction_primary_text=0x7f0a02b3;
        public static final int place_autocomplete_prediction_secondary_text=0x7f0a02b4;
        public static final int place_autocomplete_progress=0x7f0a02b2;
        public static final int place_autocomplete_search_button=0x7f0a02ad;
        public static final int place_autocomplete_search_input=0x7f0a02ae;
        public static final int place_autocomplete_separator=0x7f0a02b0;
        public static final int police_btn=0x7f0a023a;
        public static final int police_relative=0x7f0a0239;
        public static final int positiveButton=0x7f0a00c8;
        public static final int pref_num_picker=0x7f0a01bd;
        public static final int preview=0x7f0a003e;
        public static final int priceLayout=0x7f0a00dc;
        public static final int price_dialog=0x7f0a0188;
        public static final int pricetable=0x7f0a016e;
        public static final int product_btn=0x7f0a021c;
        public static final int product_relative=0x7f0a021b;
        public static final int production=0x7f0a0010;
        public static final int progressBar1=0x7f0a00e4;
        public static final int qsubject=0x7f0a01f5;
        public static final int radio0=0x7f0a0118;
        public static final int radio1=0x7f0a0119;
        public static final int radioButton1=0x7f0a00ae;
        public static final int radioButton2=0x7f0a00af;
        public static final int radioGroup1=0x7f0a00ad;
        public static final int radiogroup1=0x7f0a024c;
        public static final int ratingBar1=0x7f0a00d6;
        public static final int rb=0x7f0a01e2;
        public static final int reL=0x7f0a0147;
        public static final int receipt=0x7f0a011a;
        public static final int reg=0x7f0a008c;
        public static final int relative=0x7f0a0186;
        public static final int relativeLayout1=0x7f0a0046;
        public static final int relativeLayout2=0x7f0a0057;
        public static final int relativeLayout3=0x7f0a007c;
        public static final int relativeLayout4=0x7f0a00ee;
        public static final int relative_list_view=0x7f0a0242;
        public static final int res=0x7f0a0180;
        public static final int reserve01=0x7f0a0170;
        public static final int reserve02=0x7f0a0181;
        public static final int restaurant_btn=0x7f0a0222;
        public static final int restaurant_relative=0x7f0a0221;
        public static final int reststop_btn=0x7f0a0231;
        public static final int reststop_relative=0x7f0a0230;
        public static final int returnindex=0x7f0a008d;
        public static final int reviewpager=0x7f0a023b;
        public static final int rightToLeft=0x7f0a002c;
        public static final int rly=0x7f0a017e;
        public static final int roomContext=0x7f0a0184;
        public static final int roomsContext=0x7f0a01ca;
        public static final int roomsList=0x7f0a01c9;
        public static final int root=0x7f0a0173;
        public static final int rowback=0x7f0a01d6;
        public static final int rstate=0x7f0a0179;
        public static final int saleContext=0x7f0a0185;
        public static final int saleList=0x7f0a01c4;
        public static final int saletitle=0x7f0a01a4;
        public static final int sandbox=0x7f0a0011;
        public static final int satellite=0x7f0a000c;
        public static final int school_btn=0x7f0a0228;
        public static final int school_relative=0x7f0a0227;
        public static final int scrollView1=0x7f0a0063;
        public static final int scrollView2=0x7f0a0111;
        public static final int scroll_line0=0x7f0a00cf;
        public static final int scroll_line1=0x7f0a0212;
        public static final int scroll_line10=0x7f0a022c;
        public static final int scroll_line11=0x7f0a022f;
        public static final int scroll_line12=0x7f0a0232;
        public static final int scroll_line13=0x7f0a0235;
        public static final int scroll_line14=0x7f0a0238;
        public static final int scroll_line2=0x7f0a0209;
        public static final int scroll_line3=0x7f0a0217;
        public static final int scroll_line4=0x7f0a021a;
        public static final int scroll_line5=0x7f0a021d;
        public static final int scroll_line6=0x7f0a0220;
        public static final int scroll_line7=0x7f0a0223;
        public static final int scroll_line8=0x7f0a0226;
        public static final int scroll_line9=0x7f0a0229;
        public static final int scroll_view_type=0x7f0a020f;
        public static final int seekBarWithTwoThumb1=0x7f0a0189;
        public static final int select=0x7f0a0174;
        public static final int selectBack=0x7f0a0187;
        public static final int selectionDetails=0x7f0a0015;
        public static final int sex=0x7f0a0113;
        public static final int shopping_btn=0x7f0a022b;
        public static final int shopping_relative=0x7f0a022a;
        public static final int slide=0x7f0a0029;
        public static final int snack_btn=0x7f0a0214;
        public static final int snack_relative=0x7f0a0213;
        public static final int space1=0x7f0a00c7;
        public static final int space2=0x7f0a00ff;
        public static final int space3=0x7f0a0100;
        public static final int space4=0x7f0a0102;
        public static final int spinner01=0x7f0a0195;
        public static final int spinner1=0x7f0a00bc;
        public static final int spinner2=0x7f0a00bd;
        public static final int spinner3=0x7f0a00be;
        public static final int spinner4=0x7f0a00bf;
        public static final int spinnerTarget=0x7f0a02b5;
        public static final int standard=0x7f0a0002;
        public static final int stepsL=0x7f0a0107;
        public static final int store=0x7f0a0158;
        public static final int strict_sandbox=0x7f0a0012;
        public static final int submit=0x7f0a01f7;
        public static final int sv=0x7f0a01ad;
        public static final int tableLayout1=0x7f0a006f;
        public static final int tableRow1=0x7f0a0070;
        public static final int tableRow2=0x7f0a0141;
        public static final int tableRow3=0x7f0a0142;
        public static final int tableRow4=0x7f0a02ab;
        public static final int tableRow5=0x7f0a02ac;
        public static final int tableview=0x7f0a014b;
        public static final int terrain=0x7f0a000d;
        public static final int test=0x7f0a0013;
        public static final int textView0=0x7f0a00ef;
        public static final int textView00=0x7f0a00f1;
        public static final int textView02=0x7f0a00f2;
        public static final int textView04=0x7f0a00f0;
        public static final int textView1=0x7f0a0042;
        public static final int textView10=0x7f0a0066;
        public static final int textView11=0x7f0a0067;
        public static final int textView12=0x7f0a0068;
        public static final int textView13=0x7f0a0069;
        public static final int textView14=0x7f0a006a;
        public static final int textView15=0x7f0a0120;
        public static final int textView16=0x7f0a0121;
        public static final int textView17=0x7f0a0122;
        public static final int textView18=0x7f0a0123;
        public static final int textView19=0x7f0a0126;
        public static final int textView2=0x7f0a0058;
        public static final int textView20=0x7f0a0127;
        public static final int textView21=0x7f0a0128;
        public static final int textView22=0x7f0a0129;
        public static final int textView23=0x7f0a012a;
        public static final int textView24=0x7f0a012b;
        public static final int textView25=0x7f0a012c;
        public static final int textView26=0x7f0a012e;
        public static final int textView27=0x7f0a0131;
        public static final int textView28=0x7f0a0133;
        public static final int textView29=0x7f0a0135;
        public static final int textView3=0x7f0a0051;
        public static final int textView30=0x7f0a0114;
        public static final int textView4=0x7f0a005b;
        public static final int textView5=0x7f0a005e;
        public static final int textView6=0x7f0a0059;
        public static final int textView7=0x7f0a005c;
        public static final int textView8=0x7f0a005f;
        public static final int textView9=0x7f0a0065;
        public static final int textnum=0x7f0a0200;
        public static final int textorder=0x7f0a0139;
        public static final int timepicker_input=0x7f0a0104;
        public static final int title=0x7f0a01c1;
        public static final int toilet_btn=0x7f0a022e;
        public static final int toilet_relative=0x7f0a022d;
        public static final int top=0x7f0a0039;
        public static final int topToBottom=0x7f0a002d;
        public static final int touchlayout=0x7f0a0079;
        public static final int tuaninfo=0x7f0a0031;
        public static final int tv_fav_hotel_tel=0x7f0a019f;
        public static final int tv_order_date=0x7f0a01bb;
        public static final int tv_order_hotel_name=0x7f0a01b7;
        public static final int tv_order_room_count=0x7f0a01b9;
        public static final int tv_order_room_name=0x7f0a01b8;
        public static final int tv_order_state=0x7f0a01ba;
        public static final int txtDay=0x7f0a0037;
        public static final int txtYear=0x7f0a0036;
        public static final int typeCheckBox=0x7f0a00cc;
        public static final int uname=0x7f0a01f1;
        public static final int username=0x7f0a0089;
        public static final int utel=0x7f0a01f2;
        public static final int utime=0x7f0a01f4;
        public static final int view1=0x7f0a0054;
        public static final int view2=0x7f0a00a1;
        public static final int view3=0x7f0a00d5;
        public static final int viewSelect=0x7f0a0247;
        public static final int view_icon=0x7f0a01e4;
        public static final int viewallback=0x7f0a0248;
        public static final int viewallbtn=0x7f0a024a;
        public static final int viewalltext=0x7f0a0249;
        public static final int viewflipper=0x7f0a0034;
        public static final int webView1=0x7f0a014a;
        public static final int webview=0x7f0a01f9;
        public static final int wide=0x7f0a0003;
        public static final int wrap_content=0x7f0a0017;
        public static final int ya4_btn=0x7f0a0219;
        public static final int ya4_relative=0x7f0a0218;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f0c0000;
    }
    public static final class layout {
        public static final int app_item=0x7f030000;
        public static final int basic_demo=0x7f030001;
        public static final int calendar_main=0x7f030002;
        public static final int calendar_monthtop=0x7f030003;
        public static final int camera_multiphoto=0x7f030004;
        public static final int camera_multiphoto_item=0x7f030005;
        public static final int categorymain=0x7f030006;
        public static final int coupon_dialog=0x7f030007;
        public static final int coupon_hotel_nearby=0x7f030008;
        public static final int coupon_info=0x7f030009;
        public static final int coupon_item=0x7f03000a;
        public static final int coupon_listview=0x7f03000b;
        public static final int coupon_listview_no_title=0x7f03000c;
        public static final int coupon_listview_search=0x7f03000d;
        public static final int coupon_main=0x7f03000e;
        public static final int coupon_member=0x7f03000f;
        public static final int coupon_memberlist=0x7f030010;
        public static final int coupon_membermodifymydata=0x7f030011;
        public static final int coupon_my=0x7f030012;
        public static final int coupon_my_fav=0x7f030013;
        public static final int coupon_mylist=0x7f030014;
        public static final int coupon_new=0x7f030015;
        public static final int coupon_register=0x7f030016;
        public static final int coupon_setting=0x7f030017;
        public static final int coupon_shape=0x7f030018;
        public static final int coupon_shape_coupon=0x7f030019;
        public static final int coupon_store_info=0x7f03001a;
        public static final int coupon_stores_item=0x7f03001b;
        public static final int coupon_stores_my=0x7f03001c;
        public static final int coupon_stores_nearby=0x7f03001d;
        public static final int coupon_theme=0x7f03001e;
        public static final int coupon_theme_distance=0x7f03001f;
        public static final int customdialog_skin=0x7f030020;
        public static final int customdialog_skin_item=0x7f030021;
        public static final int dalrotor_cheap_buycheap_note=0x7f030022;
        public static final int dalrotor_cheap_cheap=0x7f030023;
        public static final int dalrotor_cheap_cheap_item=0x7f030024;
        public static final int dalrotor_cheap_compare_item=0x7f030025;
        public static final int dalrotor_cheap_compare_list=0x7f030026;
        public static final int dalrotor_cheap_foot=0x7f030027;
        public static final int dalrotor_cheap_hotel=0x7f030028;
        public static final int dalrotor_cheap_hotel_intro=0x7f030029;
        public static final int dalrotor_cheap_hotel_item=0x7f03002a;
        public static final int dalrotor_cheap_hotel_score=0x7f03002b;
        public static final int dalrotor_cheap_hotel_traffic=0x7f03002c;
        public static final int dalrotor_cheap_near_map=0x7f03002d;
        public static final int dalrotor_cheap_number_picker=0x7f03002e;
        public static final int dalrotor_cheap_o_pay_online=0x7f03002f;
        public static final int dalrotor_cheap_order_amount=0x7f030030;
        public static final int dalrotor_cheap_order_data_edit=0x7f030031;
        public static final int dalrotor_cheap_order_insurance=0x7f030032;
        public static final int dalrotor_cheap_order_manage_item=0x7f030033;
        public static final int dalrotor_cheap_order_manage_list=0x7f030034;
        public static final int dalrotor_cheap_order_note=0x7f030035;
        public static final int dalrotor_cheap_order_pay=0x7f030036;
        public static final int dalrotor_cheap_order_pay_change=0x7f030037;
        public static final int dalrotor_cheap_promotion=0x7f030038;
        public static final int dalrotor_cheap_room_intro=0x7f030039;
        public static final int dalrotor_cheap_room_intro2=0x7f03003a;
        public static final int dalrotor_cheap_room_intro3=0x7f03003b;
        public static final int dalrotor_cheap_room_item=0x7f03003c;
        public static final int dalrotor_cheap_room_list=0x7f03003d;
        public static final int dalrotor_cheap_score_item=0x7f03003e;
        public static final int dalrotor_cheap_select=0x7f03003f;
        public static final int dalrotor_cheap_select_item=0x7f030040;
        public static final int dalrotor_cheap_select_list=0x7f030041;
        public static final int dalrotor_cheap_select_price=0x7f030042;
        public static final int dalrotor_cheap_select_pricecheck=0x7f030043;
        public static final int dalrotor_cheap_select_priceset=0x7f030044;
        public static final int dalrotor_orderroom_activity_main=0x7f030045;
        public static final int dalrotor_orderroom_addroom=0x7f030046;
        public static final int dalrotor_orderroom_chain_brand=0x7f030047;
        public static final int dalrotor_orderroom_chain_brand_item=0x7f030048;
        public static final int dalrotor_orderroom_dialog=0x7f030049;
        public static final int dalrotor_orderroom_dialog_date=0x7f03004a;
        public static final int dalrotor_orderroom_dialog_rooms_item=0x7f03004b;
        public static final int dalrotor_orderroom_dialog_sales_item=0x7f03004c;
        public static final int dalrotor_orderroom_dialogskin=0x7f03004d;
        public static final int dalrotor_orderroom_expandablelistview_group=0x7f03004e;
        public static final int dalrotor_orderroom_fav_item=0x7f03004f;
        public static final int dalrotor_orderroom_fav_list=0x7f030050;
        public static final int dalrotor_orderroom_fav_main=0x7f030051;
        public static final int dalrotor_orderroom_foot=0x7f030052;
        public static final int dalrotor_orderroom_hotel=0x7f030053;
        public static final int dalrotor_orderroom_hotel_cost=0x7f030054;
        public static final int dalrotor_orderroom_hotel_intro=0x7f030055;
        public static final int dalrotor_orderroom_hotel_item=0x7f030056;
        public static final int dalrotor_orderroom_hotel_item_row=0x7f030057;
        public static final int dalrotor_orderroom_hotel_list=0x7f030058;
        public static final int dalrotor_orderroom_hotel_nearby=0x7f030059;
        public static final int dalrotor_orderroom_hotel_sequence=0x7f03005a;
        public static final int dalrotor_orderroom_hotel_trafic=0x7f03005b;
        public static final int dalrotor_orderroom_hotel_type=0x7f03005c;
        public static final int dalrotor_orderroom_hotel_type_item=0x7f03005d;
        public static final int dalrotor_orderroom_list=0x7f03005e;
        public static final int dalrotor_orderroom_main=0x7f03005f;
        public static final int dalrotor_orderroom_member=0x7f030060;
        public static final int dalrotor_orderroom_member_modifymydata=0x7f030061;
        public static final int dalrotor_orderroom_member_option=0x7f030062;
        public static final int dalrotor_orderroom_member_order=0x7f030063;
        public static final int dalrotor_orderroom_member_orderlist=0x7f030064;
        public static final int dalrotor_orderroom_memberlist=0x7f030065;
        public static final int dalrotor_orderroom_message=0x7f030066;
        public static final int dalrotor_orderroom_number_picker=0x7f030067;
        public static final int dalrotor_orderroom_number_picker_pref=0x7f030068;
        public static final int dalrotor_orderroom_order=0x7f030069;
        public static final int dalrotor_orderroom_order_check=0x7f03006a;
        public static final int dalrotor_orderroom_order_date=0x7f03006b;
        public static final int dalrotor_orderroom_order_detail=0x7f03006c;
        public static final int dalrotor_orderroom_order_finish=0x7f03006d;
        public static final int dalrotor_orderroom_order_list=0x7f03006e;
        public static final int dalrotor_orderroom_order_note=0x7f03006f;
        public static final int dalrotor_orderroom_order_pay=0x7f030070;
        public static final int dalrotor_orderroom_order_rooms=0x7f030071;
        public static final int dalrotor_orderroom_order_rooms_table=0x7f030072;
        public static final int dalrotor_orderroom_order_today=0x7f030073;
        public static final int dalrotor_orderroom_order_today_item=0x7f030074;
        public static final int dalrotor_orderroom_order_today_list=0x7f030075;
        public static final int dalrotor_orderroom_orderstep=0x7f030076;
        public static final int dalrotor_orderroom_pay_online=0x7f030077;
        public static final int dalrotor_orderroom_photo_dialog=0x7f030078;
        public static final int dalrotor_orderroom_promotion=0x7f030079;
        public static final int dalrotor_orderroom_promotion_activity_item=0x7f03007a;
        public static final int dalrotor_orderroom_promotional_activity=0x7f03007b;
        public static final int dalrotor_orderroom_promotional_list=0x7f03007c;
        public static final int dalrotor_orderroom_register=0x7f03007d;
        public static final int dalrotor_orderroom_room_intro=0x7f03007e;
        public static final int dalrotor_orderroom_room_list_item=0x7f03007f;
        public static final int dalrotor_orderroom_room_main=0x7f030080;
        public static final int dalrotor_orderroom_search=0x7f030081;
        public static final int dalrotor_orderroom_search2_list=0x7f030082;
        public static final int dalrotor_orderroom_search2_main=0x7f030083;
        public static final int dalrotor_orderroom_servicecounter=0x7f030084;
        public static final int dalrotor_orderroom_setting=0x7f030085;
        public static final int dalrotor_orderroom_shape=0x7f030086;
        public static final int dalrotor_orderroom_spotslist=0x7f030087;
        public static final int dalrotor_orderroom_take_receipt=0x7f030088;
        public static final int dalrotor_orderroom_theme_item=0x7f030089;
        public static final int dalrotor_orderroom_theme_option=0x7f03008a;
        public static final int dalrotor_servicecounter=0x7f03008b;
        public static final int dalrotor_webapp_info=0x7f03008c;
        public static final int dalrotor_webapp_krtc=0x7f03008d;
        public static final int dalrotor_webapp_systeminfo=0x7f03008e;
        public static final int dalrotor_webapp_trtc=0x7f03008f;
        public static final int fb_index=0x7f030090;
        public static final int gcm_main=0x7f030091;
        public static final int guide_detail_info=0x7f030092;
        public static final int guide_detail_info_new=0x7f030093;
        public static final int guide_detail_photo=0x7f030094;
        public static final int guide_filter=0x7f030095;
        public static final int guide_gridview_item=0x7f030096;
        public static final int guide_listview_item=0x7f030097;
        public static final int guide_listview_new=0x7f030098;
        public static final int guide_listview_phonetmp=0x7f030099;
        public static final int guide_location_search_new2=0x7f03009a;
        public static final int guide_locationchange_list=0x7f03009b;
        public static final int guide_main_new=0x7f03009c;
        public static final int guide_map_new=0x7f03009d;
        public static final int guide_nearby=0x7f03009e;
        public static final int guide_radio_dialog=0x7f03009f;
        public static final int guide_search_change=0x7f0300a0;
        public static final int guide_tmpdata=0x7f0300a1;
        public static final int guide_top_title=0x7f0300a2;
        public static final int guide_webview=0x7f0300a3;
        public static final int include_coupon_showmenu=0x7f0300a4;
        public static final int include_dalrotor_top=0x7f0300a5;
        public static final int index_abouteasytravel=0x7f0300a6;
        public static final int list_view=0x7f0300a7;
        public static final int location_search_item=0x7f0300a8;
        public static final int location_search_new=0x7f0300a9;
        public static final int login=0x7f0300aa;
        public static final int main=0x7f0300ab;
        public static final int mall_main=0x7f0300ac;
        public static final int membercenter_01=0x7f0300ad;
        public static final int membercenter_01_01=0x7f0300ae;
        public static final int membercenter_login=0x7f0300af;
        public static final int membercenter_option=0x7f0300b0;
        public static final int membercenter_register=0x7f0300b1;
        public static final int membercenter_web=0x7f0300b2;
        public static final int new_index=0x7f0300b3;
        public static final int pages=0x7f0300b4;
        public static final int place_autocomplete_fragment=0x7f0300b5;
        public static final int place_autocomplete_item_powered_by_google=0x7f0300b6;
        public static final int place_autocomplete_item_prediction=0x7f0300b7;
        public static final int place_autocomplete_progress=0x7f0300b8;
        public static final int shape=0x7f0300b9;
        public static final int shape_ffffff=0x7f0300ba;
        public static final int spinner_layout=0x7f0300bb;
        public static final int upload_progress_bar=0x7f0300bc;
        public static final int uploadphoto_main=0x7f0300bd;
        public static final int webviews=0x7f0300be;
    }
    public static final class menu {
        public static final int mall_main=0x7f0d0000;
        public static final int options_menu=0x7f0d0001;
    }
    public static final class raw {
        public static final int gtm_analytics=0x7f060000;
    }
    public static final class string {
        public static final int accept=0x7f080002;
        public static final int accept_card=0x7f080038;
        public static final int already_registered=0x7f080061;
        public static final int app_name=0x7f08002c;
        public static final int april=0x7f080050;
        public static final int atm=0x7f080041;
        public static final int august=0x7f080054;
        public static final int auth_google_play_services_client_facebook_display_name=0x7f080007;
        public static final int auth_google_play_services_client_google_display_name=0x7f080006;
        public static final int bank=0x7f080043;
        public static final int cast_notification_connected_message=0x7f080025;
        public static final int cast_notification_connecting_message=0x7f080024;
        public static final int cast_notification_disconnect=0x7f080026;
        public static final int chain_brand=0x7f08005a;
        public static final int city=0x7f0800c9;
        public static final int common_google_play_services_api_unavailable_text=0x7f08001d;
        public static final int common_google_play_services_enable_button=0x7f08000f;
        public static final int common_google_play_services_enable_text=0x7f08000e;
        public static final int common_google_play_services_enable_title=0x7f08000d;
        public static final int common_google_play_services_install_button=0x7f08000c;
        public static final int common_google_play_services_install_text_phone=0x7f08000a;
        public static final int common_google_play_services_install_text_tablet=0x7f08000b;
        public static final int common_google_play_services_install_title=0x7f080009;
        public static final int common_google_play_services_invalid_account_text=0x7f080018;
        public static final int common_google_play_services_invalid_account_title=0x7f080017;
        public static final int common_google_play_services_network_error_text=0x7f080016;
        public static final int common_google_play_services_network_error_title=0x7f080015;
        public static final int common_google_play_services_notification_ticker=0x7f080008;
        public static final int common_google_play_services_restricted_profile_text=0x7f080021;
        public static final int common_google_play_services_restricted_profile_title=0x7f080020;
        public static final int common_google_play_services_sign_in_failed_text=0x7f08001f;
        public static final int common_google_play_services_sign_in_failed_title=0x7f08001e;
        public static final int common_google_play_services_unknown_issue=0x7f080027;
        public static final int common_google_play_services_unsupported_text=0x7f08001a;
        public static final int common_google_play_services_unsupported_title=0x7f080019;
        public static final int common_google_play_services_update_button=0x7f08001b;
        public static final int common_google_play_services_update_text=0x7f080011;
        public static final int common_google_play_services_update_title=0x7f080010;
        public static final int common_google_play_services_updating_text=0x7f080014;
        public static final int common_google_play_services_updating_title=0x7f080013;
        public static final int common_google_play_services_wear_update_text=0x7f080012;
        public static final int common_open_on_phone=0x7f08001c;
        public static final int common_signin_button_text=0x7f080022;
        public static final int common_signin_button_text_long=0x7f080023;
        public static final int create_calendar_message=0x7f080005;
        public static final int create_calendar_title=0x7f080004;
        public static final int creditM_fax=0x7f080042;
        public static final int credit_fax=0x7f080040;
        public static final int custemer=0x7f08003f;
        public static final int december=0x7f080058;
        public static final int decline=0x7f080003;
        public static final int detail=0x7f0800c7;
        public static final int error_config=0x7f080060;
        public static final int fami=0x7f080044;
        public static final int february=0x7f08004e;
        public static final int fin_IF=0x7f080033;
        public static final int fin_atm=0x7f080031;
        public static final int fin_atmM=0x7f080032;
        public static final int fin_fax=0x7f08002f;
        public static final int fin_faxM=0x7f080030;
        public static final int fin_service=0x7f080034;
        public static final int finish_warning=0x7f08002d;
        public static final int finish_warning2=0x7f080035;
        public static final int friday=0x7f08004b;
        public static final int gcm_deleted=0x7f080067;
        public static final int gcm_error=0x7f080065;
        public static final int gcm_message=0x7f080064;
        public static final int gcm_recoverable_error=0x7f080066;
        public static final int gcm_registered=0x7f080062;
        public static final int gcm_unregistered=0x7f080063;
        public static final int go1=0x7f0800c4;
        public static final int guide=0x7f0800ca;
        public static final int guide_weather=0x7f0800cb;
        public static final int hello=0x7f08002b;
        public static final int hotel_type=0x7f08005b;
        public static final int january=0x7f08004d;
        public static final int july=0x7f080053;
        public static final int june=0x7f080052;
        public static final int march=0x7f08004f;
        public static final int may=0x7f080051;
        public static final int monday=0x7f080047;
        public static final int no_result=0x7f08003c;
        public static final int no_result_map=0x7f08003d;
        public static final int note_nearby=0x7f08003e;
        public static final int november=0x7f080057;
        public static final int october=0x7f080056;
        public static final int online_pay=0x7f08003a;
        public static final int options_clear=0x7f08005e;
        public static final int options_exit=0x7f08005f;
        public static final int options_register=0x7f08006d;
        public static final int options_unregister=0x7f08006e;
        public static final int order_today=0x7f080059;
        public static final int orderstep_noday=0x7f08006f;
        public static final int orderstep_selectdays=0x7f080070;
        public static final int orderstep_selectdays_message=0x7f080071;
        public static final int orderstep_today=0x7f080072;
        public static final int orderstep_today_message=0x7f080073;
        public static final int pay_note=0x7f08002e;
        public static final int pic=0x7f0800c8;
        public static final int place_autocomplete_clear_button=0x7f080029;
        public static final int place_autocomplete_search_hint=0x7f080028;
        public static final int promotional_activity=0x7f08005c;
        public static final int receipt=0x7f08003b;
        public static final int saturday=0x7f08004c;
        public static final int search_hotel=0x7f08005d;
        public static final int september=0x7f080055;
        public static final int server_register_error=0x7f08006b;
        public static final int server_registered=0x7f080069;
        public static final int server_registering=0x7f080068;
        public static final int server_unregister_error=0x7f08006c;
        public static final int server_unregistered=0x7f08006a;
        public static final int seven=0x7f080045;
        public static final int store_picture_message=0x7f080001;
        public static final int store_picture_title=0x7f080000;
        public static final int sunday=0x7f080046;
        public static final int thursday=0x7f08004a;
        public static final int tuesday=0x7f080048;
        public static final int uploading=0x7f0800ce;
        public static final int url=0x7f080037;
        public static final int url_AF=0x7f080095;
        public static final int url_AP_EC=0x7f080075;
        public static final int url_CL=0x7f080094;
        public static final int url_DT=0x7f080093;
        public static final int url_EH_ER=0x7f080074;
        public static final int url_Fckl=0x7f08009f;
        public static final int url_Fckp=0x7f0800a0;
        public static final int url_Fnl=0x7f0800a2;
        public static final int url_Fnm=0x7f0800a1;
        public static final int url_HeartMemo=0x7f0800c5;
        public static final int url_Hot=0x7f080099;
        public static final int url_MapL=0x7f0800a4;
        public static final int url_MyF=0x7f080098;
        public static final int url_MyT=0x7f080096;
        public static final int url_MyT_=0x7f080097;
        public static final int url_NewP=0x7f08009b;
        public static final int url_ODL=0x7f0800af;
        public static final int url_PED=0x7f0800a5;
        public static final int url_SL=0x7f08009c;
        public static final int url_ScheduleD=0x7f0800b4;
        public static final int url_TL=0x7f08009d;
        public static final int url_Tact=0x7f0800ab;
        public static final int url_aboutapp=0x7f0800c1;
        public static final int url_agm=0x7f080092;
        public static final int url_ao01=0x7f0800b0;
        public static final int url_apas=0x7f08008f;
        public static final int url_apbmc=0x7f08007c;
        public static final int url_apbmv=0x7f08007d;
        public static final int url_apj=0x7f080090;
        public static final int url_apj_email=0x7f080091;
        public static final int url_aps=0x7f08008d;
        public static final int url_apsts=0x7f08008e;
        public static final int url_apt=0x7f08007b;
        public static final int url_apum=0x7f080082;
        public static final int url_apump=0x7f080081;
        public static final int url_asse=0x7f0800a8;
        public static final int url_booklet=0x7f0800b1;
        public static final int url_cm=0x7f080080;
        public static final int url_common=0x7f0800b2;
        public static final int url_default=0x7f0800a3;
        public static final int url_default44=0x7f0800b8;
        public static final int url_ehc=0x7f08007a;
        public static final int url_eok=0x7f08008a;
        public static final int url_ev=0x7f08007e;
        public static final int url_gcm=0x7f0800a7;
        public static final int url_gcmr=0x7f0800a9;
        public static final int url_god=0x7f080087;
        public static final int url_gud=0x7f0800ad;
        public static final int url_guidedetail=0x7f0800c3;
        public static final int url_help=0x7f0800c2;
        public static final int url_hv=0x7f08007f;
        public static final int url_m6aa=0x7f0800aa;
        public static final int url_mTGC=0x7f0800ae;
        public static final int url_mdcod=0x7f080083;
        public static final int url_mdcor=0x7f080084;
        public static final int url_nbP=0x7f08009a;
        public static final int url_nol=0x7f080088;
        public static final int url_oc=0x7f080089;
        public static final int url_orderroom_web=0x7f0800c6;
        public static final int url_ors=0x7f080076;
        public static final int url_os1=0x7f080085;
        public static final int url_os2=0x7f080086;
        public static final int url_overhead=0x7f0800b3;
        public static final int url_p=0x7f08008b;
        public static final int url_p1=0x7f08008c;
        public static final int url_pl=0x7f080077;
        public static final int url_pt=0x7f080078;
        public static final int url_spapp=0x7f080079;
        public static final int url_sysI=0x7f0800a6;
        public static final int url_systeminfo=0x7f0800b5;
        public static final int url_test=0x7f080036;
        public static final int url_uEC=0x7f0800b9;
        public static final int url_wappcookie=0x7f0800b7;
        public static final int url_weather=0x7f0800b6;
        public static final int url_webC=0x7f08009e;
        public static final int url_webabout=0x7f0800c0;
        public static final int url_webalbum=0x7f0800bd;
        public static final int url_webappcookie=0x7f0800ac;
        public static final int url_webjour=0x7f0800be;
        public static final int url_weblogin=0x7f0800cc;
        public static final int url_webmfree=0x7f0800bf;
        public static final int url_webnote=0x7f0800bb;
        public static final int url_webplay=0x7f0800ba;
        public static final int url_webprac=0x7f0800bc;
        public static final int url_webshopping=0x7f0800cd;
        public static final int wait_warning=0x7f080039;
        public static final int wallet_buy_button_place_holder=0x7f08002a;
        public static final int wednesday=0x7f080049;
    }
    public static final class style {
        public static final int DialogSkin=0x7f07000b;
        public static final int MyCheckBox=0x7f07000a;
        public static final int Theme_AppInvite_Preview=0x7f070002;
        public static final int Theme_AppInvite_Preview_Base=0x7f070001;
        public static final int Theme_IAPTheme=0x7f070000;
        public static final int WalletFragmentDefaultButtonTextAppearance=0x7f070005;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7f070004;
        public static final int WalletFragmentDefaultDetailsTextAppearance=0x7f070003;
        public static final int WalletFragmentDefaultStyle=0x7f070006;
        public static final int dialog=0x7f070009;
        public static final int foodRatingBar=0x7f070007;
        public static final int foodRatingBar_s=0x7f070008;
    }
    public static final class styleable {
        /**
		 * Attributes that can be used with a AdsAttrs.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #AdsAttrs_adSize dalrotor.category.index:adSize}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AdsAttrs_adSizes dalrotor.category.index:adSizes}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AdsAttrs_adUnitId dalrotor.category.index:adUnitId}</code></td><td></td></tr>
		 * </table>
		 * @see #AdsAttrs_adSize
		 * @see #AdsAttrs_adSizes
		 * @see #AdsAttrs_adUnitId
		 */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#adSize}
         * attribute's value can be found in the {@link #AdsAttrs} array.
         */
        public static final int AdsAttrs_adSize = 0;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#adSizes}
         * attribute's value can be found in the {@link #AdsAttrs} array.
         */
        public static final int AdsAttrs_adSizes = 1;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#adUnitId}
         * attribute's value can be found in the {@link #AdsAttrs} array.
         */
        public static final int AdsAttrs_adUnitId = 2;
        /**
         * Attributes that can be used with a CustomWalletTheme.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #CustomWalletTheme_windowTransitionStyle dalrotor.category.index:windowTransitionStyle}</code></td><td><p>CustomWalletTheme attributes 
</p></td></tr>
         * </table>
         * @see #CustomWalletTheme_windowTransitionStyle
         */
        public static final int[] CustomWalletTheme = {
            0x7f010029
        };
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#windowTransitionStyle}
         * attribute's value can be found in the {@link #CustomWalletTheme} array.
         */
        public static final int CustomWalletTheme_windowTransitionStyle = 0;
        /**
         * Attributes that can be used with a Gallery.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #Gallery_android_galleryItemBackground android:galleryItemBackground}</code></td><td></td></tr>
         * </table>
         * @see #Gallery_android_galleryItemBackground
         */
        public static final int[] Gallery = {
            0x0101004c
        };
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#galleryItemBackground}
         * attribute's value can be found in the {@link #Gallery} array.
         */
        public static final int Gallery_android_galleryItemBackground = 0;
        /**
         * Attributes that can be used with a LoadingImageView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #LoadingImageView_circleCrop dalrotor.category.index:circleCrop}</code></td><td></td></tr>
         * <tr><td><code>{@link #LoadingImageView_imageAspectRatio dalrotor.category.index:imageAspectRatio}</code></td><td></td></tr>
         * <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust dalrotor.category.index:imageAspectRatioAdjust}</code></td><td></td></tr>
         * </table>
         * @see #LoadingImageView_circleCrop
         * @see #LoadingImageView_imageAspectRatio
         * @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int[] LoadingImageView = {
            0x7f010006, 0x7f010007, 0x7f010008
        };
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#circleCrop}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         */
        public static final int LoadingImageView_circleCrop = 2;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#imageAspectRatio}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#imageAspectRatioAdjust}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         */
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        /**
         * Attributes that can be used with a MapAttrs.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #MapAttrs_ambientEnabled dalrotor.category.index:ambientEnabled}</code></td><td></td></tr>
         * <tr><td><code>{@link #MapAttrs_cameraBearing dalrotor.category.index:cameraBearing}</code></td><td></td></tr>
         * <tr><td><code>{@link #MapAttrs_cameraTargetLat dalrotor.category.index:cameraTargetLat}</code></td><td></td></tr>
         * <tr><td><code>{@link #MapAttrs_cameraTargetLng dalrotor.category.index:cameraTargetLng}</code></td><td></td></tr>
         * <tr><td><code>{@link #MapAttrs_cameraTilt dalrotor.category.index:cameraTilt}</code></td><td></td></tr>
         * <tr><td><code>{@link #MapAttrs_cameraZoom dalrotor.category.index:cameraZoom}</code></td><td></td></tr>
         * <tr><td><code>{@link #MapAttrs_liteMode dalrotor.category.index:liteMode}</code></td><td></td></tr>
         * <tr><td><code>{@link #MapAttrs_mapType dalrotor.category.index:mapType}</code></td><td><p>MapFragment attributes 
</p></td></tr>
         * <tr><td><code>{@link #MapAttrs_uiCompass dalrotor.category.index:uiCompass}</code></td><td></td></tr>
         * <tr><td><code>{@link #MapAttrs_uiMapToolbar dalrotor.category.index:uiMapToolbar}</code></td><td></td></tr>
         * <tr><td><code>{@link #MapAttrs_uiRotateGestures dalrotor.category.index:uiRotateGestures}</code></td><td></td></tr>
         * <tr><td><code>{@link #MapAttrs_uiScrollGestures dalrotor.category.index:uiScrollGestures}</code></td><td></td></tr>
         * <tr><td><code>{@link #MapAttrs_uiTiltGestures dalrotor.category.index:uiTiltGestures}</code></td><td></td></tr>
         * <tr><td><code>{@link #MapAttrs_uiZoomControls dalrotor.category.index:uiZoomControls}</code></td><td></td></tr>
         * <tr><td><code>{@link #MapAttrs_uiZoomGestures dalrotor.category.index:uiZoomGestures}</code></td><td></td></tr>
         * <tr><td><code>{@link #MapAttrs_useViewLifecycle dalrotor.category.index:useViewLifecycle}</code></td><td></td></tr>
         * <tr><td><code>{@link #MapAttrs_zOrderOnTop dalrotor.category.index:zOrderOnTop}</code></td><td></td></tr>
         * </table>
         * @see #MapAttrs_ambientEnabled
         * @see #MapAttrs_cameraBearing
         * @see #MapAttrs_cameraTargetLat
         * @see #MapAttrs_cameraTargetLng
         * @see #MapAttrs_cameraTilt
         * @see #MapAttrs_cameraZoom
         * @see #MapAttrs_liteMode
         * @see #MapAttrs_mapType
         * @see #MapAttrs_uiCompass
         * @see #MapAttrs_uiMapToolbar
         * @see #MapAttrs_uiRotateGestures
         * @see #MapAttrs_uiScrollGestures
         * @see #MapAttrs_uiTiltGestures
         * @see #MapAttrs_uiZoomControls
         * @see #MapAttrs_uiZoomGestures
         * @see #MapAttrs_useViewLifecycle
         * @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
            0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
            0x7f010019
        };
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#ambientEnabled}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_ambientEnabled = 16;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#cameraBearing}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraBearing = 1;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#cameraTargetLat}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#cameraTargetLng}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#cameraTilt}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraTilt = 4;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#cameraZoom}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraZoom = 5;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#liteMode}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_liteMode = 6;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#mapType}
         * attribute's value can be found in the {@link #MapAttrs} array.
         * <p>MapFragment attributes 
         */
        public static final int MapAttrs_mapType = 0;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#uiCompass}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiCompass = 7;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#uiMapToolbar}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiMapToolbar = 15;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#uiRotateGestures}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiRotateGestures = 8;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#uiScrollGestures}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiScrollGestures = 9;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#uiTiltGestures}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiTiltGestures = 10;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#uiZoomControls}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiZoomControls = 11;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#uiZoomGestures}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiZoomGestures = 12;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#useViewLifecycle}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_useViewLifecycle = 13;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#zOrderOnTop}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_zOrderOnTop = 14;
        /**
         * Attributes that can be used with a MultiDirectionSlidingDrawer.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #MultiDirectionSlidingDrawer_allowSingleTap dalrotor.category.index:allowSingleTap}</code></td><td></td></tr>
         * <tr><td><code>{@link #MultiDirectionSlidingDrawer_animateOnClick dalrotor.category.index:animateOnClick}</code></td><td></td></tr>
         * <tr><td><code>{@link #MultiDirectionSlidingDrawer_bottomOffset dalrotor.category.index:bottomOffset}</code></td><td></td></tr>
         * <tr><td><code>{@link #MultiDirectionSlidingDrawer_content dalrotor.category.index:content}</code></td><td></td></tr>
         * <tr><td><code>{@link #MultiDirectionSlidingDrawer_direction dalrotor.category.index:direction}</code></td><td><p>MultiDirectionSlidingDrawer attributes 
</p></td></tr>
         * <tr><td><code>{@link #MultiDirectionSlidingDrawer_handle dalrotor.category.index:handle}</code></td><td></td></tr>
         * <tr><td><code>{@link #MultiDirectionSlidingDrawer_topOffset dalrotor.category.index:topOffset}</code></td><td></td></tr>
         * </table>
         * @see #MultiDirectionSlidingDrawer_allowSingleTap
         * @see #MultiDirectionSlidingDrawer_animateOnClick
         * @see #MultiDirectionSlidingDrawer_bottomOffset
         * @see #MultiDirectionSlidingDrawer_content
         * @see #MultiDirectionSlidingDrawer_direction
         * @see #MultiDirectionSlidingDrawer_handle
         * @see #MultiDirectionSlidingDrawer_topOffset
         */
        public static final int[] MultiDirectionSlidingDrawer = {
            0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d,
            0x7f01002e, 0x7f01002f, 0x7f010030
        };
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#allowSingleTap}
         * attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.
         */
        public static final int MultiDirectionSlidingDrawer_allowSingleTap = 5;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#animateOnClick}
         * attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.
         */
        public static final int MultiDirectionSlidingDrawer_animateOnClick = 6;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#bottomOffset}
         * attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.
         */
        public static final int MultiDirectionSlidingDrawer_bottomOffset = 3;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#content}
         * attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.
         */
        public static final int MultiDirectionSlidingDrawer_content = 2;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#direction}
         * attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.
         * <p>MultiDirectionSlidingDrawer attributes 
         */
        public static final int MultiDirectionSlidingDrawer_direction = 0;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#handle}
         * attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.
         */
        public static final int MultiDirectionSlidingDrawer_handle = 1;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#topOffset}
         * attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.
         */
        public static final int MultiDirectionSlidingDrawer_topOffset = 4;
        /**
         * Attributes that can be used with a SignInButton.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #SignInButton_buttonSize dalrotor.category.index:buttonSize}</code></td><td></td></tr>
         * <tr><td><code>{@link #SignInButton_colorScheme dalrotor.category.index:colorScheme}</code></td><td></td></tr>
         * <tr><td><code>{@link #SignInButton_scopeUris dalrotor.category.index:scopeUris}</code></td><td></td></tr>
         * </table>
         * @see #SignInButton_buttonSize
         * @see #SignInButton_colorScheme
         * @see #SignInButton_scopeUris
         */
        public static final int[] SignInButton = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#buttonSize}
         * attribute's value can be found in the {@link #SignInButton} array.
         */
        public static final int SignInButton_buttonSize = 0;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#colorScheme}
         * attribute's value can be found in the {@link #SignInButton} array.
         */
        public static final int SignInButton_colorScheme = 1;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#scopeUris}
         * attribute's value can be found in the {@link #SignInButton} array.
         */
        public static final int SignInButton_scopeUris = 2;
        /**
         * Attributes that can be used with a WalletFragmentOptions.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #WalletFragmentOptions_appTheme dalrotor.category.index:appTheme}</code></td><td><p>WalletFragmentOptions attributes 
</p></td></tr>
         * <tr><td><code>{@link #WalletFragmentOptions_environment dalrotor.category.index:environment}</code></td><td></td></tr>
         * <tr><td><code>{@link #WalletFragmentOptions_fragmentMode dalrotor.category.index:fragmentMode}</code></td><td></td></tr>
         * <tr><td><code>{@link #WalletFragmentOptions_fragmentStyle dalrotor.category.index:fragmentStyle}</code></td><td></td></tr>
         * </table>
         * @see #WalletFragmentOptions_appTheme
         * @see #WalletFragmentOptions_environment
         * @see #WalletFragmentOptions_fragmentMode
         * @see #WalletFragmentOptions_fragmentStyle
         */
        public static final int[] WalletFragmentOptions = {
            0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d
        };
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#appTheme}
         * attribute's value can be found in the {@link #WalletFragmentOptions} array.
         * <p>WalletFragmentOptions attributes 
         */
        public static final int WalletFragmentOptions_appTheme = 0;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#environment}
         * attribute's value can be found in the {@link #WalletFragmentOptions} array.
         */
        public static final int WalletFragmentOptions_environment = 1;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#fragmentMode}
         * attribute's value can be found in the {@link #WalletFragmentOptions} array.
         */
        public static final int WalletFragmentOptions_fragmentMode = 3;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#fragmentStyle}
         * attribute's value can be found in the {@link #WalletFragmentOptions} array.
         */
        public static final int WalletFragmentOptions_fragmentStyle = 2;
        /**
         * Attributes that can be used with a WalletFragmentStyle.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #WalletFragmentStyle_buyButtonAppearance dalrotor.category.index:buyButtonAppearance}</code></td><td></td></tr>
         * <tr><td><code>{@link #WalletFragmentStyle_buyButtonHeight dalrotor.category.index:buyButtonHeight}</code></td><td><p>WalletFragmentStyle attributes 
</p></td></tr>
         * <tr><td><code>{@link #WalletFragmentStyle_buyButtonText dalrotor.category.index:buyButtonText}</code></td><td></td></tr>
         * <tr><td><code>{@link #WalletFragmentStyle_buyButtonWidth dalrotor.category.index:buyButtonWidth}</code></td><td></td></tr>
         * <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsBackground dalrotor.category.index:maskedWalletDetailsBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsButtonBackground dalrotor.category.index:maskedWalletDetailsButtonBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance dalrotor.category.index:maskedWalletDetailsButtonTextAppearance}</code></td><td></td></tr>
         * <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance dalrotor.category.index:maskedWalletDetailsHeaderTextAppearance}</code></td><td></td></tr>
         * <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsLogoImageType dalrotor.category.index:maskedWalletDetailsLogoImageType}</code></td><td></td></tr>
         * <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsLogoTextColor dalrotor.category.index:maskedWalletDetailsLogoTextColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsTextAppearance dalrotor.category.index:maskedWalletDetailsTextAppearance}</code></td><td></td></tr>
         * </table>
         * @see #WalletFragmentStyle_buyButtonAppearance
         * @see #WalletFragmentStyle_buyButtonHeight
         * @see #WalletFragmentStyle_buyButtonText
         * @see #WalletFragmentStyle_buyButtonWidth
         * @see #WalletFragmentStyle_maskedWalletDetailsBackground
         * @see #WalletFragmentStyle_maskedWalletDetailsButtonBackground
         * @see #WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance
         * @see #WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance
         * @see #WalletFragmentStyle_maskedWalletDetailsLogoImageType
         * @see #WalletFragmentStyle_maskedWalletDetailsLogoTextColor
         * @see #WalletFragmentStyle_maskedWalletDetailsTextAppearance
         */
        public static final int[] WalletFragmentStyle = {
            0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021,
            0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025,
            0x7f010026, 0x7f010027, 0x7f010028
        };
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#buyButtonAppearance}
         * attribute's value can be found in the {@link #WalletFragmentStyle} array.
         */
        public static final int WalletFragmentStyle_buyButtonAppearance = 3;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#buyButtonHeight}
         * attribute's value can be found in the {@link #WalletFragmentStyle} array.
         * <p>WalletFragmentStyle attributes 
         */
        public static final int WalletFragmentStyle_buyButtonHeight = 0;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#buyButtonText}
         * attribute's value can be found in the {@link #WalletFragmentStyle} array.
         */
        public static final int WalletFragmentStyle_buyButtonText = 2;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#buyButtonWidth}
         * attribute's value can be found in the {@link #WalletFragmentStyle} array.
         */
        public static final int WalletFragmentStyle_buyButtonWidth = 1;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#maskedWalletDetailsBackground}
         * attribute's value can be found in the {@link #WalletFragmentStyle} array.
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#maskedWalletDetailsButtonBackground}
         * attribute's value can be found in the {@link #WalletFragmentStyle} array.
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#maskedWalletDetailsButtonTextAppearance}
         * attribute's value can be found in the {@link #WalletFragmentStyle} array.
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#maskedWalletDetailsHeaderTextAppearance}
         * attribute's value can be found in the {@link #WalletFragmentStyle} array.
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#maskedWalletDetailsLogoImageType}
         * attribute's value can be found in the {@link #WalletFragmentStyle} array.
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#maskedWalletDetailsLogoTextColor}
         * attribute's value can be found in the {@link #WalletFragmentStyle} array.
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
        /**
         * <p>This symbol is the offset where the {@link dalrotor.category.index.R.attr#maskedWalletDetailsTextAppearance}
         * attribute's value can be found in the {@link #WalletFragmentStyle} array.
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
    }
    public static final class xml {
        public static final int config=0x7f050000;
        public static final int plugins=0x7f050001;
    }
}
