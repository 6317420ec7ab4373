package com.syvifen.statussaver.latestversion.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import com.hbb20.CountryCodePicker;
import com.syvifen.statussaver.latestversion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import analytics.AnalyticsHelper;

@RunWith(RobolectricTestRunner.class)
public class DirectChatActivityTest {
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static DirectChat_Activity open(String number, String message) {
        DirectChat_Activity chat = Robolectric.buildActivity(DirectChat_Activity.class).setup().get();
        ((CountryCodePicker) chat.findViewById(R.id.ccp)).setCountryForPhoneCode(44);
        ((EditText) chat.findViewById(R.id.phoneNumberEdt)).setText(number);
        ((EditText) chat.findViewById(R.id.messageEdt)).setText(message);
        return chat;
    }

    @Test
    public void numberAndMessageOpenWhatsAppAtWaMe() {
        install("com.whatsapp");
        DirectChat_Activity chat = open(" 7700900123 ", "hi & bye");
        assertEquals(View.VISIBLE, chat.llWhatsApp.getVisibility());
        assertEquals(View.GONE, chat.llSend.getVisibility());

        chat.llWhatsApp.performClick();
        Intent sent = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://wa.me/447700900123?text=hi%20%26%20bye", sent.getDataString());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("", chat.phoneNumberEdt.getText().toString());
        assertEquals(1, AnalyticsHelper.adState);
    }

    @Test
    public void withBothAppsThePairOffersWhatsAppBusiness() {
        install("com.whatsapp");
        install("com.whatsapp.w4b");
        DirectChat_Activity chat = open("7700900123", "");
        assertEquals(View.VISIBLE, chat.llSend.getVisibility());
        assertEquals(View.GONE, chat.llBusinessWhatsApp.getVisibility());

        chat.txtSend2.performClick();
        assertEquals("com.whatsapp.w4b", shadowOf(chat).getNextStartedActivity().getPackage());
        chat.findViewById(R.id.Back).performClick();
        assertEquals(true, chat.isFinishing());
    }

    @Test
    public void anEmptyNumberOrAMissingWhatsAppShowsWhy() {
        DirectChat_Activity chat = open("  ", "hello");
        chat.llWhatsApp.performClick();
        assertEquals(chat.getString(R.string.enter_a_valid_phone_number), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chat).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        chat.phoneNumberEdt.setText("7700900123");
        chat.llWhatsApp.performClick();
        assertEquals(chat.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast());
        assertEquals("7700900123", chat.phoneNumberEdt.getText().toString());
    }
}
