/*
 * Extends the coupon benefit with bank, prefix, tender, subtype, validity-days and minLimit
 * values, all kept as strings. setParameters fills them from a parameter map under the same keys.
 * addParameters later adds them to the dynamic property list as String property definitions,
 * placed after the parent's own properties. Subtype and validity-days are added as a pair and only
 * when subtype is non-empty, and minLimit only when it is non-empty.
 */
package mx.com.mitedor.promo.engine.benefits;

import com.synthesis.promo.engine.benefits.CouponBenefit;
import com.synthesis.promo.engine.benefits.PropertyDefinition;
import com.synthesis.promo.exception.EvaluationException;

import java.util.ArrayList;
import java.util.HashMap;

public class MxCouponBenefit extends CouponBenefit {
	private static final String MINLIMIT = "minLimit";
	private static final String BANK = "bank";
	private static final String PREFIX = "prefix";
	private static final String TENDER = "tender";
	private static final String VALIDITY_DAYS = "validity-days";
	private static final String SUBTYPE = "subtype";
	private String minLimit = "";
	private String bank = "";
	private String prefix = "";
	private String tender = "";
	/**
	 * Starts as "0", but setParameters replaces it with whatever the map holds for validity-days,
	 * including null.
	 */
	private String validityDays = "0";
	private String subtype = "";

	protected void addParameters(ArrayList _dynaProperties, ArrayList _appliedElements) throws EvaluationException {
		// The parent's properties go in first, so these entries follow them in the list.
		super.addParameters(_dynaProperties, _appliedElements);
		
		PropertyDefinition _propDef = null; 
		
		_propDef = new PropertyDefinition(BANK, String.class, bank);
		_dynaProperties.add(_propDef);
		
		_propDef = new PropertyDefinition(PREFIX, String.class, prefix);
		_dynaProperties.add(_propDef);

		_propDef = new PropertyDefinition(TENDER, String.class, tender);
		_dynaProperties.add(_propDef);
		
		// validity-days depends on subtype: when subtype is null or "", neither entry is added,
		// even if validityDays holds a value.
		if (subtype != null && !subtype.equals("")) {
			_propDef = new PropertyDefinition(SUBTYPE, String.class, subtype);
			_dynaProperties.add(_propDef);
			_propDef = new PropertyDefinition(VALIDITY_DAYS, String.class, validityDays);
			_dynaProperties.add(_propDef);			
		}
		
		if (minLimit != null && !minLimit.equals("")) {
			_propDef = new PropertyDefinition(MINLIMIT, String.class, minLimit);
			_dynaProperties.add(_propDef);
		}
	}

	public void setParameters(HashMap map) {
		super.setParameters(map);

		// Each field takes the raw map value, so a missing key leaves the field null rather than
		// its initial default. addParameters still adds bank, prefix and tender when they are
		// null.
		this.minLimit = (String) map.get(MINLIMIT);
		this.bank = (String) map.get(BANK);
		this.prefix = (String) map.get(PREFIX);
		this.tender = (String) map.get(TENDER);
		this.validityDays = (String) map.get(VALIDITY_DAYS);
		this.subtype = (String) map.get(SUBTYPE);
	}

	public String getBank() {
		return bank;
	}

	public String getMinLimit() {
		return minLimit;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setBank(String string) {
		bank = string;
	}

	public void setMinLimit(String string) {
		minLimit = string;
	}

	public void setPrefix(String string) {
		prefix = string;
	}

	public String getTender() {
		return tender;
	}

	public void setTender(String string) {
		tender = string;
	}

	public String getSubtype() {
		return subtype;
	}

	public void setSubtype(String subType) {
		this.subtype = subType;
	}

	/**
	 * @return Returns the validityDays.
	 */
	public String getValidityDays() {
		return validityDays;
	}

	/**
	 * @param validityDays The validityDays to set.
	 */
	public void setValidityDays(String validityDays) {
		this.validityDays = validityDays;
	}

}
