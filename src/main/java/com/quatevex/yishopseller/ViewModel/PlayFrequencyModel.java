package com.quatevex.yishopseller.ViewModel;

/**
 * One choice of how often an order is announced; cycleIndex is the title shown.
 */
public class PlayFrequencyModel {
    public String cycleIndex;
}
