/*
 * Exercises the editors that My info opens for a result. edit drives one editor from the tap on
 * its row to the hand-back of its result, check picks list rows, and saved submits My info and
 * returns the body sent to modifyProfile. All steps act on the one MyInfoActivity built in setUp,
 * and every editor's result is returned before saving, since the saved request is expected to
 * contain all of them.
 */
package com.meldatra.tmyl.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.mine.MyInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My info's editors: labels, chat topics and signature are picked, handed back and saved with the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditorsTest extends LoggedInTest {
    private MyInfoActivity myInfo;

    @Before
    public void setUp() throws Exception {
        // Answering modifyProfile with the user data lets the save succeed so that My info
        // finishes, which saved waits on.
        server.answer("userCenter/v1/modifyProfile", "{\"status\":0,\"msg\":\"\",\"data\":" + Screens.USER_DATA + "}");
        myInfo = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
    }

    /** Taps the row, opens the editor it starts with that intent, lets edit act on it, hands its result back. */
    private Activity edit(int rowId, java.util.function.Consumer<Activity> edit) throws Exception {
        myInfo.findViewById(rowId).performClick();
        ShadowActivity.IntentForResult started = shadowOf(myInfo).getNextStartedActivityForResult();
        // The editor's class comes from the started intent, so one helper serves every editor
        // without naming it.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(type, started.intent).setup().get();
        edit.accept(editor);
        // Saving closes the editor; its result is read only once it is finishing, after the save
        // has taken effect.
        Screens.await(editor::isFinishing);
        // Returns the editor's result to My info exactly as a closing editor would.
        shadowOf(myInfo).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        return editor;
    }

    private JsonObject saved() throws Exception {
        myInfo.findViewById(R.id.myinfo_save).performClick();
        await(myInfo::isFinishing);
        return Screens.sent(server, "userCenter/v1/modifyProfile");
    }

    /**
     * Checks every row of label_list whose text ends with the given words, so more than one row
     * can be checked and no match checks nothing.
     */
    private static void check(Activity editor, String row) {
        ListView list = editor.findViewById(R.id.label_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).endsWith(row)) {
                list.setItemChecked(i, true);
            }
        }
    }

    @Test
    public void pickedLabelsTopicsAndSignatureAreSavedWithTheProfile() throws Exception {
        edit(R.id.myinfo_info_personal_label, e -> { check(e, "温柔体贴"); clickSave(e); });
        edit(R.id.myinfo_info_interest_tags, e -> { check(e, "游泳"); clickSave(e); });
        edit(R.id.myinfo_info_chattopic, e -> { check(e, "幽默"); clickSave(e); });
        edit(R.id.edituserinfo_signature, e -> { ((EditText) e.findViewById(R.id.signature_input)).setText(" 你好 "); clickSave(e); });
        // The chat topic row shows the picked text as soon as the editor's result is handed back,
        // before any save.
        assertEquals("幽默", ((android.widget.TextView) myInfo.findViewById(R.id.myinfo_info_chattopic)).getText().toString());
        JsonObject request = saved();
        // Labels and interests are expected as text arrays, the chat topic as a number under tags,
        // and the signature with its spaces trimmed.
        assertEquals("[\"温柔\"]", request.get("grTags").toString());
        assertEquals("[\"游泳\"]", request.get("xqTags").toString());
        assertEquals("[2]", request.get("tags").toString());
        assertEquals("你好", request.get("slogan").getAsString());
    }

    private static void clickSave(Activity editor) {
        clickRightButton(editor, R.string.save);
    }

    /** Taps the action bar's button of that text. */
    static void clickRightButton(Activity screen, int text) {
        // findViewsWithText matches views whose text contains the string, ignoring case, anywhere
        // in the decor view; the first match is clicked, and no match throws.
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
