/*
 * Binds each homeModel to an item_game cell, writing the game's name into tvName; the constructor
 * gives it no data, so cells appear only once a list is set.
 */
package com.prileno.daygo.onbo.adapter;

import androidx.annotation.NonNull;

import bian.sheng.llkkss.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prileno.daygo.onbo.entity.homeModel;

/**
 * Grid of games on 首页: shows each game's name.
 */
public class HomeAdapter extends BaseQuickAdapter<homeModel, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.item_game);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, homeModel item) {
        holder.setText(R.id.tvName, item.name);
    }
}
