/*
 * Shows each string of titleLists in an item_deal_title row and forwards taps, with the row's view
 * and position, to an optional listener. The list is held by reference, so the caller must notify
 * the adapter after changing it.
 */
package com.solmeza.tender.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmeza.tender.R;

import java.util.List;

/**
 * 平台名称横向列表
 */
public class DealTitleAdapter extends RecyclerView.Adapter<DealTitleAdapter.ViewHolder> {

    private Context mContext;
    private List<String> titleLists;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Stays null until it is set, and taps made before then are ignored.
     */
    private OnItemClickLitener onItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    public DealTitleAdapter(Context mContext, List<String> titleLists) {
        this.mContext = mContext;
        this.titleLists = titleLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_deal_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_deal_title_name.setText(titleLists.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLitener != null) {
                    // getAdapterPosition is read at tap time instead of capturing the bound
                    // position, so the index follows later inserts and moves. It can be
                    // RecyclerView.NO_POSITION while the adapter is updating.
                    onItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return titleLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_deal_title_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_deal_title_name = itemView.findViewById(R.id.tv_deal_title_name);
        }
    }
}
