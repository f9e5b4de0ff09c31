// Stand-in for RongCloud IMKit's PageEvent: an event the message list screen carries out.
package io.rong.imkit.event;

public interface PageEvent {
}
