/*
 * Stand-in for the Luban image compression library (not served here): compresses a photo to a
 * smaller JPEG before upload.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Decodes the image, scaled down by powers of two until its longer side is at most 1280 pixels,
 * and writes it as a JPEG (quality 60) into the app's cache folder "luban_disk_cache". The work
 * runs off the main thread; the listener is called on the main thread.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private File file;
    private OnCompressListener compressListener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban setCompressListener(OnCompressListener compressListener) {
        this.compressListener = compressListener;
        return this;
    }

    public void launch() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                compressListener.onStart();
            }
        });
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            compressListener.onSuccess(result);
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            compressListener.onError(e);
                        }
                    });
                }
            }
        });
    }

    /**
     * This stub decodes and re-encodes every readable image, with no EXIF rotation and no minimum
     * size. The Luban library turns a JPEG by its EXIF orientation and, by default, returns files
     * of 100 KB or less unchanged.
     */
    private File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + file);
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + file);
        }
        File folder = new File(context.getCacheDir(), "luban_disk_cache");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File target = File.createTempFile("luban_", ".jpg", folder);
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("cannot encode " + file);
            }
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
