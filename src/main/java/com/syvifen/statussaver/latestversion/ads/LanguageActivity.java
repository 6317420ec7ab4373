/*
 * Lets the user pick a UI language from nine rows and applies it. The chosen code is kept in the
 * lang field, and a tick image marks the chosen row. The screen is first laid out in the language
 * Constant.get_lang returns, because setLocale runs before setContentView. Each row listener calls
 * one select method, which puts the selected icon on one of eight images and the unselected icon
 * on the rest, then swaps the inactive done image for the active one. The done image marks the
 * language step finished, stores and applies the chosen code, and opens StartActivity. Both the
 * back image and system back open HomeMainActivity.
 */
package com.syvifen.statussaver.latestversion.ads;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvifen.statussaver.latestversion.MainHome.HomeMainActivity;
import com.syvifen.statussaver.latestversion.R;

import java.util.Locale;

public class LanguageActivity extends AppCompatActivity {

    /**
     * Nine clickable language rows, one per code the done button handles; the Arabic row has no
     * matching tick image.
     */
    private RelativeLayout rlEnglish, rlHindi, rlPortugal, rlFrance, rlSPanish, rlarebic,rlGerman,rlItalian,rlTurkish;
    /**
     * Code of the chosen row. Each row listener overwrites it, and only the done button reads it.
     * It starts as "en", so pressing done before any row tap applies English.
     */
    public String lang = "en";
    /**
     * Row label views, looked up in onCreate; the code shown does not change their text
     * afterwards.
     */
    TextView txtEnflish, txtHindi, txtportugal, txtFrance, txtSpanish,txtarebic,txtgerman,txtitalian,txtturkish;



    /**
     * Picks the largest binary unit not above the value and divides with integer division, so the
     * result is truncated, not rounded. For example, 1536 gives 1536/1024 = 1, shown as "1 KB",
     * and 5,242,880 gives 5 as "5 MB". Units stop at TB, so 2^51 bytes shows as "2048 TB". The
     * powers fit easily in a long.
     */
    private String bytesIntoHumanReadable(long bytes) {
        long kilobyte = 1024;
        long megabyte = kilobyte * 1024;
        long gigabyte = megabyte * 1024;
        long terabyte = gigabyte * 1024;

        if ((bytes >= 0) && (bytes < kilobyte)) {
            return bytes + " B";

        } else if ((bytes >= kilobyte) && (bytes < megabyte)) {
            return (bytes / kilobyte) + " KB";

        }
        else if ((bytes >= megabyte) && (bytes < gigabyte)) {
            return (bytes / megabyte) + " MB";

        }
        else if ((bytes >= gigabyte) && (bytes < terabyte)) {
            return (bytes / gigabyte) + " GB";

        }
        else if (bytes >= terabyte) {
            return (bytes / terabyte) + " TB";

        }
        else {
            // Only negative input reaches this branch; -5 yields "-5 Bytes".
            return bytes + " Bytes";
        }
    }

    /**
     * Tick images, one per language except Arabic. They change only through the select methods and
     * the Arabic listener.
     */
    ImageView iv_eng, iv_hindi, iv_portugal, iv_france, iv_spanish,iv_german,iv_italian,iv_turki;
    ImageView ivDone;
    View include;
    /**
     * Inactive done image; every row listener hides it and shows ivDone in its place.
     */
    ImageView iv_unselectdone;
    ImageView back;
    public static String mLanguageCode = "fr";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applying the saved code before setContentView makes the inflated layout resolve its
        // strings in that language. The selection starts as "en" regardless of the saved code.
        setLocale(Constant.get_lang(this));
        setContentView(R.layout.activity_lang);

        iv_unselectdone = findViewById(R.id.iv_unselectdone);
        ivDone = findViewById(R.id.iv_done);
        rlEnglish = (RelativeLayout) findViewById(R.id.rlEnglish);
        rlHindi = (RelativeLayout) findViewById(R.id.rlHindi);
        rlPortugal = (RelativeLayout) findViewById(R.id.rlPortugal);
        rlFrance = (RelativeLayout) findViewById(R.id.rlFrance);
        rlSPanish = (RelativeLayout) findViewById(R.id.rlSPanish);
        rlarebic = (RelativeLayout) findViewById(R.id.rlarebic);
        rlGerman = (RelativeLayout) findViewById(R.id.rlGerman);
        rlItalian = (RelativeLayout) findViewById(R.id.rlItalian);
        rlTurkish = (RelativeLayout) findViewById(R.id.rlTurkish);

