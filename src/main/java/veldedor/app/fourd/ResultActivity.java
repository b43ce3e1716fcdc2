/*
 * Fetches one JSON document of draw results over HTTP and copies it into string tables keyed by
 * fixed prize names. It then shows one category at a time on flipper pages of text views, each
 * under a scratch-off overlay. Read runs fetchJson off the main thread, and its onPostExecute
 * sorts each category object into json_temp, json_toto, json_toto_jackpot or json_damacai6d
 * according to the object's position in countries. buttonViewChanger then pushes one row into the
 * views through itemChanger and marqueeChanger. renewScratchView gives each card its own overlay
 * bitmap and canvas, and the shared pair bmOverlaytemp/ctemp decides which one the touch handlers
 * erase, so every category switch has to reassign that pair. onCreate binds the views and builds
 * the key tables before any result is applied, and it must call renewScratchView before
 * touchListener because renewScratchView is what sets iv.
 */
package veldedor.app.fourd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import veldedor.app.fourd.api.CONSTANT;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity holds all the state: the result tables, the view arrays, the overlays and the
 * shared scratch target; of these, only fetchJson's writes to json, data and md5Checksum happen on
 * Read's background thread.
 */
public class ResultActivity extends Activity{
	String tag = "Events";
	/**
	 * Number of main result views, 3 pz, 10 st and 10 co entries, so indices 0..22 of every
	 * json_temp row are results.
	 */
	final int mainResultTvNum = 23;
	final int tv652Num = 7;
	final int tv655Num = 6;
	final int tv658Num = 6;
	final int tv6dNum = 54;
	final int tv5dNum = 30;
	final int tvdamacai6dNum = 30;
	
	/**
	 * Keys per main category row: the 23 result keys plus drawid, drawdate and weekday at 23..25.
	 */
	final int prizeNum = 26;
	/**
	 * d1..d7 at 0..6 followed by the three draw-info keys at 7..9.
	 */
	final int toto_prizeNum = 10;
	/**
	 * Width of each json_toto row; the 5D row uses slots 0..17 and the 6D row uses slots 0..8.
	 */
	final int toto_4d5ditemCount = 27;
	/**
	 * The 23 result keys, the three draw-info keys, jackpot1, jackpot2 and ad01..ad03.
	 */
	final int damacai6d_prizeNum = 31;
	final int drawInfoNum = 3;		//drawid, drawdate, weekday
	final int getResultSpace = 50;
	String phoneId;
	String appId;

	/**
	 * Filled only by checkMD5 with the body of a 200 response.
	 */
	String md5ReturnData;
	/**
	 * Created once in onCreate and reused by fetchJson and checkMD5 for every request.
	 */
	HttpClient client;
	String md5Checksum; //keep today md5checksum
	ConnectivityManager connectivityManager;
	NetworkInfo activeNetworkInfo;
	AlertDialog.Builder builder = null;
	AlertDialog myAlertDialog;
	TextView tvContent;
	ScrollView myScroll;
	ScrollView toto4d_myScroll;
	ScrollView damacai4d_myScroll;
	ScrollView damacai6d_myScroll;
	ProgressDialog progressDialog;
	ImageButton refresh ;
	
	ImageButton magbtn,kudabtn,s4dbtn,sabahbtn,srwbtn,sdkbtn,totobtn;
	Button toto4dresult,toto5dresult,toto6dresult,totojackpotresult,damacai4dresult,damacai6dresult;

	ImageButton large_btn_size;
	int catebtn_newwidth;
	int catebtn_oldwidth;
	TextView marquee_text;
	TextView marquee_text_652,marquee_text_655,marquee_text_658;
	/**
	 * The 23 main-result views, in the same order as prize[0..22], so slot i shows the value of
	 * key prize[i].
	 */
	TextView [] tv;
	TextView [] totojp_652_tv;
	TextView [] totojp_655_tv;
	TextView [] totojp_658_tv;
	TextView [] toto6d_tv;
	TextView [] toto5d_tv;
	TextView[] damacai6d_tv;
	
	TextView [] damacai4d_tv;
	public ImageView scratch;
	BitmapDrawable drawable; 
	Bitmap bm;
	int choose;
	String category;

	ImageView iv,iv_toto4d,iv_damacai4d,iv_damacai6d; 
    Paint pTouch;
    Paint paint;
    int X = -100; // The beginning point of user's touch
    int Y = -100;
    /**
     * The overlay bitmap and its canvas that both touch handlers erase and redisplay; each
     * category switch reassigns both so that scratching hits the card being shown.
     */
    Bitmap bmOverlaytemp;
    Canvas ctemp;

    /**
     * One overlay per card, each starting as a copy of its scratch image; kuda4d and kuda6d come
     * from the same image but are separate bitmaps, so scratching one leaves the other untouched.
     */
    Bitmap mag_bmOverlay;
    Bitmap kuda4d_bmOverlay;
    Bitmap kuda6d_bmOverlay;
    Bitmap s4d_bmOverlay;
    Bitmap sabah_bmOverlay;
    Bitmap sarawak_bmOverlay;
    Bitmap sandakan_bmOverlay;
    Bitmap toto_bmOverlay;

    /**
     * Each canvas draws into the overlay bitmap of the same prefix and is created together with it
     * in renewScratchView.
     */
    Canvas mag_c;
    Canvas kuda4d_c;
    Canvas kuda6d_c;
    Canvas s4d_c;
    Canvas sabah_c;
    Canvas sarawak_c;
    Canvas sandakan_c;
    Canvas toto_c;

	/**
	 * JSON key names, listed in view order so that index i of a key table feeds slot i of the
	 * matching value table.
	 */
	String []prize;
	String []toto_prize;	
	String []damacai6d_prize;
	String []drawInfo;
	/**
	 * Seven category rows of 26 values; onPostExecute picks the row from the category key, so the
	 * row order is not the order of countries.
	 */
	String [][] json_temp;
	/**
	 * Values for the p6d category, read with the 31 keys of damacai6d_prize.
	 */
	String [] json_damacai6d;
	/**
	 * Row 0 holds the 5D values (country index 7) and row 1 the 6D values (country index 8).
	 */
	String [][] json_toto;
	/**
	 * Rows 0..2 hold the tot652, tot655 and tot658 values, indexed by country index minus 9.
	 */
	String [][] json_toto_jackpot;

