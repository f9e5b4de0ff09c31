// Stand-in for RongCloud IMKit's ScrollToEndEvent: scroll the message list to its newest message.
package io.rong.imkit.event.uievent;

import io.rong.imkit.event.PageEvent;

public class ScrollToEndEvent implements PageEvent {
}
