/*
 * Stand-in for the host promotion engine's EvaluationException, which no registry serves.
 */
package com.synthesis.promo.exception;

/**
 * Checked exception the engine raises while it evaluates a promotion.
 */
public class EvaluationException extends Exception {
}
