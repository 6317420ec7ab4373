/*
 * Lets the user choose a country code and type a phone number and a message, then opens a web send
 * link built from them through an ACTION_VIEW intent. onCreate binds the views and fills the large
 * native ad slot through Bignative. sendbtn has the View-taking signature of a layout click
 * handler. Back does not close the screen: it opens the link from Constant.getAds_AllInter in a
 * custom tab. When the activity restarts afterwards, it passes WAStatusActivity to
 * Constant.CallIntent. The phone field and both flags are static, so they are shared across
 * instances.
 */
package com.syvifen.statussaver.latestversion.Directmsg;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.syvifen.statussaver.latestversion.MainHome.WAStatusActivity;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public class WADirectMsgActivity extends AppCompatActivity {

    /**
     * The preference file name and keys below are read by checkAlertBox and setTextInButton.
     */
    private static final String NAME_KEY="UserName_key";
    private static final String FILE_NAME="WhatsApp_file";
    private static final String FIRST_TIME_SHOW_KEY="FirstTimeShow_key";
    Button fastReplayOne;
    EditText message;
    CountryCodePicker ccp;
    ImageView back;
    /**
     * Static so that setContactNumber can write to it without an instance; it holds the field of
     * the most recently created instance.
     */
    static EditText userPhoneNumber;
    String yourName;
    /**
     * Captured at construction and used as the Toast context in sendbtn.
     */
    final Context context = this;
    LinearLayout adContainer;
    FrameLayout native_detail, fl_shimemr;
    private RelativeLayout addcontain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.setLocale(WADirectMsgActivity.this, Constant.get_lang(WADirectMsgActivity.this));
        setContentView(R.layout.activity_wa_directmsg);

        ccp=(CountryCodePicker)findViewById(R.id.ccp);
        userPhoneNumber=(EditText)findViewById(R.id.phone_number_edt);
        message=(EditText)findViewById(R.id.message);

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        native_detail = (FrameLayout) findViewById(R.id.native_detail);
        adContainer = findViewById(R.id.banner_container);
        fl_shimemr = findViewById(R.id.fl_shimemr);
        addcontain = findViewById(R.id.addcontain);
        Bignative();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("yst", "ss");
        if(resultCode==RESULT_OK){
            Log.i("yst", "ss");
            userPhoneNumber.setText(data.getStringExtra("number"));
        }
    }

    /**
     * Reads an int flag that defaults to 0. Any non-zero stored value fills the button text; a
     * missing or zero value does nothing.
     */
    public void checkAlertBox(){
        SharedPreferences sharedPreferences=getSharedPreferences(FILE_NAME,MODE_PRIVATE);
        int isShow=sharedPreferences.getInt(FIRST_TIME_SHOW_KEY,0);
        if (isShow != 0){
            setTextInButton();
        }
    }

    public  static void setContactNumber(String ph){
        userPhoneNumber.setText(ph);
    }

    public void setTextInButton() {
        SharedPreferences sharedPreferences=getSharedPreferences(FILE_NAME,MODE_PRIVATE);
        fastReplayOne.setText("Hello! I'm "+sharedPreferences.getString(NAME_KEY," ")+".");
        yourName=sharedPreferences.getString(NAME_KEY," ");
    }

    public void sendbtn(View view) {
        // An empty field shows a toast and stops; nothing is sent.
        if (TextUtils.isEmpty(userPhoneNumber.getText().toString())) {
            Toast.makeText(context, "Enter Phone Number", Toast.LENGTH_SHORT).show();
        } else {
            // The field is registered with the picker on each send, so the picker reads the typed
            // digits when it builds the full number.
            ccp.registerPhoneNumberTextView(userPhoneNumber);
            userPhoneNumber.setHint("Enter Number");

            String text = message.getText().toString();
            Intent sendintent = new Intent("android.intent.action.VIEW");
            // Only the message is URI-encoded, so "hi there" becomes "hi%20there". The number is
            // inserted as the picker returns it.
            sendintent.setData(Uri.parse("https://api.whatsapp.com/send?phone="+ccp.getFullNumberWithPlus() +"&text="+Uri.encode(text)));
            startActivity(sendintent);
        }
    }

    /**
     * The flag is set just before a link launch and consumed in onRestart. This way only a restart
     * that follows a launch triggers navigation.
     */
    public static boolean isFromApp = false;
    public static boolean isFromLinkAdClick = false;

    public void mShowCustomAds() {
        isFromLinkAdClick = true;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this,R.color.green));
        if (!openCustomTab(this, builder.build(), Uri.parse(Constant.getAds_AllInter(this)))) {
            // No browser took the link: go on at once, as on the return from it.
            onRestart();
        }
    }

    /**
     * onRestart also runs on any other return from the stopped state; the flag limits navigation
     * to once per launch, and it is cleared before navigating.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isFromLinkAdClick) {
            isFromLinkAdClick = false;
            isFromApp = true;
            Constant.CallIntent(WADirectMsgActivity.this, WAStatusActivity.class);
        }
    }

    /**
     * This pins the custom tab to the named browser package. If launching throws, it returns
     * false.
     */
    public static boolean openCustomTab(Context activity, CustomTabsIntent customTabsIntent, Uri uri) {
        try {
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, uri);
            // Reached only if launchUrl did not throw.
            isFromApp = true;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Back never finishes the activity directly; it always goes through the ad link flow.
     */
    @Override
    public void onBackPressed() {
        mShowCustomAds();
    }

    /**
     * Uses the same three-step check as the banner screens, but with the large native ID, and
     * hands native_detail and fl_shimemr to Constant.bignative. Any failed check collapses
     * addcontain and hides fl_shimemr.
     */
    public void Bignative() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinNativeBig_ID1(this).equalsIgnoreCase("")) {
                    Constant.bignative(this, native_detail, fl_shimemr);
                } else {
                    addcontain.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    fl_shimemr.setVisibility(View.GONE);
                }
            } else {
                addcontain.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                fl_shimemr.setVisibility(View.GONE);
            }
        } else {
            addcontain.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            fl_shimemr.setVisibility(View.GONE);
        }
    }

}
