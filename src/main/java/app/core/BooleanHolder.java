/*
 * Subclass whose only real behaviour is a fixed fallback answer for matchesAt; its visitor hooks
 * do nothing and parseJson yields null.
 */
package app.core;

import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import org.json.JSONObject;

public final class BooleanHolder extends BaseHolder {
	public final boolean defaultValue;

	public BooleanHolder(final BatchSubscribeLogViewModel viewModel, final boolean defaultValue) {
        super(viewModel);
		this.defaultValue = defaultValue;
	}
	
	@Override
	public final boolean isDefault() {
		// Returned whenever matchesAt has no task or gets an indefinite state.
		return defaultValue;
	}
	
	@Override
	public void visitTypeVariable(final TypeVariable<?> typeVariable) {
	}
	
	@Override
	public void visitWildcard(final WildcardType wildcardType) {
	}

	@Override
	public Object parseJson(final JSONObject jsonObject) {
		return null;
	}
}
