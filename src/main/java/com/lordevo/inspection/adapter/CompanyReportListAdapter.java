/*
 * Shows GetReportList.Report records as alert rows in a RecyclerView. onCreateViewHolder inflates
 * item_company_report_list, and the Holder binds its TextViews. onBindViewHolder then fills the
 * row for a position: it picks a badge label, a background and a trimmed warning text by the
 * report's type, and a declaration text by its declare status. Click and long-click listeners are
 * optional; they are stored by the two setters and attached to each row as it is bound. The report
 * list is held by reference, so the rows follow whatever the caller keeps in it.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.GetReportList;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class CompanyReportListAdapter extends RecyclerView.Adapter<CompanyReportListAdapter.Holder> {//VH泛型，规定了ViewHolder
    /**
     * Used only to get a LayoutInflater in onCreateViewHolder.
     */
    private Activity context;
    /**
     * This is the caller's list, not a copy, so the caller must notify the adapter after changing
     * it for rows to refresh.
     */
    private List<GetReportList.Report> reports;

    public CompanyReportListAdapter(Activity context, List<GetReportList.Report> reports) {
        this.context = context;
        this.reports = reports;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {//数据绑定
        final GetReportList.Report report=reports.get(position);
        // Listeners are read when the row is bound, so a listener set after rows are shown reaches
        // them only once they are bound again. The lambda reports the position given to this bind,
        // not the holder's later adapter position.
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (null != itemLongClickListener) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so the row's click listener does not
                // also fire for it.
                return true;
            });
        }
        // This is the default name; types 10 to 15 overwrite it below with a fixed label.
        holder.tv_name.setText(report.getLineName());
        holder.tv_time.setText(report.getCreateTime());

        // A recycled row may come from types 10 to 15, which hide this badge, so it is made
        // visible again before the type branches run.
        holder.tv_start_info.setVisibility(View.VISIBLE);
        // Status 3, or any value other than 0, 1, 2 and 4, leaves tv_type empty.
        holder.tv_type.setText("");
        // The four status checks are separate ifs on one value, so at most one matches and
        // replaces the empty text.
        if (report.getDeclareStatus()==0){
            holder.tv_type.setText("未申报");
        }
        if (report.getDeclareStatus()==1){
            holder.tv_type.setText("已申报");
        }
        if (report.getDeclareStatus()==2){
            holder.tv_type.setText("-");
        }
        if (report.getDeclareStatus()==4){
            holder.tv_type.setText("已提前申报");
        }

        // Types 1 to 4 share one trimming rule. Text containing a 】 and longer than six characters
        // keeps only what follows the first 】. Text without one and longer than five characters
        // drops its first five characters. Shorter text is shown whole. For example "【ab】xyz"
        // (seven characters, 】 at index 3) becomes "xyz", "abcdefg" becomes "fg", and "【a】bc"
        // stays as it is.
        if (report.getType()==4){
            holder.tv_start_info.setText("离线告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_lxgj_bg);
            if (report.getWarningContent()!=null){
                String content=report.getWarningContent();
                if (content.contains("】")){
                    if (content.length()>6){
                        content=content.substring(content.indexOf("】")+1);
                    }
                }else{
                    if (content.length()>5){
                        content=content.substring(5);
                    }
                }
                // The prefix is five full-width spaces and two ASCII spaces. Types 5 and 6 use six
                // full-width spaces and type 9 uses seven, alongside their five- and six-character
                // labels against four here.
                holder.tv_info.setText("　　　　　  "+content);
            }else {
                // A missing warning text shows a dash after the same padding, so it starts where
                // trimmed texts do.
                holder.tv_info.setText("　　　　　  -");
            }
        }else if (report.getType()==3){
            holder.tv_start_info.setText("省电告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_sdgj_bg);
            if (report.getWarningContent()!=null){
                String content=report.getWarningContent();
                if (content.contains("】")){
                    if (content.length()>6){
                        content=content.substring(content.indexOf("】")+1);
                    }
                }else{
                    if (content.length()>5){
                        content=content.substring(5);
                    }
                }
                holder.tv_info.setText("　　　　　  "+content);
            }else {
                holder.tv_info.setText("　　　　　  -");
            }
        }else if (report.getType()==2){
            holder.tv_start_info.setText("启停告警");
            // Types 2 and 1 share this background and differ only in badge label.
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_wggj_bg);
            if (report.getWarningContent()!=null){
                String content=report.getWarningContent();
                if (content.contains("】")){
                    if (content.length()>6){
                        content=content.substring(content.indexOf("】")+1);
                    }
                }else{
                    if (content.length()>5){
                        content=content.substring(5);
                    }
                }
                holder.tv_info.setText("　　　　　  "+content);
            }else {
                holder.tv_info.setText("　　　　　  -");
            }
        }else if (report.getType()==1){
            holder.tv_start_info.setText("启停预警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_wggj_bg);
            if (report.getWarningContent()!=null){
                String content=report.getWarningContent();
                if (content.contains("】")){
                    if (content.length()>6){
                        content=content.substring(content.indexOf("】")+1);
                    }
                }else{
                    if (content.length()>5){
                        content=content.substring(5);
                    }
                }
                holder.tv_info.setText("　　　　　  "+content);
            }else {
                holder.tv_info.setText("　　　　　  -");
            }
        }else if (report.getType()==5){
            // Types 5 and 6 skip the 】 check and trim only text longer than seven characters. With
            // a 】 present, "【ab】xyzw" becomes "xyzw". Without one, indexOf returns -1 and -1+1 is
            // 0, so "abcdefgh" is kept whole.
            holder.tv_start_info.setText("低功率预警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_dgl_bg);
            if (report.getWarningContent()!=null){
                String content=report.getWarningContent();
                if (content.length()>7){
                    content=content.substring(content.indexOf("】")+1);
                }
                // Six full-width spaces, one more than types 1 to 4, go with this five-character
                // label.
                holder.tv_info.setText("　　　　　　  "+content);
            }else {
                holder.tv_info.setText("　　　　　　  -");
            }
        }else if (report.getType()==6){
            holder.tv_start_info.setText("低功率告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_dgl_bg);
            if (report.getWarningContent()!=null){
                String content=report.getWarningContent();
                if (content.length()>7){
                    content=content.substring(content.indexOf("】")+1);
                }
                holder.tv_info.setText("　　　　　　  "+content);
            }else {
                holder.tv_info.setText("　　　　　　  -");
            }
        }else if (report.getType()==7){
            holder.tv_start_info.setText("故障告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_gzgj_bg);
            if (report.getWarningContent()!=null){
                String content=report.getWarningContent();
                // Types 7 and 8 use the rule of types 5 and 6 with a threshold of six: "【ab】xyz"
                // becomes "xyz", while "【a】bc" stays whole.
                if (content.length()>6){
                    content=content.substring(content.indexOf("】")+1);
                }
                holder.tv_info.setText("　　　　　  "+content);
            }else {
                holder.tv_info.setText("　　　　　  -");
            }
        }else if (report.getType()==8){
            holder.tv_start_info.setText("破坏告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_phgj_bg);
            if (report.getWarningContent()!=null){
                String content=report.getWarningContent();
                if (content.length()>6){
                    content=content.substring(content.indexOf("】")+1);
                }
                holder.tv_info.setText("　　　　　  "+content);
            }else {
                holder.tv_info.setText("　　　　　  -");
            }
        }else if (report.getType()==9){
            holder.tv_start_info.setText("错峰生产告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_cfgj_bg);
            if (report.getWarningContent()!=null){
                String content=report.getWarningContent();
                // The threshold of eight and the seven full-width spaces go with this
                // six-character label; otherwise trimming follows types 5 and 6.
                if (content.length()>8){
                    content=content.substring(content.indexOf("】")+1);
                }
                holder.tv_info.setText("　　　　　　　  "+content);
            }else {
                holder.tv_info.setText("　　　　　　　  -");
            }
        }else if (report.getType()==10){
            // Types 10 to 15 replace the line name with a fixed label and hide the badge. They
            // show the warning text untrimmed and unpadded, or a bare dash when it is null.
            holder.tv_name.setText("PH异常告警");
            holder.tv_start_info.setVisibility(View.GONE);
            if (report.getWarningContent()!=null){
                holder.tv_info.setText(report.getWarningContent());
            }else {
                holder.tv_info.setText("-");
            }
        }else if (report.getType()==11){
            holder.tv_name.setText("温度异常告警");
            holder.tv_start_info.setVisibility(View.GONE);
            if (report.getWarningContent()!=null){
                holder.tv_info.setText(report.getWarningContent());
            }else {
                holder.tv_info.setText("-");
            }
        }else if (report.getType()==12){
            holder.tv_name.setText("压力异常告警");
            holder.tv_start_info.setVisibility(View.GONE);
            if (report.getWarningContent()!=null){
                holder.tv_info.setText(report.getWarningContent());
            }else {
                holder.tv_info.setText("-");
            }
        }else if (report.getType()==13){
            holder.tv_name.setText("PH异常预警");
            holder.tv_start_info.setVisibility(View.GONE);
            if (report.getWarningContent()!=null){
                holder.tv_info.setText(report.getWarningContent());
            }else {
                holder.tv_info.setText("-");
            }
        }else if (report.getType()==14){
            holder.tv_name.setText("温度异常预警");
            holder.tv_start_info.setVisibility(View.GONE);
            if (report.getWarningContent()!=null){
                holder.tv_info.setText(report.getWarningContent());
            }else {
                holder.tv_info.setText("-");
            }
        }else if (report.getType()==15){
            holder.tv_name.setText("压力异常预警");
            holder.tv_start_info.setVisibility(View.GONE);
            if (report.getWarningContent()!=null){
                holder.tv_info.setText(report.getWarningContent());
            }else {
                holder.tv_info.setText("-");
            }
        }
    }

    @Override
    public int getItemCount() {//数据源大小
        // A null list counts as empty, so RecyclerView never calls onBindViewHolder and the get
        // above is not reached.
        return reports==null?0:reports.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {//确定holder样式，关联填充第一个参数 viewGroup
        // Passing the parent with attachToRoot false applies the parent's layout params to the
        // row, while RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_company_report_list,viewGroup,false));
    }

    class Holder extends RecyclerView.ViewHolder {//Vh
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_info)
        TextView tv_info;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_alert_type)
        TextView tv_alert_type;
        @BindView(R.id.tv_start_info)
        TextView tv_start_info;

        public Holder(View itemView) {
            super(itemView);
            // Fills the six @BindView fields from itemView through
            // CompanyReportListAdapter$Holder_ViewBinding; this throws here if the layout lacks
            // one of the ids.
            ButterKnife.bind(this,itemView);
        }
    }

    //---------------------------------------------------------------------
    private ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private ItemLongClickListener itemLongClickListener;

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
