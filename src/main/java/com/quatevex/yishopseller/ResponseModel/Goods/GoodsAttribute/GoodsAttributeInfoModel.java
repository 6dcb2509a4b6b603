/*
 * One goods attribute with its category link, display, filter and sort settings and its option
 * list, plus client-side fields that hold the current selection.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute;

import java.util.List;

/**
 * 商品属性
 */
public class GoodsAttributeInfoModel {

    /**
     * Kept as a string flag like the other yes/no fields here, not as a boolean.
     */
    public String is_show;
    /**
     * 属性排序
     */
    public String sort;

    /**
     * 分类组名称
     */
    public String group_name;
    /**
     * 属性是否必填
     */
    public String is_required;
    /**
     * 分类名称
     */
    public String cat_name;
    /**
     * 属性关联分类id
     */
    public String cat_id;
    /**
     * 属性添加时间
     */
    public String add_time;
    /**
     * 是否是筛选条件
     */
    public String is_filter;
    /**
     * 属性显示方式
     */
    public String attr_style;
    /**
     * 属性选项
     */
    public List<AttributeInfoModel> attr_values;
    /**
     * 属性名称
     */
    public String attr_name;
    /**
     * 属性ID
     */
    public String attr_id;

    //是否展开选项
    public boolean isOpenAttribute;

    //属性选项列表
    public String selectedAttribute;
    /**
     * Together with attr_vnames, this holds selected ids and names as single strings; nothing in
     * this class keeps them in step with attr_values.
     */
    public String attr_vids;
    public String attr_vnames;
    /**
     * Plain string list, kept apart from the attr_values option models.
     */
    public  List<String> attrValues;
}
