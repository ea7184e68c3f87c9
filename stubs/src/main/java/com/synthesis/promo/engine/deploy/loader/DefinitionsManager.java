/*
 * Stand-in for the host promotion engine's DefinitionsManager, which no registry serves.
 */
package com.synthesis.promo.engine.deploy.loader;

import java.util.Properties;

/**
 * The definitions a promotion file may name: benefit name to benefit class name.
 */
public class DefinitionsManager {
	private final Properties definitions;

	public DefinitionsManager(Properties _definitions) {
		this.definitions = _definitions;
	}

	/**
	 * @return the class name registered under _name, or null
	 */
	public String getBenefitClassName(String _name) {
		return definitions.getProperty(_name);
	}
}
