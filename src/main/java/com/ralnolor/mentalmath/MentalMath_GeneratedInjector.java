/*
 * Declares the members-injection method that SingletonC implements for MentalMath.
 */
package com.ralnolor.mentalmath;

public interface MentalMath_GeneratedInjector {
  void injectMentalMath(MentalMath mentalMath);
}
