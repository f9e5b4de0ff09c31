/*
 * Takes the checks and the next step as RxJava Action and Consumer, so both can throw checked
 * exceptions.
 */
package com.comm.lib.validation.core;

import android.widget.Toast;

import com.comm.lib.app.BaseApplication;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Runs the rule checks, then the next step: when every check passes the next step gets true;
 * when a rule fails its message is shown as a toast and the next step does not run.
 */
public class Validator {

    public static void validate(Action checks, Consumer<Boolean> next) {
        try {
            checks.run();
        } catch (ValidationException e) {
            // Only the first failing rule is shown, because its exception ends checks.run; the
            // toast uses the application context.
            Toast.makeText(BaseApplication.getInstance(), e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        } catch (Exception e) {
            // Any other failure is rethrown unchecked instead of being shown.
            throw new RuntimeException(e);
        }
        try {
            // next always receives true, since a failed check has already returned.
            next.accept(true);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
