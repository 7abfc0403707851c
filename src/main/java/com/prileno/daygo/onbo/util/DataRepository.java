package com.prileno.daygo.onbo.util;

import com.prileno.daygo.onbo.entity.DataModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import bian.sheng.llkkss.App;
import bian.sheng.llkkss.util.FileUtils;

/**
 * The articles the app ships in assets/articles.json (an array of {title, content}), read once and
 * kept. Called from background threads.
 */
public class DataRepository {
    private static final String FILE = "articles.json";

    private static List<DataModel> articles;

    /** Reads the file unless it has been read; synchronized so that two threads read it once. */
    public static synchronized void preload() {
        if (articles == null) {
            articles = read();
        }
    }

    /** The articles whose title or content holds name. */
    public static List<DataModel> getDataList(String name) {
        preload();
        List<DataModel> list = new ArrayList<>();
        for (DataModel model : articles) {
            if (model.getTitle().contains(name) || model.getContent().contains(name)) {
                list.add(model);
            }
        }
        return list;
    }

    private static List<DataModel> read() {
        try (InputStream in = App.getContext().getAssets().open(FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            FileUtils.copy(in, out);
            JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            List<DataModel> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                list.add(new DataModel(item.getString("title"), item.getString("content")));
            }
            return list;
        } catch (IOException | JSONException e) {
            // The file is part of the app, so failing to read it is a packaging fault.
            throw new IllegalStateException("cannot read " + FILE, e);
        }
    }
}
