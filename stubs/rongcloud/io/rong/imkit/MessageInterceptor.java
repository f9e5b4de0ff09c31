// Stand-in for RongCloud IMKit's MessageInterceptor: may stop a message before it is received, sent, or
// reported as sent (true stops it).
package io.rong.imkit;

import io.rong.imlib.model.Message;

public interface MessageInterceptor {
    boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline);

    boolean interceptOnSendMessage(Message message);

    boolean interceptOnSentMessage(Message message);
}
