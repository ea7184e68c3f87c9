/*
 * Stand-in for the host promotion engine's PaymentPlanBenefit, which no registry serves.
 */
package com.synthesis.promo.engine.benefits;

public abstract class PaymentPlanBenefit extends Benefit {
}
