package com.meldatra.tmyl.view.widget.dialog;

/**
 * The first-charge gift pack offer that DialogHelper.startFirstFlush2Activity opens: its product,
 * as the first-charge offer shows it.
 */
public class TheFirstFlushAndPolite2Dialog extends TheFirstFlushAndPoliteDialog {
}
