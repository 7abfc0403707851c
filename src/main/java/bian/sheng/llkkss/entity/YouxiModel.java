/*
 * Row type that LitePal can store and load, since it extends LitePalSupport; all nine attributes,
 * including score, are kept as strings.
 */
package bian.sheng.llkkss.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public   String image;
    public   String huamian;
    public   String sysId;
    public   String title;
    public   String  type;
    public   String  biaoqian;//一种小标签
    public   String  score;//分数
    public   String  yunyingshang;//运营商
    public  String  renqi;//人气
}
