/*
 * Defines a non-monetary benefit that carries payment plan id, installments, tender, bank prefix,
 * excluded prefix and minimum percent, all as strings. setParameters copies them from the
 * parameter map. addParameters appends them as String property definitions after the parent's
 * properties, adding minPercent only when it is non-empty. getId returns a fixed name, and the
 * installments value is read and written through the quotas accessors.
 */
package mx.com.mitedor.promo.engine.benefits;

import com.synthesis.promo.engine.benefits.NotMonetaryBenefit;
import com.synthesis.promo.engine.benefits.PropertyDefinition;
import com.synthesis.promo.exception.EvaluationException;

import java.util.ArrayList;
import java.util.HashMap;

public class TentativeBenefit extends NotMonetaryBenefit{
	
	private static final String TENDER = "tender";
	private static final String PAYMENT_PLAN_ID = "paymentplanid";
	private static final String INSTALLMENTS = "installments";
	private static final String MINPERCENT = "minPercent";
	private static final String PREFIX = "prefix";
	private static final String PREFIXEXCLUDED = "excludedPrefix";
	
	/**
	 * Unlike installments, minPercent and the prefixes, paymentPlanId and tender have no empty
	 * default and stay null until set.
	 */
	private String paymentPlanId;
	
	private String installments = "";
	private String minPercent = "";
	private String prefix = "";
	private String excludedPrefix = "";
	private String tender;

	/**
	 * @param map Parameters map
	 */
	public void setParameters(HashMap map) {
		// Reads only this class's six keys, and a missing key sets its field to null.
		this.paymentPlanId = (String) map.get(PAYMENT_PLAN_ID);
		this.installments = (String) map.get(INSTALLMENTS);
		this.minPercent = (String) map.get(MINPERCENT);
		this.prefix = (String) map.get(PREFIX);
		this.excludedPrefix = (String) map.get(PREFIXEXCLUDED);
		this.tender = (String) map.get(TENDER);
	}
	
	public String getId() {
		// This is a constant, so every TentativeBenefit reports the same id whatever its
		// parameters.
		return "TentativeBenefit";
	}

	protected void addParameters(ArrayList _dynaProperties, ArrayList _appliedElements) throws EvaluationException {
		super.addParameters(_dynaProperties, _appliedElements);
		
		PropertyDefinition _propDef = null; 
		
		_propDef = new PropertyDefinition(PAYMENT_PLAN_ID, String.class, paymentPlanId);
		_dynaProperties.add(_propDef);
		
		// Payment plan id, installments, tender, prefix and excluded prefix are added in this
		// order, null values included.
		_propDef = new PropertyDefinition(INSTALLMENTS, String.class, installments);
		_dynaProperties.add(_propDef);
		
		_propDef = new PropertyDefinition(TENDER, String.class, tender);
		_dynaProperties.add(_propDef);
		
		_propDef = new PropertyDefinition(PREFIX, String.class, prefix);
		_dynaProperties.add(_propDef);
		
		_propDef = new PropertyDefinition(PREFIXEXCLUDED, String.class, excludedPrefix);
		_dynaProperties.add(_propDef);
		
		// minPercent is optional: when it is null or "", no property is added for it.
		if (minPercent != null && ! minPercent.equals("")){
			_propDef = new PropertyDefinition(MINPERCENT, String.class, minPercent);
			_dynaProperties.add(_propDef);	
		}		
	}
	
	// --------------------------------------------------------------------------------
	// Getters and setters.
	
	public String getTender() {
		return tender;
	}

	public void setTender(String tender) {
		this.tender = tender;
	}

	/**
	 * The quotas accessors read and write the installments field, which addParameters publishes
	 * under the installments key.
	 */
	public String getQuotas() {
		return installments;
	}
	
	public void setQuotas(String string){
		installments = string;
	}

	/**
	 * Return valid bank prefix
	 */
	public String getPrefix() {
		return prefix;
	}
	
	/**
	 * Sets valid bank prefix
	 * @param prefix
	 */
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * Return excluded bank prefix
	 */
	public String getExcludedPrefix() {
		return excludedPrefix;
	}
	
	/**
	 * Sets excluded bank prefix
	 * @param excludedPrefix
	 */		
	public void setExcludedPrefix(String excludedPrefix) {
		this.excludedPrefix = excludedPrefix;
	}

	public String getPaymentPlanId() {
		return paymentPlanId;
	}

	public void setPaymentPlanId(String paymentPlanId) {
		this.paymentPlanId = paymentPlanId;
	}
	
	public String getMinPercent(){
		return minPercent;
	}
	
	public void setMinPercent(String minPercent){
		this.minPercent = minPercent;
	}

}
