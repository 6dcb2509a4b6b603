/*
 * Builds ESC/POS receipts and sends them to a Bluetooth thermal printer. The static entry points
 * read the shared PrinterConfig singleton for the connected socket, the template's on/off flags
 * and its text values, then create a ThermalPrinter over the socket's output stream. Each
 * ThermalPrinter writes text through a GBK-encoding writer and command or image bytes straight to
 * the same stream, so pending writer output must be flushed before a raw write to keep the bytes
 * in order. Images are scaled onto a white canvas, turned into one bit per dot as binary and then
 * hex strings, and sent as GS v 0 raster bands.
 */
package com.quatevex.yishopseller.Util;

import android.app.Activity;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ResponseModel.Printer.PrinterTemplateModel;

import app.core.text.chars.CharUtils;
import app.resource.common.util.StringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Instances hold one open output stream and are created per receipt; the static methods decide
 * which lines appear and the instance methods emit the bytes.
 */
public class ThermalPrinter {
    /**
     * Encodes text in the encoding given to the constructor and buffers it until a flush, which is
     * why most text methods flush before returning.
     */
    private OutputStreamWriter writer;
    /**
     * The same stream the writer wraps, used for command and image bytes that must not pass
     * through text encoding.
     */
    private OutputStream outputStream;
    /**
     * Index order matters: position i holds the hex digit for value i, which both hexCharToNibble
     * and binaryByteToHex rely on.
     */
    private static String HEX_CHARS = "0123456789ABCDEF";
    /**
     * Entry i is the four-bit binary form of i, aligned with HEX_CHARS so a nibble's index gives
     * its hex digit.
     */
    private static String[] BINARY_NIBBLES = new String[]{"0000", "0001", "0010", "0011", "0100", "0101", "0110", "0111", "1000", "1001", "1010",
        "1011", "1100", "1101", "1110", "1111"};

    /**
     * 创建热敏打印机对象，传递输出流和编码
     */
    public ThermalPrinter(OutputStream outputStream, String encoding) throws IOException {
        // An unsupported encoding name throws UnsupportedEncodingException, an IOException, which
        // the static callers catch and report as a print failure.
        writer = new OutputStreamWriter(outputStream, encoding);
        this.outputStream = outputStream;
        // Every new instance first resets the printer, so settings left by an earlier receipt or
        // copy do not carry over.
        initPrinter();
    }

    /**
     * 按设置的份数打印订单小票
     *
     * @param model   订单信息
     */
    public static void printOrderCopies(OrderInfoModel model, Context context) {
        // Without a socket nothing is printed and the user is told to connect first;
        // printOrderReceipt repeats the check for direct calls.
        if (PrinterConfig.getInstance().bluetoothSocket == null) {
            ToastHelper.forceShowToast("请先连接蓝牙打印机");
            return;
        }

        // The copy count is read from preferences again on each pass; a stored value of 0 or less
        // prints nothing, and each copy builds a fresh ThermalPrinter that resets the printer.
        for (int i = 0; i < getPrintCopies(context); i++) {
            printOrderReceipt(model, context);
        }
    }

    /**
     * 获取打印份数
     */
    public static int getPrintCopies(Context context) {
        // Copy counts are stored per printer, keyed by the connected Bluetooth address, and
        // default to 1 when none was saved for that address.
        SharedPreferences sharedPreferences = context.getSharedPreferences("BTPrinterConfig", Activity.MODE_PRIVATE);
        return sharedPreferences.getInt(PrinterConfig.getInstance().bluetoothAddress, 1);
    }

