package veldedor.app.fourd;

/**
 * Generated resource index class holding the resource identifiers of the application.
 */
public final class R {

	  public static final class dimen {
		  public static final int tabheight=2131363563;
		  public static final int tabimagesize=2131363562;
		  public static final int tabtextsize=2131363564;
		  public static final int shadow_width=2131363668;
		  public static final int slidingmenu_offset=2131363666;
		  public static final int special_div_height=2131363567;

		  public static final int scratch_main_sscratch_ticket_number_marTop=2131363649;
		  public static final int scratch_main_virtual4d_club__padTop=2131363623;

		  public static final int vir_4d_layout_in_date_margin_top=2131363601;
		  public static final int vir_4d_layout_in_item_a_width=2131363602;
		  public static final int vir_4d_layout_in_item_4dnumber_width=2131363603;
		  public static final int vir_4d_layout_in_item_boxrate_width=2131363604;
		  public static final int vir_4d_layout_in_item_big_width=2131363605;
		  public static final int vir_4d_layout_in_item_small_width=2131363606;
		  public static final int vir_4d_layout_in_scroll_margin_top=2131363597;

		  public static final int vir_4d_realticket_margin_top=2131363594;
		  public static final int vir_4d_purchased_margin_left=2131363595;
		  public static final int vir_4d_purchased_margin_top=2131363596;
	  }
	  public static final class drawable {
	    	public static final int addtional_pastresult_679x301=2130837506;

	    	public static final int aaaaa_aaclose=2130837504;

	    	public static final int aj_kuda6d_scratch_404x301=2130837524;

	    	public static final int aj_toto6d_pastresult_160x83=2130837598;
	    	public static final int aj_toto6d_pastresult_215x83=2130837599;
	    	public static final int aj_addtional_pastresult_679x301=2130837508;

	    	public static final int aj_totojackpot_pastresult_160x83=2130837608;
	    	public static final int aj_totojackpot_pastresult_215x83=2130837609;

	    	public static final int aj_pastresult_icon_100x100=2130837546;

	    	public static final int aj_liveresult_icon_100x100=2130837533;

	    	public static final int aj_textbar_720x50=2130837591;

	    	public static final int aj_consolation_322x301=2130837509;

	    	public static final int aj_special_322x301=2130837579;

	    	public static final int aj_kuda_background_720x1280=2130837525;
	    	public static final int aj_kuda6d_background_720x1280=2130837522;
	    	public static final int aj_welcome_720x1280=2130837611;
	    	public static final int aj_prediction_background_720x1280=2130837547;

	    	public static final int aj_magnum_background_720x1280=2130837535;
	    	public static final int aj_singapore_background_720x1280=2130837569;
	    	public static final int aj_stc_background_720x1280=2130837583;
	    	public static final int aj_toto_background_720x1280=2130837600;
	    	public static final int aj_sabah88_background_720x1280=2130837550;
	    	public static final int aj_sarawakcash_background_720x1280=2130837558;

	    	public static final int aj_damacai_dark_280x60=2130837511;
	    	public static final int aj_damacai_light_280x60=2130837512;

	    	public static final int aj_fived_dark_140x60=2130837517;
	    	public static final int aj_fived_gray_140x60=2130837518;
	    	public static final int aj_fourd_dark_140x60=2130837520;

	    	public static final int aj_refresh_button_80x78=2130837549;
	    	public static final int aj_sms_button_80x78=2130837578;

	    	public static final int aj_kuda6d_pastresult_160x83=2130837523;

			public static final int aj_kuda_pastresult_160x83=2130837528;
			public static final int aj_magnum_pastresult_160x83=2130837538;
			public static final int aj_sabah88_pastresult_160x83=2130837553;
			public static final int aj_sarawakcash_pastresult_160x83=2130837561;
			public static final int aj_singapore_pastresult_160x83=2130837572;
			public static final int aj_stc_pastresult_160x83=2130837586;
			public static final int aj_toto_pastresult_160x83=2130837603;

			public static final int aj_kuda_pastresult_215x83=2130837529;
			public static final int aj_magnum_pastresult_215x83=2130837539;
			public static final int aj_sabah88_pastresult_215x83=2130837554;
			public static final int aj_sarawakcash_pastresult_215x83=2130837562;
			public static final int aj_singapore_pastresult_215x83=2130837573;
			public static final int aj_stc_pastresult_215x83=2130837587;
			public static final int aj_toto_pastresult_215x83=2130837604;

