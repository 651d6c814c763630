/*
 * Empty final holder class that declares no members.
 */
package com.tt.res;

public final class ResourceIds {
}
