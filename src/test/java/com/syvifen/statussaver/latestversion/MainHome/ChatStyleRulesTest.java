/*
 * Checks the page transformer: a page half a page off centre is shrunk to 0.85 scale and half
 * faded, while one two pages away keeps the default scale, alpha and translation of 1, 1 and 0.
 */
package com.syvifen.statussaver.latestversion.MainHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.syvifen.statussaver.latestversion.ChatStyleForWA.extrass.TransformerOutSlide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatStyleRulesTest {

    @Test
    public void onlyPagesWithinOnePageOfTheCentreAreShrunkAndFaded() {
        TransformerOutSlide transformer = new TransformerOutSlide();
        View near = new View(RuntimeEnvironment.getApplication());
        View far = new View(RuntimeEnvironment.getApplication());
        // Position 0.5 lies inside the one-page band around the centre, so this call is expected
        // to change the view.
        transformer.transformPage(near, 0.5f);
        // Position 2 is outside that band, so the asserts below expect the view untouched.
        transformer.transformPage(far, 2f);
        assertEquals(0.85f, near.getScaleX(), 1e-6);
        assertEquals(0.5f, near.getAlpha(), 1e-6);
        assertEquals(1f, far.getScaleX(), 1e-6);
        assertEquals(1f, far.getAlpha(), 1e-6);
        assertTrue(far.getTranslationX() == 0f);
    }
}
