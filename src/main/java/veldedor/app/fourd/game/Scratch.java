/*
 * Runs a scratch-card screen hosted inside a TabGroupActivity: the user picks a source with one of
 * four buttons, buys a ticket over HTTP, then rubs a cover image away with a finger to reveal the
 * ticket numbers laid out beneath it. Each network action builds a request in the shared URL field
 * and starts an AsyncTask. Its doInBackground calls one of the three *Connection methods off the
 * UI thread, and its onPostExecute updates views back on the UI thread. The cover is a mutable
 * copy of a drawable built by renewScratchView and erased through the canvas ctemp by the touch
 * listener, so the cover must exist before any touch arrives. Redeem results and server messages
 * go through showAlertBox, whose OK button hides the ticket, rebuilds the cover and refreshes the
 * balance.
 */
package veldedor.app.fourd.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import veldedor.app.fourd.R;
import veldedor.app.fourd.TabGroupActivity;
import veldedor.app.fourd.api.CONSTANT;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Scratch extends Activity {
	/**
	 * Toggled by the sms button; true while the prize and tutorial images are shown.
	 */
	boolean smsClick = false;

	ImageButton scratchWestMsia,scratchSrw,scratchSbh,scratchSg,buyTicket,scratchHere,redeem,my4dbankBtn,sms;
	AlertDialog myAlertDialog;
	HttpClient client;
	JSONObject json;
	AlertDialog.Builder builder;
	ConnectivityManager connectivityManager;
	NetworkInfo activeNetworkInfo;
	
	RelativeLayout scratch_large,virtual4d_club_layout;
	private ListView m_listview;

	String[] listItems;
	String appId;
	private String data, md5Checksum;
	String phoneId;
	/**
	 * Shared request URL; every network click overwrites it just before starting its task, and
	 * redeemConnection reads this field rather than a parameter.
	 */
	String URL = "http://api.lottoapp.example/json/Mv4dJson.php?m=dream&c=search_dream&number=0001";
	Paint pTouch;
	MediaPlayer mp;
	
	/**
	 * Last touch position on the cover, rewritten on every DOWN and MOVE event.
	 */
	int X=-100;
	int Y=-100;
	
	Canvas largescratch_c,ctemp;
    EditText number_tv,dream_tv;
    
	/**
	 * Source code sent as the source query parameter when a ticket is bought; the four source
	 * buttons overwrite it.
	 */
	private String source = "SG";
	
	ImageView largescratch,sample,jackpot_first_source,jackpot_second_source,jackpot_third_source,prize,tutorial;
	/**
	 * largescratch_bmOverlay is the ARGB_8888 cover that gets erased; bm is the bitmap of the
	 * cover drawable, copied into the overlay by createScratchCanvas.
	 */
	Bitmap largescratch_bmOverlay,bm;
	Bitmap[] remoteImage;
	BitmapDrawable drawable;

	//buyScratch parsing
	private final int BUYSCRATCH_EXPECTED_ITEM = 3;
	/**
	 * Key of the status field in a buy-ticket reply; the value "100" makes onPostExecute show the
	 * MSG text as a toast instead of a ticket.
	 */
	private final String TAG_INSUFFICIENT_STATUS="K";
	private final String TAG_INSUFFICIENT_STATUS_TEXT="MSG";
	private final String TAG_TICKET_ID = "ticket_id";
    private final String TAG_NUMBER_4D = "number_4d";
    private final String TAG_NUMBER_4DSCRATCH = "number_4dscratch";
    private final String TAG_MSG = "MSG";
    /**
     * Column order for each row of buyScratch_number_4d_items: index 0 is the number, 1 the source
     * and 2 the big value, as scratchTextViewFillup reads them.
     */
    private final String[] TAG_NUMBER_4D_ITEM = {"number","source","big"};
    private final String TAG_NUMBER_4DSCRATCH_RESULT_NUMBER = "result_number";
    /**
     * Order of buyScratch_number_4dscratch_result_number_items; indices 2 to 4 (number1 to
     * number3) are the values shown under the cover.
     */
    private final String[] TAG_NUMBER_4DSCRATCH_RESULT_NUMBER_ITEM = {"draw_date","is_sgdraw","number1","number2","number3"};
    private final String TAG_NUMBER_4DSCRATCH_IS_WIN = "is_win";
    private final String TAG_NUMBER_4DSCRATCH_TICKET_NUMBER = "ticket_number";
    
    private String buyScratch_ticket_id;
    private JSONArray buyScratch_number_4d;
    private JSONObject buyScratch_number_4dscratch;
    private JSONObject buyScratch_number_4dscratch_result_number;
    /**
     * One row per expected ticket line (3) by the three TAG_NUMBER_4D_ITEM columns; rows keep
     * their old values if a later reply fails to parse.
     */
    private String[][] buyScratch_number_4d_items = new String[BUYSCRATCH_EXPECTED_ITEM][3];
    /**
     * Five slots matching TAG_NUMBER_4DSCRATCH_RESULT_NUMBER_ITEM; filled with single spaces when
     * the reply lacks number_4dscratch.
     */
    private String[] buyScratch_number_4dscratch_result_number_items = new String[5];
    private String buyScratch_number_4dscratch_is_win;
    private String buyScratch_number_4dscratch_ticket_number;
   
    //textview
    private TextView jackpot_first,jackpot_second,jackpot_third;
    private TextView scratch_first,scratch_second,scratch_third;
    private TextView scratch_first_large,scratch_second_large,scratch_third_large;
    private TextView scratch_first_source,scratch_second_source,scratch_third_source;
    private TextView scratch_ticket_id,scratch_ticket_number;
    private TextView scratch_ticketid_left,scratch_ticketid_right;
    
    //redeem
    private final String[] redeem_items = {"total_won","new_balance","old_balance"};
    private int redeem_total_won,redeem_new_balance;
    private String old_balance;
    /**
     * Host tab group, used to open My4DBank as a child activity in the same tab.
     */
    TabGroupActivity parentActivity;
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
    	// Each button gets its own Animation instance so the three run independently; this runs on
    	// every focus change, whether focus is gained or lost, so the scale animation replays each
    	// time.
    	Animation scaler_buyTicket = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale);//convert xml into animation file
    	Animation scaler_scratchHere = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale);//convert xml into animation file
    	Animation scaler_my4dbankBtn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale);//convert xml into animation file
    	buyTicket.startAnimation(scaler_buyTicket);
    	scratchHere.startAnimation(scaler_scratchHere);
    	my4dbankBtn.startAnimation(scaler_my4dbankBtn);
    	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scratch_main);
    	// The id lookup is handed the parent activity, since this screen runs as a child of the
    	// tab group.
    	phoneId = CONSTANT.getPhoneId(this.getParent());
    	appId = CONSTANT.getAppId();

    	mp = MediaPlayer.create(getApplicationContext(), R.raw.scratch);
    	
    	// Casting assumes the activity is always hosted by a TabGroupActivity; any other parent
    	// throws ClassCastException here.
    	parentActivity = (TabGroupActivity)this.getParent();
        scratchWestMsia = (ImageButton) findViewById(R.id.scratchWestMsia);
        scratchSrw = (ImageButton) findViewById(R.id.scratchSrw);
        scratchSbh = (ImageButton) findViewById(R.id.scratchSbh);
        scratchSg = (ImageButton) findViewById(R.id.scratchSg);
        buyTicket = (ImageButton) findViewById(R.id.buyTicket);
        scratchHere = (ImageButton) findViewById(R.id.scratchHere);
        redeem = (ImageButton) findViewById(R.id.redeem);
        balance_tv = (TextView) findViewById(R.id.balance);
        my4dbankBtn = (ImageButton) findViewById(R.id.my4dbank);
        
        virtual4d_club_layout = (RelativeLayout) findViewById(R.id.virtual4d_club_layout);
        sample = (ImageView) findViewById(R.id.sample);
        largescratch = (ImageView) findViewById(R.id.largescratch);
        scratch_large = (RelativeLayout) findViewById(R.id.scratch_large);
        jackpot_first_source = (ImageView) findViewById(R.id.jackpot_first_source);
        jackpot_second_source = (ImageView) findViewById(R.id.jackpot_second_source);
        jackpot_third_source = (ImageView) findViewById(R.id.jackpot_third_source);
        jackpot_first = (TextView) findViewById(R.id.jackpot_first);
        jackpot_second = (TextView) findViewById(R.id.jackpot_second);
        jackpot_third = (TextView) findViewById(R.id.jackpot_third);
        scratch_first = (TextView) findViewById(R.id.scratch_first);
        scratch_second = (TextView) findViewById(R.id.scratch_second);
        scratch_third = (TextView) findViewById(R.id.scratch_third);
        scratch_first_large = (TextView) findViewById(R.id.scratch_first_large);
        scratch_second_large = (TextView) findViewById(R.id.scratch_second_large);
        scratch_third_large = (TextView) findViewById(R.id.scratch_third_large);
        scratch_ticket_number = (TextView) findViewById(R.id.scratch_ticket_number);
        scratch_ticket_id = (TextView) findViewById(R.id.scratch_ticket_id);
        scratch_ticketid_left = (TextView) findViewById(R.id.scratch_ticketid_left);
        scratch_ticketid_right = (TextView) findViewById(R.id.scratch_ticketid_right);
        prize = (ImageView) findViewById(R.id.prize);
        tutorial = (ImageView) findViewById(R.id.tutorial);
        sms = (ImageButton) findViewById(R.id.sms);
      
        
        // Order matters: the listeners need the views found above, renewScratchView builds the
        // cover and ctemp before the touch listener can draw into it.
        allBtnListener();
        renewScratchView();
        touchListener();
        
        // Single HTTP client shared by all three background tasks.
        client = new DefaultHttpClient();
        
		connectivityManager = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
		activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // The balance is fetched only when a connected network exists; otherwise balance_tv keeps
	    // its layout text and no dialog appears.
	    if (connectivityManager.getActiveNetworkInfo() != null && 
	    	connectivityManager.getActiveNetworkInfo().isAvailable() && 
			connectivityManager.getActiveNetworkInfo().isConnected()) {
			    	    
	        URL = "http://api.lottoapp.example/json/Mv4dJson.php?m=credit&c=get_credit&phoneid="+phoneId+"&appid="+appId;
			new ReadBalance().execute(URL);    	
	    }
        
    }
    @Override
    protected void onDestroy() {
    	// Releases the scratch sound; the guard covers MediaPlayer.create having returned null.
    	if (mp != null) mp.release();
    	super.onDestroy();
    }
    /**
     * Replaces the cover with a fresh, fully opaque copy of the cover drawable, undoing all
     * scratching; showAlertBox calls it so each new ticket starts covered.
     */
    public void renewScratchView(){
    	largescratch_bmOverlay = createScratchBitmap(R.drawable.largescratch_297x231,largescratch_bmOverlay,0);
        largescratch_c = createScratchCanvas(largescratch_bmOverlay,largescratch_c);
    }
    /**
     * Shows the resource in largescratch, keeps its bitmap in bm, and returns a new empty
     * ARGB_8888 bitmap of the same size; the incoming pass_bmOverlay value is replaced, not
     * reused.
     */
    public Bitmap createScratchBitmap(int choose,Bitmap pass_bmOverlay,int cate){
        largescratch.setImageResource(choose);
        drawable = (BitmapDrawable) largescratch.getDrawable();
        bm = drawable.getBitmap(); 
        
        pass_bmOverlay = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888); 
        return pass_bmOverlay;    	
    }
    /**
     * Must follow createScratchBitmap, since it draws bm into the new bitmap; it also stores the
     * canvas in ctemp, which the touch listener erases through.
     */
    public Canvas createScratchCanvas(Bitmap pass_bmOverlay,Canvas pass_c){
    	largescratch_bmOverlay = pass_bmOverlay;
    	pass_c = new Canvas(largescratch_bmOverlay);
        pass_c.drawBitmap(bm, 0, 0, null);
        ctemp = pass_c;
        return ctemp;
    }
	public void allBtnListener(){

		// Each source button stores its source code and highlights itself through cateBgChanger
		// with indices 0 to 3 in this order.
		scratchWestMsia.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				source = "WM";
			    cateBgChanger(0);
		}});
		scratchSrw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				source = "SR";
				cateBgChanger(1);
		}});
		scratchSbh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				source = "SB";
				cateBgChanger(2);
		}});
		scratchSg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				source = "SG";
				cateBgChanger(3);
		}});    
		sms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){

				// Flips both images together, so prize and tutorial are always shown or hidden as
				// a pair.
				if(smsClick==false){
					smsClick=true;
					prize.setVisibility(View.VISIBLE);
					tutorial.setVisibility(View.VISIBLE);
				}else{
					smsClick=false;
					prize.setVisibility(View.INVISIBLE);
					tutorial.setVisibility(View.INVISIBLE);
				}

				
		}});
      
    	  
		buyTicket.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				prize.setVisibility(View.INVISIBLE);
				tutorial.setVisibility(View.INVISIBLE);
				
			    // With no connected network the tap does nothing and gives no message.
			    if (connectivityManager.getActiveNetworkInfo() != null && 
					connectivityManager.getActiveNetworkInfo().isAvailable() && 
					connectivityManager.getActiveNetworkInfo().isConnected()) {

				    // Uses whichever source was last picked, or the default "SG" when no source
				    // button has been tapped yet.
				    URL = "http://api.lottoapp.example/json/Mv4dJson.php?m=j4dscratch&c=get_ticket&source="+source+"&phoneid="+phoneId+"&appid="+appId;
					new ReadBuyScratch().execute(URL);
			    }
		}});
		scratchHere.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				prize.setVisibility(View.INVISIBLE);
				tutorial.setVisibility(View.INVISIBLE);
				
				// Reveals the cover and the numbers laid under it and hides the ticket summary
				// layout; the numbers come from the last ticket filled by scratchTextViewFillup.
				sample.setVisibility(View.VISIBLE);		
				scratch_large.setVisibility(View.VISIBLE);
				
				virtual4d_club_layout.setVisibility(View.INVISIBLE);	
		}});
		redeem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				prize.setVisibility(View.INVISIBLE);
				tutorial.setVisibility(View.INVISIBLE);
				
				if (connectivityManager.getActiveNetworkInfo() != null && 
						connectivityManager.getActiveNetworkInfo().isAvailable() && 
						connectivityManager.getActiveNetworkInfo().isConnected()) {

					// Unlike the other requests, this URL is not passed on: ReadRedeem ignores its
					// argument and redeemConnection reads this field.
					URL = "http://api.lottoapp.example/json/Mv4dJson.php?m=j4dscratch&c=redeem&phoneid="+phoneId+"&appid="+appId;
					new ReadRedeem().execute(URL);
        }
		}});	
		my4dbankBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				Intent i = new Intent(getParent(), My4DBank.class);
				// Starts My4DBank inside the parent tab group under the id "My4DBank", so it
				// replaces this screen within the same tab.
				parentActivity.startChildActivity("My4DBank", i);
        }});	
	}

	/**
	 * Maps the first character of a source string to its logo; any other character, such as the
	 * single space used as a placeholder, leaves resource at 0.
	 */
	public void imageSourceChanger(ImageView iv,char source){
		int resource =0;
		switch (source){
			case 'M': resource = R.drawable.magnum_62x46;
			break;
			case 'T': resource = R.drawable.toto_62x46;
			break;
			case 'P': resource = R.drawable.kuda_62x46;
			break;
			case 'R': resource = R.drawable.sarawak_62x46;
			break;
			case 'B': resource = R.drawable.sabah_62x46;
			break;
			case 'N': resource = R.drawable.sandakan_62x46;
			break;
			case 'S': resource = R.drawable.singapore_62x46;
			break;
			default:
		}
		iv.setImageResource(resource);
	}
	/**
	 * Expects three rows in number_4d_items and five entries in result_number_items; each source
	 * string must be non-empty, because charAt(0) throws on an empty one here on the UI thread.
	 */
	public void scratchTextViewFillup(String[][] number_4d_items, String[] result_number_items){
		imageSourceChanger(jackpot_first_source,number_4d_items[0][1].charAt(0));
		imageSourceChanger(jackpot_second_source,number_4d_items[1][1].charAt(0));
		imageSourceChanger(jackpot_third_source,number_4d_items[2][1].charAt(0));
		
		jackpot_first.setText(number_4d_items[0][0]);
		jackpot_second.setText(number_4d_items[1][0]);
		jackpot_third.setText(number_4d_items[2][0]);
		
		// Indices 2 to 4 are number1 to number3, shown both in the small row and in the large row
		// under the cover.
		scratch_first.setText(result_number_items[2]);
		scratch_second.setText(result_number_items[3]);
		scratch_third.setText(result_number_items[4]);

		scratch_first_large.setText(result_number_items[2]);
		scratch_second_large.setText(result_number_items[3]);
		scratch_third_large.setText(result_number_items[4]);
		
		// Ticket number and id come from the fields set by ReadBuyScratch, not from the
		// parameters.
		scratch_ticket_number.setText(buyScratch_number_4dscratch_ticket_number);
		scratch_ticket_id.setText(buyScratch_ticket_id);
		scratch_ticketid_left.setText(buyScratch_ticket_id);
		scratch_ticketid_right.setText(buyScratch_ticket_id);
	}
	
	public void touchListener(){
		pTouch = new Paint(Paint.ANTI_ALIAS_FLAG);
		// SRC_OUT with a fully transparent source gives zero alpha wherever the paint covers, so
		// each circle drawn erases the cover there instead of painting over it.
		pTouch.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        pTouch.setColor(Color.TRANSPARENT);

        // The blur softens the circle edge, so the cover fades out around each stroke rather than
        // ending in a hard ring.
        pTouch.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
        largescratch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    	
                        X = (int) ev.getX();
                        Y = (int) ev.getY();

                        // A 20-pixel radius on first contact; moves use 30, so dragging clears a
                        // wider path than a tap.
                        ctemp.drawCircle(X, Y, 20, pTouch);
                        // Wrapping the overlay in a new drawable each time makes the ImageView
                        // redraw with the erased pixels.
                        largescratch.setImageDrawable(new BitmapDrawable(getResources(),largescratch_bmOverlay));


                        Log.d("eventagian","abc"+X+"str");
                        break;
                    case MotionEvent.ACTION_MOVE:

                    	// The scratch sound starts on the first move, not on touch down, and loops
                    	// until the finger lifts.
                    	if(mp.isPlaying()==false){
                    		mp.start();
                    		mp.setLooping(true);
                    	}    
                        X = (int) ev.getX();
                        Y = (int) ev.getY();

                        ctemp.drawCircle(X, Y, 30, pTouch);
                        largescratch.setImageDrawable(new BitmapDrawable(getResources(),largescratch_bmOverlay));

                        Log.d("eventagian","abc"+X+"str");
                        break;
                        
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                    	
                    	// UP and CANCEL both pause rather than stop, so the next drag resumes the
                    	// same player.
                    	mp.pause();
			    break;
                }
                // Returning true consumes the gesture; without it, MOVE and UP events after DOWN
                // would not reach this listener.
                return true;
            }

        });
    }
	
	public void showAlertBox(String alertMessage){
		// Built on the parent activity and not cancelable, so the only way out is the ok button
		// and its cleanup.
		builder = new AlertDialog.Builder(this.getParent());
		builder.setMessage(alertMessage);
		builder.setPositiveButton("ok",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				sample.setVisibility(View.INVISIBLE);		
				scratch_large.setVisibility(View.INVISIBLE);
				   
				virtual4d_club_layout.setVisibility(View.INVISIBLE);
				// Resets the cover so the next ticket is hidden again before the user scratches
				// it.
				renewScratchView();
				dialog.dismiss();
				
				if (connectivityManager.getActiveNetworkInfo() != null && 
						connectivityManager.getActiveNetworkInfo().isAvailable() && 
						connectivityManager.getActiveNetworkInfo().isConnected()) {

					// Refreshes the balance after every alert, since a redeem or a server message
					// may have changed it.
					URL = "http://api.lottoapp.example/json/Mv4dJson.php?m=credit&c=get_credit&phoneid="+phoneId+"&appid="+appId;
					new ReadBalance().execute(URL);    	
			    }
				
			}
		});
		builder.setCancelable(false);
		myAlertDialog = builder.create();
		myAlertDialog.show();
	}
	
    /**
     * Runs on a worker thread from ReadBuyScratch and returns null unless the status is 200 and
     * the body mentions ticket_id or MSG anywhere as text.
     */
    public JSONObject buyScratchConnection(String url_to) throws ClientProtocolException, IOException, JSONException {
    	Log.d("url", url_to);
    	HttpGet get = new HttpGet(url_to);
    	
        HttpResponse r = client.execute(get);
        
        int status = r.getStatusLine().getStatusCode();

        JSONObject object = null;
     
            if (status == 200) {
                    HttpEntity e = r.getEntity();
                    data = EntityUtils.toString(e);
                    // Drops the first character of the body before parsing; a body of fewer than
                    // three characters makes this or the charAt(1) log throw
                    // StringIndexOutOfBoundsException, which the calling task catches and turns
                    // into a null result.
                    data = data.substring(1);
                    Log.d("data", data.toString());    
                    Log.d("data1", "" + data.charAt(0));  
                    Log.d("data1", "" + data.charAt(1)); 
                    if(data.contains("ticket_id")||data.contains("MSG")){//exist or not
                    	Log.d("got pz01", "yyes");
	                    // Parsing happens before data is overwritten below, so the returned object
	                    // holds the reply itself, not the hash.
	                    object = new JSONObject(data);
	                    
	                    
	    	    		byte[] defaultBytes = data.getBytes();
	    				try{
	    					MessageDigest algorithm = MessageDigest.getInstance("MD5");
	    					algorithm.reset();
	    					algorithm.update(defaultBytes);
	    					byte messageDigest[] = algorithm.digest();
	    					StringBuffer hexString = new StringBuffer();
	    					for (int i=0;i<messageDigest.length;i++) {
	    						// Masking with 0xFF turns a negative byte into 0 to 255, and the
	    						// loop pads single digits: byte 0x0A gives "a" and becomes "0a",
	    						// byte -1 gives "ff"; the 16 digest bytes give 32 hex characters.
	    						String h1 = Integer.toHexString(0xFF & messageDigest[i]);
	    						while(h1.length()<2){
	    							h1 = "0" + h1;
	    						}
	    						hexString.append(h1);
	    					}
	    					md5Checksum = hexString.toString();
	    					Log.d("md5-m4d", "sessionid  md5 version is "+hexString.toString()+" --end");
	    					// After a match, data and md5Checksum both hold the hex digest of the
	    					// reply body, not the body.
	    					data = hexString+"";
	    				}catch(NoSuchAlgorithmException nsae){
	    					nsae.printStackTrace();
	    				}
                    }else{
                    	Log.d("got pz01", "no");
                    }
            }
        
        return object;
    }
    
    /**
     * Same flow as buyScratchConnection, but it requests the shared URL field and requires the
     * text total_won in the body.
     */
    public JSONObject redeemConnection() throws ClientProtocolException, IOException, JSONException {
    	Log.d("url", URL);
    	HttpGet get = new HttpGet(URL);
    	
        HttpResponse r = client.execute(get);
        
        int status = r.getStatusLine().getStatusCode();

        JSONObject object = null;
     
            if (status == 200) {
                    HttpEntity e = r.getEntity();
                    data = EntityUtils.toString(e);
                    data = data.substring(1);
                    Log.d("data", data.toString());    
                    Log.d("data1", "" + data.charAt(0));  
                    Log.d("data1", "" + data.charAt(1)); 
                    
                    // A plain substring test: a body containing total_won anywhere passes, even if
                    // it is not a top-level key, which sends ReadRedeem to its zero branch.
                    if(data.contains("total_won")){//exist or not
                    	Log.d("got pz01", "yyes");
	                    object = new JSONObject(data);
	                    
	                    
	    	    		byte[] defaultBytes = data.getBytes();
	    				try{
	    					MessageDigest algorithm = MessageDigest.getInstance("MD5");
	    					algorithm.reset();
	    					algorithm.update(defaultBytes);
	    					byte messageDigest[] = algorithm.digest();
	    					StringBuffer hexString = new StringBuffer();
	    					for (int i=0;i<messageDigest.length;i++) {
	    						String h1 = Integer.toHexString(0xFF & messageDigest[i]);
	    						while(h1.length()<2){
	    							h1 = "0" + h1;
	    						}
	    						hexString.append(h1);
	    					}
	    					md5Checksum = hexString.toString();
	    					Log.d("md5-m4d", "sessionid  md5 version is "+hexString.toString()+" --end");
	    					data = hexString+"";
	    				}catch(NoSuchAlgorithmException nsae){
	    					nsae.printStackTrace();
	    				}
                    }else{
                    	Log.d("got pz01", "no");
                    }
            }
        
        return object;
    }
    
    /**
     * Assigned in onCreate; only ReadBalance writes to it.
     */
    private TextView balance_tv;
    /**
     * Same flow as buyScratchConnection, requiring the text balance in the body, which also
     * matches keys such as new_balance.
     */
    public JSONObject balanceConnection(String url_to) throws ClientProtocolException, IOException, JSONException {
    	Log.d("url", url_to);
    	HttpGet get = new HttpGet(url_to);
    	
        HttpResponse r = client.execute(get);
        
        int status = r.getStatusLine().getStatusCode();

        JSONObject object = null;
     
            if (status == 200) {
                    HttpEntity e = r.getEntity();
                    data = EntityUtils.toString(e);
                    data = data.substring(1);
                    Log.d("data", data.toString());    
                    Log.d("data1", "" + data.charAt(0));  
                    Log.d("data1", "" + data.charAt(1)); 
                    if(data.contains("balance")){//exist or not
                    	Log.d("got pz01", "yyes");
	                    object = new JSONObject(data);
	                    
	                    
	    	    		byte[] defaultBytes = data.getBytes();
	    				try{
	    					MessageDigest algorithm = MessageDigest.getInstance("MD5");
	    					algorithm.reset();
	    					algorithm.update(defaultBytes);
	    					byte messageDigest[] = algorithm.digest();
	    					StringBuffer hexString = new StringBuffer();
	    					for (int i=0;i<messageDigest.length;i++) {
	    						String h1 = Integer.toHexString(0xFF & messageDigest[i]);
	    						while(h1.length()<2){
	    							h1 = "0" + h1;
	    						}
	    						hexString.append(h1);
	    					}
	    					md5Checksum = hexString.toString();
	    					Log.d("md5-m4d", "sessionid  md5 version is "+hexString.toString()+" --end");
	    					data = hexString+"";
	    				}catch(NoSuchAlgorithmException nsae){
	    					nsae.printStackTrace();
	    				}
                    }else{
                    	Log.d("got pz01", "no");
                    }
            }
        
        return object;
    }
    
	/**
	 * Resets all four source buttons, then highlights the one at index 0 to 3; any other value
	 * leaves all four unhighlighted.
	 */
	public void cateBgChanger(int toBlue){
			scratchWestMsia.setBackgroundResource(R.drawable.normal_btn);
			scratchSrw.setBackgroundResource(R.drawable.normal_btn);
			scratchSbh.setBackgroundResource(R.drawable.normal_btn);
			scratchSg.setBackgroundResource(R.drawable.normal_btn);
			
			switch (toBlue){
				case 0: scratchWestMsia.setBackgroundResource(R.drawable.btn_blue);
				break;
				case 1: scratchSrw.setBackgroundResource(R.drawable.btn_blue);
				break;
				case 2: scratchSbh.setBackgroundResource(R.drawable.btn_blue);
				break;
				case 3: scratchSg.setBackgroundResource(R.drawable.btn_blue);
				break;
				default:
			}
	}

    public class ReadRedeem extends AsyncTask<String, Integer, JSONObject> {
    	JSONObject last,lastlast;
    	ProgressDialog common_progressDialog;//remember import android.app.ProgressDialog
    	Bundle bundle = new Bundle();
    	int d1_count = 0;
    	
		/**
		 * Shows a non-cancelable progress dialog on the parent, which onPostExecute always
		 * dismisses, whether or not a result arrived.
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			common_progressDialog=new ProgressDialog(getParent());
			common_progressDialog.setMessage("Loading...");
			common_progressDialog.setCancelable(false);//true by default
			common_progressDialog.show();
			}
			
    	/**
    	 * params is ignored; redeemConnection requests the URL field set by the redeem button. Any
    	 * network, parse or short-body failure is logged and the task returns null.
    	 */
    	protected JSONObject doInBackground(String... params) {
    		JSONObject redeemJson=null;
        try {
          json = redeemConnection();
          if(json!=null){
              Log.d("got json", "yes");
              redeemJson=json;
          }else{
        	  Log.d("got json", "no");
        	}}
        catch (ClientProtocolException e) {
        				e.printStackTrace();
   			} catch (IOException e) {
        				e.printStackTrace();
        			} catch (JSONException e) {
        				e.printStackTrace();
        			} catch (StringIndexOutOfBoundsException e) {
        				e.printStackTrace();
        			}
          return redeemJson;
          }
        protected void onProgressUpdate(Void... v) {
           }
        protected void onPostExecute(JSONObject result) {
        	if(result!=null){
        		// When total_won is present, a non-numeric value stops parsing at that getInt and
        		// leaves the remaining fields with their previous values.
        		if(result.has(redeem_items[0])){
	        		try {
		        		redeem_total_won = result.getInt(redeem_items[0]);
		        		redeem_new_balance = result.getInt(redeem_items[1]);
		        		old_balance = result.getString(redeem_items[2]);
		        	} catch (JSONException e) {
		        		e.printStackTrace();
		        	}
        		}else{
        			// A reply that passed the text test but lacks the key reports zeros.
        			redeem_total_won = 0;
        			redeem_new_balance = 0;
        			old_balance = "0";
        		}
        	// The alert appears only for a non-null result, and its ok button then rebuilds the
        	// cover and reloads the balance.
        	showAlertBox("Total won:"+Integer.toString(redeem_total_won)+" new balance:"+Integer.toString(redeem_new_balance)+" old balance:"+old_balance);
        	}
    		common_progressDialog.dismiss();
    		common_progressDialog.hide();

        	}
    	}
    
    public class ReadBuyScratch extends AsyncTask<String, Integer, JSONObject> {
    	JSONObject last,lastlast;
    	ProgressDialog common_progressDialog;//remember import android.app.ProgressDialog
    	Bundle bundle = new Bundle();
    	int d1_count = 0;
    	
		protected void onPreExecute() {
			super.onPreExecute();
			common_progressDialog=new ProgressDialog(getParent());
			common_progressDialog.setMessage("Loading...");
			common_progressDialog.setCancelable(false);//true by default
			common_progressDialog.show();
			}
			
    	/**
    	 * Returns the parsed reply or null; null covers a non-200 status, a body without ticket_id
    	 * or MSG, and every caught exception.
    	 */
    	protected JSONObject doInBackground(String... params) {
    		JSONObject BuyScratchJson=null;
        try {
          json = buyScratchConnection(params[0]);
          if(json!=null){
              Log.d("got json", "yes");
              BuyScratchJson=json;
          }else{
        	  Log.d("got json", "no");
        	}}
        catch (ClientProtocolException e) {
        				e.printStackTrace();
   			} catch (IOException e) {
        				e.printStackTrace();
        			} catch (JSONException e) {
        				e.printStackTrace();
        			} catch (StringIndexOutOfBoundsException e) {
        				e.printStackTrace();
        			}
          return BuyScratchJson;
          }
        protected void onProgressUpdate(Void... v) {
           }
        protected void onPostExecute(JSONObject result) {
        	if(result!=null){
        		String insufficient_status = "";
        		if(result.has(TAG_INSUFFICIENT_STATUS)){
        			try {
        				insufficient_status = result.getString(TAG_INSUFFICIENT_STATUS);
        			} catch (JSONException e) {
        				e.printStackTrace();
        			}
        		}
        		// Only status "100" counts as the failure reply and shows MSG as a toast; any
        		// other or missing status falls through to the ticket branch below.
        		if(!insufficient_status.equals("")&&insufficient_status.equals("100")){
        			if(result.has(TAG_INSUFFICIENT_STATUS_TEXT)){
	        			try {
	        				String insufficient_text = result.getString(TAG_INSUFFICIENT_STATUS_TEXT);
	        				Toast.makeText(getParent(), insufficient_text, Toast.LENGTH_SHORT).show();
	        			} catch (JSONException e) {
	        				e.printStackTrace();
	        			}
        			}
        		}else{

                	// A MSG reply is shown as a blocking alert and no ticket fields are read.
                	if(result.has(TAG_MSG)){
                		try {
                			showAlertBox(result.getString(TAG_MSG));
                		} catch (JSONException e) {
                			e.printStackTrace();
                		}
                	}else{
        			if(result.has(TAG_TICKET_ID)){
	        			try {
	        				buyScratch_ticket_id = result.getString(TAG_TICKET_ID);
	        				Log.d("ticket_id", buyScratch_ticket_id);
	        			} catch (JSONException e) {
	        				e.printStackTrace();
	        			}
        			}
        			if(result.has(TAG_NUMBER_4D)){
	        			try {
	        				buyScratch_number_4d = result.getJSONArray(TAG_NUMBER_4D);
	        			    // Requires at least three objects in number_4d; a shorter array throws
	        			    // on the missing index, keeping the rows already read and leaving
	        			    // later rows with older values.
	        			    for (int i1 = 0; i1 < BUYSCRATCH_EXPECTED_ITEM; i1++) {
			            		for (int i2 = 0; i2 < 3; i2++) {
			            			buyScratch_number_4d_items[i1][i2] = buyScratch_number_4d.getJSONObject(i1).getString(TAG_NUMBER_4D_ITEM[i2]);
			            		}
	        			    }
	        			} catch (JSONException e) {
	        				e.printStackTrace();
	        			}
        			}else{
		        			// Single spaces stand in for missing values, so the source check in
		        			// imageSourceChanger reads a space and shows no logo.
		        			for(int i=0;i<BUYSCRATCH_EXPECTED_ITEM;i++){
		        				for(int ii=0;ii<3;ii++){
		        				buyScratch_number_4d_items[i][ii] = " ";
		        				}
		        			}
        			}
        			if(result.has(TAG_NUMBER_4DSCRATCH)){
        				try {
        					buyScratch_number_4dscratch = result.getJSONObject(TAG_NUMBER_4DSCRATCH);
        					buyScratch_number_4dscratch_result_number = buyScratch_number_4dscratch.getJSONObject(TAG_NUMBER_4DSCRATCH_RESULT_NUMBER);
        					// Fills the five result fields in TAG order; any missing key stops the
        					// loop and skips is_win and ticket_number as well.
        					for(int ii=0;ii<5;ii++){
        						buyScratch_number_4dscratch_result_number_items[ii] = buyScratch_number_4dscratch_result_number.getString(TAG_NUMBER_4DSCRATCH_RESULT_NUMBER_ITEM[ii]);
        					}
    						buyScratch_number_4dscratch_is_win = buyScratch_number_4dscratch.getString(TAG_NUMBER_4DSCRATCH_IS_WIN);
    						buyScratch_number_4dscratch_ticket_number = buyScratch_number_4dscratch.getString(TAG_NUMBER_4DSCRATCH_TICKET_NUMBER);
        				} catch (JSONException e) {
        					e.printStackTrace();
        				}
        			}else{
		        			for(int i=0;i<5;i++){
		        				buyScratch_number_4dscratch_result_number_items[i] = " ";
		        			}
		        		buyScratch_number_4dscratch_is_win = " ";
		        		buyScratch_number_4dscratch_ticket_number = " ";
        			}
        		// Shows the summary and fills it even when parts of the reply failed to parse,
        		// using whatever the arrays then hold.
        		virtual4d_club_layout.setVisibility(View.VISIBLE);
	    		scratchTextViewFillup(buyScratch_number_4d_items,buyScratch_number_4dscratch_result_number_items);
                	}
            }
    		}else{
    			// A null result, meaning any network, status or parse failure, gets one generic
    			// toast.
    			Toast.makeText(getParent(), "No data from server. Please Try again later", Toast.LENGTH_SHORT).show();
    		}
    		common_progressDialog.dismiss();
    		common_progressDialog.hide();

        	}
    	}

    public class ReadBalance extends AsyncTask<String, Integer, JSONObject> {
    	JSONObject last,lastlast;
    	ProgressDialog common_progressDialog;//remember import android.app.ProgressDialog
    	Bundle bundle = new Bundle();
    	int d1_count = 0;
    	
		protected void onPreExecute() {
			super.onPreExecute();
			common_progressDialog=new ProgressDialog(getParent());
			common_progressDialog.setMessage("Loading...");
			common_progressDialog.setCancelable(false);//true by default
			common_progressDialog.show();
			}
			
    	/**
    	 * Fetches the credit URL passed in; failures are logged and give null, in which case the
    	 * balance text is left unchanged.
    	 */
    	protected JSONObject doInBackground(String... params) {
    		JSONObject BalanceJson=null;
        try {
          json = balanceConnection(params[0]);
          if(json!=null){
              Log.d("got json", "yes");
              BalanceJson=json;
          }else{
        	  Log.d("got json", "no");
        	}}
        catch (ClientProtocolException e) {
        				e.printStackTrace();
   			} catch (IOException e) {
        				e.printStackTrace();
        			} catch (JSONException e) {
        				e.printStackTrace();
        			} catch (StringIndexOutOfBoundsException e) {
        				e.printStackTrace();
        			}
          return BalanceJson;
          }
        protected void onProgressUpdate(Void... v) {
           }
        protected void onPostExecute(JSONObject result) {
        	if(result!=null){

    			try {
    				// Requires a top-level balance key; if the body only mentions it inside
    				// another key, getString throws and is logged.
    				balance_tv.setText(result.getString("balance"));
    			} catch (JSONException e) {
    				e.printStackTrace();
    			}
            }
        common_progressDialog.dismiss();
    	common_progressDialog.hide();
        	}
    	}
}
