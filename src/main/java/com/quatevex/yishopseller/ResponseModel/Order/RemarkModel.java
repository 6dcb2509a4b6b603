/*
 * One remark: the author's id and name, its text and a long add_time.
 */
package com.quatevex.yishopseller.ResponseModel.Order;

public class RemarkModel {
    public String user_id;
    public String user_name;
    public String remark;
    public long add_time;
}
