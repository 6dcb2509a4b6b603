/*
 * Defines the type strings and plain data shapes for live-room WebSocket messages. The two Send
 * classes set their type field from one of the constants. The Message classes only hold fields,
 * with nested classes for the payment payload. Nothing here parses or sends messages.
 */
package com.quatevex.yishopseller.ResponseModel;

public class WebSocketModel {

    // 客户端请求后台服务器类型
    public final static String SEND_TYPE_LOGIN = "live_login_set";  // 登录
    public final static String SEND_TYPE_GOODS = "live_goods_get";  // 加载商品列表
    public final static String SEND_TYPE_SAY = "live_say_set";      // 发送信息
    public final static String SEND_TYPE_ADD_USER = "add_user";     // 收款、退款加载消息
    public final static String SEND_TYPE_CLOSE = "live_close_get";  // 关闭直播

    /**
     * 登录连接
     */
    public static class SendLogin{
        /**
         * Final, so every SendLogin carries the login type string.
         */
        public final String type = SEND_TYPE_LOGIN;    // 发送的类型
        public String user_id;     // 用户信息
        public String user_name;
        public String room_id;     // 房间信息

        public String getRoom_id() {
            return room_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        /**
         * Returns the constant rather than the field; since the field is final, both give the same
         * value.
         */
        public String getType() {
            return SEND_TYPE_LOGIN;
        }
    }

    /**
     * 退款、收款连接
     */
    public static class SendAddUser{
        /**
         * Not final, unlike in SendLogin, so this field can be reassigned after construction.
         */
        public String type = SEND_TYPE_ADD_USER;     // 发送的类型
        public String user_id; // 用户信息
        @Override
        public String toString() {
            // Uses the constant instead of the type field, so a reassigned type does not show in
            // this text.
            return "SendAddUser{" +
                    "type='" + SEND_TYPE_ADD_USER + '\'' +
                    ", user_id='" + user_id + '\'' +
                    '}';
        }
    }

    /**
     * 退款、收款消息
     */
    public static class MessageScanCode{
        public ScanDate data;

        public static class PaymentInfo{
            public String text;
            public String user_id;
            public String pay_user_id;
            /**
             * The amount is text, so it must be parsed before any arithmetic.
             */
            public String amount;
            public int status;
        }

        public static class ScanDate{
            public UserInfo user_info;
            public PaymentInfo payment_info;
        }

        public static class UserInfo{
            public String user_name;
            public String headimg;
        }
    }

    /**
     * 登录消息
     */
    public static class MessageLogin{
        public String type;
        public String total_num;
        public String online_num;
        public String user_id;
        public String room_id;
        public String user_name;
        public long joinTime; //握手时间
        public String content;
    }

    /**
     * 发送过来的消息格式
     */
    public static class MessageSimple{
        /**
         * The default texts stay when a message leaves the field out.
         */
        public String from_user_name = "无名"; // 发送者名称
        /**
         * Declared as Object, so it can hold any value type; callers must check the type before
         * using it.
         */
        public Object to_user_id; // 接收消息的user_id
        public String from_user_id; // 发送者user_id
        public String time; // 消息到达时间
        public String content = "无内容";        // 内容
    }

    public static class MessageGoods {
        public String type;
        public String host;
        public String handle;
        public String goods_id;
        public int count;
        /**
         * An int here, whereas the other message classes store user_id as a String.
         */
        public int user_id;
        public String headimg;
        public int interval;
        public String room_id;
        public String content;
        public long joinTime; //握手时间
        public String user_name;
    }
}
