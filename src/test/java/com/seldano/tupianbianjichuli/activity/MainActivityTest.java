/*
 * Checks the home screen's entries: each view in the binding is clicked in turn and the screen it
 * starts is checked, along with the is_nine flag. The binding is read from MainActivity's private
 * field by reflection, because that is how the test reaches the entry views.
 */
package com.seldano.tupianbianjichuli.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.seldano.tupianbianjichuli.databinding.ActivityMainTabBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Runs with Robolectric's default graphics because nothing is drawn or saved here.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachEntryStartsItsScreen() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // binding is private, so setAccessible(true) is needed before field.get.
        Field field = MainActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        ActivityMainTabBinding b = (ActivityMainTabBinding) field.get(home);
        // entries and screens are parallel arrays: entry i must open screens[i], so both must keep
        // the same order and length.
        View[] entries = {b.setting, b.longSplicing, b.actorSplicing, b.freeSplicing, b.nineSplicing,
                b.splicingImage, b.paintInPaint, b.imageCutout};
        // Two entries open PuzzleActivity; only the is_nine extra tells nineSplicing apart from
        // splicingImage.
        Class<?>[] screens = {PersonActivity.class, LongImageSpliceActivity.class, CaptionSplicingActivity.class,
                ZiYouPingDetailActivity.class, PuzzleActivity.class, PuzzleActivity.class, PosterActivity.class,
                ImageCutActivity.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            // getNextStartedActivity removes the intent from the queue, so each pass sees only the
            // intent from its own click.
            Intent intent = shadowOf((Activity) home).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (entries[i] == b.nineSplicing) {
                assertTrue(intent.getBooleanExtra("is_nine", false));
            } else {
                assertFalse(intent.hasExtra("is_nine"));
            }
        }
    }
}
