/*
 * Fills ArticleFrament's four view fields by looking up each id in the inflated layout, as its
 * @BindView annotations describe. findRequiredViewAsType fails with an error naming the field if
 * an id is missing or its view has another type, and unbind leaves the fields set.
 */
package com.prileno.daygo.onbo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import bian.sheng.llkkss.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleFrament_ViewBinding implements Unbinder {
    
    @UiThread
    public ArticleFrament_ViewBinding(ArticleFrament target, View source) {
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1,
                "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2,
                "field 'list2'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar,
                "field 'topBar'", QMUITopBarLayout.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl,
                "field 'fl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
