/*
 * One value of a specification attribute (attr_vid and attr_vname) with its goods images and the
 * isChecked and isAdd flags.
 */
package com.quatevex.yishopseller.ResponseModel.Specification;

import java.util.List;

public class SpecificationAttributeModel {

    public String attr_id;

    public String attr_vid;

    public String attr_vname;

    public List<String> goods_images;

    public String name;

    public boolean isChecked;

    public String spec_id;

    public boolean isAdd;

    /**
     * Leaves out goods_images and spec_id, and labels isChecked as is_checked in the text.
     */
    @Override
    public String toString() {
        return "SpecificationAttributeModel{" +
                "attr_id='" + attr_id + '\'' +
                ", attr_vid='" + attr_vid + '\'' +
                ", attr_vname='" + attr_vname + '\'' +
                ", name='" + name + '\'' +
                ", is_checked=" + isChecked +
                ", isAdd=" + isAdd +
                '}';
    }
}
