// Stand-in for XXPermissions: OnPermissionCallback under its shrunk name com.c.a.c_2.
package com.c.a;

import java.util.List;

public interface c_2 {
    /** onGranted: the granted permissions; all is true when every asked permission is granted. */
    void e(List<String> permissions, boolean all);

    /** onDenied: the denied permissions; never is true when one of them may no longer be asked for. */
    void f(List<String> permissions, boolean never);
}
