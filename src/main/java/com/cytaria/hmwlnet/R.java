package com.cytaria.hmwlnet;

public final class R {
	public static final class anim {
		public static final int slide_in_from_bottom = 0x7f040000;
		public static final int slide_in_from_top = 0x7f040001;
		public static final int slide_out_to_bottom = 0x7f040002;
		public static final int slide_out_to_top = 0x7f040003;
	}
	public static final class animator {
		public static final int inputodown = 0x7f050000;
		public static final int outdowntoup = 0x7f050001;
	}
	public static final class array {
		public static final int Goods_type=0x7f090000;//托运  物品
		public static final int pay_type=0x7f090001;    //支付方式
		public static final int pay_status=0x7f090003;  //支付状态
		public static final int check=0x7f090002;
		
		public static final int order_status=0x7f090004;  //订单状态  总
		
		public static final int statu_one=0x7f090005;  //订单状态   一
		public static final int statu_two=0x7f090006;  //订单状态   二
		public static final int statu_three=0x7f090007;  //订单状态  三
	}  
	//自定义属性
	public static final class attr {
		/** Sets the default background drawable to use for the Refreshable View.
		    <p>This will only be used if your layout does not have a background already.</p> */
		public static final int ptrRefreshableViewBackground = 0x7f010000;
		/** Sets the Default Header Background. This is used in the Header View. <p>This will only be used if your layout does not have a background already.</p>
		    <p>If this value is not set, then the root Background will be used if it is not transparent. If the root background is transparent, the header background
		    defaults to using <a></a>ptrHeaderTextColor<a></a> and <a></a>ptrHeaderSubTextColor<a></a></p> */
		public static final int ptrHeaderBackground = 0x7f010001;
		/** Text Color used to display the state information. In most cases this can be set by <a></a>ptrHeaderSubTextColor<a></a> */
		public static final int ptrHeaderTextColor = 0x7f010002;
		/** Text Color used to display the last updated information if enabled */
		public static final int ptrHeaderSubTextColor = 0x7f010003;
		/**
		 			* Default mode for the View. Can be set to one of "disabled", "pullFromStart",
		 			* "pullFromEnd", "both", "manualOnly", "pullDownFromTop", "pullUpFromBottom", "flip" or "rotate"
		 			* 
		 		*/
		public static final int ptrMode = 0x7f010004;
		/** TRUE if the View should show the 'Last Updated At' text */
		public static final int ptrShowIndicator = 0x7f010005;
		/** Drawable to show on the Header Loading View. This is the same as calling <a></a>setLoadingDrawable(Drawable)<a></a> */
		public static final int ptrDrawable = 0x7f010006;
		/** Drawable to show on the Header Loading View when the 'Pull To Refresh' gesture is started with Start edge */
		public static final int ptrDrawableStart = 0x7f010007;
		/** Drawable to show on the Header Loading View when the 'Pull To Refresh' gesture is started with End edge */
		public static final int ptrDrawableEnd = 0x7f010008;
		/** Whether Android's built-in Over Scroll should be utilised for this View. */
		public static final int ptrOverScroll = 0x7f010009;
		/** Base text color, typeface, size, and style for Header and Footer Loading Views */
		public static final int ptrHeaderTextAppearance = 0x7f01000a;
		/** Base text color, typeface, size, and style of the Header and Footer Loading Views 'Last Updated' Sub Header */
		public static final int ptrSubHeaderTextAppearance = 0x7f01000b;
		/** Style of Animation should be used displayed when pulling. */
		public static final int ptrAnimationStyle = 0x7f01000c;
		/** Whether the user can continue to pull if refreshing. */
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01000d;
		public static final int ptrListViewExtrasEnabled = 0x7f01000e;
		/** Whether the Drawable should be continually rotated as you pull. This only
		    takes effect when using the 'Rotate' Animation Style. */
		public static final int ptrRotateDrawableWhilePulling = 0x7f01000f;
		/** BG for AdapterViews */
		public static final int ptrAdapterViewBackground = 0x7f010010;
		/** Drawable to show on the Header Loading View when the 'Pull To Refresh' gesture is started with the Top edge */
		public static final int ptrDrawableTop = 0x7f010011;
		/** Drawable to show on the Footer Loading View when the 'Pull To Refresh' gesture is started with the Bottom edge */
		public static final int ptrDrawableBottom = 0x7f010012;
		
