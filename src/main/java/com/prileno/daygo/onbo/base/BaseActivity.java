package com.prileno.daygo.onbo.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout, binds it with ButterKnife and calls initView; shows loading and tips.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private QMUITipDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isTranslucent()) {
            QMUIStatusBarHelper.translucent(this);
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected boolean isTranslucent() {
        return true;
    }

    public void showLoading(String text) {
        hideLoading();
        loading = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create(false);
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    public void showNormalTip(View view, String text) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_NOTHING, text);
    }

    /** Shows the text in a tip dialog that closes itself after 1.5 s. */
    public static void showTip(View view, int iconType, String text) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(view.getContext())
                .setIconType(iconType)
                .setTipWord(text)
                .create();
        dialog.show();
        // posted to the dialog, not to view, which may already be off the screen
        dialog.getWindow().getDecorView().postDelayed(dialog::dismiss, 1500);
    }
}
