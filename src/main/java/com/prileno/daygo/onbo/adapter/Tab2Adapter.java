/*
 * Binds each homeModel to an item_game_row row, writing the game's name into tvName; it starts
 * with no data, so rows appear only once a list is set.
 */
package com.prileno.daygo.onbo.adapter;

import androidx.annotation.NonNull;

import bian.sheng.llkkss.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prileno.daygo.onbo.entity.homeModel;

/**
 * List of games on 攻略: shows each game's name.
 */
public class Tab2Adapter extends BaseQuickAdapter<homeModel, BaseViewHolder> {

    public Tab2Adapter() {
        super(R.layout.item_game_row);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, homeModel item) {
        holder.setText(R.id.tvName, item.name);
    }
}
