package com.dravovia.app;

public final class R {
  private R() {}

  public static final class animator {
    public static int appbar_elevation = 0x7f020000;

    private animator() {}
  }

  public static final class color {
    public static int accentColor = 0x7f050019;

    public static int accentDarkColor = 0x7f05001a;

    public static int accentLightColor = 0x7f05001b;

    public static int bestPriceBgColorNormal = 0x7f050024;

    public static int bestPriceBgColorSelected = 0x7f050025;

    public static int blackFridayOfferColor = 0x7f050026;

    public static int bottomNavigationViewTextCheckedColor = 0x7f050027;

    public static int bottomNavigationViewTextColor = 0x7f050028;

    public static int cardBgColor = 0x7f050037;

    public static int cyan_100 = 0x7f050059;

    public static int cyan_200 = 0x7f05005a;

    public static int cyan_300 = 0x7f05005b;

    public static int cyan_500 = 0x7f05005c;

    public static int cyan_700 = 0x7f05005d;

    public static int cyan_800 = 0x7f05005e;

    public static int facebookLoginButtonBgColor = 0x7f05008b;

    public static int flagBorderColor = 0x7f05008c;

    public static int fullHorizontalDividerColor = 0x7f05008f;

    public static int googleLoginButtonBgColor = 0x7f050090;

    public static int grey100 = 0x7f050091;

    public static int grey200 = 0x7f050092;

    public static int grey25 = 0x7f050093;

    public static int grey300 = 0x7f050094;

    public static int grey400 = 0x7f050095;

    public static int grey50 = 0x7f050096;

    public static int grey500 = 0x7f050097;

    public static int grey600 = 0x7f050098;

    public static int grey700 = 0x7f050099;

    public static int grey800 = 0x7f05009a;

    public static int grey900 = 0x7f05009b;

    public static int item_row_checkbox_icon_tint_selector = 0x7f05009e;

    public static int lightDividerColor = 0x7f05009f;

    public static int linkTextColor = 0x7f0500a0;

    public static int navigationViewBgColor = 0x7f0500f6;

    public static int orange_300 = 0x7f0500fa;

    public static int orange_500 = 0x7f0500fb;

    public static int orange_700 = 0x7f0500fc;

    public static int orange_800 = 0x7f0500fd;

    public static int priceBgColorNormal = 0x7f0500fe;

    public static int priceBgColorSelected = 0x7f0500ff;

    public static int primaryButtonNormalBgColor = 0x7f050100;

    public static int primaryButtonNormalTextColor = 0x7f050101;

    public static int primaryButtonPressedTextColor = 0x7f050102;

    public static int primaryColor = 0x7f050103;

    public static int primaryDarkColor = 0x7f050104;

    public static int primaryLightColor = 0x7f050105;

    public static int primeDayOfferColor = 0x7f05010e;

    public static int progressBarColor = 0x7f05010f;

    public static int searchEditTextBgTint = 0x7f050113;

    public static int searchEditTextCursorColor = 0x7f050114;

    public static int searchEditTextIconHintTextColor = 0x7f050115;

    public static int searchEditTextIconTint = 0x7f050116;

    public static int searchEditTextTextColor = 0x7f050117;

    public static int searchTitleTextColor = 0x7f050118;

    public static int secondaryButtonNormalBgColor = 0x7f050119;

    public static int secondaryButtonNormalBorderColor = 0x7f05011a;

    public static int secondaryButtonNormalTextColor = 0x7f05011b;

    public static int secondaryButtonPressedTextColor = 0x7f05011c;

    public static int secondaryTextColor = 0x7f05011d;

    public static int selector_text_color_bottom_nav_item = 0x7f050122;

    public static int skeletonLoadingColor = 0x7f050123;

    public static int skeletonLoadingShimmerColor = 0x7f050124;

    public static int swipeToRefreshIndicatorArrowColor = 0x7f050125;

    public static int swipeToRefreshIndicatorBgColor = 0x7f050126;

    public static int textColor = 0x7f05012f;

    public static int textColorOverPrimary = 0x7f050130;

    public static int windowBackgroundColor = 0x7f050135;

    private color() {}
  }

  public static final class dimen {
    public static int bottomNavigationHeight = 0x7f060053;

    public static int buttonRadius = 0x7f060056;

    public static int buttonTextSize = 0x7f060057;

    public static int divider = 0x7f0600a5;

    public static int eight_grid_unit = 0x7f0600a6;

    public static int fifty_five_grid_unit = 0x7f0600aa;

    public static int fifty_grid_unit = 0x7f0600ab;

