/*
 * Binds each article DataModel to an item_article row by writing its title into tvTitle; the
 * content is not shown in the row.
 */
package com.prileno.daygo.onbo.adapter;

import androidx.annotation.NonNull;

import bian.sheng.llkkss.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prileno.daygo.onbo.entity.DataModel;

/**
 * List of articles: shows each article's title.
 */
public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.tvTitle, item.getTitle());
    }
}
