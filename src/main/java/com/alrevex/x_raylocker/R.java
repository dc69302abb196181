package com.alrevex.x_raylocker;

public final class R {
  private R() {}

  public static final class anim {
    public static int shake_animation = 0x7f01002e;

    private anim() {}
  }

  public static final class array {
    public static int com_google_android_gms_fonts_certs = 0x7f030003;

    public static int com_google_android_gms_fonts_certs_dev = 0x7f030004;

    public static int com_google_android_gms_fonts_certs_prod = 0x7f030005;

    public static int preloaded_fonts = 0x7f03000b;

    private array() {}
  }

  public static final class color {
    public static int ad_bg = 0x7f06001b;

    public static int black = 0x7f060041;

    public static int black_opacity = 0x7f060042;

    public static int blue = 0x7f060043;

    public static int dark_transparent_black = 0x7f06005f;

    public static int green = 0x7f06008e;

    public static int grey = 0x7f06008f;

    public static int grey_dark = 0x7f060090;

    public static int ic_launcher_background = 0x7f060093;

    public static int red = 0x7f060364;

    public static int shimmer_bg = 0x7f06036b;

    public static int transparent = 0x7f060374;

    public static int white = 0x7f060375;

    public static int yellow = 0x7f060376;

    private color() {}
  }

  public static final class dimen {
    public static int match_parent_value = 0x7f0704de;

    private dimen() {}
  }

  public static final class drawable {
    public static int app_bg = 0x7f0800b1;

    public static int app_icon = 0x7f0800b2;

    public static int back_arrow = 0x7f080109;

    public static int background_icon = 0x7f08010a;

    public static int bg_1 = 0x7f08010b;

    public static int bg_2 = 0x7f08010c;

    public static int bg_3 = 0x7f08010d;

    public static int bg_4 = 0x7f08010e;

    public static int block_ads = 0x7f08010f;

    public static int border_bg = 0x7f080110;

    public static int bottom_round_bg = 0x7f080111;

    public static int btn_bg = 0x7f080112;

    public static int card_icon = 0x7f08011b;

    public static int checked_icon = 0x7f08011c;

    public static int cross_icon = 0x7f080130;

    public static int enable_dash_bg = 0x7f080136;

    public static int enable_dash_icon = 0x7f080137;

    public static int enable_pattern_icon = 0x7f080138;

    public static int enable_switch_off = 0x7f080139;

    public static int enable_switch_on = 0x7f08013a;

    public static int facebook_icon = 0x7f08013b;

    public static int feedback_icon = 0x7f08013c;

    public static int feedback_img = 0x7f08013d;

    public static int fingerprint_icon = 0x7f080140;

    public static int four_k = 0x7f080141;

    public static int frwd_arrow = 0x7f080142;

    public static int grey_border_bg = 0x7f080145;

    public static int hd = 0x7f080146;

    public static int ic_launcher_background = 0x7f08014b;

    public static int ic_launcher_foreground = 0x7f08014c;

    public static int inapp_bg = 0x7f080155;

    public static int inapp_icon = 0x7f080156;

    public static int instagram_icon = 0x7f080157;

    public static int logo_main = 0x7f080158;

    public static int menu_icon = 0x7f080207;

    public static int more_apps_icon = 0x7f080208;

    public static int music_icon = 0x7f08022e;

    public static int mutliple_lock = 0x7f08022f;

    public static int pause_sound_icon = 0x7f08023f;

    public static int play_sound_icon = 0x7f080240;

    public static int premium_icon = 0x7f080241;

    public static int premium_img = 0x7f080242;

    public static int premium_lock = 0x7f080243;

    public static int preview_icon = 0x7f080244;

    public static int privacy_policy_icon = 0x7f080245;

    public static int quit_icon = 0x7f080246;

    public static int rateus_icon = 0x7f080247;

    public static int rateus_img = 0x7f080248;

    public static int request_icon = 0x7f080249;

    public static int request_image = 0x7f08024a;

    public static int round_bg = 0x7f08024b;

    public static int round_rectangle_bg = 0x7f08024c;

    public static int security_dash_icon = 0x7f08024d;

    public static int security_question_icon = 0x7f08024e;

    public static int set_pattern_icon = 0x7f08024f;

    public static int set_wallpaper_icon = 0x7f080250;

    public static int share_icon = 0x7f080251;