	LinearLayout ll;
	ViewFlipper  totoflipper,flipper,toto_damacai_catebtn_Flipper,damacaicate_Flipper;
	/**
	 * Re-applies the stored scratch visibility whenever a broadcast with the action string
	 * SMS_RECEIVED_ACTION arrives; it is registered in onCreate and removed in onDestroy.
	 */
	private BroadcastReceiver intentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			imageHide();
		}
	};
	IntentFilter intentFilter;

	TextView pz01;
	TextView pz02;
	TextView pz03;
	TextView st01;
	TextView st02;
	TextView st03;
	TextView st04;
	TextView st05;
	TextView st06;
	TextView st07;
	TextView st08;
	TextView st09;
	TextView st10;
	TextView co01;
	TextView co02;
	TextView co03;
	TextView co04;
	TextView co05;
	TextView co06;
	TextView co07;
	TextView co08;
	TextView co09;
	TextView co10;

	ImageButton sms;
		
	TextView [] toto4d_tv;
	/**
	 * The last parsed result, assigned by doInBackground.
	 */
	JSONObject json;
	/**
	 * After fetchJson runs, this holds the MD5 hex of a parsed body, the body minus its first
	 * character, or the raw body; onPostExecute reads it to choose which alert to show when there
	 * is no result.
	 */
	String data;

    String something;
	
	/**
	 * Shared static request address that is overwritten before each request, so it holds whichever
	 * URL was built last.
	 */
	private static String URL = "http://data.lottery.example/json/Mv4dJsonlite.php?m=resultnew&md5=testing12345&lang=1&appid=100&phoneid=123456789";
				   
	/**
	 * Category keys in the order onPostExecute walks them; the branches there go by position, with
	 * 7 and 8 for 5D and 6D, 9..11 for jackpot rows and 12 for p6d, so reordering this list
	 * changes where the data lands.
	 */
	private String[] countries={"m","p","t","r","s","n","s4d","5","6","tot652","tot655","tot658","p6d"};
	final int cateCount = 7;
	final int toto_4d5dcateCount = 2;
	final int toto_jackpotCount = 3;	

	/**
	 * Recipient and message body that initSMSIntent puts into the messaging screen.
	 */
	final String SHORTCODE = "12345";
	final String KEYWORD = "ON MTK";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.resultlayout);
		// A fixed value that only goes into the first request URL; the refresh URL carries its
		// own.
		phoneId = "123456789";
		appId = CONSTANT.getResultAppId();
		intentFilter=new IntentFilter();
		// The receiver is registered before any view exists, but its callback only touches
		// scratch, which is bound further down; a broadcast is delivered on the main thread after
		// onCreate returns.
		intentFilter.addAction("SMS_RECEIVED_ACTION");
		registerReceiver(intentReceiver, intentFilter);
		
		flipper=(ViewFlipper)this.findViewById(R.id.cateFlipper);
		toto_damacai_catebtn_Flipper=(ViewFlipper)this.findViewById(R.id.toto_damacai_catebtn_Flipper);
		
		builder = new AlertDialog.Builder(this);
		json_temp =new String[cateCount][prizeNum]; //7 categories, 26 items
		json_damacai6d = new String[damacai6d_prizeNum];

		// The row index is the country index minus 7, so the 5D data lands in row 0 and the 6D
		// data in row 1.
		json_toto =new String[toto_4d5dcateCount][toto_4d5ditemCount ];
		// The row index is the country index minus 9.
		json_toto_jackpot =new String[toto_jackpotCount][toto_prizeNum ];
		
		category = "m";
		tv=new TextView[mainResultTvNum];
		toto4d_tv = new TextView[mainResultTvNum]; 
		totojp_652_tv = new TextView[tv652Num]; 
		totojp_655_tv =new TextView[tv655Num]; 
		totojp_658_tv =new TextView[tv658Num]; 
		toto6d_tv = new TextView[tv6dNum]; 
		toto5d_tv =new TextView[tv5dNum]; 
		damacai6d_tv = new TextView[tvdamacai6dNum];
		damacai4d_tv = new TextView[mainResultTvNum];
		prize = new String[prizeNum];
		toto_prize =  new String[toto_prizeNum];
		damacai6d_prize = new String [damacai6d_prizeNum];
		drawInfo= new String[drawInfoNum];
		toto4dresult = (Button) findViewById(R.id.toto4dresult);
		toto5dresult = (Button) findViewById(R.id.toto5dresult);
		toto6dresult = (Button) findViewById(R.id.toto6dresult);
		totojackpotresult = (Button) findViewById(R.id.totojackpotresult);
		damacai4dresult = (Button) findViewById(R.id.damacai4dresult);
		damacai6dresult = (Button) findViewById(R.id.damacai6dresult);

		refresh = (ImageButton) findViewById(R.id.refresh);
		sms=(ImageButton) findViewById(R.id.sms);
		marquee_text = (TextView) this.findViewById(R.id.marquee_text);
		marquee_text_658= (TextView) this.findViewById(R.id.marquee_text_658);
		marquee_text_655= (TextView) this.findViewById(R.id.marquee_text_655);
		marquee_text_652= (TextView) this.findViewById(R.id.marquee_text_652);
		
	    marquee_text.setEnabled(true);  
	    marquee_text_658.setEnabled(true);
	    marquee_text_655.setEnabled(true);
	    marquee_text_652.setEnabled(true);

		/********** start result 23item assigning **************/
		tv[0] =(TextView) this.findViewById(R.id.pz01);
		tv[1] =(TextView) this.findViewById(R.id.pz02);
		tv[2] =(TextView) this.findViewById(R.id.pz03);
		tv[3] =(TextView) this.findViewById(R.id.st01);
		tv[4] =(TextView) this.findViewById(R.id.st02);
		tv[5] =(TextView) this.findViewById(R.id.st03);
		tv[6] =(TextView) this.findViewById(R.id.st04);
		tv[7] =(TextView) this.findViewById(R.id.st05);
		tv[8] =(TextView) this.findViewById(R.id.st06);
		tv[9] =(TextView) this.findViewById(R.id.st07);
		tv[10] =(TextView) this.findViewById(R.id.st08);
		tv[11] =(TextView) this.findViewById(R.id.st09);
		tv[12] =(TextView) this.findViewById(R.id.st10); 
		tv[13] =(TextView) this.findViewById(R.id.co01);
		tv[14] =(TextView) this.findViewById(R.id.co02);
		tv[15] =(TextView) this.findViewById(R.id.co03);	
		tv[16] =(TextView) this.findViewById(R.id.co04);
		tv[17] =(TextView) this.findViewById(R.id.co05);
		tv[18] =(TextView) this.findViewById(R.id.co06);
		tv[19] =(TextView) this.findViewById(R.id.co07);
		tv[20] =(TextView) this.findViewById(R.id.co08);
		tv[21] =(TextView) this.findViewById(R.id.co09);
		tv[22] =(TextView) this.findViewById(R.id.co10);
				
		// totojp_652_tv is bound to the toto658_* ids, skipping _7, and totojp_658_tv is bound to
		// the toto652_* ids; itemChanger fills these arrays from json_toto_jackpot rows 0 and 2
		// respectively.
		totojp_652_tv[0]	= (TextView)findViewById(R.id.toto658_1);
		totojp_652_tv[1]	= (TextView)findViewById(R.id.toto658_2);
		totojp_652_tv[2]	= (TextView)findViewById(R.id.toto658_3);
		totojp_652_tv[3]	= (TextView)findViewById(R.id.toto658_4);
		totojp_652_tv[4]	= (TextView)findViewById(R.id.toto658_5);
		totojp_652_tv[5]	= (TextView)findViewById(R.id.toto658_6);
		totojp_652_tv[6]	= (TextView)findViewById(R.id.toto658_8);
		
		totojp_655_tv[0]	= (TextView)findViewById(R.id.toto655_1);
		totojp_655_tv[1]	= (TextView)findViewById(R.id.toto655_2);
		totojp_655_tv[2]	= (TextView)findViewById(R.id.toto655_3);
		totojp_655_tv[3]	= (TextView)findViewById(R.id.toto655_4);
		totojp_655_tv[4]	= (TextView)findViewById(R.id.toto655_5);
		totojp_655_tv[5]	= (TextView)findViewById(R.id.toto655_6);
		
		totojp_658_tv[0]	= (TextView)findViewById(R.id.toto652_1);
		totojp_658_tv[1]	= (TextView)findViewById(R.id.toto652_2);
		totojp_658_tv[2]	= (TextView)findViewById(R.id.toto652_3);
		totojp_658_tv[3]	= (TextView)findViewById(R.id.toto652_4);
		totojp_658_tv[4]	= (TextView)findViewById(R.id.toto652_5);
		totojp_658_tv[5]	= (TextView)findViewById(R.id.toto652_6);

		// A row-major 9 x 6 grid: slot j holds digit (j % 6) + 1 of row (j / 6) + 1, so j=13 is
		// toto6d_2_3.
		toto6d_tv[0]	= (TextView)findViewById(R.id.toto6d_1_1);
		toto6d_tv[1]	= (TextView)findViewById(R.id.toto6d_2_1);
		toto6d_tv[2]	= (TextView)findViewById(R.id.toto6d_3_1);
		toto6d_tv[3]	= (TextView)findViewById(R.id.toto6d_4_1);
		toto6d_tv[4]	= (TextView)findViewById(R.id.toto6d_5_1);
		toto6d_tv[5]	= (TextView)findViewById(R.id.toto6d_6_1);
		toto6d_tv[6]	= (TextView)findViewById(R.id.toto6d_1_2);
		toto6d_tv[7]	= (TextView)findViewById(R.id.toto6d_2_2);
		toto6d_tv[8]	= (TextView)findViewById(R.id.toto6d_3_2);
		toto6d_tv[9]	= (TextView)findViewById(R.id.toto6d_4_2);
		toto6d_tv[10]	= (TextView)findViewById(R.id.toto6d_5_2);
		toto6d_tv[11]	= (TextView)findViewById(R.id.toto6d_6_2);
		toto6d_tv[12]	= (TextView)findViewById(R.id.toto6d_1_3);
		toto6d_tv[13]	= (TextView)findViewById(R.id.toto6d_2_3);
		toto6d_tv[14]	= (TextView)findViewById(R.id.toto6d_3_3);
		toto6d_tv[15]	= (TextView)findViewById(R.id.toto6d_4_3);
		toto6d_tv[16]	= (TextView)findViewById(R.id.toto6d_5_3);
		toto6d_tv[17]	= (TextView)findViewById(R.id.toto6d_6_3);
		toto6d_tv[18]	= (TextView)findViewById(R.id.toto6d_1_4);
		toto6d_tv[19]	= (TextView)findViewById(R.id.toto6d_2_4);
		toto6d_tv[20]	= (TextView)findViewById(R.id.toto6d_3_4);
		toto6d_tv[21]	= (TextView)findViewById(R.id.toto6d_4_4);
		toto6d_tv[22]	= (TextView)findViewById(R.id.toto6d_5_4);
		toto6d_tv[23]	= (TextView)findViewById(R.id.toto6d_6_4);
		toto6d_tv[24]	= (TextView)findViewById(R.id.toto6d_1_5);
		toto6d_tv[25]	= (TextView)findViewById(R.id.toto6d_2_5);
		toto6d_tv[26]	= (TextView)findViewById(R.id.toto6d_3_5);
		toto6d_tv[27]	= (TextView)findViewById(R.id.toto6d_4_5);
		toto6d_tv[28]	= (TextView)findViewById(R.id.toto6d_5_5);
		toto6d_tv[29]	= (TextView)findViewById(R.id.toto6d_6_5);
		toto6d_tv[30]	= (TextView)findViewById(R.id.toto6d_1_6);
		toto6d_tv[31]	= (TextView)findViewById(R.id.toto6d_2_6);
		toto6d_tv[32]	= (TextView)findViewById(R.id.toto6d_3_6);
		toto6d_tv[33]	= (TextView)findViewById(R.id.toto6d_4_6);
		toto6d_tv[34]	= (TextView)findViewById(R.id.toto6d_5_6);
		toto6d_tv[35]	= (TextView)findViewById(R.id.toto6d_6_6);
		toto6d_tv[36]	= (TextView)findViewById(R.id.toto6d_1_7);
		toto6d_tv[37]	= (TextView)findViewById(R.id.toto6d_2_7);
		toto6d_tv[38]	= (TextView)findViewById(R.id.toto6d_3_7);
		toto6d_tv[39]	= (TextView)findViewById(R.id.toto6d_4_7);
		toto6d_tv[40]	= (TextView)findViewById(R.id.toto6d_5_7);
		toto6d_tv[41]	= (TextView)findViewById(R.id.toto6d_6_7);
		toto6d_tv[42]	= (TextView)findViewById(R.id.toto6d_1_8);
		toto6d_tv[43]	= (TextView)findViewById(R.id.toto6d_2_8);
		toto6d_tv[44]	= (TextView)findViewById(R.id.toto6d_3_8);
		toto6d_tv[45]	= (TextView)findViewById(R.id.toto6d_4_8);
		toto6d_tv[46]	= (TextView)findViewById(R.id.toto6d_5_8);
		toto6d_tv[47]	= (TextView)findViewById(R.id.toto6d_6_8);
		toto6d_tv[48]	= (TextView)findViewById(R.id.toto6d_1_9);
		toto6d_tv[49]	= (TextView)findViewById(R.id.toto6d_2_9);
		toto6d_tv[50]	= (TextView)findViewById(R.id.toto6d_3_9);
		toto6d_tv[51]	= (TextView)findViewById(R.id.toto6d_4_9);
		toto6d_tv[52]	= (TextView)findViewById(R.id.toto6d_5_9);
		toto6d_tv[53]	= (TextView)findViewById(R.id.toto6d_6_9);

		// A row-major 6 x 5 grid: slot j holds digit (j % 5) + 1 of row (j / 5) + 1, so j=7 is
		// toto5d_3_2.
		toto5d_tv[0]	= (TextView)findViewById(R.id.toto5d_1_1);
		toto5d_tv[1]	= (TextView)findViewById(R.id.toto5d_2_1);
		toto5d_tv[2]	= (TextView)findViewById(R.id.toto5d_3_1);
		toto5d_tv[3]	= (TextView)findViewById(R.id.toto5d_4_1);
		toto5d_tv[4]	= (TextView)findViewById(R.id.toto5d_5_1);
		toto5d_tv[5]	= (TextView)findViewById(R.id.toto5d_1_2);
		toto5d_tv[6]	= (TextView)findViewById(R.id.toto5d_2_2);
		toto5d_tv[7]	= (TextView)findViewById(R.id.toto5d_3_2);
		toto5d_tv[8]	= (TextView)findViewById(R.id.toto5d_4_2);
		toto5d_tv[9]	= (TextView)findViewById(R.id.toto5d_5_2);
		toto5d_tv[10]	= (TextView)findViewById(R.id.toto5d_1_3);
		toto5d_tv[11]	= (TextView)findViewById(R.id.toto5d_2_3);
		toto5d_tv[12]	= (TextView)findViewById(R.id.toto5d_3_3);
		toto5d_tv[13]	= (TextView)findViewById(R.id.toto5d_4_3);
		toto5d_tv[14]	= (TextView)findViewById(R.id.toto5d_5_3);
		toto5d_tv[15]	= (TextView)findViewById(R.id.toto5d_1_4);
		toto5d_tv[16]	= (TextView)findViewById(R.id.toto5d_2_4);
		toto5d_tv[17]	= (TextView)findViewById(R.id.toto5d_3_4);
		toto5d_tv[18]	= (TextView)findViewById(R.id.toto5d_4_4);
		toto5d_tv[19]	= (TextView)findViewById(R.id.toto5d_5_4);
		toto5d_tv[20]	= (TextView)findViewById(R.id.toto5d_1_5);
		toto5d_tv[21]	= (TextView)findViewById(R.id.toto5d_2_5);
		toto5d_tv[22]	= (TextView)findViewById(R.id.toto5d_3_5);
		toto5d_tv[23]	= (TextView)findViewById(R.id.toto5d_4_5);
		toto5d_tv[24]	= (TextView)findViewById(R.id.toto5d_5_5);
		toto5d_tv[25]	= (TextView)findViewById(R.id.toto5d_1_6);
		toto5d_tv[26]	= (TextView)findViewById(R.id.toto5d_2_6);
		toto5d_tv[27]	= (TextView)findViewById(R.id.toto5d_3_6);
		toto5d_tv[28]	= (TextView)findViewById(R.id.toto5d_4_6);
		toto5d_tv[29]	= (TextView)findViewById(R.id.toto5d_5_6);
		
		// Slots 0..22 mirror tv; slots 23..27 are the additional-prize views, which itemChanger
		// fills with ad01..ad03 and two fixed labels.
		damacai6d_tv[0] =(TextView) this.findViewById(R.id.damacai6d_pz01);
		damacai6d_tv[1] =(TextView) this.findViewById(R.id.damacai6d_pz02);
		damacai6d_tv[2] =(TextView) this.findViewById(R.id.damacai6d_pz03);
		damacai6d_tv[3] =(TextView) this.findViewById(R.id.damacai6d_st01);
		damacai6d_tv[4] =(TextView) this.findViewById(R.id.damacai6d_st02);
		damacai6d_tv[5] =(TextView) this.findViewById(R.id.damacai6d_st03);
		damacai6d_tv[6] =(TextView) this.findViewById(R.id.damacai6d_st04);
		damacai6d_tv[7] =(TextView) this.findViewById(R.id.damacai6d_st05);
		damacai6d_tv[8] =(TextView) this.findViewById(R.id.damacai6d_st06);
		damacai6d_tv[9] =(TextView) this.findViewById(R.id.damacai6d_st07);
		damacai6d_tv[10]=(TextView) this.findViewById(R.id.damacai6d_st08);
		damacai6d_tv[11]=(TextView) this.findViewById(R.id.damacai6d_st09);
		damacai6d_tv[12]=(TextView) this.findViewById(R.id.damacai6d_st10); 
		damacai6d_tv[13] =(TextView) this.findViewById(R.id.damacai6d_co01);
		damacai6d_tv[14] =(TextView) this.findViewById(R.id.damacai6d_co02);
		damacai6d_tv[15] =(TextView) this.findViewById(R.id.damacai6d_co03);	
		damacai6d_tv[16] =(TextView) this.findViewById(R.id.damacai6d_co04);
		damacai6d_tv[17] =(TextView) this.findViewById(R.id.damacai6d_co05);
		damacai6d_tv[18] =(TextView) this.findViewById(R.id.damacai6d_co06);
		damacai6d_tv[19] =(TextView) this.findViewById(R.id.damacai6d_co07);
		damacai6d_tv[20] =(TextView) this.findViewById(R.id.damacai6d_co08);
		damacai6d_tv[21] =(TextView) this.findViewById(R.id.damacai6d_co09);
		damacai6d_tv[22] =(TextView) this.findViewById(R.id.damacai6d_co10); 
		damacai6d_tv[23] =(TextView) this.findViewById(R.id.damacaiadditionalprize_pz01);
		damacai6d_tv[24] =(TextView) this.findViewById(R.id.damacaiadditionalprize_pz02);
		damacai6d_tv[25] =(TextView) this.findViewById(R.id.damacaiadditionalprize_pz03);
		damacai6d_tv[26] =(TextView) this.findViewById(R.id.damacaiadditionalprize_st01);
		damacai6d_tv[27] =(TextView) this.findViewById(R.id.damacaiadditionalprize_co01);
		
		// Builds the keys in the same order as the views; for example, with i=3 and num=1 the
		// second loop writes st01, and at i=12 with num=10 the else branch writes st10 with no
		// leading zero. The two bounds in each loop run out together, so the & only repeats the
		// count.
		for(int i=0,num=1;num<4 & i<3;i++,num++){
			prize[i] = "pz0"+num;
			damacai6d_prize[i] = "pz0"+num;
		}
		for(int i=3,num=1;num<11 & i<13;i++,num++){
			if(num<10){
				prize[i] = "st0"+num;
				damacai6d_prize[i] = "st0"+num;			
			}
			else{
				prize[i] = "st"+num;
				damacai6d_prize[i] = "st"+num;			
			}
		}
		for(int i=13,num=1;num<11 & i<23;i++,num++){
			if(num<10){
				prize[i] = "co0"+num;
				damacai6d_prize[i] = "co0"+num;			
			}
			else{
				prize[i] = "co"+num;
				damacai6d_prize[i] = "co"+num;			
			}
		}
		// Only the 6D key table carries the jackpot and ad keys, and onPostExecute asks for all 31
		// of them on the p6d object.
		damacai6d_prize[23] = "drawid";
		damacai6d_prize[24] = "drawdate";
		damacai6d_prize[25] = "weekday";
		damacai6d_prize[26] = "jackpot1";
		damacai6d_prize[27] = "jackpot2";
		damacai6d_prize[28] = "ad01";
		damacai6d_prize[29] = "ad02";
		damacai6d_prize[30] = "ad03";
		prize[23] = "drawid";
		prize[24] = "drawdate";
		prize[25] = "weekday";
		
		// d1..d7 are read one by one for the jackpot rows; only d1..d5 and d1..d6 are used for 5D
		// and 6D.
		for(int i=0;i<7;i++){
			toto_prize[i] = "d"+(i+1);			
		}
		toto_prize[7] = "drawid";
		toto_prize[8] = "drawdate";
		toto_prize[9] = "weekday";
	
		/********* end 26 item assigning  ************/
		client = new DefaultHttpClient();
		connectivityManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);	
		activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// The fetch starts only when the active network reports that it is connected. The task's
		// onPostExecute runs on the main thread after onCreate returns, so the views bound below
		// are ready by the time results are applied.
		if(connectivityManager.getActiveNetworkInfo()!= null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()){
				// The first request sends a fixed md5 value together with the real appId and
				// phoneId; later refreshes send the checksum of the last parsed result.
				URL = "http://data.lottery.example/json/Mv4dJsonlite.php?m=resultnew&md5=testing12345&lang=1&appid="+appId+"&phoneid="+phoneId;
				Log.d("ResultActivity", URL);
				new Read().execute(URL);
		}
		else{
			showAlertBox("No data connection. Kindly turn on Wifi or Data Plan");
		}
		myScroll = (ScrollView)findViewById(R.id.scrollView_result);
		damacai6d_myScroll = (ScrollView)findViewById(R.id.damacai6d_scrollView_result);		
		magbtn = (ImageButton)findViewById(R.id.magbtn);
		kudabtn = (ImageButton)findViewById(R.id.kudabtn);
		totobtn = (ImageButton)findViewById(R.id.totobtn);
		s4dbtn = (ImageButton)findViewById(R.id.s4dbtn);
		sabahbtn = (ImageButton)findViewById(R.id.sabahbtn);
		srwbtn = (ImageButton)findViewById(R.id.srwbtn);
		sdkbtn = (ImageButton)findViewById(R.id.sdkbtn);
		large_btn_size= (ImageButton)findViewById(R.id.large_btn_size);
		// Widths are read from the layout: large_btn_size supplies the selected width and sabahbtn
		// the normal one, and buttonSizeChanger switches each button between the two.
		catebtn_newwidth=large_btn_size.getLayoutParams().width;
		catebtn_oldwidth = sabahbtn.getLayoutParams().width;  
		scratch = (ImageView) this.findViewById(R.id.scratch);  
		iv_damacai6d = (ImageView)this.findViewById(R.id.damacai6d_scratch);
		ll=(LinearLayout)findViewById(R.id.linear1);
		// Applies any stored scratch visibility before the first display.
		imageHide();
		addListenerOnAllButton();	
		flipper.setDisplayedChild(0);		
		setTotoButtonVisibility(0);
	 	buttonSizeChanger(0);
		// Must precede touchListener, because createScratchBitmap assigns iv, which touchListener
		// attaches to; it also leaves bmOverlaytemp and ctemp on the mag overlay that category 0
		// uses.
		renewScratchView();
		touchListener();
	}

	/**
	 * Builds the erase paint and attaches the two scratch handlers. Both handlers draw on whatever
	 * ctemp wraps and then redisplay bmOverlaytemp, so that pair must already match the view being
	 * touched.
	 */
	public void touchListener(){
    	pTouch = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With a transparent source, SRC_OUT leaves alpha 0 wherever the circle covers, so each
        // stroke punches a hole through the overlay and shows what lies behind the image view; the
        // blur mask softens the edge, so border pixels are only partly cleared.
        pTouch.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        pTouch.setColor(Color.TRANSPARENT); //一定要让你要擦除的部分跟画板的背景恰好相反
        pTouch.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
        iv_damacai6d.setOnTouchListener(new View.OnTouchListener() {  
        	
        	public boolean onTouch(View v, MotionEvent ev) {
        		switch (ev.getAction()) {
        		case MotionEvent.ACTION_MOVE:
        			// Stops the enclosing ScrollView from taking the drag as a scroll while the
        			// user scratches; ACTION_UP hands scrolling back.
        			damacai6d_myScroll.requestDisallowInterceptTouchEvent(true);
        			X = (int) ev.getX();
        			Y = (int) ev.getY();
        			// Move strokes use radius 30 and the first press uses radius 20; the bitmap is
        			// wrapped again after each stroke so the view picks up the changed pixels.
        			ctemp.drawCircle(X, Y, 30, pTouch); 
        			iv_damacai6d.setImageDrawable(new BitmapDrawable(getResources(),bmOverlaytemp));
                    Log.d("eventagian", "abc" + X + "str");                        
                    break;
        		case MotionEvent.ACTION_DOWN:
        			damacai6d_myScroll.requestDisallowInterceptTouchEvent(true);
        			X = (int) ev.getX();
        			Y = (int) ev.getY();
        			ctemp.drawCircle(X, Y, 20, pTouch);
        			iv_damacai6d.setImageDrawable(new BitmapDrawable(getResources(),bmOverlaytemp));
                    Log.d("eventagian", "abc" + X + "str");                        
                    break;
        		case MotionEvent.ACTION_UP:
        			damacai6d_myScroll.requestDisallowInterceptTouchEvent(false);
        			break;
        		}  
        		// Returning true for every event keeps this view as the gesture's target, so MOVE
        		// and UP keep arriving after DOWN.
        		return true;
    		}  
		});
		// The same handling for the main card, whose scroll container is myScroll; it also draws
		// on the shared pair, not on a bitmap tied to iv.
		iv.setOnTouchListener(new View.OnTouchListener() {  
        	
        	public boolean onTouch(View v, MotionEvent ev) {  
        		switch (ev.getAction()) {
        		case MotionEvent.ACTION_MOVE:
        			myScroll.requestDisallowInterceptTouchEvent(true);
        			X = (int) ev.getX();
        			Y = (int) ev.getY();
        			ctemp.drawCircle(X, Y, 30, pTouch); 
        			iv.setImageDrawable(new BitmapDrawable(getResources(),bmOverlaytemp));
                    Log.d("eventagian", "abc" + X + "str");                        
                    break;
        		case MotionEvent.ACTION_DOWN:
        			myScroll.requestDisallowInterceptTouchEvent(true);
        			X = (int) ev.getX();
        			Y = (int) ev.getY();
        			ctemp.drawCircle(X, Y, 20, pTouch); 
        			iv.setImageDrawable(new BitmapDrawable(getResources(),bmOverlaytemp));
                    Log.d("eventagian", "abc" + X + "str");                        
                    break;
        		case MotionEvent.ACTION_UP:
        			myScroll.requestDisallowInterceptTouchEvent(false);
        			break;
        		}
        		return true;
    		}  
        });
    }
	
	 /**
	  * Wires the toto and damacai sub-buttons, refresh, SMS and the seven category buttons; each
	  * category button passes its position to buttonViewChanger, from 0 for magbtn to 6 for
	  * sdkbtn.
	  */
	 public void addListenerOnAllButton(){
		toto4dresult.setOnClickListener(new OnClickListener() {
	        	@Override
				public void onClick(View v) {
					totoBtnColorChanger(0);
					// drawInfo holds drawid, drawdate and weekday at 0..2, so the marquee reads
					// date, weekday, draw id.
					marquee_text.setText(drawInfo[1]+" "+ drawInfo[2]+" "+drawInfo[0]);
					flipper.setDisplayedChild(0);
	            }
	        });
        toto5dresult.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View v) {
				totoBtnColorChanger(1);
				// json_toto[0][15..17] hold drawid, drawdate and weekday, so this prints date,
				// weekday, id; flipper page 4 is the 5D grid.
				marquee_text.setText("TOTO 5D RESULT "+ json_toto[0][16] +" "+ json_toto[0][17] +" "+json_toto[0][15]);
				flipper.setDisplayedChild(4);
            }
        });
        toto6dresult.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View v) {
				totoBtnColorChanger(2);
				// json_toto[1][6..8] hold the 6D drawid, drawdate and weekday; page 3 is the 6D
				// grid.
				marquee_text.setText("TOTO 6D RESULT "+ json_toto[1][7] +" "+ json_toto[1][8] +" "+json_toto[1][6]);
				flipper.setDisplayedChild(3);
            }
        });
        totojackpotresult.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View v) {
				totoBtnColorChanger(3);
				marquee_text.setText("WELCOME TO TOTO JACKPOT");
				// Page 2 holds the three jackpot blocks, which itemChanger has already filled.
				flipper.setDisplayedChild(2);                  	
            }
        });
		damacai4dresult.setOnClickListener(new OnClickListener() { 
            @Override
			public void onClick(View v) {
				damacaiBtnColorChanger(0);
				marquee_text.setText(drawInfo[1]+" "+drawInfo[2]+" "+drawInfo[0]);
				// Points the shared scratch pair at the 4D overlay so that the main view's handler
				// erases that overlay.
				bmOverlaytemp = kuda4d_bmOverlay;
	            ctemp = kuda4d_c; 
				iv.setImageDrawable(new BitmapDrawable(getResources(),kuda4d_bmOverlay));
                ll.setBackgroundResource(R.drawable.aj_kuda_background_720x1280);
                flipper.setDisplayedChild(0);
            }
        });
        
        damacai6dresult.setOnClickListener(new OnClickListener() { 
            @Override
			public void onClick(View v) {
    			damacaiBtnColorChanger(1);			
				// json_damacai6d[26] and [27] hold jackpot1 and jackpot2.
				marquee_text.setText(drawInfo[1]+" "+drawInfo[2]+" "+drawInfo[0]+" 1st:RM"+json_damacai6d[26]  +" 2nd:RM"+ json_damacai6d[27]);
				// The 6D card scratches its own overlay, shown in iv_damacai6d on flipper page 1.
				bmOverlaytemp = kuda6d_bmOverlay;
	            ctemp = kuda6d_c; 
				iv_damacai6d.setImageDrawable(new BitmapDrawable(getResources(),kuda6d_bmOverlay));
                ll.setBackgroundResource(R.drawable.aj_kuda6d_background_720x1280);
                flipper.setDisplayedChild(1);
            }
        });     
        
        refresh.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View v) {
        		flipper.setDisplayedChild(0);
				// Stays disabled until onPostExecute enables it again, so a second tap cannot
				// start another task while one is running; the offline branch enables it right
				// away because no task will run.
				refresh.setEnabled(false);
				
				if(connectivityManager.getActiveNetworkInfo()!= null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()){
					// Sends the checksum of the last parsed result as md5; before any successful
					// parse md5Checksum is null, and string concatenation inserts the text null.
					URL = "http://data.lottery.example/json/Mv4dJsonlite.php?m=resultnew&md5="+md5Checksum+"&lang=1&appid=100&phoneid=123456789";
				
  	        		new Read().execute(URL);
  	        	}
  	        	else{
  	        		refresh.setEnabled(true);  
  	        		showAlertBox("No data connection. Kindly turn on Wifi or Data Plan");
  	        	}					
            }
        });
        // Opens the messaging screen prefilled with SHORTCODE and KEYWORD.
        sms.setOnClickListener(new OnClickListener() {
            @Override
			public void onClick(View v) {
            	initSMSIntent("message");               
            }
        });        
        
        magbtn.setOnClickListener(new OnClickListener() {
            @Override
			public void onClick(View v) { 
				buttonViewChanger(0);
            }
        });
        
        kudabtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {	
				buttonViewChanger(1);
			}
		});
        totobtn.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View v) {
				buttonViewChanger(2);	
            }
        });
        s4dbtn.setOnClickListener(new OnClickListener() {
            @Override
			public void onClick(View v) {
				buttonViewChanger(3);
            }
        });
        sabahbtn.setOnClickListener(new OnClickListener() {
            @Override
			public void onClick(View v) {
				buttonViewChanger(4);
            }
        });
        srwbtn.setOnClickListener(new OnClickListener() {
            @Override
			public void onClick(View v) {
				buttonViewChanger(5);
            }
        });
        sdkbtn.setOnClickListener(new OnClickListener() {
            @Override
			public void onClick(View v) { 
				buttonViewChanger(6);
            }
        });
    }
    
	/**
	 * Reads an int stored under scratchable in ScratchPref and applies it as the scratch view's
	 * visibility, so the stored value has to be View.VISIBLE, INVISIBLE or GONE. With no stored
	 * key the view is left as it is; the default passed to getInt is never used, because contains
	 * is checked first.
	 */
	public void imageHide(){
		 Log.d("i am in image hide","i am in image hide");  
		SharedPreferences prefs = getSharedPreferences("ScratchPref", Context.MODE_PRIVATE);
		
		if(prefs!=null && prefs.contains("scratchable")){
			Log.d("i am in image hide 2","i am in image hide 2");  
			int scratchable= prefs.getInt("scratchable", 12);
			scratch.setVisibility(scratchable);
			Log.d("i am in image hide 3 ","i am in image hide 3");   
		}	
	}
	
    /**
     * Resets both buttons to the light background and then darkens the one at index; any other
     * index leaves both light.
     */
    private void damacaiBtnColorChanger(int index){
    	damacai4dresult.setBackgroundResource(R.drawable.aj_damacai_light_280x60);
    	damacai6dresult.setBackgroundResource(R.drawable.aj_damacai_light_280x60);  
    	switch (index) {
		case 0:
			damacai4dresult.setBackgroundResource(R.drawable.aj_damacai_dark_280x60);
			break;
		case 1:
			damacai6dresult.setBackgroundResource(R.drawable.aj_damacai_dark_280x60);
			break;
		default:
			break;
		}	
    }
    /**
     * Also tracks the selected state: for index 0..3 exactly one of the four buttons ends up
     * selected and dark, and for any other index none does.
     */
    private void totoBtnColorChanger(int index){
    	toto4dresult.setSelected(false);
    	toto5dresult.setSelected(false);
    	toto6dresult.setSelected(false);
    	totojackpotresult.setSelected(false); 

		toto4dresult.setBackgroundResource(R.drawable.aj_damacai_light_280x60);
		toto5dresult.setBackgroundResource(R.drawable.aj_damacai_light_280x60);
		toto6dresult.setBackgroundResource(R.drawable.aj_damacai_light_280x60);
		totojackpotresult.setBackgroundResource(R.drawable.aj_damacai_light_280x60);  
    	switch (index) {
		case 0:
			toto4dresult.setSelected(true);
			toto4dresult.setBackgroundResource(R.drawable.aj_damacai_dark_280x60);
			break;
		case 1:
			toto5dresult.setSelected(true);
			toto5dresult.setBackgroundResource(R.drawable.aj_damacai_dark_280x60);
			break;
		case 2:
			toto6dresult.setSelected(true);
			toto6dresult.setBackgroundResource(R.drawable.aj_damacai_dark_280x60);
			break;
		case 3:
			totojackpotresult.setSelected(true);
			totojackpotresult.setBackgroundResource(R.drawable.aj_damacai_dark_280x60);
			break;
		default:
			break;
		}	
    }
	/**
	 * The four toto buttons appear only for category index 2; INVISIBLE keeps their layout space,
	 * so the row does not shift between categories.
	 */
	private void setTotoButtonVisibility(int index){
		if(index!=2){			
			totojackpotresult.setVisibility(View.INVISIBLE);
			toto6dresult.setVisibility(View.INVISIBLE);
			toto5dresult.setVisibility(View.INVISIBLE);	
			toto4dresult.setVisibility(View.INVISIBLE);
		}
		else{
			totojackpotresult.setVisibility(View.VISIBLE);
			toto6dresult.setVisibility(View.VISIBLE);
			toto5dresult.setVisibility(View.VISIBLE);	
			toto4dresult.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * The two damacai buttons appear only for category index 1, with the same space-keeping
	 * INVISIBLE.
	 */
	private void setDamacaiButtonVisibility(int index){
		if(index!=1){			
			damacai6dresult.setVisibility(View.INVISIBLE);
			damacai4dresult.setVisibility(View.INVISIBLE);			
		}
		else{
			damacai6dresult.setVisibility(View.VISIBLE);
			damacai4dresult.setVisibility(View.VISIBLE);	
		}
	}
	//shrinks all 7 category buttons and enlarges the selected one
	public void buttonSizeChanger(int index){
		// Every button is first reset to its small image and catebtn_oldwidth, so the previously
		// enlarged one shrinks back without being tracked.
		magbtn.setImageResource(R.drawable.aj_magnum_small_138x138);
		magbtn.getLayoutParams().width=catebtn_oldwidth;
    	kudabtn.setImageResource(R.drawable.aj_kuda_small_138x138);
    	kudabtn.getLayoutParams().width=catebtn_oldwidth;
    	totobtn.setImageResource(R.drawable.aj_toto_small_138x138);
    	totobtn.getLayoutParams().width=catebtn_oldwidth;
    	s4dbtn.setImageResource(R.drawable.aj_singapore_small_138x138);
    	s4dbtn.getLayoutParams().width=catebtn_oldwidth;
    	sabahbtn.setImageResource(R.drawable.aj_sabah88_small_138x138);
    	sabahbtn.getLayoutParams().width=catebtn_oldwidth;
    	srwbtn.setImageResource(R.drawable.aj_sarawakcash_small_138x138);
    	srwbtn.getLayoutParams().width=catebtn_oldwidth;
    	sdkbtn.setImageResource(R.drawable.aj_stc_small_138x138);
    	sdkbtn.getLayoutParams().width=catebtn_oldwidth;
		
    	switch (index) {
		case 0:			
			magbtn.setImageResource(R.drawable.aj_magnum_large_163x138);
			magbtn.getLayoutParams().width=catebtn_newwidth;
			break;
		case 1:		
			kudabtn.setImageResource(R.drawable.aj_kuda_large_163x138);
			kudabtn.getLayoutParams().width=catebtn_newwidth;
			break;
		case 2:			
			totobtn.setImageResource(R.drawable.aj_toto_large_163x138);
			totobtn.getLayoutParams().width=catebtn_newwidth;
			break;
		case 3:
			s4dbtn.setImageResource(R.drawable.aj_singapore_large_163x138);
			s4dbtn.getLayoutParams().width=catebtn_newwidth;
			break;
		case 4:			
			sabahbtn.setImageResource(R.drawable.aj_sabah88_large_163x138);
			sabahbtn.getLayoutParams().width=catebtn_newwidth;
			break;
		case 5:	
			srwbtn.setImageResource(R.drawable.aj_sarawakcash_large_163x138);	
			srwbtn.getLayoutParams().width=catebtn_newwidth;
			break;
		case 6:		
			sdkbtn.setImageResource(R.drawable.aj_stc_large_163x138);
			sdkbtn.getLayoutParams().width=catebtn_newwidth;
			break;
		default:
			break;
		}
	}	
    /**
     * Loads the card image into an ImageView, keeps that view's bitmap in bm and returns a blank
     * ARGB_8888 bitmap of the same size. cate 0 uses the scratch view and sets iv; cate 3 sets the
     * image on scratch but reads iv_damacai6d's current drawable; any other cate returns
     * pass_bmOverlay as given and leaves bm unchanged. The drawable must be a BitmapDrawable or
     * the cast throws. createScratchCanvas reads bm next, so the two methods are called as a pair.
     */
    public Bitmap createScratchBitmap(int choose, Bitmap pass_bmOverlay, int cate){
    	if(cate==0){
			scratch.setImageResource(choose);
			iv = (ImageView)this.findViewById(R.id.scratch);			
			drawable = (BitmapDrawable) iv.getDrawable(); 
			bm = drawable.getBitmap(); 
			pass_bmOverlay = Bitmap.createBitmap(bm.getWidth(),bm.getHeight(),Bitmap.Config.ARGB_8888); // 建立和原始模板一样大的bitmap對象
		}
    	else if(cate == 3){
			scratch.setImageResource(choose);
			iv_damacai6d = (ImageView)this.findViewById(R.id.damacai6d_scratch);			
			drawable = (BitmapDrawable) iv_damacai6d.getDrawable(); 
			bm = drawable.getBitmap(); 
			pass_bmOverlay = Bitmap.createBitmap(bm.getWidth(),bm.getHeight(),Bitmap.Config.ARGB_8888); // 建立和原始模板一样大的bitmap對象
		}
    	
    	return pass_bmOverlay;
    }
    /**
     * Wraps the new bitmap in a canvas and paints bm into it, so the overlay starts as a full copy
     * of the card. The new pair becomes the current scratch target, and callers store the returned
     * canvas.
     */
    public Canvas  createScratchCanvas(Bitmap pass_bmOverlay, Canvas pass_c){
		bmOverlaytemp = pass_bmOverlay;   	
    	Canvas pass_c1 = new Canvas(pass_bmOverlay); // 建立对应bitmap的画布
        pass_c1.drawBitmap(bm, 0, 0, null); // 画入背景图片
        ctemp = pass_c1;
        return pass_c1;
    }
	/**
	 * Reuses the one builder, so each call replaces its message and button and creates a new
	 * dialog; since it is not cancelable, only the ok button closes it.
	 */
	public void showAlertBox(String alertMessage){
		builder.setMessage(alertMessage);
        builder.setPositiveButton("ok",  new DialogInterface.OnClickListener() {
        	@Override
			public void onClick(DialogInterface dialog, int which) {
        		dialog.dismiss();
			}
        });
        builder.setCancelable(false);
    	myAlertDialog = builder.create();
    	myAlertDialog.show();
	}
	
	/**
	 * The top of the window's visible frame is the height that the status bar takes above it.
	 */
	public int getStatusBarHeight() { 
		  Rect r = new Rect();
		  Window w = getWindow();
		  w.getDecorView().getWindowVisibleDisplayFrame(r);
		  return r.top;
	} 
	
	/**
	 * Subtracting the status bar from the content view's top leaves the height of the title bar
	 * between them; the result is only meaningful once the content view has been laid out.
	 */
	public int getTitleBarHeight() {
		int viewTop = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop(); 
		return (viewTop - getStatusBarHeight()); 
	}
	
	/**
	 * Requests the result endpoint with md5 appended directly after m=resultnew, so the argument
	 * must carry its own leading & and key. A 200 stores the body in md5ReturnData and returns
	 * true; any other status hides the dialog, shows an alert and returns false. It blocks in
	 * client.execute while its progress dialog is up, and it overwrites the shared URL field.
	 */
	public boolean checkMD5(String md5) throws ClientProtocolException, IOException, JSONException{		  	
	  	boolean returnstatus = false;
	  	
	  	progressDialog= new ProgressDialog(this);
  		progressDialog.setMessage("MD5 checking...");
    	progressDialog.setCancelable(false);
    	progressDialog.show();
	  	
	  	URL = "http://data.lottery.example/json/Mv4dJsonlite.php?m=resultnew" + md5 + "&lang=1&appid=100&phoneid=123456789";
	  	Log.d("url", URL);
		HttpGet get = new HttpGet(URL);		
		HttpResponse r = client.execute(get);	
		int status = r.getStatusLine().getStatusCode();
		Log.d("md5 today", md5);
		 if(status==200){    
			 HttpEntity e = r.getEntity();
			 md5ReturnData = EntityUtils.toString(e);  
				progressDialog.hide();
			 returnstatus = true;
		 }  		  
		 else{
			 progressDialog.hide();
			showAlertBox("No data from server. Please Try again later.");
		}
		return returnstatus;
	}
		
	/**
	 * Switches the screen to one category: it shows flipper page 0, sets which sub-buttons are
	 * visible, enlarges the category button, changes the background, points bmOverlaytemp and
	 * ctemp at that card's overlay, and refills the views from json_temp[index]. The rows follow
	 * onPostExecute's key mapping, so index 3 shows the s data, 4 s4d, 5 r and 6 n.
	 */
	private void buttonViewChanger(int index){		
		switch (index) {
			case 0:
				flipper.setDisplayedChild(0);
				setTotoButtonVisibility(0);
				setDamacaiButtonVisibility(0);
				buttonSizeChanger(0);
				ll.setBackgroundResource(R.drawable.aj_magnum_background_720x1280);
				bmOverlaytemp = mag_bmOverlay;
		        ctemp = mag_c;
				iv.setImageDrawable(new BitmapDrawable(getResources(),mag_bmOverlay));// 得到位图的drawable
				itemChanger(0);
			break;	
			case 1:
				flipper.setDisplayedChild(0);	
				// This text is replaced when itemChanger finishes with marqueeChanger.
				marquee_text.setText(drawInfo[1]+" "+drawInfo[2]+" "+drawInfo[0]);
				iv.setImageDrawable(new BitmapDrawable(getResources(),kuda4d_bmOverlay));
				setTotoButtonVisibility(1);
				// Page 1 of this flipper holds the damacai pair and page 0 the toto row, matching
				// the visibility calls beside each.
				toto_damacai_catebtn_Flipper.setDisplayedChild(1);
				// Category 1 opens on the 4D card, with the 4D button darkened and the kuda4d
				// overlay active.
				damacaiBtnColorChanger(0);
				setDamacaiButtonVisibility(1);
				buttonSizeChanger(1);
				ll.setBackgroundResource(R.drawable.aj_kuda_background_720x1280);
				bmOverlaytemp = kuda4d_bmOverlay;
	            ctemp = kuda4d_c;
				itemChanger(1);
			break;
			case 2:
				flipper.setDisplayedChild(0);	
				marquee_text.setText(drawInfo[1]+" "+drawInfo[2]+" "+drawInfo[0]);
				toto_damacai_catebtn_Flipper.setDisplayedChild(0);
				setTotoButtonVisibility(2);
				totoBtnColorChanger(0);
				setDamacaiButtonVisibility(2);
				buttonSizeChanger(2);		
				ll.setBackgroundResource(R.drawable.aj_toto_background_720x1280);
				bmOverlaytemp = toto_bmOverlay;
	            ctemp = toto_c;
				iv.setImageDrawable(new BitmapDrawable(getResources(),toto_bmOverlay));
	          	marquee_text.setText(drawInfo[1]+" "+drawInfo[2]+" "+drawInfo[0]);
	          	itemChanger(2);	
	          	
			break;
			case 3:
				flipper.setDisplayedChild(0);
				setTotoButtonVisibility(3);
				setDamacaiButtonVisibility(3);
				buttonSizeChanger(3);	
				ll.setBackgroundResource(R.drawable.aj_singapore_background_720x1280);
				bmOverlaytemp = s4d_bmOverlay;
	            ctemp = s4d_c;
				iv.setImageDrawable(new BitmapDrawable(getResources(),s4d_bmOverlay));
				itemChanger(3);
			break;
			case 4:
				flipper.setDisplayedChild(0);
				setTotoButtonVisibility(4);
				setDamacaiButtonVisibility(4);
				buttonSizeChanger(4);	
				ll.setBackgroundResource(R.drawable.aj_sabah88_background_720x1280);
				bmOverlaytemp = sabah_bmOverlay;
	            ctemp = sabah_c;
				iv.setImageDrawable(new BitmapDrawable(getResources(),sabah_bmOverlay));	
				itemChanger(4);
			break;
			case 5:
				flipper.setDisplayedChild(0);
				setTotoButtonVisibility(5);
				setDamacaiButtonVisibility(5);
				buttonSizeChanger(5);	
				ll.setBackgroundResource(R.drawable.aj_sarawakcash_background_720x1280);
				bmOverlaytemp = sarawak_bmOverlay;
	            ctemp = sarawak_c;
				iv.setImageDrawable(new BitmapDrawable(getResources(),sarawak_bmOverlay));	
				itemChanger(5);
			break;
			case 6:
				flipper.setDisplayedChild(0);
				setTotoButtonVisibility(6);
				setDamacaiButtonVisibility(6);
				buttonSizeChanger(6);	
				ll.setBackgroundResource(R.drawable.aj_stc_background_720x1280);
				bmOverlaytemp = sandakan_bmOverlay;
	            ctemp = sandakan_c;
				iv.setImageDrawable(new BitmapDrawable(getResources(),sandakan_bmOverlay));	
				itemChanger(6);
			break;
			default:
			break;
		}
	}
	/**
	 * Builds a new overlay and canvas for each of the eight cards, which also throws away any
	 * scratching done so far; it runs at start-up and again on every successful fetch. Every call
	 * passes cate 0, so each overlay is sized from the image loaded into scratch.
	 */
	private void renewScratchView() {
		mag_bmOverlay = createScratchBitmap(R.drawable.aj_magnum_scratch_404x301,mag_bmOverlay,0);
		mag_c = createScratchCanvas(mag_bmOverlay, mag_c);       				
		
		kuda4d_bmOverlay = createScratchBitmap(R.drawable.aj_kuda_scratch_404x301,kuda4d_bmOverlay,0);
		kuda4d_c = createScratchCanvas(kuda4d_bmOverlay, kuda4d_c);	
	   	
		kuda6d_bmOverlay = createScratchBitmap(R.drawable.aj_kuda_scratch_404x301,kuda6d_bmOverlay,0);
		kuda6d_c = createScratchCanvas(kuda6d_bmOverlay, kuda6d_c);       				
		
		toto_bmOverlay = createScratchBitmap(R.drawable.aj_toto_scratch_404x301,toto_bmOverlay,0);
		toto_c = createScratchCanvas(toto_bmOverlay, toto_c);       				
		
		s4d_bmOverlay = createScratchBitmap(R.drawable.aj_singapore_scratch_404x301,s4d_bmOverlay,0);
		s4d_c = createScratchCanvas(s4d_bmOverlay, s4d_c);       				
		
		sabah_bmOverlay = createScratchBitmap(R.drawable.aj_sabah88_scratch_404x301,sabah_bmOverlay,0);
		sabah_c = createScratchCanvas(sabah_bmOverlay, sabah_c);   	
		
		sarawak_bmOverlay = createScratchBitmap(R.drawable.aj_sarawakcash_scratch_404x301,sarawak_bmOverlay,0);
		sarawak_c = createScratchCanvas(sarawak_bmOverlay, sarawak_c);   		
		
		sandakan_bmOverlay = createScratchBitmap(R.drawable.aj_stc_scratch_404x301,sandakan_bmOverlay,0);
		sandakan_c = createScratchCanvas(sandakan_bmOverlay, sandakan_c);	
		
		// Building mag last is what leaves the shared scratch pair on the category 0 overlay.
		mag_bmOverlay = createScratchBitmap(R.drawable.aj_magnum_scratch_404x301,mag_bmOverlay,0);
		mag_c = createScratchCanvas(mag_bmOverlay, mag_c);   		
		
	}
	
	/**
	 * Copies slots 23..25 of the row (drawid, drawdate, weekday) into drawInfo[0..2]: more starts
	 * at 23, and both bounds stop after three steps.
	 */
	public void marqueeChanger(int index){
		int more = mainResultTvNum;
		for(int start = 0;more < prizeNum & start < drawInfoNum ; more++,start++){
			drawInfo[start] = json_temp[index][more];  
		}
		marquee_text.setText(drawInfo[1]+" "+drawInfo[2]+" "+drawInfo[0] );  		
	}
	
	/**
	 * Writes json_temp[index][0..22] into tv. For index 1 or 2 it also refills every toto 5D, 6D
	 * and jackpot view and every damacai 6D view from the other tables. It always ends with
	 * marqueeChanger(index), which overwrites the drawInfo and marquee values set by the 6D case.
	 */
	public void itemChanger(int index){	
		// count is shared by the 5D and 6D cases; the 5D loop finishes with count wrapped back to
		// 0, which is where the 6D loop needs it to start.
		int count =0;

			String []countries_changer={"5","6","tot652","tot655","tot658","p6d"};
			if(index==2||index==1){
				for(int i=0;i<mainResultTvNum;i++){
					tv[i].setText(json_temp[index][i]);
				}
				
				for(int i=0;i<countries_changer.length;i++){
					switch (i) {
					case 0:
						// The first 15 views take json_toto[0][0..14] in order, five values per
						// prize. From j=15 count restarts and wraps at 5, so the last 15 views
						// repeat json_toto[0][0..4] three times; for example, j=22 gets index 2.
						for(int j=0;j<tv5dNum;j++){
	   						if(j<tv5dNum/2){
	   							toto5d_tv[j].setText(json_toto[0][count]);
	   							count ++;
	   						}
	   						else if(j>=tv5dNum/2){
	   							if(j==tv5dNum/2)
	   								count = 0;
	   							toto5d_tv[j].setText(json_toto[0][count]);
	   							count ++;
	   							if(count==5)
	   								count = 0;
	   						}
						}

						break;
					case 1:
						// Repeats json_toto[1][0..5] across the nine rows because count wraps at
						// 6; for example, j=13 gets index 1.
						for(int j=0;j<tv6dNum;j++){
							toto6d_tv[j].setText(json_toto[1][count]);
							count ++;
							if(count==6)
								count =0; 						
	   					}
						break;
					case 2:
						for(int j=0;j<tv652Num;j++){
							// Row 0 of json_toto_jackpot comes from tot652; its slots 8, 9 and 7
							// are drawdate, weekday and drawid.
							totojp_652_tv[j].setText(json_toto_jackpot[0][j]);
						}   
						marquee_text_652.setText("SUPREME TOTO 6/58 "+json_toto_jackpot[0][8]+" "+json_toto_jackpot[0][9]+" "+json_toto_jackpot[0][7]);
						break;
					case 3:
						for(int j=0;j<tv655Num;j++){
							totojp_655_tv[j].setText(json_toto_jackpot[1][j]);
						}
						marquee_text_655.setText("TOTO 6/55 "+json_toto_jackpot[1][8]+" "+json_toto_jackpot[1][9]+" "+json_toto_jackpot[1][7]);
						break;
					case 4:
						for(int j=0;j<tv658Num;j++){
							totojp_658_tv[j].setText(json_toto_jackpot[2][j]);
						}
						marquee_text_658.setText("TOTO JACKPOT "+ json_toto_jackpot[2][8]+" "+json_toto_jackpot[2][9]+" "+json_toto_jackpot[2][7]);  
						break;
					case 5:
						Log.d("in 5","in 5");
						for(int j=0;j<mainResultTvNum;j++)
							damacai6d_tv[j].setText(json_damacai6d[j]);
						int more = mainResultTvNum;
						// The same three-step copy as marqueeChanger, but from the 6D table, so
						// drawInfo holds the 6D draw info until marqueeChanger runs.
						for(int start = 0;more < prizeNum & start < drawInfoNum ; more++,start++){
							drawInfo[start] = json_damacai6d[more];
						}
						marquee_text.setText("DAMACAI 6D "+drawInfo[1]+" "+drawInfo[2]+" "+drawInfo[0]+" 1st:RM"+json_damacai6d[26] +" 2nd:RM"+ json_damacai6d[27]);
						// ad01..ad03 go to the additional prize views 23..25
						for(int j=28;j<damacai6d_prizeNum;j++){
							damacai6d_tv[j-5].setText(json_damacai6d[j]);
						}
						// Views 26 and 27 get fixed labels, not server data.
						damacai6d_tv[26].setText("First 4 digits of Starters");
						damacai6d_tv[27].setText("First 4 digits of Consolation");
						break;
					default:
						break;
					}
				}	
			}
			else{
				for(int i=0;i<mainResultTvNum;i++){
					tv[i].setText(json_temp[index][i]);
				}
			}
			
			marqueeChanger(index);	
		
	}
	/**
	 * Runs on Read's background thread and reads the whole body whatever the status. Only a 200
	 * body that still contains pz01 after its first character is dropped gets parsed and returned.
	 * For such a body, the MD5 hex of the stripped text goes into md5Checksum and data, and the
	 * next refresh sends it back. Any other outcome returns null, leaving data as the raw body
	 * (non-200) or the stripped body (200 without pz01).
	 */
	public JSONObject fetchJson(String url_to) throws ClientProtocolException, IOException, JSONException  {	

		// Cleared first, so a failed request is not taken for an earlier "yes".
		data = null;
        Log.d("url",url_to);
		HttpGet get = new HttpGet(url_to);
		HttpResponse r = client.execute(get);
		int status = r.getStatusLine().getStatusCode();
		Log.d("status",""+status);   		 
		 HttpEntity e = r.getEntity();
		 data = EntityUtils.toString(e);	
		 
		  if(status==200){
			 // Dropping the first character of an empty body throws
			 // StringIndexOutOfBoundsException, and so does a body too short for the charAt(1)
			 // log; doInBackground catches both.
			 data=data.substring(1);
			  Log.d("data",data.toString());
			 
			Log.d("data1",data.charAt(0)+"");
			Log.d("data1",data.charAt(1)+"");	
			// A plain text test made before parsing; a body without pz01 is never parsed.
			if(data.contains("pz01")){
				JSONObject object = new JSONObject(data); 
		        // getBytes uses the platform default charset, so the checksum covers those bytes.
		        byte[] defaultBytes = data.getBytes();
		        try{
		            MessageDigest algorithm = MessageDigest.getInstance("MD5");
		            algorithm.reset();
		            algorithm.update(defaultBytes);
		            byte messageDigest[] = algorithm.digest();
		                StringBuffer hexString = new StringBuffer();
		                for (int i=0;i<messageDigest.length;i++) {
		                	// Masking with 0xFF stops sign extension, so byte -1 prints as ff
		                	// rather than ffffffff; a byte of 10 prints as a and is padded to 0a,
		                	// so the result is always 32 hex characters.
		                	String h = Integer.toHexString(0xFF & messageDigest[i]);
		                    while (h.length() < 2)
		                        h = "0" + h;
		                    hexString.append(h);
		                }
		                md5Checksum = hexString.toString();
		                Log.d("md5-m4d", "sessionid  "+ "md5 version is " + hexString.toString() + " --end");  
		                data = ""+hexString;		                
		            }    
		            catch(NoSuchAlgorithmException nsae){
	              	// If MD5 is unavailable the parsed object is still returned, while md5Checksum
	              	// keeps its earlier value and data keeps the stripped body.
	              	nsae.printStackTrace();
		            }
		        return object;
			}else{
				Log.d("got pz01","no");
			}
		
		 }	
		return null;
	} 	
	/**
	 * A one-shot task: every request makes a new instance because an AsyncTask executes only once,
	 * and this also resets d1_count. It shows a loading dialog, fetches in the background and
	 * then, on the main thread, fills the result tables and redraws category 0.
	 */
	public class Read extends AsyncTask<String, Integer, JSONObject> {
		ProgressDialog common_progressDialog;
        JSONObject cateJson,prizeJson;
 	    Bundle bundle = new Bundle();
 	    /**
 	     * Write position in json_toto[0] for the 5D loop; it advances five per prize key, giving
 	     * slots 0..4, 5..9 and 10..14.
 	     */
 	    int d1_count =0;        
        @Override
		protected void onPreExecute() {
            super.onPreExecute();
            common_progressDialog = new ProgressDialog(ResultActivity.this);
            common_progressDialog.setMessage("Loading..live result");
            common_progressDialog.setCancelable(false);
            common_progressDialog.show();
            
	    }

		/**
		 * Any of the caught exceptions produces a null result, which onPostExecute turns into an
		 * alert based on data.
		 */
		@Override
		protected JSONObject doInBackground(String... params) {
			JSONObject object = null;
			try {
				json = fetchJson(params[0]);
				if(json!=null){    				
					Log.d("got json","yes");	
					object = json;					
				}
				else{
					Log.d("got json","no");		
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (StringIndexOutOfBoundsException e) {
				e.printStackTrace();
			}
			
			 return object;
		}
		protected void onProgressUpdate(Void... v){
			Log.d("Dev","Im in onProgressUpdate()");  	
		 }
        /**
         * Runs on the main thread, so it can touch views and read data and md5Checksum written by
         * doInBackground.
         */
        @Override
		protected void onPostExecute(JSONObject result) {	
        	Log.d("check ","4");

        		// Rebuilds every overlay, then walks countries in order and puts each category
        		// object present into its table by index. buttonViewChanger(0) runs after each key
        		// present, so the screen ends on category 0.
        		if(result != null){

			    		renewScratchView();
			    		for(int country=0;country<countries.length;country++){
			      	    	
							// A key missing from the result leaves its table entries as they were
							// before.
							if(result.has(countries[country])){	
								Log.d("1","1");
									try {
										cateJson = result.getJSONObject(countries[country]);
									} catch (JSONException e1) {
										e1.printStackTrace();
									}

								// Index 12 is p6d, which is copied only if it has st01, taking all
								// 31 keys of damacai6d_prize in order.
								if(country==12){// damacai 6d		
			
									Log.d("i am in 13","i am in 13");
									if(cateJson.has(damacai6d_prize[3])){	
										for(int j=0;j<damacai6d_prizeNum;j++){
					   						try {
					   							json_damacai6d[j] = cateJson.getString(damacai6d_prize[j]);
					   						} catch (JSONException e) {
		
					   							e.printStackTrace();
					   						}
										}
									}	
								}else if (cateJson.has(prize[3])==false) {

									// A category without st01 is handled by its index: 7 and 8 as
									// nested 5D and 6D objects, 9..11 as jackpot rows, and 0..6 as
									// emptied rows.
									if(country==7){// toto 5d
		 				        		// For k = 0..2, each pz object present gives d1..d5 to
		 				        		// five consecutive slots, and a missing one fills those
		 				        		// five slots with a single space, so the slots stay
		 				        		// aligned. h and d1_count grow together, so
		 				        		// toto_prize_count is what stops each run.
		 				        		for(int k=0;k<3;k++){
		 				    	    		Log.d("22","22");
											if(cateJson.has(prize[k])){
												Log.d("33","33");
												try {
													Log.d("44","44");
													prizeJson = cateJson.getJSONObject(prize[k]);
												} catch (JSONException e) {
													e.printStackTrace();
												}	
												for(int h=d1_count,toto_prize_count=0;h<d1_count+5&toto_prize_count<5;toto_prize_count++){
													Log.d("55","55");
												  	Log.d("lastlast",prizeJson.toString());
													try {
														Log.d("66","66");
														json_toto[country-7][h] =prizeJson.getString(toto_prize[toto_prize_count]);
													} catch (JSONException e) {
														e.printStackTrace();
													}
													h++;
													d1_count++;
												}
											}
											else{
												for( int h=d1_count,blank_count=0;h<d1_count+5&blank_count<5;blank_count++){	
													json_toto[country-7][h]=" ";
													h++;
													d1_count++;
												}
											}
										}	
				 				        	// Slots 15..17 take drawid, drawdate and weekday,
				 				        	// because drawid-8 maps slot 15 to toto_prize[7].
				 				        	for( int drawid=15;drawid<18;drawid++){
												try {
													json_toto[country-7][drawid] = cateJson.getString(toto_prize[drawid-8]); 
												} catch (JSONException e) {
													e.printStackTrace();
												}
											}	


		 				        	for(int test=0;test<18;test++)
		 							Log.d("testjson",json_toto[country-7][test]);
									}else if (country==8) {
										// 6D reads only pz01: its d1..d6 go to json_toto[1][0..5],
										// or spaces if pz01 is missing, and slots 6..8 then take
										// the draw info through toto_prize[u+7].
										Log.d("in 8","in 8"); 
										
				 				        if(cateJson.has(prize[0])){
				 				    	    		try {
														prizeJson = cateJson.getJSONObject(prize[0]);
													} catch (JSONException e) {
														e.printStackTrace();
													}
							 				        	for(int test=0;test<6;test++){
							 				    		Log.d("lastlast",prizeJson.toString());
															try {
																Log.d("66","66");
																json_toto[country-7][test] =prizeJson.getString(toto_prize[test]);
															} catch (JSONException e) {
																e.printStackTrace();
															}
														}	
				 				        } else{
				 				        	for(int p=0;p<6;p++)
				 				        		json_toto[country-7][p]=" ";		  
				 				        }
										for(int u=0,drawid=6;u<3;u++,drawid++){
												try {
													
													json_toto[country-7][drawid] = cateJson.getString(toto_prize[u+7]); 
												} catch (JSONException e) {
													e.printStackTrace();
												}
										}   								
		 				        	for(int test=0;test<9;test++)
		 							Log.d("testjson-8",json_toto[country-7][test]);   								
				 				}else if(country>=9){		 				        	
			 				        // Jackpot rows get d1..d7 in slots 0..6, with an empty string
			 				        // for any missing digit key, and then the three draw-info keys
			 				        // in slots 7..9.
			 				        for(int y=0;y<7;y++){
			 				    		
			 				    		if(cateJson.has(toto_prize[y])){
			 				    			try {
			 				    				json_toto_jackpot[country-9][y] = cateJson.getString(toto_prize[y]);
											} catch (JSONException e) {
												e.printStackTrace();
											} 	
			 				    		}
			 				    		else								
			 				    			json_toto_jackpot[country-9][y] = "";
			 				        }

			 				         for(int x=7;x<toto_prizeNum;x++){
				   							try {
				   								json_toto_jackpot[country-9][x] = cateJson.getString(toto_prize[x]); 
				   							} catch (JSONException e) {
				   								e.printStackTrace();
				   							}
			 				        }   								
			 				        for(int testcount = 0;testcount<toto_prizeNum;testcount++){ 
			 				    		Log.d("json_toto_jackpot country-9",""+(country-9));
			 							Log.d("json_toto_jackpot",json_toto_jackpot[country-9][testcount]); 	
			 				        } 
			 				}else{
			 				    	Log.d("4","4");
			 				    	// The category row of this section, as which_cate_now maps it below.
			 				    	int row = new int[] {0, 1, 2, 5, 3, 6, 4}[country];
			 				    	
			 						// Clears the row's result slots 0..22 and its drawid slot,
			 						// then copies slots 24..25 of the row (drawdate, weekday) into
			 						// drawInfo[0..1].
			 						for(int m=0;m<mainResultTvNum;m++)
				 						json_temp[row][m]="";	
			 						json_temp[row][mainResultTvNum]="";	
			 		        		
			 				        int more =mainResultTvNum +1;
			 				        for(int start = 0;more < prizeNum & start < drawInfoNum - 1 ; more++,start++){ 
			 				        	drawInfo[start] = json_temp[row][more];
			 				        }
			 				} 
				      	   }
				      	   else{
				      		int which_cate_now =0;
				      		// These == tests hold because both sides are string literals, which
				      		// Java interns into one shared instance.
				      		if(countries[country]=="m" ){
				      			which_cate_now=0;
				      		}else if(countries[country]== "p") {
				      			which_cate_now=1;
							}else if(countries[country]=="t") {
								which_cate_now=2;
							}else if(countries[country]=="r") {
								which_cate_now=5; 
							}else if(countries[country]=="s") { 
								which_cate_now=3;
							}else if(countries[country]=="n") {
								which_cate_now=6; 
							}else if(countries[country]=="s4d") {
								which_cate_now=4;
							}	
					   		// Copies all 26 keys, the results and the draw info, into the chosen
					   		// row; a missing key leaves its slot as it was.
					   		for(int j=0;j<prizeNum;j++){				   					
		   						try {
		   							json_temp[which_cate_now][j] = cateJson.getString(prize[j]);
		   						} catch (JSONException e) {
		   							e.printStackTrace();
		   						}
					   		}		
			      	   }
								// Redraws category 0 with whatever rows have been filled so far.
								buttonViewChanger(0);	
						}
					}
        		}
		        else if(!"yes".equals(data)){
		        	// With no result, data equals yes only when the body left by fetchJson is
		        	// exactly yes (for a 200, after its first character is dropped), which leads
		        	// to the no-updates alert; any other text, or a data value left null, gives
		        	// the no-data alert.
		        	showAlertBox("No data from server. Please Try again later");
		        }
    			else{
    				showAlertBox("No updates. Kindly wait for next draw.");  				
    			}
    			// Runs after both branches, so the refresh button is enabled again and the loading
    			// dialog is closed once the result has been handled.
    			refresh.setEnabled(true);
    			common_progressDialog.dismiss();
        }
	}
	
/**
 * Opens a messaging screen with SHORTCODE as the recipient and KEYWORD as the body; startActivity
 * throws ActivityNotFoundException if no app handles this type.
 */
private void initSMSIntent (String type) {
		
		Intent smsIntent = new Intent(Intent.ACTION_VIEW);
		smsIntent.setType("vnd.android-dir/mms-sms");
		smsIntent.putExtra("address", SHORTCODE);
		smsIntent.putExtra("sms_body", KEYWORD);
		startActivity(smsIntent);
		
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in onCreate; a receiver left registered would leak along
		// with the activity.
		unregisterReceiver(intentReceiver);
		super.onDestroy();
	}

	@Override
	public void onBackPressed()
	{
	      // Back is passed to the embedding parent activity, so this screen expects to be hosted
	      // inside one.
	      getParent().onBackPressed();
	}

}
