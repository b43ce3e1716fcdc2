package veldedor.app.fourd;

public final class R {
	public static final class raw {
		public static final int bg_music01 = 0x7f050000;
		public static final int casino=0x7f050001;
		public static final int coin_drop2 = 0x7f050002;
		public static final int gtm_analytics = 0x7f050003;
		public static final int lose_sound_effect = 0x7f050004;
		public static final int result4d=0x7f050005;
		public static final int result4d2=0x7f050006;
		public static final int scratch=0x7f050007;
		public static final int song=0x7f050008;
		public static final int win_sound_effect = 0x7f050009;
	}
	
	public static final class id {
		public static final int virtual4d_realticket = 0x7f0901e8;
		public static final int virtual4d_record_source = 0x7f0901e9;
		public static final int virtual4d_record_create_date = 0x7f0901ec;
		public static final int virtual4d_record_wday = 0x7f0901ee;
		
		public static final int ticket_item = 0x7f090290;
		public static final int ticket_large = 0x7f090291;
		
		public static final int ticket_source = 0x7f09005c;
		
		public static final int vfourd_buyticket_bottom = 0x7f09005a;
		
		public static final int ticket_4ds_first = 0x7f090293;
		public static final int ticket_4ds_second = 0x7f090295;
		public static final int ticket_4ds_third = 0x7f090297;
		public static final int ticket_4ds_ticket_id = 0x7f090298;
		public static final int ticket_4ds_draw_date = 0x7f090299;
		public static final int ticket_type = 0x7f09029c;
		
		public static final int toto_damacai_catebtn_Flipper = 0x7f09029e;
		public static final int wrap_content = 0x7f090017;
		
		public static final int virtual4d_purchased = 0x7f090209;
		public static final int ticket_id = 0x7f090208;
		public static final int toto5d_1st = 0x7f090147;
		public static final int toto5d_1_1 = 0x7f090148;
		public static final int toto5d_bar_1_1 = 0x7f090149;
		public static final int toto5d_2_1 = 0x7f09014a;
		public static final int toto5d_bar_2_1 = 0x7f09014b;
		public static final int toto5d_3_1 = 0x7f09014c;
		public static final int toto5d_bar_3_1 = 0x7f09014d;
		public static final int toto5d_4_1 = 0x7f09014e;
		public static final int toto5d_bar_4_1 = 0x7f09014f;
		public static final int toto5d_5_1 = 0x7f090150;
		public static final int toto5d_2nd=0x7f090151;
		public static final int toto5d_1_2 = 0x7f090152;
		public static final int toto5d_bar_1_2 = 0x7f090153;
		public static final int toto5d_2_2 = 0x7f090154;
		public static final int toto5d_bar_2_2 = 0x7f090155;
		public static final int toto5d_3_2 = 0x7f090156;
		public static final int toto5d_bar_3_2 = 0x7f090157;
		public static final int toto5d_4_2 = 0x7f090158;
		public static final int toto5d_bar_4_2 = 0x7f090159;
		public static final int toto5d_5_2 = 0x7f09015a;
		public static final int toto5d_3rd=0x7f09015b;
		public static final int toto5d_1_3 = 0x7f09015c;
		public static final int toto5d_bar_1_3 = 0x7f09015d;
		public static final int toto5d_2_3 = 0x7f09015e;
		public static final int toto5d_bar_2_3 = 0x7f09015f;
		public static final int toto5d_3_3 = 0x7f090160;
		public static final int toto5d_bar_3_3 = 0x7f090161;
		public static final int toto5d_4_3 = 0x7f090162;
		public static final int toto5d_bar_4_3 = 0x7f090163;
		public static final int toto5d_5_3 = 0x7f090164;
		public static final int toto5d_4th=0x7f090165;
		public static final int toto5d_1_4 = 0x7f090166;
		public static final int toto5d_bar_1_4 = 0x7f090167;
		public static final int toto5d_2_4 = 0x7f090168;
		public static final int toto5d_bar_2_4 = 0x7f090169;
		public static final int toto5d_3_4 = 0x7f09016a;
		public static final int toto5d_bar_3_4 = 0x7f09016b;
		public static final int toto5d_4_4 = 0x7f09016c;
		public static final int toto5d_bar_4_4 = 0x7f09016d;
		public static final int toto5d_5_4 = 0x7f09016e;
		public static final int toto5d_5th=0x7f09016f;
		public static final int toto5d_1_5 = 0x7f090170;
		public static final int toto5d_bar_1_5 = 0x7f090171;
		public static final int toto5d_2_5 = 0x7f090172;
		public static final int toto5d_bar_2_5 = 0x7f090173;
		public static final int toto5d_3_5 = 0x7f090174;
		public static final int toto5d_bar_3_5 = 0x7f090175;
		public static final int toto5d_4_5 = 0x7f090176;
		public static final int toto5d_bar_4_5 = 0x7f090177;
		public static final int toto5d_5_5 = 0x7f090178;
		public static final int toto5d_6th=0x7f090179;
		public static final int toto5d_1_6 = 0x7f09017a;
		public static final int toto5d_bar_1_6 = 0x7f09017b;
		public static final int toto5d_2_6 = 0x7f09017c;
		public static final int toto5d_bar_2_6 = 0x7f09017d;
		public static final int toto5d_3_6 = 0x7f09017e;
		public static final int toto5d_bar_3_6 = 0x7f09017f;
		public static final int toto5d_4_6 = 0x7f090180;
		public static final int toto5d_bar_4_6 = 0x7f090181;
		public static final int toto5d_5_6 = 0x7f090182;
		public static final int toto5d_scrollView_result = 0x7f0900bf;
		public static final int toto5d_outer_layout = 0x7f090280;
		public static final int tutorial = 0x7f0902b1;
		
