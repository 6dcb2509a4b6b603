/*
 * Plain holder of one classification's name, number and id, all public strings.
 */
package com.quatevex.yishopseller.ViewModel.AutoExtendClassify;

public class ViewModelAutoExtendClassifyContent {
    public String classifyName;
    public String classifyNumber;
    public String classifyId;
}
