// Stand-in for Luban (top.zibin.luban): compresses images over ignoreBy KB to JPEG in the target
// dir (downscaled until the long side is at most 1280 px) and hands others back as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {

        private final List<String> paths = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        /** Size in KB up to which files are handed back uncompressed. */
        public Builder ignoreBy(int size) {
            this.ignoreBy = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        /** Paths it refuses are handed back uncompressed. */
        public Builder filter(CompressionPredicate filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Works on the calling thread (the callers' main thread), so each path's onStart and then
         * onSuccess or onError come there, in load order.
         */
        public void launch() {
            for (String path : paths) {
                listener.onStart();
                File file = new File(path);
                if ((filter != null && !filter.apply(path)) || file.length() <= ignoreBy * 1024L) {
                    listener.onSuccess(file);
                    continue;
                }
                try {
                    listener.onSuccess(compress(file));
                } catch (IOException e) {
                    listener.onError(e);
                }
            }
        }

        private File compress(File file) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + file);
            }
            File out = new File(targetDir, "luban_" + System.nanoTime() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            }
            return out;
        }
    }
}
