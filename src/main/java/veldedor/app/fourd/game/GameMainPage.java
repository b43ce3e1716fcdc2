/*
 * Game hub screen hosted inside a tab group. It shows five image buttons, and each one opens a
 * game or bank screen as a child of the parent tab activity. On creation it also starts two
 * background HTTP requests whose JSON replies can update the balance label. Both AsyncTasks share
 * the one HttpClient, the json field, the loading dialog and the count_thread counter. The first
 * task to start shows the dialog, and it closes only when the second onPostExecute runs.
 * BindDataAdapter binds parallel bitmap and title arrays to list rows, and OpenHttpConnection with
 * DownloadImage fetches a bitmap over HTTP.
 */
package veldedor.app.fourd.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import veldedor.app.fourd.GameSpinActivity;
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
import org.json.JSONException;
import org.json.JSONObject;

public class GameMainPage extends Activity{
	HttpClient client;
	TabGroupActivity parentActivity;
	/**
	 * Shared by both tasks: whichever task's onPreExecute runs first shows it, and the one that
	 * brings count_thread to total_thread dismisses it.
	 */
	ProgressDialog common_progressDialog;
	TextView balance_tv;
	/**
	 * Written from a background thread by whichever task's fetchJson call returns last.
	 */
	JSONObject json;
	String URL = "";
    ImageButton gameSpinBtn;
	ImageButton gameVirtualBtn;
	ImageButton gameScratchBtn;
	ImageButton gameDidBtn;
	ImageButton my4dbankBtn;
	boolean cont_sound=false;
	
	String data;
    ConnectivityManager connectivityManager;
    NetworkInfo activeNetworkInfo;
    
	/**
	 * Incremented once per finished task on the main thread, and compared against total_thread (2)
	 * to decide when the loading dialog may close.
	 */
	int count_thread =0;
    final int total_thread = 2;
    