    public static int share_img = 0x7f080252;

    public static int sound_dash_icon = 0x7f080253;

    public static int splash_background = 0x7f080254;

    public static int splash_bg = 0x7f080255;

    public static int splash_icon = 0x7f080256;

    public static int splash_txt = 0x7f080257;

    public static int themes_dash_icon = 0x7f080259;

    public static int tick_icon = 0x7f08025a;

    public static int transparent_bitmap = 0x7f08025d;

    public static int unchecked_icon = 0x7f08025e;

    public static int wallpaper_dash_icon = 0x7f08025f;

    public static int warning_icon = 0x7f080260;

    public static int whatsapp_icon = 0x7f080261;

    public static int xray_bg1 = 0x7f080262;

    public static int xray_bg2 = 0x7f080263;

    public static int xray_bg3 = 0x7f080264;

    public static int xray_bg4 = 0x7f080265;

    public static int zipper_bg_1 = 0x7f080266;

    public static int zipper_bg_2 = 0x7f080267;

    public static int zipper_bg_3 = 0x7f080268;

    public static int zipper_bg_4 = 0x7f080269;

    public static int zipper_bg_mask = 0x7f08026a;

    public static int zipper_icon = 0x7f08026b;

    public static int zipper_left = 0x7f08026c;

    public static int zipper_right = 0x7f08026d;

    private drawable() {}
  }

  public static final class font {
    public static int lato = 0x7f090000;

    public static int lato_bold = 0x7f090001;

    public static int lato_semibold = 0x7f090002;

    private font() {}
  }

  public static final class id {
    public static int accept = 0x7f0a000f;

    public static int adBackgroundContainer = 0x7f0a0048;

    public static int adBannerFrameBackground = 0x7f0a0049;

    public static int adBannerFrameFingerprint = 0x7f0a004a;

    public static int adBannerFrameQuestion = 0x7f0a004b;

    public static int adBannerFrameSecurity = 0x7f0a004c;

    public static int adBannerFrameSound = 0x7f0a004d;

    public static int adBannerFrameThemes = 0x7f0a004e;

    public static int adBannerFrameWallpaper = 0x7f0a004f;

    public static int adBannerFrameZipper = 0x7f0a0050;

    public static int adBottomContainer = 0x7f0a0051;

    public static int adCollapsibleBannerFrame = 0x7f0a0052;

    public static int adEnableSwitchContainer = 0x7f0a0053;

    public static int adExitContainer = 0x7f0a0054;

    public static int adFeedbackContainer = 0x7f0a0055;

    public static int adFingerprintContainer = 0x7f0a0056;

    public static int adFrameLayoutBackground = 0x7f0a0057;

    public static int adFrameLayoutEnableSwitch = 0x7f0a0058;

    public static int adFrameLayoutExit = 0x7f0a0059;

    public static int adFrameLayoutFeedback = 0x7f0a005a;

    public static int adFrameLayoutFingerprint = 0x7f0a005b;

    public static int adFrameLayoutFullScreen = 0x7f0a005c;

    public static int adFrameLayoutPattern = 0x7f0a005d;

    public static int adFrameLayoutQuestion = 0x7f0a005e;

    public static int adFrameLayoutRateus = 0x7f0a005f;

    public static int adFrameLayoutRequest = 0x7f0a0060;

    public static int adFrameLayoutSecurity = 0x7f0a0061;

    public static int adFrameLayoutShare = 0x7f0a0062;

    public static int adFrameLayoutSound = 0x7f0a0063;

    public static int adFrameLayoutThemes = 0x7f0a0064;

    public static int adFrameLayoutWallpaper = 0x7f0a0065;

    public static int adFrameLayoutZipper = 0x7f0a0066;

    public static int adFullScreenContainer = 0x7f0a0067;

    public static int adMidContainer = 0x7f0a0068;

    public static int adPatternContainer = 0x7f0a0069;

    public static int adQuestionContainer = 0x7f0a006a;

    public static int adRateusContainer = 0x7f0a006b;

    public static int adRequestContainer = 0x7f0a006c;

    public static int adSecurityContainer = 0x7f0a006d;

    public static int adShareContainer = 0x7f0a006e;

    public static int adSoundContainer = 0x7f0a006f;

    public static int adThemesContainer = 0x7f0a0070;

    public static int adTopContainer = 0x7f0a0071;