		public static final int total = 0x7f090206;
		
		public static final int toto4dresult = 0x7f09007b;
		public static final int toto5dresult = 0x7f09007c;
		public static final int toto6dresult = 0x7f09007d;
		public static final int totojackpotresult = 0x7f09007e;
		
		public static final int totobtn = 0x7f090074;
		public static final int totocate_Flipper = 0x7f09009f;
		public static final int totojackpot_scrollView_result = 0x7f090146;
		
		public static final int toto4d_scrollView_result = 0x7f0900a0;
		public static final int toto4d_relative2 = 0x7f0900a1;
		public static final int toto4d_pz01 = 0x7f0900a2;
		public static final int toto4d_pz02 = 0x7f0900a3;
		public static final int toto4d_pz03 = 0x7f0900a4;
		public static final int toto4d_scratch = 0x7f0900a5;
		public static final int toto4d_first = 0x7f0900a6;
		public static final int toto4d_second = 0x7f0900a7;
		public static final int toto4d_third = 0x7f0900a8;
		public static final int toto4d_special = 0x7f0900a9;
		public static final int toto4d_st01 = 0x7f0900aa;
		public static final int toto4d_st02 = 0x7f0900ab;
		public static final int toto4d_st03 = 0x7f0900ac;
		public static final int toto4d_st04 = 0x7f0900ad;
		public static final int toto4d_st05 = 0x7f0900ae;
		public static final int toto4d_st06 = 0x7f0900af;
		public static final int toto4d_st07 = 0x7f0900b0;
		public static final int toto4d_st08 = 0x7f0900b1;
		public static final int toto4d_st09 = 0x7f0900b2;
		public static final int toto4d_st10 = 0x7f0900b3;
		public static final int toto4d_consolation = 0x7f0900b4;
		public static final int toto4d_co01 = 0x7f0900b5;
		public static final int toto4d_co02 = 0x7f0900b6;
		public static final int toto4d_co03 = 0x7f0900b7;
		public static final int toto4d_co04 = 0x7f0900b8;
		public static final int toto4d_co05 = 0x7f0900b9;
		public static final int toto4d_co06 = 0x7f0900ba;
		public static final int toto4d_co07 = 0x7f0900bb;
		public static final int toto4d_co08 = 0x7f0900bc;
		public static final int toto4d_co09 = 0x7f0900bd;
		public static final int toto4d_co10 = 0x7f0900be;
		
		public static final int standard = 0x7f090002;  
	    public static final int wide = 0x7f090003;  
	    public static final int year = 0x7f090062;  
	    public static final int terrain = 0x7f09000d;
	    public static final int strict_sandbox = 0x7f090012;
	    public static final int test = 0x7f090013;
	    
	    public static final int txt = 0x7f090035;
	    
	    public static final int tiger = 0x7f09003a;
		