    /**
     * 打印订单小票
     */
    public static void printOrderReceipt(OrderInfoModel model, Context context) {
        // Returns silently here, unlike printOrderCopies, which also shows a toast.
        if (PrinterConfig.getInstance().bluetoothSocket == null) {
            return;
        }

        try {
            // Receipt text is always GBK here, matching getGbkBytes and the 12/24-dot widths used
            // by measureTextWidth.
            ThermalPrinter printer = new ThermalPrinter(PrinterConfig.getInstance().bluetoothSocket.getOutputStream(), "GBK");
            // The title is centred; alignment is only flushed to the printer by the flush inside
            // printTitle.
            printer.setAlignment(1);
            //title
            printer.printTitle(StringUtils.isEmpty(PrinterConfig.getInstance().valueModel.title) ? "购物清单" : PrinterConfig.getInstance().valueModel.title);
            printer.newLine();
            printer.setAlignment(0);
            printer.newLine();
            // The check flags switch each receipt line on or off; buy_type then further limits
            // lines, with type 6 using pickup wording and no prices and type 3 showing points
            // instead of money.
            PrinterTemplateModel.PrinterTemplateDataModel.IsCheckModel isCheckModel = PrinterConfig.getInstance().checkModel;
            PrinterTemplateModel.PrinterTemplateDataModel.ValueModel valueModel = PrinterConfig.getInstance().valueModel;
            //订单序号
            if (isCheckModel.orderSn) {
                printLabelValue(printer, "订单序号：#", model.sub_order_id);
            }
            //订单ID
            if (isCheckModel.orderCode) {
                printLabelValue(printer, "订单ID：", model.order_id);
            }
            //订单编号
            if (isCheckModel.orderNo) {
                String siRText = "订单编号";
                // Only the label changes with buy_type: type 6 prints a pickup number label, type
                // 3 an exchange number label, every other type the plain order number label.
                if (model.buy_type == 6) {
                    siRText = "提货单号";
                } else if (model.buy_type == 3) {
                    siRText = "兑换单号";
                }
                printLabelValue(printer, siRText + "：", model.order_sn);
            }
            //支付方式
            if (isCheckModel.payMethod) {
                // Payment method, order time and payment time are left out for types 6 and 3,
                // which print their own time lines further down.
                if (!(model.buy_type == 6 || model.buy_type == 3)) {
                    printLabelValue(printer, "支付方式：", model.pay_name);
                }
            }
            //发货方式
            if (isCheckModel.dgMethod) {
                // Shipping method is omitted for types 7, 6, 4 and 5.
                if (!(model.buy_type == 7 || model.buy_type == 6 || model.buy_type == 4 || model.buy_type == 5)) {
                    printLabelValue(printer, "发货方式：", model.shipping_type);
                }
            }
            //下单时间
            if (isCheckModel.placeOrderTime) {
                if (!(model.buy_type == 6 || model.buy_type == 3)) {
                    printLabelValue(printer, "下单时间：", DateUtil.formatTimestamp(model.add_time));
                }
            }
            //付款时间
            if (isCheckModel.payOrderTime) {
                if (!(model.buy_type == 6 || model.buy_type == 3)) {
                    // A pay_time of 0 means no payment time is printed even when the flag is on.
                    if (0 != model.pay_time) {
                        printLabelValue(printer, "付款时间：", DateUtil.formatTimestamp(model.pay_time));
                    }
                }
            }
            // Type 3 and type 6 orders print their add_time under their own labels instead of the
            // order-time line.
            if (model.buy_type == 3) {
                printLabelValue(printer, "兑换时间：", DateUtil.formatTimestamp(model.add_time));
            }
            //提货时间
            if (model.buy_type == 6) {
                printLabelValue(printer, "提货时间：", DateUtil.formatTimestamp(model.add_time));
                printLabelValue(printer, "提货券号：", model.card_no);
            }
            //桌号
            if (model.buy_type == 5) {
                // Type 5 adds the reachbuy_code under a table-number label.
                printLabelValue(printer, "桌号：", model.reachbuy_code);
            }
            // The divider carries no line break of its own, so each use is followed by newLine.
            printer.printDivider();
            printer.newLine();
            // The goods header is built as one line of enabled column names separated by
            // backslashes, always ending with the spec column; the item rows below append the same
            // fields in the same order.
            StringBuilder stringBuilder = new StringBuilder();
            //编号
            if (isCheckModel.goodsCode) {
                stringBuilder.append("编号\\");
            }
            //条形码
            if (isCheckModel.goodsBarCode) {
                stringBuilder.append("条形码\\");
            }
            //货号
            if (isCheckModel.goodsSn) {
                stringBuilder.append("货号\\");
            }
            //品名
            if (isCheckModel.goodsName) {
                stringBuilder.append("品名\\");
            }
            //规格
            stringBuilder.append("规格");
            // First header line: identifiers and spec; the second line holds the numeric columns.
            printer.writeText(stringBuilder.toString());
            printer.newLine();
            // Numeric columns are separated by printIndent(1), four spaces or 48 dots, so the rows
            // below line up only if they use the same separators.
            if (isCheckModel.goodsNumber) {
                //数量
                printer.writeText("数量");
                printer.printIndent(1);
            }
            //单价
            if (isCheckModel.goodsPrice) {
                // Type 6 prints no unit price, and type 3 heads the column as points instead of
                // unit price.
                if (!(model.buy_type == 6)) {
                    if (model.buy_type == 3) {
                        printer.writeText("积分");
                    } else {
                        printer.writeText("单价");
                    }

                    printer.printIndent(1);
                }
            }
            //小计
            if (isCheckModel.goodsSubtotal) {
                if (!(model.buy_type == 6)) {
                    printer.writeText("    小计");
                }
            }
            printer.newLine();
            printer.printDivider();
            // One two-line entry per goods item: the identifier line, then quantity, price and
            // subtotal in the header's order.
            for (GoodsInfoModel goodsInfoModel : model.goods_list) {
                stringBuilder = new StringBuilder();
                //编号
                if (isCheckModel.goodsCode) {
                    stringBuilder.append("#" + goodsInfoModel.goods_id + "\\");
                }
                //条形码
                if (isCheckModel.goodsBarCode) {
                    stringBuilder.append(StringUtils.isEmpty(goodsInfoModel.goods_barcode) ? "无\\" : goodsInfoModel.goods_barcode + "\\");
                }
                //货号
                if (isCheckModel.goodsSn) {
                    stringBuilder.append(StringUtils.isEmpty(goodsInfoModel.goods_sn) ? "无\\" : goodsInfoModel.goods_sn + "\\");
                }
                //name
                if (isCheckModel.goodsName) {
                    stringBuilder.append(goodsInfoModel.goods_name + "\\");
                }
                //spes
                stringBuilder.append(StringUtils.isEmpty(goodsInfoModel.spec_info) ? "无" : goodsInfoModel.spec_info);
                // Missing barcode, item number or spec print as the placeholder character so the
                // backslash-separated fields keep their positions.
                printer.writeText(stringBuilder.toString());
                printer.newLine();
                //number
                if (isCheckModel.goodsNumber) {
                    printer.writeText(goodsInfoModel.goods_number);
                    printer.printIndent(1);
                }
                //price
                if (isCheckModel.goodsPrice) {
                    if (!(model.buy_type == 6)) {
                        if (model.buy_type == 3) {
                            printer.writeText("" + goodsInfoModel.goods_integral);
                        } else {
                            // Money values are formatted with AppUtils.formatPrice; type 3 prints
                            // goods_integral as-is instead.
                            printer.writeText(AppUtils.formatPrice(goodsInfoModel.goods_price));
                        }
                        printer.printIndent(1);
                    }
                }
                //count
                if (isCheckModel.goodsSubtotal) {
                    if (!(model.buy_type == 6)) {
                        if (model.buy_type == 3) {
                            // For type 3 the subtotal column prints order_points; other types
                            // print goods_price_all.
                            printer.writeText("    " + model.order_points);
                        } else {
                            printer.writeText("    " + AppUtils.formatPrice(goodsInfoModel.goods_price_all));
                        }
                    }
                }
                printer.newLine();
            }
            printer.printDivider();
            printer.newLine();
            // Type 3 prints total points, type 6 prints no total, all others print goods_amount
            // right-aligned by printTwoColumns.
            if (isCheckModel.goodsTotalPrice) {
                if (!(model.buy_type == 6)) {
                    if (model.buy_type == 3) {
                        printer.printTwoColumns("订单总积分:", model.order_points);
                        printer.newLine();
                    } else {
                        printer.printTwoColumns("商品总金额:", model.goods_amount);
                        printer.newLine();
                    }
                }
            }
            if (isCheckModel.goodsTotalNum) {
                if (!(model.buy_type == 6 || model.buy_type == 3)) {
                    printer.printTwoColumns("商品总数量:", model.goods_number);
                    // Two feeds here leave a blank line before the fee details.
                    printer.feedLines(2);
                }
            }
            //明细
            if (isCheckModel.paymentDetails) {
                // Fee details are skipped for types 6 and 3; shipping, extra delivery and packing
                // fees are additionally skipped for types 7, 4 and 5.
                if (!(model.buy_type == 6 || model.buy_type == 3)) {
                    //运费
                    if (!(model.buy_type == 7 || model.buy_type == 4 || model.buy_type == 5)) {
                        // printAmountLine drops empty and zero amounts, so only fees that apply to
                        // this order appear.
                        printAmountLine(printer, "运费：", model.shipping_fee);
                        printAmountLine(printer, "额外配送费：", model.other_shipping_fee);
                        //包装费
                        printAmountLine(printer, "包装费：", model.packing_fee);
                    }
                    //货到付款
                    printAmountLine(printer, "货到付款加价：", model.cash_more);
                    //平台红包
                    printAmountLine(printer, "平台红包：", model.bonus);
                    //店铺红包
                    printAmountLine(printer, "店铺红包：", model.shop_bonus);
                    //活动优惠
                    printAmountLine(printer, "活动优惠：", model.discount_fee);
                    //卖家优惠
                    printAmountLine(printer, "卖家优惠：", model.change_amount);
                    //积分抵扣
                    printAmountLine(printer, "积分抵扣：", model.integral_money);
                }
            }
            //订单总金额
            if (isCheckModel.orderTotalPrice) {
                if (!(model.buy_type == 6 || model.buy_type == 3)) {
                    // The order total is printed in bold so it stands out from the detail lines.
                    printer.printBoldText("订单总金额：" + AppUtils.formatPrice(model.order_amount));
                    printer.newLine();
                }
            }
            //明细
            if (isCheckModel.paymentSummary) {
                if (!(model.buy_type == 6 || model.buy_type == 3)) {
                    // pay_status 1 lists the actual payment sources; any other status lists only
                    // store card and balance and then shows money_paid as the amount still due.
                    if (model.pay_status == 1) {
                        //在线支付
                        if (model.pay_code.equals("cod")) {
                            // pay_code must be non-null here, since equals is called on it and
                            // only IOException is caught.
                            printAmountLine(printer, "货到付款：", model.money_paid);
                        } else {
                            printAmountLine(printer, "在线支付：", model.money_paid);
                        }
                        //余额支付
                        printAmountLine(printer, "余额支付：", model.surplus);
                        //店铺购物卡
                        printAmountLine(printer, "店铺购物卡：", model.store_card_price);
                        //订单返现
                        printAmountLine(printer, "订单返现：", model.cash_back_amount);
                    } else {
                        printAmountLine(printer, "店铺购物卡：", model.store_card_price);
                        printAmountLine(printer, "余额：", model.surplus);
                    }

                    if (model.pay_status == 1) {
                        // Paid total is money_paid plus surplus plus store card minus cash back,
                        // e.g. 10 + 5 + 0 - 2 gives 13.0, then formatted by formatFloat2 and
                        // formatPrice.
                        printer.printBoldText("实收款金额：" + AppUtils.formatPrice(AppUtils.formatFloat2(sumPaidAmount(model))));
                        printer.newLine();
                    } else {
                        //待付金额
                        printer.printBoldText("待付款金额：" + AppUtils.formatPrice(model.money_paid));
                        printer.newLine();
                    }
                    printer.printDivider();
                    printer.newLine();
                }
            }
            // Contact and address lines are skipped for types 7, 4 and 5; for the rest, pickup_id
            // greater than 0 selects pickup-point fields over consignee fields.
            if (!(model.buy_type == 7 || model.buy_type == 4 || model.buy_type == 5)) {
                //user
                if (isCheckModel.consigneeName) {
                    if (model.pickup_id > 0) {
                        printer.printBoldText("提货人姓名：" + model.pickup_user_name);
                        printer.newLine();
                    } else {
                        printer.printBoldText("收货人：" + model.consignee);
                        printer.newLine();
                    }
                }
                if (isCheckModel.consigneeTel) {
                    if (model.pickup_id > 0) {
                        printer.printBoldText("提货人电话：" + model.pickup_user_mobile);
                        printer.newLine();
                    } else {
                        printer.printBoldText("电话：" + model.tel);
                        printer.newLine();
                    }
                }
                if (isCheckModel.deliveryTime) {
                    if (model.pickup_id > 0) {
                        // An empty pickup_time prints as all day.
                        printer.printBoldText("提货时间：" + (StringUtils.isEmpty(model.pickup_time) ? "全天" : model.pickup_time));
                        printer.newLine();
                    } else {
                        printer.printBoldText("送货时间：" + model.best_time);
                        printer.newLine();
                    }
                }
                if (isCheckModel.orderAddress) {
                    if (model.pickup_id > 0) {
                        printer.printBoldText("自提点名称：" + model.pickup_name + ",自提地址：" + model.pickup_address);
                        printer.newLine();
                    } else {
                        printer.printBoldText("收货地址：" + model.region_name + " " + model.address);
                        printer.newLine();
                    }
                    printer.printDivider();
                    printer.newLine();
                }
            }
            if (model.buy_type == 7) {
                // Type 7 prints only the first user_information entry as its own label and value,
                // so the list must hold at least one entry.
                printLabelValue(printer, model.user_information.get(0).name + "：", model.user_information.get(0).value);
            }
            //买家留言
            if (isCheckModel.buyerMessage) {
                printLabelValue(printer, "买家留言：", model.postscript);
                // The divider follows only when a message was printed, matching printLabelValue,
                // which skips empty values.
                if (!StringUtils.isEmpty(model.postscript)) {
                    printer.printDivider();
                    printer.newLine();
                }
            }
            //发票信息
            if (isCheckModel.invoiceInfo) {
                // inv_type "2" prints the full VAT invoice block and "1" only the invoice type;
                // inv_type must be non-null for these equals calls.
                if (model.inv_type.equals("2")) {
                    printLabelValue(printer, "发票类型：", "增值税发票");
                    printLabelValue(printer, "单位名称：", model.inv_company);
                    printLabelValue(printer, "纳税人识别号：", model.inv_taxpayers);
                    printLabelValue(printer, "注册地址：", model.inv_address);
                    printLabelValue(printer, "注册电话：", model.inv_tel);
                    printLabelValue(printer, "银行账户：", model.inv_bank);
                    printLabelValue(printer, "开户银行：", model.inv_account);
                } else if (model.inv_type.equals("1")) {
                    printLabelValue(printer, "发票类型：", "普通发票");
                }

                // Any non-empty inv_type closes the block with a divider, even a value that
                // printed no invoice lines.
                if (!StringUtils.isEmpty(model.inv_type)) {
                    printer.printDivider();
                    printer.newLine();
                }
            }
            printer.writeText("店铺信息");
            printer.newLine();
            //店铺名称
            if (isCheckModel.storeName) {
                printLabelValue(printer, "名称：", model.shop_name);
            }
            //店铺电话
            if (isCheckModel.storeTel) {
                // Store phone and address come from PrinterConfig's mainText and remarkText, not
                // from the order model.
                printLabelValue(printer, "电话：", PrinterConfig.getInstance().mainText);
            }
            //店铺地址
            if (isCheckModel.storeAddress) {
                printLabelValue(printer, "地址：", PrinterConfig.getInstance().remarkText);
            }
            //店铺公告
            if (isCheckModel.storeMessage) {
                printLabelValue(printer, "店铺公告：", valueModel.storeMessageText);
            }
            //print qr code
            if (isCheckModel.storeQRCode) {
                // The QR block is skipped when no shop QR bitmap has been loaded, even if its flag
                // is on.
                if (PrinterConfig.getInstance().shopQrcodeBitmap != null) {
                    printer.setAlignment(1);
                    printer.newLine();
                    // The QR code is stretched to 125 x 125 dots and centred. 125 rows is below the
                    // 255-row band limit, so it is sent as one band.
                    printer.printBitmap(PrinterConfig.getInstance().shopQrcodeBitmap, 125, 125);
                    printer.feedLines(2);
                }
            }
        } catch (IOException e) {
            // An IOException stops the receipt at that point; lines already written stay sent and
            // the user sees a print failure toast.
            ToastHelper.forceShowToast("打印失败");
        }
    }

