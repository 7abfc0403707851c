/*
 * Binds each DataModel to an item_voice_pack cell, setting the title text and loading the img
 * address into the image view with Glide.
 */
package bian.sheng.llkkss.adapter;

import android.widget.ImageView;

import java.util.List;

import bian.sheng.llkkss.R;
import bian.sheng.llkkss.entity.DataModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Voice pack grid: each item shows the pack's image and its title.
 */
public class HomeAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public HomeAdapter(List<DataModel> data) {
        super(R.layout.item_voice_pack, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.title, item.title);
        // Glide shows the placeholder drawable until the image at item.img has loaded, and ties
        // the load to the item view's context.
        Glide.with(holder.itemView.getContext()).load(item.img)
                .placeholder(R.drawable.placeholder).into((ImageView) holder.getView(R.id.img));
    }
}
