/*
 * Stand-in for ByteDance/Pangle's Stub_Standard_Activity_T, a host activity the SDK shows its ads in
 * (no ad is ever shown here).
 */
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Activity_T extends Activity {
}