			 public static final int aj_toto5d_pastresult_160x83=2130837596;
			 public static final int aj_toto5d_pastresult_215x83=2130837597;

			 public static final int aj_spin_green_290x105=2130837581;
			public static final int aj_spin_red_290x105=2130837582;
			 public static final int aj_machine_720x958=2130837534;

			 public static final int aj_secondprize_107x91=2130837566;
			 public static final int aj_firstprize_107x91=2130837514;
			 public static final int aj_thirdprize_107x91=2130837592;

			public static final int aj_consolation_512x265=2130837510;

			public static final int aj_special_512x265=2130837580;

			public static final int aj_additionalprize_512x265=2130837507;

			 public static final int aj_firstprize_209x94=2130837515;
			 public static final int aj_secondprize_209x94=2130837567;
			 public static final int aj_thirdprize_209x94=2130837593;

			 public static final int aj_zero_100x100=2130837612;
			 public static final int aj_one_100x100=2130837545;
			 public static final int aj_two_100x100=2130837610;
			 public static final int aj_three_100x100=2130837594;
			 public static final int aj_four_100x100=2130837519;
			 public static final int aj_five_100x100=2130837516;
			 public static final int aj_six_100x100=2130837577;
			 public static final int aj_seven_100x100=2130837568;
			 public static final int aj_eight_100x100=2130837513;
			 public static final int aj_nine_100x100=2130837544;

			 public static final int aj_more_icon_100x100=2130837543;

			 public static final int aj_toto_scratch_404x301=2130837605;
			 public static final int aj_kuda_scratch_404x301=2130837530;
			 public static final int aj_magnum_scratch_404x301=2130837540;
			 public static final int aj_sabah88_scratch_404x301=2130837555;
			 public static final int aj_sarawakcash_scratch_404x301=2130837563;
			 public static final int aj_singapore_scratch_404x301=2130837574;
			 public static final int aj_stc_scratch_404x301=2130837588;

			 public static final int aj_toto_small_131x131=2130837606;
			 public static final int aj_kuda_small_131x131=2130837531;
			 public static final int aj_magnum_small_131x131=2130837541;
			 public static final int aj_sabah88_small_131x131=2130837556;
			 public static final int aj_sarawakcash_small_131x131=2130837564;
			 public static final int aj_singapore_small_131x131=2130837575;
			 public static final int aj_stc_small_131x131=2130837589;
			 public static final int aj_toto_large_163x138=2130837602;
			 public static final int aj_kuda_large_163x138=2130837527;
			 public static final int aj_magnum_large_163x138=2130837537;
			 public static final int aj_sabah88_large_163x138=2130837552;
			 public static final int aj_sarawakcash_large_163x138=2130837560;
			 public static final int aj_singapore_large_163x138=2130837571;
			 public static final int aj_stc_large_163x138=2130837585;
			 public static final int aj_toto_large_154x131=2130837601;
			 public static final int aj_kuda_large_154x131=2130837526;
			 public static final int aj_magnum_large_154x131=2130837536;
			 public static final int aj_sabah88_large_154x131=2130837551;
			 public static final int aj_sarawakcash_large_154x131=2130837559;
			 public static final int aj_singapore_large_154x131=2130837570;
			 public static final int aj_stc_large_154x131=2130837584;

			 public static final int aj_toto_small_138x138=2130837607;
			 public static final int aj_kuda_small_138x138=2130837532;
			 public static final int aj_magnum_small_138x138=2130837542;
			 public static final int aj_sabah88_small_138x138=2130837557;
			 public static final int aj_sarawakcash_small_138x138=2130837565;
			 public static final int aj_singapore_small_138x138=2130837576;
			 public static final int aj_stc_small_138x138=2130837590;

			 public static final int aj_titlebar_720x110=2130837595;

			 public static final int aboutus_background_720x1280=2130837505;
			 public static final int aj_kuda6d_160x83=2130837521;
			 public static final int aj_prediction_icon_100x100=2130837548;

