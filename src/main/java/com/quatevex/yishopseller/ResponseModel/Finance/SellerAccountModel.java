/*
 * Paged account-statement response: the common response fields plus data holding paging
 * information, income and spending totals, lookup tables, status names and one item per account
 * entry. Amounts are strings, so callers parse them before doing arithmetic.
 */
package com.quatevex.yishopseller.ResponseModel.Finance;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.HashMap;
import java.util.List;

public class SellerAccountModel extends ResponseCommonModel {

	public DataModel data;

	public static class DataModel {
		public PageModel page;
		public String income;
		public String expend;

		/**
		 * Key-to-label map of account types, suited to building the type filter.
		 */
		public HashMap<String, String> account_type_list;

		public List<String> account_status_list;

		public List<SellerAccountItem> list;

		/**
		 * A further string-to-string lookup map, delivered alongside the list.
		 */
		public HashMap<String, String> p_type;

		public static class SellerAccountItem {
			/**
			 * Only numeric field in each item; the other values arrive as strings.
			 */
			public int status;
			public String process_type;
			public String expend;
			public String note;
			public String income;
			public String add_time;
			public String cur_balance;
			public String payment_name;
			public String account_id;
			public String amount;
			public String account_sn;
			public String account_type;
		}
	}
}
