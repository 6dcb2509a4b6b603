/*
 * Describes a response that carries a single default printer: the inherited common response
 * fields, plus a data wrapper whose model field holds one PrinterListItemModel.
 */
package com.quatevex.yishopseller.ResponseModel.Printer;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class PrinterDefaultModel extends ResponseCommonModel {

    public PrinterDefaultModel.PrinterDefaultDataModel data;

    /**
     * A non-static inner class, so each instance is bound to an enclosing PrinterDefaultModel and
     * cannot be created with a plain new from outside it.
     */
    public class PrinterDefaultDataModel {
        public PrinterListItemModel model;
    }

}
