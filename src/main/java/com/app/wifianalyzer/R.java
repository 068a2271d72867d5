package com.app.wifianalyzer;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fab_close = 0x7f01001c;

    public static int fab_icon_backward = 0x7f01001d;

    public static int fab_icon_forward = 0x7f01001e;

    public static int fab_open = 0x7f01001f;
  }

  public static final class array {
    private array() {}

    public static int array_dot_active = 0x7f030002;

    public static int array_dot_inactive = 0x7f030003;
  }

  public static final class color {
    private color() {}

    public static int accept_text_color = 0x7f06001b;

    public static int appCompact = 0x7f06002b;

    public static int background_color = 0x7f060042;

    public static int black = 0x7f060047;

    public static int card_color = 0x7f060056;

    public static int card_colorlight = 0x7f060057;

    public static int colorAccent = 0x7f06005c;

    public static int colorPrimary = 0x7f06005d;

    public static int colorPrimaryDark = 0x7f06005e;

    public static int darktext_color = 0x7f06006a;

    public static int edit_hint = 0x7f0600a7;

    public static int gray1 = 0x7f0600b4;

    public static int gray_home = 0x7f0600b5;

    public static int teal_200 = 0x7f0603d0;

    public static int teal_700 = 0x7f0603d1;

    public static int white = 0x7f06040d;

    public static int white_10 = 0x7f06040e;

    public static int yellow = 0x7f06040f;
  }

  public static final class dimen {
    private dimen() {}

    public static int banner_height = 0x7f070381;

    public static int banner_width = 0x7f070382;
  }

  public static final class drawable {
    private drawable() {}

    public static int accept = 0x7f080083;

    public static int accept_checked = 0x7f080084;

    public static int accepted_uncheck = 0x7f080085;

    public static int ad_img = 0x7f080086;

    public static int app_icon = 0x7f0800b9;

    public static int backgorund_selector_wifi = 0x7f080110;

    public static int background_accept = 0x7f080111;

    public static int background_accepted = 0x7f080112;

    public static int background_decline = 0x7f080113;

    public static int bg_native = 0x7f080114;

    public static int btn_blue_bg = 0x7f080194;

    public static int connect_wifi = 0x7f0801d4;

    public static int connect_wifi_card = 0x7f0801d5;

    public static int continue_select_btn = 0x7f0801d6;

    public static int exit_select = 0x7f0801ea;

    public static int flag_china = 0x7f08023a;

    public static int flag_france = 0x7f08023b;

    public static int flag_germany = 0x7f08023c;

    public static int flag_indonesia = 0x7f08023d;

    public static int flag_italy = 0x7f08023e;

    public static int flag_poland = 0x7f08023f;

    public static int flag_portugal = 0x7f080240;

    public static int flag_russia = 0x7f080241;

    public static int flag_saudi_arabia = 0x7f080242;

    public static int flag_usa = 0x7f080243;

    public static int forward_arrow_circle = 0x7f080245;

    public static int generate_password = 0x7f080246;

    public static int heading_card_icon = 0x7f080249;

    public static int ic_header_bar = 0x7f080278;

    public static int ic_launcher_background = 0x7f08027a;

    public static int ic_launcher_foreground = 0x7f08027b;

    public static int ic_stop = 0x7f080285;

    public static int icon_back = 0x7f080286;

    public static int icon_copy = 0x7f080287;

    public static int icon_more = 0x7f080288;

    public static int icon_setting = 0x7f080289;

    public static int icon_singals_strength = 0x7f08028a;

    public static int icon_wifi_left = 0x7f08028b;

    public static int icon_wifi_right = 0x7f08028c;

    public static int language = 0x7f080299;

    public static int language_selector = 0x7f08029a;

    public static int menu_select = 0x7f08033c;

    public static int menu_selected = 0x7f08033d;

    public static int menu_selector = 0x7f08033e;

    public static int native_ad_bg = 0x7f0803c2;

    public static int native_bg = 0x7f0803c4;

    public static int password_length = 0x7f0803d6;

    public static int privacy = 0x7f0803d7;

    public static int round_button = 0x7f0803d8;

    public static int routher_setting = 0x7f0803d9;

    public static int scan_wifi = 0x7f0803da;

    public static int select_generate_password = 0x7f0803db;

    public static int select_language = 0x7f0803dc;

    public static int select_password_length = 0x7f0803dd;

    public static int selected_language = 0x7f0803de;

    public static int selected_password_length = 0x7f0803df;

    public static int serch = 0x7f0803e0;

    public static int show_password = 0x7f0803e1;

    public static int slide1 = 0x7f0803e2;

    public static int slide2 = 0x7f0803e3;

    public static int slide3 = 0x7f0803e4;

    public static int view_bg = 0x7f0804ab;

    public static int wifi_analyzer_menu = 0x7f0804ae;

    public static int wifi_app_blocker = 0x7f0804af;

    public static int wifi_block = 0x7f0804b0;

    public static int wifi_hotspot = 0x7f0804b1;

    public static int wifi_info = 0x7f0804b2;

    public static int wifi_item_icon = 0x7f0804b3;

    public static int wifi_unblock = 0x7f0804b4;

    public static int wifi_use_icon = 0x7f0804b5;
  }

  public static final class font {
    private font() {}

    public static int cocogoose_pro_outlined = 0x7f090000;

    public static int cocogoose_pro_regular = 0x7f090001;
  }

  public static final class id {
    private id() {}

    public static int Number_layout = 0x7f0a000c;

    public static int PasswordLength = 0x7f0a000d;

    public static int acIntroSlide_viewPager = 0x7f0a0019;

    public static int acIntroSlides_btnNext = 0x7f0a001a;

    public static int acIntroSlides_btnSkip = 0x7f0a001b;

    public static int acIntroSlides_dots = 0x7f0a001c;

    public static int acLanguage_btnArabic = 0x7f0a001d;

    public static int acLanguage_btnChina = 0x7f0a001e;

    public static int acLanguage_btnEnglish = 0x7f0a001f;

    public static int acLanguage_btnFrance = 0x7f0a0020;

    public static int acLanguage_btnGerman = 0x7f0a0021;

    public static int acLanguage_btnIndonesian = 0x7f0a0022;

    public static int acLanguage_btnItalian = 0x7f0a0023;

    public static int acLanguage_btnPolish = 0x7f0a0024;

    public static int acLanguage_btnPortuguese = 0x7f0a0025;

    public static int acLanguage_btnRussian = 0x7f0a0026;

    public static int acPP_ButtonsRoot = 0x7f0a0027;

    public static int acPP_btnAccept = 0x7f0a0028;

    public static int acPP_btnDecline = 0x7f0a0029;

    public static int ad_img_home = 0x7f0a006b;

    public static int allow_permission = 0x7f0a00aa;

    public static int back = 0x7f0a00cc;

    public static int banner_gen = 0x7f0a00d2;

    public static int banner_main = 0x7f0a00d4;

    public static int blackWhole = 0x7f0a00e6;

    public static int bnt_cancel = 0x7f0a00e8;

    public static int btnWifiList = 0x7f0a00f5;

    public static int btn_delete_net = 0x7f0a00fe;

    public static int btn_exit = 0x7f0a00ff;

    public static int cancel_button = 0x7f0a010f;

    public static int cardView = 0x7f0a0110;

    public static int cofirm_button = 0x7f0a0153;

    public static int connect_wifi = 0x7f0a0158;

    public static int connectedDevicesListView = 0x7f0a0159;

    public static int consert_continue = 0x7f0a015a;

    public static int consert_exit = 0x7f0a015b;

    public static int content = 0x7f0a015f;

    public static int date = 0x7f0a016d;

    public static int dummyLayout = 0x7f0a01a6;

    public static int empty_data = 0x7f0a01b4;

    public static int exit = 0x7f0a01c1;

    public static int fragment_container = 0x7f0a0215;

    public static int fun_wifi = 0x7f0a0219;

    public static int generatePassword = 0x7f0a021a;

    public static int generate_password = 0x7f0a021b;

    public static int goBack = 0x7f0a0222;

    public static int header_layout = 0x7f0a022b;

    public static int header_title = 0x7f0a022c;

    public static int hotspot = 0x7f0a0234;

    public static int icon = 0x7f0a0263;

    public static int ipAddress = 0x7f0a02df;

    public static int language = 0x7f0a02fe;

    public static int length_decrease = 0x7f0a030d;

    public static int length_increase = 0x7f0a030e;

    public static int lowerCase_layout = 0x7f0a0320;

    public static int macAddress = 0x7f0a0322;

    public static int menu = 0x7f0a03e9;

    public static int menu_copy = 0x7f0a03ea;

    public static int menu_delete = 0x7f0a03eb;

    public static int password = 0x7f0a044d;

    public static int passwordLowerCase = 0x7f0a044e;

    public static int passwordNumber = 0x7f0a044f;

    public static int passwordSymbols = 0x7f0a0450;

    public static int passwordUpperCase = 0x7f0a0451;

    public static int password_edit = 0x7f0a0452;

    public static int pb_wifi_loading = 0x7f0a0456;

    public static int permission_desc = 0x7f0a0459;

    public static int privacy = 0x7f0a0460;

    public static int privacy_policy_header = 0x7f0a0465;

    public static int rate_no = 0x7f0a046a;

    public static int rate_us = 0x7f0a046b;

    public static int rate_yes = 0x7f0a046c;

    public static int recy_list_wifi = 0x7f0a0472;

    public static int scanTxt = 0x7f0a048b;

    public static int scanWifiButton = 0x7f0a048c;

    public static int scan_wifi = 0x7f0a048d;

    public static int scan_wifi_list = 0x7f0a048e;

    public static int sendClip = 0x7f0a04a2;

    public static int share_us = 0x7f0a04a3;

    public static int show_details = 0x7f0a04aa;

    public static int show_password = 0x7f0a04ad;

    public static int slide_one_descriptionTV = 0x7f0a04b4;

    public static int slide_one_titleTV = 0x7f0a04b5;

    public static int ssid = 0x7f0a04d9;

    public static int stackedhorizontalprogressbar = 0x7f0a04da;

    public static int start = 0x7f0a04de;

    public static int start_progress = 0x7f0a04e2;

    public static int sw_wifi = 0x7f0a04ee;

    public static int symbols_layout = 0x7f0a04ef;

    public static int textPassword = 0x7f0a0503;

    public static int textView = 0x7f0a0508;

    public static int time = 0x7f0a0514;

    public static int toolBar = 0x7f0a051b;

    public static int turn_on = 0x7f0a0531;

    public static int tv_connect_state = 0x7f0a0537;

    public static int tv_connnect_rate = 0x7f0a0538;

    public static int tv_frequency = 0x7f0a053d;

    public static int tv_ip = 0x7f0a0540;

    public static int tv_item_wifi_name = 0x7f0a0541;

    public static int tv_item_wifi_status = 0x7f0a0542;

    public static int tv_safe = 0x7f0a0544;

    public static int tv_signal = 0x7f0a0545;

    public static int tv_wifi_name = 0x7f0a0549;

    public static int tv_wifi_switch = 0x7f0a054a;

    public static int upperCase_layout = 0x7f0a054f;

    public static int wifiAnalyzer = 0x7f0a057b;

    public static int wifiAutoTxt = 0x7f0a057c;

    public static int wifi_bssidbn = 0x7f0a057d;

    public static int wifi_freq_level = 0x7f0a057e;

    public static int wifi_freq_num = 0x7f0a057f;

    public static int wifi_info = 0x7f0a0580;

    public static int wifi_ipaddress = 0x7f0a0581;

    public static int wifi_linkspeed = 0x7f0a0582;

    public static int wifi_macaddress = 0x7f0a0583;

    public static int wifi_name = 0x7f0a0584;

    public static int wifi_networkid = 0x7f0a0585;

    public static int wifi_password = 0x7f0a0586;

    public static int wifi_rssid = 0x7f0a0587;

    public static int wifi_singnal_strength = 0x7f0a0588;

    public static int wifi_ssid = 0x7f0a0589;

    public static int wifi_title = 0x7f0a058a;

    public static int wifi_use = 0x7f0a058b;
  }

  public static final class layout {
    private layout() {}

    public static int activity_barcode = 0x7f0d001c;

    public static int activity_intro_slides = 0x7f0d001e;

    public static int activity_language = 0x7f0d001f;

    public static int activity_main = 0x7f0d0020;

    public static int activity_password_generator = 0x7f0d0021;

    public static int activity_privacy = 0x7f0d0022;

    public static int activity_privacy_policy = 0x7f0d0023;

    public static int activity_show_password = 0x7f0d0024;

    public static int activity_splash = 0x7f0d0025;

    public static int activity_who_use_my_wifi = 0x7f0d0026;

    public static int activity_wifi_information = 0x7f0d0027;

    public static int camera_permission = 0x7f0d00be;

    public static int conset_form = 0x7f0d00ce;

    public static int enable_wifi = 0x7f0d00ec;

    public static int exit_layout = 0x7f0d00ed;

    public static int fragment_menu = 0x7f0d00f9;

    public static int item_show_password = 0x7f0d0109;

    public static int layout_introslide_one = 0x7f0d010a;

    public static int layout_introslide_three = 0x7f0d010b;

    public static int layout_introslide_two = 0x7f0d010c;

    public static int location_permission = 0x7f0d010e;

    public static int rate_layout = 0x7f0d01a7;

    public static int setting_wifi_link_dialog = 0x7f0d01ac;

    public static int who_use_wifi_item_layout = 0x7f0d01b1;

    public static int wifi_detail_activity = 0x7f0d01b2;

    public static int wifi_list_activity = 0x7f0d01b3;

    public static int wifi_list_recycle_item = 0x7f0d01b4;

    public static int wifi_signal_strength_recycle_item = 0x7f0d01b5;

    public static int wifi_signals_strength = 0x7f0d01b6;
  }

  public static final class menu {
    private menu() {}

    public static int home_menu = 0x7f0f0001;

    public static int menu = 0x7f0f0003;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_round = 0x7f100001;
  }

  public static final class raw {
    private raw() {}

    public static int cas_settings20r = 0x7f120005;

    public static int empty = 0x7f120006;

    public static int splash = 0x7f12000d;
  }

  public static final class string {
    private string() {}

    public static int Accept = 0x7f130000;

    public static int No = 0x7f130002;

    public static int a = 0x7f130003;

    public static int ad_attribution = 0x7f130020;

    public static int allow = 0x7f13005c;

    public static int app_id = 0x7f13005f;

    public static int app_name = 0x7f130060;

    public static int arabic = 0x7f130070;

    public static int b = 0x7f130071;

    public static int block_apps = 0x7f130099;

    public static int bssid = 0x7f1300a0;

    public static int camera = 0x7f1300a8;

    public static int camera_permission = 0x7f1300a9;

    public static int camera_permission_text = 0x7f1300aa;

    public static int cancel = 0x7f1300ae;

    public static int chanel_level = 0x7f1300b7;

    public static int channel_number = 0x7f1300b8;

    public static int chinies = 0x7f1300bc;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f1300be;

    public static int concent_text = 0x7f1300d2;

    public static int concent_text2 = 0x7f1300d3;

    public static int concent_text3 = 0x7f1300d4;

    public static int connect = 0x7f1300d5;

    public static int connect_wifi = 0x7f1300d6;

    public static int connected = 0x7f1300d7;

    public static int connection_speed = 0x7f1300d8;

    public static int consent = 0x7f1300d9;

    public static int consent_continue = 0x7f1300da;

    public static int content_description = 0x7f1300db;

    public static int copied = 0x7f1300dc;

    public static int copy = 0x7f1300dd;

    public static int dailog_exit_title = 0x7f1300df;

    public static int dailog_rate_title = 0x7f1300e0;

    public static int decline = 0x7f1300e3;

    public static int delete = 0x7f1300e5;

    public static int english = 0x7f1300fc;

    public static int exit = 0x7f1300fd;

    public static int failed_to_obtain_permission = 0x7f130138;

    public static int foreground_detais = 0x7f13013e;

    public static int foreground_service = 0x7f13013f;

    public static int forgot_password = 0x7f130140;

    public static int france = 0x7f130148;

    public static int frequency = 0x7f130149;

    public static int gcm_defaultSenderId = 0x7f13014a;

    public static int generate_password = 0x7f13014b;

    public static int generate_password_hint = 0x7f13014c;

    public static int german = 0x7f13014d;

    public static int google_api_key = 0x7f13014e;

    public static int google_app_id = 0x7f13014f;

    public static int google_crash_reporting_api_key = 0x7f130150;

    public static int google_storage_bucket = 0x7f130151;

    public static int indonesian = 0x7f130161;

    public static int internet_address = 0x7f130164;

    public static int internet_speed = 0x7f130165;

    public static int intro_slide1 = 0x7f130166;

    public static int intro_slide2 = 0x7f130167;

    public static int intro_slide3 = 0x7f130168;

    public static int ip_address = 0x7f13016b;

    public static int italian = 0x7f13016c;

    public static int learn_more = 0x7f13016e;

    public static int link_speed = 0x7f13016f;

    public static int location = 0x7f130170;

    public static int location_menu_permission_text = 0x7f130171;

    public static int location_permission = 0x7f130172;

    public static int location_permission_text = 0x7f130173;

    public static int lower_case = 0x7f130176;

    public static int mac_address = 0x7f13018d;

    public static int main_header_name = 0x7f13018e;

    public static int network_id = 0x7f13021a;

    public static int next = 0x7f13021b;

    public static int no_show_password = 0x7f13021d;

    public static int not_detect = 0x7f13021f;

    public static int number = 0x7f130224;

    public static int password = 0x7f13022e;

    public static int password_generator = 0x7f13022f;

    public static int password_length = 0x7f130230;

    public static int password_length_msg = 0x7f130231;

    public static int please_enter_wifi_password = 0x7f130237;

    public static int polish = 0x7f130238;

    public static int portuguese = 0x7f130239;

    public static int pp_url = 0x7f13023a;

    public static int privacyPolicyDescription = 0x7f13023b;

    public static int privacyPolicyDescriptiondetails = 0x7f13023c;

    public static int privacy_policy = 0x7f13023d;

    public static int privacy_text = 0x7f13023e;

    public static int project_id = 0x7f13023f;

    public static int rate_us = 0x7f130241;

    public static int router_setting = 0x7f130242;

    public static int rss_id = 0x7f130243;

    public static int russian = 0x7f130244;

    public static int safety = 0x7f13024c;

    public static int scanBarcode = 0x7f13024d;

    public static int scanWifi = 0x7f13024e;

    public static int scan_wifi = 0x7f13024f;

    public static int search = 0x7f130253;

    public static int select_group = 0x7f130258;

    public static int select_language = 0x7f130259;

    public static int share_us = 0x7f13025a;

    public static int show_password = 0x7f13025b;

    public static int shut_down = 0x7f13025c;

    public static int signal_strength = 0x7f13025f;

    public static int skip = 0x7f130260;

    public static int ssid = 0x7f130261;

    public static int start = 0x7f130262;

    public static int status_information = 0x7f130264;

    public static int strong = 0x7f130265;

    public static int symbol = 0x7f130266;

    public static int terms_and_conditions = 0x7f130269;

    public static int turn_on = 0x7f130302;

    public static int upper_case = 0x7f130303;

    public static int weak = 0x7f130304;

    public static int who_use_my_wifi = 0x7f130305;

    public static int wiFi_list = 0x7f130306;

    public static int wifi = 0x7f130307;

    public static int wifi_app_blocker = 0x7f130308;

    public static int wifi_blocker = 0x7f130309;

    public static int wifi_details = 0x7f13030a;

    public static int wifi_details_status = 0x7f13030b;

    public static int wifi_hotspot = 0x7f13030c;

    public static int wifi_info = 0x7f13030d;

    public static int wifi_information = 0x7f13030e;

    public static int wifi_is_off = 0x7f13030f;

    public static int wifi_off = 0x7f130310;

    public static int wrong_bar_code = 0x7f130311;

    public static int wrong_password = 0x7f130312;

    public static int yes = 0x7f130318;
  }

  public static final class style {
    private style() {}

    public static int AdBg = 0x7f140000;

    public static int AppTheme = 0x7f14002e;

    public static int AppTheme_AdAttribution = 0x7f14002f;

    public static int AppTheme_AdTheme = 0x7f140030;

    public static int AppTheme_FullScreenDialog = 0x7f140031;

    public static int AppTheme_NoActionBar = 0x7f140032;

    public static int Theme_Buttons = 0x7f140297;

    public static int Theme_Open_Ad = 0x7f1402ec;

    public static int dialog_pwd = 0x7f140503;
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config = 0x7f160004;
  }
}
