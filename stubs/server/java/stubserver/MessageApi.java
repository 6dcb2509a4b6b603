/*
 * Stand-in for the shop platform's server: the messages area, the in-station messages (list, read,
 * delete, mark read), the system notices with their unread count, the message templates the seller
 * switches on or off, and the voice-alert sound settings.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MessageApi {
    private final StubServer server;

    MessageApi(StubServer server) {
        this.server = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put(Paths.MESSAGE_LIST, this::messageList);
        routes.put(Paths.SYSTEM_NOTICES, this::systemNotices);
        routes.put(Paths.API_SYSTEM_MESSAGE, this::systemMessage);
        routes.put(Paths.UNREAD_MESSAGE_COUNT, this::unreadNoticeCount);
        routes.put(Paths.READ_MESSAGE, this::readMessage);
        routes.put(Paths.DELETE_RECORD_UNEDITED, this::deleteMessage);
        routes.put(Paths.BATCH, call -> markAll(call, inbox(), "status"));
        routes.put(Paths.BATCH_B, call -> markAll(call, notices(), "is_read"));
        routes.put(Paths.BATCH_BY_ID, this::markRead);
        routes.put(Paths.BATCH_INFO, this::batchDelete);
        routes.put(Paths.MESSAGE_CONFIG_LIST, this::configList);
        routes.put(Paths.MESSAGE_CONFIG_UPDATE, this::configUpdate);
        routes.put(Paths.GET_MESSAGE_ALERT, this::getAlert);
        routes.put(Paths.SET_MESSAGE_ALERT, this::setAlert);
    }

    private JSONArray inbox() {
        return server.data.getJSONObject("messages").getJSONArray("inbox");
    }

    private JSONArray notices() {
        return server.data.getJSONObject("messages").getJSONArray("notices");
    }

    /** ModelMessageList.data: the counts, and the rows of the asked page when a page is given. */
    private JSONObject counts() {
        JSONObject data = new JSONObject(true);
        data.put("int_msg_cnt", String.valueOf(inbox().size()));
        data.put("sys_msg_cnt", String.valueOf(notices().size()));
        data.put("unread_msg_cnt", String.valueOf(countWith(inbox(), "status", "0")));
        return data;
    }

    private static int countWith(JSONArray rows, String field, String value) {
        int count = 0;
        for (int i = 0; i < rows.size(); i++) {
            if (value.equals(rows.getJSONObject(i).getString(field))) {
                count++;
            }
        }
        return count;
    }

    /** The rows of page[cur_page] (page[page_size] rows a page, 20 when not sent) and its page model. */
    private static void putPage(Call call, JSONObject data, JSONArray rows) {
        int size = call.param("page[page_size]").isEmpty() ? 20 : Integer.parseInt(call.param("page[page_size]"));
        int current = call.param("page[cur_page]").isEmpty() ? 1 : Integer.parseInt(call.param("page[cur_page]"));
        int pageCount = Math.max(1, (rows.size() + size - 1) / size);
        JSONObject page = new JSONObject(true);
        page.put("page_size", size);
        page.put("page_count", pageCount);
        page.put("cur_page", current);
        page.put("record_count", rows.size());
        JSONArray list = new JSONArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) {
            list.add(rows.get(i));
        }
        data.put("page", page);
        data.put("list", list);
    }

    private void messageList(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject data = counts();
        putPage(call, data, inbox());
        call.reply(0, "", data);
    }

    /** The notices' titles; the content comes with the detail. */
    private void systemNotices(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONArray rows = new JSONArray();
        for (int i = 0; i < notices().size(); i++) {
            JSONObject notice = notices().getJSONObject(i);
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"article_id", "title", "is_read", "add_time"}) {
                row.put(key, notice.get(key));
            }
            rows.add(row);
        }
        JSONObject data = counts();
        putPage(call, data, rows);
        call.reply(0, "", data);
    }

    /** SystemMessage.Model: one notice, which is read from now on. */
    private void systemMessage(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject notice = StubServer.find(notices(), "article_id", call.param("id"));
        if (notice == null) {
            call.reply(-1, "公告不存在", null);
            return;
        }
        notice.put("is_read", "1");
        JSONObject data = new JSONObject(true);
        data.put("title", notice.get("title"));
        data.put("content", notice.get("content"));
        call.reply(0, "", data);
    }

    /** ModelCommon: the number of unread notices. */
    private void unreadNoticeCount(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        call.reply(0, "", String.valueOf(countWith(notices(), "is_read", "0")));
    }

    /** MessageDetail.ResponseModel: the message (by msg_id) is read; how many stay unread. */
    private void readMessage(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject message = StubServer.find(inbox(), "msg_id", call.param("msg_id"));
        if (message == null) {
            call.reply(-1, "消息不存在", null);
            return;
        }
        message.put("status", "1");
        message.put("read_time", String.valueOf(System.currentTimeMillis() / 1000));
        JSONObject data = new JSONObject(true);
        data.put("unread_msg_cnt", counts().getString("unread_msg_cnt"));
        call.reply(0, "", data);
    }

    /** ModelMessageList with the counts after deleting the message (by rec_id). */
    private void deleteMessage(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject message = StubServer.find(inbox(), "rec_id", call.param("id"));
        if (message == null) {
            call.reply(-1, "消息不存在", null);
            return;
        }
        inbox().remove(message);
        call.reply(0, "删除成功", counts());
    }

    /** Marks every row read. */
    private void markAll(Call call, JSONArray rows, String field) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        for (int i = 0; i < rows.size(); i++) {
            rows.getJSONObject(i).put(field, "1");
        }
        call.reply(0, "已全部标记为已读", null);
    }

    /** The messages named by id ("12,15,", rec_ids) are read. */
    private void markRead(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        Set<String> ids = ids(call);
        for (int i = 0; i < inbox().size(); i++) {
            if (ids.contains(inbox().getJSONObject(i).getString("rec_id"))) {
                inbox().getJSONObject(i).put("status", "1");
            }
        }
        call.reply(0, "标记成功", null);
    }

    /** The messages named by id ("12,15,", rec_ids) are deleted. */
    private void batchDelete(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        Set<String> ids = ids(call);
        inbox().removeIf(row -> ids.contains(((JSONObject) row).getString("rec_id")));
        call.reply(0, "删除成功", null);
    }

    private static Set<String> ids(Call call) {
        Set<String> ids = new HashSet<>(Arrays.asList(call.param("id").split(",")));
        ids.remove("");
        return ids;
    }

    /** ResponseMessageConfigModel: a page of the templates. */
    private void configList(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject data = new JSONObject(true);
        putPage(call, data, server.data.getJSONArray("message_config"));
        call.reply(0, "", data);
    }

    /** Switches the template tpl_id: on becomes off and off becomes on. */
    private void configUpdate(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject template = StubServer.find(server.data.getJSONArray("message_config"), "id", call.param("tpl_id"));
        if (template == null) {
            call.reply(-1, "消息模板不存在", null);
            return;
        }
        template.put("is_open", "1".equals(template.getString("is_open")) ? "0" : "1");
        call.reply(0, "设置成功", null);
    }

    /** VoiceRemind.Model: the sound file for a new and for a cancelled order. */
    private void getAlert(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        call.reply(0, "", voiceAlert());
    }

    /** data=[{code, value}, ...]; replies with the new-order sound now set. */
    private void setAlert(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        List<JSONObject> settings = JSON.parseArray(call.param("data"), JSONObject.class);
        if (settings == null || settings.isEmpty()) {
            call.reply(-1, "参数错误", null);
            return;
        }
        for (JSONObject setting : settings) {
            if (voiceAlert().containsKey(setting.getString("code"))) {
                voiceAlert().put(setting.getString("code"), setting.getString("value"));
            }
        }
        call.reply(0, "设置成功", voiceAlert().getString("seller_order_create"));
    }

    private JSONObject voiceAlert() {
        return server.data.getJSONObject("messages").getJSONObject("voice_alert");
    }
}
