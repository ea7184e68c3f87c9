/*
 * Stand-in for the host promotion engine's PropertyDefinition, which no registry serves.
 */
package com.synthesis.promo.engine.benefits;

/**
 * One property that a benefit publishes: its name and its value (its type is not kept here).
 */
public class PropertyDefinition {
	private final String name;
	private final Object value;

	public PropertyDefinition(String name, Class type, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}
}
