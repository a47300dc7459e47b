/*
 * Renders the review entries of an alert detail, each with its content, reviewer, time and
 * attachments. For each row, onBindViewHolder fills the text fields and then shows either a
 * no-attachment note or a horizontal nested RecyclerView backed by a new
 * ReportYWShowImageVideoAdapter. The Activity given to the constructor inflates the rows and also
 * serves as context for the nested layout managers and adapters.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.GetAlertDetailData;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class AlertDetailWarnReviewAdapter extends RecyclerView.Adapter<AlertDetailWarnReviewAdapter.Holder> {

  private Activity activity;
  private ItemClickListener onItemClickListener;
  private ItemLongClickListener onItemLongClickListener;
  /**
   * Read on each bind. A null list yields no rows.
   */
  private List<GetAlertDetailData.WarnReview> warnReviews;

  public AlertDetailWarnReviewAdapter(Activity activity, List<GetAlertDetailData.WarnReview> warnReviews) {
    this.activity = activity;
    this.warnReviews = warnReviews;
  }

  @NonNull
  @Override
  public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_alert_detail_warn_review, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull Holder holder, int position) {
    GetAlertDetailData.WarnReview warnReview = warnReviews.get(position);

    if (onItemClickListener != null) {
      holder.itemView.setOnClickListener((view) -> {
        onItemClickListener.onItemClick(holder.itemView, position);
      });
    }

    if (onItemLongClickListener != null) {
      holder.itemView.setOnLongClickListener((view -> {
        onItemLongClickListener.onItemLongClick(holder.itemView, position);
        return true;
      }));
    }

    holder.tv_content.setText(warnReview.getReviewContent());

    holder.tv_member.setText(warnReview.getReviewUserName());

    holder.tv_time.setText(warnReview.getCreateTime());

    // A new horizontal, non-reversed LinearLayoutManager is set on every bind, even when the list
    // is hidden right after.
    holder.rcv_image.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
    // Null and empty attachment lists are handled the same way: the note appears and the nested
    // list is GONE, so it takes no space.
    if (warnReview.getAttachments() == null || warnReview.getAttachments().isEmpty()) {
      holder.tv_no_fj.setVisibility(View.VISIBLE);
      holder.rcv_image.setVisibility(View.GONE);
    } else {
      holder.tv_no_fj.setVisibility(View.GONE);
      holder.rcv_image.setVisibility(View.VISIBLE);
      // A fresh adapter is built for this review's attachments on every bind and replaces whatever
      // a recycled row showed before.
      ReportYWShowImageVideoAdapter adapter = new ReportYWShowImageVideoAdapter(activity, warnReview.getAttachments());
      holder.rcv_image.setAdapter(adapter);
    }
  }

  @Override
  public int getItemCount() {
    return warnReviews == null ? 0 : warnReviews.size();
  }

  public void setOnItemClickListener(ItemClickListener listener) {
    this.onItemClickListener = listener;
  }

  public void setOnItemLongClickListener(ItemLongClickListener listener) {
    this.onItemLongClickListener = listener;
  }

  /**
   * Views of one review row, filled by ButterKnife.bind in the constructor.
   */
  class Holder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_member)
    TextView tv_member;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_no_fj)
    TextView tv_no_fj;
    @BindView(R.id.rcv_image)
    RecyclerView rcv_image;

    public Holder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
