/*
 * Shows a one-time language picker with nine rows, ticks the chosen row and keeps its code in
 * lang, while a large native ad is requested for the top area when the device is online and ads
 * are on. Until a row is tapped, tapping iv_unselectdone only shows a toast; each row tap swaps it
 * out for the Done image. Tapping Done sets the static isFromLinkAdClick flag and opens a link in
 * a Chrome Custom Tab. onRestart runs when the user comes back from the tab, or is called directly
 * if the tab could not open; it clears the flag and calls gotoHome. gotoHome marks the language
 * step as done, applies and stores the chosen locale, and starts StartActivity.
 */
package com.syvifen.statussaver.latestversion.ads;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.syvifen.statussaver.latestversion.MediaObserverService;
import com.syvifen.statussaver.latestversion.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class OneTimeLangActivity extends AppCompatActivity {

    public static String mLanguageCode = "fr";
    ImageView iv_eng,iv_hindi,iv_portugal,iv_france,iv_spanish,iv_german,iv_italian,iv_turki;
    TextView txtEnflish,txtHindi,txtportugal,txtFrance,txtSpanish,txtarebic,txtgerman,txtitalian,txtturkish;
    private RelativeLayout rlEnglish,rlHindi,rlPortugal,rlFrance,rlSPanish,rlarebic,rlGerman,rlItalian,rlTurkish;
    /**
     * Static, so it outlives this instance. It is set just before the ad link opens and cleared in
     * onRestart, which lets onRestart tell a return from that link apart from any other restart.
     */
    public static boolean isFromLinkAdClick;
    /**
     * Set true when the Custom Tab launches and again when onRestart moves on; this class only
     * writes it and never reads it.
     */
    public static boolean isFromApp;
    /**
     * Passed to Constant.bigLangnative together with fl_shimemr as the views for the large native
     * ad.
     */
    FrameLayout native_detail;
    FrameLayout fl_shimemr;
    /**
     * Container around the ad area; Bignative gives it match-parent width and wrap-content height
     * whenever no ad is requested.
     */
    private RelativeLayout addcontain;
    ImageView ivDone,iv_unselectdone;

    /**
     * Code of the chosen language. It starts as "en", and each row tap overwrites it with one of
     * the nine codes that gotoHome checks, so one branch there always matches.
     */
    public String lang = "en";

    LinearLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lang);

        ivDone = (ImageView) findViewById(R.id.iv_done);
        iv_unselectdone = (ImageView) findViewById(R.id.iv_unselectdone);

        rlEnglish = findViewById(R.id.rlEnglish);
        rlHindi = findViewById(R.id.rlHindi);
        rlPortugal = findViewById(R.id.rlPortugal);
        rlFrance = findViewById(R.id.rlFrance);
        rlSPanish = findViewById(R.id.rlSPanish);
        rlarebic = findViewById(R.id.rlarebic);
        rlGerman = findViewById(R.id.rlGerman);
        rlItalian = findViewById(R.id.rlItalian);
        rlTurkish = findViewById(R.id.rlTurkish);

        txtEnflish = (TextView) findViewById(R.id.txtEnflish);
        txtHindi = (TextView) findViewById(R.id.txtHindi);
        txtportugal = (TextView) findViewById(R.id.txtportugal);
        txtFrance = (TextView) findViewById(R.id.txtFrance);
        txtSpanish = (TextView) findViewById(R.id.txtSpanish);
        txtarebic = (TextView) findViewById(R.id.txtarebic);
        txtgerman = (TextView) findViewById(R.id.txtgerman);
        txtitalian = (TextView) findViewById(R.id.txtitalian);
        txtturkish = (TextView) findViewById(R.id.txtturkish);


        // images

        iv_eng = (ImageView) findViewById(R.id.iv_eng);
        iv_hindi = (ImageView) findViewById(R.id.iv_hindi);
        iv_portugal = (ImageView) findViewById(R.id.iv_portugal);
        iv_france = (ImageView) findViewById(R.id.iv_france);
        iv_spanish = (ImageView) findViewById(R.id.iv_spanish);
        iv_german = (ImageView) findViewById(R.id.iv_german);
        iv_italian = (ImageView) findViewById(R.id.iv_italian);
        iv_turki = (ImageView) findViewById(R.id.iv_turki);

        native_detail=(FrameLayout)findViewById(R.id.native_detail);
        adContainer=(LinearLayout)findViewById(R.id.banner_container);

        fl_shimemr = (FrameLayout) findViewById(R.id.fl_shimemr);
        addcontain = (RelativeLayout) findViewById(R.id.addcontain);

        // Runs only after every view lookup above, since Bignative uses native_detail, fl_shimemr
        // and addcontain.
        Bignative();


        // Shown in place of Done until a row is tapped; its only effect is a reminder toast, so
        // the user cannot move on without choosing.
        iv_unselectdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(OneTimeLangActivity.this, "Please select any one language.", Toast.LENGTH_SHORT).show();
            }
        });

        // Every row listener follows one pattern: update the tick icons, store the row's code in
        // lang, then show Done and hide iv_unselectdone. Showing Done is what lets the user move
        // on, so a new row must do all three.
        rlEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectEnglish();
                lang = "en";
                ivDone.setVisibility(View.VISIBLE);
                iv_unselectdone.setVisibility(View.GONE);
            }
        });

        rlHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectHindi();
                lang = "hi";
                ivDone.setVisibility(View.VISIBLE);
                iv_unselectdone.setVisibility(View.GONE);
            }
        });

        rlPortugal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPortugal();
                lang = "pt";
                ivDone.setVisibility(View.VISIBLE);
                iv_unselectdone.setVisibility(View.GONE);
            }
        });

        rlFrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectFrance();
                lang = "fr";
                ivDone.setVisibility(View.VISIBLE);
                iv_unselectdone.setVisibility(View.GONE);
            }
        });

        rlSPanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectSpanies();
                lang = "es";
                ivDone.setVisibility(View.VISIBLE);
                iv_unselectdone.setVisibility(View.GONE);
            }
        });

        rlarebic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Arabic row has no tick of its own: every other row is unticked.
                selectEnglish();
                iv_eng.setImageResource(R.drawable.unselect_lang_icon);
                lang = "ar";
                ivDone.setVisibility(View.VISIBLE);
                iv_unselectdone.setVisibility(View.GONE);
            }
        });

        rlGerman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectGerman();
                lang = "de";
                ivDone.setVisibility(View.VISIBLE);
                iv_unselectdone.setVisibility(View.GONE);
            }
        });


        rlItalian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItalian();
                lang = "it";
                ivDone.setVisibility(View.VISIBLE);
                iv_unselectdone.setVisibility(View.GONE);
            }
        });

        rlTurkish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTurkish();
                lang = "tr";
                ivDone.setVisibility(View.VISIBLE);
                iv_unselectdone.setVisibility(View.GONE);
            }
        });

        // Done does not navigate at once; the move to StartActivity happens later in onRestart,
        // after the link flow.
        ivDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowCustomAds();
            }
        });

    }

    /**
     * The flag is set before launching so that onRestart, fired when the user returns from the
     * tab, knows to move on. The tab toolbar takes the app's green colour, and the URL comes from
     * Constant.getAds_AllInter.
     */
    public void mShowCustomAds(){

        isFromLinkAdClick = true;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(OneTimeLangActivity.this, R.color.green));

        // openCustomTab returns false when the launch throws, for example when Chrome is not
        // installed. The activity was then never left, so no real restart would follow to move the
        // flow on.
        if (!openCustomTab(OneTimeLangActivity.this, builder.build(), Uri.parse(Constant.getAds_AllInter(OneTimeLangActivity.this)))) {
            // No browser took the link: go on at once, as on the return from it.
            onRestart();
        }
    }

    /**
     * Android calls this when the activity comes back to the front after being stopped, as after
     * closing the Custom Tab; mShowCustomAds also calls it directly. The flag is cleared before
     * gotoHome, so a later restart, such as returning here from StartActivity, does not navigate a
     * second time.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(true == isFromLinkAdClick){
            isFromLinkAdClick = false;
            isFromApp = true;
            gotoHome();
        }
    }

    /**
     * Marks the language step done first, then applies the locale to this activity's resources,
     * stores the code through Constant and starts StartActivity. Example for lang "de":
     * setlangdone(true), setLocale("de"), set_lang("de"), then StartActivity starts. This activity
     * is not finished here.
     */
    public void gotoHome(){
        Constant.setlangdone(this, true);
        if(lang.equals("en")){
            setLocale("en");
            Constant.set_lang(this,"en");
            Intent intent=new Intent(OneTimeLangActivity.this,StartActivity.class);
            startActivity(intent);
        }else if(lang.equals("hi")){
            setLocale("hi");
            Constant.set_lang(this,"hi");
            Intent intent=new Intent(OneTimeLangActivity.this,StartActivity.class);
            startActivity(intent);
        }else if(lang.equals("pt")){
            setLocale("pt");
            Constant.set_lang(this,"pt");
            Intent intent=new Intent(OneTimeLangActivity.this,StartActivity.class);
            startActivity(intent);
        }else if(lang.equals("fr")){
            setLocale("fr");
            Constant.set_lang(this,"fr");
            Intent intent=new Intent(OneTimeLangActivity.this,StartActivity.class);
            startActivity(intent);
        }else if(lang.equals("es")){
            setLocale("es");
            Constant.set_lang(this,"es");
            Intent intent=new Intent(OneTimeLangActivity.this,StartActivity.class);
            startActivity(intent);
        }else if(lang.equals("ar")){
            setLocale("ar");
            Constant.set_lang(this,"ar");
            Intent intent=new Intent(OneTimeLangActivity.this,StartActivity.class);
            startActivity(intent);
        }else if(lang.equals("de")){
            setLocale("de");
            Constant.set_lang(this,"de");
            Intent intent=new Intent(OneTimeLangActivity.this,StartActivity.class);
            startActivity(intent);
        }else if(lang.equals("it")){
            setLocale("it");
            Constant.set_lang(this,"it");
            Intent intent=new Intent(OneTimeLangActivity.this,StartActivity.class);
            startActivity(intent);
        }else if(lang.equals("tr")){
            setLocale("tr");
            Constant.set_lang(this,"tr");
            Intent intent=new Intent(OneTimeLangActivity.this,StartActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The package set on the intent makes the tab open only in that browser app. If launchUrl
     * throws, for example because that app is missing, it returns false and isFromApp keeps its
     * old value.
     */
    public static boolean openCustomTab(Context activity, CustomTabsIntent customTabsIntent, Uri uri) {
        try
        {
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, uri);
            isFromApp = true;
            return true;
        } catch (Exception e)
        {
            // Any exception ends here, not only a missing browser, and the caller then moves on
            // without showing the link.
            return false;
        }
    }

    /**
     * The parameter shadows the lang field, and only the argument is used. Builds a Locale from
     * the code and writes it into the current Configuration of this activity's Resources, so
     * strings loaded through them afterward resolve for that language.
     */
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Each select method sets exactly one of the eight tick images to select_lang_icon and the
     * other seven to unselect_lang_icon, so at most one tick shows. There are eight images for
     * nine rows, which is why the Arabic row reuses this method and then clears the English tick.
     */
    public void selectEnglish(){
        iv_eng.setImageResource(R.drawable.select_lang_icon);
        iv_hindi.setImageResource(R.drawable.unselect_lang_icon);
        iv_portugal.setImageResource(R.drawable.unselect_lang_icon);
        iv_france.setImageResource(R.drawable.unselect_lang_icon);
        iv_spanish.setImageResource(R.drawable.unselect_lang_icon);
        iv_german.setImageResource(R.drawable.unselect_lang_icon);
        iv_italian.setImageResource(R.drawable.unselect_lang_icon);
        iv_turki.setImageResource(R.drawable.unselect_lang_icon);
    }

    public void selectHindi(){
        iv_eng.setImageResource(R.drawable.unselect_lang_icon);
        iv_hindi.setImageResource(R.drawable.select_lang_icon);
        iv_portugal.setImageResource(R.drawable.unselect_lang_icon);
        iv_france.setImageResource(R.drawable.unselect_lang_icon);
        iv_spanish.setImageResource(R.drawable.unselect_lang_icon);
        iv_german.setImageResource(R.drawable.unselect_lang_icon);
        iv_italian.setImageResource(R.drawable.unselect_lang_icon);
        iv_turki.setImageResource(R.drawable.unselect_lang_icon);
    }

    public void selectPortugal(){
        iv_eng.setImageResource(R.drawable.unselect_lang_icon);
        iv_hindi.setImageResource(R.drawable.unselect_lang_icon);
        iv_portugal.setImageResource(R.drawable.select_lang_icon);
        iv_france.setImageResource(R.drawable.unselect_lang_icon);
        iv_spanish.setImageResource(R.drawable.unselect_lang_icon);
        iv_german.setImageResource(R.drawable.unselect_lang_icon);
        iv_italian.setImageResource(R.drawable.unselect_lang_icon);
        iv_turki.setImageResource(R.drawable.unselect_lang_icon);
    }

    public void selectFrance(){
        iv_eng.setImageResource(R.drawable.unselect_lang_icon);
        iv_hindi.setImageResource(R.drawable.unselect_lang_icon);
        iv_portugal.setImageResource(R.drawable.unselect_lang_icon);
        iv_france.setImageResource(R.drawable.select_lang_icon);
        iv_spanish.setImageResource(R.drawable.unselect_lang_icon);
        iv_german.setImageResource(R.drawable.unselect_lang_icon);
        iv_italian.setImageResource(R.drawable.unselect_lang_icon);
        iv_turki.setImageResource(R.drawable.unselect_lang_icon);
    }

    public void selectSpanies(){
        iv_eng.setImageResource(R.drawable.unselect_lang_icon);
        iv_hindi.setImageResource(R.drawable.unselect_lang_icon);
        iv_portugal.setImageResource(R.drawable.unselect_lang_icon);
        iv_france.setImageResource(R.drawable.unselect_lang_icon);
        iv_spanish.setImageResource(R.drawable.select_lang_icon);
        iv_german.setImageResource(R.drawable.unselect_lang_icon);
        iv_italian.setImageResource(R.drawable.unselect_lang_icon);
        iv_turki.setImageResource(R.drawable.unselect_lang_icon);
    }

    public void selectGerman(){
        iv_eng.setImageResource(R.drawable.unselect_lang_icon);
        iv_hindi.setImageResource(R.drawable.unselect_lang_icon);
        iv_portugal.setImageResource(R.drawable.unselect_lang_icon);
        iv_france.setImageResource(R.drawable.unselect_lang_icon);
        iv_spanish.setImageResource(R.drawable.unselect_lang_icon);
        iv_german.setImageResource(R.drawable.select_lang_icon);
        iv_italian.setImageResource(R.drawable.unselect_lang_icon);
        iv_turki.setImageResource(R.drawable.unselect_lang_icon);
    }

    public void selectItalian(){
        iv_eng.setImageResource(R.drawable.unselect_lang_icon);
        iv_hindi.setImageResource(R.drawable.unselect_lang_icon);
        iv_portugal.setImageResource(R.drawable.unselect_lang_icon);
        iv_france.setImageResource(R.drawable.unselect_lang_icon);
        iv_spanish.setImageResource(R.drawable.unselect_lang_icon);
        iv_german.setImageResource(R.drawable.unselect_lang_icon);
        iv_italian.setImageResource(R.drawable.select_lang_icon);
        iv_turki.setImageResource(R.drawable.unselect_lang_icon);
    }

    public void selectTurkish(){
        iv_eng.setImageResource(R.drawable.unselect_lang_icon);
        iv_hindi.setImageResource(R.drawable.unselect_lang_icon);
        iv_portugal.setImageResource(R.drawable.unselect_lang_icon);
        iv_france.setImageResource(R.drawable.unselect_lang_icon);
        iv_spanish.setImageResource(R.drawable.unselect_lang_icon);
        iv_german.setImageResource(R.drawable.unselect_lang_icon);
        iv_italian.setImageResource(R.drawable.unselect_lang_icon);
        iv_turki.setImageResource(R.drawable.select_lang_icon);
    }

    /**
     * Back does not return to an earlier screen. It stops MediaObserverService, brings the home screen to the
     * front and finishes every activity of this affinity, which leaves the app.
     */
    @Override
    public void onBackPressed() {
        stopService(new Intent(OneTimeLangActivity.this, MediaObserverService.class));
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startActivity(startMain);
        finishAffinity();
    }

    private void setupCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        new SimpleDateFormat("EEEE").format(new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) - 1));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests the large native ad only when all three checks pass: Constant.isOnline, an ad
     * status equal to "on" ignoring case, and a non-empty AppLovin language ad ID. Each failing
     * check ends in the same fallback: the ad container is resized to wrap its content and the
     * shimmer placeholder is hidden. Example: online, status "ON" and an empty ID reaches the
     * first else.
     */
    public void Bignative() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinLangNativeBig_ID1(this).equalsIgnoreCase("")) {
                    Constant.bigLangnative(OneTimeLangActivity.this,native_detail,fl_shimemr);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(params);
                    fl_shimemr.setVisibility(View.GONE);
                }
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
                fl_shimemr.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
            fl_shimemr.setVisibility(View.GONE);
        }
    }


}
