/*
 * Turns a list of announcement entries into RecyclerView rows, each showing a labelled zbdw, the
 * ggmc title and the ggfbsj time, and passes row taps to an optional listener. onCreateViewHolder
 * inflates the row layout, and ViewHolder looks up the three text views once per row, so
 * onBindViewHolder only has to set text. The listener must be set before rows are bound.
 */
package com.solmeza.tender.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmeza.tender.R;
import com.solmeza.tender.bean.DealTitleBean;

import java.util.List;

/**
 * 描    述: 成交列表信息
 */

public class DealListAdapter extends RecyclerView.Adapter<DealListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, and it is read on every count and bind; a null
     * list makes getItemCount throw.
     */
    private List<DealTitleBean.PtBean.ZbggListBean> dataLists;

    public interface OnItemClickLitener {
        void OnItemClickLitener(View view, int position);
    }
    /**
     * Null until set; while it is null, bound rows get no click handler.
     */
    private OnItemClickLitener onItemClickLitener;
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener){
        this.onItemClickLitener = onItemClickLitener;
    }

    public DealListAdapter(Context mContext, List<DealTitleBean.PtBean.ZbggListBean> dataLists) {
        this.mContext = mContext;
        this.dataLists = dataLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_deal_list_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // String concatenation puts the fixed label in front of the value, so a null zbdw shows as
        // the label followed by "null".
        holder.tv_deal_name.setText("招标单位：" + dataLists.get(position).getZbdw());
        holder.tv_deal_title.setText(dataLists.get(position).getGgmc());
        holder.tv_deal_time.setText(dataLists.get(position).getGgfbsj());
        // Rows bound before the listener was set keep no click handler until they are bound again.
        if (onItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound, together with the
                    // row's root view.
                    onItemClickLitener.OnItemClickLitener(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_deal_title, tv_deal_name, tv_deal_time;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_deal_title = itemView.findViewById(R.id.tv_deal_title);
            tv_deal_name = itemView.findViewById(R.id.tv_deal_name);
            tv_deal_time = itemView.findViewById(R.id.tv_deal_time);
        }
    }


}