    /**
     * 打印测试小票
     *
     * @param bluetoothSocket 蓝牙Socket对象
     */
    public static void printTestReceipt(BluetoothSocket bluetoothSocket, Bitmap bitmap, Context context) {
        // Mirrors printOrderReceipt's layout so a template can be previewed without an order;
        // buy_type rules do not apply, and the quantity, price and subtotal columns are always
        // printed.
        try {
            // Output goes to the given socket, and the template flags are applied to fixed sample
            // values.
            ThermalPrinter printer = new ThermalPrinter(bluetoothSocket.getOutputStream(), "GBK");
            printer.setAlignment(1);
            //title
            printer.printTitle("购物清单");
            printer.newLine();

            printer.setAlignment(0);
            printer.newLine();
            PrinterTemplateModel.PrinterTemplateDataModel.IsCheckModel isCheckModel = PrinterConfig.getInstance().checkModel;
            PrinterTemplateModel.PrinterTemplateDataModel.ValueModel valueModel = PrinterConfig.getInstance().valueModel;
            //订单序号
            if (isCheckModel.orderSn) {
                printLabelValue(printer, "订单序号：#", "1");
            }
            //订单ID
            if (isCheckModel.orderCode) {
                printLabelValue(printer, "订单ID：", "001");
            }
            //订单编号
            if (isCheckModel.orderNo) {
                printLabelValue(printer, "订单编号：", "1234567890");
            }
            //支付方式
            if (isCheckModel.payMethod) {
                printLabelValue(printer, "支付方式：", "余额支付");
            }
            //发货方式
            if (isCheckModel.dgMethod) {
                printLabelValue(printer, "发货方式：", "普通快递");
            }
            //下单时间
            if (isCheckModel.placeOrderTime) {
                printLabelValue(printer, "下单时间：", "2021-01-01 12:00:00");

            }
            //付款时间
            if (isCheckModel.payOrderTime) {
                printLabelValue(printer, "付款时间：", "2021-01-01 12:00:00");
            }
            printer.printDivider();
            printer.newLine();
            StringBuilder stringBuilder = new StringBuilder();
            //编号
            if (isCheckModel.goodsCode) {
                stringBuilder.append("编号\\");
            }
            //条形码
            if (isCheckModel.goodsBarCode) {
                stringBuilder.append("条形码\\");
            }
            //货号
            if (isCheckModel.goodsSn) {
                stringBuilder.append("货号\\");
            }
            //品名
            if (isCheckModel.goodsName) {
                stringBuilder.append("品名\\");
            }
            //规格
            stringBuilder.append("规格");
            printer.writeText(stringBuilder.toString());
            printer.newLine();
            //数量
            printer.writeText("数量");
            printer.printIndent(1);
            //单价
            printer.writeText("单价");
            printer.printIndent(1);
            //小计
            printer.writeText("    小计");
            printer.newLine();
            printer.printDivider();
            stringBuilder = new StringBuilder();
            //编号
            if (isCheckModel.goodsCode) {
                stringBuilder.append("#1001\\");
            }
            //条形码
            if (isCheckModel.goodsBarCode) {
                stringBuilder.append("1234567890\\");
            }
            //货号
            if (isCheckModel.goodsSn) {
                stringBuilder.append("1234567890\\");
            }
            //name
            if (isCheckModel.goodsName) {
                stringBuilder.append("商品名称\\");
            }
            //spes
            stringBuilder.append("商品规格");
            printer.writeText(stringBuilder.toString());
            printer.newLine();
            //number
            printer.writeText("1");
            printer.printIndent(1);
            //price

            printer.writeText("￥1.00");
            printer.printIndent(1);

            //count
            printer.writeText("    ￥1.00");
            printer.newLine();
            printer.printDivider();
            printer.newLine();

            if (isCheckModel.goodsTotalPrice) {
                // Sample amounts start with the currency sign, so printAmountLine passes them
                // through unformatted.
                printer.printTwoColumns("商品总金额:", "￥1.00");
                printer.newLine();
            }
            if (isCheckModel.goodsTotalNum) {
                printer.printTwoColumns("商品总数量:", "￥1.00");
                printer.feedLines(2);
            }
            //明细
            if (isCheckModel.paymentDetails) {
                //运费
                printAmountLine(printer, "运费：", "￥1.00");
                printAmountLine(printer, "额外配送费：", "￥1.00");
                //包装费
                printAmountLine(printer, "包装费：", "￥1.00");
                //货到付款
                printAmountLine(printer, "货到付款加价：", "￥1.00");
                //平台红包
                printAmountLine(printer, "平台红包：", "￥1.00");
                //店铺红包
                printAmountLine(printer, "店铺红包：", "￥1.00");
                //活动优惠
                printAmountLine(printer, "活动优惠：", "￥1.00");
                //卖家优惠
                printAmountLine(printer, "卖家优惠：", "￥1.00");
                //积分抵扣
                printAmountLine(printer, "积分抵扣：", "￥1.00");
            }
            //订单总金额
            if (isCheckModel.orderTotalPrice) {
                printer.printBoldText("订单总金额：" + "￥1.00");
                printer.newLine();
            }
            //明细
            if (isCheckModel.paymentSummary) {
                //在线支付
                printAmountLine(printer, "在线支付：", "￥1.00");
                //余额支付
                printAmountLine(printer, "余额支付：", "￥1.00");
                //店铺购物卡
                printAmountLine(printer, "店铺购物卡：", "￥1.00");
                //订单返现
                printAmountLine(printer, "订单返现：", "￥1.00");
            }
            printer.printBoldText("实收款金额：" + "￥1.00");
            printer.newLine();

            printer.printDivider();
            printer.newLine();
            //user
            if (isCheckModel.consigneeName) {
                printer.printBoldText("提货人姓名：" + "提货人");
                printer.newLine();
            }
            if (isCheckModel.consigneeTel) {
                printer.printBoldText("提货人电话：" + "13000000000");
                printer.newLine();
            }
            if (isCheckModel.deliveryTime) {
                printer.printBoldText("提货时间：" + "全天");
                printer.newLine();
            }
            if (isCheckModel.orderAddress) {
                printer.printBoldText("自提点名称：" + "提货地址信息");
                printer.newLine();
                printer.printDivider();
                printer.newLine();
            }
            //买家留言
            if (isCheckModel.buyerMessage) {
                printLabelValue(printer, "买家留言：", "无");
                printer.printDivider();
                printer.newLine();
            }
            //发票信息
            if (isCheckModel.invoiceInfo) {
                printLabelValue(printer, "发票类型：", "普通发票");
                printer.printDivider();
                printer.newLine();
            }
            printer.writeText("店铺信息");
            printer.newLine();
            //店铺名称
            if (isCheckModel.storeName) {
                printLabelValue(printer, "名称：", "店铺名称");
            }
            //店铺电话
            if (isCheckModel.storeTel) {
                printLabelValue(printer, "电话：", "13000000000");
            }
            //店铺地址
            if (isCheckModel.storeAddress) {
                printLabelValue(printer, "地址：", PrinterConfig.getInstance().remarkText);
            }
            //店铺公告
            if (isCheckModel.storeMessage) {
                printLabelValue(printer, "店铺公告：", "欢迎光临");
            }
            //print qr code
            if (isCheckModel.storeQRCode) {
                if (PrinterConfig.getInstance().shopQrcodeBitmap != null) {
                    printer.setAlignment(1);
                    printer.newLine();
                    printer.printBitmap(PrinterConfig.getInstance().shopQrcodeBitmap, 125, 125);
                    printer.feedLines(2);
                }
            }
        } catch (IOException e) {
            ToastHelper.forceShowToast("打印失败");
        }
    }

