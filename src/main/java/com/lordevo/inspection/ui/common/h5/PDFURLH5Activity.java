/*
 * On an IO thread, downloads the PDF from the url extra into the cache and renders each page into
 * a bitmap as wide as the screen. Back on the main thread, it adds one ImageView per page to a
 * vertical layout. A loading indicator covers the whole run. It is dismissed on success, on
 * failure (with a toast) and in onDestroy. The subscription is kept so that leaving the screen
 * stops delivery to destroyed views.
 */
package com.lordevo.inspection.ui.common.h5;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lordevo.inspection.R;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.LoadingUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 查看 PDF 附件："url" 指向的文件下载到缓存后逐页显示（WebView 不能显示 PDF），标题为 "title"
 */
public class PDFURLH5Activity extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle;
    LinearLayout llPages;
    /**
     * Holds the download-and-render subscription until onDestroy disposes it.
     */
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_pdf_url_h5;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.tv_title);
        llPages = findViewById(R.id.ll_pages);
        initToolbar(toolbar);
    }

    @Override
    protected void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        // Without a url, only the title is shown and no loading indicator appears.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LoadingUtils.show(this, "加载中");
        // The screen width is read on the main thread before switching threads. It is then
        // captured for the renderer as the bitmap width.
        int width = getResources().getDisplayMetrics().widthPixels;
        // download and renderPages run inside one callable, so an IOException from either one ends
        // in the error branch below.
        disposable = Observable.fromCallable(() -> renderPages(download(url), width))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pages -> {
                    LoadingUtils.dismiss();
                    for (Bitmap page : pages) {
                        ImageView imageView = new ImageView(this);
                        imageView.setAdjustViewBounds(true);
                        imageView.setImageBitmap(page);
                        // Each page fills the layout's width. With adjustViewBounds set, it takes
                        // the height its bitmap's aspect ratio needs.
                        llPages.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                }, e -> {
                    LoadingUtils.dismiss();
                    ToastUtils.show("文件加载失败");
                });
    }

    private File download(String url) throws IOException {
        // Always the same cache file name, so each download overwrites the previous one.
        File file = new File(getCacheDir(), "preview.pdf");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body is turned into an IOException. For example, a 404
            // throws "HTTP 404", which ends as the failure toast.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                // Copies in 8 KB chunks until read returns -1. The streams and the response are
                // closed by try-with-resources, even on error.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return file;
    }

    /**
     * 每页按屏幕宽度画成白底图片；PdfRenderer 只画 ARGB_8888，画完转成 RGB_565 保存，占用减半
     */
    private static List<Bitmap> renderPages(File file, int width) throws IOException {
        List<Bitmap> pages = new ArrayList<>();
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The height keeps the page's aspect ratio using integer math. A 595×842 page
                    // at width 1080 gives 1080*842/595 = 1528 pixels, with the fraction dropped.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // The page is rendered over an opaque white fill because RGB_565 has no alpha
                    // channel. Without the fill, transparent areas would come out black after the
                    // conversion.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap.copy(Bitmap.Config.RGB_565, false));
                    // The ARGB bitmap is freed at once, so only the converted copy of each page
                    // stays in memory.
                    bitmap.recycle();
                }
            }
        }
        return pages;
    }

    @Override
    protected void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Also dismissed here in case the screen closes while a download or render is still
        // running.
        LoadingUtils.dismiss();
        super.onDestroy();
    }
}
