/*
 * Keeps static user-information entries and a fixed map from format keys to display labels.
 * setUserInformation replaces the list with the named UserInformationModel items from a mixed
 * list. initFormatMap fills the map once, and getFormatNames copies its keys in insertion order,
 * so initFormatMap has to run before getFormatNames gives any names.
 */
package com.quatevex.yishopseller.button;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsExtInfo.UserInformationModel;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserInformationHelper {
    public static List<UserInformationModel> userInformationList = new ArrayList<>();

    public static final List<String> formatNames = new ArrayList<>();
    public static final LinkedHashMap<String, String> formatMap = new LinkedHashMap<>();

    public static void setUserInformation(List<Object> datas) {


        // The list is cleared first, and a null argument then throws; non-model objects and
        // entries with an empty name are dropped.
        userInformationList.clear();
        for (Object object : datas) {
            if (object instanceof UserInformationModel) {


                UserInformationModel userInformation = (UserInformationModel) object;
                if (!StringUtils.isEmpty(userInformation.name)) {
                    userInformationList.add(userInformation);
                }
            }
        }
    }

    public static List getFormatNames() {
        // Filled only once; while the map is still empty the list stays empty, so a later call
        // made after initFormatMap still fills it.
        if (formatNames.size() == 0) {
            for (Map.Entry<String, String> entry : formatMap.entrySet()) {
                formatNames.add(entry.getKey());
            }
        }
        return formatNames;
    }

    public static void initFormatMap() {
        // The guard stops repeat calls from inserting again; LinkedHashMap keeps insertion order,
        // so the names come out as number, string, cardno, email, date, image.
        if (formatMap.size() == 0) {
            formatMap.put("number", "数字格式");
            formatMap.put("string", "文本格式");
            formatMap.put("cardno", "身份证号");
            formatMap.put("email", "邮件格式");
            formatMap.put("date", "日期格式");
            formatMap.put("image", "图片格式");
        }
    }
}
