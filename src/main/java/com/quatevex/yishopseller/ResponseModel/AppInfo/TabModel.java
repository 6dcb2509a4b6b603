/*
 * One tab-bar entry with normal and selected icon paths, label, link, visibility and sort;
 * isSelected is the only camelCase field.
 */
package com.quatevex.yishopseller.ResponseModel.AppInfo;

public class TabModel {
    public String tab_id;
    public String path_normal;
    public String path_selected;
    public String default_path_normal;
    public String default_path_selected;
    public String text;
    public String href;
    public boolean is_show;
    public String sort;

    public boolean isSelected;
}