    public static int adWallpaperContainer = 0x7f0a0072;

    public static int adZipperContainer = 0x7f0a0073;

    public static int ad_app_icon = 0x7f0a0074;

    public static int ad_body = 0x7f0a0075;

    public static int ad_call_to_action = 0x7f0a0076;

    public static int ad_headline = 0x7f0a0079;

    public static int ad_media = 0x7f0a007a;

    public static int allow = 0x7f0a00ae;

    public static int answer_text = 0x7f0a00b2;

    public static int app_icon = 0x7f0a00b5;

    public static int app_name = 0x7f0a00b6;

    public static int applyZipperButton = 0x7f0a00cb;

    public static int apply_sound_button = 0x7f0a00cc;

    public static int asBothButton = 0x7f0a00ce;

    public static int asHomeButton = 0x7f0a00d0;

    public static int asLockButton = 0x7f0a00d1;

    public static int back_setting = 0x7f0a00d8;

    public static int background_icon = 0x7f0a00d9;

    public static int background_text = 0x7f0a00da;

    public static int bottomAdFrameLayoutDashboard = 0x7f0a00e6;

    public static int bottomAdFrameLayoutSplashScreen = 0x7f0a00e7;

    public static int bottomShimmerLayoutDashboard = 0x7f0a00e8;

    public static int bottomShimmerLayoutSplashScreen = 0x7f0a00e9;

    public static int bottomSplashAdConstraint = 0x7f0a00ea;

    public static int btnDone = 0x7f0a00f4;

    public static int btnRateNow = 0x7f0a00f5;

    public static int btnShareMore = 0x7f0a00f6;

    public static int btnSubmit = 0x7f0a00f7;

    public static int btnUpgrade1 = 0x7f0a00f8;

    public static int btnnotification = 0x7f0a00f9;

    public static int cancelButton = 0x7f0a00fd;

    public static int cardLottieAnimationView = 0x7f0a00ff;

    public static int cardView2 = 0x7f0a0100;

    public static int cardViewImage = 0x7f0a0101;

    public static int cardWallpapers = 0x7f0a0102;

    public static int checkLottie = 0x7f0a010c;

    public static int constraintAll = 0x7f0a011a;

    public static int constraintBackground = 0x7f0a011b;

    public static int constraintButton = 0x7f0a011c;

    public static int constraintChange = 0x7f0a011d;

    public static int constraintEnable = 0x7f0a011e;

    public static int constraintFingerprint = 0x7f0a011f;

    public static int constraintLayout5 = 0x7f0a0120;

    public static int constraintLayout7 = 0x7f0a0121;

    public static int constraintPattern = 0x7f0a0122;

    public static int constraintPreview = 0x7f0a0123;

    public static int constraintQuestion = 0x7f0a0124;

    public static int constraintRequiredPermission = 0x7f0a0125;

    public static int constraintSet = 0x7f0a0126;

    public static int constraintSwitch = 0x7f0a0127;

    public static int constraintToolbar = 0x7f0a0128;

    public static int constraintZip1 = 0x7f0a0129;

    public static int constraintZip2 = 0x7f0a012a;

    public static int constraintZip3 = 0x7f0a012b;

    public static int constraintZip4 = 0x7f0a012c;

    public static int constraintZipper = 0x7f0a012d;

    public static int cross_icon = 0x7f0a0137;

    public static int cta_button = 0x7f0a0138;

    public static int descriptionTextView = 0x7f0a0149;

    public static int dialog_text = 0x7f0a0151;

    public static int dialog_title = 0x7f0a0152;

    public static int done = 0x7f0a015a;

    public static int downArrowLottie = 0x7f0a015b;

    public static int drawer_layout = 0x7f0a0164;

    public static int editRequest = 0x7f0a016b;

    public static int editTextAnswer = 0x7f0a016c;

    public static int enableSwitch = 0x7f0a0171;

    public static int enable_constraint = 0x7f0a0172;

    public static int enable_icon = 0x7f0a0173;

    public static int enable_img = 0x7f0a0174;

    public static int enable_lock = 0x7f0a0175;

    public static int enable_text = 0x7f0a0176;

    public static int exit_no = 0x7f0a017c;

    public static int exit_yes = 0x7f0a017d;

    public static int feedback_edit = 0x7f0a0188;

    public static int feedback_img = 0x7f0a0189;

