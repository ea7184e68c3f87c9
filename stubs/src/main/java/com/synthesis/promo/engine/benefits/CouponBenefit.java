/*
 * Stand-in for the host promotion engine's CouponBenefit, which no registry serves.
 */
package com.synthesis.promo.engine.benefits;

public abstract class CouponBenefit extends Benefit {
}