		public static final int tv = 0x7f09002d;
		public static final int tabimage = 0x7f09020f;
		public static final int tabtext = 0x7f09020e;
		
		public static final int won_records=0x7f09028a;
		public static final int won_records_flipper=0x7f09028d;
		
		public static final int tabheight=0x7f09020d;
	    public static final int third = 0x7f090088;
	    public static final int st02 =0x7f09008b;
	    public static final int st03 =0x7f09008c;
	    public static final int st04 =0x7f09008d;
	    public static final int st05 =0x7f09008e;
	    public static final int st06 =0x7f09008f;
	    public static final int st07 =0x7f090090;
	    public static final int st08 =0x7f090091;
	    public static final int st09 =0x7f090092;
	    public static final int st10 =0x7f090093;
	    public static final int text=0x7f090030;
	    
	    public static final int toto655_1=0x7f0900ca;
	    public static final int toto655_2=0x7f0900cb;
	    public static final int toto655_3=0x7f0900cc;
	    public static final int toto655_4=0x7f0900cd;
	    public static final int toto655_5=0x7f0900ce;
	    public static final int toto655_6=0x7f0900cf;
	    
	    public static final int toto652_1 =0x7f0900d1;
	    public static final int toto652_2 = 0x7f0900d2;
	    public static final int toto652_3 = 0x7f0900d3;
	    public static final int toto652_4 = 0x7f0900d4;
	    public static final int toto652_5 = 0x7f0900d5;
	    public static final int toto652_6 = 0x7f0900d6;
	    
	    public static final int toto658_1 =0x7f0900c1;
	    public static final int toto658_2 = 0x7f0900c2;
	    public static final int toto658_3 = 0x7f0900c3;
	    public static final int toto658_4 = 0x7f0900c4;
	    public static final int toto658_5=0x7f0900c5;
	    public static final int toto658_6 = 0x7f0900c6;
	    public static final int toto658_7 = 0x7f0900c7;
	    public static final int toto658_8 = 0x7f0900c8;
	    
	    public static final int toto6d_scrollView_result = 0x7f0900d7;
	    
	    public static final int toto6d_1st = 0x7f0900d8;
	    public static final int toto6d_bar_1_1 = 0x7f0900da;
	    public static final int toto6d_bar_2_1 = 0x7f0900dc;
	    public static final int toto6d_bar_3_1 = 0x7f0900de;
	    public static final int toto6d_bar_4_1 = 0x7f0900e0;
	    public static final int toto6d_bar_5_1 = 0x7f0900e2;
	    public static final int toto6d_1_1 = 0x7f0900d9;
	    public static final int toto6d_2_1 = 0x7f0900db;
	    public static final int toto6d_3_1 = 0x7f0900dd;
	    public static final int toto6d_4_1 = 0x7f0900df;
	    public static final int toto6d_5_1 = 0x7f0900e1;
	    public static final int toto6d_6_1 = 0x7f0900e3;

	    public static final int toto6d_2nd = 0x7f0900e5;
	    public static final int toto6d_bar_1_2 = 0x7f0900e7;
	    public static final int toto6d_bar_2_2 = 0x7f0900e9;
	    public static final int toto6d_bar_3_2 = 0x7f0900eb;
	    public static final int toto6d_bar_4_2 = 0x7f0900ed;
	    public static final int toto6d_bar_5_2 = 0x7f0900ef;
	    public static final int toto6d_1_2 = 0x7f0900e6;
	    public static final int toto6d_2_2 = 0x7f0900e8;
	    public static final int toto6d_3_2 = 0x7f0900ea;
	    public static final int toto6d_4_2 = 0x7f0900ec;
	    public static final int toto6d_5_2 = 0x7f0900ee;
	    public static final int toto6d_6_2 = 0x7f0900f0;

	    public static final int toto6d_3rd = 0x7f0900f1;
	    public static final int toto6d_bar_1_3 = 0x7f0900f3;
		public static final int toto6d_bar_2_3 = 0x7f0900f5;
		public static final int toto6d_bar_3_3 = 0x7f0900f7;
		public static final int toto6d_bar_4_3 = 0x7f0900f9;
		public static final int toto6d_bar_5_3 = 0x7f0900fb;
		public static final int toto6d_1_3 = 0x7f0900f2;
		public static final int toto6d_2_3 = 0x7f0900f4;
		public static final int toto6d_3_3 = 0x7f0900f6;
		public static final int toto6d_4_3 = 0x7f0900f8;
		public static final int toto6d_5_3 = 0x7f0900fa;
		public static final int toto6d_6_3 = 0x7f0900fc;

