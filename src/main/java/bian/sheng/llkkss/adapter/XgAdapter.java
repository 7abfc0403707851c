/*
 * Lists strings in item_xg cells and marks the one at pos with white text on a coloured
 * background, the rest dark text on light grey.
 */
package bian.sheng.llkkss.adapter;

import android.graphics.Color;

import bian.sheng.llkkss.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Effect or background names; the chosen one stands out.
 */
public class XgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first name is highlighted until setPos is called.
     */
    private int pos = 0;

    public XgAdapter() {
        super(R.layout.item_xg);
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // getItemPosition looks the string up in the list, so with duplicate names only the first
        // copy can match pos.
        boolean chosen = getItemPosition(item) == pos;
        holder.setText(R.id.name, item)
                .setTextColor(R.id.name, chosen ? Color.WHITE : Color.parseColor("#333333"))
                .setBackgroundColor(R.id.name, Color.parseColor(chosen ? "#00B8A9" : "#EEEEEE"));
    }
}
