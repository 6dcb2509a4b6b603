/*
 * Holds the unshipped and untaken counts, which the constructor fixes at "0" for good, plus two
 * visibility flags that start false.
 */
package com.quatevex.yishopseller.ViewModel.Index;

public class ViewIndexCenterModel {
    public final String unShipCount;
    public final String unTakeCount;
    public boolean showUnship;
    public boolean showUntake;


    public ViewIndexCenterModel() {
        this.unShipCount = "0";
        this.unTakeCount = "0";
    }
}
