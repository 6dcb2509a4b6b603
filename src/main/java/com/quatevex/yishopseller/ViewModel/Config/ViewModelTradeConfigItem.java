/*
 * Describes one trade-setting row as public fields that a chain of setters fills in. Each setter
 * assigns one field and returns the same instance, so the calls can be chained in any order.
 */
package com.quatevex.yishopseller.ViewModel.Config;

public class ViewModelTradeConfigItem {
    /**
     * Each kind flag (switch, multi-check, single-check) is paired with an On flag that holds its
     * state. Nothing here keeps the kinds exclusive, so callers set whichever combination the row
     * needs.
     */
    public boolean isSwitch;
    public boolean isSwitchOn;
    public boolean isMultiCheck;
    public boolean isMultiCheckOn;
    public boolean isSingleCheck;
    public boolean isSingleCheckOn;
    public boolean etShow;
    public String title;
    public String key;
    public String value;
    /**
     * unit is a plain int that defaults to 0, and no setter converts or checks it.
     */
    public int unit;

    /**
     * Returns this rather than void so a row can be built in one expression, e.g. new
     * ViewModelTradeConfigItem().setSwitch(true).setSwitchOn(false).setTitle(t).
     */
    public ViewModelTradeConfigItem setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
        return this;
    }

    public ViewModelTradeConfigItem setSwitchOn(boolean switchOn) {
        isSwitchOn = switchOn;
        return this;
    }

    public ViewModelTradeConfigItem setMultiCheck(boolean multiCheck) {
        isMultiCheck = multiCheck;
        return this;
    }

    public ViewModelTradeConfigItem setMultiCheckOn(boolean multiCheckOn) {
        isMultiCheckOn = multiCheckOn;
        return this;
    }

    public ViewModelTradeConfigItem setSingleCheck(boolean singleCheck) {
        isSingleCheck = singleCheck;
        return this;
    }

    public ViewModelTradeConfigItem setSingleCheckOn(boolean singleCheckOn) {
        isSingleCheckOn = singleCheckOn;
        return this;
    }

    public ViewModelTradeConfigItem setEtShow(boolean etShow) {
        this.etShow = etShow;
        return this;
    }

    public ViewModelTradeConfigItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public ViewModelTradeConfigItem setKey(String key) {
        this.key = key;
        return this;
    }

    public ViewModelTradeConfigItem setValue(String value) {
        this.value = value;
        return this;
    }

    public ViewModelTradeConfigItem setUnit(int unit) {
        this.unit = unit;
        return this;
    }
}