    public static int five_grid_unit = 0x7f0600ac;

    public static int flat_button_container_height = 0x7f0600ad;

    public static int flat_button_height = 0x7f0600ae;

    public static int flat_button_text_size = 0x7f0600af;

    public static int forty_grid_unit = 0x7f0600b0;

    public static int four_and_half_grid_unit = 0x7f0600b1;

    public static int four_grid_unit = 0x7f0600b2;

    public static int dravoviaButtonHeight = 0x7f0600b3;

    public static int half_grid_unit = 0x7f0600b4;

    public static int nine_grid_unit = 0x7f0601a5;

    public static int one_and_half_grid_unit = 0x7f0601b5;

    public static int one_grid_unit = 0x7f0601b6;

    public static int price_row_radius = 0x7f0601b7;

    public static int quarter_grid_unit = 0x7f0601b8;

    public static int raised_button_height = 0x7f0601b9;

    public static int raised_button_padding_sides = 0x7f0601ba;

    public static int raised_button_radius = 0x7f0601bb;

    public static int raised_button_text_size = 0x7f0601bc;

    public static int searchToolbarSize = 0x7f0601bd;

    public static int secondaryButtonBorderHeight = 0x7f0601be;

    public static int seven_grid_unit = 0x7f0601bf;

    public static int six_grid_unit = 0x7f0601c0;

    public static int skeletonTextHeight = 0x7f0601c1;

    public static int ten_grid_unit = 0x7f0601c6;

    public static int text_size_caption_material = 0x7f0601d3;

    public static int text_size_caption_small = 0x7f0601d4;

    public static int text_size_display_1_material = 0x7f0601d5;

    public static int text_size_display_2_material = 0x7f0601d6;

    public static int text_size_display_3_material = 0x7f0601d7;

    public static int text_size_display_4_material = 0x7f0601d8;

    public static int text_size_headline_material = 0x7f0601d9;

    public static int text_size_large_material = 0x7f0601da;

    public static int text_size_medium_material = 0x7f0601db;

    public static int text_size_small_material = 0x7f0601dc;

    public static int text_size_subhead_material = 0x7f0601dd;

    public static int thirty_grid_unit = 0x7f0601de;

    public static int three_grid_unit = 0x7f0601df;

    public static int toolbarElevation = 0x7f0601e0;

    public static int twenty_grid_unit = 0x7f0601e9;

    public static int two_and_half_grid_unit = 0x7f0601ea;

    public static int two_grid_unit = 0x7f0601eb;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_facebook_login_button = 0x7f070057;

    public static int bg_google_login_button = 0x7f070058;

    public static int bg_dravovia_pattern = 0x7f070059;

    public static int bg_dravovia_primary_button = 0x7f07005a;

    public static int bg_dravovia_secondary_button = 0x7f07005b;

    public static int ic_fblb = 0x7f07009c;

    public static int ic_flag_be = 0x7f07009d;

    public static int ic_flag_de = 0x7f07009e;

    public static int ic_flag_es = 0x7f07009f;

    public static int ic_flag_fr = 0x7f0700a0;

    public static int ic_flag_it = 0x7f0700a1;

    public static int ic_flag_nl = 0x7f0700a2;

    public static int ic_flag_pl = 0x7f0700a3;

    public static int ic_flag_se = 0x7f0700a4;

    public static int ic_flag_uk = 0x7f0700a5;

    public static int ic_glb = 0x7f0700a6;

    public static int ic_launcher_bg = 0x7f0700a8;

    public static int ic_notification_small = 0x7f0700ad;

    public static int ic_share_chrome_tab = 0x7f0700ae;

    public static int img_dravovia_pattern = 0x7f0700af;

    public static int img_logo_call_to_action = 0x7f0700b0;

    public static int img_logo_splash_screen = 0x7f0700b1;

    public static int img_logo_toolbar = 0x7f0700b2;

    public static int img_mask_login = 0x7f0700b3;

    public static int img_no_search_results = 0x7f0700b4;

    public static int img_placeholder = 0x7f0700b5;

    public static int layer_list_background_splash_screen = 0x7f0700b6;

    public static int selector_primary_button_text_color = 0x7f0700e2;

    public static int selector_secondary_button_text_color = 0x7f0700e3;

    public static int shape_bottom_bar_shadow = 0x7f0700e4;

    public static int vector_ic_arrow_back = 0x7f0700e9;

    public static int vector_ic_camera = 0x7f0700ea;

    public static int vector_ic_clear = 0x7f0700eb;

    public static int vector_ic_close = 0x7f0700ec;

