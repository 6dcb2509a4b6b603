/*
 * One entry in an after-sale history log: ids, a time string, title, text, a head image and a list
 * of images, which is empty in the sample.
 */
package com.quatevex.yishopseller.ResponseModel.Back.BackDetail;

import java.util.ArrayList;

public class BackLogModel {

    /**
     * back_id : 20
     * log_id : 199
     * add_time : 2018-03-28 15:32:23
     * record_id : 5212
     * title : 退货申请[售后保修申请]
     * contents :
     * images : []
     */

    public String back_id;
    public String log_id;
    public String add_time;
    public String record_id;
    public String headimg;
    public String title;
    public String contents;
    public ArrayList<String> images;


}
