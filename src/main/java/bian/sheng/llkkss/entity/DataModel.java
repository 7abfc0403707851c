package bian.sheng.llkkss.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One voice pack. Serializable, as it is passed to the pack screen as an intent extra. img is an
 * image address for Glide and url the address MediaPlayer plays; both point at the app's own
 * resources (res/drawable and res/raw).
 */
public class DataModel implements Serializable {
    private static final String RES = "android.resource://bian.sheng.llkkss/";

    public String title;
    public String img;
    public String url;

    public DataModel(String title, String img, String url) {
        this.title = title;
        this.img = img;
        this.url = url;
    }

    /**
     * 热门. Like the other categories, a new list on every call.
     */
    public static List<DataModel> getRemendata() {
        List<DataModel> list = new ArrayList<>();
        list.add(new DataModel("你好呀", RES + "drawable/pack_remen", RES + "raw/remen1"));
        list.add(new DataModel("欢迎回来", RES + "drawable/pack_remen", RES + "raw/remen2"));
        list.add(new DataModel("加油", RES + "drawable/pack_remen", RES + "raw/remen3"));
        return list;
    }

    /**
     * 游戏.
     */
    public static List<DataModel> getYouxidata() {
        List<DataModel> list = new ArrayList<>();
        list.add(new DataModel("开始游戏", RES + "drawable/pack_youxi", RES + "raw/youxi1"));
        list.add(new DataModel("集合", RES + "drawable/pack_youxi", RES + "raw/youxi2"));
        list.add(new DataModel("胜利", RES + "drawable/pack_youxi", RES + "raw/youxi3"));
        return list;
    }

    /**
     * 动漫.
     */
    public static List<DataModel> getDongmandata() {
        List<DataModel> list = new ArrayList<>();
        list.add(new DataModel("变身", RES + "drawable/pack_dongman", RES + "raw/dongman1"));
        list.add(new DataModel("出发吧", RES + "drawable/pack_dongman", RES + "raw/dongman2"));
        list.add(new DataModel("看招", RES + "drawable/pack_dongman", RES + "raw/dongman3"));
        return list;
    }

    /**
     * 日常.
     */
    public static List<DataModel> getRichangdata() {
        List<DataModel> list = new ArrayList<>();
        list.add(new DataModel("早上好", RES + "drawable/pack_richang", RES + "raw/richang1"));
        list.add(new DataModel("晚安", RES + "drawable/pack_richang", RES + "raw/richang2"));
        list.add(new DataModel("吃饭了", RES + "drawable/pack_richang", RES + "raw/richang3"));
        return list;
    }
}