    /**
     * ESC E n turns emphasis on when the lowest bit of n is set, as in 0x0F, and ESC E 0 turns it
     * off again after the text.
     */
    protected void printBoldText(String content) throws IOException {
        writer.write(0x1B);
        writer.write(0x45);
        writer.write(0x0F);
        // Flushing after the command keeps it ahead of the content in the byte stream the printer
        // receives.
        writer.flush();
        writer.write(content);
        writer.write(0x1B);  // ESC
        writer.write(0x45);  // E
        writer.write(0x00);  // Disable bold
        writer.flush();
    }

    /**
     * Flushes on every call so text already sits on the stream before any later raw byte write.
     */
    public void writeText(String text) throws IOException {
        writer.write(text);
        writer.flush();
    }

    /**
     * Always GBK regardless of the constructor's encoding, so the printTwoColumns bytes match the
     * text sent through the writer only when the printer was built with GBK.
     */
    public byte[] getGbkBytes(String text) throws UnsupportedEncodingException {
        return text.getBytes("GBK");
    }

    /**
     * Sends label bytes, an ESC $ absolute-position command and value bytes as one raw write,
     * placing the value so it ends at the 384-dot right edge.
     */
    public void printTwoColumns(String label, String value) throws IOException {
        // 标签左对齐，值通过绝对定位右对齐到384点宽度
        byte[] commandBytes = new byte[100];
        // Label, 4-byte position command and value together must fit the 100-byte buffer, or
        // System.arraycopy throws IndexOutOfBoundsException.
        int offset = 0;

        // label data
        byte[] labelBytes = getGbkBytes(label);
        System.arraycopy(labelBytes, 0, commandBytes, offset, labelBytes.length);
        offset += labelBytes.length;

        // padding
        byte absolutePosCommand[] = buildAbsolutePosition(remainingWidth(value));
        System.arraycopy(absolutePosCommand, 0, commandBytes, offset, absolutePosCommand.length);
        offset += absolutePosCommand.length;

        // value data
        byte[] valueBytes = getGbkBytes(value);
        System.arraycopy(valueBytes, 0, commandBytes, offset, valueBytes.length);
        // Example: label "合计" and value "12.50" give a position of 384 - 60 = 324, so the value
        // starts at dot 324.
        offset += valueBytes.length;

        // raw command
        writeRaw(commandBytes);
    }

