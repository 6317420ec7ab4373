package com.syvifen.statussaver.latestversion.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvifen.statussaver.latestversion.MainHome.HomeMainActivity;
import com.syvifen.statussaver.latestversion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class KotlinStartScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return context.getSharedPreferences("StatusSaver", Context.MODE_PRIVATE);
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashShowsItsTextsThenOpensTheLanguagePickerOnAFirstRun() {
        SplashScreen_Activity splash = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();
        TextView text = splash.findViewById(R.id.textView);
        assertEquals(splash.getString(R.string.getting_it_ready), text.getText().toString());

        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(splash.getString(R.string.loading_statuses), text.getText().toString());
        assertEquals(Language_Main_Activity.class.getName(), next(splash));
    }

    @Test
    public void splashOpensHomeOnceALanguageIsChosen() {
        prefs().edit().putBoolean("hasSelectedLanguage", true).commit();
        SplashScreen_Activity splash = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(HomeMainActivity.class.getName(), next(splash));
    }

    @Test
    public void pickerSavesTheLanguageAndOpensHomeInIt() {
        Language_Main_Activity picker = Robolectric.buildActivity(Language_Main_Activity.class).setup().get();
        picker.findViewById(R.id.hebrew_layout).performClick();
        picker.findViewById(R.id.lan_true_icon).performClick();

        assertEquals("iw", prefs().getString("lan", null));
        assertTrue(prefs().getBoolean("hasSelectedLanguage", false));
        Intent open = shadowOf(picker).getNextStartedActivity();
        assertEquals(HomeMainActivity.class.getName(), open.getComponent().getClassName());
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class, open).setup().get();
        assertEquals("כלי WhatsApp", ((TextView) ((ViewGroup) home.findViewById(R.id.wastatus)).getChildAt(0)).getText().toString());
    }

    @Test
    public void folderAccessScreenSavesTheGrantedTreeAndOpensHome() {
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AWhatsApp%2FMedia%2F.Statuses");
        ActivityController<Permission_Activity> controller = Robolectric.buildActivity(Permission_Activity.class).setup();
        Permission_Activity screen = controller.get();
        screen.onActivityResult(screen.getFolderAccessRequestCode(), Activity.RESULT_OK, new Intent().setData(tree));
        controller.pause().resume();

        assertEquals(tree.toString(), prefs().getString("treeUri", null));
        assertEquals(HomeMainActivity.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void permissionScreenOpensTheOverlaySettingsThenHome() {
        Permission_New_Activity screen = Robolectric.buildActivity(Permission_New_Activity.class).setup().get();
        assertEquals(HomeMainActivity.class.getName(), next(screen));

        screen.findViewById(R.id.txt_permission).performClick();
        Intent overlay = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());

        shadowOf(screen).receiveResult(overlay, Activity.RESULT_OK, null);
        assertEquals(HomeMainActivity.class.getName(), next(screen));
    }

    private ActivityController<Permission_New_Activity> onXiaomiWithOverlayAccess() {
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowSettings.setCanDrawOverlays(true);
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("AutoStartPermissionChecked", true).commit();
        return Robolectric.buildActivity(Permission_New_Activity.class).setup();
    }

    @Test
    public void onXiaomiPermissionScreenOpensHomeOnceNotOnEachResume() {
        ActivityController<Permission_New_Activity> controller = onXiaomiWithOverlayAccess();
        controller.pause().resume();
        assertEquals(HomeMainActivity.class.getName(), next(controller.get()));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void onXiaomiWithoutThePermissionEditorItsDialogClosesWithoutACrash() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(context.getSystemService(AppOpsManager.class))
                .setMode(10020, Binder.getCallingUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        onXiaomiWithOverlayAccess().get().findViewById(R.id.txt_permission).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.select_descriptionn).performClick();
        assertFalse(dialog.isShowing());
    }
}
