/*
 * Checks the lucky-draw plugins of a family group chat under the room setup from RoomExtras. setUp
 * adds an empty fragment to the room, and a plugin's onClick is given that fragment as the host
 * for its dialog. Each test answers the draw info for its machine, clicks its plugin and reads the
 * dialog's gifts, title and tips. It then confirms a draw and checks the won-gifts dialog and the
 * luckyDrawType sent. Both tests share the single-draw answer WON registered in setUp.
 */
package com.meldatra.tmyl.view.room;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.message.plugin.EggSmashingPlugin;
import com.meldatra.tmyl.message.plugin.LuckyTurntablePlugin;

import org.junit.Before;
import org.junit.Test;

import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import static com.meldatra.tmyl.view.room.RoomExtras.dialog;
import static com.meldatra.tmyl.view.room.RoomExtras.rows;
import static com.meldatra.tmyl.view.room.RoomExtras.text;
import static org.junit.Assert.assertEquals;

/** Lucky draws from a family chat's plugins: the turntable and the egg machine show their gifts and winners, a draw shows the gifts won. */
public class LuckyDrawDialogsTest extends RoomExtras {
    /**
     * Draw info with a price of 20 coins, two gifts and one winner tip. It is shared by the
     * turntable and the egg machine.
     */
    private static final String DRAW = "{\"status\":0,\"msg\":\"\",\"data\":{\"price\":20,\"gifts\":[{\"name\":\"玫瑰\",\"coins\":10},{\"name\":\"跑车\",\"coins\":500}],"
            + "\"tips\":[{\"text\":\"小红 抽中 跑车\"}]}}";
    /**
     * The result of one draw: one gift won and a new tip naming the session user.
     */
    private static final String WON = "{\"status\":0,\"msg\":\"\",\"data\":{\"gifts\":[{\"name\":\"玫瑰\",\"coins\":10}],\"tips\":[{\"text\":\"阿明 抽中 玫瑰\"}]}}";
    private Fragment chat;

    @Before
    public void setUp() throws Exception {
        // The fragment needs no view; it only hosts the plugins' dialogs and lends them its
        // activity.
        chat = new Fragment();
        // commitNow attaches the fragment before any plugin is clicked, so requireActivity works
        // in the tests.
        room.getSupportFragmentManager().beginTransaction().add(chat, "chat").commitNow();
        server.answer("luckyDraw/v1/getRandomLuckyDrawGift", WON);
    }

    /** Clicks the plugin, after the click throttle's interval since any earlier click. */
    private void clickPlugin(Class<?> type) throws Exception {
        ViewCalls.idleFor(600);
        // Plugins are looked up for a group conversation with target f1, and only those of the
        // given class are clicked.
        for (IPluginModule plugin : RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(Conversation.ConversationType.GROUP, "f1")) {
            if (type.isInstance(plugin)) {
                plugin.onClick(chat, null, 0);
            }
        }
    }

    @Test
    public void theTurntableShowsItsGiftsAndADrawShowsWhatWasWon() throws Exception {
        server.answer("luckyDraw/v1/getTurntable", DRAW);
        clickPlugin(LuckyTurntablePlugin.class);
        View turntable = dialog(chat.requireActivity(), "lucky_turntable");
        assertEquals("玫瑰 10 金币\n跑车 500 金币\n", rows(turntable));
        // The title shows the price from DRAW.
        assertEquals("幸运转盘 （20 金币/次）", text(turntable, R.id.plain_title));
        assertEquals("小红 抽中 跑车", text(turntable, R.id.plain_text));
        assertEquals("TURNTABLE", ViewCalls.sent(server, "luckyDraw/v1/getTurntable").get("luckyDrawType").getAsString());
        turntable.findViewById(R.id.plain_confirm).performClick();
        View won = dialog(chat.requireActivity(), "ShowToObtainGifsDialog");
        assertEquals("玫瑰 10 金币\n", rows(won));
        assertEquals("TURNTABLE", ViewCalls.sent(server, "luckyDraw/v1/getRandomLuckyDrawGift").get("luckyDrawType").getAsString());
        // After the draw, the turntable's tip line shows the tip from WON, so the open turntable
        // is updated in place.
        assertEquals("阿明 抽中 玫瑰", text(turntable, R.id.plain_text));
    }

    @Test
    public void theEggMachineSmashesAnEggAndShowsItsAwardPool() throws Exception {
        server.answer("luckyDraw/v1/getSmashEgg", DRAW);
        clickPlugin(EggSmashingPlugin.class);
        // The egg machine's dialog is found through the fragment's manager, not the activity's.
        View machine = RoomExtras.dialog(chat, "SmashingTheEggAwardDialog");
        assertEquals("玫瑰 10 金币\n跑车 500 金币\n", rows(machine));
        assertEquals("扭蛋机 （20 金币/次）", text(machine, R.id.plain_title));
        machine.findViewById(R.id.plain_confirm).performClick();
        assertEquals("玫瑰 10 金币\n", rows(RoomExtras.dialog(chat, "ShowToObtainGifsDialog")));
        // The same draw request is sent with type SMASH_EGG, where the turntable sends TURNTABLE.
        assertEquals("SMASH_EGG", ViewCalls.sent(server, "luckyDraw/v1/getRandomLuckyDrawGift").get("luckyDrawType").getAsString());
        machine.findViewById(R.id.plain_tab1).performClick();
        // The award pool replaces the machine under the tag they share.
        View pool = RoomExtras.dialog(chat, "SmashingTheEggAwardDialog", machine);
        assertEquals("玫瑰 10 金币\n跑车 500 金币\n", rows(pool));
    }
}
