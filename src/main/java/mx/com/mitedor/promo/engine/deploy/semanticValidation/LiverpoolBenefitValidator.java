/*
 * Adds parameter checks to benefit validation at deployment. validate first runs the parent's
 * checks. It then resolves the benefit's implementation class from the node's instance attribute
 * through the definitions manager and reads the node's child parameter map. Which checks apply
 * depends on the benefit base class the instance class extends. Each failed check adds one error
 * to the validation context and ends the method, so this class adds at most one error per node.
 */
package mx.com.mitedor.promo.engine.deploy.semanticValidation;

import com.synthesis.promo.engine.benefits.CouponBenefit;
import com.synthesis.promo.engine.benefits.PaymentPlanBenefit;
import com.synthesis.promo.engine.deploy.loader.DefinitionsManager;
import com.synthesis.promo.engine.deploy.validation.BenefitValidator;
import com.synthesis.promo.engine.deploy.validation.ElementValidatorFactory;
import com.synthesis.promo.engine.deploy.validation.ValidationContext;
import mx.com.mitedor.promo.engine.benefits.TentativeBenefit;

import java.util.HashMap;

import org.w3c.dom.Node;

/**
 * Realiza la validación semántica de un beneficio.
 * Hereda toda la funcionalidad de BenefitValidator.
 * Solo añade validaciones de los parámetros de los beneficios.
 */
public class LiverpoolBenefitValidator extends BenefitValidator{
		
	
	/**Constructor público de la clase. Llama al constructor del objeto padre
	 * @param factory Factory con el que se construyen los validadores.
	 */
	public LiverpoolBenefitValidator(ElementValidatorFactory factory) {
		super(factory);
	}
	
	/** Valida el beneficio y  hereda validate() del padre.
	 * 
	 * @param _context Contexto de validación.
	 * @param _node Nodo con el beneficio a validar.
	 */
	protected void validate(ValidationContext _context, Node _node){
		
		// Errors are counted before and after the parent's checks. Any new error means the node is
		// already invalid, and the remaining checks are skipped.
		int _errorCount = _context.getErrors().size();
		super.validate(_context,_node);
		if (_errorCount != _context.getErrors().size()){
			return;
		}

		Class _instanceClass = null;

		try{
			DefinitionsManager dm = factory.getDefinitionsManager();
			// The instance attribute names a benefit definition. Its class name is looked up and
			// loaded so the type tests below can use the class hierarchy.
			_instanceClass = Class.forName(dm.getBenefitClassName(getAttributeValue("instance",_node)));
		}
		catch (ClassNotFoundException e){
			_context.addError(getElementName()+": instance class not found");
			return;
		}

		HashMap _properties = getChildsParameterMap(_node);
		
		// Payment plan benefits such as PaymentBenefit need planName and installments. minLimit is
		// optional, but a null result from converting it to Double is reported as not a number.
		if (PaymentPlanBenefit.class.isAssignableFrom(_instanceClass)){
			String _planName = (String) _properties.get("planName");
			String _installments = (String) _properties.get("installments");
			String _minLimit = (String) _properties.get("minLimit");
		
			if (_planName == null) {
				_context.addError(getElementName()+": planName parameter required");
				return;
			}
			
			if (_installments == null) {
				_context.addError(getElementName()+": installments parameter required");
				return;
			}
			
			if (_minLimit != null){
				Double _dminLimit = (Double) _context.convertAttribute(Double.class,_minLimit);
				if (_dminLimit==null){
					_context.addError(getElementName()+": minLimit parameter must be a number");
					return;
				}
			}	
		}
		
		// The three type tests are separate ifs, so a class that matches more than one goes
		// through each matching set of checks in turn.
		if (CouponBenefit.class.isAssignableFrom(_instanceClass)){		
			String _minLimit = (String) _properties.get("minLimit");
			if (_minLimit != null){
				Double _dminLimit = (Double) _context.convertAttribute(Double.class,_minLimit);
				if (_dminLimit==null){
					_context.addError(getElementName()+": minLimit parameter must be a number");
					return;
				}
			}	
		
			// validity-days is optional, but a null result from converting it to Integer is
			// reported as an error. The key matches the one MxCouponBenefit reads.
			String validityDays = (String) _properties.get("validity-days");
			if (validityDays != null){
				Integer ivalidityDays = (Integer) _context.convertAttribute(Integer.class, validityDays);
				if (ivalidityDays == null){
					_context.addError(getElementName() + ": validity-days parameter must be a number" );
					return;
				}
			}
		}
	      
		// For TentativeBenefit, tender must be present. Its other parameters are not checked here.
		if (TentativeBenefit.class.isAssignableFrom(_instanceClass)){
		    String _tender = (String) _properties.get("tender");
		    if (_tender == null) {
		    	_context.addError(getElementName()+": tender parameter required");
		        return;
		    }
		}	
	      
	}

}
