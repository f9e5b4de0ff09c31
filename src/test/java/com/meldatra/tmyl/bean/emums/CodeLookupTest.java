/*
 * Checks the enum lookups that map raw codes to constants: AbiFilter by ABI name, MicState and
 * InviteHandle by integer code. They differ on an unknown code. AbiFilter and InviteHandle give
 * null, while MicState.valueOf(int) throws.
 */
package com.meldatra.tmyl.bean.emums;

import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The lookups that turn the codes the server and the device use into enum constants.
 */
public class CodeLookupTest {

    @Test
    public void abiFilterIsFoundAndSentByItsAbiName() {
        assertEquals(AbiFilter.armeabi_v7a, AbiFilter.getValueOf("armeabi-v7a"));
        assertEquals(AbiFilter.arm64_v8a, AbiFilter.getValueOf("arm64-v8a"));
        assertNull(AbiFilter.getValueOf("x86"));
        // Gson writes the constant as its hyphenated ABI name, not as the Java constant name with
        // its underscore.
        assertEquals("\"armeabi-v7a\"", new Gson().toJson(AbiFilter.armeabi_v7a));
    }

    @Test
    public void micStateComesFromItsCode() {
        assertEquals(MicState.HOLD, MicState.valueOf(0));
        assertEquals(MicState.FORBID, MicState.valueOf(1));
        assertEquals(MicState.CLOSE, MicState.valueOf(2));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownMicStateCodeThrows() {
        // This is MicState's int overload, not the name-based Enum.valueOf, and code 7 is expected
        // to throw IllegalArgumentException.
        MicState.valueOf(7);
    }

    @Test
    public void inviteHandleComesFromItsCodeOrIsNull() {
        assertEquals(InviteHandle.ACCETP, InviteHandle.getValueOf(InviteHandle.ACCETP.getValue()));
        // Code 0 is expected to match no constant, so the lookup gives null.
        assertNull(InviteHandle.getValueOf(0));
    }
}
