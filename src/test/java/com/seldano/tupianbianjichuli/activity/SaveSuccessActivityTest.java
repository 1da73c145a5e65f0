/*
 * Saves a 40x30 bitmap with FileManager.saveToPublicAlbum after TestAlbum.install() and opens the
 * success screen with the returned uri under PATH_KEY. It checks the thumbnail and then the
 * intents the three buttons start: view in album, share chooser and home. Each button is clicked
 * and its intent is read before the next click, so each intent is matched to its own button.
 */
package com.seldano.tupianbianjichuli.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.TestAlbum;
import com.seldano.tupianbianjichuli.utlis.FileManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The screen every save leads to: thumbnail, open in album, share, home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveSuccessActivityTest {

    @Test
    public void showsTheSavedPictureAndItsThreeButtonsAct() {
        TestAlbum.install();
        Uri uri = FileManager.saveToPublicAlbum(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveSuccessActivity.class);
        intent.putExtra(SaveSuccessActivity.PATH_KEY, uri);
        SaveSuccessActivity activity = Robolectric.buildActivity(SaveSuccessActivity.class, intent).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.thumb_image)).getDrawable());

        activity.findViewById(R.id.go_to_photo).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each later read sees
        // only the intent from the following click.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getData());
        assertEquals("image/*", view.getType());

        activity.findViewById(R.id.go_to_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.right_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