    public static int vector_ic_content_copy = 0x7f0700ed;

    public static int vector_ic_favorites_all_devices = 0x7f0700ee;

    public static int vector_ic_featured_filled = 0x7f0700ef;

    public static int vector_ic_profile_placeholder = 0x7f0700f0;

    public static int vector_ic_search = 0x7f0700f1;

    public static int vector_ic_settings = 0x7f0700f2;

    public static int vector_ic_share = 0x7f0700f3;

    public static int vector_ic_star_filled = 0x7f0700f4;

    public static int vector_ic_star_outlined = 0x7f0700f5;

    private drawable() {}
  }

  public static final class id {
    public static int bottomNavigationView = 0x7f08005c;

    public static int checkbox_privacyPolicyCheckbox = 0x7f08006f;

    public static int composeView_favorites = 0x7f080089;

    public static int composeView_featured = 0x7f08008a;

    public static int composeView_search = 0x7f08008b;

    public static int composeView_settings = 0x7f08008c;

    public static int coordinatorLayout_favorites = 0x7f080096;

    public static int coordinatorLayout_featured = 0x7f080097;

    public static int coordinatorLayout_search = 0x7f080098;

    public static int coordinatorLayout_settings = 0x7f080099;

    public static int divider = 0x7f0800b3;

    public static int dotPageIndicatorView_imageSlider = 0x7f0800b4;

    public static int editText_activityEmailLogin_email = 0x7f0800c0;

    public static int editText_activityEmailLogin_password = 0x7f0800c1;

    public static int editText_activityForgotPassword_email = 0x7f0800c2;

    public static int editText_activityRegister_email = 0x7f0800c3;

    public static int editText_activityRegister_name = 0x7f0800c4;

    public static int editText_activityRegister_password = 0x7f0800c5;

    public static int editText_activityRegister_repeatPassword = 0x7f0800c6;

    public static int emailLoginForm_activityLogin = 0x7f0800ca;

    public static int fbLoginButton_activityLogin = 0x7f0800d4;

    public static int frameLayout_activityForgotPassword_progressBarContainer = 0x7f0800e1;

    public static int frameLayout_activityRegister_progressBarContainer = 0x7f0800e2;

    public static int googleLoginButton_activityLogin = 0x7f0800e6;

    public static int guideline_horizontal_end_logo = 0x7f0800ec;

    public static int guideline_horizontal_end_mask = 0x7f0800ed;

    public static int guideline_horizontal_start_logo = 0x7f0800ee;

    public static int imageSliderView_fullScreenImage = 0x7f0800fe;

    public static int image_slider_image_view = 0x7f0800ff;

    public static int item_list_container = 0x7f080107;

    public static int labelPageIndicator_imageSlider = 0x7f08010b;

    public static int linearLayout_activityRegister_checkboxContainer = 0x7f080115;

    public static int menu_item_favorites = 0x7f08012d;

    public static int menu_item_featured = 0x7f08012e;

    public static int menu_item_search = 0x7f08012f;

    public static int menu_item_settings = 0x7f080130;

    public static int pager_imageSlider = 0x7f080168;

    public static int progressBar_activityLogin = 0x7f080177;

    public static int recyclerView_legalTermsActivity = 0x7f08017e;

    public static int scrollView_activityLogin_formContainer = 0x7f080191;

    public static int textView_activityEmailLogin_forgotPassword = 0x7f0801dc;

    public static int textView_activityEmailLogin_loginButton = 0x7f0801dd;

    public static int textView_activityEmailLogin_registerButton = 0x7f0801de;

    public static int textView_activityForgotPassword_send = 0x7f0801df;

    public static int textView_activityRegister_register = 0x7f0801e0;

    public static int textView_fullScreenImage_title = 0x7f0801e1;

    public static int textView_privacyPolicyCheckbox_text = 0x7f0801e2;

    public static int textView_settingRow_subtitle = 0x7f0801e3;

    public static int textView_settingRow_title = 0x7f0801e4;

    public static int textView_toolbarTitle_title = 0x7f0801e5;

    public static int toolbar = 0x7f0801f5;

    public static int view_full_horizontal_divider = 0x7f080208;

    public static int webView_webViewActivity = 0x7f080210;

    private id() {}
  }

  public static final class layout {
    public static int activity_forgot_password = 0x7f0b001c;

    public static int activity_full_screen_image = 0x7f0b001d;

    public static int activity_legal_terms = 0x7f0b001e;

    public static int activity_login = 0x7f0b001f;

    public static int activity_main = 0x7f0b0020;

