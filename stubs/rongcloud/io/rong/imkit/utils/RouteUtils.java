// Stand-in for RongCloud IMKit's RouteUtils: opens the activities the app registered for the kit's screens.
// The intent carries "ConversationType" (the type's name), "targetId", "chatSource" and, for squares, "noTop".
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;

import java.util.EnumMap;
import java.util.Map;

public class RouteUtils {
    public enum RongActivityType {
        ConversationListActivity, ConversationActivity, ConversationFloatActivity, ConversationSquareActivity, ConversationSquareFloatActivity
    }

    private static final Map<RongActivityType, Class<? extends Activity>> activities = new EnumMap<>(RongActivityType.class);

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        activities.put(type, activity);
    }

    /** isFloat picks the floating variant of the screen. */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, boolean isFloat, ChatSource chatSource, Bundle bundle) {
        Intent intent = intent(context, isFloat ? RongActivityType.ConversationFloatActivity : RongActivityType.ConversationActivity, type, targetId, chatSource, bundle);
        context.startActivity(intent);
    }

    public static void routeToConversationSquareActivity(Context context, Conversation.ConversationType type, String targetId, boolean isFloat, ChatSource chatSource, boolean noTop, Bundle bundle) {
        Intent intent = intent(context, isFloat ? RongActivityType.ConversationSquareFloatActivity : RongActivityType.ConversationSquareActivity, type, targetId, chatSource, bundle);
        intent.putExtra("noTop", noTop);
        context.startActivity(intent);
    }

    private static Intent intent(Context context, RongActivityType activityType, Conversation.ConversationType type, String targetId, ChatSource chatSource, Bundle bundle) {
        Class<? extends Activity> activity = activities.get(activityType);
        if (activity == null) {
            // An unregistered screen throws here, whereas RongCloud's RouteUtils opens its
            // built-in activity for the screen types it defines.
            throw new IllegalStateException("no activity registered for " + activityType);
        }
        Intent intent = new Intent(context, activity);
        if (bundle != null) intent.putExtras(bundle);
        intent.putExtra("ConversationType", type.getName());
        intent.putExtra("targetId", targetId);
        intent.putExtra("chatSource", chatSource);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
