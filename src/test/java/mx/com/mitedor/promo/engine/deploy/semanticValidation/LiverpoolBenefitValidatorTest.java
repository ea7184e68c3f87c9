/*
 * Builds small benefit elements as XML text, parses them and runs each through the validator,
 * which is built on the same definitions resource the engine reads. Each case compares the error
 * list it returns. The cases fix which instance names are accepted, which parameters each kind of
 * benefit requires and which must be numeric, together with the exact wording of the errors.
 */
package mx.com.mitedor.promo.engine.deploy.semanticValidation;

import static org.junit.Assert.assertEquals;

import com.synthesis.promo.engine.deploy.loader.DefinitionsManager;
import com.synthesis.promo.engine.deploy.validation.ElementValidatorFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Node;

/**
 * The validator as the engine calls it, with the definitions of benefits.properties.
 */
public class LiverpoolBenefitValidatorTest {

	private static Properties definitions() throws Exception {
		Properties _definitions = new Properties();
		// The resource is read again on every call, so no test can change another's definitions.
		try (InputStream _in = LiverpoolBenefitValidatorTest.class.getResourceAsStream("/benefits.properties")) {
			_definitions.load(_in);
		}
		return _definitions;
	}

	/**
	 * Validates the benefit element _xml against _definitions and returns its errors.
	 */
	private static List errors(Properties _definitions, String _xml) throws Exception {
		// The benefit element must be the document root, so _xml has to be exactly one well-formed
		// element or parse throws.
		Node _node = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(_xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		// A new validator is built on each call, so no state carries over between assertions.
		return new LiverpoolBenefitValidator(new ElementValidatorFactory(new DefinitionsManager(_definitions)))
				.validate(_node).getErrors();
	}

	private static List errors(String _xml) throws Exception {
		return errors(definitions(), _xml);
	}

	private static String benefit(String _instance, String... _pairs) {
		// Names and values go in unescaped, so a quote or ampersand in a pair would make the XML
		// malformed.
		StringBuilder _xml = new StringBuilder("<benefit instance=\"" + _instance + "\">");
		for (int i = 0; i < _pairs.length; i += 2) {
			_xml.append("<parameter name=\"" + _pairs[i] + "\" value=\"" + _pairs[i + 1] + "\"/>");
		}
		return _xml.append("</benefit>").toString();
	}

	@Test
	public void validBenefitsOfEachKindPass() throws Exception {
		// Each is a minimal accepted set: the coupon passes without prefix or tender, and the
		// tentative benefit passes without prefix.
		assertEquals(Collections.emptyList(), errors(benefit("MxCouponBenefit", "bank", "B", "validity-days", "3", "minLimit", "100")));
		assertEquals(Collections.emptyList(), errors(benefit("PaymentBenefit", "planName", "Plan", "installments", "6", "minLimit", "100")));
		assertEquals(Collections.emptyList(), errors(benefit("TentativeBenefit", "tender", "T", "installments", "6")));
	}

	@Test
	public void missingOrUnknownInstanceGivesOneErrorAndSkipsTheParameterChecks() throws Exception {
		// The first element has no instance attribute and the second names one absent from the
		// definitions. Each expects exactly one error, so the invalid minLimit "x" goes unreported
		// once the instance fails.
		assertEquals(1, errors("<benefit><parameter name=\"minLimit\" value=\"x\"/></benefit>").size());
		assertEquals(1, errors(benefit("NoSuchBenefit", "minLimit", "x")).size());
	}

	@Test
	public void registeredClassThatDoesNotExistIsNotFound() throws Exception {
		Properties _definitions = new Properties();
		// Ghost is registered, but its class name cannot be loaded, so registration alone is not
		// enough to pass.
		_definitions.setProperty("Ghost", "mx.com.mitedor.promo.engine.benefits.GhostBenefit");
		assertEquals(Arrays.asList("benefit: instance class not found"), errors(_definitions, benefit("Ghost")));
	}

	@Test
	public void paymentNeedsPlanNameAndInstallmentsAndANumericMinLimit() throws Exception {
		assertEquals(Arrays.asList("benefit: planName parameter required"),
				errors(benefit("PaymentBenefit", "installments", "6")));
		assertEquals(Arrays.asList("benefit: installments parameter required"),
				errors(benefit("PaymentBenefit", "planName", "Plan")));
		// With both required parameters present, the non-numeric minLimit is the only error
		// reported.
		assertEquals(Arrays.asList("benefit: minLimit parameter must be a number"),
				errors(benefit("PaymentBenefit", "planName", "Plan", "installments", "6", "minLimit", "lots")));
	}

	@Test
	public void couponTakesADecimalMinLimitButWholeValidityDays() throws Exception {
		assertEquals(Arrays.asList("benefit: minLimit parameter must be a number"),
				errors(benefit("MxCouponBenefit", "minLimit", "lots")));
		// A minLimit of 1.5 is accepted as a decimal, while the same 1.5 for validity-days is
		// rejected, because that parameter needs a whole number.
		assertEquals(Arrays.asList("benefit: validity-days parameter must be a number"),
				errors(benefit("MxCouponBenefit", "minLimit", "1.5", "validity-days", "1.5")));
	}

	@Test
	public void tentativeNeedsTender() throws Exception {
		// installments alone does not satisfy the tentative benefit; tender is still reported as
		// required.
		assertEquals(Arrays.asList("benefit: tender parameter required"),
				errors(benefit("TentativeBenefit", "installments", "6")));
	}
}