    public static int activity_register = 0x7f0b0021;

    public static int activity_splash_screen = 0x7f0b0022;

    public static int activity_webview = 0x7f0b0023;

    public static int fragment_favorites_list = 0x7f0b003b;

    public static int fragment_featured = 0x7f0b003c;

    public static int fragment_search_list = 0x7f0b003d;

    public static int fragment_settings = 0x7f0b003e;

    public static int view_bottom_bar_shadow = 0x7f0b0094;

    public static int view_bottom_navigation = 0x7f0b0095;

    public static int view_email_login_form = 0x7f0b0096;

    public static int view_fblb = 0x7f0b0097;

    public static int view_full_horizontal_divider = 0x7f0b0098;

    public static int view_glb = 0x7f0b0099;

    public static int view_image_slider = 0x7f0b009a;

    public static int view_privacy_policy_checkbox = 0x7f0b009b;

    public static int view_settings_row = 0x7f0b009c;

    public static int view_toolbar = 0x7f0b009d;

    public static int view_toolbar_title = 0x7f0b009e;

    public static int view_transparent_toolbar = 0x7f0b009f;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_navigation_menu = 0x7f0c0000;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0d0000;

    public static int ic_launcher_fg = 0x7f0d0001;

    private mipmap() {}
  }

  public static final class string {
    public static int a11y_close = 0x7f100000;

    public static int a11y_flag_belgium = 0x7f100001;

    public static int a11y_flag_france = 0x7f100002;

    public static int a11y_flag_germany = 0x7f100003;

    public static int a11y_flag_italy = 0x7f100004;

    public static int a11y_flag_netherlands = 0x7f100005;

    public static int a11y_flag_poland = 0x7f100006;

    public static int a11y_flag_spain = 0x7f100007;

    public static int a11y_flag_sweden = 0x7f100008;

    public static int a11y_flag_uk = 0x7f100009;

    public static int a11y_dravovia_login = 0x7f10000a;

    public static int a11y_loading_account_info = 0x7f10000b;

    public static int a11y_scan_barcode = 0x7f10000c;

    public static int a11y_search = 0x7f10000d;

    public static int account_settings_title = 0x7f100029;

    public static int added_to_favorites = 0x7f10002a;

    public static int app_name = 0x7f10002c;

    public static int belgium = 0x7f10002f;

    public static int button_forgot_password = 0x7f100032;

    public static int button_login = 0x7f100033;

    public static int button_login_email = 0x7f100034;

    public static int button_register = 0x7f100035;

    public static int button_send_recovery_password_email = 0x7f100036;

    public static int buy = 0x7f100037;

    public static int cancel_button = 0x7f10003f;

    public static int choose_currency_title = 0x7f100044;

    public static int choose_language_title = 0x7f100045;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f100049;

    public static int connection_error_message = 0x7f100073;

    public static int connection_error_title = 0x7f100074;

    public static int delete_account_confirmation_message = 0x7f100079;

    public static int delete_account_menu = 0x7f10007a;

    public static int delete_account_success_message = 0x7f10007b;

    public static int dutch = 0x7f10007d;

    public static int english = 0x7f10007e;

    public static int facebook_app_id = 0x7f100083;

    public static int facebook_client_token = 0x7f100084;

    public static int favorites_banner_log_in = 0x7f100088;

    public static int favorites_empty_state = 0x7f100089;

    public static int favorites_title = 0x7f10008a;

    public static int fb_login_button_text = 0x7f10008b;

    public static int fb_login_protocol_scheme = 0x7f10008c;

    public static int featured_title = 0x7f10008e;

    public static int firebase_database_url = 0x7f10008f;

    public static int france = 0x7f100090;

    public static int french = 0x7f100091;

    public static int gcm_defaultSenderId = 0x7f100092;

    public static int german = 0x7f100093;

    public static int germany = 0x7f100094;

    public static int google_api_key = 0x7f100095;

    public static int google_app_id = 0x7f100096;

    public static int google_crash_reporting_api_key = 0x7f100097;

    public static int google_login_server_client_id = 0x7f100098;

    public static int google_storage_bucket = 0x7f100099;

    public static int italian = 0x7f10009e;

    public static int italy = 0x7f10009f;

    public static int item_label_offer_black_friday = 0x7f1000a0;

    public static int item_label_offer_prime_day = 0x7f1000a1;

    public static int item_showing_countries_text = 0x7f1000a2;

    public static int label_and_hint_email_edit_text = 0x7f1000a4;

    public static int label_and_hint_name_edit_text = 0x7f1000a5;

