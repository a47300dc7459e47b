/*
 * Extends the shared image upload callback for site photos, changing only the failure text and
 * what a success carries.
 */
package com.lordevo.inspection.ui.inspection.start_inspection;

import com.lordevo.inspection.bean.UploadFileInfo;

/**
 * 检查项实景图（带定位水印）上传回调：成功以 what 5 连同实景图位置交给 StartInspectionActivity 的 handler，失败以 what 4 让界面可再提交
 */
class SiteImageUploadCallback extends ImageUploadCallback {
    final int position;

    SiteImageUploadCallback(StartInspectionActivity activity, String filePath, int position) {
        super(activity, filePath, 1);
        this.position = position;
        failureText = "实景图上传失败";
    }

    @Override
    public void onSuccess(String ossName) {
        UploadFileInfo fileInfo = fileInfo(ossName);
        // The slot index is copied onto the result so the handler knows which site photo the
        // uploaded name belongs to.
        fileInfo.setPosition(position);
        send(5, fileInfo);
    }
}
