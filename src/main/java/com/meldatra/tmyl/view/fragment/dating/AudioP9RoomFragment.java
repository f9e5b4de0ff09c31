/*
 * Reuses the seven-person seat logic unchanged and only lays the seats out three to a row instead
 * of four.
 */
package com.meldatra.tmyl.view.fragment.dating;

/**
 * Room body for the voice modes: the host's seat and the numbered seats, three a row.
 */
public class AudioP9RoomFragment extends VideoP7RoomFragment {

    @Override
    protected int columnCount() {
        return 3;
    }
}
