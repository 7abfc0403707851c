/*
 * Binds HomeFrament's topbar and list fields to the views with those ids in the inflated layout. A
 * missing view, or one of another type, makes the constructor fail with an error naming the field.
 * The lowercase topbar id differs from the topBar id the other screens use.
 */
package com.prileno.daygo.onbo.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import bian.sheng.llkkss.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {
    
    @UiThread
    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar,
                "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list,
                "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
