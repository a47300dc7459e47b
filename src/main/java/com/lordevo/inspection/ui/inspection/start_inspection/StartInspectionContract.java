/*
 * Declares both sides of the inspection-point screen: the view callbacks that receive shift,
 * similarity, submit and status results, and the calls that start a patrol, submit a point and
 * compare two images.
 */
package com.lordevo.inspection.ui.inspection.start_inspection;

import com.lordevo.inspection.bean.in_bean.GetImageSimilarity;
import com.lordevo.inspection.bean.in_bean.PatrolLogShiftVo;
import com.lordevo.inspection.bean.in_bean.PatrolStartQo;
import com.lordevo.inspection.bean.in_bean.PostPointData;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

/**
 * 巡检点巡检：开始巡检、实景图相似度、提交巡检点
 */
public class StartInspectionContract {

    public interface StartInspectionView extends MessageView {
        void onShiftResult(PatrolLogShiftVo vo);

        /**
         * index 是请求时传入的实景图位置；similarity 为 null 表示未取到
         */
        void onSimilarityResult(GetImageSimilarity.ImageSimilarity similarity, int index);

        void onSubmitResult(boolean success);

        void onStatusResult(int index);

        void onPostFailed(String msg);

        void onRequestComplete();
    }

    public interface StartInspectionPresenter extends BaseView {
        void startPatrol(PatrolStartQo patrolStartQo);

        void submitPoint(PostPointData postPointData);

        /**
         * The index given here is the one handed back with the similarity result, so the answer
         * can be matched to the photo that asked.
         */
        void compareImages(String url, String shootUrl, int index);
    }
}
