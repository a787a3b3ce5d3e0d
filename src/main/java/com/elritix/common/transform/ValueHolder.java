/*
 * Holds one object reference, possibly null, in a field set once.
 */
package com.elritix.common.transform;

public final class ValueHolder {
	public final Object value;

	public ValueHolder(Object value) {
		this.value = value;
	}
}
