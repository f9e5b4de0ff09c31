package com.meldatra.tmyl.message.extension;

import java.io.Serializable;

/**
 * The sender's family, as carried in a message's extra (ImMsgExt). No caller reads a field of it yet.
 */
public class MyFamilyInfo implements Serializable {
}
