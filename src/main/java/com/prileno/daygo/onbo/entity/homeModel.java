package com.prileno.daygo.onbo.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A game that the articles are about. getlist() fills the grid on 首页, getlist1() the list on 攻略.
 */
public class homeModel {
    public String name;

    private homeModel(String name) {
        this.name = name;
    }

    public static List<homeModel> getlist() {
        List<homeModel> list = new ArrayList<>();
        list.add(new homeModel("王者荣耀"));
        list.add(new homeModel("和平精英"));
        list.add(new homeModel("原神"));
        return list;
    }

    public static List<homeModel> getlist1() {
        List<homeModel> list = new ArrayList<>();
        list.add(new homeModel("英雄联盟"));
        list.add(new homeModel("我的世界"));
        list.add(new homeModel("和平精英"));
        return list;
    }
}