    /**
     * Holds the lowercase hex MD5 of the most recent trimmed response body that contained
     * "balance".
     */
    String md5Checksum;
    
    
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.game_main);
	// The dialog is built on the parent's context because this activity is embedded in the tab
	// group. Since it is not cancelable, only the counter logic in onPostExecute removes it.
	common_progressDialog = new ProgressDialog(getParent());
	common_progressDialog.setMessage("Loading..");
	common_progressDialog.setCancelable(false);

	// Assumes the host activity is a TabGroupActivity; any other parent makes this cast throw
	// ClassCastException.
	parentActivity = (TabGroupActivity) getParent();
	
	balance_tv = (TextView) findViewById(R.id.balance);

	gameSpinBtn =(ImageButton) findViewById(R.id.gameSpin);
	gameVirtualBtn =(ImageButton) findViewById(R.id.gameVirtual);
	gameScratchBtn =(ImageButton) findViewById(R.id.gameScratch);
	gameDidBtn =(ImageButton) findViewById(R.id.gameDidWin);
	my4dbankBtn =(ImageButton) findViewById(R.id.my4dbank);
	
	// Each button gets its own Animation instance, so the two scale effects run independently.
	Animation scaler_gameDidBtn =  AnimationUtils.loadAnimation(this.getBaseContext(), R.anim.scale);
	Animation scaler_my4dbankBtn =  AnimationUtils.loadAnimation(this.getBaseContext(), R.anim.scale);
	gameDidBtn.startAnimation(scaler_gameDidBtn);
	my4dbankBtn.startAnimation(scaler_my4dbankBtn);
	
	
	allBtnListener();
	// The client must exist before either task executes, because fetchJson in doInBackground calls
	// client.execute.
	client = new DefaultHttpClient();

    String phoneId = CONSTANT.getPhoneId(getParent());
	String appId =  CONSTANT.getAppId();
	// Both tasks write balance_tv from the "balance" field, so the label shows whichever reply's
	// onPostExecute runs last.
	new Redeem4d().execute("http://api.lottery.example/json/Mv4dJson.php?m=virtual&c=redeem&phoneid="+phoneId);
	new ReadBalance().execute("http://api.lottery.example/json/Mv4dJson.php?m=credit&c=get_credit&phoneid="+phoneId+"&appid="+appId);

}
    
    /**
     * Every listener sets cont_sound and then hands an Intent to parentActivity.startChildActivity
     * with a label, so the new screen opens inside the tab rather than as a standalone activity.
     */
    public void allBtnListener(){
    	
    	gameSpinBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.d("spin me", "spin");
				cont_sound=true;
				Intent i = new Intent(getParent(), GameSpinActivity.class);
				parentActivity.startChildActivity("Spin Me", i);
			}
		});
    	gameVirtualBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cont_sound=true;
				Intent i = new Intent(getParent(), Virtual4D.class);
				parentActivity.startChildActivity("Virtual4D", i);
			}
		});
    	gameScratchBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cont_sound=true;
				Intent i = new Intent(getParent(), Scratch.class);
				parentActivity.startChildActivity("Scratch", i);
			}
		});
    	gameDidBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cont_sound=true;
				Intent i = new Intent(getParent(), DidIWin.class);
				parentActivity.startChildActivity("DidIWin", i);
			}
		});
    	my4dbankBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cont_sound=true;
				Intent i = new Intent(getParent(), My4DBank.class);
				parentActivity.startChildActivity("My4DBank", i);
			}
		});
    }
    
    
    /**
     * Returns null when the status is not 200 or when the trimmed body lacks the text "balance".
     * Otherwise it returns the parsed object and, as side effects, replaces the data field with
     * the body's MD5 hex and stores that hex in md5Checksum.
     */
    public JSONObject fetchJson(String url_to) throws ClientProtocolException, IOException, JSONException{

	Log.d("url", url_to);
	JSONObject object=null;
	HttpGet get = new HttpGet(url_to);
	HttpResponse r = client.execute(get);
	
	
	// Any status other than 200 skips all parsing, so object stays null.
	int status = r.getStatusLine().getStatusCode();
	
	
	if(status == 200){
	HttpEntity e = r.getEntity();
	data = EntityUtils.toString(e);
	// the response carries one leading character before the JSON body
	data = data.substring(1);
	Log.d("data", data.toString());
	
	// An empty body makes substring(1) throw, and a trimmed body shorter than two characters makes
	// these charAt calls throw. Both throw StringIndexOutOfBoundsException, which the calling
	// tasks catch.
	Log.d("data1", ""+data.charAt(0));
	Log.d("data1", ""+data.charAt(1));
	
	
	// This is a plain substring test on the raw text, not a key check; a body mentioning "balance"
	// anywhere passes and then must still parse as JSON.
	if(data.contains("balance") ){
		
	Log.d("got pz01", "yyes");
	// Throws JSONException if the trimmed text is not a valid JSON object, and that exception
	// propagates to the caller.
	object = new JSONObject(data);
	
	

	// getBytes uses the platform default charset, so the digest is taken over those encoded bytes.
	byte[] defaultBytes = data.getBytes();
	try{
	MessageDigest algorithm = MessageDigest.getInstance("MD5");
	algorithm.reset();
	algorithm.update(defaultBytes);
	byte messageDigest[] = algorithm.digest();
    StringBuffer hexString = new StringBuffer();
        for (int i=0;i<messageDigest.length;i++) {
       
        	
         // Masking with 0xFF turns a signed byte into 0 to 255: byte -1 gives "ff", while byte 10
         // gives "a", which the loop pads to "0a". A 16-byte MD5 therefore yields 32 hex
         // characters.
         String h = Integer.toHexString(0xFF & messageDigest[i]);
	
			while(h.length() < 2)
				h = "0" + h;
			hexString.append(h);
						
}
        md5Checksum = hexString.toString();
        
        
        Log.d("md5-m4d" ,"sessionid  md5 version is " + hexString.toString() + " --end");
        
        // After this line the data field no longer holds the response body.
        data =  ""+  hexString;
	}
	catch(NoSuchAlgorithmException nsae){
	nsae.printStackTrace();
	}
    
	}else{
		Log.d("got pz01", "no");
	}
	}
	return object;


	}
    /**
     * Fetches the credit reply, shows its "balance" value, and shows a toast when no object came
     * back.
     */
    public class ReadBalance extends AsyncTask<String,Integer,JSONObject>{
    	Bundle bundle = new Bundle();
    	int d1_count=0;
    	 JSONObject lastlast;
    	 JSONObject last;
    	
    	protected void onPreExecute() {
    		super.onPreExecute();
    		if(!common_progressDialog.isShowing())
    		common_progressDialog.show();

    	}
    	/**
    	 * Runs on a worker thread. Every listed exception is logged and turned into a null result,
    	 * so onPostExecute always runs and the counter still advances.
    	 */
    	protected JSONObject doInBackground(String... param) {
    		JSONObject obj = null;
			try {

    			json =fetchJson(param[0]);

    			
    			if( json != null ) {
    				Log.d("got json", "yes");
    				obj=json;
    				
    			}else{
    				Log.d("got json", "no");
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
    		return obj;
    	}

    	protected void onProgressUpdate(Void... v) {

    	}
    	/**
    	 * Runs on the main thread. A reply without a "balance" key throws JSONException here,
    	 * which is only logged and leaves the label unchanged.
    	 */
    	protected void onPostExecute(JSONObject result) {
    		if(result != null){
		try {
			balance_tv.setText(result.getString("balance"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
    		}else{
    			Toast.makeText(getParent(), "No data from server. Please Try again later", Toast.LENGTH_SHORT).show();
    		}
    		// The counter advances on success and failure alike, so the dialog closes even when
    		// both requests fail.
    		count_thread++;
    		if(count_thread == total_thread){

                common_progressDialog.dismiss();
                common_progressDialog.hide();
            }
        	}
	}

    /**
     * Same flow as ReadBalance, but a null result is silent and shows no toast.
     */
    public class Redeem4d extends AsyncTask<String,Integer,JSONObject>{
    	Bundle bundle = new Bundle();
    	int d1_count=0;
    	 JSONObject lastlast;
    	 JSONObject last;
    	
    	protected void onPreExecute() {
    		super.onPreExecute();
    		if(!common_progressDialog.isShowing())
    		common_progressDialog.show();

    	}
    	protected JSONObject doInBackground(String... param) {
    		JSONObject obj = null;
			try {

    			json =fetchJson(param[0]);

    			
    			if( json != null ) {
    				Log.d("got json", "yes");
    				obj=json;
    				
    			}else{
    				Log.d("got json", "no");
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
    		return obj;
    	}

    	protected void onProgressUpdate(Void... v) {

    	}
    	protected void onPostExecute(JSONObject result) {
    		if(result != null){
		try {
			balance_tv.setText(result.getString("balance"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
    		}
    		count_thread++;
    		if(count_thread == total_thread){

                common_progressDialog.dismiss();
                common_progressDialog.hide();
            }
        	}
	}
	
/**
 * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
 */
private class Holder{
        
        TextView textView;
        ImageView image;
    }
    
    /**
     * The row count comes from imgArray alone, so titleA must be at least as long, or getView
     * throws ArrayIndexOutOfBoundsException.
     */
    public class BindDataAdapter extends BaseAdapter
    {
        
        Activity mLocal;
        Bitmap[] imgArray;
        String[] titleA;
        LayoutInflater mLayoutInflater;
         
        public BindDataAdapter(Activity activity, Bitmap[] imageArray, String[] title) 
        {   
            mLocal = activity;
            imgArray = imageArray;
            titleA = title;
            mLayoutInflater =  (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
 
        public int getCount() {
            return imgArray.length;
        }
 
        /**
         * The adapter exposes no item objects or stable ids: every position reports null and id 0.
         */
        public Object getItem(int position) {
            return null;
        }
 
        public long getItemId(int position) {
            return 0;
        }
 
        public View getView(int position, View convertView, ViewGroup parent) 
        {
            Holder holder;
            // A null convertView means no row is available to reuse, so a new row is inflated and
            // its holder is attached. Otherwise the holder stored earlier is read back from the
            // tag.
            if (convertView == null) 
            {
            	convertView = mLayoutInflater.inflate(R.layout.dream_list, null);
                holder = new Holder();
                holder.image = (ImageView) convertView.findViewById(R.id.flag);                 
                holder.textView = (TextView) convertView.findViewById(R.id.txt);
                convertView.setTag(holder);
            } 
            else 
            {
                holder = (Holder) convertView.getTag();
            }
                         
            holder.image.setImageBitmap(imgArray[position]);           
            holder.textView.setText(titleA[position]);
            return convertView;
        }
 
    }
    /**
     * Returns the response stream only for HTTP 200. A non-200 status or any exception during the
     * request yields null, while a malformed or non-HTTP URL throws IOException to the caller.
     */
    private InputStream OpenHttpConnection(String urlString)
            throws IOException
    {
        InputStream in = null;
        int response = -1;
         
        URL url = new URL(urlString);
        URLConnection conn = url.openConnection();
         
        if (!(conn instanceof HttpURLConnection))
            throw new IOException("Not an HTTP connection");
         
        try{
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            httpConn.setAllowUserInteraction(false);
            httpConn.setInstanceFollowRedirects(true);
            
            // The request is sent as POST with output enabled, but no request body is ever
            // written.
            conn.setDoOutput(true);
            
            httpConn.setRequestMethod("POST");
            httpConn.connect();
            response = httpConn.getResponseCode();          
            if (response == HttpURLConnection.HTTP_OK) {
                in = httpConn.getInputStream();                                 
            }                   
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            
        }
        return in;
    }
    /**
     * Thin wrapper that downloads the image and returns the bitmap, or null on failure.
     */
    private Bitmap getRemoteImage(final String url) 
    {
    	Bitmap temp=DownloadImage(url);
    	Log.d("i am here", "i am here");
        return temp;
    }
    private Bitmap DownloadImage(String URL)
    {   
    	Log.d("bitmap", URL);
    	
        Bitmap bitmap = null;
        InputStream in = null;  
        try {
            in = OpenHttpConnection(URL);
            // BitmapFactory.decodeStream returns null for a null stream or undecodable data, so a
            // failed connection yields a null bitmap rather than an exception.
            bitmap = BitmapFactory.decodeStream(in);
            Log.d("bitmapGet",""+bitmap);
            // The stream is closed only when decoding returns normally; an IOException from the
            // connection skips the close.
            if (in != null)
                in.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }               
        return bitmap;              
    }   
    
	}
