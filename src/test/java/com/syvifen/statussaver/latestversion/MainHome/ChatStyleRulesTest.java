package com.syvifen.statussaver.latestversion.MainHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.syvifen.statussaver.latestversion.ChatStyleForWA.extrass.TransformerOutSlide;
import com.syvifen.statussaver.latestversion.ChatStyleForWA.extrass.Utils;
import com.syvifen.statussaver.latestversion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatStyleRulesTest {

    @Test
    public void lettersAndDigitsIndexEveryAlphabetOthersBecomeSpaces() {
        assertEquals(0, Utils.getRerutnCharacter("a"));
        assertEquals(25, Utils.getRerutnCharacter("z"));
        assertEquals(26, Utils.getRerutnCharacter("A"));
        assertEquals(51, Utils.getRerutnCharacter("Z"));
        assertEquals(52, Utils.getRerutnCharacter("0"));
        assertEquals(61, Utils.getRerutnCharacter("9"));
        assertEquals(-1, Utils.getRerutnCharacter("!"));
        assertEquals(-1, Utils.getRerutnCharacter("é"));
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (String style : res.getStringArray(R.array.text_styles)) {
            assertEquals(style, 62, style.split("~~~").length);
        }
        // one emoticon category per case of EmojiStyleDetailActivity, each "Title~~sample"
        String[] categories = res.getStringArray(R.array.cat_name);
        assertEquals(24, categories.length);
        for (String category : categories) assertEquals(category, 2, category.split("~~").length);
    }

    @Test
    public void onlyPagesWithinOnePageOfTheCentreAreShrunkAndFaded() {
        TransformerOutSlide transformer = new TransformerOutSlide();
        View near = new View(RuntimeEnvironment.getApplication());
        View far = new View(RuntimeEnvironment.getApplication());
        transformer.transformPage(near, 0.5f);
        transformer.transformPage(far, 2f);
        assertEquals(0.85f, near.getScaleX(), 1e-6);
        assertEquals(0.5f, near.getAlpha(), 1e-6);
        assertEquals(1f, far.getScaleX(), 1e-6);
        assertEquals(1f, far.getAlpha(), 1e-6);
        assertTrue(far.getTranslationX() == 0f);
    }
}
