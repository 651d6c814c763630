/*
 * Bundles ResultListener and ErrorListener into one abstract type for a single implementer.
 */
package com.tt.timeline.backup.callback;

public abstract class ListenerAdapter implements ResultListener, ErrorListener {
}
