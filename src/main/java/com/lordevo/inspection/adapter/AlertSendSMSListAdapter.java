/*
 * Lists sent notification records in a RecyclerView, one row per SendSMSInfo, showing time,
 * content, phone, a channel icon, a channel description and a send-result badge. onBindViewHolder
 * replaces each empty or null text with a dash, picks the icon from getSendType() and picks the
 * badge from getSendResult(). Listeners are optional and are attached during binding.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.text.TextUtils;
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
import com.lordevo.inspection.bean.SendSMSInfo;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class AlertSendSMSListAdapter extends RecyclerView.Adapter<AlertSendSMSListAdapter.Holder> {

    private Activity activity;
    /**
     * The caller's list, not copied. A null list gives zero rows, and a null element is skipped
     * during binding.
     */
    private List<SendSMSInfo> smsInfos;
    private ItemClickListener onItemClickListener;
    private ItemLongClickListener onItemLongClickListener;

    public AlertSendSMSListAdapter(Activity activity, List<SendSMSInfo> smsInfos) {
        this.activity = activity;
        this.smsInfos = smsInfos;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        SendSMSInfo smsInfo = smsInfos.get(position);

        // A null entry stops here, so the row keeps whatever text, icon and listeners it held from
        // its previous bind.
        if (smsInfo == null) return;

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

        if (!TextUtils.isEmpty(smsInfo.getSendTime())) {
            holder.tv_time.setText(smsInfo.getSendTime());
        } else {
            holder.tv_time.setText("-");
        }

        if (!TextUtils.isEmpty(smsInfo.getSendContent())) {
            holder.tv_content.setText(smsInfo.getSendContent());
        } else {
            holder.tv_content.setText("-");
        }

        // The phone number is what fills tv_user.
        if (!TextUtils.isEmpty(smsInfo.getSendPhone())) {
            holder.tv_user.setText(smsInfo.getSendPhone());
        } else {
            holder.tv_user.setText("-");
        }

        // Only the exact string "SMS" selects the text icon, and any other non-empty type selects
        // the call icon. An empty or null type falls back to the text icon as well.
        if (!TextUtils.isEmpty(smsInfo.getSendType())) {
            if (TextUtils.equals(smsInfo.getSendType(), "SMS")) {
                holder.iv_icon.setImageResource(R.mipmap.ic_txt_msg);
            } else {
                holder.iv_icon.setImageResource(R.mipmap.ic_tel_msg);
            }
        } else {
            holder.iv_icon.setImageResource(R.mipmap.ic_txt_msg);
        }

        // The description text is shown separately from the icon choice, so the two can differ.
        if (!TextUtils.isEmpty(smsInfo.getSendTypeDesc())) {
            holder.tv_msg_type.setText(smsInfo.getSendTypeDesc());
        } else {
            holder.tv_msg_type.setText("-");
        }

        // Only a result of exactly 1 counts as success. Any other value, such as 0 or 2, shows the
        // failure text and background. Both branches set text and background, so a recycled row
        // never keeps the old state.
        if (smsInfo.getSendResult() == 1) {
            holder.tv_state.setText("发送成功");
            holder.tv_state.setBackgroundResource(R.drawable.shape_send_s_bg_4r);
        } else {
            holder.tv_state.setText("发送失败");
            holder.tv_state.setBackgroundResource(R.drawable.shape_send_n_bg_4r);
        }

    }

    @Override
    public int getItemCount() {
        return smsInfos == null ? 0 : smsInfos.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context, attaching is left to the RecyclerView.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_send_sms_list, parent, false));
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /**
     * Views of one message row, filled by ButterKnife.bind when the holder is constructed.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_user)
        TextView tv_user;
        @BindView(R.id.tv_msg_type)
        TextView tv_msg_type;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
