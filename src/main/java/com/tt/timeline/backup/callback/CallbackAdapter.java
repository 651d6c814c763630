/*
 * Joins the result and error callback interfaces into one abstract type that a single object can
 * implement.
 */
package com.tt.timeline.backup.callback;

public abstract class CallbackAdapter implements ResultCallback, ErrorCallback {
}
