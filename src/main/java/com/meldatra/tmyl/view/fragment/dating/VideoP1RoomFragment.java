/*
 * Keeps the three-person seats and stream handling but sets one column, so the seats stack one per
 * row.
 */
package com.meldatra.tmyl.view.fragment.dating;

/**
 * Room body for the one-person video mode: the anchor's seat alone.
 */
public class VideoP1RoomFragment extends VideoP3RoomFragment {

    @Override
    protected int columnCount() {
        return 1;
    }
}
