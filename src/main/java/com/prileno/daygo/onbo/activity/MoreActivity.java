/*
 * Takes the name from the intent, titles the top bar with it, and fills a list with the articles
 * DataRepository finds for that name. Tapping a row passes that article to ArticleDetailActivity.
 */
package com.prileno.daygo.onbo.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bian.sheng.llkkss.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prileno.daygo.onbo.ad.AdActivity;
import com.prileno.daygo.onbo.adapter.ArticleAdapter;
import com.prileno.daygo.onbo.util.DataRepository;

/**
 * The articles about one name, given as the "name" extra; a tap opens the article.
 */
public class MoreActivity extends AdActivity {

    public static void start(Context context, String name) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {
        // start always sets this extra; an intent built another way may leave it null.
        String name = getIntent().getStringExtra("name");
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(name);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        ArticleAdapter adapter = new ArticleAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) ->
                ArticleDetailActivity.start(this, adapter.getItem(position)));
        // Runs on the main thread, so the first call reads and parses articles.json before the
        // list appears; later calls reuse the loaded articles but still scan every one of them.
        adapter.setList(DataRepository.getDataList(name));
    }
}
