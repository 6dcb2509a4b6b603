/*
 * Account summary with amount as raw and formatted text and a count, all strings.
 */
package com.quatevex.yishopseller.ResponseModel.Gathering.GatheringAccount;

/**
 * 账户明细
 */
public class DataModelGatheringAccount {
    public String amount;
    public String amount_format;
    public String count;
}