    /**
     * Returns the dot column where the value must start to end at 384; a value wider than 384
     * dots, e.g. 33 half-width characters, gives a negative result.
     */
    public int remainingWidth(String value) {
        int valueWidth = measureTextWidth(value);
        return 384 - valueWidth;
    }

    /**
     * ESC @ returns the printer to its power-on settings, clearing alignment, size and emphasis
     * from earlier jobs.
     */
    public void initPrinter() throws IOException {
        writer.write(0x1B);  // ESC
        writer.write(0x40);  // @
        writer.flush();
    }

    /**
     * Does not flush; callers rely on the next flush to push these bytes out.
     */
    public void writeRaw(byte[] data) throws IOException {
        outputStream.write(data);
    }

    /**
     * Splits the dot position into low and high bytes for ESC $ nL nH, e.g. 324 gives nL 68 and nH
     * 1; positions outside 0 to 65535 do not map to valid bytes.
     */
    public byte[] buildAbsolutePosition(int position) {
        int nL = position % 256;
        int nH = position / 256;
        return new byte[]{0x1B, 0x24, (byte) nL, (byte) nH}; // ESC $ nL nH
    }

    /**
     * Not flushed here, so the alignment byte reaches the printer with the next flushing call.
     */
    public void setAlignment(int alignment) throws IOException {
        writer.write(0x1B);  // ESC
        writer.write(0x61);  // a
        // The value is written as a single char and so becomes one byte in GBK.
        writer.write(alignment); // 0 - 左对齐, 1 - 居中, 2 - 右对齐
    }

