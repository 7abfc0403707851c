/*
 * Shows one article as HTML in a web view with two banners. start passes a serializable DataModel
 * through the intent extra "model", and initView reads it back, takes the title for the top bar
 * and hands the content to loadContent. loadContent reworks the HTML on a background thread and
 * posts the result to the UI thread for display.
 */
package com.prileno.daygo.onbo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import bian.sheng.llkkss.R;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prileno.daygo.onbo.ad.AdActivity;
import com.prileno.daygo.onbo.entity.DataModel;
import com.prileno.daygo.onbo.view.ProgressWebView;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ArticleDetailActivity extends AdActivity {

	@BindView(R.id.topbar)
	QMUITopBarLayout topBar;

	@BindView(R.id.webView)
    ProgressWebView webView;

	@BindView(R.id.bannerView)
    ViewGroup bannerView;

	/**
	 * This is the only path shown that sets the "model" extra, and initView needs that extra.
	 */
	public static void start(Context context, DataModel model){
	    Intent intent = new Intent(context, ArticleDetailActivity.class);
	    intent.putExtra("model", model);
	    context.startActivity(intent);
    }

	@Override
	protected int getLayoutId() {
		return R.layout.web_ui;
	}

	@Override
	protected void initView() {
		topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

		// If the activity is opened without the "model" extra, model is null and the next line
		// throws.
		DataModel model = (DataModel) getIntent().getSerializableExtra("model");
		topBar.setTitle(model.getTitle());
		String content = model.getContent();
		loadContent(content);
		// bannerView2 is looked up here by hand, because only bannerView is bound through the
		// binding class.
		ViewGroup bannerView2 = findViewById(R.id.bannerView2);
		showBanners(bannerView, bannerView2);

	}

	// Cleans up the article HTML off the main thread, then shows it in the web view
	private void loadContent(String content) {
	    showLoading("加载中...");
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    // Parsing wraps the fragment in a full html and body document, and toString
                    // later prints that whole document.
                    Document document = Jsoup.parse(content);

                    ArrayList<Element> images = document.getElementsByTag("img");
                    if (!images.isEmpty()) {
                        // Drops the first image from the document. It stays in the images list, so
                        // the loop below still styles it, which has no effect on the output.
                        images.get(0).remove();
                    }
                    // Clears any inline style so the width of 100% and auto height make each image
                    // fit the web view's width.
                    for (Element image : images) {
                        image.removeAttr("style");
                        image.attr("width", "100%").attr("height", "auto");
                    }
                    // Removing href leaves the link text in place but makes the links inert.
                    ArrayList<Element> links = document.getElementsByTag("a");
                    for(Element link : links){
                        link.removeAttr("href");
                    }

                    String finalTxt = document.toString();
                    // Removes every occurrence of "推荐", not just the first.
                    if(finalTxt.contains("推荐")){
                        finalTxt = finalTxt.replace("推荐", "");
                    }

                    // Cuts from the first "以上就是" to the end. For example,
                    // "<p>A</p>以上就是B</body></html>" becomes "<p>A</p>", which also drops the
                    // closing tags.
                    if(finalTxt.contains("以上就是")){
                        int index = finalTxt.indexOf("以上就是");
                        finalTxt = finalTxt.substring(0, index);
                    }

                    String text = finalTxt;
                    // The web view and the loading indicator must be touched on the UI thread, so
                    // the work is posted through a view.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            ArticleDetailActivity.this.hideLoading();
                            webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e){
                    e.printStackTrace();
                }

            }
        }.start();
    }

    private void onBackClick(View v) {
        finish();
    }
}
