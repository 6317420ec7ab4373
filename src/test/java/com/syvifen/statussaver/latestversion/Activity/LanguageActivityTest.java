package com.syvifen.statussaver.latestversion.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.syvifen.statussaver.latestversion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    private static final int[][] ROWS = {
            {R.id.llEnglish, R.id.englishIcon}, {R.id.llArabic, R.id.arabicIcon}, {R.id.llSpanish, R.id.spanishIcon},
            {R.id.llFrench, R.id.frenchIcon}, {R.id.llGerman, R.id.germanIcon}, {R.id.llPortuguese, R.id.portugueseIcon},
            {R.id.llTurkey, R.id.turkeyIcon}, {R.id.llHindi, R.id.hindiIcon}, {R.id.llItalian, R.id.italianIcon},
            {R.id.llIndonesian, R.id.indonesianIcon}, {R.id.llHebrew, R.id.hebrewIcon}, {R.id.llKorean, R.id.koreanIcon},
            {R.id.llPolish, R.id.polishIcon}};

    private static int shownIcon(Language_Activity screen, int iconId) {
        return shadowOf(((ImageView) screen.findViewById(iconId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachRowTicksItsLanguageAndTheTickSavesAndAppliesIt() {
        Language_Activity screen = Robolectric.buildActivity(Language_Activity.class).setup().get();
        for (int[] row : ROWS) {
            screen.findViewById(row[0]).performClick();
            for (int[] other : ROWS) {
                assertEquals(other == row ? R.drawable.check : R.drawable.uncheck, shownIcon(screen, other[1]));
            }
        }
        screen.findViewById(R.id.llFrench).performClick();
        screen.findViewById(R.id.lanTrue).performClick();

        assertEquals("fr", RuntimeEnvironment.getApplication()
                .getSharedPreferences("StatusSaver", Context.MODE_PRIVATE).getString("lan", null));
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theBlinkStopsOnceTheScreenIsClosed() {
        ActivityController<Language_Activity> controller = Robolectric.buildActivity(Language_Activity.class).create().start().resume();
        View placeholder = controller.get().findViewById(R.id.placeholderView);
        controller.get().findViewById(R.id.lanTrue).performClick();
        controller.pause().stop().destroy();
        float alpha = placeholder.getAlpha();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(alpha, placeholder.getAlpha(), 0f);
    }
}
