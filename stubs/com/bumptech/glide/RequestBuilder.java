// Stand-in for Glide's RequestBuilder (com.bumptech.glide): decodes a path, file:// or content://
// uri, File or resource id, downsampled to the target's size when it is known, and applies the
// options' transformation.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class RequestBuilder<TranscodeType> {

    private final Context context;
    /** True after asBitmap(): the resource is the Bitmap itself, otherwise a BitmapDrawable. */
    private final boolean asBitmap;
    private Object model;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<TranscodeType> load(String string) {
        model = string;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Uri uri) {
        model = uri;
        return this;
    }

    public RequestBuilder<TranscodeType> load(File file) {
        model = file;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Integer resourceId) {
        model = resourceId;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Shows the placeholder, then the image, sized to the view (or to its layout params before
     * layout). A failed load (as in Glide, any exception) leaves the placeholder.
     */
    public void into(ImageView view) {
        if (options.getPlaceholderId() != 0) {
            view.setImageDrawable(context.getDrawable(options.getPlaceholderId()));
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = view.getWidth() > 0 || params == null ? view.getWidth() : params.width;
        int height = view.getHeight() > 0 || params == null ? view.getHeight() : params.height;
        try {
            view.setImageBitmap(decode(width, height));
        } catch (IOException | RuntimeException e) {
            Log.w("Glide", "Load failed for " + model, e);
        }
    }

    /** Hands the resource to target.onResourceReady; on failure the target hears nothing. */
    public <Y extends Target<TranscodeType>> Y into(Y target) {
        try {
            target.onResourceReady(resource(decode(0, 0)), null);
        } catch (IOException | RuntimeException e) {
            Log.w("Glide", "Load failed for " + model, e);
        }
        return target;
    }

    /** The load runs here; get() returns the resource or throws ExecutionException on failure. */
    public FutureTarget<TranscodeType> submit() {
        Task<TranscodeType> future = new Task<>(() -> resource(decode(0, 0)));
        future.run();
        return future;
    }

    @SuppressWarnings("unchecked")
    private TranscodeType resource(Bitmap bitmap) {
        return (TranscodeType) (asBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap));
    }

    /** Decodes the model; a width or height of 0 or less means its own size. */
    private Bitmap decode(int width, int height) throws IOException {
        boolean sized = width > 0 && height > 0;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        if (sized) {
            opts.inJustDecodeBounds = true;
            try (InputStream in = open()) {
                BitmapFactory.decodeStream(in, null, opts);
            }
            while (opts.outWidth / (opts.inSampleSize * 2) >= width && opts.outHeight / (opts.inSampleSize * 2) >= height) {
                opts.inSampleSize *= 2;
            }
            opts.inJustDecodeBounds = false;
        }
        Bitmap bitmap;
        try (InputStream in = open()) {
            bitmap = BitmapFactory.decodeStream(in, null, opts);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + model);
        }
        if (options.getTransformation() == null) {
            return bitmap;
        }
        return options.getTransformation().transform(bitmap,
                sized ? width : bitmap.getWidth(), sized ? height : bitmap.getHeight());
    }

    private InputStream open() throws IOException {
        if (model instanceof Integer) {
            return context.getResources().openRawResource((Integer) model);
        }
        Uri uri;
        if (model instanceof Uri) {
            uri = (Uri) model;
        } else if (model instanceof File) {
            uri = Uri.fromFile((File) model);
        } else if (((String) model).contains("://")) {
            uri = Uri.parse((String) model);
        } else {
            uri = Uri.fromFile(new File((String) model));
        }
        return context.getContentResolver().openInputStream(uri);
    }

    private static class Task<R> extends FutureTask<R> implements FutureTarget<R> {
        Task(Callable<R> callable) {
            super(callable);
        }
    }
}
