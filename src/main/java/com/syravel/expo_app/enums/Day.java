/*
 * Expo days, which map spinner positions 0, 1 and 2 select in order.
 */
package com.syravel.expo_app.enums;

public enum Day {
	ONE,
	TWO,
	THREE
}
