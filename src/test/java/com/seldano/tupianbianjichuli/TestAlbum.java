package com.seldano.tupianbianjichuli;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's album for tests: Robolectric's MediaStore keeps no bytes, so this small `media`
 * provider stores each inserted image as a file under the shared Pictures folder (its
 * RELATIVE_PATH and DISPLAY_NAME), and lets a test read the saved bitmaps back and wait for
 * the screen a save opens.
 */
public class TestAlbum extends ContentProvider {

    private final List<File> files = new ArrayList<>();

    /** Registers the provider for the authority `media`; call it before the job saves. */
    public static TestAlbum install() {
        return Robolectric.setupContentProvider(TestAlbum.class, MediaStore.AUTHORITY);
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls (up to 100 x 50 ms, idling the main looper) until the activity starts another one, as
     * a save on a worker thread does; returns that intent, or null if none was started.
     */
    public static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Every image saved so far, in save order. */
    public List<File> files() {
        return files;
    }

    /** The bitmap of the last saved image, or null when nothing was saved. */
    public Bitmap last() {
        return files.isEmpty() ? null : BitmapFactory.decodeFile(files.get(files.size() - 1).getPath());
    }

    /** The file behind a uri that insert returned. */
    public File file(Uri uri) {
        return files.get((int) ContentUris.parseId(uri) - 1);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String rel = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        File dir = Environment.getExternalStoragePublicDirectory(rel == null ? Environment.DIRECTORY_PICTURES : rel);
        dir.mkdirs();
        files.add(new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
        return ContentUris.withAppendedId(uri, files.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
        for (int i = 0; i < files.size(); i++) {
            cursor.addRow(new Object[]{i + 1, files.get(i).getPath()});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
