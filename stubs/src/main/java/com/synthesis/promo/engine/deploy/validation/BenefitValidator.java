/*
 * Stand-in for the host promotion engine's BenefitValidator, which no registry serves: only what
 * the project's validator calls, and the public call through which the engine validates an element.
 */
package com.synthesis.promo.engine.deploy.validation;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Deploy-time check of a benefit element of a promotion file.
 */
public class BenefitValidator {
	protected ElementValidatorFactory factory;

	public BenefitValidator(ElementValidatorFactory factory) {
		this.factory = factory;
	}

	protected String getElementName() {
		return "benefit";
	}

	/**
	 * @return the attribute's value, or null when the element lacks it
	 */
	protected String getAttributeValue(String _name, Node _node) {
		Node _attribute = _node.getAttributes().getNamedItem(_name);
		return _attribute == null ? null : _attribute.getNodeValue();
	}

	/**
	 * @return name to value of the child elements &lt;parameter name="..." value="..."/&gt;
	 */
	public HashMap getChildsParameterMap(Node _node) {
		HashMap _parameters = new HashMap();
		NodeList _children = _node.getChildNodes();
		for (int i = 0; i < _children.getLength(); i++) {
			Node _child = _children.item(i);
			if (_child.getNodeType() == Node.ELEMENT_NODE && "parameter".equals(_child.getNodeName())) {
				_parameters.put(getAttributeValue("name", _child), getAttributeValue("value", _child));
			}
		}
		return _parameters;
	}

	/**
	 * The engine's own check: the instance attribute must name a benefit of the definitions.
	 */
	protected void validate(ValidationContext _context, Node _node) {
		String _instance = getAttributeValue("instance", _node);
		if (_instance == null) {
			_context.addError(getElementName() + ": instance attribute required");
		} else if (factory.getDefinitionsManager().getBenefitClassName(_instance) == null) {
			_context.addError(getElementName() + ": unknown instance " + _instance);
		}
	}

	/**
	 * What the engine calls to validate an element.
	 * @return a new context holding the errors found
	 */
	public ValidationContext validate(Node _node) {
		ValidationContext _context = new ValidationContext();
		validate(_context, _node);
		return _context;
	}
}