    public static int feedback_title = 0x7f0a018a;

    public static int fingerprintDialog = 0x7f0a018f;

    public static int fingerprintIcon = 0x7f0a0190;

    public static int fingerprint_icon = 0x7f0a0193;

    public static int fingerprint_text = 0x7f0a0195;

    public static int forget_password = 0x7f0a01a2;

    public static int frwdLottie = 0x7f0a01a3;

    public static int fullscreenImg = 0x7f0a01a4;

    public static int get_started_btn = 0x7f0a01a8;

    public static int go_btn = 0x7f0a01af;

    public static int icon = 0x7f0a01be;

    public static int icon_image_view = 0x7f0a01c0;

    public static int icon_setting = 0x7f0a01c2;

    public static int idIVImage = 0x7f0a01c3;

    public static int idRVBackground = 0x7f0a01c4;

    public static int idRVWallpaper = 0x7f0a01c5;

    public static int imageView = 0x7f0a01ca;

    public static int img1 = 0x7f0a01cc;

    public static int imgBack = 0x7f0a01cd;

    public static int imgFb = 0x7f0a01ce;

    public static int imgFingerprint = 0x7f0a01cf;

    public static int imgInstagram = 0x7f0a01d0;

    public static int imgMain = 0x7f0a01d1;

    public static int imgQuit = 0x7f0a01d2;

    public static int imgRequest = 0x7f0a01d3;

    public static int imgView = 0x7f0a01d4;

    public static int imgView1 = 0x7f0a01d5;

    public static int imgWhatsapp = 0x7f0a01d6;

    public static int img_splash_icon = 0x7f0a01d7;

    public static int inappIcon = 0x7f0a01d9;

    public static int inapp_crown = 0x7f0a01da;

    public static int inapp_desc = 0x7f0a01db;

    public static int inapp_title = 0x7f0a01dc;

    public static int incorrect_question = 0x7f0a01de;

    public static int iv_feature = 0x7f0a01e8;

    public static int iv_icon = 0x7f0a01e9;

    public static int later = 0x7f0a01ed;

    public static int loadingLottie = 0x7f0a01f9;

    public static int lockImage = 0x7f0a01fa;

    public static int lock_constraint = 0x7f0a01fb;

    public static int lock_text = 0x7f0a01fc;

    public static int lock_title = 0x7f0a01fd;

    public static int lottie = 0x7f0a01fe;

    public static int lottieAnimationView = 0x7f0a01ff;

    public static int mainConstraint = 0x7f0a0202;

    public static int menu_icon = 0x7f0a02d0;

    public static int midAdFrameLayoutDashboard = 0x7f0a02d2;

    public static int midShimmerLayoutDashboard = 0x7f0a02d3;

    public static int movingLottie = 0x7f0a02dd;

    public static int name_setting = 0x7f0a02f9;

    public static int notFoundLottie = 0x7f0a030e;

    public static int notification_description = 0x7f0a0310;

    public static int notification_icon = 0x7f0a0311;

    public static int notification_permission_icon = 0x7f0a0314;

    public static int notification_text = 0x7f0a0315;

    public static int notification_title = 0x7f0a0316;

    public static int ok_btn = 0x7f0a031b;

    public static int password_desc = 0x7f0a0336;

    public static int pattern_lock_view = 0x7f0a033a;

    public static int pattern_text = 0x7f0a033b;

    public static int play_pause_icon = 0x7f0a033f;

    public static int preview_icon = 0x7f0a0343;

    public static int preview_text = 0x7f0a0344;

    public static int question_icon = 0x7f0a0347;

    public static int question_text = 0x7f0a0348;

    public static int radioGroup = 0x7f0a034b;

    public static int rate_text = 0x7f0a034c;

    public static int rateus_img = 0x7f0a034d;

    public static int rating = 0x7f0a034e;

    public static int recycler_constraint_layout = 0x7f0a0351;

    public static int rvEnable = 0x7f0a0361;

    public static int scrollView = 0x7f0a036a;

    public static int scroll_constraint = 0x7f0a036b;

    public static int security_constraint = 0x7f0a0377;

    public static int security_icon = 0x7f0a0378;

    public static int security_text = 0x7f0a0379;

    public static int security_title = 0x7f0a037a;

    public static int seeMore = 0x7f0a037b;

    public static int set_pattern_icon = 0x7f0a037f;