    public static int label_and_hint_password_edit_text = 0x7f1000a6;

    public static int label_and_hint_repeat_password_edit_text = 0x7f1000a7;

    public static int legal_notice = 0x7f1000a8;

    public static int legal_notice_url = 0x7f1000a9;

    public static int legal_terms = 0x7f1000aa;

    public static int link_copied_text = 0x7f1000b4;

    public static int login_menu_text = 0x7f1000b5;

    public static int login_menu_text_subtitle = 0x7f1000b6;

    public static int login_reasons_text = 0x7f1000b7;

    public static int logout_confirmation_message = 0x7f1000b8;

    public static int logout_menu_text = 0x7f1000b9;

    public static int lorem_ipsum_one_line = 0x7f1000ba;

    public static int lorem_ipsum_one_paragraf = 0x7f1000bb;

    public static int lorem_ipsum_two_paragraf = 0x7f1000bc;

    public static int message_accept_policies_required = 0x7f100109;

    public static int message_accept_policies_required_accept_button = 0x7f10010a;

    public static int message_accept_policies_required_cancel_button = 0x7f10010b;

    public static int message_accept_policies_required_link = 0x7f10010c;

    public static int message_email_not_registered = 0x7f10010d;

    public static int message_error_forced_logout = 0x7f10010e;

    public static int message_error_generic = 0x7f10010f;

    public static int message_error_no_internet = 0x7f100110;

    public static int message_login_email_address_not_verified_error = 0x7f100111;

    public static int message_login_email_credentials_error = 0x7f100112;

    public static int message_login_email_fields_required = 0x7f100113;

    public static int message_login_error = 0x7f100114;

    public static int message_login_in_progress = 0x7f100115;

    public static int message_recovery_email_sent = 0x7f100116;

    public static int message_register_accept_policies_required = 0x7f100117;

    public static int message_register_email_already_registered = 0x7f100118;

    public static int message_register_fields_required = 0x7f100119;

    public static int message_register_invalid_email = 0x7f10011a;

    public static int message_register_password_minimum_length = 0x7f10011b;

    public static int message_register_password_same_repeat_password = 0x7f10011c;

    public static int message_social_login_error_permissions = 0x7f10011d;

    public static int netherlands = 0x7f100143;

    public static int no_search_results = 0x7f100144;

    public static int poland = 0x7f10014d;

    public static int polish = 0x7f10014e;

    public static int price_expired = 0x7f10014f;

    public static int price_label_offer = 0x7f100150;

    public static int privacy_policy = 0x7f100151;

    public static int privacy_policy_url = 0x7f100152;

    public static int profile_title = 0x7f100153;

    public static int project_id = 0x7f100154;

    public static int removed_from_favorites = 0x7f100157;

    public static int retry = 0x7f100158;

    public static int search_call_to_action = 0x7f100159;

    public static int search_hint = 0x7f10015a;

    public static int search_language_changed = 0x7f10015b;

    public static int search_title = 0x7f10015d;

    public static int select_country_prices_title = 0x7f10015e;

    public static int settings_title = 0x7f100160;

    public static int share = 0x7f100161;

    public static int share_message = 0x7f100162;

    public static int share_text = 0x7f100163;

    public static int spain = 0x7f100164;

    public static int spanish = 0x7f100165;

    public static int sweden = 0x7f100167;

    public static int swedish = 0x7f100168;

    public static int text_register_call_to_action = 0x7f10016c;

    public static int text_register_checkbox = 0x7f10016d;

    public static int text_register_checkbox_link = 0x7f10016e;

    public static int title_black_friday_offers = 0x7f10016f;

    public static int title_error_generic = 0x7f100170;

    public static int title_generic_offers = 0x7f100171;

    public static int title_login_email = 0x7f100172;

    public static int title_prime_day_offers = 0x7f100173;

    public static int title_register = 0x7f100174;

    public static int title_top_search_terms = 0x7f100175;

    public static int title_top_sold_products = 0x7f100176;

    public static int uk = 0x7f100179;

    private string() {}
  }

  public static final class style {
    public static int AppTheme_Base = 0x7f110008;

    public static int AppTheme_Dialog = 0x7f110009;

    public static int AutocompleteTextViewStyle = 0x7f11000a;

    public static int SplashTheme = 0x7f11013a;

    public static int full_image_screen_title = 0x7f1102f4;

    public static int header = 0x7f1102f5;

    public static int link_text = 0x7f1102f6;

    public static int primary_button_text_style = 0x7f1102f7;

    public static int secondary_button_style = 0x7f1102f8;

    private style() {}
  }
}
