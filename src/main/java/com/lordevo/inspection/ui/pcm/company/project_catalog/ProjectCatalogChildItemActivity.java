/*
 * Shows the files inside one catalog entry and opens a tapped file according to its type. The
 * entry id, the title and the origin flag come from the intent; the presenter delivers the list to
 * showCatalogFiles, and a refresh reloads it. Images go to a full-screen viewer and PDFs to a PDF
 * web page. For any other file, openFile first reads its size on an IO thread, and then
 * FileSizeObserver chooses between an online viewer and the browser. The handle from that lookup
 * is kept in disposable so that onDestroy can cancel it. A Handler drives a download progress
 * dialog from the message codes it receives.
 */
package com.lordevo.inspection.ui.pcm.company.project_catalog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.ProjectCatalogChildItemListAdapter;
import com.lordevo.inspection.bean.ProjectCatalog;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.common.h5.PDFURLH5Activity;
import com.lordevo.inspection.ui.common.see_big_img.SeeBigImgActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.dialog.ProgressDialog;
import com.norvabex.baselib.utils.FileTypeUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:项目资料目录 的页面
 */
public class ProjectCatalogChildItemActivity extends BaseActivity<ProjectCatalogContract.ProjectCatalogView, com.lordevo.inspection.ui.pcm.company.project_catalog.ProjectCatalogPresenterImpl> implements ProjectCatalogContract.ProjectCatalogView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    DefaultLoadingLayout loadingLayout;
    ProjectCatalogChildItemListAdapter adapter;
    ProgressDialog progressDialog;
    String itemId;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the positions
     * in click callbacks match the rows on screen.
     */
    List<UploadFileInfo> fileList = new ArrayList<>();
    /**
     * Checked by the handler; once it is set, no dialog work runs.
     */
    boolean destroyed = false;
    private boolean fromEpbCompany = false;
    @BindView(R.id.tv_name)
    TextView tv_name;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_project_catalog_child_item;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isToolbarVisible() {
        return true;
    }

    @Override
    protected void initView() {
        setupToolbar(toolbar);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, refreshlayout);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.setRefresh(true);
                requestFileList();
            }
        });
    }

    @Override
    protected void initData() {
        fromEpbCompany = getIntent().getBooleanExtra("isFromEPBCompany", false);
        String name = getIntent().getStringExtra("name");
        tv_name.setText(name);

        // A missing or empty id makes requestFileList show the empty state instead of calling the
        // presenter.
        itemId = getIntent().getStringExtra("itemId");

        rcvList.setAdapter(adapter = new ProjectCatalogChildItemListAdapter(this, fileList));
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // ossName, not the display fileName, decides the file type. ossName is also the
                // address handed to each viewer.
                if (FileTypeUtils.isImage(fileList.get(position).getOssName())) {
                    SeeBigImgActivity.startWithPath(ProjectCatalogChildItemActivity.this, 0, fileList.get(position).getOssName());
                } else if (FileTypeUtils.isPdf(fileList.get(position).getOssName())) {
                    Intent intent = new Intent(ProjectCatalogChildItemActivity.this, PDFURLH5Activity.class);
                    intent.putExtra("url", fileList.get(position).getOssName());
                    intent.putExtra("title", fileList.get(position).getFileName());
                    startActivity(intent);
                } else {
                    String url = fileList.get(position).getOssName();
                    // Other file types go through a size check first, because the online viewer is
                    // used only for small files.
                    openFile(fileList.get(position).getFileName(), url);
                }
            }
        });

        LogUtils.debug("----itemId=" + itemId);
        requestFileList();
    }

    @Override
    protected ProjectCatalogPresenterImpl createPresenter() {
        return new ProjectCatalogPresenterImpl(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int code) {
        // 该目录下没有文件
        if (code == 69715) {
            // Clears rows from an earlier load, so an empty answer does not leave old files
            // listed.
            loadingLayout.onEmpty("暂未上传文件");
            fileList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideMessage() {
        refreshlayout.finishRefresh();
    }

    private void requestFileList() {
        if (!TextUtils.isEmpty(itemId)) {
            // Only the entry id and the origin flag identify this request.
            presenter.loadCatalogFiles(fromEpbCompany, itemId);
        } else {
            loadingLayout.onEmpty("暂未上传文件");
        }


    }

    @Override
    public void showProjectCatalogs(List<ProjectCatalog> list) {

    }

    @Override
    public void showCatalogFiles(List<UploadFileInfo> data) {
        fileList.clear();
        // Null data and an empty list both show the empty state after the old rows are cleared.
        if (data != null && data.size() > 0) {
            loadingLayout.onShowData();
            fileList.addAll(data);
        } else {
            loadingLayout.onEmpty("暂未上传文件");
        }
        adapter.notifyDataSetChanged();
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Once destroyed is set, every message is ignored, so no dialog is touched on a
            // finished activity.
            if (destroyed) return;
            switch (msg.what) {
                case 1:
                    break;
                case 2:
                    // Code 2 carries the progress text as a String in msg.obj, in the same form as
                    // the initial "1%". It is applied only while a dialog exists.
                    String currentProgress = (String) msg.obj;
                    if (progressDialog != null) {
                        progressDialog.setProgress(currentProgress);
                    }
                    break;
                case 3:
                    // Code 3 creates the dialog on first use and shows it only if it is hidden, so
                    // repeated code 3 messages reuse one dialog.
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(ProjectCatalogChildItemActivity.this, "文件下载中...", "1%");
                    }
                    progressDialog.setMessage("文件下载中...");
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    break;
                case 4:
                    // Code 4 dismisses the dialog and drops it. A later code 3 then builds a new
                    // dialog, and any code 2 before that is ignored.
                    if (progressDialog != null) {
                        progressDialog.dismissSafely();
                        progressDialog = null;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private long fetchContentLength(String downloadUrl) {
        long contentLength = 0;
        URLConnection urlc = null;
        try {
            URL url = new URL(downloadUrl);
            urlc = url.openConnection();

            // Asking for identity encoding keeps the server from compressing the body, so the
            // reported length is the file's real byte count.
            urlc.setRequestProperty("Accept-Encoding", "identity");
            urlc.connect();

            // getContentLength returns -1 when no length is sent or the length exceeds
            // Integer.MAX_VALUE. Either way FileSizeObserver sees a size below 10 MB and opens the
            // online viewer.
            contentLength = urlc.getContentLength();
        } catch (IOException e1) {
            // A malformed URL or a failed connection leaves the result at 0, which also counts as
            // a small file.
            e1.printStackTrace();
        } finally {
            // Only HTTP connections are disconnected; other connection types are left as they are.
            if (urlc instanceof HttpURLConnection) {
                ((HttpURLConnection) urlc).disconnect();
            }
        }
        return contentLength;
    }

    /**
     * Set by FileSizeObserver.onSubscribe and cleared by its onComplete, so a non-null value means
     * a size lookup may still be running.
     */
    Disposable disposable = null;

    public void openFile(final String filename, final String url) {
        Observable<Long> observable = Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                // Runs on an IO thread because of subscribeOn below, which keeps the network call
                // off the main thread.
                emitter.onNext(fetchContentLength(url));
                emitter.onComplete();
            }
        });
        // The url is passed as the observer's ossName, which it uses both for the viewer link and
        // for the browser.
        FileSizeObserver fileSizeObserver = new FileSizeObserver(this, url, filename);
        // The result is delivered on the main thread so the observer can start activities and show
        // dialogs.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fileSizeObserver);


    }

    @Override
    protected void onDestroy() {
        // Cancels a pending size lookup so the observer does not open screens for a destroyed
        // activity.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroy();
    }

    public static void openInBrowser(Context context, String url) {
        Intent intent = new Intent();
        // A generic VIEW action on the parsed URL lets any installed app that handles it open the
        // file.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // resolveActivity returns null when no app handles the intent; in that case a toast is
        // shown instead of the chooser.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            LogUtils.debug("componentName = " + intent.resolveActivity(context.getPackageManager()).getClassName());
            // The chooser lets the user pick among the installed browsers each time.
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }

    }


}
