/*
 * Static checks on user-entered text: email, password, postal code, zip length and phone length.
 * Each check returns a boolean and passes null straight into the String or regex calls.
 */
package com.ce.android.base.app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {

	public static boolean isValidEmail( String email ) {
		return email.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w-]+\\.)+[\\w]+[\\w]$") && (email.charAt(email.indexOf("@")+1) != '-');
	}

	public static boolean isValidEmailWithPlusSignNotAllowed( String email ) {
		return email.matches("^[\\w-_\\.]*[\\w-_\\.]\\@([\\w-]+\\.)+[\\w]+[\\w]$") && (email.charAt(email.indexOf("@")+1) != '-');
	}

	public static boolean isEmpty( String text ) {
		return text == null || text.equals("");
	}

	public static boolean isValidPassword( String password ) {
		return !isEmpty(password);
	}

	public static boolean isValidPasswordPattern( String password ) {
		// Checks if password has at least one capital letter, lower case letter, digit, symbol and at least 8 characters
		String pattern = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[<>\\[|_\"()\\]/$@$!%*?&#{};:.,~^+=-])[A-Za-z\\d<>\\[|_\"()\\]/$@$!%*?&#{};:.,~^+=-]{8,}";
		Pattern r = Pattern.compile(pattern);
		Matcher m = r.matcher(password);
		return m.matches();
	}

	public static boolean isValidPostalCode( String postalCode ) {
		// Accepts 5 to 15 characters in total: 12345 passes and 1234 fails.
		return Pattern.compile("^[0-9a-zA-Z][0-9a-zA-Z\\s\\.\\-_,:]{4,14}$").matcher(postalCode).matches();
	}

	/**
	 * Checks length only, so an empty string passes and any characters are accepted.
	 */
	public static boolean isValidZipCode(String zipCode, int length) {
		if(zipCode.length() <= length){
			return true;
		}
		return false;
	}

	/**
	 * Checks length only; any ten characters pass, digits or not.
	 */
	public static boolean isValidPhoneNumber(String phoneNumber){
		if(phoneNumber.length() >= 10){
			return true;
		}
		return false;
	}
}