		public static final int toto6d_4th = 0x7f0900fd;
	    public static final int toto6d_bar_1_4 = 0x7f0900ff;
		public static final int toto6d_bar_2_4 = 0x7f090101;
		public static final int toto6d_bar_3_4 = 0x7f090103;
		public static final int toto6d_bar_4_4 = 0x7f090105;
		public static final int toto6d_bar_5_4 = 0x7f090107;
		public static final int toto6d_1_4 = 0x7f0900fe;
		public static final int toto6d_2_4 = 0x7f090100;
		public static final int toto6d_3_4 = 0x7f090102;
		public static final int toto6d_4_4 = 0x7f090104;
		public static final int toto6d_5_4 = 0x7f090106;
		public static final int toto6d_6_4 = 0x7f090108;

	    public static final int toto6d_bar_1_5 = 0x7f09010b;
		public static final int toto6d_5th = 0x7f090109;
		public static final int toto6d_bar_2_5 = 0x7f09010d;
		public static final int toto6d_bar_3_5 = 0x7f09010f;
		public static final int toto6d_bar_4_5 = 0x7f090111;
		public static final int toto6d_bar_5_5 = 0x7f090113;
		public static final int toto6d_1_5 = 0x7f09010a;
		public static final int toto6d_2_5 = 0x7f09010c;
		public static final int toto6d_3_5 = 0x7f09010e;
		public static final int toto6d_4_5 = 0x7f090110;
		public static final int toto6d_5_5 = 0x7f090112;
		public static final int toto6d_6_5 = 0x7f090114;

		public static final int toto6d_bar_1_6 = 0x7f090118;
		public static final int toto6d_bar_2_6 = 0x7f09011a;
		public static final int toto6d_bar_3_6 = 0x7f09011c;
		public static final int toto6d_bar_4_6 = 0x7f09011e;
		public static final int toto6d_bar_5_6 = 0x7f090120;
		public static final int toto6d_1_6 = 0x7f090117;
		public static final int toto6d_2_6 = 0x7f090119;
		public static final int toto6d_3_6 = 0x7f09011b;
		public static final int toto6d_4_6 = 0x7f09011d;
		public static final int toto6d_5_6 = 0x7f09011f;
		public static final int toto6d_6_6 = 0x7f090121;
		public static final int toto6d_2nd_1  = 0x7f090116;
		public static final int toto6d_3rd_1  = 0x7f090122;
		
		public static final int toto6d_OR = 0x7f090115;
		public static final int toto6d_SPECIAL = 0x7f0900e4;

		public static final int toto6d_bar_1_7 = 0x7f090124;
		public static final int toto6d_bar_2_7 = 0x7f090126;
		public static final int toto6d_bar_3_7 = 0x7f090128;
		public static final int toto6d_bar_4_7 = 0x7f09012a;
		public static final int toto6d_bar_5_7 = 0x7f09012c;
		public static final int toto6d_1_7 = 0x7f090123;
		public static final int toto6d_2_7 = 0x7f090125;
		public static final int toto6d_3_7 = 0x7f090127;
		public static final int toto6d_4_7 = 0x7f090129;
		public static final int toto6d_5_7 = 0x7f09012b;
		public static final int toto6d_6_7 = 0x7f09012d;
		public static final int toto6d_4th_1 = 0x7f09012e;
		public static final int toto6d_5th_1 = 0x7f09013a;
		
		
		public static final int toto6d_bar_1_8 = 0x7f090130;
		public static final int toto6d_bar_2_8 = 0x7f090132;
		public static final int toto6d_bar_3_8 = 0x7f090134;
		public static final int toto6d_bar_4_8 = 0x7f090136;
		public static final int toto6d_bar_5_8 = 0x7f090138;
		public static final int toto6d_1_8 = 0x7f09012f;
		public static final int toto6d_2_8 = 0x7f090131;
		public static final int toto6d_3_8 = 0x7f090133;
		public static final int toto6d_4_8 = 0x7f090135;
		public static final int toto6d_5_8 = 0x7f090137;
		public static final int toto6d_6_8 = 0x7f090139;


