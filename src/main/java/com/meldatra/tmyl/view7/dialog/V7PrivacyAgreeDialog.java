package com.meldatra.tmyl.view7.dialog;

import com.meldatra.tmyl.view6.dialog.V6PrivacyAgreeDialog;

/** The V7 UI's privacy agreement: the same dialog as V6. */
public class V7PrivacyAgreeDialog extends V6PrivacyAgreeDialog {
}
