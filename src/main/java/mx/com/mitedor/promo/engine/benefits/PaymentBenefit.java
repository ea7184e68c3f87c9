/*
 * Extends the payment plan benefit with plan name, installments, bank, prefix, excluded prefix and
 * minimum limit values, all kept as strings. setParameters copies them from the parameter map by
 * key. addParameters appends them as String property definitions after the parent's properties.
 * Its planName, installments and minLimit keys match the ones LiverpoolBenefitValidator checks for
 * payment plan benefits.
 */
package mx.com.mitedor.promo.engine.benefits;

import com.synthesis.promo.engine.benefits.PaymentPlanBenefit;
import com.synthesis.promo.engine.benefits.PropertyDefinition;
import com.synthesis.promo.exception.EvaluationException;

import java.util.ArrayList;
import java.util.HashMap;

public class PaymentBenefit extends PaymentPlanBenefit {
	private static final String PLAN_NAME = "planName";
	private static final String INSTALLMENTS = "installments";
	private static final String MINLIMIT = "minLimit";
	private static final String BANK = "bank";
	private static final String PREFIX = "prefix";
	private static final String PREFIXEXCLUDED = "excludedPrefix";
	
	private String planName = "";
	private String installments = "";

	private String minLimit = "";
	private String bank = "";
	private String prefix = "";
	private String excludedPrefix = "";

	protected void addParameters(ArrayList _dynaProperties,
			ArrayList _appliedElements) throws EvaluationException {
		// Runs first so the parent's properties come before these in the list.
		super.addParameters(_dynaProperties, _appliedElements);

		PropertyDefinition _propDef = null;

		_propDef = new PropertyDefinition(PLAN_NAME, String.class, planName);
		_dynaProperties.add(_propDef);
		
		_propDef = new PropertyDefinition(INSTALLMENTS, String.class, installments);
		_dynaProperties.add(_propDef);
		
		_propDef = new PropertyDefinition(BANK, String.class, bank);
		_dynaProperties.add(_propDef);		
		
		_propDef = new PropertyDefinition(PREFIX, String.class, prefix);
		_dynaProperties.add(_propDef);
		
		_propDef = new PropertyDefinition(PREFIXEXCLUDED, String.class, excludedPrefix);
		_dynaProperties.add(_propDef);
		
		// minLimit is the only optional entry and is left out when null or empty. The other five
		// are added unconditionally, even when null.
		if (minLimit != null && ! minLimit.equals("")){
			_propDef = new PropertyDefinition(MINLIMIT, String.class, minLimit);
			_dynaProperties.add(_propDef);
		}
	}


	public void setParameters(HashMap map) {
		super.setParameters(map);

		// Each key is read straight from the map, so an absent key replaces the empty-string
		// default with null.
		this.planName = (String) map.get(PLAN_NAME);
		this.installments = (String) map.get(INSTALLMENTS);
		this.minLimit = (String) map.get(MINLIMIT);
		this.bank = (String) map.get(BANK);
		this.prefix = (String) map.get(PREFIX);
		this.excludedPrefix = (String) map.get(PREFIXEXCLUDED);
	}


	public String getBank() {
		return bank;
	}

	public String getMinLimit() {
		return minLimit;
	}

	public String getPlanName(){
		return planName;
	}
	
	public String getPrefix() {
		return prefix;
	}
	
	public String getInstallments(){
		return installments;
	}
	
	public void setBank(String string) {
		bank = string;
	}

	public void setMinLimit(String string) {
		minLimit = string;
	}

	public void setPlanName(String string){
		planName = string;
	}
	
	public void setPrefix(String string) {
		prefix = string;
	}
	
	public void setInstallments(String string){
		installments = string;
	}

	public String getExcludedPrefix() {
		return excludedPrefix;
	}

	public void setExcludedPrefix(String string) {
		excludedPrefix = string;
	}
}
