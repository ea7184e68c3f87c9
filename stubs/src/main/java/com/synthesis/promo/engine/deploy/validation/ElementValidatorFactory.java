/*
 * Stand-in for the host promotion engine's ElementValidatorFactory, which no registry serves.
 */
package com.synthesis.promo.engine.deploy.validation;

import com.synthesis.promo.engine.deploy.loader.DefinitionsManager;

/**
 * Hands the element validators the definitions they check against.
 */
public class ElementValidatorFactory {
	private final DefinitionsManager definitionsManager;

	public ElementValidatorFactory(DefinitionsManager _definitionsManager) {
		this.definitionsManager = _definitionsManager;
	}

	public DefinitionsManager getDefinitionsManager() {
		return definitionsManager;
	}
}
