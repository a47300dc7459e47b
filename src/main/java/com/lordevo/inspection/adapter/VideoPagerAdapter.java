/*
 * Builds one pager page per alert video. Each page shows a thumbnail loaded from the video's
 * download URL and, when that URL is present, starts the video-playing activity on tap. As in the
 * guide pager, each page's own inflated view serves as its key, so identity comparison and removal
 * work on the same object.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.GetAlertDetailData;
import com.lordevo.inspection.ui.common.play_video.PlayVideoActivity;
import com.norvabex.baselib.utils.ImageLoader;

import java.util.List;

public class VideoPagerAdapter extends PagerAdapter {
    private Activity activity;
    private List<GetAlertDetailData.AlertVideo> videos;

    public VideoPagerAdapter(Activity activity, List<GetAlertDetailData.AlertVideo> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages. A non-null list is read by index in instantiateItem and in
        // the click handler.
        return videos == null?0:videos.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_vp_video,null);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        // A null or empty URL still produces a page, but with no image loaded and no click
        // handler.
        if(!TextUtils.isEmpty(videos.get(position).getDownloadURL())) {
            ImageLoader.with(activity)
                    .loadUrl(videos.get(position).getDownloadURL())
                    .setOption(true)
                    .into(iv_image);
            // The listener captures position, not the video object, so at tap time it reads
            // whatever entry is then at that index in the list.
            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到播放视频页面
                    Intent intent = new Intent(activity, PlayVideoActivity.class);
                    // The address is passed to the player under the extra key "url".
                    intent.putExtra("url",videos.get(position).getDownloadURL());
                    activity.startActivity(intent);
                }
            });
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
