/*
 * Reads benefit definitions from the classpath resource benefits.properties, parses the XML file
 * named by the first argument and handles each benefit element in document order. An element the
 * validator reports errors for has those errors printed and is skipped. Any other element has the
 * class registered under its instance attribute loaded and given the element's parameter children
 * as a map. Its id is then printed, followed by each published property as name=value. One
 * DefinitionsManager serves both the validator and the class lookup.
 */
import com.synthesis.promo.engine.benefits.Benefit;
import com.synthesis.promo.engine.benefits.PropertyDefinition;
import com.synthesis.promo.engine.deploy.loader.DefinitionsManager;
import com.synthesis.promo.engine.deploy.validation.ElementValidatorFactory;
import mx.com.mitedor.promo.engine.deploy.semanticValidation.LiverpoolBenefitValidator;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Does the host engine's part for a promotion file: validates each benefit element, builds each
 * valid one and prints what it publishes.
 */
public class PromotionExample {

	public static void main(String[] args) throws Exception {
		Properties _definitions = new Properties();
		// A missing resource makes getResourceAsStream return null, so load fails before anything
		// is parsed.
		try (InputStream _in = PromotionExample.class.getResourceAsStream("/benefits.properties")) {
			_definitions.load(_in);
		}
		DefinitionsManager _definitionsManager = new DefinitionsManager(_definitions);
		LiverpoolBenefitValidator _validator = new LiverpoolBenefitValidator(new ElementValidatorFactory(_definitionsManager));

		// args[0] must be given. getElementsByTagName matches benefit elements at any depth, not
		// only under the root.
		NodeList _benefits = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(args[0]))
				.getElementsByTagName("benefit");
		for (int i = 0; i < _benefits.getLength(); i++) {
			Node _node = _benefits.item(i);
			ArrayList _errors = _validator.validate(_node).getErrors();
			// An empty error list is the only sign that the element is valid.
			if (!_errors.isEmpty()) {
				for (Object _error : _errors) {
					System.out.println(_error);
				}
				continue;
			}
			String _instance = ((Element) _node).getAttribute("instance");
			// The registered class must exist and have a no-argument constructor, or this throws
			// and ends the run.
			Benefit _benefit = (Benefit) Class.forName(_definitionsManager.getBenefitClassName(_instance)).newInstance();
			_benefit.setParameters(_validator.getChildsParameterMap(_node));
			System.out.println(_benefit.getId());
			// getProperties builds a new list on each call; an empty list is passed as the applied
			// elements.
			for (Object _property : _benefit.getProperties(new ArrayList())) {
				PropertyDefinition _propDef = (PropertyDefinition) _property;
				System.out.println(_propDef.getName() + "=" + _propDef.getValue());
			}
		}
	}
}
