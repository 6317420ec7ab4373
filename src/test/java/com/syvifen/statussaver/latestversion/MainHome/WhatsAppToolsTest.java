/*
 * Drives the messaging tools end to end from the tools hub, which is rebuilt before each test.
 * Every tile tap goes through hop, which expects a browser view intent first and then, after a
 * simulated return to the screen, reads the intent for the real next screen. open checks that
 * intent's target class before building the activity, and styles chains one hop from the hub to
 * the stylist screen. The other helpers check what a screen shows: rowText reads a list row,
 * search types a query, and firstPageCopiesAndShares checks a pager page's text, clipboard copy
 * and share intent.
 */
package com.syvifen.statussaver.latestversion.MainHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvifen.statussaver.latestversion.Activity.WhatsappWebActivity;
import com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.ArtStyle.ArtStyleDetailActivity;
import com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.EmojiStyle.EmojiMainActivity;
import com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.EmojiStyle.EmojiStyleDetailActivity;
import com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.Namee.NameMainActivity;
import com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.Namee.NameStyleDetailActivity;
import com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.Textt.TextMainActivity;
import com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.Textt.TextStyleDetailActivity;
import com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.WaStylistActivity;
import com.syvifen.statussaver.latestversion.Directmsg.WADirectMsgActivity;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ViewProfile.ViewProfileActivity;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.syvifen.statussaver.latestversion.caption.CaptionActivity;
import com.syvifen.statussaver.latestversion.caption.CaptionMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The WhatsApp tools, each reached from the tools hub through the app's ad-link hops. */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppToolsTest {
    /**
     * Replaced in setup before every test, so each test starts from a freshly resumed hub with an
     * empty started-activity queue.
     */
    private ActivityController<WAStatusActivity> hub;

    @Before
    public void openTheToolsHub() {
        // AsyncTask work runs inline on the calling thread, so anything the screens load that way
        // is finished before setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Stored before the hub is built, so the value is already in place when the hub's
        // lifecycle runs.
        Constant.setis_Status(context, "true");
        hub = Robolectric.buildActivity(WAStatusActivity.class).setup();
    }

    /** Taps a tile: the ad link opens in Chrome; coming back from it starts the next screen. */
    private static Intent hop(ActivityController<? extends Activity> screen, int tile) {
        Activity activity = screen.get();
        activity.findViewById(tile).performClick();
        // The tap must start a VIEW intent for the browser package. If nothing was started, tab is
        // null and the next line fails with a NullPointerException.
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("com.android.chrome", tab.getPackage());
        // A full pause-to-resume round trip stands for coming back from the browser. The next
        // screen's intent only appears after this, so reading it earlier would return null.
        screen.pause().stop().restart().start().resume();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> ActivityController<T> open(Intent intent, Class<T> screen) {
        // Comparing class names first makes a wrong route fail with a readable mismatch rather
        // than an error while building the activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private ActivityController<WaStylistActivity> styles() {
        // Each call takes a new hop from the shared hub, so the stylist screen is freshly built
        // every time.
        return open(hop(hub, R.id.chatstyle), WaStylistActivity.class);
    }

    private static String rowText(Activity activity, int list, int row, int text) {
        RecyclerView rv = activity.findViewById(list);
        // getChildAt indexes attached children, so row must be a row that is currently laid out;
        // otherwise the call returns null and the lookup throws.
        return ((TextView) rv.getChildAt(row).findViewById(text)).getText().toString();
    }

    /** The pager's first page shows the styled result; copy puts it on the clipboard, share sends it. */
    private static void firstPageCopiesAndShares(FragmentActivity activity, int pager, String expected) {
        // A fragment pager adapter tags each page as "android:switcher:" plus the pager id plus
        // the item id, so ":0" picks the first page. requireView throws if that page has no view
        // yet.
        View page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager + ":0").requireView();
        assertEquals(expected, ((TextView) page.findViewById(R.id.txtStyleId)).getText().toString());
        page.findViewById(R.id.copy).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, cm.getPrimaryClip().getItemAt(0).getText().toString());
        page.findViewById(R.id.share).performClick();
        // Share starts a chooser, and the real ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(expected, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void search(Activity activity, int toolbar, String query) {
        Toolbar bar = activity.findViewById(toolbar);
        ((SearchView) bar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
        // Running the main looper's queued work lets the list update for the new query before any
        // rows are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void directMessageOpensTheSendLinkWithCodeNumberAndMessage() {
        Intent next = hop(hub, R.id.directmsg);
        // assertEquals on the whole flag set means any flag other than CLEAR_TOP fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        WADirectMsgActivity screen = open(next, WADirectMsgActivity.class).get();

        // With the phone field still empty, send must only show a toast and start nothing.
        screen.findViewById(R.id.send).performClick();
        assertEquals("Enter Phone Number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        ((EditText) screen.findViewById(R.id.phone_number_edt)).setText("555 010-2030");
        ((EditText) screen.findViewById(R.id.message)).setText("Hi & bye");
        // The phone input "555 010-2030" is expected to lose its space and dash and gain a +1
        // code, giving phone=+15550102030. The message "Hi & bye" is expected percent-encoded as
        // Hi%20%26%20bye, with spaces as %20 and the ampersand as %26.
        screen.findViewById(R.id.send).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=+15550102030&text=Hi%20%26%20bye", chat.getDataString());
        // Back with no browser to take the ad link goes straight back to the hub
        shadowOf(screen.getApplication()).checkActivities(true);
        screen.onBackPressed();
        assertEquals(WAStatusActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void viewProfileOpensTheChatAndBackReturnsToTheHub() {
        ActivityController<ViewProfileActivity> screen = open(hop(hub, R.id.viewprofile), ViewProfileActivity.class);
        ((EditText) screen.get().findViewById(R.id.phone_number_edt)).setText("5550102030");
        screen.get().findViewById(R.id.send).performClick();
        // With the message left empty, the text parameter is expected to be present with an empty
        // value.
        assertEquals("https://api.whatsapp.com/send?phone=+15550102030&text=",
                shadowOf(screen.get()).getNextStartedActivity().getDataString());

        // The back button is itself a tile with an ad-link hop, and the screen it leads to is the
        // hub.
        assertEquals(WAStatusActivity.class.getName(), hop(screen, R.id.back).getComponent().getClassName());
    }

    @Test
    public void captionCategoryListsItsCaptionsToCopyAndShare() {
        ActivityController<CaptionActivity> categories = open(hop(hub, R.id.caption), CaptionActivity.class);
        Intent next = hop(categories, R.id.moti);
        // The extra carries the same name as the string array that the list is compared against
        // below.
        assertEquals("motivation", next.getStringExtra("CAPTION_HEADER"));
        CaptionMainActivity list = open(next, CaptionMainActivity.class).get();

        String[] captions = list.getResources().getStringArray(R.array.motivation);
        RecyclerView rv = list.findViewById(R.id.rv);
        // One row per entry in the array. Row 1 is checked so that the text comes from the second
        // entry, not just the first.
        assertEquals(captions.length, rv.getAdapter().getItemCount());
        assertEquals(captions[1], rowText(list, R.id.rv, 1, R.id.statusname));

        rv.getChildAt(1).findViewById(R.id.copy).performClick();
        ClipboardManager cm = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(captions[1], cm.getPrimaryClip().getItemAt(0).getText().toString());
        rv.getChildAt(1).findViewById(R.id.share).performClick();
        // The started activity is the chooser, so the send intent is unwrapped from EXTRA_INTENT.
        Intent share = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(captions[1], share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fancyTextShowsTheTypedTextInEveryStyleAndOpensAStylePage() {
        TextMainActivity list = open(hop(styles(), R.id.textstyle), TextMainActivity.class).get();
        // The query "Hi 5" has a letter, a digit and a space, so each style row is checked on all
        // three kinds of character.
        search(list, R.id.toolbarTextSearchId, "Hi 5");
        assertEquals("Ｈｉ ５", rowText(list, R.id.textRecyclerId, 0, R.id.txtItemTextId));
        assertEquals("Ⓗⓘ ⑤", rowText(list, R.id.textRecyclerId, 1, R.id.txtItemTextId));
        assertEquals("𝐇𝐢 𝟓", rowText(list, R.id.textRecyclerId, 2, R.id.txtItemTextId));

        RecyclerView rv = list.findViewById(R.id.textRecyclerId);
        rv.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The default of -1 makes a missing extra fail rather than read as row 0.
        assertEquals(1, next.getIntExtra("position", -1));
        // The expected text on the detail page is the row 1 style with the space left out, unlike
        // the list row above.
        firstPageCopiesAndShares(open(next, TextStyleDetailActivity.class).get(), R.id.pgrTextDetailId, "Ⓗⓘ⑤");
    }

    @Test
    public void nameStylesDecorateTheTypedName() {
        NameMainActivity list = open(hop(styles(), R.id.namestyle), NameMainActivity.class).get();
        search(list, R.id.toolbarNameSearchId, "Ann");
        // Row 1's style wraps the typed name in fixed decoration on both sides.
        assertEquals("♥~ Ann ~♥", rowText(list, R.id.nameRecyclerId, 1, R.id.txtItemNameId));

        ((RecyclerView) list.findViewById(R.id.nameRecyclerId)).getChildAt(1).performClick();
        NameStyleDetailActivity detail = open(shadowOf(list).getNextStartedActivity(), NameStyleDetailActivity.class).get();
        firstPageCopiesAndShares(detail, R.id.pgrNameDetailId, "♥~ Ann ~♥");
    }

    @Test
    public void emoticonCategoryPagesThroughItsEmoticons() {
        EmojiMainActivity grid = open(hop(styles(), R.id.emojistyle), EmojiMainActivity.class).get();
        assertEquals("Sad", rowText(grid, R.id.recyclerEmojiId, 1, R.id.txtEmojiCatId));
        // Row 1 shows both a category name and a sample emoticon, read from two different views in
        // the same row.
        assertEquals("(╥﹏╥)", rowText(grid, R.id.recyclerEmojiId, 1, R.id.txtEmojiId));

        ((RecyclerView) grid.findViewById(R.id.recyclerEmojiId)).getChildAt(1).performClick();
        EmojiStyleDetailActivity detail = open(shadowOf(grid).getNextStartedActivity(), EmojiStyleDetailActivity.class).get();
        // The detail screen's title repeats the category of the row that was tapped.
        assertEquals("Sad", ((TextView) detail.findViewById(R.id.tittle)).getText().toString());
        firstPageCopiesAndShares(detail, R.id.pgrEmojiId, "(╥﹏╥)");
    }

    @Test
    public void textArtPagesThroughTheArt() {
        ArtStyleDetailActivity art = open(hop(styles(), R.id.artstyle), ArtStyleDetailActivity.class).get();
        // Text art has no list screen: the hop lands straight on the pager, whose first page is
        // the first entry of the art array.
        firstPageCopiesAndShares(art, R.id.pgrArtDetailId, art.getResources().getStringArray(R.array.art_style)[0]);
    }

    @Test
    public void dualTileOpensWhatsAppWebAndBackLeavesForHome() {
        // The dual tile leads to the web screen through the usual ad-link hop.
        assertEquals(WhatsappWebActivity.class.getName(), hop(hub, R.id.dualwa).getComponent().getClassName());
        // Back from the stylist screen returns to the hub.
        assertEquals(WAStatusActivity.class.getName(), hop(styles(), R.id.back).getComponent().getClassName());
        // Back from the hub leaves for the home screen.
        assertEquals(HomeMainActivity.class.getName(), hop(hub, R.id.back).getComponent().getClassName());
    }
}
