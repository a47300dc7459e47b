/*
 * Shows a ranked list of maintenance records, one row per record. Each row has a position badge,
 * the device, the company, the last run time, and either the effect or the lose-effect run time,
 * chosen once in the constructor. onBindViewHolder styles the badge from the row's 1-based rank.
 * It also wires two click targets, the whole row and the company area, which both report through a
 * single listener and are told apart by a boolean flag.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.util.ColorUtils;

import java.util.List;

public class EPBMaintainListAdapter extends RecyclerView.Adapter<EPBMaintainListAdapter.Holder> {
    private Activity activity;

    private List<MaintainList.Maintain> maintains;

    /**
     * Checked at click time, not at bind time, so a listener set after rows are bound still
     * receives their clicks.
     */
    private OnMaintainClickListener listener;
    /**
     * Fixed for the adapter's lifetime. It selects which duration and label every row shows.
     */
    private boolean showLoseEffect=false;

    public EPBMaintainListAdapter(Activity activity, List<MaintainList.Maintain> maintains,boolean showLoseEffect) {
        this.activity = activity;
        this.maintains = maintains;
        this.showLoseEffect=showLoseEffect;
    }

    @Override
    public void onBindViewHolder(@NonNull EPBMaintainListAdapter.Holder holder, int p) {
        MaintainList.Maintain maintain=maintains.get(p);

        // A click inside the company area is handled by that area's own listener, which reports
        // isCompany as true. A click elsewhere in the row reports false.
        holder.itemView.setOnClickListener(v->{
            if (listener!=null){
                listener.onMaintainClick(p,false);
            }
        });
        holder.cl_company.setOnClickListener( v-> {
            if (listener!=null){
                listener.onMaintainClick(p,true);
            }
        });

        // The rank shown to the user is 1-based: position 0 shows 1.
        int position=p+1;

        holder.tv_position.setText(position + "");
        // Example: p values 0, 1 and 2 show ranks 1 to 3 in white on three distinct backgrounds. p
        // 3 shows rank 4 in the darker color on the shared background, as do all later rows.
        if (position > 3) {
            holder.tv_position.setTextColor(ColorUtils.getColor(R.color.color_333));
            holder.tv_position.setBackgroundResource(R.drawable.shape_epb_yh_position_more_point);
        } else {
            holder.tv_position.setTextColor(ColorUtils.getColor(R.color.white));
            // Here the rank is at most 3, so p is 0, 1 or 2, and exactly one of these branches
            // applies.
            if (p == 0) {
                holder.tv_position.setBackgroundResource(R.drawable.shape_epb_yh_position1_point);
            } else if (p == 1) {
                holder.tv_position.setBackgroundResource(R.drawable.shape_epb_yh_position2_point);
            } else if (p == 2) {
                holder.tv_position.setBackgroundResource(R.drawable.shape_epb_yh_position3_point);
            }
        }


        // The label and the value are switched together, so the label always matches the duration
        // shown.
        if (showLoseEffect){
            holder.tv_time_desc.setText("失效时长:");
            holder.tv_time.setText(maintain.getLoseEffectRunTimes());
        }else {
            holder.tv_time_desc.setText("有效时长:");
            holder.tv_time.setText(maintain.getEffectRunTimes());
        }

        holder.tv_device_name.setText(maintain.getEquipName());
        holder.tv_company_name.setText(maintain.getCompanyName());
        holder.tv_run_time.setText(maintain.getLastRunTimes());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called with it.
        if (maintains == null)
            return 0;
        return maintains.size();
    }

    @NonNull
    @Override
    public EPBMaintainListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_maintain_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_position)
        TextView tv_position;

        @BindView(R.id.tv_device_name)
        TextView tv_device_name;

        @BindView(R.id.tv_run_time)
        TextView tv_run_time;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_company_name)
        TextView tv_company_name;

        @BindView(R.id.tv_time_desc)
        TextView tv_time_desc;

        @BindView(R.id.cl_company)
        ConstraintLayout cl_company;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    public void setListener(OnMaintainClickListener listener) {
        this.listener = listener;
    }

    /**
     * Row click callback. p is the adapter position at bind time, and isCompany tells whether the
     * company area was clicked.
     */
    public interface OnMaintainClickListener {
        void onMaintainClick(int p,boolean isCompany);
    }

}