    public static int setting_recycler = 0x7f0a0380;

    public static int shareIcons = 0x7f0a0381;

    public static int share_img = 0x7f0a0382;

    public static int share_text = 0x7f0a0383;

    public static int share_title = 0x7f0a0384;

    public static int shimmerLayoutBackground = 0x7f0a0387;

    public static int shimmerLayoutEnableSwitch = 0x7f0a0388;

    public static int shimmerLayoutExit = 0x7f0a0389;

    public static int shimmerLayoutFeedback = 0x7f0a038a;

    public static int shimmerLayoutFingerprint = 0x7f0a038b;

    public static int shimmerLayoutFullScreen = 0x7f0a038c;

    public static int shimmerLayoutPattern = 0x7f0a038d;

    public static int shimmerLayoutQuestion = 0x7f0a038e;

    public static int shimmerLayoutRateus = 0x7f0a038f;

    public static int shimmerLayoutRequest = 0x7f0a0390;

    public static int shimmerLayoutSecurity = 0x7f0a0391;

    public static int shimmerLayoutShare = 0x7f0a0392;

    public static int shimmerLayoutSound = 0x7f0a0393;

    public static int shimmerLayoutThemes = 0x7f0a0394;

    public static int shimmerLayoutWallpaper = 0x7f0a0395;

    public static int shimmerLayoutZipper = 0x7f0a0396;

    public static int sound_constraint = 0x7f0a03a6;

    public static int sound_icon = 0x7f0a03a7;

    public static int sound_name = 0x7f0a03a8;

    public static int sound_recycler = 0x7f0a03a9;

    public static int sound_text = 0x7f0a03aa;

    public static int splash_btns = 0x7f0a03af;

    public static int splash_icon = 0x7f0a03b0;

    public static int startPurchase = 0x7f0a03bd;

    public static int start_enable_constraint = 0x7f0a03c0;

    public static int statusText = 0x7f0a03c3;

    public static int subtitleTextView = 0x7f0a03c9;

    public static int switchImageView = 0x7f0a03cc;

    public static int switch_enable_lock = 0x7f0a03cd;

    public static int switch_fingerprint = 0x7f0a03ce;

    public static int themes_constraint = 0x7f0a03ef;

    public static int themes_icon = 0x7f0a03f0;

    public static int themes_text = 0x7f0a03f1;

    public static int tick1 = 0x7f0a03f2;

    public static int tick2 = 0x7f0a03f3;

    public static int tick3 = 0x7f0a03f4;

    public static int tick4 = 0x7f0a03f5;

    public static int tickImage = 0x7f0a03f6;

    public static int title = 0x7f0a03f8;

    public static int titleTextView = 0x7f0a03fa;

    public static int title_constraint = 0x7f0a03fb;

    public static int topAdFrameLayoutDashboard = 0x7f0a03ff;

    public static int topAdFrameLayoutSplashScreen = 0x7f0a0400;

    public static int topConstraint = 0x7f0a0401;

    public static int topShimmerLayoutDashboard = 0x7f0a0403;

    public static int topShimmerLayoutSplashScreen = 0x7f0a0404;

    public static int topSplashAdConstraint = 0x7f0a0405;

    public static int tv_ad = 0x7f0a040f;

    public static int tv_long_desc = 0x7f0a0410;

    public static int tv_short_desc = 0x7f0a0411;

    public static int tv_title = 0x7f0a0412;

    public static int txt = 0x7f0a0413;

    public static int txt1 = 0x7f0a0414;

    public static int txt2 = 0x7f0a0415;

    public static int txtAd = 0x7f0a0416;

    public static int txtFingerprint = 0x7f0a0417;

    public static int txtForgetSupport = 0x7f0a0418;

    public static int txtQuit = 0x7f0a0419;

    public static int txtRecommendedBadge = 0x7f0a041a;

    public static int txtRequest = 0x7f0a041b;

    public static int txtRequestDesc = 0x7f0a041c;

    public static int txtScreen = 0x7f0a041d;

    public static int txtSeeMore = 0x7f0a041e;

    public static int txtTap = 0x7f0a041f;

    public static int txtTrending = 0x7f0a0420;

    public static int txtYourAnswer = 0x7f0a0421;

    public static int txtYourQuestion = 0x7f0a0422;

    public static int type_spinner = 0x7f0a0423;

