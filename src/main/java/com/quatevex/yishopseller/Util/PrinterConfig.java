/*
 * A lazily created singleton that lives for the process and holds the seller session and shop
 * settings: ids, price formatting, server and image URLs, tab models and the Bluetooth printer
 * connection. Most fields are public and written directly, while the private ones go through
 * setters, two of which ignore null. AppUtils reads imageUrl through getImageUrl, and reads
 * priceDecimalMode and priceFormat directly, when it builds image URLs and formats prices.
 */
package com.quatevex.yishopseller.Util;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;

import com.quatevex.yishopseller.Application.CommonApplication;
import com.quatevex.yishopseller.ResponseModel.AppInfo.TabModel;
import com.quatevex.yishopseller.ResponseModel.Printer.PrinterTemplateModel;

import java.util.ArrayList;
import java.util.List;

public class PrinterConfig
  {
    private static PrinterConfig instance;
    public String userId = "";
    public String shopId = "";
    /**
     * Read by AppUtils.formatPrice. 1 prints two fixed decimals, 2 prints up to two, and any other
     * value, including the default 0, leaves the price text as given.
     */
    public int priceDecimalMode;
    /**
     * Template in which each "{0}" is replaced by the formatted price. Null or empty shows the
     * bare number.
     */
    public String priceFormat;
    public String mainText = "";
    public String remarkText = "";
    public String unreadMessageCount = "";
    public String lastShippingId = "";
    public String longitude;
    public String city;
    public String latitude;
    public String printerLogo;
    public String apiVersion;
    private String defaultUserPortrait = "";
    public String servicePhone = "";
    /**
     * setTabs replaces this reference with the caller's list instead of copying into it.
     */
    public List<TabModel> tabList = new ArrayList<>();
    /**
     * final fixes only the reference; the list's contents can still change.
     */
    public final List<TabModel> tabListCache = new ArrayList<>();
    public String shopFreightFee = "";
    /**
     * Starts at -1, which lies outside any list index.
     */
    public int printerIndex = -1;
    public PrinterTemplateModel.PrinterTemplateDataModel.ValueModel valueModel;
    public PrinterTemplateModel.PrinterTemplateDataModel.IsCheckModel checkModel;
    public Bitmap shopQrcodeBitmap;
    public boolean protocolAgreed;
    /**
     * Manifest meta-data "app_name", stored by SplashActivity.
     */
    public String appName;
    /**
     * The data of a successful login check, stored by SplashActivity.
     */
    public String loginData;
    public Context appContext;
    public BluetoothDevice bluetoothDevice;
    public BluetoothSocket bluetoothSocket = null;
    public String bluetoothAddress = "";
    public boolean takeOrderEnabled = false;
    public boolean mobileCollectMoneyEnabled = false;
    public int financeApplyEdit = 0;
    public boolean autoCut = false;

    private String host;

    private String loginBackgroundImage;
    private String scanCodeBackgroundColor;
    private String scanCodeBackgroundImage;
    private String websocketUrl;

    /**
     * Starts empty, so AppUtils.toAbsoluteUrl before setImageUrl turns "a.jpg" into "/a.jpg".
     */
    private String imageUrl = "";

    private PrinterConfig()
      {
      }

    /**
     * The first call creates the instance and sets appContext to the CommonApplication instance.
     * Later calls return that same object.
     */
    public static PrinterConfig getInstance()
      {
        if (instance == null)
          {
            instance = new PrinterConfig();
            instance.appContext = CommonApplication.getInstance();
          }

        return instance;
      }

    public String getHost()
      {
        return host;
      }

    public String getImageUrl()
      {
        return imageUrl;
      }

    public String getLoginBackgroundImage()
      {
        return loginBackgroundImage;
      }

    public String getScanCodeBackgroundColor()
      {
        return scanCodeBackgroundColor;
      }

    public String getScanCodeBackgroundImage()
      {
        return scanCodeBackgroundImage;
      }

    public String getShopFreightFee()
      {
        return shopFreightFee;
      }

    public String getWebsocketUrl()
      {
        return websocketUrl;
      }

    public String getDefaultUserPortrait()
      {
        return defaultUserPortrait;
      }

    public void resetPrinter(String formatType)
      {

      }

    public void setPriceFormat(String priceFormat)
      {
        this.priceFormat = priceFormat;
      }

    public void setHost(String host)
      {
        this.host = host;
      }

    /**
     * Null is ignored and the previous URL is kept.
     */
    public void setImageUrl(String imageUrl)
      {
        if (imageUrl == null)
          {
            return;
          }

        this.imageUrl = imageUrl;
      }

    public void setLoginBackgroundImage(String loginBackgroundImage)
      {
        this.loginBackgroundImage = loginBackgroundImage;
      }

    public void setPriceDecimalMode(int priceDecimalMode)
      {
        this.priceDecimalMode = priceDecimalMode;
      }

    public void setScanCodeBackgroundColor(String scanCodeBackgroundColor)
      {
        this.scanCodeBackgroundColor = scanCodeBackgroundColor;
      }

    public void setScanCodeBackgroundImage(String scanCodeBackgroundImage)
      {
        this.scanCodeBackgroundImage = scanCodeBackgroundImage;
      }

    public void setShopFreightFee(String s)
      {
        shopFreightFee = s;
      }

    public void setTabs(List<TabModel> tabList)
      {
        this.tabList = tabList;
      }

    public void setWebsocketUrl(String websocketUrl)
      {
        this.websocketUrl = websocketUrl;
      }

    /**
     * Null is ignored, so the portrait stays non-null.
     */
    public void setDefaultUserPortrait(String s)
      {
        if (s == null)
          return;

        defaultUserPortrait = s;
      }
  }
