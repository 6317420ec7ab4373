/*
 * Each subclass fixes a folder string that keys everything: the prefs entries, the address from
 * baseUrl and the save folder. onResume calls show, which reads the stored cookie; with a cookie
 * it fetches /api/users and lists them. A tap on a user fetches /api/stories for that user, and a
 * tap on a story downloads it. All network work runs on one executor, and every result comes back
 * through a main-thread handler, where a 401 reply signs out.
 */
package com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.Activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.Adapter.ShowImagesAdapter;
import com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.Adapter.UserListAdapter;
import com.syvifen.statussaver.latestversion.StatusDownloader.StatusActivity;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.syvifen.statussaver.latestversion.databinding.ActivityStorystatusBinding;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * The story screen of Instagram and Facebook (one flow for both services). Signed out it offers the
 * service's login page (LoginActivity); signed in it lists the users with stories (RVUserList), then
 * a user's stories (RVStories), and saves a chosen story into Download/GB Version/<folder>, the
 * folder My downloads' tab of the same name lists.
 */
public abstract class StoryStatusActivity extends AppCompatActivity {
    /**
     * Shared with LoginActivity, which writes <folder>_cookie here.
     */
    public static final String PREFS = "StoryLogin";

    final String folder;
    final int titleId;
    ActivityStorystatusBinding binding;
    /**
     * A single thread runs the requests and downloads one at a time, in the order they were asked
     * for.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Results are posted here because views may be touched only on the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    StoryStatusActivity(String folder, int titleId) {
        this.folder = folder;
        this.titleId = titleId;
    }

    /** The service's address: prefs StoryLogin/<folder>_url, else the string insta_url / facebook_url. */
    public static String baseUrl(Context context, String folder) {
        // Any folder other than "Insta" gets facebook_url.
        int urlId = folder.equals("Insta") ? R.string.insta_url : R.string.facebook_url;
        return context.getSharedPreferences(PREFS, MODE_PRIVATE).getString(folder + "_url", context.getString(urlId));
    }

    /** The session cookie the login page left, or null when signed out. */
    public static String cookie(Context context, String folder) {
        return context.getSharedPreferences(PREFS, MODE_PRIVATE).getString(folder + "_cookie", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_storystatus);
        binding.titletext.setText(titleId);
        binding.title1.setText(getString(R.string.login) + " " + getString(titleId));
        binding.back.setOnClickListener(v -> onBackPressed());
        binding.tvLogin.setOnClickListener(v -> login());
        binding.SwitchLogin.setOnClickListener(v -> {
            if (binding.SwitchLogin.isChecked()) login();
            else logout();
        });
        binding.RVUserList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.RVStories.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(binding.RVStories);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // also runs when the login page closes
        show();
    }

    void show() {
        // Signed in means only that a cookie is stored; whether the service still accepts it shows
        // on the first request.
        boolean signedIn = cookie(this, folder) != null;
        binding.SwitchLogin.setChecked(signedIn);
        binding.login.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        binding.RVUserList.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        binding.RVStories.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        if (signedIn) {
            get("/api/users", users -> binding.RVUserList.setAdapter(
                    new UserListAdapter(this, baseUrl(this, folder), users, this::loadStories)));
        }
    }

    void login() {
        // The switch is reset at once and turns on only when show, run from onResume, finds the
        // cookie the login page stored.
        binding.SwitchLogin.setChecked(false);
        startActivity(new Intent(this, LoginActivity.class).putExtra("folder", folder));
    }

    void logout() {
        // Only the cookie goes; an address override in <folder>_url stays.
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().remove(folder + "_cookie").apply();
        // Clearing the adapters drops the old lists, which show would only hide.
        binding.RVUserList.setAdapter(null);
        binding.RVStories.setAdapter(null);
        show();
    }

    void loadStories(String user) {
        // The user name is encoded for the query string; for example "a b" becomes "a+b".
        try {
            get("/api/stories?user=" + URLEncoder.encode(user, "UTF-8"), stories -> binding.RVStories.setAdapter(
                    new ShowImagesAdapter(this, baseUrl(this, folder), stories, this::save)));
        } catch (IOException ignored) {
        }
    }

    /** Reads a JSON list from the service with the session cookie; a refused cookie signs out. */
    void get(String path, Consumer<JSONArray> result) {
        String url = baseUrl(this, folder) + path;
        String cookie = cookie(this, folder);
        // Shown here on the main thread and hidden in the posted result, whatever the outcome.
        binding.prLoadingBar.setVisibility(View.VISIBLE);
        executor.execute(() -> {
            // Stays -1 when the request fails before any reply, which ends in the error toast.
            int code = -1;
            JSONArray list = null;
            try {
                HttpURLConnection c = open(url, cookie);
                // getResponseCode sends the request and waits for the reply; a status other than
                // 200 skips reading the body.
                code = c.getResponseCode();
                // Only a 200 reply is parsed; a body that is not a JSON array throws and leaves
                // list null.
                if (code == HttpURLConnection.HTTP_OK) list = new JSONArray(new String(read(c.getInputStream()), "UTF-8"));
            } catch (Exception ignored) {
            }
            // Copied to final locals so the posted lambda can capture them.
            int status = code;
            JSONArray answer = list;
            handler.post(() -> {
                binding.prLoadingBar.setVisibility(View.GONE);
                if (answer != null) {
                    result.accept(answer);
                } else if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // A 401 clears the cookie, and show then returns to the login panel.
                    logout();
                } else {
                    Toast.makeText(this, R.string.story_error, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    /** Downloads a story (its path on the service) into Download/GB Version/<folder>. */
    void save(String path) {
        String url = baseUrl(this, folder) + path;
        String cookie = cookie(this, folder);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GB Version/" + folder);
        // The file name is the path's last segment, decoded; for example "/s/a%20b.jpg" saves as
        // "a b.jpg", and a file of that name already there is overwritten.
        File file = new File(dir, Uri.decode(path.substring(path.lastIndexOf('/') + 1)));
        executor.execute(() -> {
            boolean saved = false;
            try {
                HttpURLConnection c = open(url, cookie);
                byte[] data = read(c.getInputStream());
                // The folder is made only after the download is read in full, so a failed request
                // creates nothing.
                dir.mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                }
                saved = true;
            } catch (IOException ignored) {
            }
            boolean done = saved;
            handler.post(() -> {
                // The scan makes the saved file show up in gallery and media apps.
                if (done) MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, null);
                Toast.makeText(this, done ? R.string.story_saved : R.string.story_error, Toast.LENGTH_SHORT).show();
            });
        });
    }

    static HttpURLConnection open(String url, String cookie) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Without a cookie, no Cookie header is sent.
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        return c;
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads until read returns -1 at the end of the stream, copying only the bytes each call
        // filled.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    @Override
    public void onBackPressed() {
        // Back opens StatusActivity through Constant and closes this screen, instead of just
        // returning.
        Constant.CallIntent(this, StatusActivity.class);
        finish();
    }
}
