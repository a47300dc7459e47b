/*
 * Lets a user enter handling content for one abnormal point, attach up to three photos and submit
 * them. Picked photos are kept as local paths in imagePaths and as thumbnail views placed before
 * the add button. commit uploads every path on the thread pool, collects the returned storage
 * names on the UI thread, and posts the point through the presenter once the count matches. The
 * committing flag blocks a second submit until an upload fails or hideMessage reports that the
 * request finished.
 */
package com.lordevo.inspection.ui.inspection.in_error.to_do;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.bean.in_bean.ErrorImageList;
import com.lordevo.inspection.bean.in_bean.ErrorPointList;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.inspection.bean.in_bean.PointErrorContentList;
import com.lordevo.inspection.errorpoint.ErrorPointContract;
import com.lordevo.inspection.errorpoint.ErrorPointPresenter;
import com.lordevo.inspection.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.inspection.util.GlideImageEngine;
import com.lordevo.inspection.util.MediaUploader;
import com.lordevo.inspection.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.ImageLoader;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.ThreadPoolUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡查管理-异常处理：对平面图上的一个异常点填写处理内容、附上照片并提交，成功后发出 4161 刷新异常点。
 * extra: point（PointErrorContentList.PointErrorInfo）
 */
public class INToDoErrorActivity extends BaseActivity<ErrorPointContract.View2, ErrorPointPresenter>
        implements ErrorPointContract.View2 {

    /**
     * Views looked up in initView; addImage relies on rlImgDo, the add-photo button, being the
     * last child of llAddImageDo, since it inserts each thumbnail at childCount - 1.
     */
    EditText etDoContent;
    LinearLayout llAddImageDo;
    View rlImgDo;
    TextView tvImageNumDo;

    PointErrorContentList.PointErrorInfo point;
    /**
     * Local paths of the selected photos in the order added; its size caps selection at three and
     * drives the counter text.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Filled as uploads finish, so its order follows completion, not selection; cleared at the
     * start of each commit.
     */
    List<UploadFileInfo> uploadedImages = new ArrayList<>();
    /**
     * True from a valid commit until an upload failure or hideMessage; while it is set, commit
     * taps are ignored.
     */
    boolean committing = false;
    RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_to_do_error;
    }

    @Override
    protected ErrorPointPresenter createPresenter() {
        return new ErrorPointPresenter(this);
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
        initToolbar(findViewById(R.id.toolbar));
        etDoContent = findViewById(R.id.et_do_content);
        llAddImageDo = findViewById(R.id.ll_add_image_do);
        rlImgDo = findViewById(R.id.rl_img_do);
        tvImageNumDo = findViewById(R.id.tv_image_num_do);
        rlImgDo.setOnClickListener(v -> pickImages());
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
    }

    @Override
    protected void initData() {
        // Without a point extra the header stays unset and commit returns immediately.
        point = (PointErrorContentList.PointErrorInfo) getIntent().getSerializableExtra("point");
        if (point != null) {
            ((TextView) findViewById(R.id.tv_point_name)).setText(point.getPointName());
            ((TextView) findViewById(R.id.tv_err_content)).setText("异常内容：" + point.getAbnormalContent());
        }
    }

    private void pickImages() {
        // Guards the case where three photos are already held; refreshImageNum also hides the add
        // button then.
        if (imagePaths.size() >= 3) {
            ToastUtils.show("最多选择3张图片");
            return;
        }
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // Both permissions must be granted; the boolean form of request emits true only when every
        // listed permission is granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The gallery allows only the remaining slots, so with one photo held
                        // maxSelectNum is 2; it also offers the camera and compresses picks.
                        PictureSelector.create(INToDoErrorActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideImageEngine.getInstance())
                                .maxSelectNum(3 - imagePaths.size())
                                .imageSpanCount(3)
                                .compress(true)
                                .isCamera(true)
                                .minimumCompressSize(400)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        ToastUtils.show("未授权使用相机和读取相册权限");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // For each returned item the compressed file is preferred, then the cropped file, then
            // the original path.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                addImage(media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath());
            }
        }
    }

    private void addImage(String path) {
        // The delete handler captures both the path and this item, so it removes exactly that path
        // string and that view, then refreshes the counter.
        View item = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh, null);
        ImageView ivPic = item.findViewById(R.id.iv_pic);
        ImageLoader.with(this).load(path).into(ivPic);
        ivPic.setOnClickListener(v -> SeeBigImgActivity.startWithPath(this, 0, path));
        item.findViewById(R.id.iv_delete).setOnClickListener(v -> {
            imagePaths.remove(path);
            llAddImageDo.removeView(item);
            refreshImageNum();
        });
        imagePaths.add(path);
        // 插在添加按钮 rl_img_do 之前
        llAddImageDo.addView(item, llAddImageDo.getChildCount() - 1);
        refreshImageNum();
    }

    private void refreshImageNum() {
        // With two photos the counter reads 2/3; with none it shows the choose-photo prompt; at
        // three the add button is hidden.
        tvImageNumDo.setText(imagePaths.size() == 0 ? "选择照片" : imagePaths.size() + "/3");
        rlImgDo.setVisibility(imagePaths.size() >= 3 ? View.GONE : View.VISIBLE);
    }

    /**
     * 先上传全部照片，最后一张完成后提交；上传失败或提交结束后可再次提交
     */
    private void commit() {
        // A tap while committing is dropped, so a double tap cannot start two upload rounds.
        if (point == null || committing) {
            return;
        }
        String content = etDoContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入处理内容");
            return;
        }
        committing = true;
        // Emptied first so results from an earlier round are not counted toward this round's
        // total.
        uploadedImages.clear();
        // With no photos the point is posted at once with an empty attachment list.
        if (imagePaths.size() == 0) {
            postErrorPoint(content);
            return;
        }
        LoadingUtils.show(this, "上传图片");
        // Iterates a copy so a delete tap during the loop cannot disturb it; each path gets its
        // own upload task under the same storage prefix.
        for (String path : new ArrayList<>(imagePaths)) {
            ThreadPoolUtils.getInstance().execute(() -> MediaUploader.getInstance().uploadFile(path, "company/ahead/", new MediaUploader.UploadCallback() {
                @Override
                public void onSuccess(String ossName) {
                    // Upload callbacks may run on worker threads, so the list is changed only on
                    // the UI thread and its adds never overlap.
                    runOnUiThread(() -> {
                        UploadFileInfo info = new UploadFileInfo();
                        // Names are numbered by arrival order: the second upload to finish is
                        // named image_1, whichever photo it was.
                        info.setName("image_" + uploadedImages.size());
                        info.setOssName(ossName);
                        info.setFileType(1);
                        uploadedImages.add(info);
                        // Posts once finished uploads equal the photo count, so with three photos
                        // only the third success posts; nothing is posted once a failure has
                        // cleared committing.
                        if (committing && uploadedImages.size() == imagePaths.size()) {
                            postErrorPoint(content);
                        }
                    });
                }

                @Override
                public void onFailure(String message) {
                    runOnUiThread(() -> {
                        // Only the first failure of a round dismisses the loading dialog and shows
                        // the toast; later failures see committing false and stay silent.
                        if (committing) {
                            committing = false;
                            LoadingUtils.dismiss();
                            ToastUtils.show("图片上传失败");
                        }
                    });
                }

                @Override
                public void onProgress(long current, long total) {

                }
            }));
        }
    }

    private void postErrorPoint(String content) {
        ErrorPointList.ErrorPoint errorPoint = new ErrorPointList.ErrorPoint();
        errorPoint.setId(point.getId());
        errorPoint.setSolveContent(content);
        // Passes a copy, so a later commit clearing uploadedImages does not change the list
        // already handed to the presenter.
        errorPoint.setAttachmentList(new ArrayList<>(uploadedImages));
        presenter.postErrorPoint(errorPoint);
    }

    @Override
    public void showHasError(boolean hasError) {
        // On true, event 4161 is posted through the throttled helper and the screen closes; on
        // false the screen stays open with its content so the user can submit again.
        if (hasError) {
            ToastUtils.show("处理内容已提交");
            EventHelper.postThrottled(4161);
            finish();
        } else {
            ToastUtils.show("提交失败，请稍后重试或联系管理员");
        }
    }

    @Override
    public void hideMessage() {
        // 提交请求结束（成功、失败或出错），可再次提交
        committing = false;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int resId) {

    }

    @Override
    public void showErrorImages(List<ErrorImageList.ErrorImage> errorImages) {

    }

    @Override
    public void showPointErrorContents(List<PointErrorContentList.PointErrorInfo> errorContents) {

    }

    @Override
    public void showPointDetail(PatrolLogPlanPointVo pointDetail) {

    }
}