    public static int version = 0x7f0a0429;

    public static int version_qr = 0x7f0a042a;

    public static int view = 0x7f0a042d;

    public static int view_zipper_lock = 0x7f0a0434;

    public static int wallpaper_constraint = 0x7f0a0437;

    public static int wallpaper_icon = 0x7f0a0438;

    public static int wallpaper_text = 0x7f0a0439;

    public static int warningIcon = 0x7f0a043a;

    public static int zip1 = 0x7f0a0447;

    public static int zip2 = 0x7f0a0448;

    public static int zip3 = 0x7f0a0449;

    public static int zip4 = 0x7f0a044a;

    public static int zipper = 0x7f0a044b;

    public static int zipper_icon = 0x7f0a044c;

    public static int zipper_text = 0x7f0a044d;

    private id() {}
  }

  public static final class layout {
    public static int activity_background = 0x7f0c001c;

    public static int activity_enable_fingerprint = 0x7f0c001d;

    public static int activity_enable_switch = 0x7f0c001e;

    public static int activity_feedback = 0x7f0c001f;

    public static int activity_fullscreen = 0x7f0c0020;

    public static int activity_in_app = 0x7f0c0021;

    public static int activity_main = 0x7f0c0022;

    public static int activity_new_request_screen = 0x7f0c0023;

    public static int activity_pattern_lock = 0x7f0c0024;

    public static int activity_preview = 0x7f0c0025;

    public static int activity_rateus = 0x7f0c0026;

    public static int activity_security = 0x7f0c0027;

    public static int activity_security_question = 0x7f0c0028;

    public static int activity_setting = 0x7f0c0029;

    public static int activity_share = 0x7f0c002a;

    public static int activity_sound = 0x7f0c002b;

    public static int activity_splash_screen = 0x7f0c002c;

    public static int activity_themes = 0x7f0c002d;

    public static int activity_wallpaper = 0x7f0c002e;

    public static int activity_zip_lock = 0x7f0c002f;

    public static int activity_zipper = 0x7f0c0030;

    public static int ad_loading_dialog = 0x7f0c0031;

    public static int admob_large_native_layout = 0x7f0c0033;

    public static int admob_small_native_layout = 0x7f0c0034;

    public static int bottomsheet_permission_dialog = 0x7f0c0042;

    public static int consent_premium_card = 0x7f0c0045;

    public static int custom_notification = 0x7f0c0048;

    public static int enable_fullscreen_layout = 0x7f0c0059;

    public static int fcm_notification_layout = 0x7f0c005a;

    public static int fragment_exit = 0x7f0c005c;

    public static int item_settings_layout = 0x7f0c005d;

    public static int item_sound_layout = 0x7f0c005e;

    public static int item_wallpaper_layout = 0x7f0c005f;

    public static int large_premium_card = 0x7f0c0060;

    public static int layout_alert_window_dialog = 0x7f0c0061;

    public static int layout_applied_dialog = 0x7f0c0062;

    public static int layout_enable_dialog = 0x7f0c0063;

    public static int layout_notification_permission = 0x7f0c0064;

    public static int layout_preview = 0x7f0c0065;

    public static int layout_rateus = 0x7f0c0066;

    public static int native_shimmer_layout_large = 0x7f0c00d9;

    public static int native_shimmer_layout_small = 0x7f0c00da;

    public static int no_consent_premium_card = 0x7f0c00db;

    public static int transparent_layout = 0x7f0c00e8;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_foreground = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;

    private mipmap() {}
  }

  public static final class raw {
    public static int check_lottie = 0x7f110003;

    public static int drop_down = 0x7f110006;

    public static int forward_arrows_blue = 0x7f110008;

    public static int forward_arrows_white = 0x7f110009;

    public static int loading_lottie = 0x7f11000a;

    public static int no_data_found = 0x7f11000b;

    public static int sound_bottom = 0x7f11000d;

    public static int sound_one = 0x7f11000e;

    public static int sound_two = 0x7f11000f;

    public static int spash_loading = 0x7f110010;

    private raw() {}
  }

  public static final class string {
    public static int FEEDBACK_EMAIL = 0x7f120000;

    public static int LIFETIME_SUBSCRIBE_SKU = 0x7f120001;

    public static int MORE_APPS_LINK = 0x7f120002;

    public static int PRIVACY_POLICY_LINK = 0x7f120003;

