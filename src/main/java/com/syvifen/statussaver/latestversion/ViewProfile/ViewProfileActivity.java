/*
 * Lets the user pick a country code and type a phone number, then opens a WhatsApp chat for the
 * combined number through a VIEW intent. On create it applies the stored language, binds views and
 * either shows a large native ad or collapses the ad area. Back is diverted into a custom-tab
 * link; onRestart, on return, then starts WAStatusActivity once, guarded by the static
 * isFromLinkAdClick flag. The number field is static, so setContactNumber and onActivityResult can
 * fill it.
 */
package com.syvifen.statussaver.latestversion.ViewProfile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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

public class ViewProfileActivity extends AppCompatActivity {
    private static final String FILE_NAME = "WhatsApp_file";
    private static final String FIRST_TIME_SHOW_KEY = "FirstTimeShow_key";
    private static final String NAME_KEY = "UserName_key";
    /**
     * Static flags shared by every instance: isFromApp is set true when a tab launches or the
     * return path runs, and isFromLinkAdClick marks a pending link launch so onRestart acts on it
     * once.
     */
    public static boolean isFromApp = false;
    public static boolean isFromLinkAdClick = false;
    /**
     * Static so setContactNumber can reach it without an instance; it refers to the view bound by
     * the latest onCreate, so calling setContactNumber before any onCreate throws a
     * NullPointerException.
     */
    static EditText userPhoneNumber;
    LinearLayout adContainer;
    private RelativeLayout addcontain;
    ImageView back;
    CountryCodePicker ccp;
    final Context context = this;
    Button fastReplayOne;
    FrameLayout fl_shimemr;
    FrameLayout native_detail;
    String yourName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any locale change it makes is in place when the layout
        // inflates.
        Constant.setLocale(this, Constant.get_lang(this));
        setContentView(R.layout.activity_viewprofile);
        this.ccp = (CountryCodePicker) findViewById(R.id.ccp);
        userPhoneNumber = (EditText) findViewById(R.id.phone_number_edt);
        this.back = (ImageView) findViewById(R.id.back);
        this.back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ViewProfileActivity.this.onBackPressed();
            }
        });
        this.native_detail = findViewById(R.id.native_detail);
        this.adContainer = findViewById(R.id.banner_container);
        this.fl_shimemr = findViewById(R.id.fl_shimemr);
        this.addcontain = findViewById(R.id.addcontain);
        // The ad area is set up last, after every view it touches has been found.
        Bignative();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("yst", "ss");
        // On any other result the field keeps its current text.
        if (resultCode == RESULT_OK) {
            Log.i("yst", "ss");
            // Takes the extra named number from the returned intent; a null extra leaves the field
            // empty.
            userPhoneNumber.setText(data.getStringExtra("number"));
        }
    }

    /**
     * A missing key reads as 0, so until a non-zero count is stored the greeting is never filled
     * in.
     */
    public void checkAlertBox() {
        // The greeting is filled in only once the stored count is non-zero.
        if (getSharedPreferences(FILE_NAME, MODE_PRIVATE).getInt(FIRST_TIME_SHOW_KEY, 0) != 0) {
            setTextInButton();
        }
    }

    /**
     * Writes into whichever field the latest onCreate bound.
     */
    public static void setContactNumber(String ph) {
        userPhoneNumber.setText(ph);
    }

    public void setTextInButton() {
        SharedPreferences sharedPreferences = getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        this.fastReplayOne.setText("Hello! I'm " + sharedPreferences.getString(NAME_KEY, " ") + ".");
        this.yourName = sharedPreferences.getString(NAME_KEY, " ");
    }

    /**
     * An empty field only shows a toast, and nothing opens.
     */
    public void sendbtn(View view) {
        if (TextUtils.isEmpty(userPhoneNumber.getText().toString())) {
            Toast.makeText(this.context, "Enter Phone Number", Toast.LENGTH_SHORT).show();
            return;
        }
        // The field is registered with the picker before the number is read, so the full number
        // combines the chosen country code with the typed digits.
        this.ccp.registerPhoneNumberTextView(userPhoneNumber);
        userPhoneNumber.setHint("Enter Number");
        Intent sendIntent = new Intent("android.intent.action.VIEW");
        // The text parameter is left empty, so the chat opens with no prefilled message.
        sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + this.ccp.getFullNumberWithPlus() + "&text="));
        startActivity(sendIntent);
    }

    public void mShowCustomAds() {
        // Set before the launch so that onRestart, on return from the tab, knows to move on.
        isFromLinkAdClick = true;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.green));
        // Constant supplies the target link; if the launch fails, onRestart is called directly
        // and, with the flag already set, starts WAStatusActivity at once.
        if (!openCustomTab(this, builder.build(), Uri.parse(Constant.getAds_AllInter(this)))) {
            // No browser took the link: go on at once, as on the return from it.
            onRestart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Acts only after a link launch; the flag is cleared first, so later restarts, such as a
        // return from the home screen, do nothing here.
        if (isFromLinkAdClick) {
            isFromLinkAdClick = false;
            isFromApp = true;
            Constant.CallIntent(this, WAStatusActivity.class);
        }
    }

    /**
     * Static and taking a Context, so any screen can reuse it; true means the tab was launched.
     */
    public static boolean openCustomTab(Context activity, CustomTabsIntent customTabsIntent, Uri uri) {
        try {
            // Pinning the package makes launchUrl throw when Chrome is absent. The catch returns
            // false, nothing opens, and isFromApp stays unchanged.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, uri);
            isFromApp = true;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Back never finishes this activity itself. It opens the tab, or, if the launch fails, goes
     * straight to WAStatusActivity.
     */
    public void onBackPressed() {
        mShowCustomAds();
    }

    /**
     * Three of the four outcomes collapse the ad area the same way: offline, ad status not "on",
     * or an empty ad id. Only when online, with status "on" ignoring case and a non-empty id, does
     * Constant fill native_detail, with the shimmer frame passed along. For example, online with
     * status "ON" and an id loads the ad, while status "off" just hides the shimmer.
     */
    public void Bignative() {
        if (Constant.isOnline(this)) {
            if (!Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                // Resets the container to full width and content height and hides the shimmer
                // placeholder.
                this.addcontain.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                this.fl_shimemr.setVisibility(View.GONE);
            } else if (!Constant.getAppLovinNativeBig_ID1(this).equalsIgnoreCase("")) {
                Constant.bignative(this, this.native_detail, this.fl_shimemr);
            } else {
                this.addcontain.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                this.fl_shimemr.setVisibility(View.GONE);
            }
        } else {
            this.addcontain.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            this.fl_shimemr.setVisibility(View.GONE);
        }
    }
}
