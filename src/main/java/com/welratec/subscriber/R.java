package com.welratec.subscriber;

public final class R {
    public static final class styleable {
        public static final int[] BounceDrawerLayout = {
            0x7f010025, 0x7f010026
        };
        public static final int BounceDrawerLayout_drawer_extra_height = 1;
        public static final int BounceDrawerLayout_drawer_inner_height = 0;
        public static final int[] CircularImageView = {
            0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a,
            0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e
        };
        public static final int CircularImageView_border = 0;
        public static final int CircularImageView_border_color = 1;
        public static final int CircularImageView_border_width = 2;
        public static final int CircularImageView_selector = 3;
        public static final int CircularImageView_selector_color = 4;
        public static final int CircularImageView_selector_stroke_color = 5;
        public static final int CircularImageView_selector_stroke_width = 6;
        public static final int CircularImageView_shadow = 7;
        public static final int[] CustomCircularImageViewTheme = {
            0x7f01004f
        };
        public static final int CustomCircularImageViewTheme_circularImageViewStyle = 0;
        public static final int[] ExTextGridLayout = {
            0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e,
            0x7f01003f, 0x7f010040, 0x7f010041
        };
        public static final int ExTextGridLayout_columnCount = 0;
        public static final int ExTextGridLayout_lineCount = 1;
        public static final int ExTextGridLayout_horizontalSpace = 2;
        public static final int ExTextGridLayout_verticalSpace = 3;
        public static final int ExTextGridLayout_textHeight = 4;
        public static final int ExTextGridLayout_textWidth = 5;
        public static final int ExTextGridLayout_text_Size = 6;
        public static final int[] LoadMoreListView = {
            0x7f010027
        };
        public static final int LoadMoreListView_hideDivider = 0;
        public static final int[] PullToRefresh = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013
        };
        public static final int PullToRefresh_ptr_logo_drawable = 0;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 1;
        public static final int PullToRefresh_ptrHeaderBackground = 2;
        public static final int PullToRefresh_ptrHeaderTextColor = 3;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 4;
        public static final int PullToRefresh_ptrMode = 5;
        public static final int PullToRefresh_ptrShowIndicator = 6;
        public static final int PullToRefresh_ptrDrawable = 7;
        public static final int PullToRefresh_ptrDrawableStart = 8;
        public static final int PullToRefresh_ptrDrawableEnd = 9;
        public static final int PullToRefresh_ptrOverScroll = 10;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 11;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 12;
        public static final int PullToRefresh_ptrAnimationStyle = 13;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 14;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 15;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 16;
        public static final int PullToRefresh_ptrAdapterViewBackground = 17;
        public static final int PullToRefresh_ptrDrawableTop = 18;
        public static final int PullToRefresh_ptrDrawableBottom = 19;
        public static final int[] RadioGroupView = {
            0x7f010042, 0x7f010043
        };
        public static final int RadioGroupView_width = 0;
        public static final int RadioGroupView_height = 1;
        public static final int[] RefreshLayout = {
            0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a
        };
        public static final int RefreshLayout_empty_text = 0;
        public static final int RefreshLayout_empty_img = 1;
        public static final int RefreshLayout_error_text = 2;
        public static final int RefreshLayout_progress_style = 3;
        public static final int[] ViewGroupPager = {
            0x7f010044, 0x7f010045, 0x7f010046
        };
        public static final int ViewGroupPager_vp_columnCount = 0;
        public static final int ViewGroupPager_drawDivider = 1;
        public static final int ViewGroupPager_dots_drawable = 2;
        public static final int[] bannerview = {
            0x7f010028, 0x7f010029
        };
        public static final int bannerview_horizontal_offset = 0;
        public static final int bannerview_show_indicators = 1;
        public static final int[] customTabhost = {
            0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d
        };
        public static final int customTabhost_textSize = 0;
        public static final int customTabhost_imgWidth = 1;
        public static final int customTabhost_imgHeight = 2;
        public static final int customTabhost_vertical_space = 3;
        public static final int[] labelInput = {
            0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
            0x7f010018
        };
        public static final int labelInput_labelName = 0;
        public static final int labelInput_rightIcon = 1;
        public static final int labelInput_miniInputHint = 2;
        public static final int labelInput_isPassword = 3;
        public static final int labelInput_maxInputLength = 4;
        public static final int[] pagerImage = {
            0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032,
            0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036
        };
        public static final int pagerImage_pagerHeight = 0;
        public static final int pagerImage_itemWidth = 1;
        public static final int pagerImage_itemHeight = 2;
        public static final int pagerImage_horizontal_space = 3;
        public static final int pagerImage_paddingBottom = 4;
        public static final int pagerImage_paddingLeft = 5;
        public static final int pagerImage_pageSize = 6;
        public static final int pagerImage_checked = 7;
        public static final int[] slideview = {
            0x7f01002e
        };
        public static final int slideview_slideDistance = 0;
        public static final int[] tableView = {
            0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
            0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020,
            0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024
        };
        public static final int tableView_tableType = 0;
        public static final int tableView_tableStyle = 1;
        public static final int tableView_show_arrow = 2;
        public static final int tableView_arrow_type = 3;
        public static final int tableView_left_text = 4;
        public static final int tableView_left_text_2 = 5;
        public static final int tableView_left_image = 6;
        public static final int tableView_left_imageWidth = 7;
        public static final int tableView_left_imageHeight = 8;
        public static final int tableView_left_largeSize = 9;
        public static final int tableView_right_image = 10;
        public static final int tableView_change_backgroud = 11;
    };
    public static final class style {
        public static final int AppBaseTheme = 0x7f080001;
        public static final int AppTheme = 0x7f080002;
        public static final int BasedialogTheme = 0x7f08002d;
        public static final int Dialog_Fullscreen = 0x7f080007;
        public static final int MspAppBaseTheme = 0x7f080016;
        public static final int MspAppPayTheme = 0x7f080018;
        public static final int MspAppTheme = 0x7f080017;
        public static final int MspAppTranslucentBaseTheme = 0x7f080020;
        public static final int NaviBarButtonText = 0x7f08002c;
        public static final int NaviBarStyle = 0x7f08002a;
        public static final int NaviBarTitle = 0x7f08002b;
        public static final int Notitle_Fullscreen = 0x7f080008;
        public static final int ProgressDialog = 0x7f080019;
        public static final int TextLarge = 0x7f08001a;
        public static final int TextMedium = 0x7f08001b;
        public static final int TextSmall = 0x7f08001c;
        public static final int Theme_UMDefault = 0x7f080012;
        public static final int Theme_UMDialog = 0x7f080011;
        public static final int account_charge_text = 0x7f08003a;
        public static final int address_edit_item_edittext = 0x7f080052;
        public static final int address_edit_item_style = 0x7f080050;
        public static final int address_edit_item_title = 0x7f080051;
        public static final int card_coupon_tab_style = 0x7f080060;
        public static final int common_button_style = 0x7f080044;
        public static final int coupon_item_text = 0x7f08003b;
        public static final int coupon_item_text_style2 = 0x7f08003c;
        public static final int delivery_big_text_style = 0x7f08004e;
        public static final int delivery_small_text_style = 0x7f08004f;
        public static final int dialogButton = 0x7f080033;
        public static final int dialogContent = 0x7f080032;
        public static final int dialogTheme = 0x7f08002e;
        public static final int dialogTitleText = 0x7f080031;
        public static final int dialog_window_anim = 0x7f080057;
        public static final int dialoglayout = 0x7f08002f;
        public static final int divider = 0x7f080028;
        public static final int homepage_activity_label = 0x7f08005d;
        public static final int homepage_activity_linearlayout = 0x7f08005e;
        public static final int homepage_activity_title = 0x7f08005c;
        public static final int lan_DialogWindowAnim = 0x7f080004;
        public static final int listDivider = 0x7f080029;
        public static final int login_edit_text = 0x7f080042;
        public static final int mini_Dialog = 0x7f080022;
        public static final int mini_UITextField = 0x7f080021;
        public static final int mini_progressBar_webview = 0x7f08001d;
        public static final int mini_title_text_style = 0x7f08001e;
        public static final int mini_safty_dialog = 0x7f08001f;
        public static final int modify_login_psd_text = 0x7f080041;
        public static final int msg_hint = 0x7f080043;
        public static final int myAccountHeaderMoneyText = 0x7f080038;
        public static final int myAccountHeaderSmallText = 0x7f080039;
        public static final int myAccountHeaderText = 0x7f080037;
        public static final int notitleDialog = 0x7f080006;
        public static final int order_account_line = 0x7f080058;
        public static final int order_account_line_lefttext = 0x7f080059;
        public static final int order_acount_line_righttext = 0x7f08005a;
        public static final int order_detail_delivery_text = 0x7f080053;
        public static final int order_detail_item_grey_text = 0x7f080056;
        public static final int order_detail_pay_black_text = 0x7f080054;
        public static final int order_detail_pay_grey_text = 0x7f080055;
        public static final int order_status_text = 0x7f080047;
        public static final int orderstatus_round_style = 0x7f08005f;
        public static final int outdate_coupon_item_text = 0x7f08003d;
        public static final int pay_order_black_txt_style = 0x7f080061;
        public static final int pay_order_gray_txt_style = 0x7f080062;
        public static final int paylayout = 0x7f080030;
        public static final int person_item_layout = 0x7f080035;
        public static final int person_item_text = 0x7f080036;
        public static final int picked_subscripinfo_txt = 0x7f08005b;
        public static final int popupAnimation = 0x7f080063;
        public static final int psd_retrieve_text = 0x7f080045;
        public static final int psd_setting_text = 0x7f080049;
        public static final int ptr_style = 0x7f080064;
        public static final int register_edit_text = 0x7f08004a;
        public static final int scrshot_dlg_style = 0x7f080003;
        public static final int security_desc_text = 0x7f08003f;
        public static final int security_desc_text_small = 0x7f080040;
        public static final int security_text = 0x7f08003e;
        public static final int set_psd_title_style = 0x7f080048;
        public static final int setting_line_style = 0x7f08004b;
        public static final int setting_text_style = 0x7f08004c;
        public static final int setting_version_text_style = 0x7f08004d;
        public static final int singleline_text = 0x7f080034;
        public static final int snapshotDialogWindowAnim = 0x7f080005;
        public static final int text_20 = 0x7f080023;
        public static final int text_24 = 0x7f080024;
        public static final int text_dark_gray_24 = 0x7f080025;
        public static final int text_gray_20 = 0x7f080026;
        public static final int text_light_gray_20 = 0x7f080027;
        public static final int timepopwindow_anim_style = 0x7f080000;
        public static final int umeng_socialize_action_bar_item_im = 0x7f08000a;
        public static final int umeng_socialize_action_bar_item_tv = 0x7f08000b;
        public static final int umeng_socialize_action_bar_itemlayout = 0x7f080009;
        public static final int umeng_socialize_dialog_anim_fade = 0x7f08000f;
        public static final int umeng_socialize_dialog_animations = 0x7f08000e;
        public static final int umeng_socialize_divider = 0x7f080013;
        public static final int umeng_socialize_edit_padding = 0x7f080015;
        public static final int umeng_socialize_list_item = 0x7f080014;
        public static final int umeng_socialize_popup_dialog = 0x7f08000d;
        public static final int umeng_socialize_popup_dialog_anim = 0x7f08000c;
        public static final int umeng_socialize_shareboard_animation = 0x7f080010;
        public static final int validate_message_text = 0x7f080046;

    }
    public static final class string {
        public static final int abc_pay = 0x7f0601dc;
        public static final int account_charge = 0x7f060178;
        public static final int account_in = 0x7f06017b;
        public static final int account_info = 0x7f060177;
        public static final int account_money = 0x7f060179;
        public static final int account_out = 0x7f06017c;
        public static final int account_time = 0x7f06017a;
        public static final int action_settings = 0x7f060119;
        public static final int activity = 0x7f06013f;
        public static final int activity_introduce = 0x7f060281;
        public static final int add_address_fail = 0x7f0602d4;
        public static final int add_address_success = 0x7f0602d3;
        public static final int add_delivery = 0x7f06026e;
        public static final int add_shop = 0x7f060128;
        public static final int add_spider_card = 0x7f0601ea;
        public static final int addcart_err = 0x7f0602c9;
        public static final int addcart_succ = 0x7f0602c8;
        public static final int address_management = 0x7f060171;
        public static final int alipay_charge = 0x7f06017f;
        public static final int alipay_login = 0x7f0602be;
        public static final int alipay_pay = 0x7f0601d6;
        public static final int all_categories = 0x7f060123;
        public static final int all_year = 0x7f060135;
        public static final int app_name = 0x7f06000e;
        public static final int baidu_pay = 0x7f0601de;
        public static final int batch_pay = 0x7f06018d;
        public static final int bc_pay = 0x7f0601dd;
        public static final int before_limit = 0x7f0602bf;
        public static final int begin_oauth = 0x7f0602f0;
        public static final int begin_share = 0x7f0602ed;
        public static final int beijing = 0x7f060133;
        public static final int bind = 0x7f0602a4;
        public static final int bind_card_text = 0x7f0602a6;
        public static final int bind_coupon_text = 0x7f0602a5;
        public static final int bind_mobile_failure = 0x7f06025d;
        public static final int bind_mobile_success = 0x7f06025c;
        public static final int bind_spider_card = 0x7f06029f;
        public static final int bind_spider_coupon = 0x7f0602a0;
        public static final int bind_success = 0x7f0602e3;
        public static final int bindmobile_toast = 0x7f060301;
        public static final int bound_cell_phone = 0x7f060205;
        public static final int buy_wrong_item = 0x7f060244;
        public static final int can_use_card = 0x7f0602a9;
        public static final int can_use_coupon = 0x7f0602aa;
        public static final int cancel = 0x7f060000;
        public static final int cancel_collect_succ = 0x7f0602cd;
        public static final int cancel_favorite_failure = 0x7f060265;
        public static final int cancel_favorite_success = 0x7f060264;
        public static final int cancel_order = 0x7f06019b;
        public static final int cancel_order_failure = 0x7f06026c;
        public static final int cancel_order_success = 0x7f06026b;
        public static final int cancel_order_title = 0x7f060240;
        public static final int cardCancle = 0x7f060095;
        public static final int cardDefaultuse = 0x7f060094;
        public static final int cardUnbing = 0x7f060093;
        public static final int card_invalid = 0x7f0602f9;
        public static final int card_num = 0x7f0601b6;
        public static final int cardcoupon_pay = 0x7f0602ae;
        public static final int cbc_pay = 0x7f0601d9;
        public static final int cell_phone_bind = 0x7f060203;
        public static final int change_head_img = 0x7f060291;
        public static final int change_psd_failure = 0x7f060257;
        public static final int change_psd_success = 0x7f060256;
        public static final int channel = 0x7f060096;
        public static final int charge_count = 0x7f060182;
        public static final int charge_count2 = 0x7f060186;
        public static final int charge_success = 0x7f060185;
        public static final int charge_success_message = 0x7f060187;
        public static final int charge_success_title = 0x7f06018b;
        public static final int check_version = 0x7f060239;
        public static final int choose_charge_way = 0x7f06017d;
        public static final int choose_photo = 0x7f060292;
        public static final int choose_province_error = 0x7f0602d2;
        public static final int clear_cache = 0x7f060237;
        public static final int clear_cache_succ = 0x7f0602fd;
        public static final int collect_fail = 0x7f0602cc;
        public static final int collect_failure = 0x7f060269;
        public static final int collect_succ = 0x7f0602ca;
        public static final int collect_success = 0x7f060268;
        public static final int collection = 0x7f060158;
        public static final int collection_fail = 0x7f060159;
        public static final int com_facebook_choose_friends = 0x7f06001e;
        public static final int com_facebook_dialogloginactivity_ok_button = 0x7f06000f;
        public static final int com_facebook_internet_permission_error_message = 0x7f060021;
        public static final int com_facebook_internet_permission_error_title = 0x7f060020;
        public static final int com_facebook_loading = 0x7f060074;
        public static final int com_facebook_loginview_cancel_action = 0x7f060015;
        public static final int com_facebook_loginview_log_in_button = 0x7f060011;
        public static final int com_facebook_loginview_log_out_action = 0x7f060014;
        public static final int com_facebook_loginview_log_out_button = 0x7f060010;
        public static final int com_facebook_loginview_logged_in_as = 0x7f060012;
        public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f060013;
        public static final int com_facebook_logo_content_description = 0x7f060016;
        public static final int com_facebook_nearby = 0x7f06001f;
        public static final int com_facebook_picker_done_button_text = 0x7f06001d;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f06001b;
        public static final int com_facebook_placepicker_subtitle_format = 0x7f06001a;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f06001c;
        public static final int com_facebook_requesterror_password_changed = 0x7f060024;
        public static final int com_facebook_requesterror_permissions = 0x7f060026;
        public static final int com_facebook_requesterror_reconnect = 0x7f060025;
        public static final int com_facebook_requesterror_relogin = 0x7f060023;
        public static final int com_facebook_requesterror_web_login = 0x7f060022;
        public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f060017;
        public static final int com_facebook_usersettingsfragment_logged_in = 0x7f060018;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f060019;
        public static final int commit = 0x7f060210;
        public static final int commit_data_failure = 0x7f060267;
        public static final int commit_failure = 0x7f06024d;
        public static final int commit_order = 0x7f0601fa;
        public static final int commit_order_error = 0x7f0602de;
        public static final int commit_success = 0x7f06024c;
        public static final int commting_data = 0x7f060266;
        public static final int confirm_commit = 0x7f06029e;
        public static final int confirm_psd = 0x7f06020d;
        public static final int confirm_title = 0x7f060092;
        public static final int confirm_use = 0x7f0601e9;
        public static final int continue_shopping = 0x7f060188;
        public static final int coupon_discount = 0x7f060272;
        public static final int coupon_id = 0x7f0601b2;
        public static final int coupon_num = 0x7f0601b4;
        public static final int coupon_payed = 0x7f0602b8;
        public static final int coupon_use_condition = 0x7f0601b3;
        public static final int coupons = 0x7f060175;
        public static final int current_version = 0x7f06023a;
        public static final int custom_phone = 0x7f0601cb;
        public static final int data_error = 0x7f0602fb;
        public static final int date = 0x7f060147;
        public static final int day = 0x7f060004;
        public static final int deal_time = 0x7f060192;
        public static final int default_delivery = 0x7f0601ba;
        public static final int del_address_fail = 0x7f0602d6;
        public static final int del_address_success = 0x7f0602d5;
        public static final int delete = 0x7f06015a;
        public static final int delete_address = 0x7f0601c0;
        public static final int delivery = 0x7f0601b9;
        public static final int delivery_distriction = 0x7f060273;
        public static final int delivery_money = 0x7f0601d0;
        public static final int delivery_msg1 = 0x7f060156;
        public static final int delivery_msg2 = 0x7f060157;
        public static final int delivery_price = 0x7f0601af;
        public static final int delivery_price2 = 0x7f060160;
        public static final int delivery_time_too_long = 0x7f060248;
        public static final int delivery_too_high = 0x7f060241;
        public static final int delivry_discount = 0x7f06026d;
        public static final int detail_address = 0x7f0601bf;
        public static final int dial_custom_phone = 0x7f0601ca;
        public static final int direct_buy = 0x7f0602ba;
        public static final int discount_ranklist = 0x7f060121;
        public static final int dispatching = 0x7f06014e;
        public static final int distri_address = 0x7f0601b8;
        public static final int distribution_method = 0x7f0601e0;
        public static final int distribution_methods = 0x7f06012e;
        public static final int distribution_provinces = 0x7f06012d;
        public static final int do_not_want = 0x7f060245;
        public static final int duration = 0x7f060146;
        public static final int edit_address = 0x7f0601c1;
        public static final int empty_address = 0x7f060290;
        public static final int empty_invoic_dtype = 0x7f0602db;
        public static final int empty_invoice_title = 0x7f0602da;
        public static final int empty_order = 0x7f06019d;
        public static final int empty_order_address = 0x7f0602d9;
        public static final int empty_search_result = 0x7f0602bb;
        public static final int empty_stock = 0x7f0602ad;
        public static final int empty_stock_toast = 0x7f0602dc;
        public static final int empty_subinfo = 0x7f0602dd;
        public static final int emptytrolley_content = 0x7f060150;
        public static final int end_limit = 0x7f0602c1;
        public static final int error_input_pay_psd = 0x7f060297;
        public static final int exit_toast = 0x7f060300;
        public static final int feedback = 0x7f060238;
        public static final int fill_order = 0x7f0601c4;
        public static final int filter = 0x7f060143;
        public static final int filter_finish_btn = 0x7f06027f;
        public static final int find_pay_psd = 0x7f060298;
        public static final int first_hint_no = 0x7f0601f6;
        public static final int flickr_content = 0x7f060029;
        public static final int flickr_no_client = 0x7f060028;
        public static final int flickr_no_content = 0x7f06002a;
        public static final int flickr_showword = 0x7f060027;
        public static final int fold = 0x7f060144;
        public static final int free_get = 0x7f060129;
        public static final int free_paper = 0x7f060277;
        public static final int free_paper_fixlabel = 0x7f06028d;
        public static final int freegift = 0x7f06012b;
        public static final int from_end = 0x7f060280;
        public static final int get_message_after_second = 0x7f060227;
        public static final int get_message_again = 0x7f060228;
        public static final int get_message_validate = 0x7f060226;
        public static final int get_userinfo_failure = 0x7f06025b;
        public static final int get_verifyCode_failure = 0x7f060255;
        public static final int getvoucherlist_failure = 0x7f060263;
        public static final int goods_detail = 0x7f060282;
        public static final int goods_show = 0x7f060283;
        public static final int goods_total_price = 0x7f0601ac;
        public static final int goto_charge = 0x7f060184;
        public static final int goto_favorites = 0x7f060151;
        public static final int goto_set_pay_psd = 0x7f060295;
        public static final int goto_shopping = 0x7f060152;
        public static final int half_year = 0x7f060136;
        public static final int has_choose = 0x7f06018e;
        public static final int has_choose_count_to_pay = 0x7f06018f;
        public static final int has_collect = 0x7f0602cb;
        public static final int has_not_card = 0x7f0602ac;
        public static final int has_not_coupon = 0x7f0602ab;
        public static final int has_not_stock = 0x7f060163;
        public static final int has_pay = 0x7f060168;
        public static final int has_pay_money = 0x7f060198;
        public static final int has_pay_money2 = 0x7f0601ae;
        public static final int has_stock = 0x7f060162;
        public static final int hello_world = 0x7f060118;
        public static final int help = 0x7f06013e;
        public static final int hint_no1 = 0x7f0601f7;
        public static final int hint_no2 = 0x7f0601f8;
        public static final int hint_title = 0x7f0601f5;
        public static final int home_search = 0x7f06011a;
        public static final int hot_sell = 0x7f06012c;
        public static final int hours = 0x7f060005;
        public static final int icbc_pay = 0x7f0601db;
        public static final int include_delivery = 0x7f0601fc;
        public static final int include_item_money = 0x7f0602b0;
        public static final int input_bankcard_num = 0x7f06029b;
        public static final int input_card = 0x7f0602a7;
        public static final int input_card_error = 0x7f0602e0;
        public static final int input_card_psd = 0x7f0602a8;
        public static final int input_cardpsd_error = 0x7f0602e2;
        public static final int input_correct_confirm_psd = 0x7f060253;
        public static final int input_correct_verifyCode = 0x7f060254;
        public static final int input_coupon_num = 0x7f0602a1;
        public static final int input_detailAddr_error = 0x7f0602d1;
        public static final int input_error_bankcard = 0x7f06029d;
        public static final int input_error_card = 0x7f0602a3;

    }
}
