package com.quatevex.yishopseller.constant;

/**
 * 图片展示方式，取值与 PictureDisplayLayout 的 pdl_display_mode 属性对应（默认 0）
 */
public enum DisplayMode {
    ADD(0), //可添加、删除图片
    ONLY_SHOW(1), //仅展示，点击查看原图
    ALL_SHOW(2); //固定格数展示，添加、删除交给外部点击监听

    private final int value;

    DisplayMode(int value) {
        this.value = value;
    }

    /**
     * 按属性值取展示方式，未知的值按 ADD 处理
     */
    public static DisplayMode fromValue(int value) {
        for (DisplayMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return ADD;
    }
}
