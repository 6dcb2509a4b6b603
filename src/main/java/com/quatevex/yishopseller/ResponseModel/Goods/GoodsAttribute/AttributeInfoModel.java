package com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute;

/**
 * 属性选项
 */
public class AttributeInfoModel {
    /**
     * 选项ID, compared with the chosen attr_vid
     */
    public String id;
    /**
     * 选项名称
     */
    public String value;

    //是否选中, set on the client only
    public boolean isSelected;
}