			 public static final int analysis4d_background_720x1280=2130837613;
			 public static final int analysis_icon_100x100=2130837614;
			 public static final int analysis_main_background_720x1280=2130837615;
			 public static final int bank_1100_544x74=2130837616;
			 public static final int bank_2200_544x74=2130837617;
			 public static final int bank_300_544x74=2130837618;
			 public static final int bank_3800_544x74=2130837619;
			 public static final int bank_6800_544x74=2130837620;
			 public static final int bank_700_544x74=2130837621;
			 public static final int box_692x918=2130837622;
			 public static final int btn_black=2130837623;
			 public static final int btn_black_2=2130837624;
			 public static final int btn_black_no_btn=2130837625;
			 public static final int btn_blue=2130837626;
			 public static final int btn_casino=2130837627;
			 public static final int btn_scratch=2130837628;
			 public static final int btn_vfourd=2130837629;
			 public static final int buy_button_80x73=2130837630;
			 public static final int buybutton_52x50=2130837631;
			 public static final int buybutton_80x78=2130837632;
			 public static final int buymore_button_230x77=2130837633;
			 public static final int buyticket_button_230x77=2130837634;
			 public static final int casino_272x232=2130837635;
			 public static final int casino_gold_272x230=2130837636;
			 public static final int cast_ic_notification_0=2130837637;
			 public static final int cast_ic_notification_1=2130837638;
			 public static final int cast_ic_notification_2=2130837639;
			 public static final int cast_ic_notification_connecting=2130837640;
			 public static final int cast_ic_notification_on=2130837641;
			 public static final int checkresult_button_250x70=2130837642;
			 public static final int circle_487x431=2130837643;
			 public static final int circle_kuda_118x76=2130837644;
			 public static final int circle_large_125x115=2130837645;
			 public static final int circle_magnum_118x76=2130837646;
			 public static final int circle_sabah_118x76=2130837647;
			 public static final int circle_sandakan_118x76=2130837648;
			 public static final int circle_sarawakcash_118x76=2130837649;
			 public static final int circle_singapore_118x76=2130837650;
			 public static final int circle_small_385x333=2130837651;
			 public static final int circle_toto_118x76=2130837652;
			 public static final int circlecenter_177x163=2130837653;
			 public static final int cloud_16x13=2130837654;
			 public static final int cloud_16x16=2130837655;
			 public static final int cloud_29x27=2130837656;
			 public static final int common_full_open_on_phone=2130837657;
			 public static final int common_google_signin_btn_icon_dark=2130837658;
			 public static final int common_google_signin_btn_icon_dark_disabled=2130837659;
			 public static final int common_google_signin_btn_icon_dark_focused=2130837660;
			 public static final int common_google_signin_btn_icon_dark_normal=2130837661;
			 public static final int common_google_signin_btn_icon_dark_pressed=2130837662;
			 public static final int common_google_signin_btn_icon_light=2130837663;
			 public static final int common_google_signin_btn_icon_light_disabled=2130837664;
			 public static final int common_google_signin_btn_icon_light_focused=2130837665;
			 public static final int common_google_signin_btn_icon_light_normal=2130837666;
			 public static final int common_google_signin_btn_icon_light_pressed=2130837667;
			 public static final int common_google_signin_btn_text_dark=2130837668;
			 public static final int common_google_signin_btn_text_dark_disabled=2130837669;
			 public static final int common_google_signin_btn_text_dark_focused=2130837670;
			 public static final int common_google_signin_btn_text_dark_normal=2130837671;
			 public static final int common_google_signin_btn_text_dark_pressed=2130837672;
			 public static final int common_google_signin_btn_text_light=2130837673;
			 public static final int common_google_signin_btn_text_light_disabled=2130837674;
			 public static final int common_google_signin_btn_text_light_focused=2130837675;
			 public static final int common_google_signin_btn_text_light_normal=2130837676;
			 public static final int common_google_signin_btn_text_light_pressed=2130837677;
			 public static final int common_ic_googleplayservices=2130837678;
			 public static final int common_plus_signin_btn_icon_dark=2130837679;
			 public static final int common_plus_signin_btn_icon_dark_disabled=2130837680;
			 public static final int common_plus_signin_btn_icon_dark_focused=2130837681;
			 public static final int common_plus_signin_btn_icon_dark_normal=2130837682;
			 public static final int common_plus_signin_btn_icon_dark_pressed=2130837683;
			 public static final int common_plus_signin_btn_icon_light=2130837684;
			 public static final int common_plus_signin_btn_icon_light_disabled=2130837685;
			 public static final int common_plus_signin_btn_icon_light_focused=2130837686;
			 public static final int common_plus_signin_btn_icon_light_normal=2130837687;
			 public static final int common_plus_signin_btn_icon_light_pressed=2130837688;
			 public static final int common_plus_signin_btn_text_dark=2130837689;
			 public static final int common_plus_signin_btn_text_dark_disabled=2130837690;
			 public static final int common_plus_signin_btn_text_dark_focused=2130837691;
			 public static final int common_plus_signin_btn_text_dark_normal=2130837692;
			 public static final int common_plus_signin_btn_text_dark_pressed=2130837693;
			 public static final int common_plus_signin_btn_text_light=2130837694;
			 public static final int common_plus_signin_btn_text_light_disabled=2130837695;
			 public static final int common_plus_signin_btn_text_light_focused=2130837696;
			 public static final int common_plus_signin_btn_text_light_normal=2130837697;
			 public static final int common_plus_signin_btn_text_light_pressed=2130837698;
			 public static final int consolationprize_127x76=2130837699;
			 public static final int didiwin_background_720x1280=2130837700;
			 public static final int didiwin_button_127x318=2130837701;
			 public static final int dreamanalysis_background_720x1280=2130837702;
			 public static final int email=2130837703;
			 public static final int expired_189x189=2130837704;
			 public static final int facebook=2130837705;
			 public static final int feature_605x625=2130837706;
			 public static final int firstprize_127x76=2130837707;
			 public static final int flag_sarawak_80x60=2130837708;
			 public static final int flagmalaysia_80x60=2130837709;
			 public static final int flagmalaysia_virtual_79x79=2130837710;
			 public static final int flagsabah_80x60=2130837711;
			 public static final int flagsabah_virtual_79x79=2130837712;
			 public static final int flagsarawak_virtual_79x79=2130837713;
			 public static final int flagsingapore_80x60=2130837714;
			 public static final int flagsingapore_virtual_79x79=2130837715;
			 public static final int foursquare=2130837716;
			 public static final int games_background_720x1280=2130837717;
			 public static final int games_icon_100x100=2130837718;
			 public static final int gas0=2130837719;
			 public static final int gas1=2130837720;
			 public static final int gas2=2130837721;
			 public static final int gas3=2130837722;
			 public static final int gas4=2130837723;
			 public static final int get_button_55x56=2130837724;
			 public static final int get_button_83x84=2130837725;
			 public static final int goat_155x110=2130837726;
			 public static final int google=2130837727;
			 public static final int googleplus=2130837728;
			 public static final int grey_btn=2130837729;
			 public static final int homeanimation=2130837730;
			 public static final int ic_action_search=2130837731;
			 public static final int ic_launcher=2130837732;
			 public static final int ic_plusone_medium_off_client=2130837733;
			 public static final int ic_plusone_small_off_client=2130837734;
			 public static final int ic_plusone_standard_off_client=2130837735;
			 public static final int ic_plusone_tall_off_client=2130837736;
			 public static final int infobutton_52x50=2130837737;
			 public static final int infobutton_80x78=2130837738;
			 public static final int jackpot_virtual_122x86=2130837739;
			 public static final int kuda_62x46=2130837740;
			 public static final int kuda_large_85x63=2130837741;
			 public static final int kuda_large_98x83=2130837742;
			 public static final int kuda_small_83x60=2130837743;
			 public static final int kuda_virtual_79x79=2130837744;
			 public static final int largescratch_297x231=2130837745;
			 public static final int largeticket_380x519=2130837746;
			 public static final int layout_bg=2130837747;
			 public static final int left_icon_27x40=2130837748;
			 public static final int left_icon_37x55=2130837749;
			 public static final int line_640x3=2130837750;
			 public static final int linkedin=2130837751;
			 public static final int magnum_62x46=2130837752;
			 public static final int magnum_large_85x63=2130837753;
			 public static final int magnum_large_98x83=2130837754;
			 public static final int magnum_small_83x60=2130837755;
			 public static final int magnum_virtual_79x79=2130837756;
			 public static final int membership_button_605x132=2130837757;
			 public static final int mms=2130837758;
			 public static final int mv2_480x480=2130837759;
			 public static final int my4dbank_background_720x1280=2130837760;
			 public static final int my4dbank_button_222x87=2130837761;
			 public static final int mycoins_271x82=2130837762;
			 public static final int mycoins_302x91=2130837763;
			 public static final int myspace=2130837764;
			 public static final int next1stprizeisyour_icon_663x395=2130837765;
			 public static final int normal_btn=2130837766;
			 public static final int places_ic_clear=2130837767;
			 public static final int places_ic_search=2130837768;
			 public static final int powered_by_google_dark=2130837769;
			 public static final int powered_by_google_light=2130837770;
			 public static final int prize_338x263=2130837771;
			 public static final int purchased_189x189=2130837772;
			 public static final int realticket_572x577=2130837773;
			 public static final int record_button_250x70=2130837774;
			 public static final int red_btn=2130837775;
			 public static final int redeem_497x119=2130837776;
			 public static final int redeem_button_260x74=2130837777;
			 public static final int right_icon_27x40=2130837778;
			 public static final int right_icon_37x55=2130837779;
			 public static final int runkeeper=2130837780;
			 public static final int sabah_62x46=2130837781;
			 public static final int sabah_large_85x63=2130837782;
			 public static final int sabah_large_98x83=2130837783;
			 public static final int sabah_small_83x60=2130837784;
			 public static final int sabah_virtual_79x79=2130837785;
			 public static final int salesforce=2130837786;
			 public static final int sample_219x415=2130837787;
			 public static final int sandakan_62x46=2130837788;
			 public static final int sandakan_large_85x63=2130837789;
			 public static final int sandakan_large_98x83=2130837790;
			 public static final int sandakan_small_83x60=2130837791;
			 public static final int sandakan_virtual_79x79=2130837792;
			 public static final int sarawak_62x46=2130837793;
			 public static final int sarawak_85x63=2130837794;
			 public static final int sarawak_large_98x83=2130837795;
			 public static final int sarawak_small_83x60=2130837796;
			 public static final int sarawak_virtual_79x79=2130837797;
			 public static final int scan_356x361=2130837798;
			 public static final int scan_large_356x361=2130837799;
			 public static final int scan_small_356x361=2130837800;
			 public static final int scratch_190x150=2130837801;
			 public static final int scratchcard_300x374=2130837802;
			 public static final int scratchwin_306x309=2130837803;
			 public static final int scratchwin_gold_306x309=2130837804;
			 public static final int secondprize_127x76=2130837805;
			 public static final int shareresult_button_250x70=2130837806;
			 public static final int showresult_button_250x70=2130837807;
			 public static final int singapore_62x46=2130837808;
			 public static final int singapore_large_85x63=2130837809;
			 public static final int singapore_large_98x83=2130837810;
			 public static final int singapore_small_83x60=2130837811;
			 public static final int singapore_virtual_79x79=2130837812;
			 public static final int slidedrawer_background_color=2130837813;
			 public static final int snake_175x125=2130837814;
			 public static final int somebg=2130837815;
			 public static final int specialprize_127x76=2130837816;
			 public static final int thirdprize_127x76=2130837817;
			 public static final int ticket_669x425=2130837818;
			 public static final int ticket_690x332=2130837819;
			 public static final int ticket_kuda_170x76=2130837820;
			 public static final int ticket_large_584x409=2130837821;
			 public static final int ticket_magnum_170x76=2130837822;
			 public static final int ticket_sabah_170x76=2130837823;
			 public static final int ticket_sandakan_170x76=2130837824;
			 public static final int ticket_sarawak_170x76=2130837825;
			 public static final int ticket_singapore_170x76=2130837826;
			 public static final int ticket_toto_170x76=2130837827;
			 public static final int ticket_virtual_92x93=2130837828;
			 public static final int tiger_176x115=2130837829;
			 public static final int totalwon_375x78=2130837830;
			 public static final int toto_62x46=2130837831;
			 public static final int toto_large_85x63=2130837832;
			 public static final int toto_large_98x83=2130837833;
			 public static final int toto_small_83x60=2130837834;
			 public static final int toto_virtual_79x79=2130837835;
			 public static final int tutorial_676x315=2130837836;
			 public static final int twitter=2130837837;
			 public static final int virtual4d_327x279=2130837838;
			 public static final int virtual4d_background_720x1280=2130837839;
			 public static final int virtual4d_gold_327x279=2130837840;
			 public static final int wheel_bg=2130837841;
			 public static final int wheel_val=2130837842;
			 public static final int wonrecord_button_250x70=2130837843;
			 public static final int yahoo=2130837844;
			 public static final int yammer=2130837845;
			 public static final int youwon_icon_663x395=2130837846;
	    }

}
