// Stand-in for RongCloud IMKit's image engine hook: the app hands the kit its image loader. The stand-in kit
// draws no portraits or pictures, so it asks the engine for nothing.
package io.rong.imkit;

public interface KitImageEngine {
}
