/*
 * Holds four package-private string fields, each starting as the empty string, with no methods.
 */
package me.Lordevex.object;

public class String_multy {
	String riga0="";
	String riga1="";
	String riga2="";
	String riga3="";
	
}
