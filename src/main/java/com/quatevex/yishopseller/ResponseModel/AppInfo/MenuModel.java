/*
 * Plain data holder for one menu entry with paths, label, link, colour, visibility, badge and sort
 * key.
 */
package com.quatevex.yishopseller.ResponseModel.AppInfo;

public class MenuModel {
    public String menu_id;
    public String path;
    public String default_path;
    public String text;
    public String href;
    public String color;
    public boolean is_show;
    // 底部菜单角标
    public String badge;
    // 排序
    public String sort;
}
