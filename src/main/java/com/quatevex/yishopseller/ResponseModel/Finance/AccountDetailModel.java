/*
 * Account-detail response whose data holds income and spending totals plus a model with frozen
 * money, balance and balance limit, all kept as strings.
 */
package com.quatevex.yishopseller.ResponseModel.Finance;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class AccountDetailModel extends ResponseCommonModel {

	public DataModel data;

	public static class DataModel {
		public String income;
		public String expend;
		/**
		 * Balance figures sit one level deeper, so they are read through data.model.
		 */
		public InfoModel model;

		public static class InfoModel{
			public String frozen_money;
			public String user_money;
			public String user_money_limit;
		}
	}
}
