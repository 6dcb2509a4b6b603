/*
 * Describes one order row that can be ticked, with pickup, consignee and revision data. Here
 * revision_status is an int, while DataModelOrderDetail keeps it as a String.
 */
package com.quatevex.yishopseller.ResponseModel.Order.OrderDetail;

import java.util.List;

public class ScanOrderListModel {
    public String pickup_user_name;// 自提点名称
    public String pickup_time;//自提点提货时间
    public String order_sn;
    public String order_id;
    public String consignee;
    public String best_time;
    public int pickup_id;
    public String order_status_type;// 状态(用来判断是否可勾选)
    public int revision_status;// 改价状态 0无 1有
    public List<String> revision_reason;// 改价理由
    /**
     * Starts false, and no code here changes it.
     */
    public boolean isSelected;
}
