/*
 * Adapts two parallel lists to an ExpandableListView. Group i shows titleLists[i], and its
 * children are the zbggList entries of dataLists[i], each showing ggmc, zbdw after a fixed prefix,
 * and ggfbsj. Both lists are held by reference, so the caller changes them and then notifies the
 * adapter.
 */
package com.solmeza.tender.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solmeza.tender.R;
import com.solmeza.tender.bean.DealTitleBean;

import java.util.List;

/**
 * 分组列表：组为平台名称，子项为该平台的招标公告
 */
public class DealExpandAcapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<String> titleLists;
    private List<DealTitleBean.PtBean> dataLists;

    public DealExpandAcapter(Context mContext, List<String> titleLists, List<DealTitleBean.PtBean> dataLists) {
        this.mContext = mContext;
        this.titleLists = titleLists;
        this.dataLists = dataLists;
    }

    @Override
    public int getGroupCount() {
        // The group count comes from titleLists alone, so dataLists needs at least as many
        // entries, matched by index.
        return titleLists.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<DealTitleBean.PtBean.ZbggListBean> zbggList = dataLists.get(groupPosition).getZbggList();
        // A pt with no zbggList counts as zero children instead of throwing.
        return zbggList == null ? 0 : zbggList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titleLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataLists.get(groupPosition).getZbggList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so ids carry no identity across data
        // changes, and child ids repeat from one group to the next.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates a row only when no recycled view is passed in. The text is set on every call
        // because a reused view still holds another group's data.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_deal_title, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_deal_title_name)).setText(titleLists.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_deal_list_adapter, parent, false);
        }
        DealTitleBean.PtBean.ZbggListBean zbgg = dataLists.get(groupPosition).getZbggList().get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_deal_title)).setText(zbgg.getGgmc());
        ((TextView) convertView.findViewById(R.id.tv_deal_name)).setText("招标单位：" + zbgg.getZbdw());
        ((TextView) convertView.findViewById(R.id.tv_deal_time)).setText(zbgg.getGgfbsj());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
