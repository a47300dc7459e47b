/*
 * Shows a list of alert messages as RecyclerView rows built from item_all_alert_list.
 * onCreateViewHolder inflates a row, and the Holder fills its view fields through Butter Knife.
 * onBindViewHolder then writes each message's line name, time, handling status, type tag and
 * content into those fields. Click and long-click callbacks stored through the setters are
 * attached during binding, so they reach only rows bound after they are set. Values a later bind
 * might not overwrite are reset first, because rows are reused for other positions, and the
 * unreadStyleOff flag turns off the grey colouring of read messages.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.AlertMessageList;
import com.lordevo.inspection.util.ColorUtils;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class CompanyAlertListAdapter extends RecyclerView.Adapter<CompanyAlertListAdapter.Holder>{
    /**
     * Used only as the context for the inflater in onCreateViewHolder.
     */
    private Activity activity;
    /**
     * Read by index on each bind and not copied here; getItemCount shows a null list as zero rows.
     */
    private List<AlertMessageList.AlertMessage> alertMessages;
    /**
     * When true, read messages keep the darker unread colours; the constructor always overwrites
     * the false default.
     */
    boolean unreadStyleOff=false;
    /**
     * Both callbacks may stay null; a null callback is simply not attached on bind.
     */
    private ItemClickListener itemClickListener;
    private ItemLongClickListener longClickListener;

    public CompanyAlertListAdapter(Activity activity, List<AlertMessageList.AlertMessage> alertMessages, boolean unreadStyleOff) {
        this.activity = activity;
        this.alertMessages = alertMessages;
        this.unreadStyleOff = unreadStyleOff;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // position comes from RecyclerView and must be below getItemCount, so the list must not
        // change size without a matching notify call.
        AlertMessageList.AlertMessage data = alertMessages.get(position);
        if (itemClickListener != null) {
            // The lambda keeps the position of this bind, and that is the index handed to the
            // callback.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (longClickListener != null) {
            // Returning true consumes the long press, so no plain click follows it.
            holder.itemView.setOnLongClickListener(v -> {
                longClickListener.onItemLongClick(holder.itemView,position);
                return true;
            });
        }
        // A null or empty line name falls back to the position plus a fixed suffix; for example,
        // position 3 shows 3#监管线.
        if(TextUtils.isEmpty(data.getLineName())){
            holder.tv_name.setText(position+"#监管线");
        }else{
            holder.tv_name.setText(data.getLineName());
        }
        // Only a read message (isRead 1) with unreadStyleOff false gets color_999. Unread
        // messages, and every row while the flag is on, get color_666. Both branches set a colour,
        // so a reused row never keeps the previous one.
        if(data.getIsRead()==1&&!unreadStyleOff){
            holder.tv_time.setTextColor(ColorUtils.getColor(R.color.color_999));//灰色
        }else{
            holder.tv_time.setTextColor(ColorUtils.getColor(R.color.color_666));//深灰色
        }

        // createTime wins whenever it is non-null, even if it is empty; startDate is used only
        // when createTime is null.
        holder.tv_time.setText(data.getCreateTime()==null?data.getStartDate():data.getCreateTime());
        // Made visible again on each bind because the last status branch hides it, and a reused
        // row would otherwise stay hidden.
        holder.ll_state.setVisibility(View.VISIBLE);
        // Statuses 1 to 4 each pick a dot drawable and a label; any other value, 0 included, hides
        // the whole state block.
        if(data.getDealStatus()==1){
            holder.view_state_point.setBackgroundResource(R.drawable.shape_gj_point_wsb);
            holder.tv_state.setText("未申报");
        }else if(data.getDealStatus()==2){
            holder.view_state_point.setBackgroundResource(R.drawable.shape_gj_point_ysb);
            holder.tv_state.setText("已申报");
        }else if(data.getDealStatus()==3){
            holder.view_state_point.setBackgroundResource(R.drawable.shape_gj_point_yfk);
            holder.tv_state.setText("已反馈");
        }else if(data.getDealStatus()==4){
            holder.view_state_point.setBackgroundResource(R.drawable.shape_gj_point_yxzcl);
            holder.tv_state.setText("已行政处理");
        }else{
            holder.ll_state.setVisibility(View.GONE);
        }

        // Reset before the type branches because types 10 to 15 hide the tag and never set
        // tv_info's colour. Without this reset, a reused row could carry over a hidden tag or grey
        // text.
        holder.tv_start_info.setVisibility(View.VISIBLE);
        holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_333));
        // The content is indented by two ASCII spaces plus one ideographic space more than the tag
        // label has characters, so the four-character label here gets five. For types 1 to 4,
        // content that holds 】 and is longer than 6 drops everything up to the first 】, so
        // 【ABCD】xyz becomes xyz. Other content longer than 5 drops its first five characters, so
        // ABCDEFGH becomes FGH, and shorter content is shown whole.
        if(data.getType()==4){
            holder.tv_start_info.setText("离线告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_lxgj_bg);
            if(data.getIsRead()==1&&!unreadStyleOff){
                holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_999));
            }else{
                holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_333));
            }
            if(data.getWarningContent()!=null){
                String name = data.getWarningContent();
                if(name.contains("】")){
                    if(name.length()>6)
                        name = name.substring(name.indexOf("】")+1);
                }else{
                    if(name.length()>5)
                        name = name.substring(5);
                }
                holder.tv_info.setText("　　　　　  "+name);
            }else{
                holder.tv_info.setText("　　　　　  -");
            }
        }else if(data.getType()==3){
            holder.tv_start_info.setText("省电告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_sdgj_bg);
            if(data.getIsRead()==1&&!unreadStyleOff){
                holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_999));
            }else{
                holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_333));
            }
            if(data.getWarningContent()!=null){
                String name = data.getWarningContent();
                if(name.contains("】")){
                    if(name.length()>6)
                        name = name.substring(name.indexOf("】")+1);
                }else{
                    if(name.length()>5)
                        name = name.substring(5);
                }
                holder.tv_info.setText("　　　　　  "+name);
            }else{
                holder.tv_info.setText("　　　　　  -");
            }
        }else if(data.getType()==2){
            holder.tv_start_info.setText("启停告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_wggj_bg);
            if(data.getIsRead()==1&&!unreadStyleOff){
                holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_999));
            }else{
                holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_333));
            }
            if(data.getWarningContent()!=null){
                String name = data.getWarningContent();
                if(name.contains("】")){
                    if(name.length()>6)
                        name = name.substring(name.indexOf("】")+1);
                }else{
                    if(name.length()>5)
                        name = name.substring(5);
                }
                holder.tv_info.setText("　　　　　  "+name);
            }else{
                holder.tv_info.setText("　　　　　  -");
            }
        }else if(data.getType()==1){
            holder.tv_start_info.setText("启停预警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_wggj_bg);
            if(data.getIsRead()==1&&!unreadStyleOff){
                holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_999));
            }else{
                holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_333));
            }
            if(data.getWarningContent()!=null){
                String name = data.getWarningContent();
                if(name.contains("】")){
                    if(name.length()>6)
                        name = name.substring(name.indexOf("】")+1);
                }else{
                    if(name.length()>5)
                        name = name.substring(5);
                }
                holder.tv_info.setText("　　　　　  "+name);
            }else{
                holder.tv_info.setText("　　　　　  -");
            }
        }else if(data.getType()==5){
            holder.tv_start_info.setText("低功率预警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_dgl_bg);
            if(data.getIsRead()==1&&!unreadStyleOff){
                holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_999));
            }else{
                holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_333));
            }
            if(data.getWarningContent()!=null){
                String name = data.getWarningContent();
                if(name.length()>7)
                    name = name.substring(name.indexOf("】")+1);
                holder.tv_info.setText("　　　　　　  "+name);
            }else{
                holder.tv_info.setText("　　　　　　  -");
            }
        }else if(data.getType()==6){
            holder.tv_start_info.setText("低功率告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_dgl_bg);
            if(data.getIsRead()==1&&!unreadStyleOff){
                holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_999));
            }else{
                holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_333));
            }
            if(data.getWarningContent()!=null){
                String name = data.getWarningContent();
                if(name.length()>7)
                    name = name.substring(name.indexOf("】")+1);
                holder.tv_info.setText("　　　　　　  "+name);
            }else{
                holder.tv_info.setText("　　　　　　  -");
            }
        }else if(data.getType()==7){
            holder.tv_start_info.setText("故障告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_gzgj_bg);
            if(data.getIsRead()==1&&!unreadStyleOff){
                holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_999));
            }else{
                holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_333));
            }
            if(data.getWarningContent()!=null){
                String name = data.getWarningContent();
                if(name.length()>6)
                    name = name.substring(name.indexOf("】")+1);
                holder.tv_info.setText("　　　　　  "+name);
            }else{
                holder.tv_info.setText("　　　　　  -");
            }
        }else if(data.getType()==8){
            holder.tv_start_info.setText("破坏告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_phgj_bg);
            if(data.getIsRead()==1&&!unreadStyleOff){
                holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_999));
            }else{
                holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_333));
            }
            if(data.getWarningContent()!=null){
                String name = data.getWarningContent();
                if(name.length()>6)
                    name = name.substring(name.indexOf("】")+1);
                holder.tv_info.setText("　　　　　  "+name);
            }else{
                holder.tv_info.setText("　　　　　  -");
            }
        }else if(data.getType()==9){
            holder.tv_start_info.setText("错峰生产告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_cfgj_bg);
            if(data.getIsRead()==1&&!unreadStyleOff){
                holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_999));
            }else{
                holder.tv_info.setTextColor(ColorUtils.getColor(R.color.color_333));
            }
            if(data.getWarningContent()!=null){
                String name = data.getWarningContent();
                if(name.length()>8)
                    name = name.substring(name.indexOf("】")+1);
                holder.tv_info.setText("　　　　　　　  "+name);
            }else{
                holder.tv_info.setText("　　　　　　　  -");
            }
        }else if(data.getType()==10){
            holder.tv_name.setText("PH异常告警");
            holder.tv_start_info.setVisibility(View.GONE);
            if(data.getWarningContent()!=null){
                holder.tv_info.setText(data.getWarningContent());
            }else{
                holder.tv_info.setText("-");
            }
        }else if(data.getType()==11){
            holder.tv_name.setText("温度异常告警");
            holder.tv_start_info.setVisibility(View.GONE);
            if(data.getWarningContent()!=null){
                holder.tv_info.setText(data.getWarningContent());
            }else{
                holder.tv_info.setText("-");
            }
        }else if(data.getType()==12){
            holder.tv_name.setText("压力异常告警");
            holder.tv_start_info.setVisibility(View.GONE);
            if(data.getWarningContent()!=null){
                holder.tv_info.setText(data.getWarningContent());
            }else{
                holder.tv_info.setText("-");
            }
        }else if(data.getType()==13){
            holder.tv_name.setText("PH异常预警");
            holder.tv_start_info.setVisibility(View.GONE);
            if(data.getWarningContent()!=null){
                holder.tv_info.setText(data.getWarningContent());
            }else{
                holder.tv_info.setText("-");
            }
        }else if(data.getType()==14){
            holder.tv_name.setText("温度异常预警");
            holder.tv_start_info.setVisibility(View.GONE);
            if(data.getWarningContent()!=null){
                holder.tv_info.setText(data.getWarningContent());
            }else{
                holder.tv_info.setText("-");
            }
        }else if(data.getType()==15){
            holder.tv_name.setText("压力异常预警");
            holder.tv_start_info.setVisibility(View.GONE);
            if(data.getWarningContent()!=null){
                holder.tv_info.setText(data.getWarningContent());
            }else{
                holder.tv_info.setText("-");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of throwing.
        return alertMessages == null ? 0:alertMessages.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_all_alert_list,parent,false));
    }

    /**
     * Rows already bound keep their old click state until they are bound again.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Non-static, with package-private fields, so the generated binding class in this package can
     * assign them.
     */
    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_info)
        TextView tv_info;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;
        @BindView(R.id.ll_state)
        LinearLayout ll_state;
        @BindView(R.id.view_state_point)
        View view_state_point;
        @BindView(R.id.tv_start_info)
        TextView tv_start_info;

        public Holder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through CompanyAlertListAdapter$Holder_ViewBinding; the
            // returned Unbinder is not kept.
            ButterKnife.bind(this,itemView);
        }
    }
}