        txtEnflish = (TextView) findViewById(R.id.txtEnflish);
        txtHindi = (TextView) findViewById(R.id.txtHindi);
        txtportugal = (TextView) findViewById(R.id.txtportugal);
        txtFrance = (TextView) findViewById(R.id.txtFrance);
        txtSpanish = (TextView) findViewById(R.id.txtSpanish);
        txtarebic = (TextView) findViewById(R.id.txtarebic);
        txtgerman = (TextView) findViewById(R.id.txtgerman);
        txtitalian = (TextView) findViewById(R.id.txtitalian);
        txtturkish = (TextView) findViewById(R.id.txtturkish);

        iv_eng = (ImageView) findViewById(R.id.iv_eng);
        iv_hindi = (ImageView) findViewById(R.id.iv_hindi);
        iv_portugal = (ImageView) findViewById(R.id.iv_portugal);
        iv_france = (ImageView) findViewById(R.id.iv_france);
        iv_spanish = (ImageView) findViewById(R.id.iv_spanish);
        iv_german = (ImageView) findViewById(R.id.iv_german);
        iv_italian = (ImageView) findViewById(R.id.iv_italian);
        iv_turki = (ImageView) findViewById(R.id.iv_turki);
        include = findViewById(R.id.include);

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The included view is hidden every time the screen is created.
        include.setVisibility(View.GONE);
        rlEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row listener follows the same three steps: move the tick, record the code
                // in lang, and activate the done image. The code strings here must match the
                // branches in the done listener, or that listener starts nothing.
                selectEnglish();

