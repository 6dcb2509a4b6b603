/*
 * Describes a printer list response: the inherited common fields, plus a data object that wraps a
 * list of PrinterListItemModel entries.
 */
package com.quatevex.yishopseller.ResponseModel.Printer;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class PrinterListModel extends ResponseCommonModel {
    public PrinterListDataModel data;

    /**
     * Static, so it can be created without a PrinterListModel instance.
     */
    public static class PrinterListDataModel {
        public List<PrinterListItemModel> list;
    }
}
