/*
 * Stand-in for the host promotion engine's ValidationContext, which no registry serves.
 */
package com.synthesis.promo.engine.deploy.validation;

import java.util.ArrayList;

/**
 * The errors found while one element of a promotion file is validated.
 */
public class ValidationContext {
	private final ArrayList errors = new ArrayList();

	public ArrayList getErrors() {
		return errors;
	}

	public void addError(String _error) {
		errors.add(_error);
	}

	/**
	 * Converts an attribute's value through the class's valueOf(String).
	 * @return the converted value, or null when _value does not convert to _class
	 */
	public Object convertAttribute(Class _class, String _value) {
		try {
			return _class.getMethod("valueOf", String.class).invoke(null, _value);
		} catch (Exception e) {
			return null;
		}
	}
}