		public static final int toto6d_bar_1_9 = 0x7f09013c;
		public static final int toto6d_bar_2_9 = 0x7f09013e;
		public static final int toto6d_bar_3_9 = 0x7f090140;
		public static final int toto6d_bar_4_9 = 0x7f090142;
		public static final int toto6d_bar_5_9 = 0x7f090144;
		public static final int toto6d_1_9 = 0x7f09013b;
		public static final int toto6d_2_9 = 0x7f09013d;
		public static final int toto6d_3_9 = 0x7f09013f;
		public static final int toto6d_4_9 = 0x7f090141;
		public static final int toto6d_5_9 = 0x7f090143;
		public static final int toto6d_6_9 = 0x7f090145;
	    
	    public static final int virtual4d_club_layout = 0x7f0902c2;
		public static final int virtual4d_club = 0x7f0902c3;
		public static final int viafacebook = 0x7f0902d0;
		public static final int viatwitter = 0x7f0902d1;
		public static final int viaemail = 0x7f0902d2;
		public static final int viasms = 0x7f0902d3;
		
		public static final int win_or_lose=0x7f0901d1;
		
		public static final int titleLayout = 0x7f09002a;
		public static final int title = 0x7f09002b;
		public static final int title_div = 0x7f09002f;
		
	}

	public static final class layout {
	
		public static final int main = 0x7f030011;
		public static final int analysis = 0x7f030001;
		public static final int analysis_main = 0x7f030003;
		public static final int analysis_list = 0x7f030002;
		public static final int buy_4d = 0x7f030005;
		public static final int buyticket = 0x7f030006;
		public static final int wheel_text_item = 0x7f030030;
		public static final int pass_wheel_text_item = 0x7f03001e;
		public static final int resultlayout = 0x7f030027;
		public static final int game_main = 0x7f03000e;
		public static final int sharetell_preferences = 0x7f03002a;
		
		public static final int v_four_d = 0x7f03002f;
		
		public static final int cate_choose = 0x7f030007;
		
		public static final int toto5d_flipper = 0x7f03002c;
		public static final int toto6d_flipper = 0x7f03002d;
		public static final int totojackpot_flipper = 0x7f03002e;
		
		public static final int pass_toto6d_flipper = 0x7f03001c;
		public static final int pass_toto5d_flipper = 0x7f03001b;
		public static final int pass_toto4d_flipper = 0x7f03001a;
		public static final int pass_totojackpot_flipper = 0x7f03001d;
		public static final int pass_damacai6d_flipper = 0x7f030018;
		
		public static final int mig_country_layout = 0x7f030013;

		public static final int mig_passw_layout_7201280 = 0x7f030014;
		public static final int mig_passw_layout_8001280 = 0x7f030015;

		public static final int dream_list = 0x7f03000d;
		
		public static final int mig_cities_layout_7201280 = 0x7f030012;
		public static final int mig_spin_img_layout = 0x7f030016;
		public static final int childlayout = 0x7f030008;
		
		public static final int pass_result_layout = 0x7f030019;
		
		public static final int records=0x7f030024;
		public static final int records_list=0x7f030026;
		
		public static final int game_spin_layout=0x7f03000f;
		
		public static final int records_details=0x7f030025;
		
		public static final int my4d_bank=0x7f030017;
		
		public static final int damacai4d_flipper=0x7f030009;
		public static final int damacai6d_flipper=0x7f03000a;
		
		public static final int horiscrollview=0x7f030010;
		
		public static final int browser=0x7f030004;
		
		public static final int aboutus = 0x7f030000;
		
		public static final int did_i_win = 0x7f03000b;
		
		public static final int preferences = 0x7f030023;
		
		public static final int splash = 0x7f03002b;
		public static final int scratch_main = 0x7f030028;
		public static final int place_autocomplete_fragment = 0x7f03001f;
		public static final int place_autocomplete_progress = 0x7f030022;
		public static final int place_autocomplete_item_prediction = 0x7f030021;
		public static final int place_autocomplete_item_powered_by_google = 0x7f030020;
		
		public static final int dream = 0x7f03000c;
		
		public static final int settings=0x7f030029;
		
	}

	public static final class menu {
		public static final int main = 0x7f0c0000;
	}
	public static final class integer {
		public static final int google_play_services_version = 0x7f0b0000;
		public static final int num_cols = 0x7f0b0001;
	}
}