		public static final int height_proportion = 0x7f010018;
		
		public static final int text_title = 0x7f010013;
		
		public static final int text_right = 0x7f010014;
		
		public static final int title_drawableLeft = 0x7f010015;
		
		public static final int back_visibility = 0x7f010016;
		
		public static final int right_visibility = 0x7f010017;
	}
	
	public static final class color {
		public static final int trans=0x7f0a0000;
		public static final int black=0x7f0a0001;
		public static final int light_blue=0x7f0a0002;
		public static final int alertdialog_line=0x7f0a0003;
		
		public static final int actionsheet_blue=0x7f0a0004;
		public static final int actionsheet_red=0x7f0a0005;
		public static final int actionsheet_gray=0x7f0a0006;
		
		public static final int title_bar=0x7f0a0007;
		public static final int result_text=0x7f0a0008;
		public static final int result_view=0x7f0a0009;
		
		public static final int header=0x7f0a000a;
		public static final int grgray=0x7f0a000b;
		public static final int white1=0x7f0a000c;
		public static final int font_gray=0x7f0a000d;
		
		public static final int text_num=0x7f0a000e;//数字颜色
		public static final int frame=0x7f0a000f;//边框颜色
		
		public static final int orange=0x7f0a0010;
		public static final int gray=0x7f0a0011;
		public static final int light_gray=0x7f0a0012;
		public static final int blue=0x7f0a0013;
		public static final int red=0x7f0a0014;
		public static final int text_light=0x7f0a0015;
		public static final int text_light_6=0x7f0a0016;//深灰色
		public static final int text_yellow=0x7f0a0017;

		public static final int btn_bg=0x7f0a0018;
		public static final int login_bg=0x7f0a0019;
		public static final int btn_select=0x7f0a001a;
		public static final int btn_select_x=0x7f0a001b;

		public static final int font_gray3=0x7f0a001d;
		public static final int laout_bg=0x7f0a001c;
		public static final int tab_select_item=0x7f0a001e;
		
	}
	public static final class dimen {
		public static final int indicator_right_padding=0x7f070000;
		public static final int indicator_corner_radius=0x7f070001;
		public static final int indicator_internal_padding=0x7f070002;
		
		public static final int header_footer_left_right_padding=0x7f070003;
		public static final int header_footer_top_bottom_padding=0x7f070004;
		public static final int header_footer_internal_padding=0x7f070005;
		
		public static final int activity_horizontal_margin=0x7f070006;
		public static final int activity_vertical_margin=0x7f070007;
		
		public static final int actionbar_dimen=0x7f070008;
		public static final int laout_height=0x7f070009;
		public static final int laout_height_title=0x7f07000a;
		public static final int laout_height_x=0x7f07000b;
		public static final int laout_height_y=0x7f07000c;
		public static final int laout_height_z=0x7f07000d;
		public static final int laout_height_a=0x7f07000e;
		
		public static final int btn_mar=0x7f07000f;
		public static final int btn_width=0x7f070010;
		public static final int btn_width_x=0x7f070011;
		public static final int tv_width=0x7f070012;
		public static final int btn_height=0x7f070013;
		
		public static final int rb_width=0x7f070014;
		public static final int rb_height=0x7f070015;
		public static final int iv_width=0x7f070018;
		public static final int iv_height=0x7f070019;
		public static final int main_padding=0x7f070016;
		public static final int slidingmenu_offset=0x7f070017;
		public static final int mar_all=0x7f07001a;
		public static final int mar_top=0x7f07001b;
		public static final int mar_top_y=0x7f07001c;
		
		public static final int mar_top_x=0x7f07001d;
		public static final int mar_btm=0x7f07001e;
		public static final int mar_left=0x7f07001f;
		
