/*
 * Shows a list of attached files as thumbnails and opens a full view when a thumbnail is tapped.
 * onBindViewHolder takes one of three paths. In preview-only mode it loads the file as an image.
 * Otherwise KeyboardUtils.isImage chooses between a plain image and a video thumbnail with the
 * play marker shown. Image taps open SeeBigImgActivity, and video taps open PlayVideoActivity with
 * the file name passed as an extra. The optional row click and long-click listeners are attached
 * only if they were set before the row is bound.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.ui.common.play_video.PlayVideoActivity;
import com.lordevo.inspection.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.inspection.util.KeyboardUtils;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;
import com.norvabex.baselib.utils.ImageLoader;

import java.util.List;

public class ReportYWShowImageVideoAdapter extends RecyclerView.Adapter<ReportYWShowImageVideoAdapter.Holder> {

    private Activity activity;
    /**
     * Kept by reference to the caller's list. A null list shows zero rows.
     */
    private List<UploadFileInfo> fileList;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    /**
     * When true, every file is loaded and opened as an image, with no isImage check.
     */
    private boolean previewOnly = false;

    public ReportYWShowImageVideoAdapter(Activity activity, List<UploadFileInfo> fileList) {
        this.activity = activity;
        this.fileList = fileList;
        previewOnly = false;
    }
    public ReportYWShowImageVideoAdapter(Activity activity, List<UploadFileInfo> fileList, boolean previewOnly) {
        this.activity = activity;
        this.fileList = fileList;
        this.previewOnly = previewOnly;
    }

    @Override
    public int getItemCount() {
        return fileList == null? 0 : fileList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final UploadFileInfo info = fileList.get(position);

        if (itemClickListener != null) {
            // The lambda keeps the position from bind time, so the listener gets the index the row
            // had when it was last bound. A row bound while no listener is set keeps whatever
            // click handler an earlier bind gave it.
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so a normal click does not also fire.
                return true;
            });
        }

        // The play marker is hidden, and the file loads as a still image.
        if(previewOnly){
            holder.iv_video_play.setVisibility(View.GONE);
            ImageLoader.with(activity)
                    .load( info.getOssName())
                    .into(holder.iv_image);

            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SeeBigImgActivity.startWithPath(activity,0,info.getOssName());
                }
            });

        } else {
            // anything that is not an image is treated as a video
            if(!KeyboardUtils.isImage(info.getOssName())) {
                // Visibility is set on every path because a recycled row may still carry the
                // marker state of the row it showed before.
                holder.iv_video_play.setVisibility(View.VISIBLE);
                ImageLoader.with(activity)
                        .load( info.getOssName())
                        .asVideo(true)
                        .into(holder.iv_image);

                holder.iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(activity, PlayVideoActivity.class);
                        // The file name goes under the "url" key, so the receiving screen must
                        // read the same key.
                        it.putExtra("url",info.getOssName());
                        activity.startActivity(it);
                    }
                });

            } else {
                // Hiding the marker here resets a recycled row that last showed a video.
                holder.iv_video_play.setVisibility(View.GONE);
                ImageLoader.with(activity)
                        .load( info.getOssName())
                        .into(holder.iv_image);

                holder.iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SeeBigImgActivity.startWithPath(activity,0,info.getOssName());
                    }
                });
            }

        }


    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, because RecyclerView
        // adds the view itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_report_yw_show_image_video,parent,false));
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }


    /**
     * The fields are package-private so the binding class in the same package can assign them.
     */
    class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.iv_video_play)
        ImageView iv_video_play;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
