/*
 * Shows one saved status image or video full-screen from a URI string passed in the launching
 * intent, and offers sharing to WhatsApp, sharing through a chooser, closing, and saving a copy.
 * onCreate must run first: it sets statusUri and type, which every click handler and the
 * background save read. Saving runs on an AsyncTask: Download resolves the URI to a file path and
 * hands it to copyRecursive, which reaches copyFile, and copyFile streams bytes from statusUri
 * into a file under the public Downloads folder before the path goes to the media scanner.
 * Language settings are applied in onCreate, and a banner area is either filled or collapsed
 * depending on connectivity and ad settings.
 */
package com.syvifen.statussaver.latestversion.StatusDownloader.whatsapp;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.Adapter.ShowImagesAdapter;
import com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.utils.AppLangSessionManager;
import com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.utils.Utils;
import com.syvifen.statussaver.latestversion.StatusDownloader.RealPathUtil;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.syvifen.statussaver.latestversion.databinding.ActivityFullViewBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Random;

public class ShowWAStatusActivity extends AppCompatActivity {
    AppLangSessionManager appLangSessionManager;
    private ActivityFullViewBinding binding;
    private int Position = 0;
    /**
     * Content URI string of the shown status, read from the "ImageDataFile" extra; the preview,
     * both share actions and the saved copy all go back to it.
     */
    private String statusUri;
    /**
     * Holds this activity for the click listeners and the Download task; onResume assigns the same
     * instance again.
     */
    private ShowWAStatusActivity activity;
    /**
     * Either "video" or "image", set once in onCreate; it picks the share MIME type and the
     * generated name in Download.
     */
    private String type;
    ShowImagesAdapter showImagesAdapter;

    LinearLayout adContainer;
    FrameLayout fl_shimemr;
    private RelativeLayout addcontain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Constant's language setting is applied before the layout is inflated, and the session
        // manager's language is applied separately after it through setLocale.
        Constant.setLocale(ShowWAStatusActivity.this, Constant.get_lang(ShowWAStatusActivity.this));
        binding = DataBindingUtil.setContentView(ShowWAStatusActivity.this, R.layout.activity_show_wa_status);

        activity = this;
        appLangSessionManager = new AppLangSessionManager(this);
        setLocale(appLangSessionManager.getLanguage());

        if (getIntent().getExtras() != null) {
            statusUri = getIntent().getStringExtra("ImageDataFile");
        }

        // Only the substring ".mp4" decides the type, so ".../abc.mp4" becomes "video" and
        // anything else, including other video extensions, becomes "image".
        if (statusUri.contains(".mp4")) {
            type = "video";
        } else {
            type = "image";
        }

        adContainer = findViewById(R.id.banner_container);
        fl_shimemr =findViewById(R.id.fl_shimemr);
        addcontain =findViewById(R.id.addcontain);
        Mediumbanner();

        // The content URI is resolved to a file path only to show its last segment; for
        // "/x/Statuses/abc.jpg" the title becomes "abc.jpg".
        String picturePath = RealPathUtil.getRealPath(ShowWAStatusActivity.this, Uri.parse(statusUri));
        String fileName = picturePath.substring(picturePath.lastIndexOf("/") + 1);
        TextView txt_name = findViewById(R.id.txt_name);
        txt_name.setText(fileName);
        txt_name.setSelected(true);
        ImageView vp_view = findViewById(R.id.vp_view);
        Glide.with(ShowWAStatusActivity.this).load(Uri.parse(statusUri)).into(vp_view);