		public static final int mar_left_y=0x7f070020;
		public static final int mar_left_x=0x7f070021;
		public static final int paddind_left=0x7f070022;
		
		public static final int padding=0x7f070023;
		public static final int text_size=0x7f070024;
		public static final int text_size1=0x7f070025;
		public static final int text_size2=0x7f070026;
		public static final int text_size3=0x7f070027;
	}
	public static final class drawable {
		public static final int actionsheet_top_selector=0x7f020000; 
		public static final int toast_actionsheet_top_normal=0x7f020042;
		public static final int toast_actionsheet_top_pressed=0x7f020043;
		public static final int toast_alert_bg=0x7f020044;
		public static final int toast_alert_btn_left_pressed=0x7f020045;
		public static final int toast_alert_btn_right_pressed=0x7f020046;
		public static final int toast_alert_btn_single_pressed=0x7f020047;
		public static final int toast_trans_bg=0x7f020048;
		public static final int alertdialog_left_selector=0x7f020004;
		public static final int alertdialog_right_selector=0x7f020005;
		public static final int alertdialog_single_selector=0x7f020006;
		
		public static final int off=0x7f02002f;
		public static final int on=0x7f020030;
		
		public static final int indicator_bg_bottom=0x7f020026;
		public static final int indicator_bg_top=0x7f020027;
		public static final int default_indicator_arrow=0x7f020016;
		public static final int default_indicator_rotate=0x7f020017;
		public static final int rotate_loading=0x7f020039;
		
		public static final int btn_bgs=0x7f02000c;
		public static final int btn_bg=0x7f02000b;
		public static final int btn_select=0x7f020011;
		
		public static final int bg_edittext_normal=0x7f020007;
		public static final int bg_edittext_search=0x7f020008;
		
		public static final int wheel_val=0x7f02004b;
		public static final int wheel_bg=0x7f02004a;
		public static final int login=0x7f02002c;
		public static final int btn_checked=0x7f02000d;
		public static final int btn_unchecked=0x7f020012;
		public static final int btn_item=0x7f02000e;
		public static final int loadings=0x7f02002a;
		public static final int slidingmenu_shadow=0x7f02003a;
		public static final int icon_st=0x7f020025;
		public static final int circular_layout=0x7f020014;
		
		public static final int ic_launcher=0x7f020021;
		public static final int ic_search=0x7f020022;
		public static final int ico_select_down=0x7f020023;
		
		public static final int face=0x7f02001f;
		public static final int add=0x7f020002;
		public static final int address=0x7f020003;
		public static final int logo=0x7f02002d;
		public static final int guide0=0x7f020020;
		public static final int dialog_list_item_bg=0x7f02001c;
		public static final int checked=0x7f020013;
		public static final int log=0x7f02002b;
		public static final int threepoint=0x7f020041;
		
		public static final int noavatar=0x7f02002e;
		public static final int jiantou=0x7f020028;
		public static final int list_bg=0x7f020029;
		public static final int pwd=0x7f020036;
		
		public static final int delete=0x7f020018;
		public static final int tab_select_t=0x7f02003f;
		public static final int tab_select_f=0x7f02003b;
		public static final int tab_select_t_r=0x7f020040;
		
		public static final int tab_select_f_r=0x7f02003c;
		public static final int edit_bg=0x7f02001e;
		public static final int dialog_item=0x7f02001b;
		
		public static final int btn_back=0x7f020009;
		public static final int btn_back_o=0x7f02000a;
		public static final int btn_pressf=0x7f02000f;
		public static final int btn_presst=0x7f020010;
		
		public static final int dialog_bg=0x7f020019;
		
		public static final int icon_en=0x7f020024;
		public static final int activity_login_newpw=0x7f020001;
		public static final int unchecked=0x7f020049;
		
		public static final int rb_bg=0x7f020037;
		public static final int right_im=0x7f020038;
		public static final int tab_select_school_r=0x7f02003d;
		public static final int tab_select_school_s=0x7f02003e;
		public static final int dialog_check_selector=0x7f02001a;
		public static final int dialog_selector=0x7f02001d;
		public static final int circular_layout_big=0x7f020015;
		