    public static int TERMS_AND_CONDITIONS = 0x7f120004;

    public static int ad_loading = 0x7f120020;

    public static int admob_sdk_key = 0x7f120021;

    public static int alert_window = 0x7f120058;

    public static int alert_window_message = 0x7f120059;

    public static int alert_window_title = 0x7f12005a;

    public static int answer = 0x7f12005d;

    public static int answer_check = 0x7f12005e;

    public static int answer_empty = 0x7f12005f;

    public static int answer_incorrect = 0x7f120060;

    public static int answer_less = 0x7f120061;

    public static int answer_more = 0x7f120062;

    public static int app = 0x7f120063;

    public static int app_name = 0x7f120064;

    public static int app_slogan = 0x7f120065;

    public static int apply = 0x7f120072;

    public static int apply_zipper = 0x7f120073;

    public static int asBothButton = 0x7f120074;

    public static int asHomeButton = 0x7f120075;

    public static int asLockButton = 0x7f120076;

    public static int background_applied_text = 0x7f120077;

    public static int backgrounds = 0x7f120078;

    public static int biometric_description = 0x7f120079;

    public static int biometric_subtitle = 0x7f12007c;

    public static int biometric_text = 0x7f12007d;

    public static int biometric_title = 0x7f12007e;

    public static int cancel = 0x7f120088;

    public static int card1_desc = 0x7f120089;

    public static int card1_title = 0x7f12008a;

    public static int card2_desc = 0x7f12008b;

    public static int card2_title = 0x7f12008c;

    public static int card3_desc = 0x7f12008d;

    public static int card3_title = 0x7f12008e;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120093;

    public static int continue_txt = 0x7f1200a7;

    public static int done = 0x7f1200ab;

    public static int draw_new_pattern = 0x7f1200ac;

    public static int draw_pattern = 0x7f1200ad;

    public static int enable_auto = 0x7f1200bf;

    public static int enable_fingerprint = 0x7f1200c0;

    public static int enable_fingerprint_dialog = 0x7f1200c1;

    public static int enable_fingerprint_txt = 0x7f1200c2;

    public static int enable_lock_flow = 0x7f1200c3;

    public static int enable_notification = 0x7f1200c4;

    public static int enable_notification_settings = 0x7f1200c5;

    public static int enable_pattern = 0x7f1200c6;

    public static int enable_pattern_dialog = 0x7f1200c7;

    public static int enable_screen_lock = 0x7f1200c8;

    public static int exit_txt = 0x7f1200cb;

    public static int feedback = 0x7f1200d5;

    public static int feedback_edit = 0x7f1200d6;

    public static int feedback_error = 0x7f1200d7;

    public static int feedback_exceed = 0x7f1200d8;

    public static int feedback_title = 0x7f1200d9;

    public static int fifty = 0x7f1200da;

    public static int fill_stars = 0x7f1200db;

    public static int fingerprint = 0x7f1200dc;

    public static int fingerprint_applied_text = 0x7f1200dd;

    public static int fingerprint_desc = 0x7f1200de;

    public static int forgot_pattern = 0x7f1200e9;

    public static int forgot_support = 0x7f1200ea;

    public static int gcm_defaultSenderId = 0x7f1200eb;

    public static int go_premium = 0x7f1200ef;

    public static int google_api_key = 0x7f1200f0;

    public static int google_app_id = 0x7f1200f1;

    public static int google_crash_reporting_api_key = 0x7f1200f2;

    public static int google_storage_bucket = 0x7f1200f3;

    public static int goto_settings = 0x7f1200f4;

    public static int grant_permission = 0x7f1200f5;

    public static int inapp1_desc = 0x7f1200f8;

    public static int inapp2_desc = 0x7f1200f9;

    public static int inapp3_desc = 0x7f1200fa;

    public static int inapp4_desc = 0x7f1200fb;

    public static int inapp_accept = 0x7f1200fc;

    public static int inapp_desc = 0x7f1200fd;

    public static int inapp_title = 0x7f1200fe;

    public static int incorrect_pattern = 0x7f1200ff;

    public static int install_with = 0x7f120100;

    public static int later = 0x7f120102;

    public static int less_pattern = 0x7f120103;

    public static int lifetime_ = 0x7f120105;

    public static int lock_applied = 0x7f120106;

    public static int more = 0x7f120151;

