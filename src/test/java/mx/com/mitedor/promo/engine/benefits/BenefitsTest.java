/*
 * Drives each benefit as the engine does, handing it a parameter map through setParameters and
 * then reading getProperties. The published name=value strings are compared in order. The cases
 * pin which optional properties appear. The coupon publishes subtype and validity-days only when
 * subtype is given, and minLimit only when it is non-empty. The payment publishes minLimit only
 * when non-empty, and the tentative benefit publishes minPercent only when it is supplied.
 */
package mx.com.mitedor.promo.engine.benefits;

import static org.junit.Assert.assertEquals;

import com.synthesis.promo.engine.benefits.Benefit;
import com.synthesis.promo.engine.benefits.PropertyDefinition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/**
 * Each benefit through the engine's path: setParameters, then getProperties.
 */
public class BenefitsTest {

	/**
	 * Sets the given name/value pairs on _benefit and returns what it publishes, as name=value.
	 */
	private static List published(Benefit _benefit, String... _pairs) throws Exception {
		// _pairs alternates name and value, so an odd count throws on _pairs[i + 1]; a repeated
		// name keeps its last value.
		HashMap _map = new HashMap();
		for (int i = 0; i < _pairs.length; i += 2) {
			_map.put(_pairs[i], _pairs[i + 1]);
		}
		_benefit.setParameters(_map);
		List _published = new ArrayList();
		// The list keeps the order in which the benefit adds its properties, which every assertion
		// here relies on.
		for (Object _property : _benefit.getProperties(new ArrayList())) {
			PropertyDefinition _propDef = (PropertyDefinition) _property;
			_published.add(_propDef.getName() + "=" + _propDef.getValue());
		}
		return _published;
	}

	@Test
	public void couponPublishesSubtypeAndValidityDaysOnlyWithSubtypeAndMinLimitOnlyWhenSet() throws Exception {
		assertEquals(Arrays.asList("bank=B", "prefix=P", "tender=T", "subtype=S", "validity-days=3", "minLimit=100"),
				published(new MxCouponBenefit(), "bank", "B", "prefix", "P", "tender", "T", "subtype", "S",
						"validity-days", "3", "minLimit", "100"));
		// validity-days=3 is passed but not published because subtype is absent, and minLimit=""
		// counts as unset.
		assertEquals(Arrays.asList("bank=B", "prefix=P", "tender=T"),
				published(new MxCouponBenefit(), "bank", "B", "prefix", "P", "tender", "T", "validity-days", "3",
						"minLimit", ""));
	}

	@Test
	public void paymentPublishesMinLimitOnlyWhenSet() throws Exception {
		assertEquals(Arrays.asList("planName=Plan", "installments=6", "bank=B", "prefix=P", "excludedPrefix=X", "minLimit=100"),
				published(new PaymentBenefit(), "planName", "Plan", "installments", "6", "bank", "B", "prefix", "P",
						"excludedPrefix", "X", "minLimit", "100"));
		assertEquals(Arrays.asList("planName=Plan", "installments=6", "bank=B", "prefix=P", "excludedPrefix=X"),
				published(new PaymentBenefit(), "planName", "Plan", "installments", "6", "bank", "B", "prefix", "P",
						"excludedPrefix", "X", "minLimit", ""));
	}

	@Test
	public void tentativePublishesMinPercentOnlyWhenSetUnderItsFixedId() throws Exception {
		TentativeBenefit _benefit = new TentativeBenefit();
		assertEquals(Arrays.asList("paymentplanid=7", "installments=6", "tender=T", "prefix=P", "excludedPrefix=X", "minPercent=10"),
				published(_benefit, "paymentplanid", "7", "installments", "6", "tender", "T", "prefix", "P",
						"excludedPrefix", "X", "minPercent", "10"));
		// Checked on the same instance after publishing, expecting the id to be exactly
		// TentativeBenefit.
		assertEquals("TentativeBenefit", _benefit.getId());
		// minPercent is not passed at all here, and nothing takes its place in the output.
		assertEquals(Arrays.asList("paymentplanid=7", "installments=6", "tender=T", "prefix=P", "excludedPrefix=X"),
				published(new TentativeBenefit(), "paymentplanid", "7", "installments", "6", "tender", "T",
						"prefix", "P", "excludedPrefix", "X"));
	}
}