        findViewById(R.id.imWhatsappShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes true for URIs containing ".mp4" and false otherwise, the same test that
                // set type.
                if (statusUri.contains(".mp4")) {
                    Utils.shareImageVideoOnWhatsapp(activity, statusUri, true);
                } else {
                    Utils.shareImageVideoOnWhatsapp(activity, statusUri, false);
                }
            }
        });

        findViewById(R.id.imShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareBTIntent = new Intent();
                shareBTIntent.setAction(Intent.ACTION_SEND);
                if (type.equals("image")) {
                    shareBTIntent.setType("image/*");
                } else {
                    shareBTIntent.setType("video/*");
                }
                // The text extra is the play_more_app string with the package name appended
                // directly, with no separator added here.
                shareBTIntent.putExtra(android.content.Intent.EXTRA_TEXT, activity.getResources().getString(R.string.play_more_app) + activity.getPackageName());
                shareBTIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(RealPathUtil.getRealPath(activity, Uri.parse(statusUri)))));
                activity.startActivity(Intent.createChooser(shareBTIntent, "Share to"));
            }
        });

        findViewById(R.id.im_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The imDelete button starts the Download task, which saves a copy; nothing here removes
        // the status.
        findViewById(R.id.imDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Download().execute();
            }
        });
    }

    /**
     * Copies srcDirectory into destinationDirectory under the source's own name; for a directory
     * it recurses into each child with the new directory as destination, so "a/b" with child "c"
     * copied into "d" puts the child at "d/b/c". Any exception, such as list() returning null for
     * an unreadable directory, is printed and ends this call.
     */
    public void copyRecursive(String srcDirectory, String destinationDirectory) {
        try {

            File srcFile = new File(srcDirectory);
            final File destFile = new File(destinationDirectory, srcFile.getName());

            if (srcFile.isDirectory()) {

                String files[] = srcFile.list();
                int filesLength = files.length;
                for (int i = 0; i < filesLength; i++) {
                    String src1 = (new File(srcFile, files[i]).getPath());
                    String dst1 = destFile.getPath();
                    copyRecursive(src1, dst1);
                }

            } else {
                // For a single file the destination is destinationDirectory plus the source name,
                // which Download relies on to find outputFile afterwards.
                copyFile(srcFile, destFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Always reads from the currently shown status URI, not from sourceFile
    public void copyFile(File sourceFile, File destFile) {
        // Missing parent folders and an empty target are created before opening; a createNewFile
        // failure is only printed and the copy is still tried.
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if (!destFile.exists()) {
            try {
                destFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Both streams are closed by try-with-resources; a null stream from the ContentResolver
        // returns early, leaving the file created above in place.
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(statusUri))) {
            if (null == in)
                return;

            try (OutputStream out = getContentResolver().openOutputStream(Uri.fromFile(destFile))) {
                if (null == out)
                    return;

                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // Reads at most 1024 bytes at a time until read returns -1 at end of stream; a
                // 2500-byte status takes reads of 1024, 1024 and 452 bytes.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // On an open or copy failure the partial target is deleted, so Download's exists check
            // then reports no file.
            destFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
            destFile.delete();
        }
    }

    /**
     * Same effect as the im_close button: onBackPressed, which finishes the activity.
     */
    public void onCloseClicked(View v) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button finishes the activity, and the item is still passed on to
            // the superclass.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Replaces the locale in the app resources' Configuration and applies it with
     * updateConfiguration, so later resource lookups through these Resources resolve against lang.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

    }

    @Override
    public void onBackPressed() {

        // Back only finishes this activity, with no other step.
        finish();
    }

    /**
     * A banner is loaded only when online, ad status equals "on" ignoring case, and the first
     * AppLovin banner ID is non-empty; in each of the three other cases addcontain is resized to
     * full width and wrapped height and the shimmer placeholder is hidden.
     */
    private void Mediumbanner() {
        if (Constant.isOnline(ShowWAStatusActivity.this)) {

            if (Constant.getAD_STATUS(ShowWAStatusActivity.this).equalsIgnoreCase("on")) {

                if (!Constant.getAppLovinBanner_ID1(ShowWAStatusActivity.this).equalsIgnoreCase("")) {
                    Constant.SmallBannerID1(ShowWAStatusActivity.this, adContainer, fl_shimemr);
                } else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(layoutParams);
                    fl_shimemr.setVisibility(View.GONE);
                }

            }  else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(layoutParams);
                fl_shimemr.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(layoutParams);
            fl_shimemr.setVisibility(View.GONE);
        }
    }

    /**
     * Background save of the shown status; execute is called with no arguments, so f_url is empty
     * and unused.
     */
    public class Download extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... f_url) {

            // The resolved path serves only to tell copyRecursive whether the source is a
            // directory and to name the copy; copyFile reads bytes from statusUri instead.
            String picturePath = RealPathUtil.getRealPath(activity, Uri.parse(statusUri));
            File src = new File(picturePath);
            String sourceLocation = String.valueOf(src);
            String targetLocation = null;

            Random random = new Random();
            // Gives 0 to 9999, so with 42 targetLocation ends in "Image-42.jpg" or
            // "Video-42.mp4". The copy itself keeps the source's own name, and that is what is scanned.
            int generatedNumber = random.nextInt(10000);

            if (type.equals("image")) {
                String imgName = "Image-" + generatedNumber + ".jpg";
                targetLocation = Environment.getExternalStorageDirectory() + "/Download/" + Utils.RootDirectoryWhatsapp + imgName;
            } else if (type.equals("video")) {
                String videoName = "Video-" + generatedNumber + ".mp4";

                targetLocation = Environment.getExternalStorageDirectory() + "/Download/" + Utils.RootDirectoryWhatsapp + videoName;
            }

            // outputFile is Downloads/RootDirectoryWhatsapp/<source name>, which is where
            // copyRecursive puts a single file when given outputFile's parent, so for "abc.jpg"
            // the copy and this path match.
            File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + Utils.RootDirectoryWhatsapp, src.getName());

            copyRecursive(sourceLocation, outputFile.getParent());

            try {
                // Asks the media scanner to index the new file with the MIME type left null for it
                // to infer; the completion callback does nothing and exceptions are only printed.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{outputFile.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override

                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The returned path, or null when no file exists there, is what onPostExecute uses to
            // pick the toast.
            return outputFile.exists() ? outputFile.toString() : null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            // A copy that failed with an error was deleted in copyFile, so file_url is null and the
            // toast says so.
            Toast.makeText(ShowWAStatusActivity.this, getResources().getString(file_url != null ? R.string.download : R.string.status_not_saved), Toast.LENGTH_SHORT).show();
            super.onPostExecute(file_url);
        }
    }

}
