/*
 * Uploads local files to the storage endpoint named by R.string.storageUrl with a blocking OkHttp
 * PUT, optionally stamping images with text first. uploadFile builds a random object name under
 * the given folder, streams the file through ProgressBody so progress reaches the callback, and
 * reports the full URL on a successful reply. The two stamp methods draw one or two lines onto a
 * mutable copy of the decoded image, write it to a temporary JPEG in the cache directory and hand
 * that file to uploadFile. Because execute blocks, callers must run uploads off the main thread.
 */
package com.lordevo.inspection.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.lordevo.inspection.R;
import com.norvabex.baselib.utils.BaseLibInitializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * 把文件上传到对象存储（HTTP PUT &lt;storageUrl&gt;&lt;folder&gt;&lt;文件名&gt;），地址取自设置 R.string.storageUrl。
 * 上传在调用线程同步进行，成功时把存储后的地址交给 onSuccess，界面把它存作 ossName。
 */
public class MediaUploader {

    /**
     * Lazily created in getInstance; the method is synchronized so concurrent first calls build
     * only one instance.
     */
    private static MediaUploader instance;

    private final Context context;
    private final String storageUrl;
    /**
     * One client is reused for every upload so its connection pool is shared.
     */
    private final OkHttpClient client = new OkHttpClient();

    MediaUploader(Context context, String storageUrl) {
        this.context = context;
        this.storageUrl = storageUrl;
    }

    public static synchronized MediaUploader getInstance() {
        if (instance == null) {
            Context context = BaseLibInitializer.getInstance().getContext();
            instance = new MediaUploader(context, context.getString(R.string.storageUrl));
        }
        return instance;
    }

    /**
     * @param folder 存储目录，如 company/declare/
     */
    public void uploadFile(String path, String folder, UploadCallback callback) {
        File file = new File(path);
        // Directories and missing paths end here before any request; each later path ends in
        // exactly one of onSuccess or onFailure.
        if (!file.isFile()) {
            callback.onFailure("文件不存在");
            return;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The object name is folder plus the 32 hex digits of a dash-free UUID plus the lowercased
        // extension, e.g. photo.JPG under company/declare/ becomes company/declare/<32 hex
        // digits>.jpg; a name without a dot gets no extension.
        String objectName = folder + UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot).toLowerCase(Locale.ROOT) : "");
        // No separator is added, so storageUrl must end where the folder path begins.
        String url = storageUrl + objectName;
        Request request = new Request.Builder().url(url).put(new ProgressBody(file, callback)).build();
        // execute blocks the calling thread until the body is written and the reply arrives;
        // try-with-resources closes the response.
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                callback.onSuccess(url);
            } else {
                callback.onFailure("上传失败：" + response.code());
            }
        } catch (IOException e) {
            // String.valueOf turns a null exception message into the text "null" instead of
            // passing null to the callback.
            callback.onFailure(String.valueOf(e.getMessage()));
        }
    }

    /**
     * 先在图片左下角印上拍摄时间再上传
     */
    public void uploadWatermarkedImage(String path, String folder, UploadCallback callback) {
        uploadStamped(path, folder, new String[]{now()}, callback);
    }

    /**
     * 先在图片左下角印上拍摄时间和位置再上传
     */
    public void uploadImageWithLocation(String path, String folder, String location, UploadCallback callback) {
        uploadStamped(path, folder, new String[]{now(), location}, callback);
    }

    /**
     * A fresh formatter each call avoids sharing SimpleDateFormat, which is not thread-safe.
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private void uploadStamped(String path, String folder, String[] lines, UploadCallback callback) {
        // decodeFile returns null for missing or undecodable files, ending the upload with a
        // failure before any request.
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            callback.onFailure("图片读取失败");
            return;
        }
        // Decoded bitmaps may be immutable, so a mutable ARGB_8888 copy is made for the Canvas to
        // draw on.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Text size scales with width, e.g. a 1200 px wide image gets 40 px text; images narrower
        // than 360 px get the 12 px floor.
        paint.setTextSize(Math.max(bitmap.getWidth() / 30f, 12f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        // The margin equals the text size and serves as both the left inset and the distance of
        // the lowest baseline from the bottom edge.
        float margin = paint.getTextSize();
        float y = bitmap.getHeight() - margin;
        // Lines are drawn bottom-up so the last array entry sits lowest: with time and location,
        // location is on the bottom line and time 1.3 text heights above it.
        for (int i = lines.length - 1; i >= 0; i--) {
            canvas.drawText(lines[i], margin, y, paint);
            y -= paint.getTextSize() * 1.3f;
        }
        File stamped;
        try {
            // The temp file is always .jpg because the bitmap is re-encoded as JPEG at quality 90,
            // so the uploaded object also ends in .jpg and ProgressBody sends image/jpeg whatever
            // the source format was.
            stamped = File.createTempFile("wm_", ".jpg", context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(stamped)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            callback.onFailure(String.valueOf(e.getMessage()));
            return;
        }
        uploadFile(stamped.getPath(), folder, callback);
        // Deleting only after uploadFile returns works because the blocking upload has finished
        // reading the file by then.
        stamped.delete();
    }

    /**
     * 写出时回报进度
     */
    private static class ProgressBody extends RequestBody {
        private final File file;
        private final UploadCallback callback;

        ProgressBody(File file, UploadCallback callback) {
            this.file = file;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                return MediaType.get("image/jpeg");
            } else if (name.endsWith(".png")) {
                return MediaType.get("image/png");
            } else if (name.endsWith(".mp4")) {
                return MediaType.get("video/mp4");
            }
            return MediaType.get("application/octet-stream");
        }

        @Override
        public long contentLength() {
            // Returning the exact length lets OkHttp send a Content-Length header rather than a
            // chunked body.
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // total is read once and passed with every progress call; a 102400-byte file typically
            // reports 65536/102400 and then 102400/102400.
            long total = file.length();
            long written = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, n);
                    written += n;
                    // Runs on the uploading thread once per chunk written, so the callback must
                    // switch threads itself before touching views.
                    callback.onProgress(written, total);
                }
            }
        }
    }

    /**
     * With the blocking execute used here, all three methods are called on the thread that started
     * the upload.
     */
    public interface UploadCallback {
        void onSuccess(String ossName);

        void onFailure(String message);

        void onProgress(long current, long total);
    }
}
