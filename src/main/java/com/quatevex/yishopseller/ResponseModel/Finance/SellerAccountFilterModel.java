/*
 * Account-detail filter; clearSelect resets the parent's selections, blanks keyword and type, and
 * sets position to -1, which is no list index.
 */
package com.quatevex.yishopseller.ResponseModel.Finance;

import com.quatevex.yishopseller.ResponseModel.FilterModel;

/**
 * 账户明细过滤条件
 */
public class SellerAccountFilterModel extends FilterModel {
	public String key_word;
	public String account_type;
	public int position;

	@Override
	public void clearSelect() {
		super.clearSelect();
		key_word = "";
		account_type = "";
		position = -1;
	}
}
