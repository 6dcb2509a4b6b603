/*
 * One page of after-sale list rows plus paging info, a begin value and a type code.
 */
package com.quatevex.yishopseller.ResponseModel.Back.BackList;

import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

/**
 * data 实体
 */
public class BackDataModel {

    public String begin;
    public List<BackListModel> list;
    public PageModel page;
    public int type;
}