                lang = "en";
                Log.d("LangDebug55", "onClick: ");
                // Any row tap makes done available. Swapping the two images is the only cue that a
                // choice exists.
                ivDone.setVisibility(View.VISIBLE);
                iv_unselectdone.setVisibility(View.GONE);
            }
        });

        rlHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHindi();

                lang = "hi";
                ivDone.setVisibility(View.VISIBLE);
                iv_unselectdone.setVisibility(View.GONE);
            }
        });

        rlPortugal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPortugal();
                lang = "pt";
                ivDone.setVisibility(View.VISIBLE);
                iv_unselectdone.setVisibility(View.GONE);
            }
        });

        rlFrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFrance();
                lang = "fr";
                ivDone.setVisibility(View.VISIBLE);
                iv_unselectdone.setVisibility(View.GONE);
            }
        });

        rlSPanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSpanies();

                lang = "es";
                ivDone.setVisibility(View.VISIBLE);
                iv_unselectdone.setVisibility(View.GONE);
            }
        });
        rlarebic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Arabic row has no tick of its own: every other row is unticked.
                selectEnglish();
                // selectEnglish ticks English and unticks the other seven images. Clearing the
                // English tick afterwards leaves all eight showing the unselected icon.
                iv_eng.setImageResource(R.drawable.unselect_lang_icon);
                lang = "ar";
                ivDone.setVisibility(View.VISIBLE);
                iv_unselectdone.setVisibility(View.GONE);
            }
        });
        rlGerman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGerman();

                lang = "de";
                ivDone.setVisibility(View.VISIBLE);
                iv_unselectdone.setVisibility(View.GONE);

            }
        });
        rlItalian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItalian();

                lang = "it";
                ivDone.setVisibility(View.VISIBLE);
                iv_unselectdone.setVisibility(View.GONE);
            }
        });
        rlTurkish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTurkish();

                lang = "tr";
                ivDone.setVisibility(View.VISIBLE);
                iv_unselectdone.setVisibility(View.GONE);
            }
        });
        ivDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The done flag is stored before branching, so it is saved for any value of lang,
                // even one no branch matches.
                Constant.setlangdone(LanguageActivity.this, true);
                // The nine branches differ only in the code string. Each applies the locale to
                // this activity's resources, persists the code through Constant.set_lang so the
                // next onCreate picks it up via get_lang, then starts StartActivity.
                if (lang.equals("en")) {
                    setLocale("en");
                    Constant.set_lang(LanguageActivity.this, "en");
                    Intent intent = new Intent(LanguageActivity.this, StartActivity.class);
                    startActivity(intent);

                } else if (lang.equals("hi")) {
                    setLocale("hi");
                    Constant.set_lang(LanguageActivity.this, "hi");
                    Intent intent = new Intent(LanguageActivity.this, StartActivity.class);
                    startActivity(intent);
                } else if (lang.equals("pt")) {
                    setLocale("pt");
                    Constant.set_lang(LanguageActivity.this, "pt");
                    Intent intent = new Intent(LanguageActivity.this, StartActivity.class);
                    startActivity(intent);
                } else if (lang.equals("fr")) {
                    setLocale("fr");
                    Constant.set_lang(LanguageActivity.this, "fr");
                    Intent intent = new Intent(LanguageActivity.this, StartActivity.class);
                    startActivity(intent);
                } else if (lang.equals("es")) {
                    setLocale("es");
                    Constant.set_lang(LanguageActivity.this, "es");
                    Intent intent = new Intent(LanguageActivity.this, StartActivity.class);
                    startActivity(intent);
                }else if (lang.equals("ar")) {
                    setLocale("ar");
                    Constant.set_lang(LanguageActivity.this, "ar");
                    Intent intent = new Intent(LanguageActivity.this, StartActivity.class);
                    startActivity(intent);
                }else if (lang.equals("de")) {
                    setLocale("de");
                    Constant.set_lang(LanguageActivity.this, "de");
                    Intent intent = new Intent(LanguageActivity.this, StartActivity.class);
                    startActivity(intent);
                }else if (lang.equals("it")) {
                    setLocale("it");
                    Constant.set_lang(LanguageActivity.this, "it");
                    Intent intent = new Intent(LanguageActivity.this, StartActivity.class);
                    startActivity(intent);
                }else if (lang.equals("tr")) {
                    setLocale("tr");
                    Constant.set_lang(LanguageActivity.this, "tr");
                    Intent intent = new Intent(LanguageActivity.this, StartActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Builds a Locale from the bare language code, with no country, and writes it into this
     * context's Resources configuration. Views already inflated keep their text; only strings
     * looked up after the call use the new language.
     */
    public void setLocale(String lang){
        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration,displayMetrics);
    }
    /**
     * Exactly one of the eight images gets select_lang_icon, and the others are reset. Because
     * every image is written each time, the order in which rows are tapped does not matter.
     */
    public void selectEnglish() {
        iv_eng.setImageResource(R.drawable.select_lang_icon);
        iv_hindi.setImageResource(R.drawable.unselect_lang_icon);
        iv_portugal.setImageResource(R.drawable.unselect_lang_icon);
        iv_france.setImageResource(R.drawable.unselect_lang_icon);
        iv_spanish.setImageResource(R.drawable.unselect_lang_icon);
        iv_german.setImageResource(R.drawable.unselect_lang_icon);
        iv_italian.setImageResource(R.drawable.unselect_lang_icon);
        iv_turki.setImageResource(R.drawable.unselect_lang_icon);
    }

    /**
     * Same pattern as selectEnglish, with the Hindi image ticked.
     */
    public void selectHindi() {
        iv_eng.setImageResource(R.drawable.unselect_lang_icon);
        iv_hindi.setImageResource(R.drawable.select_lang_icon);
        iv_portugal.setImageResource(R.drawable.unselect_lang_icon);
        iv_france.setImageResource(R.drawable.unselect_lang_icon);
        iv_spanish.setImageResource(R.drawable.unselect_lang_icon);
        iv_german.setImageResource(R.drawable.unselect_lang_icon);
        iv_italian.setImageResource(R.drawable.unselect_lang_icon);
        iv_turki.setImageResource(R.drawable.unselect_lang_icon);
    }

    /**
     * Same pattern, Portuguese image ticked.
     */
    public void selectPortugal() {
        iv_eng.setImageResource(R.drawable.unselect_lang_icon);
        iv_hindi.setImageResource(R.drawable.unselect_lang_icon);
        iv_portugal.setImageResource(R.drawable.select_lang_icon);
        iv_france.setImageResource(R.drawable.unselect_lang_icon);
        iv_spanish.setImageResource(R.drawable.unselect_lang_icon);
        iv_german.setImageResource(R.drawable.unselect_lang_icon);
        iv_italian.setImageResource(R.drawable.unselect_lang_icon);
        iv_turki.setImageResource(R.drawable.unselect_lang_icon);
    }

    /**
     * Same pattern, French image ticked.
     */
    public void selectFrance() {
        iv_eng.setImageResource(R.drawable.unselect_lang_icon);
        iv_hindi.setImageResource(R.drawable.unselect_lang_icon);
        iv_portugal.setImageResource(R.drawable.unselect_lang_icon);
        iv_france.setImageResource(R.drawable.select_lang_icon);
        iv_spanish.setImageResource(R.drawable.unselect_lang_icon);
        iv_german.setImageResource(R.drawable.unselect_lang_icon);
        iv_italian.setImageResource(R.drawable.unselect_lang_icon);
        iv_turki.setImageResource(R.drawable.unselect_lang_icon);

    }

    /**
     * Same pattern, Spanish image ticked.
     */
    public void selectSpanies() {
        iv_eng.setImageResource(R.drawable.unselect_lang_icon);
        iv_hindi.setImageResource(R.drawable.unselect_lang_icon);
        iv_portugal.setImageResource(R.drawable.unselect_lang_icon);
        iv_france.setImageResource(R.drawable.unselect_lang_icon);
        iv_spanish.setImageResource(R.drawable.select_lang_icon);
        iv_german.setImageResource(R.drawable.unselect_lang_icon);
        iv_italian.setImageResource(R.drawable.unselect_lang_icon);
        iv_turki.setImageResource(R.drawable.unselect_lang_icon);
    }
    /**
     * Same pattern, German image ticked.
     */
    public void selectGerman() {
        iv_eng.setImageResource(R.drawable.unselect_lang_icon);
        iv_hindi.setImageResource(R.drawable.unselect_lang_icon);
        iv_portugal.setImageResource(R.drawable.unselect_lang_icon);
        iv_france.setImageResource(R.drawable.unselect_lang_icon);
        iv_spanish.setImageResource(R.drawable.unselect_lang_icon);
        iv_german.setImageResource(R.drawable.select_lang_icon);
        iv_italian.setImageResource(R.drawable.unselect_lang_icon);
        iv_turki.setImageResource(R.drawable.unselect_lang_icon);
    }
    /**
     * Same pattern, Italian image ticked.
     */
    public void selectItalian() {
        iv_eng.setImageResource(R.drawable.unselect_lang_icon);
        iv_hindi.setImageResource(R.drawable.unselect_lang_icon);
        iv_portugal.setImageResource(R.drawable.unselect_lang_icon);
        iv_france.setImageResource(R.drawable.unselect_lang_icon);
        iv_spanish.setImageResource(R.drawable.unselect_lang_icon);
        iv_german.setImageResource(R.drawable.unselect_lang_icon);
        iv_italian.setImageResource(R.drawable.select_lang_icon);
        iv_turki.setImageResource(R.drawable.unselect_lang_icon);
    }
    /**
     * Same pattern, Turkish image ticked. A new language needs its image reset here and in every
     * other select method.
     */
    public void selectTurkish() {
        iv_eng.setImageResource(R.drawable.unselect_lang_icon);
        iv_hindi.setImageResource(R.drawable.unselect_lang_icon);
        iv_portugal.setImageResource(R.drawable.unselect_lang_icon);
        iv_france.setImageResource(R.drawable.unselect_lang_icon);
        iv_spanish.setImageResource(R.drawable.unselect_lang_icon);
        iv_german.setImageResource(R.drawable.unselect_lang_icon);
        iv_italian.setImageResource(R.drawable.unselect_lang_icon);
        iv_turki.setImageResource(R.drawable.select_lang_icon);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(LanguageActivity.this, HomeMainActivity.class));
    }

    @Override
    protected void onResume() {
        // Nothing beyond the default runs here. The locale is applied only in onCreate and by the
        // done button, not on return to this screen.
        super.onResume();

    }
}
