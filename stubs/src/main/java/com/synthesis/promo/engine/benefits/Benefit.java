/*
 * Stand-in for the host promotion engine's Benefit, which no registry serves: only what the
 * project's benefits call, and the public call through which the engine publishes a benefit.
 */
package com.synthesis.promo.engine.benefits;

import com.synthesis.promo.exception.EvaluationException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of every benefit: the engine hands it its parameters, then asks for its properties.
 */
public abstract class Benefit {

	/**
	 * @return the benefit's class name.
	 */
	public String getId() {
		return getClass().getSimpleName();
	}

	/**
	 * Takes the benefit's parameters; the base class keeps none of its own.
	 * @param map parameter name to value
	 */
	public void setParameters(HashMap map) {
	}

	/**
	 * Adds the benefit's properties to _dynaProperties; the base class adds none of its own.
	 */
	protected void addParameters(ArrayList _dynaProperties, ArrayList _appliedElements) throws EvaluationException {
	}

	/**
	 * What the engine calls to publish a benefit.
	 * @return a new list of PropertyDefinition, filled by addParameters
	 */
	public ArrayList getProperties(ArrayList _appliedElements) throws EvaluationException {
		ArrayList _dynaProperties = new ArrayList();
		addParameters(_dynaProperties, _appliedElements);
		return _dynaProperties;
	}
}
