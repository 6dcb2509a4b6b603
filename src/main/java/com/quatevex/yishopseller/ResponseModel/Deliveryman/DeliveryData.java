package com.quatevex.yishopseller.ResponseModel.Deliveryman;

/**
 * Where the courier is, as "lng,lat,".
 */
public class DeliveryData {
    public String deliver_point;
}