    /**
     * The bitmap is stretched to exactly printWidth by printHeight dots, without keeping its
     * aspect ratio, then sent in bands of up to 255 rows.
     */
    public void printBitmap(Bitmap bitmap, int printWidth, int printHeight) throws IOException {
        Bitmap newBitmap = drawBitmapOnWhite(bitmap, printWidth, printHeight);
        // Example: 125 by 125 gives one band with header 1D 76 30 00 10 00 7D 00, 16 bytes per
        // row, because 125 dots round up to 128 bits.
        byte[] command = bitmapToRasterBytes(newBitmap, 255);
        writeBytesAndFlush(command);
    }

    /**
     * Thirty-two dashes at 12 dots each fill the 384-dot line width used by remainingWidth.
     */
    public void printDivider() throws IOException {
        writeText("--------------------------------");
    }

    /**
     * ESC ! 0x30 sets the double size, and ESC ! 0 afterwards restores the default font for
     * everything printed after the title.
     */
    public void printTitle(String text) throws IOException {
        writer.write(0x1B);
        writer.write(0x21);
        writer.write(0x30);  // 倍宽倍高
        writer.write(text);
        writer.write(0x1B);
        writer.write(0x21);
        writer.write(0x00);  // 恢复默认字体大小
        writer.flush();
    }

    /**
     * A single line feed both prints the pending line and advances the paper.
     */
    public void newLine() throws IOException {
        feedLines(1);
    }

    /**
     * Writes one LF per requested line and flushes once; zero or a negative count writes nothing
     * but still flushes.
     */
    public void feedLines(int lines) throws IOException {
        for (int i = 0; i < lines; i++) {
            writer.write("\n");
        }
        writer.flush();
    }

    public void writeBytesAndFlush(byte[] data) throws IOException {
        outputStream.write(data);
        outputStream.flush();
    }

    /**
     * Each step is four spaces, 48 dots at the 12-dot half-width size.
     */
    public void printIndent(int count) throws IOException {
        for (int i = 0; i < count; i++) {
            writer.write("    ");
        }
        writer.flush();
    }

