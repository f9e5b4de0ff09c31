// Stand-in for the Luban image compressor top.zibin.luban.Luban: scales the loaded
// images down to at most 1280 px on their longer side and re-encodes them into the cache, off the
// main thread; files no larger than the ignore size are passed on as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private boolean focusAlpha;
    private long ignoreKb = 100;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    /** load one file */
    public Luban load(String path) {
        paths.add(path);
        return this;
    }

    /** load several files */
    public Luban load(List<String> paths) {
        this.paths.addAll(paths);
        return this;
    }

    /** Keep transparency by writing PNG instead of JPEG */
    public Luban setFocusAlpha(boolean focusAlpha) {
        this.focusAlpha = focusAlpha;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Files of at most this many KB are not compressed */
    public Luban ignoreBy(long kb) {
        ignoreKb = kb;
        return this;
    }

    public Luban build() {
        return this;
    }

    /** Compresses on a worker thread, then hands the result to the listener on the main thread. */
    public void launch() {
        final List<String> sources = new ArrayList<>(paths);
        new Thread(() -> {
            final List<String> results = new ArrayList<>();
            for (String path : sources) {
                String out = compress(path);
                if (out != null) {
                    results.add(out);
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onComplete(new d_2(results));
                }
            });
        }, "luban").start();
    }

    private String compress(String path) {
        File source = new File(path);
        if (source.length() <= ignoreKb * 1024) {
            return source.exists() ? path : null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longer side fits in 1280 px (4000 px gives 2000, then 1000:
        // sample 4), a simpler rule than Luban's, which picks the sample from the ratio of the
        // sides.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // No EXIF rotation follows, unlike Luban, which turns JPEG sources upright before saving
        // them.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        dir.mkdirs();
        File target = new File(dir, System.currentTimeMillis() + "_" + source.getName() + (focusAlpha ? ".png" : ".jpg"));
        try (OutputStream stream = new FileOutputStream(target)) {
            bitmap.compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, stream);
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
