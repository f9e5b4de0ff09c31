// Stand-in for RongCloud IMKit's IViewProviderListener: the message list's click listener, handed to the item providers.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
}
