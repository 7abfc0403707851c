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
        return pack("remen", "你好呀", "欢迎回来", "加油");
    }

    /**
     * 游戏.
     */
    public static List<DataModel> getYouxidata() {
        return pack("youxi", "开始游戏", "集合", "胜利");
    }

    /**
     * 动漫.
     */
    public static List<DataModel> getDongmandata() {
        return pack("dongman", "变身", "出发吧", "看招");
    }

    /**
     * 日常.
     */
    public static List<DataModel> getRichangdata() {
        return pack("richang", "早上好", "晚安", "吃饭了");
    }

    /** The category's packs: its image drawable/pack_kind, and raw/kind1, kind2, ... in turn. */
    private static List<DataModel> pack(String kind, String... titles) {
        List<DataModel> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            list.add(new DataModel(titles[i], RES + "drawable/pack_" + kind, RES + "raw/" + kind + (i + 1)));
        }
        return list;
    }
}