    /**
     * 测量字符串宽度
     */
    private int measureTextWidth(String text) {
        // Counts 24 dots for each character CharUtils.isChinese accepts and 12 for any other, e.g.
        // "合计" measures 48 and "12.50" measures 60.
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += (CharUtils.isChinese(text.charAt(i))) ? 24 : 12;
        }
        return width;
    }

    /**
     * Drawing onto a white-filled ARGB canvas makes transparent areas of the source white, which
     * the raster threshold turns into unprinted dots.
     */
    private Bitmap drawBitmapOnWhite(Bitmap srcBitmap, int printWidth, int printHeight) {
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(printWidth, printHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        // The whole source rectangle is scaled into the full target rectangle, so the image is
        // stretched to fit.
        canvas.drawBitmap(srcBitmap, new Rect(0, 0, width, height), new Rect(0, 0, printWidth, printHeight), null);
        return newBitmap;
    }

    /**
     * 打印图片命令
     *
     * @param bmp      要打印的bitmap
     * @param numPixel 每段光栅位图的最大行数[1~255]
     */
    public static byte[] bitmapToRasterBytes(Bitmap bmp, int numPixel) {
        // Concatenates the header and row byte arrays in list order into one buffer so the image
        // goes out in a single write.
        ArrayList<byte[]> commandList = toRasterCommandList(bmp, numPixel);
        int totalLen = 0;
        for (byte[] cmd : commandList) {
            totalLen += cmd.length;
        }
        // Sizing the buffer from the summed lengths first lets the second loop copy with no
        // resizing.
        byte commandBytes[] = new byte[totalLen];
        int offset = 0;
        for (byte[] cmd : commandList) {
            System.arraycopy(cmd, 0, commandBytes, offset, cmd.length);
            offset += cmd.length;
        }
        return commandBytes;
    }

    /**
     * Returns one header command per band followed by that band's rows as byte arrays, or null
     * when the bitmap is null, empty, too large to scale or exceeds the single-byte width and
     * height fields.
     */
    public static ArrayList<byte[]> toRasterCommandList(Bitmap bmp, int numPixel) {
        // Band height outside 1 to 255 falls back to 255, the largest value the single yL byte can
        // hold with yH fixed at 0.
        if (numPixel <= 0 || numPixel > 255) {
            numPixel = 255;
        }
        if (bmp == null) {
            return null;
        }
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        // 2040 dots is 255 bytes per row, the largest width the single xL byte holds, so wider
        // images are scaled down to 2040 first.
        if (width > 2040) {
            //对大图片进行缩小
            float scale = 2040.0f / width;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap bmpNew;
            try {
                // Running out of memory while scaling returns null instead of propagating the
                // error.
                bmpNew = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
            } catch (OutOfMemoryError e) {
                return null;
            }
            // The scaled copy goes through the same method again and is recycled once its commands
            // are built.
            ArrayList<byte[]> returnA = toRasterCommandList(bmpNew, numPixel);
            bmpNew.recycle();
            return returnA;
        }

        //每个字节表示8个像素点，一行不足8的倍数时用0补齐
        int lackBits = width % 8;
        // Each byte carries 8 dots, so a partial byte adds one, e.g. width 125 gives 15 full bytes
        // plus 5 dots, 16 bytes in all.
        int bitWidth = width / 8;
        // Integer.toHexString yields lowercase digits; hexStringToBytes uppercases them later.
        String nLStr = Integer.toHexString(lackBits != 0 ? bitWidth + 1 : bitWidth);
        // More than two hex digits would mean a row above 255 bytes, which xL cannot express.
        if (nLStr.length() > 2) {
            return null;
        }
        //xL xH
        String nLHStr = (nLStr.length() == 1 ? "0" + nLStr : nLStr) + "00";
        // Zero bits that pad each row to a whole byte, e.g. 3 for width 125, so the row has 128
        // bits.
        String blackStr = "";
        if (lackBits > 0) {
            for (int i = 0; i < 8 - lackBits; i++) {
                blackStr = blackStr + "0";
            }
        }

        //打印字符串集合
        ArrayList<String> bLinList = new ArrayList<>();
        //确定段数
        int lastLineVol = height % numPixel;
        // Example: height 600 with bands of 255 gives two full bands and a last band of 90 rows,
        // three bands in total.
        int totalLine = height / numPixel;
        if (lastLineVol != 0) {
            totalLine++;
        }
        // Each band starts with its own GS v 0 header giving this band's row count.
        for (int lineIndex = 0; lineIndex < totalLine; lineIndex++) {
            int lineVol;
            if (lineIndex == totalLine - 1 && lastLineVol != 0) {
                //最后一段
                lineVol = lastLineVol;
            } else {
                lineVol = numPixel;
            }
            //yL yH
            String yLStr = Integer.toHexString(lineVol);
            // lineVol is at most 255 after the clamp, so this guard only protects the two-digit yL
            // field.
            if (yLStr.length() > 2) {
                return null;
            }
            if (yLStr.length() == 1) {
                yLStr = "0" + yLStr;
            }
            // yH is always 00 because band heights never exceed 255.
            String yLHStr = yLStr + "00";
            //GS v 0 m xL xH yL yH d1-dk 打印光栅位图
            bLinList.add("1D763000" + nLHStr + yLHStr);

            //每行打印的二进制字符串
            ArrayList<String> binaryLinList = new ArrayList<>();
            // One StringBuilder is cleared and reused for every row to avoid building a new one
            // per row.
            StringBuilder sb = new StringBuilder();
            // Rows are read at lineIndex * numPixel + i, so band k covers the next numPixel rows
            // of the image.
            for (int i = 0; i < lineVol; i++) {
                sb.delete(0, sb.length());
                for (int j = 0; j < width; j++) {
                    //获得当前点的色值
                    int pix = bmp.getPixel(j, lineIndex * numPixel + i);
                    int r;
                    int g;
                    int b;
                    // Transparent pixels are blended toward white by their alpha, so a fully
                    // transparent pixel becomes 255, 255, 255 and prints as nothing.
                    if (bmp.hasAlpha()) {
                        //按透明度与白色混合
                        int alpha = Color.alpha(pix);
                        int red = Color.red(pix);
                        int green = Color.green(pix);
                        int blue = Color.blue(pix);
                        // Example: black at alpha 64 gives ratio about 0.25 and a channel of about
                        // 191, above the threshold, so it prints blank.
                        float ratio = alpha / 255.0f;
                        // Opaque pixels keep their channel values, since ratio 1 gives (red - 255)
                        // + 255.
                        r = (int) Math.ceil((red - 255) * ratio) + 255;
                        g = (int) Math.ceil((green - 255) * ratio) + 255;
                        b = (int) Math.ceil((blue - 255) * ratio) + 255;
                    } else {
                        r = Color.red(pix);
                        g = Color.green(pix);
                        b = Color.blue(pix);
                    }
                    // if color close to white，bit='0', else bit='1'
                    if (r > 160 && g > 160 && b > 160) {
                        // Only a pixel with all three channels above 160 counts as white; pure red
                        // 255, 0, 0 is printed as a dot.
                        sb.append("0");
                    } else {
                        sb.append("1");
                    }
                }
                // Padding goes after the row's pixels so every row string is a whole number of
                // 8-bit groups.
                if (lackBits > 0) {
                    sb.append(blackStr);
                }
                binaryLinList.add(sb.toString());
            }
            //二进制字符串每8位转为十六进制
            ArrayList<String> hexLinList = new ArrayList<>();
            for (String binaryStr : binaryLinList) {
                sb.delete(0, sb.length());
                int end;
                // Steps through the row 8 bits at a time; padding guarantees the length is a
                // multiple of 8, so substring never runs past the end.
                for (int start = 0; start < binaryStr.length(); start = end) {
                    end = start + 8;
                    // Each 8-bit group becomes two hex digits, e.g. 10110000 gives B0.
                    sb.append(binaryByteToHex(binaryStr.substring(start, end)));
                }
                hexLinList.add(sb.toString());
            }
            bLinList.addAll(hexLinList);
        }
        // Header and row strings are turned into byte arrays in the same order, so each band's
        // header precedes its rows.
        ArrayList<byte[]> k = new ArrayList<>();
        for (String s : bLinList) {
            k.add(hexStringToBytes(s));
        }
        return k;
    }

    /**
     * Turns each pair of hex digits into one byte, e.g. "1D76" gives 0x1D, 0x76; null or empty
     * input returns null and a trailing odd digit is ignored.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        // Uppercasing is needed because hex digits here come from Integer.toHexString in
        // lowercase, while HEX_CHARS holds only uppercase.
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The first digit of the pair becomes the high four bits and the second the low four
            // bits.
            d[i] = (byte) (hexCharToNibble(hexChars[pos]) << 4 | hexCharToNibble(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * A digit's position in HEX_CHARS equals its value, 0 to 15.
     */
    private static byte hexCharToNibble(char c) {
        return (byte) HEX_CHARS.indexOf(c);
    }

    /**
     * Expects exactly eight '0' or '1' characters and maps each half to its hex digit by matching
     * it against BINARY_NIBBLES.
     */
    public static String binaryByteToHex(String binaryStr) {
        String highNibble = binaryStr.substring(0, 4);
        String lowNibble = binaryStr.substring(4, 8);
        int i = 0;
        String str = "";
        // The matching index picks the digit from HEX_CHARS; exactly one entry matches a valid
        // 4-bit string.
        while (i < BINARY_NIBBLES.length) {
            if (highNibble.equals(BINARY_NIBBLES[i])) {
                str = str + HEX_CHARS.substring(i, i + 1);
            }
            i++;
        }
        i = 0;
        while (i < BINARY_NIBBLES.length) {
            if (lowNibble.equals(BINARY_NIBBLES[i])) {
                str = str + HEX_CHARS.substring(i, i + 1);
            }
            i++;
        }
        return str;
    }

    /**
     * 计算实收款金额
     */
    private static String sumPaidAmount(OrderInfoModel model) {
        // Empty or null fields count as zero. Other values must be numeric strings; a non-numeric
        // value throws, and this method does not catch it.
        double moneyPaid = parseAmount(model.money_paid);
        // Each field goes through parseAmount, so a missing source adds nothing to the sum.
        double surplus = parseAmount(model.surplus);
        double storeCardPrice = parseAmount(model.store_card_price);
        double cashBack = parseAmount(model.cash_back_amount);
        // Example: money_paid "10", surplus "5", store_card_price empty and cash_back_amount "2"
        // give 13.0.
        double price = (moneyPaid + surplus + storeCardPrice) - cashBack;
        // String.valueOf keeps Java's double text, e.g. "13.0", which the caller rounds with
        // formatFloat2.
        return String.valueOf(price);
    }

    /**
     * Treats null or empty as 0 and otherwise parses the value as a double.
     */
    private static double parseAmount(String value) {
        return StringUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
    }

    /**
     * 打印明细行
     */
    private static void printAmountLine(ThermalPrinter printer, String label, String value) {
        // Failed writes are only logged so one bad line does not stop the rest of the receipt.
        try {
            // Empty amounts print nothing at all, label included.
            if (StringUtils.isEmpty(value)) {
                return;
            } else if (!AppUtils.startsWithDigit(value)) {
                // Values not starting with a digit, such as sample text led by a currency sign,
                // are printed as given without price formatting.
                printLabelValue(printer, label, value);
            } else if (Double.parseDouble(value) > 0) {
                printer.writeText(label + AppUtils.formatPrice(value));
                printer.newLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印标签
     */
    private static void printLabelValue(ThermalPrinter printer, String label, String value) {
        // Write errors are logged and swallowed, so the calling receipt keeps going.
        try {
            // An empty value drops the label too, so optional fields leave no blank lines.
            if (!StringUtils.isEmpty(value)) {
                printer.writeText(label + value);
                printer.newLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
