package com.meldatra.tmyl.view.room;

import android.view.View;
import android.widget.EditText;

import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.comm.DialogHolder;

import org.junit.Test;

import static com.meldatra.tmyl.view.room.RoomExtras.dialog;
import static com.meldatra.tmyl.view.room.RoomExtras.rows;
import static org.junit.Assert.assertEquals;

/** Room management: the room's managers from the server, one removed, one added by id. */
public class ManagementDialogsTest extends RoomExtras {

    @Test
    public void theRoomsManagersAreListedRemovedAndAdded() throws Exception {
        server.answer("room/v1/managerList", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":\"20002\"},{\"id\":\"20003\"}]}}");
        DialogHolder.getDialog().showRoomManagementDialog(room.getSupportFragmentManager(), "30001", RoomMode.CHAT_9P);
        View managers = dialog(room, "RoomToolkitDialog");
        // Each row shows the manager's id and a 取消管理 action.
        assertEquals("20002 取消管理\n20003 取消管理\n", rows(managers));
        assertEquals("30001", ViewCalls.sent(server, "room/v1/managerList").get("roomId").getAsString());

        // Tapping a row removes that manager, 20002 here, with cmd 0.
        RoomExtras.clickRow(managers, 0);
        Await.until(() -> server.last("room/v1/managerSetting") != null);
        assertEquals("20002", ViewCalls.sent(server, "room/v1/managerSetting").get("targetUserId").getAsString());
        assertEquals(0, ViewCalls.sent(server, "room/v1/managerSetting").get("cmd").getAsInt());

        // Confirming the managers dialog opens the add dialog.
        managers.findViewById(R.id.plain_confirm).performClick();
        View add = dialog(room, "add_manager");
        ((EditText) add.findViewById(R.id.plain_input)).setText("20009");
        // Counted before the add is submitted, so the later await needs a request made after it.
        long listed = lists();
        add.findViewById(R.id.plain_confirm).performClick();
        // Awaited on the target id, because the removal request for 20002 was recorded at the same
        // path earlier.
        Await.until(() -> "20009".equals(ViewCalls.sent(server, "room/v1/managerSetting").get("targetUserId").getAsString()));
        assertEquals(1, ViewCalls.sent(server, "room/v1/managerSetting").get("cmd").getAsInt());
        // The list asks the server again once the manager is added.
        Await.until(() -> lists() > listed);
    }

    /**
     * Counts every managerList request the server has recorded so far.
     */
    private long lists() {
        return server.requests().stream().filter(request -> request.path.equals("room/v1/managerList")).count();
    }
}
