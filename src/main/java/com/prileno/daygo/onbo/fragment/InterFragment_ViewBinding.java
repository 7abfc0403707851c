/*
 * Binds each of InterFragment's ten view fields to its view in the inflated layout.
 * findRequiredViewAsType fails with an error naming the field when an id is missing or the view
 * has another type, so a layout change must keep these ids and types. unbind leaves the fields as
 * they are.
 */
package com.prileno.daygo.onbo.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import bian.sheng.llkkss.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class InterFragment_ViewBinding implements Unbinder {

    @UiThread
    public InterFragment_ViewBinding(InterFragment target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar,
                "field 'topBar'", QMUITopBarLayout.class);
        target.startBtn = Utils.findRequiredViewAsType(source, R.id.startBtn,
                "field 'startBtn'", TextView.class);
        target.upSpeed = Utils.findRequiredViewAsType(source, R.id.upSpeed,
                "field 'upSpeed'", TextView.class);
        target.downSpeed = Utils.findRequiredViewAsType(source, R.id.downSpeed,
                "field 'downSpeed'", TextView.class);
        target.averageSpeed = Utils.findRequiredViewAsType(source, R.id.averageSpeed,
                "field 'averageSpeed'", TextView.class);
        target.index = Utils.findRequiredViewAsType(source, R.id.index,
                "field 'index'", ImageView.class);
        // The delayTime field is bound to the view with id lostSpeed, and the error text names the
        // field, not the id.
        target.delayTime = Utils.findRequiredViewAsType(source, R.id.lostSpeed,
                "field 'delayTime'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img,
                "field 'img'", ImageView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1,
                "field 'img1'", ImageView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl,
                "field 'fl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
