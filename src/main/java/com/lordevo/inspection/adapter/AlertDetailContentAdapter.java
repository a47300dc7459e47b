/*
 * Lists plain text lines in a RecyclerView, one row per string, with a divider image under every
 * row except the last. Rows are created in onCreateViewHolder, wired by ButterKnife in Holder and
 * filled in onBindViewHolder. The optional click and long-click listeners report the row view and
 * its index.
 */
package com.lordevo.inspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class AlertDetailContentAdapter extends RecyclerView.Adapter<AlertDetailContentAdapter.Holder> {

  private Context context;
  private ItemClickListener onItemClickListener;
  private ItemLongClickListener onItemLongClickListener;
  /**
   * The caller's list is kept as is. A null list gives zero rows.
   */
  private List<String> contents;

  public AlertDetailContentAdapter(Context context, List<String> contents) {
    this.context = context;
    this.contents = contents;
  }

  @NonNull
  @Override
  public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new Holder(LayoutInflater.from(context).inflate(R.layout.item_alert_detail_content, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull Holder holder, int position) {
    String content = contents.get(position);

    if (onItemClickListener != null) {
      // The lambda captures the position passed at bind time and reports that index until the row
      // is bound again.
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

    holder.tv_content.setText(content);

    // Only the last row hides its divider. With 4 strings, index 3 gets GONE and indices 0 to 2
    // get VISIBLE. The else branch is needed because a recycled view may last have shown the final
    // row.
    if (position == contents.size() - 1) {
      holder.iv_line.setVisibility(View.GONE);
    } else {
      holder.iv_line.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public int getItemCount() {
    return contents == null ? 0 : contents.size();
  }

  public void setOnItemClickListener(ItemClickListener listener) {
    this.onItemClickListener = listener;
  }

  public void setOnItemLongClickListener(ItemLongClickListener listener) {
    this.onItemLongClickListener = listener;
  }

  /**
   * Holds the text and divider views of one row. ButterKnife.bind fills them when the holder is
   * constructed.
   */
  class Holder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_line)
    ImageView iv_line;

    public Holder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
