/*
 * Runs the launcher screen once in a 360x640 dp window at xhdpi, which is 720x1280 pixels, with
 * native graphics so drawing produces real pixels. A local HTTP server on a free port answers
 * every path with "ok", and StatusConstant.HOST_URL1 is pointed at it before launch; the server is
 * stopped in a finally block whatever happens. The launcher is resolved from the package manager,
 * built, idled, then its decor view is walked for texts and drawn into a bitmap compressed to PNG.
 */
package com.syvifen.statussaver.latestversion;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.syvifen.statussaver.latestversion.ads.StatusConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * Starts the app as a launcher does: resolves the manifest's MAIN/LAUNCHER activity, starts it,
 * lets its looper run, prints the texts on the screen and writes the screen to
 * target/app-start.png. Not a test (the name keeps it out of the normal run):
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * The first-run download count goes to a local server here, never to the outside host.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, read back via getAddress(), so runs never clash
        // on a fixed port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The length 2 matches the two bytes of "ok" written next.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        StatusConstant.HOST_URL1 = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            Context context = RuntimeEnvironment.getApplication();
            // Returns null when no MAIN/LAUNCHER activity is declared, which the next assertion
            // reports.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Runs work the launcher posted during startup, such as first-run requests and delayed
            // navigation, before the screen is read.
            ShadowLooper.idleMainLooper();

            System.out.println("Started " + launcher.getName());
            printTexts(activity.getWindow().getDecorView());
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; a zero width or height makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/app-start.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png.getAbsolutePath());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Depth-first walk that skips a view that is not VISIBLE together with its whole subtree, and
     * prints each non-empty TextView, which includes buttons since they extend TextView.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