    public static int more_apps = 0x7f120152;

    public static int no = 0x7f120194;

    public static int no_wallpapers = 0x7f120195;

    public static int not_found = 0x7f120196;

    public static int notification_message = 0x7f120197;

    public static int notification_title = 0x7f120198;

    public static int notification_txt = 0x7f120199;

    public static int ok = 0x7f1201a5;

    public static int popup_window = 0x7f1201ab;

    public static int preview = 0x7f1201ac;

    public static int privacy_policy = 0x7f1201ad;

    public static int project_id = 0x7f1201ae;

    public static int question0 = 0x7f1201af;

    public static int question1 = 0x7f1201b0;

    public static int question2 = 0x7f1201b1;

    public static int question3 = 0x7f1201b2;

    public static int question4 = 0x7f1201b3;

    public static int question5 = 0x7f1201b4;

    public static int question6 = 0x7f1201b5;

    public static int question7 = 0x7f1201b6;

    public static int question8 = 0x7f1201b7;

    public static int question_Previous_select = 0x7f1201b8;

    public static int question_select = 0x7f1201b9;

    public static int question_text = 0x7f1201ba;

    public static int question_wrong_combo = 0x7f1201bb;

    public static int quit = 0x7f1201bc;

    public static int rate_now = 0x7f1201bd;

    public static int rateus = 0x7f1201be;

    public static int rateus_title = 0x7f1201bf;

    public static int rating_stars = 0x7f1201c0;

    public static int recommend = 0x7f1201c1;

    public static int redraw_pattern = 0x7f1201c2;

    public static int remote_topic = 0x7f1201c3;

    public static int request_error = 0x7f1201c4;

    public static int request_exceed = 0x7f1201c5;

    public static int request_theme = 0x7f1201c6;

    public static int request_theme_desc = 0x7f1201c7;

    public static int request_wallpaper = 0x7f1201c8;

    public static int request_wallpaper_desc = 0x7f1201c9;

    public static int requiredPermission = 0x7f1201ca;

    public static int saved_pattern = 0x7f1201d2;

    public static int screen_lock = 0x7f1201d3;

    public static int sec_answer_hint = 0x7f1201d9;

    public static int security = 0x7f1201da;

    public static int security_question = 0x7f1201db;

    public static int security_question_applied_text = 0x7f1201dc;

    public static int see_more = 0x7f1201dd;

    public static int select_pattern = 0x7f1201de;

    public static int set_pattern = 0x7f1201df;

    public static int set_wallpaper = 0x7f1201e0;

    public static int share = 0x7f1201e1;

    public static int share_app_text = 0x7f1201e2;

    public static int share_text = 0x7f1201e3;

    public static int share_title = 0x7f1201e4;

    public static int sound = 0x7f1201e7;

    public static int sound_ = 0x7f1201e8;

    public static int sound_1 = 0x7f1201e9;

    public static int sound_2 = 0x7f1201ea;

    public static int sound_3 = 0x7f1201eb;

    public static int sound_4 = 0x7f1201ec;

    public static int sound_5 = 0x7f1201ed;

    public static int sound_name = 0x7f1201ee;

    public static int submit = 0x7f1201f0;

    public static int tap_lock = 0x7f1201f1;

    public static int tap_unlock = 0x7f1201f2;

    public static int themes = 0x7f1201f3;

    public static int themes_ = 0x7f1201f4;

    public static int trending_wallpapers = 0x7f1201f5;

    public static int unlock_sound = 0x7f1201f6;

    public static int upgrade = 0x7f1201f7;

    public static int version = 0x7f1201ff;

    public static int wallpaper_ = 0x7f120200;

    public static int wallpapers = 0x7f120201;

    public static int xray_lock = 0x7f120203;

    public static int yes = 0x7f120204;

    public static int your_answer = 0x7f120205;

    public static int your_question = 0x7f120206;

    public static int zipper = 0x7f120207;

    public static int zipper_applied_text = 0x7f120208;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_XRayLocker = 0x7f13009a;

    public static int RatingBar = 0x7f130169;

    public static int SplashTheme = 0x7f1301ba;

    public static int Theme_AppCompat_Translucent = 0x7f130249;

    public static int Theme_XRayLocker = 0x7f13029b;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f150000;

    public static int data_extraction_rules = 0x7f150002;

    private xml() {}
  }
}
