/*
 * Stand-in for the host promotion engine's NotMonetaryBenefit, which no registry serves.
 */
package com.synthesis.promo.engine.benefits;

public abstract class NotMonetaryBenefit extends Benefit {
}