		public static final int order_status_dzh=0x7f020031;
		public static final int order_status_wc=0x7f020032;
		public static final int order_status_wcl=0x7f020033;
		public static final int order_status_ysz=0x7f020034;
		public static final int order_status_zf=0x7f020035;
	}
	//自定义属性控制产生
	public static final class styleable {
		public static final int[] PullToRefresh = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
			0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
			0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012 };
		
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		
		
		public static final int[] SquareLinearlayout={0x7f010018,};
		public static final int SquareLinearlayout_height_proportion=0x00;
		
		public static final int[] TitleBar = { 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017 };
		
		public static final int TitleBar_text_title=0x00;
		public static final int TitleBar_text_right=0x01;
		public static final int TitleBar_title_drawableLeft=0x02;
		public static final int TitleBar_back_visibility=0x03;
		public static final int TitleBar_right_visibility=0x04;
	}	
	public static final class id {
		public static final int disabled = 0x7f060000;
		public static final int pullDownFromTop = 0x7f060005;
		public static final int pullFromEnd = 0x7f060002;
		public static final int manualOnly = 0x7f060004;
		public static final int pullFromStart = 0x7f060001;
		public static final int pullUpFromBottom = 0x7f060006;
		public static final int rotate = 0x7f060007;
		public static final int both = 0x7f060003;
		public static final int flip = 0x7f060008;
		
		public static final int gridview = 0x7f060009;
		public static final int webview = 0x7f06000a;
		public static final int scrollview = 0x7f06000b;
		public static final int visible = 0x7f06000c;
		public static final int isvisible = 0x7f06000d;
		public static final int titleBar = 0x7f06000e;
		
		public static final int forgetpw_zh = 0x7f06000f;
		public static final int forgetpw_yz = 0x7f060010;
		public static final int forgetpw_djs_bt = 0x7f060011;
		public static final int forgetpw_next = 0x7f060012;
		public static final int newpw = 0x7f060013;
		public static final int newpw_again = 0x7f060014;
		public static final int newpw_save = 0x7f060015;
		public static final int index_back = 0x7f060016;
		
		public static final int rg_choose = 0x7f060017;
		public static final int rb_orderm = 0x7f060018;
		public static final int rb_finance = 0x7f060019;
	
		public static final int tv_address_x = 0x7f060023;
		public static final int iv_signee_city = 0x7f060024;
		public static final int et_Consignee_name = 0x7f060021;
		public static final int et_Consignee_phone = 0x7f060022;
		public static final int et_Consignee_address = 0x7f060025;
		public static final int et_Consignor_address = 0x7f060020;
		public static final int tv_address = 0x7f06001e;
		public static final int iv_signor_city = 0x7f06001f;
		
		public static final int et_Consignor_name = 0x7f06001c;
		public static final int et_Consignor_phone = 0x7f06001d;
		public static final int et_goods_name = 0x7f060026;
		public static final int et_goods_number = 0x7f060027;
		public static final int tv_gtype = 0x7f060028;
		public static final int et_goods_weight = 0x7f06002b;
		public static final int tv_pay_type = 0x7f06002a;
		public static final int et_length = 0x7f06002c;
		public static final int et_with = 0x7f06002d;
		public static final int et_height = 0x7f06002e;
		public static final int et_money = 0x7f06002f;
		public static final int et_adressinfo = 0x7f060033;
		public static final int tv_delivery = 0x7f060029;
		public static final int btn_Commit = 0x7f060030;
		public static final int Consignor_time = 0x7f060039;
		public static final int add_order = 0x7f06001a;
		public static final int tv_change_address = 0x7f060032;
		
		public static final int content = 0x7f06001b;
		
		public static final int goodvolum = 0x7f060038;
		public static final int Consignor_name = 0x7f060036;
		public static final int Consignor_phone = 0x7f060037;
		public static final int Consignor_address = 0x7f06003a;
		public static final int Consignee_name = 0x7f06003b;
		public static final int Consignee_phone = 0x7f06003c;
		public static final int Consignee_address = 0x7f06003d;
		public static final int Consignee_detail = 0x7f06003f;   //收货人具体地址
		public static final int tv_rec_address = 0x7f06003e;    //收货人具体地址
		
		public static final int goods_name = 0x7f060041;

		public static final int goods_num = 0x7f060043;

		public static final int goods_weight = 0x7f060044;

		public static final int tv_Settlement_type = 0x7f060046;

		public static final int tv_goods_type = 0x7f060045;

		public static final int tv_Collecting_money = 0x7f060048;

		public static final int tv_Collection = 0x7f060049;

		public static final int tv_money = 0x7f06004a;

		public static final int car_type = 0x7f06004b;

		public static final int et_carWeight = 0x7f06004c;

		public static final int et_Dot_goods = 0x7f06004d;

		public static final int tv_choose_time = 0x7f060050;

		public static final int et_trans_explain = 0x7f06004e;

		public static final int tv_Delivery = 0x7f060047;

		public static final int btn_getDate = 0x7f06004f;
		
		
		public static final int order_state = 0x7f060040;      //订单状态

		/*
		 * 用户登录中心
		 */
		public static final int imageview = 0x7f060054;
		public static final int laout = 0x7f060055;
		public static final int btn_login = 0x7f060059;
		public static final int tv_username_setting = 0x7f060063;
		public static final int tv_phone_setting = 0x7f060064;
		public static final int tv_address_setting = 0x7f060066;
		public static final int tv_forget_pwd = 0x7f060058;
		public static final int et_pwd = 0x7f060057;
		public static final int et_name = 0x7f060056;
		public static final int tv_changephone = 0x7f060065;
		public static final int tv_changepwd = 0x7f060068;

		public static final int tv_changeaddress = 0x7f060067;

		public static final int tv_username = 0x7f06008f;
		public static final int tv_user_address = 0x7f060090;

		public static final int btn_changeaddress = 0x7f060034;

		public static final int tv_old_phone = 0x7f06005e;
		public static final int et_new_phone = 0x7f06005f;
		public static final int et_change_phone_code = 0x7f060060;
		public static final int btn_change_phone_code = 0x7f060061;
		public static final int btn_change_phone = 0x7f060062;

		public static final int btn_changepwd = 0x7f06005d;
		public static final int et_old_message = 0x7f06005a;
		public static final int et_new_message = 0x7f06005b;
		public static final int et_new_message_2 = 0x7f06005c;

		public static final int btn_quit_login = 0x7f060098;
		public static final int tv_to_setting = 0x7f060097;
		public static final int tv_to_finance = 0x7f060096;
		public static final int tv_finance_log = 0x7f060073;
		public static final int tv_tasktime = 0x7f060075;

		public static final int img_tasktime = 0x7f060074;
		public static final int list_rbtn = 0x7f06006f;
		
		public static final int dialog_view = 0x7f060070;
		public static final int pr = 0x7f060071;
		public static final int tipTextView = 0x7f060072;
		
		public static final int layout_et = 0x7f060076;
		
		public static final int search_user_list_item = 0x7f06007b;
		public static final int search_user_name = 0x7f06007c;
		public static final int radio_btn = 0x7f06007d;
		public static final int tv_day_of_month = 0x7f06007e;
		public static final int tv_oid_index = 0x7f060080;
		public static final int tv_day_money = 0x7f060087;
		public static final int tv_from_index = 0x7f060081;
		public static final int tv_to_index = 0x7f060082;
		public static final int tv_dsj = 0x7f060083;
		public static final int tv_status_index = 0x7f060085;
		public static final int tv_search = 0x7f060078;
		public static final int et_search = 0x7f060077;
		public static final int img_status = 0x7f060084;
		public static final int tv_day_oid = 0x7f060086;
		public static final int tv_all = 0x7f060088;
		public static final int tv_Untreated = 0x7f060089;
		public static final int tv_Confirm = 0x7f06008a;
		public static final int tv_Transport = 0x7f06008b;
		public static final int tv_Receive = 0x7f06008c;
		public static final int tv_backmoney = 0x7f06008d;
		public static final int head_info = 0x7f06008e;
		public static final int tv_oldadress = 0x7f060031;
		public static final int tv_money_sr = 0x7f060051;
		public static final int tv_to_orderlist = 0x7f060091;
		public static final int tv_to_orderlist_zh = 0x7f060092;
		public static final int tv_to_orderlist_js = 0x7f060093;
		public static final int tv_to_orderlist_tk = 0x7f060094;
		public static final int tv_to_orderlist_ds = 0x7f060095;
		public static final int notification_large_icon = 0x7f060099;
		public static final int notification_title = 0x7f06009a;
		public static final int notification_text = 0x7f06009b;
		public static final int notification_small_icon = 0x7f06009c;
		public static final int cb_message_tip = 0x7f060069;
		public static final int cb_system_tip = 0x7f06006a;
		public static final int tvfails = 0x7f06006b;
		public static final int view = 0x7f06006c;
		
		public static final int btn_canel = 0x7f06006e;
		public static final int btn_sure = 0x7f06006d;
		
		public static final int et_Insured = 0x7f060042;  //保险
		public static final int order_all = 0x7f060053;
		public static final int lv_finance_center = 0x7f060052;  //财务中心
		public static final int btn_delete = 0x7f060079;
		public static final int lv_order_message = 0x7f06007a;  //订单中心
		public static final int tv_order_num = 0x7f060035;
		
		
		public static final int lv_order_everyday = 0x7f06007f;
		public static final int fl_inner = 0x7f0600a1;
		public static final int timePicker1 = 0x7f0600a2;
		public static final int month = 0x7f0600a4;
		public static final int pull_to_refresh_image = 0x7f06009d;
		public static final int pull_to_refresh_progress = 0x7f06009e;
		public static final int pull_to_refresh_text = 0x7f06009f;
		public static final int pull_to_refresh_sub_text = 0x7f0600a0;
		public static final int year = 0x7f0600a3;
		public static final int hour = 0x7f0600a6;
		public static final int min = 0x7f0600a7;
		public static final int day = 0x7f0600a5;
		public static final int title = 0x7f0600a9;
		public static final int title_back = 0x7f0600a8;
		public static final int title_right = 0x7f0600aa;
		public static final int lLayout_bg = 0x7f0600ab;
		public static final int txt_title = 0x7f0600ac;
		public static final int txt_msg = 0x7f0600ad;
		public static final int edittxt_result = 0x7f0600ae;
		public static final int dialog_Group = 0x7f0600af;
		public static final int dialog_marBottom = 0x7f0600b0;
		public static final int btn_neg = 0x7f0600b1;
		public static final int img_line = 0x7f0600b2;
		public static final int btn_pos = 0x7f0600b3;
		public static final int wheelcity_country = 0x7f0600b4;
		public static final int wheelcity_city = 0x7f0600b5;
		public static final int wheelcity_ccity = 0x7f0600b6;
		public static final int wheelcity_country_name = 0x7f0600b7;
		
		public static final int action_settings = 0x7f0600b8;
	

	}

	public static final class layout {
		public static final int activity_main = 0x7f030002;
		public static final int aty_finance_center = 0x7f030006;
		public static final int item_income_details = 0x7f030014;
		
		public static final int notification_view = 0x7f030019;

		public static final int dialog_login = 0x7f03000f;

		public static final int activity_login_forgetpw = 0x7f030000;


		public static final int pull_to_refresh_header = 0x7f03001a;
		public static final int pull_to_refresh_header_horizontal = 0x7f03001b;
		public static final int pull_to_refresh_header_vertical = 0x7f03001c;

		public static final int activity_login_newpw = 0x7f030001;
		
		
		public static final int fragment_order_message = 0x7f030011;
		public static final int fragment_finance = 0x7f030010;

		public static final int aty_address_change_net = 0x7f030004;
		public static final int aty_details_order = 0x7f030005;
		public static final int aty_add_order = 0x7f030003;

		public static final int list_item = 0x7f030017;
		public static final int main_menu = 0x7f030018;

		public static final int aty_password_change = 0x7f030009;
		public static final int aty_phone_change = 0x7f03000a;
		public static final int aty_setting = 0x7f03000b;


		public static final int aty_login = 0x7f030008;
		public static final int dialog_list_radiobutton = 0x7f03000e;
		public static final int aty_splash = 0x7f03000c;
		public static final int item_index_order = 0x7f030015;
		public static final int item_order_everyday = 0x7f030016;
		public static final int item_details_order = 0x7f030012;
		public static final int dialog_chose = 0x7f03000d;
		public static final int item_dialog_list = 0x7f030013;
		public static final int aty_list_order = 0x7f030007;
		public static final int timepicker = 0x7f03001d;
		public static final int wheelcity_cities_layout = 0x7f030020;
		public static final int wheelcity_country_layout = 0x7f030021;
		public static final int toast_view_alertdialog = 0x7f03001f;
		
		public static final int title_bar = 0x7f03001e;
	}

	public static final class menu {
		public static final int main = 0x7f0c0000;
	}

	public static final class string {
		public static final int app_name = 0x7f080006;
		public static final int action_settings = 0x7f080007;
		public static final int pull_to_refresh_pull_label = 0x7f080000;
		public static final int pull_to_refresh_release_label = 0x7f080001;
		public static final int pull_to_refresh_refreshing_label = 0x7f080002;
		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f080003;
		public static final int pull_to_refresh_from_bottom_release_label = 0x7f080004;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f080005;

		public static final int hello_world = 0x7f080008;
		public static final int tip = 0x7f080009;

		public static final int Deliver_name = 0x7f08000a;

		public static final int Receipt_name = 0x7f08000b;

		public static final int numbers = 0x7f08000c;

		public static final int weight = 0x7f08000d;

		public static final int Volume = 0x7f08000e;

		public static final int text_login = 0x7f08000f;
		public static final int please_enter_phone=0x7f080010;//请输入手机号
		public static final int submit=0x7f080011;//提交按钮
		public static final int regist_auth_code_hint=0x7f080012;
		public static final int please_enter_pwd_again=0x7f080013;//请再次输入密码
		public static final int please_enter_pwd=0x7f080014;//请输入密码
		public static final int save=0x7f080015;
		
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f0b0000;
		public static final int AppTheme = 0x7f0b0001;
		public static final int Dialog =0x7f0b0002;
		public static final int view_style =0x7f0b0003;

		public static final int headDialog =0x7f0b0005;
		public static final int school_style =0x7f0b0006;
		public static final int setting_style_title = 0x7f0b0007;

		public static final int AlertDialogStyle = 0x7f0b0004;
		public static final int index_meun_style = 0x7f0b0008;
		public static final int View_style = 0x7f0b000a;
		public static final int setting_style_content = 0x7f0b0009;
		public static final int btn_submit_style = 0x7f0b000b;
		public static final int Button_style = 0x7f0b000c;
		public static final int v_style = 0x7f0b000d;
		
		public static final int views_style = 0x7f0b000e;
		public static final int AnimationFade = 0x7f0b0010;
		public static final int progress_dialog = 0x7f0b0011;
		
		public static final int views_style_x = 0x7f0b000f;
		
		public static final int text_title = 0x7f0b0012;
		
		public static final int textview_x = 0x7f0b0013;
		
		public static final int edit_style = 0x7f0b0014;
		public static final int laout_style = 0x7f0b0015;
		
		public static final int text_x = 0x7f0b0016;
		public static final int text_x_y = 0x7f0b0017;
		public static final int text_y = 0x7f0b0018;
		public static final int Edit_y = 0x7f0b0019;
		
		public static final int text_title_left = 0x7f0b001b;
		public static final int edit_volum = 0x7f0b001a;
		public static final int edit_title_center = 0x7f0b001c;
		
		
		public static final int text_title_right = 0x7f0b001d;
	}

}
