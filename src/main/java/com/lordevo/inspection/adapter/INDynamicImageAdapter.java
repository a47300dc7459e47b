/*
 * Adds per-slot folding to the image-slot adapter: after the parent binds a row, the slot's
 * isShowChild flag decides whether its image area shows, and a title tap flips that flag and
 * rebinds only that row.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointImageVo;

import java.util.List;

/**
 * 巡检 动态列表 图片
 * The image slots of a point, drawn as in INDynamicImageChildAdapter; tapping a slot's title opens
 * or folds its images (isShowChild).
 */
public class INDynamicImageAdapter extends INDynamicImageChildAdapter {
    private List<PatrolLogPlanPointImageVo> images;

    public INDynamicImageAdapter(Activity activity, List<PatrolLogPlanPointImageVo> images) {
        // Same as the three-argument form with editable set to true.
        this(activity, images, true);
    }

    public INDynamicImageAdapter(Activity activity, List<PatrolLogPlanPointImageVo> images, boolean editable) {
        super(activity, images, editable, null);
        // The same list handed to the parent, kept here so binding can read each slot's fold flag
        // by position.
        this.images = images;
    }

    public void setImageActionListener(ImageActionListener actionListener) {
        // Writes the listener field inherited from the parent adapter.
        this.actionListener = actionListener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        PatrolLogPlanPointImageVo image = images.get(position);
        // The flag lives on the slot object rather than the view, so a recycled row still shows
        // the state of the slot it now holds.
        holder.ll_image_content.setVisibility(image.isShowChild() ? View.VISIBLE : View.GONE);
        holder.rl_title.setOnClickListener(v -> {
            image.setShowChild(!image.isShowChild());
            notifyItemChanged(position);
        });
    }
}
