// Stand-in for the customised RongCloud IMKit's ChatSource: where a conversation screen was opened from.
package io.rong.imkit.model;

public enum ChatSource {
    OTHER, SESSION_LIST, LINK_NOTICE, ROOM, CONNECTION_HELPER, CLICK_MSG
}
