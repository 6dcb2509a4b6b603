/*
 * Holds one operation's display name in a single public string field.
 */
package com.quatevex.yishopseller.ViewModel.AutoExtendClassify;

public class ViewModelAutoExtendClassifyOperate {
    public String operateName;
}
